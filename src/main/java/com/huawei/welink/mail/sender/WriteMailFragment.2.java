package com.huawei.welink.mail.sender;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.data.OneBoxAttachmentBD;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailHelper;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新写邮件界面.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {
    private ImageView cameraIcon;
    private ImageView attachmentIcon;
    private MailHelper mailHelper;
    //收件人胶囊容器
    protected WriteCapsuleContainer toContainer;
    //抄送胶囊容器
    protected WriteCapsuleContainer ccContainer;
    //密送胶囊容器
    protected WriteCapsuleContainer bccContainer;
    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;
    //邮件标题
    protected MyEditText subjectEdit;
    private RelativeLayout bottomContainer;
    private TextView dateLabel;
    private ImageView sendIcon;
    /* 文字编辑器的FontSize */
    private String currentFontSize;
    private boolean isEditing;
    private int fontColorIndex;
    private boolean boldOn;
    private boolean isFontItalic;
    private boolean isFontUnderline;
    private boolean isHighlighted;
    private boolean isEdited;
    boolean fontColorPanelShown;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleCallback;
    private String signature;
    private ArrayList<AttachmentBD> attachments;
    private String contentText;
    String contentHtml;
    private boolean draftChanged;
    boolean bodyChanged;
    boolean historyChanged;
    private boolean isCancelled;
    private boolean importantChanged;
    private boolean isShowNumberTip;
    private boolean isShowList;
    private boolean isCcFocused;
    private boolean fontSizeChanged;
    private boolean fontColorChanged;
    private boolean fontSizePanelChanged;
    private List<AttachmentBD> attachmentList2;
    private List<AttachmentBD> attachments2;
    private int replyType;
    boolean isKeyboardShown;
    private String subject;
    String focusText;
    boolean isOffline;
    public boolean delDraft;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private TextWatcher textWatcher;
    private WriteCapsuleContainer.AddContactListener capsuleListener;
    private WriteCapsuleContainer.CapsuleSelectListener capsuleEventListener;
    private View.OnFocusChangeListener toFocusListener;
    private View.OnFocusChangeListener bodyFocusChangeListener;
    boolean inStyleMode;
    Handler handler;
    Runnable delayTask;
    private boolean isTouching;
    private View.OnTouchListener touchListener;
    private long lastClickTime;
    private View.OnClickListener clickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener optionClickListener;
    private View.OnClickListener fontSizeClickListener;
    private View.OnClickListener fontColorClickListener;
    private View.OnClickListener fontTypeClickListener;
    private View.OnDragListener dragListener;
    int downTime;

    public WriteMailFragment() {
        // When the redirect reports support, the constructor returns before any field below is
        // set. Every field then keeps its Java default: the listeners and handlers stay null, the
        // lists stay null, and replyType is 0 instead of -1.
        if (RedirectProxy.redirect("WriteMailFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // These defaults line up with the panels: "medium" is the name the first size button
        // passes, and 1 is the index the first color swatch passes.
        currentFontSize = "medium";
        isEditing = false;
        fontColorIndex = 1;
        boldOn = false;
        isFontItalic = false;
        isFontUnderline = false;
        isHighlighted = false;
        isEdited = false;
        fontColorPanelShown = false;
        capsuleCallback = new CapsuleChangeAdapter(this);
        signature = "";
        attachments = new ArrayList<>();
        contentText = "";
        contentHtml = "";
        draftChanged = false;
        bodyChanged = false;
        historyChanged = false;
        isCancelled = false;
        importantChanged = false;
        isShowNumberTip = false;
        isShowList = false;
        isCcFocused = false;
        fontSizeChanged = false;
        fontColorChanged = false;
        fontSizePanelChanged = false;
        attachmentList2 = new ArrayList<>();
        attachments2 = new ArrayList<>();
        replyType = -1;
        isKeyboardShown = false;
        subject = "";
        focusText = "";
        isOffline = false;
        delDraft = false;
        // The no-argument Handler binds to the Looper of the thread that builds the fragment, so
        // construction must happen on a thread that has a Looper. As an anonymous inner class it
        // holds the fragment, so queued messages keep the fragment reachable until they are
        // handled.
        uiHandler = new Handler() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$2(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message msg) {
                // This pattern is used by every method here: when the redirect reports support,
                // the body below is skipped, and for methods with a result the redirect's result
                // is returned instead.
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Base handling runs first, then the message is passed to access$18900.
                super.handleMessage(msg);
                access$18900(WriteMailFragment.this, msg);
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        textWatcher = new TextWatcher() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$3(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (RedirectProxy.redirect("afterTextChanged(android.text.Editable)", new Object[]{s}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                // isSendLegal2 runs on every edit, before the change flag below is updated.
                isSendLegal2();
                // access$26100 must not return null, since equals is called on it. The flag passed
                // is true whenever the text differs from that value, and false again once the text
                // is edited back to match.
                access$22600(WriteMailFragment.this, !access$26100(WriteMailFragment.this).equals(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (RedirectProxy.redirect("beforeTextChanged(java.lang.CharSequence,int,int,int)",
                        new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$3$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (RedirectProxy.redirect("onTextChanged(java.lang.CharSequence,int,int,int)",
                        new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$3$PatchRedirect).isSupport) {
                }
            }
        };
        capsuleListener = new WriteCapsuleContainer.AddContactListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$4(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport;
            }

            // The three add handlers share one order: track, log, call access$19000 with false,
            // then pass the view and their own container on. They differ only in the tracking key,
            // the container and the final access method.
            @Override
            public void onAddBccContactClick(View view) {
                if (RedirectProxy.redirect("onAddBccContactClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(access$21800(WriteMailFragment.this), "mail_addMailBCC", "秘送", true);
                LogUtils.info("WriteMailFragment", "add bcc constant.");
                access$19000(WriteMailFragment.this, false);
                access$19300(WriteMailFragment.this, view, bccContainer, "");
            }

            @Override
            public void onAddToContactClick(View view) {
                if (RedirectProxy.redirect("onAddToContactClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(access$21800(WriteMailFragment.this), "mail_addMailWriteTo", "收件人", true);
                LogUtils.info("WriteMailFragment", "add to constant.");
                access$19000(WriteMailFragment.this, false);
                access$22900(WriteMailFragment.this, view, toContainer, "");
            }

            @Override
            public void onAddCcContactClick(View view) {
                if (RedirectProxy.redirect("onAddCcContactClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(access$21800(WriteMailFragment.this), "mail_addMailCC", "抄送", true);
                LogUtils.info("WriteMailFragment", "add cc constant.");
                access$19000(WriteMailFragment.this, false);
                access$27300(WriteMailFragment.this, view, ccContainer, "");
            }
        };
        capsuleEventListener = new WriteCapsuleContainer.CapsuleSelectListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$5(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void onToWriteCapsuleCoontainerClick(View view) {
                if (RedirectProxy.redirect("onToWriteCapsuleCoontainerClick(android.view.View)", new Object[]{view},
                        this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$5$PatchRedirect).isSupport) {
                }
            }
        };
        toFocusListener = new View.OnFocusChangeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$6(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$6$PatchRedirect).isSupport;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (RedirectProxy.redirect("onFocusChange(android.view.View,boolean)",
                        new Object[]{v, new Boolean(hasFocus)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                // Only gaining focus on the view returned by access$24600 triggers anything;
                // losing focus is ignored.
                if (v == access$24600(WriteMailFragment.this) && hasFocus) {
                    access$22500(WriteMailFragment.this);
                }
            }
        };
        bodyFocusChangeListener = new View.OnFocusChangeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$7(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$7$PatchRedirect).isSupport;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (RedirectProxy.redirect("onFocusChange(android.view.View,boolean)",
                        new Object[]{v, new Boolean(hasFocus)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$7$PatchRedirect).isSupport) {
                    return;
                }
                // access$26800 receives every focus change, gained or lost, before either branch
                // runs.
                access$26800(WriteMailFragment.this, hasFocus);
                LogUtils.debug("WriteMailFragment", "FocusChange: %s %s", hasFocus, access$27100(WriteMailFragment.this));
                if (hasFocus) {
                    // This view is shown on focus only when access$28300 is false, but the restore
                    // branch hides it unconditionally.
                    if (!access$28300(WriteMailFragment.this)) {
                        access$28500(WriteMailFragment.this).setVisibility(View.VISIBLE);
                    }
                    access$28800(WriteMailFragment.this).setVisibility(View.GONE);
                    // 切换为聚焦模式
                    access$16100(WriteMailFragment.this, toContainer, 32, 0);
                    // Focus mode passes 32 and 0 to each header view, except the last call, which
                    // passes 32 and 5.
                    access$16100(WriteMailFragment.this, access$17700(WriteMailFragment.this), 32, 0);
                    access$18100(WriteMailFragment.this, access$17700(WriteMailFragment.this), 32, 0);
                    access$16100(WriteMailFragment.this, ccContainer, 32, 0);
                    access$16100(WriteMailFragment.this, bccContainer, 32, 0);
                    access$18100(WriteMailFragment.this, subjectEdit, 32, 0);
                    subjectEdit.setEllipsize(TextUtils.TruncateAt.END);
                    subjectEdit.setSingleLine(true);
                    // The subject's key listener is handed to access$18700 before it is set to
                    // null. While it is null the subject cannot be typed into. The restore branch
                    // installs whatever access$18400 returns.
                    access$18700(WriteMailFragment.this, subjectEdit.getKeyListener());
                    subjectEdit.setKeyListener(null);
                    access$18100(WriteMailFragment.this, access$19400(WriteMailFragment.this), 32, 5);
                } else if (!access$27100(WriteMailFragment.this)) {
                    // 切换为恢复模式
                    access$16100(WriteMailFragment.this, toContainer, 0, 5);
                    // Restore mode runs only when access$27100 is false; otherwise losing focus
                    // leaves focus mode in place. It passes 0 and 5 to each view, and 0 and 10 to
                    // the last one.
                    access$18100(WriteMailFragment.this, access$17700(WriteMailFragment.this), 0, 5);
                    access$16100(WriteMailFragment.this, access$17700(WriteMailFragment.this), 0, 5);
                    access$16100(WriteMailFragment.this, ccContainer, 0, 5);
                    access$16100(WriteMailFragment.this, bccContainer, 0, 5);
                    access$18100(WriteMailFragment.this, subjectEdit, 0, 5);
                    subjectEdit.setSingleLine(false);
                    subjectEdit.setKeyListener(access$18400(WriteMailFragment.this));
                    access$18100(WriteMailFragment.this, access$19400(WriteMailFragment.this), 0, 10);
                    access$28500(WriteMailFragment.this).setVisibility(View.GONE);
                }
            }
        };
        inStyleMode = false;
        handler = new Handler();
        // This runs on the plain handler above, which is bound to the constructing thread's Looper
        // in the same way.
        delayTask = new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$8(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$8$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$8$PatchRedirect).isSupport) {
                    return;
                }
                access$19700(WriteMailFragment.this);
            }
        };
        isTouching = false;
        touchListener = new View.OnTouchListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$9(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$9$PatchRedirect).isSupport;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)",
                        new Object[]{v, event}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$9$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // Each view is null-checked before clearFocus, so this listener may run before
                // those views exist.
                if (access$24600(WriteMailFragment.this) != null) {
                    access$24600(WriteMailFragment.this).clearFocus();
                }
                if (access$19800(WriteMailFragment.this) != null) {
                    access$19800(WriteMailFragment.this).clearFocus();
                }
                if (access$20000(WriteMailFragment.this) != null) {
                    access$20000(WriteMailFragment.this).clearFocus();
                }
                access$20200(WriteMailFragment.this, v);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it normally.
                return false;
            }
        };
        lastClickTime = 0L;
        clickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$10(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$10$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                // 一秒内的重复点击不处理
                long currentTime = System.currentTimeMillis();
                // Both conditions are needed. The one-second window applies only when the clock is
                // ahead of the stored time, so a clock that moved backwards lets the click
                // through. With a stored 5000, a click at 5600 is dropped (600 < 1000) and one at
                // 6000 is processed.
                if (currentTime > access$20400(WriteMailFragment.this)
                        && currentTime - access$20400(WriteMailFragment.this) < 1000L) {
                    LogUtils.e("WriteMailFragment", "too quickly: %d %d", currentTime, access$20400(WriteMailFragment.this));
                    return;
                }
                LogUtils.info("WriteMailFragment", "send: %s %s", access$21000(WriteMailFragment.this).isEnabled(),
                        access$21000(WriteMailFragment.this).isClickable());
                // Only clicks that pass the cooldown reach this line, so dropped clicks never pass
                // their time here. The cooldown also covers back and the cc/bcc label, not just
                // send.
                access$20700(WriteMailFragment.this, currentTime);

                int id = v.getId();
                // Both send ids go to the same call, so they share the cooldown above.
                if (id == R.id.send_tv || id == R.id.send_ll) {
                    access$21300(WriteMailFragment.this, v);
                } else if (id == R.id.cc_bcc_hide_label) {
                    LogUtils.info("WriteMailFragment", "show cc bcc container.");
                    access$21600(WriteMailFragment.this, true);
                } else if (id == R.id.back || id == R.id.ll_back) {
                    onTopBackClick2();
                } else if (id == R.id.important_attachment_layout && !subjectEdit.isFocused()) {
                    subjectEdit.requestFocus();
                }
            }
        };
        itemClickListener = new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$12(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$12$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$12$PatchRedirect).isSupport) {
                    return;
                }
                // The keyboard is hidden before any of the early returns below.
                MailFolderUtil.hideSoftInput(access$22300(WriteMailFragment.this));
                // 垃圾箱中的邮件不处理附件操作
                String key = (access$22800(WriteMailFragment.this) == null
                        || TextUtils.isEmpty(access$22800(WriteMailFragment.this).getFolderName()))
                        ? null : access$22800(WriteMailFragment.this).getFolderName();
                if (MailUtil.isJunk(key)) {
                    access$23000(WriteMailFragment.this);
                    return;
                }
                // A true result for this position stops handling before the list lookup.
                if (access$23800(WriteMailFragment.this, position)) {
                    return;
                }

                // Every item from access$24000 must be an AttachmentBD or the cast throws. A null
                // entry fails the instanceof check and goes to openAttachment.
                AttachmentBD attachment = (AttachmentBD) access$24000(WriteMailFragment.this).get(position);
                // 按附件类型区分打开方式
                if (attachment instanceof OneBoxAttachmentBD) {
                    access$22200(WriteMailFragment.this).openOneBoxAttachment(attachment);
                } else {
                    access$22200(WriteMailFragment.this).openAttachment(attachment);
                }
            }
        };
        optionClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$20(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$20$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$20$PatchRedirect).isSupport) {
                    return;
                }
                int id = v.getId();
                LogUtils.debug("WriteMailFragment", "OneOptionClick start: %s %s %s", access$26900(WriteMailFragment.this),
                        access$27400(WriteMailFragment.this), access$27900(WriteMailFragment.this));
                // This runs for every option id, including ids that match no branch below.
                access$24900(WriteMailFragment.this, false);
                // Each of the three menu buttons picks one of two calls from its flag. The second
                // call of each pair (access$28900, access$17200, access$17800) is also the last
                // call made by the matching panel's item listener.
                if (R.id.mail_wm_richedit_font_size_menu == id) {
                    if (!access$26900(WriteMailFragment.this)) {
                        access$28600(WriteMailFragment.this);
                    } else {
                        access$28900(WriteMailFragment.this);
                    }
                } else if (R.id.mail_wm_richedit_font_color_menu == id) {
                    if (!access$27400(WriteMailFragment.this)) {
                        access$29200(WriteMailFragment.this);
                    } else {
                        access$17200(WriteMailFragment.this);
                    }
                } else if (R.id.mail_wm_richedit_font_type_menu == id) {
                    if (!access$27900(WriteMailFragment.this)) {
                        access$17600(WriteMailFragment.this);
                    } else {
                        access$17800(WriteMailFragment.this);
                    }
                } else if (R.id.mail_wm_richedit_pic_menu == id) {
                    // This is called with true before the limit check, so it runs even when the
                    // tip is shown and nothing is picked.
                    access$18600(WriteMailFragment.this, true);
                    // 统计新添加的图片数量，最多 9 张
                    int newCount = 0;
                    for (Iterator iterator = access$19200(WriteMailFragment.this).iterator(); iterator.hasNext();) {
                        AttachmentBD attachment = (AttachmentBD) iterator.next();
                        // "new".equals also tolerates a null type. With 4 new entries the picker
                        // is offered 9 - 4 = 5 slots; with 9 or more the tip is shown instead.
                        if ("new".equals(attachment.getType())) {
                            newCount++;
                        }
                    }
                    if (newCount >= 9) {
                        showPictureLimitTip(9);
                        // Returning here also skips the "end" debug log.
                        return;
                    }
                    ImagePickerHelper.pickImages(access$21800(WriteMailFragment.this), 9 - newCount, true);
                } else if (R.id.mail_wm_richedit_camera_menu == id) {
                    access$18600(WriteMailFragment.this, true);
                    // This is the same count as the picture branch, but here it only decides
                    // whether to go on; no remaining count is passed along.
                    int newCount = 0;
                    for (Iterator iterator = access$19200(WriteMailFragment.this).iterator(); iterator.hasNext();) {
                        AttachmentBD attachment = (AttachmentBD) iterator.next();
                        if ("new".equals(attachment.getType())) {
                            newCount++;
                        }
                    }
                    if (newCount >= 9) {
                        showPictureLimitTip(9);
                        return;
                    }
                    access$19500(WriteMailFragment.this, true);
                    access$20500(WriteMailFragment.this);
                }
                LogUtils.debug("WriteMailFragment", "OneOptionClick end: %s %s %s", access$26900(WriteMailFragment.this),
                        access$27400(WriteMailFragment.this), access$27900(WriteMailFragment.this));
            }
        };
        fontSizeClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$28(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$28$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$28$PatchRedirect).isSupport) {
                    return;
                }
                // All five size labels are reset to the normal color before the new size is
                // applied. access$18300 must return a non-null object for getResources.
                TextView sizeView = access$29000(WriteMailFragment.this);
                Resources resources = access$18300(WriteMailFragment.this).getResources();
                int normalColorRes = R.color.mail_write_richedit_btn_normal;
                sizeView.setTextColor(resources.getColor(normalColorRes));
                access$29300(WriteMailFragment.this)
                        .setTextColor(access$18300(WriteMailFragment.this).getResources().getColor(normalColorRes));
                access$9600(WriteMailFragment.this)
                        .setTextColor(access$18300(WriteMailFragment.this).getResources().getColor(normalColorRes));
                access$17300(WriteMailFragment.this)
                        .setTextColor(access$18300(WriteMailFragment.this).getResources().getColor(normalColorRes));
                access$17900(WriteMailFragment.this)
                        .setTextColor(access$18300(WriteMailFragment.this).getResources().getColor(normalColorRes));
                int id = v.getId();
                // The five size buttons map to editor sizes 3 to 7 and to the names "medium"
                // through "xxx-large". Both editors always get the same size, so the two stay
                // consistent. An unknown id passes "medium" but leaves the editors' sizes
                // unchanged.
                if (R.id.mail_wm_richedit_font_size_1 == id) {
                    bodyEditor.setFontSize(3);
                    historyEditor.setFontSize(3);
                    access$18500(WriteMailFragment.this, "medium");
                } else if (R.id.mail_wm_richedit_font_size_2 == id) {
                    bodyEditor.setFontSize(4);
                    historyEditor.setFontSize(4);
                    access$18500(WriteMailFragment.this, "large");
                } else if (R.id.mail_wm_richedit_font_size_3 == id) {
                    bodyEditor.setFontSize(5);
                    historyEditor.setFontSize(5);
                    access$18500(WriteMailFragment.this, "x-large");
                } else if (R.id.mail_wm_richedit_font_size_4 == id) {
                    bodyEditor.setFontSize(6);
                    historyEditor.setFontSize(6);
                    access$18500(WriteMailFragment.this, "xx-large");
                } else if (R.id.mail_wm_richedit_font_size_5 == id) {
                    bodyEditor.setFontSize(7);
                    historyEditor.setFontSize(7);
                    access$18500(WriteMailFragment.this, "xxx-large");
                } else {
                    access$18500(WriteMailFragment.this, "medium");
                }
                // 高亮开启时重新应用高亮背景色
                if (access$18800(WriteMailFragment.this)) {
                    bodyEditor.setTextBackgroundColor(16775845);
                    historyEditor.setTextBackgroundColor(16775845);
                }
                access$28900(WriteMailFragment.this);
            }
        };
        fontColorClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$29(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$29$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$29$PatchRedirect).isSupport) {
                    return;
                }
                // All five swatches are deselected before the chosen color is applied.
                access$26200(WriteMailFragment.this).setSelected(false);
                access$26600(WriteMailFragment.this).setSelected(false);
                access$27000(WriteMailFragment.this).setSelected(false);
                access$25000(WriteMailFragment.this).setSelected(false);
                access$27700(WriteMailFragment.this).setSelected(false);
                int id = v.getId();
                // Each swatch sets the same value on both editors and passes an index from 1 to 5.
                // The constructor's fontColorIndex of 1 lines up with this first branch. An
                // unknown id passes 0 and leaves the editor colors as they were.
                if (R.id.mail_wm_richedit_font_color_black == id) {
                    bodyEditor.setTextColor(3355443);
                    historyEditor.setTextColor(3355443);
                    access$19600(WriteMailFragment.this, 1);
                } else if (R.id.mail_wm_richedit_font_color_gray == id) {
                    bodyEditor.setTextColor(13421772);
                    historyEditor.setTextColor(13421772);
                    access$19600(WriteMailFragment.this, 2);
                } else if (R.id.mail_wm_richedit_font_color_red == id) {
                    bodyEditor.setTextColor(15953764);
                    historyEditor.setTextColor(15953764);
                    access$19600(WriteMailFragment.this, 3);
                } else if (R.id.mail_wm_richedit_font_color_blue == id) {
                    bodyEditor.setTextColor(236517);
                    historyEditor.setTextColor(236517);
                    access$19600(WriteMailFragment.this, 4);
                } else if (R.id.mail_wm_richedit_font_color_green == id) {
                    bodyEditor.setTextColor(50838);
                    historyEditor.setTextColor(50838);
                    access$19600(WriteMailFragment.this, 5);
                } else {
                    access$19600(WriteMailFragment.this, 0);
                }
                access$17200(WriteMailFragment.this);
            }
        };
        fontTypeClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$30(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$30$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$30$PatchRedirect).isSupport) {
                    return;
                }
                int id = v.getId();
                // Bold, italic and underline each toggle both editors and then pass the negation
                // of their current flag. The flag stays in step only as long as the editors toggle
                // too.
                if (R.id.mail_wm_richedit_font_type_bold == id) {
                    bodyEditor.setBold();
                    historyEditor.setBold();
                    access$20100(WriteMailFragment.this, !access$19900(WriteMailFragment.this));
                } else if (R.id.mail_wm_richedit_font_type_italics == id) {
                    bodyEditor.setItalic();
                    historyEditor.setItalic();
                    access$20600(WriteMailFragment.this, !access$20300(WriteMailFragment.this));
                } else if (R.id.mail_wm_richedit_font_type_underline == id) {
                    bodyEditor.setUnderline();
                    historyEditor.setUnderline();
                    access$21100(WriteMailFragment.this, !access$20900(WriteMailFragment.this));
                } else if (R.id.mail_wm_richedit_font_type_highlighter == id) {
                    // 切换高亮背景色与白色背景
                    if (!access$18800(WriteMailFragment.this)) {
                        bodyEditor.setTextBackgroundColor(16775845);
                        historyEditor.setTextBackgroundColor(16775845);
                        access$19100(WriteMailFragment.this, true);
                    } else {
                        bodyEditor.setTextBackgroundColor(16777215);
                        historyEditor.setTextBackgroundColor(16777215);
                        access$19100(WriteMailFragment.this, false);
                    }
                }
                access$17800(WriteMailFragment.this);
            }
        };
        dragListener = new View.OnDragListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$34(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$34$PatchRedirect).isSupport;
            }

            @Override
            public boolean onDrag(View v, DragEvent event) {
                // This stays true for location, entered and exited; only a drop replaces it.
                boolean handled = true;
                RedirectProxy.Result result = RedirectProxy.redirect("onDrag(android.view.View,android.view.DragEvent)",
                        new Object[]{v, event}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$34$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Returning true here is what Android requires for this view to keep
                        // receiving the later events of this drag, including the drop and the end.
                        access$27500(WriteMailFragment.this, true);
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                    case DragEvent.ACTION_DRAG_ENTERED:
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;
                    case DragEvent.ACTION_DROP:
                        // 拖入的内容交给附件处理
                        access$18600(WriteMailFragment.this, false);
                        handled = access$22200(WriteMailFragment.this).handleDrop(event);
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        access$27500(WriteMailFragment.this, false);
                        return true;
                    // Any other action is reported as unhandled.
                    default:
                        return false;
                }
                return handled;
            }
        };
        downTime = 0;
        LogUtils.info("WriteMailFragment", "WriteMailFragment constructor");
    }
}
