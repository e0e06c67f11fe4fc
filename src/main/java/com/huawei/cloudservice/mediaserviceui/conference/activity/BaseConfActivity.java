package com.huawei.cloudservice.mediaserviceui.conference.activity;

import com.huawei.it.w3m.core.base.BaseActivity;

/**
 * The base of the media service meeting's pages that come before or after the meeting screen.
 */
public abstract class BaseConfActivity extends BaseActivity {
}
