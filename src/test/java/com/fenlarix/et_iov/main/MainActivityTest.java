/*
 * Checks MainActivity's bottom bar and back handling against the cached "mall" Flutter engine,
 * recording which methods reach that engine on the flutter/navigation channel.
 */
package com.fenlarix.et_iov.main;


import androidx.viewpager2.widget.ViewPager2;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.StandardMethodCodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void bottomBarSwitchesPagesAndBackGoesToTheVisibleFlutterPage() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        List<String> popped = new ArrayList<>();
        // Takes over the engine's flutter/navigation channel so each message is decoded and its
        // method name recorded.
        FlutterEngineCache.getInstance().get("mall").getDartExecutor().setDartMessageHandler("flutter/navigation",
                (m, r) -> popped.add(StandardMethodCodec.INSTANCE.decodeMethodCall(m).method));

        click(a, R.id.fragment_1);
        assertEquals(1, pager.getCurrentItem());
        // On page 1, back is handed to the mall engine as popRoute and the activity stays open.
        a.onBackPressed();
        assertEquals("[popRoute]", popped.toString());
        assertFalse(a.isFinishing());

        click(a, R.id.fragment_2);
        assertEquals(2, pager.getCurrentItem());
        a.onBackPressed();
        // The count staying at 1 shows that back on page 2 sent nothing more to the mall engine.
        assertEquals(1, popped.size());

        a.findViewById(R.id.fragment_0).performClick();
        a.onBackPressed();
        // On the home page, back finishes the activity.
        assertTrue(a.isFinishing());
    }
}
