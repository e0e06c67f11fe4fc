package com.huawei.preconfui.view.activity;

import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.eventbus.PairCodeEvent;
import com.huawei.preconfui.model.PairConfDetailModel;
import com.huawei.preconfui.view.JoinPairConfView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page for joining with a paired device: shows the meeting the device joins (extras confId,
 * subject, startTime and chairman, as the meeting detail hands them to the pairing join) and
 * closes on OK or when the pairing ends.
 */
public class JoinPairConfActivity extends BaseActivity implements JoinPairConfView {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_join_pair_conf;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_join_pair_conf);
        findViewById(R.id.preconfui_pair_ok).setOnClickListener(v -> leaveJoinPairConfActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        showPairConfDetail(new PairConfDetailModel(getIntent().getStringExtra("confId"),
                getIntent().getStringExtra("subject"), getIntent().getStringExtra("startTime"),
                getIntent().getStringExtra("chairman")));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPairCode(PairCodeEvent event) {
        if (!event.isPairing()) {
            leaveJoinPairConfActivity();
        }
    }

    @Override
    public void leaveJoinPairConfActivity() {
        finish();
    }

    @Override
    public void showPairConfDetail(PairConfDetailModel pairConfDetailModel) {
        ((TextView) findViewById(R.id.preconfui_pair_subject)).setText(pairConfDetailModel.getSubject());
        ((TextView) findViewById(R.id.preconfui_pair_conf_id)).setText(pairConfDetailModel.getConfId());
        ((TextView) findViewById(R.id.preconfui_pair_start_time)).setText(pairConfDetailModel.getStartTime());
        ((TextView) findViewById(R.id.preconfui_pair_chairman)).setText(pairConfDetailModel.getChairman());
    }
}
