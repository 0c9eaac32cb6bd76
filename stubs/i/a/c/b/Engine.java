// Stand-in for the Flutter engine, which can't be had here: it only holds the messenger that plug-ins reach.
package i.a.c.b;

import i.a.d.a.Messenger;

public final class Engine {
    private final Messenger messenger = new Messenger();

    public Messenger h() {
        return messenger;
    }
}
