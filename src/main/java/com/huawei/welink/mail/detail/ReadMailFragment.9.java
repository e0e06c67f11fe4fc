package com.huawei.welink.mail.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.adapter.AttachmentAdapter;
import com.huawei.welink.mail.listener.AttachmentDownloadListener;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.view.MenuPopupWindow;
import com.huawei.welink.mail.view.MyWebView;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.SettingsGatewayPolicyBD;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows one mail with its attachments, menus and bottom actions. Every method first
 * asks RedirectProxy; when the result reports isSupport, that result is used and the method's own
 * body is skipped.
 */
public class ReadMailFragment extends Fragment implements MailDetailView {

    /**
     * 转发
     */
    private static final int REPLY_TYPE_FORWARD = 7;

    /**
     * Download queue for attachments. Index 0 is the entry currently handled, and it is removed
     * when its download is cancelled.
     */
    private ArrayList<AttachmentBD> attachmentList;

    private boolean attachDialogShowing;

    private AttachmentAdapter attachmentAdapter;

    private SettingsGatewayPolicyBD gatewayPolicy;

    private View rootView;

    private MailDetailPresenter presenter;

    private MailActionHandler presenter2;

    private Drawable errorDrawable;

    private Drawable readIcon;

    TextView encryptedTipsView;

    private Drawable toolbarIcon;

    LinearLayout attachmentContainer2;

    TextView footerTextView;

    private String folderPath;

    private MailDetailBD mailDetail;

    private MyWebView webView;

    /**
     * A non-empty list makes back() cancel the reply or forward downloads instead of finishing the
     * activity.
     */
    private ArrayList<AttachmentBD> attachmentList2;

    private AlertDialog attachmentDialog;

    boolean isDeleteEnabled;

    public int displayMode;

    /**
     * Attachment waiting for download before it can be shared. Null means nothing is pending.
     */
    private AttachmentBD currShareAttach;

    /**
     * Attachment waiting for download before it can be translated. Null means nothing is pending.
     */
    private AttachmentBD currTranslateAttach;

    private boolean clickLoadMore;

    private boolean easProtocol;

    private String completeFlag;

    private String[] cidList;

    private boolean forwardDisabled;

    private boolean isEncryptedMail;

    private AttachmentDownloadListener attachmentDownloadListener;

    @SuppressLint("HandlerLeak")
    private Handler delayHandler;

