/*
 * Screen for the falling-chip mode. It always pits a human against a minimax player, fixed as
 * "UC", with depth from gdif (default 3), on a BoardFallingView. checkGameOver mirrors the one in
 * GameActivity but has no two-human branch, so a player-2 win is always reported as player 1
 * losing. Win and draw results are passed to the Falling* runnables, which read the winner fields
 * from this activity.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

public class GameFallingActivity extends Activity{
	/**
	 * These fields are set by checkGameOver before FallingShowResultRunnable and
	 * FallingIncrementScoreRunnable are posted, and those runnables read them.
	 */
	TextView winnerLabel;
	String resultText;
	int winnerIcon;
	int winnerIndex;
	BoardFallingView boardView;
	Game game;
	Player player1;
	Player player2;
	private TextView player2Wins;
	private TextView player2Name;
	private TextView player1Wins;
	private TextView player1Name;
	String gameType;
	private Handler handler;
	/**
	 * This screen's dialog button uses ExitDialogListener, where GameActivity uses
	 * GameExitListener.
	 */
	private DialogInterface.OnClickListener dialogListener = new ExitDialogListener(this);
	
	private SharedPreferences prefs;
	
	// Starts a new game with the same players and redraws the board
	void restartGame() {
		game = new Game(player1, player2, gameType);
		boardView.setGame(game, this);
		boardView.postInvalidate();
	}
	
	/**
	 * The winner is getCurrentPlayer, because Game keeps the turn unchanged after a winning move.
	 */
	public final int checkGameOver() {
        int gameOver = 0;
        switch(game.getStatus()) {

           case Game.CONTINUE:
                gameOver = Game.CONTINUE;
                break;

           case Game.WIN:
                gameOver = Game.WIN;
                winnerIcon = R.drawable.winicon;

                if (game.getCurrentPlayer() == Game.PLAYER1) {
                	resultText = String.format("%s - Won the game!", player1Name.getText().toString());
                	winnerLabel = player1Wins;
                	winnerIndex = 1;
                } else {
                    resultText = String.format("%s Lose the game...", player1Name.getText().toString());
                    winnerLabel = player2Wins;
                    winnerIndex = 2;
                    winnerIcon = R.drawable.loseicon;
                }
            
                // runOnUiThread for the dialog and the UI-thread handler for the score both keep
                // these updates on the UI thread even when this is called from a background
                // thread.
                runOnUiThread(new FallingShowResultRunnable(this));
                handler.post(new FallingIncrementScoreRunnable(this));
                break;

            case Game.DRAW:
                gameOver = Game.DRAW;
                winnerIcon = R.drawable.winicon;
                runOnUiThread(new FallingDrawRunnable(this));
                break;
        }
        return gameOver;
    }
	
	public final void showWinDialog(String text, int iconId){
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.win_dialog, (ViewGroup) findViewById(R.id.win_dialog_layout));
		
		TextView textView = (TextView) layout.findViewById(R.id.winText);
		textView.setText(text);
		ImageView image = (ImageView) layout.findViewById(R.id.winImg);
		image.setImageResource(iconId);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setCancelable(false)
			.setPositiveButton("Continue", dialogListener);
		
		AlertDialog infoDialog = builder.create();
		infoDialog.show();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_falling);
        handler = new Handler();
        
        // The name views have their own ids in game_falling, while the win counters reuse the same
        // ids as the standard game layout.
        player1Name = (TextView) findViewById(R.id.fallplayer1Name);
        player2Name = (TextView) findViewById(R.id.fallplayer2Name);
        player1Wins = (TextView) findViewById(R.id.player1wins);
        player2Wins = (TextView) findViewById(R.id.player2wins);
        
        boardView = (BoardFallingView) findViewById(R.id.boardView);
        prefs = getSharedPreferences("com.quavovex.four.in.row.pref", MODE_PRIVATE);
        player1Name.setText(prefs.getString("pOneN", "Player1"));
        player2Name.setText(prefs.getString("pTwoN", "Player2"));
        
        if(!AppUtils.shouldShowAds(this)){
        	AdView ad = (AdView) findViewById(R.id.gamefallingadView);
        	ad.setVisibility(View.INVISIBLE);
        }
        
        
        // The intent's gameT extra is not read here, so the mode is always human against computer,
        // whatever the caller sends.
        player1 = new HumanPlayer(Side.PLAYER1);
        int depth = prefs.getInt("gdif", 3);
        player2 = new MinimaxPlayer(Side.PLAYER2, depth);
        gameType = "UC";
        
        game = new Game(player1, player2, gameType);

        boardView.setGame(game, this);
    }
    
    @Override
    protected void onDestroy() {
    	if(boardView!=null){
    		// The view is stopped before it is released.
    		boardView.stop();
    		boardView.release();
    	}
    	super.onDestroy();
    }
}
