/*
 * Dialog button listener that RemoveAdsClickListener attaches to the OK button of its dialog; a
 * click dismisses the dialog, whatever the button index.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;

/**
 * Onclick listener which dismiss the dialog
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    private RemoveAdsClickListener owner;

    DismissDialogListener(RemoveAdsClickListener removeAdsClickListener) {
        this.owner = removeAdsClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
