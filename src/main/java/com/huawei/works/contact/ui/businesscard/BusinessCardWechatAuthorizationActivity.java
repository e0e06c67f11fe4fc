/*
 * Shows a screen where the user agrees to terms and then asks for a business card to be authorized
 * with WeChat. initData(Bundle) reads the card from the intent, sets up the title bar, wires the
 * views and rewrites the two description texts with highlighted and clickable phrases. The
 * authorize button only calls the ViewModel once the agreement checkbox is ticked; otherwise it
 * opens a confirm dialog whose confirm button ticks the box. Results come back as Message objects
 * through the ViewModel's LiveData, which hides the loading view and hands each message to a
 * ContactMessageHandler. Every method first calls RedirectProxy.redirect and returns early,
 * skipping its own body, when the result reports isSupport.
 */
package com.huawei.works.contact.ui.businesscard;

import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseMvvmActivity;
import com.huawei.works.contact.databinding.WechatAuthorizationBinding;
import com.huawei.works.contact.entity.BusinessCardEntity;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.contact.handler.ContactMessageHandler;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.SpannableUtils;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.ResourceUtils;

public class BusinessCardWechatAuthorizationActivity extends BaseMvvmActivity<BusinessCardWechatAuthorizationViewModel, WechatAuthorizationBinding> {
    /**
     * Assigned once, from the static initializer through
     * staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, and only when the redirect there does not
     * report support.
     */
    private static String simpleName;

    /**
     * Read from the "BusinessCardEntity" intent extra in initData(Bundle); getSerializableExtra
     * gives null when the extra is absent, and the value is passed unchanged to
     * requestAuthorization.
     */
    private BusinessCardEntity businessCard;
    /**
     * Created in the constructor and shared by every LiveData update; each message the ViewModel
     * posts goes through this one instance.
     */
    private ContactMessageHandler authorizationHandler;

    public BusinessCardWechatAuthorizationActivity() {
        // When the redirect reports support, the constructor returns before authorizationHandler
        // is assigned.
        if (RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        authorizationHandler = new ContactMessageHandler();
    }

    @Override
    protected ViewBinding getActivityViewBinding() {
        // A supported redirect result replaces the binding; otherwise the typed binding from
        // inflateViewBinding is returned as a plain ViewBinding.
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return inflateViewBinding();
    }

    protected WechatAuthorizationBinding inflateViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("inflateViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect);
        if (result.isSupport) {
            return (WechatAuthorizationBinding) result.result;
        }
        // Inflates with the activity's own LayoutInflater and no parent view, so the binding root
        // is a standalone view.
        return WechatAuthorizationBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The navigation bar is the root of the included titleBar binding, the same view that
        // initTitleBar sets a title and back button on.
        return getBinding().titleBar.getRoot();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // The layout id is returned alongside the view binding; both describe this screen's
        // content.
        return R.layout.contacts_business_card_wechat_authorization;
    }

    @Override
    public void initData(Bundle bundle) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // The card is stored before the views are wired; the authorize listener reads this field
        // when tapped, not when it is registered.
        businessCard = (BusinessCardEntity) getIntent().getSerializableExtra("BusinessCardEntity");
        // Order matters: title bar first, then listeners and the LiveData observer, then the text
        // rewrite, which reads the texts the layout has already set.
        initTitleBar();
        initView();
        // Calls the private no-argument overload, not this method again, so there is no recursion.
        initData();
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Besides the redirect check, this only forwards to the superclass.
        super.onResume();
    }

