/*
 * Click listener that flips the options screen's chipSetting between "1" and "2" and shows the
 * matching chip bitmap. SaveOptionsClickListener later stores chipSetting under key "1".
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.view.View;

final class ToggleSideClickListener implements View.OnClickListener {
    private OptionsActivity activity;

    ToggleSideClickListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than "1" takes the else branch and becomes "1".
        if (activity.chipSetting.equals("1")) {
            activity.chipSetting = "2";
            activity.chipImage.setImageBitmap(activity.player2Chip);
        } else {
            activity.chipSetting = "1";
            activity.chipImage.setImageBitmap(activity.player1Chip);
        }
    }
}
