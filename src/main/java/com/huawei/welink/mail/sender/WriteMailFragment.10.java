package com.huawei.welink.mail.sender;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.core.api.listener.CoreListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.welink.mail.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.MailFolderUtil;
import java.lang.reflect.Field;

/**
 * Compose screen for a mail. Each method first asks RedirectProxy whether a patch takes the call,
 * and returns at once when isSupport is true, so none of the body below runs.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, CoreListener {
    private String contentText;

    View mainView;

    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    private TextView cardTipText;
    private TextView addCcBccView;
    private TextView ccLabel;

    protected MyEditText subjectEdit;

    private TextView bccLabel;
    private TextView setEmailOutListLabel;
    private WriteCapsuleContainer.AddContactListener capsuleListener;

    WriteMailPresenter presenter;

    private boolean isCapsuleEnabled;
    private boolean isCcFocused;

    private LinearLayout contentLayout;

    ImageView boldBtn;
    private boolean fontSizeChanged;

    ConsecutiveScrollerLayout scrollerLayout;
    ImageView contactIconTwo;
    ImageView arrowIcon;
    ImageView fontStyleBtn;
    boolean fontColorPanelShown;
    boolean inStyleMode;
    private TextWatcher textWatcher;

    Handler handler;
    Runnable delayTask;

    int attachCount;

    private ImageView firstToolIcon;
    private ImageView secondToolIcon;
    private ImageView thirdToolIcon;
    private ImageView fourthToolIcon;
    private RelativeLayout menuLayout;

    /**
     * Passes the Bcc contacts and the typed text to the presenter, then clears the field's input.
     * With a null container nothing reaches the presenter, but the soft keyboard is still hidden.
     */
    private void onAddContactImgBccClick(View view, WriteCapsuleContainer container, String content) {
        if (RedirectProxy.redirect("onAddContactImgBccClick(android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)", new Object[]{view, container, content}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (container != null) {
            if (isCapsuleEnabled) {
                // The contacts are read before resetInput below, so the presenter sees them before
                // the input is cleared.
                presenter.onBccCapsuleClick(getCapsuleContainerContacts(container), content);
            } else {
                presenter.onBccClick(getCapsuleContainerContacts(container), content);
            }
            container.resetInput();
        }
        MailFolderUtil.hideSoftInput(view);
    }

    /**
     * Reverses the font panel opening. Each item starts where the opening left it and returns to
     * its place. The button at three steps goes back to two.
     */
    private void doFontTypeCloseAnimation() {
        if (RedirectProxy.redirect("doFontTypeCloseAnimation()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Views may only be changed on the main thread, and this method may be called from
        // elsewhere. It needs a live host activity.
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$22(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$22$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$22$PatchRedirect).isSupport) {
                    return;
                }
                fontTypeOpened = false;
                mainView.setVisibility(View.GONE);
                doStartArrowAnimation(fontTypeLayout, 1, 0, false);
                // One step is dip2px(72). At a screen density of 2 that is 144 px, so two steps
                // are 288 px and four are 576 px.
                doItemsAnimation(boldBtn, 0, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(contactIconTwo, MailFolderUtil.dip2px(getFragmentContext(), 72), MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(arrowIcon, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(cameraIcon2, MailFolderUtil.dip2px(getFragmentContext(), 72) * 3, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(sendIcon, MailFolderUtil.dip2px(getFragmentContext(), 72) * -2, 0);
                doItemsAnimation(backButton, MailFolderUtil.dip2px(getFragmentContext(), 72) * -2, 0);
                doItemsAnimation(pictureIcon, MailFolderUtil.dip2px(getFragmentContext(), 72) * -2, 0);
                doItemsAnimation(addContactButton, MailFolderUtil.dip2px(getFragmentContext(), 72) * 4, 0);
                doItemsAnimation(attachIcon, MailFolderUtil.dip2px(getFragmentContext(), 72) * 4, 0);
            }
        });
    }

    /**
     * Opens the font panel. The send, back and picture buttons move two steps one way and the
     * contact and attach buttons four steps the other, while the style buttons move into view.
     */
    private void doFontTypeOpenAnimation()
    {
        if (RedirectProxy.redirect("doFontTypeOpenAnimation()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$21(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$21$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$21$PatchRedirect).isSupport) {
                    return;
                }
                // The panel is prepared and the flag set before the layout becomes visible, so it
                // is never shown unprepared.
                prepareFontTypePanel();
                fontTypeOpened = true;
                // The attachment bar and toolbar are hidden first so they don't share space with
                // the font layout.
                attachmentBar.setVisibility(View.GONE);
                toolbarLayout.setVisibility(View.GONE);
                fontTypeLayout.setVisibility(View.VISIBLE);
                doStartArrowAnimation(fontTypeLayout, 0, 1, true);
                doItemsAnimation(sendIcon, 0f, -MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(backButton, 0f, -MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(pictureIcon, 0f, -MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(addContactButton, 0f, MailFolderUtil.dip2px(getFragmentContext(), 72) * 4);
                doItemsAnimation(attachIcon, 0f, MailFolderUtil.dip2px(getFragmentContext(), 72) * 4);
                doItemsAnimation(boldBtn, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2, 0f);
                doItemsAnimation(contactIconTwo, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2, MailFolderUtil.dip2px(getFragmentContext(), 72));
                doItemsAnimation(arrowIcon, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2);
                doItemsAnimation(fontStyleBtn, MailFolderUtil.dip2px(getFragmentContext(), 72) * 2, MailFolderUtil.dip2px(getFragmentContext(), 72) * 3);
            }
        });
    }

    /**
     * Same as the Bcc handler, for the Cc field.
     */
    private void onAddContactImgCcClick(View view, WriteCapsuleContainer container, String content) {
        if (RedirectProxy.redirect("onAddContactImgCcClick(android.view.View,com.huawei.welink.mail.view.WriteCapsuleContainer,java.lang.String)", new Object[]{view, container, content}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (container != null) {
            if (isCapsuleEnabled) {
                presenter.onCcCapsuleClick(getCapsuleContainerContacts(container), content);
            } else {
                presenter.onCcClick(getCapsuleContainerContacts(container), content);
            }
            container.resetInput();
        }
        MailFolderUtil.hideSoftInput(view);
    }

    /**
     * Restyles the action dialog's header. Field "d" is read as a TextView and field "g" as a
     * LinearLayout, and both are set 32 dp high on a light background.
     */
    private void setActionMenuStyle(WeActionDialog dialog) {
        if (RedirectProxy.redirect("setActionMenuStyle(com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            // The dialog keeps its title view and item layout in private fields
            Field wZCItem = WeActionDialog.class.getDeclaredField("d");
            wZCItem.setAccessible(true);
            TextView tv = (TextView) wZCItem.get(dialog);
            // BundleConfig sizes are used as raw pixels, so no density scaling is applied.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleFontSize());
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundColor(Color.parseColor("#FAFAFA"));
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.height = MailFolderUtil.dip2px(PlatformApi.getApplicationContext(), 32);
            tv.setLayoutParams(layoutParams);


            // If this lookup fails after the first succeeded, the header stays half restyled.
            Field wLayout = WeActionDialog.class.getDeclaredField("g");
            wLayout.setAccessible(true);
            LinearLayout layout = (LinearLayout) wLayout.get(dialog);
            ViewGroup.LayoutParams wLayoutParams = layout.getLayoutParams();
            wLayoutParams.height = MailFolderUtil.dip2px(PlatformApi.getApplicationContext(), 32);
            layout.setLayoutParams(wLayoutParams);
            layout.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } catch (NoSuchFieldException e) {
            LogUtils.error(e);
        } catch (IllegalAccessException e) {
            LogUtils.error(e);
        }
    }

    /**
     * Uses the BundleConfig sizes in pixels. The card tip and Bcc label take the secondary size,
     * and the other labels and the subject take the title size.
     */
    private void setAllViewFontSize() {
        if (RedirectProxy.redirect("setAllViewFontSize()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        cardTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getSecondaryFontSize());
        addCcBccView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleFontSize());
        ccLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleFontSize());
        subjectEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleFontSize());

        bccLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getSecondaryFontSize());
        setEmailOutListLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleFontSize());

        LogUtils.debugFormat("WriteMailFragment", "title font size: %s", BundleConfig.getTitleFontSize());
        //set font size for translate layout
        TextView targetLanguageTitleView = contentLayout.findViewById(R.id.translate_dialog_target_title);
        targetLanguageTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleFontSize());
    }

    /**
     * Shows the invalid address notice. The single button only dismisses it.
     */
    private void doUiThreadRun() {
        if (RedirectProxy.redirect("doUiThreadRun()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        final W3Dialog dialog = new W3Dialog(hostActivity());
        fontColorPanelShown = true;
        dialog.setBodyText(getString(R.string.mail_invalid_email));
        dialog.setMiddleButton(getString(R.string.mail_i_know), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$57(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$57$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$57$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$58(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$58$PatchRedirect).isSupport;
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (RedirectProxy.redirect("onDismiss(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$58$PatchRedirect).isSupport) {
                    return;
                }
                // This runs on every dismissal, not only from the button, so the pending flag is
                // always cleared once the notice is gone.
                invalidEmailPending = false;
            }
        });
        dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
        dialog.show();
        LogUtils.info("WriteMailFragment", "doUiThreadRun dialog show!");
    }

    /**
     * Only message 10205 is handled; any other what value is ignored.
     */
    private void ellipsizeAllContainersHandlerMessage(Message msg) {
        if (RedirectProxy.redirect("ellipsizeAllContainersHandlerMessage(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Collapse the recipient containers
        if (msg.what == 10205) {
            // The Cc and Bcc rows are hidden first. Each container is then collapsed only if it
            // exists, so a missing one doesn't stop the others.
            hideCcBccContainer();
            if (toContainer != null) {
                toContainer.ellipsize();
            }
            if (ccContainer != null) {
                ccContainer.ellipsize();
            }
            if (bccContainer != null) {
                bccContainer.ellipsize();
            }
        }
    }

}
