/*
 * Dialog button listener that cancels its dialog for any button index; AppUtils.showConfirmDialog
 * attaches it to the first button.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;

/**
 * Listener which only cancels a dialog
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
