package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmmobileconfui.R;

/**
 * The video meeting's float window: the speaker's video, or the shared screen while one is shown,
 * or the waiting text before the meeting starts.
 */
public class VideoFloatWindowView extends BaseFloatWindowView {
    private final boolean isVideo;
    private final boolean isDataShare;
    private final Constants.ViewType viewType;
    private final TextView mTitle;
    private final TextView mInviteOperate;

    public VideoFloatWindowView(Context context, boolean isVideo, boolean isDataShare, Constants.ViewType viewType) {
        super(context);
        this.isVideo = isVideo;
        this.isDataShare = isDataShare;
        this.viewType = viewType;
        mTitle = addText("");
        mInviteOperate = addText(context.getString(R.string.hwmconf_float_window_video_invite));
        mInviteOperate.setVisibility(View.GONE);
        refreshView();
    }

    public boolean isShowDataInFloatWindow() {
        return isDataShare || viewType == Constants.ViewType.DATA;
    }

    public void refreshView() {
        int text;
        if (viewType == Constants.ViewType.WAIT_BEFORE_CONF || viewType == Constants.ViewType.WAIT_ROOM) {
            text = R.string.hwmconf_float_window_waiting;
        } else if (isShowDataInFloatWindow()) {
            text = R.string.hwmconf_float_window_share;
        } else {
            text = isVideo ? R.string.hwmconf_float_window_video : R.string.hwmconf_float_window_return;
        }
        mTitle.setText(text);
    }

    public void setInviteOperateImageVisibility(int visibility) {
        mInviteOperate.setVisibility(visibility);
    }

    /**
     * The window shows one stream: the SDK is asked for none beyond the meeting's own.
     */
    public void startMultiStreamScanRequest() {
        refreshView();
    }
}
