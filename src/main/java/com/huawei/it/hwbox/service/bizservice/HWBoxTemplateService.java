package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.google.gson.JsonObject;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.modelv2.response.TemplateEditLinkCodeResponse;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The drive's document templates (api/v2/templates): a new document from a template, and a template saved into the
 * user's files.
 */
public class HWBoxTemplateService {
    /**
     * Makes a document from the template in the folder body names ("targetOwnerId", "parentId"); the callback gets
     * the new document with its edit address.
     */
    public static void createDocByTemplate(Context context, String ownerId, String templateId, Map<String, Object> body,
            HWBoxCallback<TemplateEditLinkCodeResponse> callback) {
        HWBoxFileService.run(callback, () -> {
            JsonObject json = HWBoxFileService.gson().toJsonTree(body).getAsJsonObject();
            byte[] answer = HWBoxFileService.request("POST", "templates/" + ownerId + "/" + templateId + "/docs",
                    json.toString().getBytes(StandardCharsets.UTF_8));
            return HWBoxFileService.gson().fromJson(new String(answer, StandardCharsets.UTF_8),
                    TemplateEditLinkCodeResponse.class);
        });
    }

    /** Saves a copy of the template into the user's own files. */
    public static void moveAndSave(Context context, String ownerId, String templateId, HWBoxCallback<Object> callback) {
        HWBoxFileService.run(callback, () -> new String(HWBoxFileService.request("POST", "templates/" + ownerId + "/"
                + templateId + "/save", new byte[0]), StandardCharsets.UTF_8));
    }
}
