/*
 * Shows one electronic fence's details and lets the user edit or delete it. init requests the
 * detail through DetailEnclostreController, and uiDisplayer fills the form, picks a map zoom from
 * the radius, registers the fence with GeoFenceClient and draws a marker and circle. Tapping tv1
 * sets flag to 1 and enables the fields; from then on each finished map move reverse-geocodes the
 * new center into tv6 and the coordinates, and alarm_record validates and submits through
 * EditNewFenceController. The latitude and longitude strings are shared state: the detail load,
 * map moves, the geocoder result and the place picker result all write them, and submission and
 * the picker read them.
 */
package com.fenlarix.et_iov.enclosure;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.model.DPoint;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.controller.DeleteEnclostreController;
import com.fenlarix.et_iov.controller.DetailEnclostreController;
import com.fenlarix.et_iov.controller.EditNewFenceController;
import com.fenlarix.et_iov.entity.NewFenceDatailEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.AppUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

/**
 * 查看电子围栏详情
 * 功能介绍: 查看电子围栏详情
 */
public class DetailEnclosureActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    /**
     * Created in init and given the loaded fence by uiDisplayer; cleared and emptied when a new
     * center is picked in onActivityResult.
     */
    private GeoFenceClient fenceClient;
    /**
     * Assigned only by showDialog and read by that dialog's submit button.
     */
    private TextView     et1;
    /**
     * Marker at the loaded fence center; removed in onActivityResult before the map is cleared.
     */
    Marker       centerMarker;
    /**
     * Created lazily by getGeo on first use and destroyed in onDestroy.
     */
    GeoCoder mCoder;
    /**
     * -1 until tv1 is tapped, then 1; alarm_record submits the form when it is 1 and opens the
     * record screen when it is -1.
     */
    private int     flag = -1;
    private String  serrino;
    /**
     * Read from the intent in init and used as the key for the detail request.
     */
    private String  carid;
    /**
     * Used as the key for edit and delete requests and passed on to EnclosureDetailActivity.
     */
    private String  fenceid;
    /**
     * Held as text because it goes straight into request params and picker extras; getGeo and
     * onActivityResult parse it back, so it must hold numeric text when they run.
     */
    private String  longitude;
    private String  latitude;
    private BaiduMap mBdMap;
    /**
     * Shared by the main form's submit and by showDialog; on success it closes this screen.
     */
    private UIDisplayer editUiDisplayer = new UIDisplayer() {
        @Override public void onSuccess(Object data) {
            exitLoading();
            ToastUtil.show(LWZG.getInstance().getStr(R.string.modification_succeeded));
            DetailEnclosureActivity.this.finish();
        }

        @Override public void onFailure(String strMsg) {
            exitLoading();
            ToastUtil.show(strMsg);
        }
    };

    /**
     * Last fence detail received by uiDisplayer.
     */
    NewFenceDatailEntity.DataBean data;
    UIDisplayer uiDisplayer = new UIDisplayer() {
        // Casts the payload to NewFenceDatailEntity, so the detail controller must deliver that
        // type.
        @Override public void onSuccess(Object entity) {
            exitLoading();
            NewFenceDatailEntity entity1 = (NewFenceDatailEntity) entity;
            data = entity1.getData();
            // Types 1, 2 and 3 each check one box and set the read-only label; any other value
            // leaves every box unchecked.
            int type = data.getType();
            switch (type) {
                case 1:
                    cb1.setChecked(true);
                    tv_circle.setText(LWZG.getInstance().getStr(R.string.out_the_electronic_fence));
                    break;
                case 2:
                    cb2.setChecked(true);
                    tv_circle.setText(LWZG.getInstance().getStr(R.string.enter_the_electronic_fence));
                    break;
                case 3:
                    cb3.setChecked(true);
                    tv_circle.setText(LWZG.getInstance().getStr(R.string.o_e_the_electronic_fence));
                    break;
                default:
                    break;
            }
            tv3.setText(data.getName());
            // Stored so that submitting without moving the map sends the loaded center unchanged.
            latitude = data.getLat() + "";
            longitude = data.getLng() + "";
            tv4.setText(LWZG.getInstance().getStr(R.string.bind_vehicle) + " : " + data.getSerialNo());
            if (TextUtils.isEmpty(data.getAddress())) {
                tv6.setText("");
            } else {
                tv6.setText(data.getAddress());
            }
            tv7.setText(data.getRadius() + "");
            DPoint point = new DPoint(data.getLat(), data.getLng());
            // Going through a string accepts whatever numeric type getRadius returns.
            float f = Float.parseFloat("" + data.getRadius());
            LatLng latLng = new LatLng(data.getLat(), data.getLng());
            // r is the radius times 1000, truncated, the same value drawCircle uses for the
            // circle. Example: radius 3 gives r 3000, which falls in the 2000 to 5000 band and
            // zooms to 12; radius 0.5 gives 500 and zoom 14.
            int r = (int) (f * 1000);
            MapStatus ms = null;
            // The bands share no bounds, so at most one block assigns ms; a larger radius gets a
            // smaller zoom so the whole circle stays in view.
            if (r > 0 && r <= 2000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(14f)
                        .build();
            }
            if (r > 2000 && r <= 5000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(12f)
                        .build();
            }if (r > 5000 && r <= 10000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(11f)
                        .build();
            }if (r > 10000 && r <= 50000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(10f)
                        .build();
            } if (r > 50000 && r <= 200000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(6f)
                        .build();
            } if (r > 200000 && r <= 500000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(5f)
                        .build();
            }
            if (r > 500000) {
                ms = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(3f)
                        .build();
            }
            // ms is still null when r is 0 or negative, and the map then keeps its current
            // position.
            if (ms != null) {
                MapStatusUpdateFactory.newMapStatus(ms);
                mBdMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
            }

            // The fence is registered in bd09ll coordinates with the unscaled radius and the fence
            // name as the last argument.
            fenceClient.addGeoFence(point, "bd09ll", f, data.getName());
            centerMarker = (Marker) mBdMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.translate)));
               drawCircle(data.getLat(), data.getLng(), f);

        }

        @Override public void onFailure(String strMsg) {
            ToastUtil.show(strMsg);
            exitLoading();
        }
    };

    /**
     * Adds a filled circle centered on the fence with radius f times 1000, matching the r used for
     * the zoom choice.
     */
    private void drawCircle(double lat, double lng, float f) {
        LatLng p = new LatLng(lat, lng);
        OverlayOptions  overlay1 = new CircleOptions()
                .center(p)
                .radius((int) (f * 1000))
                .fillColor(0x666495ED)
                .stroke(new Stroke(3, 0xE66495ED));
        mBdMap.addOverlay(overlay1);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(p);
    }

    /**
     * Reports the deletion to the caller through an "isDelete" extra with RESULT_OK; no loading
     * indicator is started for deletion, so none is dismissed here.
     */
    UIDisplayer deleteuiDisplayer = new UIDisplayer() {
        @Override public void onSuccess(Object entity) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.deletion_succeeded));
            Intent intent = new Intent();
            intent.putExtra("isDelete", true);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override public void onFailure(String strMsg) {
            ToastUtil.show(strMsg);
        }
    };
    @BindView(R.id.tv_title_0)     TextView    tv_title_0;
    @BindView(R.id.tv_title_1)     TextView    tv_title_1;
    @BindView(R.id.tv_title_2)     TextView    tv_title_2;
    @BindView(R.id.tv_title_3)     TextView    tv_title_3;
    @BindView(R.id.tv4)            TextView    tv4;
    @BindView(R.id.tv6)            TextView    tv6;
    @BindView(R.id.tv7)            EditText    tv7;
    @BindView(R.id.mapview)        MapView     mapview;
    @BindView(R.id.tv1)            TextView    tv1;
    @BindView(R.id.tv2)            TextView    tv2;
    @BindView(R.id.ui_go_back)     ImageView   uiGoBack;
    @BindView(R.id.alarm_record)   TextView    alarm_record;
    @BindView(R.id.tv_circle)      TextView    tv_circle;
    @BindView(R.id.ll_check)       LinearLayout   ll_check;
    @BindView(R.id.cb1)            CheckBox       cb1;
    @BindView(R.id.cb2)            CheckBox       cb2;
    @BindView(R.id.cb3)            CheckBox       cb3;
    @BindView(R.id.tv_check_1)     TextView       tv_check_1;
    @BindView(R.id.tv_check_2)     TextView       tv_check_2;
    @BindView(R.id.tv_check_3)     TextView       tv_check_3;
    @BindView(R.id.tv3)            EditText       tv3;
    /**
     * Grouped so the tv1 handler can recolor every label and input in one loop when edit mode
     * starts.
     */
    TextView[] allTextView;
    TextView[] allEditTextView;

    @Override protected int getViewId() {
        return R.layout.activity_detailenclosure;
    }

    @Override protected void init() {
        allTextView = new TextView[]{tv_title_0, tv_title_1, tv_title_2, tv_title_3, tv4, tv_check_1, tv_check_2, tv_check_3, tv6};
        allEditTextView = new EditText[]{tv3, tv7};
        Intent intent = getIntent();
        serrino = intent.getStringExtra("serrino");
        carid = intent.getStringExtra(Constants.CARID);
        fenceid = intent.getStringExtra(Constants.FENCEID);
        // The indicator stays up until uiDisplayer's success or failure callback dismisses it.
        loading();
        new DetailEnclostreController(uiDisplayer, carid).addDetailEnclostreUrl();

        mBdMap = mapview.getMap();
        fenceClient = new GeoFenceClient(getApplicationContext());
        tv3.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs the name through AppUtil.numberFilter; when it changes the text, setText fires
            // this watcher again, but the second pass sees equal strings and stops, and the cursor
            // is moved to the end.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = tv3.getText().toString();
                String stringFilter = AppUtil.numberFilter(string);
                if (!string.equals(stringFilter)) {
                    tv3.setText(stringFilter);
                    tv3.setSelection(stringFilter.length());
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The location layer is turned off and the geocoder released before the map view is
        // destroyed.
        mBdMap.setMyLocationEnabled(false);
        if (mCoder != null) {
            mCoder.destroy();
            mCoder = null;
        }
        // The map view's lifecycle calls follow the activity's resume, pause and destroy.
        mapview.onDestroy();
        mapview = null;
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.ui_go_back, R.id.alarm_record,R.id.cb1,R.id.cb2,R.id.cb3,R.id.tv6 })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each box handler checks its own box and unchecks the other two, so the boxes act as
            // a single choice of fence type.
            case R.id.cb1:
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
                break;
            case R.id.cb2:
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
                break;
            case R.id.cb3:
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);
                break;
            // The same button is a submit button in edit mode and opens the alarm record screen
            // otherwise.
            case R.id.alarm_record:
                if (flag == 1) {
                    // Checks run in order, center, name, radius, radius limit, and the first
                    // failure shows a toast and stops without sending anything.
                    if (TextUtils.isEmpty(tv6.getText().toString().trim()) && longitude != null && latitude != null) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_center));
                        return;
                    }
                    if (TextUtils.isEmpty(tv3.getText().toString().trim())) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_name));
                        return;
                    }
                    if (TextUtils.isEmpty(tv7.getText().toString().trim())) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_radius));
                        return;
                    }
                    // The limit is inclusive: 500 passes and 501 is rejected.
                    if (Integer.valueOf(tv7.getText().toString().trim()) > 500) {
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_radius_less_than_500));
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("address", tv6.getText().toString().trim());
                    params.put("lng", longitude);
                    params.put("lat", latitude);
                    params.put("name", tv3.getText().toString().trim());
                    params.put("radius", (tv7.getText().toString().trim()));
                    // At most one box is checked because of the box handlers; if none is checked,
                    // the params carry no type entry.
                    if (cb1.isChecked()) {
                        params.put("type", 1 + "");
                    }
                    if (cb2.isChecked()) {
                        params.put("type", 2 + "");
                    }
                    if (cb3.isChecked()) {
                        params.put("type", 3 + "");
                    }
                    new EditNewFenceController(editUiDisplayer, fenceid, params).addEditNewFenceUrl();
                }if (flag == -1) {
                    Intent intent1 = new Intent(this, EnclosureDetailActivity.class);
                    intent1.putExtra(Constants.FENCEID, fenceid);
                    intent1.putExtra("serino",serrino);
                    startActivity(intent1);
                }
                break;
            case R.id.tv1:
                // Switches to edit mode: enables the inputs, recolors the text, swaps the type
                // label for the checkboxes and relabels alarm_record as submit.
                flag = 1;
                tv3.setEnabled(true);
                tv7.setEnabled(true);
                cb1.setEnabled(true);
                cb2.setEnabled(true);
                cb3.setEnabled(true);
                tv6.setEnabled(true);
                // Color lookup failures are logged and do not stop the mode switch.
                try {
                    for (int i = 0; i < allTextView.length; i++) {
                        allTextView[i].setTextColor(getResources().getColor(R.color.c474747));
                    }
                    for (int i = 0; i < allEditTextView.length; i++) {
                        allEditTextView[i].setTextColor(getResources().getColor(R.color.c474747));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Exception", String.valueOf(e.getMessage()));
                }
                tv_circle.setVisibility(View.GONE);
                ll_check.setVisibility(View.VISIBLE);
                alarm_record.setText(LWZG.getInstance().getStr(R.string.submit));
                // Installed only in edit mode; each time a map move finishes, the map center
                // becomes the new fence center and getGeo looks up its address.
                mBdMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override public void onMapStatusChangeStart(MapStatus status) {

                    }

                    @Override public void onMapStatusChangeStart(MapStatus status, int reason) {

                    }

                    @Override public void onMapStatusChange(MapStatus status) {

                    }

                    @Override public void onMapStatusChangeFinish(MapStatus status) {
                        LatLng target = status.target;
                        latitude = target.latitude + "";
                        longitude = target.longitude + "";
                        getGeo();
                    }
                });
                break;
            case R.id.tv2://删除
                // Deletion is sent at once; deleteuiDisplayer closes the screen on success.
                new DeleteEnclostreController(deleteuiDisplayer, fenceid).addDeleteEnclostreUrl();
                break;
            case R.id.tv6:
                // Request code 999 is the one onActivityResult handles; the current center is sent
                // so the picker can start there.
                startActivityForResult(new Intent(this, PoiActivity.class).putExtra("lat", latitude).putExtra("lng", longitude), 999);
                break;
            case R.id.ui_go_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the geocoder on first call with this activity as listener, then asks for the address
     * of the current latitude and longitude within a 500 radius; the answer arrives in
     * onGetReverseGeoCodeResult.
     */
    private void getGeo() {
        if (mCoder == null) {
            mCoder = GeoCoder.newInstance();
            mCoder.setOnGetGeoCodeResultListener(this);
        }
        LatLng l = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(l).newVersion(1).radius(500));
    }

    /**
     * Builds a bottom dialog with its own center, name, radius and type fields; its submit
     * requires all three text fields, sends the current coordinates without an address, and
     * dismisses the dialog as soon as the request is sent.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        et1 = (TextView) view.findViewById(R.id.et1);
        // Opens the place picker with request code 100 from the dialog's center row.
        view.findViewById(R.id.et1_ll).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivityForResult(new Intent(DetailEnclosureActivity.this, PoiActivity.class).putExtra("lat", latitude).putExtra("lng", longitude), 100);
            }
        });
        final EditText et2 = (EditText) view.findViewById(R.id.et2);
        final EditText et3 = (EditText) view.findViewById(R.id.et3);
        // These local boxes shadow the bound fields, so the handlers below affect only the
        // dialog's boxes.
        final CheckBox cb1 = (CheckBox) view.findViewById(R.id.cb1);
        final CheckBox cb2 = (CheckBox) view.findViewById(R.id.cb2);
        final CheckBox cb3 = (CheckBox) view.findViewById(R.id.cb3);
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
            }
        });
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
            }
        });
        cb3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);
            }
        });
        TextView login = (TextView) view.findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (TextUtils.isEmpty(et1.getText().toString().trim())) {
                    ToastUtil.show("中心点不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et2.getText().toString().trim())) {
                    ToastUtil.show("围栏名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et3.getText().toString().trim())) {
                    ToastUtil.show("围栏半径不能为空");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("lng", longitude);
                params.put("lat", latitude);
                params.put("name", et2.getText().toString().trim());
                params.put("radius", et3.getText().toString().trim());
                if (cb1.isChecked()) {
                    params.put("type", 1 + "");
                }
                if (cb2.isChecked()) {
                    params.put("type", 2 + "");
                }
                if (cb3.isChecked()) {
                    params.put("type", 3 + "");
                }
                new EditNewFenceController(editUiDisplayer, fenceid, params).addEditNewFenceUrl();
                dialog.dismiss();
            }
        });
        dialog.show();
        // Gravity is set after show, once the dialog's window exists.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Moves the map to the given point at a fixed zoom of 15.
     */
    private void changeMapLocation(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(15.0f);
        mBdMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful pick from the tv6 picker that carries data; any other result
        // is passed straight to the superclass.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            String name = data.getStringExtra("name");
            tv6.setText(name);
            // Removes the old fence, marker and overlays, including the circle, so only the newly
            // picked center remains to be shown.
            fenceClient.clear();
            fenceClient.removeGeoFence();
            if (centerMarker != null) {
                centerMarker.remove();
            }
            mBdMap.clear();
            // In edit mode the move triggers the map listener, so getGeo can then replace the
            // picked name in tv6 with the geocoder's description and its coordinates.
            changeMapLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error leaves tv6 and the coordinates unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

        } else {
            // An empty description keeps the existing tv6 text, but the coordinates below are
            // still replaced with the geocoder's location.
            if (!TextUtils.isEmpty(result.getSematicDescription())) {
                tv6.setText(result.getSematicDescription());
            }
            latitude = result.getLocation().latitude + "";
            longitude = result.getLocation().longitude + "";
            Log.e("sss", latitude + "   " + longitude);
        }
    }
}
