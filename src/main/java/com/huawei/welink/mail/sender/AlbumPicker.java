package com.huawei.welink.mail.sender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图片(系统的图片选择)：选中的图片复制到应用目录后交给回调
 */
public final class AlbumPicker {
    /**
     * 选图片(插入正文)的请求码
     */
    public static final int REQUEST_ALBUM = 31;

    private static ImagePickerCallback callback;

    private AlbumPicker() {
    }

    public static void setCallback(ImagePickerCallback pickerCallback) {
        callback = pickerCallback;
    }

    /**
     * 选图片，结果交给 pickerCallback
     */
    public static void open(ImagePickerCallback pickerCallback) {
        callback = pickerCallback;
        Activity activity = pickerCallback.getActivity();
        if (activity != null) {
            openImagePicker(activity, REQUEST_ALBUM, true);
        }
    }

    /**
     * @param multiple 可选多张
     */
    public static void openImagePicker(Activity activity, int requestCode, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选图的结果：复制到应用的缓存目录后交给回调
     */
    public static void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "mail_album");
        dir.mkdirs();
        for (Uri uri : uris) {
            File file = new File(dir, uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName());
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                paths.add(file.getPath());
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
        callback.onImagesPicked(paths);
    }
}
