/*
 * Shows a bottom sheet where the user picks a province, then a city, then a district, one level at
 * a time. Each tap on a list row marks the row, starts a request for the children of that row's id
 * through PointStoreController, and moves the header and the `lever` counter on one level. When
 * the district is picked, the listener gets all three choices and the dialog closes. Tapping the
 * province or city header goes back to that level: the deeper picks are cleared and the list for
 * that level is reloaded. Every response arrives in getAddressDisplayer, which replaces the shared
 * `list` and the adapter rows.
 */
package com.fenlarix.et_iov.store;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.adapter.AddressAdapter;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener only for the close button and the two header rows that initView
 * registers.
 */
public class SelectCityDialog extends Dialog implements View.OnClickListener {
    private Context context;
    @BindView(R.id.tv_close)
    View closeView;
    @BindView(R.id.ll_province)
    LinearLayout provinceLin;
    @BindView(R.id.tv_province_name)
    TextView provinceName;
    @BindView(R.id.ll_city)
    LinearLayout cityLin;
    @BindView(R.id.ll_city_point)
    View cityPointView;
    @BindView(R.id.ll_city_line_bottom)
    View cityLineBottomView;
    @BindView(R.id.tv_city_name)
    TextView cityNameTv;
    @BindView(R.id.ll_country)
    LinearLayout countryLin;
    @BindView(R.id.ll_country_point)
    View countryPointView;
    @BindView(R.id.tv_country_name)
    TextView countryNameTv;
    @BindView(R.id.tv_select_hint)
    TextView hintTV;
    @BindView(R.id.recy_address)
    RecyclerView recyclerView;

    /**
     * Set to true by an item tap and back to false by each successful response.
     */
    private boolean isSelected = false;

    private AddressAdapter adapter;
    /**
     * Holds the rows of the current level, so a click position from the adapter indexes straight
     * into it.
     */
    private List<CityBean.RowsDTO> list = new ArrayList<>();
    // current selection level: 1 province, 2 city, 3 district/county
    private int lever = 1;
    /**
     * Current picks, which the four-argument constructor can prefill.
     */
    CityBean.RowsDTO province;
    CityBean.RowsDTO city;
    CityBean.RowsDTO country;

    public SelectCityDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * The prefill is used only if all three values are non-null; otherwise onCreate starts from
     * the root list.
     */
    public SelectCityDialog(Context context, CityBean.RowsDTO province, CityBean.RowsDTO city, CityBean.RowsDTO country) {
        super(context);
        this.context = context;
        this.province = province;
        this.city = city;
        this.country = country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Fixed height of 600 dp, converted to pixels for this context.
        wl.height = DisplayUtil.dp2px(context, 600);

        wl.windowAnimations = R.style.BottomInAndOutStyle;

        //去除黑色边框背景颜色
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // Applies the changed width, height and animation back to the window.
        window.setAttributes(wl);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // Must run before the prefill, because setProvince and setCity write to the header views
        // that initView looks up.
        initView(view);
        // Trace: lever starts at 1, setProvince makes it 2 and setCity makes it 3. setCountry with
        // false only shows the district and does not call the listener.
        if (province != null && city != null && country != null) {
            setProvince(province);
            setCity(city);
            setCountry(country,false);
            // Loads the districts under the prefilled city, which matches lever 3.
            getAddress(city.getId());
        } else {
            // "0" is the parent id that loads the top-level provinces.
            getAddress("0");
        }

    }

    /**
     * Each call shows the loading dialog and starts a new controller request with the parent id
     * under key "id". The result comes back through getAddressDisplayer.
     */
    public void getAddress(String parentId){
        loading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", parentId);
        new PointStoreController(getAddressDisplayer, map).getAddress();
    }

    public void loading(){
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
    }

