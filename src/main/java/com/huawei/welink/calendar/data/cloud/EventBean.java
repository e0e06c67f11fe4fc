package com.huawei.welink.calendar.data.cloud;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订阅日历中的一个日程
 */
public class EventBean implements Parcelable {
    public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel in) {
            return new EventBean(in);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };

    public String id;

    public String title;

    public String location;

    public String content;

    public String content_html;

    public String cover;

    public String timeStart;

    public String timeEnd;

    public EventBean() {
    }

    protected EventBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        location = in.readString();
        content = in.readString();
        content_html = in.readString();
        cover = in.readString();
        timeStart = in.readString();
        timeEnd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeString(content);
        dest.writeString(content_html);
        dest.writeString(cover);
        dest.writeString(timeStart);
        dest.writeString(timeEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
