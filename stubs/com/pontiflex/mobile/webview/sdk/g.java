/*
 * Stand-in for the Pontiflex display configuration: which ad type to show and whether to show
 * it with the app wall.
 */
package com.pontiflex.mobile.webview.sdk;

public final class g {
    private a type;
    private boolean withWall;

    public void a(a type) {
        this.type = type;
    }

    public void a(boolean withWall) {
        this.withWall = withWall;
    }

    @Override
    public String toString() {
        return type + (withWall ? " with the app wall" : "");
    }
}
