package com.huawei.welink.mail.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.widget.we.menu.LoadingDialog;
import com.huawei.it.w3m.widget.we.menu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.menu.PopupMenuItem;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MailViewUtils;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailtoUriParser;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

// Fragment that shows a single mail for reading.
public class ReadMailFragment extends Fragment implements MailDetailView {
    LinearLayout attachmentLayout;
    ImageView ivCreateChat;
    TextView tvDelete;
    LinearLayout bccContainer;
    private AttachmentAdapter attachmentAdapter;
    ImageView ivForward;
    TextView tvForward;
    LinearLayout forwardLayout;
    private SettingsGatewayPolicyBD gatewayPolicy;
    TextView dateText;
    TextView fromText;
    LinearLayout ccContainer;
    MyTextView subjectView;
    LinearLayout attachAreaLayout;
    private boolean isLongClickHandled;
    TextView endLabel;
    private int actionState;
    TextView endTime;
    TextView locationLabel;
    TextView locationText;
    TextView labelText;
    TextView acceptButton;
    private MailActionHandler presenter2;
    TextView declineButton;
    TextView emptyBodyView;
    LinearLayout attachLayout;
    LinearLayout detailTextLayout;
    private Drawable calendarIcon;
    private LoadingDialog attachmentMenu;
    public ImageView unreadIcon;
    RelativeLayout headerLayout;
    private PopupWindow groupChatPopup;
    TextView encryptedTipsView;
    ImageView headerIcon;
    private int originalRightMargin;
    ImageView importantIcon;
    private String folderPath;
    private MailDetailBD mailDetail;
    RelativeLayout contentLayout;
    TextView noticeText;
    LinearLayout footerLayout;
    LinearLayout ccCapsuleContainer;
    ImageView encryptIcon;
    TextView attachCountView;
    ImageView flagIcon;
    private ArrayList<AttachmentBD> attachmentList2;
    MailSendResultManager bodyLoader;
    private int hitType;
    private boolean hasHtml;
    ListView attachmentListView;
    LinearLayout toolbarLayout;
    LinearLayout bccLayout;
    TextView dateText2;
    TextView showOrHide2;
    public int displayMode;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener;
    private boolean encryptedFlag;
    private boolean forwardDisabled;
    private boolean isEncryptedMail;
    private boolean attachDownloading;
    Handler handler;
    private MailSendResultManager.RefreshListener mailFetchCallback;
    private Observer mailObserver;

