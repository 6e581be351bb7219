/*
 * Long-pressing a home icon opens HomeMenuOrderActivity with the current icons. The test then
 * drags one icon to the front of the DragGridView and saves. It checks the order stored in the
 * backend's menuOrders table and that the home list shows the new order only after a refresh. A
 * second test opens the screen without logging in, using a hand-built intent, and checks that the
 * save is refused and no row is added.
 */
package com.fenlarix.et_iov.fragment.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.DragGridView;
import com.fenlarix.et_iov.fragment.HomeFragmentTest;
import com.fenlarix.et_iov.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HomeMenuOrderActivityTest extends AppTestCase {

    private static String label(RecyclerView grid, int position) {
        // This works only for positions whose view holder is laid out, since
        // findViewHolderForAdapterPosition returns null for the others.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_icon)).getText().toString();
    }

    /** Long-presses the icon at from and drags it onto the cell at to, as a finger would. */
    private static void drag(DragGridView grid, int from, int to) {
        // Calling the long-click listener directly starts the drag from the cell at from, and from
        // is passed as both the position and the id.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(from), from, from);
        View target = grid.getChildAt(to);
        long t = SystemClock.uptimeMillis();
        // The MOVE event puts the dragged icon over the target and the UP event drops it there;
        // both use a point 2 px inside the target's top-left corner so the point lies within that
        // cell.
        grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, target.getLeft() + 2, target.getTop() + 2, 0));
        grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, target.getLeft() + 2, target.getTop() + 2, 0));
    }

    @Test
    public void draggedOrderIsSavedAndShownAtTheNextRefresh() {
        logIn();
        MainActivity home = HomeFragmentTest.home();
        RecyclerView icons = home.findViewById(R.id.recyclerView);
        // Position 3 is the icon the drag later moves to the front.
        icons.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        Intent open = shadowOf(home).getNextStartedActivity();

        Activity menu = Robolectric.buildActivity(HomeMenuOrderActivity.class, open).setup().get();
        DragGridView grid = menu.findViewById(R.id.mGridView);
        drag(grid, 3, 0); // 二手出售 to the front
        menu.findViewById(R.id.tv_more).performClick();
        await(menu::isFinishing);
        // RESULT_OK is what the menu screen returns after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        // Moving index 3 to index 0 shifts the first three icons one place to the right, and the
        // last four stay where they were; this is the row for user id 1.
        assertEquals("二手出售,热卖机型,故障查询,配件商城,金币商城,论坛天地,租赁平台,寻找机手",
                backend.db.find("menuOrders", "userId", 1).get("iconOrder").getAsString());

        // Right after the save the home list still shows the old first icon, and it changes only
        // after the refresh below.
        assertEquals("热卖机型", label(icons, 0));
        ((SmartRefreshLayout) home.findViewById(R.id.smart)).autoRefresh();
        await(() -> label(icons, 0).equals("二手出售"));
        assertEquals("热卖机型", label(icons, 1));
    }

    @Test
    public void withoutLoginTheOrderIsRefusedAndTheScreenStays() {
        // There is no logIn here; icon names and image ids are passed as parallel lists under
        // "iconNames" and "iconImgs".
        Intent open = new Intent(context(), HomeMenuOrderActivity.class)
                .putStringArrayListExtra("iconNames", new ArrayList<>(Arrays.asList("热卖机型", "故障查询")))
                .putIntegerArrayListExtra("iconImgs", new ArrayList<>(Arrays.asList(R.mipmap.hot_models, R.mipmap.fault_code_query)));
        Activity menu = Robolectric.buildActivity(HomeMenuOrderActivity.class, open).setup().get();
        menu.findViewById(R.id.tv_more).performClick();
        await(() -> "未登录或登录已过期".equals(toast()));
        assertFalse(menu.isFinishing());
        // The table still holds a single row, so the refused save added none.
        assertEquals(1, backend.db.table("menuOrders").size());
    }
}
