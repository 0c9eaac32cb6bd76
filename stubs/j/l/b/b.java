// Stand-in for the obfuscated Kotlin runtime's default-constructor marker (kotlin.jvm.internal.DefaultConstructorMarker).
package j.l.b;

public final class b {
}
