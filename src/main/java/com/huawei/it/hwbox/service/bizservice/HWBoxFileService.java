package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cloud drive's file calls to its server (api/v2/files/...). The server is the setting w3.api.host. Each call runs
 * in the background and answers its callback on the main thread.
 */
public class HWBoxFileService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    /**
     * Uploads a local file into folder folderId of owner ownerId; the callback gets the new file's info.
     */
    public static void uploadFile(Context context, String ownerId, String folderId, String localPath,
            HWBoxCallback<HWBoxFileFolderInfo> callback) {
        run(callback, () -> {
            File file = new File(localPath);
            byte[] content;
            try (InputStream in = new FileInputStream(file)) {
                content = in.readAllBytes();
            }
            String path = "files/" + ownerId + "/" + folderId + "?name=" + URLEncoder.encode(file.getName(), "UTF-8");
            HWBoxFileFolderInfo info = GSON.fromJson(new String(request("POST", path, content), "UTF-8"),
                    HWBoxFileFolderInfo.class);
            info.setLocalPath(localPath);
            return info;
        });
    }

    /** The file's info on the server; the callback gets a FileInfoResponseV2. */
    public static void getFileInfo(Context context, HWBoxEntrance entrance, HWBoxCallback callback) {
        run(callback, () -> fileInfo(entrance));
    }

    /** The file's info on the server, as message 12 (values "FileInfoResponseV2", "HWBoxEntrance", "ClientException"). */
    public static void getFileInfo(Context context, HWBoxEntrance entrance, DealFilesCallBack callBack) {
        EXECUTOR.execute(() -> {
            HashMap<String, Object> values = new HashMap<>();
            values.put("HWBoxEntrance", entrance);
            try {
                values.put("FileInfoResponseV2", fileInfo(entrance));
            } catch (ClientException e) {
                values.put("ClientException", e);
            } catch (IOException e) {
                values.put("ClientException", new ClientException(0, "NetworkError", String.valueOf(e)));
            }
            post(callBack, 12, values);
        });
    }

    /**
     * The MD5 of the local copy at localPath (null if none), added to values as "md5" and sent as message 115 with
     * them.
     */
    public static void getIFileMd5(Context context, HWBoxEntrance entrance, HashMap<String, Object> values,
            String localPath, DealFilesCallBack callBack) {
        EXECUTOR.execute(() -> {
            values.put("HWBoxEntrance", entrance);
            values.put("md5", md5(new File(localPath)));
            post(callBack, 115, values);
        });
    }

    /** The MD5 of the local file at localPath (null if there is none); the callback gets it. */
    public static void fetchFileMd5(Context context, String localPath, HWBoxCallback<String> callback) {
        run(callback, () -> md5(new File(localPath)));
    }

    /** A share link for the file, as message 19 with the file ("fileFolderInfo") holding its full link code. */
    public static void getExternalLink(Context context, HWBoxEntrance entrance, HWBoxFileFolderInfo info,
            DealFilesCallBack callBack) {
        EXECUTOR.execute(() -> {
            HashMap<String, Object> values = new HashMap<>();
            values.put("HWBoxEntrance", entrance);
            try {
                JsonObject link = JsonParser.parseString(new String(request("POST",
                        "links/" + entrance.getOwnerId() + "/" + entrance.getFileId(), new byte[0]), "UTF-8"))
                        .getAsJsonObject();
                info.setFullLinkCode(link.get("url").getAsString());
                values.put("fileFolderInfo", info);
            } catch (ClientException e) {
                values.put("ClientException", e);
            } catch (IOException e) {
                values.put("ClientException", new ClientException(0, "NetworkError", String.valueOf(e)));
            }
            post(callBack, 19, values);
        });
    }

    /** Renames a file or folder; the callback gets a result holding the renamed item (HWBOX_SERVICERESULT_FILEINFO). */
    public static void rename(Context context, HWBoxFileFolderInfo info, HWBoxServiceParams params,
            HWBoxCallback callback) {
        run(callback, () -> {
            String name = (String) params.get(HWBoxServiceParams.Type.HWBOX_SERVICEPARAMS_FILE_FOLDER_NAME);
            HWBoxFileFolderInfo renamed = GSON.fromJson(new String(request("PUT", "files/" + info.getOwnedBy() + "/"
                    + info.getId() + "?name=" + URLEncoder.encode(name, "UTF-8"), new byte[0]), "UTF-8"),
                    HWBoxFileFolderInfo.class);
            HWBoxServiceResult result = new HWBoxServiceResult();
            result.put(HWBoxServiceResult.Type.HWBOX_SERVICERESULT_FILEINFO, renamed);
            return result;
        });
    }

    /** Deletes a file; the callback gets its id. */
    public static void deleteFile(Context context, HWBoxFileFolderInfo info, HWBoxCallback<String> callback) {
        run(callback, () -> {
            request("DELETE", "files/" + info.getOwnedBy() + "/" + info.getId(), null);
            return info.getId();
        });
    }

    /** Deletes a folder with all it holds; the callback gets its id. */
    public static void deleteFolder(Context context, HWBoxFileFolderInfo info, HWBoxCallback<String> callback) {
        deleteFile(context, info, callback);
    }

    /** The items of folder folderId ("0" the top) of owner ownerId. */
    public static void listFolder(Context context, String ownerId, String folderId,
            HWBoxCallback<java.util.List<HWBoxFileFolderInfo>> callback) {
        run(callback, () -> HWBoxSearchService.list("folders/" + ownerId + "/" + folderId + "/items"));
    }

    /** Plays a media file from its address in the device's player, as the type its name tells (else a video). */
    public static void playMedia(Context context, String url, HWBoxFileFolderInfo info) {
        String name = info.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        Intent play = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type == null ? "video/*" : type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(play);
    }

    static FileInfoResponseV2 fileInfo(HWBoxEntrance entrance) throws IOException, ClientException {
        return GSON.fromJson(new String(request("GET", "files/" + entrance.getOwnerId() + "/" + entrance.getFileId(),
                null), "UTF-8"), FileInfoResponseV2.class);
    }

    static void post(DealFilesCallBack callBack, int msgId, HashMap<String, Object> values) {
        HWBoxDealFilesCallBackBean bean = new HWBoxDealFilesCallBackBean();
        bean.setMsgId(msgId);
        bean.setObject(values);
        new Handler(Looper.getMainLooper()).post(() -> callBack.dealFragmentFilesCallBack(bean));
    }

    static String md5(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    interface Call<T> {
        T call() throws IOException, ClientException;
    }

    static <T> void run(HWBoxCallback<T> callback, Call<T> call) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T result = call.call();
                main.post(() -> callback.onSuccess(result));
            } catch (ClientException e) {
                main.post(() -> callback.onFail(e));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onFail(new ClientException(0, "NetworkError", String.valueOf(e))));
            }
        });
    }

    /**
     * One request to the drive's server at api/v2/path: the answer's body, or a ClientException with the server's
     * status and error code.
     */
    static byte[] request(String method, String path, byte[] body) throws IOException, ClientException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(answer);
            }
        }
        if (status >= 400) {
            String code = null;
            try {
                JsonObject error = JsonParser.parseString(answer.toString("UTF-8")).getAsJsonObject();
                code = error.has("code") ? error.get("code").getAsString() : null;
            } catch (RuntimeException e) {
                // not a JSON error body: only the status is known
            }
            throw new ClientException(status, code, method + " " + path + ": " + status);
        }
        return answer.toByteArray();
    }

    /** The address of api/v2/path on the drive's server. */
    static String url(String path) {
        return System.getProperty("w3.api.host", "http://127.0.0.1:8380/") + "api/v2/" + path;
    }

    static ExecutorService executor() {
        return EXECUTOR;
    }

    static Gson gson() {
        return GSON;
    }
}
