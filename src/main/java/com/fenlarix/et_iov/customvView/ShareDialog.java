/*
 * Bottom dialog with cancel, qq and wx entries that reports the tapped entry to a single callback
 * as a string code.
 */
package com.fenlarix.et_iov.customvView;

import android.content.Context;
import android.view.View;

import com.fenlarix.et_iov.R;

public class ShareDialog extends BottomDialogBase {
    View tv_cancel;
    View tv_wx;
    View tv_qq;
    ChooseCallBack chooseCallBack;
    public ShareDialog(Context context) {
        super(context);
    }
    /**
     * Must be called before any tap, because the click handlers call the callback without a null
     * check.
     */
    public void setCallBack(ChooseCallBack callBack){
        this.chooseCallBack = callBack;
    }
    public interface ChooseCallBack{
        //0qq,1wx,2cancel
        void callBack(String code);
    }
    @Override
    protected void onCreate() {
        // The three views must exist in this layout; each click only passes its code on and leaves
        // dismissing the dialog to the callback.
        setContentView(R.layout.view_share);
        tv_wx = findViewById(R.id.tv_wx);
        tv_qq = findViewById(R.id.tv_qq);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseCallBack.callBack("2");
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseCallBack.callBack("0");
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseCallBack.callBack("1");
            }
        });
    }
}
