/*
 * First step of a vehicle transfer: collects a recipient name and mobile number, checks them, and
 * opens TransferActivity2 with both as extras. The name field is filtered as the user types
 * through AppUtil.stringFilter. The next button checks the mobile first and then the name,
 * stopping with a toast at the first failure.
 */
package com.fenlarix.et_iov.devices.transfer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;

    @Override
    protected int getViewId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void init() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field rather than s; when the filter changes the text, setText
                // replaces it and this watcher runs again on the filtered text.
                String editable = name.getText().toString();
                String str = AppUtil.stringFilter(editable);
                if(!editable.equals(str))
                {
                    name.setText(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        String name1 = name.getText().toString();
        String mobile1 = mobile.getText().toString();
        // The intent is built before validation but started only once every check passes; a failed
        // check returns and the screen stays.
        Intent intent = new Intent(this, TransferActivity2.class);

        if (TextUtils.isEmpty(mobile1)) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_number_empty));
            return;
        }

        // Exactly eleven characters are required; only the length is checked here, not which
        // characters they are.
        if(mobile1.length()!=11){
            ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_number_length_error));
            return ;
        }

        intent.putExtra("mobile", mobile1);

        // Any digit 0 to 9 anywhere in the name rejects it; an empty name has no digits and goes
        // through, so the name is optional.
        if( name1.contains("1")
                ||name1.contains("2")
                ||name1.contains("3")
                ||name1.contains("4")
                ||name1.contains("5")
                ||name1.contains("6")
                ||name1.contains("7")
                ||name1.contains("8")
                ||name1.contains("9")
                ||name1.contains("0")
                ) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.name_cannot_contain_numbers));
            return;
        }  else {
            intent.putExtra("name", name1);
            startActivity(intent);
        }
    }

}
