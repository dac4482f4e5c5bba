package com.quavovex.games.fun.free.fourInARow.connectFour;

/**
 * Shows the win dialog from the activity's current resultText and winnerIcon fields, read when
 * the runnable runs.
 */
final class AutoMoveRunnable implements Runnable {
	private GameFallingActivity activity;
	
	AutoMoveRunnable(GameFallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.showWinDialog(activity.resultText, activity.winnerIcon);
		
	}
}
