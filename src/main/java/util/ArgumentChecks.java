/*
 * Static precondition helpers. The require methods throw IllegalArgumentException and the check
 * methods throw IllegalStateException when their condition is false, with or without a message.
 */
package util;

import android.text.TextUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public class ArgumentChecks {
    public static final <T> Continuation<T> nullOf(Continuation<? super T> source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return null;
    }

    /**
     * Accepts an index in 0..size-1, so a size of 0 or less rejects every index; each accepted
     * index returns 0.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return 0;
    }

    public static String requireNotEmpty(String str) {
        // TextUtils.isEmpty counts null as empty, so both null and "" throw, and any other string
        // is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        return str;
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * message is cast to String, so a non-String message throws ClassCastException instead.
     */
    public static void requireWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException((String) message);
        }
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkWithMessage(boolean condition, Object message) {
        if (!condition) {
            // The same String cast as in requireWithMessage applies to message here.
            throw new IllegalStateException((String) message);
        }
    }
}
