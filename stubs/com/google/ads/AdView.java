/*
 * Stand-in for the AdMob banner view (com.google.ads.AdView): no ad network is reached. Once a
 * request is loaded it shows a plain grey bar with the word "Ad" where the banner would be.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, size.heightPixels(activity)));
    }

    /** Used when the banner is declared in a layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
