/*
 * Connects DeviceAddActity's input field and OK button to its code, and undoes that on unbind. The
 * constructor finds both views under the given root and keeps the button so unbind can later
 * remove its listener.
 */
package com.fenlarix.et_iov.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class DeviceAddActity_ViewBinding implements Unbinder {
  private DeviceAddActity target;

  private View tvOk;

  public DeviceAddActity_ViewBinding(DeviceAddActity target) {
    // The activity's decor view serves as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAddActity_ViewBinding(final DeviceAddActity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOk = view;
    // Debouncing drops taps that come in too fast after one another, so one tap sends one bind
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAddActity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
