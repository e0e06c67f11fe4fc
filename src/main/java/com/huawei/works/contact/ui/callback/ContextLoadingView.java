package com.huawei.works.contact.ui.callback;

import android.content.Context;

import com.huawei.works.contact.entity.TeamGroupData;

import java.util.List;

/**
 * 加载
 *
 */
public interface ContextLoadingView {
    /**
     * @param contacts 联系人集合
     */
    void showContacts(List<TeamGroupData> contacts);

    /**
     * 错误集合
     *
     * @param code   错误的Code
     * @param detail 错误的描述
     * @param reason 原因
     */
    void showError(int code, String detail, String reason);

    /**
     * 显示动画
     */
    void showLoading();

    /**
     * 隐藏动画
     */
    void hideLoading();

    /**
     * 关闭
     */
    void dismiss();

    /**
     * 获取上下文
     *
     * @return 当前界面
     */
    Context getContext();
}
