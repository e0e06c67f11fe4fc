/*
 * Plugs OkHttp into Glide as the loader for GlideUrl models. Glide asks a Factory to build a
 * loader, and the loader turns each GlideUrl into LoadData whose key is the URL itself and whose
 * fetcher is an OkHttpStreamFetcher using the factory's Call.Factory. The no-argument Factory
 * shares one lazily created Call.Factory, taken from HttpClientProvider, across all such factories
 * and their loaders.
 */
package com.huawei.works.glide.integration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.huawei.it.w3m.core.http.HttpClientProvider;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader implements ModelLoader {
    /**
     * Passed unchanged to every fetcher this loader creates, so all requests from one loader share
     * it.
     */
    private Call.Factory callFactory;

    /**
     * Registered with Glide to map GlideUrl models to InputStream data; each build call returns a
     * fresh loader over the same Call.Factory.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Volatile so the double-checked read in getInternalClient sees a fully published client.
         */
        private static volatile Call.Factory internalClient;
        private Call.Factory callFactory;

        private static Call.Factory getInternalClient() {
            RedirectProxy.Result redirect = RedirectProxy.redirect("getInternalClient()", new Object[0], null, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$Factory$PatchRedirect);
            if (redirect.isSupport) {
                return (Call.Factory) redirect.result;
            }
            // Double-checked: the unlocked check skips locking once the client is set, and the
            // check under the lock keeps concurrent first callers from each asking
            // HttpClientProvider for a client.
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = HttpClientProvider.getCallFactory();
                    }
                }
            }
            return internalClient;
        }

        /**
         * multiFactory is not consulted; the loader does not delegate to any other loader.
         */
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("build(com.bumptech.glide.load.model.MultiModelLoaderFactory)", new Object[]{multiFactory}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$Factory$PatchRedirect);
            if (redirect.isSupport) {
                return (ModelLoader) redirect.result;
            }
            return new OkHttpUrlLoader(this.callFactory);
        }

        /**
         * Releases nothing; the shared client stays cached in internalClient for later factories.
         */
        public void teardown() {
            if (RedirectProxy.redirect("teardown()", new Object[0], this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$Factory$PatchRedirect).isSupport) {
            }
        }

        /**
         * Use this to supply a specific Call.Factory instead of the shared one.
         */
        public Factory(@NonNull Call.Factory factory) {
            if (RedirectProxy.redirect("OkHttpUrlLoader$Factory(okhttp3.Call$Factory)", new Object[]{factory}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$Factory$PatchRedirect).isSupport) {
                return;
            }
            this.callFactory = factory;
        }

        public Factory() {
            // The shared client is created on the first no-argument construction and reused by
            // every later one.
            this(getInternalClient());
            if (RedirectProxy.redirect("OkHttpUrlLoader$Factory()", new Object[0], this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$Factory$PatchRedirect).isSupport) {
            }
        }
    }

    /**
     * Built by Factory.build, but any Call.Factory can be passed directly.
     */
    public OkHttpUrlLoader(@NonNull Call.Factory factory) {
        if (RedirectProxy.redirect("OkHttpUrlLoader(okhttp3.Call$Factory)", new Object[]{factory}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$PatchRedirect).isSupport) {
            return;
        }
        this.callFactory = factory;
    }

    /**
     * The GlideUrl serves as the source key for the load, and the fetcher gets the same URL to
     * request. Width, height and options are not used.
     */
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl glideUrl, int width, int height, @NonNull Options options) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildLoadData(com.bumptech.glide.load.model.GlideUrl,int,int,com.bumptech.glide.load.Options)", new Object[]{glideUrl, new Integer(width), new Integer(height), options}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$PatchRedirect);
        if (redirect.isSupport) {
            return (ModelLoader.LoadData) redirect.result;
        }
        return new ModelLoader.LoadData<>(glideUrl, new OkHttpStreamFetcher(this.callFactory, glideUrl));
    }

    /**
     * Glide calls this raw overload, so the model must be a GlideUrl or the cast throws
     * ClassCastException.
     */
    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildLoadData(java.lang.Object,int,int,com.bumptech.glide.load.Options)", new Object[]{model, new Integer(width), new Integer(height), options}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$PatchRedirect);
        if (redirect.isSupport) {
            return (ModelLoader.LoadData) redirect.result;
        }
        return buildLoadData((GlideUrl) model, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Object model) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("handles(java.lang.Object)", new Object[]{model}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Same cast requirement as above; a model that is not a GlideUrl throws rather than
        // returning false.
        return handles((GlideUrl) model);
    }

    public boolean handles(@NonNull GlideUrl glideUrl) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("handles(com.bumptech.glide.load.model.GlideUrl)", new Object[]{glideUrl}, this, RedirectController.com_huawei_works_glide_integration_OkHttpUrlLoader$PatchRedirect);
        // Accepts every GlideUrl unless a redirect supplies another answer.
        return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : Boolean.TRUE.booleanValue();
    }
}
