package com.huawei.works.contact.util;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.w3m.widget.we.WeLoadingView;

/**
 * Shows and hides the loading indicator (WeLoadingView) that a page's view holds.
 */
public final class LoadingUtil {
    private LoadingUtil() {
    }

    public static void showLoading(View root) {
        setLoading(root, View.VISIBLE);
    }

    public static void hideLoading(View root) {
        setLoading(root, View.GONE);
    }

    private static void setLoading(View root, int visibility) {
        View loading = findLoading(root);
        if (loading != null) {
            loading.setVisibility(visibility);
        }
    }

    private static View findLoading(View view) {
        if (view instanceof WeLoadingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findLoading(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
