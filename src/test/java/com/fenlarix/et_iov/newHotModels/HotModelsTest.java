/*
 * Robolectric tests for the hot-model catalogue, its detail screen and the VR web view. A bare
 * FragmentActivity hosts NewHotModelsFragment, and the list of the visible tab is found among the
 * resumed HotModelsDataFragment pages. Tapping a row records an Intent with the model id. Each
 * test builds the next activity by hand from that captured Intent, because started activities are
 * only recorded, not launched. The tests rely on the seeded backend: three models on the first
 * tab, two loaders on the second, model 1 with a VR link and model 2 without a manual or a VR
 * link.
 */
package com.fenlarix.et_iov.newHotModels;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.newHotModels.activity.HotModelsDetailActivity;
import com.fenlarix.et_iov.newHotModels.activity.VrWebViewActivity;
import com.fenlarix.et_iov.newHotModels.fragment.HotModelsDataFragment;
import com.fenlarix.et_iov.newHotModels.fragment.NewHotModelsFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The catalogue fragment is created by nothing in the app; it is hosted here as a ViewPager page would host it. */
public class HotModelsTest extends AppTestCase {

    /** What utilcode's manifest provider does in a merged build; else LogUtils, first touched on a Glide thread here, fails for good. */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * commitNow attaches the fragment and creates its view before returning, so visibleList can
     * search the fragment manager at once; a plain commit would wait for the main looper to be
     * idled.
     */
    private static FragmentActivity catalogue() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHotModelsFragment()).commitNow();
        return host;
    }

    /** The model list of the visible tab (the pager keeps its pages in the activity's fragment manager). */
    private static RecyclerView visibleList(FragmentActivity host) {
        // The pager keeps neighbouring pages created as well, so only isResumed tells the current
        // one apart; get() throws NoSuchElementException while no page is resumed.
        return host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HotModelsDataFragment && f.isResumed()).findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null, in which case the caller's performClick throws; it finds the tab by its label.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void catalogueRowOpensDetailWhichShowsVrAndRecordsTheStay() {
        FragmentActivity host = catalogue();
        // The list fills from an asynchronous load, and findViewHolderForAdapterPosition returns
        // null until the rows exist.
        await(() -> visibleList(host).getAdapter().getItemCount() == 3);
        visibleList(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the recorded Intent from the queue, so it can be read
        // only once.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("id"));

        ActivityController<HotModelsDetailActivity> c = Robolectric.buildActivity(HotModelsDetailActivity.class, open).setup();
        HotModelsDetailActivity d = c.get();
        // The name is filled by an asynchronous load; its two tags come from model 1's seeded
        // keyword, which splits into two.
        await(() -> ((TextView) d.findViewById(R.id.tvName)).getText().toString().equals("挖掘机 E60"));
        assertEquals(2, ((TagFlowLayout) d.findViewById(R.id.tFL)).getChildCount());
        d.findViewById(R.id.tvVR).performClick();
        // The VR start happens after the click returns, so the test waits with peek, which leaves
        // the Intent queued for the get on the next line.
        await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent vr = shadowOf(d).getNextStartedActivity();
        assertEquals("https://www.example.com/vr/e60", vr.getStringExtra("url"));
        assertEquals("挖掘机 E60", vr.getStringExtra("header"));
        VrWebViewActivity v = Robolectric.buildActivity(VrWebViewActivity.class, vr).setup().get();
        // The WebView is the first child that the activity puts into the llWeb container; the view
        // has no id of its own.
        WebView web = (WebView) ((ViewGroup) v.findViewById(R.id.llWeb)).getChildAt(0);
        assertEquals("https://www.example.com/vr/e60", shadowOf(web).getLastLoadedUrl());

        // SHARE_TYPE is a static shared by every test, so it is reset first; the 3 checked after
        // the click can then only come from this click.
        Constants.SHARE_TYPE = 0;
        d.findViewById(R.id.lLRight).performClick();
        assertEquals(3, Constants.SHARE_TYPE);
        // The stay is stored when the detail screen is left, so the full lifecycle is driven; the
        // stayMs field appears on row 1 afterwards, asynchronously.
        c.pause().stop().destroy();
        await(() -> backend.db.find("hotModels", "id", "1").has("stayMs"));
    }

    @Test
    public void secondTabListsTheLoaders() {
        FragmentActivity host = catalogue();
        await(() -> visibleList(host).getAdapter().getItemCount() == 3);
        // Selecting the second tab resumes another page, so visibleList now returns its list, and
        // the check waits for its two rows; its first row carries id 4.
        withText(host.getWindow().getDecorView(), "装载机").performClick();
        await(() -> visibleList(host).getAdapter().getItemCount() == 2);
        visibleList(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("4", shadowOf(host).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aKeywordWithoutSeparatorShowsAsOneTag() {
        // The seeded row is edited before the activity loads it; a keyword with no separator must
        // give a single tag holding the whole string.
        backend.db.find("hotModels", "id", "1").addProperty("keyWord", "小巧灵活");
        HotModelsDetailActivity d = Robolectric.buildActivity(HotModelsDetailActivity.class,
                new Intent(context(), HotModelsDetailActivity.class).putExtra("id", "1")).setup().get();
        await(() -> ((TagFlowLayout) d.findViewById(R.id.tFL)).getChildCount() == 1);
        assertEquals("小巧灵活", ((TextView) ((TagFlowLayout) d.findViewById(R.id.tFL)).getChildAt(0)).getText().toString());
    }

    @Test
    public void modelWithoutManualOrVrSaysSoAndOpensAnEmptyVr() {
        HotModelsDetailActivity d = Robolectric.buildActivity(HotModelsDetailActivity.class,
                new Intent(context(), HotModelsDetailActivity.class).putExtra("id", "2")).setup().get();
        // Any non-empty name shows that model 2 has loaded before the buttons are tried.
        await(() -> ((TextView) d.findViewById(R.id.tvName)).getText().length() > 0);
        d.findViewById(R.id.tvDload).performClick();
        assertEquals("暂无下载链接", toast());
        // Runs the work queued on the main looper before the next click, so the toast does not get
        // in the way of the VR start.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.tvVR).performClick();
        await(() -> shadowOf(d).peekNextStartedActivity() != null);
        // With no VR link the screen still opens, and the url extra is the empty string rather
        // than missing.
        assertEquals("", shadowOf(d).getNextStartedActivity().getStringExtra("url"));
    }
}
