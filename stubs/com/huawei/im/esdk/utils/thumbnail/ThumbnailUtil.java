// Stand-in for the IM SDK's thumbnails: a file's thumbnail lies beside it.
package com.huawei.im.esdk.utils.thumbnail;

public class ThumbnailUtil {
    public static String getThumbnailPath(String path) {
        return path + ".thumb";
    }
}
