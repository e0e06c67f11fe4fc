package com.huawei.welink.calendar.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.common.text.WebViewHelper;
import com.huawei.welink.calendar.ui.main.NormalScheduleDetailFragment;
import com.huawei.welink.calendar.ui.main.SolarTermsDetailFragment;
import com.huawei.welink.calendar.ui.main.TeamScheduleDetailFragment;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

/**
 * 日程详情的容器：extra "calendar_detail_type" 1 为订阅日历的日程，2 为节气，3 为团队日历的日程
 */
public class CalendarScheduleDetailNewActivity extends CalendarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.calendar_detail_container);
        setContentView(container);
        int type = getIntent().getIntExtra("calendar_detail_type", 0);
        if (savedInstanceState == null && type >= 1 && type <= 3) {
            getSupportFragmentManager().beginTransaction().add(R.id.calendar_detail_container, type == 3
                    ? new TeamScheduleDetailFragment() : type == 2 ? new SolarTermsDetailFragment() : new NormalScheduleDetailFragment()).commit();
        }
    }

    /**
     * 在 WebView 中显示日程说明(HTML)
     */
    public void loadHtmlContent(WebView webView, String content) {
        webView.loadDataWithBaseURL(null, WebViewHelper.getInstance().wrapHtml(content).replace("contenteditable=\"true\"",
                "contenteditable=\"false\""), "text/html", "utf-8", null);
    }
}
