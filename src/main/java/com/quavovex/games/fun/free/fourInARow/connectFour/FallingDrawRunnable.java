/*
 * Runnable that stores the draw message in the GameFallingActivity's resultText, then opens its
 * win dialog with that text and the current winnerIcon.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

final class FallingDrawRunnable implements Runnable {
    private GameFallingActivity activity;

    FallingDrawRunnable(GameFallingActivity activity) {
        this.activity = activity;
    }


    public void run() {
        activity.resultText = "The game ended in a draw";
        activity.showWinDialog(activity.resultText, activity.winnerIcon);
    }
}
