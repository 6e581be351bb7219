/*
 * A fragment whose layout id is 0 and whose init step does nothing.
 */
package com.fenlarix.et_iov.consumptionReport.fragment;

import com.fenlarix.et_iov.base.BaseFragment;

public class DayOilFragment extends BaseFragment {

    @Override
    public int getlayout() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
