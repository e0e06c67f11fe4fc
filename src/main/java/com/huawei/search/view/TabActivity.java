package com.huawei.search.view;

import com.huawei.search.base.SearchBaseActivity;

/**
 * Base of a search page for one category; its fragments show a title while it has a keyword.
 */
public abstract class TabActivity extends SearchBaseActivity {
}
