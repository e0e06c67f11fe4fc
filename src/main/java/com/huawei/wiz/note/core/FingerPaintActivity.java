package com.huawei.wiz.note.core;

import com.huawei.wiz.note.base.WizBaseActivity;

/**
 * The note's drawing screen (a hand-drawn picture or signature).
 */
public class FingerPaintActivity extends WizBaseActivity {
}
