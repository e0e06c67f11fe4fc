package com.huawei.welink.calendar.util.country;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.huawei.welink.calendar.R;

import java.util.List;
import com.huawei.welink.calendar.model.manager.share.CalendarShareManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudCacheManager;
import com.huawei.welink.calendar.data.cloud.PersonBean;
import com.huawei.welink.calendar.data.cloud.EventCategoryBean;
import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;

/**
 * 当前工作日历的国家代码
 */
public class CountryCodeManager {
    private static final CountryCodeManager INSTANCE = new CountryCodeManager();

    public static CountryCodeManager getInstance() {
        return INSTANCE;
    }

    public String getCountryCode() {
        return HolidayCountryManager.getInstance().getCountryCode();
    }

    /**
     * @return 把日历共享给当前账号的人
     */
    public List<PersonBean> getSharePersons() {
        return CalendarShareManager.getSharePersons(CalendarShareManager.getCurrentAccount());
    }

    public List<PersonBean> getSharerList() {
        return getSharePersons();
    }

    /**
     * @param countryCode 工作日历国家
     * @return 该国家的日程分类
     */
    public List<EventCategoryBean> getCategories(String countryCode) {
        return CloudCacheManager.getCategories(countryCode);
    }

    public List<EventCategoryBean> getCategoryList(String countryCode) {
        return getCategories(countryCode);
    }

    private static final int[] CARD_BACKGROUNDS = {R.drawable.calendar_subscription_card_bg1,
            R.drawable.calendar_subscription_card_bg2, R.drawable.calendar_subscription_card_bg3};

    /**
     * @return 订阅日历卡片的背景(按列表位置轮换)，列表行与其详情页用同一张
     */
    public int getResId(int position) {
        return CARD_BACKGROUNDS[Math.abs(position) % CARD_BACKGROUNDS.length];
    }

    public int getItemBackground(int position) {
        return getResId(position);
    }

    /**
     * 加载网络图片，地址为空或加载失败时显示 placeholder
     */
    public void loadImage(Context context, String url, ImageView imageView, int placeholder, RequestListener<Drawable> listener) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).listener(listener).into(imageView);
    }
}
