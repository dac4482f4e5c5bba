/*
 * Starts GameFallingActivity with the string extra "gameT" set to "UC", then dismisses the dialog;
 * which is ignored, so every button bound here does the same.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;
import android.content.Intent;

final class StartFallingGameListener implements DialogInterface.OnClickListener {
	private FourInARowActivity activity;
	
	StartFallingGameListener(FourInARowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		Intent makeGame = new Intent(activity, GameFallingActivity.class);
		makeGame.putExtra("gameT", "UC");
		activity.startActivity(makeGame);
		dialog.dismiss();
	}
}
