/*
 * Wires the views of the DetailEnclosureActivity layout into that activity's fields and sends
 * clicks on eight of them to its single onViewClicked handler. The constructor finds each id under
 * a root view, checks its type and stores it on the target. Views that have a click handler are
 * also kept in private fields here, so unbind can detach their listeners later. unbind clears
 * every target field and listener and works once per binding; a second call throws.
 */
package com.fenlarix.et_iov.enclosure;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.fenlarix.et_iov.R;

public class DetailEnclosureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DetailEnclosureActivity target;

  /**
   * This field and the seven below keep each clickable view so unbind can remove its listener even
   * after the target's own fields are nulled.
   */
  private View goBackView;

  private View tv1View;

  private View alarmRecordView;

  private View tv2View;

  private View cb1View;

  private View cb2View;

  private View cb3View;

  private View tv6View;

  /**
   * Binds against the window's decor view, so every id must exist somewhere in the activity's
   * whole view tree.
   */
  public DetailEnclosureActivity_ViewBinding(DetailEnclosureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target fields are assigned directly from this class, so they cannot be private in the
   * activity.
   */
  public DetailEnclosureActivity_ViewBinding(final DetailEnclosureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing; castView throws if the view is not the declared type, so a layout change fails here
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ui_go_back, "field 'uiGoBack' and method 'onViewClicked'");
    target.uiGoBack = Utils.castView(view, R.id.ui_go_back, "field 'uiGoBack'", ImageView.class);
    goBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one
    // finishes, so a fast double tap triggers onViewClicked only once; the handler tells the views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_record, "field 'alarm_record' and method 'onViewClicked'");
    target.alarm_record = Utils.castView(view, R.id.alarm_record, "field 'alarm_record'", TextView.class);
    alarmRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv3 and tv4 are only looked up and typed, with no click handler; tv3 must be an EditText in
    // the layout, not just a TextView.
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // The three check boxes use the shared click handler as well, so their checked state is read
    // inside onViewClicked rather than through a change listener.
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onViewClicked'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onViewClicked'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb3, "field 'cb3' and method 'onViewClicked'");
    target.cb3 = Utils.castView(view, R.id.cb3, "field 'cb3'", CheckBox.class);
    cb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click handler, so they need no private field and nothing to
    // detach in unbind.
    target.tv_title_0 = Utils.findRequiredViewAsType(source, R.id.tv_title_0, "field 'tv_title_0'", TextView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
    target.tv_check_1 = Utils.findRequiredViewAsType(source, R.id.tv_check_1, "field 'tv_check_1'", TextView.class);
    target.tv_check_2 = Utils.findRequiredViewAsType(source, R.id.tv_check_2, "field 'tv_check_2'", TextView.class);
    target.tv_check_3 = Utils.findRequiredViewAsType(source, R.id.tv_check_3, "field 'tv_check_3'", TextView.class);
    target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", EditText.class);
    // mapview must be a Baidu MapView; this binding only stores the reference and does nothing
    // about the map view's own lifecycle.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    DetailEnclosureActivity target = this.target;
    // Reading the field into a local and nulling it before any other work makes a second unbind
    // fail immediately, even if the first one threw partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiGoBack = null;
    target.tv1 = null;
    target.alarm_record = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.tv6 = null;
    target.tv_title_0 = null;
    target.tv_title_1 = null;
    target.tv_title_2 = null;
    target.tv_title_3 = null;
    target.tv_check_1 = null;
    target.tv_check_2 = null;
    target.tv_check_3 = null;
    target.tv_circle = null;
    target.ll_check = null;
    target.tv7 = null;
    target.mapview = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it reachable.
    goBackView.setOnClickListener(null);
    goBackView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    alarmRecordView.setOnClickListener(null);
    alarmRecordView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    cb3View.setOnClickListener(null);
    cb3View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
  }
}
