/*
 * Walks the point store home screen through both its tabs, opening an item and searching. It
 * checks the number of goods listed and the extras handed to the detail screen.
 */
package com.fenlarix.et_iov.store;

import android.content.Intent;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.activity.CommodityDetailActivity;
import com.fenlarix.et_iov.store.activity.PointStoreHomeActvity;
import com.fenlarix.et_iov.store.activity.SerchGoodsActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class PointStoreTest extends ScreenCase {

    @Test
    public void browseBothTabsSearchAndOpenAnItem() {
        logIn();
        PointStoreHomeActvity home = open(PointStoreHomeActvity.class, null);
        await(() -> count(home, R.id.recy_commodity_list) == 5 && "125".equals(text(home, R.id.tv_piont_num)));
        click(home, R.id.tab_my);
        // tab_my narrows the list from 5 goods to 3, and row 1 on that tab is good 702.
        await(() -> count(home, R.id.recy_commodity_list) == 3);
        row(home.findViewById(R.id.recy_commodity_list), 1).performClick();
        Intent detail = next(home);
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("702", detail.getStringExtra("id"));
        // The detail Intent carries the good's id as a string and the home screen's shown balance,
        // 125, as coinNum.
        assertEquals(125, detail.getIntExtra("coinNum", 0));

        click(home, R.id.ll_go_search);
        SerchGoodsActivity search = open(SerchGoodsActivity.class, next(home));
        type(search, R.id.edt_search, "模型");
        // Searching for this word leaves one match, good 705, and its Intent carries the same
        // coinNum.
        await(() -> count(search, R.id.recy_commodity_list) == 1);
        row(search.findViewById(R.id.recy_commodity_list), 0).performClick();
        Intent found = next(search);
        assertEquals("705", found.getStringExtra("id"));
        assertEquals(125, found.getIntExtra("coinNum", 0));
    }
}
