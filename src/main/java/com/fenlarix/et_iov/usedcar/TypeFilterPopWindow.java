/*
 * Shows a three-column drop-down filter for used cars: the brand, the product category and the
 * vehicle model. Picking a brand fills the category column from fixed entries. Picking a real
 * category fetches models over the network through UserCarController, and getModelDisplayer fills
 * the model column with the result. The final choice goes to onSelectedClick on the registered
 * listener, and then the popup closes. The constructor's strings are matched against entry names
 * to pre-select the previous choice. The field lists are shared with the adapters, so they are
 * changed in place and then passed to setList.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.usedcar.adapter.BrandFilterAdapter;
import com.fenlarix.et_iov.usedcar.adapter.ModelFilterAdapter;
import com.fenlarix.et_iov.usedcar.adapter.ProductFilterAdapter;
import com.fenlarix.et_iov.usedcar.bean.BrandBean;
import com.fenlarix.et_iov.usedcar.bean.UsedCarModelBean;
import com.fenlarix.et_iov.usedcar.controller.UserCarController;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeFilterPopWindow extends PopupWindow {
    /**
     * May stay null. Every call site checks it first, and if it is null the selection is never
     * reported.
     */
    private OnSelectListener onSelectListener;
    private Activity context;
    private View contentView;
    private RecyclerView brandRecy, typeRecy, modelRecy;
    /**
     * Always holds the same three entries added in initData. Clicks and the pre-selection mark
     * entries by their selected flag.
     */
    private List<BrandBean> brandList = new ArrayList<>();
    private List<BrandBean> typeList = new ArrayList<>();
    private List<UsedCarModelBean.RowsBean> modelList = new ArrayList<>();
    BrandFilterAdapter brandFilterAdapter;
    ProductFilterAdapter productFilterAdapter;
    ModelFilterAdapter modelFilterAdapter;


    //点击过确认的，常规品牌、品类、车型
    private BrandBean selectedBrand, selectedType;
    private UsedCarModelBean.RowsBean selectedModel;

    //外面传过来的、上次回显
    private String selectedBrandStr,selectedTypeStr,selectedModelStr;

    // 按品类查询车型的回调
    UIDisplayer getModelDisplayer = new UIDisplayer<UsedCarModelBean>() {
        @Override
        public void onSuccess(UsedCarModelBean usedCarModelBean) {
            // Runs first in both callbacks so the dialog opened by getType always closes.
            exitLoading();
            if (usedCarModelBean.getRows()!=null){
                modelList.clear();
                modelList.add(new UsedCarModelBean.RowsBean("不限",null));
                modelList.addAll(usedCarModelBean.getRows());
                for(UsedCarModelBean.RowsBean model :modelList){
                    if (model.getModelName().equals(selectedModelStr)){
                        model.setSelected(true);
                        selectedModel = model;
                        // Stops at the first name match, so only one entry is marked.
                        break;
                    }
                }
                modelFilterAdapter.setList(modelList);
            }
        }

        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    public TypeFilterPopWindow(Activity context, String brandStr, String typeStr, String modelStr) {
        this.context = context;
        selectedBrandStr = brandStr;
        selectedTypeStr = typeStr;
        selectedModelStr = modelStr;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent. The popup's own window supplies the layout parameters.
        contentView = inflater.inflate(R.layout.popwin_loction_filter, null);
        setContentView(contentView);
        //设置Pop宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The width fills the screen, and the height is a fixed 302 dp converted to pixels for the
        // device.
        setHeight(DisplayUtil.dp2px(context, 302));
        //设置焦点
        setFocusable(true);
        setOutsideTouchable(false);
        //刷新状态
        update();
        // Needs contentView, because initData looks up the three RecyclerViews inside it.
        initData();
    }


    private void initData() {
        brandList.add(new BrandBean("全部"));
        brandList.add(new BrandBean("雷沃"));
        brandList.add(new BrandBean("其他"));

        brandRecy = contentView.findViewById(R.id.recy_province);
        typeRecy = contentView.findViewById(R.id.recy_city);
        modelRecy = contentView.findViewById(R.id.recy_country);

        brandFilterAdapter = new BrandFilterAdapter(brandList);
        productFilterAdapter = new ProductFilterAdapter(typeList);
        modelFilterAdapter = new ModelFilterAdapter(modelList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager typeManager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager modelManager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        brandRecy.setLayoutManager(manager);
        brandRecy.setAdapter(brandFilterAdapter);
        brandFilterAdapter.setOnItemClickListener(brandItemClickListener);

        typeRecy.setLayoutManager(typeManager);
        typeRecy.setAdapter(productFilterAdapter);
        productFilterAdapter.setOnItemClickListener(producItemClickListener);

        modelRecy.setLayoutManager(modelManager);
        modelRecy.setAdapter(modelFilterAdapter);
        modelFilterAdapter.setOnItemClickListener(modelItemClickListener);

        // Must come after the adapters are built, because initSelected calls setList on them.
        initSelected();
        //消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSelectListener!=null)
                    onSelectListener.dismiss();
                setBackgroundAlpha(1f);//设置屏幕透明度
            }
        });
    }

    /**
     * 回显处理：根据传入的品牌、品类、车型设置选中状态
     * */
    private void initSelected() {
        for (BrandBean bean:brandList){
            if(bean.getName().equals(selectedBrandStr)){
                bean.setSelected(true);
                selectedBrand = bean;
            }
        }
        brandFilterAdapter.setList(brandList);
        if ("雷沃".equals(selectedBrandStr)){
            typeList.clear();
            typeList.add(new BrandBean("不限"));
            typeList.add(new BrandBean("挖掘机"));
            typeList.add(new BrandBean("装载机"));
            for (BrandBean bean:typeList){
                if(bean.getName().equals(selectedTypeStr)){
                    bean.setSelected(true);
                    selectedType = bean;
                }
            }
            if (!"不限".equals(selectedTypeStr)){
                getType(selectedTypeStr);
            }

            // Cleared now, then refilled later when the fetch started above answers.
            modelList.clear();
            modelFilterAdapter.setList(modelList);

        }else if("其他".equals(selectedBrandStr)) {
            typeList.clear();
            BrandBean brand  = new BrandBean("不限");
            typeList.add(brand);

            modelList.clear();
            modelFilterAdapter.setList(modelList);
        }


        productFilterAdapter.setList(typeList);
    }

    /**
     * 清除阴影
     */
    public void clearBackgroundGray() {
        // Sets the alpha back to full and also removes the dim flag from the host activity's
        // window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Dims the whole host activity, not the popup: showPopupWindow passes 0.5 and the dismiss
        // listener passes 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    /**
     * A click on an already selected brand does nothing. Otherwise only the clicked entry is
     * marked, and the lower columns are rebuilt for the new brand. The 全部 entry skips the other
     * columns: it reports new unlimited category and model objects right away and closes the
     * popup, but only if a listener is set.
     */
    private OnItemClickListener brandItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            BrandBean bean = brandList.get(position);
            if (!bean.isSelected()) {
                for (BrandBean b : brandList) {
                    if (!b.getName().equals(bean.getName())) {
                        b.setSelected(false);
                    } else {
                       b.setSelected(true);
                    }
                }
                if("雷沃".equals(bean.getName())) {
                    typeList.clear();
                    typeList.add(new BrandBean("不限"));
                    typeList.add(new BrandBean("挖掘机"));
                    typeList.add(new BrandBean("装载机"));

                    modelList.clear();
                    modelFilterAdapter.setList(modelList);

                    // Cleared because they belonged to the previous brand and must not be reported
                    // with the new one.
                    selectedType = null;
                    selectedModel = null;
                }else if("全部".equals(bean.getName())) {
                    BrandBean brand  = new BrandBean("不限");

                    selectedBrand = bean;
                    UsedCarModelBean.RowsBean unlimitedModel = new UsedCarModelBean.RowsBean("不限",null);

                    selectedType = brand;
                    selectedModel = unlimitedModel;

                    if (onSelectListener!=null){
                        onSelectListener.onSelectedClick(selectedBrand,selectedType,selectedModel);
                        dismiss();
                    }
                }else{
                    typeList.clear();
                    BrandBean brand  = new BrandBean("不限");
                    typeList.add(brand);
                    modelList.clear();
                    modelFilterAdapter.setList(modelList);
                }
                // This also runs for the 全部 entry after the popup has closed. Its category list is
                // unchanged then, so the first setList shows the old entries again.
                productFilterAdapter.setList(typeList);
                selectedBrand = bean;
                selectedBrandStr = bean.getName();
                brandFilterAdapter.setList(brandList);
            }
        }
    };

    /**
     * Shows the loading dialog and sends the category name under the key "name". The response
     * arrives later in getModelDisplayer.
     */
    public void getType(String producName) {
        loading();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", producName);
        new UserCarController(getModelDisplayer, map).getUserCarModelByProductName();
    }


    /**
     * Categories follow the same rule of one marked entry, and re-clicking one does nothing. A
     * real category starts a model fetch. The unlimited one shows a single unlimited model,
     * reports at once and closes.
     */
    private OnItemClickListener producItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            BrandBean bean = typeList.get(position);
            if (!bean.isSelected()) {
                for (BrandBean b : typeList) {
                    if (!b.getName().equals(bean.getName())) {
                        b.setSelected(false);
                    } else {
                       b.setSelected(true);
                    }
                }

                if(!"不限".equals(bean.getName())) {
                    getType(bean.getName());
                    // Cleared so a stale model is not reported with the new category. A later
                    // match in the response or a click on a model sets it again.
                    selectedModel = null;
                }else{
                    modelList.clear();
                    UsedCarModelBean.RowsBean unlimitedModel = new UsedCarModelBean.RowsBean("不限",null);
                    modelList.add(unlimitedModel);

                    modelFilterAdapter.setList(modelList);

                    selectedType = bean;
                    selectedModel =unlimitedModel;
                    if (onSelectListener!=null){
                        onSelectListener.onSelectedClick(selectedBrand,selectedType,selectedModel);
                        dismiss();
                    }
                }
                // Also runs after the unlimited branch has already reported and closed the popup.
                // The values are the same as the ones reported.
                selectedType = bean;
                selectedTypeStr = bean.getName();
                productFilterAdapter.setList(typeList);

            }
        }
    };

    /**
     * Unlike the other columns, a click here reports and closes even if the model was already
     * selected. Marking is done by name, so every entry with the same name gets marked.
     */
    private OnItemClickListener modelItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            UsedCarModelBean.RowsBean bean = modelList.get(position);
            for (UsedCarModelBean.RowsBean b : modelList) {
                if (!b.getModelName().equals(bean.getModelName())) {
                    b.setSelected(false);
                } else {
                    b.setSelected(true);
                }
            }
            selectedModel = bean;
            if (onSelectListener!=null)
                onSelectListener.onSelectedClick(selectedBrand,selectedType,selectedModel);
            // Stored so the same model is matched when the list is refilled by a later fetch.
            selectedModelStr = bean.getModelName();
            modelFilterAdapter.setList(modelList);
            dismiss();
        }
    };

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: it shows the popup below the anchor if hidden, and dismisses it if
        // showing.
        if (!this.isShowing()) {
            //设置背景透明度
            setBackgroundAlpha(0.5f);
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    public interface OnSelectListener {

        void onSelectedBrand(String id);

        void onSelectedProduct(String id);

        void onSelectedModel(String id);


        /**
         *
         * @param brand 品牌
         * @param productType  品类
         * @param vehicleModel 车型
         */
        void onSelectedClick(BrandBean brand, BrandBean productType, UsedCarModelBean.RowsBean vehicleModel);

        void dismiss();
    }

    /**
     * Paired with loading. Both go through the shared LoadingDialogUtil instance.
     */
    public void exitLoading(){
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    public void loading(){
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
    }

}
