/*
 * Runs a two-argument callback only when both values are non-null, and reports whether it ran.
 */
package app.log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NullSafeKt {
    public static final <T1, T2> boolean runIfBothNotNull(T1 first, T2 second, Function2<? super T1, ? super T2, Unit> bothNotNull) {
        Intrinsics.checkNotNullParameter(bothNotNull, "bothNotNull");
        boolean invoked;
        // For example, ("Net", null) returns false without calling bothNotNull, while ("Net",
        // "slow") calls it and returns true.
        if (first == null || second == null) {
            invoked = false;
        } else {
            bothNotNull.invoke(first, second);
            invoked = true;
        }
        return invoked;
    }
}
