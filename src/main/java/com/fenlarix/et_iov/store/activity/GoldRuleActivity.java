/*
 * Shows the gold rules page from its layout alone; init sets nothing up.
 */
package com.fenlarix.et_iov.store.activity;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;

public class GoldRuleActivity extends BaseActivity {


    @Override
    protected int getViewId() {
        return R.layout.activity_gold_rule;
    }

    @Override
    protected void init() {

    }
}
