/*
 * Binds AboutActivity's views by id. It stores the version TextView in the activity's field and
 * attaches a debounced click listener to each of the edition, agreement and policy views, each
 * forwarding to onViewClicked. The three clicked views are kept so that unbind can clear their
 * listeners. unbind may run once; a second call throws.
 */
package com.fenlarix.et_iov.fragment.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewEdition;

  private View viewAgreement;

  private View viewPolicy;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.versionC = Utils.findRequiredViewAsType(source, R.id.version_c, "field 'versionC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edition, "method 'onViewClicked'");
    viewEdition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'onViewClicked'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails loudly instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionC = null;

    // Clearing each listener drops the anonymous listener, which holds the final target, so the
    // activity is no longer reachable through these views.
    viewEdition.setOnClickListener(null);
    viewEdition = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
  }
}