    @Override
    public void showToast(final String text) {
        if (RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{text}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posting to the UI thread lets callers on any thread ask for a toast; the text is
        // captured from the final parameter.
        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$13(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity,java.lang.String)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this, text}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$13$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$13$PatchRedirect).isSupport) {
                    return;
                }

                // Skips the toast once the activity is finishing, so no toast is shown for a
                // closing screen.
                if (!accountManager.isFinishing()) {
                    ToastUtil.makeText(accountManager, text).show();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Like hideLoading, the visibility change is posted to the UI thread so it may be called
        // from any thread.
        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$8(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$8$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // The loading view is shown here and hidden again in hideLoading, which the
                // LiveData observer calls for every message.
                getBinding().loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }

        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$7(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$7$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$7$PatchRedirect).isSupport) {
                    return;
                }

                // GONE, not INVISIBLE, so the loading view takes no layout space while hidden.
                getBinding().loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navigationBar = getBinding().titleBar.getRoot();
        navigationBar.setTitle(ResourceUtils.getString(R.string.contacts_business_qrcode_wechat_authorization_title));

        // The button is built with the host context from ContactsModule, while its arrow icon is
        // tinted with contacts_c333333 using accountManager.
        MPImageButton leftButton = new MPImageButton(ContactsModule.getHostContext());
        leftButton.setImageDrawable(DrawableUtils.getTintedDrawable(accountManager, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$6(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$6$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // The back button goes through onBackPressed, so it behaves like the system back
                // action.
                onBackPressed();
            }
        });
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }

        // The authorize button either requests authorization or, when the agreement is not ticked,
        // shows the dialog and stops.
        getBinding().authorizeButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$1(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {

                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Agreement not accepted yet: ask for it in a dialog first
                if (!getBinding().agreementCheckBox.isChecked()) {
                    setDialog();
                    return;
                }
                // The ViewModel gets accountManager and the stored card; the outcome reaches this
                // screen only through the message LiveData observed below.
                getViewModel().requestAuthorization(accountManager, businessCard);
            }
        });

        // Tapping the label goes through performClick, so the checkbox toggles and runs its
        // listeners exactly as a tap on the box would.
        getBinding().agreementLabel.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$2(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$2$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                getBinding().agreementCheckBox.performClick();
            }
        });

        // The observer is tied to this activity's lifecycle, so LiveData delivers messages only
        // while the screen is active and removes it when destroyed.
        getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$3(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$3$PatchRedirect);
            }

            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // Every message, success or failure, first hides the loading view before the
                // handler reacts to it.
                hideLoading();
                // All interpretation of the message is left to authorizationHandler, which also
                // gets accountManager.
                authorizationHandler.handleMessage(accountManager, msg);
            }
        });
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }

        TextView tv_authorization_description = getBinding().descriptionText;
        // Built from toString(), so any spans the layout text already had are dropped and only the
        // highlights added below remain.
        SpannableString spannableString = new SpannableString(tv_authorization_description.getText().toString());

        int colorResource = R.color.contacts_c333333;
        // Both highlight phrases come from string resources and use the same dark color; each is
        // passed on with false as the last argument.
        SpannableUtils.highlightText(this, spannableString, ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_highLight_1), colorResource, false);
        SpannableUtils.highlightText(this, spannableString, ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_highLight_2), colorResource, false);
        // The text is set back only after both highlights are applied to the same SpannableString.
        tv_authorization_description.setText(spannableString);

        TextView tv_authorization_tip = getBinding().readAlertsText;
        SpannableString text = new SpannableString(tv_authorization_tip.getText().toString());
        // The second text gets two clickable phrases in contacts_FF0D94FF, each opening its own
        // link.
        int colorResource1 = R.color.contacts_FF0D94FF;
        String highlight1 = ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_read_alerts_highLight_1);
        SpannableUtils.setClickableText(this, text, highlight1, colorResource1,
                new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$4(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                                new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$4$PatchRedirect);
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$4$PatchRedirect).isSupport) {
                            return;
                        }
                        // The first clickable phrase opens the first link; the dialog in setDialog
                        // wires the same action to its own first phrase.
                        ExternalHanlder.openFirstHighlightLink(accountManager);
                    }
                });

        SpannableUtils.setClickableText(this, text, ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_read_alerts_highLight_2), colorResource1,
                new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$5(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                                new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$5$PatchRedirect);
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$5$PatchRedirect).isSupport) {
                            return;
                        }
                        // The second clickable phrase opens the second link, mirroring the second
                        // phrase in the dialog.
                        ExternalHanlder.openSecondHighlightLink(accountManager);
                    }
                });
        tv_authorization_tip.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans, so
        // neither link would open.
        tv_authorization_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds and shows the agreement dialog used when authorize is tapped with the checkbox
     * unticked.
     */
    private void setDialog() {

        if (RedirectProxy.redirect("setDialog()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        int colorResource2 = R.color.contacts_FF0D94FF;
        // The dialog message is a fresh SpannableString built from its own string resource each
        // time the dialog opens.
        SpannableString spannableString = new SpannableString(
                ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_dialog_title_tip));

        // Here the clickable phrases are built with accountManager, while initData passes this
        // activity; both lead to the same two link actions.
        SpannableUtils.setClickableText(accountManager, spannableString,
                ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_dialog_title_highLight_1),
                colorResource2, new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$9(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                                new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$9$PatchRedirect);
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$9$PatchRedirect).isSupport) {
                            return;
                        }
                        ExternalHanlder.openFirstHighlightLink(accountManager);
                    }
                });

        SpannableUtils.setClickableText(accountManager, spannableString, ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_dialog_title_highLight_2), colorResource2,
                new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$10(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                                new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$10$PatchRedirect);
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$10$PatchRedirect).isSupport) {
                            return;
                        }
                        ExternalHanlder.openSecondHighlightLink(accountManager);
                    }
                });

        // Confirming only ticks the checkbox; it does not request authorization, so the user must
        // tap authorize again. The movement method set on the returned dialog makes the two
        // phrases in its message tappable.
        ConfirmDialogUtil.showConfirmDialog(accountManager, spannableString, new View.OnClickListener() {
            {
                RedirectProxy.redirect("BusinessCardWechatAuthorizationActivity$11(com.huawei.works.contact.ui.businesscard.BusinessCardWechatAuthorizationActivity)",
                        new Object[]{BusinessCardWechatAuthorizationActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$11$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$11$PatchRedirect).isSupport) {
                    return;
                }
                getBinding().agreementCheckBox.setChecked(true);
            }
        }).setMessageMovementMethod(LinkMovementMethod.getInstance());
    }

    static {
        // The static initializer runs staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N only when the
        // redirect reports no support; otherwise simpleName is left unset here.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Holds the class's simple name; nothing else in this class reads it.
        simpleName = BusinessCardWechatAuthorizationActivity.class.getSimpleName();
    }

    // Entry points that let hotfix patches reach the superclass implementations.
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        // Each hotfixCallSuper__ method calls the superclass directly, skipping this class's
        // redirect check and its own body.
        return super.getActivityViewBinding();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        // Unlike onCreate below, this calls super.onCreate without injecting the module first.
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @CallSuper
    public void hotfixCallSuper__showToast(String s) {
        super.showToast(s);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardWechatAuthorizationActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injection runs before super.onCreate, so whatever the base class does during creation
        // happens after the module is injected.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }
}
