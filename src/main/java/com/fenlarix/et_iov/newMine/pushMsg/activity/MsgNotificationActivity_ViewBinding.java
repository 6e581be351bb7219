/*
 * Binds MsgNotificationActivity's three annotated fields to views found under a source view and
 * sends clicks on R.id.lLBack to onViewClicked through a debouncing listener. unbind nulls those
 * fields and detaches the listener.
 */
package com.fenlarix.et_iov.newMine.pushMsg.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgNotificationActivity_ViewBinding implements Unbinder {
    private MsgNotificationActivity target;

    private View lLBackView;

    public MsgNotificationActivity_ViewBinding(MsgNotificationActivity target) {
        // The decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MsgNotificationActivity_ViewBinding(final MsgNotificationActivity target, View source) {
        this.target = target;

        View view;
        target.emptyView = Utils.findRequiredView(source, R.id.iv_empty, "field 'emptyView'");
        // findRequiredViewAsType also checks the view's class and fails if the view is not of the
        // expected type.
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lLBack, "method 'onViewClicked'");
        lLBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled; a
        // second unbind throws.
        MsgNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.smart = null;
        target.recyclerView = null;

        // Detaching the listener stops the back view from holding the activity.
        lLBackView.setOnClickListener(null);
        lLBackView = null;
    }
}
