/*
 * Detail-screen strategy for ordinary video meetings. It shows the detail info, the QR scheduler
 * and the join button, and uses the same video icon for both the type and detail views.
 * ConfStrategyFactory builds one instance during its static setup, so the constructor's warning is
 * logged when that map is filled.
 */
package com.huawei.preconfui.strategy;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.model.AttendeeBaseInfo;

import java.util.List;

public class NormalConfStrategy implements ConfDetailStrategy {

    public NormalConfStrategy() {
        LogUI.w("NormalConfStrategy", "NormalConfStrategy");
    }

    @Override
    public int getConfQRTitle() {
        return R.string.preconfui_qr_code;
    }

    @Override
    public int getConfQRJoinByScanText() {
        return R.string.preconfui_qr_code_tip;
    }

    @Override
    public int getConfDetailAttendeeName() {
        // Read on every call, so the label follows the current live-mode setting rather than the
        // one at construction.
        return ConfManager.getInstance().isLiveMode() ? R.string.preconfui_toolbar_btn_participant_str
            : R.string.preconfui_toolbar_btn_participant_str_one_room;
    }

    @Override
    public int getConfTypeName() {
        return R.string.preconfui_video;
    }

    @Override
    public int getConfTypeIcon() {
        return R.drawable.preconfui_detail_type_video;
    }

    @Override
    public boolean isShowConfDetailInfo() {
        return true;
    }

    @Override
    public boolean isShowConfQRScheduler() {
        return true;
    }

    @Override
    public List<AttendeeBaseInfo> getConfDetailAttendeeList(List<AttendeeBaseInfo> confDetailAttendeelist) {
        // Returns the caller's list itself, unfiltered, with hosts kept and a null input passed
        // back as null.
        return confDetailAttendeelist;
    }

    @Override
    public int getConfDetailTypeIcon() {
        return R.drawable.preconfui_detail_type_video;
    }

    @Override
    public int getConfListItemTypeIcon() {
        return R.drawable.preconfui_join_video_blue;
    }

    @Override
    public int getConfDetailTitle() {
        return R.string.preconfui_info;
    }

    @Override
    public int getConfDetailPwdText() {
        return R.string.preconfui_qr_code_meeting_guest_pwd;
    }

    @Override
    public int getConfDetailShareIcon() {
        // Uses the generic more-menu icon, unlike the webinar share icon.
        return R.drawable.preconfui_menu_more;
    }

    @Override
    public boolean isShowConfDetailAllowJoinBtn() {
        return true;
    }

    @Override
    public int getConfDetailJoinConfBtnText() {
        return R.string.preconfui_join_conference_fixed;
    }
}
