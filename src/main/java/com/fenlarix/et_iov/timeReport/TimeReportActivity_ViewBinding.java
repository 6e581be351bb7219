/*
 * Binds the activity's title bar, tab layout and pager views by id and clears them again on
 * unbind, in the ButterKnife style.
 */
package com.fenlarix.et_iov.timeReport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.NoScrollViewPager;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class TimeReportActivity_ViewBinding implements Unbinder {
  private TimeReportActivity target;

  public TimeReportActivity_ViewBinding(TimeReportActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TimeReportActivity_ViewBinding(TimeReportActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TemplateTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TimeReportActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
