/*
 * Supplies the two fixed entries of the frequent-contacts home page and keeps this page's entry in
 * the shared top navigation list. A view model calls addTopNavigatingData first, then
 * checkTopNavigatingData, which only acts once that entry exists. It calls loadData on a worker
 * thread, and loadData builds the list and posts it to the live data it was given. Every method
 * first asks RedirectProxy.redirect and returns at once when the result's isSupport is true.
 */
package com.huawei.works.contact.ui.controller.frequent;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * @desc 常联系人
 **/
public class SelectorFrequentHomeModel extends BaseModel {
    /**
     * 导航栏数据
     */
    private NavigatingData topNavigatingData;

    public SelectorFrequentHomeModel() {
        boolean isSupport = RedirectProxy.redirect("SelectorFrequentHomeModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeModel$PatchRedirect).isSupport;
    }

    /**
     * 添加到导航栏
     */
    public void addTopNavigatingData() {
        // When the redirect reports isSupport, the body is skipped and nothing is registered, so
        // topNavigatingData stays null and later checks do nothing.
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // A new entry is built on every call and replaces the stored one, so
        // checkTopNavigatingData always works with the most recent registration.
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = ResourceUtils.getString(R.string.contacts_user_commonly_used_title);
        // The entry id is the simple name of SelectorFrequentHomeActivity, which tells it apart
        // from the group list page that registers under the same page type.
        topNavigatingData.id = SelectorFrequentHomeActivity.class.getSimpleName();
        // Page type 512 is the same value that SelectorFrequentHomeViewModel later passes to
        // getTopNavigatingListDataByPageType, so the entry registered here appears in that list.
        SelectorControllerDataManager.getInstance().addTopNavigatingData(512, topNavigatingData);
    }

    /**
     * 检查导航栏数据
     */
    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // The check is skipped when addTopNavigatingData never ran or was redirected, because
        // there is no entry to compare.
        if (topNavigatingData != null) {
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(512, topNavigatingData);
        }
    }

    /**
     * 加载数据
     *
     * @param liveData 响应式数据
     */
    public void loadData(SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> liveData) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{liveData},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeModel$PatchRedirect).isSupport) {
            return;
        }
        // The list always holds exactly two items in a fixed order, follow first and then group;
        // nothing here depends on server data.
        List<SelectorDefaultItemData> list = new LinkedList<>();
        //关注
        SelectorDefaultItemData defaultItemData = new SelectorDefaultItemData();
        defaultItemData.name = ResourceUtils.getString(R.string.contacts_follow_tab_title);
        // The id strings "frequent_follow" and "frequent_group" are the only keys that tell the
        // two entries apart once they are converted.
        defaultItemData.id = "frequent_follow";
        list.add(defaultItemData);
        //分组
        defaultItemData = new SelectorDefaultItemData();
        defaultItemData.name = ResourceUtils.getString(R.string.contacts_contact_grouping_tab_title);
        defaultItemData.id = "frequent_group";
        list.add(defaultItemData);
        // postValue is used rather than setValue because this runs on the worker thread started by
        // SelectorFrequentHomeViewModel.loadData.
        liveData.postValue(SelectorControllerUtil.syncDataSelectionDefaultItemData(list));
    }
}
