package com.huawei.it.hwbox.ui.base;

/**
 * The cloud drive's screen for a team space: the page its extra "NEXT_PAGER_PARAM" asks for (sourceType 2: the team
 * space's folder, or a search in team spaces), as the drive's own screen shows it.
 */
public class HWBoxGroupSpaceMainFragmentActivity extends HWBoxMainFragmentActivity {
}
