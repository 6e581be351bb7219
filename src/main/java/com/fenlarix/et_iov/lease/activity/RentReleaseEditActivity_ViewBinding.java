/*
 * Binds the rent release form's inputs, buttons and selector rows into fields of the edit
 * activity. It sends taps on ten views to the activity's single onClick method through debounced
 * listeners. Six of those views are also stored in activity fields. The other four are wired for
 * clicks only and kept nowhere except in this binding. unbind nulls every activity field and then
 * detaches all ten listeners through this binding's private copies. The layout must already be
 * inflated, and unbind may run once.
 */
package com.fenlarix.et_iov.lease.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.lease.view.LimitEditText;

public class RentReleaseEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. After that, a second unbind throws instead of repeating the teardown.
     */
    private RentReleaseEditActivity target;

    /**
     * Looks views up under the window's decor view, so the activity must have set its content view
     * before this runs.
     */
    public RentReleaseEditActivity_ViewBinding(RentReleaseEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup raises IllegalStateException, carrying the quoted description, if the
     * id is absent or the view is not the requested class. For example, the layout must provide
     * EditText views for tv_productid and tv_car_model, despite their tv prefix.
     */
    public RentReleaseEditActivity_ViewBinding(RentReleaseEditActivity target, View source) {
        this.target = target;

        View view;
        target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
        target.etInputSum = Utils.findRequiredViewAsType(source, R.id.et_input_sum, "field 'etInputSum'", EditText.class);
        target.etInputBrand = Utils.findRequiredViewAsType(source, R.id.et_input_brand, "field 'etInputBrand'", EditText.class);
        target.tvProductid = Utils.findRequiredViewAsType(source, R.id.tv_productid, "field 'tvProductid'", EditText.class);
        target.tvProductYear = Utils.findRequiredViewAsType(source, R.id.tv_product_year, "field 'tvProductYear'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", EditText.class);
        // Typed as LimitEditText, so the view at et_input_zuoye must be that class or one of its
        // subclasses, or binding fails.
        target.et_input_zuoye = Utils.findRequiredViewAsType(source, R.id.et_input_zuoye, "field 'et_input_zuoye'", LimitEditText.class);
        // The view is found untyped, cast into the activity field, and kept in btnOneMonthView.
        // That copy lets unbind remove the listener after the activity field has been nulled.
        view = Utils.findRequiredView(source, R.id.btn_one_month, "field 'btnOneMonth' and method 'onClick'");
        target.btnOneMonth = Utils.castView(view, R.id.btn_one_month, "field 'btnOneMonth'", Button.class);
        this.btnOneMonthView = view;
        // All ten listeners call the same onClick, so the activity must branch on v.getId() for
        // every id wired here. The debouncing base class drops a click that arrives while another
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter, so the listener keeps the activity
                // reachable until unbind removes it.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_three_month, "field 'btnThreeMonth' and method 'onClick'");
        target.btnThreeMonth = Utils.castView(view, R.id.btn_three_month, "field 'btnThreeMonth'", Button.class);
        this.btnThreeMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two buttons share the onClick path with the month buttons, so their ids must be
        // handled there too.
        view = Utils.findRequiredView(source, R.id.btnIsshowNumber, "field 'btnIsshowNumber' and method 'onClick'");
        target.btnIsshowNumber = Utils.castView(view, R.id.btnIsshowNumber, "field 'btnIsshowNumber'", Button.class);
        this.btnIsshowNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNoShowNumber, "field 'btnNoShowNumber' and method 'onClick'");
        target.btnNoShowNumber = Utils.castView(view, R.id.btnNoShowNumber, "field 'btnNoShowNumber'", Button.class);
        this.btnNoShowNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelectPosition = Utils.findRequiredViewAsType(source, R.id.tv_select_position, "field 'tvSelectPosition'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
        target.etInputMobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'etInputMobile'", EditText.class);
        target.etInputRemarks = Utils.findRequiredViewAsType(source, R.id.et_input_remarks, "field 'etInputRemarks'", EditText.class);
        // The release button is bound with no listener, so any action on it must be attached by
        // the activity itself.
        target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
        target.ivSeleteProductline = Utils.findRequiredViewAsType(source, R.id.iv_selete_productline, "field 'ivSeleteProductline'", ImageView.class);
        // The selector row is stored in an activity field and also wired for clicks. The image
        // next to it is stored without a listener.
        view = Utils.findRequiredView(source, R.id.rl_selet_productline, "field 'rlSeletProductline' and method 'onClick'");
        target.rlSeletProductline = Utils.castView(view, R.id.rl_selet_productline, "field 'rlSeletProductline'", RelativeLayout.class);
        this.rlSeletProductlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivSeleteModel = Utils.findRequiredViewAsType(source, R.id.iv_selete_model, "field 'ivSeleteModel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_selet_model, "field 'rlSeletModel' and method 'onClick'");
        target.rlSeletModel = Utils.castView(view, R.id.rl_selet_model, "field 'rlSeletModel'", RelativeLayout.class);
        this.rlSeletModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the listener is bound here, and the activity gets no field for this row. The
        // description therefore names just the method, and unbind only detaches its listener.
        view = Utils.findRequiredView(source, R.id.rl_selet_productyear, "method 'onClick'");
        this.rlSeletProductyearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same click-only binding as the product-year row. Both the position row and the
        // separate position icon, bound further down, send taps to onClick.
        view = Utils.findRequiredView(source, R.id.rl_selet_position, "method 'onClick'");
        this.rlSeletPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only as well. The activity sees this row only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.rl_selet_price, "method 'onClick'");
        this.rlSeletPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // An ImageView id wired for clicks without a field. Taps on it reach onClick separately
        // from taps on rl_selet_position.
        view = Utils.findRequiredView(source, R.id.iv_selete_position, "method 'onClick'");
        this.ivSeletePositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RentReleaseEditActivity target = this.target;
        // Capturing the target, then clearing the field, makes a repeated unbind fail at once,
        // before any listener view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views that were assigned to activity fields are nulled here. The four
        // click-only rows never had activity fields.
        target.etInputPrice = null;
        target.etInputSum = null;
        target.etInputBrand = null;
        target.tvProductid = null;
        target.tvProductYear = null;
        target.tvCarModel = null;
        target.et_input_zuoye = null;
        target.btnOneMonth = null;
        target.btnThreeMonth = null;
        target.btnIsshowNumber = null;
        target.btnNoShowNumber = null;
        target.tvSelectPosition = null;
        target.tv_company = null;
        target.etInputName = null;
        target.etInputMobile = null;
        target.etInputRemarks = null;
        target.btnRelease = null;
        target.ivSeleteProductline = null;
        target.rlSeletProductline = null;
        target.ivSeleteModel = null;
        target.rlSeletModel = null;

        // Each of the ten listener views was set in the constructor, so all are non-null here on
        // the first unbind. Removing the listeners releases the captured activity.
        btnOneMonthView.setOnClickListener(null);
        btnOneMonthView = null;
        btnThreeMonthView.setOnClickListener(null);
        btnThreeMonthView = null;
        btnIsshowNumberView.setOnClickListener(null);
        btnIsshowNumberView = null;
        btnNoShowNumberView.setOnClickListener(null);
        btnNoShowNumberView = null;
        rlSeletProductlineView.setOnClickListener(null);
        rlSeletProductlineView = null;
        rlSeletModelView.setOnClickListener(null);
        rlSeletModelView = null;
        rlSeletProductyearView.setOnClickListener(null);
        rlSeletProductyearView = null;
        rlSeletPositionView.setOnClickListener(null);
        rlSeletPositionView = null;
        rlSeletPriceView.setOnClickListener(null);
        rlSeletPriceView = null;
        ivSeletePositionView.setOnClickListener(null);
        ivSeletePositionView = null;
    }

    /**
     * Private copies of the ten clickable views, used only by unbind. The last four are this
     * binding's only reference to the click-only rows.
     */
    private View btnOneMonthView;
    private View btnThreeMonthView;
    private View btnIsshowNumberView;
    private View btnNoShowNumberView;
    private View rlSeletProductlineView;
    private View rlSeletModelView;
    private View rlSeletProductyearView;
    private View rlSeletPositionView;
    private View rlSeletPriceView;
    private View ivSeletePositionView;
}
