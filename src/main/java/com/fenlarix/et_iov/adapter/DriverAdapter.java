/*
 * Binds a list of driver authorization entries to RecyclerView rows, each showing a nickname, a
 * mobile number and an on/off icon for the auth status. Tapping the icon flips the entry's status
 * and icon at once, then sends an enable or disable request through a controller; the failure
 * callback puts both back. A long press on the row opens a confirm dialog that sends a delete
 * request. On success it removes the entry from the list and redraws every row. The constructor
 * keeps the caller's list by reference, so status changes and removals made here are seen by
 * whoever holds that list.
 */
package com.fenlarix.et_iov.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.controller.DeleteAuthorizationController;
import com.fenlarix.et_iov.controller.DisableAuthorizationController;
import com.fenlarix.et_iov.controller.EnableAuthorizationController;
import com.fenlarix.et_iov.entity.AuthortionEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ViewHolder> {

    /**
     * Held by reference, so the setAuthStatus calls and the remove below change the caller's list
     * as well.
     */
    List<AuthortionEntity.DataBean.DriverListBean> driverList;
    private LayoutInflater inflater;
    Context context;

    int parentIndex;

    public DriverAdapter(Context context, List<AuthortionEntity.DataBean.DriverListBean> driverList, int parentIndex) {
        this.inflater = LayoutInflater.from(context);
        this.driverList=driverList;
        this.context=context;
        this.parentIndex = parentIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_driver, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int finalPosition ) {

        String nickname = driverList.get(finalPosition).getNickname();
        // TextUtils.isEmpty is true for both null and the empty string, so either one shows the
        // placeholder dashes.
        if (TextUtils.isEmpty(nickname)){
            holder.name.setText("--");
        }else {
            holder.name.setText(nickname);
        }
        final int[] p = {driverList.get(finalPosition).getAuthStatus()};
        // Only status 1 counts as on; any other value, such as 0, shows the off icon.
        if (p[0] ==1) {
            holder.ispush.setImageResource(R.mipmap.push_on);
        }else {
            holder.ispush.setImageResource(R.mipmap.push_off);
        }
        String mobile = driverList.get(finalPosition).getMobile();
        // Captured at bind time for the handlers below; the toggle and delete requests both send
        // it under the key authId.
        final String authId = driverList.get(finalPosition).getAuthId();
        holder.mobile.setText(mobile);
        holder.ispush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HashMap<String, String> map = new HashMap<>();
                map.put("authId", authId);

                // Callback for the disable request. Success needs no work because the list and
                // icon already show off; failure restores status 1 and the on icon, then shows the
                // message.
                UIDisplayer uiDisplayer = new UIDisplayer() {
                    @Override
                    public void onSuccess(Object entity) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        driverList.get(finalPosition).setAuthStatus(1);
                        holder.ispush.setImageResource(R.mipmap.push_on);
                        ToastUtil.show(msg+"");
                    }
                };

                // Mirror of the callback above for the enable request: failure puts the entry back
                // to 0 and the off icon.
                UIDisplayer uiDisplayer2 = new UIDisplayer() {
                    @Override
                    public void onSuccess(Object entity) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        driverList.get(finalPosition).setAuthStatus(0);
                        holder.ispush.setImageResource(R.mipmap.push_off);
                        ToastUtil.show(msg+"");
                    }
                };
                // The current status is re-read from the list on every tap rather than taken from
                // p, so successive taps alternate. The list entry and the icon are updated before
                // the request is sent, and a failure reverts both and shows the message.
                if (driverList.get(finalPosition).getAuthStatus()==1) {
                    // Example: an entry with status 1 is tapped, becomes 0 with the off icon, and
                    // a disable request goes out; if it fails, uiDisplayer sets it back to 1 and
                    // toasts the message.
                    driverList.get(finalPosition).setAuthStatus(0);
                    holder.ispush.setImageResource(R.mipmap.push_off);
                    DisableAuthorizationController controller = new DisableAuthorizationController(uiDisplayer, map);
                    controller.addDisableAuthorizationUrl();
                }else {
                    driverList.get(finalPosition).setAuthStatus(1);
                    holder.ispush.setImageResource(R.mipmap.push_on);
                    EnableAuthorizationController controller = new EnableAuthorizationController(uiDisplayer2, map);
                    controller.addEnableAuthorizationUrl();
                }

            }
        });
        holder.ll_all.setOnLongClickListener(new View.OnLongClickListener() {
            // Kept as a field of the listener so the request callbacks, which are created before
            // the dialog, can still dismiss it once it exists.
            private AlertDialog dialog;

            @Override
            public boolean onLongClick(View v) {
                // Raw map left empty until the user confirms, when authId is put in just before
                // the delete request.
                final HashMap map=new HashMap();
                UIDisplayer uiDisplayer=new UIDisplayer() {
                    @Override
                    public void onSuccess(Object entity) {
                        dialog.dismiss();
                        // Removes by the position this row was bound with. notifyDataSetChanged
                        // then rebinds every row, so the listeners are recreated with positions
                        // that match the shorter list.
                        driverList.remove(finalPosition);
                        notifyDataSetChanged();
                        ToastUtil.show(LWZG.getInstance().getStr(R.string.deletion_succeeded));
                    }

                    @Override
                    public void onFailure(String msg) {
                        dialog.dismiss();
                        ToastUtil.show(msg+"");
                    }
                };
                // The dialog is built and shown in this same call, so the dialog field is set
                // before any button or request callback can run.
                dialog = new AlertDialog.Builder(context)
                        .setTitle(LWZG.getInstance().getStr(R.string.delete_the_manipulator))
                        .setPositiveButton(LWZG.getInstance().getStr(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                map.put("authId", authId);
                                DeleteAuthorizationController controller = new DeleteAuthorizationController(uiDisplayer, map);
                                controller.addDeleteAuthorizationUrl();

                            }
                        }).setNegativeButton(LWZG.getInstance().getStr(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                dialog.show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return driverList.size();
    }

    /**
     * Caches the four views looked up once per inflated item_driver layout; ll_all is the view
     * that takes the long press.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView mobile;

        ImageView ispush;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            mobile=itemView.findViewById(R.id.mobile);
            ispush=itemView.findViewById(R.id.ispush);
            ll_all=itemView.findViewById(R.id.ll_all);

        }
    }
}
