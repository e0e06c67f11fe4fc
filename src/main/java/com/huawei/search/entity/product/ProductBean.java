package com.huawei.search.entity.product;

import org.json.JSONObject;

/**
 * A product found by the search (PRODUCT360 cards).
 */
public class ProductBean {
    public String productId;
    public String name;
    public String url;

    public static ProductBean from(JSONObject json) {
        ProductBean bean = new ProductBean();
        bean.productId = json.optString("productId");
        bean.name = json.optString("name");
        bean.url = json.optString("url");
        return bean;
    }
}
