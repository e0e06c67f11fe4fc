package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of the SDK: its folders, copies out of the assets, moves and deletions, and digests.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    public static String getFileDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getExternalFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? getFileDirPath(context) : dir.getAbsolutePath();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isDirEmpty(String path) {
        String[] names = path == null ? null : new File(path).list();
        return names == null || names.length == 0;
    }

    /**
     * Copies an asset file into the folder, unless it is there already and the copy is not forced.
     */
    public static boolean copyAssetsFile(Context context, String assetName, String destDir, boolean forceCopy) {
        File dest = new File(destDir, assetName);
        if (dest.exists() && !forceCopy) {
            return true;
        }
        dest.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            HCLog.error(TAG, "copyAssetsFile " + assetName + " failed: " + e.getMessage());
            dest.delete();
            return false;
        }
    }

    public static boolean checkAssetFolderExist(Context context, String folder) {
        try {
            String[] names = context.getAssets().list(folder);
            return names != null && names.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies an asset folder into the files folder, keeping the files already there.
     */
    public static boolean copyAssetFolder(Context context, String folder) {
        return copyAssetFolder(context, folder, getFileDirPath(context), false);
    }

    /**
     * Copies an asset folder, with its sub-folders, into destDir/folder.
     */
    public static boolean copyAssetFolder(Context context, String folder, String destDir, boolean forceCopy) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(folder);
            if (names == null || names.length == 0) {
                return copyAssetsFile(context, folder, destDir, forceCopy);
            }
            boolean ok = true;
            for (String name : names) {
                ok &= copyAssetFolder(context, folder + "/" + name, destDir, forceCopy);
            }
            return ok;
        } catch (IOException e) {
            HCLog.error(TAG, "copyAssetFolder " + folder + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Moves the folder's content into the destination folder; the source folder is removed.
     */
    public static boolean moveDir(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.exists()) {
            return false;
        }
        boolean ok = copyDir(srcPath, destPath);
        if (ok) {
            deleteDir(src);
        }
        return ok;
    }

    public static boolean copyDir(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (src.isFile()) {
            try {
                dest.getParentFile().mkdirs();
                Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return true;
            } catch (IOException e) {
                HCLog.error(TAG, "copy failed: " + e.getMessage());
                return false;
            }
        }
        File[] children = src.listFiles();
        if (children == null) {
            return false;
        }
        dest.mkdirs();
        boolean ok = true;
        for (File child : children) {
            ok &= copyDir(child.getPath(), new File(dest, child.getName()).getPath());
        }
        return ok;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteDirOrFile(String path) {
        return path != null && deleteDir(new File(path));
    }

    public static boolean deleteDir(File dir) {
        deleteAllFiles(dir);
        return !dir.exists() || dir.delete();
    }

    /**
     * Deletes what the folder holds, keeping the folder.
     */
    public static void deleteAllFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
        }
    }

    public static void deleteFiles(File file) {
        deleteDir(file);
    }

    public static String encryptSHA256(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
