/*
 * Stand-in for the Pontiflex ad SDK's entry point: b(Application) hands out the ad manager for
 * the app. No ad server is reached; the manager only logs what it would show.
 */
package com.pontiflex.mobile.webview.sdk;

import android.app.Application;

public final class b {
    private b() {
    }

    public static c b(Application application) {
        return new c(application.getPackageName());
    }
}
