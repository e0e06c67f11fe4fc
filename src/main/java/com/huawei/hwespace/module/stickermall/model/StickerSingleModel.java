/*
 * Loads the sticker list of one catalog through an asynchronous StickerApi query and reports the
 * outcome to an OnDataLoadedListener. loadData enqueues the request and returns at once. The
 * anonymous Callback then calls one listener method: onDataLoaded with the item list, or
 * onDataLoadFailed with a fixed message. Every method first asks RedirectProxy.redirect with its
 * signature and arguments, and skips its own body when the result reports isSupport.
 */
package com.huawei.hwespace.module.stickermall.model;

import androidx.annotation.NonNull;

import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sticker Model
 */
public class StickerSingleModel {
    public StickerSingleModel() {
        // The redirect result is stored but never read, so construction does nothing else either
        // way.
        boolean isSupport = RedirectProxy.redirect("StickerSingleModel()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_model_StickerSingleModel$PatchRedirect).isSupport;
    }

    /**
     * Precondition: listener must be non-null, since both callback paths call it without a check.
     * Nothing is returned; the result arrives later through the listener.
     */
    public void loadData(int catalogId, final OnDataLoadedListener listener) {
        if (RedirectProxy.redirect("loadData(int,com.huawei.hwespace.module.stickermall.model.StickerSingleModel$OnDataLoadedListener)",
                new Object[] { catalogId, listener }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_model_StickerSingleModel$PatchRedirect).isSupport) {
            return;
        }
        // The second argument is the fixed value 100 for every catalog.
        StickerApi.queryStickers(catalogId, 100).enqueue(new Callback<SearchEmojiByKeywordsResponse>() {
            {
                boolean isSupport = RedirectProxy.redirect("StickerSingleModel$1(com.huawei.hwespace.module.stickermall.model.StickerSingleModel,com.huawei.hwespace.module.stickermall.model.StickerSingleModel$OnDataLoadedListener)",
                        new Object[] { StickerSingleModel.this, listener }, this,
                        RedirectController.com_huawei_hwespace_module_stickermall_model_StickerSingleModel$1$PatchRedirect).isSupport;
            }

            @Override
            public void onFailure(Call<SearchEmojiByKeywordsResponse> call, Throwable t) {
                if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[] { call, t }, this,
                        RedirectController.com_huawei_hwespace_module_stickermall_model_StickerSingleModel$1$PatchRedirect).isSupport) {
                    return;
                }
                // The Throwable is dropped, and the listener gets the same message as for a
                // rejected response, so it cannot tell a network failure from a server-side one.
                listener.onDataLoadFailed("Failed to load data");
            }

            @Override
            public void onResponse(@NonNull Call<SearchEmojiByKeywordsResponse> call,
                    @NonNull Response<SearchEmojiByKeywordsResponse> response) {
                if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)",
                        new Object[] { call, response }, this,
                        RedirectController.com_huawei_hwespace_module_stickermall_model_StickerSingleModel$1$PatchRedirect).isSupport) {
                    return;
                }
                // Success needs all three checks to pass: a non-null body, isSuccess() true and
                // non-null data. The item list itself is not checked and may reach onDataLoaded as
                // null or empty.
                if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    List<StickerBean> stickers = response.body().getData().getItemList();
                    listener.onDataLoaded(stickers);
                } else {
                    listener.onDataLoadFailed("Failed to load data");
                }
            }
        });
    }

    /**
     * Each loadData request ends in one of these two calls, unless the redirect check skips the
     * callback body.
     */
    public interface OnDataLoadedListener {
        void onDataLoaded(List<StickerBean> stickers);

        void onDataLoadFailed(String error);
    }
}
