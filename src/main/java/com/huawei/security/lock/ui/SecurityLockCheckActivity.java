/*
 * Lets the user prove who they are with a one-time code sent to their bound phone or email, and
 * then opens the lock reset screen. initData parses the logged-in user JSON into phoneBean,
 * chooses "phone" or "email" as accountType and shows that address; the get-code link calls
 * sendSmsCode, and the next button calls verifySmsCode once codeSent is true. Both requests come
 * back from LockApi as an OkHttp Call that is enqueued on a worker thread and parsed by
 * parseResult, and their UI work is posted to the main handler. A 200 from the send call starts a
 * 60-second countdown that locks the get-code and switch links; a 200 from the check opens
 * SecurityLockActivity in forget mode and closes this screen.
 */
package com.huawei.security.lock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.lock.api.LockApi;
import com.huawei.security.lock.api.ResultCallback2;
import com.huawei.security.lock.bean.SecurityPhoneBean;
import com.huawei.security.lock.bean.SecuritySmsResultBean;
import com.huawei.security.util.DeviceInfo2;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SecurityLockCheckActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Becomes true only after a send returns code 200 and is never cleared, so it stays true after
     * switching between phone and email.
     */
    private boolean codeSent; // 验证码是否已发送
    /**
     * Whole seconds left in the countdown, taken from each tick, e.g. 45500 ms left gives 45.
     */
    private long remainingSeconds = 0L;
    private Button nextButton;
    private TextView getCodeText;
    private TextView phoneText;
    private EditText codeInput;
    /**
     * Null until the first successful send; a new timer is built on each successful send, and
     * onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    private TextView otherText;
    /**
     * Filled by parsePhoneInfo during initData; sending, checking and switching all read it, so
     * they rely on initData having run first.
     */
    private SecurityPhoneBean phoneBean;
    private LoadingDialog loadingDialog;
    // 默认以手机号验证
    private String accountType = "phone";
    private LockApi smsSender = new LockApi();

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // For phone mode a bound value containing "-" keeps the second dash-separated part, e.g.
        // "86-12345678" gives "12345678"; a value without a dash is used whole.
        String account;
        // 根据账号类型获取手机号或者邮箱地址
        if (accountType.equals("phone")) {
            if (phoneBean.getBindMobileCode().contains("-")) {
                account = phoneBean.getBindMobileCode().split("-")[1];
            } else {
                account = phoneBean.getBindMobileCode();
            }
        } else {
            account = phoneBean.getUserEmail();
        }
        // 开启加载底座
        loadingDialog.show();
        // sendSms hands back a Call through the callback instead of running it; enqueue runs it
        // off the main thread, so everything that touches views below goes through the main
        // handler.
        LockApi.sendSms(accountType, account, new ResultCallback2() {
            @Override
            public void onResult(Call call) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // showErrorToast closes the loading dialog and shows the exception
                        // message.
                        showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Closed before parsing, so the dialog also goes away when the body cannot
                        // be parsed.
                        loadingDialog.dismiss(); // 关闭加载底座
                        // 获取请求结果并展示给用户
                        String result = response.body().string();
                        Gson gson = new Gson();
                        // parseResult gives null for a body that is not valid JSON, and that case
                        // is shown as a network error.
                        final SecuritySmsResultBean result1 = parseResult(result);
                        if (result1 == null) {
                            showErrorToast(new IOException(getString(R.string.mdm_net_work_error)));
                            return;
                        }
                        // The OkHttp callback runs on a worker thread, but the timer and the views
                        // must be used on the main thread.
                        UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (result1.getCode() == 200) {
                                    codeSent = true;
                                    // 1000 * 60 = 60000 ms with a 1000 ms interval, so the link
                                    // counts down from about 60 to 1; building the timer does not
                                    // start it, which is why start() follows.
                                    startCountDown(1000 * 60);
                                    countDownTimer.start();
                                    ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_lock_check_send_tips), Prompt.NORMAL).show();
                                } else {
                                    // 失败后展示错误内容
                                    showResultMessage(result1);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Enables the next button only when the code is exactly 6 characters and is not all blank;
     * "12345" stays disabled, "123456" enables it, and six spaces stay disabled because the
     * trimmed text is empty.
     */
    private void updateNextButton() {
        if (!TextUtils.isEmpty(codeInput.getText().toString().trim()) && codeInput.getText().toString().length() == 6) {
            nextButton.setEnabled(true);
            nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mdm_nor_btn_maincolor));
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mdm_nor_btn_unfocus));
        }
    }


    /**
     * 验证验证码是否正确
     */
    private void verifySmsCode() {
        String account;
        // 根据账号类型获取手机号或者邮箱地址
        if (accountType.equals("phone")) {
            if (phoneBean.getBindMobileCode().contains("-")) {
                account = phoneBean.getBindMobileCode().split("-")[1];
            } else {
                account = phoneBean.getBindMobileCode();
            }
        } else {
            account = phoneBean.getUserEmail();
        }
        // 开启加载底座
        loadingDialog.show();
        // The code is sent as typed, without trimming, for the same account that was derived for
        // sending.
        LockApi.checkCode(accountType, account, codeInput.getText().toString(), new ResultCallback2() {
            @Override
            public void onResult(Call call) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        showErrorToast(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        loadingDialog.dismiss(); // 关闭加载底座
                        // 获取请求结果并展示给用户
                        String result = response.body().string();
                        Gson gson = new Gson();
                        final SecuritySmsResultBean result1 = parseResult(result);
                        if (result1 == null) {
                            showErrorToast(new IOException(getString(R.string.mdm_net_work_error)));
                            return;
                        }
                        UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (result1.getCode() == 200) {
                                    // On success the reset screen opens with type
                                    // "forgetSecurity", and needClose is copied from this screen's
                                    // extras (false when the key is absent); finish() keeps back
                                    // navigation from returning here.
                                    Intent intent = new Intent(SecurityLockCheckActivity.this, SecurityLockActivity.class);
                                    intent.putExtra("securityLockType", "forgetSecurity");
                                    Bundle bundle = getIntent().getExtras();
                                    intent.putExtra("needClose",bundle.getBoolean("needClose"));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // 失败后展示错误内容
                                    showResultMessage(result1);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 展示错误信息
     */
    private void showErrorToast(IOException e) {
        // Callers run on OkHttp's worker thread, so the dialog is dismissed directly but the toast
        // is posted to the main thread.
        loadingDialog.dismiss(); // 关闭加载底座
        UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), e.getMessage(), Prompt.NORMAL).show();
            }
        });
    }

    /**
     * 接口返回错误的时候展示错误信息
     *
     * @param result
     */
    private void showResultMessage(SecuritySmsResultBean result) {
        // A failure with a null or empty message shows nothing.
        if (result.getMsg() != null && !result.getMsg().equals("")) {
            ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), result.getMsg(), Prompt.NORMAL).show();
        }
    }

    private SecuritySmsResultBean parseResult(String result) {
        try {
            // Malformed JSON makes Gson throw a JsonParseException subtype, which is mapped to
            // null so callers can report a network error.
            return new Gson().fromJson(result, SecuritySmsResultBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Only the layout is set here; views are looked up and wired in initData.
        setContentView(R.layout.mdm_security_check_phone_layout);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        bindBackButton(R.id.back_iv);
        loadingDialog = new LoadingDialog(this);
        codeInput = (EditText) findViewById(R.id.mdm_edit_code);
        phoneText = (TextView) findViewById(R.id.mdm_tv_phone);
        getCodeText = (TextView) findViewById(R.id.mdm_tv_get_code);
        TextWatcher lockTextWatcher = createCodeWatcher();
        codeInput.addTextChangedListener(lockTextWatcher);
        nextButton = (Button) findViewById(R.id.mdm_security_next_btn);
        otherText = (TextView) findViewById(R.id.mdm_security_other);
        nextButton.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        otherText.setOnClickListener(this);

        // Sets the button's first state, which is disabled because the code box starts empty.
        updateNextButton();

        // 显示手机号码或者邮箱地址信息
        String data = WeLinkLoginedUserManager.getInstance().getLoginedUserInfo();
        // parsePhoneInfo also sets the title, accountType and whether the switch link is shown, so
        // it must run after otherText is bound.
        phoneText.setText(parsePhoneInfo(data));
        MDM.api().openSettings(this, "welink.security.locker", true);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too quickly after the previous one.
        if (DeviceInfo2.isRapidRepeat()) {
            return;
        }

        // The network check runs before every action, including the phone/email switch, which
        // makes no request.
        if (!DeviceInfo2.isNetworkAvailable(this)) {
            ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_net_work_error), Prompt.NORMAL).show();
            return;
        }

        if (v.getId() == R.id.mdm_security_next_btn) {
            // 没有发送短信时不予验证
            if (!codeSent) {
                ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_lock_check_not_send_tips), Prompt.NORMAL).show();
                return;
            }
            verifySmsCode();
        } else if (v.getId() == R.id.mdm_tv_get_code) {
            sendSmsCode();
        } else if (v.getId() == R.id.mdm_security_other) {
            // 重置相关控件的内容
            codeInput.setText("");
            // Switching clears the typed code and swaps the title and shown address; during a
            // countdown onTick has made this link unclickable.
            if (accountType.equals("phone")) {
                accountType = "email";
                showTitle(getString(R.string.mdm_lock_check_email_title), R.id.title_text);
                phoneText.setText(phoneBean.getUserEmail());
            } else {
                accountType = "phone";
                showTitle(getString(R.string.mdm_lock_check_title), R.id.title_text);
                phoneText.setText(phoneBean.getBindMobileCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running so it does not keep ticking after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 解析返回的手机号或邮箱地址的 json 字符串
     *
     * @param source
     * @return
     */
    private String parsePhoneInfo(String source) {
        // With no bound mobile the screen goes email-only and hides the switch link; otherwise it
        // stays in phone mode and returns the mobile value as it is stored, dash included.
        Gson gson = new Gson();
        phoneBean = gson.fromJson(source, SecurityPhoneBean.class);
        if (phoneBean.getBindMobileCode() == null || phoneBean.getBindMobileCode().equals("")) {
            showTitle(getString(R.string.mdm_lock_check_email_title), R.id.title_text);
            otherText.setVisibility(View.GONE);
            accountType = "email";
            return phoneBean.getUserEmail();
        } else {
            // The switch link is made visible only when both phone and email are non-empty;
            // otherwise it keeps its layout visibility.
            if (phoneBean.getBindMobileCode() != null && !phoneBean.getBindMobileCode().equals("") && phoneBean.getUserEmail() != null && !phoneBean.getUserEmail().equals("")) {
                otherText.setVisibility(View.VISIBLE);
            }
            showTitle(getString(R.string.mdm_lock_check_title), R.id.title_text);
            return phoneBean.getBindMobileCode();
        }
    }

    @NonNull
    private TextWatcher createCodeWatcher() {
        // Only afterTextChanged does anything; it rechecks the next button after every edit.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        };
    }

    /**
     * 开启倒计时
     *
     * @param time
     */
    public void startCountDown(final long time) {
        // Ticks every second: onTick shows the seconds left and greys and locks both links, and
        // onFinish restores the get-code link and unlocks both. The isFinishing checks skip view
        // updates while the activity is closing.
        countDownTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    getCodeText.setClickable(true);
                    otherText.setClickable(true);
                    getCodeText.setTextColor(getColor(R.color.welink_main_color));
                    getCodeText.setText(getString(R.string.mdm_lock_check_get));
                }
                this.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    remainingSeconds = millisUntilFinished / 1000;
                    getCodeText.setClickable(false);
                    getCodeText.setText(String.format(getString(R.string.mdm_lock_sms_tips), remainingSeconds));
                    getCodeText.setTextColor(getColor(R.color.mdm_color_999999));
                    otherText.setClickable(false);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The security module is injected before the base class's onCreate runs.
        ModuleInjector.getInstance().injectModule("welink.security");
        super.onCreate(savedInstanceState);
        ActivityUtils.initStatusBar(this);
    }
}
