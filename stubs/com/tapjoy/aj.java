/*
 * Stand-in for the TapJoy rewards service. No offer server is reached, so it answers as an
 * unpaid account: the balance starts at 0 and only a test's own call to setBalance changes it.
 * Getting points reports the balance; spending takes the 100 points the app asks as its minimum
 * and reports what is left, or calls the error callback when the balance is short; the offer
 * wall is only logged.
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public final class aj {
    static final String CURRENCY = "points";
    static final int SPEND_POINTS = 100;

    private static aj instance;
    private static int balance;

    private aj() {
    }

    /** Connects the app; a() returns the connection afterwards. */
    public static void a(Context context, String appId, String secretKey) {
        if (instance == null) {
            instance = new aj();
        }
    }

    /** The connection, or null before a(Context, String, String). */
    public static aj a() {
        return instance;
    }

    public static void a(i videoListener) {
        Log.d("TapJoy", "video listener set; no video offers without the offer server");
    }

    public static void a(am listener) {
        listener.a(CURRENCY, balance);
    }

    public static void a(l listener) {
        if (balance < SPEND_POINTS) {
            listener.a("Balance of " + balance + " is below " + SPEND_POINTS);
        } else {
            balance -= SPEND_POINTS;
            listener.a(CURRENCY, balance);
        }
    }

    public static void b() {
        Log.i("TapJoy", "would open the offer wall");
    }

    /** For tests only: the points the account holds. */
    public static void setBalance(int points) {
        balance = points;
    }
}
