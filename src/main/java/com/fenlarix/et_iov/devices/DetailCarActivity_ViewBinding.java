/*
 * Connects DetailCarActivity's view fields to views found by id, routes clicks on the working and
 * oil views to the activity's onViewClicked(View), and resolves one color into the int field c2.
 * The constructor fills every field at once; a missing or mistyped view throws immediately. unbind
 * nulls each view field and detaches both click listeners, and it throws if it is called twice.
 */
package com.fenlarix.et_iov.devices;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.fenlarix.et_iov.customvView.indicator.CircleProgress;

public class DetailCarActivity_ViewBinding implements Unbinder {
  private DetailCarActivity target;

  private View workingClickView;
  private View oilClickView;

  public DetailCarActivity_ViewBinding(DetailCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailCarActivity_ViewBinding(final DetailCarActivity target, View source) {
    this.target = target;

    View view;
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TemplateTitleBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.timeZ = Utils.findRequiredViewAsType(source, R.id.time_z, "field 'timeZ'", TextView.class);
    target.oilZ = Utils.findRequiredViewAsType(source, R.id.oil_z, "field 'oilZ'", TextView.class);
    target.tvAfc = Utils.findRequiredViewAsType(source, R.id.tvAfc, "field 'tvAfc'", TextView.class);
    // A single lookup serves both the field and the click handler, so the message names both uses
    // that need this view.
    view = Utils.findRequiredView(source, R.id.working, "field 'working' and method 'onViewClicked'");
    // findRequiredView returns a plain View, so castView checks the type separately before
    // assigning the field.
    target.working = Utils.castView(view, R.id.working, "field 'working'", TextView.class);
    // Kept so that unbind can detach this listener later.
    workingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that the shared onViewClicked can tell working from oil by
        // id.
        target.onViewClicked(v);
      }
    });
    target.timenew = Utils.findRequiredViewAsType(source, R.id.timenew, "field 'timenew'", TextView.class);
    // Same pattern as working: one lookup, a typed cast for the field, and the view kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.oil, "field 'oil' and method 'onViewClicked'");
    target.oil = Utils.castView(view, R.id.oil, "field 'oil'", TextView.class);
    oilClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, so any new clickable view must also be handled
        // there by id.
        target.onViewClicked(v);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_car_status = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tv_car_status'", TextView.class);
    target.cp_1 = Utils.findRequiredViewAsType(source, R.id.cp_1, "field 'cp_1'", CircleProgress.class);
    target.cp_2 = Utils.findRequiredViewAsType(source, R.id.cp_2, "field 'cp_2'", CircleProgress.class);
    target.cp_3 = Utils.findRequiredViewAsType(source, R.id.cp_3, "field 'cp_3'", CircleProgress.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvNowGear = Utils.findRequiredViewAsType(source, R.id.tvNowGear, "field 'tvNowGear'", TextView.class);
    target.llTcKm = Utils.findRequiredViewAsType(source, R.id.llTcKm, "field 'llTcKm'", LinearLayout.class);
    target.tvTcKm = Utils.findRequiredViewAsType(source, R.id.tvTcKm, "field 'tvTcKm'", TextView.class);
    target.llTcOil = Utils.findRequiredViewAsType(source, R.id.llTcOil, "field 'llTcOil'", LinearLayout.class);
    target.tvTcOil = Utils.findRequiredViewAsType(source, R.id.tvTcOil, "field 'tvTcOil'", TextView.class);
    target.engineSpeed = Utils.findRequiredViewAsType(source, R.id.engineSpeed, "field 'engineSpeed'", TextView.class);
    target.oilT = Utils.findRequiredViewAsType(source, R.id.oil_t, "field 'oilT'", TextView.class);
    target.waterTemp = Utils.findRequiredViewAsType(source, R.id.waterTemp, "field 'waterTemp'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    // The color is resolved against the source view's context, so that context's resources and
    // theme apply.
    Context context = source.getContext();
    // c2 holds a plain int, not a view, so unbind has nothing to clear for it.
    target.c2 = ContextCompat.getColor(context, R.color.c222222);
  }

  @Override
  public void unbind() {
    DetailCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null, so activity code that still runs after
    // unbind must not touch these fields.
    target.tt = null;
    target.iv = null;
    target.userid = null;
    target.timeZ = null;
    target.oilZ = null;
    target.tvAfc = null;
    target.working = null;
    target.timenew = null;
    target.oil = null;
    target.city = null;
    target.time1 = null;
    target.time2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_car_status = null;
    target.cp_1 = null;
    target.cp_2 = null;
    target.cp_3 = null;
    target.llStatus = null;
    target.tvStatus = null;
    target.tvNowGear = null;
    target.llTcKm = null;
    target.tvTcKm = null;
    target.llTcOil = null;
    target.tvTcOil = null;
    target.engineSpeed = null;
    target.oilT = null;
    target.waterTemp = null;
    target.gridview = null;

    // Removing both listeners drops their references to the activity.
    workingClickView.setOnClickListener(null);
    workingClickView = null;
    oilClickView.setOnClickListener(null);
    oilClickView = null;
  }
}
