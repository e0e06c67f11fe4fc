package com.huawei.works.videolive.widget;

import android.content.Context;
import android.widget.ListView;

import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.entity.UrlsBean;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.widget.BaseView;

import java.util.List;

/**
 * The clips tab of a replay: its clips in a list (VideoListAdapter).
 */
public class LiveVideoListView extends BaseView {
    private final String liveId;
    private final VideoListAdapter adapter = new VideoListAdapter();
    private ListView list;

    public LiveVideoListView(Context context, String liveId) {
        super(context);
        this.liveId = liveId;
        init(context);
    }

    @Override
    public void init(Context context) {
        list = new ListView(context);
        list.setAdapter(adapter);
        addView(list);
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.live_tab_videos);
    }

    public void setData(List<UrlsBean> clips) {
        adapter.setData(clips);
    }

    public void setOnItemClickListener(VideoListAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        adapter.setSelection(position);
    }

    public void showPlayingFlag(boolean show) {
        adapter.showPlayingFlag(show);
    }
}