    public String getFolderPath() {
        // When the redirect reports isSupport, its result is returned in place of the field. The
        // same guard opens every method in this class.
        RedirectProxy.Result result = RedirectProxy.redirect("getFolderPath()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return folderPath;
    }

    public boolean isEasProtocol() {
        RedirectProxy.Result result = RedirectProxy.redirect("isEasProtocol()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return easProtocol;
    }

    public SettingsGatewayPolicyBD getGatewayPolicyBD() {
        RedirectProxy.Result result = RedirectProxy.redirect("getGatewayPolicyBD()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (SettingsGatewayPolicyBD) result.result;
        }
        return gatewayPolicy;
    }

    public String getImapProtocolNeedLoadMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImapProtocolNeedLoadMore()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returns the stored completeFlag string as is, which may be null before it is set.
        return completeFlag;
    }

    public Handler getMailBSCallbackHandler() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailBSCallbackHandler()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Handler) result.result;
        }
        return delayHandler;
    }

    public int isPrivateMailFlag() {
        RedirectProxy.Result result = RedirectProxy.redirect("isPrivateMailFlag()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Converts the encrypted-mail boolean to 1 for true and 0 for false, the int form callers
        // expect.
        return isEncryptedMail ? 1 : 0;
    }

    public MailDetailBD getMailDetail() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMailDetail()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailBD) result.result;
        }
        return mailDetail;
    }

    public void setAttachmentOperateDialogShowing(boolean paramBoolean) {
        if (RedirectProxy.redirect("setAttachmentOperateDialogShowing(boolean)", new Object[]{new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        attachDialogShowing = paramBoolean;
    }

    public void setAttachmentSharePermission(boolean paramBoolean) {
        if (RedirectProxy.redirect("setAttachmentSharePermission(boolean)", new Object[]{new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Forwards straight to the adapter, so this must not be called before attachmentAdapter is
        // assigned.
        attachmentAdapter.setSharePermission(paramBoolean);
    }

    public void onForwardClick(View view) {
        // The redirect key is "launchMailForward(android.view.View)", not this method's name. Keys
        // are matched as strings, so renaming the method does not change the key.
        if (RedirectProxy.redirect("launchMailForward(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A disabled forward returns before compose opens and before the tracking event is sent.
        // No event is logged for blocked clicks.
        if (forwardDisabled) {
            return;
        }
        // The compose screen is opened with REPLY_TYPE_FORWARD (7) as the reply type.
        presenter2.openCompose(false, REPLY_TYPE_FORWARD);
        MailEventTracker.onEvent(getHostActivity(), "mail_details_forward", "邮件详情底部点击转发", true);
    }

    void setClickListeners() {
        // The redirect key here is "setClickListener()". It must stay in step with whatever
        // resolves these keys, whatever this method is called.
        if (RedirectProxy.redirect("setClickListener()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        rootView.findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            {
                // The redirect is also called when each listener is constructed, with the outer
                // fragment as its argument.
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$37(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$37$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$37$PatchRedirect).isSupport) {
                    return;
                }
                onTranslateButtonClick2();
            }
        });

        rootView.findViewById(R.id.iv_center_arrow).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$38(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$38$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$38$PatchRedirect).isSupport) {
                    return;
                }
                onToggleAttachAreaClick();
            }
        });

        rootView.findViewById(R.id.tv_hide_detail).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$39(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$39$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$39$PatchRedirect).isSupport) {
                    return;
                }
                onHideDetailClick(v);
            }
        });

        rootView.findViewById(R.id.ll_toggle_attach).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$40(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$40$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$40$PatchRedirect).isSupport) {
                    return;
                }
                onToggleAttachAreaClick2(v);
            }
        });

        rootView.findViewById(R.id.tv_schedule_refuse).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$41(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$41$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$41$PatchRedirect).isSupport) {
                    return;
                }
                onRefuseScheduleBtnClick(v);
            }
        });

        rootView.findViewById(R.id.tv_schedule_accept).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$42(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$42$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$42$PatchRedirect).isSupport) {
                    return;
                }
                onAcceptScheduleClick(v);
            }
        });

        rootView.findViewById(R.id.ll_mail_more).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$43(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$43$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$43$PatchRedirect).isSupport) {
                    return;
                }
                onMailMoreClick(v);
            }
        });

        rootView.findViewById(R.id.ll_mail_forward).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$44(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$44$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$44$PatchRedirect).isSupport) {
                    return;
                }
                onForwardClick(v);
            }
        });
    }

    public String[] getPartitionArray() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPartitionArray()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String[]) result.result;
        }
        // Returns the field's own array, so a caller's changes to its elements are seen here too.
        return cidList;
    }

    void setBottomClickListeners() {
        // The redirect key is "setClickListener1()", independent of the method name.
        if (RedirectProxy.redirect("setClickListener1()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        rootView.findViewById(R.id.ll_group_chat).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$30(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$30$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$30$PatchRedirect).isSupport) {
                    return;
                }
                onGroupChatClick(v);
            }
        });

        rootView.findViewById(R.id.ll_mail_delete).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$31(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$31$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$31$PatchRedirect).isSupport) {
                    return;
                }
                // With isDeleteEnabled set, the click goes to the view-based delete. Otherwise the
                // single-delete path runs with argument 0.
                if (isDeleteEnabled) {
                    onDeleteClick(v);
                } else {
                    onDeleteSingleClick(0);
                }
            }
        });

        rootView.findViewById(R.id.ll_mail_reply_forward).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$32(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$32$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$32$PatchRedirect).isSupport) {
                    return;
                }
                onReplyForwardClick(view);
            }
        });

        rootView.findViewById(R.id.iv_jump_top).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$33(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$33$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$33$PatchRedirect).isSupport) {
                    return;
                }
                onJumpTopBtnClick(view);
            }
        });

        rootView.findViewById(R.id.ll_previous_mail).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$34(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$34$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$34$PatchRedirect).isSupport) {
                    return;
                }
                onPreviousMailClick(view);
            }
        });

        rootView.findViewById(R.id.ll_next_mail).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$35(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$35$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$35$PatchRedirect).isSupport) {
                    return;
                }
                onNextMailClick(view);
            }
        });

        rootView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$36(com.huawei.welink.mail.detail.ReadMailFragment)",
                        new Object[]{ReadMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$36$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$36$PatchRedirect).isSupport) {
                    return;
                }
                onBackClick(view);
            }
        });
    }

    @Override
    public void onCancelAttachmentDownload(BasicBD paramBasicBD, AttachmentBD paramAttachmentBD, boolean paramBoolean) {
        if (RedirectProxy.redirect("onCancelAttachmentDownload(com.huawei.works.mail.data.bd.BasicBD,com.huawei.works.mail.data.bd.AttachmentBD,boolean)",
                new Object[]{paramBasicBD, paramAttachmentBD, new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only a cancel that reports error code "0" changes anything. Any other code leaves the
        // queue, sizes and pending share or translate state as they were.
        if ("0".equals(paramBasicBD.getErrorCode())) {
            if (paramAttachmentBD != null && attachmentAdapter != null) {
                if (!attachmentList.isEmpty()) {
                    // attachmentList works as a download queue whose head is the attachment in
                    // progress. The head is dropped whatever attachment was passed in, so callers
                    // must cancel only the head. An empty queue is skipped so that remove(0)
                    // cannot throw.
                    attachmentList.remove(0);
                }
                // The model's size and the shown size are both reset to "0", so the attachment
                // appears not downloaded again.
                paramAttachmentBD.setCurrentSize("0");
                refreshAttachmentSize(paramAttachmentBD, "0");
                // The attachment is matched by identity, not by equals. Only one of the share or
                // translate slots is cleared, and the share slot is checked first. Clearing either
                // one also resets the adapter's unload-pending flag.
                if (paramAttachmentBD == currShareAttach) {
                    setCurrShareUnloadAttach(null);
                } else if (paramAttachmentBD == currTranslateAttach) {
                    setCurrTranslateUnloadAttach(null);
                }
                attachmentAdapter.notifyDataSetChanged();
                // 继续处理队列中的下一个附件
                if (!attachmentList.isEmpty()) {
                    // After the cancelled head is removed, the new head is prepared as the next
                    // download.
                    AttachmentBD localObject = attachmentList.get(0);
                    // An operation of "1" on the next attachment is reset to "0" before it may be
                    // downloaded again.
                    if (localObject.getOperation().equals("1")) {
                        localObject.setOperation("0");
                    }
                    // The next download starts only when the caller passes true. With false, the
                    // queue stays as it is and nothing new starts.
                    if (paramBoolean) {
                        presenter.downloadAttachment(getHostActivity(), localObject.getAttachID(), attachmentDownloadListener);
                    }
                }
            }
        }
    }

    public void setClickLoadMore(boolean paramBoolean) {
        if (RedirectProxy.redirect("setClickLoadMore(boolean)", new Object[]{new Boolean(paramBoolean)}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        clickLoadMore = paramBoolean;
    }

    public void setCurrShareUnloadAttach(AttachmentBD paramAttachmentBD) {
        // The redirect key spells the method as "setCurrShareingUnLoadAttach". The string must be
        // kept exactly as written.
        if (RedirectProxy.redirect("setCurrShareingUnLoadAttach(com.huawei.works.mail.data.bd.AttachmentBD)",
                new Object[]{paramAttachmentBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        currShareAttach = paramAttachmentBD;
        // Only null resets the adapter's unload-pending flag. A non-null attachment is stored
        // without touching the flag. A null argument requires attachmentAdapter to already exist.
        if (paramAttachmentBD == null) {
            attachmentAdapter.setUnloadAttachPending(false);
        }
    }

    public MailDetailPresenter getPresenter() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPresenter()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (MailDetailPresenter) result.result;
        }
        return presenter;
    }

    public void setCurrTranslateUnloadAttach(AttachmentBD paramAttachmentBD) {
        if (RedirectProxy.redirect("setCurrTranslateUnLoadAttach(com.huawei.works.mail.data.bd.AttachmentBD)",
                new Object[]{paramAttachmentBD}, this, RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        currTranslateAttach = paramAttachmentBD;
        // Same rule as the share slot: clearing resets the adapter's unload-pending flag, and
        // setting leaves it alone.
        if (paramAttachmentBD == null) {
            attachmentAdapter.setUnloadAttachPending(false);
        }
    }

    void showMenuView(List<String> list, List<Drawable> icons) {
        if (RedirectProxy.redirect("showMenuView(java.util.List,java.util.List)", new Object[]{list, icons}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without loaded mail details the menu is not shown at all. The lists passed in are then
        // left unchanged.
        if (mailDetail == null) return;

        // The caller's lists are changed in place and must stay parallel: the label at an index
        // belongs with the icon at the same index. Items are found by their default localized
        // label, so a label already replaced by an earlier call is not found again.
        if ("1".equals(mailDetail.getStarFlag())) {
            // indexOf returns -1 when the starred item is not in the menu. The swap is then
            // skipped instead of calling set(-1), which would throw.
            int index = list.indexOf(mgetString(R.string.mail_dialog_item_mark_starred));
            if (index >= 0) {
                list.set(index, mgetString(R.string.mail_dialog_item_mark_unstarred));
                icons.set(index, toolbarIcon);
            }
        }

        int index = list.indexOf(mgetString(R.string.mail_dialog_item_mark_read));
        if (index >= 0) {
            // A flag of "1" offers "mark unread" with errorDrawable. Any other value, including
            // null, puts back "mark read" with readIcon.
            if ("1".equals(mailDetail.getFlag())) {
                list.set(index, mgetString(R.string.mail_dialog_item_mark_unread));
                icons.set(index, errorDrawable);
            } else {
                list.set(index, mgetString(R.string.mail_dialog_item_mark_read));
                icons.set(index, readIcon);
            }
        }

        MenuPopupWindow moreSelectDialog = new MenuPopupWindow(getHostActivity(), ViewGroup.LayoutParams.MATCH_PARENT);
        moreSelectDialog.setMenuItems(list, icons);
        moreSelectDialog.setShowIcons(true);
        moreSelectDialog.setOnMenuItemClickListener(new MenuPopupWindow.MenuItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ReadMailFragment$14(com.huawei.welink.mail.detail.ReadMailFragment,java.util.List)",
                        new Object[]{ReadMailFragment.this, icons}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$14$PatchRedirect).isSupport;
            }

            @Override
            public void onMenuItemClick(int position) {
                if (RedirectProxy.redirect("onMenuItemClick(int)", new Object[]{new Integer(position)}, this,
                        RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$14$PatchRedirect).isSupport) {
                    return;
                }
                // The click handler receives the same icons list that was changed above. Positions
                // therefore refer to the swapped labels and icons.
                ReadMailFragment.this.onMenuItemClick(position, icons);
            }
        });

        moreSelectDialog.show();
    }

    public void back() {
        if (RedirectProxy.redirect("back()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // clearCache(true) also removes the WebView's cached files on disk, not just memory.
        if (webView != null) {
            webView.clearCache(true);
        }
        // While reply or forward attachments are still listed, those downloads are cancelled and
        // the activity is not finished here. It is finished only when that list is null or empty.
        if (attachmentList2 != null && !attachmentList2.isEmpty()) {
            cancelReplyOrForwardAttachmentDownload(false);
        } else {
            getHostActivity().finish();
        }
    }
}
