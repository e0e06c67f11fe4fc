package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.Material;

/**
 * The detail page of a meeting topic: a topic tab and an attendee tab.
 */
public final class ConfTopicDetail {
    private ConfTopicDetail() {
    }

    /**
     * Clicks on the page.
     */
    public interface TopicDetailListener {
        void onDeleteTopicClicked();

        void onEditTopicClicked();

        void onTabChanged(int tabPosition);

        void onMaterialClicked(Material material);

        void onVoteRefresh();

        void onVoteDetailClicked();

        void onAttendeeNumClicked();

        void onReporterClicked();
    }
}
