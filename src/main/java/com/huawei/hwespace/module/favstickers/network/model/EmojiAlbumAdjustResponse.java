package com.huawei.hwespace.module.favstickers.network.model;

import com.huawei.im.esdk.http.imhttps.BaseResponse;

/**
 * The sticker server's answer to a new order of the user's albums.
 */
public class EmojiAlbumAdjustResponse extends BaseResponse {
}
