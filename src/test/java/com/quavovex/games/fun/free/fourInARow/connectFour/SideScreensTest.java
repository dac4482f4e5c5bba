/*
 * Robolectric tests for the options screen, the rating screen and the points menu that removes
 * ads, all checked through one shared preferences file. Each test builds its activity fresh,
 * clicks real views, then reads the stored values, the latest dialog or toast, or the next started
 * intent. The ad checks tie together: AppUtils.shouldShowAds reads "adsStartDate", the points menu
 * writes it when points are spent, and the game screen is expected to hide its banner while that
 * date lies ahead. The points balance is set directly on aj before each spend, so every outcome is
 * fixed in advance.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.google.ads.AdView;
import com.tapjoy.aj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Options, Rate and the remove-ads menu. */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {
    /**
     * One day in milliseconds, 86,400,000, written as a long so the product cannot overflow int.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * The same preferences file the app is expected to write; Robolectric gives each test a fresh
     * application, so it starts empty.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE);

    /**
     * setup() runs create, start and resume, so the views exist and can be clicked.
     */
    private static OptionsActivity options() {
        return Robolectric.buildActivity(OptionsActivity.class).setup().get();
    }

    @Test
    public void optionsSaveWhatWasChosenAndCancelKeepsIt() {
        OptionsActivity activity = options();
        // With nothing saved yet, the first name field is expected to show its default.
        assertEquals("Player1", activity.player1Name.getText().toString());
        activity.player1Name.setText("Ann");
        activity.player2Name.setText("Bob");
        // After this click the test expects "2" stored under key "1"; spinner position 3 is
        // expected to save "gdif" as 5.
        activity.findViewById(R.id.chipImg).performClick();
        ((Spinner) activity.findViewById(R.id.difficultySpinner)).setSelection(3);
        activity.findViewById(R.id.saveBtn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Ann", prefs.getString("pOneN", null));
        assertEquals("Bob", prefs.getString("pTwoN", null));
        assertEquals("2", prefs.getString("1", null));
        assertEquals(5, prefs.getInt("gdif", 0));

        // A new activity must read back what the save stored, which shows the values are loaded
        // from preferences rather than held in memory.
        OptionsActivity reopened = options();
        assertEquals("Bob", reopened.player2Name.getText().toString());
        assertEquals(3, reopened.difficultySpinner.getSelectedItemPosition());
        reopened.player1Name.setText("Cy");
        reopened.findViewById(R.id.chipImg).performClick();
        // Cancel must discard both the edited name and the chip change: "pOneN" stays "Ann" and
        // key "1" stays "2".
        reopened.findViewById(R.id.cancelBtn).performClick();
        assertTrue(reopened.isFinishing());
        assertEquals("Ann", prefs.getString("pOneN", null));
        assertEquals("2", prefs.getString("1", null));
    }

    /**
     * Sets the stars and submits straight away, leaving the resulting dialog, toast or intent for
     * the caller to check.
     */
    private static RateAppActivity rate(float stars) {
        RateAppActivity activity = Robolectric.buildActivity(RateAppActivity.class).setup().get();
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(stars);
        activity.findViewById(R.id.submit_button).performClick();
        return activity;
    }

    @Test
    public void highRatingsGoToTheStoreAndLowOnesClose() {
        RateAppActivity activity = rate(5);
        assertEquals("Thank you!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        GameTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The positive button is expected to open the store page for this package through a
        // market: VIEW intent.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quavovex.games.fun.free.fourInARow.connectFour", store.getDataString());
        assertTrue(activity.isFinishing());

        // Two stars skip the dialog: only a toast is shown and the screen closes.
        RateAppActivity low = rate(2);
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
        assertTrue(low.isFinishing());
    }

    @Test
    public void adsShowWithoutAFutureDate() {
        Context context = RuntimeEnvironment.getApplication();
        // With no stored date, ads show.
        assertTrue(AppUtils.shouldShowAds(context));
        // A start date one day in the future hides ads; one day in the past shows them again.
        prefs.edit().putLong("adsStartDate", System.currentTimeMillis() + DAY).commit();
        assertFalse(AppUtils.shouldShowAds(context));
        prefs.edit().putLong("adsStartDate", System.currentTimeMillis() - DAY).commit();
        assertTrue(AppUtils.shouldShowAds(context));
    }

    private static TapJoyMenu menu() {
        return Robolectric.buildActivity(TapJoyMenu.class).setup().get();
    }

    /**
     * Idling the main looper runs any work the click posted, so the dialog exists before its
     * message is read.
     */
    private static String usePoints(TapJoyMenu menu) {
        menu.findViewById(R.id.BTNUsePoints).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pointsBuyAWeekWithoutAds() {
        TapJoyMenu menu = menu();
        assertTrue(((ViewGroup) menu.findViewById(R.id.tapjoymenu)).getChildAt(1) instanceof AdView);
        aj.setBalance(0);
        // A balance of 0 is below the 100 that aj takes per spend, so the menu is expected to
        // refuse before asking to confirm.
        assertEquals("You have 0 points. You need at least 100 points to remove the ads.", usePoints(menu));

        aj.setBalance(150);
        // The confirm dialog opens while the balance is 150; lowering it to 50 before confirming
        // makes aj call the error callback, which the menu must report as a server failure,
        // leaving ads shown.
        usePoints(menu);
        aj.setBalance(50);
        GameTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("The points server could not be reached. Please try again later.", message());
        assertTrue(AppUtils.shouldShowAds(menu));

        aj.setBalance(150);
        assertTrue(usePoints(menu).startsWith("You have 150 points. Spend 100 points"));
        GameTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        // With 150 points, spending 100 leaves 50, and the end date must be about seven days from
        // now; the two-hour tolerance absorbs clock drift during the test.
        long end = prefs.getLong("adsStartDate", 0);
        assertEquals(System.currentTimeMillis() + 7 * DAY, end, 2 * 60 * 60 * 1000);
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(end));
        assertEquals("The ads are removed until " + date + ". Points left: 50.", message());
        // Once ads are removed, a newly built menu is expected to have four children, where before
        // the second child was an AdView.
        assertEquals(4, ((ViewGroup) menu().findViewById(R.id.tapjoymenu)).getChildCount());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("gameT", "UU")).setup().get();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.gameadView).getVisibility());

        // Exactly 100 is enough to spend and leaves 0; the new end must be seven days past the
        // previous end, not past now, so a second purchase extends the first.
        aj.setBalance(100);
        usePoints(menu);
        GameTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(end + 7 * DAY, prefs.getLong("adsStartDate", 0), 2 * 60 * 60 * 1000);

        menu.findViewById(R.id.BTNHowToRemoveAds).performClick();
        assertTrue(message().startsWith("Press \"Get points\""));
        menu.findViewById(R.id.BTNGameMenu).performClick();
        assertTrue(menu.isFinishing());
    }
}
