package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.loading.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.BitmapUtils;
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

public class ReadMailFragment extends Fragment implements MailDetailView {
    LinearLayout attachmentLayout;
    ImageView closeIcon;
    private ArrayList<AttachmentBD> inlineAttachmentList;
    ImageView importantIcon;
    ImageView backTopIcon;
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
    LinearLayout forwardButtonLayout;
    LinearLayout locationLayout;
    private SettingsGatewayPolicyBD gatewayPolicy;
    LinearLayout attachAreaLayout;
    ImageView forwardIcon;
    private SettingsCommonBD commonSettings;
    LinearLayout backLayout;
    ImageView arrowLeftIcon;
    TextView labelText;
    private int landscapeSize;
    private String scheduleId;
    TextView attachCountView;
    private int iconId;
    LinearLayout replyLayout;
    LinearLayout contentHeader;
    MyTextView subjectView;
    LinearLayout attachmentContainer;
    private View rootView;
    private boolean isLongClickHandled;
    TextView locationLabel;
    private MailWebViewClient mailWebViewClient;
    private int hitType;
    TextView locationText;
    LinearLayout attachContentLayout;
    TextView dateLabel;
    private PopupWindow loadingPopup;
    TextView endLabel;
    private MailDetailPresenter presenter;
    LinearLayout scheduleAttachLayout;
    private long attachmentId;
    TextView endTime;
    TextView acceptButton;
    private MailActionHandler actionHandler;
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
    private SendHelper capsuleHelper;
    private Drawable importantDrawable;
    LinearLayout moreLayout;
    private ActionCallback detailCallback;
    private Drawable attachDrawable;
    private LoadingDialog loadingDialog;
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
    private boolean isSavingFile;
    private List<MailListItemBD> mailList;
    LinearLayout ccContainer;
    private ReadCapsuleContainer readCapsuleContainer;
    private int mailPosition;
    ImageView flagIcon;
    private int screenWidth;
    private boolean encryptedFlag;
    LinearLayout bottomLayout;
    private int screenHeight;
    NestedWebViewContainer bodyContainer;
    private boolean attachDialogShowing;
    RelativeLayout attachToggleLayout;
    View hideDetailView;
    View dividerView;
    private int scrollY;
    LinearLayout detailTextLayout;
    private String currentUid;
    TextView deleteText;
    ImageView deleteIcon;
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
    private ArrayList<AttachmentBD> attachmentList;
    MailSendResultManager sendResultManager;
    LinearLayout deleteLayout;
    private AlertDialog alertDialog;
    ImageView appenderIcon;
    private int actionState;
    TextView forwardText;
    LinearLayout forwardLabel;
    private boolean translated;
    boolean isDeleteEnabled;
    ListView attachmentListView;
    private String accountName;
    LinearLayout extraActionLayout;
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
    public int displayMode;
    private boolean bodyPending;
    private String bodyText;
    private String htmlContent;
    private String bodyPlain;
    private boolean contentIsPlain;
    private boolean isPortrait;
    private boolean forwardEnabled;
    private boolean deleteEnabled;
    private boolean moveEnabled;
    private AttachmentBD currTranslateAttach;
    private AttachmentBD pendingAttachment;
    private boolean canShowGroupChatPopup;
    private View bodyFilePath;
    private boolean clickLoadMore;
    private boolean easProtocol;
    private boolean initialized;
    private String completeFlag;
    private String contentLoadState;
    private int currentMailIndex;
    private String[] cidList;
    private String baseUrl;
    private String downloadedAttachId;
    private String cloudPath;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private boolean attachDownloading;
    private boolean forwardDisabled;
    private boolean isEncryptedMail;
    private AttachmentDownloadListener attachmentDownloadListener;
    @SuppressLint("HandlerLeak")
    private Handler delayHandler;
    private boolean observerAdded;
    private ArrayList<String> attachmentOptionItems;
    Handler handler;
    private MailSendResultManager.RefreshListener mailFetchCallback;
    private Observer mailObserver;

