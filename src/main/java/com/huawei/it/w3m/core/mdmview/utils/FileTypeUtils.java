package com.huawei.it.w3m.core.mdmview.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huawei.anyoffice.sdk.fsm.SvnFileTool;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The kinds of files MDM opens, by their extension (suffix, lower case, without the dot), and opening or
 * sharing a plain file with the apps of the device.
 */
public class FileTypeUtils {
    private static final String TAG = "FileTypeUtils";
    private static final Set<String> IMAGE = set("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final Set<String> VIDEO = set("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "m4v");
    private static final Set<String> AUDIO = set("mp3", "wav", "m4a", "amr", "aac", "ogg", "flac");
    private static final Set<String> DOCUMENT = set("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf");
    private static final Set<String> WPS = set("wps", "wpt", "et", "ett", "dps", "dpt");
    private static final Set<String> TEXT = set("txt", "log", "csv", "xml", "json");
    private static final Set<String> MAIL = set("eml", "msg");
    private static final Set<String> ARCHIVE = set("rar", "zip", "7z");
    private static final Set<String> SYSTEM_OPEN = set("apk", "htm", "html");
    private static final Set<String> OTHER = set("rtf", "odt", "ods", "odp");
    /** documents protected by rights management */
    private static final Set<String> RMS = set("pfile", "ppdf", "ptxt", "pxml", "pjpg", "pjpeg", "ppng", "pgif", "pbmp",
            "ptif", "ptiff");
    private static final Set<String> YOZO_MIME = set("application/msword", "application/vnd.ms-excel",
            "application/vnd.ms-powerpoint", "application/pdf", "text/plain",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation");

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    /**
     * The extension of a path or file name, lower case without the dot; "" when it has none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getSuffix(String path) {
        return getExtension(path);
    }

    /**
     * The name of the file a path names.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /**
     * The MIME type of a file name or path, "*&#47;*" when unknown.
     */
    public static String getMimeType(String path) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        return mime == null ? "*/*" : mime;
    }

    /**
     * The MIME type of a file.
     */
    public static String getFileType(File file) {
        return getMimeType(file.getName());
    }

    public static boolean isImageType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isVideoType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isImage(String suffix) {
        return IMAGE.contains(lower(suffix));
    }

    public static boolean isImageFile(String suffix) {
        return isImage(suffix);
    }

    public static boolean isVideo(String suffix) {
        return VIDEO.contains(lower(suffix));
    }

    public static boolean isVideoFile(String suffix) {
        return isVideo(suffix);
    }

    public static boolean isAudio(String suffix) {
        return AUDIO.contains(lower(suffix));
    }

    public static boolean isAudioFile(String suffix) {
        return isAudio(suffix);
    }

    public static boolean isMediaFile(String suffix) {
        return isVideo(suffix) || isAudio(suffix);
    }

    public static boolean isDocumentFile(String suffix) {
        return DOCUMENT.contains(lower(suffix));
    }

    public static boolean isWpsFile(String suffix) {
        return WPS.contains(lower(suffix));
    }

    public static boolean isTextFile(String suffix) {
        return TEXT.contains(lower(suffix));
    }

    public static boolean isMailFile(String suffix) {
        return MAIL.contains(lower(suffix));
    }

    public static boolean isRarFile(String suffix) {
        return ARCHIVE.contains(lower(suffix));
    }

    public static boolean isSystemOpenFile(String suffix) {
        return SYSTEM_OPEN.contains(lower(suffix));
    }

    public static boolean isOtherSupportedFile(String suffix) {
        return OTHER.contains(lower(suffix)) || isTextFile(suffix);
    }

    /**
     * Whether a path (or an extension) is a rights-protected document.
     */
    public static boolean isRmsFile(String pathOrSuffix) {
        String suffix = pathOrSuffix != null && pathOrSuffix.contains(".") ? getExtension(pathOrSuffix) : lower(pathOrSuffix);
        return RMS.contains(suffix);
    }

    public static boolean isYozoSupportedType(String mimeType) {
        return YOZO_MIME.contains(mimeType);
    }

    private static String lower(String suffix) {
        return suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
    }

    /**
     * A file beside this one that does not exist yet: "name(1).ext", "name(2).ext", ...
     */
    public static File getNonDuplicateFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        File candidate = file;
        for (int i = 1; candidate.exists(); i++) {
            candidate = new File(file.getParentFile(), base + "(" + i + ")" + ext);
        }
        return candidate;
    }

    /**
     * The content URI other apps read this file through (the app's file provider).
     */
    public static Uri getFileUri(File file) {
        Context context = CoreAdapter.getInstance().getApplicationContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Opens a file with an app of the device that views its type: a file kept encrypted in the sandbox as its
     * decrypted copy, as sharing and saving hand it on, a plain file as it is.
     */
    public static void openBySystem(Context context, String path) {
        openFile(context, SvnFileTool.isEncFile(path) ? WPSUtils.decrypt(path) : path);
    }

    /**
     * Opens a plain file with an app of the device that views its type.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(file), getMimeType(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogMdmUtil.e(TAG, "no app opens " + getExtension(path));
        }
    }

    /**
     * Shares a plain file with the apps of the device; false when the file is missing.
     */
    public static boolean shareFile(Activity activity, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(path));
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
        return true;
    }
}
