/*
 * Describes one sticker image as a Glide Key, built from an object id and an optional CDN path,
 * and decides which URL and header set to use for it. OkHttpStreamFetcher calls getUrl and
 * getHttpHeaderType to build its request, and after a failed CDN attempt it calls
 * setCdnFailed(true). From then on this object points at the object-id download endpoint. Identity
 * comes only from cdnPath + objectId: equals, hashCode and the disk cache key all use it. The
 * fallback load therefore stays under the same cache entry as the CDN load.
 */
package com.huawei.hwespace.module.sticker.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.huawei.hwespace.module.sticker.StickerConfig;
import com.huawei.im.esdk.contacts.ContactsCache;
import com.huawei.im.esdk.http.imhttps.HttpHeaderType;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.security.MessageDigest;

public class GlideStickerModel implements Key {
    /**
     * This is the last URL segment on both routes, and the second half of the cache key.
     */
    private String objectId;

    private String cdnUrl;

    /**
     * Inserted between the CDN prefix and objectId; an empty value disables the CDN route for this
     * model.
     */
    private String cdnPath;

    /**
     * Set by the fetcher after a failed CDN attempt. Once true, cdnAvailable returns false, so
     * both the URL and the header type switch to the fallback.
     */
    private boolean cdnFailed;

    /**
     * The prefix for the fallback download; the object id is appended to it directly.
     */
    private String baseUrl;

    /**
     * Filled on first use by getCacheKeyBytes and reused for every later digest update.
     */
    @Nullable
    private byte[] cacheKeyBytes; // Cache.

    public GlideStickerModel() {
        if (RedirectProxy.redirect("GlideStickerModel()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect).isSupport) {
            return;
        }
        // The CDN prefix is captured once here, while cdnAvailable reads the configured CDN URL
        // again on each call.
        this.cdnUrl = ContactsCache.getInstance().getConfig().getImCDNUrl();
        this.baseUrl = "https://im-https." + WelinkCoreApi.getInstance().getDomain() + "/v1/welinkim/emoji-service/files/download/";
    }

    private byte[] getCacheKeyBytes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCacheKeyBytes()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (byte[]) result.result;
        }
        if (cacheKeyBytes == null) {
            cacheKeyBytes = getCacheKey().getBytes(Key.CHARSET);
        }

        return cacheKeyBytes;
    }

    public boolean cdnAvailable() {
        RedirectProxy.Result result = RedirectProxy.redirect("cdnAvailable()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        // A recorded CDN failure overrides every other condition.
        if (isCdnFailed()) {
            return false;
        } else {
            // The CDN route needs all three: the feature enabled, a non-empty configured CDN URL
            // and a non-empty cdnPath. Each operand is evaluated because `&` is used.
            return StickerConfig.isCdnEnabled() & !TextUtils.isEmpty(ContactsCache.getInstance().getConfig().getImCDNUrl())
                    & !TextUtils.isEmpty(getCdnPath());
        }

    }

    public String getCacheKey() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCacheKey()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // For example, cdnPath "p/" and objectId "id" give "p/id". A null part is concatenated as
        // the text "null".
        return getCdnPath() + getObjectId();
    }

    public String getCdnPath() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCdnPath()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return cdnPath;
    }

    public HttpHeaderType getHttpHeaderType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHttpHeaderType()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (HttpHeaderType) result.result;
        }
        // The header type follows cdnAvailable, so calling setCdnFailed(true) switches it from
        // IM_CDN_HEADER to IM_HEADER.
        if (cdnAvailable()) {
            return HttpHeaderType.IM_CDN_HEADER;
        }
        return HttpHeaderType.IM_HEADER;
    }

    @Override
    public boolean equals(Object o) {
        RedirectProxy.Result result = RedirectProxy.redirect("equals(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        if (o instanceof GlideStickerModel) {
            GlideStickerModel other = (GlideStickerModel) o;
            // Two models are equal when their cache keys match, even if only one has cdnFailed set
            // or their URL prefixes differ.
            return getCacheKey().equals(other.getCacheKey());
        } else {
            return false;
        }
    }

    public String getObjectId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getObjectId()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return objectId;
    }

    public String getUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUrl()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // With CDN prefix C, cdnPath "p/" and objectId "id", the URL is C + "p/id". Once the CDN
        // is unavailable or has failed, it is baseUrl + "id".
        if (cdnAvailable()) {
            return cdnUrl + getCdnPath() + getObjectId();
        } else {
            return baseUrl + getObjectId();
        }
    }

    public boolean isCdnFailed() {
        RedirectProxy.Result result = RedirectProxy.redirect("isCdnFailed()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        return cdnFailed;
    }

    @Override
    public int hashCode() {
        RedirectProxy.Result result = RedirectProxy.redirect("hashCode()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (int) result.result;
        }
        // Uses the same cache key as equals, so equal models hash alike, as Glide's Key contract
        // requires.
        return getCacheKey().hashCode();
    }

    public GlideStickerModel setCdnFailed(boolean isCdnFailed) {
        RedirectProxy.Result result = RedirectProxy.redirect("setCdnFailed(boolean)", new Object[]{isCdnFailed}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (GlideStickerModel) result.result;
        }
        // Like the other setters, this returns this so calls can be chained while building the
        // model.
        cdnFailed = isCdnFailed;
        return this;
    }

    public GlideStickerModel setCdnPath(String cdnPath) {
        RedirectProxy.Result result = RedirectProxy.redirect("setCdnPath(java.lang.String)", new Object[]{cdnPath}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (GlideStickerModel) result.result;
        }
        this.cdnPath = cdnPath;
        return this;
    }

    public GlideStickerModel setObjectId(String objectId) {
        RedirectProxy.Result result = RedirectProxy.redirect("setObjectId(java.lang.String)", new Object[]{objectId}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (GlideStickerModel) result.result;
        }
        this.objectId = objectId;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        RedirectProxy.Result result = RedirectProxy.redirect("toString()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The text includes the current cdnAvailable, which reads the configuration again each
        // time it is printed.
        return "GlideStickerModel{" + "objectId='" + objectId + ",cdnAvailable=" + cdnAvailable() + '}';
    }

    /**
     * 用缓存键的字节更新磁盘缓存键
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        if (RedirectProxy.redirect("updateDiskCacheKey(java.security.MessageDigest)", new Object[]{messageDigest}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_GlideStickerModel$PatchRedirect).isSupport) {
            return;
        }
        // The digest gets the cache-key bytes in Key.CHARSET. The disk key therefore matches
        // equals and ignores which route actually served the image.
        messageDigest.update(getCacheKeyBytes());
    }

    @CallSuper
    public boolean hotfixCallSuper__equals(Object o) {
        // These three methods expose Object's identity-based versions, bypassing the overrides
        // above.
        return super.equals(o);
    }

    @CallSuper
    public int hotfixCallSuper__hashCode() {
        return super.hashCode();
    }

    @CallSuper
    public String hotfixCallSuper__toString() {
        return super.toString();
    }
}
