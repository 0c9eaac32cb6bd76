// Stand-in for the Flutter engine, which can't be had here: it only holds the messenger that plug-ins reach.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
