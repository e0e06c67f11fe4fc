package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.product.ProductBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search service's product cards: {"total": n, "data": [product, ...]}.
 */
public class ProductParser {
    public static BaseWrapper<ProductBean> parse(String body, String keyword, String tag) {
        BaseWrapper<ProductBean> wrapper = new BaseWrapper<>();
        JSONObject json = StringUtils.toJsonObject(body);
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                wrapper.getDataList().add(ProductBean.from(item));
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }
}
