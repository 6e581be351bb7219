// Stand-in for the Flutter embedding: names the folder of the app's Flutter assets (none ship on this host).
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() { return "flutter_assets"; }
}
