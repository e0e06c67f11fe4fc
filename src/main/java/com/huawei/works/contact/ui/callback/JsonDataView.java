package com.huawei.works.contact.ui.callback;

import android.view.View;

import org.json.JSONObject;

/**
 * Data conversion
 *
 */
public interface JsonDataView {
    /**
     * to json
     *
     * @return Json Object
     */
    JSONObject toJson();

    /**
     * @param view view
     */
    void bindView(View view);
}
