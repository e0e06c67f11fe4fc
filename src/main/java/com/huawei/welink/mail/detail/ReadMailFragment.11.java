package com.huawei.welink.mail.detail;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.download.DownloadCallback;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.ScreenUtils2;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.AttachmentDownloadedBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.log.LogUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Mail detail screen. It holds two presenters: presenter (set through
 * setPresenter/setDetailPresenter) drives loading and attachment downloads, and presenter2 (set
 * through setReadMailPresenter) handles delete and toasts. Every method first asks RedirectProxy;
 * when the result has isSupport set, the call is handled there and the body below is skipped, and
 * getters return result.result instead of the field.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {
    private boolean contentLoaded;
    private SendHelper capsuleHelper;
    private ReadMailPresenter presenter2;
    private MailDetailContract.Presenter presenter;
    RelativeLayout headerLayout;
    LinearLayout backLayout;
    TextView encryptedTipsView;
    LinearLayout actionsLayout;
    ImageView actionsIcon;
    LinearLayout attachmentContainer;
    ImageView collapseIcon;
    NestedWebViewContainer bodyContainer;
    RelativeLayout backToTopView;
    LinearLayout attachmentContainer2;
    TextView footerTextView;
    RelativeLayout attachToggleLayout;
    RelativeLayout attachmentBar;
    TextView noticeText;
    LinearLayout deleteLayout;
    ImageView deleteIcon2;
    TextView deleteLabel;
    boolean isDeleteEnabled;
    LinearLayout attachmentContainer3;
    LinearLayout bottomBar;
    ImageView replyForwardIcon;
    TextView dateLabel;
    LinearLayout attachmentLayout;
    ImageView createChatIcon;
    TextView deleteText;
    ImageView forwardIcon;
    TextView forwardText;
    LinearLayout forwardLayout2;
    LinearLayout scheduleLayout;
    LinearLayout forwardLabel;
    TextView dateText;
    TextView fromText;
    LinearLayout bottomLayout;
    TextView endLabel;
    TextView endTime;
    LinearLayout locationLayout;
    TextView locationLabel;
    TextView locationText;
    LinearLayout scheduleAttachLayout;
    TextView labelText;
    TextView acceptButton;
    TextView declineButton;
    TextView emptyBodyView;
    LinearLayout attachLayout;
    private boolean isEncryptedMail;
    private boolean isDetailShown;
    private int mailPosition;
    private MailDetailBD mailDetail;
    private List<MailListItemBD> mailList;
    private boolean encryptedFlag;
    private String folderPath;
    private String fromSource;
    private ArrayList<AttachmentBD> attachmentList;
    private ArrayList<String> attachmentOptionItems;
    private AttachmentAdapter attachmentAdapter;
    private AlertDialog attachmentDialog;
    private MyWebView webView;
    private String contentLoadState;
    private boolean contentIsPlain;
    private boolean isPortrait;
    private String completeFlag;
    private String downloadedAttachId;
    private String cloudPath;
    private ReadCapsuleContainer capsuleContainer2;
    private PopupWindow loadingPopup;
    private View rootView;
    Handler handler;
    private int leftMargin;
    private int originalRightMargin;
    private boolean marginsSaved;
    private DownloadCallback attachmentDownloadListener;
    private Drawable readIcon;
    private Drawable toolbarIcon;
    private Drawable errorDrawable;
    private Drawable deleteIcon;
    private Drawable moveIcon;
    private Drawable deleteDrawable;
    private Drawable moveDrawable;
    private Drawable calendarIcon;
    private Drawable shareIcon;
    private Drawable detailIcon;
    private Drawable printIcon;

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // start() runs on every resume once a presenter is set. Before setPresenter it is skipped.
        if (this.presenter != null) {
            this.presenter.start();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, bundle}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, bundle);
    }

    public void deleteThisMail() {
        if (RedirectProxy.redirect("deleteThisMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // presenter2 must have been set through setReadMailPresenter before this is called.
        this.presenter2.deleteMail();
    }

    public void cancelReplyOrForwardAttachmentDownload(boolean z) {
        if (RedirectProxy.redirect("cancelReplyOrForwardAttachmentDownload(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Dismisses only a dialog that is showing. attachmentDialog must already exist.
        if (this.attachmentDialog.isShowing()) {
            this.attachmentDialog.dismiss();
        }
    }

    public void showToastOnSaveOrToCloud(AttachmentDownloadedBD attachmentDownloadedBD) {
        if (RedirectProxy.redirect("showToastOnSaveOrToCloud(com.huawei.works.mail.data.bd.AttachmentDownloadedBD)", new Object[]{attachmentDownloadedBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only reacts to a download event for this mail's uid and for the attachment id last
        // requested. Other events are ignored. mailDetail, downloadedAttachId and cloudPath must
        // be non-null here.
        if (attachmentDownloadedBD.getUid().equals(this.mailDetail.getUid()) && this.downloadedAttachId.equals(attachmentDownloadedBD.getAttachID())) {
            if (this.cloudPath.startsWith("cloudpath://")) {
                saveFileToCloud(com.huawei.works.base.core.account.AccountManager.getInstance().getCurrentUser().getUserName(), attachmentDownloadedBD.getFilePath(), "");
            } else {
                this.presenter2.showToast(getHostActivity(), mgetString(R.string.mail_attachment_save_success_tip), false);
            }
        }
    }

    public void setLoadingDlg(PopupWindow popupWindow) {
        if (RedirectProxy.redirect("setLoadingDlg(android.widget.PopupWindow)", new Object[]{popupWindow}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.loadingPopup = popupWindow;
    }

    public AttachmentAdapter getAttachmentAdapter() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentAdapter()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentAdapter) result.result;
        }
        return this.attachmentAdapter;
    }

    public void chooseNextAttachmentDownload(int i) {
        if (RedirectProxy.redirect("chooseNextAttachmentDownload(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Always takes the head of the queue. An empty queue throws IndexOutOfBoundsException, and
        // presenter must be set.
        AttachmentBD attachmentBD = this.attachmentList.get(0);
        this.presenter.downloadAttachment(getHostActivity(), attachmentBD.getAttachID(), this.attachmentDownloadListener);
        updateAttachmentStatus(2);
    }

    public ArrayList<String> getAttachmentOptionItemsList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentOptionItemsList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        // Returns the field itself, not a copy.
        return this.attachmentOptionItems;
    }

    public ArrayList<AttachmentBD> getAttachmentDownloadQueue() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentDownloadQueue()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        // Returns the field itself, so callers changing this list change the fragment's queue.
        return this.attachmentList;
    }

    public void initAfterActivityVisible() {
        boolean isServerSearchMode;
        String str;
        if (RedirectProxy.redirect("initAfterActivityVisible()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.folderPath = arguments.getString("folderPath");
            this.fromSource = arguments.getString("from");
            this.mailPosition = arguments.getInt("position");
            isServerSearchMode = arguments.getBoolean("isServerSearchMode");
            this.contentLoaded = arguments.getBoolean("isContactMode", false);
            LogUtils.debug("ReadMailFragment -> ", "initAfterActivityVisible %s", this.folderPath);
            str = arguments.getString("mailUid");
        } else {
            new Bundle();
            LogUtils.e("ReadMailFragment -> ", "initAfterActivityVisible arguments is null.");
            str = "";
            isServerSearchMode = false;
        }
        // The mail list is a one-shot hand-off through static FileUtils fields. It is taken and
        // then both fields are cleared, so a second call gets null.
        this.mailList = FileUtils.pendingMailList;
        FileUtils.pendingMailList = null;
        FileUtils.pendingMailListExtra = null;
        this.mailDetail = MailApi.getInstance().getMailItemInfo(this.folderPath, str, "0", "0");
        // In server-search mode the delete button is turned into an audio-meeting button and
        // marked not deletable. Visibility 8 (GONE) hides the more button. The views must already
        // be bound by initCreateView.
        if (isServerSearchMode) {
            Drawable changeSvgColor = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_voice_conference_line, R.color.mail_svg_666666);
            this.deleteIcon2.setImageDrawable(changeSvgColor);
            this.deleteLabel.setText(R.string.mail_audio_meeting);
            this.isDeleteEnabled = false;
            this.attachmentContainer3.setVisibility(8);
        }
        // Runs only after mailDetail and mailList are set above.
        init();
        setFontSize3();
        initDelayed();
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.base.BasePresenter)", new Object[]{basePresenter}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Any BasePresenter that is not a MailDetailContract.Presenter fails this cast.
        setDetailPresenter((MailDetailContract.Presenter) basePresenter);
    }

    public void setDetailPresenter(MailDetailContract.Presenter mailDetailPresenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.detail.MailDetailContract$Presenter)", new Object[]{mailDetailPresenter}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.presenter = mailDetailPresenter;
    }

    public void setReadMailPresenter(ReadMailPresenter readMailPresenter) {
        if (RedirectProxy.redirect("setReadMailPresenter(com.huawei.welink.mail.detail.ReadMailPresenter)", new Object[]{readMailPresenter}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.presenter2 = readMailPresenter;
    }

    public void dismissLoadingDialog() {
        if (RedirectProxy.redirect("dismissLoadingDialog()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Posted to the view's queue so the popup is dismissed on the UI thread, after work
        // already queued there. The finished flag is set first, so it is on even when no popup was
        // supplied.
        this.attachmentLayout.post(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$13(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$13$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$13$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.setLoadingFinished(ReadMailFragment.this, true);
                // loadingPopup stays null until setLoadingDlg is called.
                if (ReadMailFragment.getLoadingPopup(ReadMailFragment.this) != null) {
                    ReadMailFragment.getLoadingPopup(ReadMailFragment.this).dismiss();
                }
            }
        });
    }

    public void onMailMoreClick(View view) {
        int i;
        if (RedirectProxy.redirect("onMailMoreClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Any text selection in the body is cleared before the menu opens.
        MyWebView myWebView = this.webView;
        if (myWebView != null) {
            myWebView.clearSelection();
        }
        if (this.contentIsPlain) {
            i = R.string.mail_cancel_detail_translate;
        } else {
            i = R.string.mail_detail_translate;
        }
        // The translate entry switches to its cancel label when contentIsPlain is set. That same
        // string object is passed to setMenuView so it can be removed by value.
        String mgetString = mgetString(i);
        ArrayList arrayList = new ArrayList();
        arrayList.add(mgetString(R.string.mail_dialog_item_mark_starred));
        arrayList.add(mgetString(R.string.mail_dialog_item_mark_read));
        arrayList.add(mgetString(R.string.mail_dialog_item_move_mail));
        arrayList.add(mgetString(R.string.mail_audio_meeting));
        if (PlatformApi.isCloudVersion()) {
            arrayList.add(mgetString(R.string.mail_video_meeting));
        }
        arrayList.add(mgetString);
        arrayList.add(mgetString(R.string.mail_dialog_item_set_do_not_disturb));
        arrayList.add(mgetString(R.string.mail_print_mail_body));
        arrayList.add(mgetString(R.string.mail_detail_share));
        ArrayList arrayList2 = new ArrayList();
        this.readIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_read_fill, R.color.mail_svg_666666);
        this.toolbarIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_unmark_fill, R.color.mail_svg_666666);
        this.deleteIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_mark_fill, R.color.mail_svg_666666);
        this.errorDrawable = MailUtil.changeSvgColor(getContext(), R.drawable.common_mail_fill, R.color.mail_svg_666666);
        this.moveIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_move_files_fill, R.color.mail_svg_666666);
        this.deleteDrawable = MailUtil.changeSvgColor(getContext(), R.drawable.common_voice_conference_fill, R.color.mail_svg_666666);
        // Icons are appended in the same order as the labels above. readIcon and toolbarIcon are
        // built but not added, so they take no slot.
        arrayList2.add(this.deleteIcon);
        arrayList2.add(this.errorDrawable);
        arrayList2.add(this.moveIcon);
        arrayList2.add(this.deleteDrawable);
        if (PlatformApi.isCloudVersion()) {
            this.moveDrawable = MailUtil.changeSvgColor(getContext(), R.drawable.common_videos_fill, R.color.mail_svg_666666);
            arrayList2.add(this.moveDrawable);
        }
        this.calendarIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_translation_fill, R.color.mail_svg_666666);
        this.detailIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_not_support_fill, R.color.mail_svg_666666);
        this.printIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_print_fill, R.color.mail_svg_666666);
        this.shareIcon = MailUtil.changeSvgColor(getContext(), R.drawable.common_share_fill, R.color.mail_svg_666666);
        arrayList2.add(this.calendarIcon);
        arrayList2.add(this.detailIcon);
        arrayList2.add(this.printIcon);
        arrayList2.add(this.shareIcon);
        setMenuView(mgetString, arrayList, arrayList2);
        showMenuView(arrayList, arrayList2);
    }

    /**
     * list holds menu labels and list2 their icons, index for index, so every label removal is
     * paired with the icon removal. In the cloud version both start with 9 entries: starred, read,
     * move, audio, video, translate, do-not-disturb, print, share. Otherwise they have 8, with no
     * video. Example: cloud version, POP3 mail, encrypted, meetings allowed, translation on: move,
     * do-not-disturb, print, share and translate go, leaving 4.
     */
    void setMenuView(String translateItem, List<String> list, List<Drawable> list2) {
        if (RedirectProxy.redirect("setMenuView(java.lang.String,java.util.List,java.util.List)", new Object[]{translateItem, list, list2}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (PlatformApi.isCloudVersion()) {
            if (MailUtil.isPop3ServerMail()) {
                // Labels are removed by string equality, so each string passed here must match the
                // one mgetString returned when the list was built.
                list.remove(mgetString(R.string.mail_dialog_item_move_mail));
                // Icons are removed by matching the Drawable objects stored in these fields. The
                // fields must still hold the instances added in onMailMoreClick, or the icon stays
                // and the two lists drift apart.
                list2.remove(this.moveIcon);
            }
            if (!com.huawei.welink.mail.utils.bundle.BundleApi.isTranslateEnabled() || !com.huawei.platform.core.config.PlatformConfig.getInstance().isFeatureEnabled("welink.translate")) {
                // Translate may be removed twice, here and in the encrypted branch. The second
                // remove finds nothing and changes nothing.
                list.remove(translateItem);
                list2.remove(this.calendarIcon);
            }
            list.remove(mgetString(R.string.mail_dialog_item_set_do_not_disturb));
            list2.remove(this.detailIcon);
            list.remove(mgetString(R.string.mail_print_mail_body));
            list2.remove(this.printIcon);
            if (!com.huawei.welink.mail.utils.bundle.BundleApi.isMeetingEnabled() || com.huawei.platform.core.config.PlatformConfig.getInstance().isMeetingRestricted()) {
                list.remove(mgetString(R.string.mail_audio_meeting));
                list2.remove(this.deleteDrawable);
                list.remove(mgetString(R.string.mail_video_meeting));
                // moveDrawable is only created in the cloud version, which is also the only branch
                // that reaches this line.
                list2.remove(this.moveDrawable);
            }
            if (this.isEncryptedMail || this.encryptedFlag) {
                list.remove(mgetString(R.string.mail_detail_share));
                list.remove(translateItem);
                list2.remove(this.shareIcon);
                list2.remove(this.calendarIcon);
            }
        } else if (this.isEncryptedMail || this.encryptedFlag) {
            list.remove(mgetString(R.string.mail_detail_share));
            list.remove(translateItem);
            list.remove(mgetString(R.string.mail_print_mail_body));
            list2.remove(this.shareIcon);
            list2.remove(this.calendarIcon);
            list2.remove(this.printIcon);
        }
    }

    void initCreateView() {
        if (RedirectProxy.redirect("initCreateView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // rootView must already be inflated. Every findViewById below would otherwise throw.
        this.headerLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_top_title);
        this.backLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_back);
        this.encryptedTipsView = (TextView) this.rootView.findViewById(R.id.encrypted_tips_view);
        this.actionsLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_next_mail);
        this.actionsIcon = (ImageView) this.rootView.findViewById(R.id.iv_next_mail);
        this.attachmentContainer = (LinearLayout) this.rootView.findViewById(R.id.ll_previous_mail);
        this.collapseIcon = (ImageView) this.rootView.findViewById(R.id.iv_previous_mail);
        this.bodyContainer = (NestedWebViewContainer) this.rootView.findViewById(R.id.mail_content_scrollview);
        this.backToTopView = (RelativeLayout) this.rootView.findViewById(R.id.rl_jump_top);
        this.attachmentContainer2 = (LinearLayout) this.rootView.findViewById(R.id.ll_bottom_buttons);
        // footerTextView is assigned inside the argument, so the stroke is applied to the view
        // just bound.
        MailUtil.setTextStroke(this.footerTextView = (TextView) this.rootView.findViewById(R.id.tv_top_title));
        this.attachToggleLayout = (RelativeLayout) this.rootView.findViewById(R.id.ll_toggle_attach_layout);
        this.attachmentBar = (RelativeLayout) this.rootView.findViewById(R.id.rm_private_mail_warning);
        this.noticeText = (TextView) this.rootView.findViewById(R.id.rm_private_mail_warning_text);
        this.deleteLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_mail_delete);
        this.deleteIcon2 = (ImageView) this.rootView.findViewById(R.id.iv_delete_mail);
        this.deleteLabel = (TextView) this.rootView.findViewById(R.id.tv_delete);
        // Reset to true on every bind. initAfterActivityVisible may turn it off afterwards, so it
        // must run after this method.
        this.isDeleteEnabled = true;
        this.attachmentContainer3 = (LinearLayout) this.rootView.findViewById(R.id.ll_mail_more);
        this.bottomBar = (LinearLayout) this.rootView.findViewById(R.id.ll_mail_reply_forward);
        this.replyForwardIcon = (ImageView) this.rootView.findViewById(R.id.iv_reply_forward_mail);
        this.dateLabel = (TextView) this.rootView.findViewById(R.id.iv_reply_forward_mail_text);
        this.attachmentLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_group_chat);
        this.createChatIcon = (ImageView) this.rootView.findViewById(R.id.iv_group_chat_img);
        this.deleteText = (TextView) this.rootView.findViewById(R.id.iv_group_chat_tex);
        this.forwardIcon = (ImageView) this.rootView.findViewById(R.id.ll_mail_forward_img);
        this.forwardText = (TextView) this.rootView.findViewById(R.id.ll_mail_forward_tex);
        this.forwardLayout2 = (LinearLayout) this.rootView.findViewById(R.id.ll_mail_forward);
        this.scheduleLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_schedule_area);
        this.forwardLabel = (LinearLayout) this.rootView.findViewById(R.id.ll_schedule_start);
        this.dateText = (TextView) this.rootView.findViewById(R.id.tv_start_label);
        this.fromText = (TextView) this.rootView.findViewById(R.id.tv_start_time);
        this.bottomLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_schedule_end);
        this.endLabel = (TextView) this.rootView.findViewById(R.id.tv_end_label);
        this.endTime = (TextView) this.rootView.findViewById(R.id.tv_end_time);
        this.locationLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_schedule_location);
        this.locationLabel = (TextView) this.rootView.findViewById(R.id.tv_location_label);
        this.locationText = (TextView) this.rootView.findViewById(R.id.tv_location);
        this.scheduleAttachLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_schedule_options);
        this.labelText = (TextView) this.rootView.findViewById(R.id.tv_options_label);
        this.acceptButton = (TextView) this.rootView.findViewById(R.id.tv_schedule_accept);
        this.declineButton = (TextView) this.rootView.findViewById(R.id.tv_schedule_refuse);
        this.emptyBodyView = (TextView) this.rootView.findViewById(R.id.tv_mail_not_content);
        initImageViews();
        initEnabled(false);
    }

    public void handleOrientationChanged(Configuration configuration) {
        if (RedirectProxy.redirect("handleOrientationChanged(android.content.res.Configuration)", new Object[]{configuration}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        SendHelper sendHelper = this.capsuleHelper;
        if (sendHelper != null) {
            sendHelper.onConfigurationChanged(configuration);
        }
        ScreenUtils2.updateConfiguration(configuration);
        // orientation 2 is landscape, where notch margins are applied. Leaving landscape restores
        // the saved margins only if they were recorded (marginsSaved) and the params are
        // LinearLayout ones.
        if (this.bodyContainer != null && configuration.orientation == 2) {
            applyNotchMargins();
        } else if (this.bodyContainer != null && this.marginsSaved) {
            ViewGroup.LayoutParams layoutParams = this.bodyContainer.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams2.leftMargin = this.leftMargin;
                layoutParams2.rightMargin = this.originalRightMargin;
                // The params are set again so the changed margins take effect in layout.
                this.bodyContainer.setLayoutParams(layoutParams2);
            }
        }
        // isPortrait is only ever set to true here. Landscape does not clear it.
        if (configuration.orientation == 1) {
            this.isPortrait = true;
        }
        LinearLayout linearLayout = this.attachLayout;
        // Visibility 0 is VISIBLE. The cached capsule container is dropped and the capsule is
        // relaid out 30 ms later on handler, after this configuration change returns. handler must
        // be non-null.
        if (linearLayout != null && linearLayout.getVisibility() == 0) {
            this.capsuleContainer2 = null;
            this.handler.postDelayed(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$25(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$25$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$25$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadMailFragment.relayoutCapsule(ReadMailFragment.this);
                }
            }, 30);
        }
    }

    public void onNextMailClick(View view) {
        if (RedirectProxy.redirect("onNextMailClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The capsule popup is closed first so it is not left open over the navigation dialog.
        SendHelper sendHelper = this.capsuleHelper;
        if (sendHelper != null) {
            sendHelper.dismiss();
        }
        showOnNextMailDialog();
    }

    public void onPreviousMailClick(View view) {
        if (RedirectProxy.redirect("onPreviousMailClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Same as for the next mail: close the capsule popup before showing the dialog.
        SendHelper sendHelper = this.capsuleHelper;
        if (sendHelper != null) {
            sendHelper.dismiss();
        }
        showOnPreviousMailDialog();
    }

    public void onRefuseScheduleBtnClick(View view) {
        if (RedirectProxy.redirect("onRefuseScheduleBtnClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A click on a disabled view does nothing.
        if (view.isEnabled()) {
            doRefuseScheduleBtnClick(view);
        }
    }
}
