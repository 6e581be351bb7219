/*
 * Wires MyReleaseActivity's annotated fields to views in its layout and routes clicks on the two
 * tab containers and the empty-state button to the activity's click handlers. unbind undoes all of
 * this. The required-view lookups throw if an id is missing from the layout, so the layout must
 * contain every one of them.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseActivity_ViewBinding implements Unbinder {
    private MyReleaseActivity target;

    /**
     * Views that received click listeners are kept here so unbind can detach those listeners after
     * the activity's fields are cleared.
     */
    private View releaseTabView;
    private View collectionTabView;
    private View entryButtonView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * before this constructor runs.
     */
    public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
        this.target = target;

        View view;
        target.viewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLineLeft'");
        view = Utils.findRequiredView(source, R.id.ll_tv_myrelease, "field 'llTvMyrelease' and method 'onClick'");
        target.llTvMyrelease = Utils.castView(view, R.id.ll_tv_myrelease, "field 'llTvMyrelease'", LinearLayout.class);
        releaseTabView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on a
        // tab does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both tabs share onClick(View), which tells them apart by view id.
                target.onClick(v);
            }
        });
        target.viewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'viewLineRight'");
        view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onClick'");
        target.llMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
        collectionTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.tvMyRelease = Utils.findRequiredViewAsType(source, R.id.tv_my_release, "field 'tvMyRelease'", TextView.class);
        target.tvMyCollection = Utils.findRequiredViewAsType(source, R.id.tv_my_collection, "field 'tvMyCollection'", TextView.class);
        target.recyCarList = Utils.findRequiredViewAsType(source, R.id.recy_car_list, "field 'recyCarList'", RecyclerView.class);
        target.ll_entry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'll_entry'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_entry, "field 'btn_entry' and method 'onClick'");
        target.btn_entry = Utils.castView(view, R.id.btn_entry, "field 'btn_entry'", Button.class);
        entryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The entry button calls the no-argument onClick overload instead, which closes
                // the screen.
                target.onClick();
            }
        });
        target.tv_entry_text = Utils.findRequiredViewAsType(source, R.id.tv_entry_text, "field 'tv_entry_text'", TextView.class);
    }

    @Override
    public void unbind() {
        MyReleaseActivity target = this.target;
        // A second call to unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLineLeft = null;
        target.llTvMyrelease = null;
        target.viewLineRight = null;
        target.llMyCollection = null;
        target.smart = null;
        target.tvMyRelease = null;
        target.tvMyCollection = null;
        target.recyCarList = null;
        target.ll_entry = null;
        target.btn_entry = null;
        target.tv_entry_text = null;

        // Listeners are removed through the stored views because the activity's own references to
        // these views were already cleared above.
        releaseTabView.setOnClickListener(null);
        releaseTabView = null;
        collectionTabView.setOnClickListener(null);
        collectionTabView = null;
        entryButtonView.setOnClickListener(null);
        entryButtonView = null;
    }
}
