package com.huawei.welink.calendar.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.CalendarConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 日历首页各部分(顶栏、底栏、日程视图、更多日历)的基类
 */
public class BaseCalendarFragment extends Fragment {
    private LoadingDialog loadingDialog;

    private W3Dialog cancelDialog;

    /**
     * @return 所在界面，未附着时为应用上下文
     */
    public Context getCalendarContext() {
        Context context = getActivity();
        return context != null ? context : CalendarConfig.getApplicationContext();
    }

    public Context getHostContext() {
        return getCalendarContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * 请求进行中的等待框(界面已离开时不显示)
     */
    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    /**
     * 取消订阅的确认框
     *
     * @param confirmListener 点击确认时调用
     */
    public void showSubscribeCancelDialog(DialogInterface.OnClickListener confirmListener) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        cancelDialog = new W3Dialog(getActivity()).setBodyText(getString(R.string.calendar_unsubscribe_confirm_text))
                .setLeftButton(getString(R.string.calendar_cancel), null)
                .setRightButton(getString(R.string.calendar_unsubscribe_text), confirmListener);
        cancelDialog.show();
    }

    public void dismissSubscribeCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismissSubscribeCancelDialog();
    }

    /**
     * @return 是否接收 EventBus 事件(创建时注册，销毁时注销)
     */
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * 被切换到后台(隐藏)时调用
     */
    public void onFragmentHidden() {
    }

    /**
     * @return 顶栏显示的标题(日期或月份)
     */
    public String getTitle() {
        return "";
    }

    /*
     * 热修复层经这些方法调用父类的实现
     */
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void hotfixCallSuper__onStop() {
        super.onStop();
    }
}
