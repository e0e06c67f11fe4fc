package com.huawei.welink.mail.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.log.LogUtils;

import java.nio.charset.StandardCharsets;

/**
 * 邮件的翻译窗格：把文字交给翻译模块(method://welink.translate/translate)，译文显示在窗格中或插入正文；
 * 以及正文 HTML 的整理
 */
public class SendHelper {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TranslateResultListener insertListener;

    private ViewGroup pane;

    private TextView resultView;

    private View loading;

    private int requestId;

    /**
     * 正文中本地图片的绝对路径改为 file:// 地址，使正文页能读到
     */
    public static String normalizeHtml(String html) {
        return html == null ? "" : html.replace("src=\"/", "src=\"file:///");
    }

    /**
     * 译文插入正文(写邮件时)
     */
    public void setOnInsertTextListener(TranslateResultListener listener) {
        this.insertListener = listener;
    }

    /**
     * 翻译文字
     *
     * @param pane 显示译文的窗格
     * @param content 正文区(窗格显示时仍在)
     * @param loading 翻译中的提示
     * @param text 要翻译的文字
     * @param type 1 选中的文字，2 整封邮件，3 写邮件的正文
     */
    public void show(Context context, ViewGroup pane, View content, View loading, String text, int type) {
        dismiss();
        int id = requestId;
        this.pane = pane;
        this.loading = loading;
        pane.setVisibility(View.VISIBLE);
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        String uri = "method://welink.translate/translate?type=" + type + "&text="
                + Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        MailExecutors.executor.execute(() -> {
            Object result;
            try {
                result = CoreAdapter.wePlatformAPI().invokeMethod(PlatformApi.getApplicationContext(), uri);
            } catch (Exception e) {
                LogUtils.error(e);
                result = null;
            }
            Object translated = result;
            mainHandler.post(() -> {
                if (id == requestId) {
                    showResult(context, translated == null ? null : String.valueOf(translated));
                }
            });
        });
    }

    private void showResult(Context context, String translated) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (translated == null || pane == null) {
            return;
        }
        if (insertListener != null) {
            insertListener.onInsertText(translated);
            return;
        }
        resultView = new TextView(context);
        resultView.setText(translated);
        pane.addView(resultView);
    }

    /**
     * 关闭窗格
     */
    public void dismiss() {
        mainHandler.removeCallbacksAndMessages(null);
        requestId++;
        if (pane != null && resultView != null) {
            pane.removeView(resultView);
        }
        resultView = null;
    }

    public void release() {
        dismiss();
        pane = null;
        loading = null;
    }

    public void destroy() {
        release();
        insertListener = null;
    }

    /**
     * 旋转后窗格随新的宽度重排
     */
    public void onConfigurationChanged(Configuration configuration) {
        if (pane != null) {
            pane.requestLayout();
        }
    }
}
