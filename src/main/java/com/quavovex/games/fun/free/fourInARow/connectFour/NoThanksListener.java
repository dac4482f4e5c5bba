/*
 * Negative button of the rating dialog. It dismisses the dialog, then finishes the
 * RateAppActivity, reached through the parent listener's activity field.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;

final class NoThanksListener implements DialogInterface.OnClickListener {
    private RateAppClickListener parent;

    NoThanksListener(RateAppClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        parent.activity.finish();
    }
}
