/*
 * Binds the views of the device list screen to the activity's fields and sends clicks on the
 * screen icon to its onViewClicked handler. unbind undoes this. Each lookup is required, so a
 * layout missing any of these ids fails while binding instead of leaving a null field.
 */
package com.fenlarix.et_iov.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevicesActivity_ViewBinding implements Unbinder {
  private DevicesActivity target;

  /**
   * Kept apart from target.screen so that unbind can still remove the listener after the
   * activity's fields are cleared.
   */
  private View screenView;

  public DevicesActivity_ViewBinding(DevicesActivity target) {
    // No root view is passed in for an activity, so the window's decor view is the search root for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TemplateTitleBar.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // This one is looked up without a type, so no cast is checked.
    target.iv_empty = Utils.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind() {
    DevicesActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.query = null;
    target.screen = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.smart = null;
    target.iv_empty = null;

    screenView.setOnClickListener(null);
    screenView = null;
  }
}
