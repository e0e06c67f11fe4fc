/*
 * Shows one mail item's detail in a fragment, with its header, body, attachments and a jump-to-top
 * button. onCreateView inflates the root view once, binds its widgets and wires listeners, then
 * posts initAfterActivityVisible2, which reads the arguments, takes over the statically cached
 * mail list, loads the detail through MailApi and calls init. A MailDetailPresenter and a
 * MailActionHandler are injected through setters. They drive attachment download, saving and
 * toasts, and read back this fragment's queue, option list and adapter. Registrations pair up
 * across the lifecycle: onCreate adds the push observer and save receiver, and onDestroy removes
 * them and clears all pending handler work. Every method first offers its call to RedirectProxy
 * and, when the result reports support, returns that result instead of running its own body.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.annotation.Nullable;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.MailPush;
import com.huawei.hwmail.eas.utils.WPSOfficeReceiverManager;
import com.huawei.it.w3m.widget.we.dialog.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R$id;
import com.huawei.welink.mail.R$layout;
import com.huawei.welink.mail.R$string;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.base.BasePresenter;
import com.huawei.welink.mail.download.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.ScreenUtils2;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.base.core.account.MailAccountManager;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.AttachmentDownloadedBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.log.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Implements MailDetailView, so most public methods here are callbacks that the presenter and the
 * action handler call.
 */
