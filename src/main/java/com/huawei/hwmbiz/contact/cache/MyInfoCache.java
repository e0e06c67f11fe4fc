package com.huawei.hwmbiz.contact.cache;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmsdk.jni.HwmNativeEngine;

/**
 * The signed-in user's own details, as the meeting service signed them in.
 */
public class MyInfoCache {
    private static volatile MyInfoCache instance;

    private MyInfoCache() {
    }

    public static MyInfoCache getInstance(Application application) {
        if (instance == null) {
            synchronized (MyInfoCache.class) {
                if (instance == null) {
                    instance = new MyInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public MyInfoModel getMyInfoCacheSyn() {
        HwmNativeEngine engine = HwmNativeEngine.get();
        if (!LoginStatusCache.isLogin() || !engine.isLoggedIn()) {
            return null;
        }
        MyInfoModel model = new MyInfoModel();
        model.setAccount(engine.getAccount());
        model.setName(engine.getSelfName());
        return model;
    }
}
