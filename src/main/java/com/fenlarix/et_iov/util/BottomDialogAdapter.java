/*
 * Binds each String of the list to R.layout.item_bottom_address_dialog; the base adapter calls
 * convert once per shown row and writes that row's item into R.id.tv_name.
 */
package com.fenlarix.et_iov.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlarix.et_iov.R;

import java.util.List;

/**
 * One text row per option of the bottom selection dialogs.
 */
public class BottomDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BottomDialogAdapter(List<String> data) {
        super(R.layout.item_bottom_address_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
