/*
 * A dialog that cannot be dismissed by back press or outside touch and shows a notice whose text
 * is assembled from string resources, with two embedded clickable phrases that open
 * AgreementActivity and AgreementPrivateActivity. Its two buttons are wired through onViewClicked
 * to an optional OnClickListener: tvOpera calls onCancel, tvOpera2 calls onOk, and both then
 * dismiss the dialog. The listener can be set at any time before a button is pressed.
 */
package com.fenlarix.et_iov.newBase.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.login.AgreementActivity;
import com.fenlarix.et_iov.login.AgreementPrivateActivity;

public class YszcDialog extends Dialog {

    private Activity activity;

    @BindView(R.id.tvContent)
    TextView tvContent;

    public YszcDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        init();
    }

    void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_yszc, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // With no cancel path, the dialog only closes through one of the two buttons.
        setCancelable(false);

        String str = LWZG.getInstance().getStr(R.string.uapp_tips);
        String yhxy = LWZG.getInstance().getStr(R.string.user_agreement);
        SpannableStringBuilder yhxyBuilder = new SpannableStringBuilder(yhxy);
        // The click span and the colour span cover the whole phrase from 0 to its length;
        // EXCLUSIVE_EXCLUSIVE keeps them from spreading to text appended next to it.
        yhxyBuilder.setSpan(new YhxyClick(), 0, yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yhxyBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7610")), 0, yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String yszc = LWZG.getInstance().getStr(R.string.privacy_policy);
        SpannableStringBuilder yszcBuilder = new SpannableStringBuilder(yszc);
        yszcBuilder.setSpan(new YszcClick2(), 0, yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yszcBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7610")), 0, yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Order of the final text: uapp_tips, the first link phrase, the "and" string, the second
        // link phrase, then uapp_tips_two.
        tvContent.setText(str);
        tvContent.append(yhxyBuilder);
        tvContent.append(LWZG.getInstance().getStr(R.string.and));
        tvContent.append(yszcBuilder);
        tvContent.append(LWZG.getInstance().getStr(R.string.uapp_tips_two));
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod, so without
        // this line neither phrase opens its page.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private class YhxyClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            activity.startActivity(new Intent(activity, AgreementActivity.class));
        }
    }

    private class YszcClick2 extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            activity.startActivity(new Intent(activity, AgreementPrivateActivity.class));
        }
    }

    @OnClick({R.id.tvOpera, R.id.tvOpera2})
    public void onViewClicked(View view) {
        // A button press dismisses the dialog whether or not a listener was set; the listener only
        // decides what else happens.
        switch (view.getId()) {
            case R.id.tvOpera:
                if (onClickListener != null) onClickListener.onCancel();
                dismiss();
                break;
            case R.id.tvOpera2:
                if (onClickListener != null) onClickListener.onOk();
                dismiss();
                break;
        }
    }

    /**
     * Optional callback for the two buttons; it stays null until setOnClickListener is called.
     */
    private OnClickListener onClickListener;
    public interface OnClickListener {
        void onOk();

        void onCancel();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
