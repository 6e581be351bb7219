/*
 * Binds the views of a used-car detail screen to the activity's fields by looking each one up by
 * resource id in a source view. It also wires four clickable rows to the activity's shared
 * onViewClicked handler. The one-argument constructor uses the window's decor view as the source,
 * so the activity's layout must already be set when it runs. The rows that have listeners are also
 * kept in private fields, so unbind can detach their listeners after it clears the activity's
 * fields. unbind may be called only once.
 */
package com.fenlarix.et_iov.usedcar.activity;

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

public class UsedCarDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null here marks the bindings as cleared, and that is how
     * unbind detects a second call.
     */
    private UsedCarDetailActivity target;

    /**
     * These four fields keep their own reference to each clickable row, apart from the activity's
     * fields. This lets unbind still reach the rows to remove their listeners after it has nulled
     * the activity's copies.
     */
    private View messageView;
    private View saveView;
    private View callView;
    private View inputMessageView;

    public UsedCarDetailActivity_ViewBinding(UsedCarDetailActivity target) {
        // Searches the whole decor view, so any id found anywhere in the window's hierarchy can be
        // bound.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing or the view has the wrong type, the call
     * throws, and the quoted description names the field in the error. Views bound before the
     * failing one stay assigned on the activity.
     */
    public UsedCarDetailActivity_ViewBinding(final UsedCarDetailActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable row. Each row is found once, cast for its
        // field, stored for unbind, and then given its listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TemplateTitleBar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.rmbTv = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'rmbTv'", TextView.class);
        target.wanTv = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'wanTv'", TextView.class);
        target.isQualityTv = Utils.findRequiredViewAsType(source, R.id.tv_is_quality, "field 'isQualityTv'", TextView.class);
        target.isCreditorTv = Utils.findRequiredViewAsType(source, R.id.tv_is_creditor, "field 'isCreditorTv'", TextView.class);
        target.userCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'userCarTv'", TextView.class);
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'brandTv'", TextView.class);
        target.productTv = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'productTv'", TextView.class);
        target.usedYrarTv = Utils.findRequiredViewAsType(source, R.id.tv_used_year, "field 'usedYrarTv'", TextView.class);
        target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);
        target.creatTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'creatTimeTv'", TextView.class);
        target.pubishTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_pubish_time, "field 'pubishTimeTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'warningTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
        target.totalMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_total_msg, "field 'totalMsgTv'", TextView.class);
        // The lookup and the cast are separate steps because the same view serves both the
        // messageLin field and the click method. The raw view is what gets stored and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_message, "field 'messageLin' and method 'onViewClicked'");
        target.messageLin = Utils.castView(view, R.id.ll_message, "field 'messageLin'", LinearLayout.class);
        messageView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches the
        // handler once. The clicked view is passed through, so one onViewClicked method can tell
        // the four rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the same pattern as the message row: the field, the stored view and the shared
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'saveLin' and method 'onViewClicked'");
        target.saveLin = Utils.castView(view, R.id.ll_save, "field 'saveLin'", LinearLayout.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The save text and image are bound without listeners. Clicks on the save row arrive
        // through saveLin, which was wired above.
        target.isSaveTv = Utils.findRequiredViewAsType(source, R.id.tv_is_save, "field 'isSaveTv'", TextView.class);
        target.isSaveImg = Utils.findRequiredViewAsType(source, R.id.img_is_save, "field 'isSaveImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'callLin' and method 'onViewClicked'");
        target.callLin = Utils.castView(view, R.id.ll_call, "field 'callLin'", LinearLayout.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This container is bound by type only and gets no click handling here.
        target.controllLin = Utils.findRequiredViewAsType(source, R.id.ll_controll, "field 'controllLin'", LinearLayout.class);
        // This is the fourth and last clickable row. Its view is stored so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_input_message, "field 'inputMessageLin' and method 'onViewClicked'");
        target.inputMessageLin = Utils.castView(view, R.id.ll_input_message, "field 'inputMessageLin'", LinearLayout.class);
        inputMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'icon'", ImageView.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'messageEdit'", EditText.class);
        // The refresh layout and the scroll view are the last lookups. If either id is absent,
        // construction fails after all the earlier fields have already been set.
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled before any clearing. A second call
        // therefore finds null and throws instead of clearing twice.
        UsedCarDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. Code in the
        // activity that touches these fields after unbind will see null.
        target.titleBar = null;
        target.banner = null;
        target.nameTv = null;
        target.priceTv = null;
        target.rmbTv = null;
        target.wanTv = null;
        target.isQualityTv = null;
        target.isCreditorTv = null;
        target.userCarTv = null;
        target.brandTv = null;
        target.productTv = null;
        target.usedYrarTv = null;
        target.modelTv = null;
        target.creatTimeTv = null;
        target.pubishTimeTv = null;
        target.areaTv = null;
        target.remarkTv = null;
        target.warningTv = null;
        target.recyclerView = null;
        target.totalMsgTv = null;
        target.messageLin = null;
        target.saveLin = null;
        target.isSaveTv = null;
        target.isSaveImg = null;
        target.callLin = null;
        target.controllLin = null;
        target.inputMessageLin = null;
        target.icon = null;
        target.messageEdit = null;
        target.smart = null;
        target.scrollview = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, which captured the activity as target. The stored view is then
        // nulled as well.
        messageView.setOnClickListener(null);
        messageView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        callView.setOnClickListener(null);
        callView = null;
        inputMessageView.setOnClickListener(null);
        inputMessageView = null;
    }
}
