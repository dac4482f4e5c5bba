/*
 * Handler that turns results posted by AppUtils.postResult into dialogs. Code 1 carries the
 * balance: at 100 or more it offers a dialog whose second button starts a spend, and below 100 it
 * only informs. Code 2 confirms a spend and moves the stored ads date seven days on. Code 3
 * reports a server error. Each dialog receives this handler, so the result of a spend returns
 * here.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

/**
 * Handler class which processes the results received for the update and spend points actions
 */
public final class TapJoyResponseHandler extends Handler {
    private Context context;

    public TapJoyResponseHandler(Context context) {
        this.context = context;
    }


    @Override
    public void handleMessage(Message msg) {
        int points = 0;
        String strPoints = (String) msg.obj;
        // A null obj, as posted for errors, leaves points at 0.
        if (strPoints != null) {
            points = Integer.parseInt(strPoints);
        }
        int event = msg.arg1;
        Log.d("TapJoyResponseHandler", "points = " + points + " type = " + event);

        if (event == 1) {
            if (points >= 100) {
                SharedPreferences preferences = context.getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE);
                Calendar calendar = Calendar.getInstance();
                // If the stored date is still in the future, the week is added to it; otherwise it
                // is added to now. A stored date 3 days ahead becomes 10 days ahead.
                if (!AppUtils.shouldShowAds(context)) {
                    Long startDate = preferences.getLong("adsStartDate", 0);
                    calendar.setTimeInMillis(startDate);
                }
                // Calendar is lenient by default, so day 28 of a 31-day month plus 7 becomes day 4
                // of the next month.
                calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7);

                // The cancel-labelled button goes in the first slot, which only closes the dialog.
                // The OK-labelled button goes in the second slot, which spends the points.
                AppUtils.showConfirmDialog(context, context.getString(R.string.wantToRemove, points,
                        100, AppUtils.formatDate(context, calendar.getTime())),
                        context.getString(R.string.cancel), context.getString(R.string.ok), this);
            } else {

                AppUtils.showConfirmDialog(context, context.getString(R.string.noMinimum, points, 100),
                        context.getString(R.string.ok), null, this);
            }

        } else if (event == 2) {
            SharedPreferences preferences = context.getSharedPreferences("com.quavovex.four.in.row.pref", Context.MODE_PRIVATE);
            Calendar calendar = Calendar.getInstance();
            // Same extension rule as for code 1, so the date shown before the spend matches the
            // date saved here.
            if (!AppUtils.shouldShowAds(context)) {
                Long startDate = preferences.getLong("adsStartDate", 0);
                calendar.setTimeInMillis(startDate);
            }
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7);
            long startDate = calendar.getTimeInMillis();
            // AppUtils.shouldShowAds hides ads until this saved moment has passed.
            preferences.edit().putLong("adsStartDate", startDate).commit();

            AppUtils.showConfirmDialog(context, context.getString(R.string.adsRemoved, AppUtils.formatDate(context, calendar.getTime()), points),
                    context.getString(R.string.ok), null, this);
        } else if (event == 3) { //there was an error
            AppUtils.showConfirmDialog(context, context.getString(R.string.serverErrorTapJoy),
                    context.getString(R.string.ok), null, this);
        }
    }
}
