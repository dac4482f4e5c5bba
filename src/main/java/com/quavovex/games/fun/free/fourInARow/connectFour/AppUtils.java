package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AppUtils {
    /**
     * The ads and TapJoy calls below use these three values as given, so they must be replaced
     * with real ids before either service can work.
     */
    private static final String adMobPublisherId = "YOUR_ADMOB_PUBLISHER_ID";
    private static final String tapJoyAppId = "YOUR_TAPJOY_APP_ID";
    private static final String tapJoySecreyKey = "YOUR_TAPJOY_SECRET_KEY";

    /**
     * Creates an admob ad view with exception handling.
     *
     * @param activity the activity
     * @param layoutId the id of the parent
     * @return the admob AdView instance, null if ads should not be shown or the view could not be created
     */
    public static AdView createAdView(Activity activity, int layoutId) {
        AdView adView = null;
        try {
            // When shouldShowAds is false no view is built and null is returned, so callers must
            // accept null.
            if (shouldShowAds(activity)) {
                LinearLayout layout = (LinearLayout) activity.findViewById(layoutId);
                adView = new AdView(activity, AdSize.a, adMobPublisherId);
                AdRequest adRequest = new AdRequest();
                adRequest.a();
                adView.loadAd(adRequest);
                adView.setAddStatesFromChildren(true);
                // Index 1 puts the ad after the first child of the layout, so the layout needs at
                // least one child already or addView fails and the catch below swallows it.
                layout.addView(adView, 1);
            }
        } catch (Exception e) {
            Log.d("menu", "cant load admob");
            e.printStackTrace();
        }

        return adView;
    }

    /**
     * Displays a confirm dialog from a given context with one or two buttons and simple text
     *
     * @param context      the context
     * @param message      message
     * @param positive     first button, only closes the dialog
     * @param cancel       second button, can be null so that it will not appear
     * @param innerhandler a handler which receives the spend points result when the second button is pressed
     */
    public static void showConfirmDialog(Context context, String message, String positive, String cancel, Handler innerhandler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(positive, new CancelClickListener());
        // With a null cancel label only one button is shown, and no points are spent.
        if (cancel != null) {
            // The negative button is the one that spends points; the positive button only closes.
            builder.setNegativeButton(cancel, new SpendPointsClickListener(context, innerhandler));
        }
        builder.setMessage(message);
        builder.show();
    }

    /**
     * Sends a TapJoy result to the given handler
     *
     * @param innerhandler the handler which has to receive the result
     * @param points       the string result with the number of points
     * @param resultCode   the code get/spend/error
     */
    public static void postResult(Handler innerhandler, String points, int resultCode) {
        // A null handler drops the result without error.
        if (innerhandler != null) {
            Message msg = innerhandler.obtainMessage();
            msg.obj = points;
            // arg1 carries the event type read by TapJoyResponseHandler: 1 get points, 2 spend
            // points, 3 error.
            msg.arg1 = resultCode;
            innerhandler.sendMessage(msg);
        }
    }

    /**
     * Initialize the TapJoy connection and its video listener
     *
     * @param context the display origin
     */
    public static void initTapJoy(Activity context) {
        Log.d("UTILS", "init tapjoy");
        // Connect first; the listener set below relies on this connection.
        com.tapjoy.aj.a(context, tapJoyAppId, tapJoySecreyKey);
        com.tapjoy.aj.a();

        //setup listener for video offers.
        com.tapjoy.aj.a(new TapJoyVideoListener());

    }

    /**
     * Formats the date
     *
     * @param context the context with the formatting
     * @param date    the date to be formatted with the given context string formatting
     * @return formatted date
     */
    public static String formatDate(Context context, Date date) {
        // The pattern comes from resources, so it follows the device language.
        DateFormat df = new SimpleDateFormat(context.getString(R.string.dateFormat));
        return df.format(date);
    }


    /**
     * Checks whether the ads are displayed, based on the stored ads start date
     *
     * @param context the passed in context
     * @return true if the ads should be displayed
     */
    public static boolean shouldShowAds(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE);
        // 0 means no stored date, and ads are shown.
        Long startDate = preferences.getLong("adsStartDate", 0);
        Log.d("UTILS", "Start date = " + startDate);
        if (startDate != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startDate);
            Log.d("UTILS", "Start date = " + calendar.getTime().toString());
            // Ads are hidden only while the stored date is still in the future; once it passes
            // they return without the preference being cleared.
            if (calendar.after(Calendar.getInstance())) {
                return false;
            }
        }
        return true;
    }
}
