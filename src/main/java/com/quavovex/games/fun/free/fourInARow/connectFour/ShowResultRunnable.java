/*
 * Runnable that opens the GameActivity's win dialog with the resultText and winnerIcon already
 * stored on the activity, without changing them.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

final class ShowResultRunnable implements Runnable {
    private GameActivity activity;

    ShowResultRunnable(GameActivity activity) {
        this.activity = activity;
    }


    public void run() {
        activity.showWinDialog(activity.resultText, activity.winnerIcon);
    }
}
