package com.huawei.it.w3m.widget.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A picture or video the user picked, by its path on the device.
 */
public class MediaItem implements Parcelable {
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            MediaItem item = new MediaItem();
            item.path = in.readString();
            item.fileName = in.readString();
            return item;
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public String path;

    /** The name the item is uploaded under, once a page gives it one. */
    public String fileName;

    public String getPath() {
        return path;
    }

    /** The item's size in bytes (0 when it is not a local file). */
    public long getSize() {
        return new File(path).length();
    }

    /** The item's file name. */
    public String getName() {
        return getUri().getLastPathSegment();
    }

    /** The item as a content or file URI. */
    public Uri getUri() {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(fileName);
    }
}
