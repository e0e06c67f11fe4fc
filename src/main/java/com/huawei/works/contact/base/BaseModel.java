package com.huawei.works.contact.base;

/** The data side of a picker screen: loads and posts into the view model's live data. */
public class BaseModel {
    /** Called when the screen's view model goes; lets go of what the model holds. */
    public void onDestroy() {
    }
}
