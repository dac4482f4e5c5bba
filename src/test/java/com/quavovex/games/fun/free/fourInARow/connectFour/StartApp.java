/*
 * Builds the main menu activity as a launch would and prints what the screen shows, checking
 * nothing. It prints the title and falling-text view of the latest dialog if one is still showing,
 * then the label of each Button directly inside the menu's main layout.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does (mvn -q test -Dtest=StartApp) and prints what the screen
 * shows: the open popup and the menu's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        FourInARowActivity menu = Robolectric.buildActivity(FourInARowActivity.class).setup().get();
        // Null when no dialog was created during setup; a dialog that was created but dismissed is
        // skipped by the isShowing check.
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        if (popup != null && popup.isShowing()) {
            System.out.println("Popup: " + shadowOf(popup).getTitle());
            System.out.println(((TextView) popup.findViewById(R.id.fallingText)).getText());
        }
        System.out.println("Menu:");
        ViewGroup buttons = menu.findViewById(R.id.mainlayoutforadd);
        // Only direct children that are Buttons are printed; other views and anything nested
        // deeper are passed over.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button) {
                System.out.println("[" + ((Button) child).getText() + "]");
            }
        }
    }
}
