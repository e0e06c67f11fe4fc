package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.ConfSignInItemBaseBean;
import com.huawei.preconfui.model.ConfSignInResponse;

/**
 * The host's sign-in list page.
 */
public final class ConfSignInList {
    private ConfSignInList() {
    }

    /**
     * Clicks on the rows of the list.
     */
    public interface ConfSignInListListener {
        void onItemClick(ConfSignInItemBaseBean item);

        void onUserClick(ConfSignInResponse item);
    }
}
