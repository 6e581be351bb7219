/*
 * Binds each warning entry to a row of item_warningdetail through BaseQuickAdapter, which inflates
 * the layout and calls convert once per item. The code is shown inside a fixed label with
 * full-width parentheses, and the description is shown unchanged.
 */
package com.fenlarix.et_iov.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.bean.WarningInformBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WarningDetailAdapter extends BaseQuickAdapter <WarningInformBean.DataBean, BaseViewHolder>{


    public WarningDetailAdapter(@Nullable List<WarningInformBean.DataBean> data) {
        super(R.layout.item_warningdetail,data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, WarningInformBean.DataBean item) {
        TextView warncode=baseViewHolder.getView(R.id.warncode);
        TextView warndetail=baseViewHolder.getView(R.id.warndetail);
        String code=item.getCode();
        String description=item.getDescription();
        // String concatenation turns a null code into the text "null" inside the label.
        warncode.setText("故障码（"+code+"）");
        warndetail.setText(description);
    }
}
