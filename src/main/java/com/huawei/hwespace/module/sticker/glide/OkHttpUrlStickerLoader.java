/*
 * Plugs sticker downloads into Glide. The nested Factory builds loaders that all share one lazily
 * created OkHttp Call.Factory, and each loader wraps a GlideStickerModel in a LoadData whose
 * fetcher is an OkHttpStreamFetcher using that call factory. Glide calls handles and buildLoadData
 * with plain Object models, and these cast the model and delegate to handlesStickerModel and
 * buildStickerLoadData. Most methods first pass their signature and arguments to
 * RedirectProxy.redirect and, when the result reports isSupport, return early, with the redirected
 * result where the method has one.
 */
package com.huawei.hwespace.module.sticker.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.huawei.im.esdk.http.imhttps.CookieProvider;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.InputStream;

import okhttp3.Call;

/**
 * glide 加载网络贴图的实现类
 */
public class OkHttpUrlStickerLoader implements ModelLoader {
    /**
     * Shared by every LoadData this loader builds; only the constructor assigns it, so it stays
     * null if the constructor returns early on a redirect.
     */
    private Call.Factory callFactory;

    public OkHttpUrlStickerLoader(@NonNull Call.Factory callFactory) {
        if (RedirectProxy.redirect("OkHttpUrlStickerLoader(okhttp3.Call$Factory)", new Object[]{callFactory}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$PatchRedirect).isSupport) {
            return;
        }
        this.callFactory = callFactory;
    }

    /**
     * Unless redirected, this accepts every sticker model without inspecting it, so every
     * GlideStickerModel that Glide routes to this loader is fetched here.
     */
    public boolean handlesStickerModel(@NonNull GlideStickerModel model) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("handles(com.huawei.hwespace.module.sticker.glide.GlideStickerModel)", new Object[]{model}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return true;
    }

    /**
     * width, height and options are not used, so the fetcher downloads the sticker as served. The
     * model is passed as the LoadData source key, so Glide's caching relies on GlideStickerModel's
     * equals and hashCode.
     */
    public ModelLoader.LoadData<InputStream> buildStickerLoadData(@NonNull GlideStickerModel model, int width, int height, @NonNull Options options) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildLoadData(com.huawei.hwespace.module.sticker.glide.GlideStickerModel,int,int,com.bumptech.glide.load.Options)", new Object[]{model, new Integer(width), new Integer(height), options}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$PatchRedirect);
        if (redirect.isSupport) {
            return (ModelLoader.LoadData) redirect.result;
        }
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(this.callFactory, model));
    }

    /**
     * 处理贴图数据model
     */
    public static class Factory implements ModelLoaderFactory<GlideStickerModel, InputStream> {
        /**
         * Static so all Factory instances and their loaders share one client; volatile so the
         * double-checked creation in getInternalClient publishes a fully built client to other
         * threads.
         */
        private static volatile Call.Factory client;

        public Factory() {
            RedirectProxy.redirect("OkHttpUrlStickerLoader$Factory()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$Factory$PatchRedirect);
        }

        @NonNull
        @Override
        public ModelLoader<GlideStickerModel, InputStream> build(MultiModelLoaderFactory unused) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("build(com.bumptech.glide.load.model.MultiModelLoaderFactory)", new Object[]{unused}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$Factory$PatchRedirect);
            if (redirect.isSupport) {
                return (ModelLoader) redirect.result;
            }
            // Each build call yields a new loader, but every loader gets the same shared client.
            return new OkHttpUrlStickerLoader(getInternalClient());
        }

        @Override
        public void teardown() {
            // The shared client is static, so it is kept after teardown whether or not the call is
            // redirected.
            if (RedirectProxy.redirect("teardown()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$Factory$PatchRedirect).isSupport) {
            }
        }

        private static Call.Factory getInternalClient() {
            RedirectProxy.Result redirect = RedirectProxy.redirect("getInternalClient()", new Object[0], null, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$Factory$PatchRedirect);
            if (redirect.isSupport) {
                return (Call.Factory) redirect.result;
            }
            // Double-checked locking: the outer check skips the lock once a client exists, and the
            // inner check stops two threads that both saw null from building two clients.
            if (client == null) {
                synchronized (OkHttpUrlStickerLoader.Factory.class) {
                    if (client == null) {
                        // Built once, with a null argument, and then reused, since nothing in this
                        // class resets the field.
                        client = CookieProvider.buildClient(null);
                    }
                }
            }
            return client;
        }
    }

    @Override
    public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildLoadData(java.lang.Object,int,int,com.bumptech.glide.load.Options)", new Object[]{model, new Integer(width), new Integer(height), options}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$PatchRedirect);
        if (redirect.isSupport) {
            return (LoadData) redirect.result;
        }
        // The cast is unchecked, so a model of any other type throws ClassCastException; this
        // loader must be registered only for GlideStickerModel.
        return buildStickerLoadData((GlideStickerModel) model, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Object model) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("handles(java.lang.Object)", new Object[]{model}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpUrlStickerLoader$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Uses the same unchecked cast as buildLoadData; without a redirect, any GlideStickerModel
        // is accepted.
        return handlesStickerModel((GlideStickerModel) model);
    }
}
