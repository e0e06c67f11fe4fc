package com.huawei.preconfui.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.ConfTopicDetailPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.model.VoteDetailResponse;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.view.VoteView;

import java.util.List;

/**
 * A meeting topic (extras topicId, confType, isTopicUpdate, isTopicDelete, isHistory): its title,
 * content, cloud drive materials (a tap opens one on the drive), reporter and attendees, its vote (open or not, how many voted; a tap opens the vote's page), with edit
 * and delete for those allowed; the attendee count opens the attendee list, back returns to the topic.
 */
public class ConfTopicDetailActivity extends BaseMvpActivity implements VoteView {
    private ConfTopicDetailPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_topic_detail;
    }

    @Override
    public void setPresenter() {
        presenter = new ConfTopicDetailPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_topic_detail);
        findViewById(R.id.preconfui_topic_detail_edit).setOnClickListener(v -> presenter.onEditTopicClicked());
        findViewById(R.id.preconfui_topic_detail_delete).setOnClickListener(v -> presenter.onDeleteTopicClicked());
        findViewById(R.id.preconfui_topic_detail_reporter).setOnClickListener(v -> presenter.onReporterClicked());
        findViewById(R.id.preconfui_topic_detail_attendee_num).setOnClickListener(v -> presenter.onAttendeeNumClicked());
        findViewById(R.id.preconfui_topic_detail_vote).setOnClickListener(v -> presenter.onVoteDetailClicked());
        findViewById(R.id.preconfui_topic_detail_vote_refresh).setOnClickListener(v -> presenter.onVoteRefresh());
        findViewById(R.id.preconfui_topic_detail_tab_topic).setOnClickListener(v -> presenter.onTabChanged(0));
        findViewById(R.id.preconfui_topic_detail_tab_attendees).setOnClickListener(v -> presenter.onTabChanged(1));
    }

    @Override
    public void initData() {
        presenter.initDataWithIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void destroy() {
        presenter.onDestroy();
    }

    @Override
    public void showTopicDetail(ConfTopicResponse topic, boolean isHistory) {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(topic.getName());
        ((TextView) findViewById(R.id.preconfui_topic_detail_content)).setText(topic.getRemark());
        LinearLayout materials = findViewById(R.id.preconfui_topic_detail_materials);
        materials.removeAllViews();
        if (topic.getMaterialList() != null) {
            for (Material material : topic.getMaterialList()) {
                TextView row = new TextView(this);
                row.setText(material.getFileName());
                row.setPadding(0, 12, 0, 12);
                row.setOnClickListener(v -> presenter.onMaterialClicked(material));
                materials.addView(row);
            }
        }
    }

    @Override
    public void showReporterName(String name) {
        ((TextView) findViewById(R.id.preconfui_topic_detail_reporter))
                .setText(getString(R.string.preconfui_topic_reporter_label, name));
    }

    @Override
    public void showAttendees(List<AttendeeBaseInfo> attendees) {
        ((TextView) findViewById(R.id.preconfui_topic_detail_attendee_num))
                .setText(getString(R.string.preconfui_topic_attendee_num, attendees.size()));
    }

    @Override
    public void updateAttendeeOnAttendeePage(List<AttendeeBaseInfo> attendees) {
        LinearLayout rows = findViewById(R.id.preconfui_topic_detail_attendees);
        rows.removeAllViews();
        for (AttendeeBaseInfo attendee : attendees) {
            TextView row = new TextView(this);
            row.setText(attendee.getName());
            row.setPadding(0, 12, 0, 12);
            rows.addView(row);
        }
    }

    @Override
    public void setAttendeePageVisibility(int visibility, boolean editable) {
        findViewById(R.id.preconfui_topic_detail_attendees).setVisibility(visibility);
    }

    @Override
    public void setAttendeePageVisibility(int visibility) {
        setAttendeePageVisibility(visibility, false);
    }

    @Override
    public void setTopicPageVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_detail_page).setVisibility(visibility);
    }

    @Override
    public void setEditButtonVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_detail_edit).setVisibility(visibility);
    }

    @Override
    public void setDeleteButtonVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_detail_delete).setVisibility(visibility);
    }

    @Override
    public void openEditTopic(ConfTopicResponse topic, ConfMediaType mediaType, boolean hasSubmittedVote) {
        if (topic == null) {
            // the topic has not loaded yet
            return;
        }
        ActivityNavigator.open(this, "EditTopicActivity?topicId=" + topic.getId() + "&bookingId=" + topic.getBookingId()
                + "&voteHaveSubmit=" + hasSubmittedVote);
    }

    @Override
    public void showVoteDetail(boolean isOpen, VoteDetailResponse.ResponseBean data) {
        TextView vote = findViewById(R.id.preconfui_topic_detail_vote);
        vote.setVisibility(View.VISIBLE);
        findViewById(R.id.preconfui_topic_detail_vote_refresh).setVisibility(View.VISIBLE);
        vote.setText(getString(isOpen ? R.string.preconfui_topic_vote_open : R.string.preconfui_topic_vote_closed,
                data.getVotingSubmittedDetail() == null ? 0 : data.getVotingSubmittedDetail().getSubmittedCount()));
    }

    @Override
    public void setVoteRefreshEnabled(boolean enabled) {
        findViewById(R.id.preconfui_topic_detail_vote_refresh).setEnabled(enabled);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setVoteSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setVoteCount(int voteType) {
    }

    @Override
    public void showVoteAttendees(List<AttendeeBaseInfo> voteAttendeeList) {
    }

    @Override
    public void setVoteTagVisibility(int voteTagVisibility) {
        findViewById(R.id.preconfui_topic_detail_vote).setVisibility(voteTagVisibility);
    }

    @Override
    public void setVoteTextVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_detail_vote).setVisibility(visibility);
    }

    @Override
    public void setVoteTitle(String voteTitle) {
        ((TextView) findViewById(R.id.preconfui_topic_detail_vote)).setText(voteTitle);
    }

    @Override
    public void showTopicMedia(ConfTopicResponse confTopicResponse, ConfMediaType mediaType, boolean isSDK) {
    }
}
