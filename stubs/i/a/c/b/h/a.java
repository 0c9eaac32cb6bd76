// Stand-in for the obfuscated Flutter embedding's plug-in interface (FlutterPlugin) and its binding.
package i.a.c.b.h;

import i.a.c.b.Engine;

public interface a {
    void e(b binding);

    void k(b binding);

    final class b {
        private final Engine engine;

        public b(Engine engine) {
            this.engine = engine;
        }

        public Engine c() {
            return engine;
        }
    }
}
