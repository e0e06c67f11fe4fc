package com.huawei.hwespace.module.stickermall;

import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.favstickers.model.FavStickerEvent;
import com.huawei.hwespace.module.stickermall.model.StickerSingleManagerModel;
import com.huawei.hwespace.module.stickermall.presenter.StickerSingleManagerPresenter;
import com.huawei.hwespace.module.stickermall.view.IStickerSingleManagerView;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.data.entity.FavStickerEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's single stickers, in the user's order, as last synchronised with the sticker server: those ticked are
 * moved to the front or deleted (StickerSingleManagerPresenter); the list follows each change, and a change that
 * failed is told here (the chat's stickers tab leaves that to this screen while it is on top).
 */
public class StickerSingleManagerActivity extends ImBaseActivity implements IStickerSingleManagerView {
    private final List<FavStickerEntity> stickers = new ArrayList<>();

    private StickerSingleManagerPresenter presenter;

    private ListView list;

    @Override
    public void initializeData() {
        setContentView(R.layout.im_sticker_single_manager_activity);
        initBackView(R.id.im_sticker_single_manager_back);
        list = findViewById(R.id.im_sticker_single_manager_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        presenter = new StickerSingleManagerPresenter(new StickerSingleManagerModel(), this);
        findViewById(R.id.im_sticker_single_manager_top).setOnClickListener(v -> presenter.moveToFront(ticked()));
        findViewById(R.id.im_sticker_single_manager_delete).setOnClickListener(v -> presenter.deleteData(ticked()));
        presenter.onViewAttach();
        EventBusHelper.getInstance().register(this);
        presenter.loadData();
    }

    @Override
    public void clearData() {
        EventBusHelper.getInstance().unregister(this);
    }

    private List<FavStickerEntity> ticked() {
        List<FavStickerEntity> ticked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < stickers.size(); i++) {
            if (checked.get(i)) {
                ticked.add(stickers.get(i));
            }
        }
        return ticked;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickersChanged(FavStickerEvent event) {
        if (!"sticker_type_item".equals(event.getStickerType())) {
            return;
        }
        if (event.isSuccess()) {
            presenter.loadData();
        } else if (event.getOptType() == 1) {
            showToast(getString(R.string.im_my_sticker_delete_failed_toast));
        } else if (event.getOptType() == 2) {
            showToast(getString(R.string.im_my_sticker_move_failed_toast));
        }
    }

    @Override
    public void showToast(String toast) {
        DialogUtil.showToast(toast);
    }

    @Override
    public void showData(List<FavStickerEntity> data) {
        stickers.clear();
        stickers.addAll(data);
        List<String> names = new ArrayList<>();
        for (FavStickerEntity sticker : stickers) {
            names.add(sticker.getEmojiId());
        }
        list.clearChoices();
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }
}
