package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.dialog.LoadingDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R$color;
import com.huawei.welink.mail.R$string;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.AnimationUtils2;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailAnimationUtils;
import com.huawei.welink.mail.utils.SendHelper;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;
import com.huawei.works.mail.data.bd.SettingsCommonBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

// Shows a single mail: its body, its attachments and the previous/next mail navigation.
public class ReadMailFragment extends Fragment implements MailDetailView {
    private ArrayList<AttachmentBD> selectedAttachments;
    LinearLayout translateLayout;
    private AttachmentAdapter attachmentAdapter;
    FrameLayout content;
    private SettingsGatewayPolicyBD gatewayPolicy;
    private SettingsCommonBD settingsCommon;
    private MailDetailPresenter presenter;
    private long timestamp;
    LinearLayout toCapsuleContainer;
    private SendHelper sendHelper;
    private ActionCallback actionCallback;
    private LoadingDialog loadingDialog;
    private Drawable backgroundDrawable;
    ImageView moveDownIcon;
    private List<MailListItemBD> mailList;
    LinearLayout moveDownLayout;
    /**
     * This is a 1-based position in mailList, so 1 is the first mail and mailList.size() is the
     * last.
     */
    private int mailIndex;
    ImageView moveUpIcon;
    /**
     * This is only consulted when mailList is null or empty. It then leaves both arrows disabled,
     * because noPrevious starts out true.
     */
    private boolean navigationDisabled;
    LinearLayout moveUpLayout;
    private String fileManagerPath;
    private String mailCategory;
    private MailDetailBD mailDetail;
    private String displayMode;
    LinearLayout moreLayout;
    LinearLayout ccCapsuleContainer;
    private MyWebView webView;
    private ArrayList<AttachmentBD> attachments;
    LinearLayout attachmentLayout;
    LinearLayout bottomLayout;
    ImageView attachmentIcon;
    WeLoadingView webLoadingView;
    RelativeLayout bodyContainer;
    /**
     * Progress updates move an attachment to status "2" only while this is 0.
     */
    public int downloadState;
    private String translatedBody;
    private String htmlBody;
    private boolean isTranslated;
    private boolean isBusy;
    private View rootView;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private boolean loaded;
    private AttachmentDownloadListener downloadListener;
    @SuppressLint("HandlerLeak")
    private Handler delayHandler;
    private boolean viewCreated;
    Handler handler;

    public interface ActionCallback {
        void onBackToMailList();

        void onCancel();

        void onFail();
    }

