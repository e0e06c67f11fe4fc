package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
        String host = System.getProperty("w3.api.host", "http://127.0.0.1:8380/");
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "api/v2/" + path).openConnection();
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

    static Gson gson() {
        return GSON;
    }
}
