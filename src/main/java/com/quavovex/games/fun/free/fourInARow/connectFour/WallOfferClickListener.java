/*
 * Click listener on TapJoyMenu that runs AppUtils.initTapJoy when com.tapjoy.aj.a() returns null,
 * then calls com.tapjoy.aj.b() and logs it. No result handler is registered.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.util.Log;
import android.view.View;

final class WallOfferClickListener implements View.OnClickListener {
    private TapJoyMenu menu;

    WallOfferClickListener(TapJoyMenu tapJoyMenu) {
        this.menu = tapJoyMenu;
    }

    @Override
    public void onClick(View view) {
        if (com.tapjoy.aj.a() == null) {
            AppUtils.initTapJoy(menu);
        }
        com.tapjoy.aj.a();
        com.tapjoy.aj.b();
        Log.v("Menu", "Tap Joy wall offer loaded");
    }
}
