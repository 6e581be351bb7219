/*
 * Fragment that holds a RentReq in its arguments Bundle under the key "REQ". newInstance stores
 * the request and onCreate reads it back. updateArguments replaces both the field and the stored
 * copy, so a recreated fragment restores the latest request rather than the first one.
 */
package com.fenlarix.et_iov.lease.fragment;

import android.os.Bundle;

import com.fenlarix.et_iov.base.BaseFragment;
import com.fenlarix.et_iov.lease.bean.RentReq;

public class RentOutFragment extends BaseFragment{
    private RentReq req;
    @Override
    public int getlayout() {
        return 0;
    }

    @Override
    protected void init() {

    }

    public static RentOutFragment newInstance(RentReq req) {
        RentOutFragment fragment = new RentOutFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("REQ", req);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            req = (RentReq) bundle.getSerializable("REQ");
        }
    }

    /**
     * Keeps the in-memory field and the arguments Bundle in step.
     */
    public void updateArguments(RentReq req) {
        this.req = req;
        Bundle bundle = getArguments();
        // When the fragment was created without arguments there is no Bundle to write to, so only
        // the field changes.
        if (bundle != null) {
            bundle.putSerializable("REQ", req);
        }
    }
}
