/*
 * Stand-in for the AdMob banner size (com.google.ads.AdSize); a is the standard 50dp banner.
 */
package com.google.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize a = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    int heightPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
