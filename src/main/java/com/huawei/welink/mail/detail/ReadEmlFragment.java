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
import android.text.Spanned;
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
import android.os.Build;
import android.webkit.WebView;
import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.stream.LocalFileInputStream;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.works.mail.utils.MailDateUtils;
import com.huawei.works.mail.utils.WebViewJsUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import android.content.res.Configuration;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.webkit.WebResourceResponse;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import com.huawei.hwmail.eas.utils.AttachmentUtilities;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.welink.mail.sender.response.ResponseFactory;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.works.mail.common.PathUtils;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.utils.NetworkUtils;
import java.io.IOException;
import java.util.Objects;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.works.mail.data.bd.MailContentTags;
import com.huawei.works.mail.utils.FileSizeFormatter;
import android.util.TypedValue;
import android.widget.AdapterView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.works.mail.utils.MailtoUriParser;
import java.net.URLDecoder;
import android.text.SpannableStringBuilder;
import com.google.gson.JsonObject;
import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.works.mail.utils.MailFolderUtil;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import com.huawei.hwmail.eas.MailApi;
import java.io.Serializable;
import android.content.res.Resources;
import android.view.InflateException;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.hwmail.eas.utils.WPSOfficeReceiverManager;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.utils.ScreenUtils;
import com.huawei.works.mail.data.bd.AttachmentDownloadedBD;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import com.huawei.welink.calendar.ui.view.edittext.MyEditText;

