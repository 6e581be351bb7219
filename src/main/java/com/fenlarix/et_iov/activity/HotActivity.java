/*
 * Shows a paged list of hot activities with pull-to-refresh and load-more, and opens each item
 * either in a web page or in a detail screen. getData asks HotActiveController for the next page.
 * hotActiveUiDisplayer is the one callback for both gestures: it merges the rows into hotData,
 * which the adapter reads directly, and shows the empty view when the first page has nothing.
 * pageNo is the shared state: refresh sets it to 0 before calling getData, while load-more only
 * moves it forward.
 */
package com.fenlarix.et_iov.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.HotItemAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.HotActiveController;
import com.fenlarix.et_iov.entity.HotEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.newBase.util.BurriedPointUtil;
import com.fenlarix.et_iov.util.ToastUtil;
import com.fenlarix.et_iov.webview.MyWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  HotItemAdapter hotItemAdapter;
  /**
   * The adapter holds this same list, so it is changed in place and the adapter is then notified,
   * instead of being given a new list.
   */
  List<HotEntity.RowsDTO> hotData=new ArrayList<>();
  @BindView(R.id.smart) SmartRefreshLayout smartRefreshLayout;
  int pageNo;
  @BindView(R.id.ll_empty) View ll_empty;
  @Override protected void init() {
    hotItemAdapter=new HotItemAdapter(hotData,0);
    recyclerView.setAdapter(hotItemAdapter);
    hotItemAdapter.setOnItemClickListener(new HotItemAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // position indexes hotData directly, so the list and the adapter must agree when this
        // runs.
        BurriedPointUtil.burriedPoint("热门活动",hotData.get(position).getSlideId());
        HashMap<String, String> map=new HashMap<>();
        map.put("slideId",hotData.get(position).getSlideId());
        // The click count has its own callback, so its failure leaves the page counter alone.
        new HotActiveController(new UIDisplayer() {
          @Override public void onSuccess(Object object) {
          }

          @Override public void onFailure(String message) {
            ToastUtil.show(message);
          }
        },map).addHot();
        // An item with no show link opens the detail screen with the whole row. Otherwise the link
        // is loaded in the web view.
        if (TextUtils.isEmpty(hotData.get(position).getShowLink())){
          startActivity(new Intent(HotActivity.this, MsgDetailActivity.class).putExtra("bean",hotData.get(position)));
        }else {
          startActivity(new Intent(HotActivity.this, MyWebActivity.class).putExtra("url",hotData.get(position).getShowLink()));
        }

      }
    });
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Setting it to 0 makes getData's increment ask for page 1 again, and page 1 clears the
        // old rows on success.
        pageNo=0;
        getData();
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
      }
    });
    getData();
  }
  void getData(){
    // Pre-increment: the first call sends pageNum 1 and the next sends 2. A failed request moves
    // the counter back.
    pageNo++;
    HashMap map=new HashMap<>();
    map.put("pageNum",pageNo+"");
    // The end-of-data check below compares against the server's total, not against this page size.
    map.put("pageSize","10");
    new HotActiveController(hotActiveUiDisplayer,map).getHotData();
  }
  UIDisplayer hotActiveUiDisplayer =new UIDisplayer() {
    @Override public void onSuccess(Object object) {
      // Both are finished because one callback serves refresh and load-more alike.
      smartRefreshLayout.finishRefresh();
      smartRefreshLayout.finishLoadMore();
      HotEntity entity=(HotEntity) object;
      // Only an empty first page shows the empty view. An empty later page falls through to the
      // else branch and appends nothing.
      if (pageNo==1&&entity.getRows().size()==0){
        hotData.clear();
        ll_empty.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
      }else {
        ll_empty.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        if (pageNo==1){
          hotData.clear();
        }
        hotData.addAll(entity.getRows());
        hotItemAdapter.notifyDataSetChanged();
        // Example: with a total of 23 and pages of 10, the list holds 10, then 20, then 23 rows
        // after page 3. That matches the total and stops further load-more.
        if (entity.getTotal().intValue()==hotData.size()){
          smartRefreshLayout.setNoMoreData(true);
        }
      }
    }

    @Override public void onFailure(String message) {
      // This guard keeps the counter from going below 0.
      if (pageNo>0){
        pageNo--;
      }
      smartRefreshLayout.finishRefresh();
      smartRefreshLayout.finishLoadMore();
      ToastUtil.show(message);
    }
  };
  @Override protected int getViewId() {
    return R.layout.activity_hot;
  }

  @OnClick(R.id.tv_back) @Override public void onClick(View v) {
     switch (v.getId()){
       case R.id.tv_back:
         finish();
         break;
     }
  }
}
