/*
 * Binder that fills TitleBar's four annotated child views from a source view and clears them
 * again, failing at bind time if a required id is missing or of the wrong type.
 */
package com.fenlarix.et_iov.newBase.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  public TitleBar_ViewBinding(TitleBar target) {
    // The bar itself is used as the source, since the layout is inflated into it.
    this(target, target);
  }

  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    target.lLBack = Utils.findRequiredViewAsType(source, R.id.lLBack, "field 'lLBack'", LinearLayout.class);
    target.lLRight = Utils.findRequiredViewAsType(source, R.id.lLRight, "field 'lLRight'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // unbind works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lLBack = null;
    target.lLRight = null;
    target.ivRight = null;
    target.tvTitle = null;
  }
}
