/*
 * Assigns BindDevicesActivity's RecyclerView from the view tree and clears it again in unbind,
 * which throws if it is called a second time.
 */
package com.fenlarix.et_iov.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class BindDevicesActivity_ViewBinding implements Unbinder {
  private BindDevicesActivity target;

  public BindDevicesActivity_ViewBinding(BindDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindDevicesActivity_ViewBinding(BindDevicesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recyclerView or that view is not a RecyclerView, so the
    // layout and this field must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BindDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
