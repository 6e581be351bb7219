/*
 * Base fragment that inflates getlayout(), binds views to it and then calls init, all inside
 * onCreateView. loading and exitLoading share the singleton loading dialog. latestOnly lets a
 * subclass drop replies to requests that a newer request has superseded, by tagging each wrapper
 * with a number taken from a per-fragment counter.
 */
package com.fenlarix.et_iov.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.LoadingDialogUtil;

public abstract class BaseFragment extends Fragment {
    public View view;
    /**
     * Counts latestOnly calls over the fragment's lifetime. A wrapper forwards only while its
     * number still equals this value.
     */
    private int requestSeq;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's own root layout_ attributes are not applied.
        view = inflater.inflate(getlayout(),null);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    public void loading(){
        LoadingDialogUtil.getInstance().showLoadingDialog(getContext(), "Loading...");
    }

    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    /**
     * Wraps target for a new request: only the reply to the latest request made this way reaches
     * it, and an earlier reply only closes the loading dialog.
     */
    protected UIDisplayer latestOnly(final UIDisplayer target) {
        // Example: two calls take seq 1 and 2. When reply 1 arrives after call 2, it sees 1 != 2,
        // closes the dialog and is dropped; reply 2 still reaches its target.
        final int seq = ++requestSeq;
        return new UIDisplayer() {
            @Override
            public void onSuccess(Object obj) {
                if (seq != requestSeq) {
                    exitLoading();
                    return;
                }
                target.onSuccess(obj);
            }

            @Override
            public void onFailure(String msg) {
                if (seq != requestSeq) {
                    exitLoading();
                    return;
                }
                target.onFailure(msg);
            }
        };
    }

    public abstract int getlayout();

    protected abstract void init();
}
