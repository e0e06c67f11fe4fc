package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.DisplayUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 邮件详情阅读
 */
public class ReadMailFragment extends Fragment implements MailDetailView {
    LinearLayout attachmentLayout;
    ImageView closeIcon;
    ImageView createChatIcon;
    ImageView backTopIcon;
    ImageView appenderIcon;
    ImageView forwardIcon;
    TextView forwardText;
    LinearLayout forwardLayout2;
    ImageView arrowLeftIcon;
    private String scheduleId;
    LinearLayout bccLayout;
    MyTextView subjectView;
    private MailDetailPresenter presenter;
    private MailActionHandler presenter2;
    /**
     * 收件人胶囊所在布局
     */
    LinearLayout capsuleLayout;
    LinearLayout ccContainer;
    private Drawable detailIcon;
    RelativeLayout headerLayout;
    TextView encryptedTipsView;
    ImageView actionsIcon;
    private ReadCapsuleContainer capsuleContainer;
    ImageView collapseIcon;
    private boolean contentLoaded;
    View ccView;
    View bccView;
    TextView titleText;
    ImageView importantIcon;
    RelativeLayout attachToggleLayout;
    private MailDetailBD mailDetail;
    RelativeLayout attachmentBar;
    ImageView encryptIcon;
    ImageView flagIcon;
    private MyWebView webView;
    ImageView privateWarningImage;
    ImageView deleteIcon2;
    TextView deleteText;
    private boolean moreOption;
    private String currentUid;
    LinearLayout moreDetailLayout;
    WeLoadingView loadingView;
    ImageView moreIcon;
    WeLoadingView loadingView2;
    LinearLayout bottomBar;
    /**
     * 收起时显示"展开"
     */
    TextView hideDetailView;
    ImageView replyForwardIcon;
    RelativeLayout bodyContainer2;
    TextView dateLabel;
    private boolean bodyPending;
    /**
     * 邮件HTML内容
     */
    private String htmlContent;
    private boolean contentIsPlain;
    /**
     * 为true时按屏幕宽度重新计算胶囊布局宽度
     */
    private boolean relayoutCapsules;
    private boolean easProtocol;
    private String baseUrl;
    private BaseCapsuleContainer.CapsuleListener capsuleClickListener;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    private boolean encryptedFlag;
    private boolean isEncryptedMail;
    private boolean attachDownloading;

    /**
     * Every view field used below must already be bound when this runs, since none of them is
     * null-checked. Each arrow icon combines a #333333 and a #666666 tint of the same drawable
     * into one StateListDrawable.
     */
    private void setSvgColor() {
        if (RedirectProxy.redirect(
                "setSvgColor()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        //收起详情 中图标颜色
        final Drawable expandSvg = MailUtil.changeSvgColor(getHostContext(), R.drawable.common_arrow_up_line,
                R.color.mail_svg_333333);
        final Drawable expandSvg2 = MailUtil.changeSvgColor(getHostContext(), R.drawable.common_arrow_up_line,
                R.color.mail_svg_666666);

        final StateListDrawable arrowExpandDrawable = MailUtil.addStateDrawable1(expandSvg, expandSvg2);
        //展开详情 中图标颜色
        final Drawable picSelectSvg = MailUtil.changeSvgColor(getHostContext(), R.drawable.common_arrow_down_line,
                R.color.mail_svg_333333);
        final Drawable picSelectPressedSvg = MailUtil.changeSvgColor(getHostContext(),
                R.drawable.common_arrow_down_line, R.color.mail_svg_666666);
        final StateListDrawable pictureSelectorDrawable = MailUtil.addStateDrawable1(picSelectSvg, picSelectPressedSvg);

        // The down arrow goes on actionsIcon and the up arrow on collapseIcon. The comments above
        // describe them as the "expand details" and "collapse details" icons.
        actionsIcon.setImageDrawable(pictureSelectorDrawable);
        collapseIcon.setImageDrawable(arrowExpandDrawable);

        //actionbar左上角（返回按钮） 中图标颜色
        Drawable arrowLeftSvg3 = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_arrow_left_line, R.color.mail_svg_333333);
        Drawable arrowLeftSvg4 = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_arrow_left_line, R.color.mail_svg_666666);
        final StateListDrawable arrowLeftSvg = MailUtil.addStateDrawable1(arrowLeftSvg3, arrowLeftSvg4);

        arrowLeftIcon.setImageDrawable(arrowLeftSvg);
        //邮件阅读关闭按钮 中图标颜色
        Drawable closeLine2 = MailUtil.changeSvgColor(getHostContext(), R.drawable.common_close_line, R.color.mail_svg_666666);
        closeIcon.setImageDrawable(closeLine2);
        //邮件阅读回顶图标 中图标颜色
        Drawable backTopLine = MailUtil.changeSvgColor(getHostContext(), R.drawable.common_back_top_line, R.color.mail_svg_333333);
        backTopIcon.setImageDrawable(backTopLine);

        //加密按钮 中图标颜色
        Drawable encrypt = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_locked_line, R.color.mail_svg_red);
        encryptIcon.setImageDrawable(encrypt);

