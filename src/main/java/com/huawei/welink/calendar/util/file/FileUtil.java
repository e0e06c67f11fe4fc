package com.huawei.welink.calendar.util.file;

import org.json.JSONArray;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 日历缓存文件
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 把 JSON 数组写入文件
     *
     * @param array 数组
     * @param path 文件路径
     * @return 是否成功
     */
    public static boolean saveJsonArray(JSONArray array, String path) {
        try {
            Files.write(new File(path).toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
