/*
 * Declares the attendee part of a page-view contract on top of BaseView2: adding and refreshing
 * AttendeeBaseInfo lists, toggling the attendee page, building a dialog and showing who may join.
 * Most view interfaces in this package extend it, so any concrete page class implementing one of
 * them must provide these methods too.
 */
package com.huawei.preconfui.view;

import android.app.Dialog;

import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

import java.util.List;

public interface AttendeeView extends BaseView2 {
    /**
     * 参会人菜单
     *
     * @param visible
     * @param otherAttendeeSize
     */
    void setAttendeePageVisibility(int visible, boolean otherAttendeeSize);


    void addAttendees(List<AttendeeBaseInfo> attendees);

    void updateAttendees(List<AttendeeBaseInfo> list);

    /**
     * Returns the android.app.Dialog it builds, so the caller keeps a reference it can show or
     * dismiss. The int sits between the two Strings and the callback, and is matched by position
     * only.
     */
    Dialog createDialog(String s, final String hostAndStatus, int confirm, final ActionCallback cevActionCallback);

    void updateAttendeeOnAttendeePage(List<AttendeeBaseInfo> chairmanList);

    /**
     * Overloads the two-argument setAttendeePageVisibility above, so implementers must supply both
     * forms.
     */
    void setAttendeePageVisibility(int visibility);

    void setAllowJoinUserType(final ConfAllowJoinUserType allowJoinType);
}
