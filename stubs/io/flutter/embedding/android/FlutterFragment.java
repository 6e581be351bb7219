// Stand-in for the Flutter embedding: a Fragment bound to a cached engine; it shows an empty view and passes back presses to the engine as "popRoute".
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

public class FlutterFragment extends Fragment {
    private static final String ARG_ENGINE_ID = "cached_engine_id";
    private static final String ARG_TRANSPARENCY = "transparency_mode";
    private FlutterEngine engine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        CachedEngineFragmentBuilder(String engineId) { this.engineId = engineId; }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        public FlutterFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_ENGINE_ID, engineId);
            args.putString(ARG_TRANSPARENCY, transparencyMode.name());
            FlutterFragment fragment = new FlutterFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String id = requireArguments().getString(ARG_ENGINE_ID);
        engine = FlutterEngineCache.getInstance().get(id);
        if (engine == null) throw new IllegalStateException("No cached FlutterEngine with id '" + id + "'");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (TransparencyMode.opaque.name().equals(requireArguments().getString(ARG_TRANSPARENCY))) view.setBackgroundColor(Color.WHITE);
        return view;
    }

    public void onBackPressed() {
        if (engine != null) {
            // The call is encoded with StandardMethodCodec, whereas the library's navigation
            // channel uses JSONMethodCodec. A Dart-side handler set on this executor must
            // therefore decode the standard codec.
            engine.getDartExecutor().send("flutter/navigation", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("popRoute", null)), null);
        }
    }

    /**
     * This hook and the two below do nothing. The library's fragment forwards them to the engine,
     * its plugins and its system channel.
     */
    public void onNewIntent(Intent intent) {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
