package com.fenlarix.et_iov;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlarix.et_iov.net.NetManager;
import com.fenlarix.et_iov.net.NetManager2;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.AppData;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

import butterknife.internal.DebouncingOnClickListener;

import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, reset to its seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(Integer.getInteger("backend.port", BackendServer.DEFAULT_PORT));
        backend.reset();
        // Robolectric gives each test a new Application; the app's singletons would keep the last one's state.
        SharedPreferencesTool.instance = null;
        for (Class<?> single : new Class<?>[]{AppData.class, LoadingDialogUtil.class}) {
            Field f = single.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // ButterKnife ignores clicks until a task it posts runs; a test that ended before it ran drops it.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        PictureSelectionConfig.listener = null; // the photo picker's result callback of an earlier screen
    }

    /** Lets the requests that a test leaves running answer within it, not in the next test. */
    @After
    public void finishRequests() throws Exception {
        for (Class<?> net : new Class<?>[]{NetManager.class, NetManager2.class}) {
            Field instance = net.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) == null) continue;
            InvocationHandler api = Proxy.getInvocationHandler(net.getMethod("createApi").invoke(instance.get(null)));
            for (Field f : api.getClass().getDeclaredFields()) {
                if (f.getType() != Retrofit.class) continue;
                f.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) ((Retrofit) f.get(api)).callFactory()).dispatcher();
                await(() -> calls.runningCallsCount() == 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (where the app's network callbacks land) until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for the app");
    }

    /** Clicks and lets the main looper run (ButterKnife lets the next click through only after this). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Text of the latest toast (ToastUtil and MToast show it in R.id.tv of their own view), or null. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView tv = t.getView() == null ? null : t.getView().findViewById(R.id.tv);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seeded user in the way the app stores a login (the "token" preference). */
    protected String logIn() {
        String token = backend.db.issueToken(backend.db.find("users", "id", 1));
        context().getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        return token;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Records what a controller reports to its UIDisplayer. */
    public static class Result<T> implements UIDisplayer<T> {
        public T success;
        public String failure;
        public boolean done;

        @Override
        public void onSuccess(T t) {
            success = t;
            done = true;
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
            done = true;
        }

        public Result<T> await() {
            AppTestCase.await(() -> done);
            return this;
        }
    }
}
