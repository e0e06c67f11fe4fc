package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.ConfDetailPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfExtra;
import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.Room;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.enumbean.ShareTypeEnum;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.view.ConfDetailView;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;
import com.huawei.works.share.manager.ShareManager;

import java.util.List;

/**
 * A meeting's detail (extras confId, bookingId, confType, ...): subject, time, meeting ID,
 * attendees (on their own page) and the extras, with join and the more menu (share, edit, cancel)
 * that ConfDetailPresenter runs, the booker's and the convener's contact cards and a notice to the
 * meeting rooms.
 */
public class ConfDetailActivity extends BaseMvpActivity implements ConfDetailView {
    private ConfDetailPresenter presenter;

    /** The extras shown, drawn again as their counts come in. */
    private List<ConfExtra> extras;

    /**
     * The names of the extra rows, in ConfExtra's order.
     */
    private static final int[] EXTRA_NAMES = {R.string.preconfui_page_conf_topic, R.string.preconfui_detail_extra_sign,
            R.string.preconfui_page_conf_summary, R.string.preconfui_page_conf_task_list, R.string.preconfui_page_conf_note};

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_conf_detail;
    }

    @Override
    public void setPresenter() {
        presenter = new ConfDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.preconfui_page_conf_detail));
        findViewById(R.id.preconfui_detail_join).setOnClickListener(v -> presenter.onClickJoinConf());
        findViewById(R.id.preconfui_detail_more).setOnClickListener(presenter::onMoreClicked);
        findViewById(R.id.preconfui_detail_creator).setOnClickListener(v -> presenter.onCreatorClicked());
        findViewById(R.id.preconfui_detail_convener).setOnClickListener(v -> presenter.onConvenerClicked());
        findViewById(R.id.preconfui_detail_attendee_count).setOnClickListener(v -> presenter.onClickEnterAttendeePage());
        findViewById(R.id.preconfui_detail_record).setOnClickListener(v -> presenter.onClickRecord());
        findViewById(R.id.preconfui_detail_send_notify).setOnClickListener(v -> presenter.onSendNotifyClicked());
        findViewById(R.id.preconfui_detail_hide).setOnClickListener(v -> presenter.onDetailPageHidden());
        findViewById(R.id.preconfui_detail_back).setOnClickListener(v -> presenter.onBackToDetail());
        findViewById(R.id.preconfui_detail_top).setOnClickListener(v -> presenter.showAttendeePage());
        findViewById(R.id.preconfui_detail_bottom).setOnClickListener(v -> presenter.showAttendeePage());
    }

    /**
     * Back leaves the attendee list (or the hidden detail) for the detail, else is the page's action.
     */
    @Override
    public void onBackPressed() {
        for (int id : new int[]{R.id.preconfui_detail_attendees, R.id.preconfui_detail_top, R.id.preconfui_detail_bottom}) {
            if (findViewById(id).getVisibility() == View.VISIBLE) {
                presenter.showAttendeePage();
                return;
            }
        }
        presenter.onPageAction(0);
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
    public void destroy() {
        presenter.onDestroyPresenter();
    }

    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    @Override
    public void setTitleText(String text) {
        setText(R.id.preconfui_page_title, text);
    }

    @Override
    public void showConfDetail(ConfDetail detail, boolean isPersonal) {
        setText(R.id.preconfui_detail_subject, detail.getConfSubject());
        setText(R.id.preconfui_detail_time, TimeFormatUtils.formatTime(detail.getStartTime(), "yyyy-MM-dd HH:mm")
                + " - " + TimeFormatUtils.formatTime(detail.getEndTime(), "HH:mm"));
        setText(R.id.preconfui_detail_id, getString(R.string.preconfui_conf_id_label) + detail.getConfId());
        setText(R.id.preconfui_detail_type, getString(detail.getMediaType() == ConfMediaType.CONF_MEDIA_AUDIO
                ? R.string.preconfui_type_audio : detail.getMediaType() == ConfMediaType.CONF_MEDIA_OFFLINE
                ? R.string.preconfui_type_offline : R.string.preconfui_type_video));
        setText(R.id.preconfui_detail_location, detail.getLocation() == null ? "" : detail.getLocation());
        StringBuilder rooms = new StringBuilder();
        for (int i = 0; detail.getRooms() != null && i < detail.getRooms().size(); i++) {
            Room room = detail.getRooms().get(i);
            rooms.append(i == 0 ? getString(R.string.preconfui_detail_rooms) : ", ")
                    .append(room.getRoomName() == null ? room.getRoomID() : room.getRoomName());
        }
        setText(R.id.preconfui_detail_rooms, rooms);
        setText(R.id.preconfui_detail_creator, getString(R.string.preconfui_detail_creator, detail.getCreatedAccount()));
        setText(R.id.preconfui_detail_convener, detail.getConvener() == null ? ""
                : getString(R.string.preconfui_detail_convener, detail.getConvener().getName()));
        setVisibility(R.id.preconfui_detail_convener, detail.getConvener() == null ? View.GONE : View.VISIBLE);
        setText(R.id.preconfui_detail_guest_pwd, TextUtils.isEmpty(detail.getGuestPwd()) ? ""
                : getString(R.string.preconfui_create_guest_pwd) + ": " + detail.getGuestPwd());
    }

    @Override
    public void updateConfInfo(ConfDetail detail, boolean isPairOrInvite) {
        setMoreBtnEnable(detail != null);
    }

    @Override
    public void showAttendeeGroups(List<List<AttendeeBaseInfo>> groups, List<String> groupNames) {
        LinearLayout rows = findViewById(R.id.preconfui_detail_attendees);
        rows.removeAllViews();
        for (List<AttendeeBaseInfo> group : groups) {
            for (AttendeeBaseInfo attendee : group) {
                addRow(rows, attendee.getName(), null);
            }
        }
        setText(R.id.preconfui_detail_attendee_count, getString(R.string.preconfui_topic_attendee_count, rows.getChildCount()));
    }

    @Override
    public void updateAttendeeOnAttendeePage(List<AttendeeBaseInfo> attendees) {
        showAttendeeList(java.util.Collections.singletonList(attendees), null);
    }

    @Override
    public void showAttendeeList(List<List<AttendeeBaseInfo>> list, List<String> cancelNotifyGone) {
        showAttendeeGroups(list, cancelNotifyGone);
    }

    private void addRow(LinearLayout rows, String text, View.OnClickListener onClick) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(0, 8, 0, 8);
        if (onClick != null) {
            row.setOnClickListener(onClick);
        }
        rows.addView(row);
    }

    @Override
    public void setDescription(String description) {
        setText(R.id.preconfui_detail_description, description);
    }

    @Override
    public void setDescriptionVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_description, visibility);
    }

    @Override
    public void setExtras(List<ConfExtra> extras) {
        showConfExtras(extras);
    }

    @Override
    public void showConfExtras(List<ConfExtra> data) {
        extras = data;
        LinearLayout rows = findViewById(R.id.preconfui_detail_extras);
        rows.removeAllViews();
        for (ConfExtra extra : data) {
            String tips = extra.getTips() == 0 ? "" : " " + getString(extra.getTips());
            addRow(rows, getString(EXTRA_NAMES[extra.ordinal()]) + " (" + extra.getCount() + ")" + tips,
                    v -> presenter.onExtraClicked(extra));
        }
    }

    private void showExtrasAgain() {
        if (extras != null) {
            showConfExtras(extras);
        }
    }

    @Override
    public void setExtraMode(int roomType) {
    }

    @Override
    public void setWebinarMode(boolean isWebinar) {
    }

    @Override
    public void setHostMode(boolean isHost) {
        setVisibility(R.id.preconfui_detail_send_notify, isHost ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditAllEnabled(boolean enabled) {
    }

    @Override
    public void setOneRoomVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_extras, visibility);
    }

    @Override
    public void setTopVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_top, visibility);
    }

    @Override
    public void setBottomVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_bottom, visibility);
    }

    @Override
    public void setAttendeePageVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_attendees, visibility);
    }

    @Override
    public void setSignInCount(int signed, int total) {
        ConfExtra.TYPE_SIGN.setCount(signed);
        ConfExtra.TYPE_SIGN.setTotal(total);
        showExtrasAgain();
    }

    @Override
    public void setSignInStatus(int textId) {
        ConfExtra.TYPE_SIGN.setTips(textId);
        showExtrasAgain();
    }

    @Override
    public void updateTopicCount(int count) {
        ConfExtra.TYPE_TOPIC.setCount(count);
        showExtrasAgain();
    }

    @Override
    public void updateRecordCount(int count) {
        ConfExtra.TYPE_SUMMARY.setCount(count);
        showExtrasAgain();
    }

    @Override
    public void updateTaskProgress(int done, int total) {
        ConfExtra.TYPE_TASK.setCount(done);
        ConfExtra.TYPE_TASK.setTotal(total);
        showExtrasAgain();
    }

    @Override
    public void setDetailPageVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_page, visibility);
    }

    @Override
    public void setJoinConfBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_detail_join).setEnabled(isEnable);
    }

    @Override
    public void setMoreBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_detail_more).setEnabled(isEnable);
    }

    @Override
    public void finishUi() {
        finish();
    }

    @Override
    public void leaveConfDetailActivity() {
        finish();
    }

    @Override
    public void showConfirmDialog(String message, String button, int gravity, ActionCallback callback) {
        showConfirmDialog(message, callback);
    }

    @Override
    public void showCancelDialog(String message, ActionCallback confirm) {
        showDualChoiceDialog(message, getString(R.string.preconfui_confirm), (d, b, w) -> d.dismiss(),
                getString(R.string.preconfui_app_cancel), confirm);
    }

    @Override
    public void showMessageDialog(String message, int gravity, ActionCallback confirm) {
        showCancelDialog(message, confirm);
    }

    @Override
    public void showPopupWindow(View anchor, List<PopWindowItem> items, PopWindowListener listener) {
        showPopupItems(items, listener);
    }

    @Override
    public void showPopupItems(List<PopWindowItem> items, PopWindowListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getItemName();
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> listener.onItemClick(items.get(which), which)).show();
    }

    @Override
    public void showPopWindow(List<PopWindowItem> showMore, PopWindowListener listener) {
        showPopupItems(showMore, listener);
    }

    @Override
    public void showPopWindowAt(View anchor, List<PopWindowItem> items, PopWindowListener listener) {
        showPopupItems(items, listener);
    }

    @Override
    public void showRoomNotifyDialog(RoomNotifyConfig config) {
        BaseConfFormActivity.showNotices(this, getString(R.string.preconfui_detail_send_notify_ask), config,
                presenter::onRoomNotifyChanged);
    }

    @Override
    public void openShareDialog(ConfInfo confInfo, ShareTypeEnum shareType) {
        shareConfInfo(confInfo, shareType);
    }

    /**
     * Shares the meeting's invitation (subject, time, meeting ID and the password the share carries)
     * through the app's share: to a chat where the IM module takes shares, else to another app.
     */
    @Override
    public void shareConfInfo(ConfInfo confInfo, ShareTypeEnum shareType) {
        ShareData data = new ShareData();
        data.setTargetModules(new String[]{"welink.im"});
        data.setContent(confInfo.getInviteText() + (TextUtils.isEmpty(confInfo.getConfPwd()) ? ""
                : "\n" + getString(R.string.preconfui_conf_pwd_label) + confInfo.getConfPwd()));
        data.setUrl(confInfo.getConfGuestUri());
        ShareManager.getInstance().share(this, data, getString(R.string.preconfui_share_conf), null);
    }

    @Override
    public void openEditPage(String confId, String bookingId, boolean hasExtras, String cycleSubConfId,
            boolean isEditAll) {
        ActivityNavigator.open(this, "EditConfActivity?confId=" + confId + "&bookingId=" + bookingId
                + "&isChangeOneRoom=" + hasExtras + "&cycleSubConfId=" + (cycleSubConfId == null ? "" : cycleSubConfId)
                + "&isEditAllCycle=" + isEditAll);
    }

    @Override
    public void openTopicListPage(String bookingId, ConfDetail detail) {
        ActivityNavigator.open(this, "ConfTopicActivity?bookingId=" + bookingId + "&isHost="
                + TextUtils.equals(ConfManager.getInstance().getUserAccount(), detail.getCreatedAccount()));
    }

    @Override
    public void openTopicPage(String bookingId, ConfMediaType mediaType) {
        ActivityNavigator.open(this, "EditTopicActivity?bookingId=" + bookingId);
    }

    @Override
    public void openSignInPage(String bookingId, ConfDetail detail) {
        ActivityNavigator.open(this, "ConfSignInListActivity?bookingId=" + bookingId + "&confName="
                + Uri.encode(android.util.Base64.encodeToString(String.valueOf(detail.getConfSubject()).getBytes(),
                android.util.Base64.NO_WRAP)) + "&startTime=" + detail.getStartTime() / 1000 + "&endTime=" + detail.getEndTime() / 1000
                + "&confType=" + (detail.getMediaType() == null ? "" : detail.getMediaType().getValue()));
    }

    @Override
    public void openSummaryPage(String bookingId, ConfDetail detail, int count) {
        ActivityNavigator.open(this, "ConfSummaryActivity?bookingId=" + bookingId);
    }

    @Override
    public void openTaskPage(String bookingId, boolean create) {
        ActivityNavigator.open(this, "ConfTaskListActivity?bookingId=" + bookingId + "&isHost=" + create);
    }

    @Override
    public void openNotePage(String noteId) {
        ActivityNavigator.open(this, "ConfNoteActivity?noteId=" + noteId);
    }

    @Override
    public void setMeetingIdVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_id, visibility);
    }

    @Override
    public void setVmrVisibility(int visibility) {
    }

    @Override
    public void setMoreVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_more, visibility);
    }

    @Override
    public void setSubjectVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_subject, visibility);
    }

    @Override
    public void setTimeVisibility(int visibility) {
        setVisibility(R.id.preconfui_detail_time, visibility);
    }

    @Override
    public void showConfDetailData(ConfDetail data, boolean sdk) {
        showConfDetail(data, false);
    }

    @Override
    public void setRecordSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setWaitingRoomChecked(boolean isChecked) {
    }

    @Override
    public void setConfMediaType(String confNumber, ConfMediaType confIdType) {
    }

    @Override
    public void showConfDetailInfo(String s, ConfDetail bean) {
        showConfDetail(bean, false);
    }

    @Override
    public void showNotifyRoom(RoomNotifyConfig notifyRoom) {
    }

    @Override
    public void setEditBtnEnable(boolean isEnable) {
    }

    @Override
    public void showBaseInfo(ConfBaseInfo baseInfo, boolean isNoTelephone) {
    }

    @Override
    public void setTimeTagVisibility(int timeTagVisibility, int repeatVisibility) {
    }

    @Override
    public void setPwdTagVisibility(int pwdTagVisibility, int pwdTextVisibility) {
    }

    @Override
    public void showConfDetail(String conf, ConfDetail confDetail) {
        showConfDetail(confDetail, false);
    }

    @Override
    public void showCycleConfDetail(String title, ConfDetail confDetail, int index) {
        showConfDetail(confDetail, false);
    }

    @Override
    public void showConfInfo(String firstText, String secondText, boolean isFirstVisible, String thirdText,
            boolean isThirdVisible) {
    }

    @Override
    public void setMeetingIdText(String text, boolean isVisible) {
        setText(R.id.preconfui_detail_id, text);
    }

    @Override
    public void setSubjectText(String text) {
        setText(R.id.preconfui_detail_subject, text);
    }

    @Override
    public void showSingleButtonDialog(String message, int buttonTextId, ActionCallback callback) {
        showConfirmDialog(message, callback);
    }

    @Override
    public void setRecordTagVisibility(int startTagVisibility) {
    }

    @Override
    public void setAttendeeCountText(int size) {
    }

    @Override
    public void setRecordAreaVisibility(int visible) {
        setVisibility(R.id.preconfui_detail_record, visible);
    }

    @Override
    public void setScreenOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    @Override
    public void setPwdVisibility(int meetingIdVisibility) {
    }

    @Override
    public void showLinkDialog(String text, ActionCallback callback) {
        showConfirmDialog(text, callback);
    }
}
