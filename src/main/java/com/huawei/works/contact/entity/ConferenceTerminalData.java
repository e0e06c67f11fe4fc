package com.huawei.works.contact.entity;

import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.SelectorControllerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The conference terminals the picker has loaded: the pages read so far (pageIndex), the server's count, and the
 * search key they were found by.
 */
public class ConferenceTerminalData {
    public final List<ConferenceEntity> data = new ArrayList<>();
    public int count;
    public int limit;
    public int offset;
    public int pageIndex;
    public String searchKey;
    private final java.util.Map<String, Integer> statusById = new java.util.HashMap<>();

    /** A terminal loaded; the picker's cache keeps it, as the answer names the terminals picked from there. */
    public void addTerminal(ConferenceEntity entity) {
        data.add(entity);
        SelectorControllerDataManager.getInstance().getTempCacheManager().addConferenceTerminal(entity);
    }

    /** Whether the server has terminals beyond those loaded. */
    public boolean hasMore() {
        return data.size() < count;
    }

    /** Keeps the row's state (checked or not) for the next time the rows are made. */
    public void updateSelection(SelectorData<ConferenceEntity> row) {
        statusById.put(row.id, row.status);
    }

    /** The terminals as picker rows (type 3), with their selection and the states the rows were given. */
    public List<SelectorData<ConferenceEntity>> toSelectorDataList() {
        List<SelectorData<ConferenceEntity>> rows = SelectorControllerUtil.syncDataSelectionConferenceData(new ArrayList<>(data), 3);
        for (SelectorData<ConferenceEntity> row : rows) {
            Integer status = statusById.get(row.id);
            if (status != null) {
                row.status = status;
            }
        }
        return rows;
    }
}
