/*
 * Shows the details of one loan, fetched by the finance id that arrives in the launching intent.
 * During init the id is read, a request goes through LoanController, and the shared
 * getLoanDetailDisplayer either fills every bound text view via bindView or hides the loading
 * state and toasts the error. The title bar's "还款记录" action opens RedundHistoryDialog for the same
 * id. Two tabs switch between the basic panel and the financial panel. The views are bound by
 * ButterKnife, so they exist before init reads them.
 */
package com.fenlarix.et_iov.loan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.loan.RedundHistoryDialog;
import com.fenlarix.et_iov.loan.bean.LoanDetailBean;
import com.fenlarix.et_iov.loan.controller.LoanController;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;

/**
 * 贷款详情
 */
public class LoanDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TemplateTitleBar titleBar;
    @BindView(R.id.tab_1)
    LinearLayout tab_1;
    @BindView(R.id.tab_1_indicator)
    View tab_1_indicator;
    @BindView(R.id.tab_2)
    LinearLayout tab_2;
    @BindView(R.id.tab_2_indicator)
    View tab_2_indicator;
    /**
     * The two panels that the tabs switch between; onClick always shows one and hides the other.
     */
    @BindView(R.id.incloud_base)
    View baseView;
    @BindView(R.id.incloud_financial)
    View financialView;

    @BindView(R.id.tv_refund_state)
    TextView refundStateTv;
    @BindView(R.id.tv_car_model)
    TextView nameCarTv;
    @BindView(R.id.tv_car_num)
    TextView numCarTv;
    @BindView(R.id.tv_car_person)
    TextView carPersonTv;
    @BindView(R.id.tv_phone_num)
    TextView phoneNumTv;
    @BindView(R.id.tv_dealer)
    TextView dealerTv;
    @BindView(R.id.tv_lender_name)
    TextView lenderNameTv;
    @BindView(R.id.tv_lender_account)
    TextView lenderAccountTv;
    @BindView(R.id.tv_refund_account)
    TextView refundAccountTv;
    @BindView(R.id.tv_borrower_account)
    TextView borrowerAccountTv;
    @BindView(R.id.tv_refund_way)
    TextView refundWayTv;
    @BindView(R.id.tv_total_loan_num)
    TextView totalLoanNumTv;
    @BindView(R.id.tv_balance_loan_num)
    TextView balanceLoanNumTv;
    @BindView(R.id.tv_due_num)
    TextView dueNumTv;
    @BindView(R.id.tv_due_date)
    TextView dueDateTv;
    @BindView(R.id.tv_overdue_amount_yuan)
    TextView overdueAmountTv;
    @BindView(R.id.tv_overdue_num)
    TextView overdueNumTv;
    @BindView(R.id.tv_overdue_day)
    TextView overdueDayTv;
    @BindView(R.id.tv_overdue_num_total)
    TextView overdueNumTotalTv;
    @BindView(R.id.tv_due_date_first)
    TextView dueDateFirstTv;
    @BindView(R.id.tv_due_date_last)
    TextView dueDateLastTv;
    /**
     * Key for both the detail request and the repayment-history dialog. It stays null when the
     * activity starts without an intent, and then no request is made.
     */
    private String financeId;

    @Override
    protected void init() {
        // The request is only sent when an intent exists, because the finance id is its only
        // parameter.
        Intent intent = getIntent();
        if(intent != null){
            financeId = intent.getStringExtra("financeId");
            getData();
        }
        // The title bar's extra text action opens the repayment history for the same financeId.
        titleBar.setMoreTextContextAction("还款记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRedundHistoryDialog();
            }
        });

    }

    private void showRedundHistoryDialog() {
        // The dialog gets the activity as its context and the current financeId.
        RedundHistoryDialog dialog = new RedundHistoryDialog(LoanDetailActivity.this,financeId);
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick({R.id.tab_1, R.id.tab_2})
    public void onClick(View view) {
        // Each branch sets both indicators and both panels, so the chosen tab's indicator and
        // panel become visible and the other's disappear, whatever state came before.
        switch (view.getId()) {
            case R.id.tab_1:
                tab_1_indicator.setVisibility(View.VISIBLE);
                tab_2_indicator.setVisibility(View.GONE);
                baseView.setVisibility(View.VISIBLE);
                financialView.setVisibility(View.GONE);
                break;
            case R.id.tab_2:
                tab_1_indicator.setVisibility(View.GONE);
                tab_2_indicator.setVisibility(View.VISIBLE);
                baseView.setVisibility(View.GONE);
                financialView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts the loading state, then asks LoanController for the detail with financeId as the only
     * parameter. The result returns through getLoanDetailDisplayer.
     */
    private void getData() {
        loading();
        HashMap<String, String> map = new HashMap<>();
        map.put("financeId", financeId);
        LoanController controller = new LoanController(getLoanDetailDisplayer, map);
        controller.getLoanDetail();
    }

    /**
     * Both callbacks end the loading state that getData started. Success hands the DataDTO to
     * bindView, and failure toasts the message.
     */
    UIDisplayer getLoanDetailDisplayer = new UIDisplayer<LoanDetailBean.DataDTO>() {
        @Override
        public void onSuccess(LoanDetailBean.DataDTO detail) {
            exitLoading();
            bindView(detail);
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            ToastUtil.show(error);
        }
    };


    private void bindView(LoanDetailBean.DataDTO detail) {
        // Only "0" and "1" are matched. Any other status, null included, shows "已还清".
        if("0".equals(detail.getLoanStatus())){
            refundStateTv.setText("本期未还款");
        }else if("1".equals(detail.getLoanStatus())){
            refundStateTv.setText("本期已还款");
        }else {
            refundStateTv.setText("已还清");
        }

        // Product line and car model are joined with one space, e.g. "A" and "B" give "A B".
        nameCarTv.setText(detail.getProductLine()+" "+detail.getCarModel());
        numCarTv.setText(detail.getSerialNo());
        carPersonTv.setText(detail.getTenantry());
        String phone = "";
        // Splits the number into 3, 4 and the remaining digits, e.g. "13812345678" becomes "138
        // 1234 5678". An empty or null number shows blank, and one shorter than seven characters is
        // shown whole.
        if(!TextUtils.isEmpty(detail.getTelephone())){
            phone = detail.getTelephone().length() < 7 ? detail.getTelephone() : detail.getTelephone().substring(0,3) +" "+detail.getTelephone().substring(3,7)+" "+detail.getTelephone().substring(7);
        }
        phoneNumTv.setText(phone);
        dealerTv.setText(detail.getDealer());
        lenderNameTv.setText(detail.getLendersName());
        lenderAccountTv.setText(detail.getLendersAcc());
        refundAccountTv.setText(detail.getRepaymentAcc());
        borrowerAccountTv.setText(detail.getBorrowerAcc());
        refundWayTv.setText(detail.getRepaymentType());
        totalLoanNumTv.setText(detail.getFinanceMoney());
        balanceLoanNumTv.setText(detail.getRentMoney());
        dueNumTv.setText(detail.getMonthMoney());
        // Only the text after the last "-" is shown, e.g. "x-y-15" shows "15". The length check
        // matters because a string made only of dashes, such as "--", splits into an empty array.
        // When the value is empty, dueDateTv keeps the text it already had.
        String everyRepaymentDay = detail.getEveryRepaymentDay();
        if(!TextUtils.isEmpty(everyRepaymentDay)){
            String[] split = everyRepaymentDay.split("-");
            if(split.length > 0){
                dueDateTv.setText(split[split.length-1]);
            }
        }

        // The empty-string prefix turns each getter's result into a String before it goes to
        // setText, whatever type the getter returns.
        overdueAmountTv.setText(""+detail.getOverdueMoney());
        overdueNumTv.setText(""+detail.getOverdue());
        overdueDayTv.setText(""+detail.getOverdueDay());
        overdueNumTotalTv.setText(""+detail.getOverdueAmt());
        dueDateFirstTv.setText(""+detail.getFirstRepaymentDay());
        dueDateLastTv.setText(""+detail.getLastRepaymentDay());
    }

    @Override
    protected int getViewId() {
        // The layout whose ids the bound fields and tab click handlers refer to.
        return R.layout.activity_load_detatil;
    }
}
