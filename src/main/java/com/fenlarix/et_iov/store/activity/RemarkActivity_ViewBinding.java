/*
 * Binds a RemarkActivity to its layout with Butterknife. The constructor looks up the input field,
 * the count text and the back and submit views, and stores the first two in the activity. It also
 * attaches listeners that forward text edits and clicks to the activity. unbind reverses all of
 * it, and the view and watcher references kept here let it detach exactly what was attached.
 */
package com.fenlarix.et_iov.store.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View etInputView;

  private TextWatcher etInputTextWatcher;

  private View ivBackView;

  private View tvSubMitView;

  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // The window's decor view is the lookup root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.etInput, "field 'editText' and method 'afterTextChanged'");
    target.editText = Utils.castView(view, R.id.etInput, "field 'editText'", EditText.class);
    etInputView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks stay empty, so the
    // activity sees each edit once it has been applied.
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // Back and submit both route to the same onViewClicked, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubMit, "method 'onViewClicked'");
    tvSubMitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvNum = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    etInputTextWatcher = null;
    etInputView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubMitView.setOnClickListener(null);
    tvSubMitView = null;
  }
}
