/*
 * Loads the list of external tenants page by page and keeps one navigation-bar entry for page type
 * 8 in the shared SelectorControllerDataManager. loadData reads the accumulated data from the
 * event it is given, fetches the next page with a blocking ExternalTenantRequest, appends the
 * companies and posts the result. Because the request blocks, loadData has to run off the main
 * thread.
 */
package com.huawei.works.contact.ui.controller.external;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.entity.selector.ExternalTenantData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.ExternalTenantRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

public class SelectorExternalTenantModel extends BaseModel {
    /**
     * This is the last entry created by addTopNavigatingData, and it is null before that call.
     * checkTopNavigatingData passes it to the manager as it stands.
     */
    private NavigatingData topNavigatingData;

    public SelectorExternalTenantModel() {
        RedirectProxy.redirect("SelectorExternalTenantModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantModel$PatchRedirect);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> data) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantModel$PatchRedirect).isSupport) {
            return;
        }
        // Only the name and id are copied from the clicked item into a fresh entry, which replaces
        // the one kept before.
        NavigatingData navigatingData = new NavigatingData();
        this.topNavigatingData = navigatingData;
        navigatingData.name = data.name;
        this.topNavigatingData.id = data.id;
        SelectorControllerDataManager.getInstance().addTopNavigatingData(8, this.topNavigatingData);
    }

    public void checkTopNavigatingData() {
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(8, this.topNavigatingData);
    }

    /**
     * The page number comes from the event's current value. For example, when curPage is 2 the
     * request asks for page 3, and curPage becomes 3 only after the request has returned.
     * Companies are appended, while pages and total are overwritten with the server's values.
     */
    public void loadData(SingleLiveEvent<ExternalTenantData> selectorLiveEvent) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{selectorLiveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantModel$PatchRedirect).isSupport) {
            return;
        }
        ExternalTenantData data = (ExternalTenantData) selectorLiveEvent.getValue();
        if (data == null) {
            // With no earlier value, a new ExternalTenantData starts the paging from its initial
            // curPage.
            data = new ExternalTenantData();
        }
        int nextPage = data.curPage + 1;
        ExternalTenantRequest request = new ExternalTenantRequest(nextPage);
        ExternalDataInfo dataInfo = (ExternalDataInfo) request.execute();
        data.curPage = nextPage;
        data.pages = dataInfo.pages;
        data.total = dataInfo.total;
        data.addCompanyList(dataInfo.companyEntityList);
        selectorLiveEvent.postValue(data);
    }
}
