/*
 * Runs a screen where the user enters a new phone number with a country code, proves it with a
 * verification code, and saves it to a business card, returning the new number to the caller. The
 * verification button follows verifyType: 0 disabled, 1 ready, 2 counting down. Tapping it in
 * state 1 opens a verification URL. A slider uid arriving as a sticky ContactEditMobileEvent makes
 * a worker thread wait for the page to be resumed, ask the view model to send the code, and start
 * the 60 second countdown. Saving checks the code on a worker thread, stores the card locally,
 * uploads it when the card has CC rights, then finishes with RESULT_OK. Each method first calls
 * RedirectProxy.redirect and skips its own body when the result reports isSupport.
 */
package com.huawei.works.contact.ui.businesscard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.huawei.coreadapter.CoreAdapter;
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
import com.huawei.works.contact.databinding.EditMobileBinding;
import com.huawei.works.contact.entity.BusinessCardEntity;
import com.huawei.works.contact.entity.CCEntity;
import com.huawei.works.contact.entity.ContactMobileEntity;
import com.huawei.works.contact.entity.CountryCodeEntity;
import com.huawei.works.contact.entity.event.ContactEditMobileEvent;
import com.huawei.works.contact.entity.response.CloudBusinessCardResponse;
import com.huawei.works.contact.entity.response.VerificationCodeResponse;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.handler.ContactMessageHandler;
import com.huawei.works.contact.task.CloudBusinessCardTask;
import com.huawei.works.contact.task.VerifyingCodeRequest;
import com.huawei.works.contact.ui.CountryCodeActivity;
import com.huawei.works.contact.util.BusinessCardConverter;
import com.huawei.works.contact.util.BusinessCardStorage;
import com.huawei.works.contact.util.ContactConstants;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.HandlerHolder;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.MobileNumberUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SliderVerifyUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.UrlConfig;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.MobileEditTextLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改手机页面
 */
public class EditMobileActivity extends BaseMvvmActivity<EditMobileActivityViewModel, EditMobileBinding> implements View.OnClickListener {

    /**
     * Set once by the static helper to the simple class name and used as the prefix of every log
     * line here.
     */
    private static String logTag;
    /**
     * 业务卡片信息
     */
    private BusinessCardEntity businessCard;
    /**
     * Written on the main thread by onResume/onPause and read in a loop by the worker started in
     * judgingsendVerificationCode, so it is volatile to make each change visible to that thread.
     */
    private volatile boolean resumed;
    /**
     * Receives every Message posted through the view model's message live data, after the loading
     * view is hidden.
     */
    private ContactMessageHandler messageHandler;
    /**
     * Shared state of the verification button: 0 number invalid (tap ignored), 1 number valid (tap
     * opens the verify URL), 2 countdown running. It is written by setEditTypeBt and
     * resultVerificationCode and read by the click listener and each countdown tick.
     */
    private int verifyType;
    /**
     * Seconds left in the countdown; reset to 60 each time state 2 is entered and decremented once
     * per tick by startCounting.
     */
    private int countdownSeconds;

