package com.huawei.works.contact.ui;

import com.huawei.works.contact.ui.external.LocalExternalListActivity;

/**
 * The user's outside contacts (external ones and staff of other companies), from the contacts tab's entry or
 * the picker's: the outside contacts page.
 */
public class OutContactTabActivity extends LocalExternalListActivity {
}
