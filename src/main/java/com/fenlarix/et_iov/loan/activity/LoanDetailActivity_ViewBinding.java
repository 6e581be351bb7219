/*
 * Links LoanDetailActivity's annotated fields and tab click method to the views of its layout, and
 * undoes that link on request. The constructor looks up each required view by id and writes it
 * into the activity's package-visible fields. It wires both tabs to the activity's onClick through
 * debouncing listeners and keeps those two views so that it can detach them later. unbind nulls
 * every field it set, removes the tab listeners and can run only once, because the cleared target
 * marks the binding as finished.
 */
package com.fenlarix.et_iov.loan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class LoanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Setting it to null in unbind is what marks the binding as cleared.
   */
  private LoanDetailActivity target;

  /**
   * Tab 1's view is kept here so that unbind can remove its click listener.
   */
  private View tab1View;

  /**
   * Tab 2's view is kept for the same reason.
   */
  private View tab2View;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content must
   * already be set.
   */
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist, with the expected type where one is given. The quoted
   * text names the field or method, so a failure message can point at the binding that broke.
   */
  public LoanDetailActivity_ViewBinding(final LoanDetailActivity target, View source) {
    this.target = target;

    target.refundStateTv = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'refundStateTv'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TemplateTitleBar.class);
    View view;
    // One lookup serves both the tab_1 field and the onClick wiring. The cast checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'onClick'");
    target.tab_1 = Utils.castView(view, R.id.tab_1, "field 'tab_1'", LinearLayout.class);
    tab1View = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive right after one has
    // been handled, then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tab_1_indicator = Utils.findRequiredView(source, R.id.tab_1_indicator, "field 'tab_1_indicator'");
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'onClick'");
    target.tab_2 = Utils.castView(view, R.id.tab_2, "field 'tab_2'", LinearLayout.class);
    tab2View = view;
    // Tab 2 gets the same handler. onClick tells the two tabs apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tab_2_indicator = Utils.findRequiredView(source, R.id.tab_2_indicator, "field 'tab_2_indicator'");
    // These two views are stored as plain Views, so no cast is needed.
    target.baseView = Utils.findRequiredView(source, R.id.incloud_base, "field 'baseView'");
    target.financialView = Utils.findRequiredView(source, R.id.incloud_financial, "field 'financialView'");
    target.nameCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'nameCarTv'", TextView.class);
    target.numCarTv = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'numCarTv'", TextView.class);
    target.carPersonTv = Utils.findRequiredViewAsType(source, R.id.tv_car_person, "field 'carPersonTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneNumTv'", TextView.class);
    target.dealerTv = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'dealerTv'", TextView.class);
    target.lenderNameTv = Utils.findRequiredViewAsType(source, R.id.tv_lender_name, "field 'lenderNameTv'", TextView.class);
    target.lenderAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_lender_account, "field 'lenderAccountTv'", TextView.class);
    target.refundAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'refundAccountTv'", TextView.class);
    target.borrowerAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_borrower_account, "field 'borrowerAccountTv'", TextView.class);
    target.refundWayTv = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'refundWayTv'", TextView.class);
    target.totalLoanNumTv = Utils.findRequiredViewAsType(source, R.id.tv_total_loan_num, "field 'totalLoanNumTv'", TextView.class);
    target.balanceLoanNumTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_loan_num, "field 'balanceLoanNumTv'", TextView.class);
    target.dueNumTv = Utils.findRequiredViewAsType(source, R.id.tv_due_num, "field 'dueNumTv'", TextView.class);
    target.dueDateTv = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'dueDateTv'", TextView.class);
    target.overdueAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount_yuan, "field 'overdueAmountTv'", TextView.class);
    target.overdueNumTv = Utils.findRequiredViewAsType(source, R.id.tv_overdue_num, "field 'overdueNumTv'", TextView.class);
    target.overdueDayTv = Utils.findRequiredViewAsType(source, R.id.tv_overdue_day, "field 'overdueDayTv'", TextView.class);
    target.overdueNumTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_overdue_num_total, "field 'overdueNumTotalTv'", TextView.class);
    target.dueDateFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_due_date_first, "field 'dueDateFirstTv'", TextView.class);
    target.dueDateLastTv = Utils.findRequiredViewAsType(source, R.id.tv_due_date_last, "field 'dueDateLastTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the activity's
    // fields are reset.
    LoanDetailActivity target = this.target;
    // A second call finds the target already null and throws, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundStateTv = null;
    target.titleBar = null;
    target.tab_1 = null;
    target.tab_1_indicator = null;
    target.tab_2 = null;
    target.tab_2_indicator = null;
    target.baseView = null;
    target.financialView = null;
    target.nameCarTv = null;
    target.numCarTv = null;
    target.carPersonTv = null;
    target.phoneNumTv = null;
    target.dealerTv = null;
    target.lenderNameTv = null;
    target.lenderAccountTv = null;
    target.refundAccountTv = null;
    target.borrowerAccountTv = null;
    target.refundWayTv = null;
    target.totalLoanNumTv = null;
    target.balanceLoanNumTv = null;
    target.dueNumTv = null;
    target.dueDateTv = null;
    target.overdueAmountTv = null;
    target.overdueNumTv = null;
    target.overdueDayTv = null;
    target.overdueNumTotalTv = null;
    target.dueDateFirstTv = null;
    target.dueDateLastTv = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
  }
}
