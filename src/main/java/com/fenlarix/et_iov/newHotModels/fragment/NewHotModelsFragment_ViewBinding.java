/*
 * Finds the tab bar and the pager in the fragment's inflated layout by id and assigns them to its
 * fields, failing if either is missing or of another type. unbind nulls both fields and drops the
 * target, so a second call throws.
 */
package com.fenlarix.et_iov.newHotModels.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHotModelsFragment_ViewBinding implements Unbinder {
  private NewHotModelsFragment target;

  public NewHotModelsFragment_ViewBinding(NewHotModelsFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    NewHotModelsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
