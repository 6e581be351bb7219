/*
 * Connects a MyLeaseActivity to the views of its layout. The constructor looks up each required
 * view by ID, stores it in the activity's fields, and wires three clickable views to the
 * activity's onClick through debouncing listeners. Those three views are also kept here so their
 * listeners can be removed later. unbind undoes all of this and works only once per binding.
 */
package com.fenlarix.et_iov.lease.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLeaseActivity_ViewBinding implements Unbinder {
  private MyLeaseActivity target;

  private View rlMyleaseView;

  private View rlMyrentView;

  private View btnEntryView;

  public MyLeaseActivity_ViewBinding(MyLeaseActivity target) {
    // With only an activity given, the window's decor view becomes the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyLeaseActivity_ViewBinding(final MyLeaseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with that ID, and the quoted text names
    // the field or method in the error message.
    target.mylease = Utils.findRequiredViewAsType(source, R.id.mylease, "field 'mylease'", TextView.class);
    target.viewLineLease = Utils.findRequiredView(source, R.id.view_line_lease, "field 'viewLineLease'");
    target.myrent = Utils.findRequiredViewAsType(source, R.id.myrent, "field 'myrent'", TextView.class);
    target.viewLineRent = Utils.findRequiredView(source, R.id.view_line_rent, "field 'viewLineRent'");
    target.recyMyleaseOut = Utils.findRequiredViewAsType(source, R.id.recy_mylease_out, "field 'recyMyleaseOut'", RecyclerView.class);
    target.recyMyleaseIn = Utils.findRequiredViewAsType(source, R.id.recy_mylease_in, "field 'recyMyleaseIn'", RecyclerView.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mylease, "method 'onClick'");
    rlMyleaseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share one handler, so the activity tells them apart by the view passed
        // in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myrent, "method 'onClick'");
    rlMyrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entry, "method 'onClick'");
    btnEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyLeaseActivity target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylease = null;
    target.viewLineLease = null;
    target.myrent = null;
    target.viewLineRent = null;
    target.recyMyleaseOut = null;
    target.recyMyleaseIn = null;
    target.llEntry = null;
    target.smart = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    rlMyleaseView.setOnClickListener(null);
    rlMyleaseView = null;
    rlMyrentView.setOnClickListener(null);
    rlMyrentView = null;
    btnEntryView.setOnClickListener(null);
    btnEntryView = null;
  }
}
