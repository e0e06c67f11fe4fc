/*
 * Serves as the Glide DataFetcher that downloads a sticker's bytes with OkHttp, acting as its own
 * asynchronous Callback. loadData builds a request from the GlideStickerModel and enqueues it. If
 * the CDN route fails, whether by an IOException or by a non-success status, the fetcher marks the
 * model as CDN-failed and enqueues a rebuilt request. The rebuilt request goes to the fallback URL
 * with the token header. A failure on that request goes to Glide, because cdnAvailable is then
 * false. A successful body is handed to Glide as a length-bounded stream, and cleanup closes it.
 */
package com.huawei.hwespace.module.sticker.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.im.esdk.http.imhttps.CookieProvider;
import com.huawei.im.esdk.http.imhttps.HttpHeaderType;
import com.huawei.im.esdk.strategy.StrategyFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    private static final String TAG = OkHttpStreamFetcher.class.getSimpleName();

    private Call.Factory callFactory;
    private GlideStickerModel model;
    /**
     * Volatile because a retry replaces it from OkHttp's callback thread, while cancel reads it
     * from Glide's side.
     */
    private volatile Call call;

    /**
     * Cleared by cleanup. onFailure checks it for null before reporting.
     */
    private DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Both are kept so cleanup can close them after Glide has read the data.
     */
    private ResponseBody responseBody;
    private InputStream stream;

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideStickerModel model) {
        if (RedirectProxy.redirect("OkHttpStreamFetcher(okhttp3.Call$Factory,com.huawei.hwespace.module.sticker.glide.GlideStickerModel)", new Object[]{callFactory, model}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect).isSupport) {
            return;
        }
        this.callFactory = callFactory;
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        if (RedirectProxy.redirect("loadData(com.bumptech.glide.Priority,com.bumptech.glide.load.data.DataFetcher$DataCallback)", new Object[]{priority, callback}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect).isSupport) {
            return;
        }
        // The callback is stored before enqueueing because the response may arrive on another
        // thread at once.
        this.callback = callback;
        Request request = buildRequest();
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @NonNull
    private Request buildRequest() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRequest()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect);
        if (result.isSupport) {
            return (Request) result.result;
        }
        // The URL and headers are read from the model on each build. Rebuilding after
        // setCdnFailed(true) therefore targets the fallback endpoint.
        Request.Builder builder = new Request.Builder().url(model.getUrl());
        builder.addHeader("x-app-id", "1");

        // The fallback route carries an authorization token. The header type is also stored as a
        // request tag, readable with tag(HttpHeaderType.class).
        if (model.getHttpHeaderType() == HttpHeaderType.IM_HEADER) {
            builder.addHeader("authorization", StrategyFactory.getInstance().createUnifiedTokenStrategy().obtainCryptToken());
            builder.tag(HttpHeaderType.class, HttpHeaderType.IM_HEADER);
        } else if (model.getHttpHeaderType() == HttpHeaderType.IM_CDN_HEADER) {
            // The CDN route sends a cookie instead of the token.
            builder.addHeader("Cookie", CookieProvider.getCookie());
            builder.tag(HttpHeaderType.class, HttpHeaderType.IM_CDN_HEADER);
        } else {
            Logger.error("IM_STICKER", "no Header");
        }
        return builder.build();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (RedirectProxy.redirect("onFailure(okhttp3.Call,java.io.IOException)", new Object[]{call, e}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect).isSupport) {
            return;
        }
        Logger.error("IM_STICKER", " OkHttp onFailure, failed to obtain result " + model.getUrl() + "\n" + e);
        // A retry happens only while the CDN route is still available and the failed call was not
        // canceled. Setting the flag first makes the rebuilt request use the fallback and stops
        // any second retry.
        if (model.cdnAvailable() && !call.isCanceled()) {
            model.setCdnFailed(true);
            Request request = buildRequest();
            this.call = callFactory.newCall(request);
            this.call.enqueue(this);
        } else if (callback != null) {
            callback.onLoadFailed(e);
        }

    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        if (RedirectProxy.redirect("onResponse(okhttp3.Call,okhttp3.Response)", new Object[]{call, response}, this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect).isSupport) {
            return;
        }
        // The body is kept even on failure so cleanup can close it.
        responseBody = response.body();
        if (response.isSuccessful()) {
            // checkNotNull throws if a successful response has no body. The stream is bounded by
            // the declared content length.
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            if (model.cdnAvailable()) {
                Logger.error("IM_STICKER", " OkHttp onResponse failed to obtain result " + model.getUrl() + "\n" + response.message());
                model.setCdnFailed(true);
                // The failed CDN response is closed before retrying so its connection is released.
                response.close();
                Request request = buildRequest();
                this.call = callFactory.newCall(request);
                this.call.enqueue(this);
            } else {
                // The HTTP status code is passed to Glide inside the HttpException.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }

        }

    }

    @Override
    public void cleanup() {
        if (RedirectProxy.redirect("cleanup()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect).isSupport) {
            return;
        }
        // The stream is closed before the body, and errors from closing the stream are ignored so
        // the body is still closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        if (RedirectProxy.redirect("cancel()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect).isSupport) {
            return;
        }
        // The field is read once, so the call that is canceled is whichever one is current at this
        // moment.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataClass()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect);
        if (result.isSupport) {
            return (Class) result.result;
        }
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataSource()", new Object[0], this, RedirectController.com_huawei_hwespace_module_sticker_glide_OkHttpStreamFetcher$PatchRedirect);
        if (result.isSupport) {
            return (DataSource) result.result;
        }
        // REMOTE tells Glide the data came from the network.
        return DataSource.REMOTE;
    }
}