    static {
        // The static initialiser only fills logTag through the helper below, unless the redirect
        // reports that it handled the call.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

/**
 * Starts in state 0 so the button looks disabled until the number is validated, with a full 60
 * second countdown ready.
 */
public EditMobileActivity() {
    if (RedirectProxy.redirect("EditMobileActivity()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    messageHandler = new ContactMessageHandler();
    verifyType = 0;
    countdownSeconds = 60;
}

private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
    logTag = EditMobileActivity.class.getSimpleName();
}

/**
 * Hides the soft keyboard for both the number field and the code field, so whichever has focus is
 * covered. It is called before going back, saving, opening the country picker and opening the
 * verify URL.
 */
private void hideEditMobileKeyboard() {
    if (RedirectProxy.redirect("hideEditMobileKeyboard()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    KeyboardUtils.hideSoftInput(accountManager, getBinding().mobileEditText);
    KeyboardUtils.hideSoftInput(accountManager, getBinding().verificationCodeEdit);
}

/**
 * Makes the given field focusable, focuses it and opens the keyboard on it. It is used for the
 * number field on entry (authenticated tenants only) and for the code field when the countdown
 * starts.
 */
private void initEditInputMethodManager(View editText) {
    if (RedirectProxy.redirect("initEditInputMethodManager(android.view.View)", new Object[]{editText}, this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();
    KeyboardUtils.showSoftInput(accountManager, editText);
}

/**
 * Builds the title bar: a tinted left arrow that hides the keyboard and goes back, and a blue
 * "save" text button that hides the keyboard and starts saveSettingCloudData.
 */
private void initTitlBar() {
    if (RedirectProxy.redirect("initTitlBar()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    MPNavigationBar bar = getBinding().titleBarLayout.getRoot();
    bar.setTitle(ResourceUtils.getString(R.string.contacts_modifying_number));
    bar.setVisibility(View.VISIBLE);
    //返回按钮
    MPImageButton leftBtn = new MPImageButton(ContactsModule.getHostContext());
    leftBtn.setImageDrawable(DrawableUtils.getTintedDrawable(accountManager, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
    bar.setLeftNaviButton(leftBtn);
    leftBtn.setOnClickListener(new View.OnClickListener() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$1(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$1$PatchRedirect).isSupport;
        }

        @Override
        public void onClick(View v) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$1$PatchRedirect).isSupport) {
                return;
            }
            hideEditMobileKeyboard();
            onBackPressed();
        }
    });
    //保存按钮
    MPImageButton rightBtn = new MPImageButton(ContactsModule.getHostContext());
    rightBtn.setText(ResourceUtils.getString(R.string.contacts_save));
    rightBtn.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
    bar.setRightNaviButton(rightBtn);
    // The 14dp right margin is applied only when the button's layout params support margins;
    // otherwise the button keeps its default placement.
    ViewGroup.LayoutParams layoutParamsButton = rightBtn.getLayoutParams();
    if (layoutParamsButton instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) layoutParamsButton).rightMargin = KeyboardUtils.dip2px(14.0F);
        rightBtn.setLayoutParams(layoutParamsButton);
    }
    rightBtn.setOnClickListener(new View.OnClickListener() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$2(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$2$PatchRedirect).isSupport;
        }

        @Override
        public void onClick(View v) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$2$PatchRedirect).isSupport) {
                return;
            }
            hideEditMobileKeyboard();
            saveSettingCloudData();
        }
    });
}

/**
 * Polls the resumed flag on a platform worker thread once per second, for at most 10 waits. When
 * the page is resumed it hides loading, sends the code for getMobile() with the slider uid and
 * switches to the countdown. Example: if onResume runs 3.5 s after the start, the checks at 0, 1,
 * 2 and 3 s fail and the one after the fourth sleep sends. If it never resumes, i[0] reaches 10
 * after about 10 s, a timeout is logged, loading is hidden and no code is sent.
 */
private void judgingsendVerificationCode(final String sliderUid) {
    if (RedirectProxy.redirect("judgingsendVerificationCode(java.lang.String)", new Object[]{sliderUid}, this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    final int TRYTIME = 10;
    // A one-element array because the anonymous Runnable can capture only effectively final
    // locals, yet the retry counter must change inside it.
    final int[] i = {0};
    CoreAdapter.wePlatformAPI().execute(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$13(com.huawei.works.contact.ui.businesscard.EditMobileActivity,java.lang.String,int[],int)",
                new Object[]{EditMobileActivity.this, sliderUid, i, new Integer(TRYTIME)}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$13$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$13$PatchRedirect).isSupport) {
                return;
            }
            while (true) {
                // resumed is checked before each sleep, so a page already resumed sends at once
                // and one that returns later sends up to one second after it.
                if (resumed) {
                    hideLoading();
                    // The send runs on this worker thread; resultVerificationCode then posts the
                    // switch to state 2 onto the UI thread.
                    getViewModel().sendVerificationCode(getMobile(), sliderUid);
                    resultVerificationCode();
                    return;
                }
                try {
                    Thread.sleep(1000);//线程1秒休眠一次
                } catch (InterruptedException e) {
                }
                /**
                 * 延迟(10s)之后还未获取到验证码
                 */
                i[0] += 1;
                if (i[0] == TRYTIME) {
                    LogUtil.error(logTag, "judgingsendVerificationCode sendVerificationCode Timeout!");
                    hideLoading();
                    break;
                }
            }
        }
    });
}

