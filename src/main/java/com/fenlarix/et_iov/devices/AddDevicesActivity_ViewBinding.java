/*
 * Connects AddDevicesActivity's annotated view fields and its scan click handler to views found by
 * id in a view tree, and undoes that in unbind. The constructor assigns each required view into
 * the activity. unbind nulls those fields and detaches the listener, and it may be called only
 * once.
 */
package com.fenlarix.et_iov.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class AddDevicesActivity_ViewBinding implements Unbinder {
  private AddDevicesActivity target;

  private View rlScanView;

  public AddDevicesActivity_ViewBinding(AddDevicesActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public AddDevicesActivity_ViewBinding(final AddDevicesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field, so the layout and the field must change together.
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", EditText.class);
    target.carNickName = Utils.findRequiredViewAsType(source, R.id.carNickName, "field 'carNickName'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onViewClicked'");
    rlScanView = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a double
    // tap opens the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddDevicesActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumber = null;
    target.carNickName = null;
    target.realName = null;
    target.idCard = null;
    target.tvBz = null;
    target.login = null;

    // Detaching the listener drops its reference to the activity.
    rlScanView.setOnClickListener(null);
    rlScanView = null;
  }
}
