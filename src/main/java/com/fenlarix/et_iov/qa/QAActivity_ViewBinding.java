/*
 * Binds QAActivity's views by id from a root view and wires the back button, then releases them in
 * unbind. The one-argument constructor uses the window's decor view as the root. Each lookup is
 * required, so a missing or wrongly typed view fails during construction. unbind may run only
 * once: a second call throws because target is already null.
 */
package com.fenlarix.et_iov.qa;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QAActivity_ViewBinding implements Unbinder {
  private QAActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View tvBackView;

  public QAActivity_ViewBinding(QAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QAActivity_ViewBinding(final QAActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_back = null;
    target.ll_empty = null;
    target.smart = null;

    // Detaching the listener stops a later tap from calling onClick on an activity whose bindings
    // are gone.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
