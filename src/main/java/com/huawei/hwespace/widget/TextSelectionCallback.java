package com.huawei.hwespace.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The text selection of a message: the system's selection actions.
 */
public class TextSelectionCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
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
