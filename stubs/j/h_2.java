// Stand-in for the obfuscated Kotlin runtime's unit value (kotlin.Unit).
package j;

public final class h_2 {
    public static final h_2 a = new h_2();
}
