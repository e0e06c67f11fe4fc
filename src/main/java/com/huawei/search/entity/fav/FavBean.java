package com.huawei.search.entity.fav;

import com.huawei.search.entity.BaseBean;

/**
 * A favourite found by the search.
 */
public class FavBean extends BaseBean {
}
