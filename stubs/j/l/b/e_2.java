// Stand-in for the obfuscated Kotlin runtime's lambda base; hands on to kotlin.jvm.internal.Lambda.
package j.l.b;

public abstract class e_2 extends kotlin.jvm.internal.Lambda<Object> {
    public e_2(int arity) {
        super(arity);
    }
}
