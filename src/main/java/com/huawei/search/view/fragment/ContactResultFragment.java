package com.huawei.search.view.fragment;

import android.text.TextUtils;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.mvp.ContactPresenter;
import com.huawei.search.base.mvp.ContactView;
import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.entity.contact.ContactWrapper;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.stat.StatUtils;
import com.huawei.search.view.adapter.contact.ContactResultAdapter;
import com.huawei.works.search.R;

import java.util.List;

/**
 * Result page of the contacts tab: the people the server finds for the keyword, 20 a page; the next page loads when
 * the list is scrolled to its end, while the server has more. A keyword that arrives before the views exist is kept.
 */
public class ContactResultFragment extends BaseFragment2 implements ContactView {
    private static final int PAGE_SIZE = 20;
    private XListView list;
    private ContactResultAdapter adapter;
    private ContactPresenter presenter;
    private String keyword = "";
    private String pendingKeyword = "";
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.search_contact_fragment;
    }

    @Override
    protected void init() {
        super.init();
        list = findView(R.id.search_contact_list);
        adapter = new ContactResultAdapter(getHostContext(), "\u8054\u7cfb\u4eba");
        list.setAdapter(adapter);
        list.setPullRefreshEnable(false);
        list.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                search(keyword, page + 1);
            }
        });
        if (!TextUtils.isEmpty(pendingKeyword)) {
            onQuerySubmitted(pendingKeyword);
        }
    }

    private void search(String word, int toPage) {
        RequestParams params = new RequestParams();
        params.keyword = word;
        params.pageIndex = toPage;
        params.pageSize = PAGE_SIZE;
        // the whole directory (the request's default scope)
        params.scope = "";
        params.tabName = "\u8054\u7cfb\u4eba";
        params.searchId = StatUtils.generateSpanId();
        adapter.setRequestParams(params);
        presenter.setRequestParams(params);
    }

    @Override
    public void onQuerySubmitted(String query) {
        if (list == null || presenter == null) {
            pendingKeyword = query;
            return;
        }
        // The same keyword keeps the pages loaded.
        if (TextUtils.isEmpty(query) || query.equalsIgnoreCase(keyword)) {
            return;
        }
        keyword = query;
        adapter.clearList();
        search(query, 0);
    }

    @Override
    public void showContacts(ContactWrapper wrapper, String key) {
        if (list == null) {
            return;
        }
        page = adapter.getRequestParams().pageIndex;
        showContactPage(wrapper.getDataList(), key);
        list.setPullLoadEnable((page + 1) * PAGE_SIZE < wrapper.getTotalHits());
    }

    /** The names the server suggests for a misspelt query are not offered on this page. */
    @Override
    public void showNames(List<String> names) {
    }

    @Override
    public void showContactList(List<ContactBean> contactBeans, String key) {
        adapter.refreshList(contactBeans);
    }

    @Override
    public void showException(BaseException exception) {
        if (list != null) {
            list.stopLoadMore();
        }
    }

    @Override
    public void showContactPage(List<ContactBean> contactBeans, String key) {
        if (page == 0) {
            adapter.refreshList(contactBeans);
        } else {
            adapter.addList(contactBeans);
        }
        list.stopLoadMore();
    }

    @Override
    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }
}
