/*
 * Assigns the fragment's empty view, refresh layout and list from its inflated layout, and clears
 * them on unbind. Each lookup fails if its id is missing; the empty view is taken as a plain View,
 * so any view type works there. Clearing the target on unbind makes a second unbind throw.
 */
package com.fenlarix.et_iov.newHotModels.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotModelsDataFragment_ViewBinding implements Unbinder {
  private HotModelsDataFragment target;

  public HotModelsDataFragment_ViewBinding(HotModelsDataFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.iv_empty, "field 'emptyView'");
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotModelsDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.smart = null;
    target.recyclerView = null;
  }
}
