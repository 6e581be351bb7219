/*
 * Binder that fills YszcDialog's tvContent from a source view and routes clicks on tvOpera and
 * tvOpera2 to onViewClicked. unbind clears the field and removes both click listeners, and a
 * second unbind call throws.
 */
package com.fenlarix.et_iov.newBase.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class YszcDialog_ViewBinding implements Unbinder {
  private YszcDialog target;

  /**
   * The two button views are kept so unbind can remove the listeners set on them.
   */
  private View tvOperaView;

  private View tvOpera2View;

  public YszcDialog_ViewBinding(YszcDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public YszcDialog_ViewBinding(final YszcDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Both buttons share one handler, onViewClicked, which tells them apart by view id; each click
    // passes through DebouncingOnClickListener first.
    view = Utils.findRequiredView(source, R.id.tvOpera, "method 'onViewClicked'");
    tvOperaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpera2, "method 'onViewClicked'");
    tvOpera2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YszcDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing the listeners stops later clicks from reaching a dialog whose bindings are cleared.
    tvOperaView.setOnClickListener(null);
    tvOperaView = null;
    tvOpera2View.setOnClickListener(null);
    tvOpera2View = null;
  }
}
