/*
 * Binds the rent-out detail screen's views, including an image banner, into fields of its
 * activity. It routes taps on four action rows to one onViewClicked method through debounced
 * listeners. The constructor does all the lookups and wiring in one pass. unbind reverses it,
 * nulling every activity field and removing each listener through copies of the clickable views
 * held here. The activity's layout must already be inflated before binding, and unbind is allowed
 * once per binding.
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
import com.youth.banner.Banner;

/**
 * PS：租售详情
 */
public class RentOutDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value here means the bindings are already gone, and any further
     * unbind throws.
     */
    private RentOutDetailActivity target;

    /**
     * Uses the window's decor view as the search root, which only works once the activity has set
     * its content view.
     */
    public RentOutDetailActivity_ViewBinding(RentOutDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view whose class differs from the one
     * requested, raises IllegalStateException with the quoted field description, so the layout and
     * these fields must stay in step.
     */
    public RentOutDetailActivity_ViewBinding(RentOutDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TemplateTitleBar.class);
        // The banner view is only stored here; loading images into it is the activity's job.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.rmbTv = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'rmbTv'", TextView.class);
        target.wanTv = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'wanTv'", TextView.class);
        target.userCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'userCarTv'", TextView.class);
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'brandTv'", TextView.class);
        target.productTv = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'productTv'", TextView.class);
        // Field names such as usedYrarTv and creatTimeTv are used exactly as the activity declares
        // them, and unbind repeats the same spelling.
        target.usedYrarTv = Utils.findRequiredViewAsType(source, R.id.tv_used_year, "field 'usedYrarTv'", TextView.class);
        target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);
        target.creatTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'creatTimeTv'", TextView.class);
        target.TimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'TimeTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'warningTv'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
        target.totalMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_total_msg, "field 'totalMsgTv'", TextView.class);

        // The row is looked up untyped, then cast into the activity field. The raw view is also
        // kept in messageLinView, because unbind clears the activity field before it removes the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'messageLin' and method 'onViewClicked'");
        target.messageLin = Utils.castView(view, R.id.ll_message, "field 'messageLin'", LinearLayout.class);
        this.messageLinView = view;
        // Each action row forwards to the same onViewClicked, so the activity has to branch on
        // v.getId(). The debouncing base class ignores a click that arrives while a previous click
        // is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Refers to the constructor parameter, so this listener holds the activity until
                // unbind sets the row's listener to null.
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
        // A status text with no handler; only the four row containers are clickable through this
        // binding.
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
        // Stored without a listener; it receives no taps from this binding.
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
        // The scroll view and refresh layout are only stored here; configuring them is left to the
        // activity.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        RentOutDetailActivity target = this.target;
        // Taking the value, then clearing the field, turns a repeated unbind into an immediate
        // exception, rather than a null dereference on the listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the detached view tree be collected even if the activity
        // instance is still referenced elsewhere.
        target.titleBar = null;
        target.banner = null;
        target.nameTv = null;
        target.priceTv = null;
        target.rmbTv = null;
        target.wanTv = null;
        target.userCarTv = null;
        target.brandTv = null;
        target.productTv = null;
        target.usedYrarTv = null;
        target.modelTv = null;
        target.creatTimeTv = null;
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

        // Clearing the listeners releases the anonymous classes, each of which captured the
        // activity. The four fields were all set in the constructor, so each is non-null the first
        // time through.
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
     * Raw copies of the four clickable rows, used only so that unbind can detach their listeners.
     */
    private View messageLinView;
    private View saveLinView;
    private View callLinView;
    private View inputMessageLinView;
}
