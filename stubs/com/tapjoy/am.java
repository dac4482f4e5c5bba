/*
 * Stand-in for TapJoy's callback of a points request.
 */
package com.tapjoy;

public interface am {
    void a(String error);

    void a(String currencyName, int points);
}
