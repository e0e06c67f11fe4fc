package com.huawei.welink.mail.sender;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.common.device.info.DeviceInfo;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.camera.data.CameraMode;
import com.huawei.it.w3m.widget.capture.CaptureLauncher;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.ComposeFeatureSwitch;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.TranslateResultListener;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.ReadCapsule;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.welink.mail.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.List;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Screen for composing a mail. Every method first passes its call to RedirectProxy.redirect under
 * a fixed signature string; when the returned result reports isSupport, the method body is skipped
 * and that result is used instead. These strings do not follow the Java method names
 * (scheduleImageUpdate is keyed as "onUpdateImageDelay"), so renaming a method must leave its
 * string unchanged.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {
    private ImageView addContactButton;
    private RelativeLayout priorityBar;
    protected MyEditText subjectEdit;
    WriteCapsule toCapsule;
    private ListView attachmentList;
    private ImageView cameraIconLeft;
    private ImageView cameraIconMiddle;
    private ImageView cameraIconEnd;
    protected WriteCapsuleContainer toContainer;
    private boolean draftChanged;
    private MailHistory mailHistory;
    protected RichEditorNew historyEditor;
    protected RichEditorNew focusedEditor;
    String contentHtml;
    ConsecutiveScrollerLayout scrollerLayout;
    private boolean isEditing;
    private boolean imageOnly;
    public boolean delDraft;
    private List<AttachmentBD> attachmentList2;
    private LinearLayout attachmentContainer;
    private TextView titleView;
    private ImageView sendIcon;
    private List<AttachmentBD> attachments2;
    private boolean isCapsuleEnabled;
    private RelativeLayout bottomContainer;
    private AttachmentAdapter attachmentAdapter;
    private LinearLayout sendLayout;
    private SendHelper sendHelper;
    private ComposeFeatureSwitch draftHelper;
    private LinearLayout contentLayout;
    WriteMailPresenter presenter;
    protected RichEditorNew bodyEditor;
    private boolean isCancelled;

    Handler handler;

    Runnable delayTask;

    private InputMethodManager inputMethodManager;
    private RelativeLayout attachmentBar;
    private ImageView attachmentIcon;
    private ImageView attachIcon;

    final void scheduleImageUpdate(final String cid) {
        if (RedirectProxy.redirect("onUpdateImageDelay(java.lang.String)", new Object[]{cid}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        if (attachments2.isEmpty()) {
            return;
        }

        // Removing before posting keeps only one pending delayTask. Calls at 0, 50 and 90 ms
        // therefore run it once, at about 190 ms, not three times. With no inline images in
        // attachments2, nothing is scheduled.
        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, 100L);
    }

    /**
     * Parameter order is (delete, add). syncInsertImages takes the reverse, (add, delete), so
     * check the order at every call site.
     */
    private void syncAttachments(List<AttachmentBD> delAtt, List<AttachmentBD> addAtt) {
        if (RedirectProxy.redirect("syncArrayOp(java.util.List,java.util.List)", new Object[]{delAtt, addAtt}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Shares MailUtil.ARRAY_LOCK with syncInsertImages, so changes to either attachment list
        // never interleave.
        synchronized (MailUtil.ARRAY_LOCK) {
            if (delAtt != null && !delAtt.isEmpty()) {
                // Removal runs before addition. An item present in both lists is dropped and then
                // appended again, so it ends up at the end of the list. removeAll drops every
                // equal entry, not just one.
                attachmentList2.removeAll(delAtt);
            }
            if (addAtt != null && !addAtt.isEmpty()) {
                attachmentList2.addAll(addAtt);
            }

            // When the attachment area is already shown and has an adapter, only the list is
            // refreshed. Otherwise the widget is made visible instead.
            if (attachmentContainer.getVisibility() == View.VISIBLE && attachmentAdapter != null) {
                attachmentAdapter.notifyDataSetChanged();
            } else {
                setAttachmentWidgetVisibility(true);
            }
            setVisibilityOfSetEmailOutList2();
        }
    }

    /**
     * Parameter order is (add, delete), the reverse of syncAttachments.
     */
    final void syncInsertImages(List<AttachmentBD> addAtt, List<AttachmentBD> delAtt) {
        if (RedirectProxy.redirect("syncInsertArrayOp(java.util.List,java.util.List)", new Object[]{addAtt, delAtt}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        synchronized (MailUtil.ARRAY_LOCK) {
            if (delAtt != null && !delAtt.isEmpty()) {
                attachments2.removeAll(delAtt);
            }
            if (addAtt != null && !addAtt.isEmpty()) {
                // The editor setup is posted before the images are added. runOnUiThread runs it at
                // once when already on the UI thread, so in that case it runs inside the lock and
                // before addAll.
                hostActivity().runOnUiThread(new Runnable() {
                    {
                        RedirectProxy.redirect("WriteMailFragment$65(com.huawei.welink.mail.sender.WriteMailFragment)",
                                new Object[]{WriteMailFragment.this}, this,
                                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$65$PatchRedirect);
                    }

                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this,
                                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$65$PatchRedirect).isSupport) {
                            return;
                        }
                        // A missing focus listener marks an editor that has not been set up yet,
                        // so initEditor runs at most once per editor.
                        if (null != focusedEditor && focusedEditor.getOnFocusChangeListener() == null) {
                            focusedEditor.initEditor();
                            focusedEditor.setOnFocusChangeListener(getBodyOnFocusChangeListener2());
                        }
                    }
                });

                attachments2.addAll(addAtt);
                LogUtils.info("WriteMailFragment", "image0: %d", attachments2.size());
            }
        }
    }

    private void showKeyboard(View view) {
        if (RedirectProxy.redirect("showSoftInput(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The soft-input flag depends on isCancelled and on whether the device is a tablet.
        // Tablets always get the second flag.
        if (isCancelled && !DeviceInfo.getInstance().isTablet()) {
            inputMethodManager.showSoftInput(view, 32);
        } else {
            inputMethodManager.showSoftInput(view, 16);
        }
    }

    /**
     * 地址容器中是否存在有效邮箱
     *
     * @param contactCapsuleContainer
     *            地址容器
     */
    private boolean hasValidEmailRecipient(WriteCapsuleContainer contactCapsuleContainer) {
        RedirectProxy.Result result = RedirectProxy.redirect("isExistValidEmailInCapsuleContainer(com.huawei.welink.mail.view.WriteCapsuleContainer)",
                new Object[]{contactCapsuleContainer}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returns on the first capsule with a valid address. An empty container gives false.
        for (ReadCapsule capsule: contactCapsuleContainer.getContactCapsuleList()) {
            if (capsule.isValidEmail()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 弹出垃圾箱无法查看附件的警告Dialog
     */
    private void showJunkMailDialog() {
        if (RedirectProxy.redirect("junkMailDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        W3Dialog w3Dialog = new W3Dialog(hostActivity());
        w3Dialog.setBodyText(hostActivity().getString(R.string.mail_cannot_view_attachment_in_junk));
        // The single button only dismisses the dialog and takes no further action.
        w3Dialog.setMiddleButton(hostActivity().getString(R.string.mail_i_know), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$14(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$14$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)",
                        new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$14$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        w3Dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
        w3Dialog.show();
    }

    /**
     * 获取activity
     */
    final Activity hostActivity() {
        RedirectProxy.Result result = RedirectProxy.redirect("mGetActivity()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        return getActivity();
    }

    /**
     * 拍照
     */
    private void openCamera() {
        if (RedirectProxy.redirect("takeCamera()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // imageOnly limits capture to still images. Otherwise the camera opens in CameraMode.ALL.
        CaptureLauncher.builder().setMode(imageOnly ? CameraMode.IMAGE : CameraMode.ALL).start(getActivity());
    }

    private void onActionMenuClick2(int index, WeActionDialog dialog) {
        if (RedirectProxy.redirect("onActionMenuClick(int,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                new Object[]{new Integer(index), dialog}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        switch (index) {
            // 0. 存草稿
            case 0:
                // Saving runs only when MailApi reports hasDraft(). Otherwise the user is warned,
                // and the screen exits without saving.
                if (MailApi.getInstance().hasDraft()) {
                    saveOrSendMail(null);
                } else {
                    String msg = getString(R.string.mail_save_mail_no_login);
                    ToastUtil.makeText(PlatformApi.getApplicationContext(), msg, Prompt.WARNING).show();
                    // 保存失败,直接退出
                    presenter.onExit();
                    doBack2();
                }
                break;

            // 1. 删除草稿
            case 1:
                // delDraft is set before onExit and doBack2, so it already reads true while they
                // run.
                delDraft = true;
                presenter.onExit();
                doBack2();
                break;

            // Other indexes change nothing, but the dialog is still dismissed below.
            default:
        }
        dialog.dismiss();
    }

    /**
     * 更新内嵌图片信息
     */
    private synchronized void collectInsertImages() {
        if (RedirectProxy.redirect("onUpdateInsertImages()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The history editor is optional. Without it, only the body HTML is scanned for images.
        String bodyHtml = bodyEditor.getHtml(-1L) + (null == historyEditor ? "" : historyEditor.getHtml(-1L));
        // Empty HTML skips parsing, and onFindImages2 is not called.
        if (TextUtils.isEmpty(bodyHtml)) {
            return;
        }
        Document document = Jsoup.parse(bodyHtml);
        onFindImages2(document);
    }

    private void focusToWriteCapsule() {
        if (RedirectProxy.redirect("toWriteCapsuleRequestFocus()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // No-op until the To capsule exists.
        if (toCapsule == null) {
            return;
        }
        toCapsule.requestFocus();
        if (isCapsuleEnabled) {
            // The bubble tip is shown once: the flag is set to "0" right after it appears. It is
            // shown only while capsules are enabled.
            if ("1".equals(PlatformApi.getChipMailBubbleTips())) {
                toContainer.showBubbleTip(getResources().getString(R.string.mail_add_private_contact), toContainer.getAddImage());
                PlatformApi.setChipMailBubbleTips("0");
            }
        }
        // The soft keyboard is requested 200 ms after requestFocus rather than immediately. The
        // request goes through the accessor, so the capsule is read again when the delay ends.
        toCapsule.postDelayed(new Runnable() {
            {
                RedirectProxy.redirect("WriteMailFragment$42(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$42$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$42$PatchRedirect).isSupport) {
                    return;
                }
                MailFolderUtil.requestSoftInput(WriteMailFragment.accessToCapsule(WriteMailFragment.this));
            }
        }, 200L);
    }

    /**
     * 弹出翻译弹框
     */
    private void showTranslateDialog() {
        if (RedirectProxy.redirect("translateDialogListener()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Any earlier translate helper is dismissed before it is replaced, so at most one is open.
        if (null != sendHelper) {
            sendHelper.dismiss();
        }
        sendHelper = new SendHelper();
        sendHelper.setOnInsertTextListener(new TranslateResultListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$44(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$44$PatchRedirect);
            }

            @Override
            public void onInsertText(String string) {
                if (RedirectProxy.redirect("onInsertText(java.lang.String)", new Object[]{string}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$44$PatchRedirect).isSupport) {
                    return;
                }
                // Translated text is inserted through the static accessor, because this code runs
                // in an anonymous class.
                WriteMailFragment.accessInsertText(WriteMailFragment.this, string);
            }
        });
        String contentText = getTranslateContent2();
        sendHelper.show(hostActivity(), contentLayout, scrollerLayout, priorityBar, contentText, 3);
        // The keyboard is closed only when it is showing. Focus is then taken off the body so the
        // dialog keeps the screen.
        if (draftHelper.isSoftInputShowing()) {
            closeSoftInput2(bodyEditor);
        }
        bodyEditor.clearFocus();
    }

    // 供内部类访问的方法
    static WriteMailPresenter accessPresenter(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$100(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WriteMailPresenter) result.result;
        }
        return fragment.presenter;
    }

    static ListView accessAttachmentList(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3000(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ListView) result.result;
        }
        return fragment.attachmentList;
    }

    static boolean accessCheckState(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8600(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.checkState();
    }

    static void accessRefreshView(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$1000(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.refreshView();
    }

    /**
     * Returns the value just assigned, like an assignment expression, so callers can chain it.
     */
    static boolean accessSetEditing(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$302(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isEditing = value;
        return value;
    }

    static ImageView accessCameraIconLeft(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$5900(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.cameraIconLeft;
    }

    static MailHistory accessMailHistory(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3100(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailHistory) result.result;
        }
        return fragment.mailHistory;
    }

    static void accessOnCapsuleInput(WriteMailFragment fragment, View view, WriteCapsuleContainer container, String text) {
        if (RedirectProxy.redirect("access$600(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)",
                new Object[]{fragment, view, container, text}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.onCapsuleInput(view, container, text);
    }

    static void accessShowJunkMailDialog(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$3200(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showJunkMailDialog();
    }

    static void accessAnimateView(WriteMailFragment fragment, View view, float from, float to) {
        if (RedirectProxy.redirect("access$6000(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View,float,float)",
                new Object[]{fragment, view, new Float(from), new Float(to)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.animateView(view, from, to);
    }

    static String accessContentHtml(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8700(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return fragment.contentHtml;
    }

    static ImageView accessCameraIconMiddle(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6100(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.cameraIconMiddle;
    }

    /**
     * Returns the HTML just stored, mirroring an assignment expression.
     */
    static String accessSetContentHtml(WriteMailFragment fragment, String html) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8702(com.huawei.welink.mail.sender.WriteMailFragment,java.lang.String)",
                new Object[]{fragment, html}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        fragment.contentHtml = html;
        return html;
    }

    static ImageView accessCameraIconEnd(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6200(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.cameraIconEnd;
    }

    static void accessShowTranslateDialog(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$8800(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showTranslateDialog();
    }

    static void accessUpdateLayout(WriteMailFragment fragment, int first, int second) {
        if (RedirectProxy.redirect("access$10000(com.huawei.welink.mail.sender.WriteMailFragment,int,int)",
                new Object[]{fragment, new Integer(first), new Integer(second)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateLayout(first, second);
    }

    static boolean accessIsValidPosition(WriteMailFragment fragment, int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3300(com.huawei.welink.mail.sender.WriteMailFragment,int)",
                new Object[]{fragment, new Integer(position)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.isValidPosition(position);
    }

    /**
     * Raw List types are passed straight to syncAttachments in (delete, add) order.
     */
    static void accessSyncAttachments(WriteMailFragment fragment, List delAtt, List addAtt) {
        if (RedirectProxy.redirect("access$10100(com.huawei.welink.mail.sender.WriteMailFragment,java.util.List,java.util.List)",
                new Object[]{fragment, delAtt, addAtt}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.syncAttachments(delAtt, addAtt);
    }

    static List accessAttachmentList2(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3400(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        return fragment.attachmentList2;
    }

    /**
     * Forwards to addContacts with the container, the capsule and the contacts list in that order.
     */
    static void accessAddContacts(WriteMailFragment fragment, WriteCapsuleContainer container, WriteCapsule capsule, List contacts) {
        if (RedirectProxy.redirect("access$10200(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.view.WriteCapsuleContainer,com.huawei.welink.mail.view.WriteCapsule,java.util.List)",
                new Object[]{fragment, container, capsule, contacts}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.addContacts(container, capsule, contacts);
    }

    static void accessProcessText(WriteMailFragment fragment, String text) {
        if (RedirectProxy.redirect("access$3500(com.huawei.welink.mail.sender.WriteMailFragment,java.lang.String)",
                new Object[]{fragment, text}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.processText(text);
    }

    static ImageView accessSendIcon(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6300(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.sendIcon;
    }
}
