/*
 * Handles the "Don't show again" button of the skydiving instructions dialog: it stores
 * skydivingInstructions as true, starts GameFallingActivity with gameT "UC", then dismisses the
 * dialog.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class SkipInstructionsListener implements DialogInterface.OnClickListener {
    private FourInARowActivity activity;

    SkipInstructionsListener(FourInARowActivity fourInARowActivity) {
        activity = fourInARowActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs;
        SharedPreferences.Editor edit;

        prefs = activity.getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE);
        edit = prefs.edit();
        edit.putBoolean("skydivingInstructions", true);
        // commit writes synchronously, so the flag is already saved when the game activity starts.
        edit.commit();
        Intent gameIntent = new Intent(activity, GameFallingActivity.class);
        gameIntent.putExtra("gameT", "UC");
        activity.startActivity(gameIntent);
        dialog.dismiss();
    }
}
