package com.huawei.welink.mail.sender;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.tsnackbar.TSnackbarBuilder;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.data.OneBoxAttachmentBD;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.SlidButton;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailSendBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.SaveDraftBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Compose-mail screen. Every method first asks RedirectProxy; when the result reports isSupport,
 * the method returns at once (with the redirect's value if it has one) and the body below does not
 * run.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {

    protected WriteCapsuleContainer toContainer, ccContainer, bccContainer;

    private ImageView addContactButton;

    protected MyEditText subjectEdit;

    private LinearLayout contentLayout;

    private TextView dateLabel;

    private TextView fromLabel;

    protected RichEditorNew bodyEditor, historyEditor;

    private RelativeLayout bottomPanel;

    private LinearLayout sendLayout;

    private TextView sendText;

    private SlidButton attachmentSwitch;

    private LinearLayout attachmentContainer;

    private TextView cardTipText;

    Activity activity;

    private boolean highPriority;

    private TextView titleView;

    private boolean draftChanged;

    public boolean delDraft;

    ImageView arrowIcon;

    private AttachmentAdapter attachmentAdapter;

    private boolean fontSizePanelChanged;

    boolean bodyChanged;

    private boolean importantChanged;

    private boolean isLandscape;

    WriteMailPresenter presenter;

    private boolean isCapsuleEnabled;

    private List<AttachmentBD> attachmentList2;

    private List<AttachmentBD> attachments2;

    private ImageView sendIcon;

    private boolean hasInvalidAddress;

    private RelativeLayout footerLayout;

    public void setAttachmentWidgetVisibility(boolean isOpen) {
        if (RedirectProxy.redirect("setVisibilityOfAttachmentWidget(boolean)", new Object[]{new Boolean(isOpen)},
                this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Opening only shows the container. Closing also hides the footer and resets the switch,
        // so the switch cannot stay on while the list is hidden.
        if (isOpen) {
            attachmentContainer.setVisibility(View.VISIBLE);
        } else {
            attachmentContainer.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            attachmentSwitch.setState(false);
        }
    }

    @Override
    public void doBack2() {
        if (RedirectProxy.redirect("doBack()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() != null) {
            hostActivity().finish();
        }
    }

    @Override
    public ArrayList<AttachmentBD> getCurrentAttachments2(int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentAttachments(int)",
                new Object[]{new Integer(type)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<AttachmentBD>) result.result;
        }
        ArrayList<AttachmentBD> result2 = new ArrayList<>();
        Iterator<AttachmentBD> it;
        // The recursive call for type 2 takes this lock again on the same thread. Java monitors
        // are reentrant, so this does not deadlock.
        synchronized (MailUtil.ARRAY_LOCK) {
            // Type 1 reads attachments2. Any other type, including 0 and 2, reads attachmentList2.
            if (1 == type) {
                it = this.attachments2.iterator();
            } else {
                it = this.attachmentList2.iterator();
            }
            while (it.hasNext()) {
                AttachmentBD bd = it.next();
                // OneBox link attachments are never included in the result, whatever the type.
                if (!(bd instanceof OneBoxAttachmentBD)) {
                    result2.add(bd);
                }
            }
            // Type 2 is attachmentList2 plus the type-1 list. An item held in both lists appears
            // twice. Example: 3 local files in attachmentList2 and 2 in attachments2 give 5.
            if (2 == type) {
                ArrayList<AttachmentBD> embedAttachments = getCurrentAttachments2(1);
                if (!embedAttachments.isEmpty()) {
                    result2.addAll(embedAttachments);
                }
            }
        }
        LogUtils.printf("WriteMailFragment", "attachment<%d>: %d", new Integer(type), new Integer(result2.size()));
        return result2;
    }

    @Override
    public void showSaveMailDraftSuccess2(final SaveDraftBD result) {
        if (RedirectProxy.redirect("showSaveMailDraftSuccess(com.huawei.works.mail.data.bd.SaveDraftBD)",
                new Object[]{result}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() != null) {
            // The change flags are cleared only for error code "0" and only while attached.
            // fontSizePanelChanged is not reset. A null result throws NullPointerException.
            if ("0".equals(result.getErrorCode())) {
                draftChanged = false;
                importantChanged = false;
                bodyChanged = false;
            }
        }
    }

    public void setVisibilityOfSetEmailOutList2() {
        if (RedirectProxy.redirect("setVisibilityOfSetEmailOutList()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // With capsules enabled the footer is never touched here.
        if (isCapsuleEnabled) {
            return;
        }
        // Only non-OneBox attachments are summed, because type 0 leaves them out. A size that is
        // not a number makes Long.parseLong throw NumberFormatException. Example: sizes "3000000"
        // and "2500000" give 5500000, which is then compared with the limit.
        long size = 0;
        for (AttachmentBD attach : getCurrentAttachments2(0)) {
            String sizeUnion = attach.getSize();
            if (!TextUtils.isEmpty(sizeUnion)) {
                size += Long.parseLong(sizeUnion);
            }
        }
        if (size > MailUtil.getAttachmentMaxSize(false)) {
            footerLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The first OneBox item shows the footer and stops. Each local item before it hides the
        // footer. With an empty list the footer keeps its previous state.
        for (AttachmentBD attachment : attachmentList2) {
            if (!(attachment instanceof OneBoxAttachmentBD)) {
                footerLayout.setVisibility(View.GONE);
            } else {
                footerLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void showW3Dialog2() {
        if (RedirectProxy.redirect("showW3Dialog()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() == null) {
            LogUtils.e("WriteMailFragment", "Activity is null!");
        } else {
            // Posted to the UI thread, so callers on any thread may use it. With no activity the
            // dialog is only logged as skipped.
            hostActivity().runOnUiThread(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("WriteMailFragment$56(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$56$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$56$PatchRedirect).isSupport) {
                        return;
                    }
                    WriteMailFragment.this.showAlertDialog();
                }
            });
        }
    }

    @Override
    public boolean isImportantChanged2() {
        RedirectProxy.Result result = RedirectProxy.redirect("isImportantChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.importantChanged;
    }

    @Override
    public void addOneboxAttachment2(AttachmentOneBoxItem[] attachmentOneBoxItems) {
        if (RedirectProxy.redirect("addOneboxAttachment(com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem[])",
                new Object[]{attachmentOneBoxItems}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        List<AttachmentBD> adds = new ArrayList<>();
        for (AttachmentOneBoxItem item : attachmentOneBoxItems) {
            if (hostActivity() != null) {
                // The type label is set only while attached. A detached call still adds the items
                // without it. A null array throws NullPointerException; an empty one adds nothing.
                item.oneboxTypeName = hostActivity().getResources().getString(R.string.mail_onebox_link_file_type);
            }
            adds.add(new OneBoxAttachmentBD(item));
        }
        if (!adds.isEmpty()) {
            addAttachmentList2(adds, null);
        }
    }

    public void handleOrientationChanged3(Configuration newConfig) {
        if (RedirectProxy.redirect("handleOrientationChanged(android.content.res.Configuration)",
                new Object[]{newConfig}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape gives the content a weight of 2.7,
        // portrait 1.0.
        if (newConfig.orientation == 2) {
            LinearLayout.LayoutParams new_layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            new_layoutParams.weight = 2.7f;
            contentLayout.setLayoutParams(new_layoutParams);
            isLandscape = true;
            // 32 and 16 match the WindowManager.LayoutParams values SOFT_INPUT_ADJUST_PAN and
            // SOFT_INPUT_ADJUST_RESIZE.
            applySoftInputMode(32);
            return;
        }
        LinearLayout.LayoutParams new_layoutParams2 = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        new_layoutParams2.weight = 1.0f;
        contentLayout.setLayoutParams(new_layoutParams2);
        isLandscape = false;
        applySoftInputMode(16);
    }

    @Override
    public MailSendBD getWriteMailDetail2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWriteMailDetail()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailSendBD) result.result;
        }
        // Only recipients, subject and priority are filled in. Body and attachments are not set
        // here.
        MailSendBD bd = new MailSendBD();
        new ArrayList<>();
        bd.setTo(buildAddressList(getCapsuleContainerContacts2(toContainer)));
        bd.setCc(buildAddressList(getCapsuleContainerContacts2(ccContainer)));
        bd.setBcc(buildAddressList(getCapsuleContainerContacts2(bccContainer)));
        bd.setSubject(subjectEdit.getText().toString());
        // High priority is sent as "2", normal as "0".
        if (highPriority) {
            bd.setPriority("2");
        } else {
            bd.setPriority("0");
        }
        return bd;
    }

    @Override
    public void mailAttachmentsExceedMaxNumber2(int maxNumber) {
        if (RedirectProxy.redirect("mailAttachmentsExceedMaxNumber(int)", new Object[]{new Integer(maxNumber)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int stringId = R.string.mail_attachments_exceed_max_number;
        // A limit of 32 uses the warning style. Any other limit uses the normal style, with the
        // same text.
        if (maxNumber == 32) {
            showSnackbar2(this.titleView, getString(stringId, new StringBuilder().append("").append(maxNumber).toString()), Prompt.WARNING, -2);
        } else {
            showSnackbar2(this.titleView, getString(stringId, new StringBuilder().append("").append(maxNumber).toString()), Prompt.NORMAL, -2);
        }
    }

    @Override
    public void openAttachmentDisabled2() {
        if (RedirectProxy.redirect("openAttachmentDisabled()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // On the cloud version only a snackbar is shown. Otherwise a dialog offers the mail
        // assistant.
        if (PlatformApi.isCloudVersion()) {
            TSnackbarBuilder tSnackbar = TSnackbarBuilder.make(this.titleView, getString(R.string.mail_open_attachment_disabled), Prompt.WARNING);
            tSnackbar.setDuration(-2);
            tSnackbar.show();
            return;
        }
        final W3Dialog dialog = new W3Dialog(hostActivity());
        dialog.setMessage(hostActivity().getString(R.string.mail_no_attachment_view_permission));
        dialog.setNegativeButton(hostActivity().getString(R.string.mail_cancel), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$61(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{WriteMailFragment.this, dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$61$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$61$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(hostActivity().getString(R.string.mail_assistant), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$62(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{WriteMailFragment.this, dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$62$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$62$PatchRedirect).isSupport) {
                    return;
                }
                BundleConfig.openMailAssistant();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void attachmentDataSetChanged2() {
        if (RedirectProxy.redirect("attachmentDataSetChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        BaseAdapter baseAdapter = this.attachmentAdapter;
        // The adapter can still be null before the attachment list is set up.
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void mailSent2(BasicBD result) {
        if (RedirectProxy.redirect("mailSent(com.huawei.works.mail.data.bd.BasicBD)", new Object[]{result}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Results that arrive after the fragment has lost its activity are dropped.
        if (this.hostActivity() == null) {
            return;
        }
        // "0" and "10013" both count as success: RESULT_OK (-1) is set and the screen closes.
        if (!result.getErrorCode().equals("0") && !result.getErrorCode().equals("10013")) {
            // On "-1" the screen closes after the warning, without setting a result.
            if (result.getErrorCode().equals("-1")) {
                if (PlatformApi.isCloudVersion() && MailPush.getInstance().isFirstMailLogin) {
                    showSnackbar2(this.titleView, getString(R.string.mail_sent_mail_no_login), Prompt.WARNING, -2);
                } else {
                    showSnackbar2(this.titleView, getString(R.string.mail_send_fail), Prompt.WARNING, -2);
                }
                this.doBack2();
            } else if (result.getErrorCode().equals("-2")) {
                showSnackbar2(this.titleView, getString(R.string.mail_fail_upload_to_cloud), Prompt.WARNING, -2);
                // On "-2" and "-3" the screen stays open and sending is re-enabled so the user can
                // retry.
                enableSendMailView();
            } else if (result.getErrorCode().equals("-3")) {
                showSnackbar2(this.titleView, getString(R.string.mail_no_permission), Prompt.WARNING, -2);
                enableSendMailView();
            } else if (result.getErrorCode().equals(String.valueOf(-9000))) {
                hostActivity().setResult(-1);
                this.doBack2();
            }
        } else {
            hostActivity().setResult(-1);
            this.doBack2();
        }
    }

    public void onTopBackClick2() {
        if (RedirectProxy.redirect("onTopBackClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.print("WriteMailFragment", "back.");
        // The keyboard is hidden before the presenter decides whether to leave or to ask about the
        // draft.
        MailFolderUtil.hideKeyboard(titleView);
        presenter.handleBack();
    }

    @Override
    public ArrayList<PersonBD> getCurrentToContacts2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentToContacts()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<PersonBD>) result.result;
        }
        return getCapsuleContainerContacts2(toContainer);
    }

    @Override
    public ArrayList<PersonBD> getCurrentCcContacts2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentCcContacts()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<PersonBD>) result.result;
        }
        return getCapsuleContainerContacts2(ccContainer);
    }

    public boolean isDelDraft2() {
        RedirectProxy.Result result = RedirectProxy.redirect("isDelDraft()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return delDraft;
    }

    @Override
    public synchronized String getBodyString4() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyString()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // An empty main body returns "" even when the history editor holds text.
        if (bodyEditor == null || (TextUtils.isEmpty(bodyEditor.getHtml(-1)))) {
            return "";
        }
        String mainBody = bodyEditor.getHtml(-1);
        String historyBody = historyEditor != null ? historyEditor.getHtml(-1) : "";
        String body = mainBody + ("undefined".equals(historyBody) ? "" : historyBody);
        // Main body and history are joined before parsing. The editor's literal "undefined" for
        // history counts as no history.
        final Document doc = org.jsoup.a_2.b(body);
        doc.k1().j(false);
        final Element hint = doc.y0("hint");
        if (hint != null) {
            hint.d0("<div id=\"focus\"><div><br><br><br><br><br></div></div>");
            hint.K();
            // The body string is re-serialised from doc only here and in the block below. In all
            // other cases the joined text is returned as built.
            body = doc.g1().E0();
        }
        onFindImages2(doc);
        // Without quoted history, background image blocks that hold nothing are dropped
        if (doc.U0("div[name=mail_hist_content]").isEmpty()) {
            boolean modified = false;
            for (Element background : doc.U0("div[name=AnyOffice-Background-Image]")) {
                if (!background.C0()) {
                    background.K();
                    modified = true;
                }
            }
            if (modified) {
                body = doc.g1().E0();
            }
        }
        LogUtils.printf("WriteMailFragment", "body: %d", new Integer(body.length()));
        return body;
    }

    public void isSendLegal2() {
        if (RedirectProxy.redirect("isSendLegal()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A null container counts as having no contacts. One recipient in To, Cc or Bcc is enough
        // to enable sending.
        if ((toContainer != null && toContainer.hasContacts()) || (ccContainer != null && ccContainer.hasContacts())
                || (bccContainer != null && bccContainer.hasContacts())) {
            sendLayout.setClickable(true);
            sendText.setClickable(true);
            sendText.setEnabled(true);
            sendText.setTextColor(-13421773);
            // The outer-address tip and the invalid-address flag are refreshed in both branches,
            // so they follow every recipient change.
            cardTipText.setVisibility(checkHasOuterAddress2() && !PlatformApi.isMailLoginTypeCard() ? View.VISIBLE : View.GONE);
            hasInvalidAddress = checkHasInvalidAddress2();
            return;
        }
        sendLayout.setClickable(false);
        sendText.setClickable(false);
        sendText.setEnabled(false);
        sendText.setTextColor(-3355444);
        cardTipText.setVisibility(checkHasOuterAddress2() && !PlatformApi.isMailLoginTypeCard() ? View.VISIBLE : View.GONE);
        hasInvalidAddress = checkHasInvalidAddress2();
    }

    @Override
    public void confirmSaveDraft2() {
        if (RedirectProxy.redirect("confirmSaveDraft()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The menu order sets the positions passed to handleMenuItemClick: 0 is save, 1 is
        // discard.
        final WeActionDialog dialog = new WeActionDialog(activity);
        List<PopupMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PopupMenuItem(getString(R.string.mail_action_menu_save), WeActionDialog.STYLE_CONFIRM));
        menuItems.add(new PopupMenuItem(getString(R.string.mail_action_menu_discard), WeActionDialog.STYLE_DISCARD));
        dialog.setAdapter(new PopupMenuAdapter(hostActivity(), menuItems));
        dialog.setOnCancelListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$59(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{WriteMailFragment.this, dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$59$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$59$PatchRedirect).isSupport) {
                    return;
                }
                // Cancel only closes the dialog. The draft is neither saved nor discarded.
                dialog.dismiss();
            }
        });
        dialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$60(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{WriteMailFragment.this, dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$60$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$60$PatchRedirect)
                        .isSupport) {
                    return;
                }
                WriteMailFragment.this.handleMenuItemClick(position, dialog);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
