// Stand-in for the ShareDrive SDK's document template (as the template list shows it, with the user's tick).
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class TemplateResponse {
    private String id;
    private String ownerId;
    private String name;
    private int type;
    private String thumbnailFileId;
    private transient boolean check;

    public String getId() {
        return id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getName() {
        return name;
    }

    /** The kind of document (1 text, 2 sheet, 3 slides). */
    public int getType() {
        return type;
    }

    public String getThumbnailFileId() {
        return thumbnailFileId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
