/*
 * Assigns the vp field from the layout, and sends clicks on tv and iv to onViewClicked through
 * debouncing listeners that ignore repeated taps in quick succession. tv and iv are click targets
 * only, so only their view references are kept, which lets unbind remove the listeners. unbind
 * also clears vp, and it throws if the bindings were already cleared.
 */
package com.fenlarix.et_iov.login;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class LoadPageActivity_ViewBinding implements Unbinder {
  private LoadPageActivity target;

  private View tvView;
  private View ivView;

  public LoadPageActivity_ViewBinding(LoadPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadPageActivity_ViewBinding(final LoadPageActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // A missing tv or iv view makes the constructor throw, so no click target is left without a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv, "method 'onViewClicked'");
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoadPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;

    tvView.setOnClickListener(null);
    tvView = null;
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
