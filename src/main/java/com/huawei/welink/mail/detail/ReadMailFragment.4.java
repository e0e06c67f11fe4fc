package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.callback.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.MailAnimationUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.RefuseScheduleDialog;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailContentTags;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailScheduleBD;
import com.huawei.works.mail.data.bd.SettingsCommonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.FileSizeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows one mail's detail. Every method first asks RedirectProxy whether it handles
 * the call; when isSupport is true, the proxy's result is returned and the body below is skipped.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {
    public interface ActionCallback {
        void onBackToMailList();

        void onFail();

        void onCancel();
    }

    MailSendResultManager mailSendResultManager;
    Handler handler;
    private int actionState;
    private Drawable readIcon;
    private Drawable deleteIcon;
    private Drawable moveIcon;
    private Drawable toolbarIcon;
    private Drawable deleteDrawable;
    private Drawable moveDrawable;
    private Drawable calendarIcon;
    private Drawable detailIcon;
    private Drawable printIcon;
    private Drawable shareIcon;
    private Drawable errorDrawable;
    private ArrayList<String> attachmentOptionItems;
    private AttachmentDownloadListener attachmentDownloadListener;

    private MailDetailPresenter presenter;
    private ReadMailHelper readMailHelper;
    private MailDetailBD mailDetail;
    private SettingsCommonBD commonSettings;
    private String contentLoadState;
    private String fromSource;
    private int currentMailIndex;
    private int mailPosition;
    private boolean initialized;
    private boolean easProtocol;
    private MyWebView webView;
    private boolean flagged;
    private boolean isSavingFile;
    private ActionCallback detailCallback;
    private boolean contentLoaded;
    private boolean forwardDisabled;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    LinearLayout bottomBar;
    private ArrayList<AttachmentBD> attachmentList;
    private WeActionDialog attachmentMenu;
    private String completeFlag;
    private String baseUrl;
    private String scheduleId;
    ImageView forwardIcon;
    LinearLayout scheduleLayout;
    LinearLayout scheduleAttachLayout;
    TextView fromText;
    TextView endTime;
    TextView locationText;
    TextView acceptButton;
    TextView declineButton;
    private String folderPath;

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
        // 0 is View.VISIBLE and 8 is View.GONE.
        scheduleLayout.setVisibility(0);
        MailScheduleBD schedule = mailDetail.getSchedule();
        String str = "";
        // Without a schedule, the schedule fields are cleared and an empty body is returned;
        // attachments are set up in both cases.
        if (schedule != null) {
            str = getBodyString(mailDetail, schedule);
        } else {
            scheduleAttachLayout.setVisibility(8);
            fromText.setText("");
            endTime.setText("");
            locationText.setText("");
        }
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
        // Reasons "1004" and "25000" suppress the toast, but recoverLoadMore runs for every
        // reason.
        if (!"1004".equals(reason) && !"25000".equals(reason)) {
            readMailHelper.showToast(getHostActivity(), mgetString(R.string.mail_obtain_date_failed), false);
        }
        recoverLoadMore();
    }

    private void doMoreMenuItemClick(int position, List<Drawable> icons) {
        if (RedirectProxy.redirect("doMoreMenuItemClick(int,java.util.List)", new Object[]{new Integer(position), icons}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Icons are matched by reference, so the list must hold the same Drawable instances stored
        // in these fields; an equal but distinct drawable matches nothing. A position outside the
        // list throws IndexOutOfBoundsException.
        Drawable icon = icons.get(position);
        // These are independent ifs, so one drawable stored in two fields would trigger both
        // actions.
        if (icon == this.deleteIcon || icon == this.toolbarIcon) {
            this.readMailHelper.onDeleteClick();
        }
        if (icon == this.errorDrawable || icon == this.readIcon) {
            this.readMailHelper.onReadStateClick();
        }
        if (icon == this.moveIcon) {
            MailEventTracker.onEvent(getHostActivity(), "mail_clickMoveBtn", "更多-移动邮件", true);
            this.readMailHelper.onMoveClick();
        }
        if (icon == this.deleteDrawable) {
            doMeetingItemClick(0);
        }
        if (icon == this.moveDrawable) {
            doMeetingItemClick(1);
        }
        if (icon == this.calendarIcon) {
            doTranslateItemClick();
        }
        if (icon == this.detailIcon) {
            doDisturbItemClick();
        }
        if (icon == this.printIcon) {
            MailEventTracker.onEvent(getActivity(), "mail_details_print", "邮件详情打印正文", true);
            // The flag is set before message 1 is posted, so it is already in place when the
            // handler processes that message; share uses the same message with isSavingFile
            // instead.
            this.flagged = true;
            this.uiHandler.sendEmptyMessage(1);
        }
        if (icon == this.shareIcon) {
            MailEventTracker.onEvent(getHostActivity(), "mail_share_content", "分享邮件正文", true);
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
        if (this.easProtocol) {
            String state = this.contentLoadState;
            // Clearing initialized lets the load-more link be appended once per load; this branch
            // has no id check in the page to stop a second copy.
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
                    // Geolocation and content access are switched off on the fragment's own web
                    // view before script is run, even when the view passed in is a different
                    // object.
                    myWebView.getSettings().setGeolocationEnabled(false);
                    this.webView.getSettings().setAllowContentAccess(false);
                }
                // customScript is placed inside a double-quoted JavaScript string, so the tags and
                // localized strings must not contain an unescaped double quote or the injected
                // script fails to parse.
                view.loadUrl("javascript:var mydiv = document.createElement('span');mydiv.innerHTML=\"" + customScript + "\";document.body.appendChild(mydiv);");
            }
        } else {
            String str = this.completeFlag;
            // Only a completeFlag of exactly "0" with a loaded mail adds the partial-download
            // block.
            if (str != null && "0".equals(str) && this.mailDetail != null) {
                this.initialized = false;
                StringBuilder sb = new StringBuilder();
                // An empty or null left size skips the block entirely; a non-empty one must parse
                // as a decimal long, or parseLong throws NumberFormatException.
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
                    // The span is appended only when the page has no element with id downloadLable
                    // yet, so repeated calls do not stack copies.
                    view.loadUrl("javascript:var mydiv = document.createElement('span');mydiv.innerHTML=\"" + customScript + "\";if(!document.getElementById('downloadLable')){document.body.appendChild(mydiv);}");
                }
            }
        }
    }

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
                // Bundle.getLong returns 0 when the key is absent, so a push without current_size
                // counts as progress 0.
                Long current_size = Long.valueOf(bundle.getLong("current_size"));
                String attachmentPath = bundle.getString("attachment_path");
                // Sizes of zero or more report progress, -1 marks the status true, -3 and -4 mark
                // it false, and any other negative value is ignored.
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
            // Checked separately from the size branch, so a bundle is handled by type alone.
            if ("mail_sent".equals(ptype) && this.mailSendResultManager != null) {
                this.mailSendResultManager.onMailSent();
            }
        }
    }

    private void doQrCodeMenuItemClick(int position, String result, WeActionDialog weActionDialog) {
        if (RedirectProxy.redirect("doQrCodeMenuItemClick(int,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{new Integer(position), result, weActionDialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only position 0 does anything; the dialog is dismissed for every position.
        if (position == 0) {
            if (!BundleConfig.recognizeQrCode(getContext(), result)) {
                MailEventTracker.onEventWithParams(getHostActivity(), "mail_QRcode_distinguish", "", "二维码识别", "", 1, "{'is_distinguish':'0','reason':'二维码识别失败'}", true);
                startActivity(new Intent(getHostActivity(), ExtractQRCodeFailActivity.class));
            } else {
                MailEventTracker.onEventWithParams(getHostActivity(), "mail_QRcode_distinguish", "", "二维码识别", "", 1, "{'is_distinguish':'1','reason':''}", true);
            }
        }
        weActionDialog.dismiss();
    }

    private void doRefuseScheduleBtnClick(View view) {
        if (RedirectProxy.redirect("doRefuseScheduleBtnClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        final RefuseScheduleDialog builder = new RefuseScheduleDialog(view.getContext());
        builder.setDialogTitle(getText(R.string.mail_tv_schedule_refuse_title));
        builder.setPositiveButton(getText(R.string.mail_ok), new RefuseScheduleDialog.OnRefuseReasonListener() {
            {
                // Instance initializer of the anonymous listener; the redirect result is read and
                // discarded.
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
                    // Cancel only closes the dialog; no response is sent.
                    builder.dismiss();
                }
            }
        });
        // Dims the window behind the dialog to 40% before it is shown.
        builder.getWindow().setDimAmount(0.4f);
        builder.show();
    }

    private String showNormalMail(MailDetailBD mailDetail, boolean showAttachmentArea) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showNormalMail(com.huawei.works.mail.data.bd.MailDetailBD,boolean)",
                new Object[]{mailDetail, new Boolean(showAttachmentArea)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        this.scheduleLayout.setVisibility(8);
        this.scheduleAttachLayout.setVisibility(8);
        initAttachments(showAttachmentArea);
        // Pictures are fetched only when the mail reports image state "0" and the show-picture
        // setting is "1".
        if ("0".equals(mailDetail.getImageReady()) && "1".equals(this.commonSettings.getShowPicture())) {
            this.presenter.downloadMailPicture(this.folderPath, mailDetail.getUid(), this.actionState);
        }
        // The body is content, then reply head, then original content; any ishtml value other than
        // "0", including null, is rendered as HTML.
        return getMailBody(mailDetail.getContent() + mailDetail.getReplyHead() + mailDetail.getOriginalContent(), !"0".equals(mailDetail.getIshtml()));
    }

    private Activity getHostActivity() {
        // The redirect key is mgetActivity, not this method's name.
        RedirectProxy.Result redirect = RedirectProxy.redirect("mgetActivity()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (Activity) redirect.result;
        }
        return getActivity();
    }

    private void doReplyForwardMenuClick(int position) {
        if (RedirectProxy.redirect("doReplyForwardMenuClick(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A position past the end leaves item null, so no branch matches and the menu is just
        // dismissed.
        String item = null;
        try {
            item = this.attachmentOptionItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.d(e);
        }
        // Items are matched by their localized text, so attachmentOptionItems must be built from
        // these same string resources.
        if (mgetString(R.string.mail_reply).equals(item)) {
            this.readMailHelper.replyOrForward(false, 8);
            MailEventTracker.onEvent(getHostActivity(), "mail_clickReplyBtn", "回复/转发-回复", true);
        } else if (mgetString(R.string.mail_reply_with_attachment).equals(item)) {
            this.readMailHelper.replyOrForward(false, 6);
            MailEventTracker.onEvent(getHostActivity(), "mail_clickReplyBtn_attachment", "回复/转发-回复(带附件)", true);
        } else if (mgetString(R.string.mail_reply_all).equals(item)) {
            this.readMailHelper.replyOrForward(false, 10);
            MailEventTracker.onEvent(getHostActivity(), "mail_clickReplyAllBtn", "回复/转发-回复全部", true);
        } else if (mgetString(R.string.mail_reply_all_with_attach).equals(item)) {
            this.readMailHelper.replyOrForward(false, 11);
            MailEventTracker.onEvent(getHostActivity(), "mail_clickReplyAllBtn_attachment", "回复/转发-回复全部(带附件)", true);
        } else if (mgetString(R.string.mail_forward).equals(item)) {
            if (this.forwardDisabled) {
                return;
            }
            this.readMailHelper.replyOrForward(false, 7);
            MailEventTracker.onEvent(getHostActivity(), "mail_clickForwardBtn", "回复/转发-转发", true);
        }
        this.attachmentMenu.dismiss();
    }

    private void showOnNextMailAnimation() {
        if (RedirectProxy.redirect("showOnNextMailAnimation()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        MailDetailBD nextMail = getNextMail();
        MailAnimationUtils.showAnimation(getHostActivity(), nextMail, 4);
        // The callback's onCancel runs only when opened from PadLandscapeMailsList and a callback
        // is set.
        if ("PadLandscapeMailsList".equals(this.fromSource) && this.detailCallback != null) {
            this.detailCallback.onCancel();
        }
    }

    private void doScheduleDialogBtnClick(DialogInterface dialog, String reasonText) {
        if (RedirectProxy.redirect("doScheduleDialogBtnClick(android.content.DialogInterface,java.lang.String)", new Object[]{dialog, reasonText}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both buttons are disabled before the request so another tap cannot send a second
        // response while this one is in progress.
        this.acceptButton.setEnabled(false);
        this.declineButton.setEnabled(false);
        // The type sent in the JSON is "1" and is also kept in baseUrl.
        this.baseUrl = "1";
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("Type", this.baseUrl);
            json.put("Reason", reasonText);
            // If building the JSON fails, result stays "" and the request is still sent with an
            // empty payload.
            result = json.toString();
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        // mailDetail must be non-null here, because its uid is read without a check.
        this.presenter.processCalendarMail(this.folderPath, this.mailDetail.getUid(), this.scheduleId, result, this.attachmentDownloadListener);
        dialog.dismiss();
    }
}
