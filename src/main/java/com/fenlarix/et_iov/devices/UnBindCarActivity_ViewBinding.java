/*
 * Connects UnBindCarActivity's view fields to views found by id and routes clicks on the back view
 * to onViewClicked(View). The constructor fills every field at once and throws on a missing or
 * mistyped view. unbind nulls the fields and detaches the back listener, and it may run only once.
 */
package com.fenlarix.et_iov.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnBindCarActivity_ViewBinding implements Unbinder {
  private UnBindCarActivity target;

  private View backClickView;

  public UnBindCarActivity_ViewBinding(UnBindCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindCarActivity_ViewBinding(final UnBindCarActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and its click handler, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can detach this listener.
    backClickView = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.iconAdd = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // init uses smart, etInput and recyclerView directly, so these lookups must have succeeded
    // before it runs.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnBindCarActivity target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etInput = null;
    target.iconAdd = null;
    target.ll = null;
    target.recyclerView = null;
    target.smart = null;

    // Removing the listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
