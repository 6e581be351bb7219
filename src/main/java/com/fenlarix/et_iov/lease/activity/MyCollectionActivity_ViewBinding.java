/*
 * Binds MyCollectionActivity's annotated view fields by id from a root view and sends clicks on
 * btn_entry, rl_mylease and rl_myrent to its onClick through DebouncingOnClickListener. The three
 * clicked views are kept in fields so that unbind can detach their listeners after it nulls every
 * bound field.
 */
package com.fenlarix.et_iov.lease.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View view7f08008d;
  private View view7f08039c;
  private View view7f08039d;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole layout;
    // the content view must already be set, because each findRequired lookup fails when its id is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mylease = Utils.findRequiredViewAsType(source, R.id.mylease, "field 'mylease'", TextView.class);
    target.viewLineLease = Utils.findRequiredView(source, R.id.view_line_lease, "field 'viewLineLease'");
    target.myrent = Utils.findRequiredViewAsType(source, R.id.myrent, "field 'myrent'", TextView.class);
    target.viewLineRent = Utils.findRequiredView(source, R.id.view_line_rent, "field 'viewLineRent'");
    target.recyMycollectionOut = Utils.findRequiredViewAsType(source, R.id.recy_mycollection_out, "field 'recyMycollectionOut'", RecyclerView.class);
    target.recyMycollectionIn = Utils.findRequiredViewAsType(source, R.id.recy_mycollection_in, "field 'recyMycollectionIn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_entry, "field 'btnEntry' and method 'onClick'");
    // The one view found for btn_entry is both cast into the Button field and given the click
    // listener.
    target.btnEntry = Utils.castView(view, R.id.btn_entry, "field 'btnEntry'", Button.class);
    view7f08008d = view;
    // DebouncingOnClickListener collapses rapid repeat clicks so that onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mylease, "method 'onClick'");
    view7f08039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myrent, "method 'onClick'");
    view7f08039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylease = null;
    target.viewLineLease = null;
    target.myrent = null;
    target.viewLineRent = null;
    target.recyMycollectionOut = null;
    target.recyMycollectionIn = null;
    target.btnEntry = null;
    target.llEntry = null;
    target.smart = null;

    // Detaching the listeners drops the views' references to the activity held through these
    // anonymous listeners.
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
    view7f08039d.setOnClickListener(null);
    view7f08039d = null;
  }
}
