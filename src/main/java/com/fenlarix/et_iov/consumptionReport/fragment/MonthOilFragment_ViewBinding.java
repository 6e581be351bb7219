/*
 * Binds MonthOilFragment's views and arrow clicks from an inflated layout, and clears them again.
 * The constructor assigns the four view fields and routes both arrow clicks to onViewClicked
 * through debouncing listeners. unbind nulls those fields and detaches both listeners; it may run
 * once, and a second call throws IllegalStateException.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fenlarix.et_iov.R;

public class MonthOilFragment_ViewBinding implements Unbinder {
  private MonthOilFragment target;

  private View ivLeftView;

  private View ivRightView;

  public MonthOilFragment_ViewBinding(final MonthOilFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.working = Utils.findRequiredViewAsType(source, R.id.working, "field 'working'", BarChart.class);
    target.tvAH = Utils.findRequiredViewAsType(source, R.id.tvAH, "field 'tvAH'", TextView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // arrow views.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MonthOilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tv1 = null;
    target.tv3 = null;
    target.working = null;
    target.tvAH = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