    private void initDetailViews(MailDetailBD detail) {
        boolean showReplyAll;

        // When the redirect reports isSupport, the redirect replaces this method: it returns at
        // once and none of the steps below run. The same pattern guards every method and
        // constructor in this class.
        if (RedirectProxy.redirect("initDetailViews(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{detail},
                this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        checkMailEncrypted(detail);
        // The reply popup is built after the encryption check and before the body, with the same
        // showReplyAll flag that is later passed to the calendar or normal body builder.
        showReplyAll = MailUtil.checkNeedShowReplyAll(mailDetail);
        initReplyPopupWindow(showReplyAll);
        // Exactly one load-state field is filled, chosen by easProtocol. The other keeps its
        // earlier value; both start as null from the constructor.
        if (easProtocol) {
            contentLoadState = detail.getIsNeedLoadMIME();
        } else {
            completeFlag = detail.getComplete();
        }
        this.initialized = true;
        if ("1".equals(detail.getIsCalendar())) {
            htmlContent = showCalendarMail(detail, showReplyAll);
        } else {
            htmlContent = showNormalMail(detail, showReplyAll);
        }
        bodyPlain = com.huawei.works.mail.common.util.HtmlUtils.toPlainText(htmlContent);

        // The emptiness test uses the plain-text form of the body as returned by showCalendarMail
        // or showNormalMail, before buildHtml wraps it. Only the mail's own content decides
        // whether the web view or the empty-body view is shown.
        if (TextUtils.isEmpty(bodyPlain)) {
            LogUtils.debug("ReadMailFragment -> ", "body: %s", bodyPlain);
            LogUtils.debug("ReadMailFragment -> ", "body source: 【%s】", htmlContent);
            webView.setVisibility(View.GONE);
            emptyBodyView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyBodyView.setVisibility(View.GONE);
        }

        // Wrapping, normalising and signature fixing must stay in this order. Each step works on
        // the output of the one before, and only the final text reaches showWebView.
        htmlContent = MailHtmlBuilder.buildHtml(htmlContent);

        bodyText = SendHelper.normalizeHtml(htmlContent);

        bodyText = MailUtil.fixSignature(bodyText);
        showWebView(bodyText, false);

        // A long-click that arrived before the body was ready is replayed here, once the web view
        // has its content. The popup is dismissed and nulled so later isShowing checks do not
        // reach a stale window. The flag is cleared so the replay runs only once.
        if (isLongClickHandled) {
            actionHandler.handleHitType(hitType);

            if (null != loadingPopup && loadingPopup.isShowing()) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
            isLongClickHandled = false;
        }
        LogUtils.info("ReadMailFragment", "initDetailViews end");
    }

    /**
     * Static bridge that forwards to the fragment's private handleMailItemEvent unless the
     * redirect takes over.
     */
    static void dispatchMailItemEvent(ReadMailFragment fragment, String name, long id, String value) {
        if (RedirectProxy.redirect("access$2900(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.String,long,java.lang.String)",
                new Object[]{fragment, name, new Long(id), value}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.handleMailItemEvent(name, id, value);
    }

    /**
     * Enables or disables the bottom bar and its action layouts together, so they never disagree.
     */
    private void initEnabled(boolean enabled) {
        if (RedirectProxy.redirect("initEnabled(boolean)", new Object[]{new Boolean(enabled)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        bottomBar.setEnabled(enabled);
        forwardButtonLayout.setEnabled(enabled);
        attachmentLayout.setEnabled(enabled);
        deleteLayout.setEnabled(enabled);
        extraActionLayout.setEnabled(enabled);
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

    private void doCreateMailBodyFile() {
        if (RedirectProxy.redirect("doCreateMailBodyFile()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // When saving, the file title is the subject, or the no-subject string if the subject is
        // empty, with ".jpg" appended. For example, "Report" gives "Report.jpg".
        if (isSavingFile) {
            String title = mgetString(R.string.mail_no_subject);

            if (!TextUtils.isEmpty(mailDetail.getSubject())) {
                title = mailDetail.getSubject();
            }
            title = title + ".jpg";
            BundleConfig.saveFile(getHostActivity(), "", title, 0L);
        }


        // The capture view is created before the task is queued, on the calling thread. Only the
        // bitmap capture runs on the thread pool, and its result goes back through a Handler
        // message rather than touching views from the worker.
        bodyFilePath = BitmapUtils.createCaptureView(webView);

        com.huawei.works.mail.common.util.ThreadPools.executor.execute(new Runnable() {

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
                Bitmap bitmap = BitmapUtils.captureBitmap(ReadMailFragment.getContentView(ReadMailFragment.this),
                        ReadMailFragment.getAttachmentId(ReadMailFragment.this));
                Message message = new Message();
                // The message is sent with what = 2 and the captured bitmap as obj to the handler
                // returned by bitmapHandler.
                message.what = 2;
                message.obj = bitmap;
                ReadMailFragment.bitmapHandler(ReadMailFragment.this).sendMessage(message);
            }
        });
    }

    static long getAttachmentId(ReadMailFragment fragment) {
        // If the redirect reports isSupport, its result is returned as the id instead of the
        // field.
        RedirectProxy.Result result = RedirectProxy.redirect("access$300(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return fragment.attachmentId;
    }


    /**
     * Records the tracking event first, then asks for confirmation showing the sender's address.
     * Cancel only dismisses the dialog; confirm marks the current mail detail as do-not-disturb
     * through the presenter, then dismisses.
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
                ReadMailFragment.mailPresenter(ReadMailFragment.this).setDonotDisturbMailItem(ReadMailFragment.currentMailDetail(ReadMailFragment.this));
                dialog.dismiss();
            }
        });
        W3Dialog.show();
    }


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
        // With easProtocol true by default, initDetailViews reads getIsNeedLoadMIME unless this
        // field is changed first.
        this.easProtocol = true;
        this.initialized = false;
        this.completeFlag = null;
        this.contentLoadState = null;
        this.currentMailIndex = 6;
        this.cidList = new String[]{",", ";"};
        this.baseUrl = "";
        this.downloadedAttachId = "";
        this.cloudPath = "";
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
                // Opens the contact for the clicked capsule through the presenter, using the host
                // activity, the capsule's second string and its ContactBD.
                ReadMailFragment.mailPresenter(ReadMailFragment.this).getOpenContactsIntent(ReadMailFragment.hostActivity(ReadMailFragment.this), str2, contactBD);
            }
        };
        // Built with the no-argument Handler constructor, so it binds to the Looper of the thread
        // constructing the fragment, and that thread must have one. The same applies to
        // delayHandler and handler.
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
                super.handleMessage(msg);
                int i = msg.what;
                // Dispatch by what. 0 finishes loading, 1 updates the timestamp with 1L before
                // refreshing so the refresh sees the new value, 2 passes the message on, and 3
                // only refreshes. Other codes are ignored.
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ReadMailFragment.handleMessageResult(ReadMailFragment.this, msg);
                        } else if (i == 3) {
                            ReadMailFragment.refreshMailView(ReadMailFragment.this);
                        }
                    } else {
                        ReadMailFragment.updateTimestamp(ReadMailFragment.this, 1L);
                        ReadMailFragment.refreshMailView(ReadMailFragment.this);
                    }
                } else {
                    ReadMailFragment.finishLoading(ReadMailFragment.this);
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
                // The callback is forwarded with box as what, network as arg1 and the BasicBD as
                // obj, so it is handled on the mail handler's thread instead of the caller's.
                // Message.obtain draws from the shared message pool.
                Message obtain = Message.obtain(ReadMailFragment.mailHandler(ReadMailFragment.this), box, network, 0, bd);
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
                // A non-BasicBD or null obj is replaced by an empty BasicBD, so the branches below
                // never get a null.
                BasicBD basicBD = new BasicBD();
                Object obj = msg.obj;
                if (obj instanceof BasicBD) {
                    basicBD = (BasicBD) obj;
                }
                // Messages that arrive with no host activity are dropped.
                if (ReadMailFragment.hostActivity(ReadMailFragment.this) != null) {
                    int i = msg.what;
                    if (i != 1002) {
                        if (i != 1005) {
                            if (i != 1024) {
                                if (i != 1008) {
                                    // 1005 and 1009 both go to handleMailResponse and differ only
                                    // in the boolean, false and true respectively.
                                    if (i == 1009) {
                                        ReadMailFragment.handleMailResponse(ReadMailFragment.this, true, basicBD);
                                    }
                                } else {
                                    ReadMailFragment.mailActionHandler(ReadMailFragment.this).handleResult(basicBD);
                                }
                            } else {
                                ReadMailFragment.mailActionHandler(ReadMailFragment.this).showToast(ReadMailFragment.hostActivity(ReadMailFragment.this), ReadMailFragment.this.mgetString(R.string.mail_isNotOnLine), false);
                            }
                        } else {
                            ReadMailFragment.handleMailResponse(ReadMailFragment.this, false, basicBD);
                        }
                    } else if ("0".equals(basicBD.getErrorCode())) {
                        Message.obtain(ReadMailFragment.mailHandler(ReadMailFragment.this), 2001, 0, 0, ReadMailFragment.currentMailDetail(ReadMailFragment.this)).sendToTarget();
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
                // Passes observed data straight to onMailObserved, whatever its type.
                ReadMailFragment.onMailObserved(ReadMailFragment.this, data);
            }
        };
    }

    @NonNull
    private String getBodyString(MailDetailBD detail, MailScheduleBD mailSchedule) {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyString(com.huawei.works.mail.data.bd.MailDetailBD,com.huawei.works.mail.data.bd.MailScheduleBD)",
                new Object[]{detail, mailSchedule}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String mail_no_subject;
        // Pictures are fetched only when the detail reports "0" for image readiness and the common
        // setting for showing pictures is "1". Any other pair leaves the download alone.
        if ("0".equals(detail.getImageReady()) && "1".equals(commonSettings.getShowPicture())) {
            presenter.downloadMailPicture(folderPath, detail.getUid(), actionState);
        }
        scheduleId = mailSchedule.getId();
        // A status of "3" is rewritten from the subject only when the sender is among the
        // schedule's persons. The checks run in a fixed order and the first match wins:
        // "canceled:" (colon required) gives "-1", then "rejected:" or "declined" give "5", then
        // "accepted" gives "4", and anything else keeps "3". For example, "Accepted: Weekly sync"
        // lowercases to contain "accepted" and becomes "4", while "Canceled: accepted plan"
        // becomes "-1" because the cancel check comes first.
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
        if ("0".equals(mailSchedule.getStatus())) {
            // Accept and decline are offered only for status "0", and only on a non-cloud build or
            // when the login protocol is "eas" (compared case-insensitively). In every other case
            // the area is hidden.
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
        String bodyString = buildScheduleBody(detail, mailSchedule, "yyyy-MM-dd HH:mm:ss");
        // An empty or null body from buildScheduleBody becomes "", so both the detail's content
        // and the return value are never null, as the @NonNull contract requires.
        if (TextUtils.isEmpty(bodyString)) {
            mail_no_subject = "";
        } else {
            mail_no_subject = bodyString;
        }
        detail.setContent(mail_no_subject);
        return mail_no_subject;
    }

    public interface ActionCallback {
        void onBackToMailList();

        void onCancel();

        void onFail();
    }
}
