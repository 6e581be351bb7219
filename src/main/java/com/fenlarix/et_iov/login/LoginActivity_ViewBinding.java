/*
 * Wires LoginActivity's views into its fields and sends clicks on ten views to its single
 * onViewClicked(View) method, following ButterKnife's Unbinder contract. The constructor looks up
 * each id under a root view, casts it and assigns it to the target. It also keeps its own
 * reference to every clickable view so the listener can be removed later. unbind() reverses this
 * once: it clears the target's view fields and detaches every listener, and a second call throws.
 * The activity's layout must be inflated before construction, since every lookup is required.
 */
package com.fenlarix.et_iov.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a repeated unbind() is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind() can detach the listener. The other View fields below serve the same
   * purpose.
   */
  private View loginView;

  private View otherView;

  private View accountView;

  private View skipView;

  private View backView;

  private View checkedView;

  private View ciphertextView;

  private View wechatView;

  private View qqView;

  private View googleView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found by id.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped so the same instance can be cast into
    // the target field and also given a listener.
    View view;
    // Each required lookup throws an exception naming the quoted description if the id is missing
    // from the hierarchy or the view has a different type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // The clicked view is passed through, so onViewClicked must tell the buttons apart by v's id.
    // The debouncing wrapper drops a click that arrives before its shared enabled flag is reset on
    // the next main-thread post, so a quick double tap across these views produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvreg = Utils.findRequiredViewAsType(source, R.id.tvreg, "field 'tvreg'", TextView.class);
    target.mobile_number = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobile_number'", TextView.class);
    target.onetv = Utils.findRequiredViewAsType(source, R.id.onetv, "field 'onetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onViewClicked'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onViewClicked'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.other_account = Utils.findRequiredViewAsType(source, R.id.other_account, "field 'other_account'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checked, "field 'iv_checked' and method 'onViewClicked'");
    target.iv_checked = Utils.castView(view, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    checkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oneclick = Utils.findRequiredViewAsType(source, R.id.oneclick, "field 'oneclick'", RelativeLayout.class);
    target.re_edit = Utils.findRequiredViewAsType(source, R.id.re_edit, "field 're_edit'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ciphertextf, "field 'ciphertextf' and method 'onViewClicked'");
    target.ciphertextf = Utils.castView(view, R.id.ciphertextf, "field 'ciphertextf'", ImageView.class);
    ciphertextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAccountpassword = Utils.findRequiredViewAsType(source, R.id.et_accountpassword, "field 'etAccountpassword'", LinearLayout.class);
    // wechat, qq and google have no field on the target. Only the listener is attached, and the
    // reference kept here is the only handle unbind() has for removing it.
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "method 'onViewClicked'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The color is resolved once, against the source view's context, at bind time.
    target.c2 = ContextCompat.getColor(source.getContext(), R.color.c222222);
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before anything is cleared. Because of this, a second
    // call stops at the check above instead of failing on view references that are already null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; c2 keeps its assigned value.
    target.etInput = null;
    target.login = null;
    target.tvText = null;
    target.tvreg = null;
    target.mobile_number = null;
    target.onetv = null;
    target.other = null;
    target.account = null;
    target.tv_skip = null;
    target.other_account = null;
    target.iv_back = null;
    target.iv_checked = null;
    target.oneclick = null;
    target.re_edit = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ciphertextf = null;
    target.etAccountpassword = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity through the anonymous listeners that capture target.
    loginView.setOnClickListener(null);
    loginView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkedView.setOnClickListener(null);
    checkedView = null;

    ciphertextView.setOnClickListener(null);
    ciphertextView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    googleView.setOnClickListener(null);
    googleView = null;
  }
}
