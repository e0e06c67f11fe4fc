package com.huawei.works.videolive;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.works.videolive.common.api.LiveApi;
import com.huawei.works.videolive.common.api.LiveHttpCallback;
import com.huawei.works.videolive.common.data.EventMessageUtils;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.LogUtil;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.ToastUtil;
import com.huawei.works.videolive.view.pc.PcLiveActivity;
import com.huawei.works.videolive.view.pc.PcVodActivity;

/**
 * The live module (welink.live): method://welink.live/openLive?liveId=... opens a live's room (PcLiveActivity)
 * with the live's detail from the live server; ui://welink.live/PcVodActivity?liveId=...&startFrom=... its replay.
 */
public class LiveModule extends BaseModule {
    @Override
    public void onLoad() {
        exportActivity("PcVodActivity", PcVodActivity.class);
        exportMethod("openLive", LiveModule.class, "openLive", new Class[]{String.class}, new String[]{"liveId"});
    }

    /** Fetches the live's detail and opens its room; a live the server does not know is told in a toast. */
    public static void openLive(String liveId) {
        final Context app = WelinkCoreApi.getInstance().getApplicationContext();
        LiveApi.getInstance().getLiveDetail(liveId, new LiveHttpCallback<LiveDetail>() {
            @Override
            public void onSuccess(RetrofitResponse<String> response, LiveDetail detail) {
                if (detail == null || detail.getId() == null) {
                    ToastUtil.show(app, ResourceUtils.getString(R.string.live_error_get_live));
                    return;
                }
                EventMessageUtils.setLiveDetail(detail);
                // the room opens from the app's context, so in a task of its own
                PcLiveActivity.startLive(new ContextWrapper(app) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }, detail);
            }

            @Override
            public void onFailure(BaseException error) {
                LogUtil.error("openLive " + liveId + ": " + error.getMessage());
                ToastUtil.show(app, ResourceUtils.getString(R.string.live_error_get_live));
            }
        });
    }
}
