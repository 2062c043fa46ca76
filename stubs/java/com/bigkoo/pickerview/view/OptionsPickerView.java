// Replacement for Android-PickerView (com.bigkoo.pickerview, not served by the registry): a bottom
// dialog with a title, 取消/确定 and up to three linked list columns (tags "options1".."options3";
// the buttons "cancel" and "submit"). Tapping an item picks it and resets the columns after it to
// their first item; 确定 reports the picked indexes to the listener and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final Dialog mDialog;
    private final int mTextColorCenter;
    private final int mContentTextSize;
    private final ListView[] mColumns = new ListView[3];
    private final BaseAdapter[] mAdapters = new BaseAdapter[3];
    private final int[] mSelected = new int[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        mContext = context;
        mTextColorCenter = textColorCenter;
        mContentTextSize = contentTextSize;
        int pad = dp(12);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消", "cancel");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView submit = button("确定", "submit");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(submit);
        bar.setBackgroundColor(0xFFF5F5F5);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            // Each column is a list whose items are tapped to pick them, unlike the library, where
            // each column is a scrolling wheel view that picks the item left in its centre.
            ListView list = new ListView(context);
            list.setTag("options" + (i + 1));
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
            mAdapters[i] = new Column(i);
            list.setAdapter(mAdapters[i]);
            list.setOnItemClickListener((parent, view, position, id) -> pick(column, position));
            mColumns[i] = list;
            wheels.addView(list, new LinearLayout.LayoutParams(0, dp(220), 1f));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(0, 0, 0, pad);

        // This stub always shows the picker in a Dialog. The library's picker, unless its builder
        // asks for a dialog, is added to the activity's own root view.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (listener != null) listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
        });
    }

    private TextView button(String text, String tag) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(0xFF0B73CA);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        pick(0, 0);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void pick(int column, int position) {
        mSelected[column] = position;
        for (int i = column + 1; i < 3; i++) mSelected[i] = 0;
        for (int i = 0; i < 3; i++) {
            mColumns[i].setVisibility(i == 0 || items(i) != null ? View.VISIBLE : View.GONE);
            mAdapters[i].notifyDataSetChanged();
        }
    }

    /** The items a column shows for the picks before it; null when the picker has no such level. */
    private List<?> items(int column) {
        if (column == 0) return mOptions1 == null ? Collections.emptyList() : mOptions1;
        if (column == 1) {
            if (mOptions2 == null) return null;
            return mSelected[0] < mOptions2.size() ? mOptions2.get(mSelected[0]) : Collections.emptyList();
        }
        if (mOptions3 == null) return null;
        if (mSelected[0] >= mOptions3.size()) return Collections.emptyList();
        List<List<T>> cities = mOptions3.get(mSelected[0]);
        return mSelected[1] < cities.size() ? cities.get(mSelected[1]) : Collections.emptyList();
    }

    private class Column extends BaseAdapter {

        private final int mColumn;

        Column(int column) {
            mColumn = column;
        }

        @Override
        public int getCount() {
            List<?> items = items(mColumn);
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items(mColumn).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            Object item = getItem(position);
            view.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
            boolean picked = position == mSelected[mColumn];
            view.setTextColor(picked ? mTextColorCenter : 0xFFA8A8A8);
            view.setBackgroundColor(picked ? 0xFFEEEEEE : Color.TRANSPARENT);
            view.setPadding(dp(4), dp(8), dp(4), dp(8));
            return view;
        }
    }
}
