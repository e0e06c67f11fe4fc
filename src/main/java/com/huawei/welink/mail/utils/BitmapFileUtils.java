package com.huawei.welink.mail.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把邮件正文存为图片(分享、保存、打印正文时)
 */
public final class BitmapFileUtils {
    private BitmapFileUtils() {
    }

    /**
     * @return 要截取的界面(正文页)
     */
    public static View getCaptureView(View webView) {
        return webView;
    }

    /**
     * @param view 界面
     * @param attempt 第几次尝试(界面尚未排版好时重试)
     * @return 界面的图片，界面尚无大小时为 null
     */
    public static Bitmap createBitmap(View view, long attempt) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            LogUtils.info("BitmapFileUtils", "view not laid out, attempt %d", attempt);
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 在预览图中显示截图
     */
    public static void setViewBitmap(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false);
    }

    /**
     * @return 去掉文件名中不可用的字符
     */
    public static String sanitizeFileName(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    public static String buildBitmapPath(String dir, String name) {
        return dir + File.separator + name + ".jpg";
    }

    public static String buildDefaultBitmapPath(String dir) {
        return dir + File.separator + "mail_body.jpg";
    }

    /**
     * @return 写入的字节数，失败时 0
     */
    public static long saveBitmap(Bitmap bitmap, String dir, String path) {
        new File(dir).mkdirs();
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.error(e);
            return 0L;
        }
        return file.length();
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @return 状态栏(刘海)的高度
     */
    public static int getNotchHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
