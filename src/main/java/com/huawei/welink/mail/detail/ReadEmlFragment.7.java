/*
 * Displays one mail's details: a web view for the body, a subject line, an attachment area that
 * can be expanded, a reply layout and a QR-code action menu. It also answers callbacks for loaded
 * details, attachment download progress and attachment status. Every method first passes its
 * signature and arguments to RedirectProxy.redirect, and it returns that result without running
 * its own body when isSupport is true. Download callbacks can arrive on other threads, so they are
 * checked against mailDetail2's uid and then posted to the UI thread. initView5 needs webView2 to
 * be set and finishes the activity when it is not. releaseWebViews2 later sets webView2 back to
 * null, so the code that runs after it checks for null.
 */
package com.huawei.welink.mail.detail;

import android.app.AlertDialog;
import android.graphics.Color;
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
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.NestedWebViewContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.List;

public class ReadEmlFragment extends BaseMailFragment implements PrivilegeStrings {
    MyTextView subjectView2;

    TextView emptyTextView;

    RelativeLayout bottomLayout22;

    RelativeLayout headerLayout3;

    NestedWebViewContainer contentScrollView;

    ImageView importantIcon2;

    ImageView previewImage;

    TextView attachCountText;

    LinearLayout attachToggleLayout2;

    LinearLayout attachListLayout;

    LinearLayout ccLayout;

    View ccDivider;

    LinearLayout bccLayout2;

    View bccDivider;

    /**
     * The one web view for the mail body. initView5 finishes the activity when it is still null,
     * releaseWebViews2 destroys it and sets it to null, and onWindowFocusChanged2 checks for null
     * before reloading.
     */
    private MyWebView webView2;

    private SettingsGatewayPolicyBD gatewayPolicy2;

    /**
     * Read from the front by updateAttachmentStatus2. Codes 0 and 1 remove entry 0 and code 2 only
     * reads it, so each status report applies to the current head of the list.
     */
    private ArrayList<AttachmentBD> attachmentList3;

    private AttachmentBD currShareUnloadAttach;

    private boolean clickLoadMore2;

    private AttachmentBD currTranslateUnloadAttach;

    private AttachmentAdapter attachmentAdapter2;

    private String attachmentDir;

    private String folderPath2;

    private boolean easProtocol2;

    private String easLoadMoreKey;

    private MailActionHandler actionHandler;

    private int refreshPosition;

    /**
     * initView5 stores the screen height here.
     */
    private int mailLoadState;

    /**
     * initView5 stores the screen width here.
     */
    private int landscapeScrollBase;

    /**
     * The download callbacks compare their uid with this mail's uid. They drop the update when
     * this field is null or the uids differ.
     */
    private MailDetailBD mailDetail2;

    private AlertDialog attachDialog;

    /**
     * Set only through setToWriteMailActivity2.
     */
    private boolean needsRefresh;

    private boolean translateFullScreen;

    private int replyForwardFromFlag;

    private String downloadState;

    private int currRequestIndex;

    /**
     * Whether the attachment list is shown now. onToggleAttachAreaClick2 flips it and restyles the
     * toggle row to match.
     */
    private boolean attachAreaExpanded2;

    private boolean attachDialogShowing2;

