/*
 * Binds tv1 and tv2 of AgreementPrivateActivity from the given root view, and fails at once if
 * either id is absent from the layout. The one-argument form uses the activity's decor view as
 * that root. unbind nulls both fields, and it throws on a second call because target is already
 * cleared.
 */
package com.fenlarix.et_iov.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class AgreementPrivateActivity_ViewBinding implements Unbinder {
  private AgreementPrivateActivity target;

  public AgreementPrivateActivity_ViewBinding(AgreementPrivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementPrivateActivity_ViewBinding(AgreementPrivateActivity target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementPrivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
  }
}
