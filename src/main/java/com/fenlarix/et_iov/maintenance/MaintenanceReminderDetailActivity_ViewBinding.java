/*
 * Fills the detail activity's three bound view fields from its layout and clears them on unbind,
 * following the ButterKnife Unbinder pattern. The one-argument constructor searches the window's
 * decor view. Each lookup is required, so a missing id or a wrong view type fails during binding.
 */
package com.fenlarix.et_iov.maintenance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintenanceReminderDetailActivity_ViewBinding implements Unbinder {
  private MaintenanceReminderDetailActivity target;

  public MaintenanceReminderDetailActivity_ViewBinding(MaintenanceReminderDetailActivity target) {
    // Relies on the content view already being set, since the lookup starts from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceReminderDetailActivity_ViewBinding(MaintenanceReminderDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_empty = Utils.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind() {
    MaintenanceReminderDetailActivity target = this.target;
    // The bindings can be cleared only once. A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.iv_empty = null;
  }
}
