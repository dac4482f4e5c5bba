/*
 * Click listener that writes the options screen into the activity's prefs: both player names,
 * chipSetting under key "1" and the CPU difficulty under "gdif". It then commits and finishes the
 * activity.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.SharedPreferences;
import android.view.View;

final class SaveOptionsClickListener implements View.OnClickListener {
    private OptionsActivity activity;

    SaveOptionsClickListener(OptionsActivity optionsActivity) {
        this.activity = optionsActivity;
    }

    @Override
    public void onClick(View view) {
        // Spinner positions 0 to 3 map to difficulties 1, 2, 3 and 5; any other position keeps the
        // default 3.
        int cpuDif = 3;
        switch (activity.difficultySpinner.getSelectedItemPosition()) {
            case 0:
                cpuDif = 1;
                break;
            case 1:
                cpuDif = 2;
                break;
            case 2:
                cpuDif = 3;
                break;
            case 3:
                cpuDif = 5;
                break;
        }
        SharedPreferences.Editor props = activity.prefs.edit();

        props.putString("pOneN", activity.player1Name.getText().toString());
        props.putString("pTwoN", activity.player2Name.getText().toString());
        props.putString("1", activity.chipSetting);
        props.putInt("gdif", cpuDif);

        // commit writes synchronously, so the values are stored before the activity closes.
        props.commit();

        activity.finish();
    }
}
