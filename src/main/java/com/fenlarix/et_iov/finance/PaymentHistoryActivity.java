/*
 * Screen that shows the activity_payment_history layout through BaseActivity's getViewId hook; its
 * init step is empty, so the screen displays only what the layout itself defines.
 */
package com.fenlarix.et_iov.finance;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;

/**
 * @description 支付历史账单
 */
public class PaymentHistoryActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_history;
    }

    @Override
    protected void init() {

    }
}
