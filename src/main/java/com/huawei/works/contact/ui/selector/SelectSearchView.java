package com.huawei.works.contact.ui.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The older picker's search box (the picker's search box): its searches go to the search listener, its "more"
 * (R.id.more) to the more listener, and it gives the people picked so far as rows.
 */
public class SelectSearchView extends SelectorSearchView {
    /** Told of each search. */
    public interface SearchListener {
        void onSearch(String keyword);
    }

    /** Told that the user asks to see the people picked. */
    public interface MoreListener {
        void onClickMore();
    }

    public SelectSearchView(Context context) {
        super(context);
    }

    public SelectSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOption(SelectOption option) {
        setBundleName(option.from);
    }

    public void setSearchListener(SearchListener listener) {
        getSearchLiveEvent().observeForever(listener::onSearch);
    }

    public void setMoreListener(MoreListener listener) {
        findViewById(R.id.more).setOnClickListener(v -> listener.onClickMore());
    }

    public EditText getSearch() {
        return findViewById(R.id.search_edit);
    }

    public String getSearchText() {
        return getSearch().getText().toString().trim();
    }

    /** Puts the text in the box; with search, the search it starts runs. */
    @Override
    public void setSearchText(String text, boolean search) {
        super.setSearchText(text, !search);
    }

    /** The box leaves its search: it loses the focus (and with it the keyboard). */
    public void resetSearch() {
        getSearch().clearFocus();
    }

    /** The people picked so far (as the picker holds them), as rows. */
    public Collection<SelectPresenter.SelectContact> getSelectedCollection() {
        List<SelectPresenter.SelectContact> rows = new ArrayList<>();
        for (UserInfo user : OrganizationSelector.getInstance().getSelectedMap().values()) {
            if (user != null) {
                SelectPresenter.SelectContact row = new SelectPresenter.SelectContact(user);
                row.selectData.account = user.getPrimaryKey();
                row.selectData.name = user.getDisplayName();
                row.selectData.setSelected(true);
                rows.add(row);
            }
        }
        return rows;
    }
}
