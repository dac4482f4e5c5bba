/*
 * Stand-in for the AppBrain SDK's entry point: a(Context) is its init call, which only marks the
 * SDK as initialised.
 */
package com.appbrain;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context) {
        com.appbrain.a.n.a().init();
    }
}
