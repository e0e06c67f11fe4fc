/*
 * Runs the mail compose screen as a fragment. It inflates the layout and binds the To, Cc and Bcc
 * capsule containers, the subject field and two rich-text web editors: bodyEditor for the text
 * being written and historyEditor for the quoted mail. User actions go to a WriteMailPresenter,
 * and the fragment answers the presenter's questions about recipients, body HTML, attachments and
 * change flags. When a MailHistory arrives through showHistory, Jsoup splits its HTML into
 * history, background, focus, translate and signature blocks; getBodyString joins the two editors'
 * HTML again. File attachments live in attachmentList2 and inline pictures in attachments2, both
 * changed under MailUtil.ARRAY_LOCK. Every method that opens with RedirectProxy.redirect returns
 * at once, or returns the proxy's result, when that call reports isSupport.
 */
package com.huawei.welink.mail.sender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.welink.core.api.fragment.FragmentCallback;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.ComposeFeatureSwitch;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.calendar.ui.view.edittext.MyEditText;
import com.huawei.welink.calendar.ui.view.SlidButton;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.welink.mail.view.WriteCapsuleRootContainer;
import com.huawei.welink.mail.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.huawei.works.mail.data.bd.AttachmentBD;
import java.util.ArrayList;
import java.util.List;
import android.content.res.Resources;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.MotionEvent;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.data.OneBoxAttachmentBD;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.Iterator;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.WindowManager;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.mail.view.ReadCapsule;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.PersonFactory;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import android.os.Build;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import java.lang.reflect.Field;
import java.util.Locale;
import android.content.Context;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.mail.reditor.view.RichEditor;
import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MailViewUtils;
import com.huawei.works.mail.login.LoginApi;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import com.huawei.it.w3m.widget.tsnackbar.TSnackbarBuilder;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.mail.utils.MailAnimationUtils;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.widget.camera.data.CameraMode;
import com.huawei.it.w3m.widget.capture.CameraBuilder;
import com.huawei.welink.mail.utils.TranslateResultListener;
import android.view.ViewParent;
import com.google.gson.Gson;
import android.graphics.Color;
import android.util.TypedValue;
import com.huawei.welink.core.api.listener.CoreListener;
import android.Manifest;
import android.graphics.drawable.Drawable;
import com.huawei.welink.mail.utils.PermissionUtil;
import com.huawei.welink.calendar.ui.view.edittext.CustomerEditTextMenuCallback;
import com.huawei.welink.mail.view.WeWebView;
import com.huawei.works.mail.data.bd.ContactBD;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.content.res.Configuration;
import android.widget.BaseAdapter;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailSendBD;
import com.huawei.works.mail.data.bd.SaveDraftBD;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import com.huawei.hwmail.eas.utils.WPSOfficeReceiverManager;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.mail.base.BasePresenter;