/**
 * Shows loading and then, on a worker thread, validates input, checks the code with the server,
 * saves the card locally and, when the card has CC rights, uploads it. Every exit path hides
 * loading. The page finishes only after a successful local save without CC rights, or a successful
 * upload.
 */
private void saveSettingCloudData() {
    if (RedirectProxy.redirect("saveSettingCloudData()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    showLoading();
    CoreAdapter.wePlatformAPI().execute(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$6(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$6$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$6$PatchRedirect).isSupport) {
                return;
            }
            // checkVerifying already shows its toast and hides loading when it blocks, so
            // returning here is all that is left to do.
            if (checkVerifying()) {
                return;
            }
            String verificationCode = getBinding().verificationCodeEdit.getText()
                    .toString();
            String phone = getMobile();
            // A blocking request; a null response is reported as a request error, and any code
            // other than "0" (compared ignoring case) shows the server's message and stops.
            VerificationCodeResponse verificationCodeResponse = (VerificationCodeResponse) new VerifyingCodeRequest(verificationCode, phone).request();
            if (verificationCodeResponse == null) {
                showToast(ResourceUtils.getString(R.string.contacts_request_error), true);
                hideLoading();
                return;
            }
            if (!"0".equalsIgnoreCase(verificationCodeResponse.code)) {
                showToast(verificationCodeResponse.message, true);
                hideLoading();
                return;
            }
            // No card came with the intent, so a new entity is created around the stored uuid, and
            // the number can still be saved.
            if (businessCard == null) {
                String uuid = BusinessCardStorage.read(ContactConstants.BUSINESS_CARD_KEY);
                businessCard = new BusinessCardEntity(uuid);
            }
            // The card keeps the joined form from getMobile(), for example "+86" and "13800000000"
            // give "+86-13800000000".
            businessCard.phone = getMobile();
            //1、保存本地
            boolean isSaveSuccess = BusinessCardStorage.save(ContactConstants.BUSINESS_CARD_KEY, businessCard.toJsonString());
            // CC rights need isccauth equal to 1 and a non-empty shortUrl; both are needed before
            // the upload below is tried.
            boolean isHaveCCRight = businessCard.isccauth == 1 && !TextUtils.isEmpty(businessCard.shortUrl);
            // A failed local write stops here, before any upload, and the page stays open.
            if (!isSaveSuccess) {
                showToast(ResourceUtils.getString(R.string.contacts_saving_failed), true);
                hideLoading();
                return;
            }
            //2、没有开启CC权限
            if (!isHaveCCRight) {
                LogUtil.debug(logTag + ",The upload is successful, but you do not have the CC permission.");
                StatUtil.onEvent(StatEvent.CONTACT_WECHAT_EDIT_MOBILE);
                hideLoading();
                finishActivityAndSetResult();
                return;
            }
            //3、拥有CC权限上传保存到云端
            CCEntity ccEntity = BusinessCardConverter.toCCEntity(businessCard);
            CloudBusinessCardResponse cloudBusinessCardCreateResponse = (CloudBusinessCardResponse) new CloudBusinessCardTask(ccEntity).request();
            LogUtil.debug(logTag + " ,cloudBusinessCardCreateResponse : " + cloudBusinessCardCreateResponse);
            if (cloudBusinessCardCreateResponse != null) {
                if ("0".equalsIgnoreCase(cloudBusinessCardCreateResponse.code)) {
                    showToast(ResourceUtils.getString(R.string.contacts_saving_ok), true);
                    StatUtil.onEvent(StatEvent.CONTACT_WECHAT_EDIT_MOBILE);
                    finishActivityAndSetResult();
                } else {
                    showToast(cloudBusinessCardCreateResponse.message, true);
                }
            } else {
                showToast(ResourceUtils.getString(R.string.contacts_saving_failed), true);
            }
            hideLoading();
        }
    });
}

/**
 * Recomputes verifyType from the current country code and number: invalid gives 0, valid gives 1.
 * Because it overwrites state 2, a text change during a countdown ends it; the next pending tick
 * sees verifyType is no longer 2 and stops.
 */
