package com.huawei.preconfui.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.InviteHardTerminalPresenter;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.view.InviteTerminalView;


/**
 * Page for putting a meeting-room terminal into a meeting (extras orgId, number, numberType, as
 * its QR code gives them): the meetings of the next 31 days; the chosen one is either opened in
 * invite mode (its detail page calls the terminal in) or joined on the terminal at once.
 */
public class InviteHardTerminalActivity extends BaseConfListActivity implements InviteTerminalView {
    private InviteHardTerminalPresenter presenter;

    private ConfBaseInfo selected;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_invite_hard_terminal;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_invite_hard_terminal);
        presenter = new InviteHardTerminalPresenter(this);
        showConfList(R.id.preconfui_terminal_list, conf -> {
            selected = conf;
            ((TextView) findViewById(R.id.preconfui_terminal_conf_subject)).setText(selected.getConfSubject());
            findViewById(R.id.preconfui_terminal_conf_info).setVisibility(View.VISIBLE);
        });
        findViewById(R.id.preconfui_terminal_invite).setOnClickListener(v -> presenter.onInviteTerminal(selected));
        findViewById(R.id.preconfui_terminal_join).setOnClickListener(v -> presenter.onJoinClick(selected));
        findViewById(R.id.preconfui_terminal_back).setOnClickListener(v -> presenter.onClickBack());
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
    public void leaveInviteHardTerminalActivity() {
        finish();
    }

    /**
     * The terminal being called, by its name and number, shown at the top of the page.
     */
    @Override
    public void inviteTerminal(String equipmentName, String number, String desc, int type, String value) {
        setTerminalNumber(equipmentName == null ? number : equipmentName + " " + number);
    }

    @Override
    public void inviteTerminalToConf(String confId, String orgId, String number, int numberType, String bookingId) {
        Intent detail = new Intent(this, ConfDetailActivity.class)
                .putExtra("confId", confId)
                .putExtra("orgId", orgId)
                .putExtra("number", number)
                .putExtra("numberType", numberType)
                .putExtra("bookingId", bookingId)
                .putExtra("isInviteHardTerminal", true);
        startActivity(detail);
    }

    @Override
    public void setTerminalNumber(String number) {
        ((TextView) findViewById(R.id.preconfui_terminal_number)).setText(getString(R.string.preconfui_terminal_number, number));
    }
}
