package com.quavovex.games.fun.free.fourInARow.connectFour;

/**
 * Adds one to the number shown in lbWinner and stores it as the move limit when start is 1,
 * otherwise as the CPU difficulty. Throws NumberFormatException if the label text isn't an
 * integer.
 */
final class TimerRunnable implements Runnable {
	private GameFallingActivity activity;
	
	TimerRunnable(GameFallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		int win = Integer.parseInt(activity.lbWinner.getText().toString());
		
		activity.lbWinner.setText(String.valueOf(win + 1));

		if(activity.start == 1){
			activity.game.setLimit(win + 1);
		}else{
			activity.game.setCpuDifficulty(win + 1);
		}
	}
}
