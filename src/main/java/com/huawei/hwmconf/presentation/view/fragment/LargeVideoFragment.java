package com.huawei.hwmconf.presentation.view.fragment;

/**
 * The meeting page that shows one attendee's video full size.
 */
public class LargeVideoFragment extends BaseFragment {
}
