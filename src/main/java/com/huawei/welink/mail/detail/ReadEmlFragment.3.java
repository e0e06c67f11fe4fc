/*
 * Renders one mail in a WebView inside a scroll container and serves the local files the page asks
 * for. Every method first passes its arguments to RedirectProxy and, when the result reports
 * isSupport, returns that result instead of running its own body. Resource requests are mapped to
 * local files: cid URLs are resolved to attachment files, and file URLs are allowed only inside
 * the image directory. Link clicks are routed by URL or scheme. A Message carrying a Bitmap is
 * saved to disk and then handed to the image-save, file-save or print step according to two
 * pending flags. Most methods read the shared mailDetail2 and treat a null value as nothing to do.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import com.huawei.hwmail.eas.utils.AttachmentUtilities;
import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.welink.mail.sender.resource.ResourceLoader;
import com.huawei.welink.mail.utils.BitmapFileUtils;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.common.PathUtils;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailScheduleBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

/**
 * 展示邮件详情核心类
 */
public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {
    /**
     * 邮件详情
     */
    MailDetailBD mailDetail2;
    /**
     * Printed by finishBodyFileOperation when no save is pending.
     */
    private MyWebView webView2;
    LinearLayout contentLayout;
    /**
     * Error key of the last failed detail load; doMailDetailError compares against it to detect a
     * repeat failure of the same mail.
     */
    private String lastErrorKey;
    private AttachmentAdapter attachmentAdapter2;
    /**
     * Scroll base used for mouse wheel steps in landscape; handleScrollMotion takes a fifth of it.
     */
    private int viewState;
    ImageView previewImageView;
    WeLoadingView loadingView3;
    RelativeLayout bodyContainer3;
    private int landscapeScrollBase;
    boolean bodyLoaded;
    /**
     * Despite its name, used by handleScrollMotion as the scroll base in portrait.
     */
    private int mailLoadState;
    private MailActionHandler actionHandler;
    /**
     * One-shot flags read by doMailBodyFileOperation2 to pick the save path and cleared by
     * finishBodyFileOperation; the image flag wins if both are set.
     */
    private boolean imageSavePending;
    private boolean fileSavePending;
    private ReadCapsuleContainer readCapsuleContainer;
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
    NestedWebViewContainer previewScrollView;
    private int notchHeight2;
    /**
     * Consumed once by showBody2, which then posts message 0 to uiHandler2.
     */
    private boolean attachmentAutoDownload;
    /**
     * Shown view that receives each incoming bitmap before it is saved.
     */
    private View bitmapTargetView;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler2;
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
                        previewScrollView.scrollBy(0, -distance);
                    } else {
                        previewScrollView.scrollBy(0, distance);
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
    private void showBody2() {
        if (RedirectProxy.redirect("showBody()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Clearing the flag before posting means repeated showBody2 calls post the message only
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
        boolean cidIsImg = cidIsImg2(url);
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
            onImgInRtfMail2(baseUrl);
            return null;
        }
        // Any other file is served as is, whatever the body type.
        return ResourceLoader.loadResource(filePath, null);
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
            // and each call overwrites the last. mkdir creates only the last level, so the parent
            // folders must already exist.
            File file = new File(emlTempFolder);

            if (!file.exists()) {
                file.mkdir();
            } else {
                deleteDirectory2(emlTempFolder);
                file.mkdir();
            }
            // The key content is written to <files>/hwMail/tempFolders/msg_eml.mail, and a File
            // for that path is returned.
            bytesToFile2(key, sbfileUrl.toString());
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
            LogUtils.debug(nullException);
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
        if (previewScrollView == null || !hasMarginsInLandscape && !BitmapFileUtils.isLandscape(getActivity()))  {
            return;
        }
        notchHeight2 = BitmapFileUtils.getNotchHeight(getContext());
        LogUtils.info("ReadEmlFragment -> ", "notch h: %d", notchHeight2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewScrollView.getLayoutParams();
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
        previewScrollView.setLayoutParams(params);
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
            onImgInRtfMail2(cId);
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

    private String getMailBody2(String body, boolean moreTextBody) {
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
        resource = ResourceLoader.loadResource(filePath, "");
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
            BundleConfig.saveImage(getHostActivity(), path, name + ".jpg");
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
            actionHandler.loadMailContent(mailDetail2.getUid(), false);
            return true;
        } else if ("http://svnlocal/nativeMail/loadMIMEMailContent".equals(url)) {
            actionHandler.loadMailContent(mailDetail2.getUid(), true);
            return true;
        } else {
            // The scheme is the text before the first ':' and is compared case-sensitively:
            // "mailto:x@y" passes 4, "tel:123" passes 2, and "MAILTO:x" or a URL with no colon
            // passes 7.
            if (url.contains(":")) {
                if ("mailto".equals(url.substring(0, url.indexOf(':')))) {
                    onUrlLoading2(4, url);
                } else if ("tel".equals(url.substring(0, url.indexOf(':')))) {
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
            handleError1012();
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
        if (attachmentAdapter2 != null) {
            for (AttachmentBD en : attachmentAdapter2.getAttachments()) {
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
        spareModeDivider.setVisibility(View.VISIBLE);
        MailScheduleBD schedule = detail.getSchedule();
        if (null != schedule) {
            bodyString = getBodyString3(detail, schedule);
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
        recoverLoadMore2();
    }
}
