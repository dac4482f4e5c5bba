/*
 * Click listener that starts GameActivity from FourInARowActivity, with the string "UC" under the
 * extra key "gameT"; PlayFallingClickListener passes the same extra.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Intent;
import android.view.View;

final class PlayClickListener implements View.OnClickListener {
    private FourInARowActivity activity;

    PlayClickListener(FourInARowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent operation = new Intent(activity, GameActivity.class);
        operation.putExtra("gameT", "UC");
        activity.startActivity(operation);
    }
}
