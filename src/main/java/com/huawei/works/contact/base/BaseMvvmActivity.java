package com.huawei.works.contact.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.we.WeLoadingView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the module's screens built on a view model (VM, the first type argument) and a view binding
 * (B): the screen's binding (getActivityViewBinding, else its layout getLayoutId) becomes its content,
 * the view model's loading state shows or hides a spinner, then initData fills the screen.
 */
public class BaseMvvmActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity {
    /** This screen, as the Context its views and intents are made with (two names, one screen). */
    protected BaseMvvmActivity<?, ?> accountManager;
    protected Activity context;
    private B binding;
    private VM viewModel;
    private WeLoadingView loadingView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountManager = this;
        context = this;
        binding = (B) getActivityViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        viewModel = new ViewModelProvider(this).get(viewModelClass());
        viewModel.getLoadingLiveData().observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                showLoading();
            } else {
                hideLoading();
            }
        });
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type vm = ((ParameterizedType) type).getActualTypeArguments()[0];
        return (Class<VM>) (vm instanceof ParameterizedType ? ((ParameterizedType) vm).getRawType() : vm);
    }

    /** The screen's binding; null for a screen set up from getLayoutId. */
    protected ViewBinding getActivityViewBinding() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    /** The screen's title bar. */
    public View getNavigationBar() {
        return null;
    }

    /** Fills the screen once content and view model are in place. */
    public void initData(Bundle savedInstanceState) {
    }

    public B getBinding() {
        return binding;
    }

    public B getViewBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new WeLoadingView(this, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            ((FrameLayout) findViewById(android.R.id.content)).addView(loadingView, params);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** A search result was opened: the screen leaves its search; screens with a search box clear it. */
    public void checkedSearchItem() {
    }

    /** The screen reads its data again; the screens with data do it. */
    public void refreshData() {
    }

    /** The screen is gone (its views no longer to be touched). */
    public boolean isActivityDestroyed() {
        return isDestroyed() || isFinishing();
    }

    public void showToast(String text) {
        com.huawei.it.w3m.widget.toast.ToastUtil.makeText(this, text).show();
    }

    /** Closes the screen. */
    protected void finishActivity() {
        finish();
    }
}
