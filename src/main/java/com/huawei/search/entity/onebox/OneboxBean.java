package com.huawei.search.entity.onebox;

import com.huawei.search.entity.BaseBean;

/**
 * A cloud drive file found by its name: its id and owner (the user's space or a team space), name, size and the time
 * it was changed.
 */
public class OneboxBean extends BaseBean {
    public String id;
    public String ownedBy;
    public String name;
    public long size;
    public long modifiedAt;
    /** The keyword it was found by, and the tab that asked. */
    public String keyword;
    public String tag;

    @Override
    public String getObjId() {
        return id;
    }
}
