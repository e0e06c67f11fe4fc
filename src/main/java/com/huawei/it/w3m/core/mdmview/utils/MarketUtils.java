package com.huawei.it.w3m.core.mdmview.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;

/**
 * Opens an app's page in the app market of the device brand.
 */
public class MarketUtils {
    /**
     * Shared instance created on the first getTools call; the public constructor still allows
     * separate instances.
     */
    private static MarketUtils instance;

    public MarketUtils() {
    }

    /**
     * Maps an upper-case device brand to the package of its app market, or "" if unknown.
     */
    private String getMarketPackage(String brand) {
        if ("HUAWEI".equals(brand)) {
            return "com.huawei.appmarket";
        } else if ("OPPO".equals(brand)) {
            return "com.oppo.market";
        } else if ("VIVO".equals(brand)) {
            return "com.bbk.appstore";
        } else if ("XIAOMI".equals(brand)) {
            return "com.xiaomi.market";
        } else if ("REDMI".equals(brand)) {
            return "com.xiaomi.market";
        } else if ("LENOVO".equals(brand)) {
            return "com.lenovo.leos.appstore";
        } else if ("360".equals(brand)) {
            return "com.qihoo.appstore";
        } else if ("MEIZU".equals(brand)) {
            return "com.meizu.mstore";
        } else if ("HONOR".equals(brand)) {
            return "com.huawei.appmarket";
        } else if ("XIAOLAJIAO".equals(brand)) {
            return "com.zhuoyi.market";
        } else if ("ZTE".equals(brand)) {
            return "zte.com.market";
        } else if ("NUBIA".equals(brand)) {
            return "com.nubia.neostore";
        } else if ("ONEPLUS".equals(brand)) {
            return "com.oppo.market";
        } else if ("SAMSUNG".equals(brand)) {
            return "com.sec.android.app.samsungapps";
        } else if ("MEITU".equals(brand)) {
            return "com.android.mobile.appstore";
        } else if ("SONY".equals(brand)) {
            return "com.android.vending";
        } else if ("GOOGLE".equals(brand)) {
            return "com.android.vending";
        }
        // An empty result is what sends startMarket to its Baidu/Tencent fallbacks.
        return "";
    }


    /**
     * startMarket upper-cases this value before the lookup. For example, "Xiaomi" becomes
     * "XIAOMI", which maps to com.xiaomi.market.
     */
    private String getDeviceBrand() {
        return Build.BRAND;
    }

    public static MarketUtils getTools() {
        if (instance == null) {
            instance = new MarketUtils();
        }
        return instance;
    }


    /**
     * Only checks that the package is installed; the name plays no other part.
     */
    private boolean isCheckBaiduOrYYB(Context context, String pkName) {
        return isInstalled(pkName, context);
    }


    private void openMarket(Context context, String appPkName, String marketName) {

        try {
            Uri uri = Uri.parse("market://details?id=" + appPkName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // A null marketName clears the package restriction, so the system may offer any app
            // that handles the market link.
            it.setPackage(marketName);
            // The new-task flag is needed because the context may not be an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (android.content.ActivityNotFoundException anfe) {
            LogMdmUtil.e("MarketUtils", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!-2");
        } catch (Exception e) {
            LogMdmUtil.e("MarketUtils", "\u5176\u4ed6\u9519\u8bef\uff1a" + e.getMessage());
        }
    }


    /**
     * Returns true only when PackageManager finds the package; an empty name short-circuits to
     * false without a lookup.
     */
    public boolean isInstalled(@NonNull String packageName, Context context) {
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException for a package that is not installed, which leaves
            // packageInfo null and the result false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return packageInfo != null;
    }

    /**
     * openMarket already catches its own errors, so these handlers act only as an extra layer.
     * Callers never see a launch failure from this method.
     */
    public void startMarket(Context context, String appPkName, String marketName) {
        try {
            openMarket(context, appPkName, marketName);
        } catch (android.content.ActivityNotFoundException anfe) {
            LogMdmUtil.e("MarketUtils", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!-1");
        } catch (Exception e) {
            LogMdmUtil.e("MarketUtils", "\u5176\u4ed6\u9519\u8bef\uff1a" + e.getMessage());
        }
    }


    /**
     * Opens the app in the brand's market; for unknown brands the Baidu or Tencent market is tried first.
     */
    public boolean startMarket(Context context, String appPkName) {
        try {
            // A null Build.BRAND makes toUpperCase throw; the generic catch below then returns
            // false.
            String deviceBrand = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(deviceBrand)) {
                LogMdmUtil.e("MarketUtils", "\u6ca1\u6709\u8bfb\u53d6\u5230\u624b\u673a\u5382\u5546~~");
                return false;
            }
            String pkName = getMarketPackage(deviceBrand);
            // A known brand goes straight to its market, without checking that the market app is
            // installed.
            if (pkName != null && !"".equals(pkName)) {
                startMarket(context, appPkName, pkName);
                // true means a launch was attempted, not that a market opened, because launch
                // errors are swallowed inside startMarket.
                return true;
            }

            if (isCheckBaiduOrYYB(context, "com.baidu.appsearch")) {
                startMarket(context, appPkName, "com.baidu.appsearch");
                return true;
            }

            if (isCheckBaiduOrYYB(context, "com.tencent.android.qqdownloader")) {
                startMarket(context, appPkName, "com.tencent.android.qqdownloader");
                return true;
            }

            // Neither fallback market is installed, so the system is left to choose a handler.
            startMarket(context, appPkName, null);
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            LogMdmUtil.e("MarketUtils", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!");
            return false;

        } catch (Exception e) {
            LogMdmUtil.e("MarketUtils", "\u5176\u4ed6\u9519\u8bef\uff1a" + e.getMessage());
        }
        return false;
    }
}
