/*
 * On a click, starts TapJoyMenu for a result with request code 2, so the menu activity's
 * onActivityResult gets its reply under that code.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Intent;
import android.view.View;

final class OpenTapJoyListener implements View.OnClickListener {
	private FourInARowActivity activity;
	
	OpenTapJoyListener(FourInARowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent tap = new Intent(activity, TapJoyMenu.class);
		activity.startActivityForResult(tap, 2);
	}
}
