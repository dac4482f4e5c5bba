/*
 * Dialog listener that stores "tjPopup" as true in the app's shared preferences, dismisses the
 * dialog and then calls loadAds on FourInARowActivity.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class TapJoyPopupListener implements DialogInterface.OnClickListener {
    private FourInARowActivity activity;

    TapJoyPopupListener(FourInARowActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so the flag is saved before loadAds runs.
        editor.putBoolean("tjPopup", true);
        editor.commit();
        dialogInterface.dismiss();
        activity.loadAds();
    }
}