private void setEditTypeBt() {
    if (RedirectProxy.redirect("setEditTypeBt()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    String mobile = getBinding().mobileEditText.getText()
            .toString();
    String countryCode = getBinding().countryCodeText.getText()
            .toString();
    verifyType = MobileNumberUtils.isInvalidMobile(countryCode, mobile) ? 0 : 1;
    setEditVerificationType(verifyType);
}

/**
 * Paints the button for a state. 0 and 1 differ only in colour and background and share the "get
 * code" label. 2 also focuses the code field, resets the counter to 60, shows "60s" and schedules
 * the first tick. Other values change nothing.
 */
private void setEditVerificationType(int type) {
    if (RedirectProxy.redirect("setEditVerificationType(int)", new Object[]{type}, this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    Button textview = getBinding().verificationButton;
    if (type == 0) {
        textview.setTextColor(ResourceUtils.getColor(R.color.contacts_c999999));
        textview.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_editmobile_layout_verification_bt_bg_non));
        textview.setText(ResourceUtils.getString(R.string.contacts_get_verification_vode));
    } else if (type == 1) {
        textview.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
        textview.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_editmobile_layout_verification_bt_bg));
        textview.setText(ResourceUtils.getString(R.string.contacts_get_verification_vode));
    } else if (type == 2) {
        initEditInputMethodManager(getBinding().verificationCodeEdit);
        countdownSeconds = 60;
        textview.setTextColor(ResourceUtils.getColor(R.color.contacts_c999999));
        textview.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_editmobile_layout_verification_bt_bg_non));
        textview.setText(countdownSeconds + "s");
        startCounting();
    }
}

/**
 * Schedules one tick a second later on the main handler; each tick that still sees state 2
 * decrements the counter, shows it, and schedules the next tick. Example: starting at 60, the 60th
 * tick sets "0s" and then calls setEditTypeBt, which replaces that text with the "get code" label
 * and state 0 or 1.
 */
private void startCounting() {
    if (RedirectProxy.redirect("startCounting()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    HandlerHolder.getInstance().getMainHandler().postDelayed(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$12(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$12$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$12$PatchRedirect).isSupport) {
                return;
            }
            // Stops the chain once the activity is destroyed, so a late tick does not touch the
            // view binding.
            if (isActivityDestroyed()) return;
            // When the state has left 2, nothing is rescheduled and the countdown chain ends here.
            if (verifyType == 2) {
                countdownSeconds--;
                getBinding().verificationButton.setText(countdownSeconds + "s");
                if (countdownSeconds == 0) {
                    setEditTypeBt();
                } else {
                    startCounting();
                }
            }
        }
    }, 1000L);
}

/**
 * Loads the card passed in by the caller and starts the form with country code "+86" and the
 * entity's default mobileCode.
 */
