/*
 * Binds TransferActivity2's list, search field and refresh layout from the given view tree and
 * routes clicks on back and tv_submit to onViewClicked(View). unbind reverses this by clearing the
 * target's fields and both click listeners, and it can run only once.
 */
package com.fenlarix.et_iov.devices.transfer;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferActivity2_ViewBinding implements Unbinder {
  private TransferActivity2 target;

  private View view2131230825;

  private View view2131232132;

  @UiThread
  public TransferActivity2_ViewBinding(TransferActivity2 target) {
    // Without a source view the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity2_ViewBinding(final TransferActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.machine = Utils.findRequiredViewAsType(source, R.id.machine, "field 'machine'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230825 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on submit results
    // in one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131232132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.machine = null;
    target.etInput = null;
    target.smart = null;

    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131232132.setOnClickListener(null);
    view2131232132 = null;
  }
}
