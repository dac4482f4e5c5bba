/*
 * Drives the classic game through its real screens under Robolectric: a menu button starts
 * GameActivity, and taps land on the board view. The main looper is idled after each step so that
 * posted work runs. The computer's background searches are caught by a replaced AsyncTask executor
 * and run only when waitForComputer is called. This lets a test act while the computer is still
 * thinking. Player names and the stored welcome flag are set before each test.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classic board, opened from the menu, played by touch. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void names() {
        // Setting tjPopup keeps the menu's welcome popup from opening; the two names appear in the
        // end-of-game dialog text.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.quavovex.four.in.row.pref", 0)
                .edit().putBoolean("tjPopup", true).putString("pOneN", "Ann").putString("pTwoN", "Bob")
                .commit();
        holdComputer();
    }

    /** Opens the game as the menu button does. */
    static GameActivity open(int menuButton) {
        FourInARowActivity menu = Robolectric.buildActivity(FourInARowActivity.class).setup().get();
        menu.findViewById(menuButton).performClick();
        // The menu only sends an intent, so the game activity is built from that intent here.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    static void tap(BoardView board, int column) {
        // Taps the middle of the column; the view maps x back as x * 7 / width. For width 700 and
        // column 3, x is 350, and 350 * 7 / 700 = 3.5 truncates to 3.
        float x = (column + 0.5f) * board.getWidth() / 7;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, board.getHeight() / 2f, 0);
        board.dispatchTouchEvent(down);
        // Runs what the touch posted, such as the start of the computer's move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The computer's searches that the app has started, held until waitForComputer runs them. */
    private static final List<Runnable> heldSearches = new ArrayList<>();

    /** Holds the computer's background searches, so that its think step lasts until waitForComputer. */
    static void holdComputer() {
        heldSearches.clear();
        // Tasks handed to the executor are only queued here, not run.
        ShadowPausedAsyncTask.overrideExecutor(heldSearches::add);
    }

    /** Runs each held search on a background thread, as the app's task does, then what it posted. */
    static void waitForComputer() throws InterruptedException {
        // Idles first so that a posted start of the computer's move submits its search.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps going until no search is left, including any queued while earlier ones ran.
        while (!heldSearches.isEmpty()) {
            Thread search = new Thread(heldSearches.remove(0));
            search.start();
            // Joins before idling, so the looper sees whatever the search posted.
            search.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.winText)).getText().toString();
    }

    /**
     * Win-marked cells hold WINPLAYER and so count for neither player.
     */
    static int count(Game game, Side side) {
        int n = 0;
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                n += game.cellAt(row, col) == side ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void twoPlayersPlayToAWinAndANewRound() {
        GameActivity activity = open(R.id.twoPT);
        BoardView board = activity.boardView;
        for (int i = 0; i < 6; i++) {
            tap(board, 0);
        }
        // Six alternating taps fill column 0, and the seventh is refused; with six moves made,
        // player 1 is still to move.
        tap(board, 0);
        assertEquals("Error - current column is full,Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(Game.PLAYER1, activity.game.getCurrentPlayer());

        // Player 1 stacks four chips in column 1 at rows 5 to 2 while player 2 answers in column
        // 2.
        for (int column : new int[] {1, 2, 1, 2, 1, 2, 1}) {
            tap(board, column);
        }
        assertEquals("Ann - Won the game!", dialogText());
        for (int row = 2; row < 6; row++) {
            assertEquals(Side.WINPLAYER, activity.game.cellAt(row, 1));
        }
        assertEquals("1", ((TextView) activity.findViewById(R.id.player1wins)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.player2wins)).getText().toString());

        // The positive button starts a new round on an empty board, where a chip falls to the
        // bottom row 5.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, count(board.getGame(), Side.PLAYER1) + count(board.getGame(), Side.PLAYER2));
        tap(board, 3);
        assertEquals(Side.PLAYER1, board.getGame().cellAt(5, 3));
    }

    @Test
    public void aFullBoardIsADraw() {
        GameActivity activity = open(R.id.twoPT);
        // These 42 moves fill every cell without anyone getting four in a row.
        for (char column : "416362161645136561155245005432433420322000".toCharArray()) {
            tap(activity.boardView, column - '0');
        }
        assertEquals(Game.DRAW, activity.game.getStatus());
        assertEquals("The game ended in a draw", dialogText());
    }

    @Test
    public void theComputerAnswersAndCanWin() throws InterruptedException {
        GameActivity activity = open(R.id.onePT);
        BoardView board = activity.boardView;
        tap(board, 3);
        assertTrue(board.isThinkStarted());
        // This tap comes while the computer is held mid-think, so it is ignored.
        tap(board, 4);
        assertEquals(1, count(activity.game, Side.PLAYER1));
        waitForComputer();
        assertEquals(1, count(activity.game, Side.PLAYER2));
        assertEquals(Game.PLAYER1, activity.game.getCurrentPlayer());

        // Always taking the leftmost open column loses to the computer.
        while (activity.game.getStatus() == Game.CONTINUE) {
            int column = 0;
            // A column of height 6 is full, so the loop moves on to the next one.
            while (activity.game.columnHeight(column) == 6) {
                column++;
            }
            tap(board, column);
            waitForComputer();
        }
        assertEquals("Ann Lose the game...", dialogText());
        assertEquals("1", ((TextView) activity.findViewById(R.id.player2wins)).getText().toString());
    }
}
