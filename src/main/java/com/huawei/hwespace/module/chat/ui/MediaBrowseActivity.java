package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.adapter.RecyclerViewPagerAdapter;
import com.huawei.hwespace.module.chat.media.browse.MediaBrowsePresenter;
import com.huawei.hwespace.module.chat.media.browse.PagerViewImpl;
import com.huawei.hwespace.module.chat.media.browse.PictureDownloadViewImpl;
import com.huawei.hwespace.module.chat.media.browse.ShowAllPresenter;
import com.huawei.hwespace.module.chat.media.browse.ShowAllView;
import com.huawei.hwespace.module.chat.media.browse.SingleClickModle;
import com.huawei.hwespace.module.chat.media.browse.SingleClickPresenter;
import com.huawei.im.esdk.data.entity.InstantMessage;

/**
 * The media browser: a chat's pictures and videos, one a page, swiped between; it opens on the message given
 * (huawei.extra.message) of the chat given (EXTRA_DATA). A tap on a page closes it, handing back the message shown;
 * "All" lists all the chat's media; "Delete" removes the message shown from the chat.
 */
public class MediaBrowseActivity extends ImBaseActivity implements ShowAllView, SingleClickModle {
    public static final String EXTRA_DATA = "EXTRA_DATA";

    public static final String EXTRA_MESSAGE = "huawei.extra.message";

    /** The chat's request of the browser (its result: the message shown). */
    public static final int REQUEST_BROWSE = 1001;

    private MediaBrowsePresenter presenter;

    private RecyclerViewPagerAdapter adapter;

    private LinearLayoutManager layoutManager;

    private SingleClickPresenter singleClick;

    @Override
    public void initializeData() {
        MediaBrowsePresenter.BrowseData data =
                (MediaBrowsePresenter.BrowseData) getIntent().getSerializableExtra(EXTRA_DATA);
        presenter = new MediaBrowsePresenter(data, getIntent().getStringExtra("from_activity"),
                getIntent().getBooleanExtra("topic_pic_selected", false), new PagerViewImpl(),
                new PictureDownloadViewImpl());
        singleClick = new SingleClickPresenter(this, this);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.im_media_browse_activity);
        RecyclerView pager = findViewById(R.id.im_media_pager);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        adapter = new RecyclerViewPagerAdapter(this, new PagerViewImpl(), new RecyclerViewPagerAdapter.Binder() {
            @Override
            public void bind(RecyclerViewPagerAdapter.ViewHolder holder, InstantMessage message) {
                presenter.bind(holder, message);
                holder.itemView.setOnClickListener(singleClick);
            }

            @Override
            public void recycle(RecyclerViewPagerAdapter.ViewHolder holder) {
                presenter.recycle(holder);
            }
        });
        pager.setAdapter(adapter);
        adapter.setMessages(presenter.loadMediaMessages());
        layoutManager.scrollToPosition(MediaBrowsePresenter.indexOf(adapter.getMessages(),
                (InstantMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE)));
        findViewById(R.id.im_media_show_all).setOnClickListener(new ShowAllPresenter(this, this));
        findViewById(R.id.im_media_delete).setOnClickListener(v -> removeCurrent());
    }

    private void removeCurrent() {
        InstantMessage message = getCurrentData();
        if (message == null) {
            return;
        }
        presenter.remove(message, () -> {
            adapter.setMessages(presenter.loadMediaMessages());
            if (adapter.getItemCount() == 0) {
                finish();
            }
        });
    }

    @Override
    public int getCurrentPosition() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position == RecyclerView.NO_POSITION ? layoutManager.findFirstVisibleItemPosition() : position;
    }

    @Override
    public InstantMessage getCurrentData() {
        return adapter.getMessage(getCurrentPosition());
    }

    @Override
    public InstantMessage getMessage() {
        return getCurrentData();
    }

    @Override
    public MediaBrowsePresenter getActivityPresenter() {
        return presenter;
    }
}
