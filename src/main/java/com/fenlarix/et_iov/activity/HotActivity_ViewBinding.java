/*
 * Wires up the hot activity list screen. It finds the list, the refresh layout and the empty view
 * by id, and sends back-button clicks to the activity's onClick. unbind clears these fields and
 * the listener.
 */
package com.fenlarix.et_iov.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotActivity_ViewBinding implements Unbinder {
  private HotActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept here for unbind.
   */
  private View backView;

  public HotActivity_ViewBinding(HotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotActivity_ViewBinding(final HotActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, since the activity only toggles its visibility.
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HotActivity target = this.target;
    // unbind throws on a second call because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_empty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
