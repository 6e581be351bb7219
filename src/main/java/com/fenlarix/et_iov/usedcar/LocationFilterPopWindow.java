/*
 * Shows a drop-down popup with three vertical lists for choosing a province, a city and a
 * district, and reports the choice through OnSelectListener. Each level's rows are loaded over the
 * network. One response handler fills whichever list the shared field lever names: lever starts at
 * 1, the constructor requests id "0", and each row click moves lever forward before requesting
 * that row's children. Every list starts with a synthetic row whose id is "-1". Picking that row
 * ends the choice at that level, reports it to the listener if one is set, and closes the popup.
 * Ids passed to the constructor are matched as responses arrive, so a preset path is re-selected
 * by chaining requests down the levels.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.usedcar.adapter.CityFilterAdapter;
import com.fenlarix.et_iov.usedcar.adapter.ProvinceFilterAdapter;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationFilterPopWindow extends PopupWindow {

    /**
     * 一级 省
     */
    private RecyclerView provinceRecy;
    /**
     * 二级 市
     */
    private RecyclerView cityRecy;
    /**
     * 三级 区
     */
    private RecyclerView countryRecy;

    private Activity context;
    private View contentView;

    private List<CityBean.RowsDTO> provinceList = new ArrayList<>();
    private List<CityBean.RowsDTO> cityList = new ArrayList<>();
    private List<CityBean.RowsDTO> countryList = new ArrayList<>();

    ProvinceFilterAdapter provinceFilterAdapter;
    CityFilterAdapter cityFilterAdapter;
    CityFilterAdapter countryFilterAdapter;

    /**
     * 标记当前一级
     */
    private int lever = 1;
    /**
     * Ids to preselect at each level; null matches no row. The click handlers store null here when
     * the "-1" row is picked.
     */
    private String selectedProvinceId;
    private String selectedCityId;
    private String selectedAreaId;

    /**
     * Synthetic "-1" rows built in initData; each list puts one at index 0, so server rows start
     * at index 1.
     */
    private CityBean.RowsDTO all;
    private CityBean.RowsDTO cityAll;
    private CityBean.RowsDTO countryAll;

    private OnSelectListener onSelectListener;
    /**
     * The rows most recently chosen at each level, passed together to onSelectClick.
     */
    private CityBean.RowsDTO selectedProvince;
    private CityBean.RowsDTO selectedCity;
    private CityBean.RowsDTO selectedArea;


    /**
     * Handles every getAddress response. The list it fills is read from lever when the response
     * arrives, so callers set lever before they send the request.
     */
    UIDisplayer getAddressDisplayer = new UIDisplayer<CityBean>() {

        @Override
        public void onSuccess(CityBean cityBean) {
            exitLoading();
            // A response without rows leaves every list unchanged; the loading dialog is already
            // closed.
            if (cityBean.getRows() != null) {
                switch (lever) {
                    case 1:
                        provinceList.clear();
                        provinceList.add(all);
                        provinceList.addAll(cityBean.getRows());
                        for (int i = 0; i < provinceList.size(); i++) {
                            CityBean.RowsDTO dto = provinceList.get(i);
                            // Example: if selectedProvinceId matches the row at index 5, that row
                            // is marked, the list scrolls to 5, lever becomes 2 and its cities are
                            // requested, so the next response fills the city list.
                            if (dto.getId().equals(selectedProvinceId)) {
                                dto.setSelected(true);
                                selectedProvince = dto;
                                lever = 2;
                                provinceRecy.scrollToPosition(i);
                                getAddress(dto.getId());
                            }
                        }
                        // Set after the loop so the marked row is drawn as selected.
                        provinceFilterAdapter.setList(provinceList);
                        break;
                    case 2:
                        cityList.clear();
                        cityList.add(cityAll);
                        cityList.addAll(cityBean.getRows());
                        for (int i = 0; i < cityList.size(); i++) {
                            CityBean.RowsDTO dto = cityList.get(i);
                            if (dto.getId().equals(selectedCityId)) {
                                dto.setSelected(true);
                                selectedCity = dto;
                                cityRecy.scrollToPosition(i);
                                // Same chaining as the province level: a matching city moves to
                                // level 3 and requests its districts.
                                lever = 3;
                                getAddress(dto.getId());
                            }
                        }
                        cityFilterAdapter.setList(cityList);
                        break;
                    case 3:
                        countryList.clear();
                        countryList.add(countryAll);
                        countryList.addAll(cityBean.getRows());
                        for (int i = 0; i < countryList.size(); i++) {
                            CityBean.RowsDTO dto = countryList.get(i);
                            // Last level: a match is only marked and scrolled to, and no further
                            // request is made.
                            if (dto.getId().equals(selectedAreaId)) {
                                dto.setSelected(true);
                                selectedArea = dto;
                                countryRecy.scrollToPosition(i);
                            }

                        }
                        countryFilterAdapter.setList(countryList);
                        break;
                }

            }

        }

        @Override
        public void onFailure(String error) {
            // On failure the lists keep their previous rows and the error text is shown.
            exitLoading();
            ToastUtil.show(error);
        }


    };


    /**
     * Province click: marks only the rows whose id equals the clicked row's id, then either loads
     * cities or finishes with "all".
     */
    private OnItemClickListener provinceItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            // Set before the request so the response lands in the city list.
            lever = 2;
            CityBean.RowsDTO provinceDTO = provinceList.get(i);
            for (CityBean.RowsDTO rowsDTO : provinceList) {
                if (!rowsDTO.getId().equals(provinceDTO.getId())) {
                    rowsDTO.setSelected(false);
                } else {
                    rowsDTO.setSelected(true);
                }

            }
            // A real province: request its cities and empty the district list, whose rows belonged
            // to the previous city.
            if (!"-1".equals(provinceDTO.getId())) {
                getAddress(provinceDTO.getId());
                countryList.clear();
                countryFilterAdapter.setList(countryList);
                selectedCity = null;
                selectedArea = null;
            } else {
                cityList.clear();
                cityList.add(cityAll);
                cityFilterAdapter.setList(cityList);
                selectedProvince=all;
                selectedCity=cityAll;
                selectedArea=countryAll;
                if (onSelectListener!=null){
                    onSelectListener.onSelectClick(selectedProvince,selectedCity,selectedArea);
                    dismiss();
                }
            }
            selectedProvince=provinceDTO;
            // null for the "-1" row, the same convention the constructor uses for no preselection.
            selectedProvinceId=("-1".equals(provinceDTO.getId())?null:provinceDTO.getId());


            provinceFilterAdapter.setList(provinceList);


        }
    };

    /**
     * City click: works like the province click, one level lower.
     */
    private OnItemClickListener cityItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            // Level 3, so the district response fills the third list.
            lever = 3;
            CityBean.RowsDTO cityDTO = cityList.get(i);
            for (CityBean.RowsDTO rowsDTO : cityList) {
                if (!rowsDTO.getId().equals(cityDTO.getId())) {
                    rowsDTO.setSelected(false);
                } else {
                    rowsDTO.setSelected(true);
                }

            }
            if (!"-1".equals(cityDTO.getId())) {
                //如果点击的不是全部 需要请求区数据
                getAddress(cityDTO.getId());
                // The district is unknown until a new district row is picked.
                selectedArea=null;
            } else {
                countryList.clear();
                countryList.add(countryAll);
                countryFilterAdapter.setList(countryList);
                selectedCity=cityAll;
                selectedArea=countryAll;
                if (onSelectListener!=null){
                    onSelectListener.onSelectClick(selectedProvince,selectedCity,selectedArea);
                    dismiss();
                }
            }
            selectedCity = cityDTO;
            selectedCityId=("-1".equals(cityDTO.getId())?null:cityDTO.getId());

            cityFilterAdapter.setList(cityList);

        }
    };

    /**
     * District click: the final level, so no request is made; the three chosen rows are reported
     * and the popup closes.
     */
    private OnItemClickListener countryItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            CityBean.RowsDTO countryDTO = countryList.get(i);
            for (CityBean.RowsDTO rowsDTO : countryList) {
                if (!rowsDTO.getId().equals(countryDTO.getId())) {
                    rowsDTO.setSelected(false);
                } else {
                    rowsDTO.setSelected(true);
                }

            }
            selectedArea=countryDTO;

            if(onSelectListener!=null){
                onSelectListener.onSelectClick(selectedProvince,selectedCity,selectedArea);
            }
            countryFilterAdapter.setList(countryList);
            // null when the "-1" row was picked.
            selectedAreaId= "-1".equals(countryDTO.getId())?null:countryDTO.getId();
            dismiss();
        }
    };


    /**
     * The three ids are matched against rows as data arrives; a null or unknown id leaves that
     * level unselected. The window is full width and 302 dp tall, and it dims the activity to half
     * alpha while shown until dismissed.
     */
    public LocationFilterPopWindow(Activity context, String selectedProvinceId, String selectedCityId, String selectedAreaId) {
        this.context = context;
        this.selectedProvinceId = selectedProvinceId;
        this.selectedCityId = selectedCityId;
        this.selectedAreaId = selectedAreaId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popwin_loction_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtil.dp2px(context, 302));
        // Focusable lets the popup receive key and touch input while it is shown.
        setFocusable(true);
        setOutsideTouchable(false);
        update();

        // Must run after setContentView, because initData finds the lists inside contentView.
        initData();
    }

    /**
     * Builds the synthetic rows, wires each list to its adapter and click listener, then starts
     * loading the provinces.
     */
    private void initData() {
        all = new CityBean.RowsDTO();
        all.setValue("全部");
        all.setId("-1");

        cityAll = new CityBean.RowsDTO();
        cityAll.setValue("不限");
        cityAll.setId("-1");

        countryAll = new CityBean.RowsDTO();
        countryAll.setValue("不限");
        countryAll.setId("-1");

        provinceRecy = contentView.findViewById(R.id.recy_province);
        cityRecy = contentView.findViewById(R.id.recy_city);
        countryRecy = contentView.findViewById(R.id.recy_country);


        provinceFilterAdapter = new ProvinceFilterAdapter(provinceList);
        cityFilterAdapter = new CityFilterAdapter(cityList);
        countryFilterAdapter = new CityFilterAdapter(countryList);

        // Each list gets its own manager, because a LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager provinceManager = new LinearLayoutManager(context);
        provinceManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager cityManager = new LinearLayoutManager(context);
        provinceManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager countryManager = new LinearLayoutManager(context);
        provinceManager.setOrientation(RecyclerView.VERTICAL);

        provinceRecy.setLayoutManager(provinceManager);
        provinceRecy.setAdapter(provinceFilterAdapter);
        provinceFilterAdapter.setOnItemClickListener(provinceItemClickListener);

        cityRecy.setLayoutManager(cityManager);
        cityRecy.setAdapter(cityFilterAdapter);
        cityFilterAdapter.setOnItemClickListener(cityItemClickListener);

        countryRecy.setLayoutManager(countryManager);
        countryRecy.setAdapter(countryFilterAdapter);
        countryFilterAdapter.setOnItemClickListener(countryItemClickListener);

        // Undoes the dimming applied by showPopupWindow, whichever way the popup was closed, and
        // tells the listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSelectListener != null) {
                    onSelectListener.dismiss();
                }
                setBackgroundAlpha(1f);

            }
        });
        // Root request; lever is still 1, so the response fills the province list.
        getAddress("0");
    }


    /**
     * 清除虚化背景
     */
    public void clearBackgroundGray() {
        // Restores full opacity and also clears FLAG_DIM_BEHIND, which setBackgroundAlpha never
        // sets.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 虚化背景
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // Applies alpha to the whole activity window: 1 is opaque, 0.5 is half transparent.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }


    /**
     * Shows the loading dialog and requests the children of id. The result reaches
     * getAddressDisplayer, which closes the dialog on success or failure.
     */
    public void getAddress(String id) {
        loading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        PointStoreController store = new PointStoreController(getAddressDisplayer, params);
        store.getAddress();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Toggles the popup: the first call dims the activity to 0.5 and drops below view, and a
     * second call while shown dismisses it.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            setBackgroundAlpha(0.5f);
            showAsDropDown(view);

        } else {
            dismiss();

        }
    }


    /**
     * onSelectClick receives full rows; a row whose id is "-1" means that level is unrestricted.
     */
    public interface OnSelectListener {
        void onSelectedProvince(String id);

        void onSelectedCity(String id);

        void onSelectedCountry(String id);

        void dismiss();

        void onSelectClick(CityBean.RowsDTO provinceDTO, CityBean.RowsDTO cityDTO, CityBean.RowsDTO countryDTO);
    }

    /**
     * 关闭加载框
     */
    public void exitLoading() {
        // Closes the dialog opened by loading(); both go through the same LoadingDialogUtil
        // instance.
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }


    /**
     * 显示加载框
     */
    public void loading() {
        // Called before each getAddress request and paired with exitLoading in both response
        // callbacks.
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
    }

}
