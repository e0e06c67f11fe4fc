/*
 * Builds the entry page of the external-contact selector and registers its own entry in the top
 * navigation bar. addTopNavigatingData creates one navigation entry and adds it under page type 8
 * in the shared SelectorControllerDataManager. checkTopNavigatingData later passes that same entry
 * back to the manager. loadData reads supportOuterType from the shared selector config, builds
 * zero to two fixed entries from its bits, and posts them with postValue, so it can run on a
 * worker thread.
 */
package com.huawei.works.contact.ui.controller.external;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 选人外部联系人及外部部门
 */
public class SelectorExternalHomeModel extends BaseModel {
    /**
     * Set only by addTopNavigatingData; checkTopNavigatingData hands this same object back to the
     * manager.
     */
    private NavigatingData topNavigatingData;

    public SelectorExternalHomeModel() {
        if (RedirectProxy.redirect("SelectorExternalHomeModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeModel$PatchRedirect).isSupport) {
            return;
        }
    }

    public void addTopNavigatingData(SingleLiveEvent<List<NavigatingData>> topNavigatingDataLiveData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{topNavigatingDataLiveData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeModel$PatchRedirect).isSupport) {
            return;
        }
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = ResourceUtils.getString(R.string.contacts_selector_external_home_top_title);
        // The id is the simple name of SelectorExternalHomeActivity, so the entry is tied to that
        // screen rather than to a selected item.
        topNavigatingData.id = SelectorExternalHomeActivity.class.getSimpleName();
        SelectorControllerDataManager.getInstance().addTopNavigatingData(8, topNavigatingData);
    }

    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // Before addTopNavigatingData has run, the field is null and the manager is not called.
        if (topNavigatingData != null) {
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(8, topNavigatingData);
        }
    }

    public void loadData(SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> liveEvent) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{liveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // The config comes from the shared manager and is not null-checked here, so it must be set
        // before loadData runs.
        SelectorConfig selectorConfig = SelectorControllerDataManager.getInstance().getSelectorOption();
        List<SelectorDefaultItemData> selectorExternalHomeItemList = new LinkedList<>();
        int selectorType = selectorConfig.supportOuterType;
        // With -1 nothing is posted at all, so observers of the event receive no value, not even
        // an empty list.
        if (selectorType != -1) {
            //外部所有人员
            if (selectorType == 0 || (selectorType & 2) != 0 || (selectorType & 4) != 0) {
                SelectorDefaultItemData selectorDefaultItemData = new SelectorDefaultItemData();
                selectorDefaultItemData.name = ResourceUtils.getString(R.string.contacts_selector_external_item_title_users);
                selectorDefaultItemData.id = "external_user";
                selectorExternalHomeItemList.add(selectorDefaultItemData);
            }
            //外部组织人员
            if (selectorType == 0 || (selectorType & 1) != 0) {
                SelectorDefaultItemData selectorDefaultItemData = new SelectorDefaultItemData();
                selectorDefaultItemData.name = ResourceUtils.getString(R.string.contacts_selector_external_item_title_enterprise);
                selectorDefaultItemData.id = "external_enterprise";
                selectorExternalHomeItemList.add(selectorDefaultItemData);
            }
            //转为list
            List<SelectorData<SelectorDefaultItemData>> list = SelectorControllerUtil.syncDataSelectionDefaultItemData(selectorExternalHomeItemList);
            liveEvent.postValue(list);
        }
    }
}
