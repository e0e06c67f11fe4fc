package com.huawei.it.w3m.core.utility;

import com.huawei.welink.core.api.WelinkCoreApi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 应用文件目录与文件读取
 */
public final class FileHelper {
    private FileHelper() {
    }

    /**
     * @return 应用私有文件目录
     */
    public static String getBaseDirPath() {
        return WelinkCoreApi.getInstance().getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /**
     * The MDM SDK's work directory (files/work); the sandbox lies in it.
     */
    public static String getWorkPath() {
        return getBaseDirPath() + File.separator + "work";
    }

    /**
     * Where the MDM SDK keeps its security data (files/work/security).
     */
    public static String getSecurityPath() {
        return getWorkPath() + File.separator + "security";
    }

    /**
     * The security data when the office app reaches the sandbox over AIDL: in the app's own directory.
     */
    public static String getAidlSecurityPath() {
        return getAppDir() + File.separator + "security";
    }

    /**
     * The app's data directory (the parent of files/).
     */
    public static String getDataDir() {
        return WelinkCoreApi.getInstance().getApplicationContext().getFilesDir().getParent();
    }

    /**
     * The app's directory on shared storage (its external files directory).
     */
    public static String getAppDir() {
        File dir = WelinkCoreApi.getInstance().getApplicationContext().getExternalFilesDir(null);
        return dir != null ? dir.getAbsolutePath() : getBaseDirPath();
    }

    /**
     * A directory of this name in the app's files, made if missing and, where the file system allows,
     * given these permissions (e.g. "775": the group may write, others only read).
     */
    public static String getOrCreateDir(String name, String permissions) {
        File dir = new File(getBaseDirPath(), name);
        if (!dir.exists() && dir.mkdirs()) {
            boolean othersWrite = permissions != null && permissions.length() == 3 && (permissions.charAt(2) - '0' & 2) != 0;
            dir.setReadable(true, false);
            dir.setWritable(true, !othersWrite);
        }
        return dir.getAbsolutePath();
    }

    /**
     * The company directory on shared storage that older clients kept their sandbox in.
     */
    public static String getHuaweiITDir() {
        return new File(getAppDir()).getParent() + File.separator + "huaweiIT";
    }

    /**
     * 读取文本文件
     *
     * @param path 路径
     * @return 内容；文件不存在或读取失败返回 null
     */
    /**
     * The local file a path or file:// URL names, null for a remote URL; IllegalArgumentException
     * for a file URL that is not a valid URI.
     */
    public static File getLocalFile(String url) {
        if (url == null || url.contains("://") && !url.startsWith("file://")) {
            return null;
        }
        return url.startsWith("file://") ? new File(java.net.URI.create(url)) : new File(url);
    }

    public static File getFile(String url) {
        return getLocalFile(url);
    }

    public static String readFileToString(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static void deleteFile(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Unpacks the app's zip asset into the folder.
     */
    public static void unzipAsset(String assetName, String targetDir) throws IOException {
        File dir = new File(targetDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(
            com.huawei.it.w3m.core.system.AppContextHolder.getApplicationContext().getAssets().open(assetName))) {
            java.util.zip.ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    Files.copy(zip, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Copies the file at from to the path to, replacing what is there.
     */
    public static void copyFile(String from, String to) throws IOException {
        Files.copy(new File(from).toPath(), new File(to).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
