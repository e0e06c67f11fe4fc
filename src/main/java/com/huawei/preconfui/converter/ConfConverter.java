package com.huawei.preconfui.converter;

import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.MeetingListResponse;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Turns the gateway's meeting lists into meetings, and meetings into the rows of a meeting list.
 */
public class ConfConverter extends ConfDetailConverter {
    public List<ConfBaseInfo> toConfBaseInfoList(List<MeetingListResponse> responses) {
        List<ConfBaseInfo> confs = new ArrayList<>();
        if (responses != null) {
            for (MeetingListResponse response : responses) {
                confs.add(new ConfDetail().fill(response));
            }
        }
        return confs;
    }

    /**
     * The meetings by start time; with dayTitles, each day's meetings follow a row with its date.
     */
    public List<Object> toDisplayList(List<ConfBaseInfo> confs, boolean dayTitles) {
        List<Object> rows = new ArrayList<>();
        if (confs == null) {
            return rows;
        }
        List<ConfBaseInfo> sorted = new ArrayList<>(confs);
        Collections.sort(sorted, Comparator.comparingLong(ConfBaseInfo::getStartTime));
        String lastDay = null;
        for (ConfBaseInfo conf : sorted) {
            String day = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(conf.getStartTime()));
            if (dayTitles && !day.equals(lastDay)) {
                rows.add(day);
                lastDay = day;
            }
            rows.add(conf);
        }
        return rows;
    }
}
