/*
 * Robolectric tests for the tilt-controlled game mode, using a simulated accelerometer and time
 * advanced by hand on the main looper. Tilt events go to the listeners on the shadow sensor
 * manager, the looper runs the falling animation, and the board is drawn into a bitmap so that
 * cell colours can be checked at their centres. Native graphics mode is needed so the drawn pixels
 * are real colours.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skydiving, played by tilting only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkydivingTest {
    /**
     * The accelerometer is registered in setUp, so any activity built later finds it and can
     * listen for tilt.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void setUp() {
        // "pOneN" is set to Ann, which the win dialog text is expected to show.
        context.getSharedPreferences("com.quavovex.four.in.row.pref", 0).edit()
                .putBoolean("tjPopup", true).putString("pOneN", "Ann").commit();
        shadowOf(sensors).addSensor(accelerometer);
        GameTest.holdComputer();
    }

    @Test
    public void instructionsShowUntilTurnedOff() {
        FourInARowActivity menu = Robolectric.buildActivity(FourInARowActivity.class).setup().get();
        menu.findViewById(R.id.onePF).performClick();
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        GameTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        // Dismissing the instructions with the negative button must store "skydivingInstructions"
        // and still start the game.
        assertTrue(context.getSharedPreferences("com.quavovex.four.in.row.pref", 0).getBoolean("skydivingInstructions", false));
        assertEquals(GameFallingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // With the flag stored, the second tap goes straight to the game without a dialog.
        menu.findViewById(R.id.onePF).performClick();
        assertEquals(GameFallingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    private void tilt(float x) {
        // Values are x, y, z in m/s²: gravity of 9.8 on z with a sideways x component, as when the
        // device is tilted.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0, 9.8f}).build());
    }

    private static void waitMillis(long millis) {
        // Advances the looper's clock and runs every task due in that span; this drives the timed
        // drop animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The colour the board shows at the centre of a cell. */
    private static int pixel(BoardView board, int row, int col) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // Cell centre on a 7-column by 6-row grid: on a 700 by 600 board, row 5 col 0 gives x =
        // 0.5*700/7 = 50 and y = 5.5*600/6 = 550.
        return bitmap.getPixel((int) ((col + 0.5f) * board.getWidth() / 7), (int) ((row + 0.5f) * board.getHeight() / 6));
    }

    @Test
    public void tiltingPlaysAColumnAndTheComputerAnswers() throws InterruptedException {
        GameFallingActivity activity = Robolectric.buildActivity(GameFallingActivity.class, new Intent()).setup().get();
        BoardFallingView board = activity.boardView;
        tilt(5f);
        // Five 400 ms steps, 2000 ms in total, are expected to carry the tilted disc to row 5, the
        // bottom of column 0.
        waitMillis(5 * 400);
        assertEquals(Side.PLAYER1, activity.game.cellAt(5, 0));
        assertEquals(Color.rgb(220, 30, 30), pixel(board, 5, 0));

        GameTest.waitForComputer();
        assertEquals(1, GameTest.count(activity.game, Side.PLAYER2));
        // Right after the computer moves, the bottom-left cell is expected still to show red; only
        // after a further 1500 ms is it expected to be drawn white.
        assertEquals(Color.rgb(220, 30, 30), pixel(board, 5, 0));
        waitMillis(1500);
        assertEquals(Color.WHITE, pixel(board, 5, 0));
    }

    @Test
    public void aWinShowsTheResultAndContinueRestartsClean() {
        GameFallingActivity activity = Robolectric.buildActivity(GameFallingActivity.class, new Intent()).setup().get();
        Game game = new Game(activity.player1, activity.player2, "UC");
        // Three rounds of moves build a position in which the disc the tilt drops next is expected
        // to complete a win.
        for (int column : new int[] {6, 5, 6}) {
            game.makeMoveFromInput("1");
            game.makeMove(column);
        }
        activity.game = game;
        // The view must be given the replacement game, or it would keep drawing and playing the
        // one the activity created.
        activity.boardView.setGame(game, activity);
        tilt(5f);
        waitMillis(5 * 400);
        assertEquals("Ann - Won the game!", GameTest.dialogText());
        assertEquals("1", ((TextView) activity.findViewById(R.id.player1wins)).getText().toString());

        GameTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        // Continue must start a new game with no PLAYER1 discs, and the board is expected to be
        // redrawn empty.
        assertEquals(0, GameTest.count(activity.game, Side.PLAYER1));
        assertEquals(Color.WHITE, pixel(activity.boardView, 2, 0));
        // The tilt is still in effect, so another 2000 ms drops a new disc to the bottom of column
        // 0.
        waitMillis(5 * 400);
        assertEquals(Side.PLAYER1, activity.game.cellAt(5, 0));
    }
}
