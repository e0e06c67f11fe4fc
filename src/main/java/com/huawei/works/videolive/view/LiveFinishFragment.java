package com.huawei.works.videolive.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.entity.LiveDetail;

/**
 * The finished page of a live ("liveDetail"): the live's title, that it has ended, and its replay, which the
 * container opens in its place (playBack).
 */
public class LiveFinishFragment extends BaseLiveFragment {
    @Override
    protected int getContentView() {
        return R.layout.live_fragment_finish;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        final LiveDetail detail = arguments == null ? null : (LiveDetail) arguments.getSerializable("liveDetail");
        TextView replay = (TextView) findViewById(R.id.live_finish_replay);
        if (detail == null) {
            replay.setEnabled(false);
            return;
        }
        ((TextView) findViewById(R.id.live_finish_title)).setText(detail.getSubject());
        replay.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity instanceof LiveContainerActivity && !activity.isFinishing()) {
                ((LiveContainerActivity) activity).playBack(detail);
            }
        });
    }
}
