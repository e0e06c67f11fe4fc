package com.huawei.hwmconf.presentation.view.fragment;

/**
 * The meeting page that shows the shared screen or data of the meeting.
 */
public class DataFragment extends BaseFragment {
}
