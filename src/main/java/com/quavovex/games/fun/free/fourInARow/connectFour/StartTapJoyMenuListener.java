/*
 * Dialog listener that sets FourInARowActivity's adRequested flag, opens TapJoyMenu with
 * startActivityForResult and request code 2, then dismisses the dialog.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;
import android.content.Intent;

final class StartTapJoyMenuListener implements DialogInterface.OnClickListener {
    private FourInARowActivity activity;

    StartTapJoyMenuListener(FourInARowActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final Intent intent = new Intent(activity, TapJoyMenu.class);
        activity.adRequested = true;
        // The activity's onActivityResult receives the menu's result under request code 2.
        activity.startActivityForResult(intent, 2);
        dialogInterface.dismiss();
    }
}
