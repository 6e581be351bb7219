/*
 * Bottom-anchored dialog that offers two navigation apps for one destination. A caller passes the
 * point and label through setData and then calls show. show relabels each entry by whether its app
 * is installed. Tapping an entry either hands the stored coordinates to NavigatorUtil or, when
 * that app is missing, opens a download page in the browser. Every tap, cancel included, closes
 * the dialog.
 */
package com.fenlarix.et_iov.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.newBase.navigator.NavigatorUtil;

public class MapSelectDialog extends Dialog implements View.OnClickListener {

    TextView gdMap, bdMap;

    /**
     * Destination stored by setData; it must be non-null before a map entry is tapped, because
     * onClick reads its latitude and longitude directly.
     */
    private LatLng latLng;

    private String address;


    private Context context;

    public MapSelectDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context=context;


        // Zero decor padding, match-parent width and bottom gravity together make the dialog span
        // the full screen width along the bottom edge.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;


        window.setAttributes(params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_map_select_dialog);

        gdMap = findViewById(R.id.gd_map);
        bdMap = findViewById(R.id.bd_map);
        TextView cancel = findViewById(R.id.cancle);

        gdMap.setOnClickListener(this);
        bdMap.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }



    /**
     * Adds a needs-download note to an entry's label when its app is not installed, so the label
     * matches what onClick will do for that entry.
     */
    private void initView() {
        if (NavigatorUtil.isGdMapInstalled()) {
            gdMap.setText("高德地图");
        } else {
            gdMap.setText("高德地图 (需下载)");
        }

        if (NavigatorUtil.isBaiduMapInstalled()) {
            bdMap.setText("百度地图");
        } else {
            bdMap.setText("百度地图 (需下载)");
        }


    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.bd_map) {
            if (NavigatorUtil.isBaiduMapInstalled()) {
                // A null or empty address is passed as "", and the three leading arguments are
                // always 0, 0 and null.
                NavigatorUtil.openBaiDuNavi(context, 0, 0, null, latLng.latitude, latLng.longitude, TextUtils.isEmpty(address) ? "" : address);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/"));
                context.startActivity(intent);
            }

        } else if (view.getId() == R.id.gd_map) {
            if (NavigatorUtil.isGdMapInstalled()) {
                // openGaoDeNavi converts the BD-09 destination to GCJ-02 itself.
                NavigatorUtil.openGaoDeNavi(context, 0, 0, null, latLng.latitude, latLng.longitude, TextUtils.isEmpty(address) ? "" : address);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.autonavi.com/"));
                context.startActivity(intent);
            }

        }

        dismiss();
    }

    public void setData(LatLng latLng, String addressStr) {
        this.latLng = latLng;
        this.address = addressStr;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show because the first show triggers onCreate, which is what assigns
        // gdMap and bdMap; running on every show also picks up apps installed or removed since the
        // last one.
        initView();
    }
}
