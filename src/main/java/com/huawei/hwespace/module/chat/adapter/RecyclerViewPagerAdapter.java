package com.huawei.hwespace.module.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.module.chat.media.browse.PagerView;
import com.huawei.im.esdk.data.entity.InstantMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the media browser, one a message: a picture's page (view type 0) or a video's (1), built by the
 * pager view and filled by the binder.
 */
public class RecyclerViewPagerAdapter extends RecyclerView.Adapter<RecyclerViewPagerAdapter.ViewHolder> {
    private final Activity activity;

    private final PagerView pagerView;

    private final Binder binder;

    private final List<InstantMessage> messages = new ArrayList<>();

    /** Fills a page with its message's media, and lets it go. */
    public interface Binder {
        void bind(ViewHolder holder, InstantMessage message);

        void recycle(ViewHolder holder);
    }

    public RecyclerViewPagerAdapter(Activity activity, PagerView pagerView, Binder binder) {
        this.activity = activity;
        this.pagerView = pagerView;
        this.binder = binder;
    }

    public void setMessages(List<InstantMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public InstantMessage getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public List<InstantMessage> getMessages() {
        return messages;
    }

    @Override
    public int getItemViewType(int position) {
        return MediaHolder.isVideo(messages.get(position)) ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return pagerView.createViewHolder(activity, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        binder.bind(holder, messages.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        binder.recycle(holder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** A page. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
