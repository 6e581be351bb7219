/*
 * Fills the reminder list activity's three bound view fields from its layout and clears them again
 * on unbind, following the ButterKnife Unbinder pattern. The one-argument constructor searches the
 * window's decor view. The required lookups fail at bind time if an id is missing or has the wrong
 * view type.
 */
package com.fenlarix.et_iov.maintenance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintenanceReminderActivity_ViewBinding implements Unbinder {
  private MaintenanceReminderActivity target;

  public MaintenanceReminderActivity_ViewBinding(MaintenanceReminderActivity target) {
    // Uses the decor view, so the activity's content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceReminderActivity_ViewBinding(MaintenanceReminderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_empty = Utils.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind() {
    MaintenanceReminderActivity target = this.target;
    // unbind works once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object is still
    // referenced.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.iv_empty = null;
  }
}
