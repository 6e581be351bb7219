/*
 * Binds a SelectionInterfaceActivity's view fields to views found under a source view, and routes
 * clicks on the submit text and the back image to the activity's onViewClicked. The one-argument
 * constructor uses the activity's window decor view as the source. The two-argument constructor
 * does the lookups, and each required lookup fails if the id is absent or the view has the wrong
 * type. The two clickable views are also kept in fields of their own, so unbind can detach their
 * listeners after it clears the target's fields. unbind may be called only once.
 */
package com.fenlarix.et_iov.reportForRepair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectionInterfaceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private SelectionInterfaceActivity target;

    private View submitView;
    private View backView;

    public SelectionInterfaceActivity_ViewBinding(SelectionInterfaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectionInterfaceActivity_ViewBinding(final SelectionInterfaceActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        submitView = view;
        // The debouncing listener drops a repeat click that comes in a short window after the
        // previous one, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    }

    @Override
    public void unbind() {
        SelectionInterfaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_submit = null;
        target.iv_back = null;
        target.smart = null;
        target.et_input = null;

        // Listeners are removed through the kept views rather than through the target's fields,
        // because those fields were already nulled above.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
