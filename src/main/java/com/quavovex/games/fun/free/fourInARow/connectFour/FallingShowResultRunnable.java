package com.quavovex.games.fun.free.fourInARow.connectFour;

/**
 * Shows the win dialog from the activity's current resultText and winnerIcon fields, read when
 * the runnable runs.
 */
final class FallingShowResultRunnable implements Runnable {
	private GameFallingActivity activity;
	
	FallingShowResultRunnable(GameFallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Both fields are read when this runs, so they must be set before it is posted.
		activity.showWinDialog(activity.resultText, activity.winnerIcon);
		
	}
}
