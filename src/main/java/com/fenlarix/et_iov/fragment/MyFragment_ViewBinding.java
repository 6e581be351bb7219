/*
 * Connects MyFragment to its inflated layout and later disconnects it. The constructor finds each
 * required view under the root, writes it into a MyFragment field, and keeps the clickable views
 * in this object's own fields. Every clickable view gets a debounced listener that forwards to the
 * one handler, MyFragment.onViewClicked. unbind() must be called exactly once after construction:
 * it clears the fragment's view fields and removes every listener.
 */
package com.fenlarix.et_iov.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.CircleImageView;
import com.fenlarix.et_iov.customvView.MyImageTextViewNew;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind() sets it to null and uses it to detect a
   * second call.
   */
  private MyFragment target;

  /**
   * These View fields exist only so unbind() can remove their click listeners; some of the views
   * also have a typed field on MyFragment.
   */
  private View nameView;

  private View myCarView;

  private View myAuthorizationView;

  private View myServiceView;

  private View myMaintainView;

  private View llMsgView;

  private View myIcon1View;

  private View myIcon2View;

  private View myIcon3View;

  private View myIcon4View;

  private View myIcon5View;

  private View rlHeadView;

  private View signInView;

  private View myScanView;

  /**
   * source is the root view to search under; any lookup that fails throws, so the layout must
   * contain every id listed here.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step; the quoted text is used only in the error message
    // when the view is missing or has the wrong type.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", CircleImageView.class);
    // Lookup and cast are separate steps here because the same view also needs a click listener,
    // so the untyped reference is kept.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    // ButterKnife's debouncing listener ignores a repeat click until it re-enables itself on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same method; MyFragment must tell the views apart by their ids.
        target.onViewClicked(v);
      }
    });
    target.uesrid = Utils.findRequiredViewAsType(source, R.id.uesrid, "field 'uesrid'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_car, "field 'myCar' and method 'onViewClicked'");
    target.myCar = Utils.castView(view, R.id.my_car, "field 'myCar'", MyImageTextViewNew.class);
    myCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_authorization, "field 'myAuthorization' and method 'onViewClicked'");
    target.myAuthorization = Utils.castView(view, R.id.my_authorization, "field 'myAuthorization'", MyImageTextViewNew.class);
    myAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service, "field 'myService' and method 'onViewClicked'");
    target.myService = Utils.castView(view, R.id.my_service, "field 'myService'", MyImageTextViewNew.class);
    myServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_maintain, "field 'myMaintain' and method 'onViewClicked'");
    target.myMaintain = Utils.castView(view, R.id.my_maintain, "field 'myMaintain'", MyImageTextViewNew.class);
    myMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    // From here on, the views after tvUnRead are click targets only, with no field on MyFragment;
    // the assignment inside each call keeps them for unbind().
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
    (llMsgView = Utils.findRequiredView(source, R.id.llMsg, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (myIcon1View = Utils.findRequiredView(source, R.id.my_icon1, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (myIcon2View = Utils.findRequiredView(source, R.id.my_icon2, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (myIcon3View = Utils.findRequiredView(source, R.id.my_icon3, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (myIcon4View = Utils.findRequiredView(source, R.id.my_icon4, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (myIcon5View = Utils.findRequiredView(source, R.id.my_icon5, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (rlHeadView = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (signInView = Utils.findRequiredView(source, R.id.sign_in, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    (myScanView = Utils.findRequiredView(source, R.id.my_scan, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field set to null first, so a second unbind() throws
    // instead of clearing the views twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment no longer holds views from a layout that has been
    // destroyed.
    target.headPortrait = null;
    target.name = null;
    target.uesrid = null;
    target.level = null;
    target.myCar = null;
    target.myAuthorization = null;
    target.myService = null;
    target.myMaintain = null;
    target.iv_type = null;
    target.tvUnRead = null;

    // Each anonymous listener refers to target, so removing it stops the views from keeping the
    // fragment reachable.
    nameView.setOnClickListener(null);
    nameView = null;
    myCarView.setOnClickListener(null);
    myCarView = null;
    myAuthorizationView.setOnClickListener(null);
    myAuthorizationView = null;
    myServiceView.setOnClickListener(null);
    myServiceView = null;
    myMaintainView.setOnClickListener(null);
    myMaintainView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    myIcon1View.setOnClickListener(null);
    myIcon1View = null;
    myIcon2View.setOnClickListener(null);
    myIcon2View = null;
    myIcon3View.setOnClickListener(null);
    myIcon3View = null;
    myIcon4View.setOnClickListener(null);
    myIcon4View = null;
    myIcon5View.setOnClickListener(null);
    myIcon5View = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    myScanView.setOnClickListener(null);
    myScanView = null;
  }
}
