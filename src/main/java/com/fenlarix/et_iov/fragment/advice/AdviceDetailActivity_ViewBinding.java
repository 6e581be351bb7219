/*
 * Binds the view fields of AdviceDetailActivity to views looked up by id in a source view, and
 * clears them again. The one-argument constructor uses the window's decor view as that source, so
 * it can only find views once the activity's layout is set. Each lookup throws if the id is absent
 * or the view is not of the expected type. The binding supports a single unbind: the second call
 * finds target already null and throws IllegalStateException.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.customvView.ExpandGridView;
import com.fenlarix.et_iov.customvView.TemplateTitleBar;

public class AdviceDetailActivity_ViewBinding implements Unbinder {
  private AdviceDetailActivity target;

  public AdviceDetailActivity_ViewBinding(AdviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceDetailActivity_ViewBinding(AdviceDetailActivity target, View source) {
    this.target = target;

    // The last string only names the field in the error message; the view is located by the R.id
    // constant alone.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", TemplateTitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridViewPicReply = Utils.findRequiredViewAsType(source, R.id.grid_view_pic_reply, "field 'gridViewPicReply'", ExpandGridView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvReplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.tvContent = null;
    target.gridViewPicReply = null;
    target.tvReplyTime = null;
  }
}
