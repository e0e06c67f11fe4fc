package com.huawei.search.view.fragment;

import com.huawei.search.base.SupperBaseAdapter;
import com.huawei.search.base.mvp.ContactPresenter;
import com.huawei.search.base.mvp.ContactView;
import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.entity.contact.ContactWrapper;
import com.huawei.search.http.RequestParams;
import com.huawei.search.view.adapter.contact.ContactResultAdapter;
import com.huawei.works.search.R;

import java.util.List;

/**
 * Result page of the contacts tab: the people the server finds for the keyword.
 */
public class ContactResultFragment extends PagedResultFragment<ContactBean, ContactPresenter> implements ContactView {
    @Override
    protected int getLayoutId() {
        return R.layout.search_contact_fragment;
    }

    @Override
    protected int getListId() {
        return R.id.search_contact_list;
    }

    @Override
    protected SupperBaseAdapter<ContactBean, ?> createAdapter() {
        return new ContactResultAdapter(getHostContext(), "\u8054\u7cfb\u4eba");
    }

    @Override
    protected void setTabPage(RequestParams params, int toPage) {
        params.pageIndex = toPage;
        // the whole directory (the request's default scope)
        params.scope = "";
        params.tabName = "\u8054\u7cfb\u4eba";
    }

    @Override
    protected int getTabPage(RequestParams params) {
        return params.pageIndex;
    }

    @Override
    protected void request(ContactPresenter presenter, RequestParams params) {
        presenter.setRequestParams(params);
    }

    @Override
    public void showContacts(ContactWrapper wrapper, String key) {
        showHits(wrapper.getDataList(), wrapper.getTotalHits());
    }

    /** The names the server suggests for a misspelt query are not offered on this page. */
    @Override
    public void showNames(List<String> names) {
    }

    @Override
    public void showContactList(List<ContactBean> contactBeans, String key) {
        showList(contactBeans);
    }

    @Override
    public void showContactPage(List<ContactBean> contactBeans, String key) {
        showPage(contactBeans);
    }
}