    /**
     * Every method here first offers the call to RedirectProxy. When it reports isSupport, the
     * body below is skipped, and methods with a result return the redirected result instead.
     */
    private void handleAttachmentAction(int i, int i2) {
        if (!RedirectProxy.redirect("onActionMenuItemClick(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            AttachmentAdapter attachmentAdapter = this.attachmentAdapter;
            if (attachmentAdapter != null) {
                List<AttachmentBD> items = attachmentAdapter.getItems();
                // An index at or past the end of the list passes a null attachment on to
                // doDownloadAttach.
                AttachmentBD attachmentBD = items != null && i2 < items.size() ? items.get(i2) : null;
                // When doDownloadAttach returns true the loading dialog stays up. On every other
                // path, including a null adapter, it is dismissed.
                if (doDownloadAttach(i, attachmentBD, i2)) {
                    return;
                }
            }
            this.loadingDialog.dismiss();
        }
    }

    private void showOnNextMailDialog() {
        if (!RedirectProxy.redirect("showOnNextMailDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport && this.content != null) {
            // The next-mail animation starts only after the 1000 ms animation on content has
            // ended.
            AnimationUtils2.animate(this.content, 1, 1000L, new AnimationUtils2.AnimationEndListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$8(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$8$PatchRedirect).isSupport;
                }

                @Override
                public void onAnimationEnd() {
                    if (!RedirectProxy.redirect("onAnimation()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$8$PatchRedirect).isSupport) {
                        ReadMailFragment.runShowOnNextMailAnimation(ReadMailFragment.this);
                    }
                }
            });
        }
    }

    /**
     * These static helpers let the anonymous classes reach private members. Each one yields to
     * RedirectProxy first.
     */
    static void dispatchResult(ReadMailFragment fragment, Object result) {
        if (RedirectProxy.redirect("access$1400(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.Object)",
                new Object[]{fragment, result}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.handleResult(result);
    }

    private void showOnPreviousMailAnimation() {
        if (!RedirectProxy.redirect("showOnPreviousMailAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            MailDetailBD previousMail = getPreviousMail();
            MailAnimationUtils.animate(getHostActivity(), previousMail, 5);
            // In this display mode the callback's onCancel follows the previous-mail animation. It
            // is skipped when no callback is set.
            if ("PadLandscapeMailsList".equals(this.displayMode)) {
                ActionCallback actionCallback = this.actionCallback;
                if (actionCallback != null) {
                    actionCallback.onCancel();
                }
            }
        }
    }

    private void init() {
        if (!RedirectProxy.redirect("init()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // The result is the base directory plus the separator plus "AnyOffice/filemanager",
            // for example "<base>/AnyOffice/filemanager".
            this.fileManagerPath = FileUtils.getBaseDirectory() + File.separator + "AnyOffice/filemanager";
            this.selectedAttachments = new ArrayList<>();
            this.attachments = new ArrayList<>();
            MailDetailPresenter mailDetailPresenter = this.presenter;
            if (mailDetailPresenter != null) {
                this.gatewayPolicy = mailDetailPresenter.getGatewayPolicyBD();
                this.settingsCommon = this.presenter.getSettingsCommonBD();
            }
            this.webView = new MyWebView(getActivityContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the body fills the width and grows
            // to its content height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            this.webView.setLayoutParams(layoutParams);
            this.webView.setFocusable(false);
            this.webView.setFocusableInTouchMode(false);
            // ViewGroup.addView throws if the child already has a parent, so the web view is
            // detached before being added to bodyContainer.
            ViewParent parent = this.webView.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(this.webView);
            }
            Activity activity = getHostActivity();
            // The watermark is only applied on the cloud version with a live activity. The white
            // layer sits below it, so the watermark is drawn over white rather than whatever lies
            // behind content.
            if (PlatformApi.isCloudVersion() && activity != null) {
                Drawable mailWaterMarkDrawable = PlatformApi.getMailWaterMarkDrawable(activity);
                if (mailWaterMarkDrawable != null) {
                    ColorDrawable whiteDrawable = new ColorDrawable(activity.getResources().getColor(R$color.mail_white));
                    this.content.setBackground(new LayerDrawable(new Drawable[]{whiteDrawable, mailWaterMarkDrawable}));
                }
            }
            this.bodyContainer.addView(this.webView);
            initWebView();
        }
    }

    static void runShowOnNextMailAnimation(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$1500(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showOnNextMailAnimation();
    }

    static void dispatchMessage(ReadMailFragment fragment, Message message) {
        if (RedirectProxy.redirect("access$500(com.huawei.welink.mail.detail.ReadMailFragment,android.os.Message)",
                new Object[]{fragment, message}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.processMessage(message);
    }

    private void doTranslateItemClick() {
        if (!RedirectProxy.redirect("doTranslateItemClick()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (!this.isTranslated) {
                // The previous helper is released before it is replaced, so only one SendHelper is
                // held at a time.
                SendHelper sendHelper = this.sendHelper;
                if (sendHelper != null) {
                    sendHelper.release();
                }
                this.sendHelper = new SendHelper();
                Document document = Jsoup.b(this.htmlBody);
                document.k1().j(false);
                // Strip the parts that are not sent for translation
                Elements backgroundImages = document.U0("div[name=AnyOffice-Background-Image]");
                if (!backgroundImages.isEmpty()) {
                    backgroundImages.remove();
                }
                Elements styledDivs = document.U0("div[style]");
                if (!styledDivs.isEmpty()) {
                    Iterator<Element> it = styledDivs.iterator();
                    while (it.hasNext()) {
                        Node node = it.next();
                        String style = node.f("style");
                        // Both substrings must occur exactly as written. The same border or
                        // padding written with other spacing or units keeps the div.
                        if (style.contains("border:none") && style.contains("padding:3.0pt 0cm 0cm 0cm")) {
                            node.K();
                        }
                    }
                }
                Elements signatures = document.U0("div[id=signature]");
                if (!signatures.isEmpty()) {
                    signatures.remove();
                }
                Elements images = document.A0("img");
                if (!images.isEmpty()) {
                    images.remove();
                }
                this.sendHelper.loadContent(getActivityContext(), this.translateLayout, this.content, this.webLoadingView, document.g1().E0(), 2);
                return;
            }
            // When isTranslated is true, the stored translatedBody is shown and no new SendHelper
            // is created.
            showWebView(this.translatedBody, false);
        }
    }

    private void setEnableOfNextPre() {
        if (!RedirectProxy.redirect("setEnableOfNextPre()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // The match ignores case. In these categories both navigation buttons are hidden
            // outright, not just disabled.
            if ("Unread".equalsIgnoreCase(this.mailCategory) || "Flag".equalsIgnoreCase(this.mailCategory)) {
                this.moveUpLayout.setVisibility(8);
                this.moveDownLayout.setVisibility(8);
                return;
            }
            boolean noPrevious = true;
            boolean noNext = false;
            // Example with a list of 5: index 1 disables only previous, index 5 disables only
            // next, and index 3 enables both.
            if (this.mailList != null && !this.mailList.isEmpty()) {
                noPrevious = this.mailIndex == 1;
                if (this.mailIndex == this.mailList.size()) {
                    noNext = true;
                }
            } else if (this.navigationDisabled) {
                noNext = true;
            } else {
                // Without a local list, availability comes from MailApi for the current mail under
                // the current filter.
                noPrevious = !MailApi.getInstance().hasPrevMail(this.mailDetail, getMailFilter());
                noNext = !MailApi.getInstance().hasNextMail(this.mailDetail, getMailFilter());
            }
            this.moveUpLayout.setEnabled(!noPrevious);
            // Disabled arrows are dimmed to 40% opacity. Enabled ones are fully opaque.
            this.moveUpIcon.setAlpha(noPrevious ? 0.4f : 1.0f);
            this.moveDownLayout.setEnabled(!noNext);
            this.moveDownIcon.setAlpha(!noNext ? 1.0f : 0.4f);
        }
    }

    private void showOnPreviousMailDialog() {
        if (!RedirectProxy.redirect("showOnPreviousMailDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport && this.content != null) {
            AnimationUtils2.animate(this.content, 1, 1000L, new AnimationUtils2.AnimationEndListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$9(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$9$PatchRedirect).isSupport;
                }

                @Override
                public void onAnimationEnd() {
                    if (!RedirectProxy.redirect("onAnimation()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$9$PatchRedirect).isSupport) {
                        ReadMailFragment.runShowOnPreviousMailAnimation(ReadMailFragment.this);
                    }
                }
            });
        }
    }

    static void runShowOnPreviousMailAnimation(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$1600(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.showOnPreviousMailAnimation();
    }

    static View getRootViewOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$600(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return fragment.rootView;
    }

    static LoadingDialog getLoadingDialogOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1700(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (LoadingDialog) result.result;
        }
        return fragment.loadingDialog;
    }

    static Handler getUiHandlerOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$700(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Handler) result.result;
        }
        return fragment.uiHandler;
    }

    private void doUpdateDownloadProgress(String str, long j, String str2) {
        if (!RedirectProxy.redirect("doUpdateDownloadProgress(java.lang.String,long,java.lang.String)",
                new Object[]{str, new Long(j), str2}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (this.attachmentAdapter == null) {
                LogUtils.e("ReadMailFragment -> ", "attachmentAdapter is null!");
                return;
            }
            List<AttachmentBD> items = this.attachmentAdapter.getItems();
            if (items == null || items.isEmpty()) {
                LogUtils.e("ReadMailFragment -> ", "attachmentsList is empty!");
                return;
            }
            Iterator<AttachmentBD> it = items.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                AttachmentBD next = it.next();
                // Only the first attachment whose id matches is updated, because the loop breaks
                // after it.
                if (!next.getAttachID().equals(str)) {
                    continue;
                }
                next.setCurrentSize(String.valueOf(j));
                // Completion is a string comparison with String.valueOf(j). It is only detected
                // when getSize() holds the same plain decimal text, such as "2048" against "2048".
                if (next.getSize().equals(next.getCurrentSize())) {
                    next.setStatus("1");
                    next.setFilePath(str2);
                    changed = true;
                } else {
                    // Status "2" is set only from a status other than "1" or "2", and only while
                    // downloadState is 0. The list is then redrawn for every progress step while
                    // the status is "2".
                    if (!"2".equals(next.getStatus()) && !"1".equals(next.getStatus()) && this.downloadState == 0) {
                        next.setStatus("2");
                    }
                    changed = "2".equals(next.getStatus());
                }
                break;
            }
            ArrayList<AttachmentBD> arrayList = this.selectedAttachments;
            if (arrayList != null) {
                // The selected attachment with this id receives the progress.
                for (AttachmentBD selected : arrayList) {
                    if (str.equals(selected.getAttachID())) {
                        selected.setCurrentSize(String.valueOf(j));
                    }
                }
            }
            AttachmentAdapter attachmentAdapter = this.attachmentAdapter;
            if (attachmentAdapter != null) {
                // The cast to int wraps byte counts above 2,147,483,647. For example,
                // 3,000,000,000 arrives as a negative number.
                attachmentAdapter.updateProgress(str, (int) j);
                // updateProgress runs on every call, but the whole list is redrawn only when the
                // status logic above reported a change.
                if (changed) {
                    LogUtils.b("ReadMailFragment -> ", "update size: %d", Long.valueOf(j));
                    this.attachmentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    static void dispatchAction(ReadMailFragment fragment, int action) {
        if (RedirectProxy.redirect("access$1800(com.huawei.welink.mail.detail.ReadMailFragment,int)",
                new Object[]{fragment, new Integer(action)}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.handleAction(action);
    }

    static Handler getDelayHandlerOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$800(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Handler) result.result;
        }
        return fragment.delayHandler;
    }

    /**
     * This returns the value it wrote, like an assignment expression, unless the redirect supplies
     * a result.
     */
    static boolean setBusy(ReadMailFragment fragment, boolean busy) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1902(com.huawei.welink.mail.detail.ReadMailFragment,boolean)",
                new Object[]{fragment, new Boolean(busy)}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isBusy = busy;
        return busy;
    }

    static MailDetailBD getMailDetailOf(ReadMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$900(com.huawei.welink.mail.detail.ReadMailFragment)",
                new Object[]{fragment}, null, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }
        return fragment.mailDetail;
    }

    private void doUpdateDownloadStatus(boolean z, String str) {
        if (!RedirectProxy.redirect("doUpdateDownloadStatus(boolean,java.lang.String)", new Object[]{new Boolean(z), str}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            if (this.attachmentAdapter != null) {
                List<AttachmentBD> items = this.attachmentAdapter.getItems();
                if (items != null && items.size() != 0) {
                    Iterator<AttachmentBD> it = items.iterator();
                    // changed stays true only when the loop breaks on a matching attachment.
                    // Running off the end resets it to false.
                    boolean changed = true;
                    while (true) {
                        if (!it.hasNext()) {
                            changed = false;
                            break;
                        }
                        AttachmentBD next = it.next();
                        // z true moves the matching attachment to "2" unless it is already there.
                        // z false moves it from "2" back to "0". A match already in the target
                        // state is passed over.
                        if (z && next.getAttachID().equals(str) && !"2".equals(next.getStatus())) {
                            next.setStatus("2");
                            break;
                        } else if (!z && next.getAttachID().equals(str) && "2".equals(next.getStatus())) {
                            next.setStatus("0");
                            break;
                        }
                    }
                    if (this.attachmentAdapter != null && changed) {
                        // Progress is reset to 0 whenever a status was flipped in either
                        // direction.
                        this.attachmentAdapter.updateProgress(str, 0);
                        this.attachmentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void addSubViewToContainer() {
        if (!RedirectProxy.redirect("addSubViewToContainer()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            // All three containers are cleared first so that repeated calls do not stack duplicate
            // entries.
            this.toCapsuleContainer.removeAllViews();
            this.moreLayout.removeAllViews();
            this.ccCapsuleContainer.removeAllViews();
            // The sender is shown only when it has a non-empty display name. Otherwise the
            // containers stay empty.
            if (this.mailDetail != null && this.mailDetail.getFrom() != null && !TextUtils.isEmpty(this.mailDetail.getFrom().getDisplayName())) {
                final ArrayList arrayList = new ArrayList();
                arrayList.add(this.mailDetail.getFrom());
                // showSenderInfo runs later through handler, not within this call.
                this.handler.post(new Runnable() {
                    {
                        boolean isSupport = RedirectProxy.redirect("ReadMailFragment$56(com.huawei.welink.mail.detail.ReadMailFragment,java.util.ArrayList)",
                                new Object[]{ReadMailFragment.this, arrayList}, this,
                                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$56$PatchRedirect).isSupport;
                    }

                    @Override
                    public void run() {
                        if (!RedirectProxy.redirect("run()", new Object[0], this,
                                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$56$PatchRedirect).isSupport) {
                            ReadMailFragment.showSenderInfo(ReadMailFragment.this, arrayList);
                        }
                    }
                });
            }
        }
    }

    private MailDetailBD gotoAnotherMail(boolean z) {
        RedirectProxy.Result result = RedirectProxy.redirect("gotoAnotherMail(boolean)", new Object[]{new Boolean(z)},
                this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }
        // The mail shown on entry is kept here so that the MailApi lookup below is relative to it.
        MailDetailBD mailDetailBD = this.mailDetail;
        resetBeforeLoadAnotherMail();
        if (this.mailList != null && !this.mailList.isEmpty()) {
            // The index moves even when the new value falls outside the list. In that case
            // mailDetail is not reassigned here, and the title and data are reloaded anyway.
            if (z) {
                this.mailIndex++;
            } else {
                this.mailIndex--;
            }
            // mailIndex is 1-based
            if (this.mailIndex - 1 >= 0 && this.mailIndex - 1 < this.mailList.size()) {
                this.mailDetail = this.mailList.get(this.mailIndex - 1).getMailDetailBD();
            }
        } else if (z) {
            // Without a local list, the neighbour comes from MailApi under the current mail
            // filter.
            this.mailDetail = MailApi.getInstance().getNextMail(mailDetailBD, getMailFilter());
        } else {
            this.mailDetail = MailApi.getInstance().getPrevMail(mailDetailBD, getMailFilter());
        }
        // The title and mail data are refreshed for whichever mail mailDetail now holds.
        setTopTitle();
        initMailData();
        return this.mailDetail;
    }

    private void showRichPermissionRemindDialog() {
        if (!RedirectProxy.redirect("showRichPermissionRemindDialog()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            final W3Dialog w3Dialog = new W3Dialog(getFragmentContext());
            w3Dialog.r(getString(R$string.mail_check_rich_text_permission));
            // The dialog has a single OK button, and it only closes the dialog.
            w3Dialog.v(getString(R$string.mail_ok), new DialogInterface.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$61(com.huawei.welink.mail.detail.ReadMailFragment,com.huawei.it.w3m.widget.dialog.W3Dialog)",
                            new Object[]{ReadMailFragment.this, w3Dialog}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$61$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)",
                            new Object[]{dialogInterface, new Integer(i)}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$61$PatchRedirect).isSupport) {
                        w3Dialog.dismiss();
                    }
                }
            });
            w3Dialog.w(W3Dialog.MiddleButtonColor.BULE);
            w3Dialog.show();
        }
    }

    static void runRefreshMailView(ReadMailFragment fragment) {
        if (RedirectProxy.redirect("access$200(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.refreshMailView();
    }
}
