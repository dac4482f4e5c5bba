/*
 * Stand-in for the Pontiflex ad manager: f() tells whether the app wall is ready (never, as no
 * offers are fetched), j() makes a display configuration and a(g) logs the ad it would show.
 */
package com.pontiflex.mobile.webview.sdk;

import android.util.Log;

public final class c {
    private final String packageName;

    c(String packageName) {
        this.packageName = packageName;
    }

    public boolean f() {
        return false;
    }

    public g j() {
        return new g();
    }

    public void a(g config) {
        Log.i("Pontiflex", "would show " + config + " for " + packageName);
    }
}