    // Action 0 opens the value as a link (phone or mail by type), any other action copies it.
    private void doActionMenuItemClick(int action, String value, int type) {
        // As in every method here, the call is first offered to RedirectProxy.redirect with its
        // signature and boxed arguments. When isSupport is true, the rest of the body is skipped.
        if (RedirectProxy.redirect("doActionMenuItemClick(int,java.lang.String,int)", new Object[]{new Integer(action), value, new Integer(type)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (action == 0) {
            // Types 2 and 4 get a tel: or mailto: prefix, so type 2 with 12345 becomes tel:12345.
            // The type itself is still passed to onUrlLoading2, and any other type sends the value
            // unchanged.
            if (2 == type) {
                value = "tel:" + value;
            } else if (4 == type) {
                value = "mailto:" + value;
            }
            onUrlLoading2(type, value);
        } else {
            MailUtil.setClipData(value);
        }
    }

    @Override
    public String getAttachmentSavePath2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentSavePath()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return attachmentDir;
    }

    @Override
    public void updateAttachmentDownloadProgress2(final String uid, final String fileName, final long progress, final String filePath) {
        if (RedirectProxy.redirect("updateAttachmentDownloadProgress(java.lang.String,java.lang.String,long,java.lang.String)", new Object[]{uid, fileName, new Long(progress), filePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Updates are dropped when the host activity is gone, the uid is empty, no mail is loaded,
        // or the uid belongs to a different mail than the one shown.
        if (getHostActivity() == null || TextUtils.isEmpty(uid) || mailDetail2 == null || !uid.equals(mailDetail2.getUid())) {
            return;
        }
        // Runs the view update on the UI thread, because Android views may only be changed there
        // and the calling thread is not assumed to be it. The uid is not passed on, since it was
        // already checked here.
        getHostActivity().runOnUiThread(new Runnable() {
            {
                // The anonymous class's initializer also reports itself to RedirectProxy. The
                // result goes into a local and is not used.
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$11(com.huawei.welink.mail.detail.ReadEmlFragment,java.lang.String,long,java.lang.String)", new Object[]{ReadEmlFragment.this, fileName, new Long(progress), filePath}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$11$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                ReadEmlFragment.this.updateAttachmentDownloadProgress(fileName, progress, filePath);
            }
        });
    }

    @Override
    public void onGetMailDetailSuccess2(MailDetailBD mailDetail) {
        if (RedirectProxy.redirect("onGetMailDetailSuccess(com.huawei.works.mail.data.bd.MailDetailBD)", new Object[]{mailDetail}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Passes the loaded detail straight to refreshReadMail2, which does all of the view work.
        refreshReadMail2(mailDetail);
    }

    @Override
    public void doClearAttachmentList2() {
        if (RedirectProxy.redirect("doClearAttachmentList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The adapter may not exist yet. In that case there is nothing to clear.
        if (attachmentAdapter2 != null) {
            attachmentAdapter2.clearAttachments();
        }
    }

    @Override
    public List<AttachmentBD> getAttachmentsList2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttachmentsList()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Returns a new empty list when no adapter exists, so this path never returns null.
        if (attachmentAdapter2 != null) {
            return attachmentAdapter2.getAttachments();
        }
        return new ArrayList<>();
    }

    @Override
    public void onToggleAttachAreaClick2(View view) {
        if (RedirectProxy.redirect("onToggleAttachAreaClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapse: hide the list (8 is View.GONE), then switch to the white line icon and white
        // count text (-1 is opaque white as an ARGB int).
        if (attachAreaExpanded2) {
            attachAreaExpanded2 = false;
            attachListLayout.setVisibility(8);
            attachToggleLayout2.setBackgroundResource(R.drawable.mail_spread_attach_bg2);
            attachCountText.setTextColor(-1);
            previewImage.setImageResource(R.drawable.mail_attachment_line_white);
            return;
        }
        // Expand: show the list (0 is View.VISIBLE) and switch to the blue line icon and its
        // matching text colour.
        attachAreaExpanded2 = true;
        attachListLayout.setVisibility(0);
        attachToggleLayout2.setBackgroundResource(R.drawable.mail_spread_attach_bg);
        attachCountText.setTextColor(-16540699);
        previewImage.setImageResource(R.drawable.mail_attachment_line_blue);
    }

    @Override
    public void updateAttachmentDownloadStatus2(final String uid, final String attachmentId, final boolean downloaded) {
        if (RedirectProxy.redirect("updateAttachmentDownloadStatus(java.lang.String,java.lang.String,boolean)", new Object[]{uid, attachmentId, new Boolean(downloaded)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Same guard as the progress callback: only status for the mail now shown is applied.
        if (getHostActivity() == null || TextUtils.isEmpty(uid) || mailDetail2 == null || !uid.equals(mailDetail2.getUid())) {
            return;
        }
        getHostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$10(com.huawei.welink.mail.detail.ReadEmlFragment,boolean,java.lang.String)", new Object[]{ReadEmlFragment.this, new Boolean(downloaded), attachmentId}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$10$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                // Passes the downloaded flag and the attachment id, in that order, to the
                // two-argument updateAttachmentDownloadStatus.
                ReadEmlFragment.this.updateAttachmentDownloadStatus(downloaded, attachmentId);
            }
        });
    }

    @Override
    public void onTranslateButtonClick2() {
        if (RedirectProxy.redirect("onTranslateButtonClick()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // 0 is View.VISIBLE. When the reply layout is hidden, this sets translateFullScreen first
        // and then calls toggleTranslateFullScreen2, so the toggle sees the flag as true. When the
        // layout is visible, it is only hidden and the flag is left unchanged.
        if (replyLayout.getVisibility() != 0) {
            translateFullScreen = true;
            replyLayout.setVisibility(0);
            toggleTranslateFullScreen2();
            return;
        }
        replyLayout.setVisibility(8);
    }

    @Override
    public void updateAttachmentStatus2(int code) {
        if (RedirectProxy.redirect("updateAttachmentStatus(int)", new Object[]{new Integer(code)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The code decides what happens to the head of attachmentList3. Code 0 removes it with
        // status "0". Code 1 removes it with status "1". Code 2 keeps it, sets its size to "0" and
        // gives it status "2".
        AttachmentBD tempAttachment = null;
        String attachmentStatus = "0";
        // Codes 0 to 2 need a non-empty attachmentList3, because remove(0) and get(0) throw
        // IndexOutOfBoundsException on an empty list.
        if (code == 0) {
            tempAttachment = attachmentList3.remove(0);
        } else if (code == 1) {
            tempAttachment = attachmentList3.remove(0);
            attachmentStatus = "1";
        } else if (code == 2) {
            tempAttachment = attachmentList3.get(0);
            if (tempAttachment != null) {
                tempAttachment.setSize("0");
            }
            attachmentStatus = "2";
        } else {
            attachmentStatus = "1";
        }
        if (tempAttachment != null) {
            setAttachmentStatus(tempAttachment, attachmentStatus);
        }
        // Runs for every code, so attachmentAdapter2 must already exist whenever this method is
        // called.
        attachmentAdapter2.notifyDataSetChanged();
    }

    @Override
    public void setReplyForwardFromFlag2(int flag) {
        if (RedirectProxy.redirect("setReplyForwardFromFlag(int)", new Object[]{new Integer(flag)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        replyForwardFromFlag = flag;
    }

    @Override
    public void onWindowFocusChanged2() {
        if (RedirectProxy.redirect("onWindowFocusChanged()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Reloads the body on a window focus change. This is skipped once releaseWebViews2 has set
        // the web view to null.
        if (webView2 != null) {
            webView2.reload();
        }
    }

    @Override
    public int getCurrRequestIndex2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrRequestIndex()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return currRequestIndex;
    }

    @Override
    void initView5() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a web view the mail cannot be shown. The fragment activity is finished, if there
        // is one, and no listener or data is set up.
        if (webView2 == null) {
            if (getFragmentActivity() != null) {
                getFragmentActivity().finish();
                return;
            }
            return;
        }
        webView2.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$18(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$18$PatchRedirect).isSupport;
            }

            @Override
            public void onScrolling() {
                if (RedirectProxy.redirect("onScrolling()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$18$PatchRedirect).isSupport) {
                    return;
                }
                // Shows bottomLayout22 once the scroll offsets of the outer container and the web
                // view together pass one screen height. On a 1200-pixel screen, 800 + 500 = 1300
                // shows it and 600 + 500 = 1100 hides it again.
                if (contentScrollView.getScrollY() + webView2.getScrollY() > MailFolderUtil.getScreenHeight(ReadEmlFragment.this.getHostActivity())) {
                    bottomLayout22.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout22.setVisibility(View.GONE);
                }
            }
        });
        // The title and mail data are set up only after the web view check above has passed and
        // the scroll listener is in place.
        setTopTitle2();
        initMailData2();
        try {
            // 2 is Configuration.ORIENTATION_LANDSCAPE, so notch margins are applied only in
            // landscape. Any exception, such as a missing context, is logged so the rest of
            // initView5 still runs.
            if (getFragmentContext().getResources().getConfiguration().orientation == 2) {
                applyNotchMargins();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Screen height and width are read once here, from the fragment activity. The scroll
        // listener instead asks the host activity each time it is called.
        mailLoadState = MailFolderUtil.getScreenHeight(getFragmentActivity());
        landscapeScrollBase = MailFolderUtil.getScreenWidth(getFragmentActivity());
        webView2.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$19(com.huawei.welink.mail.detail.ReadEmlFragment)", new Object[]{ReadEmlFragment.this}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$19$PatchRedirect).isSupport;
            }

            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onGenericMotion(android.view.View,android.view.MotionEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$19$PatchRedirect);
                if (result.isSupport) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Hands every generic motion event to the fragment's own onGenericMotion. Its
                // boolean tells the view whether the event was consumed.
                return ReadEmlFragment.this.onGenericMotion(event);
            }
        });
    }

    @Override
    public SpannableStringBuilder setSubjectVertical2(String subject) {
        RedirectProxy.Result result = RedirectProxy.redirect("setSubjectVertical(java.lang.String)", new Object[]{subject}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (SpannableStringBuilder) result.result;
        }
        // Dims the "|" separator in meeting reply subjects.
        int index = -1;
        // Only subjects that contain Accepted, Declined or Cancelled are styled. A null subject
        // throws at the first contains call.
        if (!subject.contains("Accepted") && !subject.contains("Declined") && !subject.contains("Cancelled")) {
            index = -1;
        } else if (subject.contains("\u200b|")) {
            index = subject.indexOf("\u200b|") + 1;
        } else {
            // When no bar is present, indexOf returns -1 and the subject is returned without
            // spans.
            index = subject.indexOf("|");
        }
        SpannableStringBuilder spannableText = SpannableStringBuilder.valueOf(subject);
        if (index >= 0) {
            // All three spans cover only the bar: grey colour, 1.2 times the size and half the
            // width. Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), index, index + 1, 34);
            spannableText.setSpan(new RelativeSizeSpan(1.2f), index, index + 1, 34);
            spannableText.setSpan(new ScaleXSpan(0.5f), index, index + 1, 34);
        }
        return spannableText;
    }

    @Override
    public AttachmentBD getCurrShareingUnLoadAttach2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrShareingUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return currShareUnloadAttach;
    }

    @Override
    public AttachmentBD getCurrTranslateUnLoadAttach2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrTranslateUnLoadAttach()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (AttachmentBD) result.result;
        }
        return currTranslateUnloadAttach;
    }

    @Override
    public synchronized void releaseWebViews2() {
        if (RedirectProxy.redirect("releaseWebViews()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        if (webView2 != null) {
            try {
                // Removes the web view from its parent layout before destroy(), and only when that
                // parent is a ViewGroup.
                ViewParent parent = webView2.getParent();
                if (parent != null && (parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(webView2);
                }
                webView2.destroy();
            } catch (Exception e) {
                LogUtils.d(e);
            } catch (Throwable th) {
                webView2 = null;
                throw th;
            }
            webView2 = null;
        }
    }

    @Override
    public void setToWriteMailActivity2(boolean needs2) {
        if (RedirectProxy.redirect("setToWriteMailActivity(boolean)", new Object[]{new Boolean(needs2)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only stores the flag; the shown methods never read it.
        needsRefresh = needs2;
    }

    @Override
    public boolean isAttachmentOperateDialogShowing2() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAttachmentOperateDialogShowing()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return attachDialogShowing2;
    }

    @Override
    public void setToWriteMailActivityWriteMailType2(int writeMailType) {
        if (RedirectProxy.redirect("setToWriteMailActivityWriteMailType(int)", new Object[]{new Integer(writeMailType)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport) {
            return;
        }
        // The write-mail type is kept in refreshPosition.
        refreshPosition = writeMailType;
    }

    @Override
    public String getEasProtocolNeedLoadMore2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getEasProtocolNeedLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return easLoadMoreKey;
    }

    @Override
    public void onExtractQRCodeSucceed2(final String qrCode) {
        // Stops before building the dialog when RedirectProxy handles the call or there is no host
        // activity, because the dialog and its adapter both need that activity.
        if (RedirectProxy.redirect("onExtractQRCodeSucceed(java.lang.String)", new Object[]{qrCode}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect).isSupport || getHostActivity() == null) {
            return;
        }
        final WeActionDialog actionDialog = new WeActionDialog(getHostActivity());
        // The menu has a single entry, so onQrCodeMenuItemClick receives position 0 when that
        // entry is tapped.
        List<PopupMenuItem> list = new ArrayList<>();
        list.add(new PopupMenuItem(mgetString(R.string.mail_read_qr_code), WeActionDialog.DEFAULT_ITEM_STYLE));
        actionDialog.setMenuAdapter(new PopupMenuAdapter(getHostActivity(), list));
        actionDialog.setOnCancelListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$23(com.huawei.welink.mail.detail.ReadEmlFragment,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadEmlFragment.this, actionDialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$23$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$23$PatchRedirect).isSupport) {
                    return;
                }
                // Cancelling only dismisses the dialog. The extracted QR code is not used on this
                // path.
                actionDialog.dismiss();
            }
        });
        actionDialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadEmlFragment$24(com.huawei.welink.mail.detail.ReadEmlFragment,java.lang.String,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{ReadEmlFragment.this, qrCode, actionDialog}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$24$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$24$PatchRedirect).isSupport) {
                    return;
                }
                // Tapping an item passes the position, the extracted code and the dialog to
                // onQrCodeMenuItemClick, which does all further handling.
                ReadEmlFragment.this.onQrCodeMenuItemClick(position, qrCode, actionDialog);
            }
        });
        actionDialog.show();
    }

    @Override
    public boolean isClickLoadMore2() {
        RedirectProxy.Result result = RedirectProxy.redirect("isClickLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return clickLoadMore2;
    }

    @Override
    public int saveFileToCloud2(String attachmentUrl, String fileName, String fileSize) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveFileToCloud(java.lang.String,java.lang.String,java.lang.String)", new Object[]{attachmentUrl, fileName, fileSize}, this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Returns 2 when MailPermissionUtil reports that the host activity lacks permission, and 0
        // otherwise. The URL, file name and size are not read here.
        if (!MailPermissionUtil.hasPermission(getHostActivity())) {
            return 2;
        }
        return 0;
    }

    @Override
    public String getFolderPath2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFolderPath()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return folderPath2;
    }

    @Override
    public boolean isEasProtocol2() {
        RedirectProxy.Result result = RedirectProxy.redirect("isEasProtocol()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return easProtocol2;
    }

    @Override
    public SettingsGatewayPolicyBD getGatewayPolicyBD2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getGatewayPolicyBD()", new Object[0], this, RedirectController.com_huawei_welink_mail_detail_ReadEmlFragment$PatchRedirect);
        if (result.isSupport) {
            return (SettingsGatewayPolicyBD) result.result;
        }
        return gatewayPolicy2;
    }
}
