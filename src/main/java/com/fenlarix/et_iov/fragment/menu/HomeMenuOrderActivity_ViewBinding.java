/*
 * Connects HomeMenuOrderActivity to its layout by looking up the grid and title bar views by id
 * and assigning them to its fields. The single-argument constructor searches the activity window's
 * decor view.
 */
package com.fenlarix.et_iov.fragment.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.DragGridView;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class HomeMenuOrderActivity_ViewBinding implements Unbinder {
  private HomeMenuOrderActivity target;

  public HomeMenuOrderActivity_ViewBinding(HomeMenuOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMenuOrderActivity_ViewBinding(HomeMenuOrderActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", DragGridView.class);
    target.view_title = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'view_title'", TemplateTitleBar.class);
  }

  @Override
  public void unbind() {
    HomeMenuOrderActivity target = this.target;
    // Unbinding works once: it drops the activity reference and clears both view fields, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.view_title = null;
  }
}
