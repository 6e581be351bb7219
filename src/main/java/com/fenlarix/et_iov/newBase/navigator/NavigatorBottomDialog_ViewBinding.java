/*
 * Connects the dialog's four option views to its onViewClicked handler and later disconnects them.
 * The constructor finds each view by id under a root view, keeps a reference to it, and installs a
 * debouncing click listener that forwards to the dialog; unbind undoes this once.
 */
package com.fenlarix.et_iov.newBase.navigator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class NavigatorBottomDialog_ViewBinding implements Unbinder {
    private NavigatorBottomDialog target;

    private View viewTvGd;
    private View viewTvTx;
    private View viewTvBd;
    private View viewTvCancel;

    /**
     * With no root given, views are searched under the dialog window's decor view, so
     * setContentView must already have run.
     */
    public NavigatorBottomDialog_ViewBinding(NavigatorBottomDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NavigatorBottomDialog_ViewBinding(final NavigatorBottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this text names the method that
        // needed the view in that error.
        view = Utils.findRequiredView(source, R.id.tvGd, "method 'onViewClicked'");
        viewTvGd = view;
        // The debouncing listener drops a click that comes right after another, so a fast double
        // tap does not launch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTx, "method 'onViewClicked'");
        viewTvTx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBd, "method 'onViewClicked'");
        viewTvBd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed and references dropped so the views no longer point back at the
        // dialog.
        viewTvGd.setOnClickListener(null);
        viewTvGd = null;
        viewTvTx.setOnClickListener(null);
        viewTvTx = null;
        viewTvBd.setOnClickListener(null);
        viewTvBd = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
