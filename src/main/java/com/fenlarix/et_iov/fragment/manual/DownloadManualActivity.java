/*
 * Sets up the manual screen: the back control finishes the activity, and the RecyclerView gets a
 * vertical list backed by an empty row list, so no request is made and no row is shown.
 */
package com.fenlarix.et_iov.fragment.manual;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.ManualAdapter;
import com.fenlarix.et_iov.base.BaseActivity;

import java.util.ArrayList;

/** Product manuals (Settings → manual). No manual service is known, so the list stays empty. */
public class DownloadManualActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_download_manual;
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ManualAdapter receives a new empty list that nothing in this class fills later.
        recyclerView.setAdapter(new ManualAdapter(this, new ArrayList<DocumentsListBean.RowsBean>()));
    }
}