public class ReadEmlFragment extends ReadMailFragment implements MailDetailView {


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
    private ReadMailPresenter actionHandler;
    private List<MailListItemBD> mailListItems;
    private int notchHeight2;
    private boolean contactMode;
    private String fromAddress;
    private ReadEmlFragment.OnActionListener actionListener;
    private WeActionDialog actionDialog;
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
                ReadEmlFragment.this.presenter3
                        .getOpenContactsIntent(ReadEmlFragment.this.getHostActivity(), nickName, contact);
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
                            ReadEmlFragment.this.handleBodyFileMessage(message);
                        }
                    } else {
                        ReadEmlFragment.this.doCreateMailBodyFile();
                    }
                } else {
                    ReadEmlFragment.this.showBodyHandler();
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
                Message.obtain(ReadEmlFragment.this.mailHandler, what, result, 0, bd).sendToTarget();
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
                if (ReadEmlFragment.this.getHostActivity() == null) {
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
                                    ReadEmlFragment.this.deleteMailResponse(true, bd);
                                }
                            } else {
                                ReadEmlFragment.this.actionHandler.handleResult(bd);
                            }
                        } else {
                            ReadEmlFragment.this.actionHandler
                                    .showToast(ReadEmlFragment.this.getHostActivity(),
                                            ReadEmlFragment.this.mgetString(R.string.mail_isNotOnLine), false);
                        }
                    } else {
                        ReadEmlFragment.this.deleteMailResponse(false, bd);
                    }
                } else if ("0".equals(bd.getErrorCode())) {
                    Message.obtain(ReadEmlFragment.this.mailHandler, 2001, 0, 0,
                            ReadEmlFragment.this.mailDetail2).sendToTarget();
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
        sendListener = new MailRefreshListener(this);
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
                ReadEmlFragment.this.doPushUpdate(variable);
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
        this.downloadingAttachId = com.huawei.works.mail.common.html.HtmlUtils.htmlToText(this.htmlContent2, false);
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
        this.htmlContent2 = MailHtmlBuilder.buildHtml(this.htmlContent2);
        this.pendingAttachId = SendHelper.normalizeHtml(this.htmlContent2);
        this.showWebView(this.pendingAttachId, false);

        // A refresh requested earlier is done once here: the list item at refreshPosition is
        // refreshed and any loading popup is closed and released.
        if (this.needsRefresh) {
            this.actionHandler.handleHitType(this.refreshPosition);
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
            BundleConfig.saveFile(this.getHostActivity(), "", targetFilePath, 0L);
        }

        // The capture view is taken on the calling thread before the task starts; the pool thread
        // reads it through the bitmapTargetView field.
        this.bitmapTargetView = BitmapFileUtils.getCaptureView(this.webView2);
        // The bitmap is drawn off the main thread and handed back to the UI handler.
        MailExecutors.executor.execute(new Runnable() {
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
                ReadEmlFragment.this.uiHandler2.sendMessage(message);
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
                    ReadEmlFragment.this.presenter3
                            .markMailItemRead(ReadEmlFragment.this.folderPath2,
                                    ReadEmlFragment.this.mailDetail2.getUid(),
                                    ReadEmlFragment.this.mailCallback);
                }
            }, 100L);
        }

        // Clearing capsuleContainer and hiding the recipients and body come before the subviews
        // are added again, so nothing from an earlier mail stays visible.
        this.capsuleContainer = null;
        this.hideToCc();
        this.hideBody();
        this.addSubViewToContainer();
        this.setMailSubjectView();
        if (this.mailDetail2 != null) {
            this.setImportant(this.mailDetail2.getPriority());
            this.dateText4.setText(this.actionHandler.formatServerDate(this.mailDetail2.getServerDate()));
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
                this.actionHandler.handleUrlAction(resourceUri, this.encryptedMail);
                break;
            case 4:
                this.onLoadUriOfMail(resourceUri);
                break;
            case 2:
                try {
                    // Dialing needs a context and telephony support; otherwise it only logs a
                    // warning.
                    if (this.getContext() != null && BundleConfig.hasTelephony(this.getContext())) {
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
            this.displayMode = 3;
            this.actionHandler.updateAttachmentIndex(position);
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
            this.attachmentAdapter.refreshList(true);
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
                MailEventTracker.trackEvent(this.getHostActivity(), "mail_translate_attachment", "", "翻译邮件附件", "", 1, "{'is_secret_mail':'false'}", true);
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


    private String from;
    private String bodyFilePath2;
    TextView hideDetailText;

    @SuppressLint("HandlerLeak")

    /**
     * Besides returning the body, fills the start, end and location views as a side effect. Start
     * and end are epoch seconds multiplied by 1000 for Date, so "90" becomes 90000 ms; a
     * non-numeric, non-empty value makes Long.parseLong throw NumberFormatException.
     */
    private String getBodyString(MailDetailBD detail, MailScheduleBD schedule, String template) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBodyString(com.huawei.works.mail.data.bd.MailDetailBD,com.huawei.works.mail.data.bd.MailScheduleBD,java.lang.String)", new Object[]{detail,schedule,template}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (!TextUtils.isEmpty(schedule.getStart())) {
            String startDate = MailDateUtils.formatDate(new Date(Long.parseLong(schedule.getStart()) * 1000L), template);
            fromText.setText(startDate);
        } else {
            fromText.setText("");
        }
        if (!TextUtils.isEmpty(schedule.getEnd())) {
            String date2 = MailDateUtils.formatDate(new Date(Long.parseLong(schedule.getEnd()) * 1000L), template);
            endTime.setText(date2);
        } else {
            endTime.setText("");
        }
        String location = schedule.getLocation();
        if (!TextUtils.isEmpty(location)) {
            locationText.setText(location);
        } else {
            locationText.setText("");
            // The location row is hidden only when the location is empty; nothing in this method
            // makes it visible again.
            locationLayout.setVisibility(View.GONE);
        }
        // For status "4", "5" or "-1" the text comes from the mail detail's summary, otherwise
        // from the schedule's. An ishtml of "0" passes false, and any other value, including null,
        // passes true.
        if ("4".equals(schedule.getStatus()) || "5".equals(schedule.getStatus()) || "-1".equals(schedule.getStatus())) {
            return "0".equals(detail.getIshtml()) ? getMailBody(detail.getSummary(), false) : getMailBody(detail.getSummary(), true);
        }

        return "0".equals(detail.getIshtml()) ? getMailBody(schedule.getSummary(), false) : getMailBody(schedule.getSummary(), true);
    }

    private void initReplyPopupWindow(boolean hideSendAll) {
        if (RedirectProxy.redirect("initReplyPopupWindow(boolean)", new Object[]{hideSendAll}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate menu entries; the four
        // entries are always added in this order.
        attachmentOptionItems2.clear();
        attachmentOptionItems2.add(mgetString(R.string.mail_reply));
        attachmentOptionItems2.add(mgetString(R.string.mail_reply_with_attachment));
        attachmentOptionItems2.add(mgetString(R.string.mail_reply_all));
        attachmentOptionItems2.add(mgetString(R.string.mail_reply_all_with_attach));
    }

    /**
     * 删除邮件
     */
    private void processDeleteMail() {
        if (RedirectProxy.redirect("processDeleteMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The toast is shown before back() leaves the screen.
        actionHandler.showToast(getHostActivity(), mgetString(R.string.mail_read_deleted_mail), false);
        back();
    }

    /**
     * 回调下载图片的结果
     */
    private void doDownloadPicSuccess(ImageDownloadBD result, String mailuid) {
        if (RedirectProxy.redirect("doDownloadPicSuccess(com.huawei.works.mail.data.bd.ImageDownloadBD,java.lang.String)", new Object[]{result,mailuid}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Results for another mail, or arriving while no mail is shown, are dropped.
        if (mailDetail2 == null || !mailDetail2.getUid().equals(mailuid)) {
            return;
        }

        // A different index means the download was started for an earlier load of the mail, so it
        // is skipped.
        if (result.getMailImageRequestIndex() == currRequestIndex) {
            String cid = result.getAttContentId();
            String fileName = result.getAttFileName();
            LogUtils.info("ReadEmlFragment -> ", "onDownloadMailPictureSuccess filename:%s", fileName);

            // On error code "0" the script finds each img whose src equals "cid:" plus the content
            // id or plus the file name, and appends a fixed suffix so the element gets a new src
            // value. In the format string "%%" stands for a literal "%".
            if (("0").equals(result.getErrorCode())) {
                String script = String.format(Locale.ROOT,
                        "javascript:var imgs = document.getElementsByTagName('img'); " +
                                "for (var i = 0; i < imgs.length; i++){ " +
                                "  var attr = imgs[i].getAttribute('src'); " +
                                "  if (attr == \"cid:%s\" || attr == \"cid:%s\"){" +
                                "      imgs[i].setAttribute('src', attr + '?#@%%@#');" +
                                "}}", escapeJsString(cid), escapeJsString(fileName));
                if (webView2 != null) {
                    webView2.loadUrl(script);
                }
            } else {
                String altdesc;
                // Codes "130" and "131" map to their own messages; any other code shows the
                // generic load-error text followed by the code, so "7" gives that text plus ": 7".
                // The chosen text is then written into the alt attribute of the matching images.
                if ("130".equals(result.getErrorCode())) {
                    altdesc = mgetString(R.string.mail_no_loadattachment_right);
                } else if ("131".equals(result.getErrorCode())) {
                    altdesc = mgetString(R.string.mail_no_support_picture_format);
                } else {
                    altdesc = mgetString(R.string.mail_image_load_error) + ": " + result.getErrorCode();
                }
                String jsStr = String.format(Locale.ROOT,
                        "javascript:var imgs = document.getElementsByTagName('img'); " +
                                "for (var i = 0; i < imgs.length; i++){ " +
                                "  var attr = imgs[i].getAttribute('src'); " +
                                "  if (attr == \"cid:%s\" || attr == \"cid:%s\"){" +
                                "      imgs[i].setAttribute('alt', \"%s\");" +
                                "}}", escapeJsString(cid), escapeJsString(fileName), escapeJsString(altdesc));

                if (webView2 != null) {
                    webView2.loadUrl(jsStr);
                }
            }
        }
    }

    static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-' || c == '@' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * 恢复加载更多状态
     */
    private void recoverLoadMore() {
        if (RedirectProxy.redirect("recoverLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // EAS mail and other protocols use different element ids, so each path hides its own
        // load-more indicator.
        if (easProtocol2) {
            WebViewJsUtils.loadJs(webView2, "javascript:document.getElementById('moreMailContentId').style.display=\"none\";document.getElementById('downloadLable').style.display=\"\"");
        } else {
            WebViewJsUtils.loadJs(webView2, "document.getElementById('floatingBarsG').style.display=\"none\"");
        }
    }

    /**
     * refresh read mail
     */
    private void refreshReadMail(MailDetailBD detail) {
        if (RedirectProxy.redirect("refreshReadMail(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{detail}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.info("ReadEmlFragment -> ", "refreshReadMail start");
        // Only the pad landscape list may go on without a host activity; every other entry point
        // returns when the activity is gone.
        if (!"PadLandscapeMailsList".equals(from) && getHostActivity() == null) {
            return;
        }
        if (mailDetail2 == null || detail == null) return;

        String prevUid = mailDetail2.getUid();
        String errorCode = detail.getErrorCode();

        // An empty or null error code leaves the screen unchanged.
        if (TextUtils.isEmpty(errorCode)) return;

        if (errorCode.equals("0")) {
            // A successful detail is applied only if it is for the same mail and from the current
            // request, so a slow reply cannot overwrite a newer load.
            if (detail.getUid().equals(prevUid)
                    && detail.getMailDetailRequestIndex() == currRequestIndex) {//not cross mail
                mailDetail2 = detail;
                initDetailViews(detail);
                hideDetailText.setEnabled(true);
            }
        } else if (detail.getUid().equals(prevUid)) {
            doMailDetailError(prevUid, errorCode);
        }

    }

    /**
     * 渲染发件人头像胶囊区
     */
    private void doHandReadCapsule(ArrayList<PersonBD> toCapsuleList) {
        if (RedirectProxy.redirect("doHandReadCapsule(java.util.ArrayList)", new Object[]{toCapsuleList}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A new container is built on each call and added to fromContainer.
        ReadCapsuleContainer capsuleContainer = new ReadCapsuleContainer(getHostActivity());
        capsuleContainer.setAnotherContext(getContext());
        // The calendar forwarder is set only for calendar mail ("1") whose sender has a non-empty
        // address.
        if ("1".equals(mailDetail2.getIsCalendar())
                && mailDetail2.getSender() != null
                && !TextUtils.isEmpty(mailDetail2.getSender().getAddress())) {
            capsuleContainer.setCalendarForwarder(mailDetail2.getSender());
        }
        // Layout uses fromContainer's current width, which is 0 if the container has not been
        // measured yet.
        capsuleContainer.setParentLayoutWidth(fromContainer.getWidth());
        capsuleContainer.setPersons(toCapsuleList, capsuleListener2, mgetString(R.string.mail_from_label));
        fromContainer.addView(capsuleContainer);
        capsuleContainer.layoutCapsules(fromContainer.getWidth(), 0);
    }

    private void initWebView() {
        if (RedirectProxy.redirect("initWebView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The translation item is added to the text-selection menu only on API levels above M,
        // that is 24 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            List<String> menuItems = new ArrayList<>();
            menuItems.add(getString(R.string.mail_translation));
            webView2.setActionMenuItems(menuItems, true);
        }
        MailHtmlBuilder.setupWebView(getHostActivity(), webView2, 0);
        webViewClient = new MailWebViewClient();
        webView2.setWebViewClient(webViewClient);

        webView2.setOnLongClickListener(new View.OnLongClickListener() {
            {
                // The anonymous listener's initializer also reports its construction to
                // RedirectProxy.
                RedirectProxy.redirect("ReadEmlFragment$20(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$20$PatchRedirect);
            }

            @Override
            public boolean onLongClick(View v) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onLongClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$20$PatchRedirect);
                if (redirect.isSupport) {
                    return (boolean) redirect.result;
                }
                // Long presses are passed on to the fragment's own onLongClick, which decides the
                // result.
                return ReadEmlFragment.this.onWebViewLongClick(v);

            }
        });
    }

    private void doImageLongClick(WebView.HitTestResult hit, int type) {
        if (RedirectProxy.redirect("doImageLongClick(android.webkit.WebView$HitTestResult,int)", new Object[]{hit,new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only image hits are passed on; the presenter gets the image URL together with the mail's
        // message key and file root path to look for a QR code.
        if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                || type == WebView.HitTestResult.IMAGE_TYPE) {
            //process on presenter
            presenter3.extractQRCode(hit.getExtra(), mailDetail2.getMessageKey(), mailDetail2.getFileRootPath());
        }
    }

    private boolean doLinkLongClick(WebView.HitTestResult hit, int type) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("doLinkLongClick(android.webkit.WebView$HitTestResult,int)", new Object[]{hit,new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (boolean) redirect.result;
        }
        // For any other hit type this returns false so the caller can handle the press. For geo,
        // phone, email and link hits the press is consumed even when the URL is empty.
        if (type != WebView.HitTestResult.GEO_TYPE &&
                type != WebView.HitTestResult.PHONE_TYPE &&
                type != WebView.HitTestResult.EMAIL_TYPE &&
                type != WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            return false;
        }
        hitUrl = hit.getExtra();
        if (TextUtils.isEmpty(hitUrl)) return true;
        showWeActionDialog(hitUrl, type);
        return true;
    }

    /**
     * 加载另外邮件之前重置状态参数 ，如使已下载的请求无效
     */
    private void resetBeforeLoadAnotherMail() {
        if (RedirectProxy.redirect("resetBeforeLoadAnotherMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Loading is stopped before the state is reset, so the old page does not keep rendering
        // during the switch.
        if (webView2 != null) {
            webView2.stopLoading();
        }
        // Raising the index makes every detail or image result still in flight count as stale.
        currRequestIndex++;
        clickLoadMore2 = false;
        actionHandler.setLoadingState(true, 0);
        bodyFilePath2 = "";
        isContentLoaded = false;
        // EAS mail resets its load-more key to "0"; other protocols reset the download state to
        // "1".
        if (easProtocol2) {
            easLoadMoreKey = "0";
        } else {
            downloadState = "1";
        }
        actionHandler.setCanLoadMore(true);
        // Clearing the mail makes doDownloadPicSuccess and refreshReadMail ignore everything
        // until a new detail is set.
        mailDetail2 = null;
        scheduleLayout.setVisibility(View.GONE);
    }

    /**
     * Copies the stream from LocalFileUtils.openInputStream into a plain FileOutputStream at
     * desPath in 3 MiB chunks. If the stream is null, nothing is written and no target file is
     * created. Exceptions are logged, not thrown, and the two streams are closed separately so a
     * failed close does not skip the other.
     */
    public static void bytesToFile(String sourcePath, String desPath) {
        if (RedirectProxy.redirect("bytesToFile(java.lang.String,java.lang.String)", new Object[]{sourcePath,desPath}, null, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        LocalFileInputStream stream = null;
        FileOutputStream fos = null;
        try {
            stream = LocalFileUtils.openInputStream(sourcePath);
            if (stream != null) {
                fos = new FileOutputStream(desPath);
                byte[] buf = new byte[3 * 1024 * 1024];
                int len;
                // read returns -1 only at end of stream; a read of 0 bytes keeps the loop going
                // with an empty write.
                while ((len = stream.read(buf)) > -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }
        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    LogUtils.error(e);
                }
            }
        }
    }

    private void setTopTitle() {
        if (RedirectProxy.redirect("setTopTitle()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A position title is shown only for a same-topic list with items, so position 3 of 10
        // shows "3/10"; every other case shows the plain detail title.
        if (TextUtils.isEmpty(from) || !"SameTopicMailsList".equals(from) || mailListItems == null || mailListItems.size() <= 0) {
            titleView.setText(R.string.mail_detail);
        } else {
            titleView.setText(mailPosition2 + "/" + mailListItems.size());
        }
    }

    /**
     * Returns false for an empty path or a path that is not an existing directory. Each regular
     * file is deleted through MailUtil.deleteTempFile, and the first failure stops the loop and
     * returns false. Subdirectories are not entered, so the final delete of the directory returns
     * false while any remain, since File.delete does not remove a non-empty directory.
     */
    public static boolean deleteDirectory(String filePath) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("deleteDirectory(java.lang.String)", new Object[]{filePath}, null, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (boolean) redirect.result;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // The trailing separator is added before building the File; the File itself resolves to
        // the same directory either way.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = MailUtil.deleteTempFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
    LinearLayout contentLayout;
    /**
     * Error key of the last failed detail load; doMailDetailError compares against it to detect a
     * repeat failure of the same mail.
     */
    private String lastErrorKey;
    /**
     * Scroll base used for mouse wheel steps in landscape; handleScrollMotion takes a fifth of it.
     */
    private int viewState;
    ImageView previewImageView;
    WeLoadingView loadingView3;
    private int landscapeScrollBase;
    /**
     * One-shot flags read by doMailBodyFileOperation2 to pick the save path and cleared by
     * finishBodyFileOperation; the image flag wins if both are set.
     */
    private boolean imageSavePending;
    /**
     * Margins of the preview saved on the first notch adjustment, before applyNotchMargins
     * overwrites them.
     */
    private int leftMarginPx;
    private int originalRightMargin2;
    /**
     * Becomes true on the first notch adjustment and is never reset in this class, so later calls
     * adjust again without checking orientation.
     */
    private boolean hasMarginsInLandscape;
    /**
     * Set by initEmlFile to the temp folder that holds the single eml copy.
     */
    private String emlTempFolder;
    private AttachmentDownloadListener attachmentDownloadListener;

    /**
     * 处理鼠标滚轮滚动事件
     */
    private boolean handleScrollMotion(MotionEvent e) {
        RedirectProxy.Result result = RedirectProxy.redirect("doMailBodyMotion(android.view.MotionEvent)",
                new Object[]{e}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Only pointer-class sources such as a mouse are handled; other events return false so
        // they are processed normally.
        if ((e.getSource() & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER) {
            switch (e.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_SCROLL:
                    float axisValue = e.getAxisValue(MotionEvent.AXIS_VSCROLL);

                    boolean orientation = getResources().getConfiguration()
                            .orientation == Configuration.ORIENTATION_LANDSCAPE;
                    // Step is 20% of the base, with a floor of 300 px: a base of 2000 gives 400,
                    // and a base of 1000 gives 200, which is raised to 300.
                    int base = orientation ? landscapeScrollBase : mailLoadState;
                    int distance = (int) (0.2 * base);
                    distance = distance > 300 ? distance : 300;
                    // A positive vertical axis value (wheel moved up) scrolls the content up by
                    // the negative distance; zero or negative scrolls down.
                    if (axisValue > 0.0f) {
                        contentScrollView.scrollBy(0, -distance);
                    } else {
                        contentScrollView.scrollBy(0, distance);
                    }
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * 显示邮件内容
     */
    private void showBody() {
        if (RedirectProxy.redirect("showBody()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Clearing the flag before posting means repeated showBody calls post the message only
        // once.
        if (attachmentAutoDownload) {
            attachmentAutoDownload = false;
            uiHandler2.sendEmptyMessage(0);
        }
    }

    private WebResourceResponse shouldInterceptRequestCid(String baseUrl, String url) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "shouldInterceptRequestCid(java.lang.String,java.lang.String)",
                new Object[]{baseUrl, url}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }
        // Resolves the request to a local file, first through the attachment store by message key,
        // then through the picture list. With a file it is served or passed to the RTF path;
        // without one, only the RTF check runs and null is returned.
        boolean cidIsImg = cidIsImg(url);
        WebResourceResponse resource = null;
        String filePath = "";
        // With no mail detail the path stays empty, so the branch below goes to
        // shouldInterceptRequestCid2, which also does nothing for a null detail.
        if (mailDetail2 != null) {
            filePath = getAttachmentFilePath(baseUrl,
                    AttachmentUtilities.getAttachmentFile(mailDetail2.getMessageKey(), url));
        }
        if (!TextUtils.isEmpty(filePath)) {
            resource = shouldInterceptRequestCid1(baseUrl, cidIsImg, filePath);
        } else {
            shouldInterceptRequestCid2(baseUrl, url, cidIsImg);
        }
        return resource;
    }

    /**
     * 处理图片
     * @param bitmap 图片bitmap
     */
    private void doMailBodyFileOperation2(String path, Bitmap bitmap) {
        if (RedirectProxy.redirect("doMailBodyFileOperationBitmap(java.lang.String,android.graphics.Bitmap)",
                new Object[]{path, bitmap}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The bitmap is shown first, then a copy is written so the shown bitmap and the saved one
        // are separate objects.
        BitmapFileUtils.setViewBitmap(bitmapTargetView, bitmap);
        Bitmap localBitmap = BitmapFileUtils.copyBitmap(bitmap);
        // The path built here must match the one finishBodyFileOperation builds from the same
        // flag, subject and root path, or the later step will not find the file.
        if (imageSavePending) {
            String fileName = BitmapFileUtils.sanitizeFileName(mailDetail2.getSubject());
            String bitmapPath = BitmapFileUtils.buildBitmapPath(path, fileName);
            BitmapFileUtils.saveBitmap(localBitmap, path, bitmapPath);
        } else {
            String bitmapPath = BitmapFileUtils.buildDefaultBitmapPath(path);
            BitmapFileUtils.saveBitmap(localBitmap, path, bitmapPath);
        }
    }

    private String getAttachmentFilePath(String url, String filePath) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "getAttachmentFilePath(java.lang.String,java.lang.String)",
                new Object[]{url, filePath}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // A path already found by the attachment store wins; only otherwise is the picture list
        // searched. Requires mailDetail2 to be non-null, which the only caller checks.
        if (!TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        // The first picture whose content provider path equals the URL supplies the file; with no
        // match the empty input is returned unchanged.
        for (AttachmentBD attachment : mailDetail2.getPictures()) {
            if (!url.equals(attachment.getContentProviderPath())) {
                continue;
            }
            filePath = attachment.getFilePath();
            break;
        }
        return filePath;
    }

    private WebResourceResponse shouldInterceptRequestCid1(String baseUrl, boolean cidIsImg, String filePath) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "shouldInterceptRequestCid1(java.lang.String,boolean,java.lang.String)",
                new Object[]{baseUrl, new Boolean(cidIsImg), filePath}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }
        // Takes the text after the last slash: "/a/b/pic.png" gives "pic.png"; a path with no
        // slash, or only a leading one, gives an empty name.
        int i = filePath.lastIndexOf('/');
        String fileName = i > 0 ? filePath.substring(i + 1) : "";
        // RTF 邮件中的非图片附件交给 onImgInRtfMail 处理
        if (mailDetail2 != null
                && "3".equals(mailDetail2.getNativeBodyType())
                && !cidIsImg && !fileName.endsWith(".jpeg") && !fileName.endsWith(".jpg") && !fileName.endsWith(".png")
                && !fileName.endsWith(".bmp") && !fileName.endsWith(".gif")) {
            onImgInRtfMail(baseUrl);
            return null;
        }
        // Any other file is served as is, whatever the body type.
        return ResponseFactory.createResponse(filePath, null);
    }

    final File initEmlFile(String key, String data) {
        RedirectProxy.Result result = RedirectProxy.redirect("initFile(java.lang.String,java.lang.String)",
                new Object[]{key, data}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (File) result.result;
        }
        try {
            // An empty key returns null before the temp folder is touched.
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            FragmentActivity activity = getActivity();
            // Throws if the fragment has no activity; the catch below logs it and returns null.
            Objects.requireNonNull(activity);
            emlTempFolder =
                    PathUtils.getFilePath(activity.getFilesDir()) + File.separator + "hwMail"
                            + File.separator
                            + "tempFolders";
            StringBuffer sbfileUrl = new StringBuffer(emlTempFolder);
            sbfileUrl.append(File.separator);
            sbfileUrl.append("msg");
            sbfileUrl.append("_");
            sbfileUrl.append("eml");
            sbfileUrl.append(".mail");
            // Any existing folder is deleted and recreated, so only one eml copy exists at a time
            // and each call overwrites the last. mkdir creates only the last level: the mail engine
            // makes the parent folder (hwMail) when the mailbox signs in.
            File file = new File(emlTempFolder);

            if (!file.exists()) {
                file.mkdir();
            } else {
                deleteDirectory(emlTempFolder);
                file.mkdir();
            }
            // The key content is written to <files>/hwMail/tempFolders/msg_eml.mail, and a File
            // for that path is returned.
            bytesToFile(key, sbfileUrl.toString());
            return new File(sbfileUrl.toString());
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        }
    }

    /**
     * 保存文件
     *
     * @param message 文件内容
     */
    private void handleBodyFileMessage(Message message) {
        if (RedirectProxy.redirect("doMailBodyFileOperation(android.os.Message)", new Object[]{message}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            String path = mailDetail2.getFileRootPath();
            Bitmap bitmap = (Bitmap) message.obj;
            // A message without a bitmap skips saving but still reaches the finish step.
            if (bitmap != null) {
                doMailBodyFileOperation2(path, bitmap);
            }
        } catch (NullPointerException nullException) {
            LogUtils.d(nullException);
        } finally {
            // Runs even after a null detail or root path, so the one-shot flags are still cleared
            // and the save or print step still runs.
            finishBodyFileOperation();
        }
    }

    private void applyNotchMargins() {
        if (RedirectProxy.redirect("isLandScape()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Runs if margins were adjusted before or the activity is in landscape; with no preview
        // view, nothing happens.
        if (contentScrollView == null || !hasMarginsInLandscape && !BitmapFileUtils.isLandscape(getActivity()))  {
            return;
        }
        notchHeight2 = BitmapFileUtils.getNotchHeight(getContext());
        LogUtils.info("ReadEmlFragment -> ", "notch h: %d", notchHeight2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentScrollView.getLayoutParams();
        // Original margins are kept only on the first adjustment, so later calls do not overwrite
        // them with notch values.
        if (!hasMarginsInLandscape) {
            hasMarginsInLandscape = true;
            leftMarginPx = params.leftMargin;
            originalRightMargin2 = params.rightMargin;
        }
        // Both sides get the notch height so the content stays centred whichever side the notch is
        // on.
        params.rightMargin = notchHeight2;
        params.leftMargin = notchHeight2;
        contentScrollView.setLayoutParams(params);
    }

    private void shouldInterceptRequestCid2(String cId, String url, boolean cidIsImg) {
        if (RedirectProxy.redirect("shouldInterceptRequestCid2(java.lang.String,java.lang.String,boolean)",
                new Object[]{cId, url, new Boolean(cidIsImg)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Drops everything from the first '@' and lowercases the rest, so "Image.PNG@x" is checked
        // as "image.png".
        String name = url.split("@")[0].toLowerCase(Locale.getDefault());
        if (mailDetail2 != null
                && "3".equals(mailDetail2.getNativeBodyType())
                && !cidIsImg && !name.endsWith(".jpeg")
                && !name.endsWith(".jpg")
                && !name.endsWith(".png")
                && !name.endsWith(".bmp")
                && !name.endsWith(".gif")) {
            onImgInRtfMail(cId);
        }
    }

    /**
     * 解析邮件内容
     */
    private void setupWebView() {
        if (RedirectProxy.redirect("onMsgMailParse()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Parsing runs on the shared mail executor, so the calling thread is not blocked.
        MailExecutors.executor.execute(new MailParseRunnable(this));
    }

    private String getMailBody(String body, boolean moreTextBody) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailBody(java.lang.String,boolean)",
                new Object[]{body, new Boolean(moreTextBody)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Plain text is HTML-encoded first, so the tags added next are not escaped. "\r\n" is
        // replaced before "\r" and "\n" so each break yields one <br>; "a b\r\nc" becomes
        // "a&nbsp;b<br>c".
        if (!moreTextBody) {
            body = TextUtils.htmlEncode(body);
            body = body.replace("\r\n", "<br>")
                    .replace("\n", "<br>")
                    .replace("\r", "<br>")
                    .replace(" ", "&nbsp;");
        }

        if (!TextUtils.isEmpty(body) && body.toLowerCase(Locale.getDefault()).contains("<img ")) {
            String page = FileUtils.getImageDirectory();
            String oldPage = "src=\"" + page;
            String newPage = "src=\"file://" + page;
            body = body.replace(oldPage, newPage);
        }
        return body;
    }

    /**
     * shouldInterceptRequest 作用:处理webView请求,拦截文件请求，取出对应的本地资源并返回
     *
     * @return 当web资源为file时,返回Resource的webResourceResponse,否则返回null
     */
    @Nullable
    private WebResourceResponse shouldInterceptRequestFile (String url){
        RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequestFile(java.lang.String)",
                new Object[]{url}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }
        WebResourceResponse resource;
        String filePath;
        filePath = url.substring("file://".length());
        // Only paths inside the image directory are served; null leaves the request to the
        // WebView's default handling.
        if (!isInImageDirectory(filePath)) {
            return null;
        }
        resource = ResponseFactory.createResponse(filePath, "");
        if (resource != null) {
            return resource;
        } else {
            return null;
        }
    }

    private static boolean isInImageDirectory(String filePath) {
        try {
            // Both paths are canonicalised before comparing. With base "/data/img",
            // "/data/img/a.png" passes, "/data/imgx/a.png" fails because the prefix ends in a
            // separator, and "/data/img/../x" becomes "/data/x" and fails. An IOException counts
            // as outside.
            String base = new File(FileUtils.getImageDirectory()).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            LogUtils.error(e);
            return false;
        }
    }

    /**
     * 处理文件操作
     */
    private void finishBodyFileOperation() {
        if (RedirectProxy.redirect("doMailBodyFileOperationFinal()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (mailDetail2 == null) {
            return;
        }
        // Exactly one branch runs per call. Each save flag is cleared before use, so a save
        // happens once per request.
        if (imageSavePending) {
            imageSavePending = false;
            String name = BitmapFileUtils.sanitizeFileName(mailDetail2.getSubject());
            String path = BitmapFileUtils.buildBitmapPath(mailDetail2.getFileRootPath(), name);
            BundleConfig.saveFile(getHostActivity(), path, name + ".jpg", 0L);
        } else if (fileSavePending) {
            fileSavePending = false;
            String path = BitmapFileUtils.buildDefaultBitmapPath(mailDetail2.getFileRootPath());
            LocalFileHandle file = LocalFileUtils.getFile(path);
            // The file is saved only if doMailBodyFileOperation2 actually wrote it; an empty
            // subject falls back to the no-subject string.
            if (file != null && file.exists() ) {
                String noSubjectReport = mgetString(R.string.mail_no_subject);
                String subject = TextUtils.isEmpty(mailDetail2.getSubject()) ? noSubjectReport : mailDetail2.getSubject() ;
                BundleConfig.saveFile(path, subject + ".jpg", file.length());
            }
        } else {
            // With no pending save, the WebView is printed, headed by the subject when there is
            // one.
            String subjectReport = TextUtils.isEmpty(mailDetail2.getSubject()) ? "" : mgetString(R.string.mail_subject) + ":" + mailDetail2.getSubject();
            actionHandler.printWebView(webView2, subjectReport ,  mailDetail2.getFileRootPath());
        }
    }

    /**
     * 作用：执行跳转后的操作
     *
     * @param url webView上的url
     */
    private boolean overrideUrlLoading (String url){
        RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(java.lang.String)",
                new Object[]{url}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Every path returns true, so the WebView never navigates on its own; a null detail just
        // swallows the click.
        if (mailDetail2 == null) {
            return true;
        }
        if ("about:blank".equals(url)) {
            return true;
        } else if ("http://svnlocal/nativeMail/readMoreMailContent".equals(url)) {
            actionHandler.loadMailBody(mailDetail2.getUid(), false);
            return true;
        } else if ("http://svnlocal/nativeMail/loadMIMEMailContent".equals(url)) {
            actionHandler.loadMailBody(mailDetail2.getUid(), true);
            return true;
        } else {
            // The scheme is the text before the first ':' and is compared case-sensitively:
            // "mailto:x@y" passes 4, "tel:123" passes 2, and "MAILTO:x" or a URL with no colon
            // passes 7.
            if (url.contains(":")) {
                if ("mailto".equals(url.substring(0, url.indexOf(':')))) {
                    onUrlLoading(4, url);
                } else if ("tel".equals(url.substring(0, url.indexOf(':')))) {
                    onUrlLoading(2, url);
                } else {
                    onUrlLoading(7, url);
                }
            } else {
                onUrlLoading(7, url);
            }
            return true;
        }
    }

    /**
     * 处理获取邮件详情的错误：同一封邮件连续失败或网络状态异常时提示
     */
    private void doMailDetailError(String errorKey, String errorCode) {
        if (RedirectProxy.redirect("doMailDetailError(java.lang.String,java.lang.String)",
                new Object[]{errorKey, errorCode}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // "1012" has its own handler and never reaches the repeat logic below.
        if ("1012".equals(errorCode)) {
            processDeleteMail();
        } else {
            int networkState = NetworkUtils.getNetworkState(getHostActivity());
            if (networkState != 8192 && networkState != 4096) {
                // For network states other than 8192 or 4096, the first failure of a mail only
                // records its key and a second failure of the same mail shows the toast. The key
                // is not cleared afterwards, so every further failure of that mail toasts; a
                // different mail replaces the key.
                if (!TextUtils.isEmpty(lastErrorKey) && lastErrorKey.equals(errorKey)) {
                    showDetailFailToast(errorCode);
                } else {
                    lastErrorKey = errorKey;
                }
            } else {
                // In network states 8192 or 4096, the toast is shown on the first failure.
                showDetailFailToast(errorCode);
            }
        }
    }

    /**
     * 刷新下载附件的状态
     *
     * @param attachment 附件对象
     * @param status     状态
     */
    private void setAttachmentStatus(AttachmentBD attachment , String status){
        if (RedirectProxy.redirect("setAttachmentStatus(com.huawei.works.mail.data.bd.AttachmentBD,java.lang.String)",
            new Object[]{attachment, status}, this,
            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Updates the status in place on the first adapter entry with the same attachment id; with
        // no adapter, nothing happens.
        String id = attachment.getAttachID();
        if (attachmentAdapter != null) {
            for (AttachmentBD en : attachmentAdapter.getAttachments()) {
                if (en.getAttachID().equals(id)) {
                    en.setStatus(status);
                    break;
                }
            }
        }
    }

    private void showBodyHandler() {
        if (RedirectProxy.redirect("showBodyHandler()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The body container is assumed non-null whenever the WebView is.
        if (webView2 != null) {
            webView2.setVisibility(View.VISIBLE);
            bodyContainer3.setVisibility(View.VISIBLE);
        }
        if (loadingView3 != null) {
            loadingView3.setVisibility(View.GONE);
        }
    }

    /**
     * 返回日期信息
     */
    private String showCalendarMail(MailDetailBD detail, boolean hasAttachment){
        RedirectProxy.Result result = RedirectProxy.redirect(
                "showCalendarMail(com.huawei.works.mail.data.bd.MailDetailBD,boolean)",
                new Object[]{detail, new Boolean(hasAttachment)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String bodyString = "";
        // The divider is always shown, and attachments are always initialised, even when there is
        // no schedule and the body is empty.
        scheduleLayout.setVisibility(View.VISIBLE);
        MailScheduleBD schedule = detail.getSchedule();
        if (null != schedule) {
            bodyString = getBodyString(detail, schedule);
        }
        initAttachments(hasAttachment);
        return bodyString;
    }

    private void showDetailFailToast(String bodyFilePath) {
        if (RedirectProxy.redirect("showGetMailDetailFailToast(java.lang.String)", new Object[]{bodyFilePath}, this,
            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Receives the error code from doMailDetailError; codes "1004" and "25000" skip the toast,
        // but load-more recovery still always runs.
        if (!"1004".equals(bodyFilePath) && !"25000".equals(bodyFilePath)) {
            actionHandler.showToast(getHostActivity(),
                    mgetString(R.string.mail_obtain_date_failed), false);
        }
        recoverLoadMore();
    }
    LinearLayout ccContainer2;
    private String attachmentDir;
    /**
     * Both settings objects are read from presenter3 in init and stay null when presenter3 is
     * null.
     */
    private SettingsGatewayPolicyBD gatewayPolicy2;
    private AttachmentDownloadListener cidLoader;

    /**
     * Chooses its branch from easProtocol2, builds an HTML snippet from MailContentTags pieces and
     * localized strings, and appends it to the page body with a javascript: URL.
     */
    private void doProtocol(WebView webView) {
        if (RedirectProxy.redirect("doProtocol(android.webkit.WebView)", new Object[]{webView}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        String tempContent = "";
        //eas protocol
        if (easProtocol2) {
            // All three conditions must hold; a null key or a cleared isContentLoaded leaves the
            // page unchanged.
            if (easLoadMoreKey != null && "1".equals(easLoadMoreKey) && isContentLoaded) {
                isContentLoaded = false;
                tempContent = MailContentTags.LOAD_MORE_HEAD + mgetString(R.string.mail_content_load_text) + MailContentTags.LOAD_MORE_LINK_HEAD + mgetString(R.string.mail_content_load_more) + "</a></div>";
                if (webView2 != null) {
                    webView2.getSettings().setJavaScriptEnabled(true);
                }
                // tempContent is placed inside a double-quoted JavaScript string, so the snippet
                // must contain no unescaped double quote or line break.
                webView.loadUrl("javascript:var mydiv = document.createElement('span');mydiv.innerHTML=\""
                        + tempContent + "\";document.body.appendChild(mydiv);");
            }
        } else {
            //default protocol
            if (downloadState != null && "0".equals(downloadState) && mailDetail2 != null) {
                isContentLoaded = false;
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(mailDetail2.getLeftSize())) {
                    // The left size must be a decimal long, for example "2048", which is passed as
                    // 2048 to FileSizeFormatter; text that is not a number throws
                    // NumberFormatException.
                    long total_size = Long.parseLong(mailDetail2.getLeftSize());
                    tempContent = sb.append(MailContentTags.PARTIAL_DOWNLOAD_HEAD).append(mgetString(R.string.mail_content_partially_download)).append(MailContentTags.PARTIAL_DOWNLOAD_TEXT_END)
                            .append(MailContentTags.CONTINUE_DOWNLOAD_LINK_HEAD).append(mgetString(R.string.mail_content_continue_download)).append(" ")
                            .append(FileSizeFormatter.getInstance().formatSize(total_size, true))
                            .append("</a></div></span>").append(MailContentTags.PARTIAL_DOWNLOAD_TAIL).toString();
                    if (webView2 != null) {
                        webView2.getSettings().setJavaScriptEnabled(true);
                    }
                    // The appended span is added only when the page has no element with id
                    // downloadLable, so calling doProtocol again does not duplicate the banner.
                    webView.loadUrl("javascript:var mydiv = document.createElement('span');mydiv.innerHTML=\""
                            + tempContent + "\";if(!document.getElementById('downloadLable')){document.body.appendChild(mydiv);}");
                }

            }
        }
    }

    private void doPushUpdate(Object info) {
        if (RedirectProxy.redirect("doPushUpdate(java.lang.Object)", new Object[]{info}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // null and non-Bundle values fail the instanceof test and are ignored.
        if (info != null && info instanceof Bundle) {
            Bundle mailBundle = (Bundle) info;
            String type = mailBundle.getString("push_message");
            if ("attachment_size_changed".equals(type)) {
                String uid = mailBundle.getString("uid");
                String attaId = mailBundle.getString("attachment_id");
                // Bundle.getLong returns 0 when the key is absent, so a push without current_size
                // counts as progress 0.
                Long actualSize = mailBundle.getLong("current_size");
                String attaPath = mailBundle.getString("attachment_path");

                // Sizes of zero or more are progress. -1 calls the status update with true, -3 and
                // -4 call it with false, and any other negative value, such as -2, is ignored.
                if (actualSize >= 0) {
                    updateAttachmentDownloadProgress(uid, attaId, actualSize, attaPath);
                }

                if (actualSize == -1) {
                    updateAttachmentDownloadStatus(uid, attaId, true);
                }

                if (actualSize == -3 || actualSize == -4) {
                    updateAttachmentDownloadStatus(uid, attaId, false);
                }
            }

            // Checked separately from the attachment branch, and nothing happens when sendMailTask
            // is null.
            if ("mail_sent".equals(type) && sendMailTask != null) {
                sendMailTask.onMailSent();
            }
        }
    }

    /**
     * Only item 0 runs recognition; every choice, including item 0, ends by dismissing the dialog.
     */
    private void doQrCodeMenuItemClick(int which, String resultString, WeActionDialog dialog) {
        if (RedirectProxy.redirect("doQrCodeMenuItemClick(int,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{new Integer(which), resultString, dialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (which == 0) {
            // When handleQrCode returns false, a failure event is tracked and
            // ExtractQRCodeFailActivity is opened; when it returns true, only a success event is
            // tracked.
            if (!BundleConfig.recognizeQrCode(getContext(), resultString)) {
                MailEventTracker.trackEvent(mgetActivity(), "mail_QRcode_distinguish", "", "二维码识别", "", 1, "{'is_distinguish':'0','reason':'二维码识别失败'}", true);
                Intent intent = new Intent(mgetActivity(), ExtractQRCodeFailActivity.class);
                startActivity(intent);
            } else {
                MailEventTracker.trackEvent(mgetActivity(), "mail_QRcode_distinguish", "", "二维码识别", "", 1, "{'is_distinguish':'1','reason':''}", true);
            }
        }
        dialog.dismiss();
    }

    /**
     * Builds the body of a normal mail and starts the picture download if needed.
     */

    private String showNormalMail(MailDetailBD file, boolean showActions) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showNormalMail(com.huawei.works.mail.data.bd.MailDetailBD,boolean)", new Object[]{file, new Boolean(showActions)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // The divider is hidden and the attachments are initialized before the body is built.
        scheduleLayout.setVisibility(View.GONE);
        initAttachments(showActions);
        String content = "";
        // A picture download is requested only when imageReady is "0" and the showPicture setting
        // is "1"; the request is not awaited, and the body is built from the current content
        // straight away.
        if ("0".equals(file.getImageReady())) {
            if ("1".equals(commonSettings2.getShowPicture())) {
                // 图片下载
                presenter3.downloadMailPicture(folderPath2, file.getUid(), currRequestIndex);
            }
        }

        // The body is content, reply head and original content joined in that order. It is treated
        // as HTML unless ishtml is exactly "0", so a null ishtml counts as HTML.
        content = getMailBody(file.getContent()
                + file.getReplyHead() + file.getOriginalContent(), !"0".equals(file.getIshtml()));

        return content;
    }

    /**
     * Can return null; init checks for that before it uses the activity.
     */
    private Activity mgetActivity() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("mgetActivity()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (Activity) redirect.result;
        }
        return getActivity();
    }

    /**
     * A position past the end of the list passes a null attachment to doDownloadAttach2. When that
     * call returns true the dialog stays open; otherwise, or when there is no adapter, the dialog
     * is dismissed.
     */
    private void onActionMenuItemClick(int which, int position) {
        if (RedirectProxy.redirect("onActionMenuItemClick(int,int)", new Object[]{new Integer(which), new Integer(position)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attachmentAdapter != null) {
            List<AttachmentBD> attachmentList = attachmentAdapter.getAttachments();
            AttachmentBD attachmentBD = null;
            if (attachmentList != null && position < attachmentList.size()) {
                attachmentBD = attachmentList.get(position);
            }

            if (doDownloadAttach(which, attachmentBD, position)) {
                return;
            }
        }
        actionDialog.dismiss();
    }

    /**
     * 初始化webview
     */
    private void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The attachment directory is built under the storage root from FileUtils.
        attachmentDir = FileUtils.getStorageRoot() + File.separator + "AnyOffice/filemanager";
        attachmentList3 = new ArrayList<AttachmentBD>();
        allAttachments = new ArrayList<AttachmentBD>();
        if (null != presenter3) {
            gatewayPolicy2 = presenter3.getGatewayPolicyBD();
            commonSettings2 = presenter3.getSettingsCommonBD();
        }
        // Each init call makes a new web view that cannot take focus, so the view does not take
        // focus inside the detail layout.
        webView2 = new MyWebView(getActivity());
        LinearLayout.LayoutParams lpWebview = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView2.setLayoutParams(lpWebview);
        webView2.setFocusable(false);
        webView2.setFocusableInTouchMode(false);

        // Detaches the view if it already has a parent, because addView below throws
        // IllegalStateException for a child that still has one.
        ViewParent parent = webView2.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView2);
        }

        Activity activity = mgetActivity();
        // The watermark is drawn only in the cloud version and only with a live activity: a white
        // ColorDrawable is layered under it as the backgroundContainer background.
        if (PlatformApi.isCloudVersion() && activity != null) {
            Drawable watermarkDrawable = PlatformApi.getMailWaterMarkDrawable(activity);
            if (watermarkDrawable != null) {
                int bgColor = activity.getResources().getColor(R.color.mail_white);
                ColorDrawable background = new ColorDrawable(bgColor);
                Drawable[] drawables = {background, watermarkDrawable};
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                backgroundContainer.setBackground(layerDrawable);
            }
        }
        // The view is attached first, then setupWebView and initWebView configure it.
        bodyContainer3.addView(webView2);
        setupWebView();
        initWebView();
    }

    /**
     * 更新邮件附件下载进度
     *
     * @param attaId
     * @param currentSize
     * @param attaPath
     */

    private void doUpdateDownloadProgress(String attaId, long currentSize, String attaPath) {
        // Uses the adapter's own attachment list, so the change shows on the adapter's next
        // redraw.
        if (RedirectProxy.redirect("doUpdateDownloadProgress(java.lang.String,long,java.lang.String)", new Object[]{attaId, new Long(currentSize), attaPath}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attachmentAdapter == null) {
            return;
        }
        List<AttachmentBD> attachmentList = attachmentAdapter.getAttachments();
        if (attachmentList == null || attachmentList.size() == 0) {
            return;
        }
        boolean changed = false;
        for (AttachmentBD attachmentBD : attachmentList) {
            // Only the first attachment whose id matches is handled; every path through this block
            // ends with break.
            if (attachmentBD.getAttachID().equals(attaId)) {
                attachmentBD.setCurrentSize(String.valueOf(currentSize));
                // Completion is a string comparison: a size of "1024" and a reported 1024, stored
                // as "1024", match, so the status becomes "1" and the path is stored.
                if (attachmentBD.getSize().equals(attachmentBD.getCurrentSize())) {
                    // 附件已下载完成
                    attachmentBD.setStatus("1");
                    attachmentBD.setFilePath(attaPath);
                    changed = true;
                    break;
                }
                // Otherwise status "2" is set only when the status is neither "2" nor "1" and
                // autoLoadTitle is 0.
                if (!"2".equals(attachmentBD.getStatus()) && !"1".equals(attachmentBD.getStatus()) &&
                        displayMode == 0) {
                    // 附件未下载完成
                    attachmentBD.setStatus("2");
                    changed = true;
                    break;
                }
                // only the first attachment with this id is looked at
                break;
            }
        }

        if (attachmentList3 != null && !attachmentList3.isEmpty()) {
            AttachmentBD item = attachmentList3.get(0);
            item.setCurrentSize(String.valueOf(currentSize));
        }

        if (attachmentAdapter != null) {
            // The cast to int wraps sizes above Integer.MAX_VALUE. The whole list is redrawn only
            // when a status changed; otherwise only the progress is pushed.
            attachmentAdapter.updateProgress(attaId, (int) currentSize);
            if (changed) {
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新邮件附件下载状态
     */

    private void doUpdateDownloadStatus(boolean failed, String attaId) {
        // With failed true, a matching attachment not already at "2" is set to "2"; with false, a
        // matching one at "2" is set back to "0".
        if (RedirectProxy.redirect("doUpdateDownloadStatus(boolean,java.lang.String)", new Object[]{new Boolean(failed), attaId}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }

        if (attachmentAdapter == null) {
            return;
        }
        List<AttachmentBD> attachmentList = attachmentAdapter.getAttachments();
        if (attachmentList == null) {
            return;
        }
        boolean changed = false;
        if (attachmentList.size() != 0) {
            for (AttachmentBD attachmentBD : attachmentList) {
                // A matching attachment already in the target state does not stop the loop, so a
                // later attachment with the same id can still change.
                if (failed && attachmentBD.getAttachID().equals(attaId)) {
                    if (!"2".equals(attachmentBD.getStatus())) {
                        attachmentBD.setStatus("2");
                        changed = true;
                        break;
                    }
                }
                if (!failed && attachmentBD.getAttachID().equals(attaId)) {
                    if ("2".equals(attachmentBD.getStatus())) {
                        attachmentBD.setStatus("0");
                        changed = true;
                        break;
                    }
                }
            }
        }

        // Progress is reset to 0 and the list redrawn only when a status actually changed.
        if (attachmentAdapter != null && changed) {
            attachmentAdapter.updateProgress(attaId, 0);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * clear the from, to and cc containers, then show the sender
     */

    private void addSubViewToContainer() {
        // Called before the header is filled, so header views from an earlier mail do not remain.
        if (RedirectProxy.redirect("addSubViewToContainer()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        fromContainer.removeAllViews();
        toContainer.removeAllViews();
        ccContainer2.removeAllViews();

        // A missing sender or an empty display name leaves all three containers empty.
        if (mailDetail2 != null && mailDetail2.getFrom() != null && !TextUtils.isEmpty(mailDetail2.getFrom().getDisplayName())) {
            final ArrayList<PersonBD> list = new ArrayList<PersonBD>();
            list.add(mailDetail2.getFrom());

            // The sender list is final and captured by the Runnable, which renders it later on
            // mainHandler's thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The Runnable makes the same redirect check as the enclosing methods before
                    // it renders.
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$28$PatchRedirect).isSupport) {
                        return;
                    }
                    doHandReadCapsule(list);
                }
            });
        }
    }

    /**
     * The mail whose recipients and attachments showToCc and initAttachments read; both
     * dereference it directly, so it must be assigned before either runs.
     */
    LinearLayout bccLayout3;
    LinearLayout bccLayout2;
    LinearLayout bccContainer2;
    private AttachmentAdapter attachmentAdapter;
    TextView dateText;
    /**
     * Gateway policy read by initAttachments; it is dereferenced whenever the mail has
     * attachments, so it must be non-null by then.
     */
    private List<MailListItemBD> mailListItemBDList;
    /**
     * Compared with FileUtils.SENT_FOLDER in showToCc; while it is null the bcc row is hidden.
     */
    private String folderName;
    /**
     * Shared by every recipient capsule container that showToCc builds.
     */
    /**
     * This flag and the three below are written by checkMailEncrypted and read by
     * showEncryptedMailTips, onWebViewLongClick and initAttachments; until it runs they hold
     * false.
     */
    private boolean isEncryptedForwardForbidden;
    private boolean isShowDetailForbidden;
    private boolean isEncrypted;
    private boolean isEncryptedReplyForbidden;

    /**
     * Builds a fresh popup dialog for the attachment at position and stores it in actionDialog,
     * replacing any earlier one. Share is always menu row 0; translate is row 1 only when
     * BundleConfig accepts the file name and the translate-file feature switch is enabled.
     */
    private void showAttachmentMenu(int position) {
        if (RedirectProxy.redirect("doUploadFileClick(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without an adapter there is no attachment list to index, so no menu is shown.
        if (attachmentAdapter == null) {
            return;
        }
        int openRes;
        // Copied to a final local so the menu listener below can capture it; that listener's own
        // position parameter is the menu row, not the attachment.
        final int file = position;

        List<AttachmentBD> attachments = attachmentAdapter.getAttachments();
        actionDialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> items = new ArrayList<>();
        // The bounds check only guards the hint: an attachment whose status is not "1" gets a hint
        // that it will be downloaded first, and status "1" shows no hint.
        if (attachments != null && position < attachments.size()) {
            AttachmentBD attachment = attachments.get(position);
            if (!"1".equals(attachment.getStatus())) {
                actionDialog.setHintText(getString(R.string
                        .mail_attachment_will_be_downloaded));
            }
        }

        // Both menu items use the normal item style.
        openRes = WeActionDialog.DEFAULT_ITEM_STYLE;
        items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_share_file), openRes));

        if (BundleConfig.isTranslatableFile(attachments.get(position).getFileName())
                && CoreAdapter.wePlatformAPI().containsBundle("welink.translatefile")) {
            items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_translate_file), openRes));
        }

        PopupMenuAdapter adapter = new PopupMenuAdapter(getHostActivity(), items);

        // Cancel dismisses whatever dialog actionDialog holds at click time, reading it through
        // accessActionDialog.
        actionDialog.setOnCancelListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$33(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$33$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$33$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.accessActionDialog(ReadEmlFragment.this).dismiss();
            }
        });

        // Menu clicks forward the menu row and the attachment position; for example, tapping
        // translate on the third attachment sends action 1 and position 2.
        actionDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$34(com.huawei.welink.mail.detail.ReadEmlFragment,int)",
                        new Object[]{ReadEmlFragment.this, new Integer(file)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$34$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$34$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.accessHandleAttachmentAction(ReadEmlFragment.this, position, file);
            }
        });
        actionDialog.setMenuAdapter(adapter);
        actionDialog.show();
    }

    /**
     * Each field is added to the intent only when it is non-empty. Any failure, including a null
     * uri or a parse error, is only logged with LogUtils.d, and no screen opens.
     */
    private void onLoadUriOfMail(String uri) {
        if (RedirectProxy.redirect("onLoadUriOfMail(java.lang.String)", new Object[]{uri}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Any '%' not followed by two hex digits is first escaped to "%25", because URLDecoder
            // rejects a bare '%'. For example, "subject=50%off" becomes "50%25off" and decodes
            // back to "50%off" instead of throwing. A URI with no '%' is decoded as is.
            String decodedUri = URLDecoder.decode(uri.contains("%") ? uri.replaceAll("%(?![0-9a-fA-F]{2})", "%25") : uri, "utf-8");
            uri = decodedUri.replace('?', '&');

            MailtoUriParser parser = MailtoUriParser.parse(uri);

            String subject = parser.getSubject();
            String body = parser.getBody();
            String to = parser.getTo();

            Intent intent = new Intent(getHostActivity(), WriteMailActivity.class);
            // The compose screen receives "from" set to 5 on every mailto launch.
            intent.putExtra("from", 5);
            if (!TextUtils.isEmpty(subject)) {
                intent.putExtra("subject", subject);
            }
            if (!TextUtils.isEmpty(body)) {
                intent.putExtra("body", body);
            }

            // to receiver
            ArrayList<PersonBD> listTo = actionHandler.parsePersons(to);
            // Each address list is attached only when parseAddressList returned entries, so the
            // compose screen gets no extra at all rather than an empty list.
            if (listTo.size() > 0) {
                intent.putExtra("personBD", listTo);
            }

            // cc and bcc receivers
            String cc = parser.getCc();
            String bcc = parser.getBcc();
            ArrayList<PersonBD> listCc = actionHandler.parsePersons(cc);
            if (listCc.size() > 0) {
                intent.putExtra("personBDCC", listCc);
            }
            ArrayList<PersonBD> listBcc = actionHandler.parsePersons(bcc);
            if (listBcc.size() > 0) {
                intent.putExtra("personBDBCC", listBcc);
            }
            // The compose screen is started for a result under request code 9267.
            startActivityForResult(intent, 9267);

        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Static access used by the cancel listener. It returns the proxied dialog when the redirect
     * is supported, and otherwise the current actionDialog field, which may be newer than the
     * dialog the listener was attached to.
     */
    static WeActionDialog accessActionDialog(ReadEmlFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3100(com.huawei.welink.mail.detail.ReadEmlFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (WeActionDialog) result.result;
        }
        return fragment.actionDialog;
    }

    /**
     * With attachments, a new AttachmentAdapter gets the current isShowDetailForbidden and
     * isEncrypted flags, three click listeners, edit mode off and the count label. With none, the
     * area is hidden and forwarding is disabled. isChange is only passed on to the enable or
     * disable call.
     */
    private void initAttachments(boolean isChange) {
        if (RedirectProxy.redirect("attachmentInit(boolean)", new Object[]{new Boolean(isChange)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }

        List<AttachmentBD> attachments = this.mailDetail2.getAttachments();
        // Logs a size of 0 for a null list as well as for an empty one.
        LogUtils.debug("ReadEmlFragment -> ", "attachmentInit size: %d", attachments == null ? 0 : attachments.size());
        if (attachments != null && !attachments.isEmpty()) {
            attachmentAdapter = new AttachmentAdapter(getContext(), attachments, isShowDetailForbidden, isEncrypted);
            // The adapter's upload button opens the attachment popup menu for the tapped row.
            attachmentAdapter.setOnUploadFileClickListener(new AttachmentAdapter.UploadFileClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$30(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$30$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View view, final int position) {
                    if (RedirectProxy.redirect("onClick(android.view.View,int)", new Object[]{view, new Integer(position)},
                            this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$30$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadEmlFragment.this.showAttachmentMenu(position);
                }
            });
            // The open button here and the row click below both set autoLoadTitle to 1 before
            // calling openAttachment with the same position, so either gesture opens the
            // attachment the same way.
            attachmentAdapter.setOnOpenFileClickListener(new AttachmentAdapter.OpenFileClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$31(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$31$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View view, int position) {
                    if (RedirectProxy.redirect("onClick(android.view.View,int)", new Object[]{view, new Integer(position)},
                            this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$31$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadEmlFragment fragment = ReadEmlFragment.this;
                    fragment.displayMode = 1;
                    fragment.actionHandler.openAttachment(position);
                }
            });
            attachmentListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$32(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$32$PatchRedirect).isSupport;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                            new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$32$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadEmlFragment fragment = ReadEmlFragment.this;
                    fragment.displayMode = 1;
                    fragment.actionHandler.openAttachment(position);
                }
            });
            // Listeners are set on the adapter before it is attached to the list, so the first
            // rows drawn already have them.
            attachmentListView2.setAdapter(attachmentAdapter);
            attachmentAdapter.setEditMode(false);
            attachToggleLayout2.setVisibility(View.VISIBLE);

            attachCountText.setText(Integer.toString(attachments.size()));

            // The gateway policy decides whether attachments may be forwarded
            if ("1".equals(gatewayPolicy2.getAttachmentForwardEn())) {
                actionHandler.updateAttachmentForward(isChange, isEncryptedForwardForbidden);
            } else {
                actionHandler.updateAttachmentState(isChange);
            }

        } else {
            attachToggleLayout2.setVisibility(View.GONE);
            actionHandler.updateAttachmentState(isChange);
        }

        // Runs on both branches, so every call leaves the attachment list collapsed.
        attachAreaExpanded2 = false;
        attachListLayout.setVisibility(View.GONE);
    }

    /**
     * Returning true consumes the long press. Private or encrypted mails always consume it, so no
     * image or link action is offered.
     */
    private boolean onWebViewLongClick(View v) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("doWebViewLongClick(android.view.View)",
                new Object[]{v}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        if (isShowDetailForbidden || isEncrypted) {
            return true;
        }
        // A null view or one that is not a WebView falls through unconsumed, as does a missing hit
        // test result.
        if (v == null || !(v instanceof WebView)) return false;
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        if (null == result)
            return false;
        int type = result.getType();
        // The image handler runs first and its outcome is ignored; only the link handler's return
        // value decides whether the press is consumed.
        doImageLongClick(result, type);
        return doLinkLongClick(result, type);
    }

    /**
     * isRead "1" hides accountManager and any other value shows it; isRead must be non-null
     * because equals is called on it. isMark "1" shows the flag icon, and any other value, null
     * included, hides it.
     */
    private void updateFlagAndReadMark(String isRead, String isMark) {
        if (RedirectProxy.redirect("setFlagAndReadMark(java.lang.String,java.lang.String)", new Object[]{isRead, isMark}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Update read/unread status
        if (isRead.equals("1")) {
            unreadIcon.setVisibility(View.GONE);
        } else {
            unreadIcon.setVisibility(View.VISIBLE);
        }

        // update flag
        if ("1".equals(isMark)) {
            flagIcon2.setVisibility(View.VISIBLE);
        } else {
            flagIcon2.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the flags from checkMailEncrypted to be current.
     */
    private void showEncryptedMailTips(MailDetailBD mailDetailBD) {
        if (RedirectProxy.redirect("encryptedMailTipsView(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetailBD}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        boolean canForward = !isEncryptedForwardForbidden;
        if ((isShowDetailForbidden || isEncrypted) && canForward) {
            "1".equals(mailDetailBD.getIsSelf());
        }
        // iconEncrypted shows only for a mail whose details are forbidden but that is not
        // encrypted.
        encryptedIcon.setVisibility(isShowDetailForbidden && !isEncrypted ? View.VISIBLE : View.GONE);
        if (isEncrypted) {
            // Needs an attached activity: Objects.requireNonNull throws NullPointerException when
            // getActivity returns null.
            encryptedTipView.setBackgroundColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.mail_new_private_mail_hint));
            encryptedTipView.setText(mgetString(R.string.mail_read_private_mail_hint));
            encryptedTipView.setVisibility(View.VISIBLE);
        } else {
            // Here the tip text is set even when the tip stays hidden, and the background color is
            // left as it was.
            encryptedTipView.setText(mgetString(R.string.mail_encrypted_mail_tip));
            encryptedTipView.setVisibility(isShowDetailForbidden ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * COMPLEX_UNIT_PX applies the BundleConfig sizes as raw pixels without density scaling. The
     * subject gets the large size; the date, the tip and the mode label get the small size; the
     * rest get the medium size. Several of these views are inherited and must already be inflated.
     */
    private void setFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        subjectView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        hideDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        attachCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        dateText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        fromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        endLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        endTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        locationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        encryptedTipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
    }

    /**
     * Shows the to, cc and bcc recipients of the mail.
     */
    private void showToCc() {
        if (RedirectProxy.redirect("showToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Switches the toggle label to the hide text and shows both separators; bccLayout3 is
        // always hidden here.
        hideDetailText.setText(mgetString(R.string.mail_hide));
        divider1.setVisibility(View.VISIBLE);
        ccDivider.setVisibility(View.VISIBLE);
        bccLayout3.setVisibility(View.GONE);

        int mailAccountCnt = this.mailDetail2.getTo().size() + this.mailDetail2.getCc().size();
        List<PersonBD> to = this.mailDetail2.getTo();
        List<PersonBD> cc = this.mailDetail2.getCc();
        List<PersonBD> bcc = this.mailDetail2.getBcc();
        if (mailAccountCnt > 10) {
            to = this.mailDetail2.getTo();
            cc = this.mailDetail2.getCc();
        }
        // The to row is shown whenever the list is non-null, even when empty. Its container is
        // cleared before a new capsule container is added, so repeated calls do not stack
        // duplicates. The cast requires getTo to return an ArrayList.
        if (to != null) {
            bottomLayout3.setVisibility(View.VISIBLE);
            ReadCapsuleContainer toCapsuleContainer;
            toContainer.removeAllViews();
            toCapsuleContainer = new ReadCapsuleContainer(getHostActivity());
            toCapsuleContainer.setAnotherContext(getContext());
            toCapsuleContainer.setPersons((ArrayList<PersonBD>) to, capsuleListener2,
                    mgetString(R.string.mail_to_label));
            toContainer.addView(toCapsuleContainer);
        }

        // Unlike the to row, the cc row needs at least one entry; otherwise it is hidden.
        if (cc != null && cc.size() != 0) {
            ccLayout.setVisibility(View.VISIBLE);
            ReadCapsuleContainer ccCapsuleContainer;
            ccContainer2.removeAllViews();
            ccCapsuleContainer = new ReadCapsuleContainer(getHostActivity());
            ccCapsuleContainer.setAnotherContext(getContext());
            ccCapsuleContainer.setPersons(cc, capsuleListener2,
                    mgetString(R.string.mail_cc_label));
            ccContainer2.addView(ccCapsuleContainer);
        } else {
            ccLayout.setVisibility(View.GONE);
        }

        // The bcc container is filled whenever bcc has entries and folderName is set, but
        // bccLayout2 is made visible only in the sent folder; in other folders its visibility is
        // left unchanged.
        if (bcc != null && bcc.size() != 0 && folderName != null) {
            if (folderName.equals(FileUtils.SENT_FOLDER)) {
                bccLayout2.setVisibility(View.VISIBLE);
            }
            ReadCapsuleContainer bccCapsuleContainer;
            bccContainer2.removeAllViews();
            bccCapsuleContainer = new ReadCapsuleContainer(getHostActivity());
            bccCapsuleContainer.setAnotherContext(getContext());
            bccCapsuleContainer.setPersons(bcc, capsuleListener2,
                    mgetString(R.string.mail_bcc_label));
            bccContainer2.addView(bccCapsuleContainer);
        } else {
            bccLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry for the menu listener: action is the clicked menu row (0 share, 1 translate
     * when present) and position is the attachment index, both passed unchanged to
     * handleAttachmentAction unless the redirect is supported.
     */
    static void accessHandleAttachmentAction(ReadEmlFragment fragment, int action, int position) {
        if (RedirectProxy.redirect("access$3200(com.huawei.welink.mail.detail.ReadEmlFragment,int,int)",
                new Object[]{fragment, new Integer(action), new Integer(position)}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.onActionMenuItemClick(action, position);
    }

    // Derives the private and encrypted flags from the mail's permission state bits
    private void checkMailEncrypted(MailDetailBD mailDetail) {
        if (RedirectProxy.redirect("checkMailEncrypted(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetail},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A null mail leaves every flag and view untouched.
        if (mailDetail == null) {
            return;
        }
        // Reply-forbidden is cleared on each call. State "1024" sets isEncrypted, "1025" sets it
        // and reply-forbidden, and any other value, null included, clears isEncrypted.
        isEncryptedReplyForbidden = false;
        if ("1024".equals(mailDetail.getMailReplyPermissionState())) {
            isEncrypted = true;
        } else if ("1025".equals(mailDetail.getMailReplyPermissionState())) {
            isEncrypted = true;
            isEncryptedReplyForbidden = true;
        } else {
            isEncrypted = false;
        }

        // MailPermissionUtil receives the encrypted flag before the bit checks below, whatever
        // their outcome.
        MailPermissionUtil.setEncryptedMail(isEncrypted);

        String hwSecurityMessage = mailDetail.getMailReplyPermissionState();
        if (!TextUtils.isEmpty(hwSecurityMessage)) {
            int enableread = -1;
            int encryptList = -1;
            int enableForward = -1;
            int enableSign = -1;
            int hideDetail = -1;
            // The four constant parses cannot fail; only the state string can, and then
            // encryptList stays -1 and the bit checks are skipped.
            try {
                enableread = Integer.parseInt("1");
                encryptList = Integer.parseInt(hwSecurityMessage);
                enableForward = Integer.parseInt("4");
                enableSign = Integer.parseInt("2");
                hideDetail = Integer.parseInt("8");
            } catch (NumberFormatException e) {
                LogUtils.d(e);
            }
            // Worked examples: "1025" gives 1025&1 = 1, so isHasRight is true, while the 2, 4 and
            // 8 bits are 0; forwarding stays allowed and details are forbidden. "1024" sets none
            // of these bits, so both flags become false. "12" sets bits 4 and 8, so both are true.
            // For an empty or non-numeric state, both flags keep their previous values.
            if (encryptList >= 0) {
                boolean isHasRight = (enableread > 0 && (enableread & encryptList) > 0);
                boolean canSign = (enableSign > 0 && (enableSign & encryptList) > 0);
                boolean forward = (enableForward > 0 && (enableForward & encryptList) > 0);
                isEncryptedForwardForbidden = forward;
                isShowDetailForbidden = isHasRight || canSign || forward;
                isShowDetailForbidden = isShowDetailForbidden || (hideDetail > 0 && (encryptList & hideDetail) > 0);
                MailPermissionUtil.setShowDetailForbidden(isShowDetailForbidden);
            }
        }

        // These run last because both read the flags just computed.
        showEncryptedMailTips(mailDetail);
        refreshEncryptedView(mailDetail);
    }

    /**
     * Only level "2" shows the important icon; null or any other value hides it.
     */
    private void setImportant(String importLanceLevel) {
        if (RedirectProxy.redirect("setImportant(java.lang.String)", new Object[]{importLanceLevel}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        importantIcon2.setVisibility("2".equals(importLanceLevel) ? View.VISIBLE : View.GONE);
    }

    /**
     * Static access to handleUrl: it returns the proxied boolean when the redirect is supported,
     * and otherwise handleUrl's own result.
     */
    static boolean accessHandleUrl(ReadEmlFragment fragment, String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3300(com.huawei.welink.mail.detail.ReadEmlFragment,java.lang.String)",
                new Object[]{fragment, url}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.overrideUrlLoading(url);
    }

    /**
     * Both tag prefixes end in a space, so cidIsImg matches only a real img or image tag and not
     * a longer tag name starting with the same letters.
     */
    private static final String IMG_TAG = "<img ";
    private static final String IMG_TAG2 = "<image ";
    private static final String HTML_MIME_TYPE = "text/html";
    private static final String MAIL_UTF_8 = "utf-8";
    private static final String CALENDAR_MAIL_FLAG = "1";
    /**
     * Base URL passed to loadDataWithBaseURL; onPageFinished separately treats a finished URL
     * equal to COMMON_HTML_URL2, ignoring case, as the point to reveal the body.
     */
    private static final String COMMON_HTML_URL = "http:///";
    private static final String COMMON_HTML_URL2 = "http:";
    /**
     * Delay before setAttachmentAutoDownloadFlag runs once showWebView has started loading the
     * HTML.
     */
    private static final long LOAD_URL_DELAY_MILLIS = 500L;
    /**
     * Delay before the activity finishes after a failed delete, which leaves time to read the
     * failure message.
     */
    private static final long TOUCH_DELAY_MILLIS = 1500L;
    /**
     * Subject line count above which the subject view keeps touch events from its parent so the
     * long text can scroll.
     */
    private static final int MAIL_LIVE_HEAD_LINE_INDEX = 10;

    RelativeLayout headerLayout3;
    View divider1;
    View ccDivider;
    private ReadCapsuleContainer capsuleContainer3;
    /**
     * Value "1" marks a calendar mail; deleteMailResponse clears it before deleting the calendar
     * entry so the deletion is not repeated.
     */
    private String calendarMailFlag;

    /**
     * Single no-argument callback for work to run once some mail detail step completes.
     */
    public interface MailDetailCallback {
        void execute();
    }

    /**
     * Tints the back arrow, back-to-top and security-shield icons. The back arrow gets two tinted
     * variants, 333333 and 666666, combined by addStateDrawable so it can change with view state.
     */
    private void setSvgColor() {
        if (RedirectProxy.redirect("setSvgColor()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        arrowLeftIcon.setImageDrawable(MailUtil.addStateDrawable(MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_arrow_left_line, R.color.mail_svg_333333),
                MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_arrow_left_line, R.color.mail_svg_666666)));
        backTopIcon.setImageDrawable(MailUtil.changeSvgColor(getContext(), R.drawable.common_back_top_line,
                R.color.mail_svg_333333));
        privateWarningImage.setImageDrawable(MailUtil
                .changeSvgColor(getHostActivity(), R.drawable.common_security_shield_fill, R.color.mail_svg_green));
    }

    /**
     * Does nothing for a null detail. A mail that is encrypted but cannot be shown, because the
     * account is not an encrypt account or display is blocked, gets its header and body hidden and
     * the attachment bar shown. Every other mail shows header and body and hides the bar.
     */
    private void refreshEncryptedView(MailDetailBD detail) {
        if (RedirectProxy.redirect("encryptedMailView(com.huawei.works.mail.data.bd.MailDetailBD)",
                new Object[] {detail}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (detail == null) {
            return;
        }
        if (encryptedMail && (!MailApiUtils.isEncryptAccount() || encryptBlocked)) {
            headerLayout3.setVisibility(View.GONE);
            bodyContainer3.setVisibility(View.GONE);
            attachmentBar.setVisibility(View.VISIBLE);
            encryptedTipView.setVisibility(View.GONE);
        } else {
            headerLayout3.setVisibility(View.VISIBLE);
            bodyContainer3.setVisibility(View.VISIBLE);
            attachmentBar.setVisibility(View.GONE);
        }
        // A tracking event carrying the mail uid as "id" in a JSON object is sent whenever the
        // detail is shown or the mail is encrypted, independent of which branch above ran.
        if (detailShown || encryptedMail) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", detail.getUid());
            MailEventTracker.trackEventWithValue(getHostActivity(), "mail_open_encrypted_mail",
                    "\u70b9\u51fb\u52a0\u5bc6\u90ae\u4ef6", 1, jsonObject.toString(), true);
        }
    }

    /**
     * Swaps the body for the loading indicator. The body container is hidden only when the web
     * view exists, so a null web view leaves the container as it was.
     */
    private void hideBody() {
        if (RedirectProxy.redirect("hideBody()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView2 != null) {
            webView2.setVisibility(View.GONE);
            bodyContainer3.setVisibility(View.GONE);
        }
        if (loadingView3 != null) {
            loadingView3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports whether the first occurrence of cid in htmlContent2 sits inside an img or image tag.
     * It walks back from that occurrence to the nearest '<' and checks how the text between them
     * starts. For "<p><img src='cid:a'>" and cid "cid:a" at 13, the walk stops at the '<' at 3,
     * and substring(3, 13) is "<img src='", so the result is true. A cid that is not found gives
     * -1, which skips the loop and returns false.
     */
    private boolean cidIsImg(String cid) {
        RedirectProxy.Result result = RedirectProxy.redirect("cidIsImg(java.lang.String)", new Object[] {cid}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        int leftTagIndex = htmlContent2.indexOf(cid);
        int index = leftTagIndex;
        // Walk back from the cid to the start of the enclosing tag
        while (index > 0) {
            // Keeps the walk inside the string before charAt is called with a pre-decremented
            // index.
            if (index >= htmlContent2.length()) {
                index = htmlContent2.length() - 1;
            }
            try {
                if (htmlContent2.charAt(--index) == '<') {
                    break;
                }
            } catch (StringIndexOutOfBoundsException e) {
                LogUtils.d(e);
            }
        }
        if (leftTagIndex >= htmlContent2.length()) {
            leftTagIndex = htmlContent2.length();
        }
        // Only a '<' found at a position above 0 counts, so an index of 0 returns false here.
        if (index > 0) {
            String fragmentHtml = htmlContent2.substring(index, leftTagIndex);
            if ((fragmentHtml).startsWith(IMG_TAG) || fragmentHtml.startsWith(IMG_TAG2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets network images load once a page finishes. A blank page reveals any pending body and,
     * above KitKat, hands the finish to actionHandler with the encryption flag, and returns before
     * doProtocol2. A URL equal to "http:" also reveals the pending body but still goes on to
     * doProtocol2.
     */
    private void onPageFinished(WebView view, String url) {
        if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)",
                new Object[] {view, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        view.getSettings().setBlockNetworkImage(false);
        if ("about:blank".equalsIgnoreCase(url)) {
            showBody();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                actionHandler.onBlankPageLoaded(url, encryptedMail);
            }
            return;
        }
        if (COMMON_HTML_URL2.equalsIgnoreCase(url)) {
            showBody();
        }
        doProtocol(view);
    }


    /**
     * Offers "open" and "copy" for a piece of text from the body. The picked position, 0 for open
     * and 1 for copy, goes to onContextActionItemClicked with the same text and type. Cancel only
     * dismisses, and nothing is shown without a host activity.
     */
    private void showWeActionDialog(final String text, final int type) {
        if (RedirectProxy.redirect("showWeActionDialog(java.lang.String,int)", new Object[] {text, type}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }
        final WeActionDialog dialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(getString(R.string.mail_open), WeActionDialog.DEFAULT_ITEM_STYLE));
        list.add(new PopupMenuItem(getString(R.string.mail_copy), WeActionDialog.DEFAULT_ITEM_STYLE));
        dialog.setAdapter(new PopupMenuAdapter(getContext(), list));
        dialog.setOnCancelListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("ReadEmlFragment$21(com.huawei.welink.mail.detail.ReadEmlFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                        new Object[] {ReadEmlFragment.this, dialog}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$21$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] {v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$21$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("ReadEmlFragment$22(com.huawei.welink.mail.detail.ReadEmlFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog,java.lang.String,int)",
                        new Object[] {ReadEmlFragment.this, dialog, text, type}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$22$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[] {parent, view, position, id}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$22$PatchRedirect).isSupport) {
                    return;
                }
                // The dialog is dismissed before the action runs, so an action that opens another
                // screen does not leave the menu on top of it.
                dialog.dismiss();
                doActionMenuItemClick(position, text, type);
            }
        });
        dialog.show();
    }

    /**
     * 删除邮件后返回上页状态信息修改。
     *
     * @param state    是否成功
     * @param response 错误信息
     */
    private void deleteMailResponse(boolean state, BasicBD response) {
        if (RedirectProxy.redirect("deleteMailResponse(boolean,com.huawei.works.mail.data.bd.BasicBD)",
                new Object[] {state, response}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A detached fragment has no activity to finish, so the response is dropped.
        if (getHostActivity() == null) {
            return;
        }
        // An error code of "0" is the success path: the screen closes at once, after deleting the
        // matching calendar entry for calendar mail.
        if (response.getErrorCode().equals("0")) {
            if (!TextUtils.isEmpty(calendarMailFlag) && CALENDAR_MAIL_FLAG.equals(calendarMailFlag)) {
                calendarMailFlag = "";
                presenter3.deleteCalendarMail(getHostActivity(), calendarMailId);
            }
            getHostActivity().finish();
        } else {
            // On failure the message is shown and the activity still closes, but only after
            // TOUCH_DELAY_MILLIS, so the user returns to the previous screen either way.
            String msg = mgetString(R.string.mail_sending_failed);
            actionHandler.showToast(getHostActivity(), msg, false);
            uiHandler2.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$35(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[] {ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$35$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$35$PatchRedirect).isSupport) {
                        return;
                    }
                    getHostActivity().finish();
                }
            }, TOUCH_DELAY_MILLIS);
        }
    }

    /**
     * Collapses the recipient header: it hides the cc, bcc and bottom rows and shows a single row
     * of To capsules. The capsule container is built only on the first call, while
     * capsuleContainer3 is null. Later calls reuse it and only refresh the visibility of the
     * show-more text.
     */
    private void hideToCc() {
        if (RedirectProxy.redirect("hideToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        hideDetailText.setText(mgetString(R.string.mail_show));
        bottomLayout3.setVisibility(View.GONE);
        divider1.setVisibility(View.GONE);
        ccLayout.setVisibility(View.GONE);
        ccDivider.setVisibility(View.GONE);
        bccLayout2.setVisibility(View.GONE);
        bccLayout3.setVisibility(View.VISIBLE);
        if (capsuleContainer3 == null && mailDetail2 != null) {
            List<PersonBD> toList = mailDetail2.getTo();
            bccLayout3.removeAllViews();
            capsuleContainer3 = new ReadCapsuleContainer(getHostActivity());
            capsuleContainer3.setAnotherContext(getContext());
            capsuleContainer3.setPersons(toList, capsuleListener2, mgetString(R.string.mail_to_label));
            int layoutWidth = bccLayout3.getWidth();
            // An unmeasured row reports width 0. In that case, or while isPortrait2 is set, the
            // width is derived from the screen width minus the row margins, for example 1080 - 48
            // - 48 = 984.
            if (layoutWidth <= 0 || isPortrait2) {
                ViewGroup.LayoutParams layoutParams = bccLayout3.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    int leftMargin = params.leftMargin;
                    int rightMargin = params.rightMargin;
                    layoutWidth = MailFolderUtil.getScreenWidth(getHostActivity()) - leftMargin - rightMargin;
                    isPortrait2 = false;
                }
            }
            List<PersonBD> ccList = mailDetail2.getCc();
            // The cc count is passed with the width, so the To row can account for cc recipients
            // it does not draw.
            capsuleContainer3.layoutCapsules(layoutWidth, ccList == null ? 0 : ccList.size());
            bccLayout3.addView(capsuleContainer3);
            // With neither To nor cc recipients the row is hidden even though the empty container
            // was added.
            if (toList.isEmpty() && (ccList == null || ccList.isEmpty())) {
                bccLayout3.setVisibility(View.GONE);
            }
        }
        // Posted so the overflow check runs after layout; the show-more text appears only when the
        // capsules did not fit.
        hideDetailText.post(new Runnable() {
            {
                RedirectProxy.redirect("ReadEmlFragment$9(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[] {ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$9$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                boolean isOverFlowShow = capsuleContainer3 != null && capsuleContainer3.isOverflow();
                if (hideDetailText != null) {
                    hideDetailText.setVisibility(isOverFlowShow ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Sets the subject, falling back to the no-subject string when it is empty or there is no
     * detail. A calendar mail, flag "1", gets the spannable from setSubjectVertical instead of
     * plain text.
     */
    private void setMailSubjectView() {
        if (RedirectProxy.redirect("setMailSubjectView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        String subject = "";
        if (mailDetail2 != null) {
            subject = mailDetail2.getSubject();
        }
        if (TextUtils.isEmpty(subject)) {
            subject = mgetString(R.string.mail_no_subject);
        }
        String calendarFlag = "";
        if (mailDetail2 != null) {
            calendarFlag = mailDetail2.getIsCalendar();
        }
        if (!TextUtils.isEmpty(calendarFlag) && calendarFlag.equals(CALENDAR_MAIL_FLAG)) {
            SpannableStringBuilder sp = setSubjectVertical(subject);
            subjectView2.setText(sp);
        } else {
            subjectView2.setText(subject);
        }
        subjectView2.setOnTouchListener(new View.OnTouchListener() {
            {
                RedirectProxy.redirect("ReadEmlFragment$27(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[] {ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$27$PatchRedirect);
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[] {view, event}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$27$PatchRedirect);
                if (result.isSupport) {
                    return (boolean) result.result;
                }
                // Only subjects longer than ten lines claim the gesture, and the claim is released
                // on ACTION_UP. Returning false leaves normal touch handling in place.
                if (subjectView2 != null && subjectView2.getLineCount() > MAIL_LIVE_HEAD_LINE_INDEX) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK removes the pointer index bits, so an up event is recognised in
                    // multi-touch gestures too.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Wraps the body with MailHtmlBuilder and loads it as UTF-8 HTML under the fixed base URL. A
     * blocked encrypted mail only hides the loading views and returns before any load. The
     * download argument is not read here.
     */
    private void showWebView(String htmlResult, boolean download) {
        if (RedirectProxy.redirect("showWebViewloadDataWithBaseURL(java.lang.String,boolean)", new Object[] {htmlResult, download}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (null != contentLoadingView) {
            contentLoadingView.setVisibility(View.GONE);
        }
        if (encryptBlocked) {
            if (loadingView3 != null) {
                loadingView3.setVisibility(View.GONE);
            }
            return;
        }
        String html = MailHtmlBuilder.buildHtml(htmlResult);
        if (null != webView2) {
            try {
                // Load errors are only logged, so the rest of the method still runs and the
                // attachment flag is still scheduled.
                webView2.loadDataWithBaseURL(COMMON_HTML_URL, html, HTML_MIME_TYPE, MAIL_UTF_8, null);
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        // Set even when webView2 is null, because only the handler and not the load depends on the
        // web view.
        attachmentAutoDownload = true;
        if (null != uiHandler2) {
            uiHandler2.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$29(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[] {ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$29$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$29$PatchRedirect).isSupport) {
                        return;
                    }
                    showBody();
                }
            }, LOAD_URL_DELAY_MILLIS);
        }

    }

    /**
     * Creates a new send-result manager bound to mainHandler on every call. The field then points
     * to the newest task, and the shared sendListener receives its refreshes.
     */
    private void startSendMailProgress() {
        if (RedirectProxy.redirect("startSendMailProgress()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        sendMailTask = new MailSendResultManager(getHostActivity(), mainHandler);
        sendMailTask.setRefreshListener(sendListener);
        sendMailTask.start();
    }

    /**
     * Sizes the reply area from the bottom layout height and flips the arrow and flag. With height
     * 800 and the flag false, the area becomes 800, the down arrow shows and the flag turns true.
     * The next call gives 400 and the up arrow. Nothing changes unless the layout params are
     * RelativeLayout params.
     */
    private void toggleTranslateFullScreen() {
        if (RedirectProxy.redirect("toggleTranslateFullScreen()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        int height = bottomLayout2.getHeight();
        if (replyLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) replyLayout.getLayoutParams();
            lp.height = height / (translateFullScreen ? 2 : 1);
            replyLayout.setLayoutParams(lp);

            Drawable translateUpDrawable = MailUtil
                    .addStateDrawable(MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line,
                            R.color.mail_svg_333333), MailUtil
                            .changeSvgColor(getContext(), R.drawable.common_arrow_up_line, R.color.mail_svg_999999));
            Drawable translateDownDrawable = MailUtil
                    .addStateDrawable(MailUtil
                            .changeSvgColor(getContext(), R.drawable.common_arrow_down_line, R.color.mail_svg_333333),
                            MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_down_line,
                                    R.color.mail_svg_999999));
            centerArrow.setImageDrawable(translateFullScreen ? translateUpDrawable : translateDownDrawable);

            // The flag flips only inside the type check, so it always matches the height and arrow
            // last applied.
            translateFullScreen = !translateFullScreen;
        }
    }

    TextView attachCountText;

    LinearLayout attachToggleLayout2;

    View bccDivider;

    private int replyForwardFromFlag;

    private boolean attachDialogShowing2;

    // Action 0 opens the value as a link (phone or mail by type), any other action copies it.
    private void doActionMenuItemClick(int action, String value, int type) {
        // As in every method here, the call is first offered to RedirectProxy.redirect with its
        // signature and boxed arguments. When isSupport is true, the rest of the body is skipped.
        if (RedirectProxy.redirect("doActionMenuItemClick(int,java.lang.String,int)", new Object[]{new Integer(action), value, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (action == 0) {
            // Types 2 and 4 get a tel: or mailto: prefix, so type 2 with 12345 becomes tel:12345.
            // The type itself is still passed to onUrlLoading, and any other type sends the value
            // unchanged.
            if (2 == type) {
                value = "tel:" + value;
            } else if (4 == type) {
                value = "mailto:" + value;
            }
            onUrlLoading(type, value);
        } else {
            MailUtil.setClipData(value);
        }
    }

    @Override
    public String getAttachmentSavePath() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentSavePath()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return attachmentDir;
    }

    @Override
    public void updateAttachmentDownloadProgress(final String uid, final String fileName, final long progress, final String filePath) {
        if (RedirectProxy.redirect("updateAttachmentDownloadProgress(java.lang.String,java.lang.String,long,java.lang.String)", new Object[]{uid, fileName, new Long(progress), filePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Updates are dropped when the host activity is gone, the uid is empty, no mail is loaded,
        // or the uid belongs to a different mail than the one shown.
        if (getHostActivity() == null || TextUtils.isEmpty(uid) || mailDetail2 == null || !uid.equals(mailDetail2.getUid())) {
            return;
        }
        // Runs the view update on the UI thread, because Android views may only be changed there
        // and the calling thread is not assumed to be it. The uid is not passed on, since it was
        // already checked here.
        getHostActivity().runOnUiThread(new Runnable() {
            {
                // The anonymous class's initializer also reports itself to RedirectProxy. The
                // result goes into a local and is not used.
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$11(com.huawei.welink.mail.detail.ReadEmlFragment,java.lang.String,long,java.lang.String)", new Object[]{ReadEmlFragment.this, fileName, new Long(progress), filePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$11$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.this.doUpdateDownloadProgress(fileName, progress, filePath);
            }
        });
    }

    @Override
    public void onGetMailDetailSuccess(MailDetailBD mailDetail) {
        if (RedirectProxy.redirect("onGetMailDetailSuccess(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetail}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Passes the loaded detail straight to refreshReadMail, which does all of the view work.
        refreshReadMail(mailDetail);
    }

    @Override
    public void doClearAttachmentList() {
        if (RedirectProxy.redirect("doClearAttachmentList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The adapter may not exist yet. In that case there is nothing to clear.
        if (attachmentAdapter != null) {
            attachmentAdapter.clearAttachments();
        }
    }

    @Override
    public List<AttachmentBD> getAttachmentsList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentsList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Returns a new empty list when no adapter exists, so this path never returns null.
        if (attachmentAdapter != null) {
            return attachmentAdapter.getAttachments();
        }
        return new ArrayList<>();
    }

    @Override
    public void onToggleAttachAreaClick(View view) {
        if (RedirectProxy.redirect("onToggleAttachAreaClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapse: hide the list, then switch to the white line icon and white
        // count text (-1 is opaque white as an ARGB int).
        if (attachAreaExpanded2) {
            attachAreaExpanded2 = false;
            attachListLayout.setVisibility(View.GONE);
            attachToggleLayout2.setBackgroundResource(R.drawable.mail_spread_attach_bg2);
            attachCountText.setTextColor(-1);
            previewImage.setImageResource(R.drawable.mail_attachment_line_white);
            return;
        }
        // Expand: show the list and switch to the blue line icon and its
        // matching text colour.
        attachAreaExpanded2 = true;
        attachListLayout.setVisibility(View.VISIBLE);
        attachToggleLayout2.setBackgroundResource(R.drawable.mail_spread_attach_bg);
        attachCountText.setTextColor(-16540699);
        previewImage.setImageResource(R.drawable.mail_attachment_line_blue);
    }

    @Override
    public void updateAttachmentDownloadStatus(final String uid, final String attachmentId, final boolean downloaded) {
        if (RedirectProxy.redirect("updateAttachmentDownloadStatus(java.lang.String,java.lang.String,boolean)", new Object[]{uid, attachmentId, new Boolean(downloaded)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Same guard as the progress callback: only status for the mail now shown is applied.
        if (getHostActivity() == null || TextUtils.isEmpty(uid) || mailDetail2 == null || !uid.equals(mailDetail2.getUid())) {
            return;
        }
        getHostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$10(com.huawei.welink.mail.detail.ReadEmlFragment,boolean,java.lang.String)", new Object[]{ReadEmlFragment.this, new Boolean(downloaded), attachmentId}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$10$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                // Passes the downloaded flag and the attachment id, in that order, to the
                // two-argument updateAttachmentDownloadStatus.
                ReadEmlFragment.this.doUpdateDownloadStatus(downloaded, attachmentId);
            }
        });
    }

    @Override
    public void onTranslateButtonClick() {
        if (RedirectProxy.redirect("onTranslateButtonClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // When the reply layout is hidden, this sets translateFullScreen first
        // and then calls toggleTranslateFullScreen, so the toggle sees the flag as true. When the
        // layout is visible, it is only hidden and the flag is left unchanged.
        if (replyLayout.getVisibility() != View.VISIBLE) {
            translateFullScreen = true;
            replyLayout.setVisibility(View.VISIBLE);
            toggleTranslateFullScreen();
            return;
        }
        replyLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateAttachmentStatus(int code) {
        if (RedirectProxy.redirect("updateAttachmentStatus(int)", new Object[]{new Integer(code)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The code decides what happens to the head of attachmentList3. Code 0 removes it with
        // status "0". Code 1 removes it with status "1". Code 2 keeps it, sets its size to "0" and
        // gives it status "2".
        AttachmentBD tempAttachment = null;
        String attachmentStatus = "0";
        // Codes 0 to 2 need a non-empty attachmentList3, because remove(0) and get(0) throw
        // IndexOutOfBoundsException on an empty list.
        if (code == 0) {
            tempAttachment = attachmentList3.remove(0);
        } else if (code == 1) {
            tempAttachment = attachmentList3.remove(0);
            attachmentStatus = "1";
        } else if (code == 2) {
            tempAttachment = attachmentList3.get(0);
            if (tempAttachment != null) {
                tempAttachment.setSize("0");
            }
            attachmentStatus = "2";
        } else {
            attachmentStatus = "1";
        }
        if (tempAttachment != null) {
            setAttachmentStatus(tempAttachment, attachmentStatus);
        }
        // Runs for every code, so attachmentAdapter2 must already exist whenever this method is
        // called.
        attachmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setReplyForwardFromFlag(int flag) {
        if (RedirectProxy.redirect("setReplyForwardFromFlag(int)", new Object[]{new Integer(flag)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        replyForwardFromFlag = flag;
    }

    @Override
    public void onWindowFocusChanged() {
        if (RedirectProxy.redirect("onWindowFocusChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Reloads the body on a window focus change. This is skipped once releaseWebViews has set
        // the web view to null.
        if (webView2 != null) {
            webView2.reload();
        }
    }

    @Override
    public int getCurrRequestIndex() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrRequestIndex()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return currRequestIndex;
    }

    @Override
    void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a web view the mail cannot be shown. The fragment activity is finished, if there
        // is one, and no listener or data is set up.
        if (webView2 == null) {
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
            return;
        }
        webView2.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$18(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$18$PatchRedirect).isSupport;
            }

            @Override
            public void onScrolling() {
                if (RedirectProxy.redirect("onScrolling()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$18$PatchRedirect).isSupport) {
                    return;
                }
                // Shows bottomLayout22 once the scroll offsets of the outer container and the web
                // view together pass one screen height. On a 1200-pixel screen, 800 + 500 = 1300
                // shows it and 600 + 500 = 1100 hides it again.
                if (contentScrollView.getScrollY() + webView2.getScrollY() > MailFolderUtil.getScreenHeight(ReadEmlFragment.this.getHostActivity())) {
                    bottomLayout22.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout22.setVisibility(View.GONE);
                }
            }
        });
        // The title and mail data are set up only after the web view check above has passed and
        // the scroll listener is in place.
        setTopTitle();
        initMailData();
        try {
            // Notch margins are applied only in
            // landscape. Any exception, such as a missing context, is logged so the rest of
            // initView still runs.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyNotchMargins();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Screen height and width are read once here, from the fragment activity. The scroll
        // listener instead asks the host activity each time it is called.
        mailLoadState = MailFolderUtil.getScreenHeight(getActivity());
        landscapeScrollBase = MailFolderUtil.getScreenWidth(getActivity());
        webView2.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$19(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$19$PatchRedirect).isSupport;
            }

            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onGenericMotion(android.view.View,android.view.MotionEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$19$PatchRedirect);
                if (result.isSupport) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Hands every generic motion event to the fragment's own onGenericMotion. Its
                // boolean tells the view whether the event was consumed.
                return ReadEmlFragment.this.handleScrollMotion(event);
            }
        });
    }

    @Override
    public SpannableStringBuilder setSubjectVertical(String subject) {
        RedirectProxy.Result result = RedirectProxy.redirect("setSubjectVertical(java.lang.String)", new Object[]{subject}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (SpannableStringBuilder) result.result;
        }
        // Dims the "|" separator in meeting reply subjects.
        int index = -1;
        // Only subjects that contain Accepted, Declined or Cancelled are styled. A null subject
        // throws at the first contains call.
        if (!subject.contains("Accepted") && !subject.contains("Declined") && !subject.contains("Cancelled")) {
            index = -1;
        } else if (subject.contains("\u200b|")) {
            index = subject.indexOf("\u200b|") + 1;
        } else {
            // When no bar is present, indexOf returns -1 and the subject is returned without
            // spans.
            index = subject.indexOf("|");
        }
        SpannableStringBuilder spannableText = SpannableStringBuilder.valueOf(subject);
        if (index >= 0) {
            // All three spans cover only the bar: grey colour, 1.2 times the size and half the
            // width.
            spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableText.setSpan(new RelativeSizeSpan(1.2f), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableText.setSpan(new ScaleXSpan(0.5f), index, index + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableText;
    }

    @Override
    public AttachmentBD getCurrShareingUnLoadAttach() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrShareingUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return currShareUnloadAttach;
    }

    @Override
    public AttachmentBD getCurrTranslateUnLoadAttach() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrTranslateUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return currTranslateUnloadAttach;
    }

    @Override
    public synchronized void releaseWebViews() {
        if (RedirectProxy.redirect("releaseWebViews()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView2 != null) {
            try {
                // Removes the web view from its parent layout before destroy(), and only when that
                // parent is a ViewGroup.
                ViewParent parent = webView2.getParent();
                if (parent != null && (parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(webView2);
                }
                webView2.destroy();
            } catch (Exception e) {
                LogUtils.d(e);
            } catch (Throwable th) {
                webView2 = null;
                throw th;
            }
            webView2 = null;
        }
    }

    @Override
    public void setToWriteMailActivity(boolean needs2) {
        if (RedirectProxy.redirect("setToWriteMailActivity(boolean)", new Object[]{new Boolean(needs2)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only stores the flag; the shown methods never read it.
        needsRefresh = needs2;
    }

    @Override
    public boolean isAttachmentOperateDialogShowing() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAttachmentOperateDialogShowing()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return attachDialogShowing2;
    }

    @Override
    public void setToWriteMailActivityWriteMailType(int writeMailType) {
        if (RedirectProxy.redirect("setToWriteMailActivityWriteMailType(int)", new Object[]{new Integer(writeMailType)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The write-mail type is kept in refreshPosition.
        refreshPosition = writeMailType;
    }

    @Override
    public String getEasProtocolNeedLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEasProtocolNeedLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return easLoadMoreKey;
    }

    @Override
    public void onExtractQRCodeSucceed(final String qrCode) {
        // Stops before building the dialog when RedirectProxy handles the call or there is no host
        // activity, because the dialog and its adapter both need that activity.
        if (RedirectProxy.redirect("onExtractQRCodeSucceed(java.lang.String)", new Object[]{qrCode}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport || getHostActivity() == null) {
            return;
        }
        final WeActionDialog actionDialog = new WeActionDialog(getHostActivity());
        // The menu has a single entry, so onQrCodeMenuItemClick receives position 0 when that
        // entry is tapped.
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(mgetString(R.string.mail_read_qr_code), WeActionDialog.DEFAULT_ITEM_STYLE));
        actionDialog.setMenuAdapter(new PopupMenuAdapter(getHostActivity(), list));
        actionDialog.setOnCancelListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$23(com.huawei.welink.mail.detail.ReadEmlFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadEmlFragment.this, actionDialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$23$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$23$PatchRedirect).isSupport) {
                    return;
                }
                // Cancelling only dismisses the dialog. The extracted QR code is not used on this
                // path.
                actionDialog.dismiss();
            }
        });
        actionDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$24(com.huawei.welink.mail.detail.ReadEmlFragment,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadEmlFragment.this, qrCode, actionDialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$24$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$24$PatchRedirect).isSupport) {
                    return;
                }
                // Tapping an item passes the position, the extracted code and the dialog to
                // onQrCodeMenuItemClick, which does all further handling.
                ReadEmlFragment.this.doQrCodeMenuItemClick(position, qrCode, actionDialog);
            }
        });
        actionDialog.show();
    }

    @Override
    public boolean isClickLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("isClickLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return clickLoadMore2;
    }

    @Override
    public int saveFileToCloud(String attachmentUrl, String fileName, String fileSize) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveFileToCloud(java.lang.String,java.lang.String,java.lang.String)", new Object[]{attachmentUrl, fileName, fileSize}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Returns 2 when MailPermissionUtil reports that the host activity lacks permission, and 0
        // otherwise. The URL, file name and size are not read here.
        if (!MailPermissionUtil.hasPermission(getHostActivity())) {
            return 2;
        }
        return 0;
    }

    @Override
    public String getFolderPath() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFolderPath()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return folderPath2;
    }

    @Override
    public boolean isEasProtocol() {
        RedirectProxy.Result result = RedirectProxy.redirect("isEasProtocol()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return easProtocol2;
    }

    @Override
    public SettingsGatewayPolicyBD getGatewayPolicyBD() {
        RedirectProxy.Result result = RedirectProxy.redirect("getGatewayPolicyBD()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (SettingsGatewayPolicyBD) result.result;
        }
        return gatewayPolicy2;
    }
    /**
     * Neither set nor read; the reply/forward-from flag is replyForwardFromFlag.
     */
    private int applyNotchMargins;
    private int replyForwardWithAttachFrom;
    private String attachPath;


    //this function is useful to obtain if current mail needs loading more
    @Override
    public String getImapProtocolNeedLoadMore(){
        return downloadState;
    }

    //get message bs handler
    @Override
    public Handler getMailBSCallbackHandler() {
        return mailHandler;
    }

    //to judge if it is private mail for the viewer
    @Override
    public int isPrivateMailFlag(){
        // Maps the boolean to the int the interface expects: an encrypted mail gives 1, any other
        // mail gives 0.
        return (encryptedMail)?1:0;
    }

    //get mail detail bean
    @Override
    public MailDetailBD getMailDetail(){return mailDetail2;}

    //set attachment operation dialog display flag
    @Override
    public void setAttachmentOperateDialogShowing(boolean isShowing){
        attachDialogShowing2 = isShowing;
    }

    //set attachment share permission
    @Override
    public void setAttachmentSharePermission(boolean hasSharePermission){
        // Needs attachmentAdapter2 to exist already; calling this before the adapter is created
        // throws a NullPointerException.
        attachmentAdapter.setSharePermission(hasSharePermission);
    }
    @Override
    void setClickListeners(){
        // rootView2 must already be inflated, because both listeners are looked up by id inside
        // it.
        rootView2.findViewById(R.id.tv_hide_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHideDetailTextClick(v);
            }
        });

        rootView2.findViewById(R.id.ll_toggle_attach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleAttachAreaClick(v);
            }
        });
    }

    @Override
    public String[] getPartitionArray(){
        return partitionArray;
    }

    @Override
    void setBottomClickListeners(){
        rootView2.findViewById(R.id.iv_jump_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJumpTopBtnClick(v);
            }
        });

        rootView2.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

    }

    @Override
    public void onCancelAttachmentDownload(BasicBD basicBD, AttachmentBD attachmentBD, boolean isAutoDownload) {
        // Acts only when the error code string is exactly "0" and both the attachment and the
        // adapter exist; any other code leaves the queue and the statuses untouched.
        if("0".equals(basicBD.getErrorCode())&&attachmentBD !=null && attachmentAdapter != null){
            if(!attachmentList3.isEmpty()){
                // Drops the head of the queue, which is taken to be the download that was just
                // cancelled.
                attachmentList3.remove(0);
            }
            // Resets the progress to "0" and the status to "0" so the list row no longer shows a
            // partial download.
            attachmentBD.setCurrentSize("0");
            setAttachmentStatus(attachmentBD, "0");
            // Compares by identity, so at most one pending slot is cleared, and only when this
            // exact object was the one waiting for share or translate.
            if (attachmentBD == currShareUnloadAttach) {
                setCurrShareUnloadAttach(null);
            } else if (attachmentBD == currTranslateUnloadAttach) {
                setCurrTranslateUnloadAttach(null);
            }
            attachmentAdapter.notifyDataSetChanged();

            if(!attachmentList3.isEmpty()){
                AttachmentBD newAttachment = attachmentList3.get(0);
                // If the next queued attachment carries operation "1", it is reset to "0" before
                // any download of it starts.
                if(newAttachment.getOperation().equals("1"))
                    newAttachment.setOperation("0");

                // Only an automatic download chains to the next queued attachment; a manual cancel
                // leaves the rest of the queue waiting.
                if(isAutoDownload) {
                    presenter3.downloadAttachment(getHostActivity(), newAttachment.getAttachID(), cidLoader);
                }
            }

        }
    }

    @Override
    public void setClickLoadMore(boolean isClickLoadMore){
        clickLoadMore2 = isClickLoadMore;
    }
    @Override
    public void setCurrShareUnloadAttach(AttachmentBD currSharingUnLoadAttach) {
        this.currShareUnloadAttach = currSharingUnLoadAttach;
        // A null clears the adapter's pending flag; setting a non-null attachment leaves that flag
        // unchanged.
        if (currSharingUnLoadAttach == null) {
            attachmentAdapter.setPendingAttachOperation(false);
        }
    }


    @Override
    public MailDetailPresenter getPresenter(){
        return presenter3;
    }

    @Override
    public void setCurrTranslateUnloadAttach(AttachmentBD translateUnLoadAttach) {
        this.currTranslateUnloadAttach = translateUnLoadAttach;
        if (translateUnLoadAttach == null) {
            attachmentAdapter.setPendingAttachOperation(false);
        }
    }
    @Override
    public void back(){
        // Both exit paths first abort the message parser and clear the web view cache, including
        // disk files because of the argument true.
        MailApi.onAbortMsgParser();
        if(webView2!=null){
            webView2.clearCache(true);
        }
        //if no reply/forward attachment is queued, just leave
        if(allAttachments == null || allAttachments.isEmpty()) {
            getHostActivity().finish();
            return;
        }

        // When attachments are queued, the activity is not finished here; the cancel call with
        // false takes over instead.
        cancelReplyOrForwardAttachmentDownload(false);
    }

    @Override
    public AlertDialog getReplyForwardDownloadDlg(){return attachDialog;}
    @Override
    public void setDownloadedAttachFilePath(String path){attachPath = path;}
    @Override
    public void setDownloadedAttachID(String attachId) {this.attachId = attachId;}
    @Override
    public int getReplyForwardFromFlag(){
        return replyForwardFromFlag;
    }
    @Override
    public ArrayList<AttachmentBD> getReplyForwardQueue(){
        return allAttachments;
    }
    @Override
    public int getReplyForwardWithAttachFrom(){return replyForwardWithAttachFrom;}

    @Override
    public void showPadLandscapeRightDetail(Bundle arguments) {
        // State is reset before the new arguments are read; a missing "position" gives 0 and a
        // missing string key gives null, following Bundle defaults.
        resetBeforeLoadAnotherMail();
        folderPath2 = arguments.getString("folderPath");
        from = arguments.getString("from");
        mailPosition2 = arguments.getInt("position");
        Serializable serializable = arguments.getSerializable("mailDetailBD");

        if (serializable instanceof MailDetailBD) {
            mailDetail2 = (MailDetailBD) serializable;
        }

        initMailData();
    }


    @Override
    public void onHideDetailTextClick(View view) {
        // Works as a toggle: when the bottom layout is visible, the capsule container reference is
        // dropped and to/cc is hidden, otherwise to/cc is shown.
        if (bottomLayout3.getVisibility() == View.VISIBLE) {
            capsuleContainer3 = null;
            hideToCc();
        } else {
            showToCc();
        }
    }

    @Override
    public void onDownloadMailPictureSuccess(ImageDownloadBD imageDownload) {
        // Ignores the result once there is no host activity, so nothing is updated on a fragment
        // that has been detached.
        if (getHostActivity() == null) {
            return;
        }
        if (imageDownload != null) {
            // Uses the mail uid as the content id; a null or empty id skips the update.
            String contentId = imageDownload.getMailUid();
            if (!TextUtils.isEmpty(contentId)) {
                doDownloadPicSuccess(imageDownload,contentId);
            }
        }

    }

    @Override
    public AttachmentDownloadListener getmMailBSCallback() {
        return cidLoader;
    }

    @Override
    public String mgetString(int id){
        // Never returns null: with no host context, or when getString throws
        // IllegalStateException, the result is an empty string.
        String result = "";
        try {
            if(getContext() != null) {
                result = getContext().getString(id);
            }
        }catch (IllegalStateException e) {
            LogUtils.d(e);
        }
        return result;
    }

    @Override
    protected void onImgInRtfMail(final String imgSrc) {

        // Posted to uiHandler2 so that the string lookup and the web view call run on that
        // handler's thread rather than the caller's.
        uiHandler2.post(new Runnable() {
            @Override
            public void run() {
                String tip = "";
                try {
                    tip = mgetString(R.string.mail_no_support_picture_format);
                }catch (Exception e){
                    LogUtils.d(e);
                }
                // escape the src so it stays inside the JS string literal
                String escapedSrc = imgSrc == null ? null : escapeJsString(imgSrc);
                // Builds a script that visits every img element and replaces each one whose src
                // equals the escaped value with an italic gray span holding the tip text;
                // Locale.ROOT keeps the formatting independent of the device locale.
                String script = String.format(Locale.ROOT,
                        "javascript:var imgs = document.getElementsByTagName('img'); for (var i = 0; i < imgs.length; i++) {   var attr = imgs[i].getAttribute('src');   if (attr == '%s') {      var elSpan=document.createElement('span');      elSpan.style.fontStyle = 'italic';      elSpan.style.color = 'gray';      elSpan.innerHTML = ' %s ';      imgs[i].parentElement.replaceChild(elSpan, imgs[i]);   } }",
                        escapedSrc, tip);
                if (null != webView2) {
                    webView2.loadUrl(script);
                }
            }
        });
    }

    @Override
    public void setFailMailUid(String failMailUid) {
        bodyFilePath2 = failMailUid;
    }


    @Override
    public void showReplyForwardDownloadDialog(AttachmentBD attachmentBD){
        // Inflated with no parent, so the layout is attached only through the dialog builder
        // below.
        View ll = LayoutInflater.from(getHostActivity()).inflate(R.layout.mail_imap_attachment_download_dialog, null, false);
        if(ll != null && ll instanceof LinearLayout){
            LinearLayout dialogLayout = (LinearLayout)ll;

            TextView attachName = dialogLayout.findViewById(R.id.attachment_name);
            TextView attachDownloadSize = dialogLayout.findViewById(R.id.download_size);
            attachName.setText(attachmentBD.getFileName());

            String currentSize = attachmentBD.getCurrentSize();
            String allSize = attachmentBD.getSize();
            // Four cases: both sizes empty gives 0KB over undefined; only the current size empty
            // gives 0KB over the formatted total; a total that is empty or negative gives current
            // over undefined; otherwise both are formatted, with current capped at the total, so
            // current 1500 and total 1024 show as 1024 over 1024. A non-numeric size makes
            // Long.parseLong throw NumberFormatException.
            if(TextUtils.isEmpty(currentSize) && TextUtils.isEmpty(allSize)){
                attachDownloadSize.setText("0KB/"+mgetString(R.string.mail_undefined_size));
            }else if(TextUtils.isEmpty(currentSize)){
                attachDownloadSize.setText("0KB/"+  FileSizeFormatter.getInstance().formatSize(Long.parseLong(attachmentBD.getSize()), false));
            }else if(TextUtils.isEmpty(allSize) || 0>Long.parseLong(allSize)){
                attachDownloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(currentSize),   false)+"/"+mgetString(R.string.mail_undefined_size));
            }else{
                if(Long.parseLong(currentSize)>=Long.parseLong(allSize)) {
                    currentSize = allSize;
                }
                attachDownloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(currentSize),  false)+"/"+ FileSizeFormatter.getInstance().formatSize(Long.parseLong(allSize),   false));
            }
            // The dialog is built once and kept; since back and outside touches cannot cancel it,
            // only code can dismiss it.
            if(attachDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                builder.setView(dialogLayout);
                attachDialog = builder.create();
                attachDialog.setCanceledOnTouchOutside(false);
                attachDialog.setCancelable(false);
            }
            // The download animation is started and the dialog shown only when the dialog is not
            // already showing, so repeated progress calls don't restart either one.
            if(!attachDialog.isShowing()) {
                ImageView imageView = dialogLayout.findViewById(R.id.attachment_downloading);
                Drawable attachmentAnim = imageView.getBackground();
                if (attachmentAnim != null && attachmentAnim instanceof AnimationDrawable){
                    ((AnimationDrawable) attachmentAnim).start();
                }
                attachDialog.show();
            }

        }
    }
    LinearLayout backLayout2;

    private MailDetailCallback backListener;

    /** Set once the configuration switches to portrait. */
    private boolean switchedToPortrait;

    @Override
    public void onJumpTopBtnClick(View view) {
        // A supported redirect skips the whole body, including the event tracking and scrolling
        // below.
        if (RedirectProxy.redirect("onJumpTopBtnClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // With no web view, the method returns early: no event is tracked and nothing scrolls.
        if (webView2 == null) {
            return;
        }
        MailEventTracker.trackEvent(getHostActivity(), "mail_BackToTop_detail", "返回详情顶部", true);
        // Both the outer container and the web view scroll to 0 directly, so neither keeps an
        // offset. The nested scroll state is then reset before the final smooth scroll to the top.
        contentScrollView.scrollTo(0, 0);
        webView2.scrollTo(0, 0);
        // INVISIBLE keeps the button's space in the layout while hiding it.
        bottomLayout22.setVisibility(View.INVISIBLE);
        contentScrollView.resetScroll();
        contentScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityFinish() {
        if (RedirectProxy.redirect("onActivityFinish()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView2 != null) {
            // Passing true also clears the web view's disk cache, not just the memory cache.
            webView2.clearCache(true);
        }
        // Skips finish when the fragment is no longer attached to a host activity.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)",
                new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Request 9267 with RESULT_OK starts the send progress. Request
        // 9268 with result 1 finishes the host activity. Any other pair, for example (9268, RESULT_OK),
        // does nothing.
        if (9267 == requestCode && Activity.RESULT_OK == resultCode) {
            startSendMailProgress();
        } else if (requestCode == 9268 && resultCode == 1) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onBackClick(View view) {
        if (RedirectProxy.redirect("onBackClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both conditions must hold. If "from" matches but no listener was set, the default back()
        // still runs.
        if ("PadLandscapeMailsList".equals(from) && backListener != null) {
            backListener.execute();
        } else {
            back();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The observer and save receiver are registered after super.onCreate, and onDestroy
        // removes both again.
        super.onCreate(savedInstanceState);
        // 监听收到邮件的通知
        MailPush.getInstance().addObserver(mailObserver2);
        WPSOfficeReceiverManager.getInstance().registerSaveReceiver(getHostActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A supported redirect returns its own view, and none of the view setup below runs.
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)",
                new Object[]{inflater, container, savedInstanceState}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The root view is inflated only once per fragment instance; later calls reuse it after
        // detaching it from its old parent.
        if (rootView2 == null) {
            try {
                // 关联控件
                rootView2 = LayoutInflater.from(getContext()).inflate(R.layout.mail_fragment_read_eml, null);
            } catch (ArrayIndexOutOfBoundsException | InflateException | Resources.NotFoundException e) {
                com.huawei.works.mail.log.LogUtils.d(e);
            } catch (NoClassDefFoundError e) {
                com.huawei.works.mail.log.LogUtils.error(e);
                return rootView2;
            }
        } else {
            // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewParent parent = rootView2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView2);
            }
        }
        // 初始化布局文件
        initCreateView();
        initViews();
        setClickListeners();
        setBottomClickListeners();
        setSvgColor();
        // Posting defers the mail loading until after onCreateView returns. With no arguments,
        // initAfterActivityVisible2 is never scheduled from here.
        if (getArguments() != null) {
            mainHandler.post(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$12(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$12$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$12$PatchRedirect).isSupport) {
                        return;
                    }
                    initAfterActivityVisible();
                }
            });
        }
        return rootView2;

    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Web views are released and the push observer removed first. Then all three handlers drop
        // every pending message, including a queued 30 ms capsule refresh.
        releaseWebViews();
        MailPush.getInstance().deleteObserver(mailObserver2);
        // Resets a static share flag on the receiver manager before the save receiver is
        // unregistered from the host activity.
        WPSOfficeReceiverManager.setIsShare(false);
        WPSOfficeReceiverManager.getInstance().unregisterSaveReceiver(getHostActivity());
        if (mailHandler != null) {
            mailHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler2 != null) {
            uiHandler2.removeCallbacksAndMessages(null);
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (actionHandler != null) {
            actionHandler.release(true, -1);
        }
        // The temporary folder is removed before super.onDestroy, while the path field is still
        // set.
        deleteDirectory(emlTempFolder);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The cached root view is reused by the next onCreateView, so the old body content is
        // removed here and must be loaded again.
        bodyLoaded = false;
        if (bodyContainer3 != null) {
            bodyContainer3.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        // The presenter arrives through a setter and may still be null. Pause and resume are
        // forwarded only when it exists.
        if (presenter3 != null) {
            presenter3.onFragmentPause();
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        if (presenter3 != null) {
            presenter3.start();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Adds nothing to the base behaviour apart from the redirect check.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleOrientationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("handleOrientationChanged(android.content.res.Configuration)",
                new Object[]{newConfig}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The screen utilities receive the new configuration before any margin changes are made.
        ScreenUtils.updateConfiguration(newConfig);
        // Landscape always adjusts the margins. Any other orientation restores the saved margins,
        // but only if hasMargins is set and the params are LinearLayout ones; other param types
        // are left unchanged.
        if (contentScrollView != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyNotchMargins();
        } else if (contentScrollView != null && hasMargins) {
            ViewGroup.LayoutParams layoutParams = contentScrollView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams1.leftMargin = leftMarginPx;
                layoutParams1.rightMargin = originalRightMargin2;
                contentScrollView.setLayoutParams(layoutParams1);
            }
        }
        // Only portrait sets the flag. Square or undefined orientations leave it as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchedToPortrait = true;
        }
        // With the bcc row showing, the capsule container is dropped and rebuilt 30 ms later on
        // mainHandler, after this callback has returned.
        if (bccLayout3 != null && bccLayout3.getVisibility() == View.VISIBLE) {
            capsuleContainer3 = null;
            mainHandler.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$8(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$8$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$8$PatchRedirect).isSupport) {
                        return;
                    }
                    showToCc();
                }
            }, 30L);
        }
    }

    @Override
    public void cancelReplyOrForwardAttachmentDownload(boolean sendWithoutAttachments) {
        if (RedirectProxy.redirect("cancelReplyOrForwardAttachmentDownload(boolean)", new Object[]{new Boolean(sendWithoutAttachments)},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Closes the dialog only if it is showing. The sendWithoutAttachments argument is not read
        // here.
        if (attachDialog.isShowing()) {
            attachDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.base.BasePresenter)", new Object[]{presenter}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The presenter is cast to MailDetailPresenter, so any other BasePresenter subtype throws
        // ClassCastException.
        setDetailPresenter((MailDetailPresenter) presenter);
    }

    @Override
    public void chooseNextAttachmentDownload(int fontSize) {
        if (RedirectProxy.redirect("chooseNextAttachmentDownload(int)", new Object[]{new Integer(fontSize)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The queue must not be empty, because get(0) throws on an empty list. The head entry is
        // downloaded with cidLoader as its listener, and the status is then set to 2.
        AttachmentBD attachment = attachmentList3.get(0);
        presenter3.downloadAttachment(getHostActivity(), attachment.getAttachID(), cidLoader);
        updateAttachmentStatus(2);
    }

    @Override
    public void showToastOnSaveOrToCloud(AttachmentDownloadedBD savedFile) {
        if (RedirectProxy.redirect("showToastOnSaveOrToCloud(com.huawei.works.mail.data.bd.AttachmentDownloadedBD)",
                new Object[]{savedFile}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Ignores results for another mail or attachment. For example, a saved file with the right
        // uid but attachment id "b", while attachId is "a", returns with no toast.
        if (savedFile == null || mailDetail2 == null || !savedFile.getUid().equals(mailDetail2.getUid())
            || !attachId.equals(savedFile.getAttachID())) {
            return;
        }
        // Cloud targets are uploaded under the current account's user name using the saved file's
        // path; any other path only shows the success toast.
        if (attachPath.startsWith("cloudpath://")) {
            saveFileToCloud(
                MailApi.getInstance().getUserId(),
                savedFile.getFilePath(),
                ""
            );
        } else {
            actionHandler
                .showToast(
                    getHostActivity(),
                    mgetString(R.string.mail_attachment_save_success_tip),
                    false
                );
        }
    }

    @Override
    public void setLoadingDlg(PopupWindow loadingDlg) {
        if (RedirectProxy.redirect("setLoadingDlg(android.widget.PopupWindow)", new Object[]{loadingDlg}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stores the popup the presenter supplies; nothing in this class shows or dismisses it.
        loadingPopup2 = loadingDlg;
    }

    @Override
    public AttachmentAdapter getAttachmentAdapter() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentAdapter()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentAdapter) result.result;
        }
        // Returns the field itself, so callers share this adapter instance rather than a copy.
        return attachmentAdapter;
    }

    @Override
    public void initAfterActivityVisible() {
        if (RedirectProxy.redirect("initAfterActivityVisible()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stays the empty string when there are no arguments, so the MailApi lookup below uses an
        // empty uid.
        String mailUid = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            folderPath2 = arguments.getString("folderPath");
            from = arguments.getString("from");
            mailPosition2 = arguments.getInt("position");
            boolean isServerSearchMode = arguments
                .getBoolean("isServerSearchMode");
            contactMode = arguments.getBoolean("isContactMode", false);
            LogUtils.debug("ReadEmlFragment -> ", "initAfterActivityVisible %s", folderPath2);
            mailUid = arguments.getString("mailUid");
        } else {
            new Bundle();
            LogUtils.error("ReadEmlFragment -> ", "initAfterActivityVisible arguments is null.");
        }

        // The static cache is taken and then nulled along with the extra, so the list is handed
        // over once and a later call finds null.
        mailListItems = FileUtils.pendingMailList;
        FileUtils.pendingMailList = null;
        FileUtils.pendingMailListExtra = null;

        // Uses the folder path and uid from the arguments. Both are null or empty when the
        // arguments are missing.
        mailDetail2 = MailApi.getInstance().getMailItemInfo(folderPath2, mailUid, "0", "0");

        // init runs before setFontSize, after mailDetail2 and mailListItems have been set.
        init();
        setFontSize();
    }

    @Override
    public void setDetailPresenter(MailDetailPresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.detail.MailDetailContract$Presenter)",
                new Object[]{presenter}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Replaces any earlier presenter. onResume and onPause use whichever one is stored.
        presenter3 = presenter;
    }

    @Override
    public ArrayList<AttachmentBD> getAttachmentDownloadQueue() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentDownloadQueue()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<AttachmentBD>) result.result;
        }
        // Returns the live list, so the presenter sees the same entries that
        // chooseNextAttachmentDownload reads.
        return attachmentList3;
    }

    @Override
    void initCreateView() {
        if (RedirectProxy.redirect("initCreateView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Binds nothing if inflation failed. Fields not declared in this class are inherited from
        // BaseMailFragment.
        if (rootView2 != null) {
            headerContainer = rootView2.findViewById(R.id.rl_top_title);
            backLayout2 = rootView2.findViewById(R.id.ll_back);
            arrowLeftIcon = rootView2.findViewById(R.id.iv_back);
            encryptedTipView = rootView2.findViewById(R.id.encrypted_tips_view);
            contentScrollView = rootView2.findViewById(R.id.mail_content_scrollview);
            bottomLayout22 = rootView2.findViewById(R.id.rl_jump_top);
            backTopIcon = rootView2.findViewById(R.id.iv_jump_top);
            titleView = rootView2.findViewById(R.id.tv_top_title);
            headerLayout3 = rootView2.findViewById(R.id.ll_toggle_attach_layout);
            attachmentBar = rootView2.findViewById(R.id.rm_private_mail_warning);
            privateWarningImage = (ImageView) rootView2
                .findViewById(R.id.rm_private_mail_warning_img);
            noticeText = (TextView) rootView2.findViewById(R.id.rm_private_mail_warning_text);
            emptyTextView = rootView2.findViewById(R.id.tv_mail_not_content);
            scheduleLayout = rootView2.findViewById(R.id.ll_schedule_area);
            dateText = rootView2.findViewById(R.id.tv_start_label);
            fromText = rootView2.findViewById(R.id.tv_start_time);
            bottomLayout = rootView2.findViewById(R.id.ll_schedule_end);
            endLabel = rootView2.findViewById(R.id.tv_end_label);
            endTime = rootView2.findViewById(R.id.tv_end_time);
            locationLayout = rootView2.findViewById(R.id.ll_schedule_location);
            locationLabel = rootView2.findViewById(R.id.tv_location_label);
            locationText = rootView2.findViewById(R.id.tv_location);
        }
    }

    @Override
    public void setReadMailPresenter(ReadMailPresenter actionHandler) {
        if (RedirectProxy.redirect("setReadMailPresenter(com.huawei.welink.mail.detail.ReadMailPresenter)",
                new Object[]{actionHandler}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stores the action handler used for toasts and released in onDestroy with the arguments
        // true and -1.
        this.actionHandler = actionHandler;
    }

    @Override
    public ArrayList<String> getAttachmentOptionItemsList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentOptionItemsList()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<String>) result.result;
        }
        // Returns the field itself, so callers share this option list with the fragment.
        return attachmentOptionItems2;
    }


    // 邮件头部布局
    // Mail header layout
    LinearLayout headerLayout2;

    /**
     * Binds all views by id in the same order as the field declarations. As its starting state it
     * hides both recipient dividers and hideDetailText and shows contentLoadingView.
     */
    @Override
    void initViews() {
        // The redirect key is initCreateView1(), the same suffix as
        // hotfixCallSuper__initCreateView1. When isSupport is set, none of the fields below are
        // bound and they all stay null.
        if (RedirectProxy.redirect("initCreateView1()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        headerLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_content_header);

        // 固定(发件人)邮件头项目
        // Fixed (sender) mail header items
        fromContainer = (LinearLayout) rootView2.findViewById(R.id.ll_mail_from_container);

        // 中间滚动部分(收件人、抄送、密送等)邮件头项目
        // Middle scroll header items (recipients, cc, bcc, etc.)
        bccLayout3 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_to_cc_hide);
        bottomLayout3 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_to);

        // 收件人
        // Recipients
        divider1 = rootView2.findViewById(R.id.view_to_divider);
        divider1.setVisibility(View.GONE);
        toContainer = (LinearLayout) rootView2.findViewById(R.id.ll_mail_to_container);

        // 抄送
        // Cc
        ccLayout = (LinearLayout) rootView2.findViewById(R.id.ll_mail_cc);
        ccDivider = rootView2.findViewById(R.id.view_cc_divider);
        ccDivider.setVisibility(View.GONE);
        ccContainer2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_cc_container);

        // 密送
        // Bcc
        bccLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_bcc);
        bccContainer2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_bcc_container);

        // 主题部分
        // Subject part
        subjectView2 = (MyTextView) rootView2.findViewById(R.id.tv_mail_subject);
        importantIcon2 = (ImageView) rootView2.findViewById(R.id.iv_mail_important);
        encryptedIcon = (ImageView) rootView2.findViewById(R.id.iv_mail_encrypted);
        dateText4 = (TextView) rootView2.findViewById(R.id.tv_mail_date);

        // 附件部分(缩略)
        // Attachment Part (Thumbnail)
        previewImage = (ImageView) rootView2.findViewById(R.id.iv_small_attach);
        attachToggleLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_toggle_attach);
        attachCountText = (TextView) rootView2.findViewById(R.id.tv_attach_count);
        flagIcon2 = (ImageView) rootView2.findViewById(R.id.iv_mail_flag);
        // unreadIcon is inherited rather than declared here. It is filled from R.id.iv_mail_unread
        // along with the other header icons.
        unreadIcon = (ImageView) rootView2.findViewById(R.id.iv_mail_unread);

        // 添加附件视图
        // Attachment Views
        attachListLayout = (LinearLayout) rootView2.findViewById(R.id.ll_attachments_area);
        attachmentListView2 = (ListView) rootView2.findViewById(R.id.lv_attachments);

        // loading view
        loadingView3 = (WeLoadingView) rootView2.findViewById(R.id.pb_loading);

        contentLoadingView = (WeLoadingView) rootView2.findViewById(R.id.content_loading_view);
        // Made visible while the views are being bound, before any mail content has been handed to
        // this fragment.
        contentLoadingView.setVisibility(View.VISIBLE);

        //收起邮件
        // Collapse mail
        hideDetailText = (TextView) rootView2.findViewById(R.id.tv_hide_detail);
        // Starts GONE, so the collapse-mail text is not shown until some other code changes it.
        hideDetailText.setVisibility(View.GONE);

        // 邮件内容
        // E-mail content
        bodyContainer3 = (RelativeLayout) rootView2.findViewById(R.id.ll_body_webview_container);
        backgroundContainer = (FrameLayout) rootView2.findViewById(R.id.rm_mail_body_container);
    }

    /**
     * Replaces the inherited callback with a body that does nothing after the redirect check, so a
     * failed picture download leaves the screen as it was.
     * hotfixCallSuper__onDownloadMailPictureFail still reaches the superclass version.
     */
    @Override
    public void onDownloadMailPictureFail() {
        if (RedirectProxy.redirect("onDownloadMailPictureFail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Same pattern: a failed detail load changes nothing on this screen, while
     * hotfixCallSuper__onGetMailDetailFail still reaches the superclass handler.
     */
    @Override
    public void onGetMailDetailFail() {
        if (RedirectProxy.redirect("onGetMailDetailFail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Each hotfixCallSuper__ method below calls exactly one superclass method with its arguments
     * unchanged and returns that result. None adds logic. The target name often differs from the
     * suffix: for example, the suffix cancelReplyOrForwardAttachmentDownload calls
     * super.cancelReplyOrForwardAttachmentDownload.
     */
    @CallSuper
    public void hotfixCallSuper__back() {
        super.back();
    }

    @CallSuper
    public void hotfixCallSuper__cancelReplyOrForwardAttachmentDownload(boolean flag) {
        super.cancelReplyOrForwardAttachmentDownload(flag);
    }

    @CallSuper
    public void hotfixCallSuper__chooseNextAttachmentDownload(int index) {
        super.chooseNextAttachmentDownload(index);
    }

    @CallSuper
    public void hotfixCallSuper__deleteThisMail() {
        super.deleteThisMail();
    }

    @CallSuper
    public void hotfixCallSuper__doClearAttachmentList() {
        super.doClearAttachmentList();
    }

    @CallSuper
    public AttachmentAdapter hotfixCallSuper__getAttachmentAdapter() {
        return super.getAttachmentAdapter();
    }

    @CallSuper
    public ArrayList hotfixCallSuper__getAttachmentDownloadQueue() {
        return super.getAttachmentDownloadQueue();
    }

    @CallSuper
    public ArrayList hotfixCallSuper__getAttachmentOptionItemsList() {
        return super.getAttachmentOptionItemsList();
    }

    @CallSuper
    public String hotfixCallSuper__getAttachmentSavePath() {
        return super.getAttachmentSavePath();
    }

    @CallSuper
    public List hotfixCallSuper__getAttachmentsList() {
        return super.getAttachmentsList();
    }

    @CallSuper
    public int hotfixCallSuper__getCurrRequestIndex() {
        return super.getCurrRequestIndex();
    }

    @CallSuper
    public AttachmentBD hotfixCallSuper__getCurrShareingUnLoadAttach() {
        return super.getCurrShareingUnLoadAttach();
    }

    @CallSuper
    public AttachmentBD hotfixCallSuper__getCurrTranslateUnLoadAttach() {
        return super.getCurrTranslateUnLoadAttach();
    }

    @CallSuper
    public String hotfixCallSuper__getDownloadedAttachID() {
        return super.getDownloadedAttachID();
    }

    @CallSuper
    public String hotfixCallSuper__getEasProtocolNeedLoadMore() {
        return super.getEasProtocolNeedLoadMore();
    }

    @CallSuper
    public String hotfixCallSuper__getFolderPath() {
        return super.getFolderPath();
    }

    @CallSuper
    public SettingsGatewayPolicyBD hotfixCallSuper__getGatewayPolicyBD() {
        return super.getGatewayPolicyBD();
    }

    @CallSuper
    public String hotfixCallSuper__getImapProtocolNeedLoadMore() {
        return super.getImapProtocolNeedLoadMore();
    }

    @CallSuper
    public Handler hotfixCallSuper__getMailBSCallbackHandler() {
        return super.getMailBSCallbackHandler();
    }

    @CallSuper
    public MailDetailBD hotfixCallSuper__getMailDetail() {
        return super.getMailDetail();
    }

    @CallSuper
    public String[] hotfixCallSuper__getPartitionArray() {
        return super.getPartitionArray();
    }

    @CallSuper
    public MailDetailPresenter hotfixCallSuper__getPresenter() {
        return super.getPresenter();
    }

    @CallSuper
    public AlertDialog hotfixCallSuper__getReplyForwardDownloadDlg() {
        return super.getReplyForwardDownloadDlg();
    }

    @CallSuper
    public int hotfixCallSuper__getReplyForwardFromFlag() {
        return super.getReplyForwardFromFlag();
    }

    @CallSuper
    public ArrayList hotfixCallSuper__getReplyForwardQueue() {
        return super.getReplyForwardQueue();
    }

    @CallSuper
    public int hotfixCallSuper__getReplyForwardWithAttachFrom() {
        return super.getReplyForwardWithAttachFrom();
    }

    /**
     * The target here is super.getMailBSCallback, without the trailing 2 that most targets carry,
     * while the suffix is getmMailBSCallback.
     */
    @CallSuper
    public AttachmentDownloadListener hotfixCallSuper__getmMailBSCallback() {
        return super.getmMailBSCallback();
    }

    @CallSuper
    public void hotfixCallSuper__handleOrientationChanged(Configuration configuration) {
        super.handleOrientationChanged(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__initAfterActivityVisible() {
        super.initAfterActivityVisible();
    }

    /**
     * Not to be confused with hotfixCallSuper__initCreateView1: this one calls
     * super.initCreateView2.
     */
    @CallSuper
    public void hotfixCallSuper__initCreateView() {
        super.initCreateView();
    }

    /**
     * Pairs with the redirect key in initViews. It calls super.initViews(), not the override in
     * this class, so it skips all the bindings and visibility settings made above.
     */
    @CallSuper
    public void hotfixCallSuper__initCreateView1() {
        super.initViews();
    }

    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView();
    }

    @CallSuper
    public boolean hotfixCallSuper__isAttachmentOperateDialogShowing() {
        return super.isAttachmentOperateDialogShowing();
    }

    @CallSuper
    public boolean hotfixCallSuper__isClickLoadMore() {
        return super.isClickLoadMore();
    }

    @CallSuper
    public boolean hotfixCallSuper__isEasProtocol() {
        return super.isEasProtocol();
    }

    @CallSuper
    public int hotfixCallSuper__isPrivateMailFlag() {
        return super.isPrivateMailFlag();
    }

    @CallSuper
    public String hotfixCallSuper__mgetString(int resId) {
        return super.mgetString(resId);
    }

    @CallSuper
    public void hotfixCallSuper__onActivityFinish() {
        super.onActivityFinish();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @CallSuper
    public void hotfixCallSuper__onBackClick(View view) {
        super.onBackClick(view);
    }

    @CallSuper
    public void hotfixCallSuper__onCancelAttachmentDownload(BasicBD basicBD, AttachmentBD attachmentBD, boolean flag) {
        super.onCancelAttachmentDownload(basicBD, attachmentBD, flag);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reaches the superclass callback even though this class overrides onDownloadMailPictureFail
     * with an empty body.
     */
    @CallSuper
    public void hotfixCallSuper__onDownloadMailPictureFail() {
        super.onDownloadMailPictureFail();
    }

    @CallSuper
    public void hotfixCallSuper__onDownloadMailPictureSuccess(ImageDownloadBD imageDownloadBD) {
        super.onDownloadMailPictureSuccess(imageDownloadBD);
    }

    @CallSuper
    public void hotfixCallSuper__onExtractQRCodeSucceed(String result) {
        super.onExtractQRCodeSucceed(result);
    }

    /**
     * Like the picture-failure method above, this bypasses the empty onGetMailDetailFail override
     * and runs the superclass handler.
     */
    @CallSuper
    public void hotfixCallSuper__onGetMailDetailFail() {
        super.onGetMailDetailFail();
    }

    @CallSuper
    public void hotfixCallSuper__onGetMailDetailSuccess(MailDetailBD mailDetailBD) {
        super.onGetMailDetailSuccess(mailDetailBD);
    }

    /**
     * The suffix onHideDetailTextClick maps to super.onHideDetailClick. The view argument is
     * passed through untouched.
     */
    @CallSuper
    public void hotfixCallSuper__onHideDetailTextClick(View view) {
        super.onHideDetailTextClick(view);
    }

    @CallSuper
    public void hotfixCallSuper__onImgInRtfMail(String url) {
        super.onImgInRtfMail(url);
    }

    @CallSuper
    public void hotfixCallSuper__onJumpTopBtnClick(View view) {
        super.onJumpTopBtnClick(view);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onToggleAttachAreaClick(View view) {
        super.onToggleAttachAreaClick(view);
    }

    @CallSuper
    public void hotfixCallSuper__onTranslateButtonClick() {
        super.onTranslateButtonClick();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged() {
        super.onWindowFocusChanged();
    }

    @CallSuper
    public void hotfixCallSuper__releaseWebViews() {
        super.releaseWebViews();
    }

    /**
     * The int comes straight from super.saveFileToCloud with no mapping. path, name and id are
     * passed in the same order.
     */
    @CallSuper
    public int hotfixCallSuper__saveFileToCloud(String path, String name, String id) {
        return super.saveFileToCloud(path, name, id);
    }

    @CallSuper
    public void hotfixCallSuper__setAttachmentOperateDialogShowing(boolean showing) {
        super.setAttachmentOperateDialogShowing(showing);
    }

    @CallSuper
    public void hotfixCallSuper__setAttachmentSharePermission(boolean permitted) {
        super.setAttachmentSharePermission(permitted);
    }

    @CallSuper
    public void hotfixCallSuper__setClickListener() {
        super.setClickListeners();
    }

    @CallSuper
    public void hotfixCallSuper__setClickListener1() {
        super.setBottomClickListeners();
    }

    @CallSuper
    public void hotfixCallSuper__setClickLoadMore(boolean clickLoadMore) {
        super.setClickLoadMore(clickLoadMore);
    }

    @CallSuper
    public void hotfixCallSuper__setCurrShareingUnLoadAttach(AttachmentBD attachmentBD) {
        super.setCurrShareUnloadAttach(attachmentBD);
    }

    @CallSuper
    public void hotfixCallSuper__setCurrTranslateUnLoadAttach(AttachmentBD attachmentBD) {
        super.setCurrTranslateUnloadAttach(attachmentBD);
    }

    @CallSuper
    public void hotfixCallSuper__setDownloadedAttachFilePath(String filePath) {
        super.setDownloadedAttachFilePath(filePath);
    }

    @CallSuper
    public void hotfixCallSuper__setDownloadedAttachID(String attachId) {
        super.setDownloadedAttachID(attachId);
    }

    @CallSuper
    public void hotfixCallSuper__setEnterReasonEnabled(boolean enabled, MyEditText myEditText, ImageView imageView) {
        super.setEnterReasonEnabled(enabled, myEditText, imageView);
    }

    @CallSuper
    public void hotfixCallSuper__setFailMailUid(String mailUid) {
        super.setFailMailUid(mailUid);
    }

    @CallSuper
    public void hotfixCallSuper__setLoadingDlg(PopupWindow popupWindow) {
        super.setLoadingDlg(popupWindow);
    }

    /**
     * Two overloads share this name. Java picks one from the argument's static type: BasePresenter
     * goes to super.setPresenter, and MailDetailPresenter goes to super.setDetailPresenter.
     */
    @CallSuper
    public void hotfixCallSuper__setPresenter(BasePresenter basePresenter) {
        super.setPresenter(basePresenter);
    }

    /**
     * A caller holding a MailDetailPresenter reference lands here and reaches setDetailPresenter,
     * not setPresenter.
     */
    @CallSuper
    public void hotfixCallSuper__setPresenter(MailDetailPresenter mailDetailPresenter) {
        super.setDetailPresenter(mailDetailPresenter);
    }

    @CallSuper
    public void hotfixCallSuper__setReadMailPresenter(ReadMailPresenter mailActionHandler) {
        super.setReadMailPresenter(mailActionHandler);
    }

    @CallSuper
    public void hotfixCallSuper__setReplyForwardFromFlag(int flag) {
        super.setReplyForwardFromFlag(flag);
    }

    /**
     * Returns the SpannableStringBuilder that super.setSubjectVertical builds from subject,
     * without changing it.
     */
    @CallSuper
    public SpannableStringBuilder hotfixCallSuper__setSubjectVertical(String subject) {
        return super.setSubjectVertical(subject);
    }

    @CallSuper
    public void hotfixCallSuper__setToWriteMailActivity(boolean flag) {
        super.setToWriteMailActivity(flag);
    }

    @CallSuper
    public void hotfixCallSuper__setToWriteMailActivityWriteMailType(int writeMailType) {
        super.setToWriteMailActivityWriteMailType(writeMailType);
    }

    @CallSuper
    public void hotfixCallSuper__showPadLandscapeRightDetail(Bundle bundle) {
        super.showPadLandscapeRightDetail(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__showReplyForwardDownloadDialog(AttachmentBD attachmentBD) {
        super.showReplyForwardDownloadDialog(attachmentBD);
    }

    @CallSuper
    public void hotfixCallSuper__showToastOnSaveOrToCloud(AttachmentDownloadedBD attachmentDownloadedBD) {
        super.showToastOnSaveOrToCloud(attachmentDownloadedBD);
    }

    /**
     * progress is a long and size a String. Both reach super.updateAttachmentDownloadProgress
     * unchanged, together with mailId and attachId.
     */
    @CallSuper
    public void hotfixCallSuper__updateAttachmentDownloadProgress(String mailId, String attachId, long progress, String size) {
        super.updateAttachmentDownloadProgress(mailId, attachId, progress, size);
    }

    @CallSuper
    public void hotfixCallSuper__updateAttachmentDownloadStatus(String mailId, String attachId, boolean success) {
        super.updateAttachmentDownloadStatus(mailId, attachId, success);
    }

    @CallSuper
    public void hotfixCallSuper__updateAttachmentStatus(int status) {
        super.updateAttachmentStatus(status);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the given Throwable,
        // checked or not, is thrown as it is. The RuntimeException return type only lets a caller
        // write throw rethrow$(e). No value is ever returned.
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance belongs to one ReadEmlFragment and reaches it
     * through ReadEmlFragment.this. Its callbacks fire only once it is set as the WebViewClient of
     * a WebView.
     */
    public class MailWebViewClient extends WebViewClient {
        public MailWebViewClient() {
            // The redirect result is not used: the branch is empty, so the client is built the
            // same way whether isSupport is set or not.
            if (RedirectProxy.redirect("ReadEmlFragment$ClientView(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)", new Object[]{webView, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // The default handling runs first. After it, access$20600 receives the page and its
            // url, and then the WebView returned by access$19000 gets an initial scale of 100,
            // which is 100 percent.
            super.onPageFinished(webView, url);
            ReadEmlFragment.this.onPageFinished(webView, url);
            ReadEmlFragment.this.webView2.setInitialScale(100);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (RedirectProxy.redirect("onPageStarted(android.webkit.WebView,java.lang.String,android.graphics.Bitmap)", new Object[]{webView, url, bitmap}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // Set before super.onPageStarted so the flag is in place for the whole load. No code
            // in this class turns it back off.
            webView.getSettings().setBlockNetworkImage(true);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (RedirectProxy.redirect("onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)", new Object[]{webView, sslErrorHandler, sslError}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // A null handler is skipped so the call never throws here. super is not called, and
            // the cancel ends the request.
            if (sslErrorHandler != null) {
                // Do not load content over a connection with an invalid certificate
                sslErrorHandler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequest(android.webkit.WebView,java.lang.String)", new Object[]{webView, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect);
            // A redirect result is returned as is, and it may be null, in which case WebView loads
            // the URL itself.
            if (result.isSupport) {
                return (WebResourceResponse) result.result;
            }
            // WebView calls this method on a background thread, not the UI thread, so the helpers
            // reached below run off the UI thread. TextUtils.isEmpty counts null as empty, so a
            // null or empty url skips both prefix branches and ends in the last else.
            if (!TextUtils.isEmpty(url) && url.startsWith("file:///")) {
                // If access$20400 returns null, control falls through to the super call at the
                // end. That default returns null, and WebView then loads the file URL itself.
                WebResourceResponse response = ReadEmlFragment.this.shouldInterceptRequestFile(url);
                if (response != null) {
                    return response;
                }
            } else if (!TextUtils.isEmpty(url) && url.startsWith("cid:")) {
                // Drops the four-character cid: prefix, then cuts off any query. For example,
                // cid:part1.abc?v=2 becomes part1.abc?v=2 and then part1.abc.
                String cid = url.substring(4);
                int queryIndex = cid.indexOf('?');
                // Only a '?' after the first character is cut. For cid:?x the index is 0, so the
                // id stays ?x. With no '?', indexOf returns -1 and the id is kept whole.
                if (queryIndex > 0) {
                    cid = cid.substring(0, queryIndex);
                }
                // When access$17500 returns null, access$20500 is never called and the default
                // response is returned straight away.
                if (ReadEmlFragment.this.mailDetail2 == null) {
                    return super.shouldInterceptRequest(webView, url);
                }
                // access$20500 receives both the full url and the bare cid. A null result falls
                // through to the default handling below.
                WebResourceResponse response = ReadEmlFragment.this.shouldInterceptRequestCid(url, cid);
                if (response != null) {
                    return response;
                }
            } else {
                // Every other URL, including null or empty ones, first triggers access$19800. No
                // custom response is built for these URLs, so they always get the default
                // handling.
                ReadEmlFragment.this.showBody();
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)", new Object[]{webView, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                // The redirect result is cast to Boolean and unboxed for the boolean return.
                return (Boolean) result.result;
            }
            // The boolean from access$20300 decides navigation. true stops WebView from loading
            // the url, and false lets it load in this WebView.
            return ReadEmlFragment.accessHandleUrl(ReadEmlFragment.this, url);
        }

        /**
         * These forward to WebViewClient's own implementations and bypass the overrides above. For
         * example, hotfixCallSuper__onReceivedSslError reaches WebViewClient.onReceivedSslError,
         * not the cancel written above.
         */
        @CallSuper
        public void hotfixCallSuper__onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @CallSuper
        public void hotfixCallSuper__onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @CallSuper
        public void hotfixCallSuper__onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @CallSuper
        public WebResourceResponse hotfixCallSuper__shouldInterceptRequest(WebView webView, String url) {
            return super.shouldInterceptRequest(webView, url);
        }

        @CallSuper
        public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

    }
}
