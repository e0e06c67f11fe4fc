// Stand-in for the IM SDK's builder of a message's media resource from a file on the device: its kind, name and size
// come from the file; none for a file that is not there.
package com.huawei.im.esdk.factory;

import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

import java.io.File;

public class MediaResourceBuilder {
    private final String path;

    private final int mediaType;

    public MediaResourceBuilder(String path, int mediaType, boolean local) {
        this.path = path;
        this.mediaType = mediaType;
    }

    /** The resource of the sender's message (the message id is given once it has one: -1 before). */
    public MediaResource build(String sender, long messageId) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        return new MediaResource(mediaType, file.getName(), file.length(), 0, 0);
    }
}
