/*
 * Shows one mail in a fragment. It binds the header, the recipient capsules, the schedule block,
 * the attachment list and the bottom bar, and renders the body in a MyWebView whose requests and
 * links pass through the nested ClientView. A mail result reaches refreshReadMail, which accepts
 * it only when its uid and request index match the current mail and actionState; initDetailViews
 * then builds the body HTML and loads it. Two handlers carry the asynchronous steps: uiHandler
 * reveals the body and drives the capture-to-image flow behind print, share and save, and
 * delayHandler receives mail callbacks posted by attachmentDownloadListener. Startup runs
 * onCreateView, which binds views and, when arguments exist, posts initAfterActivityVisible, which
 * calls init and then initView. Nearly every method first calls RedirectProxy.redirect and, when
 * the result reports isSupport, returns that result instead of running its own body.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.utils.WebViewJsUtils;
import com.huawei.works.mail.utils.NetworkUtils;
import com.huawei.works.mail.utils.MailDateUtils;
import com.huawei.welink.mail.utils.BitmapFileUtils;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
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
import com.huawei.works.mail.login.LoginParam;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.webkit.WebView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.mail.view.WeWebView;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.welink.calendar.data.bd.PersonBD;
import java.util.Date;
import android.webkit.WebResourceResponse;
import androidx.annotation.Nullable;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.utils.AttachmentUtilities;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.welink.mail.sender.response.ResponseFactory;
import com.huawei.welink.mail.utils.FileUtils;
import android.app.Activity;
import android.os.Bundle;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.mail.utils.MailAnimationUtils;
import com.huawei.welink.mail.view.RefuseScheduleDialog;
import com.huawei.works.mail.data.bd.MailContentTags;
import com.huawei.works.mail.utils.FileSizeFormatter;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.huawei.welink.mail.utils.AnimationUtils;
import java.io.File;
import java.util.Iterator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import android.util.TypedValue;
import android.widget.AdapterView;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.view.MailViewUtils;
import com.huawei.works.mail.utils.MailtoUriParser;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import com.google.gson.JsonObject;
import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import com.huawei.works.mail.utils.MailFolderUtil;
import com.huawei.welink.mail.view.MenuPopupWindow;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.InflateException;
import android.view.LayoutInflater;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.hwmail.eas.utils.WPSOfficeReceiverManager;
import com.huawei.welink.calendar.ui.view.edittext.MyEditText;
import java.io.Serializable;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.utils.ScreenUtils;
import com.huawei.works.mail.data.bd.AttachmentDownloadedBD;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import java.util.Map;

/**
 * Implements MailDetailView, so the presenters call back into it through methods such as
 * onGetMailDetailSuccess, onExtractQRCodeSucceed and onDownloadMailPictureSuccess. It keeps its
 * own reference to the shown mail in mailDetail, and most view fields are bound by initCreateView
 * and initViews before any mail data arrives.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {

    LinearLayout attachmentLayout;
    ImageView closeIcon;
    private ArrayList<AttachmentBD> inlineAttachmentList;
    ImageView importantIcon;
    ImageView backTopIcon;
    /**
     * True while the attachment list area is open. onToggleAttachAreaClick sets it when it expands
     * the area, and setAttachmentHide clears it when it collapses the area again.
     */
    private boolean attachAreaExpanded;
    TextView fromText;
    LinearLayout scheduleLayout;
    ImageView actionsIcon;
    LinearLayout bccLayout;
    private AttachmentAdapter attachmentAdapter;
    ImageView createChatIcon;
    FrameLayout contentLayout;
    private int attachmentCount;
    TextView dateText;
    LinearLayout forwardLayout;
    LinearLayout locationLayout;
    /**
     * Copied from the presenter in init. initAttachments reads getAttachmentForwardEn from it, so
     * init must have run with a presenter set before a mail that has attachments is shown.
     */
    private SettingsGatewayPolicyBD gatewayPolicy;
    LinearLayout attachAreaLayout;
    ImageView forwardIcon;
    LinearLayout backLayout;
    ImageView arrowLeftIcon;
    TextView labelText;
    /**
     * Screen width captured in initView. handleScrollMotion uses it as the base for one wheel step
     * while the device is in landscape.
     */
    private int landscapeSize;
    /**
     * Id of the shown schedule, taken from the MailScheduleBD in getBodyString. It is sent with
     * accept and decline requests and with the calendar delete in deleteMailResponse2.
     */
    private String scheduleId;
    TextView attachCountView;
    /**
     * Screen height captured in initView. handleScrollMotion uses it as the base for one wheel
     * step while the device is not in landscape.
     */
    private int iconId;
    LinearLayout replyLayout;
    LinearLayout contentHeader;
    MyTextView subjectView;
    LinearLayout attachmentContainer;
    private View rootView;
    /**
     * Set through setToWriteMailActivity. When it is true, the next initDetailViews passes hitType
     * to presenter2.handleHitType, dismisses loadingPopup and clears the flag, so that handling
     * runs once per setting.
     */
    private boolean isLongClickHandled;
    TextView locationLabel;
    private ClientView mailWebViewClient;
    /**
     * Set through setToWriteMailActivityWriteMailType and read only by initDetailViews while
     * isLongClickHandled is true.
     */
    private int hitType;
    TextView locationText;
    LinearLayout attachContentLayout;
    TextView dateLabel;
    private PopupWindow loadingPopup;
    TextView endLabel;
    private MailDetailPresenter presenter;
    LinearLayout scheduleAttachLayout;
    /**
     * Counter passed to BitmapFileUtils.createBitmap on each capture. doMailBodyFileOperation
     * increments it whenever a capture fails or saves nothing, before it posts message 3 for
     * another capture.
     */
    private long attachmentId;
    TextView endTime;
    TextView acceptButton;
    TextView declineButton;
    TextView emptyBodyView;
    private Drawable readDrawable;
    LinearLayout capsuleContainer;
    private Drawable unreadDrawable;
    LinearLayout scheduleTimeLayout;
    private Drawable flagDrawable;
    LinearLayout actionsLayout;
    private String translateLanguage;
    private Drawable unflagDrawable;
    /**
     * SendHelper for the translation of selected text. It is released and replaced on each
     * translation, dismissed before moving to another mail, told of configuration changes and
     * destroyed in onDestroy.
     */
    private SendHelper capsuleHelper;
    private Drawable importantDrawable;
    LinearLayout moreLayout;
    /**
     * Set by setRightMailDetailBehavioursListener. It is called only when fromSource is
     * "PadLandscapeMailsList", in place of finishing the activity.
     */
    private ActionCallback detailCallback;
    private Drawable attachDrawable;
    private Drawable expandDrawable;
    public ImageView unreadIcon;
    private Drawable collapseDrawable;
    RelativeLayout headerLayout;
    private PopupWindow moreMenuPopup;
    private Drawable replyDrawable;
    LinearLayout scheduleLocationLayout;
    private Drawable replyAllDrawable;
    TextView noticeText;
    private boolean hasHtml;
    private Drawable forwardDrawable;
    ImageView collapseIcon;
    /**
     * Set by the share item of the More menu. It makes doCreateMailBodyFile call
     * BundleConfig.saveFile before capturing, makes failed captures keep the loading view visible,
     * and makes doMailBodyFileOperationFinal save the captured image; that final step clears it.
     */
    private boolean isSavingFile;
    /**
     * Mails of the list the user came from, taken once from FileUtils.pendingMailList. When it is
     * non-empty, next and previous move by mailPosition in this list instead of asking MailApi.
     */
    private List<MailListItemBD> mailList;
    LinearLayout ccContainer;
    /**
     * One-based position of the shown mail in mailList. setTopTitle shows it as "position/size",
     * and the last mail has mailPosition equal to mailList.size().
     */
    private int mailPosition;
    ImageView flagIcon;
    private int screenWidth;
    /**
     * True when the mail's permission state has any of the bits 1, 2, 4 or 8 set, as computed in
     * checkMailEncrypted. It disables forwarding, greys the bottom actions and removes share,
     * translate and print from the More menu.
     */
    private boolean encryptedFlag;
    LinearLayout bottomLayout;
    private int screenHeight;
    NestedWebViewContainer bodyContainer;
    private boolean attachDialogShowing;
    RelativeLayout attachToggleLayout;
    TextView hideDetailView;
    View dividerView;
    private int scrollY;
    LinearLayout detailTextLayout;
    /**
     * Uid of the last mail whose detail request failed once. handleMailDetailError shows the
     * failure toast on a second failure for the same uid, or at once when the network state check
     * matches.
     */
    private String currentUid;
    TextView deleteText;
    private Drawable deleteIcon;
    private String folderPath;
    RelativeLayout bodyLayout;
    private MailDetailBD mailDetail;
    RelativeLayout bottomBarLayout;
    private String mailboxName;
    TextView deleteLabel;
    LinearLayout attachmentListLayout;
    LinearLayout ccCapsuleContainer;
    ImageView encryptIcon;
    TextView timeText;
    ImageView replyForwardIcon;
    private MyWebView webView;
    ImageView privateWarningImage;
    MailSendResultManager sendResultManager;
    LinearLayout deleteLayout;
    private AlertDialog alertDialog;
    ImageView appenderIcon;
    /**
     * Request index of the current mail. resetBeforeLoadAnotherMail increments it for every mail
     * switch; detail and picture requests carry it, and refreshReadMail and doDownloadPicSuccess
     * drop results whose index differs, so replies for a mail already left are ignored.
     */
    private int actionState;
    TextView forwardText;
    LinearLayout forwardLabel;
    private boolean translated;
    boolean isDeleteEnabled;
    ListView attachmentListView;
    private String accountName;
    LinearLayout attachLayout;
    TextView footerTextView;
    WeLoadingView loadingView;
    ImageView moreIcon;
    WeLoadingView bodyLoadingView;
    LinearLayout bottomBar;
    TextView encryptedTipsView;
    ImageView arrowRightIcon;
    RelativeLayout backToTopView;
    TextView startTimeText;
    RelativeLayout translateLayout;
    private boolean attachmentsLoaded;
    /**
     * Attachment interaction mode, 0 by default. doDownloadAttach sets 3 and opening an attachment
     * sets 1; doUpdateDownloadProgress marks an attachment as downloading ("2") only while this is
     * 0.
     */
    public int displayMode;
    /**
     * True from showWebView until showBody next runs. showBody sends message 0 only when it finds
     * this true, so the body is revealed once per load, and onGroupChatLLClick does nothing while
     * it is true.
     */
    private boolean bodyPending;
    /**
     * Final body HTML handed to showWebView: htmlContent after SendHelper.normalizeHtml and
     * MailUtil.fixSignature.
     */
    private String bodyText;
    /**
     * Body HTML of the current mail after MailHtmlBuilder.buildHtml. cidIsImg2 searches it for
     * content ids and doTranslateItemClick parses it for translation.
     */
    private String htmlContent;
    /**
     * Text form of the body. initDetailViews shows the empty-body view when it is empty, and
     * doMailBodyFileOperationFinal passes the mail's file root path to printing only when it is
     * not empty.
     */
    private String bodyPlain;
    /**
     * Stored by showWebView. onMailMoreClick uses it to choose between the translate label and the
     * cancel-translate label.
     */
    private boolean contentIsPlain;
    private boolean isPortrait;
    private boolean forwardEnabled;
    private boolean deleteEnabled;
    private boolean moveEnabled;
    private AttachmentBD currTranslateAttach;
    private AttachmentBD pendingAttachment;
    /**
     * Cleared the first time onGroupChatLLClick opens the group chat popup; while it is false
     * further clicks return without showing it.
     */
    private boolean canShowGroupChatPopup;
    /**
     * View captured by BitmapFileUtils.getCaptureView in doCreateMailBodyFile. The worker turns it
     * into a bitmap and doMailBodyFileOperationBitmap draws the result back into it before saving.
     */
    private View bodyFilePath;
    private boolean clickLoadMore;
    /**
     * Chooses between the two incomplete-body models: when true, contentLoadState drives the
     * load-more link; when false, completeFlag and the mail's left size drive the
     * continue-download link.
     */
    private boolean easProtocol;
    /**
     * Set when initDetailViews has built a body. doProtocol clears it when it appends the
     * load-more link, so the link is appended once even if the page finishes loading more than
     * once.
     */
    private boolean initialized;
    /**
     * Completion state used when easProtocol is false. "0" makes doProtocol append the
     * continue-download link; resetBeforeLoadAnotherMail sets it to "1".
     */
    private String completeFlag;
    /**
     * Load state used when easProtocol is true. "1" makes doProtocol append the load-more link;
     * resetBeforeLoadAnotherMail sets it to "0".
     */
    private String contentLoadState;
    private int currentMailIndex;
    /**
     * Separators returned by getPartitionArray: a comma and a semicolon.
     */
    private String[] cidList;
    /**
     * Reply marker for calendar responses. doScheduleDialogBtnClick sets it to "1", and a later
     * successful result in deleteMailResponse2 clears it and also deletes the calendar mail.
     */
    private String baseUrl;
    private String downloadedAttachId;
    private String cloudPath;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    /**
     * True when the permission state is "1025". showWebView then skips loading the body, and
     * refreshEncryptedView keeps the body hidden and the warning bar shown.
     */
    private boolean attachDownloading;
    /**
     * True when the permission bit 4 is set or when encryptedFlag is set. onForwardClick and the
     * forward menu item do nothing while it is true, and the attachment adapter receives its value
     * when it is created.
     */
    private boolean forwardDisabled;
    /**
     * True for permission states "1024" and "1025". It also sets the private-mail flag in
     * MailViewUtils and MailPermissionUtil and hides the body unless the account passes
     * MailApiUtils.isEncryptAccount.
     */
    private boolean isEncryptedMail;
    /**
     * Listener handed to presenter calls. Each callback becomes a delayHandler message whose what
     * is the box code, whose arg1 is the network code and whose obj is the BasicBD result.
     */
    private AttachmentDownloadListener attachmentDownloadListener;
    @SuppressLint("HandlerLeak")
    private Handler delayHandler;
    private boolean observerAdded;
    /**
     * Labels of the reply menu, in the order shown. initReplyPopupWindow fills it and
     * doReplyForwardMenuClick matches a clicked position back to a label.
     */
    private ArrayList<String> attachmentOptionItems;
    /**
     * Plain main-thread handler used for deferred view work and passed to MailSendResultManager.
     * onDestroy removes all of its callbacks.
     */
    Handler handler;
    private MailSendResultManager.RefreshListener mailFetchCallback;
    /**
     * Observer registered with MailPush in onCreate and removed in onDestroy. It forwards each
     * pushed object to doPushUpdate.
     */
    private Observer mailObserver;

    /**
     * Builds the screen for a freshly loaded mail. It works out the permission state, fills the
     * reply menu, stores the incomplete-body markers, builds the body HTML through the calendar or
     * normal path, decides whether the body is empty and finally loads it into the web view.
     */
    private void initDetailViews(MailDetailBD detail) {
        boolean showReplyAll;

        if (RedirectProxy.redirect("initDetailViews(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{detail},
                this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Must run first: it sets isEncryptedMail, forwardDisabled and encryptedFlag, which the
        // attachment adapter receives when showCalendarMail or showNormalMail build it further
        // down.
        checkMailEncrypted(detail);
        // mailDetail is the same object as detail here, because refreshReadMail assigns it before
        // calling this method.
        showReplyAll = MailUtil.checkNeedShowReplyAll(mailDetail);
        initReplyPopupWindow(showReplyAll);
        if (easProtocol) {
            contentLoadState = detail.getIsNeedLoadMIME();
        } else {
            completeFlag = detail.getComplete();
        }
        // Arms doProtocol, which appends the load-more or continue-download link when the page
        // finishes and then clears this flag.
        this.initialized = true;
        if ("1".equals(detail.getIsCalendar())) {
            htmlContent = showCalendarMail(detail, showReplyAll);
        } else {
            htmlContent = showNormalMail(detail, showReplyAll);
        }
        // Text form of the body, made before the wrapping below, so the empty check sees only mail
        // content and not the page frame.
        bodyPlain = com.huawei.works.mail.common.html.HtmlUtils.htmlToText(htmlContent, false);

        if (TextUtils.isEmpty(bodyPlain)) {
            LogUtils.debug("ReadMailFragment -> ", "body: %s", bodyPlain);
            LogUtils.debug("ReadMailFragment -> ", "body source: 【%s】", htmlContent);
            webView.setVisibility(View.GONE);
            emptyBodyView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyBodyView.setVisibility(View.GONE);
        }

        // htmlContent keeps this wrapped form, which cidIsImg2 and doTranslateItemClick read
        // later.
        htmlContent = MailHtmlBuilder.buildHtml(htmlContent);

        bodyText = SendHelper.normalizeHtml(htmlContent);

        bodyText = MailUtil.fixSignature(bodyText);
        showWebView(bodyText, false);

        if (isLongClickHandled) {
            presenter2.handleHitType(hitType);

            if (null != loadingPopup && loadingPopup.isShowing()) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
            isLongClickHandled = false;
        }
        LogUtils.info("ReadMailFragment", "initDetailViews end");
    }

    /**
     * Static entry that forwards one attachment progress update to doUpdateDownloadProgress.
     * updateAttachmentDownloadProgress calls it from a runnable on the UI thread.
     */
    static void dispatchMailItemEvent(ReadMailFragment fragment, String name, long id, String value) {
        if (RedirectProxy.redirect("access$2900(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.String,long,java.lang.String)",
                new Object[]{fragment, name, new Long(id), value}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doUpdateDownloadProgress(name, id, value);
    }

    /**
     * Enables or disables the reply, forward, group chat, delete and more buttons together.
     * initCreateView calls it with false so these stay off until showEncryptedMailTips calls it
     * with true for a loaded mail.
     */
    private void initEnabled(boolean enabled) {
        if (RedirectProxy.redirect("initEnabled(boolean)", new Object[]{new Boolean(enabled)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        bottomBar.setEnabled(enabled);
        forwardLayout2.setEnabled(enabled);
        attachmentLayout.setEnabled(enabled);
        deleteLayout.setEnabled(enabled);
        attachmentContainer3.setEnabled(enabled);
    }

    private void initImageViews() {
        if (RedirectProxy.redirect("initImagView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        moreIcon = rootView.findViewById(R.id.iv_mail_more);
        arrowLeftIcon = rootView.findViewById(R.id.iv_back);
        privateWarningImage = rootView.findViewById(R.id.rm_private_mail_warning_img);
        backTopIcon = rootView.findViewById(R.id.iv_jump_top);
        closeIcon = rootView.findViewById(R.id.iv_translate_cancel);
    }

    /**
     * Starts a capture of the mail body for print, share or save. It captures the view on the
     * calling thread, builds the bitmap on MailExecutors.executor and posts the bitmap to
     * uiHandler as message 2, which reaches doMailBodyFileOperation.
     */
    private void doCreateMailBodyFile() {
        if (RedirectProxy.redirect("doCreateMailBodyFile()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // For saving, the target name is the subject plus ".jpg": a subject "Report" gives
        // "Report.jpg", and an empty subject gives the no-subject string plus ".jpg".
        if (isSavingFile) {
            String title = mgetString(R.string.mail_no_subject);

            if (!TextUtils.isEmpty(mailDetail.getSubject())) {
                title = mailDetail.getSubject();
            }
            title = title + ".jpg";
            BundleConfig.saveFile(getHostActivity(), "", title, 0L);
        }


        bodyFilePath = BitmapFileUtils.getCaptureView(webView);

        MailExecutors.executor.execute(new Runnable() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$3(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                // Reads bodyFilePath and attachmentId when the task runs, so a capture started
                // later replaces the view this task draws.
                Bitmap bitmap = BitmapFileUtils.createBitmap(ReadMailFragment.this.bodyFilePath,
                        ReadMailFragment.getAttachmentId(ReadMailFragment.this));
                Message message = new Message();
                message.what = 2;
                message.obj = bitmap;
                ReadMailFragment.getUiHandlerOf(ReadMailFragment.this).sendMessage(message);
            }
        });
    }

    static long getAttachmentId(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$300(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return fragment.attachmentId;
    }


    /**
     * Asks for confirmation before setting do-not-disturb for the sender. The message includes the
     * sender address, so mailDetail and its from person must be set. Cancel only closes the
     * dialog.
     */
    private void doDisturbItemClick() {
        if (RedirectProxy.redirect("doDisturbItemClick()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        MailEventTracker.trackEvent(getActivity(), "mail_DoNotDisturb_detail", "邮件详情设置免打扰", true);
        W3Dialog W3Dialog = new W3Dialog(getHostActivity());
        String promptFrom = mailDetail.getFrom().getAddress();
        W3Dialog.setMessage(getHostActivity().getString(R.string.mail_dialog_item_set_do_not_disturb_confirmation, promptFrom));
        W3Dialog.setNegativeButton(getHostActivity().getString(R.string.mail_cancel), new DialogInterface.OnClickListener() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$15(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$15$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)",
                        new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        W3Dialog.setPositiveButton(getHostActivity().getString(R.string.mail_affirm), new DialogInterface.OnClickListener() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$16(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$16$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)",
                        new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                // Reads the mail at click time through getMailDetailOf, so the request goes for
                // whichever mail is shown when the user confirms.
                ReadMailFragment.this.presenter.setDonotDisturbMailItem(ReadMailFragment.getMailDetailOf(ReadMailFragment.this));
                dialog.dismiss();
            }
        });
        W3Dialog.show();
    }


    /**
     * Sets the starting state for a new fragment and creates the listeners and handlers that later
     * methods use. The body starts out pending, the EAS model is selected, and no attachment is
     * waiting for share or translate.
     */
    public ReadMailFragment() {
        if (RedirectProxy.redirect("ReadMailFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.displayMode = 0;
        this.bodyPending = true;
        this.bodyText = "";
        this.htmlContent = "";
        this.bodyPlain = "";
        this.contentIsPlain = false;
        this.isPortrait = false;
        this.forwardEnabled = false;
        this.deleteEnabled = false;
        this.moveEnabled = false;
        this.currTranslateAttach = null;
        this.pendingAttachment = null;
        this.canShowGroupChatPopup = true;
        this.bodyFilePath = null;
        this.clickLoadMore = false;
        this.easProtocol = true;
        this.initialized = false;
        this.completeFlag = null;
        this.contentLoadState = null;
        this.currentMailIndex = 6;
        this.cidList = new String[]{",", ";"};
        this.baseUrl = "";
        this.downloadedAttachId = "";
        this.cloudPath = "";
        // Capsule callbacks: a change does nothing, and a click asks the presenter to open the
        // contact for the clicked address.
        this.capsuleListener = new BaseCapsuleContainer.CapsuleChangeListener() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$1(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void onCapsuleChanged(View view) {
                if (RedirectProxy.redirect("onCapsuleChanged(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onCapsuleClick(View view, int i, String str, String str2, ContactBD contactBD) {
                if (RedirectProxy.redirect("onCapsuleClick(android.view.View,int,java.lang.String,java.lang.String,com.huawei.works.mail.data.bd.ContactBD)",
                        new Object[]{view, new Integer(i), str, str2, contactBD}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.presenter.getOpenContactsIntent(ReadMailFragment.this.getHostActivity(), str2, contactBD);
            }
        };
        this.uiHandler = new Handler() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$2(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The message codes are listed on the uiHandler field.
                super.handleMessage(msg);
                int i = msg.what;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ReadMailFragment.dispatchMessage(ReadMailFragment.this, msg);
                        } else if (i == 3) {
                            ReadMailFragment.runRefreshMailView(ReadMailFragment.this);
                        }
                    } else {
                        ReadMailFragment.accessSetLastEventTime(ReadMailFragment.this, 1L);
                        ReadMailFragment.runRefreshMailView(ReadMailFragment.this);
                    }
                } else {
                    ReadMailFragment.accessUpdateViewState(ReadMailFragment.this);
                }
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        this.attachDownloading = false;
        this.forwardDisabled = false;
        this.isEncryptedMail = false;
        // Turns mail callbacks into delayHandler messages, so their handling runs on the main
        // thread whatever thread calls back.
        this.attachmentDownloadListener = new AttachmentDownloadListener() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$4(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onMailCallback(int box, int network, BasicBD bd) {
                if (RedirectProxy.redirect("onMailCallback(int,int,com.huawei.works.mail.data.bd.BasicBD)",
                        new Object[]{new Integer(box), new Integer(network), bd}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                Message obtain = Message.obtain(ReadMailFragment.getDelayHandlerOf(ReadMailFragment.this), box, network, 0, bd);
                obtain.sendToTarget();
            }
        };
        this.delayHandler = new Handler() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$5(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // Any obj that is not a BasicBD is replaced by an empty BasicBD, so the branches
                // below always receive a non-null result.
                BasicBD basicBD = new BasicBD();
                Object obj = msg.obj;
                if (obj instanceof BasicBD) {
                    basicBD = (BasicBD) obj;
                }
                if (ReadMailFragment.this.getHostActivity() != null) {
                    int i = msg.what;
                    if (i != 1002) {
                        if (i != 1005) {
                            if (i != 1024) {
                                if (i != 1008) {
                                    if (i == 1009) {
                                        ReadMailFragment.this.deleteMailResponse2(true, basicBD);
                                    }
                                } else {
                                    ReadMailFragment.this.presenter2.handleResult(basicBD);
                                }
                            } else {
                                ReadMailFragment.this.presenter2.showToast(ReadMailFragment.this.getHostActivity(), ReadMailFragment.this.mgetString(R.string.mail_isNotOnLine), false);
                            }
                        } else {
                            ReadMailFragment.this.deleteMailResponse2(false, basicBD);
                        }
                    } else if ("0".equals(basicBD.getErrorCode())) {
                        Message.obtain(ReadMailFragment.getDelayHandlerOf(ReadMailFragment.this), 2001, 0, 0, ReadMailFragment.getMailDetailOf(ReadMailFragment.this)).sendToTarget();
                    }
                }
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        this.observerAdded = false;
        this.attachmentOptionItems = new ArrayList<>();
        this.handler = new Handler();
        // Listener given to the MailSendResultManager that startSendMailProgress creates.
        this.mailFetchCallback = new MailRefreshListener(this);
        this.mailObserver = new Observer() {

            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$7(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$7$PatchRedirect).isSupport;
            }

            @Override
            public void update(Observable observable, Object data) {
                if (RedirectProxy.redirect("update(java.util.Observable,java.lang.Object)",
                        new Object[]{observable, data}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$7$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.dispatchResult(ReadMailFragment.this, data);
            }
        };
    }

    /**
     * Fills the schedule block of a calendar mail and returns its body. It may start a picture
     * download, corrects the schedule status from the subject, shows the accept and decline
     * buttons for an unanswered invitation, and stores the body in detail as its content.
     */
    @NonNull
    private String getBodyString(MailDetailBD detail, MailScheduleBD mailSchedule) {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyString(com.huawei.works.mail.data.bd.MailDetailBD,com.huawei.works.mail.data.bd.MailScheduleBD)",
                new Object[]{detail, mailSchedule}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String mail_no_subject;
        // Requests the mail's inline pictures when they are not yet ready and the show-picture
        // setting is "1"; the result comes back tagged with actionState.
        if ("0".equals(detail.getImageReady()) && "1".equals(settingsCommon.getShowPicture())) {
            presenter.downloadMailPicture(folderPath, detail.getUid(), actionState);
        }
        scheduleId = mailSchedule.getId();
        // For status "3", when the sender is among the schedule persons, the status follows the
        // lower-cased subject: "canceled:" gives "-1", "rejected:" or "declined" gives "5",
        // "accepted" gives "4", anything else keeps "3". For example "Accepted: Weekly sync" gives
        // "4".
        if ("3".equals(mailSchedule.getStatus())) {
            if (mailSchedule.getPersons() != null && mailSchedule.getPersons().contains(mailDetail.getFrom())) {
                if (mailDetail.getSubject().toLowerCase(Locale.getDefault()).contains("canceled:")) {
                    mailSchedule.setStatus("-1");
                } else if (mailDetail.getSubject().toLowerCase(Locale.getDefault()).contains("rejected:")
                        || mailDetail.getSubject().toLowerCase(Locale.getDefault()).contains("declined")) {
                    mailSchedule.setStatus("5");
                } else if (mailDetail.getSubject().toLowerCase(Locale.getDefault()).contains("accepted")) {
                    mailSchedule.setStatus("4");
                } else {
                    mailSchedule.setStatus("3");
                }
            }
        }
        // The answer buttons appear only for status "0", and on the cloud version only when the
        // login protocol is "eas".
        if ("0".equals(mailSchedule.getStatus())) {
            if (!PlatformApi.isCloudVersion() || "eas".equalsIgnoreCase(LoginParam.getProtocol())) {
                acceptButton.setEnabled(true);
                declineButton.setEnabled(true);
                scheduleAttachLayout.setVisibility(View.VISIBLE);
            } else {
                scheduleAttachLayout.setVisibility(View.GONE);
            }
        } else {
            scheduleAttachLayout.setVisibility(View.GONE);
        }
        // The third argument is the date pattern used to format the start and end times.
        String bodyString = getBodyString(detail, mailSchedule, "yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(bodyString)) {
            mail_no_subject = "";
        } else {
            mail_no_subject = bodyString;
        }
        // The body is also written back into detail as its content; an empty body is stored as "".
        detail.setContent(mail_no_subject);
        return mail_no_subject;
    }

    /**
     * Callbacks for the two-pane landscape layout. Methods check fromSource for
     * "PadLandscapeMailsList" before calling them, and call them instead of finishing the
     * activity.
     */
    public interface ActionCallback {
        void onBackToMailList();

        void onCancel();

        void onFail();
    }
    private boolean alreadyResumed;
    /**
     * Receives 1 from uiHandler message 1 through accessSetLastEventTime.
     */
    private long lastEventTime;
    private ReadMailPresenter presenter2;
    /**
     * Menu icons built by onMailMoreClick. doMoreMenuItemClick compares the clicked icon with
     * these fields by reference, so each field must hold its own drawable object.
     */
    private Drawable moveIcon;
    private Drawable errorDrawable;
    /**
     * Hit-test extra of the last long-pressed link, phone, mail or geo target, stored by
     * doLinkLongClick.
     */
    private String currentFolder;
    /**
     * Dialog shared by the reply menu and the attachment menu. Whichever was built last is the one
     * that doReplyForwardMenuClick, doDownloadAttach and handleAttachmentAction dismiss.
     */
    private WeActionDialog attachmentMenu;
    /**
     * Collapsed To row. hideToCc builds it only while it is null, so setting it to null forces a
     * rebuild for the next mail or layout.
     */
    private ReadCapsuleContainer capsuleContainer2;
    RelativeLayout attachmentBar;
    private String fromSource;
    TextView dateText2;
    WeLoadingView loadingView2;
    /**
     * Attachment whose share waits for its download, set by doDownloadAttach.
     * onCancelAttachmentDownload clears it when that same object is cancelled.
     */
    private AttachmentBD currShareAttach;

    /**
     * Prepares the header for the mail in mailDetail before its body arrives: marks it read, sets
     * the navigation buttons, rebuilds the capsules, hides the body behind the loading view and
     * fills subject, priority, date, flags and attachments.
     */
    private void initMailData() {
        if (RedirectProxy.redirect("initMailData()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        initCloudDIYData();


        // The local flag is set at once so the header shows the mail as read; the server request
        // follows 100 ms later and reads mailDetail when it runs.
        if (mailDetail != null && !"1".equals(mailDetail.getFlag())) {
            mailDetail.setFlag("1");
            uiHandler.postDelayed(new Runnable() {
                {
                    boolean z = RedirectProxy.redirect("ReadMailFragment$54(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$54$PatchRedirect).isSupport;
                }

                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$54$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadMailFragment.this.presenter.markMailItemRead(ReadMailFragment.this.folderPath, getMailDetailOf(ReadMailFragment.this).getUid(), ReadMailFragment.this.attachmentDownloadListener);
                }
            }, 100L);
        }


        if (mailDetail != null) {
            setReplyForwardEnabled(mailDetail);
        }
        setEnableOfNextPre();
        // Dropped so that hideToCc builds the To row for this mail instead of reusing the previous
        // one.
        capsuleContainer2 = null;
        hideToCc();
        // The body stays hidden behind the loading view until showBody sends message 0.
        hideBody2();
        addSubViewToContainer();
        setMailSubjectView2();
        //设置是否有重要邮件标记，保存邮件已读状态
        if (mailDetail != null) {
            setImportant(mailDetail.getPriority());
            dateText2.setText(presenter2.formatServerDate(mailDetail.getServerDate()));
            // Passing "1" as the read state hides the unread icon; the flag icon follows the
            // mail's star flag.
            updateFlagAndReadMark("1", mailDetail.getStarFlag());
            setAttachmentHide();
            presenter2.onMailOpened(mailDetail.getUid());
        }
    }

    /**
     * Opens a URL by kind. The codes equal WebView.HitTestResult's PHONE_TYPE (2), EMAIL_TYPE (4)
     * and SRC_ANCHOR_TYPE (7), so handleUrlOverride and the long-press menu can pass them in
     * directly; any other code, such as GEO_TYPE (3), does nothing.
     */
    private void onUrlLoading(int urlType, String url) {
        if (RedirectProxy.redirect("onUrlLoading(int,java.lang.String)", new Object[]{new Integer(urlType), url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        switch (urlType) {
            case 4:
                handleMailUri(url);
                break;
            case 2:
                try {
                    // Dialling needs telephony support; on a device without it only a warning is
                    // logged, and a missing dialer activity is caught and logged.
                    if (getContext() != null && BundleConfig.hasTelephony(getContext())) {
                        Intent phoneIntent = new Intent();
                        phoneIntent.setAction(Intent.ACTION_DIAL);
                        phoneIntent.setData(Uri.parse(url));
                        getHostActivity().startActivity(phoneIntent);
                    } else {
                        LogUtils.warn("ReadMailFragment -> ", "Device doesn't support telephone.");
                    }
                } catch (ActivityNotFoundException e) {
                    LogUtils.d(e);
                }
                break;
            case 7:
                presenter2.handleUrlAction(url, isEncryptedMail);
                break;

            default:
                break;
        }
    }

    static void accessHandleActionResult(ReadMailFragment fragment, int result) {
        if (RedirectProxy.redirect("access$3000(com.huawei.welink.mail.detail.ReadMailFragment,int)", new Object[]{fragment, new Integer(result)}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doReplyForwardMenuClick(result);
    }

    /**
     * Handles an attachment menu choice: eventType 0 is share and 1 is translate, matching the
     * positions added by showAttachmentMenu. It returns true when the caller must not dismiss the
     * menu, either because this method already did or because a translate has no file path.
     */
    private boolean doDownloadAttach(int eventType, AttachmentBD attach, int attachPos) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("doDownloadAttach(int,com.huawei.works.mail.data.bd.AttachmentBD,int)", new Object[]{new Integer(eventType), attach, new Integer(attachPos)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        } else if (attach == null) {
            return false;
        } else {
            // An attachment whose status is not "1" is first remembered as waiting for share or
            // translate, in displayMode 3; the adapter refresh starts its handling and the menu
            // closes here.
            if (!"1".equals(attach.getStatus())) {
                displayMode = 3;
                presenter2.updateAttachmentIndex(attachPos);
                if (eventType == 0) {
                    currShareAttach = attach;
                }
                if (eventType == 1) {
                    currTranslateAttach = attach;
                }
                attachmentAdapter.refreshList(true);
                attachmentMenu.dismiss();
                return true;
            } else {
                // Status "1" means the file is at hand, so share or translate runs at once and
                // false lets the caller dismiss the menu.
                if (eventType == 0) {
                    MailEventTracker.trackEvent(getHostActivity(), "mail_share_attachment", "分享邮件附件", true);
                    BundleConfig.shareFile(getHostActivity(),
                            attach.getFilePath(), attach.getFileName());
                }
                if (eventType == 1) {
                    MailEventTracker.trackEvent(getHostActivity(),  "mail_translate_attachment", "", "翻译邮件附件", "",
                            1, "{'is_secret_mail':'" + isPrivateMailFlag() + "'}", true);
                    String filePath = attach.getFilePath();
                    if (TextUtils.isEmpty(filePath)) {
                        return true;
                    }
                    String fileName = attach.getFileName();
                    BundleConfig.translateFile(getHostActivity(),filePath, fileName);
                }
                return false;
            }
        }
    }

    /**
     * Fills the start, end and location rows of the schedule block and picks the body. Start and
     * end are seconds since the epoch, multiplied by 1000 for Date, so "90" becomes Date(90000); a
     * value that is not a number throws NumberFormatException, which is not caught here.
     */
    private String getBodyString(MailDetailBD mailDetail2, MailScheduleBD schedule, String url) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBodyString(com.huawei.works.mail.data.bd.MailDetailBD,com.huawei.works.mail.data.bd.MailScheduleBD,java.lang.String)", new Object[]{mailDetail2, schedule, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (!TextUtils.isEmpty(schedule.getStart())) {
            long sdate = Long.parseLong(schedule.getStart());
            fromText.setText(MailDateUtils.formatDate(new Date(sdate * 1000L),url ));
        } else {
            fromText.setText("");
        }
        if (!TextUtils.isEmpty(schedule.getEnd())) {
            long edate = Long.parseLong(schedule.getEnd());
            endTime.setText(MailDateUtils.formatDate(new Date(edate * 1000L),url));
        } else {
            endTime.setText("");
        }
        String location = schedule.getLocation();
        if (!TextUtils.isEmpty(location)) {
            locationText.setText(location);
        } else {
            locationText.setText("");
            // An empty location clears the text and hides the whole location row.
            locationLayout.setVisibility(View.GONE);
        }
        // For the statuses "4", "5" and "-1" set from a response subject, the mail's own summary
        // is shown instead of the schedule's summary.
        if ("4".equals(schedule.getStatus()) || "5".equals(schedule.getStatus()) || "-1".equals(schedule.getStatus())) {

            // Ishtml "0" makes getMailBody escape the summary as plain text; any other value
            // passes it through as HTML.
            if ("0".equals(mailDetail2.getIshtml())) {
                return getMailBody(mailDetail2.getSummary(), false);
            } else {
                return getMailBody(mailDetail2.getSummary(), true);
            }
        }

        if ("0".equals(mailDetail2.getIshtml())) {

            return getMailBody(schedule.getSummary(), false);
        } else {
            return getMailBody(schedule.getSummary(), true);
        }
    }

    /**
     * Fills the reply menu labels. initDetailViews passes MailUtil.checkNeedShowReplyAll's result
     * as isEmpty; when it is true the two reply-all labels are appended, giving four entries,
     * otherwise two.
     */
    private void initReplyPopupWindow(boolean isEmpty) {
        if (RedirectProxy.redirect("initReplyPopupWindow(boolean)", new Object[]{new Boolean(isEmpty)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Cleared first so repeated calls do not add duplicate entries. The list order is the
        // order the reply options appear in.
        attachmentOptionItems.clear();
        attachmentOptionItems.add(mgetString(R.string.mail_reply));
        attachmentOptionItems.add(mgetString(R.string.mail_reply_with_attachment));
        if (isEmpty) {
            attachmentOptionItems.add(mgetString(R.string.mail_reply_all));
            attachmentOptionItems.add(mgetString(R.string.mail_reply_all_with_attach));
        }
    }

    /**
     * Static setter for lastEventTime that returns the stored value, used by uiHandler message 1.
     */
    static long accessSetLastEventTime(ReadMailFragment fragment, long time) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$302(com.huawei.welink.mail.detail.ReadMailFragment,long)", new Object[]{fragment, new Long(time)}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Long) redirect.result).longValue();
        }
        fragment.lastEventTime = time;
        return time;
    }

    /**
     * Called for error code "1012": shows the deleted-mail notice and leaves through back, which
     * finishes the host activity unless a reply or forward download is queued.
     */
    private void processDeleteMail() {
        if (RedirectProxy.redirect("processDeleteMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        presenter2.showToast(getHostActivity(),  mgetString(R.string.mail_read_deleted_mail), false);
        back();
    }

    /**
     * Updates the images of a downloaded inline picture. A result is used only when its uid is the
     * shown mail and its request index equals actionState. The script matches img elements whose
     * src is "cid:" followed by the content id or the file name.
     */
    private void doDownloadPicSuccess(ImageDownloadBD imageBD, String uid) {
        String contentId;
        if (RedirectProxy.redirect("doDownloadPicSuccess(com.huawei.works.mail.data.bd.ImageDownloadBD,java.lang.String)", new Object[]{imageBD, uid}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (mailDetail != null && mailDetail.getUid().equals(uid) && imageBD.getMailImageRequestIndex() == actionState) {
            contentId = imageBD.getAttContentId();
            String fileName = imageBD.getAttFileName();
            LogUtils.info("ReadMailFragment -> ", "onDownloadMailPictureSuccess filename:%s", fileName);
            String js;
            // On success the matching images get a suffix after '?' in src, so the page requests
            // them again. ClientView.shouldInterceptRequest cuts a cid at '?', so the new request
            // resolves to the same content id, whose file now exists.
            if ("0".equals(imageBD.getErrorCode())) {

                js = String.format(Locale.ROOT, "javascript:"
                        + "var imgs = document.getElementsByTagName('img'); "
                        + "for (var i = 0; i < imgs.length; i++){"
                        + "   var attr = imgs[i].getAttribute('src');"
                        + "   if (attr == \"cid:%s\" || attr == \"cid:%s\"){"
                        + "      imgs[i].setAttribute('src', attr + '?#@%%@#');"
                        + "}}", escapeJsString(contentId), escapeJsString(fileName));
            } else {
                // On failure the matching images keep their src and get alt text instead: codes
                // "130" and "131" choose dedicated strings, and any other code is shown after the
                // generic image-load error text.
                String errStr;
                if ("130".equals(imageBD.getErrorCode())) {
                    errStr = mgetString(R.string.mail_no_loadattachment_right);
                } else if ("131".equals(imageBD.getErrorCode())) {
                    errStr = mgetString(R.string.mail_no_support_picture_format);
                } else {
                    errStr = mgetString(R.string.mail_image_load_error) + ": " + imageBD.getErrorCode();
                }
                js = String.format(Locale.ROOT, "javascript:"
                        + "var imgs = document.getElementsByTagName('img'); "
                        + "for (var i = 0; i < imgs.length; i++){"
                        + "   var attr = imgs[i].getAttribute('src');"
                        + "   if (attr == \"cid:%s\" || attr == \"cid:%s\"){"
                        + "      imgs[i].setAttribute('alt', \"%s\");"
                        + "}}", escapeJsString(contentId), escapeJsString(fileName), escapeJsString(errStr));

            }
            if (null != webView) {
                webView.loadUrl(js);
            }
        }

    }

    /**
     * The value in ReadEmlFragment's escaped form, which keeps it inside a quoted JavaScript string of a javascript:
     * URL, which the web view also percent-decodes.
     */
    private static String escapeJsString(String value) {
        // A null value stays null, which String.format prints as the text "null".
        return value == null ? null : ReadEmlFragment.escapeJsString(value);
    }

    /**
     * Hides the loading state of the incomplete-body link after a failed body download. The EAS
     * body hides the element moreMailContentId and shows downloadLable again; the other body hides
     * floatingBarsG.
     */
    private void recoverLoadMore() {
        if (RedirectProxy.redirect("recoverLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (easProtocol) {
            WebViewJsUtils.loadJs(webView,
                    "javascript:document.getElementById('moreMailContentId').style.display=\"none\";"
                            + "document.getElementById('downloadLable').style.display=\"\"");
        } else {
            WebViewJsUtils.loadJs(webView, "document.getElementById('floatingBarsG').style.display=\"none\"");
        }
    }

    /**
     * Static entry for uiHandler message 0, which reveals the body through showBodyHandler.
     */
    static void accessUpdateViewState(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$3100(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showBodyHandler();
    }

    /**
     * Handles a mail detail result. It returns if the screen is gone, which the landscape two-pane
     * mode judges by mailDetail and other modes by the host activity; a result with success code
     * "0" is used only for the same uid and the current request index, and any other non-empty
     * code for the same uid is handled as an error.
     */
    private void refreshReadMail(MailDetailBD mailDetail2) {
        if (RedirectProxy.redirect("refreshReadMail(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetail2}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.info("ReadMailFragment -> ", "refreshReadMail start");
        //here need judge if this fragment alive
        if ("PadLandscapeMailsList".equals(fromSource)) {
            if (null == mailDetail) {
                return;
            }
        } else {
            if (null == getHostActivity()) {
                return;
            }
        }
        if (mailDetail != null) {
            String tempUid = mailDetail.getUid();
            String errorCode = mailDetail2.getErrorCode();
            // A result with an empty error code is ignored.
            if (!TextUtils.isEmpty(errorCode)) {
                if (errorCode.equals("0")) {
                    // For example, with actionState 3 a result tagged 2 belongs to a mail the user
                    // already left and is dropped.
                    if (mailDetail2.getUid().equals(tempUid) && mailDetail2.getMailDetailRequestIndex() == actionState) {
                        mailDetail = mailDetail2;
                        initDetailViews(mailDetail2);
                        hideDetailView.setEnabled(true);
                        return;
                    }
                    return;
                } else if (mailDetail2.getUid().equals(tempUid)) {
                    handleMailDetailError(tempUid, errorCode);
                }
            }
        }
    }

    static MyWebView accessGetWebView(ReadMailFragment fragment) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$3200(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (MyWebView) redirect.result;
        }
        return fragment.webView;
    }

    /**
     * Adds the sender capsule row. It runs from a handler post in addSubViewToContainer, because
     * getWidth returns 0 until a view has been laid out and this row is sized from
     * capsuleContainer's width.
     */
    private void doHandReadCapsule(ArrayList<PersonBD> names) {
        if (RedirectProxy.redirect("doHandReadCapsule(java.util.ArrayList)", new Object[]{names}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ReadCapsuleContainer readCapsuleContainer = new ReadCapsuleContainer(getActivity());
        readCapsuleContainer.setAnotherContext(getContext());
        // For a calendar mail whose sender has an address, that sender is marked on the row as the
        // forwarder.
        if ("1".equals(mailDetail.getIsCalendar()) && mailDetail.getSender() != null && !TextUtils.isEmpty(mailDetail.getSender().getAddress())) {
            readCapsuleContainer.setCalendarForwarder(mailDetail.getSender());
        }
        readCapsuleContainer.setParentLayoutWidth(capsuleContainer.getWidth());
        readCapsuleContainer.setPersons(names, capsuleListener, mgetString(R.string.mail_from_label));
        capsuleContainer.addView(readCapsuleContainer);
        readCapsuleContainer.layoutCapsules(capsuleContainer.getWidth(), 0);
    }

    /**
     * Sets up the body web view: the selection menu items, the selection handler, the shared web
     * settings, ClientView and the long-click listener. init calls it once per web view it
     * creates.
     */
    private void initWebView() {
        if (RedirectProxy.redirect("initWebView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        List<String> mActionItemList = new ArrayList<>();

        // Translation needs an API level above M, the translate setting, the "welink.translate"
        // feature and an attached fragment.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && BundleConfig.isTranslateEnabled() && CoreAdapter.wePlatformAPI().hasFeature("welink.translate") && isAdded()) {
            mActionItemList.add(getString(R.string.mail_translation));
        }

        // isEncryptedMail is read once here, when the menu is built, not each time the menu opens.
        if (!isEncryptedMail && isAdded() && PlatformApi.isCloudVersion()) {
            mActionItemList.add(getString(R.string.mail_schedule));
        }

        if (!mActionItemList.isEmpty()) {
            webView.setActionMenuItems(mActionItemList, true);
        }
        webView.setActionSelectListener(new WeWebView.ActionSelectListener() {
            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$47(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$47$PatchRedirect).isSupport;
            }

            public void onLongClick() {
                if (RedirectProxy.redirect("onLongClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$47$PatchRedirect).isSupport) {
                    return;
                }
                // empty not doing anything.
            }

            public void onActionSelected(String action, String selectText) {
                if (RedirectProxy.redirect("onClick(java.lang.String,java.lang.String)", new Object[]{action, selectText}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$47$PatchRedirect).isSupport) {
                    return;
                }
                // Text made only of whitespace is treated as no selection and only logged.
                if (TextUtils.isEmpty(selectText.trim())) {
                    LogUtils.error("ReadMailFragment -> ", "setAddActionSelectListener selectText is empty.");
                    return;
                }
                // Each translation releases the previous helper and shows a new one in mode 1 over
                // the selection container.
                if (action.equals(getString(R.string.mail_translation))) {
                    if (null != accessGetCapsuleHelper(ReadMailFragment.this)) {
                        accessGetCapsuleHelper(ReadMailFragment.this).release();
                    }
                    ReadMailFragment.this.capsuleHelper = new SendHelper();
                    accessGetCapsuleHelper(ReadMailFragment.this).show(getActivity(), forwardLayout, contentLayout, loadingView2, selectText, 1);

                } else if (action.equals(getString(R.string.mail_schedule))) {
                    // Line breaks are removed before the text becomes a schedule.
                    String content = selectText.replace("\n", "");
                    BundleConfig.createSchedule(ReadMailFragment.this.getHostActivity(), content);

                }
            }
        });

        MailHtmlBuilder.setupWebView(getHostActivity(), webView, 0);

        mailWebViewClient = new ClientView();
        webView.setWebViewClient(mailWebViewClient);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            {
                boolean z = RedirectProxy.redirect("ReadMailFragment$48(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$48$PatchRedirect).isSupport;
            }

            public boolean onLongClick(View v) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onLongClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$48$PatchRedirect);
                if (redirect.isSupport) {
                    return (Boolean) redirect.result;
                }
                return ReadMailFragment.this.onWebViewLongClick(v);
            }
        });
    }

    /**
     * For an image or an image inside a link, asks the presenter to look for a QR code in the
     * image file; a found code comes back through onExtractQRCodeSucceed.
     */
    private void doImageLongClick(WebView.HitTestResult result, int type) {
        if (RedirectProxy.redirect("doImageLongClick(android.webkit.WebView$HitTestResult,int)", new Object[]{result, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || type == WebView.HitTestResult.IMAGE_TYPE) {
            presenter.extractQRCode(result.getExtra(), mailDetail.getMessageKey(), mailDetail.getFileRootPath());
        }
    }

    /**
     * Static entry for the generic-motion listener set in initView.
     */
    static boolean accessHandleTouchEvent(ReadMailFragment fragment, MotionEvent event) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$3300(com.huawei.welink.mail.detail.ReadMailFragment,android.view.MotionEvent)", new Object[]{fragment, event}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return fragment.handleScrollMotion(event);
    }

    /**
     * Long-press handling for link, geo, phone and mail targets. It returns false for other types
     * so the web view keeps its default handling, and true once it has consumed the press, even
     * when the target extra is empty and no dialog is shown.
     */
    private boolean doLinkLongClick(WebView.HitTestResult result, int type) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("doLinkLongClick(android.webkit.WebView$HitTestResult,int)", new Object[]{result, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE && type != WebView.HitTestResult.GEO_TYPE && type != WebView.HitTestResult.PHONE_TYPE && type != WebView.HitTestResult.EMAIL_TYPE) {
            return false;
        }
        currentFolder  = result.getExtra();
        if (TextUtils.isEmpty(currentFolder)) {
            return true;
        }
        showWeActionDialog2(currentFolder, type);
        return true;
    }

    /**
     * Clears the per-mail state before another mail is shown. The actionState increment makes
     * every result still in flight for the old mail stale; mailDetail is left null, so the caller
     * must assign the next mail before using it.
     */
    private void resetBeforeLoadAnotherMail() {
        if (RedirectProxy.redirect("resetBeforeLoadAnotherMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView != null) {
            webView.stopLoading();
        }
        actionState ++;
        clickLoadMore = false;
        presenter2.setLoadingState(true, 0);
        currentUid =  "";
        initialized = false;
        // These are the values that keep doProtocol from appending a link until a new result sets
        // them.
        if (easProtocol) {
            contentLoadState = "0";
        } else {
            completeFlag = "1";
        }
        presenter2.setCanLoadMore(true);
        mailDetail = null;
        scheduleLayout.setVisibility(View.GONE);
        scheduleAttachLayout.setVisibility(View.GONE);
    }

    static SendHelper accessGetCapsuleHelper(ReadMailFragment fragment) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$3400(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (SendHelper) redirect.result;
        }
        return fragment.capsuleHelper;
    }
    /**
     * Set once applyNotchMargins has saved the body's original margins; handleOrientationChanged
     * restores them only when it is true.
     */
    private boolean marginsSaved;
    /**
     * When true, the capture flow shares the captured image under a subject-based name and shows
     * the loading view while retrying; doMailBodyFileOperationFinal clears it.
     */
    private boolean flagged;
    private Drawable shareIcon;

    /**
     * Body margins saved before the first notch adjustment, restored when the device leaves
     * landscape.
     */
    private int leftMargin;
    private int originalRightMargin;
    private int notchHeight;


    /**
     * Sets the top title. Coming from the same-topic list with a non-empty mailList it shows the
     * position, for example "3/12"; otherwise it shows the mail detail string.
     */
    private void setTopTitle() {
        if (!RedirectProxy.redirect("setTopTitle()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (!TextUtils.isEmpty(fromSource) && "SameTopicMailsList".equals(fromSource) && mailList != null && mailList.size() > 0) {
                footerTextView.setText(mailPosition + "/" + mailList.size());
                return;
            }
            footerTextView.setText(R.string.mail_detail);
        }
    }

    /**
     * Serves a cid image from the mail's local attachment files.
     * AttachmentUtilities.getAttachmentFile maps the mail key and cid to a path; a found path is
     * served through buildAttachmentResponse, otherwise interceptNonImageRequest may replace the
     * image, and null lets the caller fall back to the default handling.
     */
    private WebResourceResponse shouldInterceptRequestCid(String url, String cid) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequestCid(java.lang.String,java.lang.String)", new Object[]{url, cid}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }
        boolean isCidOrCidImg = cidIsImg2(cid);
        String url2 = mailDetail != null ? AttachmentUtilities.getAttachmentFile(mailDetail.getMessageKey(), cid) : "";
        if (!TextUtils.isEmpty(url2)) {
            return buildAttachmentResponse(url, isCidOrCidImg, url2);
        }
        interceptNonImageRequest(url, cid, isCidOrCidImg);
        return null;
    }

    /**
     * Builds the response for a local cid file. In a mail whose native body type is "3", a cid not
     * referenced from an img tag and without an image extension is not served; onImgInRtfMail
     * replaces it with a notice and null is returned.
     */
    private WebResourceResponse buildAttachmentResponse(String url, boolean isCidOrCidImg, String url2) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequestCid1(java.lang.String,boolean,java.lang.String)", new Object[]{url, isCidOrCidImg, url2}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }

        String fileName = "";
        // The name is the text after the last '/'; the extension tests compare it as it is, so
        // "A.JPG" does not match ".jpg" here.
        int dotPos = url2.lastIndexOf('/');
        if (dotPos > 0) {
            fileName = url2.substring(dotPos + 1);
        }
        if (mailDetail == null || !"3".equals(mailDetail.getNativeBodyType()) || isCidOrCidImg || fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".bmp") || fileName.endsWith(".gif")) {
            return ResponseFactory.createResponse(url2, null);
        } else {
            onImgInRtfMail(url);
            return  null;
        }

    }

    /**
     * Finishes a capture on the main thread. msg.obj is the bitmap from the worker; a saved file
     * leads to doMailBodyFileOperationFinal, while a null bitmap, a zero save result or any
     * exception increments attachmentId and posts message 3 to capture again.
     */
    private void doMailBodyFileOperation(Message msg) {
        if (!RedirectProxy.redirect("doMailBodyFileOperation(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            long mailBodyFileOperation;
            try {
                String fileRootPath = mailDetail.getFileRootPath();
                Bitmap bitmap = (Bitmap) msg.obj;
                // A null bitmap counts as a failed save, giving 0.
                mailBodyFileOperation = bitmap != null ? doMailBodyFileOperationBitmap(fileRootPath, bitmap) : 0L;
            } catch (Throwable tr) {
                try {
                    LogUtils.error(tr);
                } finally {
                    // During share or save the loading view stays visible across retries, so the
                    // user sees the operation is still running.
                    if (loadingView2 != null && (flagged || isSavingFile)) {
                        loadingView2.setVisibility(View.VISIBLE);
                    }
                    attachmentId++;
                    uiHandler.sendEmptyMessage(3);
                }
                return;
            }
            if (mailBodyFileOperation != 0L) {
                if (loadingView2 != null) {
                    loadingView2.setVisibility(View.GONE);
                }
                doMailBodyFileOperationFinal();
            } else if (loadingView2 != null && (flagged || isSavingFile)) {
                loadingView2.setVisibility(View.VISIBLE);
                attachmentId++;
                uiHandler.sendEmptyMessage(3);
            } else {
                attachmentId++;
                uiHandler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * In landscape, sets both side margins of the body to the notch height, for example 80 px on
     * each side for an 80 px notch. The first call saves the original margins so
     * handleOrientationChanged can restore them; once they are saved, later calls adjust margins
     * even if the landscape check fails.
     */
    private void applyNotchMargins() {
        if (!RedirectProxy.redirect("isLandScape()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (bodyContainer != null && (marginsSaved || BitmapFileUtils.isLandscape(getActivity()))) {
                notchHeight = BitmapFileUtils.getNotchHeight(getContext());
                LogUtils.debug("ReadMailFragment -> ", "notch h: %d", notchHeight);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bodyContainer.getLayoutParams();
                if (!marginsSaved) {
                    marginsSaved = true;
                    leftMargin = params.leftMargin;
                    originalRightMargin = params.rightMargin;
                }
                params.leftMargin = notchHeight;
                params.rightMargin = notchHeight;
                bodyContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Collapses the attachment area and restores its collapsed style: white count text (-1 is
     * 0xFFFFFFFF) and a white attachment icon.
     */
    private void setAttachmentHide() {
        if (!RedirectProxy.redirect("setAttachmentHide()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            attachAreaExpanded = false;
            attachContentLayout.setVisibility(View.GONE);
            attachAreaLayout.setBackgroundResource(R.drawable.mail_spread_attach_bg2);
            attachCountView.setTextColor(-1);
            appenderIcon.setImageDrawable(MailUtil.changeSvgColor(getContext(), R.drawable.common_appender_line, R.color.mail_svg_white));
        }
    }

    /**
     * Handles a cid without a local file. Only the part before '@' is checked, lower-cased:
     * "Image001.PNG@01D2" becomes "image001.png", which counts as an image, so no notice is shown.
     */
    private void interceptNonImageRequest(String url, String cid, boolean isCidOrCidImg) {
        if (RedirectProxy.redirect("shouldInterceptRequestCid2(java.lang.String,java.lang.String,boolean)", new Object[]{url, cid, isCidOrCidImg}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        String image = cid.split("@")[0].toLowerCase(Locale.getDefault());
        if (mailDetail != null && "3".equals(mailDetail.getNativeBodyType()) && !isCidOrCidImg && !image.endsWith(".jpeg") && !image.endsWith(".jpg") && !image.endsWith(".png") && !image.endsWith(".bmp") && !image.endsWith(".gif")) {
            onImgInRtfMail(url);
        }

    }

    /**
     * Draws the bitmap into the captured view and saves a copy under the mail's file root,
     * returning the save result; the caller treats 0 as a failed save.
     */
    private long doMailBodyFileOperationBitmap(String filePath, Bitmap msg) {
        RedirectProxy.Result result = RedirectProxy.redirect("doMailBodyFileOperationBitmap(java.lang.String,android.graphics.Bitmap)", new Object[]{filePath, msg}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }

        BitmapFileUtils.setViewBitmap(bodyFilePath, msg);
        Bitmap cloneMsg = BitmapFileUtils.copyBitmap(msg);
        // These paths must match the ones doMailBodyFileOperationFinal reads: a subject-based
        // path when sharing, the image path otherwise.
        if (flagged) {
            return BitmapFileUtils.saveBitmap(cloneMsg, filePath, BitmapFileUtils.buildBitmapPath(filePath, BitmapFileUtils.sanitizeFileName(mailDetail.getSubject())));
        }
        return BitmapFileUtils.saveBitmap(cloneMsg, filePath, BitmapFileUtils.buildDefaultBitmapPath(filePath));
    }

    private String getMailBody(String bodyText, boolean isMailBodyPlain) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailBody(java.lang.String,boolean)", new Object[]{bodyText, isMailBodyPlain}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (!isMailBodyPlain) {
            // "\r\n" is replaced before "\n" and "\r", so one Windows line break gives one <br>
            // and not two; escaped "</br>" text is turned back into a real break.
            bodyText = TextUtils.htmlEncode(bodyText).replace("\r\n", "<br>").replace("\n", "<br>").replace("\r", "<br>").replace("&lt;/br&gt;", "<br>").replace(" ", "&nbsp;");
        }
        // The "<img " test ignores case, but the replacement only matches src=" followed by the
        // image directory exactly.
        if (!TextUtils.isEmpty(bodyText) && bodyText.toLowerCase(Locale.getDefault()).contains("<img ")) {
            String imageDir = FileUtils.getImageDirectory();
            bodyText = bodyText.replace("src=\"" + imageDir, "src=\"file://" + imageDir);
        }
        return bodyText;
    }

    private void showEncryptedMailDialog() {
        if (!RedirectProxy.redirect("lambda$encryptedMailTipsView$0()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            MDM.api().showEncryptionTips(getActivity(), "welink.mail", encryptedFlag);
        }
    }

    @Nullable
    private WebResourceResponse shouldInterceptRequestFile(String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequestFile(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }
        int pos = "file://".length();
        String url2 = url.substring(pos);
        WebResourceResponse responseWebView = ResponseFactory.createResponse(url2, "");
        if (responseWebView != null) {
            return responseWebView;
        }
        return null;
    }

    /**
     * Runs after a capture was saved. The share flag sends the subject-named image to
     * BundleConfig.shareFile, the save flag hands the default image to BundleConfig.saveFile if
     * the file exists, and with neither flag the web view is printed. Each flag is cleared before
     * its action, so the next capture starts clean.
     */
    private void doMailBodyFileOperationFinal() {
        if (!RedirectProxy.redirect("doMailBodyFileOperationFinal()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (flagged) {
                flagged = false;
                String sanitizeFileName = BitmapFileUtils.sanitizeFileName(mailDetail.getSubject());
                BundleConfig.shareFile(getHostActivity(), BitmapFileUtils.buildBitmapPath(mailDetail.getFileRootPath(), sanitizeFileName), sanitizeFileName + ".jpg");
            } else if (isSavingFile) {
                isSavingFile = false;
                String imagePath = BitmapFileUtils.buildDefaultBitmapPath(mailDetail.getFileRootPath());
                LocalFileHandle file = LocalFileUtils.getFile(imagePath);
                if (file != null && file.exists()) {
                    String noSubject = mgetString(R.string.mail_no_subject);
                    if (!TextUtils.isEmpty(mailDetail.getSubject())) {
                        noSubject = mailDetail.getSubject();
                    }
                    BundleConfig.saveFile(imagePath, noSubject + ".jpg", file.length());
                }
            } else {
                // Printing gets a "Subject:" header only when the mail has a subject, and the file
                // root path only when the body text is not empty.
                String bodyText = "";
                if (!TextUtils.isEmpty(mailDetail.getSubject())) {
                    bodyText = mgetString(R.string.mail_subject) + ":" + mailDetail.getSubject();
                }
                String bodyPath = "";
                if (!TextUtils.isEmpty(bodyPlain)) {
                    bodyPath = mailDetail.getFileRootPath();
                }
                presenter2.printWebView(webView, bodyText, bodyPath);
            }
        }
    }

    private boolean handleUrlOverride(String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        if ("about:blank".equals(url)) {
            return true;
        } else if ("http://svnlocal/nativeMail/readMoreMailContent".equals(url)) {
            presenter2.loadMailBody(mailDetail.getUid(), false);
            return true;
        } else if ("http://svnlocal/nativeMail/loadMIMEMailContent".equals(url)) {
            presenter2.loadMailBody(mailDetail.getUid(), true);
            return true;
        } else {
            if (url.contains(":")) {
                String type = url.substring(0, url.indexOf(58));
                if ("mailto".equals(type)) {
                    onUrlLoading(4, url);
                } else if ("tel".equals(type)) {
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
     * Scrolls the body by a fixed step for each mouse-wheel event. The step is 20 percent of the
     * screen height, or of the width in landscape, but at least 300 px: a height of 2340 gives
     * 468, and a width of 1080 gives 216, raised to 300.
     */
    private boolean handleScrollMotion(MotionEvent event) {
        RedirectProxy.Result result = RedirectProxy.redirect("doMailBodyMotion(android.view.MotionEvent)", new Object[]{event}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        // Handles only pointer-class input with a masked action of ACTION_SCROLL. Returning false
        // lets other events through to normal handling.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER
                && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
            float verticalScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            boolean isLandscape = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            int offset = (int)((double)(isLandscape ? this.landscapeSize : this.iconId) * 0.2D);
            offset = offset > 300 ? offset : 300;
            // A positive AXIS_VSCROLL value means the wheel moved up, so the body scrolls up by
            // the step.
            if (verticalScroll > 0.0F) {
                this.bodyContainer.scrollBy(0, -offset);
            } else {
                this.bodyContainer.scrollBy(0, offset);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps the folder to the filter that MailApi uses for next and previous: "Unread" gives "1",
     * "Flag" gives "2", any other folder gives "".
     */
    private String getMailFilter() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailFilter()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }

        String filter = "";
        if ("Unread".equals(folderPath)) {
            filter = "1";
        }

        if ("Flag".equals(folderPath)) {
            filter = "2";
        }

        return filter;
    }

    /**
     * Sends message 0 only while bodyPending is true and clears it, so the body is revealed once
     * for each showWebView call.
     */
    private void showBody() {
        if (!RedirectProxy.redirect("showBody()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (bodyPending) {
                bodyPending = false;
                uiHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Handles a failed detail result. Code "1012" shows the deleted-mail notice and goes back. For
     * other codes, network states 8192 and 4096 show the toast at once; otherwise the first
     * failure for a uid is only remembered and the second failure for the same uid shows the
     * toast.
     */
    private void handleMailDetailError(String uid, String errorCode) {
        if (!RedirectProxy.redirect("doMailDetailError(java.lang.String,java.lang.String)", new Object[]{uid, errorCode}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if ("1012".equals(errorCode)) {
                processDeleteMail();
                return;
            }
            int versionType = NetworkUtils.getNetworkState(getHostActivity());
            if (versionType == 8192 || versionType == 4096) {
                showGetMailDetailFailToast(errorCode);
            } else if (!TextUtils.isEmpty(currentUid) && currentUid.equals(uid)) {
                showGetMailDetailFailToast(errorCode);
            } else {
                currentUid = uid;
            }
        }
    }

    /**
     * Sets downloadStatus on the adapter attachment whose id matches the given one. Only the first
     * match is changed, and nothing happens before an adapter exists.
     */
    private void refreshAttachmentSize( AttachmentBD a, String downloadStatus) {
        if (RedirectProxy.redirect("setAttachmentStatus(com.huawei.works.mail.data.bd.AttachmentBD,java.lang.String)", new Object[]{a, downloadStatus}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        String partId = a.getAttachID();

        // 根据partId找到对应attachment设置downloadStatus
        if (attachmentAdapter != null) {
            for (AttachmentBD attachmentBD : attachmentAdapter.getAttachments()) {
                if (attachmentBD.getAttachID().equals(partId)) {
                    attachmentBD.setStatus(downloadStatus);
                    return;
                }
            }
        }

    }

    /**
     * Shows the body and hides the loading view; reached through uiHandler message 0.
     */
    private void showBodyHandler() {
        if (!RedirectProxy.redirect("showBodyHandler()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                bodyContainer.setVisibility(View.VISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a meeting from the mail. Position 0 is the audio item and 1 the video item of the
     * More menu. It runs only when the network state is 1, otherwise it shows the offline toast;
     * the cloud version passes the position on, the other version does not.
     */
    private void doMeetingItemClick(int itemPosition) {
        if (!RedirectProxy.redirect("doMeetingItemClick(int)", new Object[]{itemPosition}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (1 == NetworkUtils.getNetworkState(getHostActivity())) {
                if (PlatformApi.isCloudVersion()) {
                    presenter2.handleMeetingClickCloud(itemPosition);
                } else {
                    presenter2.handleMeetingClickLocal();
                }
            } else {
                presenter2.showToast(getHostActivity(), mgetString(R.string.mail_read_mail_network_offline), false);
            }
        }
    }

    /**
     * Moves to the next mail when there is one and returns the mail shown afterwards. With
     * mailList, position 5 of 5 has no next mail, so nothing moves and the current mail is
     * returned.
     */
    private MailDetailBD getNextMail() {
        boolean hasNext;
        RedirectProxy.Result result = RedirectProxy.redirect("getNextMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }

        if (mailList == null || mailList.isEmpty()) {
            hasNext = MailApi.getInstance().hasNextMail(mailDetail, getMailFilter());
        } else {
            hasNext = mailPosition < mailList.size();
        }
        if (hasNext) {
            gotoAnotherMail(true);
        }
        return mailDetail;
    }

    MailSendResultManager mailSendResultManager;
    private Drawable readIcon;
    private Drawable toolbarIcon;
    private Drawable deleteDrawable;
    private Drawable moveDrawable;
    private Drawable calendarIcon;
    private Drawable detailIcon;
    private Drawable printIcon;
    /**
     * Set from the "isContactMode" argument in initAfterActivityVisible.
     */
    private boolean contentLoaded;

    private void setReplyForwardEnabled(MailDetailBD mailDetail) {
        if (RedirectProxy.redirect("setAvailableOfReplyForward(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetail}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The content class check has no effect; the bar is always enabled.
        "3".equals(mailDetail.getContentClass());
        bottomBar.setEnabled(true);
    }

    /**
     * 如果是会议邮件显示处理
     */
    private String showCalendarMail(MailDetailBD mailDetail, boolean showAttachmentArea) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showCalendarMail(com.huawei.works.mail.data.bd.MailDetailBD,boolean)",
                new Object[]{mailDetail, new Boolean(showAttachmentArea)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // The schedule block is shown even when the mail has no schedule; the rows are then
        // emptied and the answer buttons hidden.
        scheduleLayout.setVisibility(View.VISIBLE);
        MailScheduleBD schedule = mailDetail.getSchedule();
        String str = "";
        if (schedule != null) {
            str = getBodyString(mailDetail, schedule);
        } else {
            scheduleAttachLayout.setVisibility(View.GONE);
            fromText.setText("");
            endTime.setText("");
            locationText.setText("");
        }
        // The flag received from initDetailViews is MailUtil.checkNeedShowReplyAll's result;
        // initAttachments hands it to presenter2.
        initAttachments(showAttachmentArea);
        return str;
    }

    /**
     * 下载正文失败响应事件，用来提示失败提示语并恢复loadmore的状态
     */
    private void showGetMailDetailFailToast(String reason) {
        if (RedirectProxy.redirect("showGetMailDetailFailToast(java.lang.String)", new Object[]{reason}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Codes "1004" and "25000" skip the toast, but every failure restores the incomplete-body
        // link.
        if (!"1004".equals(reason) && !"25000".equals(reason)) {
            presenter2.showToast(getHostActivity(), mgetString(R.string.mail_obtain_date_failed), false);
        }
        recoverLoadMore();
    }

    /**
     * Dispatches a More menu click by comparing the icon at the clicked position with the icon
     * fields by reference. showMenuView swaps in toolbarIcon or errorDrawable for starred or read
     * mails, so one position can mean opposite actions. deleteDrawable holds the voice-conference
     * icon and moveDrawable the video icon, as built in onMailMoreClick.
     */
    private void doMoreMenuItemClick(int position, List<Drawable> icons) {
        if (RedirectProxy.redirect("doMoreMenuItemClick(int,java.util.List)", new Object[]{new Integer(position), icons}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        Drawable icon = icons.get(position);
        if (icon == this.deleteIcon || icon == this.toolbarIcon) {
            // The star item (deleteIcon marks, toolbarIcon unmarks) toggles the shown mail's star.
            this.mailDetail.setStarFlag(icon == this.deleteIcon ? "1" : "0");
            updateFlagAndReadMark("1", this.mailDetail.getStarFlag());
        }
        if (icon == this.errorDrawable || icon == this.readIcon) {
            this.presenter2.onReadStateClick();
        }
        if (icon == this.moveIcon) {
            MailEventTracker.trackEvent(getHostActivity(), "mail_clickMoveBtn", "更多-移动邮件", true);
            this.presenter2.onMoveClick();
        }
        if (icon == this.deleteDrawable) {
            doMeetingItemClick(0);
        }
        if (icon == this.moveDrawable) {
            doMeetingItemClick(1);
        }
        // calendarIcon holds the translation icon and detailIcon the do-not-disturb item's icon,
        // as built in onMailMoreClick.
        if (icon == this.calendarIcon) {
            doTranslateItemClick();
        }
        if (icon == this.detailIcon) {
            doDisturbItemClick();
        }
        if (icon == this.printIcon) {
            MailEventTracker.trackEvent(getActivity(), "mail_details_print", "邮件详情打印正文", true);
            // The share flag is cleared before message 1 is posted, so the handler prints when it
            // processes that message; share uses the same message with isSavingFile
            // instead.
            this.flagged = false;
            this.uiHandler.sendEmptyMessage(1);
        }
        if (icon == this.shareIcon) {
            MailEventTracker.trackEvent(getHostActivity(), "mail_share_content", "分享邮件正文", true);
            this.isSavingFile = true;
            this.uiHandler.sendEmptyMessage(1);
        }
    }

    // Appends a "load more" or "continue download" link to the page when the body is incomplete.
    @SuppressLint("SetJavaScriptEnabled")
    private void doProtocol(WebView view) {
        if (RedirectProxy.redirect("doProtocol(android.webkit.WebView)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // For EAS, the link is added only when contentLoadState is "1" and initialized is still
        // set; clearing initialized keeps later page finishes from adding it again.
        if (this.easProtocol) {
            String state = this.contentLoadState;
            if (state != null && "1".equals(state) && this.initialized) {
                this.initialized = false;
                StringBuilder sb = new StringBuilder();
                sb.append(MailContentTags.LOAD_MORE_HEAD);
                sb.append(mgetString(R.string.mail_content_load_text));
                sb.append(MailContentTags.LOAD_MORE_LINK_HEAD);
                sb.append(mgetString(R.string.mail_content_load_more));
                sb.append("</a></div>");
                String customScript = sb.toString();
                MyWebView myWebView = this.webView;
                if (myWebView != null) {
                    // Geolocation and content access are turned off before the script runs in the
                    // page.
                    myWebView.getSettings().setGeolocationEnabled(false);
                    this.webView.getSettings().setAllowContentAccess(false);
                }
                // The built markup is placed in a new span appended to the page body.
                view.loadUrl("javascript:var mydiv = document.createElement('span');mydiv.innerHTML=\"" + customScript + "\";document.body.appendChild(mydiv);");
            }
        } else {
            String str = this.completeFlag;
            // The non-EAS link needs completeFlag "0" and a current mail; it shows the remaining
            // size from getLeftSize, and a left size that is not a number throws
            // NumberFormatException.
            if (str != null && "0".equals(str) && this.mailDetail != null) {
                this.initialized = false;
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(this.mailDetail.getLeftSize())) {
                    long leftAttachementSize = Long.parseLong(this.mailDetail.getLeftSize());
                    sb.append(MailContentTags.PARTIAL_DOWNLOAD_HEAD);
                    sb.append(mgetString(R.string.mail_content_partially_download));
                    sb.append(MailContentTags.PARTIAL_DOWNLOAD_TEXT_END);
                    sb.append(MailContentTags.CONTINUE_DOWNLOAD_LINK_HEAD);
                    sb.append(mgetString(R.string.mail_content_continue_download));
                    sb.append(" ");
                    sb.append(FileSizeFormatter.getInstance().formatSize(leftAttachementSize, true));
                    sb.append("</a></div></span>");
                    sb.append(MailContentTags.PARTIAL_DOWNLOAD_TAIL);
                    String customScript = sb.toString();
                    MyWebView myWebView = this.webView;
                    if (myWebView != null) {
                        myWebView.getSettings().setGeolocationEnabled(false);
                        this.webView.getSettings().setAllowContentAccess(false);
                    }
                    // The script appends the span only when the page has no element with the id
                    // downloadLable, so the link is not added twice.
                    view.loadUrl("javascript:var mydiv = document.createElement('span');mydiv.innerHTML=\"" + customScript + "\";if(!document.getElementById('downloadLable')){document.body.appendChild(mydiv);}");
                }
            }
        }
    }

    /**
     * Handles objects pushed through MailPush. An "attachment_size_changed" bundle reports
     * progress, start or stop of one attachment download, and "mail_sent" is passed to bodyLoader
     * when one exists.
     */
    private void doPushUpdate(Object data) {
        if (RedirectProxy.redirect("doPushUpdate(java.lang.Object)", new Object[]{data}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (data != null && (data instanceof Bundle)) {
            Bundle bundle = (Bundle) data;
            String ptype = bundle.getString("push_message");
            if ("attachment_size_changed".equals(ptype)) {
                String newUid = bundle.getString("uid");
                String attachmentId = bundle.getString("attachment_id");
                // Bundle.getLong gives 0 when the key is missing, which counts as progress 0.
                Long current_size = Long.valueOf(bundle.getLong("current_size"));
                String attachmentPath = bundle.getString("attachment_path");
                // Sizes of 0 and above are bytes downloaded; -1 marks the download as running; -3
                // and -4 mark it stopped; other negative values are ignored.
                if (current_size.longValue() >= 0) {
                    updateAttachmentDownloadProgress(newUid, attachmentId, current_size.longValue(), attachmentPath);
                }
                if (current_size.longValue() == -1) {
                    updateAttachmentDownloadStatus(newUid, attachmentId, true);
                }
                if (current_size.longValue() == -3 || current_size.longValue() == -4) {
                    updateAttachmentDownloadStatus(newUid, attachmentId, false);
                }
            }
            if ("mail_sent".equals(ptype) && this.bodyLoader != null) {
                this.bodyLoader.onMailSent();
            }
        }
    }

    /**
     * Handles the QR code menu, whose only item is position 0. A code that BundleConfig cannot
     * recognise opens ExtractQRCodeFailActivity; the dialog closes in every case.
     */
    private void doQrCodeMenuItemClick(int position, String result, WeActionDialog weActionDialog) {
        if (RedirectProxy.redirect("doQrCodeMenuItemClick(int,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{new Integer(position), result, weActionDialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (position == 0) {
            if (!BundleConfig.recognizeQrCode(getContext(), result)) {
                MailEventTracker.trackEvent(getHostActivity(), "mail_QRcode_distinguish", "", "二维码识别", "", 1, "{'is_distinguish':'0','reason':'二维码识别失败'}", true);
                startActivity(new Intent(getHostActivity(), ExtractQRCodeFailActivity.class));
            } else {
                MailEventTracker.trackEvent(getHostActivity(), "mail_QRcode_distinguish", "", "二维码识别", "", 1, "{'is_distinguish':'1','reason':''}", true);
            }
        }
        weActionDialog.dismiss();
    }

    /**
     * Shows the decline dialog that asks for a reason. OK sends the decline through
     * doScheduleDialogBtnClick, Cancel closes the dialog, and the screen behind is dimmed to 0.4.
     */
    private void doRefuseScheduleBtnClick(View view) {
        if (RedirectProxy.redirect("doRefuseScheduleBtnClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        final RefuseScheduleDialog builder = new RefuseScheduleDialog(view.getContext());
        builder.setDialogTitle(getText(R.string.mail_tv_schedule_refuse_title));
        builder.setPositiveButton(getText(R.string.mail_ok), new RefuseScheduleDialog.OnRefuseReasonListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$18(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$18$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, String reason) {
                if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,java.lang.String)", new Object[]{dialog, reason}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$18$PatchRedirect).isSupport) {
                    ReadMailFragment.this.doScheduleDialogBtnClick(dialog, reason);
                }
            }
        }).setNegativeButton(getText(R.string.mail_cancel), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$17(com.huawei.welink.mail.detail.ReadMailFragment,com.huawei.welink.mail.view.RefuseScheduleDialog)", new Object[]{ReadMailFragment.this, builder}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$17$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$17$PatchRedirect).isSupport) {
                    builder.dismiss();
                }
            }
        });
        builder.getWindow().setDimAmount(0.4f);
        builder.show();
    }

    /**
     * Returns the body of a normal mail and hides the schedule block. The body is the content,
     * reply header and original content joined; ishtml "0" makes getMailBody escape it as plain
     * text, so "Hi\nBob" becomes "Hi<br>Bob".
     */
    private String showNormalMail(MailDetailBD mailDetail, boolean showAttachmentArea) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showNormalMail(com.huawei.works.mail.data.bd.MailDetailBD,boolean)",
                new Object[]{mailDetail, new Boolean(showAttachmentArea)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        this.scheduleLayout.setVisibility(View.GONE);
        this.scheduleAttachLayout.setVisibility(View.GONE);
        initAttachments(showAttachmentArea);
        if ("0".equals(mailDetail.getImageReady()) && "1".equals(this.settingsCommon.getShowPicture())) {
            this.presenter.downloadMailPicture(this.folderPath, mailDetail.getUid(), this.actionState);
        }
        return getMailBody(mailDetail.getContent() + mailDetail.getReplyHead() + mailDetail.getOriginalContent(), !"0".equals(mailDetail.getIshtml()));
    }

    /**
     * The activity this fragment is attached to, or null when detached; most UI calls here go
     * through it.
     */
    Activity getHostActivity() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("mgetActivity()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (Activity) redirect.result;
        }
        return getActivity();
    }

    /**
     * Runs the reply menu item at a position by comparing its label with the localized strings. A
     * position outside attachmentOptionItems leaves the label null, so nothing opens but the menu
     * still closes. Compose types 8, 6, 10, 11 and 7 go to presenter2.openCompose.
     */
    private void doReplyForwardMenuClick(int position) {
        if (RedirectProxy.redirect("doReplyForwardMenuClick(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        String item = null;
        try {
            item = this.attachmentOptionItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.d(e);
        }
        if (mgetString(R.string.mail_reply).equals(item)) {
            this.presenter2.openCompose(false, 8);
            MailEventTracker.trackEvent(getHostActivity(), "mail_clickReplyBtn", "回复/转发-回复", true);
        } else if (mgetString(R.string.mail_reply_with_attachment).equals(item)) {
            this.presenter2.openCompose(false, 6);
            MailEventTracker.trackEvent(getHostActivity(), "mail_clickReplyBtn_attachment", "回复/转发-回复(带附件)", true);
        } else if (mgetString(R.string.mail_reply_all).equals(item)) {
            this.presenter2.openCompose(false, 10);
            MailEventTracker.trackEvent(getHostActivity(), "mail_clickReplyAllBtn", "回复/转发-回复全部", true);
        } else if (mgetString(R.string.mail_reply_all_with_attach).equals(item)) {
            this.presenter2.openCompose(false, 11);
            MailEventTracker.trackEvent(getHostActivity(), "mail_clickReplyAllBtn_attachment", "回复/转发-回复全部(带附件)", true);
        } else if (mgetString(R.string.mail_forward).equals(item)) {
            // A forward label is ignored while forwardDisabled is set, and the method returns
            // before dismissing the menu.
            if (this.forwardDisabled) {
                return;
            }
            this.presenter2.openCompose(false, 7);
            MailEventTracker.trackEvent(getHostActivity(), "mail_clickForwardBtn", "回复/转发-转发", true);
        }
        this.attachmentMenu.dismiss();
    }

    /**
     * Moves to the next mail and plays the transition for it. At the end of the list getNextMail
     * returns the current mail, which is then passed to the animation.
     */
    private void showOnNextMailAnimation() {
        if (RedirectProxy.redirect("showOnNextMailAnimation()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        MailDetailBD nextMail = getNextMail();
        MailAnimationUtils.showAnimation(getHostActivity(), nextMail, MailAnimationUtils.NEXT);
        if ("PadLandscapeMailsList".equals(this.fromSource) && this.detailCallback != null) {
            this.detailCallback.onCancel();
        }
    }

    /**
     * Sends a decline with the user's reason. The buttons are disabled first so it is sent once;
     * the request body is {"Type":"1","Reason":reason}, and setting baseUrl to "1" makes a later
     * successful result also delete the calendar mail.
     */
    private void doScheduleDialogBtnClick(DialogInterface dialog, String reasonText) {
        if (RedirectProxy.redirect("doScheduleDialogBtnClick(android.content.DialogInterface,java.lang.String)", new Object[]{dialog, reasonText}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.acceptButton.setEnabled(false);
        this.declineButton.setEnabled(false);
        this.baseUrl = "1";
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("Type", this.baseUrl);
            json.put("Reason", reasonText);
            result = json.toString();
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        this.presenter.processCalendarMail(this.folderPath, this.mailDetail.getUid(), this.scheduleId, result, this.attachmentDownloadListener);
        dialog.dismiss();
    }

    /**
     * Queue of attachments waiting to download for a reply or forward. Index 0 is the one in
     * progress; updateAttachmentStatus and onCancelAttachmentDownload remove from the head.
     */
    private ArrayList<AttachmentBD> selectedAttachments;
    private SettingsCommonBD settingsCommon;
    private long timestamp;
    /**
     * SendHelper that translates the whole body, replaced by each doTranslateItemClick call.
     */
    private SendHelper sendHelper;
    private ActionCallback actionCallback;
    private Drawable backgroundDrawable;
    private int mailIndex;
    private boolean navigationDisabled;
    private String fileManagerPath;
    /**
     * Category read by setEnableOfNextPre; "Unread" and "Flag" hide both navigation buttons.
     */
    private String mailCategory;
    private ArrayList<AttachmentBD> attachments;
    ImageView attachmentIcon;
    WeLoadingView webLoadingView;
    public int downloadState;
    private String translatedBody;
    private String htmlBody;
    private boolean isTranslated;
    /**
     * Set to true by dismissLoadingDialog through setBusy.
     */
    private boolean isBusy;
    private boolean loaded;
    private AttachmentDownloadListener downloadListener;
    private boolean viewCreated;

    /**
     * Handles a click in the attachment menu: i is the menu position, which doDownloadAttach reads
     * as share or translate, and i2 is the attachment's position. An attachment position outside
     * the list gives null, which makes doDownloadAttach return false so the menu closes.
     */
    private void handleAttachmentAction(int i, int i2) {
        if (!RedirectProxy.redirect("onActionMenuItemClick(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            AttachmentAdapter attachmentAdapter = this.attachmentAdapter;
            if (attachmentAdapter != null) {
                List<AttachmentBD> items = attachmentAdapter.getAttachments();
                AttachmentBD attachmentBD = items != null && i2 < items.size() ? items.get(i2) : null;
                if (doDownloadAttach(i, attachmentBD, i2)) {
                    return;
                }
            }
            this.attachmentMenu.dismiss();
        }
    }

    /**
     * Plays the content animation for 1000 ms and moves to the next mail only when it ends.
     */
    private void showOnNextMailDialog() {
        if (!RedirectProxy.redirect("showOnNextMailDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport && this.contentLayout != null) {
            AnimationUtils.animate(this.contentLayout, 1, 1000L, new AnimationUtils.AnimationEndListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$8(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$8$PatchRedirect).isSupport;
                }

                @Override
                public void onAnimationEnd() {
                    if (!RedirectProxy.redirect("onAnimation()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$8$PatchRedirect).isSupport) {
                        ReadMailFragment.runShowOnNextMailAnimation(ReadMailFragment.this);
                    }
                }
            });
        }
    }

    static void dispatchResult(ReadMailFragment fragment, Object result) {
        if (RedirectProxy.redirect("access$1400(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.Object)",
                new Object[]{fragment, result}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doPushUpdate(result);
    }

    /**
     * getPreviousMail returns null when there is no previous mail, and that null is what reaches
     * showAnimation.
     */
    private void showOnPreviousMailAnimation() {
        if (!RedirectProxy.redirect("showOnPreviousMailAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            MailDetailBD previousMail = getPreviousMail();
            MailAnimationUtils.showAnimation(getHostActivity(), previousMail, 5);
            // Opened from the landscape mail list, the callback's onCancel follows the previous-mail animation. It
            // is skipped when no callback is set.
            if ("PadLandscapeMailsList".equals(this.fromSource)) {
                ActionCallback actionCallback = this.detailCallback;
                if (actionCallback != null) {
                    actionCallback.onCancel();
                }
            }
        }
    }

    /**
     * Builds the web view for the body and adds it to bodyContainer. bodyContainer is bound twice
     * during onCreateView, and initViews runs last, so the web view goes into
     * R.id.ll_body_webview_container. On the cloud version a watermark is layered over a white
     * background behind the content.
     */
    private void init() {
        if (!RedirectProxy.redirect("init()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // Root of the file manager storage, built once per init.
            this.fileManagerPath = FileUtils.getStorageRoot() + File.separator + "AnyOffice/filemanager";
            this.selectedAttachments = new ArrayList<>();
            this.attachments = new ArrayList<>();
            MailDetailPresenter mailDetailPresenter = this.presenter;
            if (mailDetailPresenter != null) {
                this.gatewayPolicy = mailDetailPresenter.getGatewayPolicyBD();
                this.settingsCommon = this.presenter.getSettingsCommonBD();
            }
            this.webView = new MyWebView(getContext());
            // The body fills the width and grows to its content height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.webView.setLayoutParams(layoutParams);
            this.webView.setFocusable(false);
            this.webView.setFocusableInTouchMode(false);
            ViewParent parent = this.webView.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            Activity activity = getHostActivity();
            if (PlatformApi.isCloudVersion() && activity != null) {
                Drawable mailWaterMarkDrawable = PlatformApi.getMailWaterMarkDrawable(activity);
                if (mailWaterMarkDrawable != null) {
                    ColorDrawable whiteDrawable = new ColorDrawable(activity.getResources().getColor(R.color.mail_white));
                    this.contentLayout.setBackground(new LayerDrawable(new Drawable[]{whiteDrawable, mailWaterMarkDrawable}));
                }
            }
            this.bodyContainer.addView(this.webView);
            initWebView();
        }
    }

    static void runShowOnNextMailAnimation(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$1500(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showOnNextMailAnimation();
    }

    static void dispatchMessage(ReadMailFragment fragment, Message message) {
        if (RedirectProxy.redirect("access$500(com.huawei.welink.mail.detail.ReadMailFragment,android.os.Message)",
                new Object[]{fragment, message}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doMailBodyFileOperation(message);
    }

    /**
     * Translates the whole body. Jsoup parses htmlContent without pretty printing, so the text
     * keeps its spacing; background images, quoted-header blocks with that exact style, the
     * signature and every image are removed before the body HTML goes to SendHelper in mode 2.
     * When isTranslated is set the stored translation is shown instead.
     */
    private void doTranslateItemClick() {
        if (!RedirectProxy.redirect("doTranslateItemClick()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (!this.isTranslated) {
                SendHelper sendHelper = this.sendHelper;
                if (sendHelper != null) {
                    sendHelper.release();
                }
                this.sendHelper = new SendHelper();
                Document document = Jsoup.parse(this.htmlContent);
                document.outputSettings().prettyPrint(false);
                // Strip the parts that are not sent for translation
                Elements backgroundImages = document.select("div[name=AnyOffice-Background-Image]");
                if (!backgroundImages.isEmpty()) {
                    backgroundImages.remove();
                }
                Elements styledDivs = document.select("div[style]");
                if (!styledDivs.isEmpty()) {
                    Iterator<Element> it = styledDivs.iterator();
                    while (it.hasNext()) {
                        Node node = it.next();
                        String style = node.attr("style");
                        if (style.contains("border:none") && style.contains("padding:3.0pt 0cm 0cm 0cm")) {
                            node.remove();
                        }
                    }
                }
                Elements signatures = document.select("div[id=signature]");
                if (!signatures.isEmpty()) {
                    signatures.remove();
                }
                Elements images = document.getElementsByTag("img");
                if (!images.isEmpty()) {
                    images.remove();
                }
                this.sendHelper.show(getContext(), this.translateLayout, this.contentLayout, this.webLoadingView, document.body().html(), 2);
                return;
            }
            showWebView(this.translatedBody, false);
        }
    }

    /**
     * Enables or greys the previous and next buttons: attachmentContainer and collapseIcon belong
     * to previous, actionsLayout and actionsIcon to next. With mailList, position 1 of 3 disables
     * previous and leaves next on. navigationDisabled turns both off, and otherwise MailApi
     * decides with the folder filter.
     */
    private void setEnableOfNextPre() {
        if (!RedirectProxy.redirect("setEnableOfNextPre()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if ("Unread".equalsIgnoreCase(this.mailCategory) || "Flag".equalsIgnoreCase(this.mailCategory)) {
                this.attachmentContainer.setVisibility(View.GONE);
                this.actionsLayout.setVisibility(View.GONE);
                return;
            }
            boolean noPrevious = true;
            boolean noNext = false;
            if (this.mailList != null && !this.mailList.isEmpty()) {
                noPrevious = this.mailPosition == 1;
                if (this.mailPosition == this.mailList.size()) {
                    noNext = true;
                }
            } else if (this.navigationDisabled) {
                noNext = true;
            } else {
                noPrevious = !MailApi.getInstance().hasPrevMail(this.mailDetail, getMailFilter());
                noNext = !MailApi.getInstance().hasNextMail(this.mailDetail, getMailFilter());
            }
            this.attachmentContainer.setEnabled(!noPrevious);
            // A disabled button is drawn at 40 percent opacity.
            this.collapseIcon.setAlpha(noPrevious ? 0.4f : 1.0f);
            this.actionsLayout.setEnabled(!noNext);
            this.actionsIcon.setAlpha(!noNext ? 1.0f : 0.4f);
        }
    }

    /**
     * Plays the content animation for 1000 ms and moves to the previous mail only when it ends.
     */
    private void showOnPreviousMailDialog() {
        if (!RedirectProxy.redirect("showOnPreviousMailDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport && this.contentLayout != null) {
            AnimationUtils.animate(this.contentLayout, 1, 1000L, new AnimationUtils.AnimationEndListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$9(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$9$PatchRedirect).isSupport;
                }

                @Override
                public void onAnimationEnd() {
                    if (!RedirectProxy.redirect("onAnimation()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$9$PatchRedirect).isSupport) {
                        ReadMailFragment.runShowOnPreviousMailAnimation(ReadMailFragment.this);
                    }
                }
            });
        }
    }

    static void runShowOnPreviousMailAnimation(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$1600(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showOnPreviousMailAnimation();
    }

    static View getRootViewOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$600(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return fragment.rootView;
    }

    static WeActionDialog getLoadingDialogOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1700(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WeActionDialog) result.result;
        }
        return fragment.attachmentMenu;
    }

    static Handler getUiHandlerOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$700(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Handler) result.result;
        }
        return fragment.uiHandler;
    }

    /**
     * Applies download progress to one attachment. The first attachment whose id matches gets its
     * current size; when that size string equals the total size string it becomes status "1" with
     * its file path, for example size "500" and progress 500. Otherwise, in displayMode 0, it
     * becomes "2" unless it is already "1" or "2".
     */
    private void doUpdateDownloadProgress(String str, long j, String str2) {
        if (!RedirectProxy.redirect("doUpdateDownloadProgress(java.lang.String,long,java.lang.String)",
                new Object[]{str, new Long(j), str2}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (this.attachmentAdapter == null) {
                LogUtils.error("ReadMailFragment -> ", "attachmentAdapter is null!");
                return;
            }
            List<AttachmentBD> items = this.attachmentAdapter.getAttachments();
            if (items == null || items.isEmpty()) {
                LogUtils.error("ReadMailFragment -> ", "attachmentsList is empty!");
                return;
            }
            Iterator<AttachmentBD> it = items.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                AttachmentBD next = it.next();
                if (!next.getAttachID().equals(str)) {
                    continue;
                }
                next.setCurrentSize(String.valueOf(j));
                if (next.getSize().equals(next.getCurrentSize())) {
                    next.setStatus("1");
                    next.setFilePath(str2);
                    changed = true;
                } else {
                    if (!"2".equals(next.getStatus()) && !"1".equals(next.getStatus()) && this.displayMode == 0) {
                        next.setStatus("2");
                    }
                    changed = "2".equals(next.getStatus());
                }
                break;
            }
            // Copies in the reply or forward queue with the same id get the same progress, so the
            // download dialog can read it.
            ArrayList<AttachmentBD> arrayList = this.selectedAttachments;
            if (arrayList != null) {
                // The selected attachment with this id receives the progress.
                for (AttachmentBD selected : arrayList) {
                    if (str.equals(selected.getAttachID())) {
                        selected.setCurrentSize(String.valueOf(j));
                    }
                }
            }
            AttachmentAdapter attachmentAdapter = this.attachmentAdapter;
            if (attachmentAdapter != null) {
                // (int) j keeps only the low 32 bits, so byte counts above 2147483647 reach
                // updateProgress wrapped; the list is redrawn only when a status changed.
                attachmentAdapter.updateProgress(str, (int) j);
                if (changed) {
                    LogUtils.debug("ReadMailFragment -> ", "update size: %d", Long.valueOf(j));
                    this.attachmentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    static void dispatchAction(ReadMailFragment fragment, int action) {
        if (RedirectProxy.redirect("access$1800(com.huawei.welink.mail.detail.ReadMailFragment,int)",
                new Object[]{fragment, new Integer(action)}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doMeetingItemClick(action);
    }

    static Handler getDelayHandlerOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$800(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Handler) result.result;
        }
        return fragment.delayHandler;
    }

    static boolean setBusy(ReadMailFragment fragment, boolean busy) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1902(com.huawei.welink.mail.detail.ReadMailFragment,boolean)",
                new Object[]{fragment, new Boolean(busy)}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isBusy = busy;
        return busy;
    }

    static MailDetailBD getMailDetailOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$900(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }
        return fragment.mailDetail;
    }

    /**
     * Marks an attachment download as started (z true: status "2") or stopped (z false: status "2"
     * back to "0"). changed stays true only when the loop left through a break after a change; the
     * progress is then reset to 0 and the list redrawn.
     */
    private void doUpdateDownloadStatus(boolean z, String str) {
        if (!RedirectProxy.redirect("doUpdateDownloadStatus(boolean,java.lang.String)", new Object[]{new Boolean(z), str}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (this.attachmentAdapter != null) {
                List<AttachmentBD> items = this.attachmentAdapter.getAttachments();
                if (items != null && items.size() != 0) {
                    Iterator<AttachmentBD> it = items.iterator();
                    boolean changed = true;
                    while (true) {
                        if (!it.hasNext()) {
                            changed = false;
                            break;
                        }
                        AttachmentBD next = it.next();
                        if (z && next.getAttachID().equals(str) && !"2".equals(next.getStatus())) {
                            next.setStatus("2");
                            break;
                        } else if (!z && next.getAttachID().equals(str) && "2".equals(next.getStatus())) {
                            next.setStatus("0");
                            break;
                        }
                    }
                    if (this.attachmentAdapter != null && changed) {
                        this.attachmentAdapter.updateProgress(str, 0);
                        this.attachmentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Clears the sender, translation and cc rows and then adds the sender capsule. The sender row
     * is posted only when the sender has a non-empty display name, otherwise it stays empty.
     */
    private void addSubViewToContainer() {
        if (!RedirectProxy.redirect("addSubViewToContainer()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            this.capsuleContainer.removeAllViews();
            this.moreLayout.removeAllViews();
            this.ccCapsuleContainer.removeAllViews();
            if (this.mailDetail != null && this.mailDetail.getFrom() != null && !TextUtils.isEmpty(this.mailDetail.getFrom().getDisplayName())) {
                final ArrayList arrayList = new ArrayList();
                arrayList.add(this.mailDetail.getFrom());
                this.handler.post(new Runnable() {
                    {
                        boolean isSupport = RedirectProxy.redirect("ReadMailFragment$56(com.huawei.welink.mail.detail.ReadMailFragment,java.util.ArrayList)",
                                new Object[]{ReadMailFragment.this, arrayList}, this,
                                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$56$PatchRedirect).isSupport;
                    }

                    @Override
                    public void run() {
                        if (!RedirectProxy.redirect("run()", new Object[0], this,
                                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$56$PatchRedirect).isSupport) {
                            ReadMailFragment.this.doHandReadCapsule(arrayList);
                        }
                    }
                });
            }
        }
    }

    /**
     * Moves one mail forward (z true) or back. With mailList the one-based position changes by
     * one, so position 3 going forward loads mailList.get(3). A step outside the list leaves
     * mailDetail null after the reset. Without a list, MailApi finds the neighbour of the mail
     * shown before the reset.
     */
    private MailDetailBD gotoAnotherMail(boolean z) {
        RedirectProxy.Result result = RedirectProxy.redirect("gotoAnotherMail(boolean)", new Object[]{new Boolean(z)},
                this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }
        MailDetailBD mailDetailBD = this.mailDetail;
        resetBeforeLoadAnotherMail();
        if (this.mailList != null && !this.mailList.isEmpty()) {
            if (z) {
                this.mailIndex = this.mailPosition + 1;
            } else {
                this.mailIndex = this.mailPosition - 1;
            }
            this.mailPosition = this.mailIndex;
            // mailIndex is 1-based
            if (this.mailIndex - 1 >= 0 && this.mailIndex - 1 < this.mailList.size()) {
                this.mailDetail = this.mailList.get(this.mailIndex - 1).getMailDetailBD();
            }
        } else if (z) {
            this.mailDetail = MailApi.getInstance().getNextMail(mailDetailBD, getMailFilter());
        } else {
            this.mailDetail = MailApi.getInstance().getPrevMail(mailDetailBD, getMailFilter());
        }
        setTopTitle();
        initMailData();
        return this.mailDetail;
    }

    /**
     * Tells the user that rich-text permission is missing and waits for OK.
     */
    private void showRichPermissionRemindDialog() {
        if (!RedirectProxy.redirect("showRichPermissionRemindDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            final W3Dialog w3Dialog = new W3Dialog(getContext());
            w3Dialog.setMessage(getString(R.string.mail_check_rich_text_permission));
            w3Dialog.setMiddleButton(getString(R.string.mail_ok), new DialogInterface.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$61(com.huawei.welink.mail.detail.ReadMailFragment,com.huawei.it.w3m.widget.dialog.W3Dialog)",
                            new Object[]{ReadMailFragment.this, w3Dialog}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$61$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)",
                            new Object[]{dialogInterface, new Integer(i)}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$61$PatchRedirect).isSupport) {
                        w3Dialog.dismiss();
                    }
                }
            });
            w3Dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
            w3Dialog.show();
        }
    }

    static void runRefreshMailView(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$200(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Runs a body capture for uiHandler messages 1 and 3.
        fragment.doCreateMailBodyFile();
    }
    LinearLayout bccContainer;
    private PopupWindow groupChatPopup;
    ImageView headerIcon;
    LinearLayout footerLayout;
    /**
     * MailSendResultManager created by startSendMailProgress after a compose screen returns OK;
     * doPushUpdate hands it "mail_sent" pushes.
     */
    MailSendResultManager bodyLoader;
    LinearLayout toolbarLayout;

    /**
     * Builds the attachment area for the current mail. isEncry receives
     * MailUtil.checkNeedShowReplyAll's result from initDetailViews and is passed on to presenter2.
     */
    private void initAttachments(boolean isEncry) {
        if (RedirectProxy.redirect("attachmentInit(boolean)", new Object[]{new Boolean(isEncry)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        List<AttachmentBD> att = mailDetail.getAttachments();
        LogUtils.debug("ReadMailFragment -> ", "attachmentInit size: %d", att == null ? 0 : att.size());
        // With no attachments the presenter state and setAttachmentHide are still updated, so the
        // toolbar matches the hidden area.
        if (att == null || att.isEmpty()) {
            // 没有附件时隐藏附件区
            attachAreaLayout.setVisibility(View.GONE);
            presenter2.updateAttachmentState(isEncry);
            setAttachmentHide();
            return;

        }


        // The adapter gets copies of forwardDisabled and isEncryptedMail as they are now. These
        // are primitives, so later changes to the fields do not reach it unless it is rebuilt.
        // checkMailEncrypted must therefore run before this method.
        attachmentAdapter = new AttachmentAdapter(getContext(), att, forwardDisabled, isEncryptedMail);
        // The upload button opens the share and translate menu, but only when MailPermissionUtil
        // grants permission; otherwise the rich-text permission notice is shown.
        attachmentAdapter.setOnUploadFileClickListener(new AttachmentAdapter.UploadFileClickListener() {
            {
                RedirectProxy.redirect("ReadMailFragment$58(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$58$PatchRedirect);
            }

            @Override
            public void onClick(View view, int position) {
                if (RedirectProxy.redirect("onClick(android.view.View,int)", new Object[]{view, new Integer(position)},
                        this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$58$PatchRedirect).isSupport) {
                    return;
                }
                if (MailPermissionUtil.hasPermission()) {
                    ReadMailFragment.this.showAttachmentMenu(position);
                } else {
                    ReadMailFragment.this.showRichPermissionRemindDialog();
                }
            }
        });
        attachmentAdapter.setOnOpenFileClickListener(new AttachmentAdapter.OpenFileClickListener() {
            {
                RedirectProxy.redirect("ReadMailFragment$59(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$59$PatchRedirect);
            }

            @Override
            public void onClick(View view, int position) {
                if (RedirectProxy.redirect("onClick(android.view.View,int)", new Object[]{view, new Integer(position)},
                        this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$59$PatchRedirect).isSupport) {
                    return;
                }
                // Opening a file sets displayMode 1 before presenter2 opens the attachment at that
                // position.
                displayMode = 1;
                ReadMailFragment.this.presenter2.openAttachment(position);
            }
        });
        attachmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("ReadMailFragment$60(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$60$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$60$PatchRedirect).isSupport) {
                    return;
                }
                if (MailPermissionUtil.hasPermission()) {
                    displayMode = 1;
                    ReadMailFragment.this.presenter2.openAttachment(position);
                } else {
                    ReadMailFragment.this.showRichPermissionRemindDialog();
                }
            }
        });
        attachmentListView.setAdapter(attachmentAdapter);
        attachAreaLayout.setVisibility(View.VISIBLE);
        attachCountView.setText(Integer.toString(att.size()));
        // When the gateway policy's attachment forward value is "1", presenter2 also receives
        // forwardDisabled.
        if ("1".equals(gatewayPolicy.getAttachmentForwardEn())) {
            presenter2.updateAttachmentForward(isEncry, forwardDisabled);
        } else {
            presenter2.updateAttachmentState(isEncry);
        }
        setAttachmentHide();
    }

    /**
     * Shows the share and translate menu for one attachment. Share is always item 0 and translate,
     * when offered, item 1, which are the codes doDownloadAttach expects. A title warns that the
     * file will be downloaded first when its status is not "1".
     */
    private void showAttachmentMenu(final int position) {
        if (RedirectProxy.redirect("doUploadFileClick(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attachmentAdapter == null) {
            return;
        }
        final List<AttachmentBD> att = attachmentAdapter.getAttachments();
        attachmentMenu = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> items = new ArrayList<>();
        if (att != null && position < att.size() && !"1".equals(att.get(position).getStatus())) {
            attachmentMenu.setTitle(getString(R.string.mail_attachment_will_be_downloaded));
        }
        items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_share_file), WeActionDialog.DEFAULT_ITEM_STYLE));
        // Translate is offered only for a file type BundleConfig can translate and when the
        // "welink.translatefile" bundle is present.
        if (BundleConfig.isTranslatableFile(att.get(position).getFileName()) && CoreAdapter.wePlatformAPI().containsBundle("welink.translatefile")) {
            items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_translate_file), WeActionDialog.DEFAULT_ITEM_STYLE));
        }

        final PopupMenuAdapter adapter = new PopupMenuAdapter(getHostActivity(), items);
        attachmentMenu.setOnCancelListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("ReadMailFragment$62(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$62$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$62$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.attachmentMenu.dismiss();
            }
        });
        attachmentMenu.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("ReadMailFragment$63(com.huawei.welink.mail.detail.ReadMailFragment,int)",
                        new Object[]{ReadMailFragment.this, new Integer(position)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$63$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int menuPosition, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(menuPosition), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$63$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.handleAttachmentAction(menuPosition, position);
            }
        });
        attachmentMenu.setMenuAdapter(adapter);
        attachmentMenu.show();
    }

    static PopupWindow getGroupChatPopup(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2000(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (PopupWindow) result.result;
        }
        return fragment.groupChatPopup;
    }

    static void doMoreMenuItemClick(ReadMailFragment fragment, int position, List items) {
        if (RedirectProxy.redirect("access$2100(com.huawei.welink.mail.detail.ReadMailFragment,int,java.util.List)",
                new Object[]{fragment, new Integer(position), items}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doMoreMenuItemClick(position, items);
    }

    /**
     * Handles a long press on the body. A protected mail consumes the press and shows nothing;
     * otherwise an image may start QR code detection, and the return value comes from
     * doLinkLongClick.
     */
    private boolean onWebViewLongClick(View v) {
        RedirectProxy.Result result = RedirectProxy.redirect("doWebViewLongClick(android.view.View)",
                new Object[]{v}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (encryptedFlag || isEncryptedMail) {
            return true;
        }
        if (v != null && v instanceof WebView) {
            WebView webView = (WebView) v;
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (null == hitTestResult) {
                return false;
            }

            int type = hitTestResult.getType();
            doImageLongClick(hitTestResult, type);
            return doLinkLongClick(hitTestResult, type);
        }
        return false;
    }

    /**
     * Opens the compose screen from a mailto link. Stray percent signs are escaped before decoding
     * so URLDecoder does not throw: "50%off" becomes "50%25off" and decodes back to "50%off".
     * Subject, body and the to, cc and bcc lists are added only when present, and the result comes
     * back to onActivityResult under 9267.
     */
    private void handleMailUri(String data) {
        if (RedirectProxy.redirect("onLoadUriOfMail(java.lang.String)", new Object[]{data}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            // 解析URI
            if (data.contains("%")) {
                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            }
            data = URLDecoder.decode(data, "utf-8");
            // Turning '?' into '&' joins the address part and the query into one parameter list
            // for MailtoUriParser.
            data = data.replace('?', '&');
            MailtoUriParser parser = MailtoUriParser.parse(data);

            String subject = parser.getSubject();
            String content = parser.getBody();
            String to = parser.getTo();

            Intent intent = new Intent(getHostActivity(), WriteMailActivity.class);
            intent.putExtra("from", 5);

            if (!TextUtils.isEmpty(subject)) {
                intent.putExtra("subject", subject);
            }
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra("body", content);
            }

            ArrayList<PersonBD> persons = presenter2.parsePersons(to);
            if (persons.size() > 0) {
                intent.putExtra("personBD", persons);
            }

            // 抄送人
            String cc = parser.getCc();
            ArrayList<PersonBD> ccs = presenter2.parsePersons(cc);
            String bcc = parser.getBcc();
            if (ccs.size() > 0) {
                intent.putExtra("personBDCC", ccs);
            }
            // 密送人
            ArrayList<PersonBD> bccs = presenter2.parsePersons(bcc);
            if (bccs.size() > 0) {
                intent.putExtra("personBDBCC", bccs);
            }
            startActivityForResult(intent, 9267);
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(e);
        }
    }

    /**
     * Shows the unread icon unless hasRead is "1", and the flag icon only when hasMark is "1";
     * hasRead must not be null.
     */
    private void updateFlagAndReadMark(String hasRead, String hasMark) {
        if (RedirectProxy.redirect("setFlagAndReadMark(java.lang.String,java.lang.String)", new Object[]{hasRead, hasMark}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 更新未读状态
        if (hasRead.equals("1")) {
            unreadIcon.setVisibility(View.GONE);
        } else {
            unreadIcon.setVisibility(View.VISIBLE);
        }

        if ("1".equals(hasMark)) {
            flagIcon.setVisibility(View.VISIBLE);
        } else {
            flagIcon.setVisibility(View.GONE);
        }
    }

    private void setImportant(String important) {
        if (RedirectProxy.redirect("setImportant(java.lang.String)", new Object[]{important}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 仅重要性为"2"时显示标识
        importantIcon.setVisibility("2".equals(important) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the bottom bar for the mail's protection state. Everything is enabled first and then
     * narrowed. For a protected mail, forwarding stays on only for a mail whose getIsSelf is "1"
     * and that is not forwardDisabled; group chat and delete are greyed.
     */
    private void showEncryptedMailTips(MailDetailBD mail) {
        if (RedirectProxy.redirect("encryptedMailTipsView(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mail}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        boolean forwardEnable = !forwardDisabled;
        initEnabled(true);
        // State "1024" sets isEncryptedMail but none of the bits 1, 2, 4 or 8 (1024 & 15 is 0), so
        // encryptedFlag and forwardDisabled stay false and forwarding depends only on getIsSelf.
        if (encryptedFlag || isEncryptedMail) {
            if ("1".equals(mail.getIsSelf()) && forwardEnable) {
                forwardEnable = true;
            } else {
                forwardEnable = false;
            }
        }

        forwardLayout2.setEnabled(forwardEnable);
        forwardIcon.setAlpha(forwardEnable ? 1.0f : 0.3f);
        forwardText.setAlpha(forwardEnable ? 1.0f : 0.3f);

        boolean attachEnabled = true;
        if (encryptedFlag || isEncryptedMail) {
            attachEnabled = false;
        }
        attachmentLayout.setEnabled(attachEnabled);

        createChatIcon.setAlpha((encryptedFlag || isEncryptedMail) ? 0.3f : 1.0f);
        deleteText.setAlpha((encryptedFlag || isEncryptedMail) ? 0.3f : 1.0f);
        // The lock icon is shown for encryptedFlag only when the mail is not also a private mail.
        encryptIcon.setVisibility(this.encryptedFlag && !isEncryptedMail ? View.VISIBLE : View.GONE);
        if (isEncryptedMail) {
            encryptedTipsView.setBackgroundColor(getActivity().getResources().getColor(R.color.mail_new_private_mail_hint));
            encryptedTipsView.setText(mgetString(R.string.mail_read_private_mail_hint));
            encryptedTipsView.setVisibility(View.VISIBLE);
        } else {
            encryptedTipsView.setText(mgetString(R.string.mail_encrypted_mail_tip));
            encryptedTipsView.setVisibility(this.encryptedFlag ? View.VISIBLE : View.GONE);

            // For a mail that is not private, refreshEncryptedView runs again 100 ms later with
            // the mail in mailDetail at that time, after checkMailEncrypted has already called it
            // once.
            WeExecutor.getInstance().postOnMainThreadDelayed(() -> refreshEncryptedView(mailDetail), 100L);
        }
    }

    /**
     * Applies the text sizes from BundleConfig in pixels: the title size for the subject, the
     * description size for the date and notices, and the value size for the other labels.
     */
    private void setFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        subjectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());

        dateText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        hideDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        fromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());

        endLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        endTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        declineButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        locationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());

        attachCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        encryptedTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        emptyBodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
    }

    /**
     * Expands the recipients: hides the collapsed To row and builds full To, Cc and Bcc capsule
     * rows. The Cc row hides when there are no cc persons; the Bcc row is filled whenever bcc
     * persons exist but made visible only in the sent folder.
     */
    private void showToCc() {
        if (RedirectProxy.redirect("showToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        /**
         * 显示收件人详细信息
         */
        hideDetailView.setText(mgetString(R.string.mail_hide));
        this.attachLayout.setVisibility(View.GONE);
        int listPlusSize = mailDetail.getTo().size() + mailDetail.getCc().size();

        List<PersonBD> to = mailDetail.getTo();
        List<PersonBD> cc = mailDetail.getCc();
        List<PersonBD> bcc = mailDetail.getBcc();
        if (listPlusSize > 10) {
            to = mailDetail.getTo();
            cc = mailDetail.getCc();
        }
        if (to != null) {
            this.detailTextLayout.setVisibility(View.VISIBLE);
            this.footerLayout.removeAllViews();
            ReadCapsuleContainer container = new ReadCapsuleContainer(getHostActivity());
            container.setAnotherContext(getContext());

            container.setPersons((ArrayList<PersonBD>) to, capsuleListener, mgetString(R.string.mail_to_label));
            this.footerLayout.addView(container);
        }

        if (cc != null && cc.size() != 0) {
            this.ccContainer.setVisibility(View.VISIBLE);
            this.ccCapsuleContainer.removeAllViews();
            ReadCapsuleContainer ccContainer = new ReadCapsuleContainer(getHostActivity());
            ccContainer.setAnotherContext(getContext());

            ccContainer.setPersons(cc, capsuleListener, mgetString(R.string.mail_cc_label));
            this.ccCapsuleContainer.addView(ccContainer);
        } else {
            this.ccContainer.setVisibility(View.GONE);
        }

        if (bcc != null && bcc.size() != 0) {
            if (this.folderPath.equals(FileUtils.SENT_FOLDER)) {
                bccLayout.setVisibility(View.VISIBLE);
            }
            this.bccContainer.removeAllViews();
            ReadCapsuleContainer bccContainer = new ReadCapsuleContainer(getHostActivity());
            bccContainer.setAnotherContext(getContext());

            bccContainer.setPersons(bcc, capsuleListener, mgetString(R.string.mail_bcc_label));
            this.bccContainer.addView(bccContainer);
        } else {
            this.bccLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Derives the protection state from getMailReplyPermissionState. "1024" and "1025" mark a
     * private mail, and "1025" also stops the body from loading. A numeric state is then read as
     * bits, for example "9" has bits 1 and 8, which set encryptedFlag and so forwardDisabled.
     */
    private void checkMailEncrypted(MailDetailBD mail) {
        if (RedirectProxy.redirect("checkMailEncrypted(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mail}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (mail == null) {
            return;
        }
        attachDownloading = false;

        if ("1024".equals(mail.getMailReplyPermissionState())) {
            isEncryptedMail = true;
        } else if ("1025".equals(mail.getMailReplyPermissionState())) {
            isEncryptedMail = true;
            attachDownloading = true;
        } else {
            isEncryptedMail = false;
        }
        MailViewUtils.setPrivateMail(isEncryptedMail);
        MailPermissionUtil.setPrivateMail(isEncryptedMail);

        String state = mail.getMailReplyPermissionState();
        // An empty state, or one that is not a number (permissionInt stays -1), skips the bit
        // checks, so encryptedFlag and forwardDisabled keep their values from the previous mail.
        if (!TextUtils.isEmpty(state)) {
            int actionPermission = -1;
            int readMailPermission = -1;
            int fullControlPermission = -1;
            int permissionInt = -1;
            int forwardEnabled = -1;
            try {
                // The masks come from fixed literals, so only parsing the state can fail.
                readMailPermission = Integer.parseInt("1");
                fullControlPermission = Integer.parseInt("2");
                forwardEnabled = Integer.parseInt("8");
                actionPermission = Integer.parseInt("4");
                permissionInt = Integer.parseInt(state);
            } catch (NumberFormatException e) {
                LogUtils.d(e);
            }
            boolean readMail = false;
            boolean fullControl = false;
            boolean forwardRestricted = false;
            boolean isForwardEnabled = false;
            if (permissionInt >= 0) {
                if (readMailPermission > 0 && (readMailPermission & permissionInt) > 0) {
                    readMail = true;
                }
                if (fullControlPermission > 0 && (fullControlPermission & permissionInt) > 0) {
                    fullControl = true;
                }
                if (actionPermission > 0 && (actionPermission & permissionInt) > 0) {
                    forwardRestricted = true;
                }
                forwardDisabled = forwardRestricted;
                if (forwardEnabled > 0 && (permissionInt & forwardEnabled) > 0) {
                    isForwardEnabled = true;
                }
                // 任一权限位被置位即视为加密邮件，加密邮件不可转发
                encryptedFlag = readMail || fullControl || forwardRestricted || isForwardEnabled;
                if (encryptedFlag) {
                    forwardDisabled = true;
                }
                MailPermissionUtil.setEncryptedMail(encryptedFlag);
            }
        }
        showEncryptedMailTips(mail);
        refreshEncryptedView(mail);
    }
    LinearLayout forwardLayout2;
    /**
     * 收件人胶囊所在布局
     */
    View ccView;
    View bccView;
    TextView titleText;
    ImageView deleteIcon2;
    private boolean moreOption;
    /**
     * 为true时按屏幕宽度重新计算胶囊布局宽度
     */
    private boolean relayoutCapsules;

    /**
     * Tints the header and bottom bar icons. Each pair from MailUtil.addStateDrawable combines a
     * 333333 and a 666666 tint of the same icon; actionsIcon (next) gets the down arrow and
     * collapseIcon (previous) the up arrow.
     */
    private void setSvgColor() {
        if (RedirectProxy.redirect(
                "setSvgColor()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        //收起详情 中图标颜色
        final Drawable expandSvg = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line,
                R.color.mail_svg_333333);
        final Drawable expandSvg2 = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line,
                R.color.mail_svg_666666);

        final StateListDrawable arrowExpandDrawable = MailUtil.addStateDrawable(expandSvg, expandSvg2);
        //展开详情 中图标颜色
        final Drawable picSelectSvg = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_down_line,
                R.color.mail_svg_333333);
        final Drawable picSelectPressedSvg = MailUtil.changeSvgColor(getContext(),
                R.drawable.common_arrow_down_line, R.color.mail_svg_666666);
        final StateListDrawable pictureSelectorDrawable = MailUtil.addStateDrawable(picSelectSvg, picSelectPressedSvg);

        actionsIcon.setImageDrawable(pictureSelectorDrawable);
        collapseIcon.setImageDrawable(arrowExpandDrawable);

        //actionbar左上角（返回按钮） 中图标颜色
        Drawable arrowLeftSvg3 = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_arrow_left_line, R.color.mail_svg_333333);
        Drawable arrowLeftSvg4 = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_arrow_left_line, R.color.mail_svg_666666);
        final StateListDrawable arrowLeftSvg = MailUtil.addStateDrawable(arrowLeftSvg3, arrowLeftSvg4);

        arrowLeftIcon.setImageDrawable(arrowLeftSvg);
        //邮件阅读关闭按钮 中图标颜色
        Drawable closeLine2 = MailUtil.changeSvgColor(getContext(), R.drawable.common_close_line, R.color.mail_svg_666666);
        closeIcon.setImageDrawable(closeLine2);
        //邮件阅读回顶图标 中图标颜色
        Drawable backTopLine = MailUtil.changeSvgColor(getContext(), R.drawable.common_back_top_line, R.color.mail_svg_333333);
        backTopIcon.setImageDrawable(backTopLine);

        //加密按钮 中图标颜色
        Drawable encrypt = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_locked_line, R.color.mail_svg_red);
        encryptIcon.setImageDrawable(encrypt);

        //附件 中图标颜色
        Drawable userCircleFill = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_appender_line, R.color.mail_svg_white);
        appenderIcon.setImageDrawable(userCircleFill);

        //更多 中图标颜色
        Drawable moreFill = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_more_fill, R.color.mail_svg_666666);
        moreIcon.setImageDrawable(moreFill);

        Drawable importantDrawable = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_warning_line, R.color.mail_svg_red);
        importantIcon.setImageDrawable(importantDrawable);

        Drawable privateDrawable = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_security_shield_fill, R.color.mail_svg_green);
        privateWarningImage.setImageDrawable(privateDrawable);

        //删除 中图标颜色
        Drawable deleteLine2 = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_delete_line, R.color.mail_svg_666666);
        deleteIcon2.setImageDrawable(deleteLine2);
        deleteText.setText(R.string.mail_delete);

        //标记 中图标颜色
        Drawable markLine = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_mark_fill, R.color.mail_svg_red);
        flagIcon.setImageDrawable(markLine);

        Drawable groupLine = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_create_group_chat_line, R.color.mail_svg_666666);
        createChatIcon.setImageDrawable(groupLine);

        //回复 中图标颜色
        Drawable mailReply = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_reply_line, R.color.mail_svg_666666);
        replyForwardIcon.setImageDrawable(mailReply);
        //转发 中图标颜色
        Drawable mailForward = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_forward_line, R.color.mail_svg_666666);
        forwardIcon.setImageDrawable(mailForward);

    }

    /**
     * Shows or hides the body for a private mail. The body stays hidden and the warning bar shown
     * when MailApiUtils.isEncryptAccount is false or attachDownloading is set; otherwise the body,
     * the reply action and the attachment toggle are restored. An open event with the mail uid is
     * logged for any protected mail.
     */
    private void refreshEncryptedView(MailDetailBD mailDetailBD) {
        if (RedirectProxy.redirect(
                "encryptedMailView(com.huawei.works.mail.data.bd.MailDetailBD)",
                new Object[]{mailDetailBD}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (this.isEncryptedMail && (!MailApiUtils.isEncryptAccount()
                || this.attachDownloading)) {
            this.bottomBar.setEnabled(false);
            this.replyForwardIcon.setAlpha(0.3f);
            this.dateLabel.setAlpha(0.3f);
            this.forwardLayout2.setEnabled(false);
            this.forwardIcon.setAlpha(0.3f);
            this.forwardText.setAlpha(0.3f);
            this.attachToggleLayout.setVisibility(View.GONE);
            this.bodyContainer.setVisibility(View.GONE);
            this.attachmentBar.setVisibility(View.VISIBLE);
            this.encryptedTipsView.setVisibility(View.GONE);
        } else {
            this.bottomBar.setEnabled(true);
            this.replyForwardIcon.setAlpha(1.0f);
            this.dateLabel.setAlpha(1.0f);
            this.attachToggleLayout.setVisibility(View.VISIBLE);
            this.bodyContainer.setVisibility(View.VISIBLE);
            this.attachmentBar.setVisibility(View.GONE);
        }
        if (encryptedFlag || this.isEncryptedMail) {
            JsonObject object = new JsonObject();
            object.addProperty("id", mailDetailBD.getUid());
            MailEventTracker.trackEventWithValue(getHostActivity(),
                    "mail_open_encrypted_mail", "点击加密邮件", 1,
                    object.toString(), true);
        }
    }

    /**
     * hide content and show loading view.
     */
    private void hideBody2() {
        if (RedirectProxy.redirect(
                "hideBody()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (webView != null) {
            webView.setVisibility(View.GONE);
            bodyContainer.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Whether the given cid is referenced by an img tag in the mail content.
     *
     * @param cid cid
     * @return boolean boolean
     */
    private boolean cidIsImg2(String cid) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "cidIsImg(java.lang.String)", new Object[]{cid}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Walks back from the first occurrence of the cid to the nearest '<' and checks whether
        // that tag begins with "<img " or "<image ". For 'x<img src="cid:a1">' and cid "a1" the
        // tag starts at index 1, so the result is true; a missing cid gives -1 and false.
        int startPos = this.htmlContent.indexOf(cid);
        int tempPos = startPos;
        // 向前查找cid所在标签的起始位置
        while (tempPos > 0) {
            if (tempPos >= this.htmlContent.length()) {
                tempPos = this.htmlContent.length() - 1;
            }
            tempPos--;
            try {
                if (this.htmlContent.charAt(tempPos) == '<') {
                    break;
                }
            } catch (StringIndexOutOfBoundsException e) {
                LogUtils.d(e);
            }
        }

        if (startPos >= this.htmlContent.length()) {
            startPos = this.htmlContent.length();
        }

        // A tag that begins at index 0 does not count, because tempPos must end above 0; the tag
        // test also matches lower-case names only.
        if (tempPos > 0) {
            String item = this.htmlContent.substring(tempPos, startPos);
            if (item.startsWith("<img ") || item.startsWith("<image ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * On page finished.
     *
     * @param view the view
     * @param url  the url
     */
    private void onPageFinished(WebView view, String url) {
        if (RedirectProxy.redirect(
                "onPageFinished(android.webkit.WebView,java.lang.String)",
                new Object[]{view, url}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        view.getSettings().setBlockNetworkImage(false);
        if ("about:blank".equalsIgnoreCase(url)) {
            showBody();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                presenter2.onBlankPageLoaded(url, isEncryptedMail);
            }
            return;
        } else if ("http:".equalsIgnoreCase(url)) {
            showBody();
        }
        doProtocol(view);
    }

    /**
     * Show weActionDialog.
     *
     * @param name 名称
     */
    private void showWeActionDialog2(final String name, final int isEncrypt) {
        if (RedirectProxy.redirect(
                "showWeActionDialog(java.lang.String,int)", new Object[]{name, new Integer(isEncrypt)},
                this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }

        final WeActionDialog loadingDialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> menuItems = new ArrayList<>();

        menuItems.add(new PopupMenuItem(getString(R.string.mail_open), WeActionDialog.ITEM_TYPE_NORMAL));
        menuItems.add(new PopupMenuItem(getString(R.string.mail_copy), WeActionDialog.ITEM_TYPE_NORMAL));

        loadingDialog.setAdapter(new PopupMenuAdapter(getContext(), menuItems));
        loadingDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect(
                        "onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$49$PatchRedirect)
                        .isSupport) {
                    return;
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect(
                        "onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$50$PatchRedirect)
                        .isSupport) {
                    return;
                }
                loadingDialog.dismiss();
                doActionMenuItemClick(position, name, isEncrypt);
            }
        });
        loadingDialog.show();
    }

    /**
     * Delete mail response.
     *
     * @param success the success
     * @param bd      the bd
     */
    private void deleteMailResponse2(final boolean success, BasicBD bd) {
        if (RedirectProxy.redirect(
                "deleteMailResponse(boolean,com.huawei.works.mail.data.bd.BasicBD)",
                new Object[]{new Boolean(success), bd}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }

        if (bd.getErrorCode().equals("0")) {
            if (!TextUtils.isEmpty(baseUrl) && "1".equals(baseUrl)) {
                baseUrl = "";
                presenter.deleteCalendarMail(getHostActivity(), scheduleId);
            }
            getHostActivity().finish();
        } else {
            presenter2.showToast(getHostActivity(), mgetString(R.string.mail_sending_failed), false);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect(
                            "run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$64$PatchRedirect)
                            .isSupport) {
                        return;
                    }
                    getHostActivity().finish();
                }
            }, 1500);
        }
    }

    /**
     * 收起收件人详情，以胶囊形式显示收件人
     */
    private void hideToCc() {
        if (RedirectProxy.redirect(
                "hideToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        hideDetailView.setText(mgetString(R.string.mail_show));
        ccContainer.setVisibility(View.GONE);
        ccView.setVisibility(View.GONE);
        bccLayout.setVisibility(View.GONE);
        bccView.setVisibility(View.GONE);
        detailTextLayout.setVisibility(View.GONE);
        attachLayout.setVisibility(View.VISIBLE);
        if (capsuleContainer2 == null && mailDetail != null) {
            List<PersonBD> toList = mailDetail.getTo();
            attachLayout.removeAllViews();
            capsuleContainer2 = new ReadCapsuleContainer(getHostActivity());
            capsuleContainer2.setAnotherContext(getContext());
            capsuleContainer2.setPersons(toList, capsuleListener, mgetString(R.string.mail_to_label));
            int width = attachLayout.getWidth();
            // Before layout the row has no width, so it is computed from the screen: a screen 1080
            // px wide with 48 px margins on each side gives 984.
            if (width <= 0 || relayoutCapsules) {
                ViewGroup.LayoutParams layoutParams = attachLayout.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    width = MailFolderUtil.getScreenWidth(getHostActivity()) - params.leftMargin - params.rightMargin;
                    relayoutCapsules = false;
                }
            }
            List<PersonBD> ccList = mailDetail.getCc();
            capsuleContainer2.layoutCapsules(width, ccList != null ? ccList.size() : 0);
            attachLayout.addView(capsuleContainer2);
        }
        // Posted so the overflow check runs after the new capsules have been laid out.
        hideDetailView.post(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect(
                        "run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$26$PatchRedirect)
                        .isSupport) {
                    return;
                }
                boolean overflow = capsuleContainer2 != null && capsuleContainer2.isOverflow();
                if (hideDetailView != null) {
                    hideDetailView.setVisibility(overflow ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 设置邮件主题内容
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setMailSubjectView2() {
        if (RedirectProxy.redirect(
                "setMailSubjectView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        String subject = mailDetail == null ? "" : mailDetail.getSubject();
        if (TextUtils.isEmpty(subject)) {
            subject = mgetString(R.string.mail_no_subject);
        }

        String isCalendar = "";
        if (mailDetail != null) {
            isCalendar = mailDetail.getIsCalendar();
        }

        //日程邮件的主题需要修改样式
        if (!TextUtils.isEmpty(isCalendar) && isCalendar.equals("1")) {
            SpannableStringBuilder stringBuilder = setSubjectVertical(subject);
            this.subjectView.setText(stringBuilder);
        } else {
            this.subjectView.setText(subject);
        }

        subjectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect(
                        "onTouch(android.view.View,android.view.MotionEvent)",
                        new Object[]{v, event}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$55$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // 主题超过10行时自身滚动，不让父布局拦截
                if (subjectView != null && subjectView.getLineCount() > 10) {
                    // The parent is kept from intercepting touches until ACTION_UP so a long
                    // subject can scroll itself; returning false keeps the view's own touch
                    // handling.
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 邮件正文加载到WebVIew
     *
     * @param content HTML内容
     * @param isPlain text mode or not
     */
    private void showWebView(String content, boolean isPlain) {
        if (RedirectProxy.redirect(
                "showWebViewloadDataWithBaseURL(java.lang.String,boolean)",
                new Object[]{content, new Boolean(isPlain)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.GONE);
        }

        if (attachDownloading) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            return;
        }

        String htmlContentHeader = MailHtmlBuilder.buildHtml(content);

        if (webView != null) {
            try {
                webView.getSettings().setGeolocationEnabled(false);
                webView.getSettings().setAllowContentAccess(false);
                webView.loadDataWithBaseURL("http:///", htmlContentHeader, "text/html", "utf-8", null);
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        contentIsPlain = isPlain;
        bodyPending = true;
        if (uiHandler != null) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect(
                            "run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$57$PatchRedirect)
                            .isSupport) {
                        return;
                    }
                    initCloudDIYData();
                }
            }, 500);
        }
    }

    /**
     * 未开启 DIY 配置时隐藏附件区域
     */
    private void initCloudDIYData() {
        if (RedirectProxy.redirect(
                "initCloudDIYData()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        if (!BundleConfig.isDiyEnabled()) {
            attachmentLayout.setVisibility(View.GONE);
        }
    }
    RelativeLayout rootLayout;

    /**
     * Unread by the code shown here; replyForwardFromFlag is the field that
     * setReplyForwardFromFlag writes.
     */
    private int replyForwardFrom;
    private String accountId;
    /**
     * Toggled by toggleTranslateFullScreen; true means the next call shrinks the translation pane
     * to half of headerLayout's height.
     */
    private boolean isTranslateWindowLarge;

    private boolean isTranslating;
    ImageView centerArrow;

    /**
     * Listener for the two-pane landscape layout; it redeclares the three ActionCallback methods
     * and is stored in detailCallback.
     */
    public interface RightMailDetailBehavioursListener extends ActionCallback {
        void onBackToMailList();

        void onFail();

        void onCancel();
    }

    /**
     * Starts tracking the send result after a compose screen returned OK. Each call creates a new
     * MailSendResultManager on handler and stores it in bodyLoader, which doPushUpdate notifies of
     * sent mails.
     */
    private void startSendMailProgress() {
        if (RedirectProxy.redirect("startSendMailProgress()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        bodyLoader = new MailSendResultManager(getHostActivity(), handler);
        bodyLoader.setRefreshListener(mailFetchCallback);
        bodyLoader.start();
    }

    /**
     * Sets the translation pane height from headerLayout and flips isTranslateWindowLarge. With a
     * 200 px header and the flag true, as onTranslateButtonClick sets it, the pane becomes 100 px
     * with the up arrow and the flag turns false; the next call gives 200 px and the down arrow.
     */
    private void toggleTranslateFullScreen() {
        if (RedirectProxy.redirect("toggleTranslateFullScreen()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int height = headerLayout.getHeight();
        if (replyLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) replyLayout.getLayoutParams();
            params.height = height / (isTranslateWindowLarge ? 2 : 1);
            replyLayout.setLayoutParams(params);

            // Each arrow is built in the 333333 tint and paired by addStateDrawable with a 999999
            // variant of the same icon.
            Drawable shrink = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line, R.color.mail_svg_333333);
            shrink = MailUtil.addStateDrawable(shrink, MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line, R.color.mail_svg_999999));
            Drawable spread = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_down_line, R.color.mail_svg_333333);
            spread = MailUtil.addStateDrawable(spread, MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_down_line, R.color.mail_svg_999999));
            centerArrow.setImageDrawable(isTranslateWindowLarge ? shrink : spread);
            isTranslateWindowLarge = !isTranslateWindowLarge;
        }
    }

    /**
     * Runs the long-press menu: position 0 opens the target, and any other position copies it to
     * the clipboard as received, without a scheme prefix. A phone number "12345" opens as
     * "tel:12345".
     */
    private void doActionMenuItemClick(int itemId, String message, int targetRole) {
        if (RedirectProxy.redirect("doActionMenuItemClick(int,java.lang.String,int)", new Object[]{new Integer(itemId), message, new Integer(targetRole)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        switch (itemId) {
            case 0:
                // Role 2 is dialled and role 4 is mailed. Other roles reach onUrlLoading
                // unchanged.
                if (2 == targetRole) {
                    message = "tel:" + message;
                } else if (4 == targetRole) {
                    message = "mailto:" + message;
                }
                onUrlLoading(targetRole, message);
                break;
            default:
                MailUtil.setClipData(message);
        }
    }

    /**
     * Returns accountId, which is never assigned in the code shown here.
     */
    public String getAttachmentSavePath() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentSavePath()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return accountId;
    }

    /**
     * Accepts progress only while the host activity exists and the uid is the shown mail, then
     * hands the update to the UI thread, since MailPush may call from another thread.
     */
    public void updateAttachmentDownloadProgress(final String uid, final String attachId, final long progress,
                                                 final String savePath) {
        if (RedirectProxy.redirect("updateAttachmentDownloadProgress(java.lang.String,java.lang.String,long,java.lang.String)", new Object[]{uid, attachId, new Long(progress), savePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null || TextUtils.isEmpty(uid)) {
            return;
        }
        if (mailDetail == null || !uid.equals(mailDetail.getUid())) {
            return;
        }
        getHostActivity().runOnUiThread(new Runnable()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$28(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.String,long,java.lang.String)", new Object[]{ReadMailFragment.this, attachId, new Long(progress), savePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$28$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$28$PatchRedirect).isSupport) {
                    return;
                }
                dispatchMailItemEvent(ReadMailFragment.this, attachId, progress, savePath);
            }
        });
    }


    /**
     * Entry point for a loaded mail; refreshReadMail checks its uid and request index before
     * anything is shown.
     */
    @Override
    public void onGetMailDetailSuccess(final MailDetailBD mailDetailBD) {
        if (RedirectProxy.redirect("onGetMailDetailSuccess(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetailBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        refreshReadMail(mailDetailBD);
    }

    public void doClearAttachmentList() {
        if (RedirectProxy.redirect("doClearAttachmentList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (null != attachmentAdapter) {
            attachmentAdapter.clearAttachments();
        }
    }

    /**
     * Without an adapter a new empty list is returned, so adding to it changes nothing.
     */
    public List<AttachmentBD> getAttachmentsList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentsList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        return attachmentAdapter != null ? attachmentAdapter.getAttachments() : new ArrayList<>();
    }

    public void onToggleAttachAreaClick(View v) {
        if (RedirectProxy.redirect("onToggleAttachAreaClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapsing is left to setAttachmentHide. Expanding sets the flag, shows the content and
        // switches the bar to the spread style.
        if (attachAreaExpanded) {
            setAttachmentHide();
        } else {
            attachAreaExpanded = true;
            attachContentLayout.setVisibility(View.VISIBLE);
            attachAreaLayout.setBackgroundResource(R.drawable.mail_spread_attach_bg);
            attachCountView.setTextColor(0xFF039BE5);
            Drawable up = MailUtil.changeSvgColor(getContext(), R.drawable.common_appender_line, R.color.mail_svg_blue);
            appenderIcon.setImageDrawable(up);
        }
    }

    /**
     * Accepts the start or stop of a download only while the host activity exists and the uid is
     * the shown mail, then applies it on the UI thread.
     */
    public void updateAttachmentDownloadStatus(final String uid,
                                               final String attachId,
                                               final boolean downloading) {
        if (RedirectProxy.redirect("updateAttachmentDownloadStatus(java.lang.String,java.lang.String,boolean)", new Object[]{uid, attachId, new Boolean(downloading)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null || TextUtils.isEmpty(uid)) {
            return;
        }
        if (mailDetail == null || !uid.equals(mailDetail.getUid())) {
            return;
        }
        getHostActivity().runOnUiThread(new Runnable()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$27(com.huawei.welink.mail.detail.ReadMailFragment,boolean,java.lang.String)", new Object[]{ReadMailFragment.this, new Boolean(downloading), attachId}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$27$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$27$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.doUpdateDownloadStatus(downloading, attachId);
            }
        });
    }

    /**
     * Opens the translation pane at half height, or closes it when it is already visible.
     */
    public void onTranslateButtonClick() {
        if (RedirectProxy.redirect("onTranslateButtonClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (replyLayout.getVisibility() != View.VISIBLE) {
            isTranslateWindowLarge = true;
            replyLayout.setVisibility(View.VISIBLE);
            toggleTranslateFullScreen();
        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the head of the reply or forward queue. Flag 0 removes it and sets status "0"; 1
     * removes it and sets "1"; 2 keeps it, sets its size to "0" and its status to "2"; any other
     * flag only redraws the list. Flags 0 to 2 need a non-empty queue, since remove(0) and get(0)
     * throw on an empty list.
     */
    public void updateAttachmentStatus(final int downloadFlag) {
        if (RedirectProxy.redirect("updateAttachmentStatus(int)", new Object[]{new Integer(downloadFlag)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        AttachmentBD attach = null;
        String status = "0";
        if (downloadFlag == 0) {
            attach = selectedAttachments.remove(0);
        } else if (downloadFlag == 1) {
            attach = selectedAttachments.remove(0);
            status = "1";
        } else if (downloadFlag == 2) {
            attach = selectedAttachments.get(0);
            if (null != attach) {
                attach.setSize("0");
            }
            status = "2";
        } else {
            status = "1";
        }
        if (attach != null) {
            refreshAttachmentSize(attach, status);
        }
        attachmentAdapter.notifyDataSetChanged();
    }

    public void setReplyForwardFromFlag(int replyForwardFromFlag) {
        if (RedirectProxy.redirect("setReplyForwardFromFlag(int)", new Object[]{new Integer(replyForwardFromFlag)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.replyForwardFromFlag = replyForwardFromFlag;
    }

    /**
     * Reloads the whole body every time it is called.
     */
    public void onWindowFocusChanged() {
        if (RedirectProxy.redirect("onWindowFocusChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView != null) {
            webView.reload();
        }
    }


    public void setRightMailDetailBehavioursListener(RightMailDetailBehavioursListener listener) {
        if (RedirectProxy.redirect("setRightMailDetailBehavioursListener(com.huawei.welink.mail.detail.ReadMailFragment$RightMailDetailBehavioursListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.detailCallback = listener;
    }

    /**
     * Request index that the presenter attaches to detail and picture requests and that results
     * are checked against.
     */
    public int getCurrRequestIndex() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrRequestIndex()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return actionState;
    }

    /**
     * Finishes the screen once the mail is known: sets the back-to-top visibility from scrolling,
     * fills the title and header, applies notch margins in landscape, stores the screen size for
     * wheel scrolling and routes wheel events to handleScrollMotion.
     */
    void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 滚动监听，显示回到顶部按钮
        webView.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$45(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$45$PatchRedirect).isSupport;
            }

            @Override
            public void onScrolling() {
                if (RedirectProxy.redirect("onScrolling()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$45$PatchRedirect).isSupport) {
                    return;
                }
                // 是否超过一屏
                if ((bodyContainer.getScrollY() + accessGetWebView(ReadMailFragment.this).getScrollY())
                        > (MailFolderUtil.getScreenHeight(ReadMailFragment.this.getActivity()))) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });

        setTopTitle();
        initMailData();

        try {
            Configuration mConfiguration = this.getContext().getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                applyNotchMargins();
            }
        } catch (NullPointerException ex) {
            LogUtils.d(ex);
        }

        iconId = MailFolderUtil.getScreenHeight(ReadMailFragment.this.getActivity());
        landscapeSize = MailFolderUtil.getScreenWidth(ReadMailFragment.this.getActivity());

        webView.setOnGenericMotionListener(new View.OnGenericMotionListener()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$46(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$46$PatchRedirect).isSupport;
            }

            @Override
            public boolean onGenericMotion(View view, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onGenericMotion(android.view.View,android.view.MotionEvent)", new Object[]{view, event}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$46$PatchRedirect);
                if (result.isSupport) {
                    return ((Boolean) result.result).booleanValue();
                }
                return ReadMailFragment.accessHandleTouchEvent(ReadMailFragment.this, event);
            }
        });

    }

    public SpannableStringBuilder setSubjectVertical(String subject) {
        RedirectProxy.Result result = RedirectProxy.redirect("setSubjectVertical(java.lang.String)", new Object[]{subject}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (SpannableStringBuilder) result.result;
        }
        int begin = -1;
        if (subject.contains("Accepted") || subject.contains("Declined") || subject.contains("Cancelled")) {
            if (subject.contains("\u200b|")) {
                begin = subject.indexOf("\u200b|") + 1;
            } else {
                begin = subject.indexOf("|");
            }
        }
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(subject);
        if (begin >= 0) {
            ForegroundColorSpan greyColor = new ForegroundColorSpan(Color.parseColor("#999999"));
            ssb.setSpan(greyColor, begin, begin + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            ssb.setSpan(relativeSizeSpan, begin, begin + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ScaleXSpan scaleXSpan = new ScaleXSpan(0.5f);
            ssb.setSpan(scaleXSpan, begin, begin + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    public AttachmentBD getCurrShareingUnLoadAttach() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrShareingUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return this.currShareAttach;
    }

    public AttachmentBD getCurrTranslateUnLoadAttach() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrTranslateUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return currTranslateAttach;
    }

    /**
     * Detaches and destroys the body web view and sets webView to null even when that throws;
     * synchronized so two callers cannot destroy it at once.
     */
    public synchronized void releaseWebViews() {
        if (RedirectProxy.redirect("releaseWebViews()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView != null) {
            try {
                ViewParent vp = webView.getParent();
                if (vp != null) {
                    if (vp instanceof ViewGroup) {
                        ((ViewGroup) vp).removeView(webView);
                    }
                }
                webView.destroy();
            } catch (NullPointerException ex) {
                LogUtils.d(ex);
            } finally {
                webView = null;
            }
        }
    }

    public void setToWriteMailActivity(boolean isLongClickHandled) {
        if (RedirectProxy.redirect("setToWriteMailActivity(boolean)", new Object[]{new Boolean(isLongClickHandled)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isLongClickHandled = isLongClickHandled;
    }

    public String getDownloadedAttachID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDownloadedAttachID()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return downloadedAttachId;
    }

    public boolean isAttachmentOperateDialogShowing() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAttachmentOperateDialogShowing()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return attachDialogShowing;
    }

    public void setToWriteMailActivityWriteMailType(int showAttachDialog) {
        if (RedirectProxy.redirect("setToWriteMailActivityWriteMailType(int)", new Object[]{new Integer(showAttachDialog)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.hitType = showAttachDialog;
    }


    public String getEasProtocolNeedLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEasProtocolNeedLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return contentLoadState;
    }

    /**
     * Offers the found QR code in a one-item menu; doQrCodeMenuItemClick handles the choice.
     */
    @Override
    public void onExtractQRCodeSucceed(final String qrCode) {
        if (RedirectProxy.redirect("onExtractQRCodeSucceed(java.lang.String)", new Object[]{qrCode}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null)
            return;
        final WeActionDialog dialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> items2 = new ArrayList<>();

        items2.add(new PopupMenuItem(mgetString(R.string.mail_read_qr_code), WeActionDialog.DEFAULT_ITEM_STYLE));
        dialog.setMenuAdapter(new PopupMenuAdapter(getHostActivity(), items2));

        dialog.setOnCancelListener(new View.OnClickListener()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$51(com.huawei.welink.mail.detail.ReadMailFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadMailFragment.this, dialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$51$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$51$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.setOnMenuItemClick(new AdapterView.OnItemClickListener()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$52(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadMailFragment.this, qrCode, dialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$52$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$52$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.doQrCodeMenuItemClick(position, qrCode, dialog);
            }
        });
        dialog.show();
    }

    public boolean isClickLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("isClickLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return clickLoadMore;
    }

    /**
     * Returns 2 when MailPermissionUtil denies permission for the host activity, otherwise 0.
     */
    public int saveFileToCloud(final String attachId, String body, String attachmentName) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveFileToCloud(java.lang.String,java.lang.String,java.lang.String)", new Object[]{attachId, body, attachmentName}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        if (!MailPermissionUtil.hasPermission(getHostActivity())) {
            return 2;
        }
        return 0;
    }


    /**
     * 转发
     */
    private static final int REPLY_TYPE_FORWARD = 7;

    LinearLayout attachmentContainer2;

    /**
     * Dialog for the reply or forward download progress, created once in
     * showReplyForwardDownloadDialog and then reused.
     */
    private AlertDialog attachmentDialog;

    public String getFolderPath() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFolderPath()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return folderPath;
    }

    public boolean isEasProtocol() {
        RedirectProxy.Result result = RedirectProxy.redirect("isEasProtocol()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return easProtocol;
    }

    public SettingsGatewayPolicyBD getGatewayPolicyBD() {
        RedirectProxy.Result result = RedirectProxy.redirect("getGatewayPolicyBD()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (SettingsGatewayPolicyBD) result.result;
        }
        return gatewayPolicy;
    }

    public String getImapProtocolNeedLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImapProtocolNeedLoadMore()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return completeFlag;
    }

    public Handler getMailBSCallbackHandler() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailBSCallbackHandler()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Handler) result.result;
        }
        return delayHandler;
    }

    public int isPrivateMailFlag() {
        RedirectProxy.Result result = RedirectProxy.redirect("isPrivateMailFlag()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return isEncryptedMail ? 1 : 0;
    }

    public MailDetailBD getMailDetail() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailDetail()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }
        return mailDetail;
    }

    public void setAttachmentOperateDialogShowing(boolean paramBoolean) {
        if (RedirectProxy.redirect("setAttachmentOperateDialogShowing(boolean)", new Object[]{new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        attachDialogShowing = paramBoolean;
    }

    /**
     * Requires an existing attachment adapter.
     */
    public void setAttachmentSharePermission(boolean paramBoolean) {
        if (RedirectProxy.redirect("setAttachmentSharePermission(boolean)", new Object[]{new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        attachmentAdapter.setSharePermission(paramBoolean);
    }

    /**
     * Opens the compose screen to forward the mail, unless forwardDisabled is set.
     */
    public void onForwardClick(View view) {
        if (RedirectProxy.redirect("launchMailForward(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (forwardDisabled) {
            return;
        }
        presenter2.openCompose(false, REPLY_TYPE_FORWARD);
        MailEventTracker.trackEvent(getHostActivity(), "mail_details_forward", "邮件详情底部点击转发", true);
    }

    /**
     * Binds the header and body buttons. Both R.id.iv_center_arrow and R.id.ll_toggle_attach
     * toggle the attachment area.
     */
    void setClickListeners() {
        if (RedirectProxy.redirect("setClickListener()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        rootView.findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$37(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$37$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$37$PatchRedirect).isSupport) {
                    return;
                }
                onTranslateButtonClick();
            }
        });

        rootView.findViewById(R.id.iv_center_arrow).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$38(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$38$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$38$PatchRedirect).isSupport) {
                    return;
                }
                onToggleAttachAreaClick(v);
            }
        });

        rootView.findViewById(R.id.tv_hide_detail).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$39(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$39$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$39$PatchRedirect).isSupport) {
                    return;
                }
                onHideDetailTextClick(v);
            }
        });

        rootView.findViewById(R.id.ll_toggle_attach).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$40(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$40$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$40$PatchRedirect).isSupport) {
                    return;
                }
                onToggleAttachAreaClick(v);
            }
        });

        rootView.findViewById(R.id.tv_schedule_refuse).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$41(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$41$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$41$PatchRedirect).isSupport) {
                    return;
                }
                onRefuseScheduleBtnClick(v);
            }
        });

        rootView.findViewById(R.id.tv_schedule_accept).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$42(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$42$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$42$PatchRedirect).isSupport) {
                    return;
                }
                onAcceptScheduleBtnClick(v);
            }
        });

        rootView.findViewById(R.id.ll_mail_more).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$43(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$43$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$43$PatchRedirect).isSupport) {
                    return;
                }
                onMailMoreClick(v);
            }
        });

        rootView.findViewById(R.id.ll_mail_forward).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$44(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$44$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$44$PatchRedirect).isSupport) {
                    return;
                }
                onForwardClick(v);
            }
        });
    }

    public String[] getPartitionArray() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPartitionArray()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String[]) result.result;
        }
        return cidList;
    }

    /**
     * Binds the bottom bar and navigation buttons. When isDeleteEnabled is false, in server-search
     * mode, the delete button starts an audio meeting instead.
     */
    void setBottomClickListeners() {
        if (RedirectProxy.redirect("setClickListener1()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        rootView.findViewById(R.id.ll_group_chat).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$30(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$30$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$30$PatchRedirect).isSupport) {
                    return;
                }
                onGroupChatLLClick(v);
            }
        });

        rootView.findViewById(R.id.ll_mail_delete).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$31(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$31$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$31$PatchRedirect).isSupport) {
                    return;
                }
                if (isDeleteEnabled) {
                    onDeleteMailClick(v);
                } else {
                    doMeetingItemClick(0);
                }
            }
        });

        rootView.findViewById(R.id.ll_mail_reply_forward).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$32(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$32$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$32$PatchRedirect).isSupport) {
                    return;
                }
                onReplyForwardMailClick(view);
            }
        });

        rootView.findViewById(R.id.iv_jump_top).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$33(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$33$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$33$PatchRedirect).isSupport) {
                    return;
                }
                onJumpTopBtnClick(view);
            }
        });

        rootView.findViewById(R.id.ll_previous_mail).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$34(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$34$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$34$PatchRedirect).isSupport) {
                    return;
                }
                onPreviousMailClick(view);
            }
        });

        rootView.findViewById(R.id.ll_next_mail).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$35(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$35$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$35$PatchRedirect).isSupport) {
                    return;
                }
                onNextMailClick(view);
            }
        });

        rootView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$36(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$36$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$36$PatchRedirect).isSupport) {
                    return;
                }
                onBackClick(view);
            }
        });
    }

    /**
     * Handles a cancelled attachment download with code "0". The queue head is dropped and the
     * attachment reset to size "0" and status "0"; a pending share or translate is cleared when it
     * is the same object. The next queued attachment has operation "1" changed to "0", and its
     * download starts only when paramBoolean is true.
     */
    @Override
    public void onCancelAttachmentDownload(BasicBD paramBasicBD, AttachmentBD paramAttachmentBD, boolean paramBoolean) {
        if (RedirectProxy.redirect("onCancelAttachmentDownload(com.huawei.works.mail.data.bd.BasicBD,com.huawei.works.mail.data.bd.AttachmentBD,boolean)",
                new Object[]{paramBasicBD, paramAttachmentBD, new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if ("0".equals(paramBasicBD.getErrorCode())) {
            if (paramAttachmentBD != null && attachmentAdapter != null) {
                if (!selectedAttachments.isEmpty()) {
                    selectedAttachments.remove(0);
                }
                paramAttachmentBD.setCurrentSize("0");
                refreshAttachmentSize(paramAttachmentBD, "0");
                if (paramAttachmentBD == currShareAttach) {
                    setCurrShareUnloadAttach(null);
                } else if (paramAttachmentBD == currTranslateAttach) {
                    setCurrTranslateUnloadAttach(null);
                }
                attachmentAdapter.notifyDataSetChanged();
                // 继续处理队列中的下一个附件
                if (!selectedAttachments.isEmpty()) {
                    AttachmentBD localObject = selectedAttachments.get(0);
                    if (localObject.getOperation().equals("1")) {
                        localObject.setOperation("0");
                    }
                    if (paramBoolean) {
                        presenter.downloadAttachment(getHostActivity(), localObject.getAttachID(), attachmentDownloadListener);
                    }
                }
            }
        }
    }

    public void setClickLoadMore(boolean paramBoolean) {
        if (RedirectProxy.redirect("setClickLoadMore(boolean)", new Object[]{new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        clickLoadMore = paramBoolean;
    }

    /**
     * Setting null also clears the adapter's pending flag, so the adapter must exist.
     */
    public void setCurrShareUnloadAttach(AttachmentBD paramAttachmentBD) {
        if (RedirectProxy.redirect("setCurrShareingUnLoadAttach(com.huawei.works.mail.data.bd.AttachmentBD)",
                new Object[]{paramAttachmentBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        currShareAttach = paramAttachmentBD;
        if (paramAttachmentBD == null) {
            attachmentAdapter.setUnloadAttachPending(false);
        }
    }

    public MailDetailPresenter getPresenter() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPresenter()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailPresenter) result.result;
        }
        return presenter;
    }

    public void setCurrTranslateUnloadAttach(AttachmentBD paramAttachmentBD) {
        if (RedirectProxy.redirect("setCurrTranslateUnLoadAttach(com.huawei.works.mail.data.bd.AttachmentBD)",
                new Object[]{paramAttachmentBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        currTranslateAttach = paramAttachmentBD;
        if (paramAttachmentBD == null) {
            attachmentAdapter.setUnloadAttachPending(false);
        }
    }

    /**
     * Shows the More menu after adjusting two items to the mail's state: a starred mail gets the
     * unstar label and icon, and a read mail (flag "1") gets the mark-unread label with
     * errorDrawable. labels and icons must stay index-aligned, because a click is resolved through
     * the icon at the same position.
     */
    void showMenuView(List<String> list, List<Drawable> icons) {
        if (RedirectProxy.redirect("showMenuView(java.util.List,java.util.List)", new Object[]{list, icons}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (mailDetail == null) return;

        if ("1".equals(mailDetail.getStarFlag())) {
            int index = list.indexOf(mgetString(R.string.mail_dialog_item_mark_starred));
            if (index >= 0) {
                list.set(index, mgetString(R.string.mail_dialog_item_mark_unstarred));
                icons.set(index, toolbarIcon);
            }
        }

        int index = list.indexOf(mgetString(R.string.mail_dialog_item_mark_read));
        if (index >= 0) {
            if ("1".equals(mailDetail.getFlag())) {
                list.set(index, mgetString(R.string.mail_dialog_item_mark_unread));
                icons.set(index, errorDrawable);
            } else {
                list.set(index, mgetString(R.string.mail_dialog_item_mark_read));
                icons.set(index, readIcon);
            }
        }

        MenuPopupWindow moreSelectDialog = new MenuPopupWindow(getHostActivity(), ViewGroup.LayoutParams.MATCH_PARENT);
        moreSelectDialog.setMenuItems(list, icons);
        moreSelectDialog.setShowIcons(true);
        moreSelectDialog.setOnMenuItemClickListener(new MenuPopupWindow.MenuItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$14(com.huawei.welink.mail.detail.ReadMailFragment,java.util.List)",
                        new Object[]{ReadMailFragment.this, icons}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$14$PatchRedirect).isSupport;
            }

            @Override
            public void onMenuItemClick(int position) {
                if (RedirectProxy.redirect("onMenuItemClick(int)", new Object[]{new Integer(position)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$14$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.doMoreMenuItemClick(position, icons);
            }
        });

        moreSelectDialog.show();
    }

    /**
     * Leaves the detail screen. The web cache is cleared; with a queued reply or forward download
     * only that download's dialog is closed, otherwise the host activity finishes.
     */
    public void back() {
        if (RedirectProxy.redirect("back()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView != null) {
            webView.clearCache(true);
        }
        if (selectedAttachments != null && !selectedAttachments.isEmpty()) {
            cancelReplyOrForwardAttachmentDownload(false);
        } else {
            getHostActivity().finish();
        }
    }

    /**
     * Request code used when handleMailUri opens the compose screen; onActivityResult starts send
     * tracking when it returns OK.
     */
    private static final int REQUEST_CODE_SEND_CHOOSER = 9267;
    protected static final int REQUEST_CODE_EDIT_DRAFT = 9268;

    private static final String TAG = "ReadMailFragment -> ";

    public static final int MSG_SHOW_GPOUP_CHAT_POPUPWINDOW = 1;

    private int replyForwardFromFlag;
    private String failMailUid;
    private int replyForwardWithAttachFrom;
    private String[] mailUids;
    private String responseType;

    /**
     * Moves to the previous mail when there is one and returns it, or returns null. With mailList,
     * position 1 or lower has no previous mail.
     */
    public MailDetailBD getPreviousMail() {
        int hasPrevious = 0;
        if (mailList != null && mailList.size() > 0) {
            if (mailPosition <= 1) {
                hasPrevious = 0;
            } else {
                hasPrevious = 1;
            }
        } else {
            if (MailApi.getInstance().hasPrevMail(mailDetail, getMailFilter())) {
                hasPrevious = 1;
            } else {
                hasPrevious = 0;
            }
        }
        return hasPrevious == 1 ? gotoAnotherMail(false) : null;
    }

    public AlertDialog getReplyForwardDownloadDlg() {
        return attachmentDialog;
    }

    public void setDownloadedAttachFilePath(String path) {
        this.cloudPath = path;
    }

    public void setDownloadedAttachID(String id) {
        this.downloadedAttachId = id;
    }

    public int getReplyForwardFromFlag() {
        return this.replyForwardFromFlag;
    }

    /**
     * Sends an accept answer, once, while the button is enabled. The request body is
     * {"Type":"0","Reason":""}; baseUrl is not set, so a successful result only finishes the
     * activity.
     */
    public void onAcceptScheduleBtnClick(View v) {//同意
        String responseResultJSONObString = "";
        if (!v.isEnabled()) {
            return;
        }
        acceptButton.setEnabled(false);
        declineButton.setEnabled(false);
        responseType = "0";
        try {
            JSONObject responseResult = new JSONObject();
            responseResult.put("Type", responseType);
            responseResult.put("Reason", "");
            responseResultJSONObString = responseResult.toString();
        } catch (JSONException e) {
            LogUtils.error(e);
        }
        presenter.processCalendarMail(this.folderPath, mailDetail.getUid(), this.scheduleId, responseResultJSONObString, this.attachmentDownloadListener);
    }

    public ArrayList<AttachmentBD> getReplyForwardQueue() {
        return selectedAttachments;
    }

    public void onDeleteMailClick(View v) {
        presenter2.deleteMail();
    }

    public int getReplyForwardWithAttachFrom() {
        return replyForwardWithAttachFrom;
    }

    /**
     * Shows the group chat popup once the body is visible and at most while canShowGroupChatPopup
     * stays true; the popup closes by itself after 5000 ms.
     */
    public void onGroupChatLLClick(View v) {
        if (bodyPending) {
            return;
        }
        if (!canShowGroupChatPopup) {
            return;
        }

        canShowGroupChatPopup = false;
        groupChatPopup = GroupChatPopup.show(getHostActivity(), null, v);

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (groupChatPopup != null) {
                    groupChatPopup.dismiss();
                }
            }
        }, 5000L);
        uiHandler.sendEmptyMessage(MSG_SHOW_GPOUP_CHAT_POPUPWINDOW);
    }

    /**
     * When flag is true the reason field is disabled, emptied and drawn in -3355444 (0xFFCCCCCC)
     * with its clear button hidden; otherwise it is enabled and drawn in -6710887 (0xFF999999).
     */
    public void setEnterReasonEnabled(boolean flag, MyEditText editText, ImageView clearView) {
        if (flag) {
            editText.setEnabled(false);
            editText.setText("");
            editText.setTextColor(-3355444);
            clearView.setVisibility(View.INVISIBLE);
        } else {
            editText.setEnabled(true);
            editText.setTextColor(-6710887);
        }
    }

    /**
     * Shows another mail in the right pane of the landscape layout. The state is reset first, then
     * folder, source, position and the serialized MailDetailBD are read from the bundle; a bundle
     * without a MailDetailBD leaves mailDetail null.
     */
    public void showPadLandscapeRightDetail(Bundle bundle) {
        resetBeforeLoadAnotherMail();
        if (bundle != null) {
            folderPath = bundle.getString("folderPath");
            fromSource = bundle.getString("from");
            mailPosition = bundle.getInt("position");
            Serializable serializable = bundle.getSerializable("mailDetailBD");
            if (serializable != null && serializable instanceof MailDetailBD
                    && (mailDetail = (MailDetailBD) serializable) == null) {
                LogUtils.error(TAG, "mMailDetail equals null");
            }
        }
        initMailData();
    }

    /**
     * Toggles between the collapsed To row and the full recipient rows; collapsing drops the
     * cached row so it is rebuilt.
     */
    public void onHideDetailTextClick(View v) {
        if (detailTextLayout.getVisibility() == View.VISIBLE) {
            capsuleContainer2 = null;
            hideToCc();
        } else {
            showToCc();
        }
    }

    @Override
    public void onDownloadMailPictureSuccess(ImageDownloadBD imgDownload) {
        if (this.getHostActivity() == null) {
            return;
        }
        if (imgDownload == null || TextUtils.isEmpty(imgDownload.getMailUid())) {
            return;
        }
        String uid = imgDownload.getMailUid();
        doDownloadPicSuccess(imgDownload, uid);
    }

    public AttachmentDownloadListener getmMailBSCallback() {
        return attachmentDownloadListener;
    }

    /**
     * Returns the string, or "" when the fragment has no context or getString throws
     * IllegalStateException.
     */
    public String mgetString(int resId) {
        String result = "";
        try {
            if (getContext() != null) {
                result = getContext().getString(resId);
            }
        } catch (IllegalStateException e) {
            LogUtils.d(e);
        }
        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void onImgInRtfMail(final String imgSrc) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String tips;
                try {
                    tips = mgetString(R.string.mail_no_support_picture_format);
                } catch (IllegalStateException e) {
                    LogUtils.d(e);
                    tips = "";
                }
                // 把不支持格式的图片替换为提示文字
                String javascriptUrl = String.format(Locale.ROOT,
                        "javascript:var imgs = document.getElementsByTagName('img'); for (var i = 0; i < imgs.length; i++) {   var attr = imgs[i].getAttribute('src');   if (attr == '%s') {      var elSpan=document.createElement('span');      elSpan.style.fontStyle = 'italic';      elSpan.style.color = 'gray';      elSpan.innerHTML = ' %s ';      imgs[i].parentElement.replaceChild(elSpan, imgs[i]);   } }",
                        escapeJsString(imgSrc), tips);
                if (webView != null) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.loadUrl(javascriptUrl);
                }
            }
        });
    }

    public void setFailMailUid(String failMailUid) {
        this.failMailUid = failMailUid;
    }

    /**
     * Shows download progress for a reply or forward attachment as "done/total". Current "2048" of
     * size "1024" clamps to 1024; size "-1" shows the undefined-size text as the total, and an
     * empty current size shows "0KB".
     */
    public void showReplyForwardDownloadDialog(AttachmentBD attachment) {
        View dialogLayout = LayoutInflater.from(getHostActivity()).
                inflate(R.layout.mail_imap_attachment_download_dialog, null, false);
        if (dialogLayout == null || !(dialogLayout instanceof LinearLayout)) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) dialogLayout;
        TextView attachmentName = (TextView) findDownloadDialogView(linearLayout, R.id.attachment_name);
        TextView downloadSize = (TextView) findDownloadDialogView(linearLayout, R.id.download_size);

        attachmentName.setText(attachment.getFileName());
        final String currentSize = attachment.getCurrentSize();
        final String size = attachment.getSize();
        // 显示已下载大小/总大小
        if (TextUtils.isEmpty(currentSize) && TextUtils.isEmpty(size)) {
            downloadSize.setText("0KB/" + mgetString(R.string.mail_undefined_size));
        } else if (TextUtils.isEmpty(currentSize)) {
            downloadSize.setText("0KB/" + FileSizeFormatter.getInstance().formatSize(Long.parseLong(attachment.getSize()), false));
        } else if (TextUtils.isEmpty(size) || 0 > Long.parseLong(size)) {
            downloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(currentSize), false) + "/" + mgetString(R.string.mail_undefined_size));
        } else {
            String validSize;
            if (Long.parseLong(currentSize) >= Long.parseLong(size)) {
                validSize = size;
            } else {
                validSize = currentSize;
            }
            downloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(validSize), false) + "/" + FileSizeFormatter.getInstance().formatSize(Long.parseLong(size), false));
        }

        // 生成Dialog的时候才去设置对应的属性，不用每次都设置
        if (attachmentDialog == null) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getHostActivity());
            localBuilder.setView(linearLayout);
            attachmentDialog = localBuilder.create();
            // 设置成不可取消
            attachmentDialog.setCanceledOnTouchOutside(false);
            attachmentDialog.setCancelable(false);
        }

        if (!attachmentDialog.isShowing()) {
            ImageView loadingImg = (ImageView) findDownloadDialogView(linearLayout, R.id.attachment_downloading);
            Drawable animationDrawable = loadingImg.getBackground();
            if (animationDrawable != null && animationDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) animationDrawable).start();
            }

            attachmentDialog.show();
        }
    }

    private View findDownloadDialogView(View layout, int id) {
        View view = attachmentDialog == null ? null : attachmentDialog.findViewById(id);
        return view != null ? view : layout.findViewById(id);
    }

    /**
     * Scrolls the container and the web view to the top, hides the button and resets the
     * container's own scroll state before the smooth scroll.
     */
    public void onJumpTopBtnClick(View v) {
        if (webView == null) {
            return;
        }

        MailEventTracker.trackEvent(getHostActivity(), "mail_BackToTop_detail", "返回详情顶部", true);
        bodyContainer.scrollTo(0, 0);
        webView.scrollTo(0, 0);
        backToTopView.setVisibility(View.INVISIBLE);
        bodyContainer.resetScroll();
        bodyContainer.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityFinish() {
        if (webView != null) {
            webView.clearCache(true);
        }
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A compose screen started from a mailto link returned OK, so send tracking starts.
        if (REQUEST_CODE_SEND_CHOOSER == requestCode && Activity.RESULT_OK == resultCode) {
            startSendMailProgress();
        } else if (requestCode == REQUEST_CODE_EDIT_DRAFT && resultCode == 1) {
            // 编辑草稿返回后直接关闭详情页面
            getHostActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getActivity().getWindow().setBackgroundDrawable(null);
    }

    public void onBackClick(View view) {
        if ("PadLandscapeMailsList".equals(fromSource) && detailCallback != null) {
            detailCallback.onBackToMailList();
        } else {
            back();
        }
    }

    /**
     * Registers mailObserver for push updates and the save receiver; onDestroy removes both.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MailPush.getInstance().addObserver(mailObserver);
        WPSOfficeReceiverManager.getInstance().registerSaveReceiver(getHostActivity());
    }

    /**
     * Inflates the layout once and reuses it. A reused root is first removed from its old parent.
     * If inflation fails the exception is only logged and rootView stays null for the binding
     * calls below. The binding order matters: initViews rebinds bodyContainer after
     * initCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        if (rootView == null) {
            try {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.mail_fragment_read, null);
            }catch (ArrayIndexOutOfBoundsException e){
                LogUtils.d(e);
            }catch (Resources.NotFoundException e){
                LogUtils.d(e);
            }catch (InflateException e){
                LogUtils.d(e);
            }
        } else {
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }

        MailViewUtils.setDetailFlag(false);
        MailPermissionUtil.setPermissionRequested(false);
        MailPermissionUtil.setPermissionChecked(false);
        initCreateView();
        initViews();
        setClickListeners();
        setBottomClickListeners();
        setSvgColor();//设置图标color

        // Without arguments no mail is loaded; with them initAfterActivityVisible runs after the
        // current pass.
        if (getArguments() == null) {
            return rootView;
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initAfterActivityVisible();
                }
            });
        }
        return rootView;
    }

    /**
     * Releases the web view, resets the static detail and permission flags, unregisters the
     * observer and receiver, and removes every pending message on the three handlers so no
     * callback runs on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        releaseWebViews();
        MailViewUtils.setDetailFlag(false);
        MailPermissionUtil.setPermissionRequested(false);
        MailPermissionUtil.setPermissionChecked(false);
        MailPush.getInstance().deleteObserver(mailObserver);
        WPSOfficeReceiverManager.setIsShare(false);
        WPSOfficeReceiverManager.getInstance().unregisterSaveReceiver(getHostActivity());

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (presenter2 != null) {
            presenter2.release(true, -1);
            presenter.onDestroy();
        }

        if (capsuleHelper != null) {
            capsuleHelper.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (bodyContainer != null) {
            bodyContainer.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onFragmentPause();
        }
    }
    LinearLayout attachmentContainer3;
    private boolean isDetailShown;

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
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

    /**
     * Asks presenter2 to delete the shown mail; the result arrives on delayHandler.
     */
    public void deleteThisMail() {
        if (RedirectProxy.redirect("deleteThisMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.presenter2.deleteMail();
    }

    public void cancelReplyOrForwardAttachmentDownload(boolean z) {
        if (RedirectProxy.redirect("cancelReplyOrForwardAttachmentDownload(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // attachmentDialog must already exist.
        if (this.attachmentDialog.isShowing()) {
            this.attachmentDialog.dismiss();
        }
    }

    public void showToastOnSaveOrToCloud(AttachmentDownloadedBD attachmentDownloadedBD) {
        if (RedirectProxy.redirect("showToastOnSaveOrToCloud(com.huawei.works.mail.data.bd.AttachmentDownloadedBD)", new Object[]{attachmentDownloadedBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attachmentDownloadedBD.getUid().equals(this.mailDetail.getUid()) && this.downloadedAttachId.equals(attachmentDownloadedBD.getAttachID())) {
            if (this.cloudPath.startsWith("cloudpath://")) {
                saveFileToCloud(MailApi.getInstance().getUserId(), attachmentDownloadedBD.getFilePath(), "");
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

    /**
     * Starts the download of the queue head; updateAttachmentStatus(2) then resets its size to "0"
     * and marks it downloading. The queue must not be empty.
     */
    public void chooseNextAttachmentDownload(int i) {
        if (RedirectProxy.redirect("chooseNextAttachmentDownload(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        AttachmentBD attachmentBD = this.selectedAttachments.get(0);
        this.presenter.downloadAttachment(getHostActivity(), attachmentBD.getAttachID(), this.attachmentDownloadListener);
        updateAttachmentStatus(2);
    }

    public ArrayList<String> getAttachmentOptionItemsList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentOptionItemsList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        return this.attachmentOptionItems;
    }

    public ArrayList<AttachmentBD> getAttachmentDownloadQueue() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentDownloadQueue()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        return this.selectedAttachments;
    }

    /**
     * Loads the mail named in the arguments and builds the screen. The pending list in FileUtils
     * is taken and its static slots cleared, so it is used by one fragment only. In server-search
     * mode the delete button becomes an audio meeting button before init, setFontSize and initView
     * run.
     */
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
            LogUtils.error("ReadMailFragment -> ", "initAfterActivityVisible arguments is null.");
            str = "";
            isServerSearchMode = false;
        }
        this.mailList = FileUtils.pendingMailList;
        FileUtils.pendingMailList = null;
        FileUtils.pendingMailListExtra = null;
        // The mail comes from local storage by folder and uid.
        this.mailDetail = MailApi.getInstance().getMailItemInfo(this.folderPath, str, "0", "0");
        // In server-search mode the delete button is turned into an audio-meeting button and
        // marked not deletable. GONE hides the more button. The views must already
        // be bound by initCreateView.
        if (isServerSearchMode) {
            Drawable changeSvgColor = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_voice_conference_line, R.color.mail_svg_666666);
            this.deleteIcon2.setImageDrawable(changeSvgColor);
            this.deleteLabel.setText(R.string.mail_audio_meeting);
            this.isDeleteEnabled = false;
            this.attachmentContainer3.setVisibility(View.GONE);
        }
        init();
        setFontSize();
        initView();
    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.base.BasePresenter)", new Object[]{basePresenter}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        setDetailPresenter((MailDetailPresenter) basePresenter);
    }

    public void setDetailPresenter(MailDetailPresenter mailDetailPresenter) {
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

    /**
     * Posts to the UI thread to mark the fragment busy and close loadingPopup if one is set.
     */
    public void dismissLoadingDialog() {
        if (RedirectProxy.redirect("dismissLoadingDialog()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.attachmentLayout.post(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$13(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$13$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$13$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.setBusy(ReadMailFragment.this, true);
                if (ReadMailFragment.this.loadingPopup != null) {
                    ReadMailFragment.this.loadingPopup.dismiss();
                }
            }
        });
    }

    /**
     * Builds the More menu as two parallel lists, labels and icons, in the same order: star, read,
     * move, audio, video on the cloud version only, translate, do-not-disturb, print and share.
     * The icons are new objects on each call, and the fields doMoreMenuItemClick compares against
     * always hold the newest set.
     */
    public void onMailMoreClick(View view) {
        int i;
        if (RedirectProxy.redirect("onMailMoreClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        MyWebView myWebView = this.webView;
        if (myWebView != null) {
            myWebView.clearSelection();
        }
        // A plain-text body shows the cancel-translate label in the translate slot.
        if (this.contentIsPlain) {
            i = R.string.mail_cancel_detail_translate;
        } else {
            i = R.string.mail_detail_translate;
        }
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
     * Removes items that do not apply, always as a label and its icon together so the lists stay
     * aligned. The cloud version always drops do-not-disturb and print, and drops move for POP3,
     * translate when the feature is off, both meetings when conference is off, and share and
     * translate for protected mail. Other versions drop only share, translate and print for
     * protected mail.
     */
    void setMenuView(String translateItem, List<String> list, List<Drawable> list2) {
        if (RedirectProxy.redirect("setMenuView(java.lang.String,java.util.List,java.util.List)", new Object[]{translateItem, list, list2}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (PlatformApi.isCloudVersion()) {
            if (MailUtil.isPop3ServerMail()) {
                list.remove(mgetString(R.string.mail_dialog_item_move_mail));
                list2.remove(this.moveIcon);
            }
            if (!BundleConfig.isTranslateEnabled() || !CoreAdapter.wePlatformAPI().hasFeature("welink.translate")) {
                list.remove(translateItem);
                list2.remove(this.calendarIcon);
            }
            list.remove(mgetString(R.string.mail_dialog_item_set_do_not_disturb));
            list2.remove(this.detailIcon);
            list.remove(mgetString(R.string.mail_print_mail_body));
            list2.remove(this.printIcon);
            if (!BundleConfig.isMeetingEnabled() || !CoreAdapter.wePlatformAPI().containsBundle("welink.conference")) {
                list.remove(mgetString(R.string.mail_audio_meeting));
                list2.remove(this.deleteDrawable);
                list.remove(mgetString(R.string.mail_video_meeting));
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

    /**
     * Binds the header, bottom bar and schedule views from rootView. Delete starts enabled;
     * initEnabled comes last because it uses forwardLayout2 and attachmentContainer3, which are
     * bound just above.
     */
    void initCreateView() {
        if (RedirectProxy.redirect("initCreateView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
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
        MailUtil.setTextStroke(this.footerTextView = (TextView) this.rootView.findViewById(R.id.tv_top_title));
        this.attachToggleLayout = (RelativeLayout) this.rootView.findViewById(R.id.ll_toggle_attach_layout);
        this.attachmentBar = (RelativeLayout) this.rootView.findViewById(R.id.rm_private_mail_warning);
        this.noticeText = (TextView) this.rootView.findViewById(R.id.rm_private_mail_warning_text);
        this.deleteLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_mail_delete);
        this.deleteIcon2 = (ImageView) this.rootView.findViewById(R.id.iv_delete_mail);
        this.deleteLabel = (TextView) this.rootView.findViewById(R.id.tv_delete);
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

    /**
     * Applies a new orientation. Landscape adds the notch margins; leaving landscape restores the
     * saved margins when they were saved. A visible To row is rebuilt for the new width.
     */
    public void handleOrientationChanged(Configuration configuration) {
        if (RedirectProxy.redirect("handleOrientationChanged(android.content.res.Configuration)", new Object[]{configuration}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        SendHelper sendHelper = this.capsuleHelper;
        if (sendHelper != null) {
            sendHelper.onConfigurationChanged(configuration);
        }
        ScreenUtils.updateConfiguration(configuration);
        if (this.bodyContainer != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyNotchMargins();
        } else if (this.bodyContainer != null && this.marginsSaved) {
            ViewGroup.LayoutParams layoutParams = this.bodyContainer.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams2.leftMargin = this.leftMargin;
                layoutParams2.rightMargin = this.originalRightMargin;
                this.bodyContainer.setLayoutParams(layoutParams2);
            }
        }
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.isPortrait = true;
        }
        LinearLayout linearLayout = this.attachLayout;
        // The cached capsule container is dropped and the capsule is
        // relaid out 30 ms later on handler, after this configuration change returns. handler must
        // be non-null.
        if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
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
                    ReadMailFragment.this.showToCc();
                }
            }, 30);
        }
    }

    /**
     * Closes any open selection translation before the next-mail animation starts.
     */
    public void onNextMailClick(View view) {
        if (RedirectProxy.redirect("onNextMailClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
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
        SendHelper sendHelper = this.capsuleHelper;
        if (sendHelper != null) {
            sendHelper.dismiss();
        }
        showOnPreviousMailDialog();
    }

    /**
     * Ignores clicks once an answer has disabled the button.
     */
    public void onRefuseScheduleBtnClick(View view) {
        if (RedirectProxy.redirect("onRefuseScheduleBtnClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (view.isEnabled()) {
            doRefuseScheduleBtnClick(view);
        }
    }
    RelativeLayout bottomLayout2;

    /**
     * 绑定界面控件。
     */
    void initViews() {
        if (RedirectProxy.redirect("initCreateView1()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        contentHeader = rootView.findViewById(R.id.ll_mail_content_header);

        capsuleContainer = rootView.findViewById(R.id.ll_mail_from_container);
        attachLayout = rootView.findViewById(R.id.ll_mail_to_cc_hide);
        detailTextLayout = rootView.findViewById(R.id.ll_mail_to);
        ccView = rootView.findViewById(R.id.view_to_divider);
        footerLayout = rootView.findViewById(R.id.ll_mail_to_container);
        ccContainer = rootView.findViewById(R.id.ll_mail_cc);
        bccView = rootView.findViewById(R.id.view_cc_divider);
        ccCapsuleContainer = rootView.findViewById(R.id.ll_mail_cc_container);
        bccLayout = rootView.findViewById(R.id.ll_mail_bcc);
        bccContainer = rootView.findViewById(R.id.ll_mail_bcc_container);
        subjectView = rootView.findViewById(R.id.tv_mail_subject);
        importantIcon = rootView.findViewById(R.id.iv_mail_important);
        encryptIcon = rootView.findViewById(R.id.iv_mail_encrypted);
        dateText2 = rootView.findViewById(R.id.tv_mail_date);
        appenderIcon = rootView.findViewById(R.id.iv_small_attach);
        attachAreaLayout = rootView.findViewById(R.id.ll_toggle_attach);
        attachCountView = rootView.findViewById(R.id.tv_attach_count);
        flagIcon = rootView.findViewById(R.id.iv_mail_flag);
        attachContentLayout = rootView.findViewById(R.id.ll_attachments_area);
        attachmentListView = rootView.findViewById(R.id.lv_attachments);
        loadingView = rootView.findViewById(R.id.pb_loading);
        loadingView2 = rootView.findViewById(R.id.content_loading_view);
        hideDetailView = rootView.findViewById(R.id.tv_hide_detail);
        // Rebinds bodyContainer, replacing the view that initCreateView took from
        // R.id.mail_content_scrollview; init and the scrolling code use this container.
        bodyContainer = rootView.findViewById(R.id.ll_body_webview_container);

        bottomLayout2 = rootView.findViewById(R.id.rl_translate);
        moreLayout = rootView.findViewById(R.id.rm_translate_full_content_container);
        contentLayout = rootView.findViewById(R.id.rm_mail_body_container);
        forwardLayout = rootView.findViewById(R.id.rm_translate_select_content_container);
        replyLayout = rootView.findViewById(R.id.ll_translate_page);
        centerArrow = rootView.findViewById(R.id.iv_center_arrow);
        unreadIcon = rootView.findViewById(R.id.iv_mail_unread);

    }


    /**
     * Shows the reply menu built from attachmentOptionItems, if it has items. The dialog is stored
     * in attachmentMenu, any error while showing it is logged, and the click is recorded.
     */
    public void onReplyForwardMailClick(View view) {
        if (RedirectProxy.redirect("onReplyForwardMailClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attachmentOptionItems != null && attachmentOptionItems.size() > 0) {
            attachmentMenu = new WeActionDialog(getHostActivity());
            List<PopupMenuItem> menuItems = new ArrayList<>();
            for (int i = 0; i < attachmentOptionItems.size(); i++) {
                int iconres = WeActionDialog.DEFAULT_ITEM_STYLE;
                String text = null;
                try {
                    text = attachmentOptionItems.get(i);
                } catch (IndexOutOfBoundsException e) {
                    LogUtils.d(e);
                }
                menuItems.add(new PopupMenuItem(text, iconres));
            }
            PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(getHostActivity(), menuItems);
            attachmentMenu.setOnCancelListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$10(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$10$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$10$PatchRedirect).isSupport) {
                        return;
                    }
                    attachmentMenu.dismiss();
                }
            });

            attachmentMenu.setAdapter(popupMenuAdapter);
            attachmentMenu.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$11(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$11$PatchRedirect).isSupport;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                            new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$11$PatchRedirect).isSupport) {
                        return;
                    }
                   doReplyForwardMenuClick(position);
                }
            });
            try {
                attachmentMenu.show();
            } catch (Throwable t) {
                LogUtils.error(t);
            }
            MailEventTracker.trackEvent(getHostActivity(), "mail_details_reply", "邮件详情底部点击回复", true);
        }
    }

    @Override
    public void onDownloadMailPictureFail() {
        if (RedirectProxy.redirect("onDownloadMailPictureFail()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {}
    }

    @Override
    public void onGetMailDetailFail() {
        if (RedirectProxy.redirect("onGetMailDetailFail()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {}
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @CallSuper
    public void hotfixCallSuper__onAttach(Context context) {
        super.onAttach(context);
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }


    public class ClientView extends WebViewClient {

        public ClientView() {
            boolean isSupport = RedirectProxy.redirect("ReadMailFragment$ClientView(com.huawei.welink.mail.detail.ReadMailFragment)",
                    new Object[]{ReadMailFragment.this}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport;
        }

        // 以替换了地址的请求交给默认实现处理
        private WebResourceResponse onSuperShouldInterceptRequest(WebView view, WebResourceRequest request) {
            RedirectProxy.Result result = RedirectProxy.redirect("onSuperShouldInterceptRequest(android.webkit.WebView,android.webkit.WebResourceRequest)",
                    new Object[]{view, request}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                return (WebResourceResponse) result.result;
            }
            // The copy reports a fixed URI and isRedirect false, and takes method, headers,
            // gesture and main-frame state from the original request.
            return super.shouldInterceptRequest(view, new WebResourceRequest() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$ClientView$1(com.huawei.welink.mail.detail.ReadMailFragment$ClientView,android.webkit.WebResourceRequest)",
                            new Object[]{ClientView.this, request}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect).isSupport;
                }

                @Override
                public Uri getUrl() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("getUrl()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Uri) result1.result;
                    }
                    return Uri.parse("http://www.site.example");
                }

                @Override
                public boolean isForMainFrame() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("isForMainFrame()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    return request.isForMainFrame();
                }

                @Override
                public boolean isRedirect() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("isRedirect()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    return result1.isSupport ? ((Boolean) result1.result).booleanValue() : false;
                }

                @Override
                public boolean hasGesture() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("hasGesture()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    return request.hasGesture();
                }

                @Override
                public String getMethod() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("getMethod()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (String) result1.result;
                    }
                    return request.getMethod();
                }

                @Override
                public Map<String, String> getRequestHeaders() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("getRequestHeaders()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Map) result1.result;
                    }
                    return request.getRequestHeaders();
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView viewer, String url) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)",
                    new Object[]{viewer, url}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            return handleUrlOverride(url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequest(android.webkit.WebView,android.webkit.WebResourceRequest)",
                    new Object[]{view, request}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                return (WebResourceResponse) result.result;
            }
            // A request without a URL gets the default handling.
            if (null == request || null == request.getUrl()) {
                return super.shouldInterceptRequest(view, request);
            }
            String url = request.getUrl().toString();

            // 正文中本地图片
            if (url.startsWith("file:///")) {
                WebResourceResponse localResourceResponse = shouldInterceptRequestFile(url);
                return null == localResourceResponse ? super.shouldInterceptRequest(view, request) : localResourceResponse;

                // 邮件内嵌图片
            } else if (url.startsWith("cid:")) {

                // "cid:img1@x?#@%@#" gives the cid "img1@x". A '?' at index 0 is not cut, since
                // the index must be above 0.
                String cid = url.substring(4);
                int cidQueryIndex = cid.indexOf('?');
                if (cidQueryIndex > 0)
                    cid = cid.substring(0, cidQueryIndex);
                if (getMailDetail() == null) {
                    // Without a mail there are no attachment files to look up.
                    return super.shouldInterceptRequest(view, url);
                }
                WebResourceResponse cidResourceResponse = shouldInterceptRequestCid(url, cid);
                return null == cidResourceResponse ? super.shouldInterceptRequest(view, request) : cidResourceResponse;

                // 远端图片下载处理
            } else {
                // Any remote request reveals the body. The lower-cased URL is used only for the
                // tests: empty, data: and image URLs get the default handling, and all others go
                // through onSuperShouldInterceptRequest.
                showBody();
                url = url.toLowerCase(Locale.ROOT);
                if (TextUtils.isEmpty(url) || url.startsWith("data:")
                        || url.endsWith(".jpg") || url.endsWith(".jpeg")
                        || url.endsWith(".png") || url.endsWith(".gif")
                        || url.endsWith(".bmp")
                ) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    return onSuperShouldInterceptRequest(view, request);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)",
                    new Object[]{view, url}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            super.onPageFinished(view, url);

            ReadMailFragment.this.onPageFinished(view, url);

            // Resets the zoom to 100 percent after each page finishes.
            webView.setInitialScale(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (RedirectProxy.redirect("onPageStarted(android.webkit.WebView,java.lang.String,android.graphics.Bitmap)",
                    new Object[]{view, url, favicon}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // onPageFinished lifts this block, so remote images load only after the page is
            // complete.
            view.getSettings().setBlockNetworkImage(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
            if (RedirectProxy.redirect("onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)",
                    new Object[]{view, handler, error}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            if (null != handler) {
                // Cancelling stops the load for any certificate error.
                handler.cancel();
            }
        }

        @CallSuper
        public void hotfixCallSuper__onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @CallSuper
        public void hotfixCallSuper__onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @CallSuper
        public void hotfixCallSuper__onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @CallSuper
        public WebResourceResponse hotfixCallSuper__shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @CallSuper
        public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
