package com.quavovex.games.fun.free.fourInARow.connectFour;

/**
 * Adds one to the number shown in winnerLabel and stores it as the move limit when winnerIndex
 * is 1, otherwise as the CPU difficulty. Throws NumberFormatException if the label text isn't
 * an integer.
 */
final class FallingIncrementScoreRunnable implements Runnable {
	private GameFallingActivity activity;
	
	FallingIncrementScoreRunnable(GameFallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The label text is the single source of the value; for example "3" becomes "4" and 4 is
		// stored.
		int win = Integer.parseInt(activity.winnerLabel.getText().toString());
		
		activity.winnerLabel.setText(String.valueOf(win + 1));

		// winnerIndex 1 sets the move limit; any other value sets the CPU difficulty.
		if(activity.winnerIndex == 1){
			activity.game.setLimit(win + 1);
		}else{
			activity.game.setCpuDifficulty(win + 1);
		}
	}
}
