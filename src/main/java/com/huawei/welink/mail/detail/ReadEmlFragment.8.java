/*
 * Shows one mail's detail in a fragment, including its body web view, its attachment list, the
 * to/cc area and a progress dialog for attachments queued for reply or forward. The presenter
 * drives loading and downloads and reads the fragment's state back through the MailDetailView
 * getters, such as the download state, the callback handler, the reply/forward queue and the
 * encryption flag. attachmentList3 is used as a queue: cancelling a download removes its head and
 * may start the next one. A new mail is loaded by showPadLandscapeRightDetail2 from a Bundle, and
 * back() first stops parsing and then either finishes the host activity or cancels the queued
 * reply/forward downloads.
 */
package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.callback.AttachmentDownloadListener;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.welink.mail.view.ReadCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.ImageDownloadBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.FileSizeFormatter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class ReadEmlFragment extends BaseMailFragment implements MailDetailView {
    /**
     * Holds whatever setFailMailUid2 passes in, which is a failed mail uid despite this field's
     * name.
     */
    private String bodyFilePath2;
    LinearLayout attachToggleLayout2;
    LinearLayout bottomLayout3;
    FrameLayout backgroundContainer;
    WeLoadingView contentLoadingView;
    ImageView encryptedIcon;
    TextView dateText4;


    private AttachmentAdapter attachmentAdapter2;
    private ReadCapsuleContainer capsuleContainer3;
    @SuppressLint("HandlerLeak")
    private Handler attachHandler;
    private int mailPosition2;
    private MyWebView webView2;
    private int originalRightMargin2;
    private View rootView2;
    private MailActionHandler actionHandler;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler2;
    /**
     * Read only through getReplyForwardFromFlag2, which hands it out as the reply/forward-from
     * flag.
     */
    private int applyNotchMargins;
    /**
     * Download queue whose element at index 0 is taken as the attachment in progress;
     * onCancelAttachmentDownload2 removes it and moves on to the next.
     */
    private ArrayList<AttachmentBD> attachmentList3;
    /**
     * Reply/forward attachment queue; when it is null or empty, back() finishes the activity at
     * once instead of cancelling downloads.
     */
    private ArrayList<AttachmentBD> allAttachments;
    private int replyForwardWithAttachFrom;
    private boolean attachDialogShowing2 ;
    private String attachPath;
    private String attachId;
    private AlertDialog attachDialog;
    private boolean encryptedMail ;
    private boolean detailShown;
    private int mailLoadState;




    private MailDetailPresenter presenter3;
    private AttachmentDownloadListener cidLoader;
    private String downloadingAttachId;
    private String pendingAttachId;
    /**
     * Attachments still waiting for download before a translate or share action; setting either
     * one to null also clears the adapter's pending-operation flag.
     */
    private AttachmentBD currTranslateUnloadAttach;
    private AttachmentBD currShareUnloadAttach;
    private boolean clickLoadMore2;
    /**
     * Returned unchanged by getImapProtocolNeedLoadMore2 for the presenter to check.
     */
    private String downloadState;
    private String folderPath2;
    private String[] partitionArray;
    private boolean attachmentAutoDownload;
    private String from ;


    //this function is useful to obtain if current mail needs loading more
    @Override
    public String getImapProtocolNeedLoadMore2(){
        return downloadState;
    }

    //get message bs handler
    @Override
    public Handler getMailBSCallbackHandler2() {
        return attachHandler;
    }

    //to judge if it is private mail for the viewer
    @Override
    public int isPrivateMailFlag2(){
        // Maps the boolean to the int the interface expects: an encrypted mail gives 1, any other
        // mail gives 0.
        return (encryptedMail)?1:0;
    }

    //get mail detail bean
    @Override
    public MailDetailBD getMailDetail2(){return mailDetail2;}

    /**
     * Assigned in showPadLandscapeRightDetail2 only when the bundle holds a MailDetailBD; if it
     * doesn't, that method leaves this field as it was.
     */
    MailDetailBD mailDetail2;

    //set attachment operation dialog display flag
    @Override
    public void setAttachmentOperateDialogShowing2(boolean isShowing){
        attachDialogShowing2 = isShowing;
    }

    //set attachment share permission
    @Override
    public void setAttachmentSharePermission2(boolean hasSharePermission){
        // Needs attachmentAdapter2 to exist already; calling this before the adapter is created
        // throws a NullPointerException.
        attachmentAdapter2.setSharePermission(hasSharePermission);
    }
    @Override
    void setClickListeners(){
        // rootView2 must already be inflated, because both listeners are looked up by id inside
        // it.
        rootView2.findViewById(R.id.tv_hide_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHideDetailClick(v);
            }
        });

        rootView2.findViewById(R.id.ll_toggle_attach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleAttachAreaClick2(v);
            }
        });
    }

    @Override
    public String[] getPartitionArray2(){
        return partitionArray;
    }

    @Override
    void setBottomClickListeners(){
        rootView2.findViewById(R.id.iv_jump_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJumpTopBtnClick2(v);
            }
        });

        rootView2.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

    }

    @Override
    public void onCancelAttachmentDownload2(BasicBD basicBD, AttachmentBD attachmentBD, boolean isAutoDownload) {
        // Acts only when the error code string is exactly "0" and both the attachment and the
        // adapter exist; any other code leaves the queue and the statuses untouched.
        if("0".equals(basicBD.getErrorCode())&&attachmentBD !=null && attachmentAdapter2 != null){
            if(!attachmentList3.isEmpty()){
                // Drops the head of the queue, which is taken to be the download that was just
                // cancelled.
                attachmentList3.remove(0);
            }
            // Resets the progress to "0" and the status to "0" so the list row no longer shows a
            // partial download.
            attachmentBD.setCurrentSize("0");
            setAttachmentStatus(attachmentBD, "0");
            // Compares by identity, so at most one pending slot is cleared, and only when this
            // exact object was the one waiting for share or translate.
            if (attachmentBD == currShareUnloadAttach) {
                setCurrShareUnloadAttach(null);
            } else if (attachmentBD == currTranslateUnloadAttach) {
                setCurrTranslateUnloadAttach(null);
            }
            attachmentAdapter2.notifyDataSetChanged();

            if(!attachmentList3.isEmpty()){
                AttachmentBD newAttachment = attachmentList3.get(0);
                // If the next queued attachment carries operation "1", it is reset to "0" before
                // any download of it starts.
                if(newAttachment.getOperation().equals("1"))
                    newAttachment.setOperation("0");

                // Only an automatic download chains to the next queued attachment; a manual cancel
                // leaves the rest of the queue waiting.
                if(isAutoDownload) {
                    presenter3.downloadAttachment(getHostActivity(), newAttachment.getAttachID(), cidLoader);
                }
            }

        }
    }

    @Override
    public void setClickLoadMore2(boolean isClickLoadMore){
        clickLoadMore2 = isClickLoadMore;
    }
    @Override
    public void setCurrShareUnloadAttach(AttachmentBD currSharingUnLoadAttach) {
        this.currShareUnloadAttach = currSharingUnLoadAttach;
        // A null clears the adapter's pending flag; setting a non-null attachment leaves that flag
        // unchanged.
        if (currSharingUnLoadAttach == null) {
            attachmentAdapter2.setPendingAttachOperation(false);
        }
    }


    @Override
    public MailDetailPresenter getPresenter2(){
        return presenter3;
    }

    @Override
    public void setCurrTranslateUnloadAttach(AttachmentBD translateUnLoadAttach) {
        this.currTranslateUnloadAttach = translateUnLoadAttach;
        if (translateUnLoadAttach == null) {
            attachmentAdapter2.setPendingAttachOperation(false);
        }
    }
    @Override
    public void back(){
        // Both exit paths first abort the message parser and clear the web view cache, including
        // disk files because of the argument true.
        MailApi.onAbortMsgParser();
        if(webView2!=null){
            webView2.clearCache(true);
        }
        //if no reply/forward attachment is queued, just leave
        if(allAttachments == null || allAttachments.isEmpty()) {
            getHostActivity().finish();
            return;
        }

        // When attachments are queued, the activity is not finished here; the cancel call with
        // false takes over instead.
        cancelReplyOrForwardAttachmentDownload2(false);
    }

    @Override
    public AlertDialog getReplyForwardDownloadDlg2(){return attachDialog;}
    @Override
    public void setDownloadedAttachFilePath2(String path){attachPath = path;}
    @Override
    public void setDownloadedAttachId(String attachId) {this.attachId = attachId;}
    @Override
    public int getReplyForwardFromFlag2(){
        return applyNotchMargins;
    }
    @Override
    public ArrayList<AttachmentBD> getReplyForwardQueue2(){
        return allAttachments;
    }
    @Override
    public int getReplyForwardWithAttachFrom2(){return replyForwardWithAttachFrom;}

    @Override
    public void showPadLandscapeRightDetail2(Bundle arguments) {
        // State is reset before the new arguments are read; a missing "position" gives 0 and a
        // missing string key gives null, following Bundle defaults.
        resetBeforeLoadAnotherMail2();
        folderPath2 = arguments.getString("folderPath");
        from = arguments.getString("from");
        mailPosition2 = arguments.getInt("position");
        Serializable serializable = arguments.getSerializable("mailDetailBD");

        if (serializable instanceof MailDetailBD) {
            mailDetail2 = (MailDetailBD) serializable;
        }

        initMailData2();
    }


    @Override
    public void onHideDetailClick(View view) {
        // Works as a toggle: when the bottom layout is visible, the capsule container reference is
        // dropped and to/cc is hidden, otherwise to/cc is shown.
        if (bottomLayout3.getVisibility() == View.VISIBLE) {
            capsuleContainer3 = null;
            hideToCc2();
        } else {
            showToCc2();
        }
    }

    @Override
    public void onDownloadMailPictureSuccess2(ImageDownloadBD imageDownload) {
        // Ignores the result once there is no host activity, so nothing is updated on a fragment
        // that has been detached.
        if (getHostActivity() == null) {
            return;
        }
        if (imageDownload != null) {
            // Uses the mail uid as the content id; a null or empty id skips the update.
            String contentId = imageDownload.getMailUid();
            if (!TextUtils.isEmpty(contentId)) {
                doDownloadPicSuccess2(imageDownload,contentId);
            }
        }

    }

    @Override
    public AttachmentDownloadListener getMailBSCallback() {
        return cidLoader;
    }

    @Override
    public String mgetString(int id){
        // Never returns null: with no host context, or when getString throws
        // IllegalStateException, the result is an empty string.
        String result = "";
        try {
            if(getHostContext() != null) {
                result = getHostContext().getString(id);
            }
        }catch (IllegalStateException e) {
            LogUtils.d(e);
        }
        return result;
    }

    @Override
    protected void onImgInRtfMail2(final String imgSrc) {

        // Posted to uiHandler2 so that the string lookup and the web view call run on that
        // handler's thread rather than the caller's.
        uiHandler2.post(new Runnable() {
            @Override
            public void run() {
                String tip = "";
                try {
                    tip = mgetString(R.string.mail_no_support_picture_format);
                }catch (Exception e){
                    LogUtils.d(e);
                }
                // escape the src so it stays inside the JS string literal
                String escapedSrc = imgSrc == null ? null : imgSrc.replace("\\", "\\\\").replace("'", "\\'");
                // Builds a script that visits every img element and replaces each one whose src
                // equals the escaped value with an italic gray span holding the tip text;
                // Locale.ROOT keeps the formatting independent of the device locale.
                String script = String.format(Locale.ROOT,
                        "javascript:var imgs = document.getElementsByTagName('img'); for (var i = 0; i < imgs.length; i++) {   var attr = imgs[i].getAttribute('src');   if (attr == '%s') {      var elSpan=document.createElement('span');      elSpan.style.fontStyle = 'italic';      elSpan.style.color = 'gray';      elSpan.innerHTML = ' %s ';      imgs[i].parentElement.replaceChild(elSpan, imgs[i]);   } }",
                        escapedSrc, tip);
                if (null != webView2) {
                    webView2.loadUrl(script);
                }
            }
        });
    }

    @Override
    public void setFailMailUid2(String failMailUid) {
        bodyFilePath2 = failMailUid;
    }


    @Override
    public void showReplyForwardDownloadDialog2(AttachmentBD attachmentBD){
        // Inflated with no parent, so the layout is attached only through the dialog builder
        // below.
        View ll = LayoutInflater.from(getHostActivity()).inflate(R.layout.mail_imap_attachment_download_dialog, null, false);
        if(ll != null && ll instanceof LinearLayout){
            LinearLayout dialogLayout = (LinearLayout)ll;

            TextView attachName = dialogLayout.findViewById(R.id.attachment_name);
            TextView attachDownloadSize = dialogLayout.findViewById(R.id.download_size);
            attachName.setText(attachmentBD.getFileName());

            String currentSize = attachmentBD.getCurrentSize();
            String allSize = attachmentBD.getSize();
            // Four cases: both sizes empty gives 0KB over undefined; only the current size empty
            // gives 0KB over the formatted total; a total that is empty or negative gives current
            // over undefined; otherwise both are formatted, with current capped at the total, so
            // current 1500 and total 1024 show as 1024 over 1024. A non-numeric size makes
            // Long.parseLong throw NumberFormatException.
            if(TextUtils.isEmpty(currentSize) && TextUtils.isEmpty(allSize)){
                attachDownloadSize.setText("0KB/"+mgetString(R.string.mail_undefined_size));
            }else if(TextUtils.isEmpty(currentSize)){
                attachDownloadSize.setText("0KB/"+  FileSizeFormatter.getInstance().formatSize(Long.parseLong(attachmentBD.getSize()), false));
            }else if(TextUtils.isEmpty(allSize) || 0>Long.parseLong(allSize)){
                attachDownloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(currentSize),   false)+"/"+mgetString(R.string.mail_undefined_size));
            }else{
                if(Long.parseLong(currentSize)>=Long.parseLong(allSize)) {
                    currentSize = allSize;
                }
                attachDownloadSize.setText(FileSizeFormatter.getInstance().formatSize(Long.parseLong(currentSize),  false)+"/"+ FileSizeFormatter.getInstance().formatSize(Long.parseLong(allSize),   false));
            }
            // The dialog is built once and kept; since back and outside touches cannot cancel it,
            // only code can dismiss it.
            if(attachDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                builder.setView(dialogLayout);
                attachDialog = builder.create();
                attachDialog.setCanceledOnTouchOutside(false);
                attachDialog.setCancelable(false);
            }
            // The download animation is started and the dialog shown only when the dialog is not
            // already showing, so repeated progress calls don't restart either one.
            if(!attachDialog.isShowing()) {
                ImageView imageView = dialogLayout.findViewById(R.id.attachment_downloading);
                Drawable attachmentAnim = imageView.getBackground();
                if (attachmentAnim != null && attachmentAnim instanceof AnimationDrawable){
                    ((AnimationDrawable) attachmentAnim).start();
                }
                attachDialog.show();
            }

        }
    }

}
