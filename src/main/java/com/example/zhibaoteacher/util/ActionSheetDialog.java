/*
 * Builds a bottom sheet of choices in a fixed order of calls: builder() comes first, because it
 * creates the dialog and the content column that every other method uses. Items are then added in
 * display order, and show() opens the sheet. Each item's number is fixed at the moment it is
 * added, from how many items the column already holds. A tap dismisses the sheet and then hands
 * that number to the item's own listener.
 */
package com.example.zhibaoteacher.util;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhibaoteacher.R;

/**
 * A sheet of choices at the bottom of the screen with a cancel button under them. Tapping a
 * choice closes the sheet and tells its listener the choice's place, 1 for the first.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout llContent;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog; calling a setter or addSheetItem before this throws, because dialog and
     * llContent are still null. The window is pinned to the bottom edge and stretched to full
     * width, and its height wraps the items.
     */
    public ActionSheetDialog builder() {
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_action_sheet);
        llContent = dialog.findViewById(R.id.llContent);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color,
                                          final OnSheetItemClickListener listener) {
        // Children are counted before the new item is added, so the first item gets 1 and the
        // third gets 3; this numbering holds only while llContent contains nothing but items added
        // here.
        final int which = llContent.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(context.getResources().getColor(color.colorRes));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundResource(R.drawable.white_bg);
        // The height is 50dp converted to pixels, e.g. 150 px at density 3.0, and the 1 px bottom
        // margin leaves a thin line between items.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDisplayMetrics().density * 50));
        params.bottomMargin = 1;
        item.setLayoutParams(params);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        llContent.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue(R.color.blue), Red(R.color.red), Gray(R.color.six);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
