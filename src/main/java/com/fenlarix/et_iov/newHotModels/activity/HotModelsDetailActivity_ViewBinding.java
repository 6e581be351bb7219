/*
 * Connects HotModelsDetailActivity's view fields to the views found by id under a root view, and
 * routes clicks on the back, share, download and VR views to its onViewClicked. The constructor
 * does all the binding, and unbind reverses it: it nulls the fields, removes the listeners and
 * clears target, so a second unbind throws.
 */
package com.fenlarix.et_iov.newHotModels.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fenlarix.et_iov.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotModelsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what marks the bindings as already released.
   */
  private HotModelsDetailActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View lLBackView2131231284;

  private View lLRightView2131231285;

  private View tvDloadView2131231883;

  private View tvVRView2131231925;

  public HotModelsDetailActivity_ViewBinding(HotModelsDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HotModelsDetailActivity_ViewBinding(final HotModelsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that uses the description string when the id is missing
    // or the view is of another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tFL = Utils.findRequiredViewAsType(source, R.id.tFL, "field 'tFL'", TagFlowLayout.class);
    target.ivPp = Utils.findRequiredViewAsType(source, R.id.svPp, "field 'ivPp'", SubsamplingScaleImageView.class);
    target.ivTp = Utils.findRequiredViewAsType(source, R.id.svTp, "field 'ivTp'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.lLBack, "method 'onViewClicked'");
    lLBackView2131231284 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lLRight, "method 'onViewClicked'");
    lLRightView2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDload, "method 'onViewClicked'");
    tvDloadView2131231883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVR, "method 'onViewClicked'");
    tvVRView2131231925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotModelsDetailActivity target = this.target;
    // Binding state is single-use, so a second call is rejected instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tFL = null;
    target.ivPp = null;
    target.ivTp = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    lLBackView2131231284.setOnClickListener(null);
    lLBackView2131231284 = null;
    lLRightView2131231285.setOnClickListener(null);
    lLRightView2131231285 = null;
    tvDloadView2131231883.setOnClickListener(null);
    tvDloadView2131231883 = null;
    tvVRView2131231925.setOnClickListener(null);
    tvVRView2131231925 = null;
  }
}
