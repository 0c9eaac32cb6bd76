// Stand-in for the obfuscated Flutter embedding's method call (MethodCall): method name and arguments.
package i.a.d.a;

public final class i_2 {
    public final String a;
    public final Object b;

    public i_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
