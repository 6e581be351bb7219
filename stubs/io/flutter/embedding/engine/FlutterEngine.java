// Stand-in for the Flutter engine: no Dart VM runs on this host; the engine only carries its DartExecutor, which routes channel messages.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    String initialRoute = "/";

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() { return dartExecutor; }

    /** Stops routing: the channel handlers of both sides are dropped. */
    public void destroy() { dartExecutor.clearHandlers(); }
}
