/*
 * Base for fragments that supply a layout id and two setup hooks. onCreateView inflates the layout
 * without attaching it to the container, binds the annotated views with ButterKnife, and then
 * calls initView and initData in that order, so both hooks can use the bound views. activity is
 * set in onAttach, which runs before onCreateView. loading and exitLoading open and close the
 * shared loading dialog on that activity.
 */
package com.fenlarix.et_iov.newBase.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenlarix.et_iov.util.LoadingDialogUtil;

/**
 * Inflates getContentViewId(), binds its views, then runs initView(view) and initData() in that
 * order; activity is the host activity while attached.
 */
public abstract class NewBaseFragment extends Fragment {
    protected Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        // Binding must come before initView, or the subclass's annotated fields would still be
        // null there.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    public void loading() {
        LoadingDialogUtil.getInstance().showLoadingDialog(activity, "Loading...");
    }

    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();
}
