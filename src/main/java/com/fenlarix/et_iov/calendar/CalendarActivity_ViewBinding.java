/*
 * Connects CalendarActivity's annotated fields to views found by id under a source view, which is
 * the window's decor view when only the activity is given. Each lookup uses
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. The login view
 * gets a debouncing click listener that forwards to onViewClicked. unbind clears the fields and
 * that listener, and a second unbind throws because target is already null.
 */
package com.fenlarix.et_iov.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View loginView;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TemplateTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    // The login view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // starts only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // target doubles as the bound flag: it is nulled below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tt = null;
    target.recyclerView = null;
    target.number = null;
    target.tv_year = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
