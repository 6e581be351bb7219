/*
 * Lets the user reorder home menu icons by dragging them in a grid, then submits the new order.
 * Parallel lists of icon images and names come from the launching intent and are shown by the
 * adapter. The lists stay paired by index as the grid reports moves. The title bar action sends
 * the names as one comma-separated string through IconOrderController, and okDisplayer closes the
 * screen with RESULT_OK on a 200 reply.
 */
package com.fenlarix.et_iov.fragment.menu;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.HomeMenuOrderAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.IconOrderController;
import com.fenlarix.et_iov.customvView.DragGridView;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 主页菜单排序activity
 */
public class HomeMenuOrderActivity extends BaseActivity{
    @BindView(R.id.mGridView)
    DragGridView mGridView;
    @BindView(R.id.view_title)
    TemplateTitleBar view_title;

    HomeMenuOrderAdapter adapter;
    /**
     * An image id and a name at the same index describe one icon, and every move applies the same
     * swaps to both lists so they stay paired.
     */
    List<Integer> iconImgs;
    List<String> iconNames;

    @Override
    protected int getViewId() {
        return R.layout.activity_menu_home;
    }

    @Override
    protected void init() {
        // Both lists must be present in the intent and of equal length before setAdpter hands them
        // to the adapter.
        iconImgs = getIntent().getIntegerArrayListExtra("iconImgs");
        iconNames = getIntent().getStringArrayListExtra("iconNames");
        setAdpter();
        view_title.setMoreTextContextAction("确定",new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Names are joined in their current order with commas and no trailing separator,
                // so ["a","b","c"] becomes "a,b,c" and an empty list gives an empty string. Image
                // ids are not sent.
                StringBuilder sb = new StringBuilder();
                for (int i=0;i<iconNames.size();i++){
                    sb.append(iconNames.get(i));
                    if (i!=iconNames.size()-1){
                        sb.append(",");
                    }
                }
                HashMap<String, String> param = new HashMap<>();
                param.put("iconOrder",sb.toString());
                new IconOrderController(okDisplayer,param).getInfo();
            }
        });
    }

    private void setAdpter() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        //设置适配器
        adapter = new HomeMenuOrderAdapter(this,iconNames,iconImgs);
        mGridView.setAdapter(adapter);
        //设置监听
        mGridView.setOnItemChangeListener(new DragGridView.OnItemChangeListener() {
            //当Item交换位置的时候回调的方法，我们只需要在该方法中实现数据的交换即可
            @Override
            public void onChange(int from, int to) {
                Toast.makeText(HomeMenuOrderActivity.this, "From:" + from + "  To:" + to, Toast.LENGTH_LONG);
                // The moved entry is saved first. Adjacent swaps then carry it to index to while
                // the items in between shift by one: from=1, to=3 on [A,B,C,D] gives [A,C,B,D] and
                // then [A,C,D,B].
                String name=iconNames.get(from);
                Integer img=iconImgs.get(from);
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(iconImgs, i, i + 1);
                        Collections.swap(iconNames, i, i + 1);
                    }
                } else if (from > to) {
                    for (int i = from; i > to; i--) {
                        Collections.swap(iconImgs, i, i - 1);
                        Collections.swap(iconNames, i, i - 1);
                    }
                }
                // The swaps have already placed the saved entry at to, so these writes keep that
                // layout before the adapter redraws.
                iconNames.set(to,name);
                iconImgs.set(to,img);
                adapter.notifyDataSetChanged();
            }
        });
    }

    UIDisplayer okDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            SimpleEntity entity = (SimpleEntity) data;
            // Only code 200 sets the result and closes the screen. Any other code just dismisses
            // loading and leaves the user here.
            if (entity.getCode()==200){
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailure(String message) {
            exitLoading();
            ToastUtil.show(message);
        }
    };
}