private void initData() {
    if (RedirectProxy.redirect("initData()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    businessCard = (BusinessCardEntity) getIntent().getSerializableExtra("businessCardEntity");
    ContactMobileEntity contactMobileEntity = new ContactMobileEntity();
    contactMobileEntity.countryCode = "+86";
    initEditMobile(contactMobileEntity);
}

/**
 * Wires the country-code views to onClick, re-evaluates the button on each number change, handles
 * button taps by state, routes view-model messages, and decides whether the country picker is
 * reachable.
 */
private void initView() {
    if (RedirectProxy.redirect("initView()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    getBinding().countryCodeText.setOnClickListener(this);
    getBinding().countryCodeArrow.setOnClickListener(this);
    getBinding().mobileEditText.setOnPhoneEditTextChangeListener(new MobileEditTextLayout.PhoneTextChangeListener() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$3(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$3$PatchRedirect).isSupport;
        }

        @Override
        public void onTextChange(String str, boolean isHasFocus) {
            if (RedirectProxy.redirect("onTextChange(java.lang.String,boolean)", new Object[]{str, new Boolean(isHasFocus)
            }, this, RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$3$PatchRedirect).isSupport) {
                return;
            }
            LogUtil.debug(logTag + " str ： " + str);
            setEditTypeBt();
        }
    });
    getBinding().verificationButton.setOnClickListener(new View.OnClickListener() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$4(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$4$PatchRedirect).isSupport;
        }

        @Override
        public void onClick(View view) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$4$PatchRedirect).isSupport) return;
            // Only state 1 acts: it hides the keyboard and opens VERIFY_URL_FORMAT filled with the
            // mobile with all spaces removed, for example "+86-138 0000 0000" becomes
            // "+86-13800000000". States 0 and 2 ignore the tap, so no second request starts during
            // a countdown.
            switch (verifyType) {
                case 0: //不能点击
                    break;
                case 1: //点击获取验证码
                    hideEditMobileKeyboard();
                    String url = String.format(UrlConfig.VERIFY_URL_FORMAT, getMobile().replaceAll(" ", ""));
                    KeyboardUtils.openUrl(url);
                    break;
                case 2: //获取验证码中
                default:
                    break;
            }
        }
    });
    // Bound to this activity's lifecycle; each message hides loading before messageHandler handles
    // it with accountManager.
    getViewModel().getMessageLiveData().observe(this, new Observer<Message>() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$5(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$5$PatchRedirect).isSupport;
        }

        public void handleMessage(Message message) {
            if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$5$PatchRedirect)
            .isSupport) {
                return;
            }
            hideLoading();
            messageHandler.handleMessage(accountManager, message);
        }

        // The Observer callback only forwards to handleMessage above.
        @Override
        public void onChanged(Message message) {
            if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{message}, this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$5$PatchRedirect)
            .isSupport) {
                return;
            }
            handleMessage(message);
        }
    });
    // For an unauthenticated tenant the country-code arrow is hidden and the number field is not
    // focused automatically; onClick also refuses to open the picker in that case.
    if (!ContactConfigHandler.getInstance().isTenantAuthenticated()) {
        LogUtil.warn("The current tenant is not authenticated and cannot be redirected.");
        findViewById(R.id.contacts_edit_countryCodearrow_down_line).setVisibility(View.GONE);
    } else {
        //手机号码编辑框
        initEditInputMethodManager(getBinding().mobileEditText);
    }
}

/**
 * Returns true when saving must stop: an empty number or an empty code. In that case it shows the
 * matching toast and hides loading itself. Only emptiness is checked here; whether the number is
 * valid is decided separately by setEditTypeBt.
 */
private boolean checkVerifying() {
    RedirectProxy.Result result = RedirectProxy.redirect("checkVerifying()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect);
    if (result.isSupport) {
        return (Boolean) result.result;
    }
    String phone = getBinding().mobileEditText.getText()
            .toString();
    String webCode = getBinding().verificationCodeEdit.getText()
            .toString();
    if (TextUtils.isEmpty(phone)) {
        showToast(ResourceUtils.getString(R.string.contacts_enter_correct_mobile_code), true);
        hideLoading();
        return true;
    }
    if (TextUtils.isEmpty(webCode)) {
        showToast(ResourceUtils.getString(R.string.contacts_enter_correct_verification_code), true);
        hideLoading();
        return true;
    }
    return false;
}

/**
 * Posted to the UI thread because saveSettingCloudData calls it from a worker. It returns
 * RESULT_OK with the joined number in the "mobile" extra and closes the page.
 */
private void finishActivityAndSetResult() {
    if (RedirectProxy.redirect("finishActivityAndSetResult()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    runOnUiThread(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$7(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$7$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$7$PatchRedirect).isSupport) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("mobile", getMobile());
            setResult(RESULT_OK, intent);
            finish();
        }
    });
}

/**
 * Joins the country code text and the number text with "-" as they stand, without trimming.
 * Example: "+852" and "91234567" give "+852-91234567"; an empty number gives "+852-".
 */
