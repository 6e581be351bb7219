// Stand-in for PickerView 3.x: a dialog with one linked list per option level; confirm reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private final Dialog dialog;
    private final Column[] columns = new Column[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // Shown as a plain Dialog, where PickerView slides its picker in at the bottom of the
        // screen.
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setPadding(32, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        // Only a confirm button; PickerView's bar also has a cancel button, so here the dialog
        // closes only on confirm or when the Dialog itself is cancelled.
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionsPickerView.this.builder.listener != null) {
                    OptionsPickerView.this.builder.listener.onOptionsSelect(columns[0].selected, columns[1].selected, columns[2].selected, v);
                }
                dialog.dismiss();
            }
        });
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        // Fixed lists 240dp tall, chosen by tapping a row, take the place of PickerView's
        // scrolling wheels, which select the item under the centre line.
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            columns[i] = new Column(context, i);
            lists.addView(columns[i].list, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(lists);
        dialog.setContentView(root);
    }

    /** Sets the options: level 2 holds one list per level-1 item, level 3 one list per level-2 item; null levels are not shown. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        columns[0].selected = 0;
        refresh(1);
    }

    public void show() {
        dialog.show();
    }

    /** Resets the levels after the given one and shows the items each level now holds. */
    private void refresh(int fromLevel) {
        for (int i = fromLevel; i < 3; i++) columns[i].selected = 0;
        columns[0].items = options1;
        columns[1].items = options2 != null && columns[0].selected < options2.size() ? options2.get(columns[0].selected) : null;
        List<? extends List<?>> level3 = options3 != null && columns[0].selected < options3.size() ? options3.get(columns[0].selected) : null;
        columns[2].items = level3 != null && columns[1].selected < level3.size() ? level3.get(columns[1].selected) : null;
        for (Column column : columns) {
            column.list.setVisibility(column.items == null ? View.GONE : View.VISIBLE);
            column.adapter.notifyDataSetChanged();
        }
    }

    private class Column {
        final ListView list;
        final BaseAdapter adapter;
        List<?> items;
        int selected;

        Column(final Context context, final int level) {
            list = new ListView(context);
            list.setDivider(new ColorDrawable(builder.dividerColor));
            list.setDividerHeight(1);
            adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return items == null ? 0 : items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                    Object item = items.get(position);
                    tv.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(8, 24, 8, 24);
                    tv.setTextSize(position == selected ? builder.contentTextSize : builder.contentTextSize * 0.8f);
                    tv.setTextColor(position == selected ? builder.textColorCenter : 0xFFA8A8A8);
                    return tv;
                }
            };
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected = position;
                    refresh(level + 1);
                }
            });
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = 0xFFD5D5D5, textColorCenter = 0xFF2A2A2A, contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