/**
 * Besides the presenter-facing compose interfaces, the class takes the permission callbacks, whose
 * onPermissionsGranted and onPermissionsDenied finish the camera permission request started in
 * onCamera.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, WriteMailContract.View, PermissionCallbacks, CoreListener, FragmentCallback {

    /**
     * Bound in initViews to the underline button of the font type panel; it is not an arrow
     * despite its name.
     */
    ImageView arrowIcon;
    /**
     * Label of the external download footer; setAllViewFontSize sets its text size, so findViews0
     * must have bound it before that call.
     */
    private TextView setEmailOutListLabel;
    /**
     * Bound to R.id.mail_wm_font_divider. The close animations hide it at once, and
     * alphaAnimatorView makes it visible again only when an open fade ends.
     */
    View mainView;
    /**
     * Switch in the set_email_out_list footer. Its changes go to presenter.setEmailOutList,
     * showHistAttachments sets it from the history mail, and setAttachmentWidgetVisibility(false)
     * turns it off.
     */
    private SlidButton attachmentSwitch;
    /**
     * Set through setPresenter. onCreateView only starts it and wires the editors when it is
     * non-null, but many later calls such as sendMail and handleBack use it without a null check.
     */
    WriteMailPresenter presenter;
    private LinearLayout attachmentLayout;
    /**
     * Holds the last translation text that insertTranslateText placed in the body. getInsertString
     * and getTranslateContent use it to cut that text out again, and a repeat of the same text is
     * ignored.
     */
    private String draftId;
    private ListView attachmentList;
    private AttachmentAdapter attachmentAdapter;
    /**
     * checkMailEncrypted sets this to true when the reply permission state has any of the bits 1,
     * 2, 4 or 8, and hands the same value to MailPermissionUtil.setPermissionRestricted.
     */
    private boolean isCcFocused;
    /**
     * The tv_outer_warn tip; isSendLegal shows it while some recipient is an outer address and the
     * login type is not card.
     */
    private TextView cardTipText;
    private View rootView;
    /**
     * The text input of the To container, created by addCapsules and null before then, which is
     * why the touch listener and focusToWriteCapsule check it.
     */
    WriteCapsule toCapsule;
    private ImageView cameraIcon;
    private ImageView attachIcon;
    private boolean hasPriority;
    private ImageView cameraIconEnd;
    private ImageView cameraIconMiddle;
    private ImageView cameraIconLeft;
    /**
     * Translation dialog helper. showTranslateDialog dismisses any previous one before making a
     * new one, and onDestroy releases the last one.
     */
    private SendHelper sendHelper;
    private InputMethodManager inputMethodManager;
    private LinearLayout fontSizeLayout;
    private TextView ccLabel;
    Activity activity;
    /**
     * Bound to write_mail_encrypted_tips_view; the private and encrypted mail checks use it as a
     * coloured hint banner.
     */
    private TextView bccLabel;
    /**
     * The rich-edit tool bar (mail_wm_richedit_tools). It is shown when an editor gains focus
     * outside capsule mode and hidden when focus leaves while inStyleMode is false.
     */
    private RelativeLayout bottomContainer;
    private LinearLayout fontColorLayout;
    /**
     * Built in initViews from the activity field. It reports keyboard changes to
     * onSoftKeyboardChange and answers isSoftInputShowing for showTranslateDialog.
     */
    private ComposeFeatureSwitch draftHelper;
    /**
     * The To, Cc and Bcc recipient containers.
     */
    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    /**
     * releaseWebViews sets both editors to null, so enterBackground, saveOrSendMail and the
     * delayed editor runnables must not run after it.
     */
    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;
    protected RelativeLayout editorLayout;
    /**
     * The subject field. The body focus listener makes it one ellipsized, read-only line while an
     * editor has focus and restores it afterwards.
     */
    protected MyEditText subjectEdit;
    /**
     * The rich editor that currently has the focus.
     */
    protected RichEditorNew focusedEditor;
    /**
     * The subject's key listener, saved when an editor gains focus and the subject is made
     * read-only by setting its listener to null, and put back when focus leaves.
     */
    private KeyListener editorKeyListener;
    /**
     * Bound to the font size panel (mail_wm_richedit_font_size_animation), not to an address view.
     */
    private RelativeLayout addressLayout;
    /**
     * Bound in findViews to R.id.translate_loading and handed to sendHelper.show.
     */
    private RelativeLayout priorityBar;
    private TextView ccLabelView;
    private TextView bccLabelView;
    /**
     * The cc_bcc_hide_label label; a tap runs showCcBccContainer(true), and it is hidden whenever
     * the Cc and Bcc containers are shown.
     */
    private TextView addCcBccView;
    /**
     * First of the five font size buttons; with dateLabel, ccLabelView, bccLabelView and
     * fontSize5Btn it forms sizes 1 to 5 of the size panel.
     */
    private TextView fontSize1Btn;
    /**
     * Private mail icon; setSvgColor tints it and it becomes visible for capsule mode or a private
     * reply.
     */
    private ImageView privateIcon;
    private TextView bottomDivider;
    private TextView setEmailSecList;
    private TextView setEmailSubject;
    private TextView fromLabel;
    private TextView tipText;
    /**
     * True when mailType is -3 in onCreateView, or when set through setIsCapsuleEnabled. It picks
     * the capsule or text-mode presenter calls for adding contacts and is sent to the presenter as
     * the secret-mail flag.
     */
    private boolean isCapsuleEnabled;
    WriteCapsule ccCapsule;
    WriteCapsule bccCapsule;
    private RelativeLayout subjectContainer;
    /**
     * Bold button of the font type panel; updateFontTypeSelection tints it blue while boldOn is
     * true.
     */
    private ImageView boldBtn;
    private ImageView italicBtn;
    private ImageView underlineBtn;
    private ImageView iconClearBtn;
    private ImageView appenderIcon;
    private View ccDivider;
    private ImageView sendIcon;
    private View bccDivider;
    /**
     * Bound to the font type panel (mail_wm_richedit_font_type_animation). checkMailEncrypted0
     * hides it for private mail.
     */
    private RelativeLayout attachmentBar;
    /**
     * The to_divider view, passed to toContainer.initContainer as its divider.
     */
    private View headerView;
    /**
     * Italic button of the font type panel.
     */
    ImageView contactIconTwo;
    /**
     * Scroll container of the compose page; it takes the watermark background on the cloud version
     * and is handed to the translation helper.
     */
    ConsecutiveScrollerLayout scrollerLayout;
    ImageView contactIconBottom;
    /**
     * Root container of the write area; its pre-IME listener runs onPreImeListener to move focus
     * between recipient fields.
     */
    private WriteCapsuleRootContainer bodyContainer;
    ImageView contactIconEnd;
    private RelativeLayout toolbarSendBox;
    private String draftContent;
    /**
     * True while an editor has focus, and also set when an editor asks for the hint to be
     * replaced.
     */
    private boolean isEdited;
    private int attachCount;
    /**
     * Set true on each editor key press and false when an add-contact button is pressed.
     * onUpdateListener closes any open style panel only while it is true.
     */
    private boolean isEditing;
    /**
     * italic state; toggled by the italic button and overwritten by each style update from the
     * editor.
     */
    private boolean isFontItalic;
    /**
     * Bold state; toggled by the bold button and overwritten by each style update in
     * onUpdateListener.
     */
    private boolean boldOn;
    /**
     * Returned by isImportantChanged and cleared when a draft save reports error code "0".
     */
    private boolean importantChanged;
    /**
     * Returned by isSubjectChanged. The text watcher sets it to whether the edited text differs
     * from the subject field, which is the empty string.
     */
    private boolean draftChanged;
    /**
     * While true, a focus loss in an editor does not restore the expanded header layout.
     */
    boolean inStyleMode;
    /**
     * Change listener handed to all three recipient containers by createContactContainer.
     */
    private BaseCapsuleContainer.CapsuleChangeListener capsuleCallback;
    private String signature;
    /**
     * Attachments of the history mail, replaced in showHistory. checkRichPermission treats items
     * found here as original attachments.
     */
    private ArrayList<AttachmentBD> attachments;
    private String draftDes;
    /**
     * Quoted HTML waiting to be loaded into historyEditor; the delayed loaders rename its focus
     * block to hist_focus just before loading.
     */
    String contentHtml;
    /**
     * Set from bit 4 of the reply permission state in checkMailEncrypted.
     */
    private boolean forwardPermitted;
    /**
     * Set by insertTranslateText and cleared by a successful draft save; returned by
     * isBodyChanged.
     */
    boolean bodyChanged;
    boolean historyChanged;
    /**
     * Chooses the camera mode in openCamera: images only when true, all modes otherwise. The
     * camera toolbar button sets it true and the video menu item false.
     */
    private boolean imageOnly;
    /**
     * Taken from the history mail in initViewsByMailHistory; getWriteMailDetail maps it to
     * priority "2" or "0".
     */
    private boolean highPriority;
    private boolean hasPrivate;
    private boolean isOffline;
    private boolean hasInvalidAddress;
    private boolean isResend;
    private boolean isScheduled;
    private boolean isShareExternal;
    private List<AttachmentBD> originalAttachments;
    private List<AttachmentBD> addedAttachments;
    private int mailType;
    /**
     * True while the invalid email dialog of doUiThreadRun is on screen, cleared in its dismiss
     * listener.
     */
    boolean fontColorPanelShown;
    private String contentText;
    /**
     * Plain text of the history mail's focus block, stored by onHtml.
     */
    String focusText;
    /**
     * Set when the user discards the draft; onDestroy then skips its automatic draft save.
     */
    boolean delDraft;
    /**
     * True when the view was created in landscape. showKeyboard then passes flag 32 instead of 16
     * on phones.
     */
    public boolean isCancelled;
    /**
     * Handles message what 10205, sent by onFocusChangeInFindViews, by collapsing the recipient
     * containers; onDestroy removes its pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    /**
     * Declared subject watcher; the watcher in use is the textWatcher field.
     */
    private TextWatcher subjectWatcher;
    private WriteCapsuleContainer.CapsuleSelectListener capsuleEventListener;
    private View.OnFocusChangeListener bodyFocusChangeListener;
    private View.OnFocusChangeListener subjectFocusChangeListener;
    boolean isKeyboardShown;
    /**
     * Main-thread handler for the editors' style and HTML runnables, delayTask and the delayed
     * send or camera runs; onDestroy clears it.
     */
    Handler handler;
    /**
     * Runs collectInsertImages. scheduleImageUpdate posts it 100 ms ahead, and every editor key
     * press removes it.
     */
    Runnable delayTask;
    /**
     * Set by enterBackground and cleared by autoSaveDraft, so each trip to the background allows
     * at most one automatic save.
     */
    private boolean inBackground;
    private View.OnTouchListener touchListener;
    /**
     * Time of the last click, used to limit how often clicks are handled.
     */
    private long lastClickTime;
    private View.OnClickListener clickListener;
    private AdapterView.OnItemClickListener attachmentItemClickListener;
    private View.OnClickListener fontSizeClickListener;
    private View.OnClickListener fontColorClickListener;
    private View.OnClickListener priorityClickListener;
    private View.OnClickListener attachmentClickListener;
    private View.OnDragListener dragListener;
    int attachmentsSize;
    private ImageView attachmentIcon;
    private TextView dateLabel;
    /* 文字编辑器的FontSize */
    private String currentFontSize;
    /**
     * Index of the selected font colour: 1 to 5 for the black, gray, red, blue and green buttons,
     * 0 after any other id.
     */
    private int fontColorIndex;
    private boolean isFontUnderline;
    /**
     * Highlighter state; when true, changing the font size applies the highlight background again.
     */
    private boolean isHighlighted;
    private boolean isShowNumberTip;
    /**
     * Cleared when an item of the attachment picker menu is chosen.
     */
    private boolean isShowList;
    private boolean fontSizeChanged;
    private boolean fontColorChanged;
    private boolean fontSizePanelChanged;
    /**
     * List behind the attachment adapter. It holds file attachments and OneBoxAttachmentBD
     * entries, changed under MailUtil.ARRAY_LOCK.
     */
    private List<AttachmentBD> attachmentList2;
    /**
     * Inline pictures, shared with each editor through setPictureAttachments and pruned by
     * onFindImages to the images still present in the HTML.
     */
    private List<AttachmentBD> attachments2;
    private int replyType;
    /**
     * Reference subject for draftChanged; it stays the empty string, so any non-empty subject
     * counts as changed.
     */
    private String subject;
    /**
     * Attached to the subject field and to the send label (addContactLink). After each edit it
     * reruns isSendLegal and recomputes draftChanged.
     */
    private TextWatcher textWatcher;
    /**
     * Click handlers of the three add-contact buttons, attached by createContactContainer.
     */
    private WriteCapsuleContainer.AddContactListener capsuleListener;
    /**
     * Attached to toContainer in findViews2; see the listener body in the constructor.
     */
    private View.OnFocusChangeListener toFocusListener;
    /**
     * True from ACTION_DRAG_STARTED to ACTION_DRAG_ENDED of a drag over an editor.
     */
    private boolean isTouching;
    /**
     * Click handler of the attachment list, attached in findViews0.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Click handler of the five toolbar icons; initViews attaches it under the alias
     * cancelClickListener.
     */
    private View.OnClickListener optionClickListener;
    private View.OnClickListener fontTypeClickListener;
    int downTime;

    /**
     * Sets the default style state and builds every listener object, so initViews and findViews
     * can attach them later. When the redirect proxy handles the constructor, the body is skipped
     * and all listeners stay null.
     */
    public WriteMailFragment() {
        if (RedirectProxy.redirect("WriteMailFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A medium size and colour index 1 are the values that the first size button and the black
        // colour button produce, so the panels first show those buttons as selected.
        currentFontSize = "medium";
        isEditing = false;
        fontColorIndex = 1;
        boldOn = false;
        isFontItalic = false;
        isFontUnderline = false;
        isHighlighted = false;
        isEdited = false;
        fontColorPanelShown = false;
        // Capsule change events go to a CapsuleChangeAdapter that holds this fragment.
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
        // Handler() with no argument binds to the looper of the thread that constructs the
        // fragment.
        uiHandler = new Handler() {
            {
                // The initializer block only reports construction to the redirect proxy; the
                // isSupport value it reads is not used. The same holds for every anonymous class
                // below.
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$2(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The base handleMessage runs first, then the fragment looks at msg.what.
                super.handleMessage(msg);
                WriteMailFragment.this.ellipsizeAllContainersHandlerMessage(msg);
            }

            // Calls only the superclass handleMessage, without the redirect check.
            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // The watcher watches two views. Text typed in the send label also goes through
        // afterTextChanged and overwrites draftChanged.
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
                // isSendLegal runs on every edit, before the change flag below is updated.
                isSendLegal();
                // Because subject is "", typing "Hi" makes draftChanged true and deleting back to
                // an empty field makes it false again.
                WriteMailFragment.this.draftChanged = !WriteMailFragment.this.subject.equals(s.toString());
            }

            // beforeTextChanged and onTextChanged do nothing beyond the redirect check.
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
        // Each of the three buttons tracks an event, logs, clears isEditing and opens the matching
        // contact picker with an empty search text.
        capsuleListener = new WriteCapsuleContainer.AddContactListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$4(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onAddBccContactClick(View view) {
                if (RedirectProxy.redirect("onAddBccContactClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(WriteMailFragment.this.hostActivity(), "mail_addMailBCC", "秘送", true);
                LogUtils.info("WriteMailFragment", "add bcc constant.");
                WriteMailFragment.this.isEditing = false;
                // Opens the picker for the Bcc container, passing its current valid contacts so
                // the presenter sees who is already chosen.
                WriteMailFragment.this.onAddContactImgBccClick(view, bccContainer, "");
            }

            @Override
            public void onAddToContactClick(View view) {
                if (RedirectProxy.redirect("onAddToContactClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(WriteMailFragment.this.hostActivity(), "mail_addMailWriteTo", "收件人", true);
                LogUtils.info("WriteMailFragment", "add to constant.");
                WriteMailFragment.this.isEditing = false;
                // To goes through onAddContactImgToClick2, which clears the input, while Cc and
                // Bcc reset it.
                WriteMailFragment.this.onAddContactImgToClick2(view, toContainer, "");
            }

            @Override
            public void onAddCcContactClick(View view) {
                if (RedirectProxy.redirect("onAddCcContactClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(WriteMailFragment.this.hostActivity(), "mail_addMailCC", "抄送", true);
                LogUtils.info("WriteMailFragment", "add cc constant.");
                WriteMailFragment.this.isEditing = false;
                WriteMailFragment.this.onAddContactImgCcClick(view, ccContainer, "");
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
        // Only a focus gain by toContainer itself counts; focus on its child capsule reaches this
        // listener only if the container reports it.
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
                // hideCcBccContainer collapses Cc and Bcc only when both hold no contacts, so the
                // To field gains room only when they are empty.
                if (v == WriteMailFragment.this.toContainer && hasFocus) {
                    WriteMailFragment.this.hideCcBccContainer();
                }
            }
        };
        // Shared by both editors and attached again by syncInsertImages when an editor has lost
        // it. A gain packs the header into 32 dp rows; a loss undoes that unless inStyleMode is
        // true.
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
                // isEdited follows the editor's focus in both directions.
                WriteMailFragment.this.isEdited = hasFocus;
                LogUtils.debug("WriteMailFragment", "FocusChange: %s %s", hasFocus, WriteMailFragment.this.inStyleMode);
                if (hasFocus) {
                    // In capsule mode the rich-edit tool bar stays as it is.
                    if (!WriteMailFragment.this.isCapsuleEnabled) {
                        WriteMailFragment.this.bottomContainer.setVisibility(View.VISIBLE);
                    }
                    // bottomBar is the important_attachment_layout row; it is hidden while an
                    // editor has focus.
                    WriteMailFragment.this.bottomBar.setVisibility(View.GONE);
                    // 切换为聚焦模式
                    WriteMailFragment.this.setLayoutParams(toContainer, 32, 0);
                    // setLayoutParams(view, 32, 0) gives a 32 dp height, 16 dp side margins and no
                    // vertical margin; setPadding(view, 32, 0) gives a 32 dp height with no
                    // vertical padding.
                    WriteMailFragment.this.setLayoutParams(WriteMailFragment.this.addCcBccView, 32, 0);
                    WriteMailFragment.this.setPadding(WriteMailFragment.this.addCcBccView, 32, 0);
                    WriteMailFragment.this.setLayoutParams(ccContainer, 32, 0);
                    WriteMailFragment.this.setLayoutParams(bccContainer, 32, 0);
                    WriteMailFragment.this.setPadding(subjectEdit, 32, 0);
                    // The subject becomes one ellipsized line while an editor has focus.
                    subjectEdit.setEllipsize(TextUtils.TruncateAt.END);
                    subjectEdit.setSingleLine(true);
                    // The key listener is saved before it is set to null, so the subject cannot be
                    // typed into and can be made editable again on focus loss.
                    WriteMailFragment.this.editorKeyListener = subjectEdit.getKeyListener();
                    subjectEdit.setKeyListener(null);
                    WriteMailFragment.this.setPadding(WriteMailFragment.this.ccLabel, 32, 5);
                } else if (!WriteMailFragment.this.inStyleMode) {
                    // 切换为恢复模式
                    WriteMailFragment.this.setLayoutParams(toContainer, 0, 5);
                    // Height 0 means WRAP_CONTENT in both helpers, so this restores natural
                    // heights with 5 dp margins or padding.
                    WriteMailFragment.this.setPadding(WriteMailFragment.this.addCcBccView, 0, 5);
                    WriteMailFragment.this.setLayoutParams(WriteMailFragment.this.addCcBccView, 0, 5);
                    WriteMailFragment.this.setLayoutParams(ccContainer, 0, 5);
                    WriteMailFragment.this.setLayoutParams(bccContainer, 0, 5);
                    WriteMailFragment.this.setPadding(subjectEdit, 0, 5);
                    subjectEdit.setSingleLine(false);
                    // Putting the saved listener back makes the subject editable again.
                    subjectEdit.setKeyListener(WriteMailFragment.this.editorKeyListener);
                    WriteMailFragment.this.setPadding(WriteMailFragment.this.ccLabel, 0, 10);
                    // The tool bar is hidden only on this restore path, so a focus loss during
                    // style mode keeps it on screen.
                    WriteMailFragment.this.bottomContainer.setVisibility(View.GONE);
                }
            }
        };
        // Style mode starts off; this field only blocks the restore in the body focus listener.
        inStyleMode = false;
        handler = new Handler();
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
                // delayTask only scans the editors for inline pictures; scheduleImageUpdate posts
                // it and key presses remove it.
                WriteMailFragment.this.collectInsertImages();
            }
        };
        isTouching = false;
        // Attached to the subject field in findViews2. Focus leaves all three capsule inputs
        // before onTouchInListener handles the touch.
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
                if (WriteMailFragment.this.toCapsule != null) {
                    WriteMailFragment.this.toCapsule.clearFocus();
                }
                if (WriteMailFragment.this.ccCapsule != null) {
                    WriteMailFragment.this.ccCapsule.clearFocus();
                }
                if (WriteMailFragment.this.bccCapsule != null) {
                    WriteMailFragment.this.bccCapsule.clearFocus();
                }
                WriteMailFragment.this.onTouchInListener(v);
                // Returning false leaves the touch unconsumed, so the subject field still gets its
                // normal tap handling.
                return false;
            }
        };
        lastClickTime = 0L;
        // One listener for the back views, the send views, the Cc/Bcc label and the bottom row,
        // with a one second guard against repeated clicks.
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
                // The check needs currentTime > lastClickTime, so a clock that moved backwards
                // never blocks. Example: last 10000, now 10600 gives 600 < 1000 and the click is
                // ignored; now 11200 gives 1200 and it is handled.
                if (currentTime > WriteMailFragment.this.lastClickTime
                        && currentTime - WriteMailFragment.this.lastClickTime < 1000L) {
                    LogUtils.error("WriteMailFragment", "too quickly: %d %d", currentTime, WriteMailFragment.this.lastClickTime);
                    return;
                }
                LogUtils.info("WriteMailFragment", "send: %s %s", WriteMailFragment.this.sendLayout.isEnabled(),
                        WriteMailFragment.this.sendLayout.isClickable());
                // Only accepted clicks move the timestamp. onCamera reads and writes the same
                // field, so a camera open and a click within one second block each other.
                WriteMailFragment.this.lastClickTime = currentTime;

                int id = v.getId();
                // send_tv is the view held in addContactLink; both send views take the delayed
                // send path of saveOrSendMail.
                if (id == R.id.send_tv || id == R.id.send_ll) {
                    WriteMailFragment.this.saveOrSendMail(v);
                } else if (id == R.id.cc_bcc_hide_label) {
                    LogUtils.info("WriteMailFragment", "show cc bcc container.");
                    WriteMailFragment.this.showCcBccContainer(true);
                } else if (id == R.id.back || id == R.id.ll_back) {
                    onTopBackClick();
                } else if (id == R.id.important_attachment_layout && !subjectEdit.isFocused()) {
                    subjectEdit.requestFocus();
                }
            }
        };
        // Opens the tapped attachment unless the history mail is in the junk folder or the user
        // lacks rich permission for an original attachment.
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
                // The keyboard is hidden before any dialog or viewer opens.
                MailFolderUtil.hideSoftInput(WriteMailFragment.this.titleView);
                // 垃圾箱中的邮件不处理附件操作
                String key = (WriteMailFragment.this.mailHistory == null
                        || TextUtils.isEmpty(WriteMailFragment.this.mailHistory.getFolderName()))
                        ? null : WriteMailFragment.this.mailHistory.getFolderName();
                // The key is null when there is no history mail or its folder name is empty.
                if (MailUtil.isJunk(key)) {
                    WriteMailFragment.this.showJunkMailDialog();
                    return;
                }
                // checkRichPermission returns true after it has shown its own dialog, so nothing
                // opens.
                if (WriteMailFragment.this.checkRichPermission(position)) {
                    return;
                }

                // The item is read from attachmentList2 at the clicked position, while
                // checkRichPermission reads the adapter's item at that position.
                AttachmentBD attachment = WriteMailFragment.this.attachmentList2.get(position);
                // 按附件类型区分打开方式
                if (attachment instanceof OneBoxAttachmentBD) {
                    // OneBoxAttachmentBD entries open through the presenter's OneBox path, all
                    // others through openAttachment.
                    WriteMailFragment.this.presenter.openOneBoxAttachment(attachment);
                } else {
                    WriteMailFragment.this.presenter.openAttachment(attachment);
                }
            }
        };
        // Handles the five toolbar icons: each of the three style icons opens or closes its panel,
        // and the picture and camera icons open pickers after a limit check.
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
                LogUtils.debug("WriteMailFragment", "OneOptionClick start: %s %s %s", WriteMailFragment.this.fontSizePanelOpen,
                        WriteMailFragment.this.fontColorPanelOpen, WriteMailFragment.this.fontTypePanelOpen);
                // Every toolbar click resets toggleState.
                WriteMailFragment.this.toggleState = false;
                // The size, colour and type icons each toggle their own panel from its open flag;
                // a panel that opens hides the other two.
                if (R.id.mail_wm_richedit_font_size_menu == id) {
                    if (!WriteMailFragment.this.fontSizePanelOpen) {
                        WriteMailFragment.this.doFontSizeOpenAnimation();
                    } else {
                        WriteMailFragment.this.doFontSizeCloseAnimation();
                    }
                } else if (R.id.mail_wm_richedit_font_color_menu == id) {
                    if (!WriteMailFragment.this.fontColorPanelOpen) {
                        WriteMailFragment.this.doFontColorOpenAnimation();
                    } else {
                        WriteMailFragment.this.doFontColorCloseAnimation();
                    }
                } else if (R.id.mail_wm_richedit_font_type_menu == id) {
                    if (!WriteMailFragment.this.fontTypePanelOpen) {
                        WriteMailFragment.this.doFontTypeOpenAnimation();
                    } else {
                        WriteMailFragment.this.doFontTypeCloseAnimation();
                    }
                } else if (R.id.mail_wm_richedit_pic_menu == id) {
                    // isKeyboardShown = true sends the picker's activity result to AlbumPicker in
                    // handleActivityResult.
                    WriteMailFragment.this.isKeyboardShown = true;
                    // 统计新添加的图片数量，最多 9 张
                    int newCount = 0;
                    // Only inline pictures of type "new" count. Example: 8 new and 3 older
                    // pictures give 8, so one more pick is allowed; 9 new pictures block it.
                    for (Iterator iterator = WriteMailFragment.this.attachments2.iterator(); iterator.hasNext();) {
                        AttachmentBD attachment = (AttachmentBD) iterator.next();
                        if ("new".equals(attachment.getType())) {
                            newCount++;
                        }
                    }
                    if (newCount >= 9) {
                        mailAttachmentsExceedMaxNumber(9);
                        return;
                    }
                    // onImagePickerContract sets the same flag again and opens the album.
                    WriteMailFragment.this.onImagePickerContract(true);
                } else if (R.id.mail_wm_richedit_camera_menu == id) {
                    // The camera icon counts new inline pictures the same way and stops at 9.
                    WriteMailFragment.this.isKeyboardShown = true;
                    int newCount = 0;
                    for (Iterator iterator = WriteMailFragment.this.attachments2.iterator(); iterator.hasNext();) {
                        AttachmentBD attachment = (AttachmentBD) iterator.next();
                        if ("new".equals(attachment.getType())) {
                            newCount++;
                        }
                    }
                    if (newCount >= 9) {
                        mailAttachmentsExceedMaxNumber(9);
                        return;
                    }
                    // The camera is opened in image-only mode; onCamera may still skip it because
                    // of the one second guard or ask for permission.
                    WriteMailFragment.this.imageOnly = true;
                    WriteMailFragment.this.onCamera();
                }
                LogUtils.debug("WriteMailFragment", "OneOptionClick end: %s %s %s", WriteMailFragment.this.fontSizePanelOpen,
                        WriteMailFragment.this.fontColorPanelOpen, WriteMailFragment.this.fontTypePanelOpen);
            }
        };
        // All five size buttons go back to the normal colour, the chosen size goes to both
        // editors, and the panel closes.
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
                // sizeView, dateLabel, ccLabelView, bccLabelView and fontSize5Btn are the size
                // buttons 1 to 5.
                TextView sizeView = WriteMailFragment.this.fontSize1Btn;
                Resources resources = WriteMailFragment.this.hostActivity().getResources();
                int normalColorRes = R.color.mail_write_richedit_btn_normal;
                sizeView.setTextColor(resources.getColor(normalColorRes));
                WriteMailFragment.this.dateLabel
                        .setTextColor(WriteMailFragment.this.hostActivity().getResources().getColor(normalColorRes));
                WriteMailFragment.this.ccLabelView
                        .setTextColor(WriteMailFragment.this.hostActivity().getResources().getColor(normalColorRes));
                WriteMailFragment.this.bccLabelView
                        .setTextColor(WriteMailFragment.this.hostActivity().getResources().getColor(normalColorRes));
                WriteMailFragment.this.fontSize5Btn
                        .setTextColor(WriteMailFragment.this.hostActivity().getResources().getColor(normalColorRes));
                int id = v.getId();
                // Button n sets editor size n + 2 and the matching keyword: 3 medium, 4 large, 5
                // x-large, 6 xx-large, 7 xxx-large. These are the keywords onHint and
                // updateFontSizeSelection read.
                if (R.id.mail_wm_richedit_font_size_1 == id) {
                    bodyEditor.setFontSize(3);
                    historyEditor.setFontSize(3);
                    WriteMailFragment.this.currentFontSize = "medium";
                } else if (R.id.mail_wm_richedit_font_size_2 == id) {
                    bodyEditor.setFontSize(4);
                    historyEditor.setFontSize(4);
                    WriteMailFragment.this.currentFontSize = "large";
                } else if (R.id.mail_wm_richedit_font_size_3 == id) {
                    bodyEditor.setFontSize(5);
                    historyEditor.setFontSize(5);
                    WriteMailFragment.this.currentFontSize = "x-large";
                } else if (R.id.mail_wm_richedit_font_size_4 == id) {
                    bodyEditor.setFontSize(6);
                    historyEditor.setFontSize(6);
                    WriteMailFragment.this.currentFontSize = "xx-large";
                } else if (R.id.mail_wm_richedit_font_size_5 == id) {
                    bodyEditor.setFontSize(7);
                    historyEditor.setFontSize(7);
                    WriteMailFragment.this.currentFontSize = "xxx-large";
                } else {
                    // Any other id leaves the editors unchanged but records "medium".
                    WriteMailFragment.this.currentFontSize = "medium";
                }
                // 高亮开启时重新应用高亮背景色
                if (WriteMailFragment.this.isHighlighted) {
                    // The value is the same background the highlighter button sets when it turns
                    // on.
                    bodyEditor.setTextBackgroundColor(16775845);
                    historyEditor.setTextBackgroundColor(16775845);
                }
                // The size panel closes after every choice, including an unknown id.
                WriteMailFragment.this.doFontSizeCloseAnimation();
            }
        };
        // Clears the selected state of all five colour buttons, sets the chosen colour on both
        // editors, records its index and closes the panel.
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
                WriteMailFragment.this.addContactButton.setSelected(false);
                WriteMailFragment.this.cameraIcon2.setSelected(false);
                WriteMailFragment.this.sendIcon.setSelected(false);
                WriteMailFragment.this.colorBlueBtn.setSelected(false);
                WriteMailFragment.this.attachIcon.setSelected(false);
                int id = v.getId();
                // Index 1 to 5 follows the button order black, gray, red, blue, green, which
                // updateFontColorSelection uses to mark the selected button when the panel
                // reopens.
                if (R.id.mail_wm_richedit_font_color_black == id) {
                    bodyEditor.setTextColor(3355443);
                    historyEditor.setTextColor(3355443);
                    WriteMailFragment.this.fontColorIndex = 1;
                } else if (R.id.mail_wm_richedit_font_color_gray == id) {
                    bodyEditor.setTextColor(13421772);
                    historyEditor.setTextColor(13421772);
                    WriteMailFragment.this.fontColorIndex = 2;
                } else if (R.id.mail_wm_richedit_font_color_red == id) {
                    bodyEditor.setTextColor(15953764);
                    historyEditor.setTextColor(15953764);
                    WriteMailFragment.this.fontColorIndex = 3;
                } else if (R.id.mail_wm_richedit_font_color_blue == id) {
                    bodyEditor.setTextColor(236517);
                    historyEditor.setTextColor(236517);
                    WriteMailFragment.this.fontColorIndex = 4;
                } else if (R.id.mail_wm_richedit_font_color_green == id) {
                    bodyEditor.setTextColor(50838);
                    historyEditor.setTextColor(50838);
                    WriteMailFragment.this.fontColorIndex = 5;
                } else {
                    // An unknown id records index 0, so no colour button shows as selected next
                    // time.
                    WriteMailFragment.this.fontColorIndex = 0;
                }
                WriteMailFragment.this.doFontColorCloseAnimation();
            }
        };
        // Bold, italic and underline toggle on both editors and flip the local flag; the
        // highlighter switches between two backgrounds.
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
                if (R.id.mail_wm_richedit_font_type_bold == id) {
                    bodyEditor.setBold();
                    historyEditor.setBold();
                    // The local flag only mirrors the toggle; the next style update from the
                    // editor in onUpdateListener overwrites it with the real selection state.
                    WriteMailFragment.this.boldOn = !WriteMailFragment.this.boldOn;
                } else if (R.id.mail_wm_richedit_font_type_italics == id) {
                    bodyEditor.setItalic();
                    historyEditor.setItalic();
                    WriteMailFragment.this.isFontItalic = !WriteMailFragment.this.isFontItalic;
                } else if (R.id.mail_wm_richedit_font_type_underline == id) {
                    bodyEditor.setUnderline();
                    historyEditor.setUnderline();
                    WriteMailFragment.this.isFontUnderline = !WriteMailFragment.this.isFontUnderline;
                } else if (R.id.mail_wm_richedit_font_type_highlighter == id) {
                    // 切换高亮背景色与白色背景
                    if (!WriteMailFragment.this.isHighlighted) {
                        // The off branch sets the background that the highlight-off value in
                        // onUpdateListener stands for.
                        bodyEditor.setTextBackgroundColor(16775845);
                        historyEditor.setTextBackgroundColor(16775845);
                        WriteMailFragment.this.isHighlighted = true;
                    } else {
                        bodyEditor.setTextBackgroundColor(16777215);
                        historyEditor.setTextBackgroundColor(16777215);
                        WriteMailFragment.this.isHighlighted = false;
                    }
                }
                // The type panel closes after every button.
                WriteMailFragment.this.doFontTypeCloseAnimation();
            }
        };
        // Attached to both editors. A drop goes to the presenter as a new attachment; the other
        // events only track isTouching.
        dragListener = new View.OnDragListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$34(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$34$PatchRedirect).isSupport;
            }

            @Override
            public boolean onDrag(View v, DragEvent event) {
                boolean handled = true;
                RedirectProxy.Result result = RedirectProxy.redirect("onDrag(android.view.View,android.view.DragEvent)",
                        new Object[]{v, event}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$34$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                switch (event.getAction()) {
                    // Returning true on ACTION_DRAG_STARTED tells the framework this view wants
                    // the rest of the drag's events.
                    case DragEvent.ACTION_DRAG_STARTED:
                        WriteMailFragment.this.isTouching = true;
                        return true;
                    // Location, enter and exit events keep handled at true.
                    case DragEvent.ACTION_DRAG_LOCATION:
                    case DragEvent.ACTION_DRAG_ENTERED:
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;
                    case DragEvent.ACTION_DROP:
                        // 拖入的内容交给附件处理
                        WriteMailFragment.this.isKeyboardShown = false;
                        // The drop result is whatever presenter.handleDrop returns.
                        handled = WriteMailFragment.this.presenter.handleDrop(event);
                        break;
                    // ACTION_DRAG_ENDED always clears isTouching, whether or not a drop happened.
                    case DragEvent.ACTION_DRAG_ENDED:
                        WriteMailFragment.this.isTouching = false;
                        return true;
                    // Unknown drag actions are reported as not handled.
                    default:
                        return false;
                }
                return handled;
            }
        };
        downTime = 0;
        LogUtils.info("WriteMailFragment", "WriteMailFragment constructor");
    }
    protected MyEditText subjectEditText;

    /**
     * Bound to the send_tv view. isSendLegal enables it and sets its colour,
     * setVisibilityOfSendBtn shows or hides it, and it also carries the text watcher.
     */
    private TextView addContactLink;

    private TextView fontSize5Btn;


    /**
     * The mode is ORed with SOFT_INPUT_STATE_HIDDEN, so the keyboard stays hidden when the window
     * opens. Nothing changes without an activity or in magic window mode. handleOrientationChanged
     * passes 32 and 16, the values of SOFT_INPUT_ADJUST_PAN and SOFT_INPUT_ADJUST_RESIZE.
     */
    private void applySoftInputMode(int mode) {
        if (RedirectProxy.redirect("setSoftInputMode(int)", new Object[]{new Integer(mode)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getActivity() != null) {
            if (!PlatformApi.isInMagicWindowMode()) {
                getActivity().getWindow().setSoftInputMode(mode | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    /**
     * Returns a new list of PersonBD built from the container's valid capsules, in capsule order;
     * a null container gives an empty list.
     */
    private ArrayList<PersonBD> getCapsuleContainerContacts(WriteCapsuleContainer container) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCapsuleContainerContacts(com.huawei.welink.mail.view.WriteCapsuleContainer)",
                new Object[]{container}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<PersonBD>) result.result;
        }
        List<ReadCapsule> capsules;
        if (container == null) {
            capsules = new ArrayList<ReadCapsule>();
        } else {
            // flushInput(false) runs before the capsule list is read.
            container.flushInput(false);
            capsules = container.getContactCapsuleList();
        }
        ArrayList<PersonBD> ccList = new ArrayList<PersonBD>();
        // Invalid capsules are left out, so recipients the container marks invalid never reach the
        // presenter or getWriteMailDetail.
        for (ReadCapsule capsule : capsules) {
            if (capsule.isValid()) {
                // Each person keeps the capsule's address, display name and contact id.
                PersonBD person = PersonFactory.create(capsule.getEmailAddress(), capsule.getDisplayName());
                person.setUserId(capsule.getContactId());
                ccList.add(person);
            }
        }
        return ccList;
    }

    /**
     * 设置字体颜色
     */
    private void onFontColorSetVal(SelectRangeStyleVal sv) {
        if (RedirectProxy.redirect("onFontColorSetVal(com.huawei.welink.mail.sender.SelectRangeStyleVal)",
                new Object[]{sv}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Each colour the panel sets maps back to its button index, and "#000000" also maps to 1.
        // An unknown colour keeps the previous index.
        if ("#333333".equals(sv.color)) {
            fontColorIndex = 1;
        } else if ("#cccccc".equals(sv.color)) {
            fontColorIndex = 2;
        } else if ("#f36f64".equals(sv.color)) {
            fontColorIndex = 3;
        } else if ("#039be5".equals(sv.color)) {
            fontColorIndex = 4;
        } else if ("#00c696".equals(sv.color)) {
            fontColorIndex = 5;
        } else if ("#000000".equals(sv.color)) {
            fontColorIndex = 1;
        }
    }

    /**
     * get content from webViews and use the content to save mail draft or send mail
     */
    private void saveOrSendMail(final View sendView) {
        // A null view means "save draft and close"; a view means "send". The redirect key for this
        // method is getContent(android.view.View).
        if (RedirectProxy.redirect("getContent(android.view.View)", new Object[]{sendView}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Queued style and HTML runnables of both editors are removed, and their refresh delay set
        // to 0, so the wait below is what stands between this call and the save or send.
        handler.removeCallbacks(bodyEditor.getGetStyleRunnable());
        handler.removeCallbacks(bodyEditor.getGetHtmlRunnable());
        handler.removeCallbacks(historyEditor.getGetStyleRunnable());
        handler.removeCallbacks(historyEditor.getGetHtmlRunnable());
        // Each editor adds its HTML length divided by 100000; the wait is max((length + 1) * 55,
        // 500) ms. Example: body 250000 and history 30000 give 2 + 0 = 2 and 165 ms, so 500 ms;
        // length 9 gives 550 ms.
        long length = (long) (bodyEditor.getHtmlLength() / 100000) + historyEditor.getHtmlLength() / 100000;
        bodyEditor.setRefreshDelay(0L);
        historyEditor.setRefreshDelay(0L);
        String logString = sendView == null ? "doSaveMailDraft" : "doSendMail";
        LogUtils.info("WriteMailFragment", "%s: %d", logString, length);
        handler.postDelayed(new Runnable() {
            {
                RedirectProxy.redirect("WriteMailFragment$11(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)",
                        new Object[]{WriteMailFragment.this, sendView}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$11$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                // The save path saves without force and then finishes the activity.
                if (sendView == null) {
                    saveMailDraft(false);
                    doBack();
                } else {
                    // The send path runs the invalid address check and the subject check in
                    // onSendMailButtonClick.
                    onSendMailButtonClick(sendView);
                }
            }
        }, Math.max((length + 1L) * 55L, 500L));
    }

    /**
     * Creates the To, Cc and Bcc inputs sized to the screen width and puts them into their
     * containers. The containers must already exist, so both callers run createContactContainer
     * for all three first. Without an activity nothing is created.
     */
    private void addCapsules() {
        if (RedirectProxy.redirect("addSubViewToContainer0()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() == null) {
            return;
        }
        int screenW = MailFolderUtil.getScreenWidth(hostActivity());
        // The third argument is the id of the container the capsule belongs to; the last one
        // passes the capsule mode flag.
        toCapsule = new WriteCapsule(hostActivity(), ((double) screenW), R.id.to_write_capsule_container, isCapsuleEnabled);
        ccCapsule = new WriteCapsule(hostActivity(), ((double) screenW), R.id.cc_write_capsule_container, isCapsuleEnabled);
        bccCapsule = new WriteCapsule(hostActivity(), ((double) screenW), R.id.bcc_write_capsule_container, isCapsuleEnabled);
        // In capsule mode pressing Enter does not turn typed text into a capsule.
        if (isCapsuleEnabled) {
            toCapsule.setIsEnterGenerateCapsule(false);
            ccCapsule.setIsEnterGenerateCapsule(false);
            bccCapsule.setIsEnterGenerateCapsule(false);
        }
        // The cursor drawable can only be set once the three capsules exist.
        setWriteCapsuleCursor();

        // A tap on a capsule's hint opens the matching contact picker with the hint's content as
        // search text.
        toCapsule.setOnHintViewClickListener(new WriteCapsule.OnHintViewClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$45(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$45$PatchRedirect);
            }

            @Override
            public void onHintViewClick(View v, String content) {
                if (RedirectProxy.redirect("onHintViewClick(android.view.View,java.lang.String)",
                        new Object[]{v, content}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$45$PatchRedirect).isSupport) {
                    return;
                }
                onAddContactImgToClick2(v, toContainer, content);
            }
        });
        ccCapsule.setOnHintViewClickListener(new WriteCapsule.OnHintViewClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$46(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$46$PatchRedirect);
            }

            @Override
            public void onHintViewClick(View v, String content) {
                if (RedirectProxy.redirect("onHintViewClick(android.view.View,java.lang.String)",
                        new Object[]{v, content}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$46$PatchRedirect).isSupport) {
                    return;
                }
                onAddContactImgCcClick(v, ccContainer, content);
            }
        });
        bccCapsule.setOnHintViewClickListener(new WriteCapsule.OnHintViewClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$47(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$47$PatchRedirect);
            }

            @Override
            public void onHintViewClick(View v, String content) {
                if (RedirectProxy.redirect("onHintViewClick(android.view.View,java.lang.String)",
                        new Object[]{v, content}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$47$PatchRedirect).isSupport) {
                    return;
                }
                onAddContactImgBccClick(v, bccContainer, content);
            }
        });

        // Each container receives its capsule only after the listeners are set.
        toContainer.addWriteCapsule(toCapsule);
        ccContainer.addWriteCapsule(ccCapsule);
        bccContainer.addWriteCapsule(bccCapsule);

        // setCustomActionMenu needs all three capsules, so it runs last.
        setCustomActionMenu();

    }

    /**
     * Formats contacts as "Name" <address> joined by commas with no space. Example: two persons A
     * a@x and B b@y give "A" <a@x>,"B" <b@y>.
     */
    private String buildAddressList(ArrayList<PersonBD> addresses) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getEmailAddress(java.util.ArrayList)",
                new Object[]{addresses}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        StringBuilder result = new StringBuilder();
        // Null or empty input gives "", which getWriteMailDetail stores as an empty To, Cc or Bcc.
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        for (int i = 0; i < addresses.size(); i++) {
            PersonBD address = addresses.get(i);
            // The comma goes before every entry but the first.
            if (i != 0) {
                result.append(",");
            }
            result.append("\"").append(address.getDisplayName()).append("\" ").append("<").append(address.getAddress()).append(">");
        }
        return result.toString();
    }

    /**
     * Called from the attachment icon's generic motion listener, so a mouse click on that icon
     * also opens the picker menu.
     */
    private void handleGenericMotion(MotionEvent event) {
        if (RedirectProxy.redirect("onGenericMotion0(android.view.MotionEvent)", new Object[]{event}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only a mouse button release on the first pointer opens the attachment menu.
        if (event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE && event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
            showPickAttachmentsActionMenu();
        }
    }

    /**
     * Fades a view's alpha from start to end over 200 ms. Panels open with (0, 1, true) and close
     * with (1, 0, false).
     */
    private void alphaAnimatorView(final View view, int start, int end, final boolean toShowMainView) {
        if (RedirectProxy.redirect("alphaAnimatorView(android.view.View,int,int,boolean)",
                new Object[]{view, new Integer(start), new Integer(end), new Boolean(toShowMainView)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        objectAnimator.setDuration(200L);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            {
                RedirectProxy.redirect("WriteMailFragment$27(com.huawei.welink.mail.sender.WriteMailFragment,boolean,android.view.View)",
                        new Object[]{WriteMailFragment.this, new Boolean(toShowMainView), view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$27$PatchRedirect);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (RedirectProxy.redirect("onAnimationEnd(android.animation.Animator)", new Object[]{animation}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$27$PatchRedirect).isSupport) {
                    return;
                }
                super.onAnimationEnd(animation);
                // A fade-out hides the faded view; a fade-in shows mainView, not the faded view,
                // once the animation ends.
                if (!toShowMainView) {
                    view.setVisibility(View.GONE);
                } else {
                    mainView.setVisibility(View.VISIBLE);
                }
            }

            @CallSuper
            public void hotfixCallSuper__onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        objectAnimator.start();
    }

    /**
     * Returns the user's own part of the body: the inner HTML of <body> with history, background,
     * empty focus, translate, hint and signature blocks removed, and images removed when
     * isExistImg is false.
     */
    private String getInputContent(String html, boolean isExistImg) {
        RedirectProxy.Result result = RedirectProxy.redirect("getInputContent(java.lang.String,boolean)",
                new Object[]{html, new Boolean(isExistImg)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        Document doc = Jsoup.parse(html);
        // Pretty printing is off so the element's text can be compared with the fixed template
        // below character for character.
        doc.outputSettings().prettyPrint(false);
        // Every history and background block is removed, not only the first.
        Elements historyElements = doc.select("div[name=mail_hist_content]");
        if (!historyElements.isEmpty()) {
            historyElements.remove();
        }
        Elements backgroundElements = doc.select("div[name=AnyOffice-Background-Image]");
        if (!backgroundElements.isEmpty()) {
            backgroundElements.remove();
        }
        // A focus block is dropped only when it equals the empty five-break template that
        // replaceHint inserts; a focus block holding text stays.
        Iterator<Element> elms = doc.select("div[id=focus]").iterator();
        while (elms.hasNext()) {
            Node element = elms.next();
            if ("<div id=\"focus\"><div><br><br><br><br><br></div></div>".equals(element.toString())) {
                element.remove();
            }
        }
        // Only the first element with id translate, hint or signature is removed, since
        // getElementById returns a single element.
        Node translateElements = doc.getElementById("translate");
        if (translateElements != null) {
            translateElements.remove();
        }

        Node hintElements = doc.getElementById("hint");
        if (hintElements != null) {
            hintElements.remove();
        }

        Node signatureElements = doc.getElementById("signature");
        if (signatureElements != null) {
            signatureElements.remove();
        }
        // getTranslateContent passes false so images do not go to translation; insertTranslateText
        // passes true so they stay in the body.
        if (!isExistImg) {
            Elements imgElements = doc.getElementsByTag("img");
            if (!imgElements.isEmpty()) {
                imgElements.remove();
            }
        }
        // Only the body's inner HTML is returned, without html, head or body tags.
        return doc.body().html();
    }

    /**
     * Shows the send_tv label when the history status is empty or "1" and hides it for any other
     * status.
     */
    private void setVisibilityOfSendBtn(MailHistory mailHistoryNew) {
        if (RedirectProxy.redirect("setVisibilityOfSendBtn(com.huawei.welink.mail.sender.MailHistory)",
                new Object[]{mailHistoryNew}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        String status = mailHistoryNew.getStatus();
        if (TextUtils.isEmpty(status)) {
            addContactLink.setVisibility(View.VISIBLE);
        } else {
            if (status.equals("1")) {
                addContactLink.setVisibility(View.VISIBLE);
            } else {
                addContactLink.setVisibility(View.GONE);
            }
        }
    }


    private static final String TAG = "WriteMailFragment";
    /**
     * Filled by checkHasInvalidAddress; onSendMailButtonClick quotes it in the invalid address
     * dialog.
     */
    private String invalidAddress;

    /**
     * Bound to the font colour panel (mail_wm_richedit_font_color_animation).
     */
    private RelativeLayout bottomPanel;

    /**
     * Returns the draft id together with the line breaks that precede it in the content.
     */
    private String getInsertString(String content) {
        // Checks the longest prefix first, so the most line breaks in front of the id are removed
        // with it. Example: content "abc\n\nXYZ" with draftId "XYZ" returns "\n\nXYZ".
        RedirectProxy.Result result = RedirectProxy.redirect("getInsertString(java.lang.String)", new Object[]{content}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // With no stored translation there is nothing to remove, and the empty result leaves the
        // content unchanged.
        if (TextUtils.isEmpty(draftId)) {
            return "";
        }
        if (content.contains("\n\n\n" + draftId)) {
            return "\n\n\n" + draftId;
        } else if (content.contains("\n\n" + draftId)) {
            return "\n\n" + draftId;
        } else if (content.contains("\n" + draftId)) {
            return "\n" + draftId;
        } else {
            // Returns the bare id even when the content lacks it; getTranslateContent handles that
            // through indexOf.
            return draftId;
        }
    }

    /**
     * Builds the placeholder hint of the body editor in the current font size.
     */
    private String onHint() {
        // The font size follows currentFontSize: 16 px for medium or unknown, 18 for large, 24 for
        // x-large, 32 for xx-large, 48 for xxx-large. The inverse table lives in getPreVale.
        RedirectProxy.Result result = RedirectProxy.redirect("onHint()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        int fontSizei = 16;
        if ("xxx-large".equals(currentFontSize)) {
            fontSizei = 48;
        } else if ("xx-large".equals(currentFontSize)) {
            fontSizei = 32;
        } else if ("x-large".equals(currentFontSize)) {
            fontSizei = 24;
        } else if ("large".equals(currentFontSize)) {
            fontSizei = 18;
        }
        // Locale.ENGLISH keeps the digits of the size ASCII whatever the device language.
        String hint = String.format(Locale.ENGLISH, "<div id=\"hint\" style=\"color:#999999; font-size:%dpx;\">", fontSizei);
        // Without an activity the hint holds only its styling and line breaks.
        String hintText = hostActivity() != null ? hostActivity().getResources().getString(R.string.mail_input_mail_text_here) : "";
        hint += hintText;
        hint += "<br><br><br><br></div>";
        // Besides returning the hint, the method sets it as the body placeholder and gives the
        // history editor an empty placeholder.
        if (bodyEditor != null) {
            bodyEditor.setPlaceHolder(hint);
        }
        if (historyEditor != null) {
            historyEditor.setPlaceHolder("");
        }
        return hint;
    }


    /**
     * Parses the history mail's message key, using 0 for an empty or non-numeric key, and in every
     * case hands the result to both editors' web view clients.
     */
    private long getMessageKey(MailHistory model) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMessageKey(com.huawei.welink.mail.sender.MailHistory)", new Object[]{model}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        long messageKey = 0L;
        try {
            String str = model.getMessageKey();
            if (!TextUtils.isEmpty(str)) {
                messageKey = Long.parseLong(str);
            }
        } catch (Exception err) {
            // A parse failure is only logged and leaves the key at 0. Example: "123" gives 123,
            // "abc" gives 0.
            LogUtils.d(err);
        } finally {
           // The finally block runs after a failure too, so the editors always receive some key.
           if (bodyEditor != null && bodyEditor.getEditorWebViewClient() != null) {
                bodyEditor.getEditorWebViewClient().setMessageKey(messageKey);
            }
           if (historyEditor != null && historyEditor.getEditorWebViewClient() != null) {
                historyEditor.getEditorWebViewClient().setMessageKey(messageKey);
            }
        }
        return messageKey;
    }

    /**
     * Called when the screen comes back; it acts only after enterBackground has run. It saves with
     * force when the presenter reports changed content.
     */
    final void autoSaveDraft() {
        if (RedirectProxy.redirect("autoSaveDraft()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (!inBackground) {
            return;
        }
        if (presenter != null && presenter.hasContentChanged()) {
            saveMailDraft(true);
        }
        // The flag is cleared even when nothing was saved, so the next return saves only after
        // another enterBackground.
        inBackground = false;
    }

    /**
     * Maps the stored pixel font size to its CSS size keyword.
     */
    private String getPreVale(SelectRangeStyleVal val) {
        // Only font_size2 is read. Example: "24px" gives "x-large"; "16px", an empty value or any
        // other value gives "medium".
        RedirectProxy.Result result = RedirectProxy.redirect("getPreVale(com.huawei.welink.mail.sender.SelectRangeStyleVal)", new Object[]{val}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(val.font_size2) && "18px".equals(val.font_size2)) {
            return "large";
        } else if (!TextUtils.isEmpty(val.font_size2) && "24px".equals(val.font_size2)) {
            return "x-large";
        } else if (!TextUtils.isEmpty(val.font_size2) && "32px".equals(val.font_size2)) {
            return "xx-large";
        } else if (!TextUtils.isEmpty(val.font_size2) && "48px".equals(val.font_size2)) {
            return "xxx-large";
        }
        return "medium";
    }

    /**
     * Splits the mail html into the history part and the editable body part and loads both editors.
     */
    private void onHtml(final MailHistory model, final String data) {
        // initViewsByMailHistory calls this first; showHistoryMailInfo may then replace the body
        // HTML set here.
        if (RedirectProxy.redirect("onHtml(com.huawei.welink.mail.sender.MailHistory,java.lang.String)", new Object[]{model, data}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        String data2 = data;
        // A body of exactly "<br>" becomes a focus block, so the editor has a block to type in.
        if (data.equals("<br>")) {
            data2 = data.replace("<br>", "<div id=\"focus\"><div><br></div><div><br><br><br><br></div></div>");
        }
        Document document = Jsoup.parse(data2);
        // Pretty printing is off so toString and html return the markup unchanged for the
        // comparisons below.
        document.outputSettings().prettyPrint(false);
        Elements history = document.select("div[name=mail_hist_content]");
        String histStr = "";
        // Only the first history block is kept as text, but every history block is removed from
        // the document.
        if (!history.isEmpty()) {
            Element histElement = history.get(0);
            histStr = histElement.toString();
            history.remove();
        }
        // Background blocks are handled the same way.
        Elements backgrounds = document.select("div[name=AnyOffice-Background-Image]");
        String bgStr = "";
        if (!backgrounds.isEmpty()) {
            Element bgElement = backgrounds.get(0);
            bgStr = bgElement.toString();
            backgrounds.remove();
        }

        // Background goes before history in the HTML for historyEditor. When both are missing the
        // history editor is hidden.
        contentHtml = bgStr + histStr;
        if (historyEditor != null && !TextUtils.isEmpty(contentHtml)) {

            // The quoted HTML is loaded 100 ms later; any focus block inside it is renamed to
            // hist_focus first.
            historyEditor.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("WriteMailFragment$37(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$37$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$37$PatchRedirect).isSupport) {
                        return;
                    }
                    contentHtml = contentHtml.replace("<div id=\"focus\">", "<div id=\"hist_focus\">");
                    if (historyEditor != null) {
                        historyEditor.setHtml(contentHtml);
                    }
                }
            }, 100);
        } else {
            if (historyEditor != null) {
                historyEditor.setVisibility(View.GONE);
            }
        }

        Element focus2 = document.getElementById("focus");

        // onHint also sets the body placeholder; the hint is the body content when the focus block
        // is empty.
        String bodyContent = onHint();

        if (focus2 != null) {
            focusText = focus2.text();
            // An empty focus block keeps the hint as body content
            String focusHtml = focus2.toString();
            // A focus block that equals the empty template is replaced by the hint; any other
            // focus block is used as is.
            if (!"<div id=\"focus\"><div><br><br><br><br><br></div></div>".equals(focusHtml)) {
                bodyContent = focusHtml;
            }
        } else {
            // Without a focus block the body starts with neither focus content nor hint.
            bodyContent = "";
        }

        Node translate = document.getElementById("translate");
        String translateStr = "";
        if (translate != null) {
            translateStr = translate.toString();
        }

        Node sign = document.getElementById("signature");

        // The profile signature passes through MailUtil.fixSignature and is used only when the
        // mail HTML has no signature block of its own.
        String signatureStr = MailUtil.fixSignature(model.getSignature());

        if (sign != null) {
            signatureStr = sign.toString();
        }

        if (bodyEditor != null) {
            // The body is assembled in the order focus or hint, translation, signature.
            bodyEditor.setHtml(bodyContent + translateStr + signatureStr);
        }
    }

    /**
     * Checks To, then Cc, then Bcc, and stops at the first container that reports an invalid
     * address.
     */
    private boolean checkHasInvalidAddress() {
        RedirectProxy.Result result = RedirectProxy.redirect("checkHasInvalidAddress()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean hasInvalidAddress = false;
        // The assignment inside the condition stores each container's answer in invalidAddress, so
        // after a clean check it holds the last container's empty value.
        if (toContainer != null && !TextUtils.isEmpty(invalidAddress = toContainer.getInvalidAddress())) {
            hasInvalidAddress = true;
        }
        if (!hasInvalidAddress && ccContainer != null && !TextUtils.isEmpty(invalidAddress = ccContainer.getInvalidAddress())) {
            hasInvalidAddress = true;
        }
        if (!hasInvalidAddress && bccContainer != null && !TextUtils.isEmpty(invalidAddress = bccContainer.getInvalidAddress())) {
            hasInvalidAddress = true;
        }
        return hasInvalidAddress;
    }

    /**
     * Sets isKeyboardShown from the argument before opening the album, so handleActivityResult
     * sends the result to AlbumPicker when it is true.
     */
    private void onImagePickerContract(boolean isKeyboardShown) {
        if (RedirectProxy.redirect("onImagePickerContract(boolean)", new Object[]{new Boolean(isKeyboardShown)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isKeyboardShown = isKeyboardShown;
        // The picker reports back through an ImagePickerCallback that holds this fragment.
        AlbumPicker.open(new ImagePickerCallback(this));
    }


    /**
     * The cloud version uses the login page cursor; other versions use the colour cursor. All
     * three capsules get the same drawable.
     */
    private void setWriteCapsuleCursor() {
        if (RedirectProxy.redirect("setWriteCapsuleCursor()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // From API 29 the public setTextCursorDrawable is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PlatformApi.isCloudVersion()) {
                toCapsule.setTextCursorDrawable(R.drawable.mail_login_page_edittext_cursor_bg);
                ccCapsule.setTextCursorDrawable(R.drawable.mail_login_page_edittext_cursor_bg);
                bccCapsule.setTextCursorDrawable(R.drawable.mail_login_page_edittext_cursor_bg);
            } else {
                toCapsule.setTextCursorDrawable(R.drawable.mail_color_cursor);
                ccCapsule.setTextCursorDrawable(R.drawable.mail_color_cursor);
                bccCapsule.setTextCursorDrawable(R.drawable.mail_color_cursor);
            }
        } else {
            // Before API 29 the cursor drawable can only be set through reflection
            try {
                // The field name is the private TextView field of earlier platform versions; any
                // failure is only logged and the default cursor stays.
                Field field2 = TextView.class.getDeclaredField("mCursorDrawableRes");
                field2.setAccessible(true);
                if (PlatformApi.isCloudVersion()) {
                    field2.set(toCapsule, R.drawable.mail_login_page_edittext_cursor_bg);
                    field2.set(ccCapsule, R.drawable.mail_login_page_edittext_cursor_bg);
                    field2.set(bccCapsule, R.drawable.mail_login_page_edittext_cursor_bg);
                } else {
                    field2.set(toCapsule, R.drawable.mail_color_cursor);
                    field2.set(ccCapsule, R.drawable.mail_color_cursor);
                    field2.set(bccCapsule, R.drawable.mail_color_cursor);
                }
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
    }

    /**
     * Returns the body content without the inserted draft id.
     */
    private String getTranslateContent() {
        // HTML with a <div> is cleaned by getInputContent without images; flat HTML only loses the
        // inserted translation id and its line breaks.
        RedirectProxy.Result result = RedirectProxy.redirect("getTranslateContent()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String content = bodyEditor.getHtml(-1L);
        String strResult;
        // An empty editor gives "" without reaching getInputContent.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (content.contains("<div>")) {
            strResult = getInputContent(content, false);
        } else {
            String insertString = getInsertString(content);
            // When the insert string is missing, startIndex becomes the content length and delete
            // removes nothing. Example: "Hello\nXYZ" with id "XYZ" finds "\nXYZ" at 5 and returns
            // "Hello".
            int insertIndex = content.indexOf(insertString);
            int startIndex = 0;
            if (insertIndex < 0) {
                startIndex = content.length();
            } else {
                // The substring's length is the index itself.
                startIndex = content.substring(0, insertIndex).length();
            }
            StringBuilder contentSb = new StringBuilder(content);
            int insertLen = insertString.length();
            if (insertLen > 0) {
                // StringBuilder.delete clamps the end to the length, so a match at the end is
                // removed in full.
                contentSb.delete(startIndex, startIndex + insertLen);
            }
            strResult = contentSb.toString();
        }
        LogUtils.debug(TAG, strResult);
        return strResult;
    }

    /**
     * show = true expands Cc and Bcc only when Cc is hidden, then focuses the Cc input and opens
     * the keyboard. show = false only expands when Cc or Bcc already holds a valid email, which is
     * how loaded recipients are revealed; hiding is left to hideCcBccContainer.
     */
    private void showCcBccContainer(boolean show) {
        if (RedirectProxy.redirect("showCcBccContainer(boolean)", new Object[]{new Boolean(show)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (show) {
            if (ccContainer.getVisibility() == View.GONE) {
                addCcBccView.setVisibility(View.GONE);
                ccDivider.setVisibility(View.VISIBLE);
                ccContainer.setVisibility(View.VISIBLE);
                bccContainer.setVisibility(View.VISIBLE);
                // While expanded, no container shows its add-contact image.
                toContainer.setAddContactImgVisibility(View.GONE);
                ccContainer.setAddContactImgVisibility(View.GONE);
                bccContainer.setAddContactImgVisibility(View.GONE);
                if (ccCapsule != null) {
                    ccCapsule.requestFocus();
                    showKeyboard(ccCapsule);
                }
            }
        } else {
            // The false branch never collapses; it leaves the containers as they are when neither
            // has a valid email.
            if (hasValidEmailRecipient(ccContainer) || hasValidEmailRecipient(bccContainer)) {
                addCcBccView.setVisibility(View.GONE);
                toContainer.setAddContactImgVisibility(View.GONE);
                ccDivider.setVisibility(View.VISIBLE);
                ccContainer.setVisibility(View.VISIBLE);
                bccContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when any of To, Cc or Bcc reports an outer address; later containers are only
     * asked while the answer is false.
     */
    private boolean checkHasOuterAddress() {
        RedirectProxy.Result result = RedirectProxy.redirect("checkHasOuterAddress()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean hasOuterAddress = false;
        if (toContainer != null) {
            hasOuterAddress = toContainer.hasOuterAddress();
        }
        if (!hasOuterAddress && ccContainer != null) {
            hasOuterAddress = ccContainer.hasOuterAddress();
        }
        if (!hasOuterAddress && bccContainer != null) {
            hasOuterAddress = bccContainer.hasOuterAddress();
        }
        return hasOuterAddress;
    }
    /**
     * Bound to R.id.back. It is the view passed to hideSoftInput and the anchor of every snackbar.
     */
    private TextView titleView;
    /**
     * Bound to the highlighter button of the font type panel.
     */
    ImageView backButton;
    /**
     * The translate select-text container. Its layout weight follows the orientation, and it is
     * hidden when the keyboard opens.
     */
    private LinearLayout contentLayout;

    private TextView titleView2;

    private LinearLayout backLayout;

    /**
     * Blue colour button; getFontColorItemFourth returns it to the animations.
     */
    private ImageView colorBlueBtn;

    /**
     * An alias of optionClickListener, set in initViews.
     */
    private View.OnClickListener cancelClickListener;

    /**
     * The send_ll layout; isSendLegal makes it clickable and enableSendMailView enables it.
     */
    private LinearLayout sendLayout;
    /**
     * Gray colour button of the colour panel.
     */
    private ImageView cameraIcon2;
    /**
     * Black colour button of the colour panel.
     */
    private ImageView addContactButton;

    /**
     * Binds the header, subject, editors, tool bar and three style panels and attaches their
     * listeners. It must run before findViews, which uses titleView, backLayout, addContactLink,
     * addCcBccView and both editors bound here, and after onCreateView has set activity, which
     * draftHelper needs.
     */
    private void initViews() {
        if (RedirectProxy.redirect("onInitView()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        backLayout = rootView.findViewById(R.id.ll_back);
        titleView = rootView.findViewById(R.id.back);

        titleView2 = rootView.findViewById(R.id.wm_title);
        MailUtil.setTextStroke(titleView2);

        // The send text view is stored in addContactLink.
        addContactLink = rootView.findViewById(R.id.send_tv);

        sendLayout = rootView.findViewById(R.id.send_ll);

        cardTipText = rootView.findViewById(R.id.tv_outer_warn);

        addCcBccView = rootView.findViewById(R.id.cc_bcc_hide_label);

        // The subject label is stored in ccLabel; the body focus listener changes its padding.
        ccLabel = rootView.findViewById(R.id.subject_label);
        subjectEdit = rootView.findViewById(R.id.subject);

        subjectContainer = rootView.findViewById(R.id.subject_container);
        // The encrypted tips view is stored in bccLabel.
        bccLabel = rootView.findViewById(R.id.write_mail_encrypted_tips_view);

        bodyEditor = rootView.findViewById(R.id.write_mail_body_richedit);

        historyEditor = rootView.findViewById(R.id.write_mail_history);

        bottomContainer = rootView.findViewById(R.id.mail_wm_richedit_tools);
        
        // Field names do not match these views: cameraIconLeft is the size icon, cameraIconMiddle
        // the colour icon, attachmentIcon the type icon, cameraIconEnd the picture icon and
        // cameraIcon the camera icon.
        cameraIconLeft = rootView.findViewById(R.id.mail_wm_richedit_font_size_menu);
        cameraIconMiddle = rootView.findViewById(R.id.mail_wm_richedit_font_color_menu);
        attachmentIcon = rootView.findViewById(R.id.mail_wm_richedit_font_type_menu);
        cameraIconEnd = rootView.findViewById(R.id.mail_wm_richedit_pic_menu);
        cameraIcon = rootView.findViewById(R.id.mail_wm_richedit_camera_menu);

        // All five toolbar icons share one listener that tells them apart by view id.
        this.cancelClickListener = this.optionClickListener;
        cameraIconLeft.setOnClickListener(this.cancelClickListener);
        cameraIconMiddle.setOnClickListener(this.cancelClickListener);
        attachmentIcon.setOnClickListener(this.cancelClickListener);
        cameraIconEnd.setOnClickListener(this.cancelClickListener);

        cameraIcon.setOnClickListener(this.cancelClickListener);

        // The size panel and its five buttons, sizes 1 to 5 in order.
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

        // The colour panel and its five buttons: black, gray, red, blue and green.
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

        // The type panel with bold, italic, underline and highlighter.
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

        // Without a context inputMethodManager stays null, and closeSoftInput and showKeyboard use
        // it without a check.
        if (getContext() != null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        draftHelper = new ComposeFeatureSwitch(activity);
        // Keyboard changes reach onSoftKeyboardChange, which hides the translate container when
        // the keyboard opens.
        draftHelper.setOnKeyboardChangeListener(new ComposeFeatureSwitch.OnKeyboardChangeListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$19(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$19$PatchRedirect);
            }

            @Override
            public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                if (RedirectProxy.redirect("onKeyboardChange(boolean,int)", new Object[]{new Boolean(isOpen), new Integer(keyboardHeight)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$19$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.onSoftKeyboardChange(isOpen);
            }
        });
    }

    /**
     * Clears all five colour buttons and selects the one for fontColorIndex 1 to 5; index 0 or any
     * other value leaves none selected.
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
        LogUtils.debug("WriteMailFragment", "showFontColorBtnCurrSelectUI {%d}", this.fontColorIndex);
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

    /**
     * Reads the history mail's reply permission state to decide whether recipients are restricted,
     * then runs the private and encrypted checks. showHistory calls it last, after the capsules
     * exist.
     */
    private void checkMailEncrypted(MailHistory mailHistory) {
        if (RedirectProxy.redirect("checkMailEncrypted(com.huawei.welink.mail.sender.MailHistory)", new Object[]{mailHistory}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // restricted starts true and only a state with none of the four bits clears it.
        boolean restricted = true;
        // Without a history mail or its detail nothing is checked, not even checkMailEncrypted0.
        if (mailHistory == null || mailHistory.getMailDetail() == null) {
            return;
        }
        String mailReplyPermissionState = mailHistory.getMailDetail().getMailReplyPermissionState();
        if (!TextUtils.isEmpty(mailReplyPermissionState)) {
            // The permission state is a bit mask, checked against the flags 1, 2, 4 and 8.
            int permissionState = -1;
            // A parse failure leaves permissionState at -1, so the bit checks below are skipped
            // and isCcFocused keeps its value.
            int flagOne = -1;
            int flagTwo = -1;
            int flagFour = -1;
            int flagEight = -1;
            try {
                permissionState = Integer.parseInt(mailReplyPermissionState);
                flagOne = Integer.parseInt("1");
                flagTwo = Integer.parseInt("2");
                flagFour = Integer.parseInt("4");
                flagEight = Integer.parseInt("8");
            } catch (NumberFormatException e) {
                LogUtils.logException(e);
            }
            if (permissionState >= 0) {
                // Example: state "6" has bits 2 and 4, so forwardPermitted and restricted are
                // true; "0" or "1024" has none of 1, 2, 4 and 8, so restricted is false.
                boolean hasFlagOne = flagOne > 0 && (flagOne & permissionState) > 0;
                boolean hasFlagTwo = flagTwo > 0 && (flagTwo & permissionState) > 0;
                boolean hasFlagFour = flagFour > 0 && (flagFour & permissionState) > 0;
                this.forwardPermitted = hasFlagFour;
                if (!hasFlagOne && !hasFlagTwo && !hasFlagFour && !(flagEight > 0 && (permissionState & flagEight) > 0)) {
                    restricted = false;
                }
                this.isCcFocused = restricted;
                MailPermissionUtil.setPermissionRestricted(this.isCcFocused);
            }
        }
        // checkMailEncrypted0 runs whether or not a permission state was present.
        checkMailEncrypted0(mailHistory);
        // The capsule flag is passed on as the private-mail flag and the secret-mail flag.
        MailPermissionUtil.setPrivateMail(this.isCapsuleEnabled);
        if (this.presenter != null) {
            this.presenter.setSecretMail(this.isCapsuleEnabled);
        }
        // Recipient locking runs only with an activity, when the mail is restricted or in capsule
        // mode, and when the type is not equal to "3".
        if (hostActivity() != null && (this.isCcFocused || this.isCapsuleEnabled) && !"3".equals(mailHistory.getType())) {
            checkMailEncrypted1(mailHistory);
        }
    }

    /**
     * Puts a translation into the body after the user's own text and before the signature or
     * background block, and records it in draftId.
     */
    private void insertTranslateText(String body) {
        if (RedirectProxy.redirect("onInsertTranslateText(java.lang.String)", new Object[]{body}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The same text as the last inserted translation is not inserted twice.
        if (body.equals(this.draftId)) {
            return;
        }

        // getInputContent with images kept removes any earlier translate block, so a new
        // translation replaces the old one.
        String allContent = this.bodyEditor.getHtml(-1L);
        String str = getInputContent(allContent, true);

        // The signature or background block, whichever comes first, stays after the inserted translation.
        int divId = allContent.indexOf("<div id=\"signature\">", 0);
        // The tail starts at whichever of the signature and background blocks comes first.
        // Example: background at 80 and signature at 120 give a tail from 80 that holds both.
        int htmlId = allContent.indexOf("<div name=\"AnyOffice-Background-Image\"", 0);
        String spanBody = "";
        // With neither block present the tail is empty.
        if (divId != -1 && (divId < htmlId || htmlId == -1)) {
            spanBody = allContent.substring(divId);
        } else if (htmlId != -1) {
            spanBody = allContent.substring(htmlId);
        }
        if (this.bodyEditor != null) {
            // The translation is wrapped in a translate div, which getInputContent and
            // getTranslateContent recognise later.
            this.bodyEditor.setHtml(str + "<div id=\"translate\"><div></br></br><font size='3'>" + body + "</font></br></br></div></div>" + spanBody);
        }
        // bodyChanged is set so the presenter sees the body as changed.
        this.draftId = body;
        this.bodyChanged = true;
        LogUtils.info("WriteMailFragment", allContent);
    }

    /**
     * Colours the size button that matches currentFontSize; "medium" or any unknown value selects
     * the first button.
     */
    private void updateFontSizeSelection() {
        if (RedirectProxy.redirect("showFontSizeBtnCurrSelectUI()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        // This uses the activity field, so it must run after onCreateView has set it.
        this.fontSize1Btn.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.dateLabel.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.ccLabelView.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.bccLabelView.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));
        this.fontSize5Btn.setTextColor(this.activity.getResources().getColor(R.color.mail_write_richedit_btn_normal));

        LogUtils.debug("WriteMailFragment", "showFontSizeBtnCurrSelectUI {%s}", this.currentFontSize);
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
     * Resets the three style icons to gray and the highlighter to its plain image, then tints the
     * active ones from boldOn, isFontItalic, isFontUnderline and isHighlighted.
     */
    private void updateFontTypeSelection() {
        if (RedirectProxy.redirect("showFontTypeBtnCurrSelectUI()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        this.boldBtn.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_bold_line, R.color.mail_svg_666666));
        this.contactIconTwo.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_italic_line, R.color.mail_svg_666666));
        this.arrowIcon.setImageDrawable(MailUtil.changeSvgColor(this.activity, R.drawable.common_under_line, R.color.mail_svg_666666));
        this.backButton.setImageResource(R.drawable.common_highlighter);

        LogUtils.debug("WriteMailFragment", "showFontTypeBtnCurrSelectUI {%s} {%s} {%s} {%s}", this.boldOn, this.isFontItalic, this.isFontUnderline, this.isHighlighted);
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
     * position is the menu index and requestCode the current count of file attachments, which only
     * reaches here below 32.
     */
    private void handleMenuItemClick(int position, int requestCode) {
        if (RedirectProxy.redirect("onMenuItemClick0(int,int)", new Object[]{new Integer(position), new Integer(requestCode)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (position == 0) {
            MailEventTracker.trackEvent(hostActivity(), "mail_clickImagePicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
            // 32 - requestCode is the number of files still allowed. Example: 5 files give 27 for
            // the image picker.
            AlbumPicker.openImagePicker(hostActivity(), 32 - requestCode, false);
        } else if (position == 1) {
            MailEventTracker.trackEvent(hostActivity(), "mail_clickVideoPicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
            // The video item opens the camera with all modes, subject to the one second guard in
            // onCamera.
            imageOnly = false;
            this.onCamera();
        } else if (position == 2) {
            // Off the cloud version index 2 always opens the OneBox picker; on the cloud version
            // it does so only when BundleConfig enables OneBox, and otherwise opens the document
            // picker.
            if (!PlatformApi.isCloudVersion()) {
                MailEventTracker.trackEvent(hostActivity(), "mail_clickOneboxPicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
                this.presenter.openOneboxPicker();
            } else {
                if (BundleConfig.isOneBoxEnabled()) {
                    MailEventTracker.trackEvent(hostActivity(), "mail_clickDocPicker", "", "上传附件", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
                    this.presenter.openOneboxPicker();
                } else {
                    MailEventTracker.trackEvent(hostActivity(), "mail_clickDocPicker", "上传附件", true);
                    this.presenter.openDocPicker();
                }
            }
        } else {
            // Any index above 2 opens the document picker.
            MailEventTracker.trackEvent(hostActivity(), "mail_clickDocPicker", "上传附件", true);
            this.presenter.openDocPicker();
        }
    }
    private TextView sendView;
    /**
     * The history mail given to showHistory; the attachment, rich permission and recipient checks
     * read it.
     */
    private MailHistory mailHistory;
    private TextView loadingView;
    private boolean isEncryptedMail;
    private boolean isRestrictedMail;
    /**
     * Set true when the reply permission state is "1024"; private mail locks the quoted text and
     * hides the type panel.
     */
    private boolean isPrivateMail;
    /**
     * The attachments shown for the history mail, a clone of attachments.
     */
    private List<AttachmentBD> historyAttachments = new ArrayList<>();
    private final List<AttachmentBD> historyPictures = new ArrayList<>();

    /**
     * Loads the history mail's pictures and attachments into the compose screen and sets the
     * external download switch from the mail detail.
     */
    private void showHistAttachments(MailHistory history) {
        if (RedirectProxy.redirect("showHistAttachments(com.huawei.welink.mail.sender.MailHistory)", new Object[]{history}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // historyPictures is rebuilt from scratch on each call.
        historyPictures.clear();
        MailHistory current = this.mailHistory;
        if (current != null && current.getMailDetail() != null && this.mailHistory.getMailDetail().getPictures() != null) {
            for (AttachmentBD bd : this.mailHistory.getMailDetail().getPictures()) {
                // For reply type 1 each picture is marked "new", changing the shared AttachmentBD
                // objects themselves.
                if (this.mailHistory.getReplyType() == 1) {
                    bd.setType("new");
                }
                historyPictures.add(bd);
            }
            LogUtils.info("WriteMailFragment", "image2: %d", historyPictures.size());
        }
        ArrayList<AttachmentBD> list = attachments;
        if (list != null && list.size() > 0) {
            // The clone is shallow: the list is new, the AttachmentBD objects are shared with
            // attachments.
            historyAttachments = (ArrayList<AttachmentBD>) attachments.clone();
            for (Iterator<AttachmentBD> iterator = historyAttachments.iterator(); iterator.hasNext(); ) {
                AttachmentBD bd = iterator.next();
                // One attachment with flag "exception" shows a toast and empties the whole list,
                // so no history attachment is carried over.
                if (bd.getFlag().equals("exception")) {
                    ToastUtil.makeText(PlatformApi.getApplicationContext(),
                            activity.getString(R.string.mail_unsupported_file_share), Prompt.NORMAL).show();
                    historyAttachments.clear();
                    break;
                }
            }
        }
        // The adapter gets the history list as its data, replacing what it showed.
        AttachmentAdapter adapter = attachmentAdapter;
        if (adapter != null) {
            adapter.setData(historyAttachments);
        }
        // An empty list hides the container and the footer and turns the switch off.
        if (!historyAttachments.isEmpty()) {
            setAttachmentWidgetVisibility(true);
            attachmentDataSetChanged();
        } else {
            setAttachmentWidgetVisibility(false);
        }
        // getOneBoxItems must not return null. Its items are added as OneBoxAttachmentBD entries
        // through addAttachmentList on the UI thread.
        List<AttachmentOneBoxItem> oneBoxItems = history.getOneBoxItems();
        int size = oneBoxItems.size();
        if (size > 0) {
            AttachmentOneBoxItem[] items = new AttachmentOneBoxItem[size];
            oneBoxItems.toArray(items);
            addOneboxAttachment(items);
        }
        // Without a mail detail the switch and the presenter's external download flag stay as they
        // were.
        if (history.getMailDetail() != null) {
            attachmentSwitch.setState(history.getMailDetail().isCanDowmloadByExt());
            presenter.setCanDownloadByExt(history.getMailDetail().isCanDowmloadByExt());
        }
    }

    /**
     * Static accessors for the anonymous classes; each only reads or writes one field or calls one
     * method.
     */
    static long accessLastClickTime(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$2500(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return fragment.lastClickTime;
    }

    /**
     * Despite its name this runs isSendLegal.
     */
    static void callRefreshLayout(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$5300(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.isSendLegal();
    }

    static boolean setIsCcFocused(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8202(com.huawei.welink.mail.sender.WriteMailFragment,boolean)", new Object[]{fragment, new Boolean(value)}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isCcFocused = value;
        return value;
    }

    /**
     * Applies the private mail ("1024") and encrypted mail states to the UI. The three capsules
     * must already exist, which addCapsules in initViewsByMailHistory ensures.
     */
    private void checkMailEncrypted0(MailHistory history) {
        if (RedirectProxy.redirect("checkMailEncrypted0(com.huawei.welink.mail.sender.MailHistory)", new Object[]{history}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 纯密邮件
        if ("1024".equals(history.getMailDetail().getMailReplyPermissionState())) {
            // Private mail turns off every way typed text becomes a capsule, so recipients can
            // only come from the picker.
            isPrivateMail = true;
            MailViewUtils.setPrivateMail(true);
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
            // The hint banner is skipped when the operate type is "3".
            if (!"3".equals(history.getOperateType())) {
                bccLabel.setVisibility(View.VISIBLE);
                bccLabel.setBackgroundColor(activity.getResources().getColor(R.color.mail_new_private_mail_hint));
                bccLabel.setText(hostActivity().getResources().getString(R.string.mail_reply_private_mail_hint));
            }
        }
        // The encrypted banner overrides any private banner, and the window enters secure mode
        // through MDM.
        if (isEncryptedMail) {
            bccLabel.setVisibility(View.VISIBLE);
            bccLabel.setBackgroundColor(activity.getResources().getColor(R.color.mail_common_disable_bg));
            bccLabel.setText(R.string.mail_encrypted_mail_tip);
            MDM.getInstance().setSecureMode(getActivity(), "welink.mail", true);
        }
        // The type panel is hidden for private mail whichever way isPrivateMail became true.
        if (isPrivateMail) {
            attachmentBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs onCamera 20 ms later on the main handler, where the one second guard and the permission
     * check still apply.
     */
    private void handlerPostDelayed() {
        if (RedirectProxy.redirect("handlerPostDelayed()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        handler.postDelayed(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$43(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$43$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$43$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.onCamera();
            }
        }, 20L);
    }

    // 软键盘删除键: 焦点在收件人、抄送、密送之间依次切换
    private boolean onPreImeListener() {
        // Returns true only when focus moved, which tells the root container that the key event is
        // consumed.
        RedirectProxy.Result result = RedirectProxy.redirect("onPreImeListener()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        AutoCompleteTextView view = null;
        // From To, focus moves to Cc after both containers are expanded.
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
        fragment.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    static void callUpdateViewState(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$5400(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.updateFontTypeSelection();
    }

    static boolean accessIsCapsuleEnabled(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$8300(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.isCapsuleEnabled;
    }

    /**
     * Locks the recipient fields of a restricted reply to another person's mail and hands the
     * original sender to the presenter for private or encrypted mail.
     */
    private void checkMailEncrypted1(MailHistory history) {
        if (RedirectProxy.redirect("checkMailEncrypted1(com.huawei.welink.mail.sender.MailHistory)", new Object[]{history}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int replyType = history.getReplyType();
        String contentClass = mailHistory.getMailDetail().getContentClass();
        // A sender in the content class that is empty or not a valid address is replaced by the
        // From address of the mail detail.
        if (TextUtils.isEmpty(contentClass) || !MailUtil.isMailAddressValid(contentClass)) {
            contentClass = mailHistory.getMailDetail().getFrom().getAddress();
        }
        // 非本人发出的受限邮件, 收件人不可编辑
        if ((isRestrictedMail || 3 != replyType && 7 != replyType) && !LoginApi.getEmail().equals(contentClass)) {
            // Runs when the mail is restricted, or when the reply type is neither 3 nor 7, and the
            // content class differs from the logged-in email. Example: reply type 3, not
            // restricted, gives editable recipients.
            toContainer.setEnabled(false);
            ccContainer.setEnabled(false);
            bccContainer.setEnabled(false);
            bccContainer.setFocusable(false);
            bccContainer.disableInput();
            toCapsule.setEnabled(false);
            ccCapsule.setEnabled(false);
            bccCapsule.setEnabled(false);
            bccCapsule.setFocusable(false);
            addCcBccView.setEnabled(false);
            ViewGroup toView = toContainer;
            Resources resources = hostActivity().getResources();
            int disabledBg = R.color.mail_readmail_bottom_button_bg_normal;
            toView.setBackground(resources.getDrawable(disabledBg));
            // All recipient views drop to 30 percent alpha on a disabled background.
            toContainer.setAlpha(0.3F);
            ccContainer.setBackground(hostActivity().getResources().getDrawable(disabledBg));
            ccContainer.setAlpha(0.3F);
            bccContainer.setBackground(hostActivity().getResources().getDrawable(disabledBg));
            bccContainer.setAlpha(0.3F);
            addCcBccView.setBackground(hostActivity().getResources().getDrawable(disabledBg));
            addCcBccView.setAlpha(0.3F);
            // With recipients locked, onReplyFocus puts focus on the body, unless the type and
            // orientation say otherwise.
            onReplyFocus(mailType);
        }
        // Any Throwable from setOriginalSender is logged, so it never breaks the history display.
        try {
            if (isPrivateMail || isEncryptedMail) {
                presenter.setOriginalSender(contentClass);
            }
        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    /**
     * Writes the reply body and loads the quoted history. withoutSignature is the return value of
     * setFocusView.
     */
    private void showHistoryMailInfo(MailHistory history, long mailId, boolean withoutSignature) {
        if (RedirectProxy.redirect("showHistoryMailInfo(com.huawei.welink.mail.sender.MailHistory,long,boolean)", new Object[]{history, new Long(mailId), new Boolean(withoutSignature)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Nothing happens when the history mail has neither body nor header.
        if (!TextUtils.isEmpty(history.getHistoryBody()) || !TextUtils.isEmpty(history.getHistoryHeader())) {
            // 草稿箱中的新邮件不显示历史邮件
            if (mailId == 0L && ("\u8349\u7a3f\u7bb1".equals(history.getFolderName()) || "drafts".equalsIgnoreCase(history.getFolderName()))) {
                // A mail with id 0 in the drafts folder, matched by the escaped folder name or
                // "drafts" in any case, shows no history.
                return;
            }
            if ("1024".equals(history.getMailDetail().getMailReplyPermissionState())) {
                isPrivateMail = true;
                MailViewUtils.setPrivateMail(true);
            }
            String replyContent = history.getReplyContent();
            // getSignature returns an empty string here unless the redirect proxy supplies one;
            // withoutSignature swaps in the empty focus template.
            String signatureHtml = getSignature();
            if (withoutSignature) {
                signatureHtml = "<div id=\"focus\"><div><br><br><br><br><br></div></div>";
            }
            // This replaces the body HTML that onHtml set moments before.
            RichEditor editor = this.bodyEditor;
            if (editor != null) {
                editor.setHtml(signatureHtml + replyContent);
            }
            // History HTML that starts with "<html>" is loaded 100 ms later as is, with its focus
            // block renamed, and the method returns without adding the header.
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
                            WriteMailFragment.accessSetContentHtml(fragment, WriteMailFragment.accessContentHtml(fragment).replace("<div id=\"focus\">", "<div id=\"hist_focus\">"));
                            RichEditor historyEditorView = fragment.historyEditor;
                            if (historyEditorView != null) {
                                historyEditorView.setHtml(WriteMailFragment.accessContentHtml(fragment));
                            }
                        }
                    }, 100L);
                    return;
                }
            }
            // Otherwise the history body is turned into HTML and a single space inside a span
            // becomes &nbsp;.
            String html = MailHtmlBuilder.toHtml(history.getHistoryBody()).replace("> </span>", ">&nbsp;</span>");
            String shareFilePath = FileHelper.getBaseDirPath() + "/ShareFile/";
            if (html.contains(shareFilePath)) {
                String encodedPath;
                try {
                    encodedPath = URLEncoder.encode(shareFilePath, "UTF-8").replace("%", "**");
                } catch (Exception e) {
                    LogUtils.d(e);
                    // If encoding fails the prefix becomes plain "cid:".
                    encodedPath = "";
                }
                html = html.replace("file://" + shareFilePath, "cid:" + encodedPath);
            }
            Document document;
            // For private mail the quoted text, and below the header, sit in
            // contenteditable="false" divs so neither can be edited.
            if (isPrivateMail) {
                document = Jsoup.parse("<div contenteditable=\"false\">" + html + "</div>");
            } else {
                document = Jsoup.parse(html);
            }
            document.outputSettings().prettyPrint(false);
            Element body = document.body();
            // The header goes before the body's first child, so an empty body gets no header.
            if (body.childrenSize() != 0) {
                body.child(0).before(isPrivateMail ? "<div contenteditable=\"false\">" + history.getHistoryHeader() + "</div>" : history.getHistoryHeader());
            }
            // contentHtml holds the result for the delayed loader; when it is empty the history
            // editor is hidden instead.
            String bodyHtml = contentHtml = document.body().html();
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
                        WriteMailFragment.accessSetContentHtml(fragment, WriteMailFragment.accessContentHtml(fragment).replace("<div id=\"focus\">", "<div id=\"hist_focus\">"));
                        RichEditor historyEditorView = fragment.historyEditor;
                        if (historyEditorView != null) {
                            historyEditorView.setHtml(WriteMailFragment.accessContentHtml(fragment));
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

    /**
     * Returns true, after showing the rich permission dialog, when the user lacks rich permission,
     * the tapped item is one of the original attachments, and the reply type is not 13.
     */
    private boolean checkRichPermission(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("checkRichPermission(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean isOriginalAttachment;
        // With no original attachment list nothing is blocked.
        if (attachments != null) {
            // The item comes from the adapter, whose data showHistAttachments may have replaced
            // with the history list.
            AttachmentBD item = (AttachmentBD) attachmentAdapter.getItem(position);
            isOriginalAttachment = attachments.contains(item);
        } else {
            isOriginalAttachment = false;
        }
        MailHistory current = this.mailHistory;
        boolean isReplyType13 = current != null && current.getReplyType() == 13;
        if (!MailPermissionUtil.hasRichPermission() && isOriginalAttachment && !isReplyType13) {
            showRichPermissionRemindDialog();
            return true;
        }
        return false;
    }

    /**
     * Collapses Cc and Bcc back behind their label only while Cc is shown and neither Cc nor Bcc
     * has contacts.
     */
    private void hideCcBccContainer() {
        if (RedirectProxy.redirect("hideCcBccContainer()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (ccContainer.getVisibility() == View.VISIBLE && !ccContainer.hasContacts() && !bccContainer.hasContacts()) {
            addCcBccView.setVisibility(View.VISIBLE);
            // 0 is View.VISIBLE, so the To add-contact image comes back.
            toContainer.setAddContactImgVisibility(0);
            ccDivider.setVisibility(View.GONE);
            ccContainer.setVisibility(View.GONE);
            bccContainer.setVisibility(View.GONE);
        }
    }

    /**
     * type is the fragment's mailType. The body gets focus and the keyboard, except for types 8,
     * 6, 10 and 11 in landscape (orientation 2). Example: type 6 in portrait gets focus; in
     * landscape it does not.
     */
    private void onReplyFocus(int type) {
        if (RedirectProxy.redirect("onReplyFocus(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (bodyEditor != null) {
            // 横屏下的这几类邮件正文不获取焦点
            if (type != 8 && type != 6 && type != 10 && type != 11 || activity.getResources().getConfiguration().orientation != 2) {
                bodyEditor.setEditorFocus(true);
                MailFolderUtil.requestSoftInput(bodyEditor);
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
        // The keyboard is hidden before either dialog or the send.
        MailFolderUtil.hideSoftInput(sendView);
        // 检测非法邮件地址
        if (hasInvalidAddress = checkHasInvalidAddress()) {
            // The assignment records the check in hasInvalidAddress before the branch.
            W3Dialog dialog = new W3Dialog(hostActivity());
            // The message quotes the first invalid address found.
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
                    View currentFocus = WriteMailFragment.this.hostActivity().getCurrentFocus();
                    // Confirming the dialog clears the text of the focused capsule, if the focused
                    // view is one, so the user can type again.
                    if (currentFocus instanceof WriteCapsule) {
                        new WeakReference<>((WriteCapsule) currentFocus).get().setText("");
                    }
                    dialogInterface.dismiss();
                }
            });
            dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
            dialog.show();
        } else {
            // With all addresses valid the subject check and the send follow.
            onSendMailNoInvalidAddress(view);
        }
    }
    private LinearLayout extraLayout;
    private RelativeLayout mainLayout;
    private ImageView clearIcon;
    private ImageView moreIcon;
    private RelativeLayout bottomLayout;
    private boolean isReady;

    /**
     * Builds the attachment picker menu: picture, video, OneBox when BundleConfig enables it, and
     * file. A choice is accepted only while fewer than 32 file attachments exist.
     */
    private void showPickAttachmentsActionMenu() {
        if (RedirectProxy.redirect("showPickAttachmentsActionMenu()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        // The keyboard is hidden before the menu opens.
        MailFolderUtil.hideSoftInput(titleView);

        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_add_pic), WeActionDialog.BLUE_TEXT));
        items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_add_video), WeActionDialog.BLUE_TEXT));

        // The indices depend on this item: with OneBox on, index 2 is OneBox and 3 is file; with
        // it off, index 2 is file.
        if (BundleConfig.isOneBoxEnabled()) {
            items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_onebox), WeActionDialog.BLUE_TEXT));
        }

        items.add(new PopupMenuItem(getString(R.string.mail_add_attachment_add_file), WeActionDialog.BLUE_TEXT));

        final PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(hostActivity(), items);

        final WeActionDialog actionDialog = new WeActionDialog(activity);
        actionDialog.setMenuAdapter(popupMenuAdapter);

        // The title and item layout are restyled before the dialog shows.
        setActionMenuStyle(actionDialog);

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
                // Every tap on an item clears isShowList, including a tap that hits the limit.
                WriteMailFragment.this.isShowList = false;
                // getCurrentAttachments(0) leaves OneBoxAttachmentBD entries and inline pictures
                // out of the count.
                final int currentCount = getCurrentAttachments(0).size();
                // At 32 the snackbar shows and the menu stays open.
                if (currentCount >= 32) {
                    mailAttachmentsExceedMaxNumber(32);
                } else {
                    // The current count is passed so the image picker can allow 32 minus that
                    // many.
                    WriteMailFragment.this.handleMenuItemClick(i, currentCount);

                    // 低版本系统上清除正文编辑器的焦点
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        // On API 23 and below the body editor loses focus after a choice.
                        bodyEditor.clearFocus();
                    }

                    actionDialog.dismiss();
                }
            }
        });

        actionDialog.show();
    }

    static void invokeSaveOrSendMail(WriteMailFragment fragment, View view) {
        if (RedirectProxy.redirect("access$2700(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)",
                new Object[]{fragment, view}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.saveOrSendMail(view);
    }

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
    private void closeSoftInput(View clickView) {
        // Needs inputMethodManager, which initViews sets only when a context exists.
        if (RedirectProxy.redirect("closeSoftInput(android.view.View)", new Object[]{clickView}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(clickView.getWindowToken(), 0);
    }

    /**
     * 初始化容器框(to，cc，bcc)
     */
    private void initAddressContainerViews() {
        // Sets up a new mail: the three containers start empty and then get their capsules.
        if (RedirectProxy.redirect("initAddressContainerViews()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Filtering an empty list always gives an empty list, so no container starts with
        // recipients.
        final List<PersonBD> toList = filterHistoryContacts(new ArrayList<>(), null, null);
        createContactContainer(3, toList);
        final List<PersonBD> ccList = filterHistoryContacts(new ArrayList<>(), toList, null);
        createContactContainer(4, ccList);
        createContactContainer(5, filterHistoryContacts(new ArrayList<>(), toList, ccList));
        // The capsules go in after the containers exist.
        this.addCapsules();
        // With no valid emails the Cc and Bcc containers are not expanded.
        showCcBccContainer(false);
    }

    /**
     * Runs after the address check passes: an empty subject asks for confirmation, otherwise the
     * mail goes to the presenter at once.
     */
    private void onSendMailNoInvalidAddress(View sendButton) {
        if (RedirectProxy.redirect("onSendMailNoInvalidAddress(android.view.View)", new Object[]{sendButton}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The send button is disabled before either path and stays so until enableSendMailView,
        // called on cancel or on some send failures.
        sendButton.setEnabled(false);
        // 检查是否有标题.
        if (TextUtils.isEmpty(subjectEdit.getText().toString())) {

            // The dialog's negative button cancels and re-enables the send view; its positive
            // button sends the mail anyway.
            W3Dialog w3Dialog = new W3Dialog(hostActivity());

            w3Dialog.setBodyText(getString(R.string.mail_send_mail_check_subject));

            // 关闭对话框
            onCancelSendMail(w3Dialog);

            // 确定发送
            onConfirmSendMail(sendButton, w3Dialog);

            w3Dialog.show();
        } else {
            MailEventTracker.trackEvent(hostActivity(), "mail_sendMail", "", "\u53d1\u9001", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
            MailAnimationUtils.reportAction("sendmail", "", "");
            LogUtils.info("WriteMailFragment", "send mail.");
            // The secret-mail flag is refreshed right before sending.
            presenter.setSecretMail(isCapsuleEnabled);
            presenter.sendMail(true);

            // The keyboard is hidden after the send is started.
            MailFolderUtil.hideSoftInput(sendButton);
        }
    }

    static void invokeShowCcBccContainer(WriteMailFragment fragment, boolean flag) {
        if (RedirectProxy.redirect("access$2800(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(flag)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showCcBccContainer(flag);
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

    /**
     * Wires one editor. onCreateView passes type 1 for bodyEditor and 2 for historyEditor; only a
     * history mail gets its history editor set up here.
     */
    private void initRichEditorView(final RichEditorNew editor, final int editorType) {
        if (RedirectProxy.redirect("initRichEditorView(com.huawei.welink.mail.reditor.view.RichEditorNew,int)", new Object[]{editor, new Integer(editorType)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 获取输入光标在手机上设置的颜色，重新设置成原有的颜色
        MailUtil.setCursorDrawableColor(subjectEdit);
        // The editor shares the fragment's inline picture list, so changes made under the lock are
        // seen by both.
        editor.setPictureAttachments(attachments2);
        editor.setEditorType(editorType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView.setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        editor.setOnDragListener(dragListener);
        // Both editors share the same focus listener.
        editor.setOnFocusChangeListener(bodyFocusChangeListener);

        // Style updates from the editor arrive as JSON for onUpdateListener.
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
                WriteMailFragment.this.onUpdateListener(text);
            }

            // When the editor asks, the hint is swapped for the empty focus block and focus is put
            // back in the editor.
            @Override
            public void onRequire() {
                if (RedirectProxy.redirect("onRequire()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.isEdited = true;
                // The editor asking becomes focusedEditor, which syncInsertImages later repairs if
                // it has lost its focus listener.
                focusedEditor = editor;
                // The user starts writing: the hint gives way to the focus block, with the caret in it
                Document doc = Jsoup.parse(editor.getHtml(-1));
                doc.outputSettings().prettyPrint(false);
                // Nothing is set again when the body holds no hint.
                if (replaceHint(doc)) {
                    editor.setHtml(doc.body().html());
                    editor.setEditorFocus(true);
                }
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
                // Key codes go to richEditBodyOnKeyListener, which sets the backspace state and
                // schedules style and HTML reads.
                callRichEditBodyOnKeyListener(WriteMailFragment.this, editor, text);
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
                // An editor whose load callback reports oid 2 tells the presenter it has loaded;
                // any other oid attaches the subject text watcher.
                if (oid == 2) {
                    accessPresenter(WriteMailFragment.this).onEditorLoaded();
                } else {
                    if (null != subjectEdit) {
                        subjectEdit.addTextChangedListener(WriteMailFragment.this.textWatcher);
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
                // A long press on the history editor of a private mail is consumed, so no
                // selection starts there.
                if (editor == historyEditor) {
                    if (WriteMailFragment.this.isPrivateMail) {
                        return true;
                    }
                }
                // Elsewhere only long presses on images are consumed; text keeps its normal
                // selection.
                int type = ((WebView) v).getHitTestResult().getType();
                return type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
            }
        });

        // Both hooks are set per editor: text changes, then the translate and schedule menu.
        onBodyTextChangeListener(editor);

        onBodyTranslate(editor);
    }

    private void onSoftKeyboardChange(boolean visible) {
        if (RedirectProxy.redirect("onSoftKeyboardChange(boolean)", new Object[]{new Boolean(visible)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The translate container is hidden only when the keyboard opens while it is visible.
        if (visible && contentLayout.getVisibility() == View.VISIBLE) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void showRichPermissionRemindDialog() {
        if (RedirectProxy.redirect("showRichPermissionRemindDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A dialog with one OK button that only dismisses.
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

    /**
     * Static accessors used by the anonymous classes.
     */
    static Activity getHostActivity(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$000(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        return fragment.hostActivity();
    }

    /**
     * Passes its two int arguments on as the start and end alpha.
     */
    static void invokeAlphaAnimatorView(WriteMailFragment fragment, View view, int viewId, int value, boolean flag) {
        if (RedirectProxy.redirect("access$5800(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View,int,int,boolean)",
                new Object[]{fragment, view, new Integer(viewId), new Integer(value), new Boolean(flag)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.alphaAnimatorView(view, viewId, value, flag);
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
    private void initViewsByMailHistory(MailHistory mailHistory) {
        // Fills the screen from a history mail. showHistory calls it after setting mailHistory and
        // before loading attachments.
        if (RedirectProxy.redirect("initViewsByMailHistory(com.huawei.welink.mail.sender.MailHistory)", new Object[]{mailHistory}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 初始化container view.
        setDataOfAddressContainerViews(mailHistory);

        // Capsules are created after the containers and before any focus is set.
        this.addCapsules();
        // Recipients loaded from the history with a valid email expand Cc and Bcc.
        showCcBccContainer(false);

        contentText = mailHistory.getSubject();
        // The subject text is set before the watcher is added, so loading it does not run
        // afterTextChanged.
        subjectEdit.setText(contentText);
        subjectEdit.addTextChangedListener(textWatcher);

        // Both editors get the text-change hook, unlike initRichEditorView, which wires one
        // editor at a time.
        onBodyTextChangeListener(bodyEditor);
        onBodyTextChangeListener(historyEditor);

        // The message key is pushed to both editors before any HTML is loaded.
        String historyMessageText = mailHistory.getContent();
        long id = getMessageKey(mailHistory);
        // onHtml runs when the content holds more than <br> tags, or when the mail has no text
        // content. Example: content "<br><br>" with text "x" skips it.
        if (!(TextUtils.isEmpty(historyMessageText.replace("<br>", ""))) || TextUtils.isEmpty(mailHistory.getTextContent())) {
            onHtml(mailHistory, historyMessageText);
        }

        // setFocusView both sets the initial focus and decides whether the body starts without
        // signature.
        showHistoryMailInfo(mailHistory, id, setFocusView(mailHistory));

        // The history's priority feeds getWriteMailDetail.
        highPriority = mailHistory.isHighPriority();
    }

    private void showSnackbar(View view, String content, int type, int duration) {
        if (RedirectProxy.redirect("showSnackbar(android.view.View,java.lang.String,com.huawei.it.w3m.widget.tsnackbar.Prompt,int)", new Object[]{view, content, type, new Integer(duration)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The redirect key names Prompt as the type parameter, while the method takes an int.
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
        fragment.onSendMailButtonClick(view);
    }

    /**
     * Type 3 fills To, 4 fills Cc and any other value fills Bcc, each with its label, divider,
     * capsule callback and add-contact listener. A null list is passed on as is; nothing happens
     * without an activity.
     */
    private void createContactContainer(int type, List<PersonBD> recipients) {
        if (RedirectProxy.redirect("createContactContainer(int,java.util.List)", new Object[]{new Integer(type), recipients}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() == null) {
            return;
        }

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
     * Returns true when some entry's address equals the contact's ignoring case, otherwise returns
     * isCollided unchanged, so passing an earlier result ORs the two checks.
     */
    private boolean isCollide(List<PersonBD> addresses, PersonBD contact, boolean isCollided) {

        RedirectProxy.Result result = RedirectProxy.redirect("isCollide(java.util.List,com.huawei.works.mail.data.bd.PersonBD,boolean)", new Object[]{addresses, contact, new Boolean(isCollided)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (addresses != null && !addresses.isEmpty()) {
            for (PersonBD address : addresses) {
                // Entries with an empty address never match.
                if (!TextUtils.isEmpty(address.getAddress()) && address.getAddress().equalsIgnoreCase(contact.getAddress())) {
                    isCollided = true;
                    break;
                }
            }
        }
        return isCollided;
    }
    /**
     * A touch on the subject collapses empty Cc and Bcc and clears the selected capsules in all
     * three containers; a touch reported for the To container rechecks the send state.
     */
    private void onTouchInListener(View view) {
        if (RedirectProxy.redirect("onTouchInListener(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.subject) {
            hideCcBccContainer();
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
            this.isSendLegal();
        }
    }
    /**
     * Container of the attachment list, shown or hidden by setAttachmentWidgetVisibility.
     */
    private LinearLayout attachmentContainer;

    /**
     * Debounces picture scans: each call moves delayTask 100 ms ahead, so a burst runs
     * collectInsertImages once. With no inline pictures nothing is scheduled.
     */
    final void scheduleImageUpdate(final String cid) {
        if (RedirectProxy.redirect("onUpdateImageDelay(java.lang.String)", new Object[]{cid}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        if (attachments2.isEmpty()) {
            return;
        }

        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, 100L);
    }

    /**
     * Removes delAtt from attachmentList2, adds addAtt, then refreshes the list or shows its
     * container. addAttachmentList calls it on the UI thread.
     */
    private void syncAttachments(List<AttachmentBD> delAtt, List<AttachmentBD> addAtt) {
        if (RedirectProxy.redirect("syncArrayOp(java.util.List,java.util.List)", new Object[]{delAtt, addAtt}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The lock covers both list changes and the refresh, so getCurrentAttachments and
        // getOneboxAttachments never see half an update.
        synchronized (MailUtil.ARRAY_LOCK) {
            if (delAtt != null && !delAtt.isEmpty()) {
                attachmentList2.removeAll(delAtt);
            }
            if (addAtt != null && !addAtt.isEmpty()) {
                attachmentList2.addAll(addAtt);
            }

            // A hidden container is made visible instead of notified, and the adapter reads its
            // data when the list lays out.
            if (attachmentContainer.getVisibility() == View.VISIBLE && attachmentAdapter != null) {
                attachmentAdapter.notifyDataSetChanged();
            } else {
                setAttachmentWidgetVisibility(true);
            }
            // The external download footer is rechecked after every change.
            setVisibilityOfSetEmailOutList();
        }
    }

    /**
     * Removes delAtt from attachments2 and adds addAtt, after asking the UI thread to repair the
     * focused editor.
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
                // runOnUiThread runs at once when already on the UI thread, so the repair may
                // finish before addAll below.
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
                        // An editor without a focus listener is initialised again and gets the
                        // shared focus listener back.
                        if (null != focusedEditor && focusedEditor.getOnFocusChangeListener() == null) {
                            focusedEditor.initEditor();
                            focusedEditor.setOnFocusChangeListener(getBodyOnFocusChangeListener());
                        }
                    }
                });

                attachments2.addAll(addAtt);
                LogUtils.info("WriteMailFragment", "image0: %d", attachments2.size());
            }
        }
    }

    /**
     * Opens the keyboard for a view with flag 32 when the screen was created in landscape on a
     * phone, and with flag 16 otherwise.
     */
    private void showKeyboard(View view) {
        if (RedirectProxy.redirect("showSoftInput(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (isCancelled && !CoreAdapter.wePlatformAPI().isTablet()) {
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
        // Returns true at the first capsule with a valid email; an empty container gives false.
        RedirectProxy.Result result = RedirectProxy.redirect("isExistValidEmailInCapsuleContainer(com.huawei.welink.mail.view.WriteCapsuleContainer)",
                new Object[]{contactCapsuleContainer}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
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
        // Shown when an attachment of a junk folder mail is tapped; one button dismisses it.
        W3Dialog w3Dialog = new W3Dialog(hostActivity());
        w3Dialog.setBodyText(hostActivity().getString(R.string.mail_cannot_view_attachment_in_junk));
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
        // Returns getActivity(), which is null while the fragment is not attached, so most callers
        // check it.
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
        // The camera result comes back under REQ_CAMERA.
        if (RedirectProxy.redirect("takeCamera()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        CameraBuilder.create().mode(imageOnly ? CameraMode.IMAGE : CameraMode.ALL).start(this, REQ_CAMERA);
    }

    /**
     * Handles the save or discard menu from confirmSaveDraft and always dismisses the dialog
     * afterwards.
     */
    private void onActionMenuClick(int index, WeActionDialog dialog) {
        if (RedirectProxy.redirect("onActionMenuClick(int,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                new Object[]{new Integer(index), dialog}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        switch (index) {
            // 0. 存草稿
            case 0:
                if (MailApi.getInstance().hasDraft()) {
                    // saveOrSendMail(null) saves after the length-based wait and then finishes the
                    // activity.
                    saveOrSendMail(null);
                } else {
                    String msg = getString(R.string.mail_save_mail_no_login);
                    ToastUtil.makeText(PlatformApi.getApplicationContext(), msg, Prompt.WARNING).show();
                    // 保存失败,直接退出
                    presenter.onExit();
                    // When no draft can be saved the warning shows and the screen still closes
                    // through the presenter's exit.
                    doBack();
                }
                break;

            // 1. 删除草稿
            case 1:
                // delDraft makes onDestroy skip its automatic save in magic window mode.
                delDraft = true;
                presenter.onExit();
                doBack();
                break;

            default:
        }
        dialog.dismiss();
    }

    /**
     * 更新内嵌图片信息
     */
    private synchronized void collectInsertImages() {
        // Synchronized on the fragment, so two scans never overlap. The HTML of both editors is
        // scanned together.
        if (RedirectProxy.redirect("onUpdateInsertImages()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        String bodyHtml = bodyEditor.getHtml(-1L) + (null == historyEditor ? "" : historyEditor.getHtml(-1L));
        // An empty result leaves attachments2 untouched.
        if (TextUtils.isEmpty(bodyHtml)) {
            return;
        }
        Document document = Jsoup.parse(bodyHtml);
        // onFindImages keeps only the inline pictures still present in an img tag.
        onFindImages(document);
    }

    /**
     * Puts focus on the To input and opens the keyboard 200 ms later; nothing happens before
     * addCapsules has run.
     */
    private void focusToWriteCapsule() {
        if (RedirectProxy.redirect("toWriteCapsuleRequestFocus()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (toCapsule == null) {
            return;
        }
        toCapsule.requestFocus();
        if (isCapsuleEnabled) {
            // The private contact bubble shows once: the stored "1" is set to "0" right after it
            // shows.
            if ("1".equals(PlatformApi.getChipMailBubbleTips())) {
                toContainer.showBubbleTip(getResources().getString(R.string.mail_add_private_contact), toContainer.getAddImage());
                PlatformApi.setChipMailBubbleTips("0");
            }
        }
        // The keyboard is requested after a delay, through the static accessor.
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
                MailFolderUtil.requestSoftInput(WriteMailFragment.getToCapsule(WriteMailFragment.this));
            }
        }, 200L);
    }

    /**
     * 弹出翻译弹框
     */
    private void showTranslateDialog() {
        // Opens the translation dialog over the compose page and inserts its result through
        // insertTranslateText.
        if (RedirectProxy.redirect("translateDialogListener()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only one helper exists at a time; the old one is dismissed first.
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
                WriteMailFragment.accessProcessText(WriteMailFragment.this, string);
            }
        });
        // The text sent for translation has the previous translation removed.
        String contentText = getTranslateContent();
        sendHelper.show(hostActivity(), contentLayout, scrollerLayout, priorityBar, contentText, 3);
        // The keyboard is closed only when the helper reports it showing, and the body loses focus
        // in any case.
        if (draftHelper.isSoftInputShowing()) {
            closeSoftInput(bodyEditor);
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
        return fragment.checkLoginState();
    }

    /**
     * Despite its name this only notifies the attachment adapter.
     */
    static void accessRefreshView(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$1000(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.attachmentDataSetChanged();
    }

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

    /**
     * Returns the view held in cameraIconLeft, the font size icon.
     */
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
        fragment.onAddContactImgToClick2(view, container, text);
    }

    static void accessShowJunkMailDialog(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$3200(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showJunkMailDialog();
    }

    /**
     * Forwards to translationXAnimatorView with the same from and to values.
     */
    static void accessAnimateView(WriteMailFragment fragment, View view, float from, float to) {
        if (RedirectProxy.redirect("access$6000(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View,float,float)",
                new Object[]{fragment, view, new Float(from), new Float(to)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.translationXAnimatorView(view, from, to);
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

    /**
     * Runs setPadding on toContainer with the two values as height and padding.
     */
    static void accessUpdateLayout(WriteMailFragment fragment, int first, int second) {
        if (RedirectProxy.redirect("access$10000(com.huawei.welink.mail.sender.WriteMailFragment,int,int)",
                new Object[]{fragment, new Integer(first), new Integer(second)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.setPadding(fragment.toContainer, first, second);
    }

    /**
     * True only for 0 <= position < attachmentList2.size().
     */
    static boolean accessIsValidPosition(WriteMailFragment fragment, int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3300(com.huawei.welink.mail.sender.WriteMailFragment,int)",
                new Object[]{fragment, new Integer(position)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return position >= 0 && position < fragment.attachmentList2.size();
    }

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

    static void accessAddContacts(WriteMailFragment fragment, WriteCapsuleContainer container, WriteCapsule capsule, List contacts) {
        if (RedirectProxy.redirect("access$10200(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.view.WriteCapsuleContainer,com.huawei.welink.mail.view.WriteCapsule,java.util.List)",
                new Object[]{fragment, container, capsule, contacts}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.setCapsuleContainerContacts(container, capsule, contacts);
    }

    static void accessProcessText(WriteMailFragment fragment, String text) {
        if (RedirectProxy.redirect("access$3500(com.huawei.welink.mail.sender.WriteMailFragment,java.lang.String)",
                new Object[]{fragment, text}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.insertTranslateText(text);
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

    /**
     * Holds the size reported by the previous backspace update, so onUpdateListener can confirm a
     * new size before showing it; an empty value means none.
     */
    private String pendingFontSize;
    private ImageView toolbarIconFifth;
    protected WriteCapsuleContainer capsuleContainer;
    private ImageView styleImageView;
    private ImageView fontColorItemFourth;
    private boolean isFontBold;
    /**
     * Set false on every toolbar click; read and written through the static accessors.
     */
    boolean toggleState;
    /**
     * Open flags of the three style panels; each open animation sets its own flag and each close
     * clears it.
     */
    private boolean fontSizePanelOpen;
    private boolean fontColorPanelOpen;
    private boolean fontTypePanelOpen;
    /**
     * Set by richEditBodyOnKeyListener for key code "8" and cleared by any other key.
     */
    boolean isBackspace;
    int storedCount;

    static void callScheduleImageUpdate(WriteMailFragment fragment, String json) {
        if (RedirectProxy.redirect("access$8900(com.huawei.welink.mail.sender.WriteMailFragment,java.lang.String)",
                new Object[]{fragment, json}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.scheduleImageUpdate(json);
    }

    /**
     * Closes the colour panel on the UI thread; it needs an attached activity, since
     * hostActivity() is used without a check.
     */
    private void doFontColorCloseAnimation() {
        if (RedirectProxy.redirect("doFontColorCloseAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$24(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$24$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$24$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.fontColorPanelOpen = false;
                // The mask is hidden at once, while the panel itself fades out.
                WriteMailFragment.this.mainView.setVisibility(View.GONE);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                // The panel fades out and is hidden when the fade ends.
                fragment1.alphaAnimatorView(fragment1.bottomPanel, 1, 0, false);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                // The colour buttons slide from their spread positions, 57 dp apart (0, 57, 114,
                // 171, 228), to 72 dp. Example: the red button moves from 114 dp to 72 dp.
                fragment2.translationXAnimatorView(fragment2.addContactButton, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment3 = WriteMailFragment.this;
                fragment3.translationXAnimatorView(fragment3.cameraIcon2,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment4 = WriteMailFragment.this;
                fragment4.translationXAnimatorView(fragment4.sendIcon,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment5 = WriteMailFragment.this;
                fragment5.translationXAnimatorView(WriteMailFragment.getFontColorItemFourth(fragment5),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment6 = WriteMailFragment.this;
                fragment6.translationXAnimatorView(fragment6.attachIcon,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment7 = WriteMailFragment.this;
                // The toolbar icons slide back to 0 from where the open animation moved them: -72
                // dp for the size and colour icons, 288 dp for the other three.
                fragment7.translationXAnimatorView(fragment7.cameraIconLeft,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1, 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                fragment8.translationXAnimatorView(fragment8.cameraIconMiddle,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1, 0.0F);
                WriteMailFragment fragment9 = WriteMailFragment.this;
                fragment9.translationXAnimatorView(fragment9.attachmentIcon,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                fragment10.translationXAnimatorView(fragment10.cameraIconEnd,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                fragment11.translationXAnimatorView(WriteMailFragment.getToolbarIconFifth(fragment11),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
            }
        });
    }

    /**
     * Takes the editor's style JSON for the current selection and updates the font size, bold,
     * italic, underline, colour and highlight state that the panels show.
     */
    private void onUpdateListener(String json) {
        if (RedirectProxy.redirect("onUpdateListener(java.lang.String)", new Object[]{json}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Close any open style panel once the user starts editing
        if (isEditing) {
            // Only while the user is typing are open panels closed, so a style update caused by a
            // panel tap leaves the panel open.
            if (fontSizePanelOpen) {
                doFontSizeCloseAnimation();
            }
            if (fontColorPanelOpen) {
                doFontColorCloseAnimation();
            }
            if (fontTypePanelOpen) {
                doFontTypeCloseAnimation();
            }
        }
        // Gson fills a SelectRangeStyleVal from the JSON; missing keys stay at their defaults.
        SelectRangeStyleVal val = new Gson().fromJson(json, SelectRangeStyleVal.class);
        String font_size1;
        // An empty font_size1 falls back to getPreVale.
        if (!TextUtils.isEmpty(val.font_size1)) {
            // A non-empty font_size1 is used directly, otherwise the px size goes through
            // getPreVale.
            font_size1 = val.font_size1;
        } else {
            font_size1 = getPreVale(val);
        }
        LogUtils.info("WriteMailFragment", "onUpdateListener {%s}: [%s] <%s> (%s)", isBackspace, currentFontSize, font_size1, pendingFontSize);
        // During backspace the shown size trails by one update. Example: backspace reports "large"
        // with no pending value, so pending becomes "large"; a second "large" makes current
        // "large"; a "medium" instead makes current "large" and pending "medium".
        if (isBackspace && TextUtils.isEmpty(pendingFontSize)) {
            pendingFontSize = font_size1;
        } else if (isBackspace && !TextUtils.isEmpty(pendingFontSize) && pendingFontSize.equals(font_size1)) {
            currentFontSize = font_size1;
        } else if (isBackspace) {
            currentFontSize = pendingFontSize;
            pendingFontSize = font_size1;
        } else {
            // Any other key takes the size at once and clears the pending value.
            currentFontSize = font_size1;
            pendingFontSize = "";
        }
        // Bold, italic and underline always come from the editor, overriding the button toggles.
        boldOn = val.bold;
        isFontItalic = val.italic;
        isFontUnderline = val.underline;
        // An empty colour keeps the previous colour index.
        if (!TextUtils.isEmpty(val.color)) {
            onFontColorSetVal(val);
        }
        if (!TextUtils.isEmpty(val.hiliteColor)) {
            // Only the highlighter's own value counts as highlighted; "#ffffff" or any other
            // background clears the flag.
            if ("#fffaa5".equals(val.hiliteColor)) {
                isHighlighted = true;
            } else if ("#ffffff".equals(val.hiliteColor)) {
                isHighlighted = false;
            } else {
                isHighlighted = false;
            }
        }
    }

    private void translationXAnimatorView(View view, float from, float to) {
        if (RedirectProxy.redirect("translationXAnimatorView(android.view.View,float,float)",
                new Object[]{view, new Float(from), new Float(to)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Every slide in the panel animations lasts 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{from, to});
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * Returns cameraIcon, the fifth toolbar icon.
     */
    static ImageView getToolbarIconFifth(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6400(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.cameraIcon;
    }

    static WriteCapsule getToCapsule(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$900(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WriteCapsule) result.result;
        }
        return fragment.toCapsule;
    }

    /**
     * Opens the colour panel on the UI thread after marking the current colour; the size and type
     * panels are hidden first.
     */
    private void doFontColorOpenAnimation() {
        if (RedirectProxy.redirect("doFontColorOpenAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$23(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$23$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$23$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.updateFontColorSelection();
                WriteMailFragment.this.fontColorPanelOpen = true;
                WriteMailFragment.this.addressLayout.setVisibility(View.GONE);
                WriteMailFragment.this.bottomPanel.setVisibility(View.VISIBLE);
                WriteMailFragment.this.attachmentBar.setVisibility(View.GONE);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                // alphaAnimatorView shows mainView when this fade ends.
                fragment1.alphaAnimatorView(fragment1.bottomPanel, 0, 1, true);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                // The toolbar icons move aside, the size and colour icons to -72 dp and the other
                // three to 288 dp, while the colour buttons spread from 72 dp to 0, 57, 114, 171
                // and 228 dp.
                fragment2.translationXAnimatorView(fragment2.cameraIconLeft, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1);
                WriteMailFragment fragment3 = WriteMailFragment.this;
                fragment3.translationXAnimatorView(fragment3.cameraIconMiddle, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1);
                WriteMailFragment fragment4 = WriteMailFragment.this;
                fragment4.translationXAnimatorView(fragment4.attachmentIcon, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment5 = WriteMailFragment.this;
                fragment5.translationXAnimatorView(fragment5.cameraIconEnd, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment6 = WriteMailFragment.this;
                fragment6.translationXAnimatorView(WriteMailFragment.getToolbarIconFifth(fragment6), 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment7 = WriteMailFragment.this;
                fragment7.translationXAnimatorView(fragment7.addContactButton,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F), 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                fragment8.translationXAnimatorView(fragment8.cameraIcon2,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F));
                WriteMailFragment fragment9 = WriteMailFragment.this;
                fragment9.translationXAnimatorView(fragment9.sendIcon,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                fragment10.translationXAnimatorView(WriteMailFragment.getFontColorItemFourth(fragment10),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                fragment11.translationXAnimatorView(fragment11.attachIcon,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4);
            }
        });
    }

    /**
     * Detaches the web view from its parent before destroying it; any exception is only logged.
     */
    private void releaseWebView(WebView view) {
        if (RedirectProxy.redirect("releaseWebView(android.webkit.WebView)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view.destroy();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    static boolean getToggleState(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$10300(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.toggleState;
    }

    /**
     * Closes the size panel on the UI thread: the panel fades out, the toolbar icons return from
     * 288 dp to 0 and the size buttons slide back to 0 from 57 dp steps.
     */
    private void doFontSizeCloseAnimation() {
        if (RedirectProxy.redirect("doFontSizeCloseAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$26(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$26$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$26$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.fontSizePanelOpen = false;
                WriteMailFragment.this.mainView.setVisibility(View.GONE);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                fragment1.alphaAnimatorView(fragment1.addressLayout, 1, 0, false);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                // The size icon does not move in either direction.
                fragment2.translationXAnimatorView(fragment2.cameraIconLeft, 0.0F, 0.0F);
                WriteMailFragment fragment3 = WriteMailFragment.this;
                fragment3.translationXAnimatorView(fragment3.cameraIconMiddle,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment4 = WriteMailFragment.this;
                fragment4.translationXAnimatorView(fragment4.attachmentIcon,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment5 = WriteMailFragment.this;
                fragment5.translationXAnimatorView(fragment5.cameraIconEnd,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment6 = WriteMailFragment.this;
                fragment6.translationXAnimatorView(WriteMailFragment.getToolbarIconFifth(fragment6),
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment7 = WriteMailFragment.this;
                fragment7.translationXAnimatorView(fragment7.fontSize1Btn, 0.0F, 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                fragment8.translationXAnimatorView(fragment8.dateLabel,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F), 0.0F);
                WriteMailFragment fragment9 = WriteMailFragment.this;
                fragment9.translationXAnimatorView(fragment9.ccLabelView,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2, 0.0F);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                fragment10.translationXAnimatorView(fragment10.bccLabelView,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3, 0.0F);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                fragment11.translationXAnimatorView(fragment11.fontSize5Btn,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4, 0.0F);
            }
        });
    }

    static boolean setToggleState(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$10302(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.toggleState = value;
        return value;
    }

    static boolean setEditing(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3602(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isEditing = value;
        return value;
    }

    /**
     * Returns colorBlueBtn, the fourth colour button.
     */
    static ImageView getFontColorItemFourth(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6500(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.colorBlueBtn;
    }

    static int getStoredCount(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$9000(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return fragment.storedCount;
    }

    /**
     * Records whether the key was backspace, marks the user as editing and reschedules the
     * editor's style and HTML reads after a delay based on its length.
     */
    private void richEditBodyOnKeyListener(RichEditorNew ren, String keyCode) {
        if (RedirectProxy.redirect("richEditBodyOnKeyListener(com.huawei.welink.mail.reditor.view.RichEditorNew,java.lang.String)",
                new Object[]{ren, keyCode}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Key code 8 is backspace
        if ("8".equals(keyCode)) {
            // A backspace keeps pendingFontSize so onUpdateListener can compare the next sizes.
            isBackspace = true;
        } else {
            isBackspace = false;
            // Any other key clears the pending size, so the next style update is taken as it
            // comes.
            pendingFontSize = "";
        }
        // isEditing lets the next style update close open panels.
        isEditing = true;
        // Delay grows with the body length, kept between 100 and 1000 ms
        long delay = ren.getHtmlLength() / 1000;
        // Example: an HTML length of 250000 waits 250 ms, 50000 waits 100 ms and 2000000 waits
        // 1000 ms.
        if (delay < 100L) {
            delay = 100L;
        } else if (delay > 1000L) {
            delay = 1000L;
        }
        // delayTask is not re-posted here, so a keystroke drops any pending
        // run of it.
        handler.removeCallbacks(delayTask);
        // Both runnables are removed and posted again, so only the last key of a burst reaches
        // them.
        handler.removeCallbacks(ren.getGetStyleRunnable());
        handler.postDelayed(ren.getGetStyleRunnable(), delay);
        handler.removeCallbacks(ren.getGetHtmlRunnable());
        handler.postDelayed(ren.getGetHtmlRunnable(), delay);
    }

    static void callDoUiThreadRun2(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$10400(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doUiThreadRun();
    }

    static void callRichEditBodyOnKeyListener(WriteMailFragment fragment, RichEditorNew ren, String keyCode) {
        if (RedirectProxy.redirect("access$3700(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.reditor.view.RichEditorNew,java.lang.String)",
                new Object[]{fragment, ren, keyCode}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.richEditBodyOnKeyListener(ren, keyCode);
    }

    /**
     * Opens the size panel on the UI thread after marking the current size; the colour and type
     * panels are hidden first.
     */
    private void doFontSizeOpenAnimation() {
        if (RedirectProxy.redirect("doFontSizeOpenAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$25(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$25$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$25$PatchRedirect).isSupport) {
                    return;
                }
                WriteMailFragment.this.updateFontSizeSelection();
                WriteMailFragment.this.fontSizePanelOpen = true;
                // Only one of the three style panels is ever
                // visible after an open.
                WriteMailFragment.this.addressLayout.setVisibility(View.VISIBLE);
                WriteMailFragment.this.bottomPanel.setVisibility(View.GONE);
                WriteMailFragment.this.attachmentBar.setVisibility(View.GONE);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                // The panel fades in and mainView shows when the fade ends.
                fragment1.alphaAnimatorView(fragment1.addressLayout, 0, 1, true);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                fragment2.translationXAnimatorView(fragment2.cameraIconLeft, 0.0F, 0.0F);
                WriteMailFragment fragment3 = WriteMailFragment.this;
                // The other toolbar icons slide out to 288 dp while the size icon stays put.
                fragment3.translationXAnimatorView(fragment3.cameraIconMiddle, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment4 = WriteMailFragment.this;
                fragment4.translationXAnimatorView(fragment4.attachmentIcon, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment5 = WriteMailFragment.this;
                fragment5.translationXAnimatorView(fragment5.cameraIconEnd, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment6 = WriteMailFragment.this;
                fragment6.translationXAnimatorView(WriteMailFragment.getToolbarIconFifth(fragment6), 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment7 = WriteMailFragment.this;
                // The size buttons spread from 0 to 0, 57, 114, 171 and 228 dp.
                fragment7.translationXAnimatorView(fragment7.fontSize1Btn, 0.0F, 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                fragment8.translationXAnimatorView(fragment8.dateLabel, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F));
                WriteMailFragment fragment9 = WriteMailFragment.this;
                fragment9.translationXAnimatorView(fragment9.ccLabelView, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                fragment10.translationXAnimatorView(fragment10.bccLabelView, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                fragment11.translationXAnimatorView(fragment11.fontSize5Btn, 0.0F,
                        MailFolderUtil.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4);
            }
        });
    }
    ImageView fontStyleBtn;

    private ImageView firstToolIcon;
    private ImageView secondToolIcon;
    private ImageView thirdToolIcon;
    private ImageView fourthToolIcon;
    private RelativeLayout menuLayout;

    /**
     * Opens the Bcc contact picker with the Bcc container's current valid contacts and the given
     * content, then resets the input and hides the keyboard.
     */
    private void onAddContactImgBccClick(View view, WriteCapsuleContainer container, String content) {
        if (RedirectProxy.redirect("onAddContactImgBccClick(android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)", new Object[]{view, container, content}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (container != null) {
            // Capsule mode uses the capsule variant of the picker call.
            if (isCapsuleEnabled) {
                presenter.onBccCapsuleClick(getCapsuleContainerContacts(container), content);
            } else {
                presenter.onBccClick(getCapsuleContainerContacts(container), content);
            }
            container.resetInput();
        }
        MailFolderUtil.hideSoftInput(view);
    }

    /**
     * Closes the type panel on the UI thread: the panel fades out and the style buttons slide back
     * to 144 dp, while the views moved aside by the open animation return to 0.
     */
    private void doFontTypeCloseAnimation() {
        if (RedirectProxy.redirect("doFontTypeCloseAnimation()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$22(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$22$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$22$PatchRedirect).isSupport) {
                    return;
                }
                fontTypePanelOpen = false;
                mainView.setVisibility(View.GONE);
                alphaAnimatorView(attachmentBar, 1, 0, false);
                translationXAnimatorView(boldBtn, 0, MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(contactIconTwo, MailFolderUtil.dip2px(getContext(), 72), MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(arrowIcon, MailFolderUtil.dip2px(getContext(), 72) * 2, MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(cameraIcon2, MailFolderUtil.dip2px(getContext(), 72) * 3, MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(sendIcon, MailFolderUtil.dip2px(getContext(), 72) * -2, 0);
                translationXAnimatorView(backButton, MailFolderUtil.dip2px(getContext(), 72) * -2, 0);
                translationXAnimatorView(cameraIconEnd, MailFolderUtil.dip2px(getContext(), 72) * -2, 0);
                translationXAnimatorView(addContactButton, MailFolderUtil.dip2px(getContext(), 72) * 4, 0);
                translationXAnimatorView(attachIcon, MailFolderUtil.dip2px(getContext(), 72) * 4, 0);
            }
        });
    }

    /**
     * Opens the type panel on the UI thread after tinting the active style buttons; the size and
     * colour panels are hidden first.
     */
    private void doFontTypeOpenAnimation()
    {
        if (RedirectProxy.redirect("doFontTypeOpenAnimation()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$21(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$21$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$21$PatchRedirect).isSupport) {
                    return;
                }
                updateFontTypeSelection();
                fontTypePanelOpen = true;
                addressLayout.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                attachmentBar.setVisibility(View.VISIBLE);
                alphaAnimatorView(attachmentBar, 0, 1, true);
                translationXAnimatorView(sendIcon, 0f, -MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(backButton, 0f, -MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(cameraIconEnd, 0f, -MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(addContactButton, 0f, MailFolderUtil.dip2px(getContext(), 72) * 4);
                translationXAnimatorView(attachIcon, 0f, MailFolderUtil.dip2px(getContext(), 72) * 4);
                // The style buttons slide in from 144 dp to 0, 72, 144 and 216 dp.
                translationXAnimatorView(boldBtn, MailFolderUtil.dip2px(getContext(), 72) * 2, 0f);
                translationXAnimatorView(contactIconTwo, MailFolderUtil.dip2px(getContext(), 72) * 2, MailFolderUtil.dip2px(getContext(), 72));
                translationXAnimatorView(arrowIcon, MailFolderUtil.dip2px(getContext(), 72) * 2, MailFolderUtil.dip2px(getContext(), 72) * 2);
                translationXAnimatorView(fontStyleBtn, MailFolderUtil.dip2px(getContext(), 72) * 2, MailFolderUtil.dip2px(getContext(), 72) * 3);
            }
        });
    }

    /**
     * Opens the Cc contact picker in the same way as the Bcc one, then resets the input and hides
     * the keyboard.
     */
    private void onAddContactImgCcClick(View view, WriteCapsuleContainer container, String content) {
        if (RedirectProxy.redirect("onAddContactImgCcClick(android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)", new Object[]{view, container, content}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (container != null) {
            if (isCapsuleEnabled) {
                presenter.onCcCapsuleClick(getCapsuleContainerContacts(container), content);
            } else {
                presenter.onCcClick(getCapsuleContainerContacts(container), content);
            }
            container.resetInput();
        }
        MailFolderUtil.hideSoftInput(view);
    }

    /**
     * Restyles the picker dialog: title text #999999 at the configured title size, and title and
     * item layout 32 dp high on #FAFAFA.
     */
    private void setActionMenuStyle(WeActionDialog dialog) {
        if (RedirectProxy.redirect("setActionMenuStyle(com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            // The dialog keeps its title view and item layout in private fields
            Field wZCItem = WeActionDialog.class.getDeclaredField("d");
            wZCItem.setAccessible(true);
            TextView tv = (TextView) wZCItem.get(dialog);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundColor(Color.parseColor("#FAFAFA"));
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = MailFolderUtil.dip2px(PlatformApi.getApplicationContext(), 32);
            tv.setLayoutParams(layoutParams);


            // Both lookups run inside one try, so when the first field is missing the second is
            // not styled either.
            Field wLayout = WeActionDialog.class.getDeclaredField("g");
            wLayout.setAccessible(true);
            LinearLayout layout = (LinearLayout) wLayout.get(dialog);
            ViewGroup.LayoutParams wLayoutParams = layout.getLayoutParams();
            wLayoutParams.height = MailFolderUtil.dip2px(PlatformApi.getApplicationContext(), 32);
            layout.setLayoutParams(wLayoutParams);
            layout.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } catch (NoSuchFieldException e) {
            // A missing field or blocked access is only logged and the dialog keeps its default
            // look.
            LogUtils.error(e);
        } catch (IllegalAccessException e) {
            LogUtils.error(e);
        }
    }

    /**
     * Applies the configured text sizes in pixels to the header, subject and tip views and the
     * translate title. It needs the views of findViews0, so onCreateView calls it last.
     */
    private void setAllViewFontSize() {
        if (RedirectProxy.redirect("setAllViewFontSize()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        cardTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        addCcBccView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        ccLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        subjectEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());

        bccLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        setEmailOutListLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());

        LogUtils.debug("WriteMailFragment", "title font size: %s", BundleConfig.getTitleTextSize());
        //set font size for translate layout
        TextView targetLanguageTitleView = contentLayout.findViewById(R.id.translate_dialog_target_title);
        targetLanguageTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
    }

    /**
     * Shows the invalid email dialog; fontColorPanelShown is true from show until dismiss.
     */
    private void doUiThreadRun() {
        if (RedirectProxy.redirect("doUiThreadRun()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        final W3Dialog dialog = new W3Dialog(hostActivity());
        fontColorPanelShown = true;
        dialog.setBodyText(getString(R.string.mail_invalid_email));
        dialog.setMiddleButton(getString(R.string.mail_i_know), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$57(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$57$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$57$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$58(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$58$PatchRedirect).isSupport;
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (RedirectProxy.redirect("onDismiss(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$58$PatchRedirect).isSupport) {
                    return;
                }
                fontColorPanelShown = false;
            }
        });
        dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
        dialog.show();
        LogUtils.info("WriteMailFragment", "doUiThreadRun dialog show!");
    }

    /**
     * Message 10205 collapses empty Cc and Bcc and ellipsizes all three containers; other messages
     * are ignored.
     */
    private void ellipsizeAllContainersHandlerMessage(Message msg) {
        if (RedirectProxy.redirect("ellipsizeAllContainersHandlerMessage(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapse the recipient containers
        if (msg.what == 10205) {
            hideCcBccContainer();
            if (toContainer != null) {
                toContainer.ellipsize();
            }
            if (ccContainer != null) {
                ccContainer.ellipsize();
            }
            if (bccContainer != null) {
                bccContainer.ellipsize();
            }
        }
    }

    private ImageView contactIcon;


    /**
     * +键弹出对话框样式-》收件人
     */
    private void onAddContactImgToClick2(View view, WriteCapsuleContainer container, String id) {
        // Opens the To contact picker with the To container's valid contacts and the given text,
        // then clears the input and hides the keyboard.
        if (RedirectProxy.redirect("onAddContactImgToClick(android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)",
                new Object[]{view, container, id}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (container != null) {
            // Capsule mode picks contacts; text mode uses selectContactsInTextMode.
            if (isCapsuleEnabled) {
                presenter.selectContacts(getCapsuleContainerContacts(container), id);
            } else {
                presenter.selectContactsInTextMode(getCapsuleContainerContacts(container), id);
            }
            container.clearInput();
        }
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
        // Replaces the container's contacts and then rechecks whether sending is possible.
        if (RedirectProxy.redirect("setCapsuleContainerContacts(com.huawei.welink.mail.view.WriteCapsuleContainer,com.huawei.welink.mail.view.WriteCapsule,java.util.List)",
                new Object[]{container, capsule, contacts}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        container.setContacts(contacts);
        isSendLegal();
    }

    /**
     * Installs a BodyTextChangeListener that holds this fragment and the editor; a null editor is
     * skipped.
     */
    private void onBodyTextChangeListener(RichEditorNew content) {
        if (RedirectProxy.redirect("onBodyTextChangeListener(com.huawei.welink.mail.reditor.view.RichEditorNew)",
                new Object[]{content}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (content == null) {
            return;
        }
        content.setOnTextChangeListener(new BodyTextChangeListener(this, content));
    }

    private void onBodyTranslate(RichEditorNew content) {
        // Builds the editor's selection menu from the translate and schedule items and handles
        // taps on them by label text.
        if (RedirectProxy.redirect("onBodyTranslate(com.huawei.welink.mail.reditor.view.RichEditorNew)",
                new Object[]{content}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        //只有大于23才有下面的功能
        List<String> labels = new ArrayList<>();
        int version = Build.VERSION.SDK_INT;
        if (version > 23) {
            // The translate item also needs the BundleConfig switch, the platform feature and an
            // attached fragment, since getString would fail otherwise.
            if (BundleConfig.isTranslateEnabled() && CoreAdapter.wePlatformAPI().hasFeature("welink.translate") && isAdded()) {
                labels.add(getString(R.string.mail_translate_all));
            }
        }
        //非胶囊模式且为云版本时，添加schedule日程安排的菜单栏选项
        if (!isCapsuleEnabled && isAdded() && PlatformApi.isCloudVersion()) {
            // The schedule item appears only in text mode on the cloud version.
            labels.add(getString(R.string.mail_schedule));
        }
        // With no items the editor's action menu is left as it is, but the listener below is still
        // set.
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
                // Actions are matched by label text, so the labels must equal the strings added
                // above.
                if (action.equals(WriteMailFragment.this.getString(R.string.mail_translate_all))) {
                    // The translate item runs handlerPostDelayed.
                    WriteMailFragment.this.handlerPostDelayed();
                } else if (action.equals(WriteMailFragment.this.getString(R.string.mail_schedule))) {
                    // The selected text, with line breaks removed, becomes the schedule text.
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
        // Tints the toolbar, style and attachment icons; the private mail icon is green.
        if (RedirectProxy.redirect("setSvgColor()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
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
        // Installs the custom text menu on the three capsules and the subject for selection, and
        // from API 23 also for the insertion handle.
        if (RedirectProxy.redirect("setCustomActionMenu()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        toCapsule.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, toCapsule));
        ccCapsule.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, ccCapsule));
        bccCapsule.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, bccCapsule));
        subjectEdit.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(activity, subjectEdit));
        // setCustomInsertionActionModeCallback exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toCapsule.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, toCapsule));
            ccCapsule.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, ccCapsule));
            bccCapsule.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, bccCapsule));
            subjectEdit.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(activity, subjectEdit));
        }
    }

    /**
     * Keeps the people from historyShow whose address matches nobody in toList or ccList, ignoring
     * case. Example: Cc [a@x, B@y] with To [b@y] gives [a@x].
     */
    private List<PersonBD> filterHistoryContacts(List<PersonBD> historyShow, List<PersonBD> toList, List<PersonBD> ccList) {
        RedirectProxy.Result result = RedirectProxy.redirect("filterHistoryContacts(java.util.List,java.util.List,java.util.List)",
                new Object[]{historyShow, toList, ccList}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        List<PersonBD> historyResult = new ArrayList<>();
        // A null or empty input gives a new empty list; duplicates inside historyShow itself are
        // kept.
        if (historyShow == null || historyShow.isEmpty()) {
            return historyResult;
        }
        for (PersonBD historyPerson : historyShow) {
            boolean isToCollide = isCollide(toList, historyPerson, false);
            // The To result goes into the Cc check, so a match in either list drops the person.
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
    private void onCamera() {
        if (RedirectProxy.redirect("onCamera()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The one second guard shares lastClickTime with the click listener, so a click within one
        // second also blocks the camera.
        long time = System.currentTimeMillis();
        if (time > lastClickTime && time - lastClickTime < 1000) {
            LogUtils.debug("WriteMailFragment", "onCamera too quickly: %d %d", time, lastClickTime);
            return;
        }
        lastClickTime = time;
        // Without camera permission a request is made with 54321, the value of REQ_CAMERA, and
        // onPermissionsGranted opens the camera.
        if (PermissionUtil.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            PermissionUtil.requestPermission(this, 54321, Manifest.permission.CAMERA);
        }
    }

    /**
     * Fills the three containers from the history mail according to its type.
     */
    private void setDataOfAddressContainerViews(MailHistory mailHistory) {
        if (RedirectProxy.redirect("setDataOfAddressContainerViews(com.huawei.welink.mail.sender.MailHistory)",
                new Object[]{mailHistory}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int type = mailHistory.getType();
        // Types 2, 8 and 6 keep only the To list; Cc and Bcc get null lists.
        if (2 != type && 8 != type && 6 != type) {
            // Type 5 drops from Cc anyone already in To, and from Bcc anyone in To or Cc.
            if (5 == type) {
                List<PersonBD> historyResultTo = filterHistoryContacts(mailHistory.getToList(), null, null);
                createContactContainer(3, historyResultTo);
                List<PersonBD> historyResultCC = filterHistoryContacts(mailHistory.getCcList(), historyResultTo, null);
                createContactContainer(4, historyResultCC);
                createContactContainer(5, filterHistoryContacts(mailHistory.getBccList(), historyResultTo, historyResultCC));
                return;
            } else if (1 == type || 13 == type) {
                // Types 1 and 13 take the three lists unfiltered.
                createContactContainer(3, mailHistory.getToList());
                createContactContainer(4, mailHistory.getCcList());
                createContactContainer(5, mailHistory.getBccList());
                return;
            }
        } else {
            createContactContainer(3, mailHistory.getToList());
            createContactContainer(4, null);
            createContactContainer(5, null);
            return;
        }
        // Types 14, 10 and 11 use the de-duplicated lists from personListDeleteRepeatersAndSelf.
        // Every other type not handled above uses the filtered lists.
        if (14 != type && 10 != type && 11 != type) {
            // Other types filter like type 5.
            List<PersonBD> historyResultTo = filterHistoryContacts(mailHistory.getToList(), null, null);
            createContactContainer(3, historyResultTo);
            List<PersonBD> historyResultCC = filterHistoryContacts(mailHistory.getCcList(), historyResultTo, null);
            createContactContainer(4, historyResultCC);
            createContactContainer(5, filterHistoryContacts(mailHistory.getBccList(), historyResultTo, historyResultCC));
        } else {
            // Types 14, 10 and 11 each lose duplicate and own addresses within their list, without
            // cross-list filtering.
            createContactContainer(3, MailUtil.personListDeleteRepeatersAndSelf(mailHistory.getToList()));
            createContactContainer(4, MailUtil.personListDeleteRepeatersAndSelf(mailHistory.getCcList()));
            createContactContainer(5, MailUtil.personListDeleteRepeatersAndSelf(mailHistory.getBccList()));
        }
    }

    private void findViews() {
        if (RedirectProxy.redirect("findViews()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // findViews0 goes first, because findViews2 uses bottomBar, toContainer, bodyContainer and
        // attachmentSwitch bound there.
        findViews0();
        findViews2();
        priorityBar = (RelativeLayout) rootView.findViewById(R.id.translate_loading);
    }

    /**
     * Sets the negative button of the empty subject dialog: cancel the send with the capsule flag
     * and re-enable the send view.
     */
    private void onCancelSendMail(W3Dialog dialog) {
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
                WriteMailFragment.this.presenter.cancelSendMail(WriteMailFragment.this.isCapsuleEnabled);
                WriteMailFragment.this.enableSendMailView();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the initial focus for a history mail. Returns true when the body should start without
     * signature, which showHistoryMailInfo reads as withoutSignature.
     */
    private boolean setFocusView(MailHistory mailHistory) {
        RedirectProxy.Result result = RedirectProxy.redirect("setFocusView(com.huawei.welink.mail.sender.MailHistory)",
                new Object[]{mailHistory}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        int type = mailHistory.getType();
        // Types 2 and 8 go straight to the reply focus below.
        if (type != 2 && type != 8) {
            // Type 5 only focuses the body editor and returns true.
            if (type == 5) {
                if (bodyEditor != null) {
                    bodyEditor.focusEditor(true);
                }
                return true;
            }
            // Type 6 also goes straight to the reply focus.
            if (type != 6) {
                switch (type) {
                    // Types 10, 11, 12 and 14 leave the switch and take the reply focus.
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                        break;
                    // Type 13 asks for input focus in Cc and Bcc, runs handlerPostDelayed and
                    // returns false.
                    case 13:
                        ccContainer.requestInputFocus();
                        bccContainer.requestInputFocus();
                        handlerPostDelayed();
                        return false;
                    // Every other type focuses the To input and returns false, so the signature
                    // stays.
                    default:
                        focusToWriteCapsule();
                        return false;
                }
            }
        }
        // 私密邮件回复时显示提示
        if (mailType == -3) {
            // The private-reply banner is shown for mailType -3.
            bccLabel.setVisibility(View.VISIBLE);
            bccLabel.setBackgroundColor(activity.getResources()
                    .getColor(R.color.mail_new_private_mail_hint));
            bccLabel.setText(R.string.mail_reply_private_mail_hint);
        }
        toContainer.requestInputFocus();
        ccContainer.requestInputFocus();
        bccContainer.requestInputFocus();
        // onReplyFocus gets the fragment's mailType, not the history type.
        onReplyFocus(mailType);
        return true;
    }

    private RelativeLayout footerLayout;
    private RelativeLayout bottomBar;

    /**
     * Sets the positive button of the empty subject dialog; it sends the same way as a mail with a
     * subject.
     */
    private void onConfirmSendMail(final View view, W3Dialog w3Dialog) {
        if (RedirectProxy.redirect("onConfirmSendMail(android.view.View,com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{view, w3Dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        w3Dialog.setPositiveButton(getString(R.string.mail_confirm_send_mail), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$52(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)", new Object[]{WriteMailFragment.this, view}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$52$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$52$PatchRedirect).isSupport) {
                    return;
                }
                MailEventTracker.trackEvent(hostActivity(), "mail_sendMail", "", "发送", "", 1, "{'is_secret_mail':'" + (isCapsuleEnabled ? 1 : 0) + "'}", true);
                MailAnimationUtils.reportAction("sendmail", "", "");
                LogUtils.info("WriteMailFragment", "send mail.");
                presenter.setSecretMail(isCapsuleEnabled);
                presenter.sendMail(true);
                dialogInterface.dismiss();
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is toggled hidden only while the input method is active.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * Binds the recipient containers, the attachment area and the footer, and attaches their
     * listeners. It uses bodyEditor and historyEditor, so initViews must run first.
     */
    private void findViews0() {
        if (RedirectProxy.redirect("findViews0()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        privateIcon = rootView.findViewById(R.id.iv_pri_signs);
        toContainer = rootView.findViewById(R.id.to_write_capsule_container);
        ccContainer = rootView.findViewById(R.id.cc_write_capsule_container);
        bccContainer = rootView.findViewById(R.id.bcc_write_capsule_container);
        // toContainer reports container clicks to capsuleEventListener.
        toContainer.setOnToWriteCapsuleCoontainerClickListener(capsuleEventListener);
        // In this mail type typed text does not turn into recipient capsules.
        if (mailType == -3) {
            // With mailType -3, typed text never becomes a capsule in any container.
            toContainer.setManualInputGenerateCapsule(false);
            ccContainer.setManualInputGenerateCapsule(false);
            bccContainer.setManualInputGenerateCapsule(false);
        }
        // The divider views are passed to initContainer in createContactContainer.
        headerView = rootView.findViewById(R.id.to_divider);
        ccDivider = rootView.findViewById(R.id.cc_divider);
        bccDivider = rootView.findViewById(R.id.bcc_divider);
        // bottomBar is the important_attachment_layout row; the click listener uses it to focus
        // the subject.
        bottomBar = rootView.findViewById(R.id.important_attachment_layout);
        appenderIcon = rootView.findViewById(R.id.attachment_img);
        // A tap on the attachment icon opens the picker menu; a mouse button release goes through
        // handleGenericMotion.
        appenderIcon.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$31(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$31$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$31$PatchRedirect).isSupport) {
                    return;
                }
                showPickAttachmentsActionMenu();
            }
        });
        appenderIcon.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$32(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$32$PatchRedirect);
            }

            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
            	 RedirectProxy.Result result = RedirectProxy.redirect("onGenericMotion(android.view.View,android.view.MotionEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$32$PatchRedirect);
                 if (result.isSupport)
                 {
                     return ((Boolean)result.result).booleanValue();
                 }
                 handleGenericMotion(event);
                 // Returning false leaves the generic motion event unconsumed.
                 return false;
            }
        });

        // Both editors accept drops.
        bodyEditor.setOnDragListener(dragListener);
        historyEditor.setOnDragListener(dragListener);
        attachmentContainer = rootView.findViewById(R.id.attachments_container);
        attachmentList = rootView.findViewById(R.id.write_mail_attchments);
        attachmentList.setOnItemClickListener(itemClickListener);
        // The adapter starts on attachmentList2, the list syncAttachments changes.
        attachmentAdapter = new AttachmentAdapter(hostActivity(), attachmentList2);
        attachmentList.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnAttachmentRemoveListener(new AttachmentAdapter.OnAttachmentRemoveListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$33(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$33$PatchRedirect);
            }

            @Override
            public void onRemove(AttachmentBD attachmentBD) {
                if (RedirectProxy.redirect("onRemove(com.huawei.works.mail.data.bd.AttachmentBD)", new Object[]{attachmentBD}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$33$PatchRedirect).isSupport) {
                    return;
                }
                // An attachment not in the list is ignored, so a second remove of the same item
                // does nothing.
                if (!attachmentList2.contains(attachmentBD)) {
                    return;
                }
                // Only the list change is under the lock; the presenter and the UI updates follow
                // outside it.
                synchronized (MailUtil.ARRAY_LOCK) {
                    attachmentList2.remove(attachmentBD);
                }
                presenter.removeAttachment(attachmentBD);
                // Removing the last attachment hides the container and footer and turns the switch
                // off.
                if (attachmentList2.isEmpty()) {
                    setAttachmentWidgetVisibility(false);
                }
                setVisibilityOfSetEmailOutList();
            }
        });

        scrollerLayout = rootView.findViewById(R.id.wm_write_container);
        // Cloud version: draw the watermark behind transparent editors.
        if (PlatformApi.isCloudVersion()) {
            // With a watermark, both editors become transparent and the scroll container draws
            // white below the watermark.
            Drawable logoDrawable = PlatformApi.getMailWaterMarkDrawable(hostActivity());
            if (logoDrawable != null) {
                bodyEditor.setBackgroundColor(Color.parseColor("#00000000"));
                historyEditor.setBackgroundColor(Color.parseColor("#00000000"));
                ColorDrawable colorDrawable = new ColorDrawable(hostActivity().getResources().getColor(R.color.mail_white));
                Drawable[] drawables = {colorDrawable, logoDrawable};
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                scrollerLayout.setBackground(layerDrawable);
            }
        }

        bodyContainer = rootView.findViewById(R.id.write_body);

        // Footer with the external download switch; setVisibilityOfSetEmailOutList controls it.
        footerLayout = rootView.findViewById(R.id.set_email_out_list);
        setEmailOutListLabel = rootView.findViewById(R.id.tv_set_email_out_list);
        attachmentSwitch = rootView.findViewById(R.id.switch_set_email_out_list);
    }

    /**
     * Rebuilds attachments2 to hold only the pictures whose path appears as the src of an img tag
     * in the document.
     */
    private void onFindImages(Document document) {
        if (RedirectProxy.redirect("onFindImages(org.jsoup.nodes.Document)", new Object[]{document}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ArrayList<Element> images = document.getElementsByTag("img");
        if (images.isEmpty()) {
            // With no img tag at all every inline picture is dropped.
            synchronized (MailUtil.ARRAY_LOCK) {
                attachments2.clear();
            }
            return;
        }

        // Keep only the inline images that are still referenced by an img tag.
        List<AttachmentBD> matchedImages = new ArrayList<>();
        // Each tag matches at most one picture, since it is removed once matched. Example: two
        // pictures with the same path and one img tag keep only the first.
        for (AttachmentBD attachmentBD : attachments2) {
            Iterator<Element> iter = images.iterator();
            while (iter.hasNext()) {
                Element iterEl = iter.next();
                if (iterEl.attr("src").equals(attachmentBD.getContentProviderPath())) {
                    iter.remove();
                    matchedImages.add(attachmentBD);
                    break;
                }
            }
        }
        // The list is cleared and refilled under the lock, in attachments2 order.
        synchronized (MailUtil.ARRAY_LOCK) {
            attachments2.clear();
            if (!matchedImages.isEmpty()) {
                attachments2.addAll(matchedImages);
            }
        }
        LogUtils.debug("WriteMailFragment", "image1: %d", attachments2.size());
    }

    /**
     * Sets a view's height in dp, or WRAP_CONTENT for 0, with 16 dp side margins and marginTop dp
     * above and below. Example: (32, 0) gives 32 dp high, 16 dp sides, no vertical margin. The
     * view's layout params must be MarginLayoutParams.
     */
    private void setLayoutParams(View view, int height, int marginTop) {
        int margin = 0;
        if (RedirectProxy.redirect("setLayoutParams(android.view.View,int,int)", new Object[]{view, new Integer(height), new Integer(marginTop)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = MailFolderUtil.dip2px(hostActivity(), height);
        }
        margin = MailFolderUtil.dip2px(hostActivity(), 16.0f);
        lp.setMargins(margin, MailFolderUtil.dip2px(hostActivity(), marginTop), MailFolderUtil.dip2px(hostActivity(), 16.0f), MailFolderUtil.dip2px(hostActivity(), marginTop));
        view.setLayoutParams(lp);
    }

    /**
     * Sets the height as setLayoutParams does and a vertical padding of padding dp with no side
     * padding.
     */
    private void setPadding(View view, int height, int padding) {
        if (RedirectProxy.redirect("setPadding(android.view.View,int,int)", new Object[]{view, new Integer(height), new Integer(padding)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = MailFolderUtil.dip2px(hostActivity(), height);
        }
        view.setPadding(0, MailFolderUtil.dip2px(hostActivity(), padding), 0, MailFolderUtil.dip2px(hostActivity(), padding));
        view.setLayoutParams(lp);
    }

    /**
     * Focus gain posts message 10205, and uiHandler collapses the containers.
     */
    private void onFocusChangeInFindViews(boolean focus) {
        if (RedirectProxy.redirect("onFocusChangeInFindViews(boolean)", new Object[]{new Boolean(focus)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (focus) {
            uiHandler.sendEmptyMessage(10205);
        }
    }

    /**
     * Attaches the header, send, label and bottom-row click listeners and the focus, touch,
     * pre-IME and switch listeners.
     */
    private void findViews2() {
        if (RedirectProxy.redirect("findViews2()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        titleView.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        addContactLink.setOnClickListener(clickListener);
        sendLayout.setOnClickListener(clickListener);

        // The send label also carries the text watcher.
        addContactLink.addTextChangedListener(textWatcher);
        addCcBccView.setOnClickListener(clickListener);
        bottomBar.setOnClickListener(clickListener);
        toContainer.setOnFocusChangeListener(toFocusListener);
        // Pre-IME keys of the write area move focus between recipient fields.
        bodyContainer.setOnPreImeListener(new WriteCapsuleRootContainer.OnPreImeListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$35(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$35$PatchRedirect);
            }

            @Override
            public boolean onPreIme(KeyEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onPreIme(android.view.KeyEvent)", new Object[]{event}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$35$PatchRedirect);
                if (result.isSupport)
                {
                    return ((Boolean)result.result).booleanValue();
                }
                return onPreImeListener();
            }
        });
        // The touch listener is attached only to the subject field.
        subjectEdit.setOnTouchListener(touchListener);
        attachmentSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$36(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$36$PatchRedirect);
            }

            @Override
            public void onChanged(boolean selected) {
                if (RedirectProxy.redirect("onChanged(boolean)", new Object[]{new Boolean(selected)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$36$PatchRedirect).isSupport) {
                    return;
                }
                // The switch value goes straight to the presenter.
                presenter.setEmailOutList(selected);
            }
        });
    }

    public void setPresenter(WriteMailPresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.sender.MailSenderContract$Presenter)", new Object[]{presenter}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.presenter = presenter;
    }

    /**
     * Returns the focus listener shared by both editors, which syncInsertImages attaches again.
     */
    public View.OnFocusChangeListener getBodyOnFocusChangeListener() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyOnFocusChangeListener()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport)
        {
            return (View.OnFocusChangeListener)result.result;
        }
        return bodyFocusChangeListener;
    }


    /**
     * The first list is added and the second removed; the change runs on the UI thread. Nothing
     * happens without an activity.
     */
    @Override
    public void addAttachmentList(final List<AttachmentBD> attachmentBDS, final List<AttachmentBD> withoutAttachBD) {
        if (RedirectProxy.redirect("addAttachmentList(java.util.List,java.util.List)", new Object[]{attachmentBDS, withoutAttachBD}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() == null) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("WriteMailFragment$54(com.huawei.welink.mail.sender.WriteMailFragment,java.util.List,java.util.List)", new Object[]{WriteMailFragment.this, withoutAttachBD, attachmentBDS}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$54$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$54$PatchRedirect).isSupport) {
                    return;
                }
                syncAttachments(withoutAttachBD, attachmentBDS);
            }
        });
    }





    private boolean isLandscape;

    /**
     * Opening only shows the container; closing also hides the footer and turns the switch off.
     */
    public void setAttachmentWidgetVisibility(boolean isOpen) {
        if (RedirectProxy.redirect("setVisibilityOfAttachmentWidget(boolean)", new Object[]{new Boolean(isOpen)},
                this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (isOpen) {
            attachmentContainer.setVisibility(View.VISIBLE);
        } else {
            attachmentContainer.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            attachmentSwitch.setState(false);
        }
    }

    /**
     * Finishes the host activity when attached.
     */
    @Override
    public void doBack() {
        if (RedirectProxy.redirect("doBack()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() != null) {
            hostActivity().finish();
        }
    }

    /**
     * Type 1 returns the inline pictures; any other type returns the list entries, leaving out
     * OneBoxAttachmentBD. Type 2 adds the inline pictures to the list entries. Example: 2 files, 1
     * OneBox entry and 3 pictures give 2 for type 0, 3 for type 1 and 5 for type 2.
     */
    @Override
    public ArrayList<AttachmentBD> getCurrentAttachments(int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentAttachments(int)",
                new Object[]{new Integer(type)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<AttachmentBD>) result.result;
        }
        ArrayList<AttachmentBD> result2 = new ArrayList<>();
        Iterator<AttachmentBD> it;
        // The list is copied under the lock, and the nested call takes the same lock again, which
        // Java allows.
        synchronized (MailUtil.ARRAY_LOCK) {
            if (1 == type) {
                it = this.attachments2.iterator();
            } else {
                it = this.attachmentList2.iterator();
            }
            while (it.hasNext()) {
                AttachmentBD bd = it.next();
                if (!(bd instanceof OneBoxAttachmentBD)) {
                    result2.add(bd);
                }
            }
            if (2 == type) {
                ArrayList<AttachmentBD> embedAttachments = getCurrentAttachments(1);
                if (!embedAttachments.isEmpty()) {
                    result2.addAll(embedAttachments);
                }
            }
        }
        LogUtils.debug("WriteMailFragment", "attachment<%d>: %d", new Integer(type), new Integer(result2.size()));
        return result2;
    }

    /**
     * Error code "0" clears the subject, important and body change flags; historyChanged is left
     * as it is.
     */
    @Override
    public void showSaveMailDraftSuccess(final SaveDraftBD result) {
        if (RedirectProxy.redirect("showSaveMailDraftSuccess(com.huawei.works.mail.data.bd.SaveDraftBD)",
                new Object[]{result}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hostActivity() != null) {
            if ("0".equals(result.getErrorCode())) {
                draftChanged = false;
                importantChanged = false;
                bodyChanged = false;
            }
        }
    }

    /**
     * Shows the external download footer when the file total exceeds the maximum or a
     * OneBoxAttachmentBD is present; capsule mode never changes it.
     */
    public void setVisibilityOfSetEmailOutList() {
        if (RedirectProxy.redirect("setVisibilityOfSetEmailOutList()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (isCapsuleEnabled) {
            return;
        }
        long size = 0;
        for (AttachmentBD attach : getCurrentAttachments(0)) {
            String sizeUnion = attach.getSize();
            if (!TextUtils.isEmpty(sizeUnion)) {
                size += Long.parseLong(sizeUnion);
            }
        }
        // Sizes are summed as longs from the size strings, skipping empty ones.
        if (size > MailUtil.getAttachmentMaxSize(false)) {
            footerLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The loop ends at the first OneBox entry with the footer shown. Example: [file, OneBox]
        // hides and then shows it; an empty list leaves it as it was.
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
    public void showW3Dialog() {
        if (RedirectProxy.redirect("showW3Dialog()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The dialog runs on the UI thread; without an activity the call is only logged.
        if (hostActivity() == null) {
            LogUtils.error("WriteMailFragment", "Activity is null!");
        } else {
            hostActivity().runOnUiThread(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("WriteMailFragment$56(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$56$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$56$PatchRedirect).isSupport) {
                        return;
                    }
                    WriteMailFragment.this.doUiThreadRun();
                }
            });
        }
    }

    @Override
    public boolean isImportantChanged() {
        RedirectProxy.Result result = RedirectProxy.redirect("isImportantChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.importantChanged;
    }

    @Override
    public void addOneboxAttachment(AttachmentOneBoxItem[] attachmentOneBoxItems) {
        if (RedirectProxy.redirect("addOneboxAttachment(com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem[])",
                new Object[]{attachmentOneBoxItems}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        // Each item gets the OneBox file type name when an activity exists and is wrapped as a
        // OneBoxAttachmentBD.
        List<AttachmentBD> adds = new ArrayList<>();
        for (AttachmentOneBoxItem item : attachmentOneBoxItems) {
            if (hostActivity() != null) {
                item.oneboxTypeName = hostActivity().getResources().getString(R.string.mail_onebox_link_file_type);
            }
            adds.add(new OneBoxAttachmentBD(item));
        }
        // An empty array adds nothing.
        if (!adds.isEmpty()) {
            addAttachmentList(adds, null);
        }
    }

    public void handleOrientationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("handleOrientationChanged(android.content.res.Configuration)",
                new Object[]{newConfig}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Landscape gives the content a weight of 2.7,
        // portrait 1.0.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams new_layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            new_layoutParams.weight = 2.7f;
            contentLayout.setLayoutParams(new_layoutParams);
            // isLandscape follows the new orientation.
            isLandscape = true;
            // 32 is SOFT_INPUT_ADJUST_PAN for landscape; 16 is SOFT_INPUT_ADJUST_RESIZE for
            // portrait.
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
    public MailSendBD getWriteMailDetail() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWriteMailDetail()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailSendBD) result.result;
        }
        // Recipients are read through getCapsuleContainerContacts, so only valid capsules are
        // sent.
        MailSendBD bd = new MailSendBD();
        new ArrayList<>();
        bd.setTo(buildAddressList(getCapsuleContainerContacts(toContainer)));
        bd.setCc(buildAddressList(getCapsuleContainerContacts(ccContainer)));
        bd.setBcc(buildAddressList(getCapsuleContainerContacts(bccContainer)));
        bd.setSubject(subjectEdit.getText().toString());
        // High priority maps to "2", otherwise "0".
        if (highPriority) {
            bd.setPriority("2");
        } else {
            bd.setPriority("0");
        }
        return bd;
    }

    @Override
    public void mailAttachmentsExceedMaxNumber(int maxNumber) {
        if (RedirectProxy.redirect("mailAttachmentsExceedMaxNumber(int)", new Object[]{new Integer(maxNumber)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        int stringId = R.string.mail_attachments_exceed_max_number;
        if (maxNumber == 32) {
            // The limit 32 for files shows a warning snackbar; any other limit, such as the 9
            // inline pictures, shows a normal one. Both stay until dismissed (-2).
            showSnackbar(this.titleView, getString(stringId, new StringBuilder().append("").append(maxNumber).toString()), Prompt.WARNING, -2);
        } else {
            showSnackbar(this.titleView, getString(stringId, new StringBuilder().append("").append(maxNumber).toString()), Prompt.NORMAL, -2);
        }
    }

    @Override
    public void openAttachmentDisabled() {
        if (RedirectProxy.redirect("openAttachmentDisabled()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The cloud version shows a warning snackbar; otherwise a dialog offers cancel or the mail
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
    public void attachmentDataSetChanged() {
        if (RedirectProxy.redirect("attachmentDataSetChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        BaseAdapter baseAdapter = this.attachmentAdapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void mailSent(BasicBD result) {
        if (RedirectProxy.redirect("mailSent(com.huawei.works.mail.data.bd.BasicBD)", new Object[]{result}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.hostActivity() == null) {
            return;
        }
        // "0" and "10013" both count as success: RESULT_OK is set and the screen closes.
        if (!result.getErrorCode().equals("0") && !result.getErrorCode().equals("10013")) {
            // "-1" shows a failure snackbar, with a login text on the first login of the cloud
            // version, and closes the screen.
            if (result.getErrorCode().equals("-1")) {
                if (PlatformApi.isCloudVersion() && MailPush.getInstance().isFirstMailLogin) {
                    showSnackbar(this.titleView, getString(R.string.mail_sent_mail_no_login), Prompt.WARNING, -2);
                } else {
                    showSnackbar(this.titleView, getString(R.string.mail_send_fail), Prompt.WARNING, -2);
                }
                this.doBack();
            } else if (result.getErrorCode().equals("-2")) {
                // "-2" and "-3" show a snackbar and re-enable the send view, so the user can try
                // again.
                showSnackbar(this.titleView, getString(R.string.mail_fail_upload_to_cloud), Prompt.WARNING, -2);
                enableSendMailView();
            } else if (result.getErrorCode().equals("-3")) {
                showSnackbar(this.titleView, getString(R.string.mail_no_permission), Prompt.WARNING, -2);
                enableSendMailView();
            } else if (result.getErrorCode().equals(String.valueOf(-9000))) {
                // "-9000" is also reported as RESULT_OK and closes. Any other code leaves the
                // screen open with the send view as it is.
                hostActivity().setResult(Activity.RESULT_OK);
                this.doBack();
            }
        } else {
            hostActivity().setResult(Activity.RESULT_OK);
            this.doBack();
        }
    }

    public void onTopBackClick() {
        if (RedirectProxy.redirect("onTopBackClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.info("WriteMailFragment", "back.");
        MailFolderUtil.hideSoftInput(titleView);
        // What happens on back is up to presenter.handleBack.
        presenter.handleBack();
    }

    /**
     * Valid To recipients, read from the capsules.
     */
    @Override
    public ArrayList<PersonBD> getCurrentToContacts() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentToContacts()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<PersonBD>) result.result;
        }
        return getCapsuleContainerContacts(toContainer);
    }

    @Override
    public ArrayList<PersonBD> getCurrentCcContacts() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentCcContacts()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<PersonBD>) result.result;
        }
        return getCapsuleContainerContacts(ccContainer);
    }

    public boolean isDelDraft() {
        RedirectProxy.Result result = RedirectProxy.redirect("isDelDraft()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return delDraft;
    }

    /**
     * The hint block gives way to an empty focus block, the place of the user's words.
     *
     * @return false when the body holds no hint
     */
    private static boolean replaceHint(Document doc) {
        // The focus block is placed right after the hint, so it takes the hint's place in the
        // body. Both onRequire and getBodyString use it.
        Element hint = doc.getElementById("hint");
        if (hint == null) {
            return false;
        }
        hint.after("<div id=\"focus\"><div><br><br><br><br><br></div></div>");
        hint.remove();
        return true;
    }

    /**
     * Returns the HTML to save or send: the body plus the quoted history, hint swapped for a focus
     * block, inline pictures pruned, and empty background blocks dropped when there is no history.
     * Synchronized on the fragment, like collectInsertImages.
     */
    @Override
    public synchronized String getBodyString() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyString()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // An empty body gives "" even if the history editor holds HTML.
        if (bodyEditor == null || (TextUtils.isEmpty(bodyEditor.getHtml(-1)))) {
            return "";
        }
        String mainBody = bodyEditor.getHtml(-1);
        String historyBody = historyEditor != null ? historyEditor.getHtml(-1) : "";
        // A history editor that returns the literal "undefined" counts as empty.
        String body = mainBody + ("undefined".equals(historyBody) ? "" : historyBody);
        final Document doc = Jsoup.parse(body);
        doc.outputSettings().prettyPrint(false);
        // When a hint was replaced, the body is read back from the document.
        if (replaceHint(doc)) {
            body = doc.body().html();
        }
        // The scan runs on the joined document, so pictures only in the quoted history also stay.
        onFindImages(doc);
        // Without quoted history, background image blocks that hold nothing are dropped
        if (doc.select("div[name=mail_hist_content]").isEmpty()) {
            boolean modified = false;
            // Background blocks without text are removed; one holding text stays.
            for (Element background : doc.select("div[name=AnyOffice-Background-Image]")) {
                if (!background.hasText()) {
                    background.remove();
                    modified = true;
                }
            }
            if (modified) {
                body = doc.body().html();
            }
        }
        LogUtils.debug("WriteMailFragment", "body: %d", new Integer(body.length()));
        return body;
    }

    public void isSendLegal() {
        if (RedirectProxy.redirect("isSendLegal()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Sending is possible when any of the three containers has a contact; the outer address
        // tip and the invalid address flag are updated in both branches.
        if ((toContainer != null && toContainer.hasContacts()) || (ccContainer != null && ccContainer.hasContacts())
                || (bccContainer != null && bccContainer.hasContacts())) {
            sendLayout.setClickable(true);
            addContactLink.setClickable(true);
            addContactLink.setEnabled(true);
            // The enabled label colour; the disabled branch uses -3355444.
            addContactLink.setTextColor(-13421773);
            cardTipText.setVisibility(checkHasOuterAddress() && !PlatformApi.isMailLoginTypeCard() ? View.VISIBLE : View.GONE);
            hasInvalidAddress = checkHasInvalidAddress();
            return;
        }
        sendLayout.setClickable(false);
        addContactLink.setClickable(false);
        addContactLink.setEnabled(false);
        addContactLink.setTextColor(-3355444);
        cardTipText.setVisibility(checkHasOuterAddress() && !PlatformApi.isMailLoginTypeCard() ? View.VISIBLE : View.GONE);
        hasInvalidAddress = checkHasInvalidAddress();
    }

    @Override
    public void confirmSaveDraft() {
        if (RedirectProxy.redirect("confirmSaveDraft()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Offers save (index 0) and discard (index 1); onActionMenuClick handles the choice.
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
                WriteMailFragment.this.onActionMenuClick(position, dialog);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // request code for permission
    static final int REQ_CAMERA = 54321;


    /**
     * 撰写页使能
     */
    @Override
    public void enableSendMailView() {
        // Runs on the UI thread only while the fragment is added and attached.
        if (RedirectProxy.redirect("onEnableSendMailView()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (!isAdded() || hostActivity() == null) {
            return;
        }

        hostActivity().runOnUiThread(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("WriteMailFragment$51(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$51$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$51$PatchRedirect).isSupport) return;
                    // The title view and send layout are enabled again, and isSendLegal sets
                    // clickability from the recipients.
                    if (WriteMailFragment.this.titleView != null && !WriteMailFragment.this.titleView.isEnabled()) {
                        WriteMailFragment.this.titleView.setEnabled(true);
                    }
                    WriteMailFragment.this.sendLayout.setEnabled(true);
                    WriteMailFragment.this.isSendLegal();
                }
        });

    }


    public void dispatchKeyEventForMail(KeyEvent event, View focusWhich) {
        if (RedirectProxy.redirect("dispatchKeyEventforMail(android.view.KeyEvent,android.view.View)", new Object[]{event, focusWhich}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Gives focus to the target view and hands it the key event; a null target ignores the
        // event.
        if (focusWhich == null) {
            return;
        }
        focusWhich.requestFocus();
        focusWhich.dispatchKeyEvent(event);
    }

    /**
     * 手动释放webview
     */
    public synchronized void releaseWebViews() {
        if (RedirectProxy.redirect("releaseWebViews()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        //每个webview付别判空
        if (bodyEditor != null) {
            // Each editor is released, detached and destroyed, then set to null, so a second call
            // does nothing.
            bodyEditor.releaseEditor();
            releaseWebView(bodyEditor);
            bodyEditor = null;
        }

        if (historyEditor != null) {
            historyEditor.releaseEditor();
            releaseWebView(historyEditor);
            historyEditor = null;
        }
    }


    /**
     * 处理Activity返回结果.
     *
     * @param context the context
     * @param requestCode the request code
     * @param resultCode the result code
     * @param data the intent
     */
    public void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // isKeyboardShown chooses the receiver: true sends the result to AlbumPicker, false to the
        // presenter.
        if (RedirectProxy.redirect("onActivityResult(android.content.Context,int,int,android.content.Intent)", new Object[]{context, new Integer(requestCode), new Integer(resultCode), data}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (isKeyboardShown) {
            AlbumPicker.handleActivityResult(context, requestCode, resultCode, data);
        } else {
            presenter.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    /**
     * 保存草稿
     */
    public void saveMailDraft(boolean forceSave) {
        if (RedirectProxy.redirect("saveMailDraft(boolean)", new Object[]{new Boolean(forceSave)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a presenter nothing is saved.
        if (presenter == null) {
            return;
        }
        presenter.saveMailDraft(forceSave);
    }

    /**
     * 判断正文是否发生变化
     *
     * @return 正文变化标记
     */
    @Override
    public boolean isBodyChanged() {
        // Set by insertTranslateText and cleared when a draft save succeeds.
        RedirectProxy.Result result = RedirectProxy.redirect("isBodyChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return bodyChanged;
    }

    /**
     * 判断标题是否发生变化
     *
     * @return 相关属性是否发生变化
     */
    @Override
    public boolean isSubjectChanged() {
        // Returns draftChanged, which the text watcher sets.
        RedirectProxy.Result result = RedirectProxy.redirect("isSubjectChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return draftChanged;
    }


    /**
     * 判断历史邮件是否发生变化
     *
     * @return 返回历史邮件变化标记
     */
    @Override
    public boolean isHistoryChanged() {
        // Returns historyChanged after logging it.
        RedirectProxy.Result result = RedirectProxy.redirect("isHistoryChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LogUtils.info(TAG, "getHtml-isHistoryChanged: %s", historyChanged);
        return historyChanged;
    }

    @Override
    public void refreshHistory(String data) {
        if (RedirectProxy.redirect("refreshHistory(java.lang.String)", new Object[]{data}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Non-empty data is loaded as a URL into the history editor and shows it; empty data hides
        // it.
        if (historyEditor == null) {
            return;
        }
        if (!TextUtils.isEmpty(data)) {
            historyEditor.loadUrl(data);
            historyEditor.setVisibility(View.VISIBLE);
        } else {
            historyEditor.setVisibility(View.GONE);
        }
    }


    /**
     * 显示附件更新的大小
     */
    @Override
    public void updateAttachmentSize(AttachmentBD attachmentBD) {
        // Updates the current size of the first list entry with the same attachment id, then
        // refreshes the adapter even when none matched.
        if (RedirectProxy.redirect("updateNormalAttachmentSize(com.huawei.works.mail.data.bd.AttachmentBD)", new Object[]{attachmentBD}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attachmentList2 != null && attachmentAdapter != null) {
            for (AttachmentBD bd : attachmentList2) {
                if (bd.getAttachID().equals(attachmentBD.getAttachID())) {
                    bd.setCurrentSize(attachmentBD.getCurrentSize());
                    break;
                }
            }
            LogUtils.debug(TAG, "update size: %s", attachmentBD.getCurrentSize());
            attachmentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 接收联系人集合
     *
     * @param toItems 接收联系人集合
     */
    @Override
    public void setCapsuleContainerContacts(final List<ContactBD> toItems, final int type) {
        // The contacts are applied on the UI thread by a SetCapsuleContactsRunnable holding this
        // fragment, the container type and the list.
        if (RedirectProxy.redirect("setCapsuleContainerContacts(java.util.List,int)", new Object[]{toItems, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        Activity activity = hostActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SetCapsuleContactsRunnable(this, type, toItems));
    }

    @Override
    public void showHistory(MailHistory mailHistory) {
        if (RedirectProxy.redirect("showHistory(com.huawei.welink.mail.sender.MailHistory)", new Object[]{mailHistory}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Order matters: the history and its attachments are stored, the views and capsules are
        // built, attachments are shown, and the encryption checks run last because they need the
        // capsules.
        this.mailHistory = mailHistory;
        this.attachments = mailHistory.getAttachments();
        setVisibilityOfSendBtn(this.mailHistory);
        initViewsByMailHistory(this.mailHistory);
        showHistAttachments(this.mailHistory);
        isSendLegal();
        checkMailEncrypted(this.mailHistory);
    }

    /**
     * 获取密送联系人list
     */
    @Override
    public ArrayList<PersonBD> getCurrentBccContacts() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentBccContacts()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        // Valid Bcc recipients, read from the capsules.
        return getCapsuleContainerContacts(bccContainer);
    }

    public void enterBackground() {
        if (RedirectProxy.redirect("enterBackground()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // bodyEditor and handler are used without a null check, so this must not run after
        // releaseWebViews() or onDestroy(). The queued style and HTML runnables are removed
        // before requestHtml(0L) is called directly.
        handler.removeCallbacks(bodyEditor.getGetStyleRunnable());
        handler.removeCallbacks(bodyEditor.getGetHtmlRunnable());
        bodyEditor.requestHtml(0L);
        if (historyEditor != null) {
            handler.removeCallbacks(historyEditor.getGetStyleRunnable());
            handler.removeCallbacks(historyEditor.getGetHtmlRunnable());
            historyEditor.requestHtml(0L);
        }
        inBackground = true;
    }

    @Override
    public String getSignature() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSignature()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        // Without the redirect proxy the signature is always the empty string.
        return result.isSupport ? (String) result.result : "";
    }

    /**
     * 获取oneBoxItem列表
     *
     * @return 返回oneBoxItem类型的mailbean
     */
    @Override
    public ArrayList<AttachmentOneBoxItem> getOneboxAttachments() {
        // Collects the OneBox items of the list under the lock, in list order.
        RedirectProxy.Result result = RedirectProxy.redirect("getOneboxAttachments()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        ArrayList<AttachmentOneBoxItem> localItems = new ArrayList<>();
        synchronized (MailUtil.ARRAY_LOCK) {
            for (AttachmentBD attach : attachmentList2) {
                if (attach instanceof OneBoxAttachmentBD) {
                    localItems.add(((OneBoxAttachmentBD) attach).getOneBoxItem());
                }
            }
        }
        return localItems;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registers the save receiver with the activity; onDestroy unregisters it.
        WPSOfficeReceiverManager.getInstance().registerSaveReceiver(hostActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // activity is set first; initViews, draftHelper and updateFontSizeSelection use it.
        activity = hostActivity();
        MailViewUtils.setActivity(activity);
        //设置非匿名邮箱
        MailViewUtils.setPrivateMail(false);
        // The shared private, advanced edit and sub-page flags are reset for this screen and reset
        // again in onDestroy.
        MailPermissionUtil.setAdvancedEdit(false);
        MailPermissionUtil.setSubPageEditing(false);
        // Portrait uses adjust-resize with isCancelled false; landscape uses adjust-pan with
        // isCancelled true.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isCancelled = false;
            applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            isCancelled = true;
            applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        rootView = LayoutInflater.from(hostActivity()).inflate(R.layout.mail_fragment_write, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument gives -1; without any arguments mailType keeps its default 0,
            // which takes the history path below.
            mailType = arguments.getInt("mailType", -1);
        }
        // mailType -3 turns on capsule mode and the private view flag before the views are built.
        if (mailType == -3) {
            isCapsuleEnabled = true;
            MailViewUtils.setPrivateMail(true);
        }
        initViews();
        findViews();
        setSvgColor();
        // Without login on the cloud version the activity finishes and the bare view is returned,
        // without editor setup or font sizes.
        if (!checkLoginState()) {
            return rootView;
        }
        if (isCapsuleEnabled) {
            titleView2.setText(hostActivity().getString(R.string.mail_write_private_mail));
            privateIcon.setVisibility(View.VISIBLE);
        }
        // Without a presenter neither editor is wired and no address container is set up.
        if (presenter != null) {
            presenter.start();
            //根据不同类型初始化相应的所需要的view
            initRichEditorView(bodyEditor, 1);

            // A new mail (-1 or -3) gets empty containers, the hint plus signature and focus on
            // To.
            if (mailType == -1 || mailType == -3) {
                initAddressContainerViews();
                String signature = MailUtil.getSignature();
                String onHint = onHint();
                bodyEditor.setHtml(onHint + signature);
                presenter.setPrivateMail(isCapsuleEnabled);
                focusToWriteCapsule();
            } else {
                // Other types wire the history editor; showHistory fills containers and content
                // later.
                initRichEditorView(historyEditor, 2);
            }

        }
        // Sending starts disabled until a recipient exists.
        isSendLegal();

        setAllViewFontSize();

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // In magic window mode the draft is saved on destroy unless it was discarded or the
        // presenter sees nothing to save.
        if (PlatformApi.isInMagicWindowMode() && !isDelDraft() && presenter != null && presenter.needSaveDraft()) {
            saveMailDraft(true);
        }

        //恢复非匿名邮箱
        MailViewUtils.setPrivateMail(false);
        MailPermissionUtil.setAdvancedEdit(false);
        MailPermissionUtil.setSubPageEditing(false);
        MailViewUtils.setActivity(null);

        // 手动释放webview
        releaseWebViews();

        // The album callback is cleared so it no longer holds this fragment.
        AlbumPicker.setCallback(null);

        //清除Receiver
        WPSOfficeReceiverManager.getInstance().unregisterSaveReceiver(hostActivity());

        if (presenter != null) {
            presenter.release();
        }

        if (sendHelper != null) {
            sendHelper.release();
        }
        // Both handlers are cleared last, so no delayed runnable reaches the editors that
        // releaseWebViews has set to null.
        handler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * fragment退到后台
     */
    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();

        // The keyboard is hidden whenever the fragment pauses.
        MailFolderUtil.hideSoftInput(titleView);
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // The attachment list is refreshed on every resume.
        if (attachmentAdapter != null) {
            attachmentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode), perms}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only the camera request code opens the camera.
        if (requestCode == REQ_CAMERA) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode), perms}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Runs only when the system will not show a rationale. The first time this happens only
        // records a stored flag; later denials show the settings dialog with REQ_CAMERA.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            SharedPreferences sharedPreferences = CoreAdapter
                    .wePlatformAPI().getApplicationContext().getSharedPreferences("mail_sp", Context.MODE_PRIVATE);
            boolean isFirst = sharedPreferences.getBoolean("camera_permission", false);
            if (!isFirst) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("camera_permission", true);
                editor.apply();
            } else {
                String tip = getContext().getResources().getString(R.string.mail_runtime_perm_camera);
                String cancelString = getContext().getResources().getString(R.string.mail_cancel);
                String go2setting = getContext().getResources().getString(R.string.mail_permission_go_setting2);
                PermissionManager.getInstance().showPermissionDialog(getContext(), tip, "", cancelString,
                        new DialogInterface.OnClickListener() {
                            {
                                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$66(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$66$PatchRedirect).isSupport;
                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$66$PatchRedirect).isSupport) {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        }
                        , go2setting, REQ_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (RedirectProxy.redirect("onRequestPermissionsResult(int,java.lang.String[],int[])", new Object[]{new Integer(requestCode), permissions, grantResults}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to PermissionManager with this fragment as callback.
        PermissionManager.getInstance().onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                this);
    }

    public boolean checkLoginState() {
        RedirectProxy.Result result = RedirectProxy.redirect("doNotLoginState()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // A non-zero "from" extra skips the login check.
        int intExtra = hostActivity().getIntent().getIntExtra("from", 0);
        if (intExtra != 0) {
            return true;
        }
        // The cloud version without a successful login shows a snackbar, finishes the activity and
        // returns false.
        if (!MailApi.isLoginSuccessful() && PlatformApi.isCloudVersion()) {
            TSnackbarBuilder builder = TSnackbarBuilder.make(titleView, getString(
                    R.string.mail_no_login), Prompt.NORMAL);
            // indefinite duration
            builder.setDuration(-2);
            builder.show();
            hostActivity().finish();
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(BasePresenter mPresenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.base.BasePresenter)", new Object[]{mPresenter}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The base presenter is cast to WriteMailPresenter, so another presenter type fails here.
        setPresenter((WriteMailPresenter) mPresenter);
    }

    /**
     * Calls only super.onCreate, without the redirect check that onCreate makes.
     */
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Returns the superclass view, without the redirect check or any of this class's setup.
     */
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    /**
     * Calls only super.onDestroy, without the draft save and release steps.
     */
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls only super.onPause.
     */
    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    /**
     * Calls only the superclass permission result handler, without forwarding to
     * PermissionManager.
     */
    @CallSuper
    public void hotfixCallSuper__onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Calls only super.onResume.
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }
}
