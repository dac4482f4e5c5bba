/*
 * Screen for a standard match. onCreate reads player names from shared preferences and the mode
 * from the gameT extra. For "UU" it builds two human players; for "UC" it builds a human against a
 * minimax player whose depth comes from gdif, default 3. It then hands the Game to the BoardView.
 * checkGameOver turns the game status into winner text, an icon, a score label and a winner index,
 * stores them in package fields, and posts runnables that read those fields.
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

public class GameActivity extends Activity {

	/**
	 * These fields are written by checkGameOver before it posts ShowResultRunnable or
	 * IncrementScoreRunnable, which read them back from this activity.
	 */
	TextView winnerLabel;
	String resultText;
	int winnerIcon;
	int winnerIndex;
	BoardView boardView;
	Game game;
	Player player1;
	Player player2;
	private TextView player2Wins;
	private TextView player2Name;
	private TextView player1Wins;
	private TextView player1Name;
	String gameType;
	private Handler handler;
	private DialogInterface.OnClickListener dialogListener = new GameExitListener(this);
	
	private SharedPreferences prefs;
	
	// Starts a new game with the same players and redraws the board
	void restartGame() {
		game = new Game(player1, player2, gameType);
		// The view receives this activity along with the game, and restartGame calls setGame again
		// whenever it starts a fresh game.
		boardView.setGame(game, this);
		boardView.postInvalidate();
	}
	
	/**
	 * Returns the same code as Game.getStatus. Because Game does not switch turns after a win,
	 * getCurrentPlayer here is the player who made the winning move.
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

                // A player-1 win is handled the same way in both branches. For a player-2 win,
                // "UU" names the second player as the winner, while any other mode reports player
                // 1 as losing and switches to the lose icon.
                if(game.getGameType().equals("UU")){
                	if (game.getCurrentPlayer() == Game.PLAYER1) {
                    	resultText = String.format("%s - Won the game!", player1Name.getText().toString());
                    	winnerLabel = player1Wins;
                    	winnerIndex = 1;
                    } else {
                        resultText = String.format("%s - Won the game!", player2Name.getText().toString());
                        winnerLabel = player2Wins;
                        winnerIndex = 2;
                    }
                }else{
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
                }
                // The result dialog goes through runOnUiThread, and the score update goes through
                // the handler created in onCreate on the UI thread. Both therefore run on the UI
                // thread even when checkGameOver is called from a worker thread.
                runOnUiThread(new ShowResultRunnable(this));
                handler.post(new IncrementScoreRunnable(this));
                break;

            case Game.DRAW:
                // A draw posts only the draw dialog, so no win counter changes.
                gameOver = Game.DRAW;
                winnerIcon = R.drawable.winicon;
                runOnUiThread(new DrawResultRunnable(this));
                break;
        }
        return gameOver;
    }
	
	/**
	 * Builds and shows a new dialog on every call. The dialog cannot be cancelled, and its only
	 * button runs GameExitListener.
	 */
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
        setContentView(R.layout.game);
        
        handler = new Handler();
        
        boardView = (BoardView)findViewById(R.id.boardView);
        player1Name = (TextView) findViewById(R.id.regplayer1Name);
        player2Name = (TextView) findViewById(R.id.regplayer2Name);
        player1Wins = (TextView) findViewById(R.id.player1wins);
        player2Wins = (TextView) findViewById(R.id.player2wins);
        
        prefs = getSharedPreferences("com.quavovex.four.in.row.pref", MODE_PRIVATE);
        player1Name.setText(prefs.getString("pOneN", "Player1"));
        player2Name.setText(prefs.getString("pTwoN", "Player2"));
        
        // INVISIBLE hides the banner but keeps its space in the layout, so the board's position
        // does not change.
        if(!AppUtils.shouldShowAds(this)){
        	AdView ad = (AdView) findViewById(R.id.gameadView);
        	ad.setVisibility(View.INVISIBLE);
        }
        
        Bundle extras = getIntent().getExtras();
        if(extras != null){
        	String selectedType = extras.getString("gameT");
        	
        	if(selectedType.equals("UU")){
        		player1 = new HumanPlayer(Side.PLAYER1);
                player2 = new HumanPlayer(Side.PLAYER2);
                gameType = selectedType;
        	}else if(selectedType.equals("UC")){
        		 player1 = new HumanPlayer(Side.PLAYER1);
                 // When gdif has never been stored, depth defaults to 3, which matches the default
                 // that OptionsActivity shows.
                 int depth = prefs.getInt(
                 "gdif", 3);
                 player2 = new MinimaxPlayer(Side.PLAYER2, depth);
                 gameType = selectedType;
        	}
        }
        // gameType stays null when there are no extras, and then no Game is created or handed to
        // the board view.
        if(gameType != null) {
        	
           game = new Game(player1, player2, gameType);

           boardView.setGame(game, this);
        }
    }
    
    @Override
    protected void onDestroy() {
    	if(boardView!=null){
    		// The view is only released here; unlike the falling mode, there is no stop call
    		// before release.
    		boardView.release();
    	}
    	super.onDestroy();
    }
    
}
