/*
 * Builds a new-fence request from the launching Intent's location text, coordinates and machine id
 * plus the typed name and radius, checks the values on submit, and sends them through
 * NewFenceController with uiDisplayer as the callback. On success it hands back the new fence id
 * under "id" with RESULT_OK and closes. On failure it stays open and shows the message.
 */
package com.fenlarix.et_iov.enclosure;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.NewFenceController;
import com.fenlarix.et_iov.entity.NewFenceEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

/** Creates a machine's fence around its last location; the result carries the new fence "id". */
public class NewFenceActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_new_fence;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String location = intent.getStringExtra("location");
        // These extra keys must match the keys the caller puts, spelling included; absent
        // coordinates fall back to 0.
        double lng = intent.getDoubleExtra("logitude", 0);
        double lat = intent.getDoubleExtra("latitude", 0);
        String carId = intent.getStringExtra(Constants.CARID);
        EditText etName = findViewById(R.id.et_name);
        EditText etRadius = findViewById(R.id.et_radius);
        ((TextView) findViewById(R.id.tv_no)).setText(intent.getStringExtra("serino"));
        ((TextView) findViewById(R.id.tv_location)).setText(location);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String radius = etRadius.getText().toString().trim();
            // Checks run in this order and only the first failing one is shown; a null location
            // extra counts as empty, and a radius passes only when its integer value is at most
            // 500, so 500 passes and 501 is refused.
            if (TextUtils.isEmpty(location)) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_center));
            } else if (TextUtils.isEmpty(name)) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_name));
            } else if (TextUtils.isEmpty(radius)) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_radius));
            } else if (Integer.valueOf(radius) > 500) {
                ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_radius_less_than_500));
            } else {
                // Every value goes out as a string, so a missing lng of 0 is sent as "0.0".
                HashMap<String, String> params = new HashMap<>();
                params.put("carId", carId);
                params.put("address", location);
                params.put("lng", String.valueOf(lng));
                params.put("lat", String.valueOf(lat));
                params.put("name", name);
                params.put("radius", radius);
                // The loading state set here is cleared in both callbacks before anything else
                // runs.
                loading();
                new NewFenceController(uiDisplayer, params).addNewFenceUrl();
            }
        });
    }

    private UIDisplayer uiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            // The result object is cast to NewFenceEntity, and its data string becomes the "id"
            // extra read by the caller.
            setResult(RESULT_OK, new Intent().putExtra("id", ((NewFenceEntity) obj).getData()));
            finish();
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };
}
