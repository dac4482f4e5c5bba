/*
 * Stand-in for TapJoy's callback of a spend request.
 */
package com.tapjoy;

public interface l {
    void a(String error);

    void a(String currencyName, int points);
}
