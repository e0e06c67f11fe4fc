package com.huawei.welink.mail.sender;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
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
import com.huawei.welink.mail.reditor.view.RichEditor;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailAnimationUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.List;

public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {
    WriteMailPresenter presenter;
    private boolean isEditing;
    private boolean highPriority;
    private InputMethodManager inputMethodManager;
    private TextView titleView;
    Activity activity;
    private LinearLayout extraLayout;
    private RelativeLayout mainLayout;
    private ImageView arrowIcon;
    private ImageView clearIcon;
    private View headerView;
    private ImageView moreIcon;
    private LinearLayout contentLayout;
    private View ccDivider;
    private RelativeLayout bottomLayout;
    private View bccDivider;
    private boolean isReady;
    private View.OnFocusChangeListener bodyFocusChangeListener;
    private View.OnDragListener dragListener;

    private void showPickAttachmentsActionMenu() {
        // When RedirectProxy reports isSupport, the call is handled there and the body below is
        // skipped. Every method in this class opens with the same check, and the getters return
        // the redirect's result in that case.
        if (RedirectProxy.redirect("showPickAttachmentsActionMenu()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        // The keyboard is hidden before the menu is built, so it is already down when the action
        // sheet appears.
        MailFolderUtil.hideKeyboard(titleView);

        // The click position i handed to addPickedAttachments is the index in this list, so it
        // depends on the OneBox entry. Picture is 0 and video is 1. File is 3 with OneBox enabled
        // and 2 without it.
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_add_pic), WeActionDialog.BLUE_TEXT));
        items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_add_video), WeActionDialog.BLUE_TEXT));

        if (BundleConfig.isOneBoxEnabled()) {
            items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_onebox), WeActionDialog.BLUE_TEXT));
        }

        items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_add_file), WeActionDialog.BLUE_TEXT));

        final PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(hostActivity(), items);

        final WeActionDialog actionDialog = new WeActionDialog(activity);
        actionDialog.setMenuAdapter(popupMenuAdapter);

        setActionMenuStyle2(actionDialog);

        // Cancel only dismisses the dialog and leaves the attachment menu flag as it is.
        actionDialog.setOnCancelListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$48(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                        new Object[]{WriteMailFragment.this, actionDialog}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$48$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$48$PatchRedirect).isSupport) {
                    return;
                }
                actionDialog.dismiss();
            }
        });

        actionDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$49(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                        new Object[]{WriteMailFragment.this, actionDialog}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$49$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(i), new Long(l)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$49$PatchRedirect).isSupport) {
                    return;
                }
                // The menu flag is cleared on every item click, including when the limit is hit.
                // In that case the dialog stays open, because only the else branch dismisses it.
                setAttachmentMenuOpen(WriteMailFragment.this, false);
                // The limit is checked against the count before picking. At 32 or more attachments
                // nothing is added, while 31 still lets the picker run. currentCount is passed on
                // unchanged.
                final int currentCount = getCurrentAttachments2(0).size();
                if (currentCount >= 32) {
                    mailAttachmentsExceedMaxNumber2(32);
                } else {
                    addPickedAttachments(WriteMailFragment.this, i, currentCount);

                    // 低版本系统上清除正文编辑器的焦点
                    if (Build.VERSION.SDK_INT <= 23) {
                        // Only API 23 and lower run this. Newer versions keep the body editor's
                        // focus after picking.
                        bodyEditor.clearFocus();
                    }

                    actionDialog.dismiss();
                }
            }
        });

        actionDialog.show();
    }

    /**
     * Static forwarder that takes the fragment explicitly and calls the private method after the
     * redirect check. The other static invoke and get methods follow the same pattern.
     */
    static void invokeSaveOrSendMail(WriteMailFragment fragment, View view) {
        if (RedirectProxy.redirect("access$2700(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)",
                new Object[]{fragment, view}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.saveOrSendMail(view);
    }

    /**
     * A supported redirect's result is cast and returned in place of the field.
     */
    static RelativeLayout getMainLayout(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$5600(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (RelativeLayout) result.result;
        }
        return fragment.mainLayout;
    }

    static void invokeShowPickAttachmentsActionMenu(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$8400(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showPickAttachmentsActionMenu();
    }

    /**
     * 收软键盘
     */
    private void closeSoftInput2(View clickView) {
        if (RedirectProxy.redirect("closeSoftInput(android.view.View)", new Object[]{clickView}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Flags 0 means no HIDE_IMPLICIT_ONLY or HIDE_NOT_ALWAYS restriction. The keyboard is
        // hidden whichever way it was shown, as long as clickView belongs to the window.
        inputMethodManager.hideSoftInputFromWindow(clickView.getWindowToken(), 0);
    }

    /**
     * 初始化容器框(to，cc，bcc)
     */
    private void initAddressContainerViews2() {
        if (RedirectProxy.redirect("initAddressContainerViews()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The order matters. cc receives toList and bcc receives both toList and ccList, so "to"
        // has to be built first. Codes 3, 4 and 5 select the to, cc and bcc containers.
        final List<PersonBD> toList = filterHistoryContacts2(new ArrayList<>(), null, null);
        createContactContainer2(3, toList);
        final List<PersonBD> ccList = filterHistoryContacts2(new ArrayList<>(), toList, null);
        createContactContainer2(4, ccList);
        createContactContainer2(5, filterHistoryContacts2(new ArrayList<>(), toList, ccList));
        // Capsules are added only after all three containers are initialised. cc and bcc start
        // hidden.
        this.addCapsules();
        showCcBccContainer2(false);
    }

    private void onSendMailNoInvalidAddress2(View sendButton) {
        if (RedirectProxy.redirect("onSendMailNoInvalidAddress(android.view.View)", new Object[]{sendButton}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The button is disabled before any check, so a second tap cannot start another send.
        // Nothing in this method turns it back on. In the empty-subject branch, the button is
        // handed to the dialog handlers.
        sendButton.setEnabled(false);
        // 检查是否有标题.
        if (TextUtils.isEmpty(subjectEdit.getText().toString())) {

            // Reached only for a zero-length subject. A subject made only of spaces is not empty
            // here and goes straight to sending.
            W3Dialog w3Dialog = new W3Dialog(hostActivity());

            w3Dialog.setBodyText(getString(R.string.mail_send_mail_check_subject));

            // 关闭对话框
            onCancelSendMail2(w3Dialog);

            // 确定发送
            onConfirmSendMail2(sendButton, w3Dialog);

            w3Dialog.show();
        } else {
            // The payload is a single-quoted string whose is_secret_mail is 1 when capsules are
            // enabled and 0 otherwise.
            MailEventTracker.trackEvent(hostActivity(), "mail_sendMail", "", "\u53d1\u9001", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
            MailAnimationUtils.reportAction("sendmail", "", "");
            LogUtils.info("WriteMailFragment", "send mail.");
            // The secret flag is set on the presenter before sendMail, so it applies to this send.
            presenter.setSecretMail(isCapsuleEnabled);
            presenter.sendMail(true);

            MailFolderUtil.hideKeyboard(sendButton);
        }
    }

    static void invokeShowCcBccContainer(WriteMailFragment fragment, boolean flag) {
        if (RedirectProxy.redirect("access$2800(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(flag)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showCcBccContainer2(flag);
    }

    static RelativeLayout getBottomLayout(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$5700(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (RelativeLayout) result.result;
        }
        return fragment.bottomLayout;
    }

    private void initRichEditorView2(final RichEditorNew editor, final int editorType) {
        if (RedirectProxy.redirect("initRichEditorView(com.huawei.welink.mail.reditor.view.RichEditorNew,int)", new Object[]{editor, new Integer(editorType)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 获取输入光标在手机上设置的颜色，重新设置成原有的颜色
        MailUtil.setCursorDrawableColor(subjectEdit);
        // Each editor passed in, whether body or history, shares the same attachment list and the
        // same drag and focus listeners. Only editorType differs.
        editor.setPictureAttachments(attachments2);
        editor.setEditorType(editorType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static, process-wide WebView switch that exists from KITKAT (API 19) on,
            // hence the version check. It affects every WebView in the app, not only this editor.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        editor.setOnDragListener(dragListener);
        editor.setOnFocusChangeListener(bodyFocusChangeListener);

        editor.setOnUpdateSelectRangeStyleListener(new RichEditor.OnUpdateSelectRangeStyleListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$15(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.reditor.view.RichEditorNew)",
                        new Object[]{WriteMailFragment.this, editor}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$15$PatchRedirect).isSupport;
            }

            @Override
            public void onUpdateListener(String text) {
                if (RedirectProxy.redirect("onUpdateListener(java.lang.String)", new Object[]{text}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                onUpdateSelectRange(WriteMailFragment.this, text);
            }

            @Override
            public void onRequire() {
                if (RedirectProxy.redirect("onRequire()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                // The body-focus flag is set first, then this editor is recorded as the one last
                // asking for focus.
                setBodyEditorFocused(WriteMailFragment.this, true);
                focusedEditor = editor;
            }
        });
        editor.setOnKeyListener(new RichEditor.OnKeyListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$16(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.reditor.view.RichEditorNew)",
                        new Object[]{WriteMailFragment.this, editor}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$16$PatchRedirect).isSupport;
            }

            @Override
            public void onKeyListener(String text) {
                if (RedirectProxy.redirect("onKeyListener(java.lang.String)", new Object[]{text}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                onEditorKey(WriteMailFragment.this, editor, text);
            }
        });

        editor.setOnInitialLoadListener(new RichEditor.OnInitialLoadListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$17(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$17$PatchRedirect).isSupport;
            }

            @Override
            public void onAfterInitialLoad(boolean isReady, int oid) {
                if (RedirectProxy.redirect("onAfterInitialLoad(boolean,int)", new Object[]{new Boolean(isReady), new Integer(oid)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                // oid 2 notifies the presenter. Any other oid attaches the subject text watcher,
                // and only when subjectEdit exists.
                if (oid == 2) {
                    getPresenter(WriteMailFragment.this).onEditorLoaded();
                } else {
                    if (null != subjectEdit) {
                        subjectEdit.addTextChangedListener(getTextWatcher(WriteMailFragment.this));
                    }
                }
            }
        });

        editor.setOnLongClickListener(new View.OnLongClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$18(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.reditor.view.RichEditorNew)",
                        new Object[]{WriteMailFragment.this, editor}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$18$PatchRedirect).isSupport;
            }

            @Override
            public boolean onLongClick(View v) {
                RedirectProxy.Result result = RedirectProxy.redirect("onLongClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$18$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // On the history editor a blocked long press is consumed outright and the hit test
                // is never consulted.
                if (editor == historyEditor) {
                    if (isLongPressBlocked(WriteMailFragment.this)) {
                        return true;
                    }
                }
                // v is this editor and is read as a WebView. The long press is consumed only on an
                // image or an image link. Returning false elsewhere leaves text long presses to
                // the default handling.
                int type = ((WebView) v).getHitTestResult().getType();
                return type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
            }
        });

        // Text-change and translate hooks are added last, after all listeners are set.
        onBodyTextChangeListener2(editor);

        onBodyTranslate2(editor);
    }

    private TextWatcher textWatcher;
    private String contentText;

    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    protected MyEditText subjectEdit;

    private void onSoftKeyboardChange(boolean visible) {
        if (RedirectProxy.redirect("onSoftKeyboardChange(boolean)", new Object[]{new Boolean(visible)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The content panel is hidden when the keyboard appears. Hiding the keyboard does not
        // bring it back here.
        if (visible && contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void showRichPermissionRemindDialog() {
        if (RedirectProxy.redirect("showRichPermissionRemindDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A single OK button that only dismisses, with no follow-up action.
        W3Dialog dialog = new W3Dialog(getContext());
        dialog.setBodyText(getString(R.string.mail_check_rich_text_permission));
        dialog.setMiddleButton(getString(R.string.mail_ok), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$13(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.it.w3m.widget.dialog.W3Dialog)",
                        new Object[]{WriteMailFragment.this, dialog}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$13$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$13$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
        dialog.show();
    }

    static Activity getHostActivity(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$000(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        return fragment.hostActivity();
    }

    static void invokeAlphaAnimatorView(WriteMailFragment fragment, View view, int viewId, int value, boolean flag) {
        if (RedirectProxy.redirect("access$5800(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View,int,int,boolean)",
                new Object[]{fragment, view, new Integer(viewId), new Integer(value), new Boolean(flag)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.alphaAnimatorView2(view, viewId, value, flag);
    }

    static void invokeHandleGenericMotion(WriteMailFragment fragment, MotionEvent event) {
        if (RedirectProxy.redirect("access$8500(com.huawei.welink.mail.sender.WriteMailFragment,android.view.MotionEvent)",
                new Object[]{fragment, event}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.handleGenericMotion(event);
    }

    /**
     * init all the views;
     */
    private void initViewsByMailHistory2(MailHistory mailHistory) {
        if (RedirectProxy.redirect("initViewsByMailHistory(com.huawei.welink.mail.sender.MailHistory)", new Object[]{mailHistory}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 初始化container view.
        setDataOfAddressContainerViews2(mailHistory);

        // Addresses from the history mail are set before capsules are added, and cc and bcc are
        // then collapsed.
        this.addCapsules();
        showCcBccContainer2(false);

        contentText = mailHistory.getSubject();
        // The subject is set before the watcher is attached, so loading the history subject does
        // not fire the watcher.
        subjectEdit.setText(contentText);
        subjectEdit.addTextChangedListener(textWatcher);

        // Both editors get the text-change hook, unlike initRichEditorView2, which wires one
        // editor at a time.
        onBodyTextChangeListener2(bodyEditor);
        onBodyTextChangeListener2(historyEditor);

        String historyMessageText = mailHistory.getContent();
        long id = getMessageKey2(mailHistory);
        // getContent() is dereferenced, so it must be non-null. The HTML path runs when the
        // content holds anything besides "<br>", or when there is no plain text. For example,
        // content "<br><br>" with text "hi" skips it, while "<br>" with empty text runs it.
        if (!(TextUtils.isEmpty(historyMessageText.replace("<br>", ""))) || TextUtils.isEmpty(mailHistory.getTextContent())) {
            onHtml2(mailHistory, historyMessageText);
        }

        showHistoryMailInfo2(mailHistory, id, setFocusView2(mailHistory));

        // Priority is read last and kept in the field for later sends.
        highPriority = mailHistory.isHighPriority();
    }

    private void showSnackbar2(View view, String content, Prompt type, int duration) {
        if (RedirectProxy.redirect("showSnackbar(android.view.View,java.lang.String,com.huawei.it.w3m.widget.tsnackbar.Prompt,int)", new Object[]{view, content, type, new Integer(duration)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The duration is passed through unchanged to the snackbar.
        TSnackbarBuilder snackbarBuilder = TSnackbarBuilder.make(view, content, type);
        snackbarBuilder.setDuration(duration);
        snackbarBuilder.show();
    }

    static void invokeOnSendMailButtonClick(WriteMailFragment fragment, View view) {
        if (RedirectProxy.redirect("access$2900(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)",
                new Object[]{fragment, view}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.onSendMailButtonClick2(view);
    }

    private void createContactContainer2(int type, List<PersonBD> recipients) {
        if (RedirectProxy.redirect("createContactContainer(int,java.util.List)", new Object[]{new Integer(type), recipients}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // With no host activity the containers are left uninitialised, because getString needs an
        // attached fragment.
        if (hostActivity() == null) {
            return;
        }

        // 3 is to and 4 is cc. Any other value, not only 5, falls through to bcc. Each container
        // gets the same capsule callback and add-contact listener.
        if (type == 3) {
            toContainer.initContainer("to", headerView, getString(R.string.mail_to_label), recipients);
            toContainer.setCapsuleCallback(capsuleCallback);
            toContainer.setOnAddContactImgClickListener(capsuleListener);
        } else if (type == 4) {
            ccContainer.initContainer("cc", ccDivider, getString(R.string.mail_cc_label), recipients);
            ccContainer.setCapsuleCallback(capsuleCallback);
            ccContainer.setOnAddContactImgClickListener(capsuleListener);
        } else {
            bccContainer.initContainer("bcc", bccDivider, getString(R.string.mail_bcc_label), recipients);
            bccContainer.setCapsuleCallback(capsuleCallback);
            bccContainer.setOnAddContactImgClickListener(capsuleListener);
        }
    }

    /**
     * Addresses are compared case-insensitively, and list entries with an empty address are
     * skipped. A contact with a null address never matches. A true passed in is returned as true,
     * so results chain across several lists. A null or empty list returns the input flag.
     */
    private boolean isCollide2(List<PersonBD> addresses, PersonBD contact, boolean isCollided) {

        RedirectProxy.Result result = RedirectProxy.redirect("isCollide(java.util.List,com.huawei.works.mail.data.bd.PersonBD,boolean)", new Object[]{addresses, contact, new Boolean(isCollided)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (addresses != null && !addresses.isEmpty()) {
            for (PersonBD address : addresses) {
                if (!TextUtils.isEmpty(address.getAddress()) && address.getAddress().equalsIgnoreCase(contact.getAddress())) {
                    isCollided = true;
                    break;
                }
            }
        }
        return isCollided;
    }

    private WriteCapsuleContainer.AddContactListener capsuleListener;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleCallback;

    private boolean isCapsuleEnabled;
    /**
     * Touching the subject collapses cc and bcc and clears capsule selection in every container.
     * The null checks cover containers that were never created. Touching the "to" container only
     * re-checks whether sending is allowed.
     */
    private void onTouchInListener2(View view) {
        if (RedirectProxy.redirect("onTouchInListener(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.subject) {
            hideCcBccContainer2();
            if (null != toContainer) {
                toContainer.clearSelectedCapsules();
            }
            if (null != ccContainer) {
                ccContainer.clearSelectedCapsules();
            }
            if (null != bccContainer) {
                bccContainer.clearSelectedCapsules();
            }
        } else if (viewId == R.id.to_write_capsule_container) {
            this.isSendLegal2();
        }
    }

    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;

    protected RichEditorNew focusedEditor;
    private List<AttachmentBD> attachments2;
}
