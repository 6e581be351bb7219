/*
 * Looks up the views of a screen's layout, stores 18 of them in fields of a LeaseActivity, and
 * routes clicks on 8 of them to that activity's single onClick(View), which has to tell the
 * clicked views apart from the View it receives. All binding happens in the constructor, so the
 * activity's fields can be used as soon as it returns. unbind() reverses it: it nulls the
 * activity's fields, then detaches each listener through the views saved in this object. An
 * instance can be unbound only once; a second unbind() throws.
 */
package com.fenlarix.et_iov.lease.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so holding this object is what lets the activity later
 * release every view reference it was given with a single call.
 */
public class LeaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as proof that it has
   * already run.
   */
  private LeaseActivity target;

  /**
   * Each viewX field keeps a view that was given a click listener, so unbind() can still reach it
   * to remove the listener after the activity's own field has been set to null.
   */
  private View viewBack;

  private View viewTvLease;

  private View viewTvRent;

  private View viewIvLeaseUser;

  private View viewLlFilterType;

  private View viewLlFilterLoction;

  private View viewLlFilterOrder;

  private View viewIvRelease;

  public LeaseActivity_ViewBinding(LeaseActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // first required lookup fails because the id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public LeaseActivity_ViewBinding(final LeaseActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another class throws
    // IllegalStateException naming the field in the description string, so no field is ever left
    // silently null.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.rl_baner = Utils.findRequiredViewAsType(source, R.id.rl_baner, "field 'rl_baner'", RelativeLayout.class);
    // Clickable views with a field follow one pattern: find as plain View, cast into the
    // activity's field, save in the matching viewX field, then attach a listener that forwards to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // released on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease, "field 'tvLease' and method 'onClick'");
    target.tvLease = Utils.castView(view, R.id.tv_lease, "field 'tvLease'", TextView.class);
    viewTvLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewLeft and viewRight are stored as plain View with no cast and no listener.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tvRent' and method 'onClick'");
    target.tvRent = Utils.castView(view, R.id.tv_rent, "field 'tvRent'", TextView.class);
    viewTvRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.iv_lease_user, "field 'ivLeaseUser' and method 'onClick'");
    target.ivLeaseUser = Utils.castView(view, R.id.iv_lease_user, "field 'ivLeaseUser'", ImageView.class);
    viewIvLeaseUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onClick'");
    target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    viewLlFilterType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_loction, "field 'llFilterLoction' and method 'onClick'");
    target.llFilterLoction = Utils.castView(view, R.id.ll_filter_loction, "field 'llFilterLoction'", LinearLayout.class);
    viewLlFilterLoction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_order, "field 'llFilterOrder' and method 'onClick'");
    target.llFilterOrder = Utils.castView(view, R.id.ll_filter_order, "field 'llFilterOrder'", LinearLayout.class);
    viewLlFilterOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three filter TextViews get no listener; clicks reach onClick only through the llFilter*
    // layouts bound above.
    target.filterTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'filterTypeTv'", TextView.class);
    target.filterLoctionTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_loction, "field 'filterLoctionTv'", TextView.class);
    target.filterOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_filter_order, "field 'filterOrderTv'", TextView.class);
    // Both RecyclerViews are only stored here; this binding attaches no adapter or layout manager.
    target.rentOutRecy = Utils.findRequiredViewAsType(source, R.id.rent_out_list, "field 'rentOutRecy'", RecyclerView.class);
    target.rentInRecy = Utils.findRequiredViewAsType(source, R.id.rent_in_list, "field 'rentInRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    viewIvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaseActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind() fails here with a clear message
    // instead of failing further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step threw, this binding would still count
    // as unbound.
    this.target = null;

    // After this, any activity code that reads these fields gets null, so nothing in the activity
    // may touch them once unbind() has run.
    target.smart = null;
    target.rl_baner = null;
    target.back = null;
    target.tvLease = null;
    target.viewLeft = null;
    target.tvRent = null;
    target.viewRight = null;
    target.ivLeaseUser = null;
    target.llFilterType = null;
    target.llFilterLoction = null;
    target.llFilterOrder = null;
    target.filterTypeTv = null;
    target.filterLoctionTv = null;
    target.filterOrderTv = null;
    target.rentOutRecy = null;
    target.rentInRecy = null;
    target.ivRelease = null;
    target.ll_content = null;

    // Listeners are removed through the saved views, not the activity's fields that were just
    // nulled; each anonymous listener captured the activity, so detaching it stops the views from
    // keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvLease.setOnClickListener(null);
    viewTvLease = null;
    viewTvRent.setOnClickListener(null);
    viewTvRent = null;
    viewIvLeaseUser.setOnClickListener(null);
    viewIvLeaseUser = null;
    viewLlFilterType.setOnClickListener(null);
    viewLlFilterType = null;
    viewLlFilterLoction.setOnClickListener(null);
    viewLlFilterLoction = null;
    viewLlFilterOrder.setOnClickListener(null);
    viewLlFilterOrder = null;
    viewIvRelease.setOnClickListener(null);
    viewIvRelease = null;
  }
}
