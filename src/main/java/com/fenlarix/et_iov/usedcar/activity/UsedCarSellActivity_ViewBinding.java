/*
 * Connects UsedCarSellActivity's annotated fields to views in a layout and sends clicks on the
 * three filter bars and the publish button to its onClick. The constructor looks up each view and
 * assigns it to the target field. For clickable views it also keeps the view and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls the target's fields, removes the
 * listeners through the kept views and drops its own references.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsedCarSellActivity_ViewBinding implements Unbinder {
  private UsedCarSellActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields serve
   * the same purpose.
   */
  private View typeFilterView;

  private View locationFilterView;

  private View orderFilterView;

  private View releaseView;

  public UsedCarSellActivity_ViewBinding(UsedCarSellActivity target) {
    // With no source given, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarSellActivity_ViewBinding(final UsedCarSellActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message names the field when the id is absent or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TemplateTitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recyCarList = Utils.findRequiredViewAsType(source, R.id.recy_car_list, "field 'recyCarList'", RecyclerView.class);
    // Clickable views are first found untyped, so the same reference can be cast for the field and
    // used for the listener. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'typeFilterLin' and method 'onClick'");
    target.typeFilterLin = Utils.castView(view, R.id.ll_filter_type, "field 'typeFilterLin'", LinearLayout.class);
    typeFilterView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_loction, "field 'loctionFilterLin' and method 'onClick'");
    target.loctionFilterLin = Utils.castView(view, R.id.ll_filter_loction, "field 'loctionFilterLin'", LinearLayout.class);
    locationFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_order, "field 'orderFilterLin' and method 'onClick'");
    target.orderFilterLin = Utils.castView(view, R.id.ll_filter_order, "field 'orderFilterLin'", LinearLayout.class);
    orderFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.filterTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'filterTypeTv'", TextView.class);
    target.filterLoctionTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_loction, "field 'filterLoctionTv'", TextView.class);
    target.filterOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_order, "field 'filterOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'iv_release' and method 'onClick'");
    target.iv_release = Utils.castView(view, R.id.iv_release, "field 'iv_release'", ImageView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UsedCarSellActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smart = null;
    target.recyCarList = null;
    target.typeFilterLin = null;
    target.loctionFilterLin = null;
    target.orderFilterLin = null;
    target.filterTypeTv = null;
    target.filterLoctionTv = null;
    target.filterOrderTv = null;
    target.iv_release = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // activity reachable.
    typeFilterView.setOnClickListener(null);
    typeFilterView = null;
    locationFilterView.setOnClickListener(null);
    locationFilterView = null;
    orderFilterView.setOnClickListener(null);
    orderFilterView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
