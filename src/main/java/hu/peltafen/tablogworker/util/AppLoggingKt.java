/*
 * Two logging overloads, one taking a message and one a throwable, each checking that both
 * arguments are non-null and doing nothing further with them.
 */
package hu.peltafen.tablogworker.util;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

public final class AppLoggingKt {

    @Keep
    public static final void log(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Keep
    public static final void log(String tag, Throwable e) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
