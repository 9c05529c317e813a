package com.nordavia.biochemistrydictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.function.BooleanSupplier;

import dictionaryapi.DictionaryApiServer;

/**
 * Starts the dictionary API stand-in where the manifest points, and runs the main looper until
 * a background task has delivered its result.
 */
public final class AppTestSupport {
    public static void startApi() throws Exception {
        DictionaryApiServer.start(8765);
    }

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
    }
}
