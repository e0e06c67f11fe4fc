package com.huawei.hwespace.module.favstickers.network.api;

import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumAddResponse;
import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumAdjustResponse;
import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse;
import com.huawei.hwespace.module.favstickers.network.model.FavStickersResponse;
import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.hwespace.module.favstickers.network.model.StickerItemAddResponse;
import com.huawei.hwespace.module.sticker.model.StickerSetsConfigResponse;
import com.huawei.im.esdk.http.imhttps.BaseResponse;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The IM sticker server's calls (the emoji service on the app's gateway host, setting w3.api.host): the mall's
 * albums and an album's stickers, its single stickers, albums and single stickers found by a keyword, the user's albums (add, delete, order), the user's kept
 * stickers (a single sticker added, kept ones moved to the front or deleted) and the sticker files. Each request names the signed-in user (header x-user) and the app (x-app-id: 1).
 */
public class StickerApi {
    private static final String BASE = "v1/welinkim/emoji-service/";

    private static String host;

    private static Service service;

    interface Service {
        @GET(BASE + "albums")
        Call<SearchEmojiByKeywordsResponse> getAlbumList(@Query("page") int page, @Query("size") int size);

        @GET(BASE + "albums/{id}")
        Call<EmojiAlbumInfoResponse> getAlbumInfo(@Path("id") String id);

        @GET(BASE + "user/albums")
        Call<StickerSetsConfigResponse> queryStickerSets(@Query("timestamp") long timestamp);

        @POST(BASE + "user/albums/{id}")
        Call<EmojiAlbumAddResponse> addStickerAlbum(@Path("id") String id);

        @DELETE(BASE + "user/albums/{id}")
        Call<BaseResponse> deleteStickerSet(@Path("id") String id);

        @PUT(BASE + "user/albums")
        Call<EmojiAlbumAdjustResponse> adjustAlbumOrder(@Body List<String> ids);

        @GET(BASE + "stickers")
        Call<SearchEmojiByKeywordsResponse> queryStickers(@Query("page") int page, @Query("size") int size);

        @GET(BASE + "search/albums")
        Call<SearchEmojiByKeywordsResponse> searchStickerAlbum(@Query("keyword") String keyword,
                @Query("page") int page, @Query("size") int size);

        @GET(BASE + "search/stickers")
        Call<SearchEmojiByKeywordsResponse> searchSticker(@Query("keyword") String keyword, @Query("page") int page,
                @Query("size") int size);

        @POST(BASE + "user/stickers/{emojiId}")
        Call<StickerItemAddResponse> addSticker(@Path("emojiId") String emojiId);

        @GET(BASE + "user/stickers")
        Call<FavStickersResponse> queryFavStickers(@Query("type") String type);

        @PUT(BASE + "user/stickers")
        Call<BaseResponse> moveStickersToFront(@Query("type") String type, @Body List<String> emojiIds);

        @HTTP(method = "DELETE", path = BASE + "user/stickers", hasBody = true)
        Call<BaseResponse> deleteStickers(@Query("type") String type, @Body List<String> emojiIds);

        @GET(BASE + "files/download/{objectId}")
        Call<ResponseBody> downloadByObjectId(@Path("objectId") String objectId);

        @GET
        Call<ResponseBody> downloadByUrl(@Url String url);
    }

    private static synchronized Service service() {
        String current = System.getProperty("w3.api.host", "https://localhost/");
        if (service == null || !current.equals(host)) {
            host = current;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().header("x-app-id", "1")
                            .header("x-user", String.valueOf(LoginManager.getInstance().getUserName())).build()))
                    .build();
            service = new Retrofit.Builder().baseUrl(host).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        }
        return service;
    }

    public static Call<SearchEmojiByKeywordsResponse> getAlbumList(int page, int size) {
        return service().getAlbumList(page, size);
    }

    public static Call<EmojiAlbumInfoResponse> getAlbumInfo(String packId) {
        return service().getAlbumInfo(packId);
    }

    public static Call<StickerSetsConfigResponse> queryStickerSets(long timestamp) {
        return service().queryStickerSets(timestamp);
    }

    public static Call<EmojiAlbumAddResponse> addStickerAlbum(String categoryId) {
        return service().addStickerAlbum(categoryId);
    }

    public static Call<BaseResponse> deleteStickerSet(String categoryId) {
        return service().deleteStickerSet(categoryId);
    }

    public static Call<EmojiAlbumAdjustResponse> adjustAlbumOrder(List<String> categoryIds) {
        return service().adjustAlbumOrder(categoryIds);
    }

    /** The mall's single stickers, a page (from 1) at a time. */
    public static Call<SearchEmojiByKeywordsResponse> queryStickers(int page, int size) {
        return service().queryStickers(page, size);
    }

    /** The mall's albums found by the keyword, a page (from 1, 20 a page) at a time. */
    public static Call<SearchEmojiByKeywordsResponse> searchStickerAlbum(String keyword, int page) {
        return service().searchStickerAlbum(keyword, page, 20);
    }

    /** The mall's single stickers found by the keyword, a page (from 1) of the size given at a time. */
    public static Call<SearchEmojiByKeywordsResponse> searchSticker(String keyword, int page, int size) {
        return service().searchSticker(keyword, page, size);
    }

    /** Keeps a sticker of the mall as one of the user's single stickers. */
    public static Call<StickerItemAddResponse> addSticker(String emojiId) {
        return service().addSticker(emojiId);
    }

    /** The user's kept stickers of a kind (sticker_type_fav: the favourites; sticker_type_item: single stickers). */
    public static Call<FavStickersResponse> queryFavStickers(String type) {
        return service().queryFavStickers(type);
    }

    /** Moves the user's kept stickers of the kind with these emoji ids to the front, in the order given. */
    public static Call<BaseResponse> moveStickersToFront(String type, List<String> emojiIds) {
        return service().moveStickersToFront(type, emojiIds);
    }

    /** Removes the user's kept stickers of the kind with these emoji ids. */
    public static Call<BaseResponse> deleteStickers(String type, List<String> emojiIds) {
        return service().deleteStickers(type, emojiIds);
    }

    public static Call<ResponseBody> downloadByObjectId(String objectId) {
        return service().downloadByObjectId(objectId);
    }

    public static Call<ResponseBody> downloadByUrl(String url) {
        return service().downloadByUrl(url);
    }
}
