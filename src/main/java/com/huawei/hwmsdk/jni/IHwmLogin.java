package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sign-in state API of the native SDK.
 */
public class IHwmLogin {
    private static final IHwmLogin INSTANCE = new IHwmLogin();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    final List<IHwmLoginNotifyCallback> callbacks = new CopyOnWriteArrayList<>();

    private boolean background;

    public static IHwmLogin getInstance() {
        return INSTANCE;
    }

    public void addLoginNotifyCallback(IHwmLoginNotifyCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeLoginNotifyCallback(IHwmLoginNotifyCallback callback) {
        callbacks.remove(callback);
    }

    public LoginStateInfo getLoginStateInfo() {
        return new LoginStateInfo().setLoginState(engine.isLoggedIn()
                ? LoginState.LOGIN_STATUS_LOGINED : LoginState.LOGIN_STATUS_UN_LOGIN).setUuid(engine.getAccount());
    }

    public DeprecatedSDKCheckResult getDeprecatedSDKCheckInfo() {
        return null;
    }

    public CorpConfigParam getCorpConfigInfo() {
        return new CorpConfigParam().setCommonConfigs(engine.getCorpConfigs());
    }

    public void applyObsJsonConfigFromDB() {
    }

    public void switchToForeground() {
        background = false;
    }

    public void switchToBackground() {
        background = true;
    }

    public boolean isBackground() {
        return background;
    }
}
