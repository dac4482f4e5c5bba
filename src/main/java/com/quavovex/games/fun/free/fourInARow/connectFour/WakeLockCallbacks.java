package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

/**
 * Holds the menu's wake lock while one of the app's screens is in front and lets it go when the
 * app leaves the screen, so the device can sleep while the menu waits in the background.
 */
final class WakeLockCallbacks implements Application.ActivityLifecycleCallbacks {
    private PowerManager.WakeLock wakeLock;

    WakeLockCallbacks(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Wake locks count acquires by default; the check keeps at most one hold, so one release
        // frees it.
        if (!wakeLock.isHeld()) {
            // No timeout: the lock stays held until a pause releases it.
            wakeLock.acquire();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Releasing a lock that isn't held throws, so the release is done only while it is held.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
