/*
 * Collects an operator's name and an 11-character mobile number, then opens AuthorizationActivity
 * with both as the "name" and "mobile" extras and closes itself. The name field is filtered
 * through AppUtil.stringFilter as the user types.
 */
package com.fenlarix.et_iov.authorization;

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

public class OperatorActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;

    @Override
    protected void init() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String string = name.getText().toString();

                // setText runs only when the filter changed something; the change listener fires
                // again, but the filtered text then comes back unchanged and the cycle stops.
                String res = AppUtil.stringFilter(string);

                if (!string.equals(res)) {
                    name.setText(res);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_operator;
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        Intent intent = new Intent(OperatorActivity.this, AuthorizationActivity.class);

        String s = name.getText().toString();
        String s1 = mobile.getText().toString();
        if (TextUtils.isEmpty(s1)) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_number_empty));
            return;
        }
        // Only the length is checked here, not whether the characters are digits.
        if (s1.length() != 11) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.mobile_number_length_error));
            return;
        }
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.enter_manipulator_name));
        }
        // An empty name is still passed on; AuthorizationActivity adds a nickname to its request
        // only when the name is non-empty.
        intent.putExtra("name", s);
        intent.putExtra("mobile", s1);
        startActivity(intent);
        // Closing this form means back navigation from AuthorizationActivity skips past it.
        finish();
    }
}
