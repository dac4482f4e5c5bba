package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;

/**
 * Handles the end-of-game dialog: the negative button closes the game screen, the positive one
 * starts a new round.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	private GameFallingActivity activity;

	ExitDialogListener(GameFallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			dialog.dismiss();
			activity.finish();
		} else if (which == DialogInterface.BUTTON_POSITIVE) {
			// Restarts before dismissing, so the board is reset by the time the dialog goes away.
			activity.restartGame();
			dialog.dismiss();
		}
	}
}
