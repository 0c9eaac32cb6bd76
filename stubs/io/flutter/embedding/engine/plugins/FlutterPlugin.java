// Stand-in for the Flutter embedding's plug-in interface and its binding.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Flutter's binding also carries the application context and a binary messenger; this one
     * holds only the engine.
     */
    final class FlutterPluginBinding {
        private final FlutterEngine engine;

        public FlutterPluginBinding(FlutterEngine engine) {
            this.engine = engine;
        }

        public FlutterEngine getFlutterEngine() {
            return engine;
        }
    }
}
