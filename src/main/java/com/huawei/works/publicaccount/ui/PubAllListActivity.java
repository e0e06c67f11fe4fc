package com.huawei.works.publicaccount.ui;

import android.os.Bundle;

/**
 * All public accounts of the server (page type 1 of the account list).
 */
public class PubAllListActivity extends PubsubListActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        setPageType(1);
        super.onCreate(bundle);
    }

    @Override
    public void initSubData() {
        super.initSubData();
        getAllAccount();
    }
}
