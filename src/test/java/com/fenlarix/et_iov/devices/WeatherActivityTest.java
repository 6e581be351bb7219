/*
 * Follows a machine row's weather block into WeatherActivity. The row's click starts the screen
 * with the machine's adcode, and the screen loads the address, current temperature, date and a
 * five-item forecast. The second test clears the adcode so the row refuses, then starts the screen
 * with only an address to reach its failure toast.
 */
package com.fenlarix.et_iov.devices;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.activity.DevicesActivity;
import com.fenlarix.et_iov.activity.DevicesActivityTest;
import com.fenlarix.et_iov.devices.weather.WeatherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weather at a machine's location, from its row to the weather screen. */
public class WeatherActivityTest extends AppTestCase {

    /**
     * Reads a TextView's text under any view; used here with a row or with the window's decor
     * view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsTheWeatherAndOpensTheForecast() {
        logIn();
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        // The row's weather arrives after the list itself, so the test waits for a temperature
        // sign before clicking.
        await(() -> text(DevicesActivityTest.row(list, 0), R.id.tv1).contains("℃"));
        DevicesActivityTest.row(list, 0).findViewById(R.id.ll_weather).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("320312", intent.getStringExtra("adcode"));

        WeatherActivity a = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        RecyclerView forecast = a.findViewById(R.id.recyclerView);
        await(() -> forecast.getAdapter() != null);
        View screen = a.getWindow().getDecorView();
        assertEquals("江苏省徐州市铜山区工业园路18号", text(screen, R.id.tv3));
        assertTrue(text(screen, R.id.tv2).endsWith("℃"));
        // The date is only checked for its yyyy/MM/dd shape, so the test does not depend on
        // today's date.
        assertTrue(text(screen, R.id.time).matches("\\d{4}/\\d{2}/\\d{2}"));
        assertEquals(5, forecast.getAdapter().getItemCount());
    }

    @Test
    public void withoutADistrictThereIsNoWeather() {
        logIn();
        // Row 0 is machine 11, so emptying its adcode before the list loads leaves that row
        // without weather.
        backend.db.find("machines", "id", 11).addProperty("adcode", "");
        DevicesActivity list = DevicesActivityTest.open(new Intent(), 6);
        DevicesActivityTest.row(list, 0).findViewById(R.id.ll_weather).performClick();
        assertEquals("暂无天气信息", DevicesActivityTest.toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // Without an adcode extra, the screen's request fails and it shows the failure toast.
        Robolectric.buildActivity(WeatherActivity.class, new Intent().putExtra("address", "x")).setup();
        await(() -> "获取天气预报失败".equals(DevicesActivityTest.toast()));
    }
}
