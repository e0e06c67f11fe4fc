package com.huawei.works.videolive.widget;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.works.videolive.common.entity.UrlsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a replay's clip list: the clip's title (or its place), the selected one in bold with the playing mark.
 */
public class VideoListAdapter extends BaseAdapter {
    private final List<UrlsBean> clips = new ArrayList<>();
    private int selection;
    private boolean playing;
    private OnItemClickListener listener;

    /** Told when the viewer taps a clip. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, UrlsBean vod);
    }

    public void setData(List<UrlsBean> data) {
        clips.clear();
        clips.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    public void showPlayingFlag(boolean show) {
        playing = show;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return clips.size();
    }

    @Override
    public UrlsBean getItem(int position) {
        return clips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        UrlsBean clip = clips.get(position);
        String name = clip.getTitle() == null ? String.valueOf(position + 1) : clip.getTitle();
        row.setText(position == selection && playing ? "▶ " + name : name);
        row.setTypeface(null, position == selection ? Typeface.BOLD : Typeface.NORMAL);
        row.setPadding(24, 16, 24, 16);
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position, clip);
            }
        });
        return row;
    }
}
