/*
 * Runs one computer turn off the UI thread: it asks the game for a column, plays it on the board
 * view, signals that the move is done, and refreshes the view's fields if thinking had already
 * started.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.os.AsyncTask;
import android.util.Log;

public final class CpuMoveTask extends AsyncTask<BoardView, Void, Void>{

	   @Override
	protected final Void doInBackground(BoardView... params) {

		   int col = params[0].getGame().computeMove();
		   params[0].makeMove(col);
		   params[0].onMoveDone();
		   Log.d("CPU", "AsyncTask - Finished!");
		   
		   if(params[0].isThinkStarted()) {

			   Log.d("CPU", "AsyncTask - Thread Think already started! going to update fields");
			   params[0].updateFields();
		   }

		return null;
	}

}
