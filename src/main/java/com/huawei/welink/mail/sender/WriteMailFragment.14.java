package com.huawei.welink.mail.sender;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.hwmail.eas.utils.WPSOfficeReceiverManager;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.tsnackbar.TSnackbarBuilder;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.data.OneBoxAttachmentBD;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.PermissionsHelper;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.welink.mail.view.MailViewUtils;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.ContactBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Compose-mail screen that implements WriteMailCallback and PermissionCallbacks. Every method
 * first asks RedirectProxy. When the result reports isSupport, the method returns at once, giving
 * back result.result cast to its return type, and its own body is skipped.
 */
public class WriteMailFragment extends Fragment implements
        WriteMailCallback, PermissionCallbacks {
    public static final String TAG = "WriteMailFragment";

    // request code for permission
    static final int REQ_CAMERA = 54321;

    /**
     * 邮件类型标志，-3代表打开匿名邮箱
     */
    private int mailType;

    private View rootView;

    boolean isKeyboardShown;

    // 发信助手
    private SendHelper sendHelper;

    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer bccContainer;

    // 编辑内容框
    protected RichEditorNew bodyEditor;

    protected RichEditorNew historyEditor;


    private TextView titleView;

    private TextView titleView2;

    private ImageView privateIcon;

    private ImageView sendIcon;

    private List<AttachmentBD> attachmentList2;

    private TextView bccLabelView;

    /**
     * 当前是否是匿名邮箱
     */
    private boolean isCapsuleEnabled;

    WriteMailPresenter presenter;

    // 附件列表adapter
    private AttachmentAdapter attachmentAdapter;

    /**
     * 附件集合
     */
    private ArrayList<AttachmentBD> attachments;

    /**
     * 上下文
     */
    Activity activity;

    private MailHistory mailHistory;

    /**
     * 主题是否被修改
     */
    private boolean draftChanged;

    boolean bodyChanged;

    boolean historyChanged;

    /**
     * 横屏时为true
     */
    private boolean isCancelled;

    private View headerView;

    private TextWatcher textWatcher;

    Handler handler;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler;

    // 不在最前的fragment
    private boolean inBackground;


    /**
     * 撰写页使能
     */
    @Override
    public void enableSendMailView() {
        if (RedirectProxy.redirect("onEnableSendMailView()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (!isAdded() || hostActivity() == null) {
            return;
        }

        // The title view is changed on the UI thread, so callers on any thread may use this
        // method. The view is only switched when it is currently disabled.
        hostActivity().runOnUiThread(new Runnable() {
                {
                    // The redirect result here is read and then discarded, so construction always
                    // continues.
                    boolean isSupport = RedirectProxy.redirect("WriteMailFragment$51(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$51$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$51$PatchRedirect).isSupport) return;
                    if (WriteMailFragment.this.titleView != null && !WriteMailFragment.this.titleView.isEnabled()) {
                        WriteMailFragment.this.titleView.setEnabled(true);
                    }
                }
        });

    }


    public void dispatchKeyEventForMail(KeyEvent event, View focusWhich) {
        if (RedirectProxy.redirect("dispatchKeyEventforMail(android.view.KeyEvent,android.view.View)", new Object[]{event, focusWhich}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A null target drops the event. Focus is requested first so the event reaches the target
        // as the focused view.
        if (focusWhich == null) {
            return;
        }
        focusWhich.requestFocus();
        focusWhich.dispatchKeyEvent(event);
    }

    @Override
    @Nullable
    public Activity getActivity() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivity()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        return super.getActivity();
    }

    /**
     * 手动释放webview
     */
    public synchronized void releaseWebViews3() {
        if (RedirectProxy.redirect("releaseWebViews()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        //每个webview付别判空
        if (bodyEditor != null) {
            bodyEditor.releaseEditor();
            releaseWebView2(bodyEditor);
            bodyEditor = null;
        }

        if (historyEditor != null) {
            historyEditor.releaseEditor();
            releaseWebView2(historyEditor);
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
        if (RedirectProxy.redirect("onActivityResult(android.content.Context,int,int,android.content.Intent)", new Object[]{context, new Integer(requestCode), new Integer(resultCode), data}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // While isKeyboardShown is true, the result goes only to AlbumPicker. Otherwise it goes
        // only to the presenter.
        if (isKeyboardShown) {
            AlbumPicker.handleActivityResult(context, requestCode, resultCode, data);
        } else {
            presenter.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    /**
     * 保存草稿
     */
    public void saveMailDraft2(boolean forceSave) {
        if (RedirectProxy.redirect("saveMailDraft(boolean)", new Object[]{new Boolean(forceSave)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a presenter, the draft is not saved and no error is raised.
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
    public boolean isSubjectChanged2() {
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
    public boolean isHistoryChanged2() {
        RedirectProxy.Result result = RedirectProxy.redirect("isHistoryChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LogUtils.info(TAG, "getHtml-isHistoryChanged: %s", historyChanged);
        return historyChanged;
    }

    @Override
    public void refreshHistory2(String data) {
        if (RedirectProxy.redirect("refreshHistory(java.lang.String)", new Object[]{data}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (historyEditor == null) {
            return;
        }
        // Null or empty data hides the history editor instead of loading it.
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
        if (RedirectProxy.redirect("updateNormalAttachmentSize(com.huawei.works.mail.data.bd.AttachmentBD)", new Object[]{attachmentBD}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Entries are matched by attach ID. Only the first match gets the new current size. The
        // adapter is refreshed even when nothing matched.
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
    public void setCapsuleContainerContacts3(final List<ContactBD> toItems, final int type) {
        if (RedirectProxy.redirect("setCapsuleContainerContacts(java.util.List,int)", new Object[]{toItems, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }

        // With no host activity, the contacts are dropped. Otherwise SetCapsuleContactsRunnable
        // applies them on the UI thread.
        Activity activity = hostActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SetCapsuleContactsRunnable(this, type, toItems));
    }

    @Override
    public void showHistory2(MailHistory mailHistory) {
        if (RedirectProxy.redirect("showHistory(com.huawei.welink.mail.sender.MailHistory)", new Object[]{mailHistory}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The fields are assigned before the views are built. The send check runs only after the
        // views and attachments are filled from the history.
        this.mailHistory = mailHistory;
        this.attachments = mailHistory.getAttachments();
        setVisibilityOfSendBtn2(this.mailHistory);
        initViewsByMailHistory2(this.mailHistory);
        showHistAttachments2(this.mailHistory);
        isSendLegal2();
        checkMailEncrypted3(this.mailHistory);
    }

    /**
     * 获取密送联系人list
     */
    @Override
    public ArrayList<PersonBD> getCurrentBccContacts2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentBccContacts()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        return getCapsuleContainerContacts2(bccContainer);
    }

    public void enterBackground() {
        if (RedirectProxy.redirect("enterBackground()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // bodyEditor and handler are used without a null check, so this must not run after
        // releaseWebViews3() or onDestroy(). The queued style and HTML runnables are removed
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
        return result.isSupport ? (String) result.result : "";
    }

    /**
     * 获取oneBoxItem列表
     *
     * @return 返回oneBoxItem类型的mailbean
     */
    @Override
    public ArrayList<AttachmentOneBoxItem> getOneboxAttachments2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getOneboxAttachments()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        ArrayList<AttachmentOneBoxItem> localItems = new ArrayList<>();
        // The loop holds MailUtil.ARRAY_LOCK, so it does not overlap other code that holds the
        // same lock. Only OneBoxAttachmentBD entries are collected. If there are none, an empty
        // list is returned.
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
        // This is paired with the unregisterSaveReceiver call on the host activity in onDestroy.
        WPSOfficeReceiverManager.getInstance().registerSaveReceiver(hostActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        activity = hostActivity();
        // The shared static state is reset to non-private before the arguments are read. A
        // previous compose screen may have left it set.
        MailViewUtils.setActivity(activity);
        //设置非匿名邮箱
        MailViewUtils.setPrivateMail(false);
        MailPermissionUtil.setAdvancedEdit(false);
        MailPermissionUtil.setSubPageEditing(false);
        // Portrait uses ADJUST_RESIZE and sets isCancelled false. Landscape uses ADJUST_PAN and
        // sets isCancelled true.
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
            // With no arguments, mailType keeps its field default of 0. With arguments but no key,
            // it becomes -1. Only -1 and -3 get address fields and a signature. Every other value,
            // including 0, sets up the history editor instead.
            mailType = arguments.getInt("mailType", -1);
        }
        if (mailType == -3) {
            isCapsuleEnabled = true;
            MailViewUtils.setPrivateMail(true);
        }
        // The views are set up before checkLoginState, because that method anchors its snackbar on
        // titleView.
        initViews();
        findViews3();
        setSvgColor();
        // When the login check fails, the activity is already finishing. The presenter is not
        // started and the editors are not initialised.
        if (!checkLoginState()) {
            return rootView;
        }
        if (isCapsuleEnabled) {
            titleView2.setText(hostActivity().getString(R.string.mail_write_private_mail));
            privateIcon.setVisibility(View.VISIBLE);
        }
        // Without a presenter, the editors and address fields stay uninitialised. Only the send
        // check and the font sizes below still run.
        if (presenter != null) {
            presenter.start();
            //根据不同类型初始化相应的所需要的view
            initRichEditorView2(bodyEditor, 1);

            if (mailType == -1 || mailType == -3) {
                initAddressContainerViews2();
                String signature = MailUtil.getSignature();
                String onHint = onHint2();
                // A new mail's body starts as the hint followed by the signature.
                bodyEditor.setHtml(onHint + signature);
                presenter.setPrivateMail(isCapsuleEnabled);
                focusToWriteCapsule();
            } else {
                initRichEditorView2(historyEditor, 2);
            }

        }
        // This runs on every path except the failed login check, so the send button state matches
        // the initial content.
        isSendLegal2();

        setAllViewFontSize2();

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // super.onDestroy() has already run here. In magic window mode, the draft is force-saved
        // only when it was not deleted and the presenter reports that it needs saving.
        if (PlatformApi.isInMagicWindowMode() && !isDelDraft2() && presenter != null && presenter.needSaveDraft()) {
            saveMailDraft2(true);
        }

        //恢复非匿名邮箱
        MailViewUtils.setPrivateMail(false);
        MailPermissionUtil.setAdvancedEdit(false);
        MailPermissionUtil.setSubPageEditing(false);
        MailViewUtils.setActivity(null);

        // 手动释放webview
        releaseWebViews3();

        // The AlbumPicker callback is cleared, so a late album result does not reach this
        // destroyed fragment.
        AlbumPicker.setCallback(null);

        //清除Receiver
        WPSOfficeReceiverManager.getInstance().unregisterSaveReceiver(hostActivity());

        if (presenter != null) {
            presenter.release();
        }

        if (sendHelper != null) {
            sendHelper.release();
        }
        // Queued messages on both handlers are dropped, so none run against the editors released
        // above. handler and uiHandler must be non-null here.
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

        // The soft keyboard is hidden, using titleView, whenever the fragment pauses.
        MailFolderUtil.hideSoftInput(titleView);
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // The attachment list is redrawn on every resume.
        if (attachmentAdapter != null) {
            attachmentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode), perms}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (requestCode == REQ_CAMERA) {
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode), perms}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // This handles only the case where the system will not show a rationale for the camera
        // permission. The first such denial just stores the "camera_permission" flag in "mail_sp".
        // Each later one shows a dialog with a button that goes to the settings.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            SharedPreferences sharedPreferences = CoreAdapter
                    .wePlatformAPI2().getApplicationContext().getSharedPreferences("mail_sp", Context.MODE_PRIVATE);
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
                                // The cancel button only dismisses the dialog.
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
        // This fragment is passed as the callback, so the results come back through
        // onPermissionsGranted and onPermissionsDenied.
        PermissionsHelper.onRequestPermissionsResult(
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
        // Any non-zero "from" extra skips the login check completely.
        int intExtra = hostActivity().getIntent().getIntExtra("from", 0);
        if (intExtra != 0) {
            return true;
        }
        // The check fails only when the cloud version is running and mail login has not succeeded.
        // The snackbar is shown and the host activity is then finished.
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
        // The presenter must be a WriteMailPresenter, or the cast throws ClassCastException.
        attachPresenter((WriteMailPresenter) mPresenter);
    }

    /**
     * Each hotfixCallSuper__ method only calls the Fragment superclass implementation of the
     * matching method that this class overrides.
     */
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }
}
