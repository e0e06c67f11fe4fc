package com.huawei.works.contact.widget.photoview;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a picture stood on the screen that opened the photo page (its thumbnail's bounds), passed in an intent.
 */
public class Info implements Parcelable {
    public final RectF rect;

    public Info(RectF rect) {
        this.rect = rect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rect, flags);
    }

    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel source) {
            return new Info(source.readParcelable(RectF.class.getClassLoader()));
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
