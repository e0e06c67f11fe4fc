package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.dialog.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.utils.FileShareHelper;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.welink.mail.view.WeWebView;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailScheduleBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.DateUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one mail: header, sender capsules, schedule block, attachments and a web view body. Server
 * replies are matched against actionState, so results for a mail that is no longer shown are
 * dropped.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {
    LinearLayout bottomLayout;
    private AttachmentAdapter attachmentAdapter;
    FrameLayout contentLayout;
    LinearLayout forwardLayout;
    private SettingsGatewayPolicyBD gatewayPolicy;
    LinearLayout scheduleLayout;
    TextView fromText;
    LinearLayout attachmentContainer;
    private boolean alreadyResumed;
    private MailWebViewClient mailWebViewClient;
    private int hitType;
    TextView endTime;
    LinearLayout locationLayout;
    TextView locationText;
    private MailDetailPresenter presenter;
    LinearLayout scheduleAttachLayout;
    private long lastEventTime;
    private MailActionHandler presenter2;
    private Drawable moveIcon;
    private Drawable deleteIcon;
    LinearLayout capsuleContainer;
    private Drawable errorDrawable;
    private String currentFolder;
    private SendHelper capsuleHelper;
    private LoadingDialog attachmentMenu;
    RelativeLayout headerLayout;
    TextView footerTextView;
    private ReadCapsuleContainer capsuleContainer2;
    TextView encryptedTipsView;
    private MailDetailBD mailDetail;
    RelativeLayout attachmentBar;
    private String fromSource;
    private MyWebView webView;
    /**
     * Request counter. resetBeforeLoadAnotherMail2 increments it, and detail and picture results
     * are used only when their request index still equals it.
     */
    private int actionState;
    private String currentUid;
    LinearLayout attachmentLayout;
    TextView dateText2;
    WeLoadingView loadingView2;
    TextView hideDetailView;
    TextView dateLabel;
    public int displayMode;
    private AttachmentBD currShareAttach;
    private AttachmentBD currTranslateAttach;
    private boolean clickLoadMore;
    private boolean easProtocol;
    private boolean initialized;
    private String completeFlag;
    private String contentLoadState;
    private String[] cidList;
    private String baseUrl;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private boolean isEncryptedMail;
    private ArrayList<String> attachmentOptionItems;

    private void initMailData2() {
        // When the redirect reports support, the method returns at once (with the redirect's
        // result where it has one) and the body below does not run. The same pattern opens every
        // method here.
        if (RedirectProxy.redirect("initMailData()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        initCloudDIYData2();


        // The local flag is set to "1" before posting, so a second call for the same detail object
        // does not post another mark-read request.
        if (mailDetail != null && !"1".equals(mailDetail.getFlag())) {
            mailDetail.setFlag("1");
            // Runs 100 ms later. It reads the detail through the accessor when it runs, not when
            // it is posted.
            uiHandler.postDelayed(new Runnable() {
                {
                    boolean z = RedirectProxy.redirect("ReadMailFragment$54(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$54$PatchRedirect).isSupport;
                }

                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$54$PatchRedirect).isSupport) {
                        return;
                    }
                    accessGetPresenter(ReadMailFragment.this).markMailItemRead(getMailKeyForRead(ReadMailFragment.this), accessGetMailDetail(ReadMailFragment.this).getUid(), getDownloadListener(ReadMailFragment.this));
                }
            }, 100L);
        }


        if (mailDetail != null) {
            setReplyForwardEnabled(mailDetail);
        }
        setEnableOfNextPre2();
        // Cleared before addSubViewToContainer2 runs, so the capsule view is rebuilt for this
        // mail.
        capsuleContainer2 = null;
        hideToCc2();
        hideBody2();
        addSubViewToContainer2();
        setMailSubjectView2();
        //设置是否有重要邮件标记，保存邮件已读状态
        if (mailDetail != null) {
            setImportant2(mailDetail.getPriority());
            dateText2.setText(presenter2.formatServerDate(mailDetail.getServerDate()));
            // Passes "1" as the read mark, matching the flag set above.
            updateFlagAndReadMark("1", mailDetail.getStarFlag());
            setAttachmentHide2();
            presenter2.onMailOpened(mailDetail.getUid());
        }
    }

    private void onUrlLoading2(int urlType, String url) {
        if (RedirectProxy.redirect("onUrlLoading(int,java.lang.String)", new Object[]{new Integer(urlType), url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only URL types 4, 2 and 7 are handled. Any other type is ignored.
        switch (urlType) {
            case 4:
                handleMailUri(url);
                break;
            case 2:
                try {
                    // Dialing is offered only on devices with telephony. ACTION_DIAL opens the
                    // dialer and does not place the call. A missing dialer app only gets logged.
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
        fragment.handleActionResult(result);
    }

    /**
     * eventType 0 shares the attachment and 1 opens it through the translate path. If the status
     * is not "1", the attachment is remembered for its event and the list and menu are refreshed,
     * and true is returned. With status "1", the local file path is used directly and false is
     * returned. An empty path on the translate path returns true without opening anything. A null
     * attachment returns false.
     */
    private boolean doDownloadAttach2(int eventType, AttachmentBD attach, int attachPos) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("doDownloadAttach(int,com.huawei.works.mail.data.bd.AttachmentBD,int)", new Object[]{new Integer(eventType), attach, new Integer(attachPos)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        } else if (attach == null) {
            return false;
        } else {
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
                if (eventType == 0) {
                    MailEventTracker.recordEvent(getHostActivity(), "mail_share_attachment", "分享邮件附件", true);
                    FileShareHelper helper = new FileShareHelper();
                    helper.shareFile(getHostActivity(),
                            attach.getFilePath(), attach.getFileName());
                }
                if (eventType == 1) {
                    MailEventTracker.recordEventDetail(getHostActivity(),  "mail_translate_attachment", "", "翻译邮件附件", "",
                            1, "{'is_secret_mail':'" + isPrivateMailFlag2() + "'}", true);
                    String filePath = attach.getFilePath();
                    if (TextUtils.isEmpty(filePath)) {
                        return true;
                    }
                    String fileName = attach.getFileName();
                    BundleConfig.openAttachment(getHostActivity(),filePath, fileName);
                }
                return false;
            }
        }
    }

    /**
     * schedule must be non-null, and its start and end must be numeric strings when present, or
     * Long.parseLong throws. The schedule fields fill the time and location views, and the
     * returned string is the body.
     */
    private String getBodyString2(MailDetailBD mailDetail2, MailScheduleBD schedule, String url) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBodyString(com.huawei.works.mail.data.bd.MailDetailBD,com.huawei.works.mail.data.bd.MailScheduleBD,java.lang.String)", new Object[]{mailDetail2, schedule, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (!TextUtils.isEmpty(schedule.getStart())) {
            // Start and end are in seconds, and Date needs milliseconds. For example, 1700000000
            // becomes 1700000000000.
            long sdate = Long.parseLong(schedule.getStart());
            fromText.setText(DateUtils.formatDate(new Date(sdate * 1000L),url ));
        } else {
            fromText.setText("");
        }
        if (!TextUtils.isEmpty(schedule.getEnd())) {
            long edate = Long.parseLong(schedule.getEnd());
            endTime.setText(DateUtils.formatDate(new Date(edate * 1000L),url));
        } else {
            endTime.setText("");
        }
        String location = schedule.getLocation();
        if (!TextUtils.isEmpty(location)) {
            locationText.setText(location);
        } else {
            locationText.setText("");
            locationLayout.setVisibility(View.GONE);
        }
        // For schedule status "4", "5" or "-1", the body comes from the mail summary rather than
        // the schedule summary.
        if ("4".equals(schedule.getStatus()) || "5".equals(schedule.getStatus()) || "-1".equals(schedule.getStatus())) {

            // Only "0" means plain text. Every other value, null included, is rendered as HTML.
            if ("0".equals(mailDetail2.getIshtml())) {
                return getMailBody2(mailDetail2.getSummary(), false);
            } else {
                return getMailBody2(mailDetail2.getSummary(), true);
            }
        }

        if ("0".equals(mailDetail2.getIshtml())) {

            return getMailBody2(schedule.getSummary(), false);
        } else {
            return getMailBody2(schedule.getSummary(), true);
        }
    }

    private void initReplyPopupWindow2(boolean isEmpty) {
        if (RedirectProxy.redirect("initReplyPopupWindow(boolean)", new Object[]{new Boolean(isEmpty)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Cleared first so repeated calls do not add duplicate entries. The list order is the
        // order the four reply options appear in.
        attachmentOptionItems.clear();
        attachmentOptionItems.add(mgetString(R.string.mail_reply));
        attachmentOptionItems.add(mgetString(R.string.mail_reply_with_attachment));
        attachmentOptionItems.add(mgetString(R.string.mail_reply_all));
        attachmentOptionItems.add(mgetString(R.string.mail_reply_all_with_attach));
    }

    static long accessSetLastEventTime(ReadMailFragment fragment, long time) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$302(com.huawei.welink.mail.detail.ReadMailFragment,long)", new Object[]{fragment, new Long(time)}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Long) redirect.result).longValue();
        }
        // Returns the assigned value, like the assignment expression it stands in for.
        fragment.lastEventTime = time;
        return time;
    }

    private void processDeleteMail2() {
        if (RedirectProxy.redirect("processDeleteMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        presenter2.showMessage(getHostActivity(),  mgetString(R.string.mail_read_deleted_mail), false);
        back();
    }

    private void doDownloadPicSuccess2(ImageDownloadBD imageBD, String uid) {
        String contentId;
        if (RedirectProxy.redirect("doDownloadPicSuccess(com.huawei.works.mail.data.bd.ImageDownloadBD,java.lang.String)", new Object[]{imageBD, uid}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stale results are skipped: the uid must match the shown mail, and the request index must
        // equal actionState. imageBD must be non-null.
        if (mailDetail != null && mailDetail.getUid().equals(uid) && imageBD.getMailImageRequestIndex() == actionState) {
            contentId = imageBD.getAttContentId();
            String fileName = imageBD.getAttFileName();
            LogUtils.info("ReadMailFragment -> ", "onDownloadMailPictureSuccess filename:%s", fileName);
            String js;
            if ("0".equals(imageBD.getErrorCode())) {

                // Matches every img whose src is "cid:" plus either the content id or the file
                // name. A null id is formatted as the text "null". In the format string, %% prints
                // a single percent sign. Changing src makes the web view request the image again.
                js = String.format(Locale.ROOT, "javascript:"
                        + "var imgs = document.getElementsByTagName('img'); "
                        + "for (var i = 0; i < imgs.length; i++){"
                        + "   var attr = imgs[i].getAttribute('src');"
                        + "   if (attr == \"cid:%s\" || attr == \"cid:%s\"){"
                        + "      imgs[i].setAttribute('src', attr + '?#@%%@#');"
                        + "}}", escapeJsString(contentId), escapeJsString(fileName));
            } else {
                String errStr;
                // Codes 130 and 131 have their own messages. Any other nonzero code is shown after
                // the generic error text. The text goes into the alt attribute of the matching
                // images.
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
     * Escapes backslashes and double quotes so the value can be placed inside a double-quoted JavaScript string.
     */
    private static String escapeJsString(String value) {
        // Null in, null out.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again. For example, a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void recoverLoadMore2() {
        if (RedirectProxy.redirect("recoverLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The two protocols render different placeholder elements, so each hides its own ids.
        if (easProtocol) {
            com.huawei.works.mail.utils.JsUtils.runScript(webView,
                    "javascript:document.getElementById('moreMailContentId').style.display=\"none\";"
                            + "document.getElementById('downloadLable').style.display=\"\"");
        } else {
            com.huawei.works.mail.utils.JsUtils.runScript(webView, "document.getElementById('floatingBarsG').style.display=\"none\"");
        }
    }

    static void accessUpdateViewState(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$3100(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateViewState();
    }

    private void refreshReadMail2(MailDetailBD mailDetail2) {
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
            // An empty or null error code is ignored. mailDetail2 must have a non-null uid.
            if (!TextUtils.isEmpty(errorCode)) {
                if (errorCode.equals("0")) {
                    // A successful reply replaces the shown detail only for the same mail and the
                    // current request index.
                    if (mailDetail2.getUid().equals(tempUid) && mailDetail2.getMailDetailRequestIndex() == actionState) {
                        mailDetail = mailDetail2;
                        initDetailViews2(mailDetail2);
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

    private void doHandReadCapsule2(ArrayList<PersonBD> names) {
        if (RedirectProxy.redirect("doHandReadCapsule(java.util.ArrayList)", new Object[]{names}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // mailDetail must be non-null here.
        ReadCapsuleContainer readCapsuleContainer = new ReadCapsuleContainer(getActivity());
        readCapsuleContainer.setAnotherContext(getContext());
        // A calendar mail whose sender has an address shows that sender as the forwarder.
        if ("1".equals(mailDetail.getIsCalendar()) && mailDetail.getSender() != null && !TextUtils.isEmpty(mailDetail.getSender().getAddress())) {
            readCapsuleContainer.setCalendarForwarder(mailDetail.getSender());
        }
        // getWidth is 0 until the container has been laid out, so the capsule width follows the
        // container's state at call time.
        readCapsuleContainer.setParentLayoutWidth(capsuleContainer.getWidth());
        readCapsuleContainer.setCapsuleData(names, capsuleListener, mgetString(R.string.mail_from_label));
        capsuleContainer.addView(readCapsuleContainer);
        readCapsuleContainer.layoutCapsules(capsuleContainer.getWidth(), 0);
    }

    private void initWebView3() {
        if (RedirectProxy.redirect("initWebView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        List<String> mActionItemList = new ArrayList<>();

        // Translation needs API level 24 or above (SDK_INT > 23), translate support and the
        // feature flag. isAdded is checked because getString needs an attached fragment.
        if (Build.VERSION.SDK_INT > 23 && BundleConfig.isTranslateSupported() && CoreAdapter.wePlatformAPI2().isFeatureEnabled("welink.translate") && isAdded()) {
            mActionItemList.add(getString(R.string.mail_translation));
        }

        // Encrypted mail never offers the schedule action.
        if (!isEncryptedMail && isAdded() && PlatformApi.isCloudVersion()) {
            mActionItemList.add(getString(R.string.mail_schedule));
        }

        // Action items are only set when at least one applies.
        if (!mActionItemList.isEmpty()) {
            webView.setActionItems(mActionItemList, true);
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
                // selectText must be non-null, because trim is called on it. Text that is only
                // whitespace is ignored.
                if (TextUtils.isEmpty(selectText.trim())) {
                    LogUtils.e("ReadMailFragment -> ", "setAddActionSelectListener selectText is empty.");
                    return;
                }
                // Actions are matched by their localized labels, so these strings must be the same
                // ones added above.
                if (action.equals(getString(R.string.mail_translation))) {
                    // Any previous helper is released before it is replaced, so only one translate
                    // helper is live at a time.
                    if (null != accessGetCapsuleHelper(ReadMailFragment.this)) {
                        accessGetCapsuleHelper(ReadMailFragment.this).release();
                    }
                    accessSetCapsuleHelper(ReadMailFragment.this, new SendHelper());
                    accessGetCapsuleHelper(ReadMailFragment.this).showTranslate(getActivity(), forwardLayout, contentLayout, loadingView2, selectText, 1);

                } else if (action.equals(getString(R.string.mail_schedule))) {
                    // Newlines are removed before the text is passed to the schedule.
                    String content = selectText.replace("\n", "");
                    BundleConfig.openSchedule(accessGetHostActivity(ReadMailFragment.this), content);

                }
            }
        });

        MailHtmlBuilder.bindHtml(getHostActivity(), webView, 0);

        mailWebViewClient = new MailWebViewClient();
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
                return accessHandleLongClick(ReadMailFragment.this, v);
            }
        });
    }

    private void doImageLongClick2(WebView.HitTestResult result, int type) {
        if (RedirectProxy.redirect("doImageLongClick(android.webkit.WebView$HitTestResult,int)", new Object[]{result, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only image hit types start QR extraction. mailDetail must be non-null.
        if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || type == WebView.HitTestResult.IMAGE_TYPE) {
            presenter.extractQRCode(result.getExtra(), mailDetail.getMessageKey(), mailDetail.getFileRootPath());
        }
    }

    static boolean accessHandleTouchEvent(ReadMailFragment fragment, MotionEvent event) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("access$3300(com.huawei.welink.mail.detail.ReadMailFragment,android.view.MotionEvent)", new Object[]{fragment, event}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return fragment.handleTouchEvent(event);
    }

    private boolean doLinkLongClick2(WebView.HitTestResult result, int type) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("doLinkLongClick(android.webkit.WebView$HitTestResult,int)", new Object[]{result, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Returns false for non-link types, so the long click is not consumed here.
        if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE && type != WebView.HitTestResult.GEO_TYPE && type != WebView.HitTestResult.PHONE_TYPE && type != WebView.HitTestResult.EMAIL_TYPE) {
            return false;
        }
        // The hit's extra is kept in currentFolder. An empty extra still consumes the long click
        // but shows no dialog.
        currentFolder  = result.getExtra();
        if (TextUtils.isEmpty(currentFolder)) {
            return true;
        }
        showWeActionDialog2(currentFolder, type);
        return true;
    }

    private void resetBeforeLoadAnotherMail2() {
        if (RedirectProxy.redirect("resetBeforeLoadAnotherMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Loading stops before the state is reset.
        if (webView != null) {
            webView.stopLoading();
        }
        // Invalidates every reply that is still in flight, because their request index no longer
        // matches.
        actionState ++;
        clickLoadMore = false;
        presenter2.setLoadingState(true, 0);
        currentUid =  "";
        initialized = false;
        // Only the load state of the active protocol is reset.
        if (easProtocol) {
            contentLoadState = "0";
        } else {
            completeFlag = "1";
        }
        presenter2.setCanLoadMore(true);
        // mailDetail is null until the next mail arrives, and the code that reads it checks for
        // null first.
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
}
