/*
 * Upgrade prompt that shows a title, version and message with confirm and cancel buttons, and
 * hands each tap to an optional listener. Callers store the text and the force flag through the
 * setters. onCreate copies them into the views when the dialog is first created, so setters called
 * later do not change what is shown. A force value of 1 hides cancel and blocks every way of
 * cancelling the dialog.
 */
package com.fenlarix.et_iov.customvView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlarix.et_iov.R;

public class UpgradeDialog extends Dialog {
    private TextView yes;// 确定按钮
    private TextView no;// 取消按钮
    private TextView titleView;
    private TextView tv_version;
    private TextView messageView;
    private onYesOnclickListener yesOnclickListener;// 确定按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;// 取消按钮被点击了的监听器
    private String title;
    private String message;
    /**
     * Only 1 means a forced upgrade; any other value, including the default 0, keeps the dialog
     * cancelable.
     */
    private int isForce;
    private String version;
    private TextView tv_desc;

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public UpgradeDialog(Context context) {
        super(context);
    }

    public UpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpgradeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_upgrade);// 设置窗口界面
        // The order matters: initData and initEvent use the views that initView looks up.
        initView();// 初始化界面控件
        initData();
        initEvent();// 初始化界面控件的事件
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = (TextView) findViewById(R.id.tv_ok);
        no = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        tv_version= (TextView) findViewById(R.id.tv_version);
        messageView= (TextView) findViewById(R.id.tv_desc);
        // 强制升级时不可取消
        if (isForce==1){
            // Outside taps, the back key and the cancel button are all disabled.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            no.setVisibility(View.GONE);
        }
    }

    /**
     * A null field leaves the layout's own text in place for that view.
     */
    private void initData() {
        // 设置标题文本
        if (title != null) {
            titleView.setText(title);
        }
        // 设置消息文本

        if (message != null) {
            messageView.setText(message);
        }
        if (version != null) {
            tv_version.setText(version);
        }
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        // 设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog here, and a tap does nothing while its
                // listener is null.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        // 设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoOnclick();
                }
            }
        });
    }

    /**
     * 从外界Activity为Dialog设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // This overload only stores the text and does not call Dialog.setTitle, so the window
        // title is untouched; the text appears in tv_title when onCreate runs.
        this.title = title;
    }

    /**
     * 从外界Activity为Dialog设置消息内容
     *
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }
    public void setVersion(String version){
        this.version = version;
    }
    public void setForce(int isForce){
        // Must be called before the dialog is first shown, since initView reads the flag only
        // once.
        this.isForce = isForce;
    }

    /**
     * 设置确定按钮和取消被点击的接口
     */
    public interface onYesOnclickListener {
        public void onYesOnclick();
    }

    public interface onNoOnclickListener {
        public void onNoOnclick();
    }
}
