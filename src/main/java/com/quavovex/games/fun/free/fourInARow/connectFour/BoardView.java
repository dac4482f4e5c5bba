package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Draws the 6 by 7 board of a regular match and turns a touch into a move in the touched column.
 * Against the computer ("UC") it then hands player 2's turn to CpuMoveTask, and ignores touches
 * until that move is done.
 */
public class BoardView extends View {
    /**
     * BoardFallingView and the tests also rely on 6 rows and 7 columns.
     */
    static final int ROWS = 6;
    static final int COLUMNS = 7;

    Game game;
    private GameActivity activity;
    Bitmap player1Chip;
    private Bitmap player2Chip;
    private Bitmap winChip;
    /**
     * True from a human move that hands the turn to the computer until the computer's move is done.
     */
    volatile boolean thinkStarted;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        // Options key "1" set to "2" swaps the two chip colours.
        boolean swapped = "2".equals(context
                .getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE)
                .getString("1", "1"));
        // With the colours swapped, player 1 draws with the player2 image and player 2 with the
        // player1 image.
        player1Chip = BitmapFactory.decodeResource(getResources(), swapped ? R.drawable.player2 : R.drawable.player1);
        player2Chip = BitmapFactory.decodeResource(getResources(), swapped ? R.drawable.player1 : R.drawable.player2);
        winChip = BitmapFactory.decodeResource(getResources(), R.drawable.winicon);
    }

    public void setGame(Game game, GameActivity activity) {
        this.game = game;
        this.activity = activity;
        thinkStarted = false;
        invalidate();
    }

    public final Game getGame() {
        return game;
    }

    public final void makeMove(int column) {
        game.makeMove(column);
        // postInvalidate works off the UI thread too.
        postInvalidate();
    }

    public final void onMoveDone() {
        activity.checkGameOver();
    }

    public final boolean isThinkStarted() {
        return thinkStarted;
    }

    public void updateFields() {
        // Touches are accepted again once the computer's move has been applied.
        thinkStarted = false;
        postInvalidate();
    }

    public final void release() {
        // The bitmaps cannot be drawn after this, so the view must not draw again.
        player1Chip.recycle();
        player2Chip.recycle();
        winChip.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN plays, so one tap makes one move. Taps before setGame, while the
        // computer thinks or after the game ends are consumed and ignored.
        if (event.getAction() != MotionEvent.ACTION_DOWN || game == null || thinkStarted
                || game.getStatus() != Game.CONTINUE) {
            return true;
        }
        // Example: width 700 and x = 650 give 650 * 7 / 700 = 6.5, so column 6; min keeps x at the
        // right edge from giving 7.
        int column = Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth()));
        game.makeMoveFromInput(String.valueOf(column + 1));
        showMessage();
        invalidate();
        // A refused move leaves player 1 on turn, so no search starts; two-player games never
        // start one.
        if (activity.checkGameOver() == Game.CONTINUE && game.getGameType().equals("UC")
                && game.getCurrentPlayer() != Game.PLAYER1) {
            // Set before posting, so taps made before the search starts are ignored as well.
            thinkStarted = true;
            post(new StartCpuMoveRunnable(activity));
        }
        return true;
    }

    /**
     * Shows the game's message for a move it refused, such as one into a full column.
     */
    final boolean showMessage() {
        // A null message means the move was taken; true tells BoardFallingView to drop a fresh
        // chip.
        if (game.getMessage() == null) {
            return false;
        }
        Toast.makeText(getContext(), game.getMessage(), Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBoard(canvas, true);
    }

    /**
     * Draws the board, with the game's chips or, without showChips, empty.
     */
    final void drawBoard(Canvas canvas, boolean showChips) {
        canvas.drawColor(Color.rgb(20, 60, 170));
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                // Before setGame, game is null and every cell draws as an empty hole.
                Side side = showChips && game != null ? game.cellAt(row, col) : null;
                if (side == null) {
                    canvas.drawOval(cellRect(row, col), holePaint);
                } else {
                    // Any side other than the two players, as winning cells are, draws with
                    // winChip.
                    drawChip(canvas, side == Side.PLAYER1 ? player1Chip
                            : side == Side.PLAYER2 ? player2Chip : winChip, row, col);
                }
            }
        }
    }

    final void drawChip(Canvas canvas, Bitmap chip, int row, int col) {
        canvas.drawBitmap(chip, null, cellRect(row, col), null);
    }

    private RectF cellRect(int row, int col) {
        // Cells fill the view: a 700 by 600 view gives 100 by 100 cells, with row 0 at the top.
        float width = getWidth() / (float) COLUMNS;
        float height = getHeight() / (float) ROWS;
        return new RectF(col * width, row * height, (col + 1) * width, (row + 1) * height);
    }
}
