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
    JSONObject getPageInfo();

    /**
     * @param view view
     */
    void loadData(View view);
}
