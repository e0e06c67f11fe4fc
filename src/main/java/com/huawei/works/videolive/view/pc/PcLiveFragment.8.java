package com.huawei.works.videolive.view.pc;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.we.dialog.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.dialog.PopupMenuItem;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.LiveConfig;
import com.huawei.works.videolive.common.entity.Channel;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.LiveInfo;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.entity.NoticeBean;
import com.huawei.works.videolive.common.entity.RedPacketBean;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.LogUtil2;
import com.huawei.works.videolive.common.utils.MessageContentUtils;
import com.huawei.works.videolive.common.utils.NetworkUtil;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.utils.ThreadUtil;
import com.huawei.works.videolive.common.utils.ToastUtil;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.common.widget.VolumeBrightView;
import com.huawei.works.videolive.entity.LiveMessageBean;
import com.huawei.works.videolive.method.PluginService;
import com.huawei.works.videolive.view.BaseLiveFragment;
import com.huawei.works.videolive.view.StartActivity;
import com.huawei.works.videolive.widget.LiveMeetCommentView;
import com.huawei.works.videolive.widget.PullViewListener;
import com.huawei.works.videolive.widget.SubtitleSelectView;
import com.huawei.works.videolive.widget.pull.LivePullView;

import java.util.ArrayList;
import java.util.List;

/**
 * PC live screen fragment. The pull view reports messages, gestures, settings and page exits back
 * to it through MyPullViewListener.
 */
public class PcLiveFragment extends BaseLiveFragment {
    private WeLoadingView loadingView;
    private SubtitleSelectView.OnSelectListener subtitleListener;
    protected ImageView coverImage;
    private ConstraintLayout rootLayout;
    private LiveMeetCommentView.CommentListener meetCommentListener;
    private RelativeLayout bottomLayout;
    private LiveMeetCommentView meetCommentView;
    //音量和亮度
    private VolumeBrightView volumeBrightView;
    private LiveDetail liveDetail;
    private boolean isClosed;
    /**
     * Listener handed to the pull view. Its callbacks read and write this fragment's state.
     */
    private MyPullViewListener callback;
    private List<BaseView> baseViews;

    private int currentTab;
    private Dialog sendDialog;
    /**
     * Together with isPlayingPreview, this allows onLockSwitch to force landscape.
     */
    private boolean floatBack;
    private LiveRoomController liveController;
    private LivePullView pullView;
    private ViewPager viewPager;
    private LiveInfo liveInfo;
    private LiveDetail detail;

