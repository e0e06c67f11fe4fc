package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.contact.ContactSearch;
import com.huawei.search.entity.contact.ContactWrapper;
import com.huawei.search.http.RequestParams;

/**
 * The contacts tab's presenter: each request the view sets (a keyword) is searched on the server, and the people
 * found shown. A reply to an older request than the last one set is dropped, as is any after onDestroy.
 */
public class ContactSearchPresenter implements ContactPresenter {
    private final ContactView view;
    private RequestParams current;

    public ContactSearchPresenter(ContactView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void setRequestParams(RequestParams params) {
        current = params;
        ContactSearch.getInstance().searchServerAsync(params, new ContactSearch.ContactResultListener() {
            @Override
            public void onResult(ContactWrapper wrapper, String text, int page) {
                if (current == params) {
                    view.showContacts(wrapper, text);
                }
            }

            @Override
            public void onEmpty(String text, int page) {
                if (current == params) {
                    view.showContacts(new ContactWrapper(), text);
                }
            }

            @Override
            public void onError(BaseException e, String text, int page) {
                if (current == params) {
                    view.showException(e);
                }
            }
        });
    }

    /** A filtered request (a department) is searched as any other. */
    @Override
    public void setFilterParams(RequestParams params) {
        setRequestParams(params);
    }

    @Override
    public void onDestroy() {
        current = null;
    }
}
