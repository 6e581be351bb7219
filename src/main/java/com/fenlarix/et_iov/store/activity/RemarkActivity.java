/*
 * Lets the user edit a remark and returns it to the caller. init pre-fills the box from the "text"
 * extra, and each edit updates a counter shown against 50. Submit trims the input and rejects
 * empty text with a toast. Otherwise it finishes with RESULT_OK and the trimmed text under the
 * same "text" key. Back finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.fenlarix.et_iov.store.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.newBase.view.MToast;

public class RemarkActivity extends BaseActivity {

    @BindView(R.id.etInput)
    EditText editText;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @Override
    protected void init() {
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    @OnTextChanged(value = R.id.etInput, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Twelve characters show "12/50".
        tvNum.setText(editable.length() + "/50");
    }

    @OnClick({R.id.ivBack, R.id.tvSubMit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSubMit:
                String trim = editText.getText().toString().trim();
                // Input made only of spaces counts as empty once trimmed.
                if (TextUtils.isEmpty(trim)) {
                    MToast.INSTANCE.showMsg("请填写备注");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", trim);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_remark;
    }
}
