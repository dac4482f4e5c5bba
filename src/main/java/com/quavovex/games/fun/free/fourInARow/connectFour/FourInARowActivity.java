/*
 * Main menu screen. onCreate builds the banner, binds seven buttons to listeners, and acquires a
 * full wake lock that it shares with lifecycle callbacks registered on the Application. It then
 * either shows dialog 5 or loads ads straight away, depending on a stored flag. loadAds can also
 * run again from onActivityResult for request code 2 when adRequested is set. onCreateDialog
 * builds dialog 4, the skydiving instructions, and dialog 5, the remove-ads prompt. onDestroy
 * undoes the registration and the lock before it finishes.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Start menu: wires each mode button to its listener, holds a screen wake lock while the app is
 * in front and shows the ad-removal popup until it is turned off.
 */
public class FourInARowActivity extends Activity {

    private Button twoPlayerButton;
    private Button onePlayerButton;
    private Button onePlayerFallingButton;
    private Button optionsButton;
    private Button removeAdsButton;

    private Button rateButton;
    private Button exitButton;
    /**
     * These listeners are created while the activity object is constructed, before onCreate runs,
     * and each one holds a reference to this activity.
     */
    private View.OnClickListener twoPlayerListener = new OpenGameListener(this);
    private View.OnClickListener onePlayerListener = new PlayClickListener(this);
    private View.OnClickListener onePlayerFallingListener = new PlayFallingClickListener(this);
    private View.OnClickListener optionsListener = new OpenFourInARowOptionsListener(
            this);
    private View.OnClickListener removeAdsListener = new OpenTapJoyListener(this);
    private View.OnClickListener exitListener = new CloseActivityListener(this);
     private View.OnClickListener rateListener = new OpenRateAppListener(this);
    private SharedPreferences prefs;
    private PowerManager.WakeLock wakeLock;
    private PowerManager powerManager;
    private WakeLockCallbacks wakeLockCallbacks;
    /**
     * Only onActivityResult reads this field here. On a request-code-2 result it is reset to false
     * before loadAds runs, so one request triggers at most one reload.
     */
    boolean adRequested = false;

