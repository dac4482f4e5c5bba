package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Go" on the rating dialog: opens the app's store page and closes the rating activity.
 */
final class GoToRatingListener implements DialogInterface.OnClickListener {
    private RateAppClickListener parent;

    GoToRatingListener(RateAppClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The market: URI opens the store page of this app's own package name.
        parent.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + parent.activity.getPackageName())));
        // Finishing after the start means backing out of the store skips the rating screen.
        parent.activity.finish();
    }
}
