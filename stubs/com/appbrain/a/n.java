/*
 * Stand-in for the AppBrain SDK's singleton: b() tells whether init ran, a(Activity) is the call
 * an activity makes when it closes, which has no ads to clean up here.
 */
package com.appbrain.a;

import android.app.Activity;
import android.util.Log;

public final class n {
    private static final n instance = new n();

    private boolean initialised;

    private n() {
    }

    public static n a() {
        return instance;
    }

    public void init() {
        initialised = true;
    }

    public boolean b() {
        return initialised;
    }

    public void a(Activity activity) {
        Log.d("AppBrain", "closed " + activity.getLocalClassName());
    }
}
