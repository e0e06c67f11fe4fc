package com.huawei.search.entity.know;

import com.huawei.search.entity.BaseWrapper;

/**
 * One page of knowledge (or atlas) results.
 */
public class KnowledgeWrapper extends BaseWrapper<KnowledgeBean> {
}
