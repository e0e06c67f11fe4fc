package com.huawei.search.utils;

import android.content.Context;

import com.huawei.search.entity.know.KnowledgeBean;
import com.huawei.search.router.IntentUtils;

/**
 * Opens a knowledge article found by the search: its document's address.
 */
public class KnowledgeUtils {
    public static void openKnowledge(Context context, KnowledgeBean bean) {
        IntentUtils.openUrl(bean.getDocUrl());
    }
}
