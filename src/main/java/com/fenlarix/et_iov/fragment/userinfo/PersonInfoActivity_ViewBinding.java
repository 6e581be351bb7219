/*
 * Connects PersonInfoActivity's @BindView fields and its @OnClick handler to the views in its
 * layout. The constructor finds each required view by id in the source view, casts it to the
 * field's type and assigns it to the target. For the five clickable rows it also installs a
 * DebouncingOnClickListener that calls target.onViewClicked. It keeps its own references to those
 * rows so that unbind can detach their listeners after clearing every field.
 */
package com.fenlarix.et_iov.fragment.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PersonInfoActivity target;

  /**
   * Kept only so unbind can remove this row's listener; the same holds for the four row fields
   * below.
   */
  private View headLayoutView;

  private View nickNameLayoutView;

  private View phoneLayoutView;

  private View authenLayoutView;

  private View addressLayoutView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleImageView.class);
    // Each clickable row is looked up once, cast to its field type and reused as the listener
    // host. The description names both the field and the method, so a missing id produces a
    // readable error.
    view = Utils.findRequiredView(source, R.id.headLayout, "field 'headLayout' and method 'onViewClicked'");
    target.headLayout = Utils.castView(view, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    headLayoutView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap cannot start the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onViewClicked'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEOrP = Utils.findRequiredViewAsType(source, R.id.tvEOrP, "field 'tvEOrP'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.isCreateInfo = Utils.findRequiredViewAsType(source, R.id.isCreateInfo, "field 'isCreateInfo'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.realNameEnter = Utils.findRequiredViewAsType(source, R.id.realNameEnter, "field 'realNameEnter'", ImageView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", TextView.class);
    target.idCardEnter = Utils.findRequiredViewAsType(source, R.id.idCardEnter, "field 'idCardEnter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.authenLayout, "field 'authenLayout' and method 'onViewClicked'");
    target.authenLayout = Utils.castView(view, R.id.authenLayout, "field 'authenLayout'", LinearLayout.class);
    authenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view.
    target.headImage = null;
    target.headLayout = null;
    target.nickName = null;
    target.nickNameLayout = null;
    target.tvEOrP = null;
    target.phone = null;
    target.phoneLayout = null;
    target.isCreateInfo = null;
    target.realName = null;
    target.realNameEnter = null;
    target.idCard = null;
    target.idCardEnter = null;
    target.authenLayout = null;
    target.addressLayout = null;

    // Listeners are removed as well, because each one holds the target and would otherwise keep
    // the activity reachable from the views.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    authenLayoutView.setOnClickListener(null);
    authenLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
