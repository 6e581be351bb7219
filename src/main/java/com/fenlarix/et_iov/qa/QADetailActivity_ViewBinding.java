/*
 * Binds QADetailActivity's list, title, time and submit views from a root view and routes submit
 * taps to onViewClicked, then releases them in unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required, so a missing or wrongly typed view
 * fails during construction. unbind clears the fields and the listener, and it throws if called a
 * second time.
 */
package com.fenlarix.et_iov.qa;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class QADetailActivity_ViewBinding implements Unbinder {
  private QADetailActivity target;

  /**
   * Held only so unbind can detach the submit listener.
   */
  private View tvSubmitView;

  public QADetailActivity_ViewBinding(QADetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QADetailActivity_ViewBinding(final QADetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // Debounced, so rapid repeat taps on submit are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QADetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_submit = null;

    // Removing the listener keeps a later tap from calling into an activity whose fields are
    // already null.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
