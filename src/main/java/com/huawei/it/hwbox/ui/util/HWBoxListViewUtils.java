package com.huawei.it.hwbox.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.text.TextUtils;
import android.widget.EditText;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;

/**
 * Dialogs of the drive's lists.
 */
public class HWBoxListViewUtils {
    /** Makes a list inside a scroll view as tall as all its rows, so that none is cut off. */
    public static void resizeListView(Context context, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Shows the image file at path (nothing when it cannot be read). */
    public static void loadImage(Context context, ImageView imageView, String path) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /** Asks for the item's new name; a changed, non-empty name goes to callback.onSuccess. */
    public static void showRenameDialog(Activity activity, HWBoxBottomParam param, HWBoxCallback<String> callback) {
        EditText input = new EditText(activity);
        input.setId(R.id.onebox_rename_input);
        String name = param.getFileInfo() == null ? "" : param.getFileInfo().getName();
        input.setText(name);
        new AlertDialog.Builder(activity).setTitle(R.string.onebox_menu_rename).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String newName = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(newName) && !newName.equals(name)) {
                        callback.onSuccess(newName);
                    }
                })
                .setNegativeButton(R.string.onebox_search_cancel, null).show();
    }
}
