/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on seven views
 * to onViewClicked, then undoes this in unbind. The constructor finds each view by id under source
 * and casts it to its field's type. For clickable views it also keeps the view in a field so
 * unbind can detach the listener. The one-argument form searches the window's decor view, so the
 * content view must already be set. unbind may run once; a second call throws.
 */
package com.fenlarix.et_iov.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointStoreHomeActvity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the bindings as cleared.
   */
  private PointStoreHomeActvity target;

  /**
   * Views with click listeners are kept only so unbind can remove those listeners.
   */
  private View linMyCoinView;

  private View getCoinBtnView;

  private View goSearchLinView;

  private View goSearchBtnView;

  private View allTabView;

  private View myTabView;

  private View headPortraitView;

  public PointStoreHomeActvity_ViewBinding(PointStoreHomeActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointStoreHomeActvity_ViewBinding(final PointStoreHomeActvity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.pointNumTV = Utils.findRequiredViewAsType(source, R.id.tv_piont_num, "field 'pointNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_coin, "field 'lin_my_coin' and method 'onViewClicked'");
    target.lin_my_coin = Utils.castView(view, R.id.lin_my_coin, "field 'lin_my_coin'", LinearLayout.class);
    linMyCoinView = view;
    // The debouncing listener ignores a click that follows another before its reset runs, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_coin, "field 'getCoinBtn' and method 'onViewClicked'");
    target.getCoinBtn = Utils.castView(view, R.id.btn_get_coin, "field 'getCoinBtn'", TextView.class);
    getCoinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_search, "field 'goSearchLin' and method 'onViewClicked'");
    target.goSearchLin = Utils.castView(view, R.id.ll_go_search, "field 'goSearchLin'", LinearLayout.class);
    goSearchLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_small, "field 'goSearchBtn' and method 'onViewClicked'");
    target.goSearchBtn = Utils.castView(view, R.id.btn_search_small, "field 'goSearchBtn'", Button.class);
    goSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_all, "field 'allTabLin' and method 'onViewClicked'");
    target.allTabLin = Utils.castView(view, R.id.tab_all, "field 'allTabLin'", LinearLayout.class);
    allTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Indicator views are bound as plain View with no cast and no listener.
    target.allIndicatorView = Utils.findRequiredView(source, R.id.tab_indicator_all, "field 'allIndicatorView'");
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'myTabLin' and method 'onViewClicked'");
    target.myTabLin = Utils.castView(view, R.id.tab_my, "field 'myTabLin'", LinearLayout.class);
    myTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myIndicatorView = Utils.findRequiredView(source, R.id.tab_indicator_my, "field 'myIndicatorView'");
    // The list and the refresh layout get no click handler, so no view field is kept for them.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_commodity_list, "field 'recyclerview'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.head_portrait, "field 'headPortrait' and method 'onViewClicked'");
    target.headPortrait = Utils.castView(view, R.id.head_portrait, "field 'headPortrait'", CircleImageView.class);
    headPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeat call hits the check and
    // throws.
    PointStoreHomeActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointNumTV = null;
    target.lin_my_coin = null;
    target.getCoinBtn = null;
    target.goSearchLin = null;
    target.goSearchBtn = null;
    target.allTabLin = null;
    target.allIndicatorView = null;
    target.myTabLin = null;
    target.myIndicatorView = null;
    target.recyclerview = null;
    target.smart = null;
    target.headPortrait = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    linMyCoinView.setOnClickListener(null);
    linMyCoinView = null;
    getCoinBtnView.setOnClickListener(null);
    getCoinBtnView = null;
    goSearchLinView.setOnClickListener(null);
    goSearchLinView = null;
    goSearchBtnView.setOnClickListener(null);
    goSearchBtnView = null;
    allTabView.setOnClickListener(null);
    allTabView = null;
    myTabView.setOnClickListener(null);
    myTabView = null;
    headPortraitView.setOnClickListener(null);
    headPortraitView = null;
  }
}