    /**
     * Shared by every getAddress call, so each response replaces the rows of whatever level is
     * current.
     */
    UIDisplayer getAddressDisplayer = new UIDisplayer<CityBean>() {
        @Override
        public void onSuccess(CityBean data) {
            exitLoading();
            isSelected = false;
            // If the response has null rows, the previous list and adapter contents are kept, and
            // only the loading dialog is closed.
            if (data.getRows() != null) {
                list.clear();
                list.addAll(data.getRows());
                adapter.setNewInstance(data.getRows());
            }
        }

        @Override
        public void onFailure(String msg) {
            // On failure the list is left unchanged and the message is shown as a toast.
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    private void initView(View view) {
        closeView =  view.findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        provinceLin = (LinearLayout) view.findViewById(R.id.ll_province);
        provinceLin.setOnClickListener(this);
        provinceName = (TextView) view.findViewById(R.id.tv_province_name);

        cityLin = (LinearLayout) view.findViewById(R.id.ll_city);
        cityLin.setOnClickListener(this);

        cityPointView = view.findViewById(R.id.ll_city_point);
        cityLineBottomView = view.findViewById(R.id.ll_city_line_bottom);
        cityNameTv = (TextView) view.findViewById(R.id.tv_city_name);

        countryLin = (LinearLayout) view.findViewById(R.id.ll_country);
        countryPointView = view.findViewById(R.id.ll_country_point);
        countryNameTv = (TextView) view.findViewById(R.id.tv_country_name);

        hintTV = (TextView) view.findViewById(R.id.tv_select_hint);

        recyclerView = (RecyclerView) view.findViewById(R.id.recy_address);
        // The adapter is built over the shared `list`; later responses go in through
        // setNewInstance.
        adapter = new AddressAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // Marks the tapped row as selected and refreshes the adapter before moving on
                    // to the next level.
                    isSelected = true;
                    list.get(position).setSelected(true);
                    SelectCityDialog.this.adapter.setList(list);
                    getAddress(list.get(position).getId());
                    // With lever 1 the tap becomes the province, with lever 2 the city, and with
                    // lever 3 the district.
                    switch (lever) {
                        case 1:
                            setProvince(list.get(position));
                            break;
                        case 2:
                            setCity(list.get(position));
                            break;
                        case 3:
                            // Passing true makes this tap deliver the result and close the dialog.
                            setCountry(list.get(position),true);
                            break;
                        default:
                            break;
                    }


            }
        });
    }

    /**
     * Shows the province header and leaves the city header open, and lever goes from 1 to 2.
     */
    public void setProvince(CityBean.RowsDTO province) {
        this.province = province;
        provinceLin.setVisibility(View.VISIBLE);
        provinceName.setText(province.getValue());

        cityLin.setVisibility(View.VISIBLE);
        cityLineBottomView.setVisibility(View.GONE);
        cityPointView.setBackground(context.getResources().getDrawable(R.drawable.yellow_circle_loop));
        cityNameTv.setTextColor(context.getResources().getColor(R.color.FFA101));

        // The hint text asks for the next level to be picked.
        hintTV.setText("选择城市");

        lever++;
    }

    /**
     * Same view updates as setProvince, but lever is not changed; the city header tap sets lever
     * to 2 itself.
     */
    public void setProvinceView(CityBean.RowsDTO province) {
        this.province = province;
        provinceLin.setVisibility(View.VISIBLE);
        provinceName.setText(province.getValue());

        cityLin.setVisibility(View.VISIBLE);
        cityLineBottomView.setVisibility(View.GONE);
        cityPointView.setBackground(context.getResources().getDrawable(R.drawable.yellow_circle_loop));
        cityNameTv.setTextColor(context.getResources().getColor(R.color.FFA101));

        hintTV.setText("选择城市");

    }

    /**
     * Fills in the city header, opens the district header for the next pick, and lever goes from 2
     * to 3.
     */
    public void setCity(CityBean.RowsDTO city) {
        this.city = city;
        cityLin.setVisibility(View.VISIBLE);

        countryLin.setVisibility(View.VISIBLE);

        cityLineBottomView.setVisibility(View.VISIBLE);
        cityPointView.setBackground(context.getResources().getDrawable(R.drawable.yellow_circle));
        cityNameTv.setTextColor(context.getResources().getColor(R.color.c333333));
        cityNameTv.setText(city.getValue());

        countryNameTv.setTextColor(context.getResources().getColor(R.color.FFA101));
        countryPointView.setBackground(context.getResources().getDrawable(R.drawable.yellow_circle_loop));

        hintTV.setText("选择区/县");

        lever++;
    }


    /**
     * Does not change lever, so it stays at 3 and any further row tap is also handled as a
     * district.
     */
    public void setCountry(CityBean.RowsDTO data,boolean isGo) {
        country = data;
        countryNameTv.setTextColor(context.getResources().getColor(R.color.c333333));
        countryNameTv.setText(data.getValue());
        countryPointView.setBackground(context.getResources().getDrawable(R.drawable.yellow_circle));
        // The dialog closes only when a listener is set and isGo is true; the prefill call from
        // onCreate passes false.
        if (onClickListener != null && isGo) {
            onClickListener.onSuccess(province, city, country);
            dismiss();
        }
    }

    public void exitLoading(){
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                SelectCityDialog.this.dismiss();
                break;
            case R.id.ll_province:
                // Goes back to the first level: all three picks are cleared, the headers are
                // hidden, and the root list is reloaded.
                province = null;
                city = null;
                country = null;
                lever = 1;
                provinceLin.setVisibility(View.GONE);
                cityLin.setVisibility(View.GONE);
                countryLin.setVisibility(View.GONE);
                getAddress("0");
                break;
            case R.id.ll_city:
                city = null;
                country = null;
                lever = 2;
                // Needs province to be non-null; the city header is made visible only after
                // setProvince has stored it.
                setProvinceView(province);
                countryLin.setVisibility(View.GONE);
                getAddress(province.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Receives the province, city and district picks just before the dialog dismisses itself.
     */
    public interface OnClickListener {
        void onSuccess(CityBean.RowsDTO province, CityBean.RowsDTO city, CityBean.RowsDTO country);
    }

    /**
     * Nested listener type, separate from View.OnClickListener; if it is null, a district pick
     * does not close the dialog.
     */
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
