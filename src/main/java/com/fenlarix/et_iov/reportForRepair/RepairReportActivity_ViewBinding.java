/*
 * Connects the activity's annotated fields to views found by id in a source view, and forwards
 * check changes of the rbMt and rbRp buttons to onRadioCheck. The two button views are kept so
 * unbind can detach their listeners. unbind also clears every bound field, and calling it a second
 * time throws IllegalStateException.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class RepairReportActivity_ViewBinding implements Unbinder {
  private RepairReportActivity target;

  private View rbMtView;

  private View rbRpView;

  /**
   * Uses the window's decor view as the source, so the lookups search the whole activity layout.
   */
  public RepairReportActivity_ViewBinding(RepairReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist and, for fields, to have the given type. The
   * description strings name the field or method in the error Butter Knife raises when that fails.
   */
  public RepairReportActivity_ViewBinding(final RepairReportActivity target, View source) {
    this.target = target;

    View view;
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_type_car = Utils.findRequiredViewAsType(source, R.id.tv_type_car, "field 'tv_type_car'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_location = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'et_location'", EditText.class);
    target.et_work_time = Utils.findRequiredViewAsType(source, R.id.et_work_time, "field 'et_work_time'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tv_desc_count'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // The radio buttons have no activity fields; they are looked up here only to attach listeners
    // that pass the button and its new state to onRadioCheck.
    view = Utils.findRequiredView(source, R.id.rbMt, "method 'onRadioCheck'");
    rbMtView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRp, "method 'onRadioCheck'");
    rbRpView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
  }

  /**
   * Setting the fields to null and removing the button listeners drops the references these
   * bindings created between the views and the activity.
   */
  @Override
  public void unbind() {
    RepairReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_id = null;
    target.tv_type_car = null;
    target.tv_submit = null;
    target.et_contact = null;
    target.et_mobile = null;
    target.et_location = null;
    target.et_work_time = null;
    target.et_desc = null;
    target.tv_desc_count = null;
    target.rv_img = null;

    ((CompoundButton) rbMtView).setOnCheckedChangeListener(null);
    rbMtView = null;
    ((CompoundButton) rbRpView).setOnCheckedChangeListener(null);
    rbRpView = null;
  }
}
