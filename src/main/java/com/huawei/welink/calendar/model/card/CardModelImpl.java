package com.huawei.welink.calendar.model.card;

import android.text.TextUtils;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.bd.CalendarScheduleBD;
import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;
import com.huawei.welink.calendar.data.event.CardUpdateEvent;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 卡片的日程：今天的日程(日历已登录时先与云日历同步，再读本地数据库)，在后台读取，结果在主线程交给监听者
 */
public class CardModelImpl implements CardDataManager {
    /**
     * 读取结果
     */
    public interface CardUpdateListener {
        void onCardResult(CardUpdateEvent event);
    }

    private static final int TODAY = 15;

    private final CardUpdateListener listener;

    public CardModelImpl(CardUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void queryStart() {
        CalendarConfig.runInBackground(() -> {
            if (!TextUtils.isEmpty(AccountUtil.getUserName())) {
                CalendarEventCache.getInstance().syncNow(TODAY);
            }
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            List<CalendarScheduleExtensionBD> list = new ArrayList<>();
            for (Events event : CalendarEventCache.getInstance().getDayEvents(today.getTimeInMillis() / 1000)) {
                list.add(toSchedule(event));
            }
            CardUpdateEvent result = new CardUpdateEvent(TODAY, 0, list);
            CalendarConfig.getMainHandler().post(() -> listener.onCardResult(result));
        });
    }

    private static CalendarScheduleExtensionBD toSchedule(Events event) {
        CalendarScheduleBD bd = new CalendarScheduleBD();
        bd.setId(String.valueOf(event.getId()));
        bd.setClientUid(event.getClientUid());
        bd.setSubject(event.getSubject());
        bd.setLocation(event.getLocation());
        bd.setSummary(event.getBody());
        bd.setStart(String.valueOf(event.getDtStart()));
        bd.setEnd(String.valueOf(event.getDtEnd()));
        bd.setExData6(event.getExData6());
        bd.setExData9(event.getEmail());
        CalendarScheduleExtensionBD schedule = new CalendarScheduleExtensionBD();
        schedule.setBd(bd);
        schedule.setCurrentStartTime(event.getDtStart());
        schedule.setCurrentEndTime(event.getDtEnd());
        return schedule;
    }
}
