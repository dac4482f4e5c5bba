/*
 * Click listener that shows a dialog built from the removeAds and removeAdsPopup string resources,
 * with one OK button handled by DismissDialogListener. It reads and writes no preferences.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener for the removeAds button from the menu.
 */
final class RemoveAdsClickListener implements View.OnClickListener {
    private TapJoyMenu menu;

    RemoveAdsClickListener(TapJoyMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(menu);
        builder.setPositiveButton(menu.getString(R.string.ok), new DismissDialogListener(this));

        builder.setTitle(R.string.removeAds);
        builder.setMessage(R.string.removeAdsPopup);

        builder.show();
    }
}
