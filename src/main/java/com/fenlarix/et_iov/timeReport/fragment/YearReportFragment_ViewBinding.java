/*
 * Connects YearReportFragment's text views and chart to the inflated layout and routes both arrow
 * clicks to onViewClicked. The constructor does all lookups at once. unbind() undoes them and may
 * run only once per instance.
 */
package com.fenlarix.et_iov.timeReport.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fenlarix.et_iov.R;

public class YearReportFragment_ViewBinding implements Unbinder {
    private YearReportFragment target;

    private View ivLeftView;
    private View ivRightView;

    public YearReportFragment_ViewBinding(final YearReportFragment target, View source) {
        this.target = target;

        View view;
        // A lookup fails if the id is absent or the view is not of the requested type.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.working = Utils.findRequiredViewAsType(source, R.id.working, "field 'working'", BarChart.class);
        // Both arrows call the same method, which decides by view id.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        // DebouncingOnClickListener suppresses repeated rapid clicks, so one fast double tap does
        // not step the year twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        YearReportFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after unbinding.
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv_time = null;
        target.working = null;

        // Listeners are removed before the references are dropped, so the arrow views no longer
        // call back into the fragment.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
