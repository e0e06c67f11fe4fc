/*
 * Declares how a presenter gives a view the group list to show, or tells it to clear that list.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.ContactGroupEntity;

import java.util.List;

public interface ItemListView extends ContactBaseView {

    void showItems(List<ContactGroupEntity.Group> items);

    void clearItems();
}
