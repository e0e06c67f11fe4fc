package com.huawei.welink.calendar.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.huawei.it.w3m.core.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 日历界面的基类：需要时注册 EventBus，提供加载对话框
 */
public class CalendarBaseActivity extends BaseActivity {
    private ProgressDialog loadingDialog;

    /**
     * @return 界面是否接收 EventBus 事件
     */
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoadingDlg();
        super.onDestroy();
    }

    public void showLoadingDlg() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDlg() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
