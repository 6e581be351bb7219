package com.fenlarix.et_iov.fragment;

import androidx.fragment.app.Fragment;

import com.fenlarix.et_iov.base.BackHandledInterface;

/**
 * Fragment that tells a BackHandledInterface activity, when it starts, that it is the selected
 * one, so the activity can hand it the back key first.
 */
public abstract class BackHandledFragment extends Fragment {

    /**
     * @return true when the fragment consumed the back key
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }
}
