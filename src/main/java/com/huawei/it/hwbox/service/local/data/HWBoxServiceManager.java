package com.huawei.it.hwbox.service.local.data;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.sharedrive.sdk.android.modelv2.response.LinkInfoV2;

import java.util.HashMap;
import java.util.Map;

/**
 * The drive's local records: the share links seen (by link code) and the nodes (files) kept.
 */
public class HWBoxServiceManager {
    private static final HWBoxServiceManager INSTANCE = new HWBoxServiceManager();
    private final LinkDbService linkDbService = new LinkDbService();
    private final NodeDbService nodeDbService = new NodeDbService();

    public static HWBoxServiceManager getInstance() {
        return INSTANCE;
    }

    public LinkDbService getLinkDbService() {
        return linkDbService;
    }

    public NodeDbService getNodeDbService() {
        return nodeDbService;
    }

    /** The share links seen, by link code. */
    public static class LinkDbService {
        private final Map<String, LinkInfoV2> links = new HashMap<>();

        public synchronized LinkInfoV2 getLinkInfo(String linkCode) {
            return links.get(linkCode);
        }
    }

    /** The files kept, as nodes of the drive. */
    public static class NodeDbService {
        public long updateField(HWBoxFileFolderInfo info, String field, int value) {
            return HWBoxFileDbService.updateField(info, field, value);
        }
    }
}
