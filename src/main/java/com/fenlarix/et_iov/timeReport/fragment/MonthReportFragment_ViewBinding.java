/*
 * Connects MonthReportFragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the left and right arrow views to its onViewClicked through debouncing
 * listeners. The constructor must run before the fragment touches those fields, and unbind undoes
 * all of it once.
 */
package com.fenlarix.et_iov.timeReport.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class MonthReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MonthReportFragment target;

  /**
   * Left-arrow view, kept so unbind can remove its listener.
   */
  private View view7f080212;

  /**
   * Right-arrow view, kept for the same reason.
   */
  private View view7f080222;

  public MonthReportFragment_ViewBinding(final MonthReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout must contain every listed id with the listed view
    // type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f080212 = view;
    // Debouncing listener, so rapid repeat taps do not fire onViewClicked again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthReportFragment target = this.target;
    // A second call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_time = null;
    target.gridview = null;

    // Listeners are detached so the arrow views no longer keep the fragment reachable through
    // their click handlers.
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
  }
}
