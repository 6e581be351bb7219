/*
 * Connects PoiActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, assigns the activity's fields, and sends clicks on tv and
 * the login button to onViewClicked. unbind reverses this by nulling the fields and removing both
 * listeners. It must be called only once per binding.
 */
package com.fenlarix.et_iov.enclosure;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.et_iov.R;

public class PoiActivity_ViewBinding implements Unbinder {
  private PoiActivity target;

  private View tvView;

  private View loginView;

  public PoiActivity_ViewBinding(PoiActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PoiActivity_ViewBinding(final PoiActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    // tv is both a bound field and a click source, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvView = view;
    // DebouncingOnClickListener lets only one click through per short interval, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The login button has no field in the activity; only its click is bound and its view is kept
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoiActivity target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tv = null;
    target.mapview = null;
    target.recyclerView = null;

    tvView.setOnClickListener(null);
    tvView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
