/*
 * Shows a list through a BindDevicesAdapter set on the bound RecyclerView; init passes the adapter
 * only this activity and makes no request of its own.
 */
package com.fenlarix.et_iov.devices;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.BindDevicesAdapter;
import com.fenlarix.et_iov.base.BaseActivity;

public class BindDevicesActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void init() {
        BindDevicesAdapter unBindDevicesAdapter = new BindDevicesAdapter(this);
        recyclerView.setAdapter(unBindDevicesAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_binddevices;
    }
}
