// Stand-in for the obfuscated Kotlin runtime's two-argument function type (kotlin.jvm.functions.Function2).
package j.l.a;

public interface a<P1, P2, R> {
    R a(P1 first, P2 second);
}
