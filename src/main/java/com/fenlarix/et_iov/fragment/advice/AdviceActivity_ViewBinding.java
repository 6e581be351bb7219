/*
 * Wires AdviceActivity's views by id. It assigns six fields, and gives the search icon and the
 * search text each a debounced click listener that forwards to onViewClicked, which treats both
 * ids alike. Only those two clickable views are kept. unbind nulls all six fields and clears both
 * listeners, and a second unbind call throws.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View viewImgSearch;

  private View viewTvSearch;

  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // The window's decor view is the lookup root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so it serves both as the imgSearch field and as the
    // click source. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // This follows the same find-then-cast pattern as the icon, so tapping the search text does
    // the same as tapping the icon.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", TemplateTitleBar.class);
  }

  @Override
  public void unbind() {
    AdviceActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.edtSearch = null;
    target.smart = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.bar = null;

    // Only the two clickable views need their listeners cleared; the other four fields were nulled
    // above.
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
