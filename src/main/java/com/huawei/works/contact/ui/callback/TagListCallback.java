/*
 * Single-method listener that receives the person tag list once loading has finished.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.PersonTagInfoEntity;

import java.util.List;

public interface TagListCallback {
    /**
     * Load already tags
     *
     * @param list tag list
     */
    void onTagsLoaded(List<PersonTagInfoEntity> list);
}
