/*
 * Binder that fills TipDialog's annotated view fields from a source view and clears them again.
 * Each field is looked up with the "required" lookup, so a missing id or a wrong view type fails
 * at bind time instead of leaving a null field.
 */
package com.fenlarix.et_iov.newBase.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  public TipDialog_ViewBinding(TipDialog target) {
    // Without an explicit source, the views are looked up in the dialog window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOpera = Utils.findRequiredViewAsType(source, R.id.tvOpera, "field 'tvOpera'", TextView.class);
    target.tvOpera2 = Utils.findRequiredViewAsType(source, R.id.tvOpera2, "field 'tvOpera2'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    // unbind works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvOpera = null;
    target.tvOpera2 = null;
    target.line = null;
  }
}
