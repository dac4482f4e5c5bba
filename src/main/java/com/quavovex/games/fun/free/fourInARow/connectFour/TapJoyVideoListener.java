/*
 * Video callback listener registered by AppUtils.initTapJoy; its three callbacks only write debug
 * log lines under the tag UTILS and change no state.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.util.Log;

/**
 * Video listener class which only logs the events
 */
final class TapJoyVideoListener implements com.tapjoy.i {
    @Override
    public void a() {
        Log.d("UTILS", "got video ready");
    }

    @Override
    public void b() {
        Log.d("UTILS", "got video ERROR");
    }

    @Override
    public void c() {
        Log.d("UTILS", "got video complete");
    }
}
