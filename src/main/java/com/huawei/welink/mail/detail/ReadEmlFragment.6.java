/*
 * Shows one mail in a fragment: it fills the subject and the recipient summary, loads the body
 * HTML into a web view, handles encrypted mail, and reacts to deletion, send progress and
 * translation layout changes. Every method first asks RedirectProxy.redirect and returns early
 * when the result reports support, so its own body then never runs. Shared fields carry state
 * between calls: htmlContent2 is scanned for image tags, and the encryptedMail and encryptBlocked
 * flags decide both what refreshEncryptedView shows and whether showWebView loads anything.
 * uiHandler2 and mainHandler run delayed work, such as finishing the activity or setting the
 * attachment flag.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.welink.mail.view.MailHtmlBuilder;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {
    /**
     * Both tag prefixes end in a space, so cidIsImg2 matches only a real img or image tag and not
     * a longer tag name starting with the same letters.
     */
    private static final String IMG_TAG = "<img ";
    private static final String IMG_TAG2 = "<image ";
    private static final String HTML_MIME_TYPE = "text/html";
    private static final String MAIL_UTF_8 = "utf-8";
    private static final String CALENDAR_MAIL_FLAG = "1";
    /**
     * Base URL passed to loadDataWithBaseURL; onPageFinished2 separately treats a finished URL
     * equal to COMMON_HTML_URL2, ignoring case, as the point to reveal the body.
     */
    private static final String COMMON_HTML_URL = "http:///";
    private static final String COMMON_HTML_URL2 = "http:";
    /**
     * Delay before setAttachmentAutoDownloadFlag runs once showWebView has started loading the
     * HTML.
     */
    private static final long LOAD_URL_DELAY_MILLIS = 500L;
    /**
     * Delay before the activity finishes after a failed delete, which leaves time to read the
     * failure message.
     */
    private static final long TOUCH_DELAY_MILLIS = 1500L;
    /**
     * Subject line count above which the subject view keeps touch events from its parent so the
     * long text can scroll.
     */
    private static final int MAIL_LIVE_HEAD_LINE_INDEX = 10;

    RelativeLayout headerLayout3;
    MailDetailBD mailDetail2;
    private MyWebView webView2;
    LinearLayout bccLayout3;
    LinearLayout bottomLayout3;
    View divider1;
    LinearLayout ccLayout;
    View ccDivider;
    LinearLayout bccLayout2;
    MyTextView subjectView2;
    private String calendarMailId;
    WeLoadingView loadingView3;
    WeLoadingView contentLoadingView;
    TextView hideDetailText;
    RelativeLayout bodyContainer3;
    private MailDetailPresenter presenter3;
    private MailActionHandler actionHandler;
    MailSendResultManager sendMailTask;
    private ReadCapsuleContainer capsuleContainer3;
    /**
     * Kept alongside the capsule layout; no shown method reads or writes it.
     */
    private int originalRightMargin2;
    /**
     * Toggled by each successful toggleTranslateFullScreen2 call; true means the next call halves
     * the reply area and shows the up arrow.
     */
    private boolean translateFullScreen;
    TextView encryptedTipView;
    private boolean attachmentAutoDownload;
    /**
     * Body HTML that cidIsImg2 searches; it must be set before that method runs, since the search
     * calls indexOf on it directly.
     */
    private String htmlContent2;
    /**
     * When true, hideToCc2 ignores the measured layout width and derives one from the screen
     * width, then clears the flag so this happens only once.
     */
    private boolean isPortrait2;
    /**
     * Value "1" marks a calendar mail; deleteMailResponse2 clears it before deleting the calendar
     * entry so the deletion is not repeated.
     */
    private String calendarMailFlag;
    private BaseCapsuleContainer.CapsuleChangeListener capsuleListener2;

    /**
     * The handler runs delayed Runnables that touch the host activity, such as finishing it 1500
     * ms after a failed delete.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler2;

    private boolean detailShown;
    /**
     * Together with encryptBlocked, this decides in refreshEncryptedView whether the header and
     * body are replaced by the attachment bar.
     */
    private boolean encryptedMail;
    /**
     * When true, showWebView only clears the loading views and never loads the HTML.
     */
    private boolean encryptBlocked;
    Handler mainHandler;
    private MailSendResultManager.RefreshListener sendListener;
    private Observer mailObserver2;

    /**
     * Single no-argument callback for work to run once some mail detail step completes.
     */
    public interface MailDetailCallback {
        void execute();
    }

    /**
     * Tints the back arrow, back-to-top and security-shield icons. The back arrow gets two tinted
     * variants, 333333 and 666666, combined by addStateDrawable1 so it can change with view state.
     */
    private void setSvgColor() {
        if (RedirectProxy.redirect("setSvgColor()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        arrowLeftIcon.setImageDrawable(MailUtil.addStateDrawable1(MailUtil.changeSvgColor(getHostActivity(),
                R.drawable.common_arrow_left_line, R.color.mail_svg_333333),
                MailUtil.changeSvgColor(getHostActivity(), R.drawable.common_arrow_left_line, R.color.mail_svg_666666)));
        backTopIcon.setImageDrawable(MailUtil.changeSvgColor(getMailContext(), R.drawable.common_back_top_line,
                R.color.mail_svg_333333));
        privateWarningImage.setImageDrawable(MailUtil
                .changeSvgColor(getHostActivity(), R.drawable.common_security_shield_fill, R.color.mail_svg_green));
    }

    /**
     * Does nothing for a null detail. A mail that is encrypted but cannot be shown, because the
     * account is not an encrypt account or display is blocked, gets its header and body hidden and
     * the attachment bar shown. Every other mail shows header and body and hides the bar.
     */
    private void refreshEncryptedView(MailDetailBD detail) {
        if (RedirectProxy.redirect("encryptedMailView(com.huawei.works.mail.data.bd.MailDetailBD)",
                new Object[] {detail}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        if (detail == null) {
            return;
        }
        if (encryptedMail && (!MailApiUtils.isEncryptAccount() || encryptBlocked)) {
            headerLayout3.setVisibility(View.GONE);
            bodyContainer3.setVisibility(View.GONE);
            attachmentBar.setVisibility(View.VISIBLE);
            encryptedTipView.setVisibility(View.GONE);
        } else {
            headerLayout3.setVisibility(View.VISIBLE);
            bodyContainer3.setVisibility(View.VISIBLE);
            attachmentBar.setVisibility(View.GONE);
        }
        // A tracking event carrying the mail uid as "id" in a JSON object is sent whenever the
        // detail is shown or the mail is encrypted, independent of which branch above ran.
        if (detailShown || encryptedMail) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", detail.getUid());
            MailEventTracker.trackEvent(getHostActivity(), "mail_open_encrypted_mail",
                    "\u70b9\u51fb\u52a0\u5bc6\u90ae\u4ef6", 1, jsonObject.toString(), true);
        }
    }

    /**
     * Swaps the body for the loading indicator. The body container is hidden only when the web
     * view exists, so a null web view leaves the container as it was.
     */
    private void hideBody2() {
        if (RedirectProxy.redirect("hideBody()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView2 != null) {
            webView2.setVisibility(View.GONE);
            bodyContainer3.setVisibility(View.GONE);
        }
        if (loadingView3 != null) {
            loadingView3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports whether the first occurrence of cid in htmlContent2 sits inside an img or image tag.
     * It walks back from that occurrence to the nearest '<' and checks how the text between them
     * starts. For "<p><img src='cid:a'>" and cid "cid:a" at 13, the walk stops at the '<' at 3,
     * and substring(3, 13) is "<img src='", so the result is true. A cid that is not found gives
     * -1, which skips the loop and returns false.
     */
    private boolean cidIsImg2(String cid) {
        RedirectProxy.Result result = RedirectProxy.redirect("cidIsImg(java.lang.String)", new Object[] {cid}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        int leftTagIndex = htmlContent2.indexOf(cid);
        int index = leftTagIndex;
        // Walk back from the cid to the start of the enclosing tag
        while (index > 0) {
            // Keeps the walk inside the string before charAt is called with a pre-decremented
            // index.
            if (index >= htmlContent2.length()) {
                index = htmlContent2.length() - 1;
            }
            try {
                if (htmlContent2.charAt(--index) == '<') {
                    break;
                }
            } catch (StringIndexOutOfBoundsException e) {
                LogUtils.d(e);
            }
        }
        if (leftTagIndex >= htmlContent2.length()) {
            leftTagIndex = htmlContent2.length();
        }
        // Only a '<' found at a position above 0 counts, so an index of 0 returns false here.
        if (index > 0) {
            String fragmentHtml = htmlContent2.substring(index, leftTagIndex);
            if ((fragmentHtml).startsWith(IMG_TAG) || fragmentHtml.startsWith(IMG_TAG2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets network images load once a page finishes. A blank page reveals any pending body and,
     * above KitKat, hands the finish to actionHandler with the encryption flag, and returns before
     * doProtocol2. A URL equal to "http:" also reveals the pending body but still goes on to
     * doProtocol2.
     */
    private void onPageFinished2(WebView view, String url) {
        if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)",
                new Object[] {view, url}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect)
                .isSupport) {
            return;
        }
        view.getSettings().setBlockNetworkImage(false);
        if ("about:blank".equalsIgnoreCase(url)) {
            showBodyIfPending();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                actionHandler.onBlankPageFinished(url, encryptedMail);
            }
            return;
        }
        if (COMMON_HTML_URL2.equalsIgnoreCase(url)) {
            showBodyIfPending();
        }
        doProtocol2(view);
    }


    /**
     * Offers "open" and "copy" for a piece of text from the body. The picked position, 0 for open
     * and 1 for copy, goes to onContextActionItemClicked with the same text and type. Cancel only
     * dismisses, and nothing is shown without a host activity.
     */
    private void showWeActionDialog2(final String text, final int type) {
        if (RedirectProxy.redirect("showWeActionDialog(java.lang.String,int)", new Object[] {text, type}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }
        final WeActionDialog dialog = new WeActionDialog(getHostActivity());
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(getString(R.string.mail_open), WeActionDialog.DEFAULT_ITEM_TYPE));
        list.add(new PopupMenuItem(getString(R.string.mail_copy), WeActionDialog.DEFAULT_ITEM_TYPE));
        dialog.setAdapter(new PopupMenuAdapter(getMailContext(), list));
        dialog.setOnCancelListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("ReadEmlFragment$21(com.huawei.welink.mail.detail.ReadEmlFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                        new Object[] {ReadEmlFragment.this, dialog}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$21$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] {v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$21$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("ReadEmlFragment$22(com.huawei.welink.mail.detail.ReadEmlFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog,java.lang.String,int)",
                        new Object[] {ReadEmlFragment.this, dialog, text, type}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$22$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                        new Object[] {parent, view, position, id}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$22$PatchRedirect).isSupport) {
                    return;
                }
                // The dialog is dismissed before the action runs, so an action that opens another
                // screen does not leave the menu on top of it.
                dialog.dismiss();
                onContextActionItemClicked(position, text, type);
            }
        });
        dialog.show();
    }

    /**
     * 删除邮件后返回上页状态信息修改。
     *
     * @param state    是否成功
     * @param response 错误信息
     */
    private void deleteMailResponse2(boolean state, BasicBD response) {
        if (RedirectProxy.redirect("deleteMailResponse(boolean,com.huawei.works.mail.data.bd.BasicBD)",
                new Object[] {state, response}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // A detached fragment has no activity to finish, so the response is dropped.
        if (getHostActivity() == null) {
            return;
        }
        // An error code of "0" is the success path: the screen closes at once, after deleting the
        // matching calendar entry for calendar mail.
        if (response.getErrorCode().equals("0")) {
            if (!TextUtils.isEmpty(calendarMailFlag) && CALENDAR_MAIL_FLAG.equals(calendarMailFlag)) {
                calendarMailFlag = "";
                presenter3.deleteCalendarMail(getHostActivity(), calendarMailId);
            }
            getHostActivity().finish();
        } else {
            // On failure the message is shown and the activity still closes, but only after
            // TOUCH_DELAY_MILLIS, so the user returns to the previous screen either way.
            String msg = mgetString(R.string.mail_sending_failed);
            actionHandler.showMessage(getHostActivity(), msg, false);
            uiHandler2.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$35(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[] {ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$35$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$35$PatchRedirect).isSupport) {
                        return;
                    }
                    getHostActivity().finish();
                }
            }, TOUCH_DELAY_MILLIS);
        }
    }

    /**
     * Collapses the recipient header: it hides the cc, bcc and bottom rows and shows a single row
     * of To capsules. The capsule container is built only on the first call, while
     * capsuleContainer3 is null. Later calls reuse it and only refresh the visibility of the
     * show-more text.
     */
    private void hideToCc2() {
        if (RedirectProxy.redirect("hideToCc()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        hideDetailText.setText(mgetString(R.string.mail_show));
        bottomLayout3.setVisibility(View.GONE);
        divider1.setVisibility(View.GONE);
        ccLayout.setVisibility(View.GONE);
        ccDivider.setVisibility(View.GONE);
        bccLayout2.setVisibility(View.GONE);
        bccLayout3.setVisibility(View.VISIBLE);
        if (capsuleContainer3 == null && mailDetail2 != null) {
            List<PersonBD> toList = mailDetail2.getTo();
            bccLayout3.removeAllViews();
            capsuleContainer3 = new ReadCapsuleContainer(getHostActivity());
            capsuleContainer3.setAnotherContext(getMailContext());
            capsuleContainer3.bindPersons(toList, capsuleListener2, mgetString(R.string.mail_to_label));
            int layoutWidth = bccLayout3.getWidth();
            // An unmeasured row reports width 0. In that case, or while isPortrait2 is set, the
            // width is derived from the screen width minus the row margins, for example 1080 - 48
            // - 48 = 984.
            if (layoutWidth <= 0 || isPortrait2) {
                ViewGroup.LayoutParams layoutParams = bccLayout3.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    int leftMargin = params.leftMargin;
                    int rightMargin = params.rightMargin;
                    layoutWidth = MailFolderUtil.getScreenWidth(getHostActivity()) - leftMargin - rightMargin;
                    isPortrait2 = false;
                }
            }
            List<PersonBD> ccList = mailDetail2.getCc();
            // The cc count is passed with the width, so the To row can account for cc recipients
            // it does not draw.
            capsuleContainer3.layoutCapsules(layoutWidth, ccList == null ? 0 : ccList.size());
            bccLayout3.addView(capsuleContainer3);
            // With neither To nor cc recipients the row is hidden even though the empty container
            // was added.
            if (toList.isEmpty() && (ccList == null || ccList.isEmpty())) {
                bccLayout3.setVisibility(View.GONE);
            }
        }
        // Posted so the overflow check runs after layout; the show-more text appears only when the
        // capsules did not fit.
        hideDetailText.post(new Runnable() {
            {
                RedirectProxy.redirect("ReadEmlFragment$9(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[] {ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$9$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                boolean isOverFlowShow = capsuleContainer3 != null && capsuleContainer3.isOverflow();
                if (hideDetailText != null) {
                    hideDetailText.setVisibility(isOverFlowShow ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Sets the subject, falling back to the no-subject string when it is empty or there is no
     * detail. A calendar mail, flag "1", gets the spannable from setSubjectVertical2 instead of
     * plain text.
     */
    private void setMailSubjectView2() {
        if (RedirectProxy.redirect("setMailSubjectView()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        String subject = "";
        if (mailDetail2 != null) {
            subject = mailDetail2.getSubject();
        }
        if (TextUtils.isEmpty(subject)) {
            subject = mgetString(R.string.mail_no_subject);
        }
        String calendarFlag = "";
        if (mailDetail2 != null) {
            calendarFlag = mailDetail2.getIsCalendar();
        }
        if (!TextUtils.isEmpty(calendarFlag) && calendarFlag.equals(CALENDAR_MAIL_FLAG)) {
            SpannableStringBuilder sp = setSubjectVertical2(subject);
            subjectView2.setText(sp);
        } else {
            subjectView2.setText(subject);
        }
        subjectView2.setOnTouchListener(new View.OnTouchListener() {
            {
                RedirectProxy.redirect("ReadEmlFragment$27(com.huawei.welink.mail.detail.ReadEmlFragment)",
                        new Object[] {ReadEmlFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$27$PatchRedirect);
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[] {view, event}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$27$PatchRedirect);
                if (result.isSupport) {
                    return (boolean) result.result;
                }
                // Only subjects longer than ten lines claim the gesture, and the claim is released
                // on ACTION_UP. Returning false leaves normal touch handling in place.
                if (subjectView2 != null && subjectView2.getLineCount() > MAIL_LIVE_HEAD_LINE_INDEX) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK removes the pointer index bits, so an up event is recognised in
                    // multi-touch gestures too.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Wraps the body with MailHtmlBuilder and loads it as UTF-8 HTML under the fixed base URL. A
     * blocked encrypted mail only hides the loading views and returns before any load. The
     * download argument is not read here.
     */
    private void showWebView(String htmlResult, boolean download) {
        if (RedirectProxy.redirect("showWebViewloadDataWithBaseURL(java.lang.String,boolean)", new Object[] {htmlResult, download}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (null != contentLoadingView) {
            contentLoadingView.setVisibility(View.GONE);
        }
        if (encryptBlocked) {
            if (loadingView3 != null) {
                loadingView3.setVisibility(View.GONE);
            }
            return;
        }
        String html = MailHtmlBuilder.buildHtml(htmlResult);
        if (null != webView2) {
            try {
                // Load errors are only logged, so the rest of the method still runs and the
                // attachment flag is still scheduled.
                webView2.loadDataWithBaseURL(COMMON_HTML_URL, html, HTML_MIME_TYPE, MAIL_UTF_8, null);
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        // Set even when webView2 is null, because only the handler and not the load depends on the
        // web view.
        attachmentAutoDownload = true;
        if (null != uiHandler2) {
            uiHandler2.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("ReadEmlFragment$29(com.huawei.welink.mail.detail.ReadEmlFragment)",
                            new Object[] {ReadEmlFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$29$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$29$PatchRedirect).isSupport) {
                        return;
                    }
                    setAttachmentAutoDownloadFlag();
                }
            }, LOAD_URL_DELAY_MILLIS);
        }

    }

    /**
     * Creates a new send-result manager bound to mainHandler on every call. The field then points
     * to the newest task, and the shared sendListener receives its refreshes.
     */
    private void startSendMailProgress2() {
        if (RedirectProxy.redirect("startSendMailProgress()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        sendMailTask = new MailSendResultManager(getHostActivity(), mainHandler);
        sendMailTask.setRefreshListener(sendListener);
        sendMailTask.start();
    }

    /**
     * Sizes the reply area from the bottom layout height and flips the arrow and flag. With height
     * 800 and the flag false, the area becomes 800, the down arrow shows and the flag turns true.
     * The next call gives 400 and the up arrow. Nothing changes unless the layout params are
     * RelativeLayout params.
     */
    private void toggleTranslateFullScreen2() {
        if (RedirectProxy.redirect("toggleTranslateFullScreen()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        int height = bottomLayout2.getHeight();
        if (replyLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) replyLayout.getLayoutParams();
            lp.height = height / (translateFullScreen ? 2 : 1);
            replyLayout.setLayoutParams(lp);

            Drawable translateUpDrawable = MailUtil
                    .addStateDrawable1(MailUtil.changeSvgColor(getMailContext(), R.drawable.common_arrow_up_line,
                            R.color.mail_svg_333333), MailUtil
                            .changeSvgColor(getMailContext(), R.drawable.common_arrow_up_line, R.color.mail_svg_999999));
            Drawable translateDownDrawable = MailUtil
                    .addStateDrawable1(MailUtil
                            .changeSvgColor(getMailContext(), R.drawable.common_arrow_down_line, R.color.mail_svg_333333),
                            MailUtil.changeSvgColor(getMailContext(), R.drawable.common_arrow_down_line,
                                    R.color.mail_svg_999999));
            centerArrow.setImageDrawable(translateFullScreen ? translateUpDrawable : translateDownDrawable);

            // The flag flips only inside the type check, so it always matches the height and arrow
            // last applied.
            translateFullScreen = !translateFullScreen;
        }
    }
}
