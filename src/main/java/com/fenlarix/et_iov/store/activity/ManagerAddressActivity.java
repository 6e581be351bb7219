/*
 * Lists the user's shipping addresses and lets each row be made default, deleted or edited, or,
 * when opened for selection, returned to the caller. Every onResume, and every successful default
 * toggle or delete, fetches the list again through PointStoreController. The result lands in
 * getLoctionDisplayer, which replaces infoList and the adapter's rows. A row click stores the
 * tapped row in bean, and the delete confirmation later reads that field, so the dialog always
 * acts on the row tapped last. The "FROM" extra, read once in init, decides whether tapping the
 * address area selects it or opens it for editing.
 */
package com.fenlarix.et_iov.store.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.adapter.ManagerAddressAdapter;
import com.fenlarix.et_iov.store.bean.DefaultAddressBean;
import com.fenlarix.et_iov.store.bean.LoctionInfoBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.util.DialogUtils;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagerAddressActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Local copy of the fetched rows; click positions and the nine-address cap are checked against
     * it.
     */
    private List<LoctionInfoBean> infoList = new ArrayList<>();
    private ManagerAddressAdapter adapter;
    /**
     * Row from the most recent child click; the delete confirm handler reads its id when the user
     * confirms.
     */
    private LoctionInfoBean bean;
    /**
     * Holds the "FROM" extra; only the value "select" turns address taps into a returned result.
     */
    private String select;
    /**
     * Confirmation dialog for a delete; both of its buttons dismiss it through this field.
     */
    private Dialog dialog;

    @OnClick({R.id.btn_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add) {
            // Caps the list at nine: with eight addresses the create screen opens, and with nine a
            // toast says the limit is reached.
            if (infoList.size() < 9) {
                startActivity(new Intent(this, CreatAddressActivity.class));
            } else {
                ToastUtil.show("当前收货地址已达上限");
            }
        }
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            select = intent.getStringExtra("FROM");
        }
        adapter = new ManagerAddressAdapter(infoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Only these four child views forward clicks to the listener below; taps elsewhere on a
        // row are not handled here.
        adapter.addChildClickViewIds(R.id.ll_isdefault, R.id.tv_delect, R.id.ll_location, R.id.image_edit);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores a position past the end of infoList, for example position 3 when only
                // three rows are held.
                if (infoList.size() < position + 1) {
                    return;
                }
                bean = infoList.get(position);

                HashMap<String, String> map = new HashMap<>();
                switch (view.getId()) {
                    case R.id.ll_isdefault:
                        map.clear();
                        map.put("name", bean.getName());
                        map.put("address", bean.getAddress());
                        map.put("city", bean.getCity());
                        map.put("country", bean.getCountry());
                        // Sends the flipped flag: a row with isDefault 1 is sent "0", and a row
                        // with null or any other value is sent "1". The other fields are copied
                        // unchanged from the row.
                        map.put("isDefault", bean.getIsDefault() != null && bean.getIsDefault() == 1 ? "0" : "1");
                        map.put("province", bean.getProvince());
                        map.put("mobile", bean.getMobile());
                        map.put("id", bean.getId());
                        // The spinner shown here is closed by isDefaultDisplayer on either
                        // outcome.
                        loading();
                        new PointStoreController(isDefaultDisplayer, map).editAddress();
                        break;
                    case R.id.tv_delect:
                        // Deletion waits for confirmation; the left button deletes and the right
                        // button only closes the dialog.
                        dialog = DialogUtils.createConfirmCancleDialog(ManagerAddressActivity.this, "确定要删除该地址吗?", "删除", "取消", deleteLeftClick, deleteRightClick);
                        dialog.show();
                        break;
                    case R.id.ll_location:
                        // In select mode the tapped row goes back to the caller with RESULT_OK and
                        // this screen closes; otherwise the tap opens the edit screen, just like
                        // the pencil icon.
                        if ("select".equals(select)) {
                            Intent intent = new Intent();
                            intent.putExtra("SELECT_LOCTION_INFO_BEAN", bean);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intentInfo = new Intent(ManagerAddressActivity.this, CreatAddressActivity.class);
                            intentInfo.putExtra("LOCTION_INFO_BEAN", bean);
                            startActivity(intentInfo);
                        }
                        break;
                    case R.id.image_edit:
                        Intent intentEdit = new Intent(ManagerAddressActivity.this, CreatAddressActivity.class);
                        intentEdit.putExtra("LOCTION_INFO_BEAN", bean);
                        startActivity(intentEdit);
                        break;
                }
            }
        });

    }

    /**
     * Receives the address list; a null list leaves the current rows shown, and a failure keeps
     * them and shows the message.
     */
    UIDisplayer getLoctionDisplayer = new UIDisplayer<List<LoctionInfoBean>>() {
        @Override
        public void onSuccess(List<LoctionInfoBean> infoBeans) {
            exitLoading();
            if (infoBeans != null) {
                infoList.clear();
                infoList.addAll(infoBeans);
                Log.e("TAG", "onSuccess: "+ infoList);
                adapter.setNewInstance(infoBeans);
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        // Refetches on every resume so that addresses added or edited on the create screen appear
        // when the user comes back.
        new PointStoreController(getLoctionDisplayer, map).getManagerAddressList();
    }

    /**
     * 删除
     */
    UIDisplayer DelectDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object o) {
            exitLoading();
            HashMap<String, String> map = new HashMap<>();
            // A successful delete reloads the whole list instead of removing the row locally.
            new PointStoreController(getLoctionDisplayer, map).getManagerAddressList();

        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    /**
     * 是否设置为默认地址
     */
    UIDisplayer isDefaultDisplayer = new UIDisplayer<DefaultAddressBean>() {
        @Override
        public void onSuccess(DefaultAddressBean o) {
            exitLoading();

            HashMap<String, String> map = new HashMap<>();
            // Reloads the list after the change so that every row shows the server's state.
            new PointStoreController(getLoctionDisplayer, map).getManagerAddressList();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    private View.OnClickListener deleteLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            HashMap<String, String> map = new HashMap<>();
            map.clear();
            // Uses bean, the row whose delete button was tapped last.
            map.put("id", bean.getId());
            loading();
            new PointStoreController(DelectDisplayer, map).deleteAddressById();
            dialog.dismiss();
        }
    };

    private View.OnClickListener deleteRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_manager_address;
    }

}
