/*
 * Attaches debounced click listeners on the report and hotline views that call
 * ServiceFragment.onViewClicked, and removes them again in unbind().
 */
package com.fenlarix.et_iov.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View reportView;

  private View hotlineView;

  /**
   * Both views must exist under source, or the lookup throws; no fragment fields are set because
   * the views are click-only.
   */
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotline, "method 'onViewClicked'");
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checking the field and then nulling it makes a second unbind() call throw rather than reach
    // the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reportView.setOnClickListener(null);
    reportView = null;
    hotlineView.setOnClickListener(null);
    hotlineView = null;
  }
}
