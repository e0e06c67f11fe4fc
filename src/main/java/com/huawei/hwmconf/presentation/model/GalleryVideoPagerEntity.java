package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;

/**
 * One page of the meeting's video pager: the fragment that shows it.
 */
public class GalleryVideoPagerEntity {
    private final BaseFragment fragment;

    public GalleryVideoPagerEntity(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }
}
