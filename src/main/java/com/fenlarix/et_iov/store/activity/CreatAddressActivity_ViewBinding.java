/*
 * Connects CreatAddressActivity's fields to the views of its layout and sends clicks on the save
 * button and the position-select row to the activity's onViewClicked. unbind undoes all of it.
 * Every lookup is required, so the layout must hold each id and the right view type or
 * construction throws. unbind may run once only: it clears target and throws on a second call.
 */
package com.fenlarix.et_iov.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class CreatAddressActivity_ViewBinding implements Unbinder {
  private CreatAddressActivity target;

  /**
   * Clickable views are kept here, not only in the activity, so unbind can detach their listeners;
   * the position row has no activity field at all.
   */
  private View viewSave;

  private View viewSelectPos;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content
   * resolve.
   */
  public CreatAddressActivity_ViewBinding(CreatAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatAddressActivity_ViewBinding(final CreatAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'titleBar'", TemplateTitleBar.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mobileEdit'", EditText.class);
    target.selectAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'selectAddressTv'", TextView.class);
    target.addressDetailEdit = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'addressDetailEdit'", EditText.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'defaultSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    viewSave = view;
    // Both listeners call the same onViewClicked, which must tell the save button from the
    // position row by the view's id; the debouncing base ignores a click that follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_pos, "method 'onViewClicked'");
    viewSelectPos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreatAddressActivity target = this.target;
    // A second unbind fails here at once instead of dereferencing the already cleared listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameEdit = null;
    target.mobileEdit = null;
    target.selectAddressTv = null;
    target.addressDetailEdit = null;
    target.hintTv = null;
    target.defaultSwitch = null;
    target.saveBtn = null;

    // Removing the listeners drops the anonymous objects that still reference the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSelectPos.setOnClickListener(null);
    viewSelectPos = null;
  }
}
