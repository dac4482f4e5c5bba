/*
 * Forwards spend callbacks to a Handler through AppUtils.postResult. The error callback posts null
 * with code 3. The success callback posts its amount as a string with code 2, which
 * TapJoyResponseHandler uses to extend the ad-free period.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.os.Handler;
import android.util.Log;

/**
 * Class which implement TapJoy event listener callbacks for spending points
 */
final class TapJoySpendListener implements com.tapjoy.l {
    private final Handler handler;

    TapJoySpendListener(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void a(String reason) {
        Log.d("UTILS", "error spend points " + reason);
        AppUtils.postResult(handler, null, 3);
    }

    @Override
    public void a(String s, int i) {
        Log.d("UTILS", "spend Points amount = " + i + " " + s);
        AppUtils.postResult(handler, String.valueOf(i), 2);
    }


}
