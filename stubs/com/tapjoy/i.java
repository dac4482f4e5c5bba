/*
 * Stand-in for TapJoy's video offer callbacks: ready, error, complete.
 */
package com.tapjoy;

public interface i {
    void a();

    void b();

    void c();
}