public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {
    /**
     * Read from the "isContactMode" argument and defaults to false when that key is absent.
     */
    private boolean contactMode;
    /**
     * Passed to MailPush in onCreate and again in onDestroy, so the same reference is added and
     * then removed.
     */
    private Observer mailObserver2;

    private LoadingDialog actionDialog;
    private View rootView2;
    LinearLayout backLayout2;
    TextView titleView;
    LinearLayout bccLayout3;
    RelativeLayout headerLayout3;
    /**
     * Scrolled to the top together with contentScrollView, and its cache is cleared when the host
     * activity is finished through onActivityFinish.
     */
    private MyWebView webView2;
    RelativeLayout bottomLayout22;
    RelativeLayout headerContainer;
    RelativeLayout bodyContainer3;
    TextView emptyTextView;
    TextView encryptedTipView;
    /**
     * Outer nested scroller whose LinearLayout margins change with the screen orientation.
     */
    NestedWebViewContainer contentScrollView;

    private MailDetailPresenter presenter3;
    private MailActionHandler actionHandler;
    private AlertDialog attachDialog;
    /**
     * Download queue for the presenter; chooseNextAttachmentDownload2 always takes element 0.
     */
    private ArrayList<AttachmentBD> attachmentList3;
    private ArrayList<String> attachmentOptionItems2;
    private AttachmentAdapter attachmentAdapter2;

    @SuppressLint("HandlerLeak")
    private Handler attachHandler;
    /**
     * Compared with the saved file's attachment id in showToastOnSaveOrToCloud2 to ignore results
     * for other attachments.
     */
    private String attachId;
    private String folderPath2;
    /**
     * Loaded in initAfterActivityVisible2. Its uid must match a saved file's uid before any save
     * toast or cloud upload happens.
     */
    MailDetailBD mailDetail2;
    private PopupWindow loadingPopup2;

    private AttachmentDownloadListener cidLoader;
    private String attachPath;
    private List<MailListItemBD> mailListItems;

    /**
     * Runs the deferred initialisation and the capsule refresh. It is emptied in onDestroy, so
     * none of its posts run after the fragment is destroyed.
     */
    Handler mainHandler;
    /**
     * Reset in onDestroyView, together with clearing the body container, because the root view
     * outlives the view lifecycle.
     */
    boolean bodyLoaded;
    /**
     * Set to null on an orientation change while the bcc row is visible, before
     * setCapsuleContainerData runs again.
     */
    private ReadCapsuleContainer capsuleContainer3;
    private int applyNotchMargins;
    /**
     * When true, leaving landscape restores leftMarginPx and originalRightMargin2 on
     * contentScrollView.
     */
    private boolean hasMargins;
    private int leftMarginPx;
    private int originalRightMargin2;
    private int mailPosition2;
    /**
     * The value "PadLandscapeMailsList" sends back presses to backListener instead of back().
     */
    private String from;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler2;
    /**
     * Deleted in onDestroy, after the handlers are cleared and the action handler is released.
     */
    private String emlTempFolder;
    private String attachmentDir;

    private MailDetailCallback backListener;

    /** Set once the configuration switches to portrait. */
    private boolean switchedToPortrait;

    /**
     * Single-method callback used for the back action when the fragment is shown beside the mail
     * list.
     */
    public interface MailDetailCallback {
        void execute();
    }

    @Override
    public void onJumpTopBtnClick2(View view) {
        // A supported redirect skips the whole body, including the event tracking and scrolling
        // below.
        if (RedirectProxy.redirect("onJumpTopBtnClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // With no web view, the method returns early: no event is tracked and nothing scrolls.
        if (webView2 == null) {
            return;
        }
        MailEventTracker.onEvent(getHostActivity(), "mail_BackToTop_detail", "返回详情顶部", true);
        // Both the outer container and the web view scroll to 0 directly, so neither keeps an
        // offset. The nested scroll state is then reset before the final smooth scroll to the top.
        contentScrollView.scrollTo(0, 0);
        webView2.scrollTo(0, 0);
        // INVISIBLE keeps the button's space in the layout while hiding it.
        bottomLayout22.setVisibility(View.INVISIBLE);
        contentScrollView.resetNestedScroll();
        contentScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityFinish() {
        if (RedirectProxy.redirect("onActivityFinish()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView2 != null) {
            // Passing true also clears the web view's disk cache, not just the memory cache.
            webView2.clearCache(true);
        }
        // Skips finish when the fragment is no longer attached to a host activity.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)",
                new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Request 9267 with -1, the standard Activity.RESULT_OK, starts the send progress. Request
        // 9268 with result 1 finishes the host activity. Any other pair, for example (9268, -1),
        // does nothing.
        if (9267 == requestCode && -1 == resultCode) {
            startSendMailProgress2();
        } else if (requestCode == 9268 && resultCode == 1) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onBackClick(View view) {
        if (RedirectProxy.redirect("onBackClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both conditions must hold. If "from" matches but no listener was set, the default back()
        // still runs.
        if ("PadLandscapeMailsList".equals(from) && backListener != null) {
            backListener.execute();
        } else {
            back();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The observer and save receiver are registered after super.onCreate, and onDestroy
        // removes both again.
        super.onCreate(savedInstanceState);
        // 监听收到邮件的通知
        MailPush.getInstance().addObserver(mailObserver2);
        WPSOfficeReceiverManager.getInstance().registerSaveReceiver(getHostActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A supported redirect returns its own view, and none of the view setup below runs.
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)",
                new Object[]{inflater, container, savedInstanceState}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The root view is inflated only once per fragment instance; later calls reuse it after
        // detaching it from its old parent.
        if (rootView2 == null) {
            try {
                // 关联控件
                rootView2 = LayoutInflater.from(getContext_2()).inflate(R$layout.mail_fragment_read_eml, null);
            } catch (ArrayIndexOutOfBoundsException | InflateException | Resources.NotFoundException e) {
                com.huawei.works.mail.log.LogUtils.d(e);
            } catch (NoClassDefFoundError e) {
                com.huawei.works.mail.log.LogUtils.f(e);
                return rootView2;
            }
        } else {
            // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewParent parent = rootView2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView2);
            }
        }
        // 初始化布局文件
        initCreateView2();
        initViews();
        setClickListeners();
        setBottomClickListeners();
        setSvgColor();
        // Posting defers the mail loading until after onCreateView returns. With no arguments,
        // initAfterActivityVisible2 is never scheduled from here.
        if (getArguments() != null) {
            mainHandler.post(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$12(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$12$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$12$PatchRedirect).isSupport) {
                        return;
                    }
                    initAfterActivityVisible2();
                }
            });
        }
        return rootView2;

    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Web views are released and the push observer removed first. Then all three handlers drop
        // every pending message, including a queued 30 ms capsule refresh.
        releaseWebViews2();
        MailPush.getInstance().deleteObserver(mailObserver2);
        // Resets a static share flag on the receiver manager before the save receiver is
        // unregistered from the host activity.
        WPSOfficeReceiverManager.setIsShare(false);
        WPSOfficeReceiverManager.getInstance().unregisterSaveReceiver(getHostActivity());
        if (attachHandler != null) {
            attachHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler2 != null) {
            uiHandler2.removeCallbacksAndMessages(null);
        }
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (actionHandler != null) {
            actionHandler.release(true, -1);
        }
        // The temporary folder is removed before super.onDestroy, while the path field is still
        // set.
        deleteDirectory2(emlTempFolder);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The cached root view is reused by the next onCreateView, so the old body content is
        // removed here and must be loaded again.
        bodyLoaded = false;
        if (bodyContainer3 != null) {
            bodyContainer3.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        // The presenter arrives through a setter and may still be null. Pause and resume are
        // forwarded only when it exists.
        if (presenter3 != null) {
            presenter3.onFragmentPause();
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        if (presenter3 != null) {
            presenter3.start();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Adds nothing to the base behaviour apart from the redirect check.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleOrientationChanged2(Configuration newConfig) {
        if (RedirectProxy.redirect("handleOrientationChanged(android.content.res.Configuration)",
                new Object[]{newConfig}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The screen utilities receive the new configuration before any margin changes are made.
        ScreenUtils2.updateConfiguration(newConfig);
        // Landscape always adjusts the margins. Any other orientation restores the saved margins,
        // but only if hasMargins is set and the params are LinearLayout ones; other param types
        // are left unchanged.
        if (contentScrollView != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustLandscapeMargins();
        } else if (contentScrollView != null && hasMargins) {
            ViewGroup.LayoutParams layoutParams = contentScrollView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams1.leftMargin = leftMarginPx;
                layoutParams1.rightMargin = originalRightMargin2;
                contentScrollView.setLayoutParams(layoutParams1);
            }
        }
        // Only portrait sets the flag. Square or undefined orientations leave it as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchedToPortrait = true;
        }
        // With the bcc row showing, the capsule container is dropped and rebuilt 30 ms later on
        // mainHandler, after this callback has returned.
        if (bccLayout3 != null && bccLayout3.getVisibility() == View.VISIBLE) {
            capsuleContainer3 = null;
            mainHandler.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$8(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[]{ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$8$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$8$PatchRedirect).isSupport) {
                        return;
                    }
                    setCapsuleContainerData();
                }
            }, 30L);
        }
    }

    @Override
    public void cancelReplyOrForwardAttachmentDownload2(boolean sendWithoutAttachments) {
        if (RedirectProxy.redirect("cancelReplyOrForwardAttachmentDownload(boolean)", new Object[]{new Boolean(sendWithoutAttachments)},
                this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Closes the dialog only if it is showing. The sendWithoutAttachments argument is not read
        // here.
        if (attachDialog.isShowing()) {
            attachDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.base.BasePresenter)", new Object[]{presenter}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The presenter is cast to MailDetailPresenter, so any other BasePresenter subtype throws
        // ClassCastException.
        setDetailPresenter((MailDetailPresenter) presenter);
    }

    @Override
    public void chooseNextAttachmentDownload2(int fontSize) {
        if (RedirectProxy.redirect("chooseNextAttachmentDownload(int)", new Object[]{new Integer(fontSize)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The queue must not be empty, because get(0) throws on an empty list. The head entry is
        // downloaded with cidLoader as its listener, and the status is then set to 2.
        AttachmentBD attachment = attachmentList3.get(0);
        presenter3.downloadAttachment(getHostActivity(), attachment.getAttachID(), cidLoader);
        updateAttachmentStatus2(2);
    }

    @Override
    public void showToastOnSaveOrToCloud2(AttachmentDownloadedBD savedFile) {
        if (RedirectProxy.redirect("showToastOnSaveOrToCloud(com.huawei.works.mail.data.bd.AttachmentDownloadedBD)",
                new Object[]{savedFile}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Ignores results for another mail or attachment. For example, a saved file with the right
        // uid but attachment id "b", while attachId is "a", returns with no toast.
        if (savedFile == null || mailDetail2 == null || !savedFile.getUid().equals(mailDetail2.getUid())
            || !attachId.equals(savedFile.getAttachID())) {
            return;
        }
        // Cloud targets are uploaded under the current account's user name using the saved file's
        // path; any other path only shows the success toast.
        if (attachPath.startsWith("cloudpath://")) {
            saveFileToCloud2(
                MailAccountManager.getInstance().getCurrentAccount().getUserName(),
                savedFile.getFilePath(),
                ""
            );
        } else {
            actionHandler
                .showToast(
                    getHostActivity(),
                    mgetString(R$string.mail_attachment_save_success_tip),
                    false
                );
        }
    }

    @Override
    public void setLoadingDlg2(PopupWindow loadingDlg) {
        if (RedirectProxy.redirect("setLoadingDlg(android.widget.PopupWindow)", new Object[]{loadingDlg}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stores the popup the presenter supplies; nothing in this class shows or dismisses it.
        loadingPopup2 = loadingDlg;
    }

    @Override
    public AttachmentAdapter getAttachmentAdapter2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentAdapter()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentAdapter) result.result;
        }
        // Returns the field itself, so callers share this adapter instance rather than a copy.
        return attachmentAdapter2;
    }

    @Override
    public void initAfterActivityVisible2() {
        if (RedirectProxy.redirect("initAfterActivityVisible()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stays the empty string when there are no arguments, so the MailApi lookup below uses an
        // empty uid.
        String mailUid = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            folderPath2 = arguments.getString("folderPath");
            from = arguments.getString("from");
            mailPosition2 = arguments.getInt("position");
            boolean isServerSearchMode = arguments
                .getBoolean("isServerSearchMode");
            contactMode = arguments.getBoolean("isContactMode", false);
            LogUtils.b("ReadEmlFragment -> ", "initAfterActivityVisible %s", folderPath2);
            mailUid = arguments.getString("mailUid");
        } else {
            new Bundle();
            LogUtils.e("ReadEmlFragment -> ", "initAfterActivityVisible arguments is null.");
        }

        // The static cache is taken and then nulled along with the extra, so the list is handed
        // over once and a later call finds null.
        mailListItems = FileUtils.cachedMailList;
        FileUtils.cachedMailList = null;
        FileUtils.cachedMailExtra = null;

        // Uses the folder path and uid from the arguments. Both are null or empty when the
        // arguments are missing.
        mailDetail2 = MailApi.getInstance().getMailItemInfo(folderPath2, mailUid, "0", "0");

        // init runs before setFontSize4, after mailDetail2 and mailListItems have been set.
        init();
        setFontSize4();
    }

    @Override
    public void setDetailPresenter(MailDetailPresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.detail.MailDetailContract$Presenter)",
                new Object[]{presenter}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Replaces any earlier presenter. onResume and onPause use whichever one is stored.
        presenter3 = presenter;
    }

    @Override
    public ArrayList<AttachmentBD> getAttachmentDownloadQueue2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentDownloadQueue()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<AttachmentBD>) result.result;
        }
        // Returns the live list, so the presenter sees the same entries that
        // chooseNextAttachmentDownload2 reads.
        return attachmentList3;
    }

    @Override
    void initCreateView2() {
        if (RedirectProxy.redirect("initCreateView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Binds nothing if inflation failed. Fields not declared in this class are inherited from
        // BaseMailFragment.
        if (rootView2 != null) {
            headerContainer = rootView2.findViewById(R$id.rl_top_title);
            backLayout2 = rootView2.findViewById(R$id.ll_back);
            arrowLeftIcon = rootView2.findViewById(R$id.iv_back);
            encryptedTipView = rootView2.findViewById(R$id.encrypted_tips_view);
            contentScrollView = rootView2.findViewById(R$id.mail_content_scrollview);
            bottomLayout22 = rootView2.findViewById(R$id.rl_jump_top);
            backTopIcon = rootView2.findViewById(R$id.iv_jump_top);
            titleView = rootView2.findViewById(R$id.tv_top_title);
            headerLayout3 = rootView2.findViewById(R$id.ll_toggle_attach_layout);
            attachmentBar = rootView2.findViewById(R$id.rm_private_mail_warning);
            privateWarningImage = (ImageView) rootView2
                .findViewById(R$id.rm_private_mail_warning_img);
            noticeText = (TextView) rootView2.findViewById(R$id.rm_private_mail_warning_text);
            emptyTextView = rootView2.findViewById(R$id.tv_mail_not_content);
            scheduleLayout = rootView2.findViewById(R$id.ll_schedule_area);
            dateText = rootView2.findViewById(R$id.tv_start_label);
            fromText = rootView2.findViewById(R$id.tv_start_time);
            bottomLayout = rootView2.findViewById(R$id.ll_schedule_end);
            endLabel = rootView2.findViewById(R$id.tv_end_label);
            endTime = rootView2.findViewById(R$id.tv_end_time);
            locationLayout = rootView2.findViewById(R$id.ll_schedule_location);
            locationLabel = rootView2.findViewById(R$id.tv_location_label);
            locationText = rootView2.findViewById(R$id.tv_location);
        }
    }

    @Override
    public void setReadMailPresenter2(MailActionHandler actionHandler) {
        if (RedirectProxy.redirect("setReadMailPresenter(com.huawei.welink.mail.detail.ReadMailPresenter)",
                new Object[]{actionHandler}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stores the action handler used for toasts and released in onDestroy with the arguments
        // true and -1.
        this.actionHandler = actionHandler;
    }

    @Override
    public ArrayList<String> getAttachmentOptionItemsList2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentOptionItemsList()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<String>) result.result;
        }
        // Returns the field itself, so callers share this option list with the fragment.
        return attachmentOptionItems2;
    }
}
