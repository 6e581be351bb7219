/*
 * Connects SettingActivity's annotated views, colour and click handler to its layout. The
 * constructor looks up size and ispush, then nine clickable views. All their clicks go to the
 * single onViewClicked, which switches on the view id, and textColor is resolved from resources
 * last. Each clickable view is kept in a field so unbind can detach its listener. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.fenlarix.et_iov.fragment.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class SettingActivity_ViewBinding implements Unbinder {

  private SettingActivity target;
  /**
   * One field per clickable view; each exists so unbind can remove that view's listener.
   */
  private View aboutView;
  private View darkModeView;
  private View cleanUpCacheView;

  private View llPushView;

  private View passwordModificationView;
  private View manualView;
  private View etixView;
  private View switchAccountsView;
  private View llAcView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the id is missing or the view has
    // the wrong type.
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.ispush = Utils.findRequiredViewAsType(source, R.id.ispush, "field 'ispush'", ImageView.class);
    // The description string names the handler, so a missing llPush view is reported against
    // onViewClicked.
    View viewllPushView = Utils.findRequiredView(source, R.id.llPush, "method 'onViewClicked'");
    llPushView = viewllPushView;
    // Every listener wraps the same target.onViewClicked, and the debouncing base class suppresses
    // repeated taps fired in quick succession.
    viewllPushView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View viewabout = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView = viewabout;
    viewabout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // dark_mode is wired like the others; onViewClicked decides what happens for it.
    View viewdarkMode = Utils.findRequiredView(source, R.id.dark_mode, "method 'onViewClicked'");
    darkModeView = viewdarkMode;
    viewdarkMode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View viewcleanUpCache = Utils.findRequiredView(source, R.id.clean_up_cache, "method 'onViewClicked'");
    cleanUpCacheView = viewcleanUpCache;
    viewcleanUpCache.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View viewpasswordModification = Utils.findRequiredView(source, R.id.password_modification, "method 'onViewClicked'");
    passwordModificationView = viewpasswordModification;
    viewpasswordModification.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View viewmanual = Utils.findRequiredView(source, R.id.manual, "method 'onViewClicked'");
    manualView = viewmanual;
    viewmanual.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View viewetix = Utils.findRequiredView(source, R.id.etix, "method 'onViewClicked'");
    etixView = viewetix;
    viewetix.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // switch_accounts opens the account list for a result through onViewClicked.
    View viewswitchAccounts = Utils.findRequiredView(source, R.id.switch_accounts, "method 'onViewClicked'");
    switchAccountsView = viewswitchAccounts;
    viewswitchAccounts.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // llAc, the last of the nine, leads to the cancellation dialog through onViewClicked.
    View viewllAcView = Utils.findRequiredView(source, R.id.llAc, "method 'onViewClicked'");
    llAcView = viewllAcView;
    viewllAcView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Fills the colour field from the source view's context; SettingActivity passes this colour to
    // both dialog buttons.
    target.textColor = ContextCompat.getColor(source.getContext(), R.color.c222222);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail instead of touching the views again.
    this.target = null;

    target.size = null;
    // textColor is an int and is left as it was.
    target.ispush = null;


    // Each click view drops its listener and its reference so the activity can be released.
    llPushView.setOnClickListener(null);
    llPushView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    darkModeView.setOnClickListener(null);
    darkModeView = null;
    cleanUpCacheView.setOnClickListener(null);
    cleanUpCacheView = null;
    passwordModificationView.setOnClickListener(null);
    passwordModificationView = null;
    manualView.setOnClickListener(null);
    manualView = null;
    etixView.setOnClickListener(null);
    etixView = null;
    switchAccountsView.setOnClickListener(null);
    switchAccountsView = null;
    llAcView.setOnClickListener(null);
    llAcView = null;


  }
}
