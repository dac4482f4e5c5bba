/*
 * Stand-in for the AdMob ad request (com.google.ads.AdRequest): it carries nothing, since the
 * stand-in AdView reaches no ad network.
 */
package com.google.ads;

public final class AdRequest {
    /** The app calls this before loading; nothing in the stand-in depends on it. */
    public void a() {
    }
}
