/*
 * Shows a drop-down list of sort orders and reports the picked order's id and name to a listener,
 * then closes. initData builds the list once: a header row at index 0 that ignores clicks, then
 * orders with ids "1" to "3", plus "4" unless type is 2. The order passed to the constructor is
 * marked by matching its id. showPopupWindow dims the activity, and the dismiss listener restores
 * it.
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
import com.fenlarix.et_iov.usedcar.adapter.OrderFilterAdapter;
import com.fenlarix.et_iov.usedcar.bean.OrderBean;
import com.fenlarix.et_iov.util.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFilterPopWindow extends PopupWindow {

    /**
     * 排序
     */
    private RecyclerView orderRecy;


    private Activity context;
    private View contentView;

    /**
     * Index 0 is a header row with a null id; the selectable orders follow it.
     */
    private List<OrderBean> orderList = new ArrayList<>();

    private OrderFilterAdapter orderFilterAdapter;

    private OnSelectListener onSelectListener;

    private String selectedOrderType;

    private int type;


    /**
     * Marks the clicked order, reports it, and closes the popup.
     */
    private OnItemClickListener orderItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            // The header row is not an order, so a click on it does nothing and leaves the popup
            // open.
            if (i==0){
                return;
            }
            OrderBean orderBean = orderList.get(i);
            for (OrderBean rowsDTO : orderList) {
                // Rows are matched by name here, because the header's id is null.
                if (!rowsDTO.getName().equals(orderBean.getName())) {
                    rowsDTO.setSelected(false);
                } else {
                    rowsDTO.setSelected(true);
                }

            }

            if (onSelectListener != null) {
                onSelectListener.onSelectedOrder(orderBean.getId(),orderBean.getName());
            }

            orderFilterAdapter.setList(orderList);
            dismiss();
        }
    };


    /**
     * Without a type argument the field keeps its default value of 0, so the list includes the
     * working-hours order.
     */
    public OrderFilterPopWindow(Activity context, String selectedOrderType) {
        this.context = context;
        this.selectedOrderType=selectedOrderType;
        type=type;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popwin_order_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        update();

        initData();
    }

    /**
     * A type of 2 leaves out the working-hours order; any other value keeps it.
     */
    public OrderFilterPopWindow(Activity context, String selectedOrderType, int type) {
        this.context = context;
        this.type=type;
        this.selectedOrderType=selectedOrderType;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popwin_order_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        update();

        // Must run last, because initData reads type and selectedOrderType.
        initData();
    }

    private void initData() {
        orderList.add(new OrderBean("排序规则", false,null));
        // Preselected by default; this default holds only while selectedOrderType is null.
        orderList.add(new OrderBean("按最新上传时间", true,"1"));
        orderList.add(new OrderBean("价格从高到低",false,"2"));
        orderList.add(new OrderBean("价格从低到高",false,"3"));
        if (type!=2){
            orderList.add(new OrderBean("工作小时数从低到高",false,"4"));
        }
        // When an id is given, only the row with that id stays marked. The header's null id never
        // matches, and an unknown id leaves every row unmarked.
        if (selectedOrderType!=null){
            for (OrderBean rowsDTO : orderList) {
                if (selectedOrderType.equals(rowsDTO.getId())) {
                    rowsDTO.setSelected(true);
                } else {
                    rowsDTO.setSelected(false);
                }

            }
        }
        orderRecy = contentView.findViewById(R.id.recy_order);


        orderFilterAdapter = new OrderFilterAdapter(orderList);

        LinearLayoutManager orderManager = new LinearLayoutManager(context);
        orderManager.setOrientation(RecyclerView.VERTICAL);

        orderRecy.setLayoutManager(orderManager);
        orderFilterAdapter.setList(orderList);
        orderRecy.setAdapter(orderFilterAdapter);
        orderFilterAdapter.setOnItemClickListener(orderItemClickListener);
        // Restores opacity on every close. Unlike the location popup, it does not call the
        // listener's dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
    }


    /**
     * 清除虚化背景
     */
    public void clearBackgroundGray() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 虚化背景
     * @param alpha 透明值
     */
    public void setBackgroundAlpha(float alpha) {
        // Sets the activity window's alpha; 0.8 while the popup is shown and 1 after it closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * The first call dims the activity to 0.8 and drops the popup below view; a second call while
     * shown dismisses it.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            setBackgroundAlpha(0.8f);
            showAsDropDown(view);

        } else {
            dismiss();

        }
    }


    /**
     * onSelectedOrder receives the picked row's id ("1" to "4") and its display name.
     */
    public interface OnSelectListener {
        void onSelectedOrder(String id,String name);


        void dismiss();
    }

    /**
     * 关闭加载框
     */
    public void exitLoading() {
        // Closes the dialog opened by loading() through the shared LoadingDialogUtil instance.
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }


    /**
     * 显示加载框
     */
    public void loading() {
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
    }

}
