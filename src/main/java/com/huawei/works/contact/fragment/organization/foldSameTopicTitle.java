package com.huawei.works.contact.fragment.organization;

import com.huawei.works.contact.base.extra.SinglePaneActivity;

/**
 * How the organization's pages are opened, and closing them all. In open mode 1 the departments
 * are pages pushed in one screen: its first page has no close button, the pages over it have one.
 */
public final class foldSameTopicTitle {
    private static final foldSameTopicTitle INSTANCE = new foldSameTopicTitle();

    private final int openMode = 1;

    private foldSameTopicTitle() {
    }

    public static foldSameTopicTitle getInstance() {
        return INSTANCE;
    }

    public int getOpenMode() {
        return openMode;
    }

    /** Closes the organization: every screen whose pages are departments. */
    public void close() {
        SinglePaneActivity.finishAll(DepartmentDetailFragment.class);
    }
}
