/*
 * Shows a mail read from an eml file: init builds the WebView and settings, showNormalMail
 * produces the body HTML, and doProtocol appends a load-more or partial-download link into the
 * loaded page through JavaScript. doPushUpdate receives Bundle pushes and turns attachment size
 * reports into progress or status changes, which doUpdateDownloadProgress and
 * doUpdateDownloadStatus apply to the AttachmentAdapter's list. The menu handlers act on a chosen
 * attachment or a scanned QR code and then close the dialog. init must run first, since it creates
 * the attachment lists and webView2 and loads the settings that showNormalMail reads.
 */
package com.huawei.welink.mail.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.download.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailContentTags;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.SettingsCommonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * load the eml content, etc: header/body/...
 */
public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {
    /**
     * Detail of the shown mail; doProtocol and addSubViewToContainer skip their work while it is
     * null.
     */
    MailDetailBD mailDetail2;
    /**
     * Told through onMailSent whenever a "mail_sent" push arrives.
     */
    MailSendResultManager sendMailTask;
    /**
     * The from, to and cc containers are all emptied on each addSubViewToContainer call, and only
     * fromContainer is then refilled.
     */
    LinearLayout fromContainer;
    LinearLayout ccContainer2;
    LinearLayout toContainer;
    ImageView previewImage;
    RelativeLayout bodyContainer3;
    FrameLayout backgroundContainer;
    /**
     * Runs the sender capsule rendering that addSubViewToContainer posts.
     */
    Handler mainHandler;

    private MailActionHandler actionHandler;
    private AttachmentAdapter attachmentAdapter2;
    private WeActionDialog actionDialog;
    /**
     * Created empty in init; doUpdateDownloadProgress writes each reported size into its first
     * element, whatever the attachment id.
     */
    private ArrayList<AttachmentBD> attachmentList3;
    private boolean easProtocol2;
    /**
     * With the default protocol, "0" together with a non-empty left size makes doProtocol append
     * the partial-download banner.
     */
    private String downloadState;
    private ArrayList<AttachmentBD> allAttachments;
    /**
     * With EAS, "1" makes doProtocol append the load-more link.
     */
    private String easLoadMoreKey;
    private MailDetailPresenter presenter3;
    private String attachmentDir;
    /**
     * Both settings objects are read from presenter3 in init and stay null when presenter3 is
     * null.
     */
    private SettingsGatewayPolicyBD gatewayPolicy2;
    private SettingsCommonBD commonSettings2;
    private String folderPath2;
    private AttachmentDownloadListener cidLoader;
    /**
     * Sent along with the picture download request in showNormalMail.
     */
    private int currRequestIndex;
    /**
     * In the EAS branch this flag must be true for the link to be added, and doProtocol clears it,
     * so the link goes in at most once until the flag is set again.
     */
    private boolean isContentLoaded;
    private List<MailListItemBD> mailListItems;
    /**
     * Created in init and added to bodyContainer3; doProtocol turns on JavaScript in it before it
     * injects anything.
     */
    private MyWebView webView2;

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
                tempContent = MailContentTags.LOAD_MORE_PREFIX + mgetString(R.string.mail_content_load_text) + MailContentTags.LOAD_MORE_LINK_START + mgetString(R.string.mail_content_load_more) + "</a></div>";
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
                    tempContent = sb.append(MailContentTags.PARTIAL_DOWNLOAD_PREFIX).append(mgetString(R.string.mail_content_partially_download)).append(MailContentTags.PARTIAL_DOWNLOAD_TEXT_END)
                            .append(MailContentTags.CONTINUE_DOWNLOAD_LINK_START).append(mgetString(R.string.mail_content_continue_download)).append(" ")
                            .append(FileSizeFormatter.getInstance().format(total_size, true))
                            .append("</a></div></span>").append(MailContentTags.PARTIAL_DOWNLOAD_SUFFIX).toString();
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
                    updateAttachmentDownloadProgress2(uid, attaId, actualSize, attaPath);
                }

                if (actualSize == -1) {
                    updateAttachmentDownloadStatus2(uid, attaId, true);
                }

                if (actualSize == -3 || actualSize == -4) {
                    updateAttachmentDownloadStatus2(uid, attaId, false);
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
            if (!BundleConfig.handleQrCode(getContext_2(), resultString)) {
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
        spareModeDivider.setVisibility(View.GONE);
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
        content = getMailBody2(file.getContent()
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
        return getActivity_2();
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
        if (attachmentAdapter2 != null) {
            List<AttachmentBD> attachmentList = attachmentAdapter2.getAttachments();
            AttachmentBD attachmentBD = null;
            if (attachmentList != null && position < attachmentList.size()) {
                attachmentBD = attachmentList.get(position);
            }

            if (doDownloadAttach2(which, attachmentBD, position)) {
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
        webView2 = new MyWebView(getActivity_2());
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
        // The view is attached first, then setupWebView and initWebView3 configure it.
        bodyContainer3.addView(webView2);
        setupWebView();
        initWebView3();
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
        if (attachmentAdapter2 == null) {
            return;
        }
        List<AttachmentBD> attachmentList = attachmentAdapter2.getAttachments();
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
                        autoLoadTitle == 0) {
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

        if (attachmentAdapter2 != null) {
            // The cast to int wraps sizes above Integer.MAX_VALUE. The whole list is redrawn only
            // when a status changed; otherwise only the progress is pushed.
            attachmentAdapter2.updateProgress(attaId, (int) currentSize);
            if (changed) {
                attachmentAdapter2.notifyDataSetChanged();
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

        if (attachmentAdapter2 == null) {
            return;
        }
        List<AttachmentBD> attachmentList = attachmentAdapter2.getAttachments();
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
        if (attachmentAdapter2 != null && changed) {
            attachmentAdapter2.updateProgress(attaId, 0);
            attachmentAdapter2.notifyDataSetChanged();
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
                    doHandReadCapsule2(list);
                }
            });
        }
    }
}
