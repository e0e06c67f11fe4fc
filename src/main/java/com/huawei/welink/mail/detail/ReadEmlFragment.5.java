/*
 * Displays one mail on a reading screen: the header icons, the recipient rows, the attachment list
 * with its popup menu, and the privacy tips. It also turns mailto links into a compose screen.
 * Every method first passes its signature and arguments to RedirectProxy.redirect, and returns
 * early (or returns the proxied result) when isSupport is set. checkMailEncrypted sets the
 * permission flags that showEncryptedMailTips, onWebViewLongClick and initAttachments read later,
 * so it has to run before them. Attachment taps go from the listeners built in initAttachments to
 * showAttachmentMenu, and the menu's clicks return through static access methods to
 * handleAttachmentAction.
 */
package com.huawei.welink.mail.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.huawei.it.w3m.widget.we.menu.LoadingDialog;
import com.huawei.it.w3m.widget.we.menu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.menu.PopupMenuItem;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailtoUriParser;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReadEmlFragment extends ReadMailFragment implements MailDetailView {
    /**
     * The mail whose recipients and attachments showToCc and initAttachments read; both
     * dereference it directly, so it must be assigned before either runs.
     */
    MailDetailBD mailDetailBD2;
    TextView showDetailsText;
    LinearLayout bccLayout3;
    LinearLayout toLayout2;
    View interval;
    LinearLayout toContainer2;
    LinearLayout ccLayout2;
    View interval2;
    LinearLayout ccContainer2;
    LinearLayout bccLayout2;
    LinearLayout bccContainer2;
    /**
     * Whether the attachment list is expanded; initAttachments always resets it to false while
     * hiding attachmentListView2, keeping the flag and the view in step.
     */
    private boolean attachAreaIsExpande;
    MyTextView subject;
    ImageView iconImportant;
    ImageView iconEncrypted;
    private AttachmentAdapter attachmentAdapter;
    TextView dateText;
    LinearLayout layoutAttachment;
    /**
     * Gateway policy read by initAttachments; it is dereferenced whenever the mail has
     * attachments, so it must be non-null by then.
     */
    private SettingsGatewayPolicyBD settingsGatewayPolicy;
    TextView attachmentNumber;
    ImageView iconFlag;
    LinearLayout attachmentListView2;
    ListView lvAttachmentList;
    TextView showMailDetails;
    private MailDetailPresenter actionHandler;
    private List<MailListItemBD> mailListItemBDList;
    private LoadingDialog actionDialog;
    TextView encryptedMailTipsTextView;
    /**
     * Compared with FileUtils.SENT_FOLDER in showToCc; while it is null the bcc row is hidden.
     */
    private String folderName;
    /**
     * Shared by every recipient capsule container that showToCc builds.
     */
    private BaseCapsuleContainer.CapsuleChangeListener capsuleOnClickListener;
    /**
     * This flag and the three below are written by checkMailEncrypted and read by
     * showEncryptedMailTips, onWebViewLongClick and initAttachments; until it runs they hold
     * false.
     */
    private boolean isEncryptedForwardForbidden;
    private boolean isShowDetailForbidden;
    private boolean isEncrypted;
    private boolean isEncryptedReplyForbidden;

    /**
     * Builds a fresh popup dialog for the attachment at position and stores it in actionDialog,
     * replacing any earlier one. Share is always menu row 0; translate is row 1 only when
     * BundleConfig accepts the file name and the translate-file feature switch is enabled.
     */
    private void showAttachmentMenu(int position) {
        if (RedirectProxy.redirect("doUploadFileClick(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without an adapter there is no attachment list to index, so no menu is shown.
        if (attachmentAdapter == null) {
            return;
        }
        int openRes;
        // Copied to a final local so the menu listener below can capture it; that listener's own
        // position parameter is the menu row, not the attachment.
        final int file = position;

        List<AttachmentBD> attachments = attachmentAdapter.getAttachments();
        actionDialog = new LoadingDialog(getHostActivity());
        List<PopupMenuItem> items = new ArrayList<>();
        // The bounds check only guards the hint: an attachment whose status is not "1" gets a hint
        // that it will be downloaded first, and status "1" shows no hint.
        if (attachments != null && position < attachments.size()) {
            AttachmentBD attachment = attachments.get(position);
            if (!"1".equals(attachment.getStatus())) {
                actionDialog.setHintText(getString(R.string
                        .mail_attachment_will_be_downloaded));
            }
        }

        // Both menu items use the normal item style.
        openRes = LoadingDialog.ITEM_STYLE_NORMAL;
        items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_share_file), openRes));

        if (BundleConfig.isTranslatableFile(attachments.get(position).getFileName())
                && CoreAdapter.getInstance().isEnabled("welink.translatefile")) {
            items.add(new PopupMenuItem(mgetString(R.string.mail_detail_attachment_translate_file), openRes));
        }

        PopupMenuAdapter adapter = new PopupMenuAdapter(getHostActivity(), items);

        // Cancel dismisses whatever dialog actionDialog holds at click time, reading it through
        // accessActionDialog.
        actionDialog.setOnCancelListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$33(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[]{ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$33$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$33$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.accessActionDialog(ReadEmlFragment.this).dismiss();
            }
        });

        // Menu clicks forward the menu row and the attachment position; for example, tapping
        // translate on the third attachment sends action 1 and position 2.
        actionDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$34(com.huawei.welink.mail.detail.ReadEmlFragment,int)",
                        new Object[]{ReadEmlFragment.this, new Integer(file)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$34$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$34$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.accessHandleAttachmentAction(ReadEmlFragment.this, position, file);
            }
        });
        actionDialog.setMenuAdapter(adapter);
        actionDialog.show();
    }

    /**
     * Each field is added to the intent only when it is non-empty. Any failure, including a null
     * uri or a parse error, is only logged with LogUtils.d, and no screen opens.
     */
    private void onLoadUriOfMail(String uri) {
        if (RedirectProxy.redirect("onLoadUriOfMail(java.lang.String)", new Object[]{uri}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Any '%' not followed by two hex digits is first escaped to "%25", because URLDecoder
            // rejects a bare '%'. For example, "subject=50%off" becomes "50%25off" and decodes
            // back to "50%off" instead of throwing. A URI with no '%' is decoded as is.
            String decodedUri = URLDecoder.decode(uri.contains("%") ? uri.replaceAll("%(?![0-9a-fA-F]{2})", "%25") : uri, "utf-8");
            uri = decodedUri.replace('?', '&');

            MailtoUriParser parser = MailtoUriParser.parse(uri);

            String subject = parser.getSubject();
            String body = parser.getBody();
            String to = parser.getTo();

            Intent intent = new Intent(getHostActivity(), WriteMailActivity.class);
            // The compose screen receives "from" set to 5 on every mailto launch.
            intent.putExtra("from", 5);
            if (!TextUtils.isEmpty(subject)) {
                intent.putExtra("subject", subject);
            }
            if (!TextUtils.isEmpty(body)) {
                intent.putExtra("body", body);
            }

            // to receiver
            ArrayList<PersonBD> listTo = actionHandler.parseAddressList(to);
            // Each address list is attached only when parseAddressList returned entries, so the
            // compose screen gets no extra at all rather than an empty list.
            if (listTo.size() > 0) {
                intent.putExtra("personBD", listTo);
            }

            // cc and bcc receivers
            String cc = parser.getCc();
            String bcc = parser.getBcc();
            ArrayList<PersonBD> listCc = actionHandler.parseAddressList(cc);
            if (listCc.size() > 0) {
                intent.putExtra("personBDCC", listCc);
            }
            ArrayList<PersonBD> listBcc = actionHandler.parseAddressList(bcc);
            if (listBcc.size() > 0) {
                intent.putExtra("personBDBCC", listBcc);
            }
            // The compose screen is started for a result under request code 9267.
            startActivityForResult(intent, 9267);

        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    /**
     * Static access used by the cancel listener. It returns the proxied dialog when the redirect
     * is supported, and otherwise the current actionDialog field, which may be newer than the
     * dialog the listener was attached to.
     */
    static LoadingDialog accessActionDialog(ReadEmlFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3100(com.huawei.welink.mail.detail.ReadEmlFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (LoadingDialog) result.result;
        }
        return fragment.actionDialog;
    }

    /**
     * With attachments, a new AttachmentAdapter gets the current isShowDetailForbidden and
     * isEncrypted flags, three click listeners, edit mode off and the count label. With none, the
     * area is hidden and forwarding is disabled. isChange is only passed on to the enable or
     * disable call.
     */
    private void initAttachments(boolean isChange) {
        if (RedirectProxy.redirect("attachmentInit(boolean)", new Object[]{new Boolean(isChange)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }

        List<AttachmentBD> attachments = this.mailDetailBD2.getAttachments();
        // Logs a size of 0 for a null list as well as for an empty one.
        LogUtils.b("ReadEmlFragment -> ", "attachmentInit size: %d", attachments == null ? 0 : attachments.size());
        if (attachments != null && !attachments.isEmpty()) {
            attachmentAdapter = new AttachmentAdapter(getContext(), attachments, isShowDetailForbidden, isEncrypted);
            // The adapter's upload button opens the attachment popup menu for the tapped row.
            attachmentAdapter.setOnUploadFileClickListener(new AttachmentAdapter.UploadFileClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$30(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$30$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View view, final int position) {
                    if (RedirectProxy.redirect("onClick(android.view.View,int)", new Object[]{view, new Integer(position)},
                            this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$30$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadEmlFragment.accessShowAttachmentMenu(ReadEmlFragment.this, position);
                }
            });
            // The open button here and the row click below both set autoLoadTitle to 1 before
            // calling openAttachment with the same position, so either gesture opens the
            // attachment the same way.
            attachmentAdapter.setOnOpenFileClickListener(new AttachmentAdapter.OpenFileClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$31(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$31$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View view, int position) {
                    if (RedirectProxy.redirect("onClick(android.view.View,int)", new Object[]{view, new Integer(position)},
                            this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$31$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadEmlFragment fragment = ReadEmlFragment.this;
                    fragment.autoLoadTitle = 1;
                    ReadEmlFragment.accessActionHandler(fragment).openAttachment(position);
                }
            });
            lvAttachmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$32(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$32$PatchRedirect).isSupport;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                            new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$32$PatchRedirect).isSupport) {
                        return;
                    }
                    ReadEmlFragment fragment = ReadEmlFragment.this;
                    fragment.autoLoadTitle = 1;
                    ReadEmlFragment.accessActionHandler(fragment).openAttachment(position);
                }
            });
            // Listeners are set on the adapter before it is attached to the list, so the first
            // rows drawn already have them.
            lvAttachmentList.setAdapter(attachmentAdapter);
            attachmentAdapter.setEditMode(false);
            layoutAttachment.setVisibility(View.VISIBLE);

            attachmentNumber.setText(Integer.toString(attachments.size()));

            // The gateway policy decides whether attachments may be forwarded
            if ("1".equals(settingsGatewayPolicy.getAttachmentForwardEn())) {
                actionHandler.enableAttachmentForward(isChange, isEncryptedForwardForbidden);
            } else {
                actionHandler.disableAttachmentForward(isChange);
            }

        } else {
            layoutAttachment.setVisibility(View.GONE);
            actionHandler.disableAttachmentForward(isChange);
        }

        // Runs on both branches, so every call leaves the attachment list collapsed.
        attachAreaIsExpande = false;
        attachmentListView2.setVisibility(View.GONE);
    }

    /**
     * Returning true consumes the long press. Private or encrypted mails always consume it, so no
     * image or link action is offered.
     */
    private boolean onWebViewLongClick(View v) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("doWebViewLongClick(android.view.View)",
                new Object[]{v}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Boolean) proxyResult.result;
        }
        if (isShowDetailForbidden || isEncrypted) {
            return true;
        }
        // A null view or one that is not a WebView falls through unconsumed, as does a missing hit
        // test result.
        if (v == null || !(v instanceof WebView)) return false;
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        if (null == result)
            return false;
        int type = result.getType();
        // The image handler runs first and its outcome is ignored; only the link handler's return
        // value decides whether the press is consumed.
        doImageLongClick2(result, type);
        return doLinkLongClick2(result, type);
    }

    /**
     * isRead "1" hides accountManager and any other value shows it; isRead must be non-null
     * because equals is called on it. isMark "1" shows the flag icon, and any other value, null
     * included, hides it.
     */
    private void updateFlagAndReadMark(String isRead, String isMark) {
        if (RedirectProxy.redirect("setFlagAndReadMark(java.lang.String,java.lang.String)", new Object[]{isRead, isMark}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Update read/unread status
        if (isRead.equals("1")) {
            accountManager.setVisibility(View.GONE);
        } else {
            accountManager.setVisibility(View.VISIBLE);
        }

        // update flag
        if ("1".equals(isMark)) {
            iconFlag.setVisibility(View.VISIBLE);
        } else {
            iconFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the flags from checkMailEncrypted to be current.
     */
    private void showEncryptedMailTips(MailDetailBD mailDetailBD) {
        if (RedirectProxy.redirect("encryptedMailTipsView(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetailBD}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        boolean canForward = !isEncryptedForwardForbidden;
        if ((isShowDetailForbidden || isEncrypted) && canForward) {
            "1".equals(mailDetailBD.getIsSelf());
        }
        // iconEncrypted shows only for a mail whose details are forbidden but that is not
        // encrypted.
        iconEncrypted.setVisibility(isShowDetailForbidden && !isEncrypted ? View.VISIBLE : View.GONE);
        if (isEncrypted) {
            // Needs an attached activity: Objects.requireNonNull throws NullPointerException when
            // getActivity returns null.
            encryptedMailTipsTextView.setBackgroundColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.mail_new_private_mail_hint));
            encryptedMailTipsTextView.setText(mgetString(R.string.mail_read_private_mail_hint));
            encryptedMailTipsTextView.setVisibility(View.VISIBLE);
        } else {
            // Here the tip text is set even when the tip stays hidden, and the background color is
            // left as it was.
            encryptedMailTipsTextView.setText(mgetString(R.string.mail_encrypted_mail_tip));
            encryptedMailTipsTextView.setVisibility(isShowDetailForbidden ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * COMPLEX_UNIT_PX applies the BundleConfig sizes as raw pixels without density scaling. The
     * subject gets the large size; the date, the tip and the mode label get the small size; the
     * rest get the medium size. Several of these views are inherited and must already be inflated.
     */
    private void setFontSize4() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        subject.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getLargeTextSize());
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getSmallTextSize());
        showMailDetails.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        attachmentNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        showDetailsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        txtSignature.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        txtTurnSkin.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        spareModeCheck.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        normalModeCheck.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        groupByTopicSwitch.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        sendMailSoundSwitch.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getMediumTextSize());
        encryptedMailTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getSmallTextSize());
        normalModeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getSmallTextSize());
    }

    /**
     * Shows the to, cc and bcc recipients of the mail.
     */
    private void showToCc() {
        if (RedirectProxy.redirect("showToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Switches the toggle label to the hide text and shows both separators; bccLayout3 is
        // always hidden here.
        showMailDetails.setText(mgetString(R.string.mail_hide));
        interval.setVisibility(View.VISIBLE);
        interval2.setVisibility(View.VISIBLE);
        bccLayout3.setVisibility(View.GONE);

        int mailAccountCnt = this.mailDetailBD2.getTo().size() + this.mailDetailBD2.getCc().size();
        List<PersonBD> to = this.mailDetailBD2.getTo();
        List<PersonBD> cc = this.mailDetailBD2.getCc();
        List<PersonBD> bcc = this.mailDetailBD2.getBcc();
        if (mailAccountCnt > 10) {
            to = this.mailDetailBD2.getTo();
            cc = this.mailDetailBD2.getCc();
        }
        // The to row is shown whenever the list is non-null, even when empty. Its container is
        // cleared before a new capsule container is added, so repeated calls do not stack
        // duplicates. The cast requires getTo to return an ArrayList.
        if (to != null) {
            toLayout2.setVisibility(View.VISIBLE);
            ReadCapsuleContainer toCapsuleContainer;
            toContainer2.removeAllViews();
            toCapsuleContainer = new ReadCapsuleContainer(getHostActivity());
            toCapsuleContainer.setAnotherContext(getContext());
            toCapsuleContainer.setPersonList((ArrayList<PersonBD>) to, capsuleOnClickListener,
                    mgetString(R.string.mail_to_label));
            toContainer2.addView(toCapsuleContainer);
        }

        // Unlike the to row, the cc row needs at least one entry; otherwise it is hidden.
        if (cc != null && cc.size() != 0) {
            ccLayout2.setVisibility(View.VISIBLE);
            ReadCapsuleContainer ccCapsuleContainer;
            ccContainer2.removeAllViews();
            ccCapsuleContainer = new ReadCapsuleContainer(getHostActivity());
            ccCapsuleContainer.setAnotherContext(getContext());
            ccCapsuleContainer.setPersonList(cc, capsuleOnClickListener,
                    mgetString(R.string.mail_cc_label));
            ccContainer2.addView(ccCapsuleContainer);
        } else {
            ccLayout2.setVisibility(View.GONE);
        }

        // The bcc container is filled whenever bcc has entries and folderName is set, but
        // bccLayout2 is made visible only in the sent folder; in other folders its visibility is
        // left unchanged.
        if (bcc != null && bcc.size() != 0 && folderName != null) {
            if (folderName.equals(FileUtils.SENT_FOLDER)) {
                bccLayout2.setVisibility(View.VISIBLE);
            }
            ReadCapsuleContainer bccCapsuleContainer;
            bccContainer2.removeAllViews();
            bccCapsuleContainer = new ReadCapsuleContainer(getHostActivity());
            bccCapsuleContainer.setAnotherContext(getContext());
            bccCapsuleContainer.setPersonList(bcc, capsuleOnClickListener,
                    mgetString(R.string.mail_bcc_label));
            bccContainer2.addView(bccCapsuleContainer);
        } else {
            bccLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry for the menu listener: action is the clicked menu row (0 share, 1 translate
     * when present) and position is the attachment index, both passed unchanged to
     * handleAttachmentAction unless the redirect is supported.
     */
    static void accessHandleAttachmentAction(ReadEmlFragment fragment, int action, int position) {
        if (RedirectProxy.redirect("access$3200(com.huawei.welink.mail.detail.ReadEmlFragment,int,int)",
                new Object[]{fragment, new Integer(action), new Integer(position)}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.handleAttachmentAction(action, position);
    }

    // Derives the private and encrypted flags from the mail's permission state bits
    private void checkMailEncrypted(MailDetailBD mailDetail) {
        if (RedirectProxy.redirect("checkMailEncrypted(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetail},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A null mail leaves every flag and view untouched.
        if (mailDetail == null) {
            return;
        }
        // Reply-forbidden is cleared on each call. State "1024" sets isEncrypted, "1025" sets it
        // and reply-forbidden, and any other value, null included, clears isEncrypted.
        isEncryptedReplyForbidden = false;
        if ("1024".equals(mailDetail.getMailReplyPermissionState())) {
            isEncrypted = true;
        } else if ("1025".equals(mailDetail.getMailReplyPermissionState())) {
            isEncrypted = true;
            isEncryptedReplyForbidden = true;
        } else {
            isEncrypted = false;
        }

        // MailPermissionUtil receives the encrypted flag before the bit checks below, whatever
        // their outcome.
        MailPermissionUtil.setEncrypted(isEncrypted);

        String hwSecurityMessage = mailDetail.getMailReplyPermissionState();
        if (!TextUtils.isEmpty(hwSecurityMessage)) {
            int enableread = -1;
            int encryptList = -1;
            int enableForward = -1;
            int enableSign = -1;
            int hideDetail = -1;
            // The four constant parses cannot fail; only the state string can, and then
            // encryptList stays -1 and the bit checks are skipped.
            try {
                enableread = Integer.parseInt("1");
                encryptList = Integer.parseInt(hwSecurityMessage);
                enableForward = Integer.parseInt("4");
                enableSign = Integer.parseInt("2");
                hideDetail = Integer.parseInt("8");
            } catch (NumberFormatException e) {
                LogUtils.d(e);
            }
            // Worked examples: "1025" gives 1025&1 = 1, so isHasRight is true, while the 2, 4 and
            // 8 bits are 0; forwarding stays allowed and details are forbidden. "1024" sets none
            // of these bits, so both flags become false. "12" sets bits 4 and 8, so both are true.
            // For an empty or non-numeric state, both flags keep their previous values.
            if (encryptList >= 0) {
                boolean isHasRight = (enableread > 0 && (enableread & encryptList) > 0);
                boolean canSign = (enableSign > 0 && (enableSign & encryptList) > 0);
                boolean forward = (enableForward > 0 && (enableForward & encryptList) > 0);
                isEncryptedForwardForbidden = forward;
                isShowDetailForbidden = isHasRight || canSign || forward;
                isShowDetailForbidden = isShowDetailForbidden || (hideDetail > 0 && (encryptList & hideDetail) > 0);
                MailPermissionUtil.setShowDetailForbidden(isShowDetailForbidden);
            }
        }

        // These run last because both read the flags just computed.
        showEncryptedMailTips(mailDetail);
        refreshEncryptedView(mailDetail);
    }

    /**
     * Only level "2" shows the important icon; null or any other value hides it.
     */
    private void setImportant2(String importLanceLevel) {
        if (RedirectProxy.redirect("setImportant(java.lang.String)", new Object[]{importLanceLevel}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        iconImportant.setVisibility("2".equals(importLanceLevel) ? View.VISIBLE : View.GONE);
    }

    /**
     * Static access to handleUrl: it returns the proxied boolean when the redirect is supported,
     * and otherwise handleUrl's own result.
     */
    static boolean accessHandleUrl(ReadEmlFragment fragment, String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3300(com.huawei.welink.mail.detail.ReadEmlFragment,java.lang.String)",
                new Object[]{fragment, url}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.handleUrl(url);
    }
}
