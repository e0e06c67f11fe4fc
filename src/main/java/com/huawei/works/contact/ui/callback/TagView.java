/*
 * Presents a person's tags: shows a list, clears it, reports a failure and hides the loading
 * indicator. showTagError takes the code, then the message, then the detail.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.PersonTagInfoEntity;

import java.util.List;

public interface TagView {

    /**
     * Tag data
     *
     * @param list tag list
     */
    void showTags(List<PersonTagInfoEntity> list);

    /**
     * clear tags
     */
    void clearTags();

    /**
     * Show error tags
     *
     * @param code  error code
     * @param detail error detail
     * @param message error message
     */
    void showTagError(int code, String message, String detail);

    /**
     *
     * 隐藏动画
     */
    void hideLoading();
}
