/*
 * Connects AccountNumberActivity's annotated fields and click handler to its layout. The
 * constructor finds recyclerView and ll_add in the source view, failing if either is missing, and
 * routes ll_add clicks to onViewClicked; unbind reverses this once.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class AccountNumberActivity_ViewBinding implements Unbinder {

  private AccountNumberActivity target;
  private View llAddView;

  public AccountNumberActivity_ViewBinding(AccountNumberActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AccountNumberActivity_ViewBinding(final AccountNumberActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    View viewll_addView = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(viewll_addView, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = viewll_addView;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity.
    viewll_addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @Override
  public void unbind() {
    AccountNumberActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_add = null;


    // Removing the listener drops its reference back to the activity.
    llAddView.setOnClickListener(null);
    llAddView = null;


  }
}
