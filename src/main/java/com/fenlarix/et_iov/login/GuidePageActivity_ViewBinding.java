/*
 * Looks up iv_bird in the given root, which defaults to the activity's decor view, and assigns it
 * as a GifImageView, failing if the view is absent. unbind clears the field and rejects a second
 * call.
 */
package com.fenlarix.et_iov.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

import pl.droidsonroids.gif.GifImageView;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.iv_bird = Utils.findRequiredViewAsType(source, R.id.iv_bird, "field 'iv_bird'", GifImageView.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bird = null;
  }
}
