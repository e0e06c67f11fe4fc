package com.huawei.works.contact.fragment;

import androidx.fragment.app.FragmentManager;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.works.contact.R;
import com.huawei.works.contact.ui.selector.SelectPresenter;

import java.util.Collection;

/**
 * The older picker's host page: it holds the picker's pages as its children (the selection's page goes back to
 * the list), and the done button ends the pick with the people chosen, who go back to the screen that opened the
 * picker as PickFragmentNew hands them.
 */
public class SelectHostFragment extends PickFragmentNew {
    /** Back on the host: the page shown over the list closes; false when the list itself is shown. */
    public boolean onBackPressed() {
        FragmentManager pages = getChildFragmentManager();
        if (pages.getBackStackEntryCount() > 0) {
            pages.popBackStack();
            return true;
        }
        return false;
    }

    public void finishSelect(Collection<SelectPresenter.SelectContact> contacts) {
        onPickComplete(contacts);
    }

    /** The done button with the number chosen, enabled for any state but 0. */
    public void refreshFinishButton(MPImageButton button, int state) {
        button.setEnabled(state != 0);
        button.setText(getString(R.string.contacts_done) + (state > 0 ? "(" + state + ")" : ""));
    }

    /** The number chosen; -1 for none where the selection may be confirmed empty. */
    public static int getFinishState(Collection<?> selected, boolean allowEmpty) {
        int count = selected == null ? 0 : selected.size();
        return count == 0 && allowEmpty ? -1 : count;
    }
}
