/*
 * A lazily created singleton that initializes the HMS analytics SDK once with a context, then
 * uploads event maps enriched with SDK, app and device fields. init must succeed before
 * uploadInfos does anything. If the analytics classes are absent at runtime, the
 * NoClassDefFoundError is logged and uploads stay disabled.
 */
package com.huawei.hms5gkit.agentservice.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.huawei.hms.support.hianalytics.HiAnalyticsUtils;
import com.huawei.hms.utils.HMSBIInitializer;

import java.util.LinkedHashMap;

public class BiReporter {
    /**
     * Holds a Context in a static singleton, hence the lint suppression; volatile for the
     * double-checked locking in getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile BiReporter instance;
    public Context context;
    /**
     * Set only after both SDK calls in init return normally; uploadInfos does nothing while this
     * is false.
     */
    public boolean initialized = false;

    /**
     * get Instance
     *
     * @return instance
     */
    public static BiReporter getInstance() {
        if (instance == null) {
            synchronized (BiReporter.class) {
                if (instance == null) {
                    instance = new BiReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化类，进行一些需要今后使用的赋值操作
     *
     * @param context context
     */
    public void init(Context context) {
        try {
            if (context == null) {
                SdkLogger.error("context is null.");
                return;
            }
            // Only the first successful init stores a context; later calls, even with a different
            // context, return here.
            if (this.initialized) {
                SdkLogger.info("HMSBIInitializer has already init.");
                return;
            }
            this.context = context;
            HMSBIInitializer.getInstance(context).initBI();
            HiAnalyticsUtils.getInstance().enableLog();
            this.initialized = true;
        } catch (NoClassDefFoundError e) {
            SdkLogger.error("init --- HMSBIInitializer does not exist, error info: " + e.getMessage());
        }
    }

    /**
     * 上报信息 采集数据并进行上报，上报方法已经对异常进行了捕获并打印了log
     *
     * @param allInfos 需要上报的数据信息
     */
    public void uploadInfos(LinkedHashMap<String, Object> allInfos) {
        try {
            if (!this.initialized) {
                SdkLogger.error("uploadInfos - HMSBIInitializer does not init");
                return;
            }
            // A null or empty map is not sent, so no event ever carries only the common fields.
            if (allInfos == null || allInfos.size() == 0) {
                SdkLogger.error("uploadInfos - values is empty");
                return;
            }
            // The caller's map is modified in place with these common fields.
            allInfos.put("version", "6.0.0.306");
            allInfos.put("service", "5GKit.CrowdTesting");
            allInfos.put("cpAppVersion", AppInfoUtils.getAppVersion(this.context));
            allInfos.put("package", this.context == null ? "" : this.context.getPackageName());
            // The first event is sent before brand and manufacturer are added, so only the second
            // event carries them.
            HiAnalyticsUtils.getInstance().onNewEvent(this.context, "5G_KIT_EVENT", allInfos, 1);
            allInfos.put("brand", AppInfoUtils.getBrand());
            allInfos.put("pub_mfc", AppInfoUtils.getManufacturer());
            HiAnalyticsUtils.getInstance().onNewEvent(this.context, "60000", allInfos, 0);
        } catch (NoClassDefFoundError e) {
            SdkLogger.error("uploadInfos --- HiAnalyticsUtils does not exist, error info: " + e.getMessage());
        }
    }

    /**
     * has Location Permission
     *
     * @return result
     */
    public boolean hasLocationPermission() {
        // Uses the stored context, so it returns false until init has succeeded.
        return AppInfoUtils.hasLocationPermission(this.context);
    }
}
