package com.huawei.preconfui.view.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.InviteMaxHubPresenter;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.view.ConfInfoView;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Page for putting a large-screen device into a meeting: the pairing url (extra url) from the
 * device's QR code, the meetings of the next 31 days, and the chosen meeting's join button.
 */
public class InviteMaxHubActivity extends BaseActivity implements ConfInfoView {
    private final List<Object> rows = new ArrayList<>();

    private ArrayAdapter<Object> adapter;

    private InviteMaxHubPresenter presenter;

    private ConfBaseInfo selected;

    private android.app.ProgressDialog loading;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_invite_max_hub;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_invite_max_hub);
        presenter = new InviteMaxHubPresenter(this);
        adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Object item = getItem(position);
                if (item instanceof ConfBaseInfo) {
                    ConfBaseInfo conf = (ConfBaseInfo) item;
                    row.setText(TimeFormatUtils.formatMillis(conf.getStartTime(), "HH:mm") + "  " + conf.getConfSubject());
                }
                return row;
            }
        };
        ListView list = findViewById(R.id.preconfui_maxhub_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (rows.get(position) instanceof ConfBaseInfo) {
                presenter.onConfSelected((ConfBaseInfo) rows.get(position));
            }
        });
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
    public void updateConfList(List<Object> dataBeans) {
        runOnUiThread(() -> {
            rows.clear();
            rows.addAll(dataBeans);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showToast(String s, int duration, int type) {
        ToastBuilder.create().setText(s).setGravity(type).show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        loading = android.app.ProgressDialog.show(this, null, getString(R.string.preconfui_pair_join_conf_ing));
    }

    @Override
    public void setControllerVisibility(int visibility) {
        findViewById(R.id.preconfui_maxhub_controller).setVisibility(visibility);
    }
}
