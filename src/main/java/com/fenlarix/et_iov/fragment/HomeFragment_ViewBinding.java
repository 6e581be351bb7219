/*
 * Binds the views of a HomeFragment layout to the fragment's fields and routes clicks on eight
 * views to one handler. The constructor looks up each view by id in the source view and stores it
 * on the target. For the clickable views, it attaches a listener and keeps a private reference to
 * the view. It also resolves a color once. unbind() reverses this: it clears the fragment's fields
 * and detaches every listener, and it may run only once per binding.
 */
package com.fenlarix.et_iov.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.RecycleVIewItems;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here to detect that the
     * bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind() can detach the click listeners; the fragment itself holds none of
     * these except ll_hot, which it stores as a LinearLayout.
     */
    private View pushView;
    private View consultingView;
    private View llHotView;
    private View devicesView;
    private View agencyNewsView;
    private View rlMaintionView;
    private View rlWorkingView;
    private View rlQuestionView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent from the source
        // view or the view has another type. The quoted description names the field in that error,
        // so every id bound here must exist in the layout.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
        target.number3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'number3'", TextView.class);
        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecycleVIewItems.class);
        target.hot_events = Utils.findRequiredViewAsType(source, R.id.hot_events, "field 'hot_events'", RecyclerView.class);
        target.recyclerView_qa = Utils.findRequiredViewAsType(source, R.id.recyclerView_qa, "field 'recyclerView_qa'", RecyclerView.class);
        target.recy_item = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recy_item'", RecyclerView.class);
        // ll_hot is looked up once and used twice: it is cast into the fragment field and also
        // wired for clicks. That is why its error description mentions both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'll_hot' and method 'onViewClicked'");
        target.ll_hot = Utils.castView(view, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
        llHotView = view;
        // Every listener calls the same onViewClicked(v), so that method must tell the views apart
        // by v. The debouncing listener ignores a second click that arrives before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.tv_qa_red = Utils.findRequiredViewAsType(source, R.id.tv_qa_red, "field 'tv_qa_red'", TextView.class);
        target.tv_qa_undo = Utils.findRequiredViewAsType(source, R.id.tv_qa_undo, "field 'tv_qa_undo'", TextView.class);
        target.tv_car_total = Utils.findRequiredViewAsType(source, R.id.tv_car_total, "field 'tv_car_total'", TextView.class);
        // push and the views below are bound only for clicks; the fragment gets no field for them,
        // so the private field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.push, "method 'onViewClicked'");
        pushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.consulting, "method 'onViewClicked'");
        consultingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.devices, "method 'onViewClicked'");
        devicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agency_news, "method 'onViewClicked'");
        agencyNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_maintion, "method 'onViewClicked'");
        rlMaintionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_working, "method 'onViewClicked'");
        rlWorkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_question, "method 'onViewClicked'");
        rlQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The color is resolved through the source view's context at bind time, so later changes
        // to resources are not picked up.
        Context context = source.getContext();
        target.c2 = ContextCompat.getColor(context, R.color.c222222);
    }

    @Override
    public void unbind() {
        // The field is read into a local and then nulled before anything is cleared, so a second
        // unbind() throws instead of clearing twice.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's view fields lets the old view hierarchy be released while the
        // fragment object lives on.
        target.banner = null;
        target.recyclerView = null;
        target.number = null;
        target.number2 = null;
        target.number3 = null;
        target.items = null;
        target.hot_events = null;
        target.recyclerView_qa = null;
        target.recy_item = null;
        target.ll_hot = null;
        target.smart = null;
        target.tv_qa_red = null;
        target.tv_qa_undo = null;
        target.tv_car_total = null;

        // Each anonymous listener captures target, so removing it stops the views from holding the
        // fragment. The saved view reference is then dropped.
        llHotView.setOnClickListener(null);
        llHotView = null;
        pushView.setOnClickListener(null);
        pushView = null;
        consultingView.setOnClickListener(null);
        consultingView = null;
        devicesView.setOnClickListener(null);
        devicesView = null;
        agencyNewsView.setOnClickListener(null);
        agencyNewsView = null;
        rlMaintionView.setOnClickListener(null);
        rlMaintionView = null;
        rlWorkingView.setOnClickListener(null);
        rlWorkingView = null;
        rlQuestionView.setOnClickListener(null);
        rlQuestionView = null;
    }
}
