// Stand-in for the IM SDK's reader of a media address: the picture an address names, by its file's name.
package com.huawei.im.esdk.module.um;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

public class UrlMediaResolver {
    private final String url;

    public UrlMediaResolver(String url) {
        this.url = url;
    }

    /** The picture of the address (named by its last path segment), or null for an address without a file. */
    public MediaResource resolve() {
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        MediaResource resource = new MediaResource(MediaResource.TYPE_PICTURE, name, 0, 0, 0);
        resource.setOriginalContent(url);
        return resource;
    }
}
