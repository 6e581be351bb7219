/*
 * Binds a ReleaseEditActivity to its layout with ButterKnife's runtime helpers. The constructor
 * looks up each required view by resource id and stores it in a field of the activity. For 19 of
 * those views it also installs a debouncing click listener that forwards to the activity's single
 * onClick method. The binding keeps its own references to those 19 clickable views so that unbind
 * can later detach their listeners. unbind reverses all of this once: it clears the stored target,
 * nulls all 45 view fields on the activity and removes each listener, and a second call throws.
 */
package com.fenlarix.et_iov.usedcar.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

/**
 * Its only state is the activity plus the clickable views. A null target is what marks the binding
 * as already released.
 */
public class ReleaseEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. unbind checks it for null to reject a
   * repeat call.
   */
  private ReleaseEditActivity target;

  /**
   * Each view field below holds one view that got a click listener. The field lets unbind remove
   * that listener even for views the activity has no field for, and even after unbind has nulled
   * the activity's own fields.
   */
  private View viewBtnWarranty;

  private View viewBtnNoWarranty;

  private View viewBtnHaveZhaiquan;

  private View viewBtnNoZhaiquan;

  private View viewBtnIsshowNumber;

  private View viewBtnNoShowNumber;

  private View viewBtnOnemonth;

  private View viewBtnThreeMonth;

  private View viewRlSeletProductline;

  private View viewRlSeletModel;

  private View viewRlBindcar;

  private View viewRlSeletProductyear;

  private View viewRlSeletPosition;

  private View viewLlModel;

  private View viewLlPicAhead;

  private View viewLlPicSide;

  private View viewLlPicAfter;

  private View viewLlPicDriver;

  private View viewLlPicDamage;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. If the activity has not yet set its content view, the first required lookup fails and
   * throws.
   */
  public ReleaseEditActivity_ViewBinding(ReleaseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view containing all the ids below. Each findRequired call throws
   * IllegalStateException if the id is absent or the view has the wrong type, and the quoted
   * description appears in the message. Fields assigned before a failing lookup stay set on
   * target, and since no binding object is returned, nothing can unbind them.
   */
  public ReleaseEditActivity_ViewBinding(final ReleaseEditActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the view just long enough to cast
    // it, save it in the matching field of this class and attach its listener.
    View view;
    // For example, if the layout lacks R.id.tv_product_year, construction stops here and the
    // exception message names field 'tv_productyear'.
    target.tv_productyear = Utils.findRequiredViewAsType(source, R.id.tv_product_year, "field 'tv_productyear'", TextView.class);
    target.tv_playselect = Utils.findRequiredViewAsType(source, R.id.tv_playselect, "field 'tv_playselect'", TextView.class);
    target.tv_productid = Utils.findRequiredViewAsType(source, R.id.tv_productid, "field 'tv_productid'", EditText.class);
    target.tv_car_model = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tv_car_model'", EditText.class);
    target.ivSeleteCar = Utils.findRequiredViewAsType(source, R.id.iv_selete_car, "field 'ivSeleteCar'", ImageView.class);
    target.etInputBrand = Utils.findRequiredViewAsType(source, R.id.et_input_brand, "field 'etInputBrand'", EditText.class);
    target.ivSeleteProductline = Utils.findRequiredViewAsType(source, R.id.iv_selete_productline, "field 'ivSeleteProductline'", ImageView.class);
    target.ivSeleteModel = Utils.findRequiredViewAsType(source, R.id.iv_selete_model, "field 'ivSeleteModel'", ImageView.class);
    target.ivSeleteProductyear = Utils.findRequiredViewAsType(source, R.id.iv_selete_productyear, "field 'ivSeleteProductyear'", ImageView.class);
    target.etInputWorkhours = Utils.findRequiredViewAsType(source, R.id.et_input_workhours, "field 'etInputWorkhours'", EditText.class);
    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast. The same instance is therefore stored on target, saved for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_warranty, "field 'btnWarranty' and method 'onClick'");
    target.btnWarranty = Utils.castView(view, R.id.btn_warranty, "field 'btnWarranty'", Button.class);
    viewBtnWarranty = view;
    // The anonymous listener captures target, so it keeps the activity reachable from the view
    // until unbind replaces it with null. The debouncing base drops a click that arrives before
    // the re-enable it posts has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 19 listeners call this same method. The clicked view passed in is the only thing
        // that tells the sources apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_warranty, "field 'btnNoWarranty' and method 'onClick'");
    target.btnNoWarranty = Utils.castView(view, R.id.btn_no_warranty, "field 'btnNoWarranty'", Button.class);
    viewBtnNoWarranty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_have_zhaiquan, "field 'btnHaveZhaiquan' and method 'onClick'");
    target.btnHaveZhaiquan = Utils.castView(view, R.id.btn_have_zhaiquan, "field 'btnHaveZhaiquan'", Button.class);
    viewBtnHaveZhaiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_zhaiquan, "field 'btnNoZhaiquan' and method 'onClick'");
    target.btnNoZhaiquan = Utils.castView(view, R.id.btn_no_zhaiquan, "field 'btnNoZhaiquan'", Button.class);
    viewBtnNoZhaiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups without listeners are interleaved with clickable ones. Their order only
    // decides which missing id is reported first.
    target.iv_selete_position = Utils.findRequiredViewAsType(source, R.id.iv_selete_position, "field 'iv_selete_position'", ImageView.class);
    target.et_input_price = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'et_input_price'", EditText.class);
    target.et_input_name = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'et_input_name'", EditText.class);
    target.et_input_mobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'et_input_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_isshow_number, "field 'btnIsshowNumber' and method 'onClick'");
    target.btnIsshowNumber = Utils.castView(view, R.id.btn_isshow_number, "field 'btnIsshowNumber'", Button.class);
    viewBtnIsshowNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_show_number, "field 'btnNoShowNumber' and method 'onClick'");
    target.btnNoShowNumber = Utils.castView(view, R.id.btn_no_show_number, "field 'btnNoShowNumber'", Button.class);
    viewBtnNoShowNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_onemonth, "field 'btnOnemonth' and method 'onClick'");
    target.btnOnemonth = Utils.castView(view, R.id.btn_onemonth, "field 'btnOnemonth'", Button.class);
    viewBtnOnemonth = view;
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
    target.tv_select_position = Utils.findRequiredViewAsType(source, R.id.tv_select_position, "field 'tv_select_position'", TextView.class);
    target.etInputRemarks = Utils.findRequiredViewAsType(source, R.id.et_input_remarks, "field 'etInputRemarks'", EditText.class);
    // btnRelease is bound as a field only. It gets no listener from this binding, and unbind does
    // not touch its listener.
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
    // Six parallel groups follow, numbered 1 to 6, each binding one tvJia TextView, one tvCategory
    // TextView and one ivPic ImageView. Adding a seventh group means adding its three lookups here
    // and its three clears in unbind.
    target.tvJia1 = Utils.findRequiredViewAsType(source, R.id.tv_jia1, "field 'tvJia1'", TextView.class);
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category1, "field 'tvCategory1'", TextView.class);
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.tvJia2 = Utils.findRequiredViewAsType(source, R.id.tv_jia2, "field 'tvJia2'", TextView.class);
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category2, "field 'tvCategory2'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.tvJia3 = Utils.findRequiredViewAsType(source, R.id.tv_jia3, "field 'tvJia3'", TextView.class);
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category3, "field 'tvCategory3'", TextView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.tvJia4 = Utils.findRequiredViewAsType(source, R.id.tv_jia4, "field 'tvJia4'", TextView.class);
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category4, "field 'tvCategory4'", TextView.class);
    target.ivPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    target.tvJia5 = Utils.findRequiredViewAsType(source, R.id.tv_jia5, "field 'tvJia5'", TextView.class);
    target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category5, "field 'tvCategory5'", TextView.class);
    target.ivPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    target.tvJia6 = Utils.findRequiredViewAsType(source, R.id.tv_jia6, "field 'tvJia6'", TextView.class);
    target.tvCategory6 = Utils.findRequiredViewAsType(source, R.id.tv_category6, "field 'tvCategory6'", TextView.class);
    target.ivPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'ivPic6'", ImageView.class);
    // These two RelativeLayouts are both fields and click sources. castView throws if the layout
    // declares a different view class for either id.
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
    // From here on the views are click sources only: the description names just the method and no
    // target field is set. The reference saved in this class is the only handle unbind has on
    // them.
    view = Utils.findRequiredView(source, R.id.rl_bindcar, "method 'onClick'");
    viewRlBindcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onClick'");
    viewLlModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five ll_pic containers are wired exactly like the views above them. They are separate
    // views from the six ivPic images bound earlier.
    view = Utils.findRequiredView(source, R.id.ll_pic_ahead, "method 'onClick'");
    viewLlPicAhead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_side, "method 'onClick'");
    viewLlPicSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_after, "method 'onClick'");
    viewLlPicAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_driver, "method 'onClick'");
    viewLlPicDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_damage, "method 'onClick'");
    viewLlPicDamage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases in a fixed order: clear target first, then the activity's fields, then the listeners.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the activity's fields can still be cleared after this.target
    // is nulled.
    ReleaseEditActivity target = this.target;
    // A null target means unbind already ran. The repeat call fails here instead of hitting null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 45 fields the constructor set is nulled here, so the activity stops holding its
    // views. A field added to the constructor needs a matching line in this block.
    target.tv_productyear = null;
    target.tv_playselect = null;
    target.tv_productid = null;
    target.tv_car_model = null;
    target.ivSeleteCar = null;
    target.etInputBrand = null;
    target.ivSeleteProductline = null;
    target.ivSeleteModel = null;
    target.ivSeleteProductyear = null;
    target.etInputWorkhours = null;
    target.btnWarranty = null;
    target.btnNoWarranty = null;
    target.btnHaveZhaiquan = null;
    target.btnNoZhaiquan = null;
    target.iv_selete_position = null;
    target.et_input_price = null;
    target.et_input_name = null;
    target.et_input_mobile = null;
    target.btnIsshowNumber = null;
    target.btnNoShowNumber = null;
    target.btnOnemonth = null;
    target.btnThreeMonth = null;
    target.tv_select_position = null;
    target.etInputRemarks = null;
    target.btnRelease = null;
    target.tvJia1 = null;
    target.tvCategory1 = null;
    target.ivPic1 = null;
    target.tvJia2 = null;
    target.tvCategory2 = null;
    target.ivPic2 = null;
    target.tvJia3 = null;
    target.tvCategory3 = null;
    target.ivPic3 = null;
    target.tvJia4 = null;
    target.tvCategory4 = null;
    target.ivPic4 = null;
    target.tvJia5 = null;
    target.tvCategory5 = null;
    target.ivPic5 = null;
    target.tvJia6 = null;
    target.tvCategory6 = null;
    target.ivPic6 = null;
    target.rlSeletProductline = null;
    target.rlSeletModel = null;

    // Setting the listener to null removes the anonymous listener and, with it, the view's
    // reference back to the activity. Only then is the saved field dropped; nulling it first would
    // leave nothing to call setOnClickListener on.
    viewBtnWarranty.setOnClickListener(null);
    viewBtnWarranty = null;
    viewBtnNoWarranty.setOnClickListener(null);
    viewBtnNoWarranty = null;
    viewBtnHaveZhaiquan.setOnClickListener(null);
    viewBtnHaveZhaiquan = null;
    viewBtnNoZhaiquan.setOnClickListener(null);
    viewBtnNoZhaiquan = null;
    viewBtnIsshowNumber.setOnClickListener(null);
    viewBtnIsshowNumber = null;
    viewBtnNoShowNumber.setOnClickListener(null);
    viewBtnNoShowNumber = null;
    viewBtnOnemonth.setOnClickListener(null);
    viewBtnOnemonth = null;
    viewBtnThreeMonth.setOnClickListener(null);
    viewBtnThreeMonth = null;
    viewRlSeletProductline.setOnClickListener(null);
    viewRlSeletProductline = null;
    viewRlSeletModel.setOnClickListener(null);
    viewRlSeletModel = null;
    // The nine click-only views are released the same way, through the saved references that are
    // the binding's only link to them.
    viewRlBindcar.setOnClickListener(null);
    viewRlBindcar = null;
    viewRlSeletProductyear.setOnClickListener(null);
    viewRlSeletProductyear = null;
    viewRlSeletPosition.setOnClickListener(null);
    viewRlSeletPosition = null;
    viewLlModel.setOnClickListener(null);
    viewLlModel = null;
    viewLlPicAhead.setOnClickListener(null);
    viewLlPicAhead = null;
    viewLlPicSide.setOnClickListener(null);
    viewLlPicSide = null;
    viewLlPicAfter.setOnClickListener(null);
    viewLlPicAfter = null;
    viewLlPicDriver.setOnClickListener(null);
    viewLlPicDriver = null;
    // After the last clear the binding holds no view or activity references at all.
    viewLlPicDamage.setOnClickListener(null);
    viewLlPicDamage = null;
  }
}
