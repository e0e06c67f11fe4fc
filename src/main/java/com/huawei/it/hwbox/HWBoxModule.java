package com.huawei.it.hwbox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxMainFragmentActivity;
import com.huawei.it.hwbox.ui.bizui.recentlyused.HWBoxRecentlyUsedActivity;
import com.huawei.it.hwbox.ui.bizui.template.HWBoxExportTemplateActivity;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.welinkinterface.HWBoxSelectFileFromOneboxActivity;
import com.huawei.it.w3m.core.eventbus.OneBoxJsApiEvent;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.api.BaseModule;

import org.greenrobot.eventbus.EventBus;

/**
 * The cloud drive module (welink.onebox): its pages (ui://welink.onebox/HWBoxMainFragmentActivity the drive's own
 * files, ui://welink.onebox/openClouddriveFile?ownerId&fileId shows a file,
 * ui://welink.onebox/HWBoxExportTemplateActivity?sourceType&targetOwnerId&targetNodeId the templates for a new
 * document there, ui://welink.onebox/HWBoxRecentlyUsedActivity?searchKeword searches all of the drive) and the methods other modules call, such as method://welink.onebox/uploadClouddriveFile.
 */
public class HWBoxModule extends BaseModule {
    @Override
    public void onLoad() {
        exportDefaultActivity(HWBoxMainFragmentActivity.class);
        exportActivity("HWBoxMainFragmentActivity", HWBoxMainFragmentActivity.class);
        exportActivity("openClouddriveFile", HWBoxViewFileActivity.class);
        exportActivity("HWBoxExportTemplateActivity", HWBoxExportTemplateActivity.class);
        exportActivity("HWBoxSelectFileFromOneboxActivity", HWBoxSelectFileFromOneboxActivity.class);
        exportActivity("HWBoxRecentlyUsedActivity", HWBoxRecentlyUsedActivity.class);
        exportMethod("uploadClouddriveFile", HWBoxModule.class, "uploadClouddriveFile",
                new Class[]{String.class, String.class, String.class, String.class, String.class, String.class},
                new String[]{"appId", "packageName", "ownerId", "folderId", "localFilePath", "callbackId"});
    }

    /**
     * Uploads a local file into a folder of the drive. The result comes as a OneBoxJsApiEvent with the same callbackId:
     * on success its JSON is {"status":"finish","fileInfo":{...the new file...}}.
     */
    public static void uploadClouddriveFile(String appId, String packageName, String ownerId, String folderId,
            String localFilePath, String callbackId) {
        HWBoxLogger.info("upload for " + packageName + " (" + appId + ") into " + ownerId + "/" + folderId);
        HWBoxFileService.uploadFile(WelinkCoreApi.getInstance().getApplicationContext(), ownerId, folderId,
                localFilePath, new HWBoxCallback<HWBoxFileFolderInfo>() {
                    @Override
                    public void onSuccess(HWBoxFileFolderInfo info) {
                        Gson gson = new Gson();
                        JsonObject answer = new JsonObject();
                        answer.addProperty("status", "finish");
                        answer.add("fileInfo", gson.toJsonTree(info));
                        EventBus.getDefault().post(new OneBoxJsApiEvent(callbackId, true, answer.toString(),
                                "welink.onebox"));
                    }

                    @Override
                    public boolean onFail(ClientException exception) {
                        HWBoxLogger.error("upload failed: " + exception.getMessage());
                        EventBus.getDefault().post(new OneBoxJsApiEvent(callbackId, false, null, "welink.onebox"));
                        return true;
                    }
                });
    }
}
