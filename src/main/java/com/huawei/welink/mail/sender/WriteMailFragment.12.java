package com.huawei.welink.mail.sender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailAnimationUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.SlidButton;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.welink.mail.view.WriteCapsuleRootContainer;
import com.huawei.welink.mail.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WriteMailFragment extends Fragment implements WriteMailContract.View, PermissionCallbacks {
    private View rootView;
    private int mailType;
    boolean historyChanged;

    private ImageView privateIcon;

    private LinearLayout backLayout;

    private RelativeLayout footerLayout;

    boolean isOffline;
    private LinearLayout attachmentContainer;
    private ListView attachmentList;
    private AttachmentAdapter attachmentAdapter;
    private TextView titleView;
    private TextView titleView2;
    private View headerView;
    private View ccDivider;
    private View bccDivider;
    private LinearLayout sendLayout;
    private RelativeLayout bottomBar;

    private ImageView appenderIcon;
    private ImageView sendIcon;

    private TextView addContactLink;
    private TextView dateLabel;
    private TextView addCcBccView;

    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    protected MyEditText subjectEdit;
    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;

    ImageView arrowIcon;
    private LinearLayout contentLayout;
    private ImageView cameraIcon2;
    private RelativeLayout bottomContainer;
    private WriteCapsuleRootContainer bodyContainer;
    private TextView fontSize5Btn;
    private TextView fontSize1Btn;

    private SlidButton attachmentSwitch;

    private TextView setEmailOutListLabel;
    private List<AttachmentBD> attachments2;


    private List<AttachmentBD> attachmentList2;

    WriteMailPresenter presenter;
    ConsecutiveScrollerLayout scrollerLayout;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler;

    private TextWatcher textWatcher;

    private WriteCapsuleContainer.OnToWriteCapsuleContainerClickListener capsuleEventListener;

    private View.OnFocusChangeListener toFocusListener;
    private View.OnFocusChangeListener bodyFocusChangeListener;
    private View.OnTouchListener touchListener;
    private View.OnClickListener clickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnDragListener dragListener;

    /**
     * Adds the confirm button to a dialog the caller owns; this method does not show the dialog.
     */
    private void onConfirmSendMail(final View view, W3Dialog w3Dialog) {
        // When the redirect reports support, the rest of the method is skipped. Every method and
        // callback here starts this way, and methods with a return value return the redirect's
        // result instead.
        if (RedirectProxy.redirect("onConfirmSendMail(android.view.View,com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{view, w3Dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        w3Dialog.setPositiveButton(getString(R.string.mail_confirm_send_mail), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$52(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)", new Object[]{WriteMailFragment.this, view}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$52$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$52$PatchRedirect).isSupport) {
                    return;
                }
                // The tracking payload records the secret-mail choice as 1 or 0, read when the
                // button is tapped rather than when the dialog was built.
                MailEventTracker.trackEvent(hostActivity(), "mail_sendMail", "", "发送", "", 1, "{'is_secret_mail':'" + (isSafeSendBtnSelected ? 1 : 0) + "'}", true);
                MailAnimationUtils.record("sendmail", "", "");
                LogUtils.info("WriteMailFragment", "send mail.");
                // The secret flag must reach the presenter before sendMail, so the send uses the
                // choice made at confirmation time.
                presenter.setSecretMail(isSafeSendBtnSelected);
                presenter.sendMail(true);
                dialogInterface.dismiss();
                // The input method manager comes from the context of the view passed to
                // onConfirmSendMail, so that view must still be attached when the button is
                // tapped.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is toggled only while an input method is active, so a hidden
                // keyboard is not brought back up.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * Looks up the header, attachment and footer views and wires their listeners. bodyEditor and
     * historyEditor are not looked up here, so they must already be non-null before this runs.
     */
    private void findViews0() {
        if (RedirectProxy.redirect("findViews0()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        privateIcon = rootView.findViewById(R.id.iv_pri_signs);
        toContainer = rootView.findViewById(R.id.to_write_capsule_container);
        ccContainer = rootView.findViewById(R.id.cc_write_capsule_container);
        bccContainer = rootView.findViewById(R.id.bcc_write_capsule_container);
        toContainer.setOnToWriteCapsuleCoontainerClickListener(capsuleEventListener);
        // In this mail type typed text does not turn into recipient capsules.
        if (mailType == -3) {
            toContainer.setManualInputGenerateCapsule(false);
            ccContainer.setManualInputGenerateCapsule(false);
            bccContainer.setManualInputGenerateCapsule(false);
        }
        headerView = rootView.findViewById(R.id.to_divider);
        ccDivider = rootView.findViewById(R.id.cc_divider);
        bccDivider = rootView.findViewById(R.id.bcc_divider);
        bottomBar = rootView.findViewById(R.id.important_attachment_layout);
        appenderIcon = rootView.findViewById(R.id.attachment_img);
        appenderIcon.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$31(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$31$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$31$PatchRedirect).isSupport) {
                    return;
                }
                selectAndAddAttachment();
            }
        });
        appenderIcon.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$32(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$32$PatchRedirect);
            }

            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
            	 RedirectProxy.Result result = RedirectProxy.redirect("onGenericMotion(android.view.View,android.view.MotionEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$32$PatchRedirect);
                 if (result.isSupport)
                 {
                     return ((Boolean)result.result).booleanValue();
                 }
                 // The motion event is passed on, but false is always returned so the view still
                 // handles it as usual.
                 handleGenericMotion(event);
                 return false;
            }
        });

        bodyEditor.setOnDragListener(dragListener);
        historyEditor.setOnDragListener(dragListener);
        attachmentContainer = rootView.findViewById(R.id.attachments_container);
        attachmentList = rootView.findViewById(R.id.write_mail_attchments);
        attachmentList.setOnItemClickListener(itemClickListener);
        // The adapter is built on attachmentList2, so attachmentList2 must be non-null by now.
        attachmentAdapter = new AttachmentAdapter(hostActivity(), attachmentList2);
        attachmentList.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnAttachmentRemoveListener(new AttachmentAdapter.OnAttachmentRemoveListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$33(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$33$PatchRedirect);
            }

            @Override
            public void onRemove(AttachmentBD attachmentBD) {
                if (RedirectProxy.redirect("onRemove(com.huawei.works.mail.data.bd.AttachmentBD)", new Object[]{attachmentBD}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$33$PatchRedirect).isSupport) {
                    return;
                }
                // An attachment that is not in the list is ignored, so the presenter is never told
                // to remove something twice.
                if (!attachmentList2.contains(attachmentBD)) {
                    return;
                }
                // Changes to attachment lists are made under MailUtil.ARRAY_LOCK, the same lock
                // onFindImages uses.
                synchronized (MailUtil.ARRAY_LOCK) {
                    attachmentList2.remove(attachmentBD);
                }
                presenter.removeAttachment(attachmentBD);
                // The attachment area is hidden only once the last attachment is gone. The
                // out-list footer is refreshed after every removal.
                if (attachmentList2.isEmpty()) {
                    setAttachmentWidgetVisibility(false);
                }
                setVisibilityOfSetEmailOutList();
            }
        });

        scrollerLayout = rootView.findViewById(R.id.wm_write_container);
        // Cloud version: draw the watermark behind transparent editors.
        if (PlatformApi.isCloudVersion()) {
            Drawable logoDrawable = PlatformApi.getMailWaterMarkDrawable(hostActivity());
            // With no watermark drawable, the editors and scroller keep their own backgrounds.
            if (logoDrawable != null) {
                // Both editors are made fully transparent so the scroller background shows through
                // them.
                bodyEditor.setBackgroundColor(Color.parseColor("#00000000"));
                historyEditor.setBackgroundColor(Color.parseColor("#00000000"));
                ColorDrawable colorDrawable = new ColorDrawable(hostActivity().getResources().getColor(R.color.mail_white));
                // LayerDrawable draws in array order, so the white layer sits underneath and the
                // logo on top.
                Drawable[] drawables = {colorDrawable, logoDrawable};
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                scrollerLayout.setBackground(layerDrawable);
            }
        }

        bodyContainer = rootView.findViewById(R.id.write_body);

        footerLayout = rootView.findViewById(R.id.set_email_out_list);
        setEmailOutListLabel = rootView.findViewById(R.id.tv_set_email_out_list);
        attachmentSwitch = rootView.findViewById(R.id.switch_set_email_out_list);
    }

    /**
     * Trims attachments2 to the entries whose content provider path is still matched by an element
     * in the document.
     */
    private void onFindImages(Document document) {
        if (RedirectProxy.redirect("onFindImages(org.jsoup.nodes.Document)", new Object[]{document}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ArrayList<Element> images = document.A0("img");
        // An empty element list drops every entry in attachments2.
        if (images.isEmpty()) {
            synchronized (MailUtil.ARRAY_LOCK) {
                attachments2.clear();
            }
            return;
        }

        // Keep only the inline images that are still referenced by an img tag.
        List<AttachmentBD> matchedImages = new ArrayList<>();
        for (AttachmentBD attachmentBD : attachments2) {
            Iterator<Element> iter = images.iterator();
            while (iter.hasNext()) {
                Element iterEl = iter.next();
                if (iterEl.f("src").equals(attachmentBD.getContentProviderPath())) {
                    // Removing the matched element lets one element account for only one
                    // attachment. Two attachments with the same path survive only if two elements
                    // match.
                    iter.remove();
                    matchedImages.add(attachmentBD);
                    break;
                }
            }
        }
        // The list is rebuilt under the lock in a single step, so other holders of the lock never
        // see it half filled.
        synchronized (MailUtil.ARRAY_LOCK) {
            attachments2.clear();
            if (!matchedImages.isEmpty()) {
                attachments2.addAll(matchedImages);
            }
        }
        LogUtils.debug("WriteMailFragment", "image1: %d", attachments2.size());
    }

    /**
     * Sizes a view in dp. A height of 0 means wrap content. Left and right margins are fixed at
     * 16dp, and marginTop is used for both top and bottom: marginTop 8 gives 8dp above and 8dp
     * below.
     */
    private void setLayoutParams(View view, int height, int marginTop) {
        int margin = 0;
        if (RedirectProxy.redirect("setLayoutParams(android.view.View,int,int)", new Object[]{view, new Integer(height), new Integer(marginTop)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = MailFolderUtil.dip2px(hostActivity(), height);
        }
        margin = MailFolderUtil.dip2px(hostActivity(), 16.0f);
        lp.setMargins(margin, MailFolderUtil.dip2px(hostActivity(), marginTop), MailFolderUtil.dip2px(hostActivity(), 16.0f), MailFolderUtil.dip2px(hostActivity(), marginTop));
        view.setLayoutParams(lp);
    }

    /**
     * Uses the same height rule as setLayoutParams. Padding goes on top and bottom only, and the
     * sides are set to 0: padding 12 gives 12dp above and below.
     */
    private void setPadding(View view, int height, int padding) {
        if (RedirectProxy.redirect("setPadding(android.view.View,int,int)", new Object[]{view, new Integer(height), new Integer(padding)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = MailFolderUtil.dip2px(hostActivity(), height);
        }
        view.setPadding(0, MailFolderUtil.dip2px(hostActivity(), padding), 0, MailFolderUtil.dip2px(hostActivity(), padding));
        view.setLayoutParams(lp);
    }

    private void onFocusChangeInFindViews(boolean focus) {
        if (RedirectProxy.redirect("onFocusChangeInFindViews(boolean)", new Object[]{new Boolean(focus)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only gaining focus posts the message. Losing focus does nothing.
        if (focus) {
            uiHandler.sendEmptyMessage(10205);
        }
    }

    /**
     * Wires click, text, focus and switch listeners. Every view used here must already have been
     * found, or these calls throw.
     */
    private void findViews2() {
        if (RedirectProxy.redirect("findViews2()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        titleView.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        addContactLink.setOnClickListener(clickListener);
        sendLayout.setOnClickListener(clickListener);

        addContactLink.addTextChangedListener(textWatcher);
        addCcBccView.setOnClickListener(clickListener);
        bottomBar.setOnClickListener(clickListener);
        toContainer.setOnFocusChangeListener(toFocusListener);
        bodyContainer.setOnPreImeListener(new WriteCapsuleRootContainer.OnPreImeListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$35(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$35$PatchRedirect);
            }

            @Override
            public boolean onPreIme(KeyEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onPreIme(android.view.KeyEvent)", new Object[]{event}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$35$PatchRedirect);
                if (result.isSupport)
                {
                    return ((Boolean)result.result).booleanValue();
                }
                // Key events seen before the input method get the result of sendKeyEvent.
                return sendKeyEvent();
            }
        });
        subjectEdit.setOnTouchListener(touchListener);
        attachmentSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$36(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$36$PatchRedirect);
            }

            @Override
            public void onChanged(boolean selected) {
                if (RedirectProxy.redirect("onChanged(boolean)", new Object[]{new Boolean(selected)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$36$PatchRedirect).isSupport) {
                    return;
                }
                // The switch only forwards its new state to the presenter. The view itself keeps
                // nothing.
                presenter.setEmailOutList(selected);
            }
        });
    }

    public void setPresenter(WriteMailPresenter presenter) {
        if (RedirectProxy.redirect("setPresenter(com.huawei.welink.mail.sender.MailSenderContract$Presenter)", new Object[]{presenter}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        this.presenter = presenter;
    }

    public View.OnFocusChangeListener getBodyOnFocusChangeListener() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBodyOnFocusChangeListener()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport)
        {
            return (View.OnFocusChangeListener)result.result;
        }
        return bodyFocusChangeListener;
    }


    @Override
    public void addAttachmentList(final List<AttachmentBD> attachmentBDS, final List<AttachmentBD> withoutAttachBD) {
        if (RedirectProxy.redirect("addAttachmentList(java.util.List,java.util.List)", new Object[]{attachmentBDS, withoutAttachBD}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Returns without doing anything when the fragment has no host activity, so updates that
        // arrive after detaching are dropped.
        if (hostActivity() == null) {
            return;
        }
        // The list update is posted to the UI thread, so this method can be called from any
        // thread.
        hostActivity().runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("WriteMailFragment$54(com.huawei.welink.mail.sender.WriteMailFragment,java.util.List,java.util.List)", new Object[]{WriteMailFragment.this, withoutAttachBD, attachmentBDS}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$54$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$54$PatchRedirect).isSupport) {
                    return;
                }
                // The order is the list without attachment first, then the attachment list, which
                // is the reverse of this method's parameters.
                updateAttachmentList(withoutAttachBD, attachmentBDS);
            }
        });
    }
}
