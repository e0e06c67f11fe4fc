/*
 * Shows a mail opened as a file: it fills the schedule fields and chooses the body text, builds
 * the sender capsule row, sets up the WebView and its long-press handling, and patches inline
 * images through JavaScript as their downloads finish. The fields currRequestIndex and mailDetail2
 * are shared across calls: resetBeforeLoadAnotherMail2 increments the index and clears the mail,
 * and refreshReadMail2 and doDownloadPicSuccess2 drop any result whose uid or index no longer
 * matches. Every method first passes its signature and arguments to RedirectProxy.redirect and,
 * when the result reports isSupport, returns that result instead of running its own body. Two
 * static helpers copy a file and delete a directory's files.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.stream.LocalFileInputStream;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.data.bd.MailScheduleBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailDateUtils;
import com.huawei.works.mail.utils.WebViewJsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReadEmlFragment extends ReadMailFragment implements MailDetailView {

    private String from;
    TextView titleView;
    private String bodyFilePath2;
    private int mailPosition2;
    private ArrayList<String> attachmentOptionItems2;
    private String hitUrl;
    private MailWebViewClient webViewClient;
    private boolean easProtocol2;
    /**
     * Incremented on every mail switch; detail and image results carry the index they were
     * requested with, and those with an older index are ignored.
     */
    private int currRequestIndex;
    private String downloadState;
    private String easLoadMoreKey;
    private boolean clickLoadMore2;
    private boolean isContentLoaded;
    /**
     * Mail currently shown; null from a reset until the next detail arrives, and its uid is the
     * key that incoming results are checked against.
     */
    MailDetailBD mailDetail2;
    MailSendResultManager sendMailTask;
    private List<MailListItemBD> mailListItems;

    private MyWebView webView2;
    LinearLayout fromContainer;
    ImageView previewImage;
    TextView hideDetailText;
    LinearLayout bottomLayout3;

    @SuppressLint("HandlerLeak")
    private Handler attachHandler;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler2;
    Handler mainHandler;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener2;
    private MailDetailPresenter presenter3;
    private MailActionHandler actionHandler;

    /**
     * Besides returning the body, fills the start, end and location views as a side effect. Start
     * and end are epoch seconds multiplied by 1000 for Date, so "90" becomes 90000 ms; a
     * non-numeric, non-empty value makes Long.parseLong throw NumberFormatException.
     */
    private String getBodyString2(MailDetailBD detail, MailScheduleBD schedule, String template) {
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
            return "0".equals(detail.getIshtml()) ? getMailBody2(detail.getSummary(), false) : getMailBody2(detail.getSummary(), true);
        }

        return "0".equals(detail.getIshtml()) ? getMailBody2(schedule.getSummary(), false) : getMailBody2(schedule.getSummary(), true);
    }

    private void initReplyPopupWindow2(boolean hideSendAll) {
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
    private void processDeleteMail2() {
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
    private void doDownloadPicSuccess2(ImageDownloadBD result, String mailuid) {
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

    private static String escapeJsString(String value) {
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
    private void recoverLoadMore2() {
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
    private void refreshReadMail2(MailDetailBD detail) {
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
                initDetailViews2(detail);
                hideDetailText.setEnabled(true);
            }
        } else if (detail.getUid().equals(prevUid)) {
            handleMailDetailError(prevUid, errorCode);
        }

    }

    /**
     * 渲染发件人头像胶囊区
     */
    private void doHandReadCapsule2(ArrayList<PersonBD> toCapsuleList) {
        if (RedirectProxy.redirect("doHandReadCapsule(java.util.ArrayList)", new Object[]{toCapsuleList}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A new container is built on each call and added to fromContainer.
        ReadCapsuleContainer capsuleContainer = new ReadCapsuleContainer(getAttachedActivity());
        capsuleContainer.setAnotherContext(getAttachedContext());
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
        capsuleContainer.addCapsules(toCapsuleList, capsuleListener2, mgetString(R.string.mail_from_label));
        fromContainer.addView(capsuleContainer);
        capsuleContainer.layoutCapsules(fromContainer.getWidth(), 0);
    }

    private void initWebView3() {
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
                return ReadEmlFragment.this.onLongClick(v);

            }
        });
    }

    private void doImageLongClick2(WebView.HitTestResult hit, int type) {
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

    private boolean doLinkLongClick2(WebView.HitTestResult hit, int type) {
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
        showWeActionDialog2(hitUrl, type);
        return true;
    }

    /**
     * 加载另外邮件之前重置状态参数 ，如使已下载的请求无效
     */
    private void resetBeforeLoadAnotherMail2() {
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
        actionHandler.reset(true, 0);
        bodyFilePath2 = "";
        isContentLoaded = false;
        // EAS mail resets its load-more key to "0"; other protocols reset the download state to
        // "1".
        if (easProtocol2) {
            easLoadMoreKey = "0";
        } else {
            downloadState = "1";
        }
        actionHandler.setNeedReload(true);
        // Clearing the mail makes doDownloadPicSuccess2 and refreshReadMail2 ignore everything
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
    public static void bytesToFile2(String sourcePath, String desPath) {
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

    private void setTopTitle2() {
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
    public static boolean deleteDirectory2(String filePath) {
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
}
