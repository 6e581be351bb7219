/*
 * Binds AdviceSubmitActity's view fields to views found by id in a source view, and routes clicks
 * on confirmLayout to the activity's onViewClicked. The one-argument constructor looks in the
 * window's decor view, so the layout must already be set. Every lookup throws if the id is missing
 * or the view has the wrong type. unbind nulls the fields and detaches the click listener, and a
 * second call throws IllegalStateException.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class AdviceSubmitActity_ViewBinding implements Unbinder {
  private AdviceSubmitActity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View confirmLayoutView;

  public AdviceSubmitActity_ViewBinding(AdviceSubmitActity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceSubmitActity_ViewBinding(final AdviceSubmitActity target, View source) {
    this.target = target;

    View view;
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", TemplateTitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.hasnum = Utils.findRequiredViewAsType(source, R.id.hasnum, "field 'hasnum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_picker, "field 'mRecyclerView'", RecyclerView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    // Fetched untyped first because the same view is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.confirmLayout, "field 'confirmLayout' and method 'onViewClicked'");
    target.confirmLayout = Utils.castView(view, R.id.confirmLayout, "field 'confirmLayout'", LinearLayout.class);
    confirmLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceSubmitActity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.content = null;
    target.hasnum = null;
    target.mRecyclerView = null;
    target.realName = null;
    target.idCard = null;
    target.confirmLayout = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds it.
    confirmLayoutView.setOnClickListener(null);
    confirmLayoutView = null;
  }
}
