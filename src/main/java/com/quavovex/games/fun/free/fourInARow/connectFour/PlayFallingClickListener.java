/*
 * Click listener for the falling game mode. While the "skydivingInstructions" preference is not
 * true, it shows dialog 4 instead of starting a game. Once it is true, it starts
 * GameFallingActivity with the same "gameT" extra as PlayClickListener.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class PlayFallingClickListener implements View.OnClickListener {
    private FourInARowActivity activity;

    PlayFallingClickListener(FourInARowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing preference reads as false, so a first launch takes the dialog branch.
        boolean displayFallingInstructions = activity.getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE).getBoolean("skydivingInstructions", false);
        if (!displayFallingInstructions) {
            activity.showDialog(4);
        } else {
            final Intent operation = new Intent(activity, GameFallingActivity.class);
            operation.putExtra("gameT", "UC");
            activity.startActivity(operation);
        }
    }
}