    /**
     * Receives callbacks from the pull view. Each method first asks RedirectProxy and skips its
     * own body when the redirect reports support. Most then return early when the host activity is
     * missing or finishing, so no view is touched after teardown.
     */
    public class MyPullViewListener implements PullViewListener {
        @Override
        public void addMessage(MessageBean message) {
            if (RedirectProxy.redirect("addMessage(com.huawei.works.videolive.common.entity.MessageBean)", new Object[]{message}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }

            // A null message is dropped before anything reaches the comment list or the barrage.
            if (message == null) {
                return;
            }
            if (null != commentView) {
                commentView.beforeAddMessage();

                commentView.addMessage(message);
            }
            // The comment list always receives the message. The barrage is only fed while the live
            // is playing.
            if (!isLivePlaying) {
                return;
            }
            if (barrageView != null) {
                // Barrage visibility is re-evaluated on every message from
                // pullView.canShowBarrage(). The message is still queued when the barrage is
                // hidden.
                if (pullView != null && pullView.canShowBarrage()) {
                    barrageView.setVisibility(View.VISIBLE);
                    barrageView.resume();
                    barrageView.setBarrageShow(true);
                } else {
                    barrageView.setBarrageShow(false);
                }

                String content;
                // Type 1 messages show their raw content. For other types, prepare must run before
                // getShowContent so the display text is built first.
                if (message.getType() == 1) {
                    //内容
                    content = message.getContent();
                } else {
                    //内容
                    MessageContentUtils.prepare(message);
                    content = message.getShowContent();
                }
                // The barrage bean carries both the raw content and the text chosen above.
                LiveMessageBean liveMessageBean = new LiveMessageBean(message.getSender(), message.getContent(), content);
                barrageView.addBarrage(liveMessageBean);
            }
        }

        @Override
        public void addMessages(List<MessageBean> messages) {
            if (RedirectProxy.redirect("addMessages(java.util.List)", new Object[]{messages}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }

            if (null != commentView) {
                commentView.beforeAddMessage();

                // Batched messages go to the comment list only and never reach the barrage.
                commentView.addMessages(messages);
            }

        }

        @Override
        public void showDocView(boolean isChecked) {
            if (RedirectProxy.redirect("showDocView(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
        }

        @Override
        public void onDanmuSwitch(boolean isChecked) {
            if (RedirectProxy.redirect("onDanmuSwitch(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // The switch is ignored when the live is not playing. The barrage is not updated later
            // from this value.
            if (isLivePlaying) {
                if (barrageView != null) {
                    barrageView.resume();
                    barrageView.setBarrageShow(isChecked);
                }
            }

        }

        @Override
        public void onLeftScroll(boolean isChecked) {
            if (RedirectProxy.redirect("onLeftScroll(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // The view is made visible on every scroll step. It stays visible until
            // showVolumeBrightView(false) hides it.
            volumeBrightView.onLeftScroll(isChecked);
            volumeBrightView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRightScroll(boolean isChecked) {
            if (RedirectProxy.redirect("onRightScroll(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            volumeBrightView.onRightScroll(isChecked);
            volumeBrightView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showInteractiveView(boolean isChecked) {
            if (RedirectProxy.redirect("showInteractiveView(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // rlInteractive is used without a null check, so it must exist before this callback
            // arrives.
            rlInteractive.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showZimuSetting(boolean isChecked) {
            if (RedirectProxy.redirect("showZimuSetting(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // Visibility follows the flag only when the subtitle selector exists.
            if (subTitleSelectView != null) {
                subTitleSelectView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onLockSwitch(boolean isLock) {
            if (RedirectProxy.redirect("onLockSwitch(boolean)", new Object[]{new Boolean(isLock)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            // Landscape is forced only when the lock is being turned on during playback, and only
            // in preview or floatBack mode. Unlocking leaves the orientation as it is.
            if ((isPlayingPreview || floatBack) && isLivePlaying && isLock) {
                // 设置是横屏
                Activity activity = getHostActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
            // This is cleared on every non-redirected call, whether or not the orientation
            // changed.
            isLockSwitching = false;
        }

        @Override
        public void dialogueStart() {
            if (RedirectProxy.redirect("dialogueStart()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // Live running is cleared and testPlayBack set before finish. closePage and
            // loginConflict use the same order.
            LiveConfig.setLiveRunning(false);
            testPlayBack = true;
            getHostActivity().finish();
        }

        @Override
        public void floatPlay() {
            if (RedirectProxy.redirect("floatPlay()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtil2.infoWithTag("meet--", "==floatPlay()==floatBack==" + floatBack);

            FragmentActivity activity = getHostActivity();
            // Float play needs the host to be a PcLiveActivity. Any other host is ignored. The log
            // line above runs even when this returns early.
            if (getHostActivity() == null || getHostActivity().isFinishing() || !(activity instanceof PcLiveActivity)) {
                return;
            }
            // liveDetail is passed as it stands, so it should be set before float play is
            // requested.
            testPlayBack = true;
            ((PcLiveActivity) activity).startFloatPlay(liveDetail);
        }

        @Override
        public void toSendRedPacket() {
            if (RedirectProxy.redirect("toSendRedPacket()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // liveDetail must be set by now, because its id is read without a null check.
            PluginService.senRedPacket(getHostActivity(), liveDetail.getId());
        }

        @Override
        public void showVolumeBrightView(boolean isShow) {
            if (RedirectProxy.redirect("showVolumeBrightView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // This only hides the view. Passing true does nothing, because showing happens in
            // onLeftScroll and onRightScroll.
            if (!isShow && volumeBrightView.isShown()) {
                volumeBrightView.setVisibility(View.GONE);
            }
        }

        @Override
        public void openRedPacket(RedPacketBean redPacketBean) {
            if (RedirectProxy.redirect("openRedPacket(com.huawei.works.videolive.common.entity.RedPacketBean)", new Object[]{redPacketBean}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            PluginService.openLiveRedPacket(getHostActivity(), redPacketBean);
        }

        @Override
        public void startPull() {
            if (RedirectProxy.redirect("startPull()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // Without a network, only a toast is shown and pulling is not started.
            if (NetworkUtil.isNoNetwork()) {
                ToastUtil.show(
                        getHostActivity(), ResourceUtils

                                .getString(R.string.live_no_net_tip));
                return;
            }
            //开启直播拉流
            callSuccess();
        }

        @Override
        public void closePage() {
            if (RedirectProxy.redirect("closePage()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            LiveConfig.setLiveRunning(false);
            testPlayBack = true;
            getHostActivity().finish();
        }

        @Override
        public void loginConflict() {
            if (RedirectProxy.redirect("loginConflict()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            // Only here is a finishing or missing host logged before returning.
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                LogUtil2.warn("loginConflict PcLiveFragment Activity isFinishing || null");
                return;
            }
            LogUtil2.warn("loginConflict PcLiveF finish");
            LiveConfig.setLiveRunning(false);
            testPlayBack = true;
            getHostActivity().finish();
        }

        @Override
        public void changeLanguage(String language) {
            if (RedirectProxy.redirect("changeLanguage(java.lang.String)", new Object[]{language}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // Instead of finishing, the app restarts with the new language after clearing the
            // running state.
            LiveConfig.setLiveRunning(false);
            testPlayBack = true;
            StartActivity.restartWithLanguage(language, true);
        }

        @Override
        public void onLiveStateChanged(boolean isLiveStart) {
            if (RedirectProxy.redirect("onLiveStateChanged(boolean)", new Object[]{new Boolean(isLiveStart)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            LogUtil2.info("meet--PcLiveFragment=OnLiveStateChanged=live=" + isLiveStart);
            // The outer field is assigned explicitly because the parameter shadows it.
            PcLiveFragment.this.isLiveStart = isLiveStart;
            LogUtil2.info("meet--PcLiveFragment=OnLiveStateChanged=isLiveStart=" + PcLiveFragment.this.isLiveStart);
            if (!isLiveStart) {
                return;
            }

            // Statistics are sent only on a transition to started. A stop only updates isLiveStart
            // above.
            if (hasSendStatistics) {
                return;
            }
            hasSendStatistics = true;

            // The flag is set before the task is posted, so statistics go out at most once while
            // hasSendStatistics stays true, even if the live starts again within the 2000 ms
            // delay.
            ThreadUtil.getInstance().postDelayed(() -> sendLiveStatistics(), 2000L);
        }

        @Override
        public void setCommentViewHint(boolean anonymous) {
            if (RedirectProxy.redirect("setCommentViewHint(boolean)", new Object[]{new Boolean(anonymous)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // The hint, the Ano button, text changes and notices are all forwarded only when the
            // comment view exists.
            if (commentView != null) {
                commentView.setCommentViewHint(anonymous);
            }

        }

        @Override
        public void showMoreSetting() {
            if (RedirectProxy.redirect("showMoreSetting()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            // The dialog is built once and reused on later calls. Its list holds a single report
            // item at position 0. requireActivity throws if the fragment is not attached, because
            // no host check is made here.
            if (moreSettingDialog == null) {
                //举报
                moreSettingDialog = new LoadingDialog(requireActivity());
                List<PopupMenuItem> list = new ArrayList<>();
                list.add(new PopupMenuItem(ResourceUtils.getString(R.string.live_feedback_button_report), LoadingDialog.ITEM_STYLE));
                PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(requireActivity(), list);
                moreSettingDialog.setAdapter(popupMenuAdapter);
                moreSettingDialog.setOnMenuItemClick((parent, view, position, id) -> onMenuItemClick(parent, view, position, id));
                moreSettingDialog.setOnCancelListener((View.OnClickListener) view -> onCancelClick(view));
            }
            moreSettingDialog.show();

        }

        @Override
        public void showAnoBtn(boolean anonymous, boolean isLastPageInformChat) {
            if (RedirectProxy.redirect("showAnoBtn(boolean,boolean)", new Object[]{new Boolean(anonymous), new Boolean(isLastPageInformChat)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.showAnoBtn(anonymous, isLastPageInformChat);
            }

        }

        @Override
        public void initInteractive(Channel channel) {
            if (RedirectProxy.redirect("initInteractive(com.huawei.works.videolive.common.entity.Channel)", new Object[]{channel}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
            }
        }

        @Override
        public void onTextChange(CharSequence s, int start, int count) {
            if (RedirectProxy.redirect("onTextChange(java.lang.CharSequence,int,int)", new Object[]{s, new Integer(start), new Integer(count)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.onTextChange(s, start, count);
            }
        }

        @Override
        public void updateNotice(NoticeBean noticeBean) {
            if (RedirectProxy.redirect("updateNotice(com.huawei.works.videolive.common.entity.NoticeBean)", new Object[]{noticeBean}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (commentView != null) {
                commentView.updateNotice(noticeBean);
            }
        }

        @Override
        public void backToList() {
            if (RedirectProxy.redirect("backToList()", new Object[0], this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            // The list is opened while the host is still alive, and only then is the host
            // finished.
            AppContextHolder.openLiveList(getHostActivity());
            getHostActivity().finish();
        }

        @Override
        public void onFullSwitch(boolean showSwitch) {
            if (RedirectProxy.redirect("onFullSwitch(boolean)", new Object[]{new Boolean(showSwitch)}, this, RedirectController.com_huawei_works_videolive_view_pc_PcLiveFragment$MyPullViewListener$PatchRedirect).isSupport) {
                return;
            }

            // No host check is made. The full-screen switch is applied even while the activity is
            // finishing.
            PcLiveFragment.this.initFullScreen2(showSwitch);
        }
    }

}
