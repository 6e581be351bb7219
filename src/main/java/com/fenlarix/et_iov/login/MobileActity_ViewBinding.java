/*
 * Binds MobileActity's input field and sends clicks on the login view to its no-argument
 * onViewClicked(). unbind() clears both once and throws if called again.
 */
package com.fenlarix.et_iov.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class MobileActity_ViewBinding implements Unbinder {
  private MobileActity target;

  private View loginView;

  public MobileActity_ViewBinding(MobileActity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileActity_ViewBinding(final MobileActity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // login has no field on the target, so this reference is the only handle unbind() has for
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument method, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileActity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
