/*
 * Looks up the year fuel fragment's labels and bar chart in a source view and assigns them to its
 * fields. Both arrow ids are wired to onViewClicked through debouncing listeners without being
 * stored on the fragment. unbind clears the fields and listeners, and it may be called only once.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fenlarix.et_iov.R;

public class YearOilFragment_ViewBinding implements Unbinder {
  private YearOilFragment target;

  private View viewIvLeft;

  private View viewIvRight;

  public YearOilFragment_ViewBinding(final YearOilFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The lookup throws unless the view with id working is a BarChart, matching the fragment's
    // field type.
    target.working = Utils.findRequiredViewAsType(source, R.id.working, "field 'working'", BarChart.class);
    target.tvAH = Utils.findRequiredViewAsType(source, R.id.tvAH, "field 'tvAH'", TextView.class);
    // The arrow view is found only to attach its click listener. This binding keeps it so unbind
    // can detach that listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YearOilFragment target = this.target;
    // A nulled target means this binding was already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv3 = null;
    target.working = null;
    target.tvAH = null;

    // Detaching the listeners drops their references to the fragment.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
