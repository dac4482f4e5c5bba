/*
 * Click listener that closes the given TapJoyMenu activity by calling finish on it.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.view.View;

final class CloseMenuClickListener implements View.OnClickListener {
    private TapJoyMenu menu;

    CloseMenuClickListener(TapJoyMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.finish();
    }
}
