/*
 * Lists the user's feedback entries in pages of 10, with pull-to-refresh, load-more, keyword
 * search, adding and deleting. Every list request goes through AdviceController.addAdviceUrl3 with
 * the shared map. The field pageNum is changed by the listeners before each request and read by
 * uiDisplayer to decide between replacing and appending; uiDisplayer also rolls it back when a
 * later page is empty or fails. Search uses its own map and displayer, which replace the rows
 * without touching pageNum. Adding via AdviceSubmitActity and deleting via addAdviceUrl1 both end
 * with a reload of page 1.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.AdviceAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.AdviceController;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.entity.AdviceEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdviceActivity extends BaseActivity {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.bar)
    TemplateTitleBar bar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AdviceAdapter adviceAdapter;
    /**
     * These are the shared paging parameters. The pageNum key is rewritten before every list
     * request, while pageSize and order are set once in init and reused.
     */
    HashMap<String, String> map = new HashMap<>();


    @Override
    protected void init() {
        // pageNum already holds 1 from its field initializer, so the first request fetches page 1
        // and uiDisplayer replaces the empty list.
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        map.put("order", "desc");
        AdviceController adviceController = new AdviceController(AdviceActivity.this,
                uiDisplayer, map);
        adviceController.addAdviceUrl3();

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes onSuccess clear the rows and replace
                // them, instead of appending.
                pageNum = 1;
                map.put("pageNum", "" + pageNum);
                AdviceController adviceController = new AdviceController(AdviceActivity.this,
                        uiDisplayer, map);
                adviceController.addAdviceUrl3();
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is incremented before the request. For example, from page 2 a
                // load-more sends "3", and if page 3 comes back empty or fails the callback steps
                // pageNum back to 2.
                pageNum = pageNum + 1;
                map.put("pageNum", "" + pageNum);
                AdviceController adviceController = new AdviceController(AdviceActivity.this,
                        uiDisplayer, map);
                adviceController.addAdviceUrl3();
            }
        });

        bar.setRightImage( R.mipmap.icon_add);
        bar.setMoreImgAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdviceActivity.this, AdviceSubmitActity.class);
                startActivityForResult(intent, ConsultRequestCode);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds this same rows list, and the callbacks change it in place and then
        // notify. Assigning a new list to rows would disconnect it from the adapter.
        adviceAdapter = new AdviceAdapter(this, rows);
        adviceAdapter.setDeleteInterface(new AdviceAdapter.DeleteInterface() {
            @Override
            public void delete(String id) {
                showDelteDialog(id);

            }
        });
        recyclerView.setAdapter(adviceAdapter);
    }

    private int pageNum = 1;

    UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            // Both indicators are finished whichever gesture started the request, so the running
            // one always stops.
            smart.finishLoadMore();
            smart.finishRefresh();
            AdviceEntity adviceEntity = (AdviceEntity) obj;
            // Page 1 replaces the whole list, and any later page appends to it.
            if (pageNum == 1) {
                rows.clear();
                rows.addAll(adviceEntity.getRows());
                adviceAdapter.notifyDataSetChanged();
            } else {
                // An empty later page shows a toast and steps pageNum back, so the next load-more
                // asks for the same page again.
                if (adviceEntity.getRows().size() == 0) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.no_data));
                    pageNum = pageNum - 1;
                } else {
                    rows.addAll(adviceEntity.getRows());
                    adviceAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            smart.finishLoadMore();
            smart.finishRefresh();
            // Only pages above 1 are rolled back, which keeps pageNum at 1 or more.
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
            ToastUtil.show(msg);
        }
    };

    @OnClick({R.id.img_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
            case R.id.tv_search:
                // When the search box is empty, only a toast is shown and no request is made.
                if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                    // Search builds its own parameters (page 1, size 20, content filter). The
                    // shared map and pageNum stay unchanged, so a later refresh or load-more sends
                    // the unfiltered query.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("pageNum", "1");
                    hashMap.put("pageSize", "20");
                    hashMap.put("order", "desc");
                    hashMap.put("protocolContent", edtSearch.getText().toString());
                    AdviceController adviceController = new AdviceController(AdviceActivity.this,
                            searchuiDisplayer, hashMap);
                    adviceController.addAdviceUrl3();
                } else {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_the_search_content));
                }

                break;

        }
    }

    /**
     * The search results replace the rows outright. Unlike uiDisplayer, this does not finish the
     * refresh indicators and does not change pageNum.
     */
    private UIDisplayer searchuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            AdviceEntity adviceEntity = (AdviceEntity) obj;
            List<AdviceEntity.RowsBean> respDate = adviceEntity.getRows();
            rows.clear();
            rows.addAll(respDate);
            if (adviceAdapter != null) {
                adviceAdapter.notifyDataSetChanged();
            }
            if (rows.size() == 0) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.no_relevant_content_found));
            }
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    };

    private List<AdviceEntity.RowsBean> rows = new ArrayList<>();
    /**
     * This is the request code for the submit screen started from the title bar's add button, and
     * onActivityResult matches it.
     */
    private int ConsultRequestCode = 432;
    /**
     * This public static request code is matched in onActivityResult for a result from the detail
     * screen; being static, it can be read without an instance.
     */
    public static int ConsultDetailCode = 431;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful submit or detail result, the list reloads from page 1, so the list is
        // replaced.
        if (requestCode == ConsultRequestCode && resultCode == RESULT_OK) {
            pageNum = 1;
            map.put("pageNum", "" + pageNum);
            AdviceController adviceController = new AdviceController(AdviceActivity.this,
                    uiDisplayer, map);
            adviceController.addAdviceUrl3();
        }
        if (requestCode == ConsultDetailCode && resultCode == RESULT_OK) {
            pageNum = 1;
            map.put("pageNum", "" + pageNum);
            AdviceController adviceController = new AdviceController(AdviceActivity.this,
                    uiDisplayer, map);
            adviceController.addAdviceUrl3();
        }

        // super runs after the reload requests have been started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A successful delete shows a toast and reloads from page 1, so the deleted entry drops out of
     * the replaced list.
     */
    private UIDisplayer deleteuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.deletion_succeeded));
            pageNum = 1;
            map.put("pageNum", "" + pageNum);
            AdviceController adviceController = new AdviceController(AdviceActivity.this,
                    uiDisplayer, map);
            adviceController.addAdviceUrl3();
        }

        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    };

    void showDelteDialog(String id) {
        // The id is captured in a final map so that the confirm button's listener can send it
        // later.
        final HashMap<String, String> deleteMap = new HashMap<>();
        deleteMap.put("id", id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(LWZG.getInstance().getStr(R.string.tips_new));
        builder.setMessage(LWZG.getInstance().getStr(R.string.feedback_delete_tips));
        builder.setCancelable(true);
        builder.setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AdviceController deleteAdvice = new AdviceController(AdviceActivity.this,
                        deleteuiDisplayer, deleteMap);
                // Deletion uses addAdviceUrl1 with only the id, and its result goes to
                // deleteuiDisplayer.
                deleteAdvice.addAdviceUrl1();
            }
        });
        builder.setNegativeButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_advice;
    }
}
