/*
 * Shows a bottom sheet with two share options and a close icon, and hands each share choice to a
 * listener supplied by the caller. Every handled tap ends by dismissing the dialog, whether or not
 * a listener is set.
 */
package com.fenlarix.et_iov.usedcar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.util.DisplayUtil;
import com.fenlarix.et_iov.util.LoadingDialogUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnClickListener onClickListener;
    private View view;
    LinearLayout wechat,wechatCircle;
    ImageView close;
    public ShareDialog(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_share, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 180dp converted to pixels; the sheet is full width and anchored to
        // the bottom.
        layoutParams.height = DisplayUtil.dp2px(context, 180);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
        initView(view);
    }
    private void initView(View view){
        wechat=view.findViewById(R.id.lin_wx);
        wechatCircle=view.findViewById(R.id.lin_wx_circle);
        close=view.findViewById(R.id.img_close);
        // All three views send their taps to this dialog's onClick, which tells them apart by view
        // id.
        close.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechatCircle.setOnClickListener(this);
    }

    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;
            case R.id.lin_wx:
                if(onClickListener !=null){
                    onClickListener.shareWechat();
                }
                this.dismiss();
                break;
            case R.id.lin_wx_circle:
                if(onClickListener !=null){
                    onClickListener.shareWechatCircle();
                }
                this.dismiss();
                break;
        }
    }
    /**
     * Implemented by the caller to carry out the share; the dialog itself performs no sharing.
     */
    public interface OnClickListener{
        void shareWechat();
        void shareWechatCircle();
    }
    /**
     * Can be set before or after the dialog is shown, because onClick reads the field at the
     * moment of the tap.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener =onClickListener;
    }
}
