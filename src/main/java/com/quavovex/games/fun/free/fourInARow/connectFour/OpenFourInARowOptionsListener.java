/*
 * Click listener that opens OptionsActivity from FourInARowActivity with an intent that carries no
 * extras. The menu activity is not finished, so it stays beneath.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Intent;
import android.view.View;

final class OpenFourInARowOptionsListener implements View.OnClickListener {
    private FourInARowActivity activity;

    OpenFourInARowOptionsListener(FourInARowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent operation = new Intent(activity, OptionsActivity.class);
        activity.startActivity(operation);
    }
}
