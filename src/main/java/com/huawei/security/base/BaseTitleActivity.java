/*
 * Base activity for screens with a title bar. onCreate colors the status bar with mdm_title_bg and
 * picks dark or light status bar icons from that color's luminance. It then calls the subclass
 * hooks onInit, initViews and initData, in that order. The title helpers look views up by ID and
 * do nothing when the title view is missing, so they only work after the subclass has set its
 * layout. hideTitle and showTitleWithoutBack also toggle the view with ID back_iv, which the
 * layout must contain.
 */
package com.huawei.security.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.works.mdm.R;

/**
 * 标题基类
 */
public abstract class BaseTitleActivity extends BaseActivity {
    /**
     * 绑定返回按钮
     * @param titleId 返回按钮ID
     */
    public void bindBackButton(int titleId) {
        View backBtn = findViewById(titleId);
        // A missing view is ignored rather than failing, so layouts without a back button can
        // still call this.
        if (backBtn == null) {
            return;
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this activity; no result is set for the caller.
                BaseTitleActivity.this.finish();
            }
        });
    }

    /**
     * 隐藏标题
     * @param titleId 标题ID
     */
    public void hideTitle(int titleId) {
        TextView titleView = (TextView)findViewById(titleId);
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
            findViewById(R.id.back_iv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示无返回按钮的标题
     * @param title 标题
     * @param titleId 标题ID
     */
    public void showTitleWithoutBack(String title, int titleId) {
        TextView titleView = (TextView)findViewById(titleId);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            findViewById(R.id.back_iv).setVisibility(View.GONE);
        }
    }

    /**
     * 显示标题
     * @param title 标题
     * @param titleId 标题ID
     */
    public void showTitle(String title, int titleId) {
        TextView titleView = (TextView)findViewById(titleId);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题栏背景颜色
     * @param titleLayoutId 颜色值
     */
    @Override
    public void setTitleColor(int titleLayoutId) {
        // Despite its name, the argument is used as a color value, not a layout ID, and is applied
        // to the view title_layout.
        findViewById(R.id.title_layout).setBackgroundColor(titleLayoutId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 修改状态栏底色
        ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.mdm_title_bg));
        Window window = getWindow();
        // calculateLuminance returns 0 to 1, and 0.5 is the split point: white (1.0) gets dark
        // status bar icons and black (0.0) gets light ones.
        if (ColorUtils.calculateLuminance(getResources()
                .getColor(R.color.mdm_title_bg)) >= 0.5) {
            // 底色比较亮,文字变成深色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // 底色比较暗,文字变成浅色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The hooks run after the window styling, and onInit receives the saved state, so a
        // subclass can set its layout there before initViews looks up views.
        onInit(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化
     * @param bundle 保存的状态
     */
    protected abstract void onInit(Bundle bundle);
}
