/*
 * Holds the request fields for creating a short code and turns an expiry given in days into
 * milliseconds. The first constructor takes appCode and a day count, which it passes through
 * setExpiredDay; it leaves borderColor, pointColor and isAcrossTenant at 0 and tenantId null. The
 * second constructor takes colors, tenant fields and an expiredDate, which it stores as given,
 * with no day conversion and no minimum. Getters return the fields, and setExpiredDay returns this
 * so calls can be chained.
 */
package com.huawei.works.me.scan.entity;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.me.util.ConfigUtil;

/**
 * 创建短码的请求参数
 */
public class CreateShortCodeRequestParams {
    private String appCode;
    private String content;
    private int supportedOSType;
    private int width;
    private String bundleName;
    private int isAddLogo;
    private String base64ImgStr;
    private int borderColor = 0;
    private int pointColor = 0;
    private int isAcrossTenant = 0;
    private String tenantId;
    /**
     * Holds milliseconds when set through setExpiredDay; the second constructor widens its int
     * argument to long and stores it here unscaled.
     */
    private long expiredDate;

    /**
     * When the hotfix redirect reports isSupport, the body is skipped and every field keeps its
     * Java default or its 0 initialiser. In that case expiredDate stays 0, because setExpiredDay
     * is never reached.
     */
    public CreateShortCodeRequestParams(String appCode, String content, int supportedOSType, int width, int day, int isAddLogo, String base64ImgStr, String bundleName) {
        if (RedirectProxy.redirect("CreateShortCodeRequestParams(java.lang.String,java.lang.String,int,int,int,int,java.lang.String,java.lang.String)", new Object[]{appCode, content, new Integer(supportedOSType), new Integer(width), new Integer(day), new Integer(isAddLogo), base64ImgStr, bundleName}, this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect).isSupport) {
            return;
        }
        this.appCode = appCode;
        this.content = content;
        this.supportedOSType = supportedOSType;
        this.width = width;
        this.bundleName = bundleName;
        this.isAddLogo = isAddLogo;
        this.base64ImgStr = base64ImgStr;
        // Goes through the same redirect check and ConfigUtil clamp as an outside call would. For
        // example, day 0 with the config enabled becomes 1 day, which is 86,400,000 ms.
        setExpiredDay(day);
    }

    /**
     * Unlike the first constructor, this one never sets appCode, so it stays null.
     */
    public CreateShortCodeRequestParams(String content, int supportedOSType, int width, int expiredDate, int isAddLogo, String base64ImgStr, int borderColor, int pointColor, int isAcrossTenant, String tenantId, String bundleName) {
        if (RedirectProxy.redirect("CreateShortCodeRequestParams(java.lang.String,int,int,int,int,java.lang.String,int,int,int,java.lang.String,java.lang.String)", new Object[]{content, new Integer(supportedOSType), new Integer(width), new Integer(expiredDate), new Integer(isAddLogo), base64ImgStr, new Integer(borderColor), new Integer(pointColor), new Integer(isAcrossTenant), tenantId, bundleName}, this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect).isSupport) {
            return;
        }
        this.content = content;
        this.supportedOSType = supportedOSType;
        this.width = width;
        this.bundleName = bundleName;
        this.isAddLogo = isAddLogo;
        this.base64ImgStr = base64ImgStr;
        this.borderColor = borderColor;
        this.pointColor = pointColor;
        this.isAcrossTenant = isAcrossTenant;
        this.tenantId = tenantId;
        // The value is widened from int to long with no scaling, so a caller passing 7 stores 7,
        // not the 604,800,000 that setExpiredDay(7) would store.
        this.expiredDate = expiredDate;
    }

    public String getContent() {
        // Every getter follows this pattern: if the hotfix redirect reports isSupport, the
        // redirect's result is cast and returned in place of the field.
        RedirectProxy.Result result = RedirectProxy.redirect("getContent()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return content;
    }

    public int getSupportedOSType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSupportedOSType()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return supportedOSType;
    }

    public int getWidth() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWidth()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return width;
    }

    public String getBundleName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBundleName()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return bundleName;
    }

    public int getIsAddLogo() {
        RedirectProxy.Result result = RedirectProxy.redirect("getIsAddLogo()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return isAddLogo;
    }

    public String getBase64ImgStr() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBase64ImgStr()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return base64ImgStr;
    }

    public int getBorderColor() {
        RedirectProxy.Result result = RedirectProxy.redirect("getBorderColor()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return borderColor;
    }

    public int getPointColor() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPointColor()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return pointColor;
    }

    public int getIsAcrossTenant() {
        RedirectProxy.Result result = RedirectProxy.redirect("getIsAcrossTenant()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return isAcrossTenant;
    }

    public String getTenantId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTenantId()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return tenantId;
    }

    public long getExpiredDate() {
        RedirectProxy.Result result = RedirectProxy.redirect("getExpiredDate()", new Object[0], this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            // The redirect result is boxed, so it is unboxed from Long here; a boxed value of any
            // other type would fail this cast.
            return ((Long) result.result).longValue();
        }
        return expiredDate;
    }

    /**
     * Stores the value as is, with no clamp; setExpiredDay passes its converted value through
     * here.
     */
    public void setExpiredDate(long expiredDate) {
        if (RedirectProxy.redirect("setExpiredDate(long)", new Object[]{new Long(expiredDate)}, this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect).isSupport) {
            return;
        }
        this.expiredDate = expiredDate;
    }

    /**
     * Converts days to milliseconds as day × 86,400,000 in long arithmetic, because 24L widens the
     * product first. Day 30 gives 2,592,000,000, which is above Integer.MAX_VALUE 2,147,483,647,
     * and day 7 gives 604,800,000. Returns this for chaining, or the redirect's object when
     * isSupport is reported.
     */
    public CreateShortCodeRequestParams setExpiredDay(int day) {
        RedirectProxy.Result result = RedirectProxy.redirect("setExpiredDay(int)", new Object[]{new Integer(day)}, this, RedirectController.com_huawei_works_me_scan_entity_CreateShortCodeRequestParams$PatchRedirect);
        if (result.isSupport) {
            return (CreateShortCodeRequestParams) result.result;
        }
        // The one-day minimum applies only while ConfigUtil.isEnabled() is true. Otherwise 0 or
        // negative days pass through and give 0 or negative milliseconds.
        if (ConfigUtil.isEnabled()) {
            day = Math.max(day, 1);
        }
        // 天数 转 毫秒数
        setExpiredDate(day * 24L * 60 * 60 * 1000L);
        return this;
    }
}
