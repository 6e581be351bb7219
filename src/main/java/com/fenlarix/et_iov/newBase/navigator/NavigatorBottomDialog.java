/*
 * Shows a full-width sheet pinned to the bottom of the screen that offers three map apps and a
 * cancel option for one stored destination. The constructor keeps the destination and builds the
 * window and layout, and the ButterKnife binding sends each click to onViewClicked, which passes
 * the destination to the matching NavigatorUtil launcher.
 */
package com.fenlarix.et_iov.newBase.navigator;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;

public class NavigatorBottomDialog extends Dialog {

    private Context context;


    /**
     * Destination name given to each launcher; lastLocationLat and lastLocationLng below hold its
     * coordinates.
     */
    private String lastLocation;

    private double lastLocationLat;

    private double lastLocationLng;

    public NavigatorBottomDialog(Context context, String location, double lat, double lng) {
        super(context);
        this.context = context;
        this.lastLocation = location;
        this.lastLocationLat = lat;
        this.lastLocationLng = lng;
        init();
    }


    /**
     * Window features are requested here, before onCreate calls setContentView, because Android
     * rejects requestFeature once content has been added.
     */
    void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onCreate();
    }

    void onCreate() {
        setContentView(R.layout.dialog_navigator);
        // Binding must follow setContentView, since it looks the option views up in the inflated
        // decor view and fails if one is missing.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tvGd, R.id.tvTx, R.id.tvBd, R.id.tvCancel})
    public void onViewClicked(View view) {
        // The sheet closes before any launch; start arguments are zero or null, so NavigatorUtil
        // sends only the destination.
        dismiss();
        switch (view.getId()) {
            case R.id.tvGd:

                NavigatorUtil.openGaoDeNavi(context, 0, 0, null, lastLocationLat, lastLocationLng, lastLocation);

                break;
            case R.id.tvTx:
                NavigatorUtil.openTencentMap(context, 0, 0, null, lastLocationLat, lastLocationLng, lastLocation);

                break;
            case R.id.tvBd:
                NavigatorUtil.openBaiDuNavi(context, 0, 0, null, lastLocationLat, lastLocationLng, lastLocation);
                break;
            case R.id.tvCancel:
                break;
        }
    }

}
