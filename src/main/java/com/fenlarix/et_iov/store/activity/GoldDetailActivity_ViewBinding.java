/*
 * Binds GoldDetailActivity's annotated fields to its layout views and sends clicks on the income
 * tab, the expense tab and the gold rule row to the activity's onClick, which switches on the view
 * id. Every lookup is required, so the layout must contain each id with a matching type or
 * construction throws. unbind clears the fields, detaches the three listeners and refuses a second
 * call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldDetailActivity_ViewBinding implements Unbinder {
  private GoldDetailActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; the rule row has no
   * activity field.
   */
  private View viewTabObtain;

  private View viewTabPay;

  private View viewGoldRule;

  /**
   * Uses the window's decor view as the search root.
   */
  public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldDetailActivity_ViewBinding(final GoldDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvMygold = Utils.findRequiredViewAsType(source, R.id.tv_mygold, "field 'tvMygold'", TextView.class);
    target.tvGoldObtain = Utils.findRequiredViewAsType(source, R.id.tv_gold_obtain, "field 'tvGoldObtain'", TextView.class);
    // The tab indicators are bound as plain View, since the activity only toggles their
    // visibility.
    target.tabIndicatorObtain = Utils.findRequiredView(source, R.id.tab_indicator_obtain, "field 'tabIndicatorObtain'");
    view = Utils.findRequiredView(source, R.id.tab_obtain, "field 'tabObtain' and method 'onClick'");
    target.tabObtain = Utils.castView(view, R.id.tab_obtain, "field 'tabObtain'", LinearLayout.class);
    viewTabObtain = view;
    // The debouncing base ignores a click that follows another too closely, then passes the
    // clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGoldPay = Utils.findRequiredViewAsType(source, R.id.tv_gold_pay, "field 'tvGoldPay'", TextView.class);
    target.tabIndicatorPay = Utils.findRequiredView(source, R.id.tab_indicator_pay, "field 'tabIndicatorPay'");
    view = Utils.findRequiredView(source, R.id.tab_pay, "field 'tabPay' and method 'onClick'");
    target.tabPay = Utils.castView(view, R.id.tab_pay, "field 'tabPay'", LinearLayout.class);
    viewTabPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyGoldDetail = Utils.findRequiredViewAsType(source, R.id.recy_gold_detail, "field 'recyGoldDetail'", RecyclerView.class);
    target.btnSelectGoods = Utils.findRequiredViewAsType(source, R.id.btn_select_goods, "field 'btnSelectGoods'", Button.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gold_rule, "method 'onClick'");
    viewGoldRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoldDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbind.
    target.tvMygold = null;
    target.tvGoldObtain = null;
    target.tabIndicatorObtain = null;
    target.tabObtain = null;
    target.tvGoldPay = null;
    target.tabIndicatorPay = null;
    target.tabPay = null;
    target.recyGoldDetail = null;
    target.btnSelectGoods = null;
    target.llEntry = null;
    target.smart = null;

    viewTabObtain.setOnClickListener(null);
    viewTabObtain = null;
    viewTabPay.setOnClickListener(null);
    viewTabPay = null;
    viewGoldRule.setOnClickListener(null);
    viewGoldRule = null;
  }
}
