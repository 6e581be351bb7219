/*
 * Butter Knife binding for MonthFRFragment: the constructor finds each view in the inflated layout
 * by id, stores it in the fragment's fields, and routes clicks on both arrow buttons to
 * onViewClicked. unbind clears those fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.fenlarix.et_iov.newVehicle.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fenlarix.et_iov.R;

public class MonthFRFragment_ViewBinding implements Unbinder {
  private MonthFRFragment target;

  /**
   * The arrow views are kept here so unbind can detach their listeners.
   */
  private View viewIvLeft;

  private View viewIvRight;

  public MonthFRFragment_ViewBinding(final MonthFRFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout mismatch fails at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llAverage = Utils.findRequiredViewAsType(source, R.id.llAverage, "field 'llAverage'", LinearLayout.class);
    target.tvAC = Utils.findRequiredViewAsType(source, R.id.tvAC, "field 'tvAC'", TextView.class);
    target.tvAHC = Utils.findRequiredViewAsType(source, R.id.tvAHC, "field 'tvAHC'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so quick repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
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
    MonthFRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.tvTime = null;
    target.llAverage = null;
    target.tvAC = null;
    target.tvAHC = null;
    target.barChart = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
