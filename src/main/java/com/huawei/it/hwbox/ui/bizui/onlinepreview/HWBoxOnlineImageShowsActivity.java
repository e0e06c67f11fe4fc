package com.huawei.it.hwbox.ui.bizui.onlinepreview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.ui.base.HWBoxRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A document's preview pages full screen (extras "imageshowviewurls", "parentInfo", "filecurrentpage",
 * "response_imgwith", "response_imgHeight"), opened at the page the user tapped; on leaving it tells the preview the
 * page the user is on.
 */
public class HWBoxOnlineImageShowsActivity extends Activity {
    private ListView pages;
    private HWBoxFileFolderInfo fileInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileInfo = (HWBoxFileFolderInfo) getIntent().getSerializableExtra("parentInfo");
        String[] urls = getIntent().getStringArrayExtra("imageshowviewurls");
        int width = getIntent().getIntExtra("response_imgwith", 0);
        int height = getIntent().getIntExtra("response_imgHeight", 0);
        pages = new ListView(this);
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, null, fileInfo);
        adapter.setPreviewMode(true);
        int screen = getResources().getDisplayMetrics().widthPixels;
        adapter.setImageUrls(urls, width > 0 ? screen * height / width : 0);
        pages.setAdapter(adapter);
        pages.setSelection(getIntent().getIntExtra("filecurrentpage", 0));
        setContentView(pages);
    }

    @Override
    public void finish() {
        int page = pages.getFirstVisiblePosition() + 1;
        if (fileInfo != null) {
            fileInfo.setFileCurrentPage(page);
        }
        EventBus.getDefault().post(new HWBoxRefreshEvent(fileInfo, page));
        super.finish();
    }
}
