package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;

/**
 * The deprecated-SDK notice to show in meetings: the server's policy and texts, how often to show it,
 * and whether it is to be shown now.
 */
public class DeprecatedSDKHintModel {
    private final DeprecatedSDKPolicy policy;
    private final int frequency;
    private final String descriptionZh;
    private final String descriptionEn;
    private DeprecatedHintState initializeState = DeprecatedHintState.NOT_INITIALIZED;

    public DeprecatedSDKHintModel(DeprecatedSDKCheckResult result) {
        this.policy = result.getPolicy();
        this.frequency = result.getFrequency();
        this.descriptionZh = result.getDescriptionZh();
        this.descriptionEn = result.getDescriptionEn();
    }

    public DeprecatedSDKPolicy getPolicy() {
        return policy;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public DeprecatedHintState getInitializeState() {
        return initializeState;
    }

    public void setInitializeState(DeprecatedHintState initializeState) {
        this.initializeState = initializeState;
    }

    /**
     * Whether the notice is yet to be decided on, to be shown, or hidden.
     */
    public enum DeprecatedHintState {
        NOT_INITIALIZED(0),
        SHOW_HINT(1),
        HIDE_HINT(2);

        private final int id;

        DeprecatedHintState(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
