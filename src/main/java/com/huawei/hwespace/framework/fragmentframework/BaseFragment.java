package com.huawei.hwespace.framework.fragmentframework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the IM's content fragments: the view comes from inflate; once it is created the fragment sets up
 * (initBaseDataBeforeAnim) and then loads (initDataAfterOrWithoutAnim); reset lets go of the content when the
 * view goes.
 */
public class BaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflate(inflater, container, savedInstanceState);
    }

    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseDataBeforeAnim();
        initDataAfterOrWithoutAnim();
    }

    @Override
    public void onDestroyView() {
        reset();
        super.onDestroyView();
    }

    protected void initBaseDataBeforeAnim() {
    }

    public void initDataAfterOrWithoutAnim() {
    }

    public void reset() {
    }
}
