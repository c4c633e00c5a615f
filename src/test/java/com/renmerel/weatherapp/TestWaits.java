/*
 * Checks a condition again and again, running the main looper's queued tasks between checks and
 * sleeping 20 ms each round; if it is still false once 15 seconds have passed, the test fails.
 */
package com.renmerel.weatherapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the main looper run what background work posts to it, until a condition holds. */
public final class TestWaits {
    private TestWaits() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs only what is queued at this moment; anything a background thread posts
            // later waits for the next round.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
