package com.huawei.preconfui.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.ConfTopicPresenter;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.view.TopicView;

import java.util.List;

/**
 * The topics of a meeting (extras bookingId, confName, confType, startTime, endTime, isHost,
 * isStart, isHistory, or source to load the meeting first): a row opens the topic, a long press
 * deletes it after the confirmation; the host adds topics and collects them through an IM group.
 */
public class ConfTopicActivity extends BaseMvpActivity implements TopicView {
    private ConfTopicPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_topic_list;
    }

    @Override
    public void setPresenter() {
        presenter = new ConfTopicPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_topic);
        findViewById(R.id.preconfui_topic_add).setOnClickListener(v -> presenter.enterCreateTopicPage());
        findViewById(R.id.preconfui_topic_collect).setOnClickListener(v -> presenter.enterCollectTopic());
    }

    @Override
    public void initData() {
        presenter.initDataWithIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.releaseView();
        super.onDestroy();
    }

    @Override
    public void showTopicList(List<ConfTopicResponse> topics) {
        LinearLayout rows = findViewById(R.id.preconfui_topic_rows);
        rows.removeAllViews();
        for (int i = 0; i < topics.size(); i++) {
            ConfTopicResponse topic = topics.get(i);
            TextView row = new TextView(this);
            row.setText(getString(R.string.preconfui_topic_num, String.valueOf(i + 1)) + topic.getName());
            row.setPadding(0, 12, 0, 12);
            row.setOnClickListener(v -> presenter.enterTopicDetailPage(topic));
            row.setOnLongClickListener(v -> {
                presenter.enterDeleteTopic(topic);
                return true;
            });
            rows.addView(row);
        }
    }

    @Override
    public void setCollectEnabled(boolean enabled) {
        findViewById(R.id.preconfui_topic_collect).setEnabled(enabled);
    }

    @Override
    public void setBottomVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_bottom).setVisibility(visibility);
    }

    @Override
    public void setHasPermission(boolean hasPermission) {
        if (!hasPermission) {
            ((LinearLayout) findViewById(R.id.preconfui_topic_rows)).removeAllViews();
            setBottomVisibility(android.view.View.GONE);
            ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_no_permission_to_check);
        }
    }

    @Override
    public void openCreateTopic(String bookingId, ConfMediaType mediaType) {
        ActivityNavigator.open(this, "EditTopicActivity?bookingId=" + bookingId + "&confType=" + confTypeOf(mediaType));
    }

    @Override
    public void openTopicDetail(ConfTopicResponse topic, ConfMediaType mediaType) {
        // whoever may change the list (its host actions show) may change its topics
        boolean canChange = findViewById(R.id.preconfui_topic_bottom).getVisibility() == android.view.View.VISIBLE;
        ActivityNavigator.open(this, "ConfTopicDetailActivity?topicId=" + topic.getId() + "&confType="
                + confTypeOf(mediaType) + "&isTopicUpdate=" + canChange + "&isTopicDelete=" + canChange
                + "&isHistory=" + !findViewById(R.id.preconfui_topic_collect).isEnabled());
    }

    /**
     * The confType extra of the topic pages: 0 audio, 1 video, 2 offline.
     */
    private static String confTypeOf(ConfMediaType mediaType) {
        if (mediaType == ConfMediaType.CONF_MEDIA_AUDIO) {
            return "0";
        }
        return mediaType == ConfMediaType.CONF_MEDIA_OFFLINE ? "2" : "1";
    }

    @Override
    public void setTopicCount(int size) {
    }

    @Override
    public void setTopicEnabled(boolean isEnable) {
        findViewById(R.id.preconfui_topic_rows).setEnabled(isEnable);
    }

    @Override
    public void foldSameTopicTitle(List<ConfTopicResponse> list) {
        showTopicList(list);
    }

    @Override
    public void showTopicItem(ConfTopicResponse confTopicResponse, ConfMediaType mediaType) {
    }

    @Override
    public void setTopicTitle(String title, ConfMediaType mediaType) {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(title);
    }

    @Override
    public void setTopicSwitchChecked(boolean isChecked) {
    }
}
