package com.huawei.hwmbiz;

import android.app.Application;

import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmbiz.login.api.LoginApiV2;
import com.huawei.hwmbiz.login.api.PrivacyApi;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;

/**
 * The business SDK over the native one: sign-in and the account's settings.
 */
public class HWMBizSdk {
    private static Application application;

    private static BizSdkConfig bizSdkConfig = new BizSdkConfig();

    private static Object bizOpenApi;

    private static final LoginApiV2 LOGIN_API_V2 = new LoginApiV2();

    public static void init(Application app, BizSdkConfig config, Object openApi) {
        application = app;
        if (config != null) {
            bizSdkConfig = config;
        }
        bizOpenApi = openApi;
        Login.setApplication(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static BizSdkConfig getBizSdkConfig() {
        return bizSdkConfig;
    }

    public static Object getBizOpenApiObject() {
        return bizOpenApi;
    }

    /**
     * The business SDK's open API: the one the SDK was set up with.
     */
    public static BizOpenApiImpl getBizOpenApi() {
        return (BizOpenApiImpl) bizOpenApi;
    }

    public static LoginApiV2 getLoginApiV2() {
        return LOGIN_API_V2;
    }

    public static PrivateConfigImpl getPrivateConfigApi() {
        return PrivateConfigImpl.getInstance(application);
    }

    public static PublicConfigImpl getPublicConfigApi() {
        return PublicConfigImpl.getInstance(application);
    }

    public static ConfSysDaoImpl getConfSysDaoApi() {
        return ConfSysDaoImpl.getInstance(application);
    }

    public static PrivacyApi getPrivacyApi() {
        return new PrivacyApi(application);
    }
}
