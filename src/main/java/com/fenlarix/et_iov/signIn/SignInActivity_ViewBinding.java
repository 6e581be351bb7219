/*
 * Binds the sign-in screen's views to SignInActivity's fields and sends taps on four of them to
 * the activity's single onClick handler, following Butter Knife's Unbinder contract. The
 * constructor finds each view by resource id in the source tree and casts it to the field's type.
 * For each clickable view it also attaches a debouncing listener and keeps its own reference to
 * that view, so unbind can detach the listener after the activity fields are cleared. unbind nulls
 * every bound field and removes the listeners, and a second call throws.
 */
package com.fenlarix.et_iov.signIn;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind nulls it first, which is what makes a repeated
   * unbind fail.
   */
  private SignInActivity target;

  /**
   * Held here as well as in the activity field because unbind nulls the activity fields before it
   * removes listeners, and needs these references to do so.
   */
  private View viewTvShoppingmall;

  private View viewBtSignin;

  private View viewTvReceiveFive;

  private View viewTvReceiveThirty;

  /**
   * Searches the whole window via the decor view, so the layout must already be set; a missing id
   * makes Butter Knife's required lookup throw.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvGoldCoins = Utils.findRequiredViewAsType(source, R.id.tv_gold_coins, "field 'tvGoldCoins'", TextView.class);
    // One lookup serves both the field cast and the listener; the description string appears only
    // in the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_shoppingmall, "field 'tvShoppingmall' and method 'onClick'");
    target.tvShoppingmall = Utils.castView(view, R.id.tv_shoppingmall, "field 'tvShoppingmall'", TextView.class);
    viewTvShoppingmall = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler and pass the tapped view, so onClick must
        // tell them apart by that view.
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_signin, "field 'btSignin' and method 'onClick'");
    target.btSignin = Utils.castView(view, R.id.bt_signin, "field 'btSignin'", Button.class);
    viewBtSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThismonthSigned = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_signed, "field 'tvThismonthSigned'", TextView.class);
    target.tvThismonthNosign = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_nosign, "field 'tvThismonthNosign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_five, "field 'tvReceiveFive' and method 'onClick'");
    target.tvReceiveFive = Utils.castView(view, R.id.tv_receive_five, "field 'tvReceiveFive'", TextView.class);
    viewTvReceiveFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_thirty, "field 'tvReceiveThirty' and method 'onClick'");
    target.tvReceiveThirty = Utils.castView(view, R.id.tv_receive_thirty, "field 'tvReceiveThirty'", TextView.class);
    viewTvReceiveThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_thirty = Utils.findRequiredViewAsType(source, R.id.tv_thirty, "field 'tv_thirty'", TextView.class);
    target.grid_calendar = Utils.findRequiredViewAsType(source, R.id.grid_calendar, "field 'grid_calendar'", GridView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Fails fast on a second call instead of detaching listeners from views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldCoins = null;
    target.tvShoppingmall = null;
    target.tvYear = null;
    target.btSignin = null;
    target.tvThismonthSigned = null;
    target.tvThismonthNosign = null;
    target.tvReceiveFive = null;
    target.tvReceiveThirty = null;
    target.tv_thirty = null;
    target.grid_calendar = null;

    // Removing the listener drops the view's reference to the anonymous listener that captures the
    // activity.
    viewTvShoppingmall.setOnClickListener(null);
    viewTvShoppingmall = null;
    viewBtSignin.setOnClickListener(null);
    viewBtSignin = null;
    viewTvReceiveFive.setOnClickListener(null);
    viewTvReceiveFive = null;
    viewTvReceiveThirty.setOnClickListener(null);
    viewTvReceiveThirty = null;
  }
}
