/*
 * Connects MyAuthorzationActivity to its layout. The constructor finds the list, back icon, search
 * box, add icon and refresh layout by id and stores them in the activity's fields. Clicks on the
 * back and add icons are sent to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and calling it a second time throws.
 */
package com.fenlarix.et_iov.authorization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAuthorzationActivity_ViewBinding implements Unbinder {
  private MyAuthorzationActivity target;

  private View backView;

  private View iconAddView;

  @UiThread
  public MyAuthorzationActivity_ViewBinding(MyAuthorzationActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthorzationActivity_ViewBinding(final MyAuthorzationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // back is both a field and a click target, so the same view is cast to ImageView for the field
    // and kept in backView for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The add icon is handled the same way as back: it is stored as a field and its listener is
    // tracked for unbinding.
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    iconAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuthorzationActivity target = this.target;
    // Throws on a second call, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.etInput = null;
    target.iconAdd = null;
    target.refresh = null;

    // Listeners are removed so the views stop referencing the activity once bindings are cleared.
    backView.setOnClickListener(null);
    backView = null;
    iconAddView.setOnClickListener(null);
    iconAddView = null;
  }
}
