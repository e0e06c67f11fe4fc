package com.huawei.it.hwbox.ui.base;

import java.io.Serializable;

/**
 * What a cloud drive page is opened for: the area it shows (sourceType 1 my files, 2 a team space, 3 shared with me)
 * and the kind of page.
 */
public class HWBoxFileJumpEntity implements Serializable {
    private final int sourceType;
    private final int pageType;

    public HWBoxFileJumpEntity(int sourceType, int pageType) {
        this.sourceType = sourceType;
        this.pageType = pageType;
    }

    public int getSourceType() {
        return sourceType;
    }

}
