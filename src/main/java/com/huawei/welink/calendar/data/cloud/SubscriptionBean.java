package com.huawei.welink.calendar.data.cloud;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 一个可订阅的日历(官方号)：同一 cid 即同一订阅
 */
public class SubscriptionBean implements Parcelable {
    public static final Creator<SubscriptionBean> CREATOR = new Creator<SubscriptionBean>() {
        @Override
        public SubscriptionBean createFromParcel(Parcel in) {
            return new SubscriptionBean(in);
        }

        @Override
        public SubscriptionBean[] newArray(int size) {
            return new SubscriptionBean[size];
        }
    };

    public String cid;

    public String name;

    public String description;

    public String cover;

    /**
     * 类型，见 SubscriptionTypeEnum
     */
    public int type;

    /**
     * 基础日历的分类，见 SubscriptionTypeBasicEnum
     */
    public int clz;

    /**
     * 当前用户的订阅状态，见 SubscriptionStatusEnum
     */
    public String status;

    /**
     * 订阅人数
     */
    public int subscriptions;

    /**
     * 1：服务推送，不能由用户订阅或取消
     */
    public int action;

    public SubscriptionBean() {
    }

    protected SubscriptionBean(Parcel in) {
        cid = in.readString();
        name = in.readString();
        description = in.readString();
        cover = in.readString();
        type = in.readInt();
        clz = in.readInt();
        status = in.readString();
        subscriptions = in.readInt();
        action = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(cover);
        dest.writeInt(type);
        dest.writeInt(clz);
        dest.writeString(status);
        dest.writeInt(subscriptions);
        dest.writeInt(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubscriptionBean && TextUtils.equals(cid, ((SubscriptionBean) o).cid);
    }

    @Override
    public int hashCode() {
        return cid == null ? 0 : cid.hashCode();
    }
}
