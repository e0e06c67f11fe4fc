package com.huawei.hwespace.module.chat.media.browse;

import com.huawei.hwespace.common.IView;
import com.huawei.im.esdk.data.entity.InstantMessage;

/**
 * The media browser as its "all media" entry sees it: the message shown and the browser's presenter.
 */
public interface ShowAllView extends IView {
    InstantMessage getMessage();

    MediaBrowsePresenter getActivityPresenter();
}
