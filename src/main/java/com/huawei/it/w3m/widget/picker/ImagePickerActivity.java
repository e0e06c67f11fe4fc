package com.huawei.it.w3m.widget.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Lets the user pick pictures or videos with the system's document picker and hands the picked items
 * back (at most the maximum count, none larger than its size limit), each as a file under its own name in
 * the app's cache, since the callers read the item's path as a file.
 */
public class ImagePickerActivity extends Activity {
    /** result code of a pick with items chosen */
    public static final int RESULT_SELECTED = 65112;
    static final String EXTRA_MIME_TYPES = "mimeTypes";
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_MAX_IMAGE_SIZE = "maxImageSize";
    static final String EXTRA_MAX_VIDEO_SIZE = "maxVideoSize";
    static final String EXTRA_CONFIRM_TEXT = "confirmText";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<MediaItem> selected = new ArrayList<>();
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        for (Uri uri : uris) {
            String type = getContentResolver().getType(uri);
            long limit = getIntent().getLongExtra(type != null && type.startsWith("video")
                    ? EXTRA_MAX_VIDEO_SIZE : EXTRA_MAX_IMAGE_SIZE, Long.MAX_VALUE);
            File file = selected.size() < maxCount && size(uri) <= limit ? copy(uri, selected.size()) : null;
            if (file != null) {
                MediaItem item = new MediaItem();
                item.path = file.getPath();
                selected.add(item);
            }
        }
        setResult(RESULT_SELECTED, new Intent().putParcelableArrayListExtra("selectedResult", selected));
        finish();
    }

    private long size(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String name(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // no name from the provider: the uri's own
        }
        return uri.getLastPathSegment();
    }

    /** Copies the picked item into a folder of its own in the app's cache; null if it cannot be read. */
    private File copy(Uri uri, int index) {
        File file = new File(new File(getCacheDir(), "picker/" + System.currentTimeMillis() + "-" + index), name(uri));
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            Files.createDirectories(file.getParentFile().toPath());
            Files.copy(in, file.toPath());
            return file;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
