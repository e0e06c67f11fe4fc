package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.chatrecord.ChatRecordBean;

import java.util.List;

/**
 * 聊天展示信息
 */
public interface ChatView extends PresenterView<ChatPresenter> {
    /**
     * 展示聊天信息
     *
     * @param chatRecordBeans 聊天历史记录
     */
    void showChatRecords(List<ChatRecordBean> chatRecordBeans, String key);
}
