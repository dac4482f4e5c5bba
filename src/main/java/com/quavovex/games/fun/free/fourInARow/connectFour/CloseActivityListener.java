/*
 * Finishes the menu activity it was built with whenever the view it listens to is clicked.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.view.View;

final class CloseActivityListener implements View.OnClickListener {
	private FourInARowActivity activity;
	
	CloseActivityListener(FourInARowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
