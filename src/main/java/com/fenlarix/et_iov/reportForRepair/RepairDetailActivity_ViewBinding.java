/*
 * Connects the activity's annotated fields to views in its layout. The constructor looks up each
 * id under a root view, checks the view's class and stores it on the target, and unbind later sets
 * those fields to null again. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set when it runs.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  private RepairDetailActivity target;

  /**
   * Uses the whole window as the search root, so views anywhere in the set content can be found.
   */
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different class, makes binding fail
    // with an error that names the quoted field.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_work_status = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tv_work_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_value = Utils.findRequiredViewAsType(source, R.id.tv_device_value, "field 'tv_device_value'", TextView.class);
    target.tv_device_no = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'tv_device_no'", TextView.class);
    target.tv_report_time = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tv_report_time'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_mobild = Utils.findRequiredViewAsType(source, R.id.tv_mobild, "field 'tv_mobild'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is cleared before the views, so a second call to unbind
    // finds null and throws instead of running twice.
    RepairDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null means the activity holds no references to these views after
    // unbind.
    target.rv_img = null;
    target.tv_id = null;
    target.tv_type = null;
    target.tv_work_status = null;
    target.tv_time = null;
    target.iv_status = null;
    target.tv_device_name = null;
    target.tv_device_value = null;
    target.tv_device_no = null;
    target.tv_report_time = null;
    target.tv_work_time = null;
    target.tv_contact = null;
    target.tv_desc = null;
    target.tv_mobild = null;
    target.tv_location = null;
  }
}
