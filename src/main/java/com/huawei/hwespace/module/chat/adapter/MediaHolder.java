package com.huawei.hwespace.module.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.huawei.hwespace.R;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

/**
 * A page of the media browser: its loading prompt, shown while the media comes.
 */
public class MediaHolder extends RecyclerViewPagerAdapter.ViewHolder {
    public final TextView loadingView;

    public MediaHolder(View itemView) {
        super(itemView);
        loadingView = itemView.findViewById(R.id.im_media_loading);
    }

    /** Whether the message carries a video. */
    public static boolean isVideo(InstantMessage message) {
        MediaResource media = message.getMediaResource();
        return media != null && media.getMediaType() == MediaResource.TYPE_VIDEO;
    }
}
