// Stand-in for the obfuscated Kotlin runtime's null checks; hands on to kotlin.jvm.internal.Intrinsics.
package j.l.b;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static void c(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g() {
        Intrinsics.throwNpe();
    }
}
