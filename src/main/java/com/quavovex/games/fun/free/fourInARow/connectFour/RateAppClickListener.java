/*
 * Click listener on the rating screen. A RatingBar value of 4 or more opens a dialog whose buttons
 * go to GoToRatingListener and NoThanksListener. A lower value shows a thank-you toast and
 * finishes the activity at once.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

final class RateAppClickListener implements View.OnClickListener {
    /**
     * Package-visible so that NoThanksListener can finish the rating activity through this
     * listener.
     */
    final RateAppActivity activity;
    private final RatingBar ratingBar;


    RateAppClickListener(RateAppActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        float rating = ratingBar.getRating();
        // A rating of 4.0 takes the dialog path, while 3.5 takes the toast path.
        if (rating >= 4) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.thankYou));
            builder.setMessage(activity.getString(R.string.weWouldReally));
            builder.setPositiveButton(activity.getString(R.string.go), new GoToRatingListener(this));
            builder.setNegativeButton(activity.getString(R.string.noThanks), new NoThanksListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.thankYouForYourRating), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

}
