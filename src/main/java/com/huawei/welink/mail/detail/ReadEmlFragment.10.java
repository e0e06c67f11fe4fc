package com.huawei.welink.mail.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.presenter.BasePresenter;
import com.huawei.welink.mail.callback.AttachmentDownloadListener;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.AttachmentDownloadedBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are package-private and stay null until initViews has run, so nothing may read
 * them earlier. The two failure callbacks are overridden with bodies that do nothing after the
 * redirect check.
 */
public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {

    // 邮件头部布局
    // Mail header layout
    LinearLayout headerLayout2;

    // 固定(发件人)邮件头项目
    // Fixed (sender) mail header items
    LinearLayout fromContainer;

    // 中间滚动部分(收件人、抄送、密送等)邮件头项目
    // Middle part (scrolling) mail header items
    LinearLayout bccLayout3;
    /**
     * Bound to R.id.ll_mail_to. The field declared just above it, bccLayout3, is bound to
     * R.id.ll_mail_to_cc_hide despite its name, so go by the ids when changing either one.
     */
    LinearLayout bottomLayout3;

    // 收件人
    // Recipients
    View divider1;
    /**
     * Bound to R.id.ll_mail_to_container. divider1, declared just above, is set to GONE in
     * initViews, so the recipient row starts with no divider.
     */
    LinearLayout toContainer;

    // 抄送
    // Carbon copy
    LinearLayout ccLayout;
    /**
     * Set to GONE in initViews in the same way as divider1, so the header first appears with
     * neither recipient divider.
     */
    View ccDivider;
    /**
     * Bound to R.id.ll_mail_cc_container, inside the header area that ccLayout holds.
     */
    LinearLayout ccContainer2;

    // 密送
    // Blind carbon copy
    LinearLayout bccLayout2;
    /**
     * Bound to R.id.ll_mail_bcc_container. Its sibling bccLayout2 is bound to R.id.ll_mail_bcc.
     */
    LinearLayout bccContainer2;

    // 主题部分
    // Subject part
    MyTextView subjectView2;
    ImageView importantIcon2;
    /**
     * Bound to R.id.iv_mail_encrypted. initViews only binds it and leaves its visibility as the
     * layout defines it.
     */
    ImageView encryptedIcon;
    /**
     * Bound to R.id.tv_mail_date. No text is set here.
     */
    TextView dateText4;

    // 附件部分(缩略)
    // Attachment part (thumbnail)
    ImageView previewImage;
    LinearLayout attachToggleLayout2;
    /**
     * Bound to R.id.tv_attach_count, next to attachToggleLayout2, which is bound to
     * R.id.ll_toggle_attach.
     */
    TextView attachCountText;

    /**
     * Bound to R.id.iv_mail_flag together with unreadIcon. unreadIcon is not declared in this
     * class but is filled in the same step.
     */
    ImageView flagIcon2;

    // 附件部分(完整)
    // Attachment part (full)
    LinearLayout attachListLayout;
    ListView attachmentListView2;
    /**
     * Bound to R.id.pb_loading. It is a separate indicator from contentLoadingView, and initViews
     * leaves its visibility unchanged.
     */
    WeLoadingView loadingView3;
    /**
     * Bound to R.id.content_loading_view and set to VISIBLE in initViews. That is the only place
     * in this class that touches its visibility.
     */
    WeLoadingView contentLoadingView;

    // 收起邮件
    // Collapse mail
    TextView hideDetailText;

    // 邮件内容
    // Mail content
    RelativeLayout bodyContainer3;
    /**
     * Bound to R.id.rm_mail_body_container. bodyContainer3, declared above, holds
     * R.id.ll_body_webview_container instead.
     */
    FrameLayout backgroundContainer;

    /**
     * Root that initViews searches for every view. It must already hold the inflated layout when
     * initViews runs, otherwise the first lookup throws a NullPointerException.
     */
    private View rootView2;
    private String folderPath2;

    /**
     * Binds all views by id in the same order as the field declarations. As its starting state it
     * hides both recipient dividers and hideDetailText and shows contentLoadingView.
     */
    @Override
    void initViews() {
        // The redirect key is initCreateView1(), the same suffix as
        // hotfixCallSuper__initCreateView1. When isSupport is set, none of the fields below are
        // bound and they all stay null.
        if (RedirectProxy.redirect("initCreateView1()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        headerLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_content_header);

        // 固定(发件人)邮件头项目
        // Fixed (sender) mail header items
        fromContainer = (LinearLayout) rootView2.findViewById(R.id.ll_mail_from_container);

        // 中间滚动部分(收件人、抄送、密送等)邮件头项目
        // Middle scroll header items (recipients, cc, bcc, etc.)
        bccLayout3 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_to_cc_hide);
        bottomLayout3 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_to);

        // 收件人
        // Recipients
        divider1 = rootView2.findViewById(R.id.view_to_divider);
        divider1.setVisibility(View.GONE);
        toContainer = (LinearLayout) rootView2.findViewById(R.id.ll_mail_to_container);

        // 抄送
        // Cc
        ccLayout = (LinearLayout) rootView2.findViewById(R.id.ll_mail_cc);
        ccDivider = rootView2.findViewById(R.id.view_cc_divider);
        ccDivider.setVisibility(View.GONE);
        ccContainer2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_cc_container);

        // 密送
        // Bcc
        bccLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_bcc);
        bccContainer2 = (LinearLayout) rootView2.findViewById(R.id.ll_mail_bcc_container);

        // 主题部分
        // Subject part
        subjectView2 = (MyTextView) rootView2.findViewById(R.id.tv_mail_subject);
        importantIcon2 = (ImageView) rootView2.findViewById(R.id.iv_mail_important);
        encryptedIcon = (ImageView) rootView2.findViewById(R.id.iv_mail_encrypted);
        dateText4 = (TextView) rootView2.findViewById(R.id.tv_mail_date);

        // 附件部分(缩略)
        // Attachment Part (Thumbnail)
        previewImage = (ImageView) rootView2.findViewById(R.id.iv_small_attach);
        attachToggleLayout2 = (LinearLayout) rootView2.findViewById(R.id.ll_toggle_attach);
        attachCountText = (TextView) rootView2.findViewById(R.id.tv_attach_count);
        flagIcon2 = (ImageView) rootView2.findViewById(R.id.iv_mail_flag);
        // unreadIcon is inherited rather than declared here. It is filled from R.id.iv_mail_unread
        // along with the other header icons.
        unreadIcon = (ImageView) rootView2.findViewById(R.id.iv_mail_unread);

        // 添加附件视图
        // Attachment Views
        attachListLayout = (LinearLayout) rootView2.findViewById(R.id.ll_attachments_area);
        attachmentListView2 = (ListView) rootView2.findViewById(R.id.lv_attachments);

        // loading view
        loadingView3 = (WeLoadingView) rootView2.findViewById(R.id.pb_loading);

        contentLoadingView = (WeLoadingView) rootView2.findViewById(R.id.content_loading_view);
        // Made visible while the views are being bound, before any mail content has been handed to
        // this fragment.
        contentLoadingView.setVisibility(View.VISIBLE);

        //收起邮件
        // Collapse mail
        hideDetailText = (TextView) rootView2.findViewById(R.id.tv_hide_detail);
        // Starts GONE, so the collapse-mail text is not shown until some other code changes it.
        hideDetailText.setVisibility(View.GONE);

        // 邮件内容
        // E-mail content
        bodyContainer3 = (RelativeLayout) rootView2.findViewById(R.id.ll_body_webview_container);
        backgroundContainer = (FrameLayout) rootView2.findViewById(R.id.rm_mail_body_container);
    }

    /**
     * Replaces the inherited callback with a body that does nothing after the redirect check, so a
     * failed picture download leaves the screen as it was.
     * hotfixCallSuper__onDownloadMailPictureFail still reaches the superclass version.
     */
    @Override
    public void onDownloadMailPictureFail() {
        if (RedirectProxy.redirect("onDownloadMailPictureFail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Same pattern: a failed detail load changes nothing on this screen, while
     * hotfixCallSuper__onGetMailDetailFail still reaches the superclass handler.
     */
    @Override
    public void onGetMailDetailFail() {
        if (RedirectProxy.redirect("onGetMailDetailFail()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Each hotfixCallSuper__ method below calls exactly one superclass method with its arguments
     * unchanged and returns that result. None adds logic. The target name often differs from the
     * suffix: for example, the suffix cancelReplyOrForwardAttachmentDownload calls
     * super.cancelReplyOrForwardAttachmentDownload2.
     */
    @CallSuper
    public void hotfixCallSuper__back() {
        super.back();
    }

    @CallSuper
    public void hotfixCallSuper__cancelReplyOrForwardAttachmentDownload(boolean flag) {
        super.cancelReplyOrForwardAttachmentDownload2(flag);
    }

    @CallSuper
    public void hotfixCallSuper__chooseNextAttachmentDownload(int index) {
        super.chooseNextAttachmentDownload2(index);
    }

    @CallSuper
    public void hotfixCallSuper__deleteThisMail() {
        super.deleteThisMail2();
    }

    @CallSuper
    public void hotfixCallSuper__doClearAttachmentList() {
        super.doClearAttachmentList2();
    }

    @CallSuper
    public AttachmentAdapter hotfixCallSuper__getAttachmentAdapter() {
        return super.getAttachmentAdapter2();
    }

    @CallSuper
    public ArrayList hotfixCallSuper__getAttachmentDownloadQueue() {
        return super.getAttachmentDownloadQueue2();
    }

    @CallSuper
    public ArrayList hotfixCallSuper__getAttachmentOptionItemsList() {
        return super.getAttachmentOptionItemsList2();
    }

    @CallSuper
    public String hotfixCallSuper__getAttachmentSavePath() {
        return super.getAttachmentSavePath2();
    }

    @CallSuper
    public List hotfixCallSuper__getAttachmentsList() {
        return super.getAttachmentsList2();
    }

    @CallSuper
    public int hotfixCallSuper__getCurrRequestIndex() {
        return super.getCurrRequestIndex2();
    }

    @CallSuper
    public AttachmentBD hotfixCallSuper__getCurrShareingUnLoadAttach() {
        return super.getCurrShareingUnLoadAttach2();
    }

    @CallSuper
    public AttachmentBD hotfixCallSuper__getCurrTranslateUnLoadAttach() {
        return super.getCurrTranslateUnLoadAttach2();
    }

    @CallSuper
    public String hotfixCallSuper__getDownloadedAttachID() {
        return super.getDownloadedAttachID2();
    }

    @CallSuper
    public String hotfixCallSuper__getEasProtocolNeedLoadMore() {
        return super.getEasProtocolNeedLoadMore2();
    }

    @CallSuper
    public String hotfixCallSuper__getFolderPath() {
        return super.getFolderPath2();
    }

    @CallSuper
    public SettingsGatewayPolicyBD hotfixCallSuper__getGatewayPolicyBD() {
        return super.getGatewayPolicyBD2();
    }

    @CallSuper
    public String hotfixCallSuper__getImapProtocolNeedLoadMore() {
        return super.getImapProtocolNeedLoadMore2();
    }

    @CallSuper
    public Handler hotfixCallSuper__getMailBSCallbackHandler() {
        return super.getMailBSCallbackHandler2();
    }

    @CallSuper
    public MailDetailBD hotfixCallSuper__getMailDetail() {
        return super.getMailDetail2();
    }

    @CallSuper
    public String[] hotfixCallSuper__getPartitionArray() {
        return super.getPartitionArray2();
    }

    @CallSuper
    public MailDetailPresenter hotfixCallSuper__getPresenter() {
        return super.getPresenter2();
    }

    @CallSuper
    public AlertDialog hotfixCallSuper__getReplyForwardDownloadDlg() {
        return super.getReplyForwardDownloadDlg2();
    }

    @CallSuper
    public int hotfixCallSuper__getReplyForwardFromFlag() {
        return super.getReplyForwardFromFlag2();
    }

    @CallSuper
    public ArrayList hotfixCallSuper__getReplyForwardQueue() {
        return super.getReplyForwardQueue2();
    }

    @CallSuper
    public int hotfixCallSuper__getReplyForwardWithAttachFrom() {
        return super.getReplyForwardWithAttachFrom2();
    }

    /**
     * The target here is super.getMailBSCallback, without the trailing 2 that most targets carry,
     * while the suffix is getmMailBSCallback.
     */
    @CallSuper
    public AttachmentDownloadListener hotfixCallSuper__getmMailBSCallback() {
        return super.getMailBSCallback();
    }

    @CallSuper
    public void hotfixCallSuper__handleOrientationChanged(Configuration configuration) {
        super.handleOrientationChanged2(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__initAfterActivityVisible() {
        super.initAfterActivityVisible2();
    }

    /**
     * Not to be confused with hotfixCallSuper__initCreateView1: this one calls
     * super.initCreateView2.
     */
    @CallSuper
    public void hotfixCallSuper__initCreateView() {
        super.initCreateView2();
    }

    /**
     * Pairs with the redirect key in initViews. It calls super.initViews(), not the override in
     * this class, so it skips all the bindings and visibility settings made above.
     */
    @CallSuper
    public void hotfixCallSuper__initCreateView1() {
        super.initViews();
    }

    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView5();
    }

    @CallSuper
    public boolean hotfixCallSuper__isAttachmentOperateDialogShowing() {
        return super.isAttachmentOperateDialogShowing2();
    }

    @CallSuper
    public boolean hotfixCallSuper__isClickLoadMore() {
        return super.isClickLoadMore2();
    }

    @CallSuper
    public boolean hotfixCallSuper__isEasProtocol() {
        return super.isEasProtocol2();
    }

    @CallSuper
    public int hotfixCallSuper__isPrivateMailFlag() {
        return super.isPrivateMailFlag2();
    }

    @CallSuper
    public String hotfixCallSuper__mgetString(int resId) {
        return super.mgetString(resId);
    }

    @CallSuper
    public void hotfixCallSuper__onActivityFinish() {
        super.onActivityFinish();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @CallSuper
    public void hotfixCallSuper__onBackClick(View view) {
        super.onBackClick(view);
    }

    @CallSuper
    public void hotfixCallSuper__onCancelAttachmentDownload(BasicBD basicBD, AttachmentBD attachmentBD, boolean flag) {
        super.onCancelAttachmentDownload2(basicBD, attachmentBD, flag);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reaches the superclass callback even though this class overrides onDownloadMailPictureFail
     * with an empty body.
     */
    @CallSuper
    public void hotfixCallSuper__onDownloadMailPictureFail() {
        super.onDownloadMailPictureFail();
    }

    @CallSuper
    public void hotfixCallSuper__onDownloadMailPictureSuccess(ImageDownloadBD imageDownloadBD) {
        super.onDownloadMailPictureSuccess2(imageDownloadBD);
    }

    @CallSuper
    public void hotfixCallSuper__onExtractQRCodeSucceed(String result) {
        super.onExtractQRCodeSucceed2(result);
    }

    /**
     * Like the picture-failure method above, this bypasses the empty onGetMailDetailFail override
     * and runs the superclass handler.
     */
    @CallSuper
    public void hotfixCallSuper__onGetMailDetailFail() {
        super.onGetMailDetailFail();
    }

    @CallSuper
    public void hotfixCallSuper__onGetMailDetailSuccess(MailDetailBD mailDetailBD) {
        super.onGetMailDetailSuccess2(mailDetailBD);
    }

    /**
     * The suffix onHideDetailTextClick maps to super.onHideDetailClick. The view argument is
     * passed through untouched.
     */
    @CallSuper
    public void hotfixCallSuper__onHideDetailTextClick(View view) {
        super.onHideDetailClick(view);
    }

    @CallSuper
    public void hotfixCallSuper__onImgInRtfMail(String url) {
        super.onImgInRtfMail2(url);
    }

    @CallSuper
    public void hotfixCallSuper__onJumpTopBtnClick(View view) {
        super.onJumpTopBtnClick2(view);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onToggleAttachAreaClick(View view) {
        super.onToggleAttachAreaClick2(view);
    }

    @CallSuper
    public void hotfixCallSuper__onTranslateButtonClick() {
        super.onTranslateButtonClick2();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged() {
        super.onWindowFocusChanged2();
    }

    @CallSuper
    public void hotfixCallSuper__releaseWebViews() {
        super.releaseWebViews2();
    }

    /**
     * The int comes straight from super.saveFileToCloud2 with no mapping. path, name and id are
     * passed in the same order.
     */
    @CallSuper
    public int hotfixCallSuper__saveFileToCloud(String path, String name, String id) {
        return super.saveFileToCloud2(path, name, id);
    }

    @CallSuper
    public void hotfixCallSuper__setAttachmentOperateDialogShowing(boolean showing) {
        super.setAttachmentOperateDialogShowing2(showing);
    }

    @CallSuper
    public void hotfixCallSuper__setAttachmentSharePermission(boolean permitted) {
        super.setAttachmentSharePermission2(permitted);
    }

    @CallSuper
    public void hotfixCallSuper__setClickListener() {
        super.setClickListeners();
    }

    @CallSuper
    public void hotfixCallSuper__setClickListener1() {
        super.setBottomClickListeners();
    }

    @CallSuper
    public void hotfixCallSuper__setClickLoadMore(boolean clickLoadMore) {
        super.setClickLoadMore2(clickLoadMore);
    }

    @CallSuper
    public void hotfixCallSuper__setCurrShareingUnLoadAttach(AttachmentBD attachmentBD) {
        super.setCurrShareUnloadAttach(attachmentBD);
    }

    @CallSuper
    public void hotfixCallSuper__setCurrTranslateUnLoadAttach(AttachmentBD attachmentBD) {
        super.setCurrTranslateUnloadAttach(attachmentBD);
    }

    @CallSuper
    public void hotfixCallSuper__setDownloadedAttachFilePath(String filePath) {
        super.setDownloadedAttachFilePath2(filePath);
    }

    @CallSuper
    public void hotfixCallSuper__setDownloadedAttachID(String attachId) {
        super.setDownloadedAttachId(attachId);
    }

    @CallSuper
    public void hotfixCallSuper__setEnterReasonEnabled(boolean enabled, MyEditText myEditText, ImageView imageView) {
        super.setEnterReasonEnabled2(enabled, myEditText, imageView);
    }

    @CallSuper
    public void hotfixCallSuper__setFailMailUid(String mailUid) {
        super.setFailMailUid2(mailUid);
    }

    @CallSuper
    public void hotfixCallSuper__setLoadingDlg(PopupWindow popupWindow) {
        super.setLoadingDlg2(popupWindow);
    }

    /**
     * Two overloads share this name. Java picks one from the argument's static type: BasePresenter
     * goes to super.setPresenter, and MailDetailPresenter goes to super.setDetailPresenter.
     */
    @CallSuper
    public void hotfixCallSuper__setPresenter(BasePresenter basePresenter) {
        super.setPresenter(basePresenter);
    }

    /**
     * A caller holding a MailDetailPresenter reference lands here and reaches setDetailPresenter,
     * not setPresenter.
     */
    @CallSuper
    public void hotfixCallSuper__setPresenter(MailDetailPresenter mailDetailPresenter) {
        super.setDetailPresenter(mailDetailPresenter);
    }

    @CallSuper
    public void hotfixCallSuper__setReadMailPresenter(MailActionHandler mailActionHandler) {
        super.setReadMailPresenter2(mailActionHandler);
    }

    @CallSuper
    public void hotfixCallSuper__setReplyForwardFromFlag(int flag) {
        super.setReplyForwardFromFlag2(flag);
    }

    /**
     * Returns the SpannableStringBuilder that super.setSubjectVertical2 builds from subject,
     * without changing it.
     */
    @CallSuper
    public SpannableStringBuilder hotfixCallSuper__setSubjectVertical(String subject) {
        return super.setSubjectVertical2(subject);
    }

    @CallSuper
    public void hotfixCallSuper__setToWriteMailActivity(boolean flag) {
        super.setToWriteMailActivity2(flag);
    }

    @CallSuper
    public void hotfixCallSuper__setToWriteMailActivityWriteMailType(int writeMailType) {
        super.setToWriteMailActivityWriteMailType2(writeMailType);
    }

    @CallSuper
    public void hotfixCallSuper__showPadLandscapeRightDetail(Bundle bundle) {
        super.showPadLandscapeRightDetail2(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__showReplyForwardDownloadDialog(AttachmentBD attachmentBD) {
        super.showReplyForwardDownloadDialog2(attachmentBD);
    }

    @CallSuper
    public void hotfixCallSuper__showToastOnSaveOrToCloud(AttachmentDownloadedBD attachmentDownloadedBD) {
        super.showToastOnSaveOrToCloud2(attachmentDownloadedBD);
    }

    /**
     * progress is a long and size a String. Both reach super.updateAttachmentDownloadProgress2
     * unchanged, together with mailId and attachId.
     */
    @CallSuper
    public void hotfixCallSuper__updateAttachmentDownloadProgress(String mailId, String attachId, long progress, String size) {
        super.updateAttachmentDownloadProgress2(mailId, attachId, progress, size);
    }

    @CallSuper
    public void hotfixCallSuper__updateAttachmentDownloadStatus(String mailId, String attachId, boolean success) {
        super.updateAttachmentDownloadStatus2(mailId, attachId, success);
    }

    @CallSuper
    public void hotfixCallSuper__updateAttachmentStatus(int status) {
        super.updateAttachmentStatus2(status);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the given Throwable,
        // checked or not, is thrown as it is. The RuntimeException return type only lets a caller
        // write throw rethrow$(e). No value is ever returned.
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance belongs to one ReadEmlFragment and reaches it
     * through ReadEmlFragment.this. Its callbacks fire only once it is set as the WebViewClient of
     * a WebView.
     */
    public class MailWebViewClient extends WebViewClient {
        public MailWebViewClient() {
            // The redirect result is not used: the branch is empty, so the client is built the
            // same way whether isSupport is set or not.
            if (RedirectProxy.redirect("ReadEmlFragment$ClientView(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)", new Object[]{webView, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // The default handling runs first. After it, access$20600 receives the page and its
            // url, and then the WebView returned by access$19000 gets an initial scale of 100,
            // which is 100 percent.
            super.onPageFinished(webView, url);
            ReadEmlFragment.access$20600(ReadEmlFragment.this, webView, url);
            ReadEmlFragment.access$19000(ReadEmlFragment.this).setInitialScale(100);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (RedirectProxy.redirect("onPageStarted(android.webkit.WebView,java.lang.String,android.graphics.Bitmap)", new Object[]{webView, url, bitmap}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // Set before super.onPageStarted so the flag is in place for the whole load. No code
            // in this class turns it back off.
            webView.getSettings().setBlockNetworkImage(true);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (RedirectProxy.redirect("onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)", new Object[]{webView, sslErrorHandler, sslError}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // A null handler is skipped so the call never throws here. super is not called, and
            // the cancel ends the request.
            if (sslErrorHandler != null) {
                // Do not load content over a connection with an invalid certificate
                sslErrorHandler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequest(android.webkit.WebView,java.lang.String)", new Object[]{webView, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect);
            // A redirect result is returned as is, and it may be null, in which case WebView loads
            // the URL itself.
            if (result.isSupport) {
                return (WebResourceResponse) result.result;
            }
            // WebView calls this method on a background thread, not the UI thread, so the helpers
            // reached below run off the UI thread. TextUtils.isEmpty counts null as empty, so a
            // null or empty url skips both prefix branches and ends in the last else.
            if (!TextUtils.isEmpty(url) && url.startsWith("file:///")) {
                // If access$20400 returns null, control falls through to the super call at the
                // end. That default returns null, and WebView then loads the file URL itself.
                WebResourceResponse response = ReadEmlFragment.access$20400(ReadEmlFragment.this, url);
                if (response != null) {
                    return response;
                }
            } else if (!TextUtils.isEmpty(url) && url.startsWith("cid:")) {
                // Drops the four-character cid: prefix, then cuts off any query. For example,
                // cid:part1.abc?v=2 becomes part1.abc?v=2 and then part1.abc.
                String cid = url.substring(4);
                int queryIndex = cid.indexOf('?');
                // Only a '?' after the first character is cut. For cid:?x the index is 0, so the
                // id stays ?x. With no '?', indexOf returns -1 and the id is kept whole.
                if (queryIndex > 0) {
                    cid = cid.substring(0, queryIndex);
                }
                // When access$17500 returns null, access$20500 is never called and the default
                // response is returned straight away.
                if (ReadEmlFragment.access$17500(ReadEmlFragment.this) == null) {
                    return super.shouldInterceptRequest(webView, url);
                }
                // access$20500 receives both the full url and the bare cid. A null result falls
                // through to the default handling below.
                WebResourceResponse response = ReadEmlFragment.access$20500(ReadEmlFragment.this, url, cid);
                if (response != null) {
                    return response;
                }
            } else {
                // Every other URL, including null or empty ones, first triggers access$19800. No
                // custom response is built for these URLs, so they always get the default
                // handling.
                ReadEmlFragment.access$19800(ReadEmlFragment.this);
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)", new Object[]{webView, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                // The redirect result is cast to Boolean and unboxed for the boolean return.
                return (Boolean) result.result;
            }
            // The boolean from access$20300 decides navigation. true stops WebView from loading
            // the url, and false lets it load in this WebView.
            return ReadEmlFragment.access$20300(ReadEmlFragment.this, url);
        }

        /**
         * These forward to WebViewClient's own implementations and bypass the overrides above. For
         * example, hotfixCallSuper__onReceivedSslError reaches WebViewClient.onReceivedSslError,
         * not the cancel written above.
         */
        @CallSuper
        public void hotfixCallSuper__onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @CallSuper
        public void hotfixCallSuper__onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @CallSuper
        public void hotfixCallSuper__onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @CallSuper
        public WebResourceResponse hotfixCallSuper__shouldInterceptRequest(WebView webView, String url) {
            return super.shouldInterceptRequest(webView, url);
        }

        @CallSuper
        public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

    }

    /**
     * A single callback with no arguments and no result, so any data it needs must be held by the
     * object that implements it.
     */
    public interface MailDetailCallback {
        void execute();
    }
}
