package com.huawei.mdm.thumbnail;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.mdm.glide.ImageModel;

/**
 * The thumbnail of a sandbox file, which Glide loads (decrypted) as an {@link ImageModel}.
 */
public class ThumbnailInfo extends ImageModel {
    public ThumbnailInfo(SvnFile file) {
        super(file.getPath());
    }
}
