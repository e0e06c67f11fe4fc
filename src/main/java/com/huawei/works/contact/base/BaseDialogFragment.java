package com.huawei.works.contact.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.toast.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A picker dialog over its host activity: its view from the binding that getViewBinding makes, its view model
 * the class named by the first type argument, filled by initData once the view is made.
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel, B extends ViewBinding> extends DialogFragment {
    private FragmentActivity hostActivity;
    private B binding;
    private VM viewModel;

    public static final String TAG = "BaseDialogFragment";

    /** The dialog's height against the screen's (setHeightRatio); 0 leaves the content's height. */
    protected double heightRatio;

    /** The dialog's binding; each dialog makes its own. */
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return null;
    }

    /** The layout of a dialog without a binding; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Fills the dialog once its view is made. */
    public void initData() {
    }

    /** The window animation style of the dialog; 0 for none. */
    protected int getAnimationTheme() {
        return 0;
    }

    public void setHostActivity(FragmentActivity activity) {
        this.hostActivity = activity;
    }

    public void setFragmentActivity(FragmentActivity activity) {
        setHostActivity(activity);
    }

    /** Sets heightRatio for the dialog. */
    public void setHeightRatio() {
    }

    public void showToast(String text) {
        if (!TextUtils.isEmpty(text) && getHostContext() != null) {
            ToastUtil.makeText(getHostContext(), text).show();
        }
    }

    public void setActivity(FragmentActivity activity) {
        setHostActivity(activity);
    }

    public FragmentActivity getHostActivity() {
        return hostActivity != null ? hostActivity : getActivity();
    }

    public Context getHostContext() {
        return getHostActivity();
    }

    public Context getContext2() {
        return getHostContext();
    }

    /** Shows the dialog over the host activity. */
    public void showDialog() {
        FragmentActivity activity = getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            show(activity.getSupportFragmentManager(), getClass().getSimpleName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (heightRatio > 0 && dialog != null && dialog.getWindow() != null) {
            int height = (int) (getResources().getDisplayMetrics().heightPixels * heightRatio);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    public B getBinding() {
        return binding;
    }

    public B requireBinding() {
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view");
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass = type instanceof ParameterizedType
                ? (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0] : null;
            if (modelClass != null) {
                viewModel = new ViewModelProvider(this).get(modelClass);
            }
        }
        return viewModel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setHeightRatio();
        return dialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (B) getViewBinding(inflater, container, false);
        if (binding == null) {
            int layoutId = getLayoutId();
            return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null && getAnimationTheme() != 0) {
            getDialog().getWindow().setWindowAnimations(getAnimationTheme());
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Shows the host picker's loading view. */
    public void showLoading() {
        if (getHostActivity() instanceof BaseVMSelectorActivity) {
            ((BaseVMSelectorActivity) getHostActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getHostActivity() instanceof BaseVMSelectorActivity) {
            ((BaseVMSelectorActivity) getHostActivity()).hideLoading();
        }
    }

    /** DialogFragment's own onDestroyView, for the hot-fix framework's calls past a subclass's override. */
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }
}
