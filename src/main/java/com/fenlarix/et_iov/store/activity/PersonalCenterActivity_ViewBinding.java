/*
 * Connects PersonalCenterActivity's fields to views found under a root view, and requires each
 * view to exist. Clicks on the gold row go to onViewClicked through a listener that drops rapid
 * repeat clicks. unbind reverses this work: it nulls every bound field, removes that click
 * listener, and refuses to run twice.
 */
package com.fenlarix.et_iov.store.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  private View llMygoldView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TemplateTitleBar.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMygold = Utils.findRequiredViewAsType(source, R.id.tv_mygold, "field 'tvMygold'", TextView.class);
    // The gold row is both a bound field and a click target. It is found once, cast to
    // LinearLayout for the field, and kept in llMygoldView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_mygold, "field 'llMygold' and method 'onViewClicked'");
    target.llMygold = Utils.castView(view, R.id.ll_mygold, "field 'llMygold'", LinearLayout.class);
    llMygoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only bound as fields; none of them gets a listener here.
    target.myorder = Utils.findRequiredViewAsType(source, R.id.myorder, "field 'myorder'", TextView.class);
    target.btnSelectGoods = Utils.findRequiredViewAsType(source, R.id.btn_select_goods, "field 'btnSelectGoods'", Button.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.recyMyorder = Utils.findRequiredViewAsType(source, R.id.recy_myorder, "field 'recyMyorder'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.headPortrait = null;
    target.tvUsername = null;
    target.tvMygold = null;
    target.llMygold = null;
    target.myorder = null;
    target.btnSelectGoods = null;
    target.llEntry = null;
    target.recyMyorder = null;
    target.smart = null;

    // The listener captures the activity; removing it from the view stops the view from referring
    // to the activity through it.
    llMygoldView.setOnClickListener(null);
    llMygoldView = null;
  }
}
