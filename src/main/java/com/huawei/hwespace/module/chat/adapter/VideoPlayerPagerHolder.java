package com.huawei.hwespace.module.chat.adapter;

import android.view.View;
import android.widget.VideoView;

import com.huawei.hwespace.R;

/**
 * A video's page of the media browser: the player.
 */
public class VideoPlayerPagerHolder extends MediaHolder {
    public final VideoView videoView;

    public VideoPlayerPagerHolder(View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.im_pager_video);
    }
}
