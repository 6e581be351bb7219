/*
 * Looks up the controls of an input form, stores 39 of them in fields of a
 * LeaseReleaseEditActivity, and routes clicks on 19 views to that activity's single onClick(View).
 * Fifteen of the clickable views are also stored on the activity; the other four (rl_bindcar,
 * rl_selet_productyear, rl_selet_position, rl_selet_price) are kept only in this object so their
 * listeners can be removed later. Every lookup and listener is set up in the constructor. unbind()
 * reverses this once: it nulls the activity's fields, then detaches each listener through the
 * views saved here.
 */
package com.fenlarix.et_iov.lease.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class LeaseReleaseEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); null here is the signal that unbinding has
   * already happened.
   */
  private LeaseReleaseEditActivity target;

  /**
   * Each of these nineteen fields holds a view that was given a click listener, so that unbind()
   * can still reach it after the activity's fields are cleared; for four of them this is the only
   * reference kept anywhere.
   */
  private View viewLlAddPic1;

  private View viewBtnOneMonth;

  private View viewBtnThreeMonth;

  private View viewBtnIsshowNumber;

  private View viewBtnNoShowNumber;

  private View viewIvSeletePosition;

  private View viewIvCar1;

  private View viewIvCar2;

  private View viewIvCar3;

  private View viewLlAddPic2;

  private View viewIvCar4;

  private View viewIvCar5;

  private View viewIvCar6;

  private View viewRlSeletProductline;

  private View viewRlSeletModel;

  private View viewRlBindcar;

  private View viewRlSeletProductyear;

  private View viewRlSeletPosition;

  private View viewRlSeletPrice;

  public LeaseReleaseEditActivity_ViewBinding(LeaseReleaseEditActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view that is not of the requested class, throws
   * IllegalStateException. The layout and the activity's field types therefore have to change
   * together.
   */
  public LeaseReleaseEditActivity_ViewBinding(final LeaseReleaseEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views with a field follow one pattern: find as plain View, cast into the
    // activity's field, save in the matching viewX field, then attach a listener that forwards to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_add_pic1, "field 'llAddPic1' and method 'onClick'");
    target.llAddPic1 = Utils.castView(view, R.id.ll_add_pic1, "field 'llAddPic1'", LinearLayout.class);
    viewLlAddPic1 = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // released on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPlayselect = Utils.findRequiredViewAsType(source, R.id.tv_playselect, "field 'tvPlayselect'", TextView.class);
    target.etInputBrand = Utils.findRequiredViewAsType(source, R.id.et_input_brand, "field 'etInputBrand'", EditText.class);
    target.tvProductYear = Utils.findRequiredViewAsType(source, R.id.tv_product_year, "field 'tvProductYear'", TextView.class);
    target.ivSeleteProductyear = Utils.findRequiredViewAsType(source, R.id.iv_selete_productyear, "field 'ivSeleteProductyear'", ImageView.class);
    // Bound as EditText, so the layout view with this id must be an EditText or a subclass of it
    // for the cast to pass.
    target.tvProductid = Utils.findRequiredViewAsType(source, R.id.tv_productid, "field 'tvProductid'", EditText.class);
    target.ivSeleteProductline = Utils.findRequiredViewAsType(source, R.id.iv_selete_productline, "field 'ivSeleteProductline'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    // Bound as EditText as well; the same type rule applies to this id.
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", EditText.class);
    target.ivSeleteModel = Utils.findRequiredViewAsType(source, R.id.iv_selete_model, "field 'ivSeleteModel'", ImageView.class);
    target.tvWorkHours = Utils.findRequiredViewAsType(source, R.id.tv_work_hours, "field 'tvWorkHours'", TextView.class);
    target.etInputWorkhours = Utils.findRequiredViewAsType(source, R.id.et_input_workhours, "field 'etInputWorkhours'", EditText.class);
    // The two month buttons and the two show-number buttons further down all report to the same
    // onClick, so the activity has to distinguish them by the View it is passed.
    view = Utils.findRequiredView(source, R.id.btn_one_month, "field 'btnOneMonth' and method 'onClick'");
    target.btnOneMonth = Utils.castView(view, R.id.btn_one_month, "field 'btnOneMonth'", Button.class);
    viewBtnOneMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_month, "field 'btnThreeMonth' and method 'onClick'");
    target.btnThreeMonth = Utils.castView(view, R.id.btn_three_month, "field 'btnThreeMonth'", Button.class);
    viewBtnThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIsshowOut = Utils.findRequiredViewAsType(source, R.id.tv_isshow_out, "field 'tvIsshowOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnIsshowNumber, "field 'btnIsshowNumber' and method 'onClick'");
    target.btnIsshowNumber = Utils.castView(view, R.id.btnIsshowNumber, "field 'btnIsshowNumber'", Button.class);
    viewBtnIsshowNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoShowNumber, "field 'btnNoShowNumber' and method 'onClick'");
    target.btnNoShowNumber = Utils.castView(view, R.id.btnNoShowNumber, "field 'btnNoShowNumber'", Button.class);
    viewBtnNoShowNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two position TextViews get no listener; position clicks come only through
    // ivSeletePosition just below and the rl_selet_position row bound near the end.
    target.tvWhitchPosition = Utils.findRequiredViewAsType(source, R.id.tv_whitch_position, "field 'tvWhitchPosition'", TextView.class);
    target.tvSelectPosition = Utils.findRequiredViewAsType(source, R.id.tv_select_position, "field 'tvSelectPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_selete_position, "field 'ivSeletePosition' and method 'onClick'");
    target.ivSeletePosition = Utils.castView(view, R.id.iv_selete_position, "field 'ivSeletePosition'", ImageView.class);
    viewIvSeletePosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.etInputMobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'etInputMobile'", EditText.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.etInputRemarks = Utils.findRequiredViewAsType(source, R.id.et_input_remarks, "field 'etInputRemarks'", EditText.class);
    // btnRelease is stored on the activity but gets no listener from this binding.
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
    // The six ivCar images and the two llAddPic layouts are all clickable and share one onClick,
    // so with eight image-related views on one handler the activity must tell them apart from the
    // View it receives.
    view = Utils.findRequiredView(source, R.id.iv_car1, "field 'ivCar1' and method 'onClick'");
    target.ivCar1 = Utils.castView(view, R.id.iv_car1, "field 'ivCar1'", ImageView.class);
    viewIvCar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car2, "field 'ivCar2' and method 'onClick'");
    target.ivCar2 = Utils.castView(view, R.id.iv_car2, "field 'ivCar2'", ImageView.class);
    viewIvCar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car3, "field 'ivCar3' and method 'onClick'");
    target.ivCar3 = Utils.castView(view, R.id.iv_car3, "field 'ivCar3'", ImageView.class);
    viewIvCar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_pic2, "field 'llAddPic2' and method 'onClick'");
    target.llAddPic2 = Utils.castView(view, R.id.ll_add_pic2, "field 'llAddPic2'", LinearLayout.class);
    viewLlAddPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llPicContent1, and llPicContent2 further down, are stored without listeners; only the add
    // and image views around them are clickable here.
    target.llPicContent1 = Utils.findRequiredViewAsType(source, R.id.ll_pic_content1, "field 'llPicContent1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car4, "field 'ivCar4' and method 'onClick'");
    target.ivCar4 = Utils.castView(view, R.id.iv_car4, "field 'ivCar4'", ImageView.class);
    viewIvCar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car5, "field 'ivCar5' and method 'onClick'");
    target.ivCar5 = Utils.castView(view, R.id.iv_car5, "field 'ivCar5'", ImageView.class);
    viewIvCar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car6, "field 'ivCar6' and method 'onClick'");
    target.ivCar6 = Utils.castView(view, R.id.iv_car6, "field 'ivCar6'", ImageView.class);
    viewIvCar6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPicContent2 = Utils.findRequiredViewAsType(source, R.id.ll_pic_content2, "field 'llPicContent2'", LinearLayout.class);
    // Both selection rows that follow are kept on the activity as RelativeLayout and also get a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_selet_productline, "field 'rlSeletProductline' and method 'onClick'");
    target.rlSeletProductline = Utils.castView(view, R.id.rl_selet_productline, "field 'rlSeletProductline'", RelativeLayout.class);
    viewRlSeletProductline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selet_model, "field 'rlSeletModel' and method 'onClick'");
    target.rlSeletModel = Utils.castView(view, R.id.rl_selet_model, "field 'rlSeletModel'", RelativeLayout.class);
    viewRlSeletModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click-only: the description names only the method, and no field
    // on the activity is written. The saved viewX reference is the only handle unbind() has to
    // remove these listeners.
    view = Utils.findRequiredView(source, R.id.rl_bindcar, "method 'onClick'");
    viewRlBindcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only like the row above; the year text and arrow bound earlier are separate fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.rl_selet_productyear, "method 'onClick'");
    viewRlSeletProductyear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selet_position, "method 'onClick'");
    viewRlSeletPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click-only row; no price view besides etInputPrice is stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_selet_price, "method 'onClick'");
    viewRlSeletPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LeaseReleaseEditActivity target = this.target;
    // A second call finds target already null and throws, so unbind() can run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step fails.
    this.target = null;

    // Nulls all 39 activity fields bound above, including the fifteen clickable ones; the four
    // click-only views were never stored on the activity and need no entry here.
    target.llAddPic1 = null;
    target.tvPlayselect = null;
    target.etInputBrand = null;
    target.tvProductYear = null;
    target.ivSeleteProductyear = null;
    target.tvProductid = null;
    target.ivSeleteProductline = null;
    target.tvModel = null;
    target.tvCarModel = null;
    target.ivSeleteModel = null;
    target.tvWorkHours = null;
    target.etInputWorkhours = null;
    target.btnOneMonth = null;
    target.btnThreeMonth = null;
    target.tvIsshowOut = null;
    target.btnIsshowNumber = null;
    target.btnNoShowNumber = null;
    target.tvWhitchPosition = null;
    target.tvSelectPosition = null;
    target.ivSeletePosition = null;
    target.etInputPrice = null;
    target.tvContact = null;
    target.etInputName = null;
    target.etInputMobile = null;
    target.tvRemarks = null;
    target.tv_company = null;
    target.etInputRemarks = null;
    target.btnRelease = null;
    target.ivCar1 = null;
    target.ivCar2 = null;
    target.ivCar3 = null;
    target.llAddPic2 = null;
    target.llPicContent1 = null;
    target.ivCar4 = null;
    target.ivCar5 = null;
    target.ivCar6 = null;
    target.llPicContent2 = null;
    target.rlSeletProductline = null;
    target.rlSeletModel = null;

    // Listeners are removed through the saved views because the activity's fields are already
    // null; each anonymous listener captured the activity, so detaching it stops the views from
    // keeping the activity reachable.
    viewLlAddPic1.setOnClickListener(null);
    viewLlAddPic1 = null;
    viewBtnOneMonth.setOnClickListener(null);
    viewBtnOneMonth = null;
    viewBtnThreeMonth.setOnClickListener(null);
    viewBtnThreeMonth = null;
    viewBtnIsshowNumber.setOnClickListener(null);
    viewBtnIsshowNumber = null;
    viewBtnNoShowNumber.setOnClickListener(null);
    viewBtnNoShowNumber = null;
    viewIvSeletePosition.setOnClickListener(null);
    viewIvSeletePosition = null;
    viewIvCar1.setOnClickListener(null);
    viewIvCar1 = null;
    viewIvCar2.setOnClickListener(null);
    viewIvCar2 = null;
    viewIvCar3.setOnClickListener(null);
    viewIvCar3 = null;
    viewLlAddPic2.setOnClickListener(null);
    viewLlAddPic2 = null;
    viewIvCar4.setOnClickListener(null);
    viewIvCar4 = null;
    viewIvCar5.setOnClickListener(null);
    viewIvCar5 = null;
    viewIvCar6.setOnClickListener(null);
    viewIvCar6 = null;
    viewRlSeletProductline.setOnClickListener(null);
    viewRlSeletProductline = null;
    viewRlSeletModel.setOnClickListener(null);
    viewRlSeletModel = null;
    // The four click-only views can be reached only through these fields, so leaving them out
    // would keep their listeners, and the activity those listeners captured, attached.
    viewRlBindcar.setOnClickListener(null);
    viewRlBindcar = null;
    viewRlSeletProductyear.setOnClickListener(null);
    viewRlSeletProductyear = null;
    viewRlSeletPosition.setOnClickListener(null);
    viewRlSeletPosition = null;
    viewRlSeletPrice.setOnClickListener(null);
    viewRlSeletPrice = null;
  }
}
