/*
 * Runnable that starts a new CpuMoveTask on the GameActivity's boardView; a fresh task is built
 * each run because an AsyncTask executes only once.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

final class StartCpuMoveRunnable implements Runnable {
    private GameActivity activity;

    StartCpuMoveRunnable(GameActivity activity) {
        this.activity = activity;
    }

    public void run() {
        new CpuMoveTask().execute(new BoardView[]{activity.boardView});
    }
}
