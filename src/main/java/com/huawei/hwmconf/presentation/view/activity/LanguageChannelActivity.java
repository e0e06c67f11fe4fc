package com.huawei.hwmconf.presentation.view.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.adapter.SelectableItemAdapter;
import com.huawei.hwmconf.presentation.presenter.LanguageAdapterModel;
import com.huawei.hwmconf.presentation.presenter.LanguageChannelPresenter;
import com.huawei.hwmconf.presentation.view.LanguageChannelView;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's interpretation channel page (cloudlink://hwmeeting/conf?action=languagechannel, opened from
 * the meeting screen): the original sound and the languages interpreted into, the one listened to marked;
 * the row tapped is listened to.
 */
public class LanguageChannelActivity extends InMeetingBaseActivity implements LanguageChannelView {
    private LanguageChannelPresenter presenter;

    private SelectableItemAdapter languageAdapter;

    private View listenModeArea;

    private TextView listenModeText;

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_language_channel_layout;
    }

    @Override
    public void initNavigation() {
        initNavigationBar(getString(R.string.hwmconf_simul_interpret), 0);
    }

    @Override
    public void initView() {
        listenModeArea = findViewById(R.id.portrait_simul_origin_switch_layout);
        listenModeText = findViewById(R.id.hwmconf_language_channel_listen_mode);
        RecyclerView list = findViewById(R.id.hwmconf_language_channel_list);
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setPresenter() {
        presenter = new LanguageChannelPresenter(this);
        languageAdapter = new SelectableItemAdapter(presenter);
        ((RecyclerView) findViewById(R.id.hwmconf_language_channel_list)).setAdapter(languageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void destroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void updateLanguageList(List<LanguageAdapterModel> languageList) {
        List<String> names = new ArrayList<>();
        for (LanguageAdapterModel model : languageList) {
            names.add(model.getStr());
        }
        languageAdapter.setItems(names);
    }

    @Override
    public void setSelectedLanguage(int position) {
        languageAdapter.setSelectedPosition(position);
    }

    @Override
    public void setListenModeText(String text) {
        listenModeText.setText(text);
    }

    @Override
    public void enableListenModelArea(boolean enable) {
        listenModeArea.setEnabled(enable);
        listenModeArea.setAlpha(enable ? 1f : 0.4f);
    }

    @Override
    public void showBottomSheet(List<PopWindowItem> items, String title, PopupWindowItemCallBack callBack) {
        new PopupWindowBuilder(this)
                .setItems(items)
                .setItemCallBack(callBack)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setTitle(title)
                .setShowTitle(true)
                .setShowCancel(true)
                .showAtLocation(listenModeArea, Gravity.BOTTOM, 0, 0);
    }
}
