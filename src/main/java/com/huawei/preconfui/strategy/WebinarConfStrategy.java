/*
 * Detail-screen strategy for webinars. It supplies webinar-specific titles, icons and passcode
 * text, and hides the detail info, the QR scheduler and the allow-join button. Its attendee list
 * keeps everyone except hosts, so only non-host attendees reach the detail screen.
 */
package com.huawei.preconfui.strategy;

import com.huawei.preconfui.R;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfRole;

import java.util.Iterator;
import java.util.List;

public class WebinarConfStrategy implements ConfDetailStrategy {
    @Override
    public int getConfQRTitle() {
        return R.string.preconfui_webinar_qr_code;
    }

    @Override
    public int getConfQRJoinByScanText() {
        return R.string.preconfui_webinar_qr_code_tip;
    }

    @Override
    public int getConfDetailAttendeeName() {
        return R.string.preconfui_webinar_panelist;
    }

    @Override
    public int getConfTypeName() {
        return R.string.preconfui_webinar;
    }

    @Override
    public int getConfTypeIcon() {
        return R.drawable.preconfui_ic_webinar;
    }

    @Override
    public boolean isShowConfDetailInfo() {
        return false;
    }

    @Override
    public boolean isShowConfQRScheduler() {
        return false;
    }

    @Override
    public List<AttendeeBaseInfo> getConfDetailAttendeeList(List<AttendeeBaseInfo> confDetailAttendeelist) {
        // Null and empty input both yield null rather than an empty list, so callers must
        // null-check the result.
        if (null == confDetailAttendeelist || confDetailAttendeelist.size() == 0) {
            return null;
        }
        // Hosts are removed in place through the iterator, which avoids a
        // ConcurrentModificationException but changes the caller's list and needs that list to
        // support removal. For example, [host, A, B] becomes [A, B], and that same list is
        // returned.
        Iterator<AttendeeBaseInfo> iterator = confDetailAttendeelist.iterator();
        while (iterator.hasNext()) {
            AttendeeBaseInfo attendeeBaseInfo = iterator.next();
            if (attendeeBaseInfo.getRole() == ConfRole.ROLE_HOST) {
                iterator.remove();
            }
        }
        return confDetailAttendeelist;
    }

    @Override
    public int getConfDetailTypeIcon() {
        return R.drawable.preconfui_ic_webinar;
    }

    @Override
    public int getConfListItemTypeIcon() {
        return R.drawable.preconfui_type_webinar_img;
    }

    @Override
    public int getConfDetailTitle() {
        return R.string.preconfui_webinar_detail;
    }

    @Override
    public int getConfDetailPwdText() {
        return R.string.preconfui_webinar_attendee_pwd;
    }

    @Override
    public int getConfDetailShareIcon() {
        return R.drawable.preconfui_share_normal;
    }

    @Override
    public boolean isShowConfDetailAllowJoinBtn() {
        return false;
    }

    @Override
    public int getConfDetailJoinConfBtnText() {
        return R.string.preconfui_webinar_join_conf;
    }
}
