/*
 * Runnable that stores the draw message in the GameActivity's resultText, then opens the win
 * dialog with that text and the activity's current winnerIcon.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

final class DrawResultRunnable implements Runnable {
    private GameActivity activity;

    DrawResultRunnable(GameActivity activity) {
        this.activity = activity;
    }


    public void run() {
        activity.resultText = "The game ended in a draw";
        activity.showWinDialog(activity.resultText, activity.winnerIcon);
    }
}
