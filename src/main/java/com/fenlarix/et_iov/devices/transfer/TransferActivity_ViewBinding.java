/*
 * Binds TransferActivity's name and mobile fields and routes clicks on next to the no-argument
 * onViewClicked; unbind clears the fields and that listener, and may run only once.
 */
package com.fenlarix.et_iov.devices.transfer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View view2131231473;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    // Searches the decor view, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    // The view is kept so that unbind can remove this listener later.
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mobile = null;

    view2131231473.setOnClickListener(null);
    view2131231473 = null;
  }
}
