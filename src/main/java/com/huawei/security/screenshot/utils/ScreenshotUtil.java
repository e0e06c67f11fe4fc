package com.huawei.security.screenshot.utils;

/**
 * State of the screenshot audit page shared with its list rows.
 */
public class ScreenshotUtil {
    /** the rows' check boxes are hidden (not choosing files) */
    public static boolean checkBoxHidden = true;
}
