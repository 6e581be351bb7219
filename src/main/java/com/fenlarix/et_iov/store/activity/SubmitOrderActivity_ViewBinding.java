/*
 * Connects SubmitOrderActivity's fields to the views of its layout and routes taps on four of
 * those views to target.onViewClicked. The two-argument constructor does every lookup and attaches
 * every listener in one pass. unbind reverses that by clearing each view field on the target and
 * detaching the four listeners. The view7f… fields exist only so unbind can reach the clickable
 * views again, and unbind may run at most once per instance.
 */
package com.fenlarix.et_iov.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
     */
    private SubmitOrderActivity target;

    /**
     * Clickable views kept for unbind: view7f080285 is ll_location_empty, view7f080284 is
     * ll_location, view7f08009d is btn_submit and view7f08025c is llRemark.
     */
    private View view7f080285;
    private View view7f080284;
    private View view7f08009d;
    private View view7f08025c;

    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.ll_location_empty, "field 'locationEmptyLin' and method 'onViewClicked'");
        target.locationEmptyLin = Utils.castView(view, R.id.ll_location_empty, "field 'locationEmptyLin'", LinearLayout.class);
        view7f080285 = view;
        // The debouncing listener drops taps that arrive before the previous one is handled, so a
        // double tap reaches onViewClicked once. All four listeners share that handler, which has
        // to tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.defualtLoction = Utils.findRequiredViewAsType(source, R.id.image_loction, "field 'defualtLoction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'locationLin' and method 'onViewClicked'");
        target.locationLin = Utils.castView(view, R.id.ll_location, "field 'locationLin'", RelativeLayout.class);
        view7f080284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTv'", TextView.class);
        target.locationDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'locationDetailTv'", TextView.class);
        target.addresseeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name, "field 'addresseeNameTv'", TextView.class);
        target.addresseePhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_addressee_phone, "field 'addresseePhoneTv'", TextView.class);
        target.commodityImage = Utils.findRequiredViewAsType(source, R.id.image_commodity, "field 'commodityImage'", ImageView.class);
        target.commodityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'commodityNameTv'", TextView.class);
        target.commodityDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_commodity_detail, "field 'commodityDetailTv'", TextView.class);
        target.commodityPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'commodityPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
        view7f08009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'submitTime'", TextView.class);
        target.submitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'submitPrice'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        // llRemark is wired for clicks only and no target field holds it, so unbind reaches it
        // only through view7f08025c.
        view = Utils.findRequiredView(source, R.id.llRemark, "method 'onViewClicked'");
        view7f08025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitOrderActivity target = this.target;
        // A second call fails here instead of dereferencing the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationEmptyLin = null;
        target.defualtLoction = null;
        target.locationLin = null;
        target.locationTv = null;
        target.locationDetailTv = null;
        target.addresseeNameTv = null;
        target.addresseePhoneTv = null;
        target.commodityImage = null;
        target.commodityNameTv = null;
        target.commodityDetailTv = null;
        target.commodityPriceTv = null;
        target.submitBtn = null;
        target.submitTime = null;
        target.submitPrice = null;
        target.tvRemark = null;

        // Each anonymous listener captures target, so detaching them stops the views from keeping
        // the activity reachable.
        view7f080285.setOnClickListener(null);
        view7f080285 = null;
        view7f080284.setOnClickListener(null);
        view7f080284 = null;
        view7f08009d.setOnClickListener(null);
        view7f08009d = null;
        view7f08025c.setOnClickListener(null);
        view7f08025c = null;
    }
}
