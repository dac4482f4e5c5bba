package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Task which executes a calculation in the background(without freezing the GUI) and after that
 * marks the application to update the GUI
 */
public final class FallingCpuMoveTask extends AsyncTask {
    @Override
    protected Object doInBackground(final Object... boards) {
        // The single argument must be a BoardFallingView array.
        BoardFallingView boardView = ((BoardFallingView[]) boards)[0];
        int moveColumn = boardView.getGameEngine().computeMove();

        // This runs off the UI thread, so the calls on boardView happen in the background.
        boardView.setCpuMove(moveColumn);

        boardView.applyCpuMove();

        Log.d("CPU", "AsyncTask - Finished!");
        // The fields are updated here only when the think phase has already started.
        if (boardView.isThinkStarted()) {
            Log.d("CPU", "AsyncTask - Thread Think already started! going to update fields");
            boardView.updateFields();
        }

        return null;
    }
}
