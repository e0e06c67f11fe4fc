package com.huawei.welink.mail.sender;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.mail.utils.ComposeFeatureSwitch;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;

public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {
    WriteMailPresenter presenter;
    Activity activity;
    private TextView titleView;
    private ComposeFeatureSwitch draftHelper;
    protected RelativeLayout subjectContainer;
    protected MyEditText subjectEdit;
    protected RichEditorNew bodyEditor;
    ImageView backButton;
    WriteCapsule ccCapsule;
    WriteCapsule bccCapsule;
    private WriteCapsuleContainer.AddContactListener capsuleListener;
    private boolean isCapsuleEnabled;
    private TextView bccLabel;
    private ImageView cameraIcon;

    private boolean isCcFocused;
    private TextView addContactLink;
    private InputMethodManager inputMethodManager;
    private ImageView attachIcon;
    private LinearLayout contentLayout;
    boolean bodyChanged;
    private View.OnClickListener fontSizeClickListener;

    private TextView bccLabelView;
    private TextView fontSize5Btn;
    private TextView fontSize1Btn;

    private TextView titleView2;

    private LinearLayout backLayout;

    ImageView boldBtn;
    private TextView addCcBccView;
    private boolean imageOnly;

    private View.OnClickListener fontColorClickListener;

    private ImageView sendIcon;

    private boolean boldOn;

    private ImageView colorBlueBtn;
    protected RichEditorNew historyEditor;

    private String draftId;
    private boolean forwardPermitted;
    private TextView ccLabel;

    private View.OnClickListener cancelClickListener;
    private ImageView cameraIconLeft;
    private ImageView cameraIconMiddle;

    private RelativeLayout bottomContainer;

    private RelativeLayout addressLayout;

    private RelativeLayout bottomPanel;

    private TextView dateLabel;

    private LinearLayout sendLayout;
    private TextView ccLabelView;

    ImageView arrowIcon;
    private ImageView cameraIcon2;
    protected WriteCapsuleContainer toContainer;
    private ImageView addContactButton;
    private RelativeLayout attachmentBar;

    private TextView cardTipText;

    private int fontColorIndex;

    private boolean isHighlighted;

    private boolean isFontItalic;

    private boolean isFontUnderline;

    private View.OnClickListener fontTypeClickListener;

    private View rootView;

    private String currentFontSize;

    private ImageView cameraIconEnd;

    ImageView contactIconTwo;
    View mainView;
    private ImageView attachmentIcon;

    /**
     * rootView must already be inflated. The click listener fields are read here, so they have to
     * be assigned before this runs; a field still null leaves its buttons without a handler.
     */
    private void initViews() {
        // When the redirect reports support, it takes over and nothing below runs; the same
        // pattern opens every method here.
        if (RedirectProxy.redirect("onInitView()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        backLayout = rootView.findViewById(R.id.ll_back);
        titleView = rootView.findViewById(R.id.back);

        titleView2 = rootView.findViewById(R.id.wm_title);
        MailUtil.setTextStroke(titleView2);

        addContactLink = rootView.findViewById(R.id.send_tv);

        sendLayout = rootView.findViewById(R.id.send_ll);

        cardTipText = rootView.findViewById(R.id.tv_outer_warn);

        addCcBccView = rootView.findViewById(R.id.cc_bcc_hide_label);

        ccLabel = rootView.findViewById(R.id.subject_label);
        subjectEdit = rootView.findViewById(R.id.subject);

        subjectContainer = rootView.findViewById(R.id.subject_container);
        bccLabel = rootView.findViewById(R.id.write_mail_encrypted_tips_view);

        bodyEditor = rootView.findViewById(R.id.write_mail_body_richedit);

        historyEditor = rootView.findViewById(R.id.write_mail_history);

        bottomContainer = rootView.findViewById(R.id.mail_wm_richedit_tools);
        
        cameraIconLeft = rootView.findViewById(R.id.mail_wm_richedit_font_size_menu);
        cameraIconMiddle = rootView.findViewById(R.id.mail_wm_richedit_font_color_menu);
        attachmentIcon = rootView.findViewById(R.id.mail_wm_richedit_font_type_menu);
        cameraIconEnd = rootView.findViewById(R.id.mail_wm_richedit_pic_menu);
        cameraIcon = rootView.findViewById(R.id.mail_wm_richedit_camera_menu);

        // All five toolbar menu icons share one listener, which has to tell them apart by view.
        cameraIconLeft.setOnClickListener(this.cancelClickListener);
        cameraIconMiddle.setOnClickListener(this.cancelClickListener);
        attachmentIcon.setOnClickListener(this.cancelClickListener);
        cameraIconEnd.setOnClickListener(this.cancelClickListener);

        cameraIcon.setOnClickListener(this.cancelClickListener);

        addressLayout = rootView.findViewById(R.id.mail_wm_richedit_font_size_animation);
        fontSize1Btn = rootView.findViewById(R.id.mail_wm_richedit_font_size_1);
        fontSize1Btn.setOnClickListener(this.fontSizeClickListener);
        dateLabel = rootView.findViewById(R.id.mail_wm_richedit_font_size_2);
        dateLabel.setOnClickListener(this.fontSizeClickListener);
        ccLabelView = rootView.findViewById(R.id.mail_wm_richedit_font_size_3);
        ccLabelView.setOnClickListener(this.fontSizeClickListener);
        bccLabelView = rootView.findViewById(R.id.mail_wm_richedit_font_size_4);
        bccLabelView.setOnClickListener(this.fontSizeClickListener);
        fontSize5Btn = rootView.findViewById(R.id.mail_wm_richedit_font_size_5);
        fontSize5Btn.setOnClickListener(this.fontSizeClickListener);

        bottomPanel = rootView.findViewById(R.id.mail_wm_richedit_font_color_animation);
        addContactButton = rootView.findViewById(R.id.mail_wm_richedit_font_color_black);
        addContactButton.setOnClickListener(this.fontColorClickListener);

        cameraIcon2 = rootView.findViewById(R.id.mail_wm_richedit_font_color_gray);
        cameraIcon2.setOnClickListener(this.fontColorClickListener);

        sendIcon = rootView.findViewById(R.id.mail_wm_richedit_font_color_red);
        sendIcon.setOnClickListener(this.fontColorClickListener);

        colorBlueBtn = rootView.findViewById(R.id.mail_wm_richedit_font_color_blue);
        colorBlueBtn.setOnClickListener(this.fontColorClickListener);

        attachIcon = rootView.findViewById(R.id.mail_wm_richedit_font_color_green);
        attachIcon.setOnClickListener(this.fontColorClickListener);

        attachmentBar = rootView.findViewById(R.id.mail_wm_richedit_font_type_animation);
        boldBtn = rootView.findViewById(R.id.mail_wm_richedit_font_type_bold);
        boldBtn.setOnClickListener(this.fontTypeClickListener);
        contactIconTwo = rootView.findViewById(R.id.mail_wm_richedit_font_type_italics);
        contactIconTwo.setOnClickListener(this.fontTypeClickListener);

        arrowIcon = rootView.findViewById(R.id.mail_wm_richedit_font_type_underline);
        arrowIcon.setOnClickListener(this.fontTypeClickListener);
        backButton = rootView.findViewById(R.id.mail_wm_richedit_font_type_highlighter);
        backButton.setOnClickListener(this.fontTypeClickListener);

        mainView = rootView.findViewById(R.id.mail_wm_font_divider);

        contentLayout = rootView.findViewById(R.id.wm_translate_selecttext_container);

        // Without a context the input method manager stays null, so later uses must allow for
        // that.
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The keyboard helper is built from the activity field, which has to be set before
        // initViews runs.
        draftHelper = new ComposeFeatureSwitch(activity);
        draftHelper.setOnKeyboardChangeListener(new ComposeFeatureSwitch.OnKeyboardChangeListener() {
            {
                // Instance initializer of the anonymous listener; it passes the outer fragment to
                // the redirect and ignores the result.
                RedirectProxy.redirect("WriteMailFragment$19(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$19$PatchRedirect);
            }

            @Override
            public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                if (RedirectProxy.redirect("onKeyboardChange(boolean,int)", new Object[]{new Boolean(isOpen), new Integer(keyboardHeight)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$19$PatchRedirect).isSupport) {
                    return;
                }
                // Keyboard open and close events are handed to the fragment; the keyboard height
                // is not passed on.
                handleKeyboardChange(WriteMailFragment.this, isOpen);
            }
        });
    }

    /**
     * Clears every color button, then selects the one matching fontColorIndex (1 to 5). Any other
     * index leaves none selected.
     */
    private void updateFontColorSelection() {
        if (RedirectProxy.redirect("showFontColorBtnCurrSelectUI()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        this.addContactButton.setSelected(false);
        this.cameraIcon2.setSelected(false);
        this.sendIcon.setSelected(false);
        this.colorBlueBtn.setSelected(false);
        this.attachIcon.setSelected(false);
        LogUtils.logFormat("WriteMailFragment", "showFontColorBtnCurrSelectUI {%d}", this.fontColorIndex);
        if (this.fontColorIndex == 1) {
            this.addContactButton.setSelected(true);
        } else if (this.fontColorIndex == 2) {
            this.cameraIcon2.setSelected(true);
        } else if (this.fontColorIndex == 3) {
            this.sendIcon.setSelected(true);
        } else if (this.fontColorIndex == 4) {
            this.colorBlueBtn.setSelected(true);
        } else if (this.fontColorIndex == 5) {
            this.attachIcon.setSelected(true);
        }
    }

    private void checkMailEncrypted3(MailHistory mailHistory) {
        if (RedirectProxy.redirect("checkMailEncrypted(com.huawei.welink.mail.sender.MailHistory)", new Object[]{mailHistory}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Starts as restricted; only a parsed state with none of the flags 1, 2, 4 or 8 set clears
        // it. For example, "0" gives unrestricted, "4" gives restricted with forwarding allowed,
        // and "9" gives restricted without forwarding.
        boolean restricted = true;
        // A null history or original mail returns before any state is touched, so the secret-mail
        // flags below are not pushed either.
        if (mailHistory == null || mailHistory.getOriginalMail() == null) {
            return;
        }
        String mailReplyPermissionState = mailHistory.getOriginalMail().getMailReplyPermissionState();
        if (!TextUtils.isEmpty(mailReplyPermissionState)) {
            // The permission state is a bit mask, checked against the flags 1, 2, 4 and 8.
            int permissionState = -1;
            int flagOne = -1;
            int flagTwo = -1;
            int flagFour = -1;
            int flagEight = -1;
            // If the state string is not a number, the first parse throws and every value stays
            // -1. The check below then skips the block, leaving forwardPermitted and isCcFocused
            // as they were.
            try {
                permissionState = Integer.parseInt(mailReplyPermissionState);
                flagOne = Integer.parseInt("1");
                flagTwo = Integer.parseInt("2");
                flagFour = Integer.parseInt("4");
                flagEight = Integer.parseInt("8");
            } catch (NumberFormatException e) {
                LogUtils.logException(e);
            }
            // Negative states such as "-3" parse, but they are skipped just like unparsable ones.
            if (permissionState >= 0) {
                boolean hasFlagOne = flagOne > 0 && (flagOne & permissionState) > 0;
                boolean hasFlagTwo = flagTwo > 0 && (flagTwo & permissionState) > 0;
                boolean hasFlagFour = flagFour > 0 && (flagFour & permissionState) > 0;
                // Forwarding depends on flag 4 alone, separate from the overall restriction.
                this.forwardPermitted = hasFlagFour;
                if (!hasFlagOne && !hasFlagTwo && !hasFlagFour && !(flagEight > 0 && (permissionState & flagEight) > 0)) {
                    restricted = false;
                }
                this.isCcFocused = restricted;
                MailPermissionUtil.setPermissionRestricted(this.isCcFocused);
            }
        }
        // Reached even when the permission string is empty; only a null history or original mail
        // skips the secret-mail updates below.
        checkMailEncrypted02(mailHistory);
        MailPermissionUtil.setSecretMail(this.isCapsuleEnabled);
        if (this.presenter != null) {
            this.presenter.setSecretMail(this.isCapsuleEnabled);
        }
        // The follow-up check runs only when a host activity exists, the mail is restricted or
        // secret, and the history type is not "3".
        if (hostActivity() != null && (this.isCcFocused || this.isCapsuleEnabled) && !"3".equals(mailHistory.getType())) {
            checkMailEncrypted12(mailHistory);
        }
    }

    private void insertTranslateText(String body) {
        if (RedirectProxy.redirect("onInsertTranslateText(java.lang.String)", new Object[]{body}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Precondition: body is non-null. Inserting the same text as the previous call does
        // nothing, so a repeated translation is not added twice.
        if (body.equals(this.draftId)) {
            return;
        }

        String allContent = this.bodyEditor.getHtml(-1L);
        String str = getInputContent2(allContent, true);

        // The signature or background block, whichever comes first, stays after the inserted translation.
        int divId = allContent.indexOf("<div id=\"signature\">", 0);
        int htmlId = allContent.indexOf("<div name=\"AnyOffice-Background-Image\"", 0);
        String spanBody = "";
        // Whichever marker starts earlier wins. For example, with signature at 120 and background
        // at 80, the tail starts at 80. With signature at 120 and no background, it starts at 120.
        // With neither, nothing is kept.
        if (divId != -1 && (divId < htmlId || htmlId == -1)) {
            spanBody = allContent.substring(divId);
        } else if (htmlId != -1) {
            spanBody = allContent.substring(htmlId);
        }
        if (this.bodyEditor != null) {
            // The editor content becomes the input content, then the translation block, then the
            // preserved signature or background tail.
            this.bodyEditor.setHtml(str + "<div id=\"translate\"><div></br></br><font size='3'>" + body + "</font></br></br></div></div>" + spanBody);
        }
        // Remembers the inserted text for the duplicate check at the top and marks the body as
        // edited.
        this.draftId = body;
        this.bodyChanged = true;
        LogUtils.log("WriteMailFragment", allContent);
    }

    /**
     * Resets all five size buttons to the normal color, then highlights one. currentFontSize must
     * be non-null. Any value other than the four named sizes highlights the first button.
     */
    private void updateFontSizeSelection() {
        if (RedirectProxy.redirect("showFontSizeBtnCurrSelectUI()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        this.fontSize1Btn.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.dateLabel.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.ccLabelView.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.bccLabelView.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.fontSize5Btn.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));

        LogUtils.logFormat("WriteMailFragment", "showFontSizeBtnCurrSelectUI {%s}", this.currentFontSize);
        if (this.currentFontSize.equals("large")) {
            this.dateLabel.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_select));
        } else if (this.currentFontSize.equals("x-large")) {
            this.ccLabelView.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_select));
        } else if (this.currentFontSize.equals("xx-large")) {
            this.bccLabelView.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_select));
        } else if (this.currentFontSize.equals("xxx-large")) {
            this.fontSize5Btn.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_select));
        } else {
            this.fontSize1Btn.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_select));
        }
    }

    /**
     * Paints every style button in its default look first, then tints each active style. Bold,
     * italic, underline and highlight are independent, so several can show as active at once.
     */
    private void updateFontTypeSelection() {
        if (RedirectProxy.redirect("showFontTypeBtnCurrSelectUI()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        this.boldBtn.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_bold_line, R.color.mail_svg_666666));
        this.contactIconTwo.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_italic_line, R.color.mail_svg_666666));
        this.arrowIcon.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_under_line, R.color.mail_svg_666666));
        // The highlighter uses separate image resources for its two states rather than a tinted
        // SVG.
        this.backButton.setImageResource(R.drawable.common_highlighter);

        LogUtils.logFormat("WriteMailFragment", "showFontTypeBtnCurrSelectUI {%s} {%s} {%s} {%s}", this.boldOn, this.isFontItalic, this.isFontUnderline, this.isHighlighted);
        if (this.boldOn) {
            this.boldBtn.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_bold_line, R.color.mail_svg_blue));
        }

        if (this.isFontItalic) {
            this.contactIconTwo.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_italic_line, R.color.mail_svg_blue));
        }

        if (this.isFontUnderline) {
            this.arrowIcon.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_under_line, R.color.mail_svg_blue));
        }

        if (this.isHighlighted) {
            this.backButton.setImageResource(R.drawable.common_highlighter_0d94ff);
        }
    }

    /**
     * Position 0 opens the image picker, 1 the camera, and 2 a Onebox or document picker. Any
     * other position falls back to the document picker.
     */
    private void handleMenuItemClick(int position, int requestCode) {
        if (RedirectProxy.redirect("onMenuItemClick0(int,int)", new Object[]{new Integer(position), new Integer(requestCode)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (position == 0) {
            // The tracking payload records is_secret_mail as 1 or 0 from isCapsuleEnabled.
            MailEventTracker.trackEvent(hostActivity(), "mail_clickImagePicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
            AlbumPicker.openImagePicker(hostActivity(), 32 - requestCode, false);
        } else if (position == 1) {
            MailEventTracker.trackEvent(hostActivity(), "mail_clickVideoPicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
            // Cleared before the camera opens, so the camera is not limited to images.
            imageOnly = false;
            this.onCamera2();
        } else if (position == 2) {
            // Outside the cloud version, Onebox is always used. In the cloud version it is used
            // only when the bundle supports it, otherwise the document picker opens.
            if (!PlatformApi.isCloudVersion()) {
                MailEventTracker.trackEvent(hostActivity(), "mail_clickOneboxPicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
                this.presenter.openOneboxPicker();
            } else {
                if (BundleConfig.isOneboxSupported()) {
                    MailEventTracker.trackEvent(hostActivity(), "mail_clickDocPicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
                    this.presenter.openOneboxPicker();
                } else {
                    MailEventTracker.trackClickEvent(hostActivity(), "mail_clickDocPicker", "上传附件", true);
                    this.presenter.openDocPicker();
                }
            }
        } else {
            MailEventTracker.trackClickEvent(hostActivity(), "mail_clickDocPicker", "上传附件", true);
            this.presenter.openDocPicker();
        }
    }

}
