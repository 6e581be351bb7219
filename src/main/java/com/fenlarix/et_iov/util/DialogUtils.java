/*
 * Builds the app's pop-up dialogs. Each static factory inflates a layout, fills in the caller's
 * content, attaches the caller's click listeners and wraps the view in a Dialog styled with
 * UpgradeDialog. No factory calls show(). The caller gets the Dialog back unshown and must show
 * and dismiss it itself, for example from the listeners it passed in. The centered dialogs are
 * non-cancelable, so a back press or an outside tap leaves them open. The two bottom sheets are
 * cancelable, use the BottomInAndOutStyle animation and span the full width.
 */
package com.fenlarix.et_iov.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.fragment.scan.ScanInfoDialogAdapter;
import com.fenlarix.et_iov.newBase.view.MToast;
import com.fenlarix.et_iov.usedcar.view.CenterLinearLayoutManager;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Holds only static factories and no fields, so every call returns a new Dialog with freshly
 * inflated views.
 */
public class DialogUtils {

    /**
     * 签到dialog
     */
    public static Dialog createSignInDialog(Context mContext, String title1, String title2, String price, View.OnClickListener l) {
        // The layout is inflated with a null parent, so the window size set below decides the
        // dialog's size rather than the root's layout params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_signin, null);
        TextView tvTitle1 = rootView.findViewById(R.id.tv_sign_title1);
        TextView tvTitle2 = rootView.findViewById(R.id.tv_sign_title2);
        TextView tvReward = rootView.findViewById(R.id.tv_reward);
        tvTitle1.setText(title1);
        // A null or empty second title is made INVISIBLE rather than GONE, so its space is kept
        // and the rest of the card does not shift up.
        if (TextUtils.isEmpty(title2)) {
            tvTitle2.setVisibility(View.INVISIBLE);
        } else {
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(title2);
        }
        tvReward.setText(price);

        // The close icon is the only view here that gets a listener, and the dialog cannot be
        // cancelled, so l is where the caller must dismiss it.
        ImageView iv = rootView.findViewById(R.id.iv_close_sign);
        iv.setOnClickListener(l);

        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        // Back and outside taps do not close the dialog; only an explicit dismiss() does.
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.CENTER);
        lp = window.getAttributes();
        // Wrap content in both directions, so the window takes the size of the inflated card.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 确认/取消 dialog
     */
    public static Dialog createConfirmCancleDialog(Context mContext, String title, String left, String right, View.OnClickListener l1, View.OnClickListener l2) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_cancle, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title1);
        TextView tvLeft = rootView.findViewById(R.id.tv_left);
        TextView tvRight = rootView.findViewById(R.id.tv_right);
        View line = rootView.findViewById(R.id.video_line);
        tvTitle.setText(title);
        // The left button is always shown and always gets l1, whatever right holds.
        tvLeft.setOnClickListener(l1);
        tvLeft.setText(left);
        // An empty right label gives a one-button dialog: the right button and its divider are
        // removed and l2 is never attached, so a null l2 has no effect in that case.
        if (TextUtils.isEmpty(right)) {
            tvRight.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvRight.setText(right);
            tvRight.setOnClickListener(l2);
        }


        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.CENTER);
        lp = window.getAttributes();
        // The width is fixed at the value Tools.dip2px returns for 264, and the height follows the
        // content.
        window.setLayout(Tools.dip2px(mContext, 264), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 兑换先提示的dialog
     */
    public static Dialog createExchangeTipsDialog(Context mContext, int icRes, String title1, String title2, String left, String right, View.OnClickListener l1, View.OnClickListener l2) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange_tips, null);
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
        TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
        TextView tvLeft = rootView.findViewById(R.id.tv_left);
        TextView tvRight = rootView.findViewById(R.id.tv_right);
        View viewLine = rootView.findViewById(R.id.view_line);
        // An icRes of 0 means no icon, so the image view is removed instead of being given
        // resource 0.
        if (icRes == 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setImageResource(icRes);
        }
        tvTitle1.setText(title1);
        tvLeft.setText(left);
        // Unlike the sign-in dialog, an empty second title is GONE here, so the layout closes up
        // around it.
        if (TextUtils.isEmpty(title2)) {
            tvTitle2.setVisibility(View.GONE);
        } else {
            tvTitle2.setText(title2);
        }
        tvLeft.setOnClickListener(l1);
        // The same one-button rule as the confirm dialog applies: an empty right label hides the
        // right button and view_line and leaves l2 unattached.
        if (TextUtils.isEmpty(right)) {
            tvRight.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvRight.setText(right);
            tvRight.setOnClickListener(l2);
        }
        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.CENTER);
        lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        return dialog;
    }


    /**
     * 底部dialog
     *
     * @param title    标题
     * @param list     所有选项
     */
    public static Dialog createBottomDialog(Context mContext, int height, String title, List<String> list, OnItemClickListener listener, View.OnClickListener l) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_dialog_vertical, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView recy = rootView.findViewById(R.id.recy_list);
        // The options are shown in a vertical, non-reversed list laid out by
        // CenterLinearLayoutManager.
        recy.setLayoutManager(new CenterLinearLayoutManager(mContext, CenterLinearLayoutManager.VERTICAL, false));
        BottomDialogAdapter adapter = new BottomDialogAdapter(list);
        // Row taps go to listener and do not close the sheet; listener must dismiss the returned
        // dialog if that is wanted.
        adapter.setOnItemClickListener(listener);
        recy.setAdapter(adapter);

        TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
        // The cancel text runs l, but it does not dismiss by itself.
        tvCancle.setOnClickListener(l);
        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        // Bottom sheets are cancelable, so a back press or an outside tap closes them without
        // calling l.
        dialog.setCancelable(true);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.BOTTOM);
        lp = window.getAttributes();
        // The slide animation is set on lp and only takes effect when lp is written back by
        // setAttributes below.
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        // A height of 0 means wrap content. Any other value is a fixed height: for example, 300
        // becomes Tools.dip2px(mContext, 300). The width always fills the screen.
        if (height == 0) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, height));
        }
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 底部地址 dialog
     *
     * @param height   高度
     * @param list     所有选项
     */
    public static Dialog createBottomSelectAddressDialog(Context mContext, int height, List<String> list, OnItemClickListener listener, View.OnClickListener l) {
        // The setup matches createBottomDialog, but there is no title, and list fills the first of
        // the layout's three lists.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_dialog_address, null);
        TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(l);

        RecyclerView recy1 = rootView.findViewById(R.id.recy_list1);
        RecyclerView recy2 = rootView.findViewById(R.id.recy_list2);
        RecyclerView recy3 = rootView.findViewById(R.id.recy_list3);

        recy1.setLayoutManager(new CenterLinearLayoutManager(mContext,CenterLinearLayoutManager.VERTICAL,false));
        BottomDialogAdapter adapter = new BottomDialogAdapter(list);
        // listener receives taps on the rows built from list.
        adapter.setOnItemClickListener(listener);
        recy1.setAdapter(adapter);


        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        dialog.setCancelable(true);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.BOTTOM);
        lp = window.getAttributes();
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        // The height rule is the same as in createBottomDialog: 0 wraps the content, and any other
        // value is passed to Tools.dip2px.
        if (height == 0) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, height));
        }
        window.setAttributes(lp);
        return dialog;
    }


    /**
     * 扫一扫 查询结果
     */
    public static Dialog showScanInfoDialog(Context mContext, String title, List<String> listNo, List<String> listStatus, View.OnClickListener l1, View.OnClickListener l2) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scaninfo, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        RecyclerView recy = rootView.findViewById(R.id.recy_scandetail);
        Button btClose = rootView.findViewById(R.id.bt_close);
        Button btAgain = rootView.findViewById(R.id.bt_again);
        // l1 goes on the close button and l2 on the scan-again button; neither dismisses the
        // dialog unless the caller's listener does.
        btClose.setOnClickListener(l1);
        btAgain.setOnClickListener(l2);
        tvTitle.setText(title);

        // This list uses a plain LinearLayoutManager, not the centering one used by the bottom
        // sheets.
        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Both listNo and listStatus are handed to ScanInfoDialogAdapter, which builds the rows
        // from them.
        ScanInfoDialogAdapter adapter = new ScanInfoDialogAdapter(mContext,listNo,listStatus);
        recy.setAdapter(adapter);

        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.CENTER);
        lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Builds the scan-failure dialog. l2 goes on scan-again and l1 on the service button, while
     * tapping the number text opens the dialer without involving the caller.
     */
    public static Dialog showScanErrorDialog(final Context mContext, View.OnClickListener l1, View.OnClickListener l2) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scanerror, null);
        Button btAgain = rootView.findViewById(R.id.bt_scan_again);
        Button btService = rootView.findViewById(R.id.bt_service_num);
        TextView tvNum = rootView.findViewById(R.id.tv_num);
        // Every tap on the number asks for CALL_PHONE through AndPermission, and the dialer opens
        // only on the granted path.
        tvNum.setOnClickListener(it -> {
            AndPermission.with(mContext).runtime().permission("android.permission.CALL_PHONE")
                    .onGranted(p -> {
                        // ACTION_DIAL with a tel: URI opens the dialer with the fixed number
                        // filled in; the user still has to press call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "4000000000");
                        intent.setData(data);
                        // The dialer starts from mContext, and the dialog stays open behind it.
                        mContext.startActivity(intent);
                    }).onDenied(p -> {
                // On denial a toast shows the agree_permission string, and nothing else changes.
                MToast.INSTANCE.showMsg(LWZG.getInstance().getStr(R.string.agree_permission));
            }).start();
        });
        btAgain.setOnClickListener(l2);
        btService.setOnClickListener(l1);
        Dialog dialog = new Dialog(mContext, R.style.UpgradeDialog);
        dialog.setCancelable(false);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        window.setGravity(Gravity.CENTER);
        lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
        return dialog;
    }
}
