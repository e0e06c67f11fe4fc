package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.ConfTopicResponse;

/**
 * The topic list page of a meeting.
 */
public final class ConfTopic {
    private ConfTopic() {
    }

    /**
     * Clicks on the page.
     */
    public interface ConfTopicListener {
        void enterCreateTopicPage();

        void enterCollectTopic();

        void enterDeleteTopic(ConfTopicResponse topic);

        void notifyReporter(ConfTopicResponse topic);

        void enterTopicDetailPage(ConfTopicResponse topic);
    }
}
