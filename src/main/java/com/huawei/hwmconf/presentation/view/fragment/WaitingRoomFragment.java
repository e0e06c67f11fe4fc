package com.huawei.hwmconf.presentation.view.fragment;

/**
 * The meeting page that shows the waiting room while the host has not admitted this attendee.
 */
public class WaitingRoomFragment extends BaseFragment {
}
