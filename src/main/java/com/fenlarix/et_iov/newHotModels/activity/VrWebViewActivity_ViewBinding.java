/*
 * Binds VrWebViewActivity's title bar and web container fields by id, and sends back-button clicks
 * to its onViewClicked through a debouncing listener. unbind nulls those fields, removes the
 * listener and clears target, so calling it twice throws IllegalStateException.
 */
package com.fenlarix.et_iov.newHotModels.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.newBase.view.TitleBar;

public class VrWebViewActivity_ViewBinding implements Unbinder {
  private VrWebViewActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View lLBackView2131231284;

  public VrWebViewActivity_ViewBinding(VrWebViewActivity target) {
    // The one-argument form searches the window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public VrWebViewActivity_ViewBinding(final VrWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw, naming the field, when the id is absent or its view is not of the
    // expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBar'", TitleBar.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lLBack, "method 'onViewClicked'");
    lLBackView2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VrWebViewActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mLinearLayout = null;

    lLBackView2131231284.setOnClickListener(null);
    lLBackView2131231284 = null;
  }
}
