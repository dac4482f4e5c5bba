/*
 * Forwards point-balance callbacks to a Handler through AppUtils.postResult. The error callback
 * posts null with code 3. The balance callback posts the amount as a string with code 1, which
 * TapJoyResponseHandler handles as a balance check.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.os.Handler;
import android.util.Log;

/**
 * Class which implement TapJoy event listener callbacks for updating points
 */
final class TapJoyPointsListener implements com.tapjoy.am {

    private final Handler handler;

    TapJoyPointsListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void a(String s) {
        Log.d("UTILS", "error get points " + s);
        AppUtils.postResult(handler, null, 3);
    }

    @Override
    public void a(String s, int i) {
        Log.d("UTILS", "update Points amount = " + i + " " + s);
        AppUtils.postResult(handler, String.valueOf(i), 1);
    }
}
