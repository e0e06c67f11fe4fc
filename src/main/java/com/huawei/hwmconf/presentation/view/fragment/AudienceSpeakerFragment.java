package com.huawei.hwmconf.presentation.view.fragment;

/**
 * The meeting page that shows the speakers of a webinar to its audience.
 */
public class AudienceSpeakerFragment extends BaseFragment {
}
