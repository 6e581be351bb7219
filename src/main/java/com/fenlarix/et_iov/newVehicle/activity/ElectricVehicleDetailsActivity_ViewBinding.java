/*
 * Wires an ElectricVehicleDetailsActivity to its layout. The constructor looks up twenty-two views
 * by id into the activity's fields, and attaches click listeners to three more views, each routed
 * to the activity's onViewClicked. unbind reverses both steps. The three clickable views are kept
 * in this binding's own fields only so that unbind can detach their listeners. Construction must
 * come before unbind, and unbind may run only once.
 */
package com.fenlarix.et_iov.newVehicle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.newBase.view.MyGridView;
import com.fenlarix.et_iov.newVehicle.view.CalibrationView;

public class ElectricVehicleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind call is detected.
   */
  private ElectricVehicleDetailsActivity target;

  /**
   * Held from construction until unbind so the listener set on this view can be removed later; the
   * same holds for the next two fields.
   */
  private View hrView;
  private View caRView;
  private View csRView;

  public ElectricVehicleDetailsActivity_ViewBinding(ElectricVehicleDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ElectricVehicleDetailsActivity_ViewBinding(ElectricVehicleDetailsActivity target,
      View source) {
    this.target = target;
    View view;

    // Each lookup throws if the id is absent from source or the view is not of the given class. A
    // layout change that drops or retypes one of these views therefore fails here, at bind time,
    // rather than later. The quoted text only names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TemplateTitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tvTotalHours, "field 'tvTotalHours'", TextView.class);
    target.tvTotalCharge = Utils.findRequiredViewAsType(source, R.id.tvTotalCharge, "field 'tvTotalCharge'", TextView.class);
    target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tvTotalConsume, "field 'tvTotalConsume'", TextView.class);
    target.tvTotalAc = Utils.findRequiredViewAsType(source, R.id.tvTotalAc, "field 'tvTotalAc'", TextView.class);
    target.tvEQ = Utils.findRequiredViewAsType(source, R.id.tvEQ, "field 'tvEQ'", TextView.class);
    target.pbEQ = Utils.findRequiredViewAsType(source, R.id.pbEQ, "field 'pbEQ'", ProgressBar.class);
    target.tvMaxTp = Utils.findRequiredViewAsType(source, R.id.tvMaxTp, "field 'tvMaxTp'", TextView.class);
    target.cpMaxTp = Utils.findRequiredViewAsType(source, R.id.cpMaxTp, "field 'cpMaxTp'", CalibrationView.class);
    target.tvMinTp = Utils.findRequiredViewAsType(source, R.id.tvMinTp, "field 'tvMinTp'", TextView.class);
    target.cpMinTp = Utils.findRequiredViewAsType(source, R.id.cpMinTp, "field 'cpMinTp'", CalibrationView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.tvTodayHours = Utils.findRequiredViewAsType(source, R.id.tvTodayHours, "field 'tvTodayHours'", TextView.class);
    target.tvTodayDc = Utils.findRequiredViewAsType(source, R.id.tvTodayDc, "field 'tvTodayDc'", TextView.class);
    target.tvTodayAverage = Utils.findRequiredViewAsType(source, R.id.tvTodayAverage, "field 'tvTodayAverage'", TextView.class);
    target.tvTWT = Utils.findRequiredViewAsType(source, R.id.tvTWT, "field 'tvTWT'", TextView.class);
    target.gridViewTWT = Utils.findRequiredViewAsType(source, R.id.gridViewTWT, "field 'gridViewTWT'", MyGridView.class);
    // The three click targets are not stored on the activity; the local view variable is reused
    // for each one and copied into this binding's own field.
    view = Utils.findRequiredView(source, R.id.tvHR, "method 'onViewClicked'");
    hrView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // All three listeners pass only the clicked view, so onViewClicked must tell them apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCaR, "method 'onViewClicked'");
    caRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCsR, "method 'onViewClicked'");
    csRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricVehicleDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the bound views be released along with the layout.
    target.titleBar = null;
    target.ivPic = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvTotalHours = null;
    target.tvTotalCharge = null;
    target.tvTotalConsume = null;
    target.tvTotalAc = null;
    target.tvEQ = null;
    target.pbEQ = null;
    target.tvMaxTp = null;
    target.cpMaxTp = null;
    target.tvMinTp = null;
    target.cpMinTp = null;
    target.tvToday = null;
    target.tvTodayHours = null;
    target.tvTodayDc = null;
    target.tvTodayAverage = null;
    target.tvTWT = null;
    target.gridViewTWT = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity before the
    // view fields themselves are cleared.
    hrView.setOnClickListener(null);
    hrView = null;
    caRView.setOnClickListener(null);
    caRView = null;
    csRView.setOnClickListener(null);
    csRView = null;
  }
}
