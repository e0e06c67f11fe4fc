package com.huawei.welink.mail.detail;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one mail: header, body web view, attachment area and a translate pane. Every
 * method first calls RedirectProxy; when the result has isSupport set, the method returns at once,
 * using result.result as its return value where it has one. The rest of each body runs only when
 * isSupport is false.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {

    public int displayMode;

    TextView encryptedTipsView;
    RelativeLayout rootLayout;

    private int replyForwardFrom;

    private MailDetailBD mailDetail;
    private String accountId;
    private RightMailDetailBehavioursListener detailCallback;
    private AttachmentAdapter attachmentAdapter;
    private ArrayList<AttachmentBD> attachmentList;
    private AttachmentBD currShareAttach;
    private AttachmentBD currTranslateAttach;
    private MyWebView webView;
    private int iconId;
    private int actionState;
    MailSendResultManager bodyLoader;
    private int hitType;
    private MailSendResultManager.RefreshListener mailFetchCallback;

    private String downloadedAttachId;
    private boolean isTranslateWindowLarge;

    private String contentLoadState;

    private boolean isTranslating;
    private boolean clickLoadMore;
    private boolean attachAreaExpanded;
    private boolean attachDialogShowing;
    private int landscapeSize;
    private boolean isLongClickHandled;

    ImageView appenderIcon;
    ImageView centerArrow;
    LinearLayout replyLayout;
    LinearLayout attachAreaLayout;
    LinearLayout attachContentLayout;
    TextView attachCountView;
    RelativeLayout headerLayout;
    RelativeLayout backToTopView;
    NestedWebViewContainer bodyContainer;

    Handler handler;

    /**
     * Callbacks to the host when the detail pane must go back to the list, or when a load fails or
     * is cancelled.
     */
    public interface RightMailDetailBehavioursListener {
        void onBackToMailList();

        void onFail();

        void onCancel();
    }

    private void startSendMailProgress() {
        if (RedirectProxy.redirect("startSendMailProgress()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        bodyLoader = new MailSendResultManager(getHostActivity(), handler);
        bodyLoader.setRefreshListener(mailFetchCallback);
        bodyLoader.start();
    }

    private void toggleTranslateFullScreen() {
        if (RedirectProxy.redirect("toggleTranslateFullScreen()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The pane is sized from the header height: half of it when isTranslateWindowLarge is
        // true, all of it otherwise. With a 1200 px header that gives 600 px, then 1200 px on the
        // next call.
        int height = headerLayout.getHeight();
        // With any other LayoutParams type nothing changes, not even the flag, so the arrow and
        // the height stay as they were.
        if (replyLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) replyLayout.getLayoutParams();
            params.height = height / (isTranslateWindowLarge ? 2 : 1);
            replyLayout.setLayoutParams(params);

            // Each arrow is built in the 333333 tint and paired by addStateDrawable1 with a 999999
            // variant of the same icon.
            Drawable shrink = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line, R.color.mail_svg_333333);
            shrink = MailUtil.addStateDrawable1(shrink, MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_up_line, R.color.mail_svg_999999));
            Drawable spread = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_down_line, R.color.mail_svg_333333);
            spread = MailUtil.addStateDrawable1(spread, MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_down_line, R.color.mail_svg_999999));
            centerArrow.setImageDrawable(isTranslateWindowLarge ? shrink : spread);
            // The flip must come after the height and arrow are chosen, because both read the old
            // value.
            isTranslateWindowLarge = !isTranslateWindowLarge;
        }
    }

    private void doActionMenuItemClick(int itemId, String message, int targetRole) {
        if (RedirectProxy.redirect("doActionMenuItemClick(int,java.lang.String,int)", new Object[]{new Integer(itemId), message, new Integer(targetRole)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Item 0 opens the target. Any other item copies the raw message, without the tel: or
        // mailto: prefix, because the prefix is only added in case 0.
        switch (itemId) {
            case 0:
                // Role 2 is dialled and role 4 is mailed. Other roles reach onUrlLoading2
                // unchanged.
                if (2 == targetRole) {
                    message = "tel:" + message;
                } else if (4 == targetRole) {
                    message = "mailto:" + message;
                }
                onUrlLoading2(targetRole, message);
                break;
            default:
                MailUtil.setClipData(message);
        }
    }

    public String getAttachmentSavePath() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentSavePath()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return accountId;
    }

    public void updateAttachmentDownloadProgress(final String uid, final String attachId, final long progress,
                                                 final String savePath) {
        if (RedirectProxy.redirect("updateAttachmentDownloadProgress(java.lang.String,java.lang.String,long,java.lang.String)", new Object[]{uid, attachId, new Long(progress), savePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Progress for any mail other than the one shown is dropped, as is progress that arrives
        // with no host activity or an empty uid.
        if (getHostActivity() == null || TextUtils.isEmpty(uid)) {
            return;
        }
        if (mailDetail == null || !uid.equals(mailDetail.getUid())) {
            return;
        }
        // Views may only be changed on the UI thread, so the update is posted there. The arguments
        // are final so the Runnable can capture them.
        getHostActivity().runOnUiThread(new Runnable()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$28(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.String,long,java.lang.String)", new Object[]{ReadMailFragment.this, attachId, new Long(progress), savePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$28$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$28$PatchRedirect).isSupport) {
                    return;
                }
                doUpdateDownloadProgress(ReadMailFragment.this, attachId, progress, savePath);
            }
        });
    }


    @Override
    public void onGetMailDetailSuccess(final MailDetailBD mailDetailBD) {
        if (RedirectProxy.redirect("onGetMailDetailSuccess(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetailBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        refreshReadMail(mailDetailBD);
    }

    public void doClearAttachmentList() {
        if (RedirectProxy.redirect("doClearAttachmentList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (null != attachmentAdapter) {
            attachmentAdapter.clearAttachments();
        }
    }

    public List<AttachmentBD> getAttachmentsList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentsList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // With no adapter, a fresh empty list is returned, so callers can iterate without a null
        // check. Changes to that list are not kept anywhere.
        return attachmentAdapter != null ? attachmentAdapter.getAttachments() : new ArrayList<>();
    }

    public void onToggleAttachAreaClick(View v) {
        if (RedirectProxy.redirect("onToggleAttachAreaClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapsing is left to setAttachmentHide2. Expanding sets the flag, shows the content and
        // switches the bar to the spread style.
        if (attachAreaExpanded) {
            setAttachmentHide2();
        } else {
            attachAreaExpanded = true;
            attachContentLayout.setVisibility(View.VISIBLE);
            attachAreaLayout.setBackgroundResource(R.drawable.mail_spread_attach_bg);
            // This is an ARGB colour with full alpha.
            attachCountView.setTextColor(0xFF039BE5);
            Drawable up = MailUtil.changeSvgColor(getContext(), R.drawable.common_appender_line, R.color.mail_svg_blue);
            appenderIcon.setImageDrawable(up);
        }
    }

    public void updateAttachmentDownloadStatus(final String uid,
                                               final String attachId,
                                               final boolean downloading) {
        if (RedirectProxy.redirect("updateAttachmentDownloadStatus(java.lang.String,java.lang.String,boolean)", new Object[]{uid, attachId, new Boolean(downloading)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The same filter as for progress: only the mail being shown, and only while a host
        // activity exists.
        if (getHostActivity() == null || TextUtils.isEmpty(uid)) {
            return;
        }
        if (mailDetail == null || !uid.equals(mailDetail.getUid())) {
            return;
        }
        getHostActivity().runOnUiThread(new Runnable()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$27(com.huawei.welink.mail.detail.ReadMailFragment,boolean,java.lang.String)", new Object[]{ReadMailFragment.this, new Boolean(downloading), attachId}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$27$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$27$PatchRedirect).isSupport) {
                    return;
                }
                ReadMailFragment.this.doUpdateDownloadStatus(downloading, attachId);
            }
        });
    }

    public void onTranslateButtonClick() {
        if (RedirectProxy.redirect("onTranslateButtonClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Opening forces isTranslateWindowLarge to true, so the first toggle gives half the header
        // height and leaves the flag false. Hiding leaves the flag as it was.
        if (replyLayout.getVisibility() != View.VISIBLE) {
            isTranslateWindowLarge = true;
            replyLayout.setVisibility(View.VISIBLE);
            toggleTranslateFullScreen();
        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

    public void updateAttachmentStatus(final int downloadFlag) {
        if (RedirectProxy.redirect("updateAttachmentStatus(int)", new Object[]{new Integer(downloadFlag)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Flags 0 and 1 take the head of attachmentList off the list and report status "0" or "1".
        // Flag 2 leaves the head in place, sets its size to "0" and reports "2". Any other flag
        // only refreshes the adapter. For flags 0 to 2 the list must not be empty, or remove(0)
        // and get(0) throw.
        AttachmentBD attach = null;
        String status = "0";
        if (downloadFlag == 0) {
            attach = attachmentList.remove(0);
        } else if (downloadFlag == 1) {
            attach = attachmentList.remove(0);
            status = "1";
        } else if (downloadFlag == 2) {
            attach = attachmentList.get(0);
            if (null != attach) {
                attach.setSize("0");
            }
            status = "2";
        } else {
            status = "1";
        }
        if (attach != null) {
            refreshAttachmentSize(attach, status);
        }
        // attachmentAdapter must be set by now, because it is used without a null check.
        attachmentAdapter.notifyDataSetChanged();
    }

    public void setReplyForwardFromFlag(int replyForwardFromFlag) {
        if (RedirectProxy.redirect("setReplyForwardFromFlag(int)", new Object[]{new Integer(replyForwardFromFlag)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.replyForwardFrom = replyForwardFromFlag;
    }

    public void onWindowFocusChanged() {
        if (RedirectProxy.redirect("onWindowFocusChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // After releaseWebViews the field is null, so this does nothing.
        if (webView != null) {
            webView.reload();
        }
    }


    public void setRightMailDetailBehavioursListener(RightMailDetailBehavioursListener listener) {
        if (RedirectProxy.redirect("setRightMailDetailBehavioursListener(com.huawei.welink.mail.detail.ReadMailFragment$RightMailDetailBehavioursListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.detailCallback = listener;
    }

    public int getCurrRequestIndex() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrRequestIndex()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return actionState;
    }

    void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // 滚动监听，显示回到顶部按钮
        webView.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$45(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$45$PatchRedirect).isSupport;
            }

            @Override
            public void onScrolling() {
                if (RedirectProxy.redirect("onScrolling()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$45$PatchRedirect).isSupport) {
                    return;
                }
                // 是否超过一屏
                if ((bodyContainer.getScrollY() + getWebView(ReadMailFragment.this).getScrollY())
                        > (MailFolderUtil.getScreenHeight(getHostActivityCompat(ReadMailFragment.this)))) {
                    backToTopView.setVisibility(View.VISIBLE);
                } else {
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });

        setTopTitle();
        initMailData();

        // getContext() returns null when the fragment is not attached. The catch turns that case
        // into a log entry, and the notch margins are only applied in landscape.
        try {
            Configuration mConfiguration = this.getContext().getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                applyNotchMargins();
            }
        } catch (NullPointerException ex) {
            LogUtils.a(ex);
        }

        // iconId receives the screen height and landscapeSize the screen width. Both are measured
        // from the current activity.
        iconId = MailFolderUtil.getScreenHeight(ReadMailFragment.this.getActivity());
        landscapeSize = MailFolderUtil.getScreenWidth(ReadMailFragment.this.getActivity());

        webView.setOnGenericMotionListener(new View.OnGenericMotionListener()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$46(com.huawei.welink.mail.detail.ReadMailFragment)", new Object[]{ReadMailFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$46$PatchRedirect).isSupport;
            }

            @Override
            public boolean onGenericMotion(View view, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onGenericMotion(android.view.View,android.view.MotionEvent)", new Object[]{view, event}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$46$PatchRedirect);
                if (result.isSupport) {
                    return ((Boolean) result.result).booleanValue();
                }
                return ReadMailFragment.onWebViewGenericMotion(ReadMailFragment.this, event);
            }
        });

    }

    public SpannableStringBuilder setSubjectVertical(String subject) {
        RedirectProxy.Result result = RedirectProxy.redirect("setSubjectVertical(java.lang.String)", new Object[]{subject}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (SpannableStringBuilder) result.result;
        }
        // Only subjects containing Accepted, Declined or Cancelled are styled. When a zero-width
        // space comes before "|", begin points at the "|" just after it. Otherwise begin is the
        // first "|". With no "|" at all, indexOf gives -1 and no span is set. subject must not be
        // null.
        int begin = -1;
        if (subject.contains("Accepted") || subject.contains("Declined") || subject.contains("Cancelled")) {
            if (subject.contains("\u200b|")) {
                begin = subject.indexOf("\u200b|") + 1;
            } else {
                begin = subject.indexOf("|");
            }
        }
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(subject);
        // Exactly one character is styled: grey, 1.2 times the size and half the width.
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after it take the same style.
        if (begin >= 0) {
            ForegroundColorSpan greyColor = new ForegroundColorSpan(Color.parseColor("#999999"));
            ssb.setSpan(greyColor, begin, begin + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
            ssb.setSpan(relativeSizeSpan, begin, begin + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ScaleXSpan scaleXSpan = new ScaleXSpan(0.5f);
            ssb.setSpan(scaleXSpan, begin, begin + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    public AttachmentBD getCurrShareingUnLoadAttach() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrShareingUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return this.currShareAttach;
    }

    public AttachmentBD getCurrTranslateUnLoadAttach() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrTranslateUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return currTranslateAttach;
    }

    /**
     * The method is synchronized so that two callers cannot both detach and destroy the same view.
     */
    public synchronized void releaseWebViews() {
        if (RedirectProxy.redirect("releaseWebViews()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView != null) {
            try {
                // The view is detached from its parent before destroy(), so no layout still holds
                // a destroyed view.
                ViewParent vp = webView.getParent();
                if (vp != null) {
                    if (vp instanceof ViewGroup) {
                        ((ViewGroup) vp).removeView(webView);
                    }
                }
                webView.destroy();
            } catch (NullPointerException ex) {
                LogUtils.d(ex);
            } finally {
                // The field is cleared even when destroy() throws. A second call then does
                // nothing.
                webView = null;
            }
        }
    }

    public void setToWriteMailActivity(boolean isLongClickHandled) {
        if (RedirectProxy.redirect("setToWriteMailActivity(boolean)", new Object[]{new Boolean(isLongClickHandled)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isLongClickHandled = isLongClickHandled;
    }

    public String getDownloadedAttachID() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDownloadedAttachID()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return downloadedAttachId;
    }

    public boolean isAttachmentOperateDialogShowing() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAttachmentOperateDialogShowing()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return attachDialogShowing;
    }

    public void setToWriteMailActivityWriteMailType(int showAttachDialog) {
        if (RedirectProxy.redirect("setToWriteMailActivityWriteMailType(int)", new Object[]{new Integer(showAttachDialog)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.hitType = showAttachDialog;
    }


    public String getEasProtocolNeedLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEasProtocolNeedLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return contentLoadState;
    }

    @Override
    public void onExtractQRCodeSucceed(final String qrCode) {
        if (RedirectProxy.redirect("onExtractQRCodeSucceed(java.lang.String)", new Object[]{qrCode}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a host activity there is nothing to anchor the dialog to, so the QR result is
        // dropped.
        if (getHostActivity() == null)
            return;
        final WeActionDialog dialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> items2 = new ArrayList<>();

        // The menu has a single item. Its click is handed on with its position, the code and the
        // dialog, so the handler can dismiss it.
        items2.add(new PopupMenuItem(mgetString(R.string.mail_read_qr_code), WeActionDialog.DEFAULT_ITEM_STYLE));
        dialog.setMenuAdapter(new PopupMenuAdapter(getHostActivity(), items2));

        dialog.setOnCancelListener(new View.OnClickListener()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$51(com.huawei.welink.mail.detail.ReadMailFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadMailFragment.this, dialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$51$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$51$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.setOnMenuItemClick(new AdapterView.OnItemClickListener()
        {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$52(com.huawei.welink.mail.detail.ReadMailFragment,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadMailFragment.this, qrCode, dialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$52$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$52$PatchRedirect).isSupport) {
                    return;
                }
                handleQrCodeMenuItemClick(ReadMailFragment.this, position, qrCode, dialog);
            }
        });
        dialog.show();
    }

    public boolean isClickLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("isClickLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return clickLoadMore;
    }

    public int saveFileToCloud(final String attachId, String body, String attachmentName) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveFileToCloud(java.lang.String,java.lang.String,java.lang.String)", new Object[]{attachId, body, attachmentName}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Returns 2 when MailPermissionUtil reports that the host activity is not available, and 0
        // otherwise.
        if (!MailPermissionUtil.isAvailable(getHostActivity())) {
            return 2;
        }
        return 0;
    }


}
