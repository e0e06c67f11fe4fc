package com.huawei.welink.mail.utils.bundle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.core.mdmview.utils.FileTypeUtils;
import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

/**
 * 邮件界面的字号(像素，随系统字体缩放)，以及邮件交给其他模块与应用的事(保存、分享、翻译文件、识别二维码、建日程、打电话)
 */
public final class BundleConfig {
    private BundleConfig() {
    }

    private static float px(float sp) {
        return sp * PlatformApi.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getTitleTextSize() {
        return px(16);
    }

    public static float getValueTextSize() {
        return px(14);
    }

    public static float getDescTextSize() {
        return px(12);
    }

    /**
     * 保存文件到本机的下载目录
     *
     * @param path 文件，空时只记下要保存的名字(文件稍后生成)
     * @param name 保存的文件名
     * @param size 文件大小
     */
    public static void saveFile(Activity activity, String path, String name, long size) {
        if (!TextUtils.isEmpty(path)) {
            saveFile(path, name, size);
        }
    }

    public static void saveFile(String path, String name, long size) {
        File dir = PlatformApi.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        try {
            dir.mkdirs();
            Files.copy(new File(path).toPath(), new File(dir, new File(name).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LogUtils.error(e);
        }
    }

    /**
     * 以系统分享面板分享文件
     */
    public static void shareFile(Activity activity, String path, String name) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type == null ? "*/*" : type)
                .putExtra(Intent.EXTRA_STREAM, FileTypeUtils.getFileUri(new File(path))).putExtra(Intent.EXTRA_TITLE, name)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, name));
    }

    /**
     * @return 可翻译的文件(文档类)
     */
    public static boolean isTranslatableFile(String name) {
        String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".doc") || lower.endsWith(".docx") || lower.endsWith(".pdf") || lower.endsWith(".txt")
                || lower.endsWith(".ppt") || lower.endsWith(".pptx") || lower.endsWith(".xls") || lower.endsWith(".xlsx");
    }

    /**
     * 交给文件翻译模块
     */
    public static void translateFile(Activity activity, String path, String name) {
        openUri(activity, "ui://welink.translatefile/translate?filePath=" + encode(path) + "&fileName=" + encode(name));
    }

    public static boolean isTranslateEnabled() {
        return CoreAdapter.wePlatformAPI().containsBundle("welink.translate");
    }

    public static boolean isMeetingEnabled() {
        return CoreAdapter.wePlatformAPI().containsBundle("welink.conference");
    }

    public static boolean isOneBoxEnabled() {
        return CoreAdapter.wePlatformAPI().containsBundle("welink.onebox");
    }

    /**
     * @return 租户开通了邮件的自定义功能
     */
    public static boolean isDiyEnabled() {
        return CoreAdapter.wePlatformAPI().hasFeature("welink.mail.diy");
    }

    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * 打开二维码的内容：应用内的地址交给路由，网址交给浏览器
     *
     * @return 已打开
     */
    public static boolean recognizeQrCode(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (content.startsWith("ui://") || content.startsWith("method://")) {
            return openUri(context, content);
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            } catch (ActivityNotFoundException e) {
                LogUtils.d(e);
            }
        }
        return false;
    }

    /**
     * 以所选文字新建日程(日历的新建日程页)
     */
    public static void createSchedule(Activity activity, String content) {
        openUri(activity, "ui://welink.calendar/createview?content="
                + encode(Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
    }

    /**
     * 打开邮件助手(邮件设置)
     */
    public static void openMailAssistant() {
        openUri(PlatformApi.getApplicationContext(), "ui://welink.mail/mailSettings");
    }

    private static boolean openUri(Context context, String uri) {
        try {
            CoreAdapter.wePlatformAPI().openUri(context, uri);
            return true;
        } catch (Exception e) {
            LogUtils.error(e);
            return false;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (IOException e) {
            return "";
        }
    }
}
