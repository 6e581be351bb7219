/*
 * Connects YearRFFragment to its layout: it finds the required views by id, stores them in the
 * fragment's fields and sends clicks on the two arrow views to `onViewClicked`. `unbind` later
 * clears those fields and listeners.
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

public class YearRFFragment_ViewBinding implements Unbinder {
  /**
   * This field is set to null on the first unbind, and the guard there uses that to detect a
   * repeated call.
   */
  private YearRFFragment target;

  private View ivLeftView;
  private View ivRightView;

  public YearRFFragment_ViewBinding(final YearRFFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the fragment's layout must provide all five views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llAverage = Utils.findRequiredViewAsType(source, R.id.llAverage, "field 'llAverage'", LinearLayout.class);
    target.tvAC = Utils.findRequiredViewAsType(source, R.id.tvAC, "field 'tvAC'", TextView.class);
    target.tvAHC = Utils.findRequiredViewAsType(source, R.id.tvAHC, "field 'tvAHC'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that comes in quickly after another one, so a rapid
    // double tap on an arrow changes the year only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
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
    YearRFFragment target = this.target;
    // unbind may run only once; a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llAverage = null;
    target.tvAC = null;
    target.tvAHC = null;
    target.barChart = null;

    // Both arrow listeners are removed so the views no longer point back at the fragment after
    // unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
