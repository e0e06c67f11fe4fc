/*
 * Supplies the conference-type-specific texts, icons and visibility flags used by the meeting
 * detail, QR code and list screens. The int getters return Android resource IDs, string or
 * drawable as annotated. getConfDetailAttendeeList lets a type filter which attendees are shown.
 */
package com.huawei.preconfui.strategy;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.huawei.preconfui.model.AttendeeBaseInfo;

import java.util.List;

public interface ConfDetailStrategy {
    @StringRes
    int getConfQRTitle();

    @StringRes
    int getConfQRJoinByScanText();

    @StringRes
    int getConfDetailAttendeeName();

    @StringRes
    int getConfTypeName();

    @DrawableRes
    int getConfTypeIcon();

    boolean isShowConfDetailInfo();

    /**
     * Whether the meeting's recording is offered.
     */
    default boolean isRecordSupported() {
        return true;
    }

    boolean isShowConfQRScheduler();

    /**
     * Implementations here either return the input unchanged, edit it in place, or return null for
     * empty input.
     */
    List<AttendeeBaseInfo> getConfDetailAttendeeList(List<AttendeeBaseInfo> confDetailAttendeelist);

    @DrawableRes
    int getConfDetailTypeIcon();

    @DrawableRes
    int getConfListItemTypeIcon();

    @StringRes
    int getConfDetailTitle();

    @StringRes
    int getConfDetailPwdText();

    @DrawableRes
    int getConfDetailShareIcon();

    boolean isShowConfDetailAllowJoinBtn();

    @StringRes
    int getConfDetailJoinConfBtnText();
}
