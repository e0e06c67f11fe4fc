package com.huawei.welink.mail.sender;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditor;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MailViewUtils;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.SlidButton;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.login.LoginApi;
import com.huawei.works.mail.utils.ViewUtil;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 写邮件页面
 *
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {

    private SlidButton attachmentSwitch;
    WriteMailPresenter presenter;
    private AttachmentAdapter attachmentAdapter;
    private TextView ccBccToggle;
    WriteCapsule toCapsule;
    private ImageView cameraIconEnd;
    private TextView sendView;
    Activity activity;
    private TextView titleView;
    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;
    protected MyEditText subjectEdit;
    private MailHistory mailHistory;
    private RelativeLayout attachmentBar;
    private RelativeLayout bottomContainer;
    private TextView loadingView;
    private TextView titleView2;
    private TextView addContactLink;
    // 纯密新增
    private ImageView privateIcon;
    private TextView mailHintView;
    private boolean hasInvalidAddress;
    WriteCapsule ccCapsule;
    WriteCapsule bccCapsule;
    private RelativeLayout addressLayout;
    private ImageView addContactButton;
    private ImageView attachIcon;
    private ImageView sendIcon;
    private View ccDivider;
    private RelativeLayout bottomPanel;
    private boolean isCcFocused;
    private boolean isCapsuleEnabled;
    private String invalidAddress;
    private ArrayList<AttachmentBD> attachments;
    String contentHtml;
    private boolean isEncryptedMail;
    private boolean isRestrictedMail;
    private boolean isPrivateMail;
    private List<AttachmentBD> historyAttachments;
    private List<AttachmentBD> historyPictures;
    private int mailType;
    Handler handler;
    private long lastClickTime;
    private View.OnClickListener clickListener;

    private void showHistAttachments(MailHistory history) {
        if (RedirectProxy.redirect("showHistAttachments(com.huawei.welink.mail.sender.MailHistory)", new Object[]{history}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Cleared first so repeated calls do not duplicate pictures. Pictures come from the
        // mailHistory field, while OneBox items and the download switch come from the argument.
        historyPictures.clear();
        MailHistory current = this.mailHistory;
        if (current != null && current.getMailDetail() != null && this.mailHistory.getMailDetail().getPictures() != null) {
            for (AttachmentBD bd : this.mailHistory.getMailDetail().getPictures()) {
                // For reply type 1, every history picture is re-marked as "new".
                if (this.mailHistory.getReplyType() == 1) {
                    bd.setType("new");
                }
                historyPictures.add(bd);
            }
            LogUtils.info("WriteMailFragment", "image2: %d", historyPictures.size());
        }
        ArrayList<AttachmentBD> list = attachments;
        if (list != null && list.size() > 0) {
            // ArrayList.clone copies the list but not the items, so clearing historyAttachments
            // leaves attachments intact.
            historyAttachments = (ArrayList<AttachmentBD>) attachments.clone();
            for (Iterator<AttachmentBD> iterator = historyAttachments.iterator(); iterator.hasNext(); ) {
                AttachmentBD bd = iterator.next();
                // A single item flagged "exception" empties the whole list after one toast. Each
                // flag must be non-null.
                if (bd.getFlag().equals("exception")) {
                    ToastUtil.makeText(PlatformApi.getApplicationContext(),
                            activity.getString(R.string.mail_unsupported_file_share), Prompt.NORMAL).show();
                    historyAttachments.clear();
                    break;
                }
            }
        }
        AttachmentAdapter adapter = attachmentAdapter;
        if (adapter != null) {
            adapter.setData(historyAttachments);
        }
        // When attachments is null or empty, historyAttachments is used as it stands, so it must
        // already hold a list.
        if (!historyAttachments.isEmpty()) {
            setAttachmentWidgetVisibility(true);
            showAttachmentList();
        } else {
            setAttachmentWidgetVisibility(false);
        }
        // getOneBoxItems must be non-null. It is copied into an array of exactly its size.
        List<AttachmentOneBoxItem> oneBoxItems = history.getOneBoxItems();
        int size = oneBoxItems.size();
        if (size > 0) {
            AttachmentOneBoxItem[] items = new AttachmentOneBoxItem[size];
            oneBoxItems.toArray(items);
            addOneboxAttachment(items);
        }
        if (history.getMailDetail() != null) {
            // The switch and the presenter are set from the same value, so they stay in agreement.
            attachmentSwitch.setState(history.getMailDetail().isCanDowmloadByExt());
            presenter.setCanDownloadByExt(history.getMailDetail().isCanDowmloadByExt());
        }
    }

    static long accessLastClickTime(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2500(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return fragment.lastClickTime;
    }

    static void callRefreshLayout(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$5300(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.refreshLayout();
    }

    static boolean setIsCcFocused(WriteMailFragment fragment, boolean value) {
        // When the redirect handles the call, its result is returned and the field is left
        // unchanged.
        RedirectProxy.Result result = RedirectProxy.redirect("access$8202(com.huawei.welink.mail.sender.WriteMailFragment,boolean)", new Object[]{fragment, new Boolean(value)}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isCcFocused = value;
        return value;
    }

    private void checkMailEncrypted0(MailHistory history) {
        if (RedirectProxy.redirect("checkMailEncrypted0(com.huawei.welink.mail.sender.MailHistory)", new Object[]{history}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 纯密邮件
        if ("1024".equals(history.getMailDetail().getMailReplyPermissionState())) {
            isPrivateMail = true;
            MailViewUtils.setPrivateMailMode(true);
            toCapsule.setIsPrivateMailFlag(true);
            ccCapsule.setIsPrivateMailFlag(true);
            bccCapsule.setIsPrivateMailFlag(true);
            toCapsule.setIsEnterGenerateCapsule(false);
            ccCapsule.setIsEnterGenerateCapsule(false);
            bccCapsule.setIsEnterGenerateCapsule(false);
            toContainer.setManualInputGenerateCapsule(false);
            ccContainer.setManualInputGenerateCapsule(false);
            bccContainer.setManualInputGenerateCapsule(false);
            titleView.setText(hostActivity().getString(R.string.mail_write_private_mail));
            privateIcon.setVisibility(View.VISIBLE);
            if (!"3".equals(history.getOperateType())) {
                mailHintView.setVisibility(View.VISIBLE);
                mailHintView.setBackgroundColor(activity.getResources().getColor(R.color.mail_new_private_mail_hint));
                mailHintView.setText(hostActivity().getResources().getString(R.string.mail_reply_private_mail_hint));
            }
        }
        // When the mail is both private and encrypted, this runs after the private hint and
        // overwrites its text and background.
        if (isEncryptedMail) {
            mailHintView.setVisibility(View.VISIBLE);
            mailHintView.setBackgroundColor(activity.getResources().getColor(R.color.mail_common_disable_bg));
            mailHintView.setText(R.string.mail_encrypted_mail_tip);
            MDM.getInstance().setSecureMode(getActivity(), "welink.mail", true);
        }
        // Private mail hides the attachment bar whatever the other flags are.
        if (isPrivateMail) {
            attachmentBar.setVisibility(View.GONE);
        }
    }

    private void handlerPostDelayed() {
        if (RedirectProxy.redirect("handlerPostDelayed()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Opens the camera on the handler 20 ms later. The handler must be set before this is
        // called.
        handler.postDelayed(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$43(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$43$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$43$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.callOnCamera(WriteMailFragment.this);
            }
        }, 20L);
    }

    // 软键盘删除键: 焦点在收件人、抄送、密送之间依次切换
    private boolean onPreImeListener() {
        // Returns true only when a field was found and asked for focus. Moving on from To shows
        // Cc/Bcc first so the Cc field can take focus. Moving on from Bcc collapses the pair only
        // if both are empty.
        RedirectProxy.Result result = RedirectProxy.redirect("onPreImeListener()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        AutoCompleteTextView view = null;
        if (toContainer.hasFocus()) {
            showCcBccContainer(true);
            view = (WriteCapsule) ccContainer.getCapsuleText();
        } else if (ccContainer.hasFocus()) {
            view = (WriteCapsule) bccContainer.getCapsuleText();
        } else if (bccContainer.hasFocus()) {
            hideCcBccContainer();
            view = (WriteCapsule) toContainer.getCapsuleText();
        }
        if (view != null) {
            view.requestFocus();
        }
        return view != null;
    }

    static long setLastClickTime(WriteMailFragment fragment, long lastClickTime) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2502(com.huawei.welink.mail.sender.WriteMailFragment,long)", new Object[]{fragment, new Long(lastClickTime)}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The stored value is returned, so the call can be used inside an expression.
        fragment.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    static void callUpdateViewState(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$5400(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateViewState();
    }

    static boolean accessIsCapsuleEnabled(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8300(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.isCapsuleEnabled;
    }

    private void checkMailEncrypted1(MailHistory history) {
        if (RedirectProxy.redirect("checkMailEncrypted1(com.huawei.welink.mail.sender.MailHistory)", new Object[]{history}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int replyType = history.getReplyType();
        // The reply type comes from the history argument, but the detail is read from the
        // mailHistory field, so the field must already be set and have a detail.
        String contentClass = mailHistory.getMailDetail().getContentClass();
        if (TextUtils.isEmpty(contentClass) || !MailUtil.isMailAddressValid(contentClass)) {
            // Falls back to the From address when contentClass is empty or not a valid address, so
            // the sender comparison and setOriginalSender always get a real address.
            contentClass = mailHistory.getMailDetail().getFrom().getAddress();
        }
        // 非本人发出的受限邮件, 收件人不可编辑
        if ((isRestrictedMail || 3 != replyType && 7 != replyType) && !LoginApi.getEmail().equals(contentClass)) {
            toContainer.setEnabled(false);
            ccContainer.setEnabled(false);
            bccContainer.setEnabled(false);
            bccContainer.setFocusable(false);
            bccContainer.disableInput();
            toCapsule.setEnabled(false);
            ccCapsule.setEnabled(false);
            bccCapsule.setEnabled(false);
            bccCapsule.setFocusable(false);
            ccBccToggle.setEnabled(false);
            ViewGroup toView = toContainer;
            Resources resources = hostActivity().getResources();
            int disabledBg = R.color.mail_readmail_bottom_button_bg_normal;
            toView.setBackground(resources.getDrawable(disabledBg));
            toContainer.setAlpha(0.3F);
            ccContainer.setBackground(hostActivity().getResources().getDrawable(disabledBg));
            ccContainer.setAlpha(0.3F);
            bccContainer.setBackground(hostActivity().getResources().getDrawable(disabledBg));
            bccContainer.setAlpha(0.3F);
            ccBccToggle.setBackground(hostActivity().getResources().getDrawable(disabledBg));
            ccBccToggle.setAlpha(0.3F);
            // After the recipients are locked, focus moves to the body using the same landscape
            // rule as other replies.
            onReplyFocus(mailType);
        }
        try {
            // The original sender is passed only for private or encrypted mail. A failure is
            // logged and does not stop loading.
            if (isPrivateMail || isEncryptedMail) {
                presenter.setOriginalSender(contentClass);
            }
        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    private void showHistoryMailInfo(MailHistory history, long mailId, boolean withoutSignature) {
        if (RedirectProxy.redirect("showHistoryMailInfo(com.huawei.welink.mail.sender.MailHistory,long,boolean)", new Object[]{history, new Long(mailId), new Boolean(withoutSignature)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(history.getHistoryBody()) || !TextUtils.isEmpty(history.getHistoryHeader())) {
            // 草稿箱中的新邮件不显示历史邮件
            if (mailId == 0L && ("\u8349\u7a3f\u7bb1".equals(history.getFolderName()) || "drafts".equalsIgnoreCase(history.getFolderName()))) {
                return;
            }
            // Private mode must be set before the HTML is parsed, because it decides whether the
            // history and its header get wrapped as non-editable.
            if ("1024".equals(history.getMailDetail().getMailReplyPermissionState())) {
                isPrivateMail = true;
                MailViewUtils.setPrivateMailMode(true);
            }
            String replyContent = history.getReplyContent();
            String signatureHtml = getSignatureHtml();
            if (withoutSignature) {
                // Without a signature, the body still opens with a focus div followed by five
                // blank lines.
                signatureHtml = "<div id=\"focus\"><div><br><br><br><br><br></div></div>";
            }
            RichEditor editor = this.bodyEditor;
            if (editor != null) {
                editor.setHtml(signatureHtml + replyContent);
            }
            // Assigns the contentHtml field as a side effect. HTML that already starts with
            // "<html>" is shown as is after 100 ms, and the method returns without rebuilding. If
            // historyEditor is null, execution falls through to the rebuild path below.
            if (!TextUtils.isEmpty(contentHtml = history.getHistoryHtml()) && contentHtml.startsWith("<html>")) {
                WebView historyView = historyEditor;
                if (historyView != null) {
                    historyView.postDelayed(new Runnable() {
                        {
                            boolean isSupport = RedirectProxy.redirect("WriteMailFragment$40(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$40$PatchRedirect).isSupport;
                        }

                        @Override
                        public void run() {
                            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$40$PatchRedirect).isSupport) {
                                return;
                            }
                            WriteMailFragment fragment = WriteMailFragment.this;
                            // The history copy's focus div is renamed to hist_focus, so only the
                            // body editor keeps an element opened by <div id="focus">.
                            WriteMailFragment.setHistoryHtml(fragment,
                                    WriteMailFragment.accessHistoryHtml(fragment).replace("<div id=\"focus\">", "<div id=\"hist_focus\">"));
                            RichEditor historyEditorView = fragment.historyEditor;
                            if (historyEditorView != null) {
                                historyEditorView.setHtml(WriteMailFragment.accessHistoryHtml(fragment));
                            }
                        }
                    }, 100L);
                    return;
                }
            }
            // A span holding only a single space keeps it as a non-breaking space.
            String html = MailHtmlBuilder.toHtml(history.getHistoryBody()).replace("> </span>", ">&nbsp;</span>");
            String shareFilePath = FileHelper.getBasePath() + "/ShareFile/";
            if (html.contains(shareFilePath)) {
                String encodedPath;
                try {
                    encodedPath = URLEncoder.encode(shareFilePath, "UTF-8").replace("%", "**");
                } catch (Exception e) {
                    LogUtils.debug(e);
                    // If encoding fails, the links are rewritten to a bare "cid:" with no path.
                    encodedPath = "";
                }
                html = html.replace("file://" + shareFilePath, "cid:" + encodedPath);
            }
            Document document;
            if (isPrivateMail) {
                // In private mode the whole history is wrapped as non-editable, and so is the
                // header below.
                document = Jsoup.parse("<div contenteditable=\"false\">" + html + "</div>");
            } else {
                document = Jsoup.parse(html);
            }
            // Turning off pretty printing keeps jsoup from adding line breaks and indentation to
            // the mail body.
            document.outputSettings().prettyPrint(false);
            Element body = document.body();
            if (body.n() != 0) {
                body.m0(0).k0(isPrivateMail ? "<div contenteditable=\"false\">" + history.getHistoryHeader() + "</div>" : history.getHistoryHeader());
            }
            // The rebuilt body replaces contentHtml. An empty result hides the history editor
            // instead of posting it.
            String bodyHtml = contentHtml = document.body().E0();
            if (historyEditor != null && !TextUtils.isEmpty(bodyHtml)) {
                historyEditor.postDelayed(new Runnable() {
                    {
                        boolean isSupport = RedirectProxy.redirect("WriteMailFragment$41(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$41$PatchRedirect).isSupport;
                    }

                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$41$PatchRedirect).isSupport) {
                            return;
                        }
                        WriteMailFragment fragment = WriteMailFragment.this;
                        WriteMailFragment.setHistoryHtml(fragment, WriteMailFragment.accessHistoryHtml(fragment).replace("<div id=\"focus\">", "<div id=\"hist_focus\">"));
                        RichEditor historyEditorView = fragment.historyEditor;
                        if (historyEditorView != null) {
                            historyEditorView.setHtml(WriteMailFragment.accessHistoryHtml(fragment));
                        }
                    }
                }, 100L);
            } else {
                WebView historyView = historyEditor;
                if (historyView != null) {
                    historyView.setVisibility(View.GONE);
                }
            }
        }
    }

    static TextView accessLoadingView(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2600(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (TextView) result.result;
        }
        return fragment.loadingView;
    }

    static boolean setIsCapsuleEnabled(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8302(com.huawei.welink.mail.sender.WriteMailFragment,boolean)", new Object[]{fragment, new Boolean(value)}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isCapsuleEnabled = value;
        return value;
    }

    private boolean checkRichPermission(int position) {
        // Returns true and shows the no-permission dialog when the user lacks rich permission, the
        // item is one of the original attachments, and the reply type is not 13. attachmentAdapter
        // must be set whenever attachments is non-null.
        RedirectProxy.Result result = RedirectProxy.redirect("checkRichPermission(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean isOriginalAttachment;
        if (attachments != null) {
            AttachmentBD item = (AttachmentBD) attachmentAdapter.getItem(position);
            // Membership is decided by AttachmentBD.equals.
            isOriginalAttachment = attachments.contains(item);
        } else {
            isOriginalAttachment = false;
        }
        MailHistory current = this.mailHistory;
        boolean isReplyType13 = current != null && current.getReplyType() == 13;
        if (!MailPermissionUtil.hasRichPermission() && isOriginalAttachment && !isReplyType13) {
            showNoPermissionDialog();
            return true;
        }
        return false;
    }

    private void hideCcBccContainer() {
        if (RedirectProxy.redirect("hideCcBccContainer()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapses only when Cc is showing and neither Cc nor Bcc holds a capsule, so entered
        // addresses are never hidden.
        if (ccContainer.getVisibility() == View.VISIBLE && !hasCapsules(ccContainer) && !hasCapsules(bccContainer)) {
            ccBccToggle.setVisibility(View.VISIBLE);
            toContainer.setAddContactImgVisibility(0);
            ccDivider.setVisibility(View.GONE);
            ccContainer.setVisibility(View.GONE);
            bccContainer.setVisibility(View.GONE);
        }
    }

    private void onReplyFocus(int type) {
        if (RedirectProxy.redirect("onReplyFocus(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (bodyEditor != null) {
            // 横屏下的这几类邮件正文不获取焦点
            if (type != 8 && type != 6 && type != 10 && type != 11 || activity.getResources().getConfiguration().orientation != 2) {
                bodyEditor.setEditorFocus(true);
                showSoftInput(bodyEditor);
            } else {
                bodyEditor.setEditorFocus(false);
            }
        }
    }

    static RelativeLayout accessBottomContainer(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$5500(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (RelativeLayout) result.result;
        }
        return fragment.bottomContainer;
    }

    private void onSendMailButtonClick(View view) {
        if (RedirectProxy.redirect("onSendMailButtonClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The keyboard is hidden before any dialog appears.
        ViewUtil.hideSoftInput(sendView);
        // 检测非法邮件地址
        if (hasInvalidAddress = checkInvalidAddress()) {
            W3Dialog dialog = new W3Dialog(hostActivity());
            dialog.setMessage("\"" + invalidAddress + "\"" + getString(R.string.mail_send_mail_invalid_address));
            dialog.setMiddleButton(getString(R.string.mail_i_know), new DialogInterface.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("WriteMailFragment$50(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$50$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$50$PatchRedirect).isSupport) {
                        return;
                    }
                    // Clears the text of the focused field only when that field is a capsule, then
                    // closes the dialog without sending.
                    View currentFocus = WriteMailFragment.accessActivity(WriteMailFragment.this).getCurrentFocus();
                    if (currentFocus instanceof WriteCapsule) {
                        new WeakReference<>((WriteCapsule) currentFocus).get().setText("");
                    }
                    dialogInterface.dismiss();
                }
            });
            dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
            dialog.show();
        } else {
            onSendMailNoInvalidAddress(view);
        }
    }
}
