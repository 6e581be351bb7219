/*
 * A centred tip dialog with a title, a body text and one or two action buttons, set up through
 * chained setters that each return the dialog. The constructor inflates dialog_tips and binds the
 * fields before any setter can run, so setters may be called straight after construction. Each
 * action button runs its listener and then dismisses the dialog.
 */
package com.fenlarix.et_iov.newBase.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.util.DisplayUtil;

public class TipDialog extends Dialog {

    private Activity context;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvOpera)
    TextView tvOpera;
    @BindView(R.id.tvOpera2)
    TextView tvOpera2;
    @BindView(R.id.line)
    View line;

    public TipDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.context=context;
        init();
    }

    /**
     * setContentView has to come before the window attributes are changed and before
     * ButterKnife.bind, which looks the annotated views up inside the inflated view.
     */
    void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is 265/375 of the width DisplayUtil reports, using integer arithmetic: a
        // width of 1080 gives 1080 * 265 / 375 = 763.
        params.width = DisplayUtil.getWindowsWidth(context) * 265 / 375;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        // Back presses and outside touches may close the dialog without calling any button
        // listener.
        setCancelable(true);
    }

    public TipDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TipDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog while it is showing; the
     * second button and its divider stay as the layout defines them until setOpera2 makes them
     * visible.
     */
    public TipDialog setOpera(String content, int color, final View.OnClickListener listener) {
        tvOpera.setText(content);
        tvOpera.setTextColor(color);
        tvOpera.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public TipDialog setOpera2(String content, int color,final View.OnClickListener listener) {
        line.setVisibility(View.VISIBLE);
        tvOpera2.setVisibility(View.VISIBLE);
        tvOpera2.setTextColor(color);
        tvOpera2.setText(content);
        tvOpera2.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }


}
