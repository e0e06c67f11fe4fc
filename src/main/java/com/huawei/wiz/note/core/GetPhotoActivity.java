package com.huawei.wiz.note.core;

import com.huawei.wiz.note.base.WizBaseActivity;

/**
 * The note's photo picker (camera or gallery), shown over the screen that asked.
 */
public class GetPhotoActivity extends WizBaseActivity {
}
