// Stand-in for the IM SDK's link refresh of a message's media: asks the IM server (stand-in ImServer) for the file's
// link again, in the background; a file the server serves again is kept (its state back to kept), one it does not
// keeps its state. The media asked for come back by name.
package com.huawei.im.esdk.module.um;

import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.stub.ImServer;

import java.util.HashMap;
import java.util.Map;

public class ForWardLinksFunc {
    private static final ForWardLinksFunc INSTANCE = new ForWardLinksFunc();

    /** Told the media whose links were asked for, by name. */
    public interface ForWardCallback {
        void onFinish(Map<String, MediaResource> mediaMap);

        void onFinishFilterItems(Map<String, MediaResource> map);
    }

    public static ForWardLinksFunc getInstance() {
        return INSTANCE;
    }

    /** force: ask even when the media was not found failed. */
    public void fetchLinks(MediaResource media, boolean force, ForWardCallback callback) {
        ConcurrentExecutor.getInstance().execute(() -> {
            if (force || media.getState() != MediaResource.STATE_KEPT) {
                if (ImServer.getInstance().file(media.getName()) != null) {
                    media.setState(MediaResource.STATE_KEPT);
                }
            }
            Map<String, MediaResource> map = new HashMap<>();
            map.put(media.getName(), media);
            callback.onFinish(map);
        });
    }

    /** Whether some of the media still has no link (its send time to be refreshed). */
    public boolean isNeedFreshTime(Map<String, MediaResource> mediaMap) {
        for (MediaResource media : mediaMap.values()) {
            if (media.getState() != MediaResource.STATE_KEPT) {
                return true;
            }
        }
        return false;
    }
}