private String getMobile() {
    RedirectProxy.Result result = RedirectProxy.redirect("getMobile()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect);
    if (result.isSupport) {
        return (String) result.result;
    }
    String countryCode = getBinding().countryCodeText.getText()
            .toString();
    String phone = getBinding().mobileEditText.getText()
            .toString();
    String mobile = countryCode + "-" + phone;
    return mobile;
}

/**
 * Fills the form from an entity; a null entity clears both the country code and the number. The
 * number field is set to +86 mode only when the country code equals "+86", ignoring case.
 */
public void initEditMobile(ContactMobileEntity contactMobileEntity) {
    if (RedirectProxy.redirect("initEditMobile(com.huawei.works.contact.entity.ContactMobileEntity)",
        new Object[]{contactMobileEntity}, this,
        RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    hideLoading();
    String mobileCode = contactMobileEntity == null ? "" : contactMobileEntity.mobileCode;
    String countryCode = contactMobileEntity == null ? "" : contactMobileEntity.countryCode;
    getBinding().countryCodeText.setText(countryCode);
    getBinding().mobileEditText.setIs86("+86".equalsIgnoreCase(countryCode));
    getBinding().mobileEditText.setText(mobileCode);
}

    /**
     * Inflates a new EditMobileBinding from this activity's layout inflater.
     */
    protected EditMobileBinding createViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("createViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect);
        if (result.isSupport) {
            return (EditMobileBinding) result.result;
        }
        return EditMobileBinding.inflate(getLayoutInflater());
    }

    /**
     * Setup order: register with EventBus (undone in onDestroy), build the title bar, wire the
     * views, load the data, then paint the button for the current verifyType.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
            return;
        }
        EventBus.getDefault().register(this);
        initTitlBar();
        initView();
        initData();
        setEditVerificationType(verifyType);
    }

/**
 * Can be called from any thread; it posts the switch to state 2 onto the UI thread, and that
 * switch starts the countdown.
 */
public void resultVerificationCode() {
    if (RedirectProxy.redirect("resultVerificationCode()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    runOnUiThread(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$8(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$8$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$8$PatchRedirect).isSupport) {
                return;
            }
            verifyType = 2;
            setEditVerificationType(verifyType);
        }
    });
}

    /**
     * Supplies the base class with the binding from createViewBinding.
     */
    @Override
    protected ViewBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return createViewBinding();
    }

    /**
     * The navigation bar handed to the base class is the root of the bound title bar layout
     * configured in initTitlBar.
     */
    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBarLayout.getRoot();
    }

    /**
     * Returns the layout resource used for this screen.
     */
    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_activity_edit_mobile_layout;
    }

/**
 * A sticky, main-thread subscriber with priority 100, so an event posted before registration is
 * still delivered when initData registers. The event's content is the slider uid. An empty uid is
 * only logged. A non-empty one shows loading, calls SliderVerifyUtils.onVerified and starts the
 * wait-then-send worker.
 */
@Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = true)
public void contactEditMobileEventBus(ContactEditMobileEvent event) {
    if (RedirectProxy.redirect("contactEditMobileEventBus(com.huawei.works.contact.entity.event.ContactEditMobileEvent)",
        new Object[]{event}, this,
        RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    LogUtil.info(logTag, "contactEditMobileEventBus event :" + new Gson().toJson(event));
    ToastUtil.makeText(accountManager, event.content);
    String sliderUid = event.content;
    LogUtil.debug(logTag + ",sliderUid : " + sliderUid);
    if (!TextUtils.isEmpty(sliderUid)) {
        showLoading();
        SliderVerifyUtils.onVerified();
        judgingsendVerificationCode(sliderUid);
    }
}

/**
 * Hides the loading view through runOnUiThread, so worker threads in this class can call it
 * directly.
 */
@Override
public void hideLoading() {
    if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    runOnUiThread(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$10(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$10$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$10$PatchRedirect).isSupport) {
                return;
            }
            getBinding().loadingView.setVisibility(View.GONE);
        }
    });
}

/**
 * Posted to the UI thread and dropped when accountManager is null or the activity is finishing, so
 * late results after close show nothing.
 */
public void showToast(final String message, final boolean isSuccess) {
    if (RedirectProxy.redirect("showToast(java.lang.String,boolean)", new Object[]{message, new Boolean(isSuccess)},
        this, RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    runOnUiThread(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$11(com.huawei.works.contact.ui.businesscard.EditMobileActivity,boolean,java.lang.String)",
                new Object[]{EditMobileActivity.this, new Boolean(isSuccess), message}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$11$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$11$PatchRedirect).isSupport) {
                return;
            }
            if (null == accountManager || isFinishing()) {
                return;
            }
            if (isSuccess) {
                ToastUtil.makeText(accountManager, message).show();
            } else {
                ToastUtil.makeText(accountManager, message).show();
            }
        }
    });
}

