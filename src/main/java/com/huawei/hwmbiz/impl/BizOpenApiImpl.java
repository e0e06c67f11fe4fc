package com.huawei.hwmbiz.impl;

import android.app.Application;

import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The business SDK's open API, one for the application: inviting people into the current meeting by their
 * numbers, and whether the app lets the user share the screen in it.
 */
public class BizOpenApiImpl {
    private static volatile BizOpenApiImpl instance;

    private final Application application;

    private BizOpenApiImpl(Application application) {
        this.application = application;
    }

    public static BizOpenApiImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (BizOpenApiImpl.class) {
                if (instance == null) {
                    instance = new BizOpenApiImpl(application);
                }
            }
        }
        return instance;
    }

    /**
     * Invites these people (name and number) into the current meeting; the callback gets how many were invited.
     */
    public void addAttendee(List<AttendeeModel> attendees, HwmCallback<Integer> callback) {
        List<AttendeeBaseInfo> people = new ArrayList<>();
        for (AttendeeModel attendee : attendees) {
            people.add(new AttendeeBaseInfo().setName(attendee.getName()).setNumber(attendee.getNumber()));
        }
        NativeSDK.getConfCtrlApi().addAttendee(people, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(people.size());
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (callback != null) {
                    callback.onFailed(error.getValue(), error.getDescription());
                }
            }
        });
    }

    /**
     * Whether the meeting screen lets the user share the screen.
     */
    public void setShareScreenPermission(boolean permission) {
        CommonUiConfig.getInstance().setHasSharePermission(permission);
    }
}
