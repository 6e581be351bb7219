package com.fenlarix.et_iov.devices.transfer;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.fragment.MyFragment;
import com.fenlarix.et_iov.main.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** AppTestCase plus the few screen helpers the machine-tool tests share. */
public abstract class ScreenTestCase extends AppTestCase {

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for every row and returns row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** MainActivity switched to the "my" page (MyFragment), as the bottom bar does. */
    protected static MainActivity myPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.fragment_3)).setChecked(true);
        await(() -> my(main) != null);
        return main;
    }

    /** Taps an entry of the "my" page. */
    protected static void tapMy(MainActivity main, int entry) {
        click(my(main).getView().findViewById(entry));
    }

    protected static MyFragment my(MainActivity main) {
        return fragment(main, MyFragment.class);
    }

    /** The activity's fragment of that class once its view exists, or null. */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** A work record of the machine, "day" days from today (the backend's workRecords row). */
    protected static JsonObject work(int carId, int day, double hours, double fuel, double charge, double consume) {
        JsonObject w = new JsonObject();
        w.addProperty("carId", carId);
        w.addProperty("day", day);
        w.addProperty("hours", hours);
        w.addProperty("fuel", fuel);
        w.addProperty("charge", charge);
        w.addProperty("consume", consume);
        w.addProperty("start", 8);
        return w;
    }
}
