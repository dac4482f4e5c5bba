/*
 * Shows a rating bar and a submit button, and hands both the activity and the bar to
 * RateAppClickListener. The result is set to RESULT_OK during creation, so the caller receives OK
 * even if the user leaves without submitting, unless something sets a different result later.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RatingBar;

public class RateAppActivity extends Activity{
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate);
        
        AppUtils.createAdView(this, R.id.ratelayoutforadd);
        
        RatingBar ratingBar = (RatingBar) findViewById(R.id.rating);
		Button submitButton = (Button) findViewById(R.id.submit_button);
		
		setResult(Activity.RESULT_OK);
		
		submitButton.setOnClickListener(new RateAppClickListener(this, ratingBar));
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

}
