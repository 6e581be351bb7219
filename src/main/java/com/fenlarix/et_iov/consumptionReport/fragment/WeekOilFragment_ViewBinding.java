/*
 * Looks up the week fuel fragment's text views, line chart and two arrow images inside a source
 * view and assigns them to the fragment's fields. Both arrows route clicks to the fragment's
 * onViewClicked through debouncing listeners. unbind reverses the work by clearing the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fenlarix.et_iov.R;

public class WeekOilFragment_ViewBinding implements Unbinder {
  private WeekOilFragment target;

  /**
   * Kept so unbind can detach the left arrow's listener after the fragment's own field has been
   * cleared.
   */
  private View viewIvLeft;

  private View viewIvRight;

  public WeekOilFragment_ViewBinding(final WeekOilFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The chart field is filled from the view with id working, and the lookup throws if that view
    // is missing or is not a LineChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.working, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers at most one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAH = Utils.findRequiredViewAsType(source, R.id.tvAH, "field 'tvAH'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekOilFragment target = this.target;
    // A nulled target marks a binding that was already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv3 = null;
    target.chart = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tvAH = null;

    // Removing the listeners stops the arrow views from keeping the fragment reachable through the
    // anonymous listener classes.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
