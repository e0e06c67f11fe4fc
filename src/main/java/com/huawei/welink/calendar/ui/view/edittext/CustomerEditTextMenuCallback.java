package com.huawei.welink.calendar.ui.view.edittext;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * 输入框的文本选择菜单：只保留剪切、复制、粘贴与全选
 */
public class CustomerEditTextMenuCallback implements ActionMode.Callback {
    private final EditText editText;

    public CustomerEditTextMenuCallback(Context context, EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        for (int i = menu.size() - 1; i >= 0; i--) {
            int id = menu.getItem(i).getItemId();
            if (id != android.R.id.cut && id != android.R.id.copy && id != android.R.id.paste && id != android.R.id.selectAll) {
                menu.removeItem(id);
            }
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return editText.onTextContextMenuItem(item.getItemId());
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
