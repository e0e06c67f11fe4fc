package com.huawei.works.contact.ui.selector;

import android.content.Intent;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the picker with an option, and gives the option of the picker that is open.
 */
public final class SelectorManager {
    private static final SelectorManager INSTANCE = new SelectorManager();

    private SelectorManager() {
    }

    public static SelectorManager getInstance() {
        return INSTANCE;
    }

    public SelectorConfig getSelectorOption() {
        return SelectorControllerDataManager.getInstance().getSelectorOption();
    }

    /** Opens the picker's home with the option's settings as the extras SelectorConfig.initFromIntent reads. */
    public void openSelector(SelectorConfig option, boolean newTask) {
        Intent intent = new Intent(ContactsModule.getHostContext(), SelectorControllerHomeActivity.class);
        intent.putExtra("title", option.title);
        intent.putExtra("dataSourceTitle", option.dataSourceTitle);
        intent.putExtra("bundleName", option.bundleName);
        intent.putExtra("callType", option.callType);
        intent.putExtra("supportPortals", option.supportPortals);
        intent.putExtra("supportOuterType", option.supportOuterType);
        intent.putExtra("jumpSubView", option.jumpSubView);
        intent.putExtra("logicType", option.logicType);
        intent.putExtra("mode", option.mode);
        intent.putExtra("callBackDataType", option.callBackDataType);
        intent.putExtra("maxCount", option.maxCount);
        intent.putExtra("isSingleSelection", option.isSingleSelection);
        intent.putExtra("isShowMyContacts", option.isShowMyContacts);
        intent.putExtra("isOrderBySelected", option.isOrderBySelected);
        intent.putExtra("isSecretChatter", option.isSecretChatter);
        intent.putExtra("isCloseByCaller", option.isCloseByCaller);
        intent.putExtra("isCountByMembers", option.countByMembers);
        JSONArray preData = new JSONArray();
        try {
            for (SelectorPreData data : option.getPreDataMap().values()) {
                preData.put(new JSONObject().put("id", data.preId).put("type", data.type).put("status", data.status)
                    .put("name", data.name).put("calleeNumber", data.calleeNumber));
            }
        } catch (JSONException e) {
            preData = new JSONArray();
        }
        intent.putExtra("preSelectedData", preData.toString());
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContactsModule.getHostContext().startActivity(intent);
    }
}
