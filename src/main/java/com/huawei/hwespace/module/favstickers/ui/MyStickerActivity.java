package com.huawei.hwespace.module.favstickers.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.StickerMallActivity;
import com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter;
import com.huawei.hwespace.module.stickermall.view.IStickerManagerView;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * My stickers: the user's albums as the sticker server keeps them, in the user's order (each can be removed, or
 * moved to the top), and the way to the
 * sticker mall for more. Opened from the chat input's favourite stickers (extra isGroup: from a group chat).
 */
public class MyStickerActivity extends ImBaseActivity implements IStickerManagerView {
    private final StickerManagerPresenter presenter = new StickerManagerPresenter();

    private final List<StickerSet> albums = new ArrayList<>();

    private final AlbumAdapter adapter = new AlbumAdapter();

    private LoadingDialog processDialog;

    @Override
    public void initializeData() {
        setContentView(R.layout.im_sticker_my_activity);
        initBackView(R.id.im_sticker_my_back);
        ((ListView) findViewById(R.id.im_sticker_my_list)).setAdapter(adapter);
        findViewById(R.id.im_sticker_my_mall).setOnClickListener(
                v -> startActivity(new Intent(this, StickerMallActivity.class)));
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadData();
    }

    @Override
    public void clearData() {
        presenter.detachView();
    }

    @Override
    public void showProcessDialog() {
        if (processDialog == null || !processDialog.isShowing()) {
            processDialog = DialogUtil.showLoadingDialog(this, "", null, true);
        }
    }

    @Override
    public void dismissProcessDialog() {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
        }
        processDialog = null;
    }

    @Override
    public void showToast(String toast) {
        DialogUtil.showToast(toast);
    }

    @Override
    public void showData(List<StickerSet> data) {
        albums.clear();
        albums.addAll(data);
        adapter.notifyDataSetChanged();
        findViewById(R.id.im_sticker_my_empty).setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRemoveSuccess(String categoryId) {
        albums.removeIf(album -> categoryId.equals(album.getCategoryId()));
        showData(new ArrayList<>(albums));
    }

    @Override
    public void onSortSuccess() {
        presenter.loadData();
    }

    /** Moves the album first in the user's order. */
    private void moveToTop(StickerSet album) {
        List<String> order = new ArrayList<>();
        order.add(album.getCategoryId());
        for (StickerSet other : albums) {
            if (other != album) {
                order.add(other.getCategoryId());
            }
        }
        presenter.reSort(order);
    }

    /** The user's albums: each row its name, a button moving it to the top (but the first's) and a remove button. */
    private class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.im_sticker_my_item, parent, false);
            StickerSet album = albums.get(position);
            ((TextView) row.findViewById(R.id.im_sticker_my_name)).setText(album.getName());
            row.findViewById(R.id.im_sticker_my_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            row.findViewById(R.id.im_sticker_my_top).setOnClickListener(v -> moveToTop(album));
            row.findViewById(R.id.im_sticker_my_remove).setOnClickListener(
                    v -> presenter.delete(album.getCategoryId()));
            return row;
        }
    }
}
