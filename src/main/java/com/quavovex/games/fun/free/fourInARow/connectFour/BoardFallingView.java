package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Skydiving board: the human's chip falls a row at a time over a hidden board, and tilting the
 * device moves it a column left or right; the column it has in the last row is played. The
 * board shows from that drop until the computer has answered, then a new chip falls.
 */
public class BoardFallingView extends BoardView implements SensorEventListener, Runnable {
    /**
     * Delays are in milliseconds. With a 400 ms row and 5 row steps, a chip takes 2 seconds to
     * land.
     */
    private static final long FALL_DELAY = 400;
    private static final long NEXT_CHIP_DELAY = 1500;
    /** Accelerometer x, in m/s^2, past which the device counts as tilted. */
    private static final float TILT = 2f;

    private GameFallingActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SensorManager sensorManager;
    private boolean falling;
    /** Set by stop(), so a computer move still running then drops no new chip. */
    private volatile boolean stopped;
    private boolean boardShown;
    private int fallingRow;
    private int fallingColumn;
    /** -1 left, 1 right, 0 level: the way the chip moves at each row. */
    private int tilt;
    private int cpuMove;

    public BoardFallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setGame(Game game, GameFallingActivity activity) {
        // stop() clears any queued step and the old sensor listener; stopped is then cleared so
        // updateFields can queue chips again.
        stop();
        stopped = false;
        this.game = game;
        this.activity = activity;
        thinkStarted = false;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer tilt stays 0, so every chip falls straight down the middle
        // column.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        dropChip();
    }

    public final Game getGameEngine() {
        return game;
    }

    public final void setCpuMove(int column) {
        cpuMove = column;
    }

    public final void applyCpuMove() {
        makeMove(cpuMove);
        activity.checkGameOver();
    }

    @Override
    public final void updateFields() {
        super.updateFields();
        // The next chip comes through run(): falling is false by then, so run() calls dropChip.
        if (!stopped && game.getStatus() == Game.CONTINUE) {
            handler.postDelayed(this, NEXT_CHIP_DELAY);
        }
    }

    public final void stop() {
        stopped = true;
        falling = false;
        // Drops any queued fall step or next chip, so nothing runs after stop.
        handler.removeCallbacks(this);
        sensorManager.unregisterListener(this);
    }

    private void dropChip() {
        fallingRow = 0;
        // COLUMNS / 2 is 3, the middle of columns 0 to 6.
        fallingColumn = COLUMNS / 2;
        boardShown = false;
        falling = true;
        invalidate();
        handler.postDelayed(this, FALL_DELAY);
    }

    /**
     * The timer: moves the falling chip down a row, and plays its column once it is in the last
     * row; between chips it drops the next one.
     */
    @Override
    public final void run() {
        if (!falling) {
            dropChip();
            return;
        }
        // The chip is clamped to columns 0 to 6, so tilting at an edge leaves it there.
        fallingColumn = Math.max(0, Math.min(COLUMNS - 1, fallingColumn + tilt));
        fallingRow++;
        invalidate();
        // The chip is played in row ROWS - 1 = 5, after five steps; each earlier row queues one
        // more step.
        if (fallingRow < ROWS - 1) {
            handler.postDelayed(this, FALL_DELAY);
            return;
        }
        falling = false;
        // makeMoveFromInput takes the column as 1-based text, so index 0 is sent as "1".
        game.makeMoveFromInput(String.valueOf(fallingColumn + 1));
        // A refused move, such as one into a full column, shows its message and drops a new chip
        // with the board still hidden.
        if (showMessage()) {
            dropChip();
            return;
        }
        boardShown = true;
        // thinkStarted is set before the computer's move is posted, and only while the game goes
        // on.
        if (activity.checkGameOver() == Game.CONTINUE) {
            thinkStarted = true;
            handler.post(new StartFallingMoveRunnable(activity));
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // x grows as the device tilts to its left.
        float x = event.values[0];
        // A dead zone of 2 m/s^2 either way: x = 3 gives -1 (left), x = -0.5 gives 0, x = -4 gives
        // 1.
        tilt = x > TILT ? -1 : x < -TILT ? 1 : 0;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The chip is moved by tilting only. */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The board stays hidden from dropChip until the chip is played.
        drawBoard(canvas, boardShown);
        if (falling) {
            drawChip(canvas, player1Chip, fallingRow, fallingColumn);
        }
    }
}
