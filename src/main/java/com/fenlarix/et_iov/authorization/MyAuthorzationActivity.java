/*
 * Shows the user's authorizations as a paged, searchable list with pull-to-refresh and load-more,
 * and opens OperatorActivity to add one. Every request goes through AuthortionController with the
 * shared map and pageNo. Full loads, refreshes and load-more each report to their own UIDisplayer.
 * A full load builds a new adapter around the returned list, while refresh and load-more change
 * data in place and keep MyAuthorzationAdapter.datas at one zero per entry. onResume reloads page
 * one each time the screen resumes.
 */
package com.fenlarix.et_iov.authorization;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.MyAuthorzationAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.AuthortionController;
import com.fenlarix.et_iov.entity.AuthortionEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAuthorzationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    /**
     * Null until the first successful response; the refresh and load-more handlers create it if
     * needed.
     */
    private List<AuthortionEntity.DataBean> data;
    private MyAuthorzationAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    int pageNo = 1;
    /**
     * Full-load handler used by init, search and refresh(); it swaps in a new adapter each time
     * instead of notifying the old one.
     */
    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
         exitLoading();
         AuthortionEntity authortionEntity= (AuthortionEntity) o;
            // data now refers to the list returned by getData, so later in-place edits act on that
            // list.
            data = authortionEntity.getData();
         adapter=new MyAuthorzationAdapter(MyAuthorzationActivity.this,data);
         recyclerView.setAdapter(adapter);
        }

        @Override
        public void onFailure(String s) {
            exitLoading();
            ToastUtil.show(s);
        }

    };
    private UIDisplayer refreshuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            refresh.finishRefresh();
            AuthortionEntity authortionEntity= (AuthortionEntity) o;
            if (data == null) {
                data = new ArrayList<>();
            } else {
                data.clear();
            }
            data.addAll(authortionEntity.getData());
            // Rebuilds datas with one zero per entry so it stays the same length as data. For
            // example, 5 entries give [0,0,0,0,0].
            MyAuthorzationAdapter.datas.clear();
            for (int i = 0; i < data.size(); i++) {
                MyAuthorzationAdapter.datas.add(0);
            }
            // adapter is still null if a refresh finishes before any full load has succeeded.
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }else{
                adapter=new MyAuthorzationAdapter(MyAuthorzationActivity.this,data);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(String s) {
            refresh.finishRefresh(false);
            ToastUtil.show(s);
        }

    };
    /**
     * Load-more handler: appends the new page to data.
     */
    private UIDisplayer moreuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            refresh.finishLoadMore();
            AuthortionEntity authortionEntity = (AuthortionEntity) o;
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(authortionEntity.getData());

            // Adds zeros only for the new rows so datas stays aligned with data. For example, 8
            // existing rows plus 3 new ones leave 11 zeros.
            for (int i = 0; i < authortionEntity.getData().size(); i++) {
                MyAuthorzationAdapter.datas.add(0);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MyAuthorzationAdapter(MyAuthorzationActivity.this, data);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(String s) {
            refresh.finishLoadMore(false);
            // Rolls back the increment from load-more so the next attempt asks for the same page.
            pageNo--;
            ToastUtil.show(s);
        }

    };
    /**
     * Shared request parameters; once a search puts "fuzzy" here, it stays for every later
     * request.
     */
    HashMap<String,String> map=new HashMap<>();
    @Override
    protected void init() {
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "8");
        // The loading overlay is shown only for the first load and for searches; uiDisplayer
        // dismisses it on success or failure.
        loading();
        new AuthortionController(MyAuthorzationActivity.this, uiDisplayer,map).addAuthortionUrl();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                map.put("pageNo", "" + pageNo);
                new AuthortionController(MyAuthorzationActivity.this, moreuiDisplayer,map).addAuthortionUrl();

            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                map.put("pageNo", "" + pageNo);
                new AuthortionController(MyAuthorzationActivity.this, refreshuiDisplayer,map).addAuthortionUrl();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId== EditorInfo.IME_ACTION_DONE){
                    String s = etInput.getText().toString().trim();
                    pageNo = 1;
                    map.put("pageNo", "" + pageNo);
                    map.put("fuzzy",s);
                    // Search goes through the full-load handler, so it shows the overlay and
                    // rebuilds the adapter.
                    loading();
                    new AuthortionController(MyAuthorzationActivity.this, uiDisplayer,map).addAuthortionUrl();
                }
                return false;
            }
        });
    }
    /**
     * Reloads page one through the full-load handler without showing the overlay; any search term
     * already in map still applies.
     */
    public void refresh(){
        pageNo = 1;
        map.put("pageNo", "" + pageNo);
        new AuthortionController(MyAuthorzationActivity.this, uiDisplayer,map).addAuthortionUrl();
    }
    /**
     * Needs a completed load first, since data and adapter are null before then, and position must
     * be a valid index into data.
     */
    public void removeItem(int position){
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_myauthorzation;
    }

    @OnClick({R.id.back, R.id.icon_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.icon_add:
                //***授权
                startActivity(new Intent(MyAuthorzationActivity.this,OperatorActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on screens started from here appear when
        // the user returns.
        refresh();
    }
}
