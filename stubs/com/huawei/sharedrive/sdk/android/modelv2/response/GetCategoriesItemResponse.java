// Stand-in for the ShareDrive SDK's template category (with whether the list shows it now).
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class GetCategoriesItemResponse {
    private String id;
    private String name;
    private transient boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
