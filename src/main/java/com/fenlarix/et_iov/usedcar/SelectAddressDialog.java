/*
 * Shows a bottom sheet with three lists for picking a province, a city and an area. Each lookup
 * sends an id to PointStoreController, and the one shared displayer puts the reply into a column
 * based on the grade of its first row. Because of that, a request never has to say which column it
 * fills. Each adapter holds its row list by reference, so clearing or refilling a list and then
 * notifying its adapter is how a column changes. onCreate asks for the first level with id "0",
 * and each province or city tap asks for the children of the tapped row.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.store.bean.CityBean;
import com.fenlarix.et_iov.store.controller.PointStoreController;
import com.fenlarix.et_iov.usedcar.adapter.BottomAddressDialogAdapter;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.LoadingDialogUtil;
import com.fenlarix.et_iov.util.Logger;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAddressDialog extends Dialog {
    private Context context;
    private OnClickListener onClickListener;
    private View view;
    private TextView tvCancle;
    private RecyclerView recyList1,recyList2,recyList3;
    private BottomAddressDialogAdapter adapter1,adapter2,adapter3;
    /**
     * These are the backing lists for the three columns. initView hands these same objects to the
     * adapters, and onSuccess clears and refills them in place rather than replacing them.
     */
    private List<CityBean.RowsDTO> provinceList=new ArrayList<>();
    private List<CityBean.RowsDTO> cityList=new ArrayList<>();
    private List<CityBean.RowsDTO> areaList=new ArrayList<>();
    public SelectAddressDialog(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_bottom_dialog_address, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 300dp converted to pixels for the device. Together with the
        // gravity and width set above, the sheet is pinned to the bottom and stretched to full
        // width.
        layoutParams.height = DisplayUtil.dp2px(context, 300);;
        layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        window.setAttributes(layoutParams);
        // Zero padding on the decor view lets the inflated layout reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The first lookup uses id "0". Whichever grade comes back in the reply decides the column
        // it fills.
        getAddress("0");
        initView(view);
    }
    /**
     * Sends a single "id" parameter through a new PointStoreController on each call. The reply is
     * delivered to getAddressDisplayer, not to the caller, so this method has no result of its
     * own.
     */
    public void getAddress(String id){
        HashMap<String,String> params=new HashMap<>();
        params.put("id",id);
        PointStoreController controller=new PointStoreController(getAddressDisplayer,params);
        controller.getAddress();
    }
    private void initView(View view){
        tvCancle=view.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyList1=view.findViewById(R.id.recy_list1);
        recyList2=view.findViewById(R.id.recy_list2);
        recyList3=view.findViewById(R.id.recy_list3);
        adapter1=new BottomAddressDialogAdapter(provinceList);
        adapter2=new BottomAddressDialogAdapter(cityList);
        adapter3=new BottomAddressDialogAdapter(areaList);
        recyList1.setLayoutManager(new LinearLayoutManager(context));
        recyList2.setLayoutManager(new LinearLayoutManager(context));
        recyList3.setLayoutManager(new LinearLayoutManager(context));
        recyList1.setAdapter(adapter1);
        recyList2.setAdapter(adapter2);
        recyList3.setAdapter(adapter3);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection is single-select: every province flag is cleared before the tapped one
                // is set. The area column is then emptied and refreshed, because its rows belonged
                // to the earlier choice.
                for (CityBean.RowsDTO row : provinceList) {
                    row.setSelected(false);
                }
                provinceList.get(position).setSelected(true);
                adapter1.setList(provinceList);
                areaList.clear();
                adapter3.notifyDataSetChanged();
                // Requests the children of the tapped province. For example, if the reply rows
                // carry grade 2, they replace the city column.
                getAddress(provinceList.get(position).getId());
                Logger.i("====provinceList==="+provinceList.get(position).getValue());
            }
        });
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Cities use the same single-select pattern. If the reply for the tapped city's id
                // has grade 3 rows, they refill the area column.
                for (CityBean.RowsDTO row : cityList) {
                    row.setSelected(false);
                }
                cityList.get(position).setSelected(true);
                adapter2.setList(cityList);
                getAddress(cityList.get(position).getId());
                Logger.i("====city==="+cityList.get(position).getValue());
            }
        });
        adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Area is the last level, so a tap here only moves the selected flag and sends no
                // request.
                for (CityBean.RowsDTO row : areaList) {
                    row.setSelected(false);
                }
                areaList.get(position).setSelected(true);
                adapter3.setList(areaList);
                Logger.i("====areaList==="+areaList.get(position).getValue());
            }
        });
    }
    UIDisplayer getAddressDisplayer=new UIDisplayer<CityBean>() {
        @Override
        public void onSuccess(CityBean o) {
            // The loading dialog is closed first on both success and failure.
            exitLoading();
            // A null or empty row list leaves all three columns unchanged. Only the first row's
            // grade is read, and a grade other than 1, 2 or 3 also changes nothing.
            if(o.getRows()!=null && !o.getRows().isEmpty()){
                // grade of the returned rows decides which column is filled: 1 province, 2 city, 3 area
                switch (o.getRows().get(0).getGrade()){
                    case 1:
                        provinceList.clear();
                        provinceList.addAll(o.getRows());
                        adapter1.setNewInstance(provinceList);
                        adapter1.notifyDataSetChanged();
                        break;
                    case 2:
                        cityList.clear();
                        cityList.addAll(o.getRows());
                        adapter2.setNewInstance(cityList);
                        adapter2.notifyDataSetChanged();
                        break;
                    case 3:
                        areaList.clear();
                        areaList.addAll(o.getRows());
                        adapter3.setNewInstance(areaList);
                        adapter3.notifyDataSetChanged();
                        break;
                }
            }
        }
        @Override
        public void onFailure(String msg) {
            exitLoading();
            ToastUtil.show(msg);
        }
    };

    /**
     * Closes the app-wide loading dialog through its singleton.
     */
    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }
    /**
     * This is the callback shape, carrying one selected row per level. setOnClickListener stores
     * it in the onClickListener field.
     */
    public interface OnClickListener{
        public void onSuccess(CityBean.RowsDTO province,CityBean.RowsDTO city,CityBean.RowsDTO area);
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener =onClickListener;
    }
}
