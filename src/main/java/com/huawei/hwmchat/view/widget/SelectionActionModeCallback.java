package com.huawei.hwmchat.view.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The text selection menu of the chat input: the system's own items (copy, cut, paste, select all)
 * and no others.
 */
public class SelectionActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        for (int i = menu.size() - 1; i >= 0; i--) {
            int id = menu.getItem(i).getItemId();
            if (id != android.R.id.copy && id != android.R.id.cut && id != android.R.id.paste
                    && id != android.R.id.selectAll) {
                menu.removeItem(id);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
