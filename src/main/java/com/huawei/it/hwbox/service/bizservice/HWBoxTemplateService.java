package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.modelv2.response.GetCategoriesItemResponse;
import com.huawei.sharedrive.sdk.android.modelv2.response.TemplateEditLinkCodeResponse;
import com.huawei.sharedrive.sdk.android.modelv2.response.TemplateResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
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

    /** The template categories. */
    public static void getCategories(Context context, HWBoxCallback<List<GetCategoriesItemResponse>> callback) {
        HWBoxFileService.run(callback, () -> HWBoxFileService.gson().fromJson(JsonParser.parseString(new String(
                HWBoxFileService.request("GET", "templates/categories", null), StandardCharsets.UTF_8))
                .getAsJsonObject().get("categories"), new TypeToken<List<GetCategoriesItemResponse>>() { }.getType()));
    }

    /** The templates of a category. */
    public static void getTemplates(Context context, String categoryId, HWBoxCallback<List<TemplateResponse>> callback) {
        HWBoxFileService.run(callback, () -> HWBoxFileService.gson().fromJson(JsonParser.parseString(new String(
                HWBoxFileService.request("GET", "templates?category=" + URLEncoder.encode(categoryId, "UTF-8"), null),
                StandardCharsets.UTF_8)).getAsJsonObject().get("templates"),
                new TypeToken<List<TemplateResponse>>() { }.getType()));
    }

    /** Gives a template a new name. */
    public static void renameTemplate(Context context, String ownerId, String templateId, String name,
            HWBoxCallback callback) {
        HWBoxFileService.run(callback, () -> new String(HWBoxFileService.request("PUT", "templates/" + ownerId + "/"
                + templateId + "?name=" + URLEncoder.encode(name, "UTF-8"), new byte[0]), StandardCharsets.UTF_8));
    }

    /** Saves a copy of the template into the user's own files. */
    public static void moveAndSave(Context context, String ownerId, String templateId, HWBoxCallback<Object> callback) {
        HWBoxFileService.run(callback, () -> new String(HWBoxFileService.request("POST", "templates/" + ownerId + "/"
                + templateId + "/save", new byte[0]), StandardCharsets.UTF_8));
    }
}
