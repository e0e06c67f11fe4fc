/*
 * Declares a topic page contract on top of AttendeeView. It covers counts, the enabled and
 * permission states, lists and single items, and opening the create or detail page. Many of these
 * calls also carry a ConfMediaType.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;

import java.util.List;

/**
 * 问答
 */
public interface TopicView extends AttendeeView {
    void setTopicCount(int size);

    void setTopicEnabled(boolean isEnable);

    /**
     * 问答
     *
     * @param list
     */
    void foldSameTopicTitle(List<ConfTopicResponse> list);

    /**
     * Takes one topic together with the media type.
     */
    void showTopicItem(ConfTopicResponse confTopicResponse, ConfMediaType mediaType);

    void setTopicTitle(String title, ConfMediaType mediaType);

    void setTopicSwitchChecked(boolean isChecked);

    void setCollectEnabled(boolean enabled);

    void setBottomVisibility(int visibility);

    void setHasPermission(boolean hasPermission);

    /**
     * Takes the list as is; foldSameTopicTitle is a separate call taking the same element type.
     */
    void showTopicList(List<ConfTopicResponse> topics);

    /**
     * Opens by booking id, while openTopicDetail below takes the topic object.
     */
    void openCreateTopic(String bookingId, ConfMediaType mediaType);

    void openTopicDetail(ConfTopicResponse topic, ConfMediaType mediaType);
}
