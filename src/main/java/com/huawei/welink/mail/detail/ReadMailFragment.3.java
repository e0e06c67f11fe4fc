package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.hwmail.eas.utils.AttachmentUtilities;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.storage.file.FileFactory;
import com.huawei.storage.file.model.StorageFile;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.welink.mail.sender.response.ResponseFactory;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.MailUtilities;
import com.huawei.welink.mail.utils.TranslateUtils;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.EnvironmentUtils;
import java.util.List;
import java.util.Locale;

/**
 * Mail detail screen. Every method first calls RedirectProxy.redirect; when that reports
 * isSupport, the method returns its result, or does nothing if void, and skips its own body.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {

    private MyWebView webView;
    NestedWebViewContainer bodyContainer;
    WeLoadingView loadingView;
    WeLoadingView loadingView2;
    private TranslateUtils capsuleHelper;
    ImageView appenderIcon;
    private boolean marginsSaved;
    LinearLayout attachContentLayout;
    private String folderPath;
    private String fromSource;
    private List<MailListItemBD> mailList;
    private boolean bodyPending;
    private long attachmentId;
    private boolean flagged;
    private boolean isSavingFile;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;

    private String currentUid;
    private MailDetailBD mailDetail;
    private int mailPosition;

    private Drawable moveIcon;
    private Drawable deleteIcon;
    private Drawable errorDrawable;
    private Drawable shareIcon;

    private int leftMargin;
    private int originalRightMargin;
    private int notchHeight;

    private AttachmentAdapter attachmentAdapter;
    private ReadMailPresenter presenter2;
    ReadMailHelper readMailHelper;

    RelativeLayout bodyContainer2;
    LinearLayout attachAreaLayout;
    TextView footerTextView;
    TextView attachCountView;
    private int attachmentCount;
    private boolean attachAreaExpanded;
    private String baseUrl;
    private boolean encryptedFlag;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener;

    private int iconId;
    private int landscapeSize;

    private AttachmentDownloadListener attachmentDownloadListener;
    private View bodyFilePath;
    private String bodyPlain;

    private void setTopTitle2() {
        if (!RedirectProxy.redirect("setTopTitle()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // The counter is shown only when opened from "SameTopicMailsList" with a non-empty
            // list. Otherwise the plain detail title is used.
            if (!TextUtils.isEmpty(fromSource) && "SameTopicMailsList".equals(fromSource) && mailList != null && mailList.size() > 0) {
                footerTextView.setText(mailPosition + "/" + mailList.size());
                return;
            }
            footerTextView.setText(R.string.mail_detail);
        }
    }

    private WebResourceResponse shouldInterceptRequestCid2(String url, String cid) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequestCid(java.lang.String,java.lang.String)", new Object[]{url, cid}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }
        boolean isCidOrCidImg = cidIsImg2(cid);
        // With no mailDetail, url2 is empty, and interceptNonImageRequest also does nothing, so
        // the request is not intercepted.
        String url2 = mailDetail != null ? AttachmentUtilities.getAttachmentFile(mailDetail.getMessageKey(), cid) : "";
        if (!TextUtils.isEmpty(url2)) {
            return buildAttachmentResponse(url, isCidOrCidImg, url2);
        }
        interceptNonImageRequest(url, cid, isCidOrCidImg);
        return null;
    }

    private WebResourceResponse buildAttachmentResponse(String url, boolean isCidOrCidImg, String url2) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequestCid1(java.lang.String,boolean,java.lang.String)", new Object[]{url, isCidOrCidImg, url2}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WebResourceResponse) result.result;
        }

        String fileName = "";
        // This is the position of the last '/', not a dot. With no slash, or one only at index 0,
        // fileName stays empty and so never matches an image extension.
        int dotPos = url2.lastIndexOf('/');
        if (dotPos > 0) {
            fileName = url2.substring(dotPos + 1);
        }
        // Serves the attachment file unless the mail's native body type is "3", the cid is not an
        // image cid and the name has no image extension. That case goes to onImgInRtfMail2 and
        // returns null.
        if (mailDetail == null || !"3".equals(mailDetail.getNativeBodyType()) || isCidOrCidImg || fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".bmp") || fileName.endsWith(".gif")) {
            return ResponseFactory.createResponse(url2, null);
        } else {
            onImgInRtfMail2(url);
            return  null;
        }

    }

    private void doMailBodyFileOperation2(Message msg) {
        if (!RedirectProxy.redirect("doMailBodyFileOperation(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            long mailBodyFileOperation;
            try {
                String fileRootPath = mailDetail.getFileRootPath();
                Bitmap bitmap = (Bitmap) msg.obj;
                mailBodyFileOperation = bitmap != null ? doMailBodyFileOperationBitmap2(fileRootPath, bitmap) : 0L;
            } catch (Throwable tr) {
                try {
                    LogUtils.error(tr);
                } finally {
                    if (loadingView2 != null && (flagged || isSavingFile)) {
                        loadingView2.setVisibility(View.VISIBLE);
                    }
                    attachmentId++;
                    uiHandler.sendEmptyMessage(3);
                }
                return;
            }
            // A non-zero result from the save means the bitmap was written. The loading view is
            // shown on failure only while a share (flagged) or save (isSavingFile) is in progress.
            if (mailBodyFileOperation != 0L) {
                if (loadingView2 != null) {
                    loadingView2.setVisibility(View.GONE);
                }
                doMailBodyFileOperationFinal2();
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

    private void applyNotchMargins() {
        if (!RedirectProxy.redirect("isLandScape()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // Once margins have been saved, notch margins are applied again even when not in
            // landscape.
            if (bodyContainer != null && (marginsSaved || MailUtilities.isLandscape(getActivity()))) {
                notchHeight = MailUtilities.getNotchHeight(getContext());
                LogUtils.debug("ReadMailFragment -> ", "notch h: %d", notchHeight);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bodyContainer.getLayoutParams();
                // The original margins are stored only the first time, before they are
                // overwritten, so later calls cannot replace them with notch values.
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

    private void setAttachmentHide2() {
        if (!RedirectProxy.redirect("setAttachmentHide()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            attachAreaExpanded = false;
            attachContentLayout.setVisibility(View.GONE);
            attachAreaLayout.setBackgroundResource(R.drawable.mail_spread_attach_bg2);
            // -1 is opaque white as an ARGB int.
            attachCountView.setTextColor(-1);
            appenderIcon.setImageDrawable(MailUtil.changeSvgColor(getContext(), R.drawable.common_appender_line, R.color.mail_svg_white));
        }
    }

    private void interceptNonImageRequest(String url, String cid, boolean isCidOrCidImg) {
        if (RedirectProxy.redirect("shouldInterceptRequestCid2(java.lang.String,java.lang.String,boolean)", new Object[]{url, cid, isCidOrCidImg}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        // Only the part of the cid before the first '@' is used, lowercased, so "Logo.PNG@x" is
        // checked as "logo.png". A null cid throws here.
        String image = cid.split("@")[0].toLowerCase(Locale.getDefault());
        if (mailDetail != null && "3".equals(mailDetail.getNativeBodyType()) && !isCidOrCidImg && !image.endsWith(".jpeg") && !image.endsWith(".jpg") && !image.endsWith(".png") && !image.endsWith(".bmp") && !image.endsWith(".gif")) {
            onImgInRtfMail2(url);
        }

    }

    private long doMailBodyFileOperationBitmap2(String filePath, Bitmap msg) {
        RedirectProxy.Result result = RedirectProxy.redirect("doMailBodyFileOperationBitmap(java.lang.String,android.graphics.Bitmap)", new Object[]{filePath, msg}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }

        MailUtilities.showPreview(bodyFilePath, msg);
        // The clone is what gets saved, and the original bitmap is used for the preview.
        Bitmap cloneMsg = MailUtilities.cloneBitmap(msg);
        // These paths must match the ones doMailBodyFileOperationFinal2 reads: a subject-based
        // path when sharing, the image path otherwise.
        if (flagged) {
            return MailUtilities.saveBitmapFile(cloneMsg, filePath, MailUtilities.buildFilePath(filePath, MailUtilities.sanitizeFileName(mailDetail.getSubject())));
        }
        return MailUtilities.saveBitmapFile(cloneMsg, filePath, MailUtilities.buildImagePath(filePath));
    }

    private String getMailBody2(String bodyText, boolean isMailBodyPlain) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailBody(java.lang.String,boolean)", new Object[]{bodyText, isMailBodyPlain}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (!isMailBodyPlain) {
            // CRLF is replaced before the single LF and CR so that "\r\n" gives one <br>, not two.
            // An escaped "</br>" from the source is turned back into a real break.
            bodyText = TextUtils.htmlEncode(bodyText).replace("\r\n", "<br>").replace("\n", "<br>").replace("\r", "<br>").replace("&lt;/br&gt;", "<br>").replace(" ", "&nbsp;");
        }
        if (!TextUtils.isEmpty(bodyText) && bodyText.toLowerCase(Locale.getDefault()).contains("<img ")) {
            String imageDir = FileUtils.getImageDir();
            bodyText = bodyText.replace("src=\"" + imageDir, "src=\"file://" + imageDir);
        }
        return bodyText;
    }

    private void showEncryptedMailDialog() {
        if (!RedirectProxy.redirect("lambda$encryptedMailTipsView$0()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            MDM.api2().showEncryptionTips(getActivity(), "welink.mail", encryptedFlag);
        }
    }

    @Nullable
    private WebResourceResponse shouldInterceptRequestFile2(String url) {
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

    private void doMailBodyFileOperationFinal2() {
        if (!RedirectProxy.redirect("doMailBodyFileOperationFinal()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // Sharing wins over saving. Each flag is cleared before its action, so the next
            // completed save falls through to showMailHtml unless a flag is set again.
            if (flagged) {
                flagged = false;
                String sanitizeFileName = MailUtilities.sanitizeFileName(mailDetail.getSubject());
                BundleConfig.shareImageFile(getHostActivity(), MailUtilities.buildFilePath(mailDetail.getFileRootPath(), sanitizeFileName), sanitizeFileName + ".jpg");
            } else if (isSavingFile) {
                isSavingFile = false;
                String imagePath = MailUtilities.buildImagePath(mailDetail.getFileRootPath());
                StorageFile file = FileFactory.getFile(imagePath);
                if (file != null && file.exists()) {
                    // An empty subject falls back to the no-subject string, so the saved name is
                    // never just ".jpg".
                    String noSubject = mgetString(R.string.mail_no_subject);
                    if (!TextUtils.isEmpty(mailDetail.getSubject())) {
                        noSubject = mailDetail.getSubject();
                    }
                    BundleConfig.saveImageFile(imagePath, noSubject + ".jpg", file.length());
                }
            } else {
                String bodyText = "";
                if (!TextUtils.isEmpty(mailDetail.getSubject())) {
                    bodyText = mgetString(R.string.mail_subject) + ":" + mailDetail.getSubject();
                }
                String bodyPath = "";
                if (!TextUtils.isEmpty(bodyPlain)) {
                    bodyPath = mailDetail.getFileRootPath();
                }
                presenter2.showMailHtml(webView, bodyText, bodyPath);
            }
        }
    }

    private boolean handleUrlOverride(String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        // Every branch returns true, so the WebView never navigates on its own. Links are routed
        // by the scheme before the first ':' (58 is ':').
        if ("about:blank".equals(url)) {
            return true;
        } else if ("http://svnlocal/nativeMail/readMoreMailContent".equals(url)) {
            // "Read more" loads with false and the MIME link with true as the second argument.
            presenter2.loadMailBody(mailDetail.getUid(), false);
            return true;
        } else if ("http://svnlocal/nativeMail/loadMIMEMailContent".equals(url)) {
            presenter2.loadMailBody(mailDetail.getUid(), true);
            return true;
        } else {
            if (url.contains(":")) {
                String type = url.substring(0, url.indexOf(58));
                if ("mailto".equals(type)) {
                    onUrlLoading2(4, url);
                } else if ("tel".equals(type)) {
                    onUrlLoading2(2, url);
                } else {
                    onUrlLoading2(7, url);
                }
            } else {
                onUrlLoading2(7, url);
            }
            return true;
        }
    }

    private boolean handleScrollMotion(MotionEvent event) {
        RedirectProxy.Result result = RedirectProxy.redirect("doMailBodyMotion(android.view.MotionEvent)", new Object[]{event}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        // Handles only pointer-class input (source bit 2) with a masked action of 8, which is
        // MotionEvent.ACTION_SCROLL. Axis 9 is AXIS_VSCROLL. Returning false lets other events
        // through to normal handling.
        if ((event.getSource() & 2) == 2 && (event.getAction() & 255) == 8) {
            float verticalScroll = event.getAxisValue(9);
            boolean isLandscape = this.getResources().getConfiguration().orientation == 2;
            // The step is 20% of landscapeSize in landscape (orientation 2), otherwise of iconId,
            // with a floor of 300. For example, 1000 gives 200, raised to 300; 2500 gives 500.
            int offset = (int)((double)(isLandscape ? this.landscapeSize : this.iconId) * 0.2D);
            offset = offset > 300 ? offset : 300;
            // A positive vertical scroll moves the content up by the offset, and anything else
            // moves it down.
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

    private String getMailFilter2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailFilter()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }

        String filter = "";
        // "Unread" maps to "1", "Flag" maps to "2", and any other folder gives an empty filter.
        if ("Unread".equals(folderPath)) {
            filter = "1";
        }

        if ("Flag".equals(folderPath)) {
            filter = "2";
        }

        return filter;
    }

    private void showBody2() {
        if (!RedirectProxy.redirect("showBody()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // Clearing bodyPending first means message 0 is posted at most once per pending body.
            if (bodyPending) {
                bodyPending = false;
                uiHandler.sendEmptyMessage(0);
            }
        }
    }

    private void handleMailDetailError(String uid, String errorCode) {
        if (!RedirectProxy.redirect("doMailDetailError(java.lang.String,java.lang.String)", new Object[]{uid, errorCode}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // Error code "1012" deletes the mail instead of showing a toast.
            if ("1012".equals(errorCode)) {
                processDeleteMail2();
                return;
            }
            int versionType = EnvironmentUtils.getVersionType(getHostActivity());
            // For version types 8192 and 4096 every error shows a toast. Otherwise the first error
            // for a uid is only recorded, and a second consecutive error for the same uid shows
            // the toast.
            if (versionType == 8192 || versionType == 4096) {
                showGetMailDetailFailToast2(errorCode);
            } else if (!TextUtils.isEmpty(currentUid) && currentUid.equals(uid)) {
                showGetMailDetailFailToast2(errorCode);
            } else {
                currentUid = uid;
            }
        }
    }

    private void refreshAttachmentSize( AttachmentBD a, String downloadStatus) {
        if (RedirectProxy.redirect("setAttachmentStatus(com.huawei.works.mail.data.bd.AttachmentBD,java.lang.String)", new Object[]{a, downloadStatus}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        String partId = a.getAttachID();

        // 根据partId找到对应attachment设置downloadStatus
        if (attachmentAdapter != null) {
            // Only the first attachment with a matching ID is updated. If there is no adapter or
            // no match, nothing changes.
            for (AttachmentBD attachmentBD : attachmentAdapter.getAttachments()) {
                if (attachmentBD.getAttachID().equals(partId)) {
                    attachmentBD.setStatus(downloadStatus);
                    return;
                }
            }
        }

    }

    private void showBodyHandler2() {
        if (!RedirectProxy.redirect("showBodyHandler()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // The body container is shown only together with the WebView. The loading view is
            // hidden either way.
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                bodyContainer2.setVisibility(View.VISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    private void doMeetingItemClick2(int itemPosition) {
        if (!RedirectProxy.redirect("doMeetingItemClick(int)", new Object[]{itemPosition}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // Meeting actions run only when the network state is 1. Otherwise an offline tip is
            // shown.
            if (1 == EnvironmentUtils.getNetworkState(getHostActivity())) {
                if (PlatformApi.isCloudVersion()) {
                    presenter2.handleMeetingClickCloud(itemPosition);
                } else {
                    presenter2.handleMeetingClickLocal();
                }
            } else {
                presenter2.showNetworkTip(getHostActivity(), mgetString(R.string.mail_read_mail_network_offline), false);
            }
        }
    }

    private MailDetailBD getNextMail2() {
        boolean hasNext;
        RedirectProxy.Result result = RedirectProxy.redirect("getNextMail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }

        if (mailList == null || mailList.isEmpty()) {
            // Without a local list, MailApi decides using the folder filter.
            hasNext = MailApi.getInstance().hasNextMail(mailDetail, getMailFilter2());
        } else {
            // The title shows mailPosition as "position/size". With 5 mails, only positions below
            // 5 have a next mail.
            hasNext = mailPosition < mailList.size();
        }
        if (hasNext) {
            gotoAnotherMail2(true);
        }
        return mailDetail;
    }
}
