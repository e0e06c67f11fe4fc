package com.huawei.welink.calendar.ui.adapter;

import android.content.Context;
import android.view.View;

import com.huawei.welink.calendar.data.cloud.SubscriptionBean;

import java.util.List;

/**
 * 我的订阅列表：行与订阅广场相同，点击行上的按钮交给 OnSubscriptionListener(取消订阅)
 */
public class SubscriptionAdapter extends SubscriptionSquareAdapter {
    public interface OnSubscriptionListener {
        void onSubscriptionClick(View v, SubscriptionBean bean);
    }

    public SubscriptionAdapter(Context context) {
        super(context);
    }

    public void setOnSubscriptionListener(OnSubscriptionListener listener) {
        setOnSubscribeOrUnSubscribeListener(listener::onSubscriptionClick);
    }

    public List<SubscriptionBean> getDataList() {
        return getList();
    }

    public void addData(List<SubscriptionBean> list) {
        addList(list);
    }

    public void clearData() {
        clearList();
    }

    public void setData(List<SubscriptionBean> list) {
        clearList();
        addList(list);
        notifyDataSetChanged();
    }

    public void removeItem(SubscriptionBean bean) {
        if (getList().remove(bean)) {
            notifyDataSetChanged();
        }
    }
}
