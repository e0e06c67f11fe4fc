package com.huawei.hwespace.module.favstickers.network.model;

import com.huawei.im.esdk.http.imhttps.BaseResponse;

/**
 * The sticker server's answer to adding an album to the user's albums.
 */
public class EmojiAlbumAddResponse extends BaseResponse {
}
