/*
 * Attaches CodeActivity's codeview and tv3 fields, and routes clicks on tv3, login and back to
 * onViewClicked. Each click goes through a debouncing listener that ignores taps arriving in quick
 * succession. The view references are kept so that unbind can detach the listeners and clear both
 * the activity fields and its own references.
 */
package com.fenlarix.et_iov.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.SecurityCodeView;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View tv3View;
  private View loginView;
  private View backView;

  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    target.codeview = Utils.findRequiredViewAsType(source, R.id.codeview, "field 'codeview'", SecurityCodeView.class);
    View view;
    // tv3 is both a field and a click target, so the view is looked up once, cast for the field
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // login and back are click targets only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeview = null;
    target.tv3 = null;

    tv3View.setOnClickListener(null);
    tv3View = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