    private void initAttachments(boolean isEncry) {
        // When the redirect reports support, it has handled the call and the body below is
        // skipped. Every method and listener here follows the same pattern.
        if (RedirectProxy.redirect("attachmentInit(boolean)", new Object[]{new Boolean(isEncry)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        List<AttachmentBD> att = mailDetail.getAttachments();
        LogUtils.b("ReadMailFragment -> ", "attachmentInit size: %d", att == null ? 0 : att.size());
        // With no attachments the presenter state and setAttachmentHide2 are still updated, so the
        // toolbar matches the hidden area.
        if (att == null || att.isEmpty()) {
            // 没有附件时隐藏附件区
            attachAreaLayout.setVisibility(View.GONE);
            presenter2.updateAttachmentState(isEncry);
            setAttachmentHide2();
            return;

        }


        // The adapter gets copies of forwardDisabled and isEncryptedMail as they are now. These
        // are primitives, so later changes to the fields do not reach it unless it is rebuilt.
        // checkMailEncrypted2 must therefore run before this method.
        attachmentAdapter = new AttachmentAdapter(getContext(), att, forwardDisabled, isEncryptedMail);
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
                    // Uploading or sharing an attachment requires the permission. Without it the
                    // denial handler runs instead.
                    showAttachmentMenuFor(ReadMailFragment.this, position);
                } else {
                    onAttachmentPermissionDenied(ReadMailFragment.this);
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
                displayMode = 1;
                getPresenter(ReadMailFragment.this).openAttachment(position);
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
                    // displayMode is set before openAttachment, so the presenter sees the new mode
                    // when it opens the file.
                    displayMode = 1;
                    getPresenter(ReadMailFragment.this).openAttachment(position);
                } else {
                    onAttachmentPermissionDenied(ReadMailFragment.this);
                }
            }
        });
        attachmentListView.setAdapter(attachmentAdapter);
        attachAreaLayout.setVisibility(View.VISIBLE);
        attachCountView.setText(Integer.toString(att.size()));
        // Only the exact policy value "1" takes the forward-aware path. Any other value, including
        // null, is handled as in the empty-list case. gatewayPolicy itself must be non-null.
        if ("1".equals(gatewayPolicy.getAttachmentForwardEn())) {
            presenter2.updateAttachmentForward(isEncry, forwardDisabled);
        } else {
            presenter2.updateAttachmentState(isEncry);
        }
        setAttachmentHide2();
    }

    private void showAttachmentMenu(final int position) {
        if (RedirectProxy.redirect("doUploadFileClick(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // No adapter means initAttachments found no attachments, so there is nothing to show a
        // menu for.
        if (attachmentAdapter == null) {
            return;
        }
        final List<AttachmentBD> att = attachmentAdapter.getAttachments();
        attachmentMenu = new LoadingDialog(getHostActivity());
        List<PopupMenuItem> items = new ArrayList<>();
        // The "will be downloaded" title is set only for an in-range position whose status is not
        // "1".
        if (att != null && position < att.size() && !"1".equals(att.get(position).getStatus())) {
            attachmentMenu.setTitle(getString(R.string.mail_attachment_will_be_downloaded));
        }
        // Share is always at menu index 0, and translate, when added, is at index 1. The click
        // handler gets only this index, so the add order must match how doAttachmentMenuItemClick
        // reads it.
        items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_share_file), LoadingDialog.DEFAULT_ITEM_TYPE));
        // Translate is offered only when the file type is translatable and the translate bundle is
        // present.
        if (BundleConfig.isTranslatableFile(att.get(position).getFileName()) && CoreAdapter.wePlatformAPI2().hasBundle("welink.translatefile")) {
            items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_translate_file), LoadingDialog.DEFAULT_ITEM_TYPE));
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
                getAttachmentMenu(ReadMailFragment.this).dismiss();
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
                doAttachmentMenuItemClick(ReadMailFragment.this, menuPosition, position);
            }
        });
        attachmentMenu.setMenuAdapter(adapter);
        attachmentMenu.show();
    }

    /**
     * Static accessor for the private popup. A supported redirect result takes the place of the
     * field.
     */
    static PopupWindow getGroupChatPopup(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2000(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (PopupWindow) result.result;
        }
        return fragment.groupChatPopup;
    }

    /**
     * Static entry to the private menu handler. A supported redirect suppresses it.
     */
    static void doMoreMenuItemClick(ReadMailFragment fragment, int position, List items) {
        if (RedirectProxy.redirect("access$2100(com.huawei.welink.mail.detail.ReadMailFragment,int,java.util.List)",
                new Object[]{fragment, new Integer(position), items}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doMoreMenuItemClick2(position, items);
    }

    private boolean onWebViewLongClick(View v) {
        RedirectProxy.Result result = RedirectProxy.redirect("doWebViewLongClick(android.view.View)",
                new Object[]{v}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returning true consumes the long click, so an encrypted or private mail gets no default
        // WebView long-press action.
        if (encryptedFlag || isEncryptedMail) {
            return true;
        }
        if (v != null && v instanceof WebView) {
            WebView webView = (WebView) v;
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            // With no hit-test result the event is left unconsumed.
            if (null == hitTestResult) {
                return false;
            }

            int type = hitTestResult.getType();
            // The image handler always runs, and its result is not used. Only the link handler's
            // result decides whether the event is consumed.
            doImageLongClick2(hitTestResult, type);
            return doLinkLongClick2(hitTestResult, type);
        }
        return false;
    }

    private void handleMailUri(String data) {
        if (RedirectProxy.redirect("onLoadUriOfMail(java.lang.String)", new Object[]{data}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            // 解析URI
            if (data.contains("%")) {
                // A '%' not followed by two hex digits becomes "%25", so URLDecoder gets a valid
                // escape and does not throw IllegalArgumentException. For example "50%off" becomes
                // "50%25off", which decodes back to "50%off". data must be non-null.
                data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            }
            // "utf-8" is always a supported charset on Java platforms, so the catch below only
            // logs.
            data = URLDecoder.decode(data, "utf-8");
            // This runs after decoding, so every '?' becomes '&', including one that was
            // percent-encoded inside a subject or body. It lets the parser treat the part after
            // the address as one more '&'-separated parameter.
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

            // Recipient lists go into the intent only when they are non-empty, and subject and
            // body only when non-empty. An absent extra and an empty one stay distinct for the
            // compose screen.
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

    private void showEncryptedMailTips(MailDetailBD mail) {
        if (RedirectProxy.redirect("encryptedMailTipsView(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mail}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        boolean forwardEnable = !forwardDisabled;
        initEnabled2(true);
        // An encrypted or private mail can be forwarded only when getIsSelf() is "1" and
        // forwarding was not already disabled.
        if (encryptedFlag || isEncryptedMail) {
            if ("1".equals(mail.getIsSelf()) && forwardEnable) {
                forwardEnable = true;
            } else {
                forwardEnable = false;
            }
        }

        forwardLayout.setEnabled(forwardEnable);
        // Disabled controls are dimmed to 0.3 alpha, and enabled ones stay at full opacity.
        ivForward.setAlpha(forwardEnable ? 1.0f : 0.3f);
        tvForward.setAlpha(forwardEnable ? 1.0f : 0.3f);

        boolean attachEnabled = true;
        if (encryptedFlag || isEncryptedMail) {
            attachEnabled = false;
        }
        attachmentLayout.setEnabled(attachEnabled);

        ivCreateChat.setAlpha((encryptedFlag || isEncryptedMail) ? 0.3f : 1.0f);
        tvDelete.setAlpha((encryptedFlag || isEncryptedMail) ? 0.3f : 1.0f);
        // The encrypt icon shows only for bit-flagged mails that are not private. A private mail
        // shows its own tip text instead.
        encryptIcon.setVisibility(this.encryptedFlag && !isEncryptedMail ? View.VISIBLE : View.GONE);
        if (isEncryptedMail) {
            encryptedTipsView.setBackgroundColor(getActivity().getResources().getColor(R.color.mail_new_private_mail_hint));
            encryptedTipsView.setText(mgetString(R.string.mail_read_private_mail_hint));
            encryptedTipsView.setVisibility(View.VISIBLE);
        } else {
            encryptedTipsView.setText(mgetString(R.string.mail_encrypted_mail_tip));
            encryptedTipsView.setVisibility(this.encryptedFlag ? View.VISIBLE : View.GONE);

            // The delayed refresh is scheduled, 100 ms later, only on the non-private path.
            WeExecutor.getInstance().runDelayed(this::delayedRefresh, 100L);
        }
    }

    private void setFontSize4() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // COMPLEX_UNIT_PX takes the value as raw pixels, so the BundleConfig sizes must already be
        // scaled for screen density.
        subjectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());

        dateText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getHintTextSize());
        showOrHide2.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        fromText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());

        endLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        endTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        acceptButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        declineButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        locationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());

        attachCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
        encryptedTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getHintTextSize());
        noticeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getHintTextSize());
        emptyBodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getContentTextSize());
    }

    private void showToCc2() {
        if (RedirectProxy.redirect("showToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        /**
         * 显示收件人详细信息
         */
        showOrHide2.setText(mgetString(R.string.mail_hide));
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
            // Old containers are removed first, so repeated show or hide toggles do not stack
            // duplicate recipient rows.
            this.footerLayout.removeAllViews();
            ReadCapsuleContainer container = new ReadCapsuleContainer(getHostActivity());
            container.setAnotherContext(getContext());

            // The to list is cast to ArrayList, so getTo() must return an ArrayList or this throws
            // ClassCastException.
            container.setCapsules((ArrayList<PersonBD>) to, capsuleListener, mgetString(R.string.mail_to_label));
            this.footerLayout.addView(container);
        }

        // An empty cc list hides the cc row, just as null does.
        if (cc != null && cc.size() != 0) {
            this.ccContainer.setVisibility(View.VISIBLE);
            this.ccCapsuleContainer.removeAllViews();
            ReadCapsuleContainer ccContainer = new ReadCapsuleContainer(getHostActivity());
            ccContainer.setAnotherContext(getContext());

            ccContainer.setCapsules(cc, capsuleListener, mgetString(R.string.mail_cc_label));
            this.ccCapsuleContainer.addView(ccContainer);
        } else {
            this.ccContainer.setVisibility(View.GONE);
        }

        if (bcc != null && bcc.size() != 0) {
            // The bcc row is made visible only in the sent folder, but its container is filled
            // either way. folderPath must be non-null.
            if (this.folderPath.equals(FileUtils.SENT_FOLDER)) {
                bccLayout.setVisibility(View.VISIBLE);
            }
            this.bccContainer.removeAllViews();
            ReadCapsuleContainer bccContainer = new ReadCapsuleContainer(getHostActivity());
            bccContainer.setAnotherContext(getContext());

            bccContainer.setCapsules(bcc, capsuleListener, mgetString(R.string.mail_bcc_label));
            this.bccContainer.addView(bccContainer);
        } else {
            this.bccLayout.setVisibility(View.GONE);
        }

    }

    private void checkMailEncrypted2(MailDetailBD mail) {
        if (RedirectProxy.redirect("checkMailEncrypted(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mail}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A null mail leaves every flag and view unchanged.
        if (mail == null) {
            return;
        }
        // Reset on every call, then set again only for state "1025".
        attachDownloading = false;

        if ("1024".equals(mail.getMailReplyPermissionState())) {
            isEncryptedMail = true;
        } else if ("1025".equals(mail.getMailReplyPermissionState())) {
            isEncryptedMail = true;
            attachDownloading = true;
        } else {
            isEncryptedMail = false;
        }
        // Both utilities get the private flag before showEncryptedMailTips and
        // refreshEncryptedView run at the end of this method.
        MailViewUtils.setPrivateMail(isEncryptedMail);
        MailPermissionUtil.setPrivateMail(isEncryptedMail);

        String state = mail.getMailReplyPermissionState();
        if (!TextUtils.isEmpty(state)) {
            int actionPermission = -1;
            int readMailPermission = -1;
            int fullControlPermission = -1;
            int permissionInt = -1;
            int forwardEnabled = -1;
            try {
                readMailPermission = Integer.parseInt("1");
                fullControlPermission = Integer.parseInt("2");
                forwardEnabled = Integer.parseInt("8");
                actionPermission = Integer.parseInt("4");
                // The four mask literals always parse, so only the state string can throw here. On
                // failure permissionInt stays -1, the bit block below is skipped, and
                // encryptedFlag and forwardDisabled keep whatever values they held before this
                // call.
                permissionInt = Integer.parseInt(state);
            } catch (NumberFormatException e) {
                LogUtils.d(e);
            }
            boolean readMail = false;
            boolean fullControl = false;
            boolean forwardRestricted = false;
            boolean isForwardEnabled = false;
            // Worked example: state "5" is binary 0101, so bits 1 and 4 match and readMail and
            // forwardRestricted are true. "1024" matches none of bits 1, 2, 4 or 8, so
            // encryptedFlag is false even though isEncryptedMail was set above. "1025" is 1024 +
            // 1, so bit 1 matches and encryptedFlag is true.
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
                // Bit 4 sets forwardDisabled first, then any set bit forces it to true. Bit 4 also
                // implies encryptedFlag, so forwardDisabled always ends equal to encryptedFlag.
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

}
