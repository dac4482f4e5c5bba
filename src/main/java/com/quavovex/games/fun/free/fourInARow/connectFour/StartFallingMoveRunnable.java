/*
 * Runnable that starts a new FallingCpuMoveTask on the GameFallingActivity's boardView; a fresh
 * task is built each run because an AsyncTask executes only once.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

final class StartFallingMoveRunnable implements Runnable {
    private GameFallingActivity activity;

    StartFallingMoveRunnable(GameFallingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        new FallingCpuMoveTask().execute(new BoardFallingView[]{activity.boardView});
    }
}
