/*
 * Displays one mail message in a fragment: the sender, recipient and subject header, the body
 * rendered as HTML in a WebView, and an attachment list that can be shared or translated. The
 * constructor builds several anonymous callbacks and handlers. mailCallback turns presenter
 * results into Messages for mailHandler, which dispatches on their what codes, while uiHandler2
 * receives UI updates and the body bitmap produced on a pool thread. initDetailViews turns a
 * loaded MailDetailBD into the final HTML and shows it. Every method first asks RedirectProxy
 * whether a replacement handles the call; when isSupport is true, it returns at once, with the
 * replacement's result where there is one.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.dialog.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.BitmapFileUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.common.utils.HtmlTextUtils;
import com.huawei.works.mail.common.utils.ThreadPoolManager;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.ContactBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.data.bd.MailScheduleBD;
import com.huawei.works.mail.data.bd.SettingsCommonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {

    /**
     * Single callback with no arguments, kept in actionListener.
     */
    public interface OnActionListener {
        void onAction();
    }
    RelativeLayout headerLayout;
    MailDetailBD mailDetail2;
    TextView emptyTextView;
    private String mailId;
    LinearLayout toContainer;
    private MyWebView webView2;
    LinearLayout ccContainer;
    private ArrayList<AttachmentBD> attachmentList3;
    LinearLayout bccContainer;
    private AlertDialog attachDialog;
    LinearLayout fromContainer;
    /**
     * Request index passed to downloadMailPicture, so picture results can be matched to the
     * request that asked for them.
     */
    private int currRequestIndex;
    View dividerView;
    LinearLayout toLayout;
    private String bodyFilePath;
    LinearLayout ccLayout;
    View bottomDivider;
    LinearLayout bccLayout;
    LinearLayout attachToggleLayout;
    LinearLayout fromLayout;
    private boolean attachAreaExpanded2;
    MyTextView subjectView2;
    private ArrayList<AttachmentBD> allAttachments;
    ImageView importantIcon2;
    private boolean canForward;
    ImageView encryptedIcon;
    private AttachmentAdapter attachmentAdapter2;
    TextView dateText4;
    private int mailPosition2;
    ImageView flagIcon2;
    LinearLayout tipLayout;
    private SettingsGatewayPolicyBD gatewayPolicy;
    TextView encryptedTipView;
    private SettingsCommonBD commonSettings2;
    ImageView previewImage;
    LinearLayout attachListLayout;
    private String calendarMailId;
    ListView attachmentListView2;
    WeLoadingView contentLoadingView;
    private boolean needsRefresh;
    WeLoadingView attachLoadingView;
    private int refreshPosition;
    TextView titleView;
    RelativeLayout headerContainer;
    FrameLayout backgroundContainer;
    private PopupWindow loadingPopup2;
    private int topMargin;
    boolean detailShown;
    private int bottomMargin;
    private MailDetailPresenter presenter3;
    private View rootView2;
    private ReadEmlFragment.MailWebViewClient webViewClient;
    private MailDetailActionHandler actionHandler;
    private List<MailListItemBD> mailListItems;
    private int notchHeight2;
    private boolean contactMode;
    private String fromAddress;
    private ReadEmlFragment.OnActionListener actionListener;
    private LoadingDialog actionDialog;
    private boolean hasMargins;
    private boolean fileSavePending;
    MailSendResultManager sendMailTask;
    private ReadCapsuleContainer capsuleContainer;
    RelativeLayout bodyContainer3;
    private int scrollY;
    LinearLayout bottomLayout3;
    private int contentHeight;
    private boolean bodyLoaded;
    TextView senderView;
    private boolean isPortrait2;
    private String hitUrl;
    NestedWebViewContainer contentScrollView;
    private int attachCount;
    RelativeLayout bottomLayout22;
    private String accountName;
    TextView fromView;
    private String folderPath2;
    private boolean attachmentAutoDownload;
    /**
     * Holds the final web HTML that initDetailViews passes to showWebView, not an attachment id.
     */
    private String pendingAttachId;
    /**
     * Mail HTML: first the raw calendar or normal body, then the output of MailHtmlBuilder.build.
     */
    private String htmlContent2;
    /**
     * initDetailViews stores the plain text of the body here; when it is empty, the empty-text
     * view is shown instead of the WebView.
     */
    private String downloadingAttachId;
    private boolean bodyDownloaded;
    private AttachmentBD currShareUnloadAttach;
    private AttachmentBD currTranslateUnloadAttach;
    private View bitmapTargetView;
    private boolean attachmentsExpanded;
    /**
     * Starts true, so by default initDetailViews reads getIsNeedLoadMIME into easLoadMoreKey
     * rather than getComplete into downloadState.
     */
    private boolean easProtocol2;
    private boolean isContentLoaded;
    private String downloadState;
    private String easLoadMoreKey;
    /**
     * Initial load state is 6 until other code changes it.
     */
    private int mailLoadState;
    /**
     * The two separator strings "," and ";".
     */
    private String[] partitionArray;
    private String attachId;
    private String pendingFilePath;
    private String pendingFileName;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener2;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler2;
    private boolean clickLoadMore2;
    private boolean encryptBlocked;
    private boolean encryptedMail;
    /**
     * Forwards presenter callbacks into mailHandler, so results are handled on the handler's
     * thread rather than the caller's.
     */
    private AttachmentDownloadListener mailCallback;
    @SuppressLint("HandlerLeak")
    private Handler mailHandler;
    private boolean translateFullScreen;
    private ArrayList<String> attachmentOptionItems2;
    Handler mainHandler;
    private MailSendResultManager.RefreshListener sendListener;
    private Observer mailObserver2;

    /**
     * Only sets field defaults and creates the listeners and handlers; no view or presenter is
     * touched here, so these objects exist before any callback can reach them.
     */
    public ReadEmlFragment() {
        // A supporting redirect skips all initialisation, leaving every field at its Java default,
        // including null handlers.
        if (RedirectProxy.redirect("ReadEmlFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Defaults: attachments download automatically, text fields start as empty strings, and
        // both pending share and translate attachments are null.
        attachmentAutoDownload = true;
        pendingAttachId = "";
        htmlContent2 = "";
        downloadingAttachId = "";
        bodyDownloaded = false;
        currShareUnloadAttach = null;
        currTranslateUnloadAttach = null;
        bitmapTargetView = null;
        attachmentsExpanded = false;
        easProtocol2 = true;
        isContentLoaded = false;
        downloadState = null;
        easLoadMoreKey = null;
        mailLoadState = 6;
        partitionArray = new String[]{",", ";"};
        attachId = "";
        pendingFilePath = "";
        pendingFileName = "";
        // Capsule clicks in the recipient area open the contact through the presenter, using the
        // host activity as the context.
        capsuleListener2 = new BaseCapsuleContainer.CapsuleChangeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$1(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void onCapsuleClick(View view, int capsuleType, String fullMail, String nickName, ContactBD contact) {
                if (RedirectProxy.redirect("onCapsuleClick(android.view.View,int,java.lang.String,java.lang.String,com.huawei.works.mail.data.bd.ContactBD)",
                        new Object[]{view, new Integer(capsuleType), fullMail, nickName, contact}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.accessPresenter(ReadEmlFragment.this)
                        .getOpenContactsIntent(ReadEmlFragment.accessHostActivity(ReadEmlFragment.this), nickName, contact);
            }

            @Override
            public void onCapsuleChanged(View view) {
                // Apart from the redirect check, a capsule change does nothing.
                if (RedirectProxy.redirect("onCapsuleChanged(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$1$PatchRedirect).isSupport) {}
            }
        };
        uiHandler2 = new Handler() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$2(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message message) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{message}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Calls the base Handler first, then routes by what; any value other than 0, 1 or
                // 2 is ignored.
                super.handleMessage(message);
                int what = message.what;
                if (what != 0) {
                    if (what != 1) {
                        if (what == 2) {
                            ReadEmlFragment.this.handleBodyBitmapMessage(message);
                        }
                    } else {
                        ReadEmlFragment.accessHandleUiUpdate(ReadEmlFragment.this);
                    }
                } else {
                    ReadEmlFragment.accessHandleUiMessage(ReadEmlFragment.this);
                }
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message message) {
                super.handleMessage(message);
            }
        };
        clickLoadMore2 = false;
        encryptBlocked = false;
        encryptedMail = false;
        mailCallback = new AttachmentDownloadListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$4(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onMailCallback(int what, int result, BasicBD bd) {
                if (RedirectProxy.redirect("onMailCallback(int,int,com.huawei.works.mail.data.bd.BasicBD)",
                        new Object[]{new Integer(what), new Integer(result), bd}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                // arg1 carries the result, arg2 is always 0, and obj is the BasicBD, which
                // mailHandler reads back.
                Message.obtain(ReadEmlFragment.accessMailHandler(ReadEmlFragment.this), what, result, 0, bd).sendToTarget();
            }
        };
        mailHandler = new Handler() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$5(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message message) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{message}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // Falls back to an empty BasicBD when obj is missing or of another type, so the
                // branches below never get null.
                BasicBD bd = new BasicBD();
                Object obj = message.obj;
                if (obj instanceof BasicBD) {
                    bd = (BasicBD) obj;
                }
                // Once the fragment no longer has a host activity, results are dropped, because
                // the toast and result handlers need it.
                if (ReadEmlFragment.accessHostActivity(ReadEmlFragment.this) == null) {
                    return;
                }
                int what = message.what;
                // Routing: 1009 and 1005 both go to accessHandleMailResult with true and false;
                // 1008 goes to the action handler; 1024 shows the mail_isNotOnLine toast; 1002 is
                // handled in the final branch.
                if (what != 1002) {
                    if (what != 1005) {
                        if (what != 1024) {
                            if (what != 1008) {
                                if (what == 1009) {
                                    ReadEmlFragment.accessHandleMailResult(ReadEmlFragment.this, true, bd);
                                }
                            } else {
                                ReadEmlFragment.accessActionHandler(ReadEmlFragment.this).handleMailResult(bd);
                            }
                        } else {
                            ReadEmlFragment.accessActionHandler(ReadEmlFragment.this)
                                    .showToast(ReadEmlFragment.accessHostActivity(ReadEmlFragment.this),
                                            ReadEmlFragment.this.mgetString(R.string.mail_isNotOnLine), false);
                        }
                    } else {
                        ReadEmlFragment.accessHandleMailResult(ReadEmlFragment.this, false, bd);
                    }
                } else if ("0".equals(bd.getErrorCode())) {
                    Message.obtain(ReadEmlFragment.accessMailHandler(ReadEmlFragment.this), 2001, 0, 0,
                            ReadEmlFragment.accessMailDetail(ReadEmlFragment.this)).sendToTarget();
                }
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message message) {
                super.handleMessage(message);
            }
        };
        translateFullScreen = false;
        attachmentOptionItems2 = new ArrayList<>();
        mainHandler = new Handler();
        sendListener = new ReadEmlFragment$SendResultListener(this);
        mailObserver2 = new Observer() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$7(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$7$PatchRedirect).isSupport;
            }

            @Override
            public void update(Observable observable, Object variable) {
                if (RedirectProxy.redirect("update(java.util.Observable,java.lang.Object)",
                        new Object[]{observable, variable}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$7$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.accessHandleObserverUpdate(ReadEmlFragment.this, variable);
            }
        };
    }

    /**
     * Must run after mailDetail2 and the views are set up; it fills the body from detail and then
     * clears a pending list refresh.
     */
    final void initDetailViews(MailDetailBD detail) {
        if (RedirectProxy.redirect("initDetailViews(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{detail},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Encryption is checked before any content is built, and the reply-all decision made from
        // mailDetail2 feeds both the popup and the body builders.
        this.checkMailEncrypted(detail);
        boolean isNeedShow = MailUtil.checkNeedShowReplyAll(this.mailDetail2);
        this.initReplyPopupWindow(isNeedShow);
        // Only one of the two load markers is refreshed, depending on the protocol flag.
        if (this.easProtocol2) {
            this.easLoadMoreKey = detail.getIsNeedLoadMIME();
        } else {
            this.downloadState = detail.getComplete();
        }

        this.isContentLoaded = true;
        // A detail whose getIsCalendar is "1" is rendered as a meeting body; anything else,
        // including null, is rendered as a normal mail.
        if ("1".equals(detail.getIsCalendar())) {
            this.htmlContent2 = this.showCalendarMail(detail, isNeedShow);
        } else {
            this.htmlContent2 = this.showNormalMail(detail, isNeedShow);
        }

        // Decides visibility from the plain text rather than the HTML, so markup with no text
        // counts as empty and shows emptyTextView.
        this.downloadingAttachId = HtmlTextUtils.getText(this.htmlContent2);
        if (TextUtils.isEmpty(this.downloadingAttachId)) {
            if (this.webView2 != null) {
                this.webView2.setVisibility(View.GONE);
            }

            if (this.emptyTextView != null) {
                this.emptyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.webView2 != null) {
                this.webView2.setVisibility(View.VISIBLE);
            }

            if (this.emptyTextView != null) {
                this.emptyTextView.setVisibility(View.GONE);
            }
        }

        // The HTML goes through two wrappers in order, MailHtmlBuilder.build and then
        // SendHelper.buildWebHtml, before it is loaded without the second flag.
        this.htmlContent2 = MailHtmlBuilder.build(this.htmlContent2);
        this.pendingAttachId = SendHelper.buildWebHtml(this.htmlContent2);
        this.showWebView(this.pendingAttachId, false);

        // A refresh requested earlier is done once here: the list item at refreshPosition is
        // refreshed and any loading popup is closed and released.
        if (this.needsRefresh) {
            this.actionHandler.refreshItem(this.refreshPosition);
            if (this.loadingPopup2 != null && this.loadingPopup2.isShowing()) {
                this.loadingPopup2.dismiss();
                this.loadingPopup2 = null;
            }

            this.needsRefresh = false;
        }

        LogUtils.debug("ReadMailFragment", "initDetailViews end");
    }

    /**
     * Saves the rendered body as an image: it creates the target file when one is pending, then
     * draws the WebView capture on a pool thread and delivers it to uiHandler2 as what 2.
     */
    private void doCreateMailBodyFile() {
        if (RedirectProxy.redirect("doCreateMailBodyFile()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The file name is the subject plus ".jpg"; a subject "Report" gives "Report.jpg", and an
        // empty subject uses the mail_no_subject string instead.
        if (this.fileSavePending) {
            String mailSubject = this.mgetString(R.string.mail_no_subject);
            if (!TextUtils.isEmpty(this.mailDetail2.getSubject())) {
                mailSubject = this.mailDetail2.getSubject();
            }

            String targetFilePath = mailSubject + ".jpg";
            BundleConfig.createFile(this.getHostActivity(), "", targetFilePath, 0L);
        }

        // The capture view is taken on the calling thread before the task starts; the pool thread
        // reads it through the bitmapTargetView field.
        this.bitmapTargetView = BitmapFileUtils.getCaptureView(this.webView2);
        // The bitmap is drawn off the main thread and handed back to the UI handler.
        ThreadPoolManager.executor.execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$3(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                // The bitmap is posted as obj with what 2, which uiHandler2 hands to
                // handleBodyBitmapMessage.
                Bitmap exportedBitmap = BitmapFileUtils.createBitmap(ReadEmlFragment.this.bitmapTargetView, 1L);
                Message message = new Message();
                message.what = 2;
                message.obj = exportedBitmap;
                ReadEmlFragment.accessUiHandler(ReadEmlFragment.this).sendMessage(message);
            }
        });
    }

    @NonNull
    private String getBodyString(MailDetailBD detail, MailScheduleBD buildScheduleBD) {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyString(com.huawei.works.mail.data.bd.MailDetailBD,com.huawei.works.mail.data.bd.MailScheduleBD)",
                new Object[]{detail, buildScheduleBD}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Pictures are fetched only when the detail reports getImageReady "0" and the settings
        // have getShowPicture "1".
        if ("0".equals(detail.getImageReady()) && "1".equals(this.commonSettings2.getShowPicture())) {
            this.presenter3.downloadMailPicture(this.folderPath2, detail.getUid(), this.currRequestIndex);
        }

        // Remembered so later actions can refer to the schedule shown.
        this.calendarMailId = buildScheduleBD.getId();
        // A reply from an invitee derives the meeting status from the subject prefix.
        if ("3".equals(buildScheduleBD.getStatus())) {
            // Only runs when the sender is among the schedule's persons; otherwise status "3" is
            // kept as it is.
            if (buildScheduleBD.getPersons() != null && buildScheduleBD.getPersons().contains(this.mailDetail2.getFrom())) {
                // Checks run in order on the lower-cased subject: "Canceled: Sync" gives "-1",
                // "Declined: Sync" or "Rejected: Sync" gives "5", "Accepted: Sync" gives "4", and
                // any other subject stays "3".
                if (this.mailDetail2.getSubject().toLowerCase(Locale.getDefault()).contains("canceled:")) {
                    buildScheduleBD.setStatus("-1");
                } else if (!this.mailDetail2.getSubject().toLowerCase(Locale.getDefault()).contains("rejected:") && !this.mailDetail2.getSubject().toLowerCase(Locale.getDefault()).contains("declined")) {
                    if (this.mailDetail2.getSubject().toLowerCase(Locale.getDefault()).contains("accepted")) {
                        buildScheduleBD.setStatus("4");
                    } else {
                        buildScheduleBD.setStatus("3");
                    }
                } else {
                    buildScheduleBD.setStatus("5");
                }
            }
        }

        // Formats times with the pattern "yyyy-MM-dd HH:mm:ss" through the three-argument
        // overload.
        String calendarBody = this.getBodyString(detail, buildScheduleBD, "yyyy-MM-dd HH:mm:ss");
        // An empty or null body becomes "", so setContent and callers always receive a non-null
        // string.
        if (TextUtils.isEmpty(calendarBody)) {
            calendarBody = "";
        }

        detail.setContent(calendarBody);
        return calendarBody;
    }

    /**
     * Resets the header views for a newly shown mail and marks it read.
     */
    private void initMailData() {
        if (RedirectProxy.redirect("initMailData()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The flag is set locally first, so a repeated call sees "1" and does not send a second
        // request; the server call runs 100 ms later through uiHandler2.
        if (this.mailDetail2 != null && !"1".equals(this.mailDetail2.getFlag())) {
            this.mailDetail2.setFlag("1");
            this.uiHandler2.postDelayed(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$26(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$26$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$26$PatchRedirect).isSupport) {
                        return;
                    }
                    // Reads the account, uid and callback through the accessors when it runs, so
                    // it uses the mailDetail2 current at that moment.
                    ReadEmlFragment.accessPresenter(ReadEmlFragment.this)
                            .markMailItemRead(ReadEmlFragment.accessMailAccount(ReadEmlFragment.this),
                                    ReadEmlFragment.accessMailDetail(ReadEmlFragment.this).getUid(),
                                    ReadEmlFragment.accessMailCallback(ReadEmlFragment.this));
                }
            }, 100L);
        }

        // Clearing capsuleContainer and hiding the recipients and body come before the subviews
        // are added again, so nothing from an earlier mail stays visible.
        this.capsuleContainer = null;
        this.hideToCc2();
        this.hideBody2();
        this.addSubViewToContainer2();
        this.setMailSubjectView2();
        if (this.mailDetail2 != null) {
            this.setImportant2(this.mailDetail2.getPriority());
            this.dateText4.setText(this.actionHandler.formatDate(this.mailDetail2.getServerDate()));
            // Passes "1" as the read mark together with the mail's star flag.
            this.updateFlagAndReadMark("1", this.mailDetail2.getStarFlag());
        }

        // The attachment list always starts collapsed, and attachAreaExpanded2 is kept in step
        // with it.
        this.attachListLayout.setVisibility(View.GONE);
        this.attachAreaExpanded2 = false;
    }

    /**
     * Handles a link tapped in the body by resource type: 7 opens a URL, 4 goes to handleMailUri,
     * 2 opens the dialer, and other types are ignored.
     */
    private void onUrlLoading(int resourceType, String resourceUri) {
        if (RedirectProxy.redirect("onUrlLoading(int,java.lang.String)", new Object[]{new Integer(resourceType), resourceUri}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        switch(resourceType) {
            case 7:
                // The encrypted flag is passed on so the action handler can treat links in
                // encrypted mail differently.
                this.actionHandler.openUrl(resourceUri, this.encryptedMail);
                break;
            case 4:
                this.handleMailUri(resourceUri);
                break;
            case 2:
                try {
                    // Dialing needs a context and telephony support; otherwise it only logs a
                    // warning.
                    if (this.getFragmentContext() != null && BundleConfig.isTelephonySupported(this.getFragmentContext())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DIAL");
                        intent.setData(Uri.parse(resourceUri));
                        this.getHostActivity().startActivity(intent);
                    } else {
                        LogUtils.warn("ReadEmlFragment -> ", "Device doesn't support telephone.");
                    }
                } catch (Exception e) {
                    LogUtils.error(e);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Action 0 shares and action 1 translates the attachment at position; returns true when a
     * download was started or a translate had no file path, and false otherwise, including for a
     * null attachment.
     */
    private boolean doDownloadAttach(int action, AttachmentBD order, int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("doDownloadAttach(int,com.huawei.works.mail.data.bd.AttachmentBD,int)",
                new Object[]{new Integer(action), order, new Integer(position)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (order == null) {
            return false;
        } else if (!"1".equals(order.getStatus())) {
            // Not downloaded yet: start the download and remember what to do once it finishes.
            this.autoLoadTitle = 3;
            this.actionHandler.downloadAttachment(position);
            // Only actions 0 and 1 record the attachment; any other action still starts the
            // download but records nothing to run after it.
            if (action == 0) {
                this.currShareUnloadAttach = order;
            }

            if (action == 1) {
                this.currTranslateUnloadAttach = order;
            }

            // Refreshes the adapter so the row shows its download state, then closes the action
            // dialog.
            this.attachmentAdapter2.refresh(true);
            this.actionDialog.dismiss();
            return true;
        } else {
            // Status "1" means the file is on the device, so it is shared or translated at once
            // from getFilePath.
            if (action == 0) {
                // Logs a share event before handing the file to BundleConfig.shareFile.
                MailEventTracker.trackEvent(this.getHostActivity(), "mail_share_attachment", "分享邮件附件", true);
                BundleConfig.shareFile(this.getHostActivity(), order.getFilePath(), order.getFileName());
            }

            if (action == 1) {
                // Logs a translate event with a fixed parameter string marking the mail as not
                // secret.
                MailEventTracker.trackEventWithParams(this.getHostActivity(), "mail_translate_attachment", "", "翻译邮件附件", "", 1, "{'is_secret_mail':'false'}", true);
                String filePath = order.getFilePath();
                // With no local path, nothing is translated, but true is still returned.
                if (TextUtils.isEmpty(filePath)) {
                    return true;
                }

                String fileName = order.getFileName();
                BundleConfig.translateFile(this.getHostActivity(), filePath, fileName);
            }

            // Reached after an immediate share or translate, or for another action on an already
            // downloaded file.
            return false;
        }
    }
}
