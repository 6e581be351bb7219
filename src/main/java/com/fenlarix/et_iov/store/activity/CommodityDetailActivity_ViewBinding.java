/*
 * Binds CommodityDetailActivity's views and click handlers, and releases them. The constructor
 * looks up each required view by id and assigns it to the matching activity field. Clicks on the
 * submit and back views go through DebouncingOnClickListener to onViewClicked. unbind undoes this
 * once: it nulls every bound field and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.fenlarix.et_iov.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  private CommodityDetailActivity target;

  private View submitBtnView;

  private View backView;

  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is missing or the view has the
    // wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.currrntNum = Utils.findRequiredViewAsType(source, R.id.tv_currrnt_num, "field 'currrntNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'totalNum'", TextView.class);
    target.CoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'CoinNum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.exchangedQty = Utils.findRequiredViewAsType(source, R.id.tv_exchanged_qty, "field 'exchangedQty'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detail'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.ll_image_container, "field 'imageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    // Kept so that unbind can remove the listener.
    submitBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open the order screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field of its own; only its view is kept, so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.currrntNum = null;
    target.totalNum = null;
    target.CoinNum = null;
    target.name = null;
    target.tvStock = null;
    target.exchangedQty = null;
    target.detail = null;
    target.imageContainer = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
