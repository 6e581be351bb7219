/*
 * Drives FlutterAppActivity on the co-create route by acting as its Dart side. The test injects
 * method calls into the engine's DartExecutor and decodes the replies with the standard method
 * codec. It first registers a Dart-side handler on "wg/native_post" and fires "listen" to check
 * the pushed token and avatar map. Then it opens the mall and only after that closes the page,
 * because closing finishes the activity.
 */
package com.fenlarix.et_iov.flutter;

import android.content.Intent;
import android.os.Looper;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.store.activity.PointStoreHomeActvity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plays the absent Dart side of the co-create page that MyFragment "my_car" opens. */
public class FlutterAppActivityTest extends AppTestCase {
    private static final StandardMethodCodec METHODS = StandardMethodCodec.INSTANCE;

    /**
     * setup() runs the full lifecycle, so the Flutter engine exists before the test calls
     * getFlutterEngine().
     */
    private static FlutterAppActivity coCreate() {
        Intent intent = new Intent(context(), FlutterAppActivity.class).putExtra(FlutterAppActivity.INIT_PARAMS, FlutterUtil.COCREATE);
        return Robolectric.buildActivity(FlutterAppActivity.class, intent).setup().get();
    }

    /** Invokes a "wg/native_get" method from Dart; returns the result, or "no reply". */
    private static Object call(DartExecutor dart, String method) {
        // The one-element array lets the reply lambda store the result. If no reply arrives the
        // sentinel remains, which tells an unhandled method apart from a null success.
        Object[] result = {"no reply"};
        dart.handleMessageFromDart("wg/native_get", METHODS.encodeMethodCall(new MethodCall(method, null)),
                reply -> result[0] = METHODS.decodeEnvelope(reply));
        // Idling the main looper lets the activity's handler run and reply before the value is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void coCreatePageGetsTokenAndAvatarAndCanOpenMallAndClose() {
        String token = logIn();
        Constants.AVATAR = "avatar/1.png";
        FlutterAppActivity a = coCreate();
        assertEquals("co_create", a.getInitialRoute());
        DartExecutor dart = a.getFlutterEngine().getDartExecutor();

        Object[] event = {null};
        dart.setDartMessageHandler("wg/native_post", (message, reply) -> event[0] = METHODS.decodeEnvelope(message));
        dart.handleMessageFromDart("wg/native_post", METHODS.encodeMethodCall(new MethodCall("listen", null)), null);
        Map<String, Object> expected = new HashMap<>();
        expected.put("token", token);
        expected.put("header", "avatar/1.png");
        assertEquals(expected, event[0]);

        // goldCoinMall answers with a null success, not the sentinel, and leaves the activity
        // open.
        assertNull(call(dart, "goldCoinMall"));
        assertEquals(PointStoreHomeActvity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());

        assertEquals("成功", call(dart, "dismissCurrentVc"));
        assertTrue(a.isFinishing());
    }
}
