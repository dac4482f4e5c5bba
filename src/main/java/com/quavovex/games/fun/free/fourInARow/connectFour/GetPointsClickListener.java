/*
 * Click listener on TapJoyMenu. It runs AppUtils.initTapJoy when com.tapjoy.aj.a() returns null,
 * then registers a TapJoyPointsListener, which posts results to the menu's handler.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.util.Log;
import android.view.View;

final class GetPointsClickListener implements View.OnClickListener {
    private TapJoyMenu menu;

    GetPointsClickListener(TapJoyMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        if (com.tapjoy.aj.a() == null) {
            AppUtils.initTapJoy(menu);
        }

        com.tapjoy.aj.a();
        com.tapjoy.aj.a(new TapJoyPointsListener(menu.handler));
        Log.v("Menu", "Tap Joy get point");
    }
}
