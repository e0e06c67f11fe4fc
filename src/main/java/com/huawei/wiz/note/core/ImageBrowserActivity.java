package com.huawei.wiz.note.core;

import com.huawei.wiz.note.base.WizBaseActivity;

/**
 * The note's picture browser.
 */
public class ImageBrowserActivity extends WizBaseActivity {
}
