package com.huawei.preconfui.view.activity;

import android.view.View;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.InviteMaxHubPresenter;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.view.ConfInfoView;

/**
 * Page for putting a large-screen device into a meeting: the pairing url (extra url) from the
 * device's QR code, the meetings of the next 31 days, and the chosen meeting's join button.
 */
public class InviteMaxHubActivity extends BaseConfListActivity implements ConfInfoView {
    private InviteMaxHubPresenter presenter;

    private ConfBaseInfo selected;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_invite_max_hub;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_invite_max_hub);
        presenter = new InviteMaxHubPresenter(this);
        showConfList(R.id.preconfui_maxhub_list, conf -> presenter.onConfSelected(conf));
        findViewById(R.id.preconfui_maxhub_join).setOnClickListener(v -> presenter.onJoinClick(selected));
        findViewById(R.id.preconfui_maxhub_controller).setOnClickListener(v -> presenter.onClickController());
    }

    @Override
    public void initData() {
        presenter.handleIntent(getIntent());
        presenter.refreshConfList();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void setConfInfoVisibility(int visibility) {
        findViewById(R.id.preconfui_maxhub_conf_info).setVisibility(visibility);
    }

    @Override
    public void showConfBaseInfo(ConfBaseInfo confBaseInfo) {
        selected = confBaseInfo;
        ((TextView) findViewById(R.id.preconfui_maxhub_conf_subject)).setText(confBaseInfo.getConfSubject());
        setConfInfoVisibility(View.VISIBLE);
    }

    @Override
    public void setControllerVisibility(int visibility) {
        findViewById(R.id.preconfui_maxhub_controller).setVisibility(visibility);
    }
}
