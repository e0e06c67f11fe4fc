package com.huawei.hwespace.module.report.ui;

/**
 * A picture of a chat's report (extra imagePath) shown full screen, as the complaint pages show theirs.
 */
public class ReportPhotoActivity extends com.huawei.security.report.ui.ReportPhotoActivity {
}
