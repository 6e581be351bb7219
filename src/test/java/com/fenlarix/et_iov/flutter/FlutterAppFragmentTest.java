/*
 * Exercises the mall and service tabs' Flutter channels by playing the Dart side. Each test builds
 * MainActivity before using dart(), because the engines are looked up in FlutterEngineCache under
 * the keys "mall" and "service". call() encodes a "wg/native_get" invocation, idles the main
 * looper so the native handler runs, and returns the decoded envelope or the "no reply" sentinel.
 * The tests cover bottom-bar toggling, login routing, car-detail routing by device number, the
 * plain-message "flutter_and_native" channel and the "wg/native_post" listen push.
 */
package com.fenlarix.et_iov.flutter;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.devices.DetailCarActivity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.main.MainActivity;
import com.fenlarix.et_iov.newVehicle.activity.ElectricVehicleDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Plays the absent Dart side of the mall and service tabs against the engines MainActivity cached. */
public class FlutterAppFragmentTest extends AppTestCase {
    private static final StandardMethodCodec METHODS = StandardMethodCodec.INSTANCE;

    private static DartExecutor dart(String tab) {
        // FlutterEngineCache.get returns null for a missing key, so this throws unless
        // MainActivity setup in the same test has cached the tab's engine.
        return FlutterEngineCache.getInstance().get(tab).getDartExecutor();
    }

    /** Invokes a "wg/native_get" method from Dart; returns the result, or "no reply". */
    private static Object call(String tab, String method, Object args) {
        // The sentinel survives when the native side never replies, which is how an unknown method
        // is detected.
        Object[] result = {"no reply"};
        dart(tab).handleMessageFromDart("wg/native_get", METHODS.encodeMethodCall(new MethodCall(method, args)),
                reply -> result[0] = METHODS.decodeEnvelope(reply));
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    /**
     * Only deviceNo varies between calls and decides which detail screen opens. carId "7" and
     * serialNo "SN7" are fixed so the extras can be checked.
     */
    private static Map<String, Object> car(String deviceNo) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceNo", deviceNo);
        args.put("carId", "7");
        args.put("serialNo", "SN7");
        return args;
    }

    @Test
    public void mallTabHidesTheBottomBarAndSendsToLogin() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.fragment_1).performClick();
        assertEquals("success", call("mall", "hideShowBottomBar", true));
        assertEquals(View.GONE, a.findViewById(R.id.llBottom).getVisibility());
        // The false call shows the bar again; its reply is not checked.
        call("mall", "hideShowBottomBar", false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llBottom).getVisibility());

        assertEquals("success", call("mall", "goToLogin", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // An unknown method gets no reply at all, not an error envelope, so call() returns its
        // sentinel.
        assertEquals("no reply", call("mall", "noSuchMethod", null));
    }

    @Test
    public void serviceTabOpensTheCarDetailByDeviceNumber() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ZE0001 leads to ElectricVehicleDetailsActivity carrying carId and serialNo. WG0002 below
        // leads to DetailCarActivity with the device number itself under Constants.USERID.
        call("service", "pushCarDetail", car("ZE0001"));
        Intent electric = shadowOf(a).getNextStartedActivity();
        assertEquals(ElectricVehicleDetailsActivity.class.getName(), electric.getComponent().getClassName());
        assertEquals("7", electric.getStringExtra(Constants.CARID));
        assertEquals("SN7", electric.getStringExtra(Constants.SERIALNO));

        call("service", "pushCarDetail", car("WG0002"));
        Intent diesel = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailCarActivity.class.getName(), diesel.getComponent().getClassName());
        assertEquals("WG0002", diesel.getStringExtra(Constants.USERID));
    }

    @Test
    public void messagesGetTheFixedReplyAndListenersGetTheToken() {
        String token = logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        Map<String, Object> msg = new HashMap<>();
        msg.put("method", "anything");
        Object[] got = new Object[2];
        // This channel uses StandardMessageCodec instead of the method codec. Any method name gets
        // back a map whose code is 200.
        dart("service").handleMessageFromDart("flutter_and_native", StandardMessageCodec.INSTANCE.encodeMessage(msg),
                reply -> got[0] = StandardMessageCodec.INSTANCE.decodeMessage(reply));
        assertEquals(200, ((Map<?, ?>) got[0]).get("code"));

        // This handler takes Dart's place on wg/native_post. The listen call below makes the
        // native side push a map holding the logged-in token.
        dart("mall").setDartMessageHandler("wg/native_post", (ByteBuffer event, io.flutter.plugin.common.BinaryMessenger.BinaryReply r) -> got[1] = METHODS.decodeEnvelope(event));
        dart("mall").handleMessageFromDart("wg/native_post", METHODS.encodeMethodCall(new MethodCall("listen", null)), null);
        assertEquals(token, ((Map<?, ?>) got[1]).get("token"));
    }
}
