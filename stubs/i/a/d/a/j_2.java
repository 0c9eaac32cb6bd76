// Stand-in for the obfuscated Flutter embedding's method channel (MethodChannel), its handler and its reply.
package i.a.d.a;

public final class j_2 {
    private final Messenger messenger;
    private final String name;

    public j_2(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void e(c_2 handler) {
        messenger.register(name, handler);
    }

    public interface c_2 {
        void M(i_2 call, d_2 result);
    }

    public interface d_2 {
        void b(Object result);

        void c();
    }
}
