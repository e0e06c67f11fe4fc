package com.huawei.works.contact.task;

/** A request to the contacts server whose constructor says whether the screen shows its loading indicator meanwhile. */
public class GenericRequest<T, R> extends BaseRequest<T, R> {
    public GenericRequest(boolean showProgress) {
        setShowProgress(showProgress);
    }
}
