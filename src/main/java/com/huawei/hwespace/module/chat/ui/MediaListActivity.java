package com.huawei.hwespace.module.chat.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.chat.logic.PhotoUtil;
import com.huawei.hwespace.module.chat.media.browse.MediaBrowsePresenter;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.module.um.UmFileUtil;
import com.huawei.im.esdk.module.um.UmResourceUtil;

import java.util.List;

/**
 * All the media of a chat (EXTRA_DATA) in a grid, the one the browser showed (picture_index) in view; a tap opens
 * the browser on that message.
 */
public class MediaListActivity extends ImBaseActivity {
    private MediaBrowsePresenter.BrowseData data;

    private List<InstantMessage> messages;

    @Override
    public void initializeData() {
        data = (MediaBrowsePresenter.BrowseData) getIntent().getSerializableExtra(MediaBrowseActivity.EXTRA_DATA);
        messages = MediaBrowsePresenter.loadMediaMessages(data);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.im_media_list_activity);
        GridView grid = findViewById(R.id.im_media_grid);
        LoadStrategy loadStrategy = new LoadStrategyGlide();
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public InstantMessage getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.im_media_list_item, parent, false);
                InstantMessage message = messages.get(position);
                String path = UmResourceUtil.getLocalPath(message.getMediaResource(), true);
                if (UmFileUtil.isFileExists(path)) {
                    loadStrategy.preview(MediaListActivity.this, path, cell, 0);
                } else {
                    cell.setImageResource(PhotoUtil.getDefaultPictureRes(message.getMediaResource().isSolid()));
                }
                return cell;
            }
        });
        grid.setSelection(getIntent().getIntExtra("picture_index", 0));
        grid.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, MediaBrowseActivity.class).putExtra(MediaBrowseActivity.EXTRA_DATA, data)
                        .putExtra(MediaBrowseActivity.EXTRA_MESSAGE, messages.get(position))));
    }
}
