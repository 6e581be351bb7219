/*
 * Binds a message-list row's views into the holder's fields and clears them again. The constructor
 * looks up each view by id in the row and fails if one is missing or has the wrong type. Unbind
 * may then be called once.
 */
package com.fenlarix.et_iov.newMine.pushMsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlarix.et_iov.R;

public class MsgNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgNotificationAdapter.ViewHolder target;

  @UiThread
  public MsgNotificationAdapter$ViewHolder_ViewBinding(MsgNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNotificationAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here; binding happens once and
    // unbinding once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivArrow = null;
  }
}
