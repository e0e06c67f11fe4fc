package com.huawei.welink.mail.sender;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.core.api.t.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.PermissionUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.CustomerEditTextMenuCallback;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.WeWebView;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.ContactBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.List;

public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {

    private View rootView;

    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    WriteCapsule toCapsule, ccCapsule, bccCapsule;
    protected MyEditText subjectEdit;
    protected RichEditorNew bodyEditor;
    private RelativeLayout priorityBar;
    private TextView bccLabel;
    private TextView bccLabelView;
    private TextView titleView2;
    private ImageView appenderIcon;
    ImageView arrowIcon;
    ImageView boldBtn;
    private ImageView attachmentIcon;
    ImageView contactIconTwo;

    private ImageView cameraIconLeft;
    private ImageView cameraIconMiddle;
    private ImageView cameraIconEnd;
    private ImageView cameraIcon;
    private ImageView sendIcon;
    private ImageView privateIcon;

    private boolean isEdited;
    boolean bodyChanged;
    private boolean isCapsuleEnabled;

    private ImageView contactIcon;

    private boolean fontSizeChanged, fontColorChanged, fontSizePanelChanged;

    private long lastClickTime;

    //TODO should add enums for mailType;
    private int mailType;
    WriteMailPresenter presenter;
    String focusText;

    Activity activity;

    /**
     * +键弹出对话框样式-》收件人
     */
    private void onAddContactImgToClick2(View view, WriteCapsuleContainer container, String id) {
        // When the hotfix redirect reports isSupport, the patch has handled the call and the rest
        // of the body is skipped. Every method and listener in this class starts with the same
        // guard.
        if (RedirectProxy.redirect("onAddContactImgToClick(android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)",
                new Object[]{view, container, id}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (container != null) {
            if (isCapsuleEnabled) {
                // Capsule mode and text mode use different contact pickers, and both receive the
                // container's current contacts and the field id.
                presenter.selectContacts(getCapsuleContainerContacts(container), id);
            } else {
                presenter.selectContactsInTextMode(getCapsuleContainerContacts(container), id);
            }
            // The container's input is cleared after the picker starts.
            container.clearInput();
        }
        // The soft keyboard is hidden even when the container is null.
        MailFolderUtil.hideSoftInput(view);
    }

    /**
     * 收件人胶囊容器
     *
     * @param container 容器
     * @param capsule   胶囊
     * @param contacts  联系人列表
     */
    final void setCapsuleContainerContacts(WriteCapsuleContainer container,
                                           WriteCapsule capsule, List<ContactBD> contacts) {
        if (RedirectProxy.redirect("setCapsuleContainerContacts(com.huawei.welink.mail.view.WriteCapsuleContainer,com.huawei.welink.mail.view.WriteCapsule,java.util.List)",
                new Object[]{container, capsule, contacts}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        container.setContacts(contacts);
        // The send check runs after the contacts are replaced, so it sees the new list.
        isSendLegal();
    }

    private void onBodyTextChangeListener2(RichEditorNew content) {
        if (RedirectProxy.redirect("onBodyTextChangeListener(com.huawei.welink.mail.reditor.view.RichEditorNew)",
                new Object[]{content}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A null editor is ignored and no listener is attached.
        if (content == null) {
            return;
        }
        content.setOnTextChangeListener(new BodyTextChangeListener(this, content));
    }

    private void onBodyTranslate2(RichEditorNew content) {
        if (RedirectProxy.redirect("onBodyTranslate(com.huawei.welink.mail.reditor.view.RichEditorNew)",
                new Object[]{content}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        //只有大于23才有下面的功能
        List<String> labels = new ArrayList<>();
        int version = Build.VERSION.SDK_INT;
        if (version > 23) {
            // isAdded is checked before getString, because Fragment.getString throws
            // IllegalStateException when the fragment is not attached.
            if (BundleConfig.isTranslateEnabled() && CoreAdapter.wePlatformAPI2().isFeatureEnabled("welink.translate") && isAdded()) {
                labels.add(getString(R.string.mail_translate_all));
            }
        }
        //非胶囊模式且为云版本时，添加schedule日程安排的菜单栏选项
        if (!isCapsuleEnabled && isAdded() && PlatformApi.isCloudVersion()) {
            labels.add(getString(R.string.mail_schedule));
        }
        // With no labels, the editor's action menu is left as it was.
        if (!labels.isEmpty()) {
            content.setActionMenuItems(labels, true);
        }
        content.setActionSelectListener(new WeWebView.OnActionSelectListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$38(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$38$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(String action, String extra) {
                if (RedirectProxy.redirect("onClick(java.lang.String,java.lang.String)", new Object[]{action, extra}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$38$PatchRedirect).isSupport) {
                    return;
                }
                // The action is matched against the same localized strings that built the labels,
                // so both must use the same resources.
                if (action.equals(WriteMailFragment.this.getString(R.string.mail_translate_all))) {
                    WriteMailFragment.this.handlerPostDelayed();
                } else if (action.equals(WriteMailFragment.this.getString(R.string.mail_schedule))) {
                    // Line breaks are removed from the selected text before it becomes the
                    // schedule content.
                    String schedule = extra.replace("\n", "");
                    BundleConfig.createSchedule(WriteMailFragment.this.activity, schedule);
                }
            }

            @Override
            public void onLongClick() {
                if (RedirectProxy.redirect("onLongClick()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$38$PatchRedirect).isSupport) {
                    return;
                }
            }
        });
    }

    /**
     * 设置svg图片颜色
     */
    private void setSvgColor() {
        if (RedirectProxy.redirect("setSvgColor()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Drawables go to the fields listed here, whatever the field names suggest: contactIconTwo
        // shows italic, arrowIcon underline, attachmentIcon font edit, cameraIconLeft font size,
        // cameraIconMiddle color and cameraIconEnd picture. activity and all these views must
        // already be set.
        Drawable appender = MailUtil.changeSvgColor(activity, R.drawable.common_appender_line, R.color.mail_svg_999999);
        appenderIcon.setImageDrawable(appender);
        Drawable security = MailUtil.changeSvgColor(activity, R.drawable.common_security_shield_fill, R.color.mail_svg_green);
        privateIcon.setImageDrawable(security);
        Drawable bold = MailUtil.changeSvgColor(activity, R.drawable.common_bold_line, R.color.mail_svg_666666);
        boldBtn.setImageDrawable(bold);
        Drawable italic = MailUtil.changeSvgColor(activity, R.drawable.common_italic_line, R.color.mail_svg_666666);
        contactIconTwo.setImageDrawable(italic);
        Drawable belowline = MailUtil.changeSvgColor(activity, R.drawable.common_under_line, R.color.mail_svg_666666);
        arrowIcon.setImageDrawable(belowline);
        Drawable attach = MailUtil.changeSvgColor(activity, R.drawable.common_font_edit_line, R.color.mail_svg_666666);
        attachmentIcon.setImageDrawable(attach);
        Drawable font = MailUtil.changeSvgColor(activity, R.drawable.common_font_size_line, R.color.mail_svg_666666);
        cameraIconLeft.setImageDrawable(font);
        Drawable color = MailUtil.changeSvgColor(activity, R.drawable.common_color_line, R.color.mail_svg_666666);
        cameraIconMiddle.setImageDrawable(color);
        Drawable camera = MailUtil.changeSvgColor(activity, R.drawable.common_camera_line, R.color.mail_svg_666666);
        cameraIcon.setImageDrawable(camera);
        Drawable picture = MailUtil.changeSvgColor(activity, R.drawable.common_picture_line, R.color.mail_svg_666666);
        cameraIconEnd.setImageDrawable(picture);
    }

    /**
     * 自定义编辑框编辑弹出框（收件人，抄送，密送，主题）
     */
    private void setCustomActionMenu() {
        if (RedirectProxy.redirect("setCustomActionMenu()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        toCapsule.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, toCapsule));
        ccCapsule.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, ccCapsule));
        bccCapsule.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, bccCapsule));
        subjectEdit.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, subjectEdit));
        // setCustomInsertionActionModeCallback exists only from API 23 (M). The selection
        // callbacks above are set on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toCapsule.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, toCapsule));
            ccCapsule.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, ccCapsule));
            bccCapsule.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, bccCapsule));
            subjectEdit.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, subjectEdit));
        }
    }

    /**
     * Returns a new list holding the history entries that pass both collision checks. A null or
     * empty history gives an empty list, never null, unless a patch supplies the result.
     */
    private List<PersonBD> filterHistoryContacts2(List<PersonBD> historyShow, List<PersonBD> toList, List<PersonBD> ccList) {
        RedirectProxy.Result result = RedirectProxy.redirect("filterHistoryContacts(java.util.List,java.util.List,java.util.List)",
                new Object[]{historyShow, toList, ccList}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        List<PersonBD> historyResult = new ArrayList<>();
        if (historyShow == null || historyShow.isEmpty()) {
            return historyResult;
        }
        for (PersonBD historyPerson : historyShow) {
            boolean isToCollide = isCollide(toList, historyPerson, false);
            // The To result is passed into the Cc check, so only the Cc check decides whether the
            // person is kept.
            boolean isCcCollide = isCollide(ccList, historyPerson, isToCollide);
            if (!isCcCollide) {
                historyResult.add(historyPerson);
            }
        }

        return historyResult;

    }

    /**
     * 打开相机，忽略过快的重复点击
     */
    private void onCamera2() {
        if (RedirectProxy.redirect("onCamera()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        long time = System.currentTimeMillis();
        // Clicks less than 1000 ms after the last accepted one are ignored. For example, last
        // 10000 and now 10600 is ignored, while now 11000 is accepted. If the clock went backwards
        // (time <= lastClickTime), the click is not ignored. An ignored click does not move
        // lastClickTime.
        if (time > lastClickTime && time - lastClickTime < 1000) {
            LogUtils.logFormat("WriteMailFragment", "onCamera too quickly: %d %d", time, lastClickTime);
            return;
        }
        lastClickTime = time;
        if (PermissionUtil.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            // The camera opens here only when permission is already held. Otherwise a request is
            // issued under code 54321, and that code identifies this camera request when the
            // permission result comes back.
            PermissionUtil.requestPermission(this, 54321, Manifest.permission.CAMERA);
        }
    }

    private void setDataOfAddressContainerViews2(MailHistory mailHistory) {
        if (RedirectProxy.redirect("setDataOfAddressContainerViews(com.huawei.welink.mail.sender.MailHistory)",
                new Object[]{mailHistory}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // mailHistory must be non-null. Containers 3, 4 and 5 always receive the To, Cc and Bcc
        // lists in that order.
        int type = mailHistory.getType();
        // Types 2, 8 and 6 carry only the To list, and Cc and Bcc get null. Type 5 filters each
        // list against the ones before it. Types 1 and 13 use the lists unchanged.
        if (2 != type && 8 != type && 6 != type) {
            if (5 == type) {
                List<PersonBD> historyResultTo = filterHistoryContacts2(mailHistory.getToList(), null, null);
                createContactContainer2(3, historyResultTo);
                List<PersonBD> historyResultCC = filterHistoryContacts2(mailHistory.getCcList(), historyResultTo, null);
                createContactContainer2(4, historyResultCC);
                createContactContainer2(5, filterHistoryContacts2(mailHistory.getBccList(), historyResultTo, historyResultCC));
            } else if (1 == type || 13 == type) {
                createContactContainer2(3, mailHistory.getToList());
                createContactContainer2(4, mailHistory.getCcList());
                createContactContainer2(5, mailHistory.getBccList());
            }
        } else {
            createContactContainer2(3, mailHistory.getToList());
            createContactContainer2(4, null);
            createContactContainer2(5, null);
        }
        // Types 14, 10 and 11 use the de-duplicated lists from personListDeleteRepeatersAndSelf.
        // Every other type uses the filtered lists.
        if (14 != type && 10 != type && 11 != type) {
            List<PersonBD> historyResultTo = filterHistoryContacts2(mailHistory.getToList(), null, null);
            createContactContainer2(3, historyResultTo);
            // To must be filtered first: Cc is filtered against the filtered To result, and Bcc
            // against both earlier results.
            List<PersonBD> historyResultCC = filterHistoryContacts2(mailHistory.getCcList(), historyResultTo, null);
            createContactContainer2(4, historyResultCC);
            createContactContainer2(5, filterHistoryContacts2(mailHistory.getBccList(), historyResultTo, historyResultCC));
        } else {
            createContactContainer2(3, MailUtil.personListDeleteRepeatersAndSelf(mailHistory.getToList()));
            createContactContainer2(4, MailUtil.personListDeleteRepeatersAndSelf(mailHistory.getCcList()));
            createContactContainer2(5, MailUtil.personListDeleteRepeatersAndSelf(mailHistory.getBccList()));
        }
    }

    private void findViews3() {
        if (RedirectProxy.redirect("findViews()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // rootView must be inflated first. priorityBar is bound to the translate_loading view
        // after the other lookups.
        findViews02();
        findViews22();
        priorityBar = (RelativeLayout) rootView.findViewById(R.id.translate_loading);
    }

    private void onCancelSendMail2(W3Dialog dialog) {
        if (RedirectProxy.redirect("onCancelSendMail(com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{dialog},
                this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        dialog.setNegativeButton(getString(R.string.mail_cancel_send_mail), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$53(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$53$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)",
                        new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$53$PatchRedirect).isSupport) {
                    return;
                }
                // Cancelling passes the current capsule mode, then the send view is re-enabled
                // before the dialog closes.
                WriteMailFragment.this.presenter.cancelSendMail(WriteMailFragment.this.isCapsuleEnabled);
                WriteMailFragment.this.enableSendMailView();
                dialog.dismiss();
            }
        });
    }

    private boolean setFocusView(MailHistory mailHistory) {
        RedirectProxy.Result result = RedirectProxy.redirect("setFocusView(com.huawei.welink.mail.sender.MailHistory)",
                new Object[]{mailHistory}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returns true when focus goes to the body (type 5) or to the address containers. Returns
        // false for type 13 and for any type not listed.
        int type = mailHistory.getType();
        // Types 2, 8, 6, 10, 11, 12 and 14 all fall through to the address-container focus below.
        if (type != 2 && type != 8) {
            if (type == 5) {
                if (bodyEditor != null) {
                    bodyEditor.focusEditor(true);
                }
                return true;
            }
            if (type != 6) {
                switch (type) {
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                        break;
                    case 13:
                        // Type 13 asks Cc and then Bcc for input focus before calling
                        // handlerPostDelayed.
                        ccContainer.requestInputFocus();
                        bccContainer.requestInputFocus();
                        handlerPostDelayed();
                        return false;
                    default:
                        focusToWriteCapsule();
                        return false;
                }
            }
        }
        // 私密邮件回复时显示提示
        if (mailType == -3) {
            bccLabel.setVisibility(View.VISIBLE);
            bccLabel.setBackgroundColor(activity.getResources()
                    .getColor(R.color.mail_new_private_mail_hint));
            bccLabel.setText(R.string.mail_reply_private_mail_hint);
        }
        // Focus is requested in To, Cc, Bcc order, and onReplyFocus runs after all three requests.
        toContainer.requestInputFocus();
        ccContainer.requestInputFocus();
        bccContainer.requestInputFocus();
        onReplyFocus(mailType);
        return true;
    }
}
