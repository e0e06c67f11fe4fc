package com.huawei.preconfui.api;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.model.UploadOnxBoxFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads picked pictures to the cloud drive addresses the gateway handed out, and names them so
 * that no two files of a topic share a name.
 */
public class FileUploadHelper {
    private static final String TAG = "FileUploadHelper";

    private final OkHttpClient client = new OkHttpClient();

    /**
     * The name itself when no file has it yet, else "name(1).ext", "name(2).ext", ...
     */
    public static String getUniqueName(Set<String> names, String name) {
        if (!names.contains(name)) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        int index = 1;
        while (names.contains(base + "(" + index + ")" + ext)) {
            index++;
        }
        return base + "(" + index + ")" + ext;
    }

    /**
     * Puts each file at its address (on the calling thread); the callback gets the uploaded files
     * as materials, or null when one of them failed.
     */
    public void upload(List<UploadOnxBoxFile> files, UploadCallback callback) {
        List<Material> materials = new ArrayList<>();
        for (UploadOnxBoxFile file : files) {
            File local = new File(file.getItem().getPath());
            Request request = new Request.Builder().url(file.getUploadedFile().getUrl())
                    .put(RequestBody.create(local, MediaType.parse("application/octet-stream"))).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    LogUI.error(TAG, "upload failed: " + response.code());
                    callback.onUploaded(null);
                    return;
                }
            } catch (IOException e) {
                LogUI.error(TAG, "upload failed: " + e.getMessage());
                callback.onUploaded(null);
                return;
            }
            Material material = new Material();
            material.setFileName(file.getItem().fileName);
            material.setFileSize(local.length());
            material.setOneboxFileId(file.getUploadedFile().getFileId());
            materials.add(material);
        }
        callback.onUploaded(materials);
    }

    /**
     * The uploaded files, null on a failure.
     */
    public interface UploadCallback {
        void onUploaded(List<Material> files);
    }
}
