/*
 * Uses BaseActivity's getViewId and init hooks to show a text field. Confirm returns the trimmed
 * text with RESULT_OK, and back finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.fenlarix.et_iov.util.zxing;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;

/** Stand-in for the camera QR scanner: the code is typed in and returned as "QRCodeScanString". */
public class QRCodeScanActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void init() {
        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            // Input that is empty after trimming, such as spaces only, is ignored and the screen
            // stays open.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("QRCodeScanString", code));
            finish();
        });
    }
}
