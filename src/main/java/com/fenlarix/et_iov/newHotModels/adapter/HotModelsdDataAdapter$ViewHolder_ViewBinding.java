/*
 * Wires the three views of one list row into a ViewHolder's fields and later clears them. The
 * constructor looks up each view by id in the row and fails at once if one is missing or has the
 * wrong type.
 */
package com.fenlarix.et_iov.newHotModels.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotModelsdDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotModelsdDataAdapter.ViewHolder target;

  public HotModelsdDataAdapter$ViewHolder_ViewBinding(HotModelsdDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tFL, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HotModelsdDataAdapter.ViewHolder target = this.target;
    // The target reference is nulled just below, so a second unbind on the same binding throws
    // here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tagFlowLayout = null;
  }
}
