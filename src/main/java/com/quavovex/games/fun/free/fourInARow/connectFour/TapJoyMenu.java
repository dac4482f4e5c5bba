/*
 * Menu screen for removing ads with points. It shows a banner and initializes the points SDK
 * through AppUtils, logging failures without rethrowing them. It then wires four buttons to
 * listeners that each receive this activity.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

public class TapJoyMenu extends Activity {
	
	Handler handler;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tapjoy_menu);
        
        AppUtils.createAdView(this, R.id.tapjoymenu);
        
        
        
        try {
        	AppUtils.initTapJoy(this);
		} catch (Exception e) {
			Log.d(this.getLocalClassName(), "cant init tap joy");
		}
       // The handler is package-visible and is created on the UI thread here, before any button is
       // wired, so it already exists when a listener can first run.
       this.handler = new TapJoyResponseHandler(this);

       Button buttonGetPoints = (Button) findViewById(R.id.BTNGetsPoints);
       buttonGetPoints.setOnClickListener(new WallOfferClickListener(this));

       Button buttonUsePoints = (Button) findViewById(R.id.BTNUsePoints);
       // The "use points" button is bound to GetPointsClickListener, and the "get points" button
       // above is bound to WallOfferClickListener.
       buttonUsePoints.setOnClickListener(new GetPointsClickListener(this));
       
       Button buttonHowToPoints = (Button) findViewById(R.id.BTNHowToRemoveAds);
       buttonHowToPoints.setOnClickListener(new RemoveAdsClickListener(this));
       
      
       Button buttonExit = (Button)findViewById(R.id.BTNGameMenu);
       buttonExit.setOnClickListener(new CloseMenuClickListener(this));
      
        }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
   
}
