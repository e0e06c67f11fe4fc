package com.huawei.works.contact.ui.selector;

import android.widget.Filter;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.handler.SearchHandler;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The older picker's search: the loaded rows whose names hold the keyword (its filter), and the people the
 * picker's search finds on the server (search), which replace the list or join the rows already found.
 */
public class SearchHelper {
    private final SelectFragment fragment;
    /** Counts the searches; a search's answer is shown only while it is the latest. */
    private int generation;

    public SearchHelper(SelectFragment fragment) {
        this.fragment = fragment;
    }

    /** Forgets the searches under way. */
    public void reset() {
        generation++;
    }

    public void search(String keyword, boolean replace) {
        int search = ++generation;
        TaskExecutor.getInstance().execute("selectSearch", () -> {
            List<SelectPresenter.SelectContact> found = new ArrayList<>();
            for (SelectorData row : SearchHandler.searchUser(new SelectorSearchData(keyword)).getListData()) {
                if (row.data instanceof UserInfo) {
                    found.add(fragment.presenter.newContact((UserInfo) row.data));
                }
            }
            TaskExecutor.getInstance().post(() -> {
                if (search == generation) {
                    showFound(found, replace);
                }
            });
        });
    }

    private void showFound(List<SelectPresenter.SelectContact> found, boolean replace) {
        SelectAdapter adapter = fragment.presenter.adapter;
        List<SelectPresenter.SelectContact> rows = new ArrayList<>();
        if (!replace) {
            for (Object item : adapter.getDataList()) {
                rows.add((SelectPresenter.SelectContact) item);
            }
        }
        for (SelectPresenter.SelectContact contact : found) {
            if (!rows.contains(contact)) {
                rows.add(contact);
            }
        }
        adapter.update(rows);
        fragment.showLoading(false);
        if (rows.isEmpty()) {
            fragment.emptyViewController.setEmptyStatus(3);
        }
        fragment.updateEmptyView(true);
    }

    /**
     * Filters the rows last loaded by name; the rows found are shown as the search's. The rows are copied here, on the
     * main thread that loads them, since the filter reads them on its own thread.
     */
    public Filter getFilter() {
        List<SelectPresenter.SelectContact> loaded = new ArrayList<>(fragment.presenter.getLoadedContacts());
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                String key = keyword == null ? "" : keyword.toString().trim().toLowerCase(Locale.ROOT);
                List<SelectPresenter.SelectContact> rows = new ArrayList<>();
                for (SelectPresenter.SelectContact contact : loaded) {
                    String name = contact.userInfo.getDisplayName();
                    if (name != null && name.toLowerCase(Locale.ROOT).contains(key)) {
                        rows.add(contact);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = rows;
                results.count = rows.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence keyword, FilterResults results) {
                fragment.showContent((Collection<SelectPresenter.SelectContact>) results.values, keyword == null ? null : keyword.toString().trim());
            }
        };
    }
}
