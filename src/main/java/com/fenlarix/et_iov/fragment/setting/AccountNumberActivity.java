/*
 * Lists the accounts saved on the device and switches the logged-in account when one is tapped. On
 * start it joins the saved mobile numbers with commas, asks the server for their list entries and
 * appends the reply to accountList, which the adapter displays. Tapping another account sends its
 * mobile and stored key to a one-step login. On success the new mobile, key, password flag and
 * token are written to SharedPreferences, and RESULT_OK is returned so callers can close too.
 * Adding an account opens LoginActivity and treats its RESULT_OK the same way.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.AccountNumberAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.NickAvaterListController;
import com.fenlarix.et_iov.controller.OneLoginController;
import com.fenlarix.et_iov.entity.AccountListEntity;
import com.fenlarix.et_iov.entity.AccountSaveEntity;
import com.fenlarix.et_iov.entity.TokenEntity;
import com.fenlarix.et_iov.login.LoginActivity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.SharedPreferencesTool;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountNumberActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    AccountNumberAdapter adapter;
    /**
     * Mobile of the account being switched to, remembered between the tap and the login reply.
     */
    String nowMobile;

    @Override
    protected void init() {
        List<AccountSaveEntity> account = SharedPreferencesTool.newInstance().getAccount();
        // With no saved accounts no request is sent and the list stays empty.
        if (account.size() != 0) {
            String mobileStri = "";
            for (int i = 0; i < account.size(); i++) {
                mobileStri += account.get(i).getMobile();
                // Commas go only between numbers, so three accounts give three numbers separated
                // by two commas and no trailing one.
                if (i != account.size() - 1) {
                    mobileStri += ",";
                }
            }
            Log.e("ddd", mobileStri);

            HashMap<String, String> map = new HashMap<>();
            map.put("mobileListStr", mobileStri);
            NickAvaterListController httpController = new NickAvaterListController(accountDisplayer, map);
            httpController.getAdInfo();


        }
        adapter = new AccountNumberAdapter(this, accountList);
        adapter.setOnItemClickListener(new AccountNumberAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                // Tapping the account that is already active just closes the screen without a
                // request.
                if (accountList.get(position).getMobile().equals(SharedPreferencesTool.newInstance().getStringData("mobile"))) {
                    finish();
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    nowMobile = accountList.get(position).getMobile();
                    map.put("mobile", accountList.get(position).getMobile());
                    // Each account's login key is stored in preferences under that account's
                    // mobile number as the name.
                    map.put("key", SharedPreferencesTool.newInstance().getStringData(accountList.get(position).getMobile()));
                    loading();
                    new OneLoginController(oneuiDisplayer, map).addLoginUrl();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_accountnumber;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Forwards success upward so the settings screen, which also finishes on RESULT_OK,
            // closes as well; the request code is not checked.
            setResult(RESULT_OK);
            finish();
        }
    }

    UIDisplayer oneuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            exitLoading();
            TokenEntity e = (TokenEntity) data;
            String key = e.getData().getKey();
            // Order matters: the next line reads "mobile" back, so it must already hold the new
            // number for the key to be saved under it.
            SharedPreferencesTool.newInstance().saveData("mobile", nowMobile);
            SharedPreferencesTool.newInstance().saveData( SharedPreferencesTool.newInstance().getStringData("mobile"), key);
            SharedPreferencesTool.newInstance().saveData(Constants.PSW, e.getData().isHasPassword());
            AccountSaveEntity aa = new AccountSaveEntity();
            aa.setKey(key);
            aa.setMobile(e.getData().getMobile());
            SharedPreferencesTool.newInstance().saveData("token", e.getData().getToken());
            setResult(RESULT_OK);
            finish();

        }

        @Override
        public void onFailure(String error) {
            ToastUtil.show(error);
            exitLoading();
        }
    };

    List<AccountListEntity.DataDTO> accountList = new ArrayList<>();
    private UIDisplayer accountDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object data) {
            // The reply rows are appended to the same accountList the adapter was given, so
            // notifying the adapter is enough to show them.
            AccountListEntity e = (AccountListEntity) data;
            accountList.addAll(e.getData());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String error) {
            ToastUtil.show(error);
        }
    };

    @OnClick({ R.id.ll_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_add) {
            // Request code 100 is passed, but onActivityResult reacts to any RESULT_OK.
            startActivityForResult(new Intent(this, LoginActivity.class).putExtra("from", "accountAdd"), 100);
        }
    }
}
