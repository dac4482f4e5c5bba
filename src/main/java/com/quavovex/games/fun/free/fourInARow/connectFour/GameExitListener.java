/*
 * Dialog listener on a GameActivity. The negative button closes the dialog and finishes the
 * activity; the positive button restarts the game, then closes the dialog.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;

final class GameExitListener implements DialogInterface.OnClickListener {
    private GameActivity activity;

    GameExitListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Other button indices, such as the neutral button, fall through both branches and leave
        // the dialog open.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
            activity.finish();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.restartGame();
            dialogInterface.dismiss();
            return;
        }
    }
}
