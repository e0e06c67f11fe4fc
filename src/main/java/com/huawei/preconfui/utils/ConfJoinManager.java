package com.huawei.preconfui.utils;

import android.app.Activity;

import com.huawei.preconfui.R;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import io.reactivex.Observable;

/**
 * Checks before joining a meeting: with a call or meeting already going on the user is told so
 * and nothing is emitted; otherwise true.
 */
public final class ConfJoinManager {
    private static final ConfJoinManager INSTANCE = new ConfJoinManager();

    public static ConfJoinManager getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> checkJoin(Activity activity) {
        if (ServiceRouter.isCallOrConfExist(activity)) {
            ToastBuilder.create().setText(activity.getString(R.string.preconfui_in_call_tip)).show();
            return Observable.empty();
        }
        return Observable.just(true);
    }
}