/**
 * Handles only RESULT_OK replies to request code 1, the country picker started in onClick. The
 * code has its spaces removed and gets a "+" prefix when missing, for example "8 6" becomes "+86";
 * an empty code stays empty. Then the +86 mode is recomputed and spaces are stripped from the
 * number.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)",
        new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
        RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    if (RESULT_OK != resultCode) {
        return;
    }

    switch (requestCode) {
        case 1:
            CountryCodeEntity contactCountryCode = (CountryCodeEntity) data.getSerializableExtra("result");
            String code = contactCountryCode.getCode().replaceAll(" ", "");
            if (!TextUtils.isEmpty(code)) {
                if (!code.startsWith("+")) code = "+" + code;
            }
            TextView textview = getBinding().countryCodeText;
            MobileEditTextLayout mobileEditTextLayout = getBinding().mobileEditText;
            textview.setText(code);
            mobileEditTextLayout.setIs86("+86".equalsIgnoreCase(textview.getText()
                    .toString()));
            mobileEditTextLayout.setText(mobileEditTextLayout.getText().toString().replaceAll(" ", ""));
            break;
        default:
            break;
    }
}

/**
 * Only defers to the default back handling; the title bar's back arrow also ends here after hiding
 * the keyboard.
 */
@Override
public void onBackPressed() {
    if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    super.onBackPressed();
}

/**
 * Both the country-code text and its arrow open the country picker with request code 1, which
 * onActivityResult expects, passing the current code as "countryCode" when it is not empty.
 */
@Override
public void onClick(View v) {
    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) return;
    int id = v.getId();
    if (id == R.id.contacts_edit_countryCode || id == R.id.contacts_edit_countryCodearrow_down_line) {
        hideEditMobileKeyboard();
        if (!ContactConfigHandler.getInstance().isTenantAuthenticated()) {
            LogUtil.warn("The current tenant is not authenticated and cannot be redirected.");
            return;
        }
        String code = getBinding().countryCodeText.getText()
                .toString();
        Intent intent = new Intent(this, CountryCodeActivity.class);
        if (!TextUtils.isEmpty(code)) {
            intent.putExtra("countryCode", code);
        }
        startActivityForResult(intent, 1);
    }
}

/**
 * Unregisters from EventBus, matching the registration made in initData(Bundle).
 */
@Override
protected void onDestroy() {
    if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    super.onDestroy();
    EventBus.getDefault().unregister(this);
}

/**
 * Clearing resumed makes a polling worker wait instead of sending while the page is in the
 * background.
 */
@Override
protected void onPause() {
    if (RedirectProxy.redirect("onPause()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    super.onPause();
    resumed = false;
}

/**
 * Setting resumed lets a waiting worker from judgingsendVerificationCode send the code on its next
 * check.
 */
@Override
protected void onResume() {
    if (RedirectProxy.redirect("onResume()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    super.onResume();
    resumed = true;
}

/**
 * Shows the loading view through runOnUiThread, so it is safe to call from the event handler or a
 * worker.
 */
@Override
public void showLoading() {
    if (RedirectProxy.redirect("showLoading()", new Object[0], this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect).isSupport) {
        return;
    }
    runOnUiThread(new Runnable() {
        {
            boolean isSupport = RedirectProxy.redirect("EditMobileActivity$9(com.huawei.works.contact.ui.businesscard.EditMobileActivity)",
                new Object[]{EditMobileActivity.this}, this,
                RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$9$PatchRedirect).isSupport;
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$9$PatchRedirect).isSupport) {
                return;
            }
            getBinding().loadingView.setVisibility(View.VISIBLE);
        }
    });
}

/**
 * Module injection runs before super.onCreate, so it is done before the base class begins creating
 * the page.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
            RedirectController.com_huawei_works_contact_ui_businesscard_EditMobileActivity$PatchRedirect)
            .isSupport) {
        return;
    }
    ModuleInjector.getInstance().inject("welink.contacts");
    super.onCreate(savedInstanceState);
}

    /**
     * Each hotfixCallSuper__ method below only calls the superclass version of the matching
     * method, so a public caller can reach the inherited behaviour past this class's overrides and
     * their redirect checks.
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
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
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reaches the base onCreate directly, without the module injection this class's onCreate does
     * first.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reaches the base onDestroy without unregistering from EventBus as this class's onDestroy
     * does.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    /**
     * Reaches the base onPause without clearing the resumed flag that gates the polling worker.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    /**
     * Reaches the base onResume without setting resumed, so a waiting worker keeps polling.
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }
}
