/*
 * Looks up MainActivity's four tab buttons, its radio group, bottom bar and pager under a root
 * view and assigns them to the activity's fields. unbind() nulls them once and throws if called
 * again. No listeners are attached here: the activity sets the tab-switching listener itself in
 * initFragment, so unbinding leaves that listener on the radio group.
 */
package com.fenlarix.et_iov.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs
   * or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // type.
    target.fragment0 = Utils.findRequiredViewAsType(source, R.id.fragment_0, "field 'fragment0'", RadioButton.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment_1, "field 'fragment1'", RadioButton.class);
    target.fragment2 = Utils.findRequiredViewAsType(source, R.id.fragment_2, "field 'fragment2'", RadioButton.class);
    target.fragment3 = Utils.findRequiredViewAsType(source, R.id.fragment_3, "field 'fragment3'", RadioButton.class);
    target.rgMainMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'rgMainMenu'", RadioGroup.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind() hit the exception above.
    this.target = null;

    target.fragment0 = null;
    target.fragment1 = null;
    target.fragment2 = null;
    target.fragment3 = null;
    target.rgMainMenu = null;
    target.llBottom = null;
    target.viewPager = null;
  }
}
