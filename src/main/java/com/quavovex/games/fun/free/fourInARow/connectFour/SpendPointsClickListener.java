/*
 * Listener for the second button of AppUtils.showConfirmDialog. It runs AppUtils.initTapJoy when
 * com.tapjoy.aj.a() returns null, then registers a TapJoySpendListener that posts to the stored
 * handler.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

final class SpendPointsClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final Handler handler;

    SpendPointsClickListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (com.tapjoy.aj.a() == null) {
            // The cast needs the dialog's context to be an Activity; any other Context throws
            // ClassCastException here.
            AppUtils.initTapJoy((Activity) context);
        }

        com.tapjoy.aj.a();
        com.tapjoy.aj.a(new TapJoySpendListener(handler));

    }
}