    final void loadAds() {
        // When AppUtils.shouldShowAds is false, this does nothing. Any exception thrown by the SDK
        // calls is caught and only logged, so an ad failure never reaches the caller or breaks the
        // menu.
        try {
            if (AppUtils.shouldShowAds(this)) {
                com.pontiflex.mobile.webview.sdk.c pManager = com.pontiflex.mobile.webview.sdk.b
                        .b(this.getApplication());

                boolean isAppWallReady = pManager.f();

                // Both branches build the same wall configuration from j() and pass it back
                // through a(...). They differ only in the boolean given to a(...): false when f()
                // returned true, and true otherwise.
                if (isAppWallReady) {

                    com.pontiflex.mobile.webview.sdk.g wallConfig = pManager
                            .j();

                    wallConfig
                            .a(com.pontiflex.mobile.webview.sdk.a.RegistrationAdHoc);

                    wallConfig.a(false);

                    pManager.a(wallConfig);
                } else {
                    com.pontiflex.mobile.webview.sdk.g wallConfig = pManager
                            .j();

                    wallConfig
                            .a(com.pontiflex.mobile.webview.sdk.a.RegistrationAdHoc);

                    wallConfig.a(true);
                    pManager.a(wallConfig);

                }
            }

        } catch (Exception e) {
            Log.d("MainActivity", "cant load ads appleads", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and resultCode and data are ignored. Any other request
        // code does nothing beyond the super call.
        switch (requestCode) {
            case 2: {
                if (adRequested) {
                    adRequested = false;
                    loadAds();
                }

            }
            break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // A failure in initTapJoy is logged and not rethrown, so the menu still comes up without
        // it.
        try {
            AppUtils.initTapJoy(this);
        } catch (Exception e) {
            Log.d(this.getLocalClassName(), "cant init tap joy");
        }

        AppUtils.createAdView(this, R.id.mainlayoutforadd);
        twoPlayerButton = (Button) findViewById(R.id.twoPT);
        onePlayerButton = (Button) findViewById(R.id.onePT);
        onePlayerFallingButton = (Button) findViewById(R.id.onePF);
        optionsButton = (Button) findViewById(R.id.optionsBtn);
        removeAdsButton = (Button) findViewById(R.id.removeAdsBtn);
        rateButton = (Button) findViewById(R.id.rateBtn);
        exitButton =  (Button) findViewById(R.id.exitBtn);

        // Each button gets its own listener. The seven buttons come from the main layout, so a
        // missing id there would fail here with a null pointer.
        twoPlayerButton.setOnClickListener(twoPlayerListener);
        onePlayerButton.setOnClickListener(onePlayerListener);
        onePlayerFallingButton.setOnClickListener(onePlayerFallingListener);
        optionsButton.setOnClickListener(optionsListener);
        removeAdsButton.setOnClickListener(removeAdsListener);
        exitButton.setOnClickListener(exitListener);
        rateButton.setOnClickListener(rateListener);

        // Every activity here opens this same file name, so keys written in one
        // are read in the others.
        prefs = getSharedPreferences("com.quavovex.four.in.row.pref", MODE_PRIVATE);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen on while one of the app's screens is in front (see
        // WakeLockCallbacks); it is released in onDestroy, so an exception here leaves it unheld
        // and that check skips release.
        wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "FrourInARowActivity");
        try {
            wakeLock.acquire();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The callbacks are registered on the Application, so they receive lifecycle events from
        // every activity of the app, not only this one. They hold the same lock object that
        // onDestroy later releases.
        wakeLockCallbacks = new WakeLockCallbacks(wakeLock);
        getApplication().registerActivityLifecycleCallbacks(wakeLockCallbacks);

        // While the tjPopup key has not been stored as true, each creation of this screen shows
        // dialog 5 and skips loadAds. Once the key is true, ads load directly.
        boolean tapJoyPopped = prefs.getBoolean("tjPopup", false);
        if (!tapJoyPopped) {
            showDialog(5);
        } else {
            loadAds();
        }


        com.appbrain.a_2.a(this);

    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // showDialog calls onCreateDialog only the first time an id is shown and reuses that
        // dialog afterwards, so each case builds its dialog once per activity instance. Both cases
        // inflate first_time_dialog and reuse its fallingText view for their body text.
        switch (id) {
            case 4: {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(
                        R.layout.first_time_dialog,
                        (ViewGroup) findViewById(R.id.first_time_layout));

                TextView text = (TextView) layout.findViewById(R.id.fallingText);
                text.setText("Welcome to Skydiving mode\n\n"
                        + "In this game mode you shouldn't touch the phone screen "
                        + "but only to move your mobile phone right and left in order to change the chip position! "
                        + "The selected column is calculated by your chip position in the last row of the hidden board.\n\n"
                        + "This mode combines classic connect 4 game with memory game, "
                        + "you will not be able to see the game board state during all of the game, but just after "
                        + "you choose your preferred cell position, or during the android player movement.\n\n"
                        + "Enjoy!\n");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(layout);
                builder.setTitle("Skydiving mode - Instructions");
                // Because the dialog cannot be cancelled, the back key does not close it, and the
                // user has to pick one of its two buttons.
                builder.setCancelable(false);
                // OK starts the falling game. "Don't show again" also starts it, after first
                // storing skydivingInstructions as true (see SkipInstructionsListener).
                builder.setPositiveButton("OK", new StartFallingGameListener(
                        this)).setNegativeButton("Don't show again",
                        new SkipInstructionsListener(this));
                AlertDialog infoDialog = builder.create();

                return infoDialog;
            }
            case 5: {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(
                        R.layout.first_time_dialog,
                        (ViewGroup) findViewById(R.id.first_time_layout));

                TextView text = (TextView) layout.findViewById(R.id.fallingText);
                text.setText(getString(R.string.removeAdsPopuptext));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(layout);
                builder.setTitle(getString(R.string.welocome));
                builder.setCancelable(false);
                // The positive button opens the points menu through StartTapJoyMenuListener, and
                // the negative button goes to TapJoyPopupListener.
                builder.setPositiveButton(getString(R.string.removeAds),
                        new StartTapJoyMenuListener(this)).setNegativeButton(
                        getString(R.string.dontShowAgain), new TapJoyPopupListener(
                                this));
                AlertDialog infoDialog = builder.create();

                return infoDialog;
            }
        }
        // Any id other than 4 or 5 is handed to the framework default.
        return super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
        // This reverses the registration made in onCreate, so the callbacks stop receiving events
        // from other activities once this one is destroyed.
        getApplication().unregisterActivityLifecycleCallbacks(wakeLockCallbacks);
        if (wakeLock != null && wakeLock.isHeld() == true) {
            try {
                // A failed release is only logged, so super.onDestroy still runs.
                wakeLock.release();
            } catch (Exception e) {
                Log.w("SurfaceView", "Problem releasing the wakeLock!");
            }
        }
        super.onDestroy();
        if (!com.appbrain.a.n.a().b()) {
            throw new IllegalStateException(
                    "Please call AppBrain.init(context) in the onCreate of your Activity,"
                            + " or AppBrain.initApp() in the onCreate of your Application"
                            + " or Service or as the first thing in a BroadcastReceiver");
        }
        com.appbrain.a.n.a().a(this);
    }

}
