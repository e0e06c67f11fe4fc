package com.huawei.preconfui.utils;

import com.huawei.preconfui.R;
import com.huawei.preconfui.model.ConfDetail;

/**
 * The invitation text of a meeting: a title, then subject, time, meeting ID and (when asked)
 * the password, one a line.
 */
public final class ConfTextBuilder {
    private ConfTextBuilder() {
    }

    public static String build(ConfDetail detail, int titleResId, boolean withPwd) {
        StringBuilder text = new StringBuilder(AppContext.getContext().getString(titleResId)).append('\n')
                .append(AppContext.getContext().getString(R.string.preconfui_conf_subject_label))
                .append(detail.getConfSubject()).append('\n')
                .append(AppContext.getContext().getString(R.string.preconfui_conf_time_label))
                .append(TimeFormatUtils.formatTime(detail.getStartTime(), "yyyy-MM-dd HH:mm")).append('\n')
                .append(AppContext.getContext().getString(R.string.preconfui_conf_id_label)).append(detail.getConfId());
        if (withPwd && !UrlUtils.isEmpty(detail.getGuestPwd())) {
            text.append('\n').append(AppContext.getContext().getString(R.string.preconfui_conf_pwd_label))
                    .append(detail.getGuestPwd());
        }
        return text.toString();
    }
}
