/*
 * Binds SerchGoodsActivity to its layout with Butterknife. The constructor finds each bound view
 * by id under the source root, casts it to the field's type and stores it in the activity, then
 * routes delete-icon clicks to onViewClicked. unbind nulls those fields and detaches that click
 * listener, and it can run only once.
 */
package com.fenlarix.et_iov.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SerchGoodsActivity_ViewBinding implements Unbinder {
  private SerchGoodsActivity target;

  /**
   * Kept separately so unbind can clear the delete icon's listener after the activity's field is
   * nulled.
   */
  private View ivDeleteView;

  public SerchGoodsActivity_ViewBinding(SerchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerchGoodsActivity_ViewBinding(final SerchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llGoSearch = Utils.findRequiredViewAsType(source, R.id.ll_go_search, "field 'llGoSearch'", RelativeLayout.class);
    target.recyCommodityList = Utils.findRequiredViewAsType(source, R.id.recy_commodity_list, "field 'recyCommodityList'", RecyclerView.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // iv_delete is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SerchGoodsActivity target = this.target;
    // A second call throws because target is nulled straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.llGoSearch = null;
    target.recyCommodityList = null;
    target.llEntry = null;
    target.smart = null;
    target.iv_delete = null;

    // The delete icon is the only view given a listener, so it is the only one detached.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
