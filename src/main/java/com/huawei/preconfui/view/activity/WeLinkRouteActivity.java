package com.huawei.preconfui.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.huawei.preconfui.R;

/**
 * Page opened by the meeting links of the app. A scanned meeting-room terminal
 * (ui://welink.conference/scanHardTerminal?orgId=&number=&numberType=) goes on to the page that
 * puts it into a meeting.
 */
public class WeLinkRouteActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_page;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_we_link_route);
        Uri link = getIntent().getData();
        if (link != null && "/scanHardTerminal".equals(link.getPath())) {
            String numberType = link.getQueryParameter("numberType");
            int type = 0;
            if (numberType != null) {
                try {
                    type = Integer.parseInt(numberType);
                } catch (NumberFormatException e) {
                    type = 0;
                }
            }
            startActivity(new Intent(this, InviteHardTerminalActivity.class)
                    .putExtra("orgId", link.getQueryParameter("orgId"))
                    .putExtra("number", link.getQueryParameter("number"))
                    .putExtra("numberType", type));
            finish();
        }
    }
}
