/*
 * Click listener that finishes the given OptionsActivity without writing any preferences, unlike
 * SaveOptionsClickListener.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.view.View;

final class CloseOptionsClickListener implements View.OnClickListener {
    private OptionsActivity activity;


    CloseOptionsClickListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
