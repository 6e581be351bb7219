/*
 * Finds each view the rent-in detail screen uses in an inflated hierarchy and stores it in a field
 * of the target activity. It also wires four clickable rows to the activity's single onViewClicked
 * handler through debounced listeners. The binding keeps the activity and those four views in its
 * own fields, so that unbind can later null every activity field and detach each listener. It must
 * be built after the activity's layout exists, because every lookup is required, and unbind may
 * run only once.
 */
package com.fenlarix.et_iov.lease.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 求租详情
 */
public class RentInDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. Unbind sets this to null, and that null is how a second unbind
     * call is detected.
     */
    private RentInDetailActivity target;

    /**
     * Binds against the window's decor view, so the activity must already have set its content
     * view; otherwise the first required lookup fails.
     */
    public RentInDetailActivity_ViewBinding(RentInDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field from its description
     * string, when the id is missing from source or the view is not of the requested class. A
     * layout that drops or retypes one of these ids therefore fails here, instead of leaving a
     * null field that breaks later.
     */
    public RentInDetailActivity_ViewBinding(RentInDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TemplateTitleBar.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.rmbTv = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'rmbTv'", TextView.class);
        target.wanTv = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'wanTv'", TextView.class);
        target.userCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'userCarTv'", TextView.class);
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'brandTv'", TextView.class);
        target.productTv = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'productTv'", TextView.class);
        target.jobTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'jobTypeTv'", TextView.class);
        target.rentNumTV = Utils.findRequiredViewAsType(source, R.id.tv_rent_num, "field 'rentNumTV'", TextView.class);
        target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);

        // The field name starts with a capital letter, and the unbind below must use exactly that
        // spelling.
        target.TimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'TimeTv'", TextView.class);

        target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'warningTv'", TextView.class);

        // The list and its message total are bound as plain references; filling the list is left
        // to the activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
        target.totalMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_total_msg, "field 'totalMsgTv'", TextView.class);

        // Clickable rows are first found untyped, so the same view can be cast into the activity
        // field and also kept in this binding's own field. Unbind needs that copy because it nulls
        // the activity fields before detaching listeners.
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'messageLin' and method 'onViewClicked'");
        target.messageLin = Utils.castView(view, R.id.ll_message, "field 'messageLin'", LinearLayout.class);
        this.messageLinView = view;
        // All four listeners forward to the same onViewClicked, so the activity must tell the rows
        // apart by v.getId(). The debouncing base class drops a click that arrives while an
        // earlier click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the constructor's target parameter, not this.target, so the listener keeps
                // the activity reachable until unbind removes it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'saveLin' and method 'onViewClicked'");
        target.saveLin = Utils.castView(view, R.id.ll_save, "field 'saveLin'", LinearLayout.class);
        this.saveLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound between two clickable rows but given no listener. Of the views here, only
        // ll_message, ll_save, ll_call and ll_input_message react to taps.
        target.isSaveTv = Utils.findRequiredViewAsType(source, R.id.tv_is_save, "field 'isSaveTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'callLin' and method 'onViewClicked'");
        target.callLin = Utils.castView(view, R.id.ll_call, "field 'callLin'", LinearLayout.class);
        this.callLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain lookup with no handler; this binding does not make the container clickable.
        target.controllLin = Utils.findRequiredViewAsType(source, R.id.ll_controll, "field 'controllLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_input_message, "field 'inputMessageLin' and method 'onViewClicked'");
        target.inputMessageLin = Utils.castView(view, R.id.ll_input_message, "field 'inputMessageLin'", LinearLayout.class);
        this.inputMessageLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'icon'", ImageView.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'messageEdit'", EditText.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.isSaveImg = Utils.findRequiredViewAsType(source, R.id.img_is_save, "field 'isSaveImg'", ImageView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        RentInDetailActivity target = this.target;
        // Reading and clearing the field first makes a second unbind throw, instead of calling
        // setOnClickListener on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference lets the view tree be released even if the activity object
        // outlives its layout.
        target.titleBar = null;
        target.nameTv = null;
        target.priceTv = null;
        target.rmbTv = null;
        target.wanTv = null;
        target.userCarTv = null;
        target.brandTv = null;
        target.productTv = null;
        target.jobTypeTv = null;
        target.rentNumTV = null;
        target.modelTv = null;
        target.TimeTv = null;
        target.areaTv = null;
        target.remarkTv = null;
        target.warningTv = null;
        target.recyclerView = null;
        target.totalMsgTv = null;
        target.messageLin = null;
        target.saveLin = null;
        target.isSaveTv = null;
        target.callLin = null;
        target.controllLin = null;
        target.inputMessageLin = null;
        target.icon = null;
        target.messageEdit = null;
        target.smart = null;
        target.isSaveImg = null;
        target.scrollview = null;

        // Removing the listeners drops the anonymous classes' hold on the activity. These fields
        // are set in the constructor and stay non-null until this point, so no null check is
        // needed.
        messageLinView.setOnClickListener(null);
        messageLinView = null;
        saveLinView.setOnClickListener(null);
        saveLinView = null;
        callLinView.setOnClickListener(null);
        callLinView = null;
        inputMessageLinView.setOnClickListener(null);
        inputMessageLinView = null;
    }

    /**
     * Used only by unbind. These are the same four row ids that were given click listeners.
     */
    private View messageLinView;
    private View saveLinView;
    private View callLinView;
    private View inputMessageLinView;
}
