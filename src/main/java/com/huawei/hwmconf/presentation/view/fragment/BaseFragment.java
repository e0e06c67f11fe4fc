package com.huawei.hwmconf.presentation.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the pages of the meeting's video pager.
 */
public abstract class BaseFragment extends Fragment {
}
