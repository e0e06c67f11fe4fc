package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.hwmail.eas.utils.WPSOfficeReceiverManager;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.callback.AttachmentDownloadListener;
import com.huawei.welink.mail.detail.MailDetailNavigator;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.view.MailViewUtils;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.FileSizeFormatter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadMailFragment extends Fragment implements MailDetailView {
    /**
     * These request codes must stay distinct, because onActivityResult tells the two results apart
     * by them.
     */
    private static final int REQUEST_CODE_SEND_CHOOSER = 9267;
    protected static final int REQUEST_CODE_EDIT_DRAFT = 9268;

    private static final String TAG = "ReadMailFragment -> ";

    public static final int MSG_SHOW_GPOUP_CHAT_POPUPWINDOW = 1;

    private int replyForwardFromFlag;
    private String scheduleId;
    private View rootView;
    private MailDetailPresenter presenter;
    TextView acceptButton;
    private MailActionHandler presenter2;
    TextView declineButton;
    private MailDetailNavigator capsuleHelper;
    LinearLayout detailTextLayout;
    private ActionCallback detailCallback;
    private PopupWindow groupChatPopup;
    private List<MailListItemBD> mailList;
    private ReadCapsuleContainer capsuleContainer;
    private int mailPosition;
    NestedWebViewContainer bodyContainer;
    RelativeLayout backToTopView;
    private String folderPath;
    private MailDetailBD mailDetail;
    private String fromSource;
    private MyWebView webView;
    private ArrayList<AttachmentBD> attachmentList;
    private AlertDialog attachmentDialog;
    private String failMailUid;
    RelativeLayout webViewLayout;
    public int displayMode;
    private boolean bodyPending;
    private boolean canShowGroupChatPopup;
    private String currentUid;
    private int replyForwardWithAttachFrom;
    private String[] mailUids;
    private String responseType;
    // 已下载附件的Id
    private String downloadedAttachId;
    // 已下载附件的路径
    private String cloudPath;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private AttachmentDownloadListener attachmentDownloadListener;
    @SuppressLint("HandlerLeak")
    private Handler delayHandler;
    Handler handler;
    private Observer mailObserver;

    public interface ActionCallback {
        void onBackToMailList();

        void onFail();

        void onCancel();
    }

    public MailDetailBD getPreviousMail() {
        int hasPrevious = 0;
        if (mailList != null && mailList.size() > 0) {
            // With a list present, position 1 or lower counts as having no previous mail; without
            // a list, MailApi decides from the current mail and filter. Returns null when there is
            // no previous mail.
            if (mailPosition <= 1) {
                hasPrevious = 0;
            } else {
                hasPrevious = 1;
            }
        } else {
            if (MailApi.getInstance().hasPrevMail(mailDetail, getMailFilter())) {
                hasPrevious = 1;
            } else {
                hasPrevious = 0;
            }
        }
        return hasPrevious == 1 ? gotoAnotherMail(false) : null;
    }

    public AlertDialog getReplyForwardDownloadDlg() {
        return attachmentDialog;
    }

    public void setDownloadedAttachFilePath(String path) {
        this.cloudPath = path;
    }

    public void setDownloadedAttachID(String id) {
        this.downloadedAttachId = id;
    }

    public int getReplyForwardFromFlag() {
        return this.replyForwardFromFlag;
    }

    public void onAcceptScheduleBtnClick(View v) {//同意
        String responseResultJSONObString = "";
        // Both buttons are disabled before the request, so repeated taps send only one response.
        // If building the JSON fails, an empty string is passed on.
        if (!v.isEnabled()) {
            return;
        }
        acceptButton.setEnabled(false);
        declineButton.setEnabled(false);
        // "0" is the response type sent for accepting.
        responseType = "0";
        try {
            JSONObject responseResult = new JSONObject();
            responseResult.put("Type", responseType);
            responseResult.put("Reason", "");
            responseResultJSONObString = responseResult.toString();
        } catch (JSONException e) {
            LogUtils.exception(e);
        }
        presenter.processCalendarMail(this.folderPath, mailDetail.getUid(), this.scheduleId, responseResultJSONObString, this.attachmentDownloadListener);
    }

    public ArrayList<AttachmentBD> getReplyForwardQueue() {
        return attachmentList;
    }

    public void onDeleteMailClick(View v) {
        presenter2.deleteMail();
    }

    public int getReplyForwardWithAttachFrom() {
        return replyForwardWithAttachFrom;
    }

    public void onGroupChatLLClick(View v) {
        // The popup is shown at most once, because canShowGroupChatPopup is cleared here. It is
        // skipped while the body is pending.
        if (bodyPending) {
            return;
        }
        if (!canShowGroupChatPopup) {
            return;
        }

        canShowGroupChatPopup = false;
        groupChatPopup = GroupChatPopup.show(getHostActivity(), null, v);

        // Dismisses the popup after 5 seconds. onDestroy clears uiHandler, so this cannot run
        // after the fragment is destroyed.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissGroupChatPopup();
            }
        }, 5000L);
        uiHandler.sendEmptyMessage(MSG_SHOW_GPOUP_CHAT_POPUPWINDOW);
    }

    public void setEnterReasonEnabled(boolean flag, MyEditText editText, ImageView clearView) {
        // True disables and clears the reason field and hides the clear icon. False only
        // re-enables it and changes the color, leaving the text and the icon as they are.
        if (flag) {
            editText.setEnabled(false);
            editText.setText("");
            editText.setTextColor(-3355444);
            clearView.setVisibility(View.INVISIBLE);
        } else {
            editText.setEnabled(true);
            editText.setTextColor(-6710887);
        }
    }

    public void showPadLandscapeRightDetail(Bundle bundle) {
        resetDetailView();
        if (bundle != null) {
            folderPath = bundle.getString("folderPath");
            fromSource = bundle.getString("from");
            mailPosition = bundle.getInt("position");
            Serializable serializable = bundle.getSerializable("mailDetailBD");
            // The assignment inside this condition is what stores the mail. If the bundle holds no
            // MailDetailBD, this method leaves mailDetail untouched.
            if (serializable != null && serializable instanceof MailDetailBD
                    && (mailDetail = (MailDetailBD) serializable) == null) {
                LogUtils.e(TAG, "mMailDetail equals null");
            }
        }
        initMailDetail();
    }

    public void onHideDetailTextClick(View v) {
        if (detailTextLayout.getVisibility() == View.VISIBLE) {
            capsuleContainer = null;
            hideDetailView();
        } else {
            showDetailView();
        }
    }

    @Override
    public void onDownloadMailPictureSuccess(ImageDownloadBD imgDownload) {
        if (this.getHostActivity() == null) {
            return;
        }
        if (imgDownload == null || TextUtils.isEmpty(imgDownload.getMailUid())) {
            return;
        }
        String uid = imgDownload.getMailUid();
        doDownloadPicSuccess(imgDownload, uid);
    }

    public AttachmentDownloadListener getmMailBSCallback() {
        return attachmentDownloadListener;
    }

    /**
     * Never returns null. It gives an empty string when the fragment has no context or getString
     * throws IllegalStateException.
     */
    public String mgetString(int resId) {
        String result = "";
        try {
            if (getContext() != null) {
                result = getContext().getString(resId);
            }
        } catch (IllegalStateException e) {
            LogUtils.d(e);
        }
        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void onImgInRtfMail(final String imgSrc) {
        // Posted to uiHandler so the WebView is only touched from that handler's thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String tips;
                try {
                    tips = mgetString(R.string.mail_no_support_picture_format);
                } catch (IllegalStateException e) {
                    LogUtils.d(e);
                    tips = "";
                }
                // 把不支持格式的图片替换为提示文字
                String javascriptUrl = String.format(Locale.ROOT,
                        "javascript:var imgs = document.getElementsByTagName('img'); for (var i = 0; i < imgs.length; i++) {   var attr = imgs[i].getAttribute('src');   if (attr == '%s') {      var elSpan=document.createElement('span');      elSpan.style.fontStyle = 'italic';      elSpan.style.color = 'gray';      elSpan.innerHTML = ' %s ';      imgs[i].parentElement.replaceChild(elSpan, imgs[i]);   } }",
                        imgSrc, tips);
                // The WebView may already have been released by the time this runs.
                if (webView != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.loadUrl(javascriptUrl);
                }
            }
        });
    }

    public void setFailMailUid(String failMailUid) {
        this.failMailUid = failMailUid;
    }

    public void showReplyForwardDownloadDialog(AttachmentBD attachment) {
        View dialogLayout = LayoutInflater.from(getHostActivity()).
                inflate(R.layout.mail_imap_attachment_download_dialog, null, false);
        if (dialogLayout == null || !(dialogLayout instanceof LinearLayout)) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) dialogLayout;
        TextView attachmentName = (TextView) linearLayout.findViewById(R.id.attachment_name);
        TextView downloadSize = (TextView) linearLayout.findViewById(R.id.download_size);

        attachmentName.setText(attachment.getFileName());
        final String currentSize = attachment.getCurrentSize();
        final String size = attachment.getSize();
        // 显示已下载大小/总大小
        if (TextUtils.isEmpty(currentSize) && TextUtils.isEmpty(size)) {
            downloadSize.setText("0KB/" + mgetString(R.string.mail_undefined_size));
        } else if (TextUtils.isEmpty(currentSize)) {
            // Reached only when size is non-empty, because the both-empty case is handled above. A
            // non-numeric string makes Long.parseLong throw NumberFormatException.
            downloadSize.setText("0KB/" + FileSizeFormatter.getInstance().formatSize(Long.parseLong(attachment.getSize()), false));
        } else if (TextUtils.isEmpty(size) || 0 > Long.parseLong(size)) {
            downloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(currentSize), false) + "/" + mgetString(R.string.mail_undefined_size));
        } else {
            String validSize;
            // The downloaded size is capped at the total, so a current size of 1200 against a
            // total of 1000 shows both sides as the formatted 1000.
            if (Long.parseLong(currentSize) >= Long.parseLong(size)) {
                validSize = size;
            } else {
                validSize = currentSize;
            }
            downloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(validSize), false) + "/" + FileSizeFormatter.getInstance().formatSize(Long.parseLong(size), false));
        }

        // 生成Dialog的时候才去设置对应的属性，不用每次都设置
        if (attachmentDialog == null) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getHostActivity());
            localBuilder.setView(linearLayout);
            attachmentDialog = localBuilder.create();
            // 设置成不可取消
            attachmentDialog.setCanceledOnTouchOutside(false);
            attachmentDialog.setCancelable(false);
        }

        if (!attachmentDialog.isShowing()) {
            ImageView loadingImg = (ImageView) linearLayout.findViewById(R.id.attachment_downloading);
            Drawable animationDrawable = loadingImg.getBackground();
            if (animationDrawable != null && animationDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) animationDrawable).start();
            }

            attachmentDialog.show();
        }
    }

    public void onJumpTopBtnClick(View v) {
        if (webView == null) {
            return;
        }

        MailEventTracker.onEvent(getHostActivity(), "mail_BackToTop_detail", "返回详情顶部", true);
        bodyContainer.scrollTo(0, 0);
        webView.scrollTo(0, 0);
        backToTopView.setVisibility(View.INVISIBLE);
        bodyContainer.resetScroll();
        bodyContainer.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityFinish() {
        if (webView != null) {
            webView.clearCache(true);
        }
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is -1, so the draft editor's result code 1 is a separate value meaning the
        // detail page should close.
        if (REQUEST_CODE_SEND_CHOOSER == requestCode && Activity.RESULT_OK == resultCode) {
            startSendMailProgress();
        } else if (requestCode == REQUEST_CODE_EDIT_DRAFT && resultCode == 1) {
            // 编辑草稿返回后直接关闭详情页面
            getHostActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Removes the window background so the fragment layout is the only background drawn.
        getActivity().getWindow().setBackgroundDrawable(null);
    }

    public void onBackClick(View view) {
        // In pad landscape the list pane handles back through the callback instead of closing the
        // page.
        if ("PadLandscapeMailsList".equals(fromSource) && detailCallback != null) {
            detailCallback.onBackToMailList();
        } else {
            back();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy. Keep both pairs matched, or the observer and
        // receiver outlive the fragment.
        MailPush.getInstance().addObserver(mailObserver);
        WPSOfficeReceiverManager.getInstance().registerSaveReceiver(getHostActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // The root view is kept across view recreation and is inflated only the first time.
        // Inflation errors are logged rather than thrown.
        if (rootView == null) {
            try {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.mail_fragment_read, null);
            }catch (ArrayIndexOutOfBoundsException e){
                LogUtils.d(e);
            }catch (Resources.NotFoundException e){
                LogUtils.d(e);
            }catch (InflateException e){
                LogUtils.d(e);
            }
        } else {
            // A cached view must be detached from its old parent first, because adding a child
            // that still has a parent throws IllegalStateException.
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }

        // These flags are reset on every view creation and again in onDestroy.
        MailViewUtils.setDetailFlag(false);
        MailPermissionUtil.setPermissionRequested(false);
        MailPermissionUtil.setPermissionChecked(false);
        initCreateView();
        initViews();
        setClickListeners();
        setBottomClickListeners();
        setSvgColor();//设置图标color

        if (getArguments() == null) {
            return rootView;
        } else {
            // Posted so initAfterActivityVisible runs after this method returns the view. It runs
            // only when arguments were supplied.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initAfterActivityVisible();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clearing all three handlers below drops queued runnables such as the popup dismissal and
        // the deferred init, so none run after destroy.
        releaseWebViews();
        MailViewUtils.setDetailFlag(false);
        MailPermissionUtil.setPermissionRequested(false);
        MailPermissionUtil.setPermissionChecked(false);
        MailPush.getInstance().deleteObserver(mailObserver);
        WPSOfficeReceiverManager.setIsShare(false);
        WPSOfficeReceiverManager.getInstance().unregisterSaveReceiver(getHostActivity());

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (presenter2 != null) {
            presenter2.release(true, -1);
            presenter.onDestroy();
        }

        if (capsuleHelper != null) {
            capsuleHelper.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Child views are removed because rootView is cached and reused by the next onCreateView.
        if (webViewLayout != null) {
            webViewLayout.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards against the presenter not being set yet.
        if (presenter != null) {
            presenter.onFragmentPause();
        }
    }
}
