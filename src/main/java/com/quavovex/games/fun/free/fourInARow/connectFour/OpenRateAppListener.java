/*
 * On a click, starts RateAppActivity from the menu activity with an explicit intent that carries
 * no extras; the menu is not finished.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Intent;
import android.view.View;

final class OpenRateAppListener implements View.OnClickListener {
	private FourInARowActivity activity;
	
	OpenRateAppListener(FourInARowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent rate = new Intent(activity, RateAppActivity.class);
        activity.startActivity(rate);
	}
}
