/*
 * Butter Knife binding for WarningDetailActivity. The constructor looks up the RecyclerView and
 * SmartRefreshLayout under a root view and assigns them to the activity's fields, and unbind nulls
 * them again so the binding can be cleared only once.
 */
package com.fenlarix.et_iov.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarningDetailActivity_ViewBinding implements Unbinder {
  private WarningDetailActivity target;

  public WarningDetailActivity_ViewBinding(WarningDetailActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public WarningDetailActivity_ViewBinding(WarningDetailActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the view has a different
    // type.
    target.recyWarningdetail = Utils.findRequiredViewAsType(source, R.id.recy_warningdetail, "field 'recyWarningdetail'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WarningDetailActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyWarningdetail = null;
    target.smart = null;
  }
}
