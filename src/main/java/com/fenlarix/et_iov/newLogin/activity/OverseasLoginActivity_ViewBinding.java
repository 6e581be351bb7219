/*
 * Wires the activity's R.id.button view to target.onViewClicked through a debouncing click
 * listener, and undoes that wiring in unbind.
 */
package com.fenlarix.et_iov.newLogin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class OverseasLoginActivity_ViewBinding implements Unbinder {
    private OverseasLoginActivity target;

    private View buttonView;

    public OverseasLoginActivity_ViewBinding(OverseasLoginActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OverseasLoginActivity_ViewBinding(final OverseasLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing under source, and the string names this
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the view's reference back to the activity.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
