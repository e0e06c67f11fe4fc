/*
 * Adds to AttendeeView one call that pushes conference data items with an all-data flag.
 */
package com.huawei.preconfui.view;

import java.util.List;

public interface ConfDataView extends AttendeeView {
    void updateConfData(List<Object> dataBeans, boolean isAllData);
}
