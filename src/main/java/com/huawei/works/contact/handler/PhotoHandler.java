package com.huawei.works.contact.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huawei.works.contact.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where a new picture of the user comes from: the phone's album, its camera, or the preset avatars
 * (AvatarSelectActivity, request 1000); and the file that each hands back.
 */
public final class PhotoHandler {
    public static final int REQUEST_ALBUM = 101;
    public static final int REQUEST_CAMERA = 102;
    public static final int REQUEST_AVATAR = 1000;
    /** The extra in which AvatarSelectActivity returns the file of the chosen avatar. */
    public static final String EXTRA_PATH = "path";

    private PhotoHandler() {
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** The camera writes its picture to a file of the app, which getPhotoPath hands back. */
    public static void openCamera(Activity activity) {
        File file = cameraFile(activity);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The file of the picture that the album, camera or preset avatars gave back; "" for none. */
    public static String getPhotoPath(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return "";
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                return data == null || data.getData() == null ? "" : copyToCache(activity, data.getData());
            case REQUEST_CAMERA:
                File file = cameraFile(activity);
                return file.length() > 0 ? file.getPath() : "";
            case REQUEST_AVATAR:
                String path = data == null ? null : data.getStringExtra(EXTRA_PATH);
                return path == null ? "" : path;
            default:
                return "";
        }
    }

    private static File cameraFile(Context context) {
        return new File(context.getCacheDir(), "contacts_photo_camera.jpg");
    }

    /** The album's picture copied into the app's cache, as the upload reads a file. */
    private static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "contacts_photo_album.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            LogUtil.error(e);
            return "";
        }
    }
}
