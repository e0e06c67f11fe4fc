/*
 * Declares a summary page contract extending BaseView2 directly, not AttendeeView. It shows
 * summary details with permissions, conclusion info, single or multiple SummaryFile entries, an
 * enabled state and a type popup.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.PermissionList;
import com.huawei.preconfui.model.SummaryConclusionRes;
import com.huawei.preconfui.model.SummaryFile;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import java.util.List;

public interface SummaryView extends BaseView2 {
    /**
     * Takes the files, the conclusion response and a PermissionList in one call.
     */
    void showSummaryDetails(final List<SummaryFile> list, SummaryConclusionRes res, PermissionList permissionList);

    void showSummaryInfo(String conclusion, String name, String time);

    /**
     * 显示文件信息
     *
     * @param file
     */
    void showSummaryFile(SummaryFile file);

    void showSummaryFiles(List<SummaryFile> files);

    void setSummaryEnabled(boolean isChecked);

    void showSummaryPopWindow(List<PopWindowItem> summaryType);
}
