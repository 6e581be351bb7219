/*
 * Searches store goods by the text typed into the search box and shows the results in a two-column
 * grid. Each non-empty edit resets paging and requests page 1 from PointStoreController with the
 * text as "fuzzy". Load-more then fetches further pages until the server's reported total is
 * reached. Rows accumulate in commodityBeans, and an empty-state view replaces the grid when a
 * query finds nothing. searchSeq tags each request, so only replies for the latest query reach
 * getAllCommodityDisplayer. Tapping an item opens its detail page with its id and the gold amount
 * from the starting intent.
 */
package com.fenlarix.et_iov.store.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.adapter.PointStoreCommodityAdapter;
import com.fenlarix.et_iov.store.bean.CommodityBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SerchGoodsActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_go_search)
    RelativeLayout llGoSearch;
    @BindView(R.id.recy_commodity_list)
    RecyclerView recyCommodityList;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    private PointStoreCommodityAdapter adapter;
    /**
     * One-based page sent as pageNum; it advances only after a successful page reply.
     */
    private int pageNo = 1;
    // Bumped by every new search; replies to requests from an older search are ignored.
    private int searchSeq;
    /**
     * Last page reply, whose total decides whether load-more asks for another page.
     */
    private CommodityBean commodityBean;
    /**
     * Rows accumulated across pages for the current query; the adapter is handed this same list.
     */
    private List<CommodityBean.RowsBean> commodityBeans = new ArrayList<>();
    private int mygold;

    @Override
    protected int getViewId() {
        return R.layout.activity_serchgoods;
    }

    @Override
    protected void init() {
        initRecyclerview();
        // Pull-to-refresh is off, so only load-more is used.
        smart.setEnableRefresh(false);
        edtSearch.requestFocus();
        // Defaults to 0 when the caller passes no "mygold".
        mygold = getIntent().getIntExtra("mygold", 0);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with a total of 25 and 20 rows loaded, page 3 is fetched; at 25 rows,
                // load-more is closed and auto load-more turned off. Before the first reply
                // commodityBean is null, so nothing is requested.
                if (commodityBean != null && commodityBean.getTotal() > commodityBeans.size()) {
                    getAllCommodity();
                } else {
                    smart.finishLoadMore();
                    smart.setEnableAutoLoadMore(false);
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Visibility set here and in onTextChanged is provisional; afterTextChanged sets
                // the final state.
                iv_delete.setVisibility(View.INVISIBLE);
                Logger.i("====输入前===" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_delete.setVisibility(View.VISIBLE);
                Logger.i("====输入中===" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.i("====输入后===" + editable.toString());
                // Clearing the text only hides the delete icon, sends no request and leaves the
                // earlier results on screen.
                if (editable.toString().length() == 0) {
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    // A new query restarts at page 1 and bumps searchSeq so in-flight replies for
                    // the old text are dropped. It re-enables auto load-more, which the old query
                    // may have switched off, and empties the grid before requesting.
                    pageNo=1;
                    searchSeq++;
                    smart.setEnableAutoLoadMore(true);
                    loading();
                    commodityBeans.clear();
                    adapter.notifyDataSetChanged();
                    getAllCommodity();
                }
            }
        });
    }

    private void initRecyclerview() {
        adapter = new PointStoreCommodityAdapter(new ArrayList<>());
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyCommodityList.setLayoutManager(layoutManager);
        recyCommodityList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(SerchGoodsActivity.this, CommodityDetailActivity.class);
                // position indexes commodityBeans directly, which holds because the adapter was
                // given that same list.
                intent.putExtra("id", commodityBeans.get(position).getId());
                intent.putExtra("coinNum", mygold);
                startActivity(intent);
            }
        });
    }

    private void getAllCommodity() {
        // The text is read at send time, so load-more uses what is in the box now; any edit since
        // the query began would already have bumped searchSeq.
        String input = edtSearch.getText().toString();
        Logger.i("input=====" + input);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNo + "");
        map.put("pageSize", "10");
        map.put("fuzzy", input);
        // The sequence captured at send time; a reply whose seq no longer equals searchSeq belongs
        // to older text and is discarded, so it neither appends rows nor advances pageNo.
        final int seq = searchSeq;
        new PointStoreController(new UIDisplayer<CommodityBean>() {
            @Override
            public void onSuccess(CommodityBean bean) {
                if (seq == searchSeq) {
                    getAllCommodityDisplayer.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (seq == searchSeq) {
                    getAllCommodityDisplayer.onFailure(msg);
                }
            }
        }, map).getCommodity();
    }

    /**
     * 获得商品列表的回调
     */
    UIDisplayer getAllCommodityDisplayer = new UIDisplayer<CommodityBean>() {
        @Override
        public void onSuccess(CommodityBean commodityBeans) {
            // Both indicators are finished because either may be showing; pageNo advances even
            // when the reply carries no rows.
            smart.finishLoadMore();
            smart.finishRefresh();
            pageNo++;
            exitLoading();
            // A null reply is stored too, which leaves the grid untouched and makes the next
            // load-more stop, since commodityBean is null.
            commodityBean = commodityBeans;
            if (commodityBean != null) {
                if (commodityBeans.getRows() != null) {
                    SerchGoodsActivity.this.commodityBeans.addAll(commodityBeans.getRows());
                }
                // The adapter receives the accumulated list itself, and notifyDataSetChanged
                // redraws it.
                adapter.setNewInstance(SerchGoodsActivity.this.commodityBeans);
                adapter.notifyDataSetChanged();
                // The empty state shows only when no rows at all have accumulated for this query.
                if (SerchGoodsActivity.this.commodityBeans == null || SerchGoodsActivity.this.commodityBeans.size() == 0) {
                    llEntry.setVisibility(View.VISIBLE);
                    recyCommodityList.setVisibility(View.GONE);
                } else {
                    llEntry.setVisibility(View.GONE);
                    recyCommodityList.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onFailure(String msg) {
            // pageNo is not advanced on failure, so the next load-more retries the same page.
            smart.finishLoadMore();
            smart.finishRefresh();
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @OnClick({R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Emptying the text fires afterTextChanged with length 0, which hides this icon.
                edtSearch.setText("");
                break;
        }
    }
}
