/*
 * Connects LoanActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the two tab containers to LoanActivity.onClick. The single-argument constructor uses
 * the activity window's decor view as the root, so the content view must already be set. unbind
 * reverses this work: it nulls every bound field, removes both click listeners and drops the
 * target, so a second call fails.
 */
package com.fenlarix.et_iov.loan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view later.
   */
  private View tab1ClickView;

  private View tab2ClickView;

  public LoanActivity_ViewBinding(LoanActivity target) {
    // Looks up views under the decor view, which covers the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // A required lookup throws with the quoted description if the id is missing from the layout.
    // The found view is both stored in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'onClick'");
    target.tab_1 = Utils.castView(view, R.id.tab_1, "field 'tab_1'", LinearLayout.class);
    tab1ClickView = view;
    // The debouncing listener filters repeated clicks before forwarding to the activity's onClick,
    // which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tab_1_title = Utils.findRequiredViewAsType(source, R.id.tab_1_title, "field 'tab_1_title'", TextView.class);
    target.tab_1_indicator = Utils.findRequiredView(source, R.id.tab_1_indicator, "field 'tab_1_indicator'");
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'onClick'");
    target.tab_2 = Utils.castView(view, R.id.tab_2, "field 'tab_2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tab_2_title = Utils.findRequiredViewAsType(source, R.id.tab_2_title, "field 'tab_2_title'", TextView.class);
    target.tab_2_indicator = Utils.findRequiredView(source, R.id.tab_2_indicator, "field 'tab_2_indicator'");
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    // A second call to unbind throws IllegalStateException with "Bindings already cleared.",
    // because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.tab_1 = null;
    target.tab_1_title = null;
    target.tab_1_indicator = null;
    target.tab_2 = null;
    target.tab_2_title = null;
    target.tab_2_indicator = null;
    target.recy = null;

    // Removing the listeners releases the anonymous instances that hold a reference to the
    // activity.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
  }
}
