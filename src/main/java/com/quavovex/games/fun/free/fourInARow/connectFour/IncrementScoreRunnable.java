/*
 * Runnable that adds one to the number shown in the GameActivity's winnerLabel, so "4" becomes
 * "5". The new value goes to game.setLimit when winnerIndex is 1, and to setCpuDifficulty
 * otherwise.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

final class IncrementScoreRunnable implements Runnable {
    private GameActivity activity;

    IncrementScoreRunnable(GameActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The label text must be a plain integer, or parseInt throws NumberFormatException.
        final int score = Integer.parseInt(activity.winnerLabel.getText().toString()) + 1;
        activity.winnerLabel.setText(String.valueOf(score));
        if (activity.winnerIndex == 1) {
            activity.game.setLimit(score);
        } else {
            activity.game.setCpuDifficulty(score);
        }
    }
}
