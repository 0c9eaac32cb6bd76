package app.log;

import j.h_2;

public final class NullSafeKt {
    public static final <T1, T2> boolean runIfBothNotNull(T1 first, T2 second, j.l.a.a<? super T1, ? super T2, h_2> bothNotNull) {
        j.l.b.d_2.c(bothNotNull, "bothNotNull");
        boolean z;
        if (first == null || second == null) {
            z = false;
        } else {
            bothNotNull.a(first, second);
            z = true;
        }
        return z;
    }
}