        //附件 中图标颜色
        Drawable userCircleFill = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_appender_line, R.color.mail_svg_white);
        appenderIcon.setImageDrawable(userCircleFill);

        //更多 中图标颜色
        Drawable moreFill = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_more_fill, R.color.mail_svg_666666);
        moreIcon.setImageDrawable(moreFill);

        Drawable importantDrawable = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_warning_line, R.color.mail_svg_red);
        importantIcon.setImageDrawable(importantDrawable);

        Drawable privateDrawable = MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_security_shield_fill, R.color.mail_svg_green);
        privateWarningImage.setImageDrawable(privateDrawable);

        //删除 中图标颜色
        Drawable deleteLine2 = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_delete_line, R.color.mail_svg_666666);
        deleteIcon2.setImageDrawable(deleteLine2);
        deleteText.setText(R.string.mail_delete);

        //标记 中图标颜色
        Drawable markLine = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_mark_fill, R.color.mail_svg_red);
        flagIcon.setImageDrawable(markLine);

        Drawable groupLine = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_create_group_chat_line, R.color.mail_svg_666666);
        createChatIcon.setImageDrawable(groupLine);

        //回复 中图标颜色
        Drawable mailReply = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_reply_line, R.color.mail_svg_666666);
        replyForwardIcon.setImageDrawable(mailReply);
        //转发 中图标颜色
        Drawable mailForward = MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_forward_line, R.color.mail_svg_666666);
        forwardIcon.setImageDrawable(mailForward);

    }

    /**
     * Encrypted mail hides its body and dims the reply and forward controls to 0.3 alpha in two
     * cases: when the account is not an encrypt account, or while an attachment is downloading.
     * The tracking event fires on every call where either encryption flag is set, so mailDetailBD
     * must be non-null then.
     */
    private void refreshEncryptedView(MailDetailBD mailDetailBD) {
        // When the redirect reports isSupport, the rest of this method is skipped. The string
        // passed here is not this method's Java name, so it is left as it stands.
        if (RedirectProxy.redirect(
                "encryptedMailView(com.huawei.works.mail.data.bd.MailDetailBD)",
                new Object[]{mailDetailBD}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (this.isEncryptedMail && (!MailApiUtils.isEncryptAccount()
                || this.attachDownloading)) {
            this.bottomBar.setEnabled(false);
            this.replyForwardIcon.setAlpha(0.3f);
            this.dateLabel.setAlpha(0.3f);
            this.forwardLayout2.setEnabled(false);
            this.forwardIcon.setAlpha(0.3f);
            this.forwardText.setAlpha(0.3f);
            this.attachToggleLayout.setVisibility(View.GONE);
            this.bodyContainer2.setVisibility(View.GONE);
            this.attachmentBar.setVisibility(View.VISIBLE);
            this.encryptedTipsView.setVisibility(View.GONE);
        } else {
            this.bottomBar.setEnabled(true);
            this.replyForwardIcon.setAlpha(1.0f);
            this.dateLabel.setAlpha(1.0f);
            this.attachToggleLayout.setVisibility(View.VISIBLE);
            this.bodyContainer2.setVisibility(View.VISIBLE);
            this.attachmentBar.setVisibility(View.GONE);
        }
        if (encryptedFlag || this.isEncryptedMail) {
            JsonObject object = new JsonObject();
            object.addProperty("id", mailDetailBD.getUid());
            MailEventTracker.trackEvent(getHostActivity(),
                    "mail_open_encrypted_mail", "点击加密邮件", 1,
                    object.toString(), true);
        }
    }

    /**
     * hide content and show loading view.
     */
    private void hideBody2() {
        // When the redirect reports isSupport, the rest of this method is skipped.
        if (RedirectProxy.redirect(
                "hideBody()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        // bodyContainer2 is hidden only when the web view exists. Without a web view, the loading
        // view can end up showing next to a visible container.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            bodyContainer2.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Whether the given cid is referenced by an img tag in the mail content.
     *
     * @param cid cid
     * @return boolean boolean
     */
    private boolean cidIsImg2(String cid) {
        // A redirected result replaces the scan below and must be a Boolean.
        RedirectProxy.Result result = RedirectProxy.redirect(
                "cidIsImg(java.lang.String)", new Object[]{cid}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Only the first occurrence of cid is checked. If it is absent, indexOf gives -1, the loop
        // never runs, and the method returns false. htmlContent must be non-null.
        int startPos = this.htmlContent.indexOf(cid);
        int tempPos = startPos;
        // 向前查找cid所在标签的起始位置
        while (tempPos > 0) {
            if (tempPos >= this.htmlContent.length()) {
                tempPos = this.htmlContent.length() - 1;
            }
            tempPos--;
            try {
                if (this.htmlContent.charAt(tempPos) == '<') {
                    break;
                }
            } catch (StringIndexOutOfBoundsException e) {
                LogUtils.d(e);
            }
        }

        if (startPos >= this.htmlContent.length()) {
            startPos = this.htmlContent.length();
        }

        // A tag starting at index 0 is never matched, because tempPos must be above 0. Reaching 0
        // without finding '<' also returns false. The tag test is case-sensitive and needs the
        // trailing space.
        if (tempPos > 0) {
            String item = this.htmlContent.substring(tempPos, startPos);
            if (item.startsWith("<img ") || item.startsWith("<image ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * On page finished.
     *
     * @param view the view
     * @param url  the url
     */
    private void onPageFinished2(WebView view, String url) {
        if (RedirectProxy.redirect(
                "onPageFinished(android.webkit.WebView,java.lang.String)",
                new Object[]{view, url}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // Network images are unblocked only once a page has finished loading.
        view.getSettings().setBlockNetworkImage(false);
        // The blank page shows the body and, above SDK 19, notifies the presenter. It returns
        // early so doProtocol2 is not run for it. "http:" shows the body and still falls through
        // to doProtocol2.
        if ("about:blank".equalsIgnoreCase(url)) {
            showBody2();

            if (Build.VERSION.SDK_INT > 19) {
                presenter2.onBlankPageLoaded(url, isEncryptedMail);
            }
            return;
        } else if ("http:".equalsIgnoreCase(url)) {
            showBody2();
        }
        doProtocol2(view);
    }

    /**
     * Show weActionDialog.
     *
     * @param name 名称
     */
    private void showWeActionDialog2(final String name, final int isEncrypt) {
        if (RedirectProxy.redirect(
                "showWeActionDialog(java.lang.String,int)", new Object[]{name, new Integer(isEncrypt)},
                this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }

        final WeActionDialog loadingDialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> menuItems = new ArrayList<>();

        // The order of these items matters. toggleBottomSheet11 receives the clicked position, so
        // 0 is open and 1 is copy.
        menuItems.add(new PopupMenuItem(getString(R.string.mail_open), WeActionDialog.ITEM_TYPE_NORMAL));
        menuItems.add(new PopupMenuItem(getString(R.string.mail_copy), WeActionDialog.ITEM_TYPE_NORMAL));

        loadingDialog.setAdapter(new PopupMenuAdapter(getHostContext(), menuItems));
        loadingDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect(
                        "onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$49$PatchRedirect)
                        .isSupport) {
                    return;
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect(
                        "onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$50$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // The dialog is dismissed before the chosen action runs.
                loadingDialog.dismiss();
                toggleBottomSheet11(position, name, isEncrypt);
            }
        });
        loadingDialog.show();
    }

    /**
     * Delete mail response.
     *
     * @param success the success
     * @param bd      the bd
     */
    private void deleteMailResponse2(final boolean success, BasicBD bd) {
        if (RedirectProxy.redirect(
                "deleteMailResponse(boolean,com.huawei.works.mail.data.bd.BasicBD)",
                new Object[]{new Boolean(success), bd}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }

        // Success is decided by the error code "0", not by the success argument. bd and its error
        // code must be non-null.
        if (bd.getErrorCode().equals("0")) {
            // A baseUrl of "1" marks a calendar mail. It is reset before the calendar entry is
            // deleted, so a later response does not delete it again.
            if (!TextUtils.isEmpty(baseUrl) && "1".equals(baseUrl)) {
                baseUrl = "";
                presenter.deleteCalendarMail(getHostActivity(), scheduleId);
            }
            getHostActivity().finish();
        } else {
            // On failure the toast stays up for 1500 ms before the activity closes.
            presenter2.showToast(getHostActivity(), mgetString(R.string.mail_sending_failed), false);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect(
                            "run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$64$PatchRedirect)
                            .isSupport) {
                        return;
                    }
                    getHostActivity().finish();
                }
            }, 1500);
        }
    }

    /**
     * 收起收件人详情，以胶囊形式显示收件人
     */
    private void hideToCc() {
        if (RedirectProxy.redirect(
                "hideToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        hideDetailView.setText(mgetString(R.string.mail_show));
        ccContainer.setVisibility(View.GONE);
        ccView.setVisibility(View.GONE);
        bccLayout.setVisibility(View.GONE);
        bccView.setVisibility(View.GONE);
        moreDetailLayout.setVisibility(View.GONE);
        capsuleLayout.setVisibility(View.VISIBLE);
        // The capsule container is built only once, and only when mail detail is loaded. Later
        // calls reuse the cached view as it is.
        if (capsuleContainer == null && mailDetail != null) {
            List<PersonBD> toList = mailDetail.getTo();
            capsuleLayout.removeAllViews();
            capsuleContainer = new ReadCapsuleContainer(getHostActivity());
            capsuleContainer.setAnotherContext(getHostContext());
            capsuleContainer.setPersons(toList, capsuleClickListener, mgetString(R.string.mail_to_label));
            int width = capsuleLayout.getWidth();
            // Before layout, capsuleLayout reports width 0, so the screen width minus the
            // horizontal margins is used instead. For example, 1080 - 16 - 16 = 1048. The relayout
            // flag is cleared only when the params are LinearLayout params; otherwise width may
            // stay 0.
            if (width <= 0 || relayoutCapsules) {
                ViewGroup.LayoutParams layoutParams = capsuleLayout.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    width = DisplayUtils.getScreenWidth(getHostActivity()) - params.leftMargin - params.rightMargin;
                    relayoutCapsules = false;
                }
            }
            List<PersonBD> ccList = mailDetail.getCc();
            capsuleContainer.updateLayout(width, ccList != null ? ccList.size() : 0);
            capsuleLayout.addView(capsuleContainer);
        }
        // Posted so the overflow check runs after the capsules have been laid out. The "show"
        // toggle appears only when the capsules overflow.
        hideDetailView.post(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect(
                        "run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$26$PatchRedirect)
                        .isSupport) {
                    return;
                }
                boolean overflow = capsuleContainer != null && capsuleContainer.isOverflow();
                if (hideDetailView != null) {
                    hideDetailView.setVisibility(overflow ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 设置邮件主题内容
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setMailSubjectView2() {
        if (RedirectProxy.redirect(
                "setMailSubjectView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        // A missing detail or an empty subject falls back to the "no subject" string.
        String subject = mailDetail == null ? "" : mailDetail.getSubject();
        if (TextUtils.isEmpty(subject)) {
            subject = mgetString(R.string.mail_no_subject);
        }

        String isCalendar = "";
        if (mailDetail != null) {
            isCalendar = mailDetail.getIsCalendar();
        }

        //日程邮件的主题需要修改样式
        if (!TextUtils.isEmpty(isCalendar) && isCalendar.equals("1")) {
            SpannableStringBuilder stringBuilder = setSubjectVertical11(subject);
            this.subjectView.setText(stringBuilder);
        } else {
            this.subjectView.setText(subject);
        }

        subjectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect(
                        "onTouch(android.view.View,android.view.MotionEvent)",
                        new Object[]{v, event}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$55$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // 主题超过10行时自身滚动，不让父布局拦截
                if (subjectView != null && subjectView.getLineCount() > 10) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                            break;
                    }
                }
                // Returning false lets the text view handle the touch itself, including its own
                // scrolling.
                return false;
            }
        });
    }

    /**
     * 邮件正文加载到WebVIew
     *
     * @param content HTML内容
     * @param isPlain text mode or not
     */
    private void showWebView(String content, boolean isPlain) {
        if (RedirectProxy.redirect(
                "showWebViewloadDataWithBaseURL(java.lang.String,boolean)",
                new Object[]{content, new Boolean(isPlain)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.GONE);
        }

        // While an attachment is downloading, the body is not loaded at all. The spinner is
        // hidden, and contentIsPlain, bodyPending and the delayed DIY setup are left untouched.
        if (attachDownloading) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            return;
        }

        String htmlContentHeader = MailHtmlBuilder.buildHtml(content);

        if (webView != null) {
            try {
                // Geolocation and content access are turned off before the mail HTML is loaded.
                webView.getSettings().setGeolocationEnabled(false);
                webView.getSettings().setAllowContentAccess(false);
                webView.loadDataWithBaseURL("http:///", htmlContentHeader, "text/html", "utf-8", null);
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        contentIsPlain = isPlain;
        bodyPending = true;
        if (uiHandler != null) {
            // The DIY setup runs 500 ms after the load starts, and only when the handler exists.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect(
                            "run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$57$PatchRedirect)
                            .isSupport) {
                        return;
                    }
                    initCloudDIYDataPri();
                }
            }, 500);
        }
    }

    /**
     * 未开启 DIY 配置时隐藏附件区域
     */
    private void initCloudDIYData2() {
        if (RedirectProxy.redirect(
                "initCloudDIYData()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect)
                .isSupport) {
            return;
        }

        // The attachment area is only ever hidden here, never shown again, so once DIY is off it
        // stays hidden.
        if (!BundleConfig.isDiyEnabled()) {
            attachmentLayout.setVisibility(View.GONE);
        }
    }

}
