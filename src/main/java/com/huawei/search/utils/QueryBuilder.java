package com.huawei.search.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.search.entity.app.AppBean;
import com.huawei.search.recommend.RecommendManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * Searches made on the calling thread (off the main thread): the cloud drive's files by name, and whether a keyword
 * names an app (an app number) among the apps the search keeps.
 */
public class QueryBuilder {
    /**
     * One page of the cloud drive's files whose name holds keyword, in the spaces named ("MyFile": the user's own,
     * "TeamSpaceFile": the team spaces), as {"files": [...]}; the files of a space that can't be reached are left out.
     * sourceId names the page's source for the caller, which keeps pages of one source together.
     */
    public static String searchOnebox(String spaces, String keyword, int sourceId, int page, int pageSize) {
        JsonArray files = new JsonArray();
        for (String space : spaces.split(",")) {
            String scope = "MyFile".equals(space.trim()) ? "private&owner=" + encode(LoginManager.getInstance()
                    .getUserName()) : "teamspace";
            try {
                files.addAll(JsonParser.parseString(get("api/v2/search?scope=" + scope + "&keyword=" + encode(keyword)
                        + "&offset=" + page * pageSize + "&limit=" + pageSize)).getAsJsonObject()
                        .getAsJsonArray("files"));
            } catch (IOException | RuntimeException e) {
                LogUtils.info("QueryBuilder", "no files of " + space + ": " + e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("files", files);
        return answer.toString();
    }

    /** Whether the keyword is the name of one of the apps the search keeps (any case, blanks around it aside). */
    public static boolean isAppNumberKeyword(String keyword) {
        List<AppBean> apps = RecommendManager.getInstance().loadAppRecommend();
        for (int i = 0; keyword != null && apps != null && i < apps.size(); i++) {
            if (keyword.trim().toLowerCase(Locale.ROOT).equals(String.valueOf(apps.get(i).appName)
                    .toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("w3.api.host",
                "http://127.0.0.1:8380/") + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
