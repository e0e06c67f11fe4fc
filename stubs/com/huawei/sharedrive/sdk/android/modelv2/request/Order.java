// Stand-in for the ShareDrive SDK's sort order of a listing or search: a field ("modifiedAt", "name") and "ASC"/"DESC".
package com.huawei.sharedrive.sdk.android.modelv2.request;

public class Order {
    private String field;
    private String direction;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
