package com.huawei.anyoffice.sdk;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  
  public static final String KIA_MODULE_URL = "https://w3m.vendor.example/mcloud/mag/ProxyForText/ischeck/conf.zip";
  
  public static final String KIA_NAME_KEY_URL = "https://w3m.vendor.example/mcloud/mag/ProxyForText/isrc";
  
  public static final String LIBRARY_PACKAGE_NAME = "com.huawei.anyoffice.sdk";
  
  public static final String POLICY_URL = "https://policy-d.issdp.vendor.example/terminalService/services/v1/policyplatform/getMonStatus";
  
  public static final String apply = "http://sdkapply.example/";
  
  public static final String buildTime = "20240111170808";
  
  public static final boolean DEBUG = false;
  
  public static final String jsonDataKey = "Authorization";
  
  public static final String jsonDataValue = "YOUR_AUTHORIZATION_VALUE";
  
  public static final String uploadUrlBate = "https://apigw-beta.vendor.example/api/mqs/message/beta";
  
  public static final String uploadUrlProduction = "https://apigw.vendor.example/api/mqs/message";
  
  public static final String xPolicyUrl = "https://policy.xgate.his.vendor.example/xpolicy/edge/policy/services/updatePolicy";
  
  public BuildConfig() {
    RedirectProxy.redirect("BuildConfig()", new Object[0], this, RedirectController.com_huawei_anyoffice_sdk_BuildConfig$PatchRedirect);
  }
}
