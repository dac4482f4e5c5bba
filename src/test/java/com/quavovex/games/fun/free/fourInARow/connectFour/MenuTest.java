/*
 * Exercises the main menu under Robolectric: the first-start welcome popup, ad loading, the wake
 * lock held across screens, and where each menu button leads. Ad loads are counted from log lines
 * under one tag. The popup's buttons are clicked through GameTest's helper, which also idles the
 * main looper.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static long adLoads() {
        // Each log line under this tag is counted as one ad load.
        return ShadowLog.getLogsForTag("Pontiflex").size();
    }

    @Test
    public void firstStartShowsTheWelcomePopupUntilTurnedOff() {
        ActivityController<FourInARowActivity> controller = Robolectric.buildActivity(FourInARowActivity.class).setup();
        FourInARowActivity menu = controller.get();
        ViewGroup layout = menu.findViewById(R.id.mainlayoutforadd);
        // The ad view sits second among the layout's eight children.
        assertEquals(8, layout.getChildCount());
        assertTrue(layout.getChildAt(1) instanceof AdView);
        // The menu's wake lock is taken once a screen is resumed.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals("Welcome!", shadowOf(popup).getTitle().toString());
        // No ads load while the welcome popup is up; turning the popup off stores tjPopup and
        // loads them once.
        assertEquals(0, adLoads());
        GameTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        SharedPreferences prefs = menu.getSharedPreferences("com.quavovex.four.in.row.pref", 0);
        assertTrue(prefs.getBoolean("tjPopup", false));
        assertFalse(popup.isShowing());
        assertEquals(1, adLoads());
        // Pausing the menu and resuming another screen keeps the lock held, and pausing that
        // screen releases it.
        controller.pause();
        ActivityController<OptionsActivity> options = Robolectric.buildActivity(OptionsActivity.class).setup();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        options.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        options.resume();
        // Destroying the menu leaves the lock released, even though the options screen was resumed
        // again.
        controller.stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        FourInARowActivity again = Robolectric.buildActivity(FourInARowActivity.class).setup().get();
        // With tjPopup stored, a second start opens no dialog 5 and loads ads at once, the second
        // load in all.
        assertNull(shadowOf(again).getDialogById(5));
        assertEquals(2, adLoads());
        again.findViewById(R.id.exitBtn).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void removeAdsFromThePopupReloadsAdsOnceOnReturn() {
        FourInARowActivity menu = Robolectric.buildActivity(FourInARowActivity.class).setup().get();
        // The popup's positive button opens the remove-ads screen for a result, with request code
        // 2.
        GameTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(TapJoyMenu.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);

        // Two results from that screen must between them reload the ads only once.
        shadowOf(menu).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(menu).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, adLoads());
    }

    private static Intent click(FourInARowActivity menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        FourInARowActivity menu = Robolectric.buildActivity(FourInARowActivity.class).setup().get();
        GameTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);

        // The two-player button passes game type "UU", and the one-player button passes "UC".
        assertEquals("UU", click(menu, R.id.twoPT).getStringExtra("gameT"));
        Intent onePlayer = click(menu, R.id.onePT);
        assertEquals(GameActivity.class.getName(), onePlayer.getComponent().getClassName());
        assertEquals("UC", onePlayer.getStringExtra("gameT"));
        assertEquals(OptionsActivity.class.getName(), click(menu, R.id.optionsBtn).getComponent().getClassName());
        assertEquals(RateAppActivity.class.getName(), click(menu, R.id.rateBtn).getComponent().getClassName());
        assertEquals(TapJoyMenu.class.getName(), click(menu, R.id.removeAdsBtn).getComponent().getClassName());

        // The skydiving button starts nothing itself; it shows an instructions dialog whose
        // positive button starts the falling game.
        assertNull(click(menu, R.id.onePF));
        assertEquals("Skydiving mode - Instructions", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        GameTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(GameFallingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
