/*
 * On a click, starts GameActivity from the menu activity with the string extra "gameT" set to
 * "UU"; the menu activity is not finished.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Intent;
import android.view.View;

final class OpenGameListener implements View.OnClickListener {
	private FourInARowActivity activity;
	
	OpenGameListener(FourInARowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent makeGame = new Intent(activity, GameActivity.class);
		makeGame.putExtra("gameT", "UU");
		activity.startActivity(makeGame);
	}
}
