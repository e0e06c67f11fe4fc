/*
 * Finds contacts from several sources through one shared instance and returns them to listeners on
 * the UI thread. The main path, search, starts two background tasks for each call.
 * fetchServerContacts runs a blocking server search, while loadLocal fetches native persons for
 * the first page only. A one-count latch and an AtomicReference let the server task wait and then
 * merge both responses in mergeAndDeliver. If neither response succeeded, the merge falls back to
 * queryLocalContacts, which queries LocalContactManager. Other entry points cover a single server
 * request, a local paged search, department lookup, spell-corrected names and synchronous
 * map-returning searches.
 */
package com.huawei.search.contact;

import com.huawei.it.w3m.core.http.HttpResponse;
import android.text.TextUtils;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.utility.PlatformUtils;
import com.huawei.search.data.local.LocalContactManager;
import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.entity.contact.ContactWrapper;
import com.huawei.search.http.ContactRequest;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.utils.ImSearchUtils;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.ThreadHelper;
import com.huawei.search.utils.parse.ContactParser;
import com.huawei.search.utils.parse.LocalContactParser;
import com.huawei.search.utils.stat.SearchEventCode;
import com.huawei.search.utils.stat.SearchEventReporter;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

public class ContactSearch extends BaseSearch {
    private ContactSearch() {}

    private static final ContactSearch instance = new ContactSearch();

    /**
     * Used by search, searchServerAsync and the local fallback. onEmpty is reached only from the
     * error path for code 3002.
     */
    public interface ContactResultListener {
        void onResult(ContactWrapper wrapper, String text, int page);
        void onEmpty(String text, int page);
        void onError(BaseException e, String text, int page);
    }

    public interface ContactPageListener {
        void onPage(List<ContactBean> list, String text, int page, boolean hasMore);
    }

    public interface ContactListListener {
        void onList(List<ContactBean> list, String text);
    }

    public interface ContactNamesListener {
        void onNames(List<String> names, String text);
    }

    public static ContactSearch getInstance() {
        return instance;
    }

    /**
     * Called from ContactCallback.onSuccess. It logs the time from params.startTime to now and the
     * time spent parsing, then posts the wrapper and reports the size of its data list.
     */
    private void parseAndDeliver(String body, RequestParams params, ContactResultListener listener) {
        LogUtils.debug("request time cost", "" + (System.currentTimeMillis() - params.startTime));
        long startTime = System.currentTimeMillis();
        // The reported cost runs from params.startTime to this moment, before parsing, so parse
        // time is not part of it.
        StatUtils.reportCost("\u8054\u7cfb\u4eba", params.startTime, System.currentTimeMillis());
        ContactWrapper wrapper = ContactParser.parseWrapper(body, params);
        LogUtils.debug("parse time cost", "" + (System.currentTimeMillis() - startTime));
        ThreadHelper.getInstance().runOnUiThread(() -> listener.onResult(wrapper, params.keyword, params.pageIndex));
        StatHelper.reportContact(params, params.searchId, wrapper.getDataList().size(), false);
    }

    /**
     * Codes 10309 and 0 end here with no report and no callback. Any other code is reported. Code
     * 3002 becomes onEmpty when PlatformUtils.isFeatureEnabled() is true, and everything else
     * becomes onError. Both cases record -1 hits.
     */
    private void handleError(BaseException e, ContactResultListener listener, RequestParams params) {
        if (e.getErrorCode() == 10309 || e.getErrorCode() == 0) {
            return;
        }
        StatUtils.reportError(1001, "\u8bf7\u6c42\u8054\u7cfb\u4eba", e);
        ThreadHelper.getInstance().runOnUiThread(() -> {
            if (e.getErrorCode() == 3002 && PlatformUtils.isFeatureEnabled()) {
                listener.onEmpty(params.keyword, params.pageIndex);
            } else {
                listener.onError(e, params.keyword, params.pageIndex);
            }
        });
        StatHelper.reportContact(params, params.searchId, -1, false);
    }

    /**
     * Fallback for mergeAndDeliver when neither response succeeded. It restamps startTime and
     * queries LocalContactManager on a new background task. A null result becomes an empty list,
     * and totalHits is set to the size of that returned list.
     */
    private void queryLocalContacts(RequestParams params, ContactResultListener listener) {
        ThreadHelper.getInstance().runInBackground(() -> {
            params.startTime = System.currentTimeMillis();
            List<ContactBean> personList = LocalContactManager.getInstance().query(
                    params.keyword, params.searchType, params.pageIndex, params.pageSize, params.filterType,
                    params.searchStrategy);
            if (personList == null) {
                personList = new ArrayList<>();
            }
            int size = personList.size();
            LogUtils.info("localContact", "size:" + size);
            LogUtils.debug("time cost", "" + (System.currentTimeMillis() - params.startTime));

            SearchEventReporter.reportQuery(params, null, SearchEventCode.SEARCH_LOCAL_SQL_PERSON);
            ContactWrapper wrapper = new ContactWrapper();
            wrapper.setTotalHits(size);
            wrapper.setDataList(personList);
            ThreadHelper.getInstance().runOnUiThread(() -> {
                if (listener != null) {
                    listener.onResult(wrapper, params.keyword, params.pageIndex);
                }
            });
            // The last flag is true, as on the other local-only paths here, while the server-based
            // paths pass false.
            StatHelper.reportContact(params, params.searchId, personList.size(), true);
        });
    }

    /**
     * spellCorrect returns the body directly, so this blocks its thread. Callers reach it through
     * queryNamesAsync, which runs it in the background.
     */
    private void queryNames(String query, ContactNamesListener listener) {
        String body = SearchHttp.getInstance().spellCorrect(query);
        deliverNames(body, listener, query);
    }

    /**
     * A null response, which loadLocal stores for pages after the first, counts as not OK, the
     * same as an HTTP error status.
     */
    private boolean isResponseOk(Response<String> response) {
        if (response == null) {
            return false;
        }
        return response.isSuccessful();
    }

    private void loadLocal(RequestParams params, CountDownLatch latch, AtomicReference<Response<String>> localResponse) {
        // Only the first page fetches native persons. Later pages clear localResponse, so the
        // merge adds nothing to them.
        if (params.pageIndex > 0) {
            localResponse.set(null);
            if (latch != null && latch.getCount() > 0) {
                latch.countDown();
            }
            return;
        }

        // fetchNativePerson blocks this background thread. Its response, failed or not, is stored
        // and reported as the local-person query event.
        localResponse.set(SearchHttp.getInstance().fetchNativePerson(params));
        StatUtils.reportCost("\u8054\u7cfb\u4eba", params.startTime, System.currentTimeMillis());
        SearchEventReporter.reportQuery(params, StatUtils.toErrorInfo(localResponse.get()),
                SearchEventCode.SEARCH_LOCAL_PERSON);
        // The response is stored before countDown, which is what lets fetchServerContacts read it
        // after await. Both paths count down, so the waiting server task is always released when
        // this method returns normally.
        if (latch != null && latch.getCount() > 0) {
            latch.countDown();
        }
    }

    /**
     * The server search is sent synchronously, and only after it returns does the task wait on the
     * latch. So both requests run at the same time, and the wait covers only what is left of the
     * local one.
     */
    private void fetchServerContacts(RequestParams params, CountDownLatch latch, ContactResultListener listener,
            AtomicReference<Response<String>> localResponse) {
        Response<String> response = SearchHttp.getInstance().searchRaw(buildServerParams(params));
        StatUtils.reportCost("\u8054\u7cfb\u4eba", params.startTime, System.currentTimeMillis());
        SearchEventReporter.reportQuery(params, StatUtils.toErrorInfo(response), SearchEventCode.SEARCH_SERVER_PERSON);

        // The getCount check skips await when the local task has already counted down.
        if (latch != null && latch.getCount() > 0) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // After an interrupt the merge still goes ahead, using whatever localResponse
                // holds at that moment.
                LogUtils.error("ContactInteraction", "getServer countDownLatch error:" + e.getMessage());
            }
        }
        mergeAndDeliver(response, params, listener, localResponse.get());
    }

    private void deliverNames(String body, ContactNamesListener listener, String query) {
        List<String> names = ContactParser.parseNames(body);
        ThreadHelper.getInstance().runOnUiThread(() -> listener.onNames(names, query));
    }

    /**
     * Either response alone is enough to go on. A missing or failed side yields a null body, which
     * is passed to its parser as null.
     */
    private void mergeAndDeliver(Response<String> response, RequestParams params, ContactResultListener listener,
            Response<String> localResponse) {
        boolean localOk = isResponseOk(localResponse);
        boolean serverOk = isResponseOk(response);

        // When both fail, the merge is abandoned and the local database query takes over,
        // delivering through the same listener.
        if (!localOk && !serverOk) {
            LogUtils.info("ContactInteraction", "get local and server contacts Failed");
            queryLocalContacts(params, listener);
            return;
        }

        List<ContactBean> localList = LocalContactParser.parse(params, extractBody(localResponse));
        LogUtils.info("ContactInteraction", "local contacts:" + localList.size());

        ContactWrapper wrapper = ContactParser.parseWrapper(extractBody(response), params);
        List<ContactBean> dataList = wrapper.getDataList();
        // A wrapper without a data list gets a new empty one, so local entries can still be put at
        // the front.
        if (dataList == null) {
            dataList = new ArrayList<>();
            wrapper.setDataList(dataList);
        }
        int serverTotal = wrapper.getSize();
        LogUtils.info("ContactInteraction", "internal contacts:" + serverTotal);
        int localCount = localList.size();
        // Local contacts are placed before the internal ones.
        if (localCount > 0) {
            // Entries parsed from localResponse go first. For example, a getSize() of 25 plus 3
            // of these entries sets totalHits to 28.
            dataList.addAll(0, localList);
            wrapper.setDataList(dataList);
            wrapper.setTotalHits(serverTotal + localCount);
        }
        ThreadHelper.getInstance().runOnUiThread(() -> listener.onResult(wrapper, params.keyword, params.pageIndex));
        // The statistic uses wrapper.getSize() after the merge, not the totalHits set above.
        StatHelper.reportContact(params, params.searchId, wrapper.getSize(), false);
    }

    private void fetchAsync(RequestParams params, ContactResultListener listener, CountDownLatch latch,
            AtomicReference<Response<String>> localResponse) {
        ThreadHelper.getInstance().runInBackground(() -> fetchServerContacts(params, latch, listener, localResponse));
    }

    private void queryLocalAsync(RequestParams params, CountDownLatch latch, AtomicReference<Response<String>> localResponse) {
        ThreadHelper.getInstance().runInBackground(() -> loadLocal(params, latch, localResponse));
    }

    public void queryNamesAsync(String query, ContactNamesListener listener) {
        ThreadHelper.getInstance().runInBackground(() -> queryNames(query, listener));
    }

    /**
     * Builds the server query map from a ContactRequest. isDeptCode() chooses the deptCode key or
     * the dept key, flag is added only when it is non-empty, and dismissionFlag is always "N".
     */
    private HashMap<String, Object> buildParamMap(ContactRequest request) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", request.getText());
        map.put("currpage", request.getCurrentPage());
        map.put("num", request.getPageSize());
        map.put("scope", request.getScope());
        if (request.isDeptCode()) {
            map.put("deptCode", request.getDept());
        } else {
            map.put("dept", request.getDept());
        }
        map.put("isAll", request.getAllFlag());
        if (!TextUtils.isEmpty(request.getFlag())) {
            map.put("flag", request.getFlag());
        }
        map.put("dismissionFlag", "N");
        return map;
    }

    private HashMap<String, Object> buildRequestMap(String account, int currentPage, String text, String scope, int pageSize, int searchStrategy) {
        ContactRequest request = new ContactRequest();
        request.setAccount(account);
        request.setCurrentPage(currentPage);
        request.setText(text);
        request.setScope(scope);
        request.setPageSize(pageSize);
        request.setSearchStrategy(searchStrategy);
        return buildParamMap(request);
    }

    /**
     * pageIndex is passed as currpage unchanged.
     */
    private HashMap<String, Object> buildServerParams(RequestParams params) {
        return buildRequestMap(
                params.account,
                params.pageIndex,
                params.keyword,
                params.scope,
                params.pageSize,
                params.searchStrategy);
    }

    /**
     * Gives null for a null response, which mergeAndDeliver then hands to a parser.
     */
    private String extractBody(Response<String> response) {
        if (response == null) {
            return null;
        }
        return response.body();
    }

    private class ContactCallback implements SearchCallback<String> {
        private final RequestParams request;
        private final ContactResultListener listener;

        public ContactCallback(RequestParams request, ContactResultListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void onSuccess(HttpResponse<String> response, String body) {
            parseAndDeliver(body, request, listener);
        }

        @Override
        public void onFailure(BaseException e) {
            handleError(e, listener, request);
        }
    }

    /**
     * Returns an empty map for a null request or for text that is empty or only whitespace.
     * Otherwise isDeptCode() chooses fetchParsed or searchAndParse, and both get the same map. A
     * null result is logged as size 0 and returned as null.
     */
    public HashMap<String, Object> searchServer(ContactRequest request) {
        HashMap<String, Object> resultMap = new HashMap<>();
        if (request == null || (TextUtils.isEmpty(request.getText()) || request.getText().trim().length() == 0)) {
            LogUtils.info("MethodService", "server contact size:0");
            return resultMap;
        }

        HashMap<String, Object> result = null;
        if (request.isDeptCode()) {
            result = SearchHttp.getInstance().fetchParsed(buildParamMap(request), request.getText(),
                    request.isReturnDataSource());
        } else {
            result = SearchHttp.getInstance().searchAndParse(buildParamMap(request), request.getText(),
                    request.isReturnDataSource());
        }
        if (result == null || result.isEmpty()) {
            LogUtils.info("MethodService", "server contact size:0");
        }
        return result;
    }

    public HashMap<String, Object> searchContacts(ContactRequest request) {
        if (!request.isLocalSearch()) {
            return searchServer(request);
        }

        // Local branch: queries LocalContactManager by scope and puts the result under "users".
        HashMap<String, Object> resultMap = new HashMap<>();
        List<ContactBean> localList = LocalContactManager.getInstance().queryByScope(
                request.getText(),
                request.getCurrentPage(),
                request.getPageSize(),
                request.getFilterType(),
                request.getScope());
        LogUtils.info("MethodService", "local contact size:" + (localList == null ? 0 : localList.size()));

        // Each non-null bean is reduced to its dataSource field. A null or empty local list gives
        // an empty list here, not null.
        if (request.isReturnDataSource()) {
            List simpleList = new ArrayList<>();
            if (localList != null && localList.size() > 0) {
                for (ContactBean bean : localList) {
                    if (bean != null) {
                        simpleList.add(bean.dataSource);
                    }
                }
            }
            resultMap.put("users", simpleList);
        } else {
            // Without the data-source flag the list from LocalContactManager goes in as is, and it
            // may be null.
            resultMap.put("users", localList);
        }
        return resultMap;
    }

    /**
     * synchronized covers only starting the two tasks, not their completion. Each call gets its
     * own latch and its own localResponse.
     */
    public synchronized void search(RequestParams params, ContactResultListener listener) {
        // The server request waits on the latch until the local request is done.
        CountDownLatch latch = new CountDownLatch(1);
        // Written by loadLocal on one background thread and read by mergeAndDeliver on another.
        // The latch makes the write come before the read. It holds the fetchNativePerson
        // response, or null for pages after the first.
        AtomicReference<Response<String>> localResponse = new AtomicReference<>();
        // The server task is queued first. Because it waits on the latch, the order of these two
        // calls does not decide when the merge happens.
        fetchAsync(params, listener, latch, localResponse);
        queryLocalAsync(params, latch, localResponse);
    }

    /**
     * Runs ImSearchUtils.queryContacts on a background thread and hands its list, possibly null,
     * to the listener unchanged. No statistic is reported on this path.
     */
    public void queryDepartments(RequestParams params, ContactListListener listener) {
        ThreadHelper.getInstance().runInBackground(() -> {
            List<ContactBean> list = ImSearchUtils.queryContacts(params.keyword);
            ThreadHelper.getInstance().runOnUiThread(() -> {
                if (listener != null) {
                    listener.onList(list, params.keyword);
                }
            });
        });
    }

    public void searchLocal(RequestParams params, ContactPageListener listener) {
        ThreadHelper.getInstance().runInBackground(() -> {
            params.startTime = System.currentTimeMillis();
            List<ContactBean> list = LocalContactManager.getInstance().query(
                    params.keyword, params.searchType, params.pageIndex, params.pageSize, params.filterType,
                    params.searchStrategy);
            if (list == null) {
                list = new ArrayList<>();
            }
            LogUtils.info("localContact", "size:" + list.size());
            LogUtils.debug("time cost", "" + (System.currentTimeMillis() - params.startTime));
            // The result is guessed from a full page. With pageSize 20, a list of 20 gives true
            // and a list of 19 gives false, so a last page of exactly 20 still reports more.
            boolean hasMore = list.size() >= params.pageSize;
            // Effectively final copies for the lambda, since list may be reassigned above.
            List<ContactBean> finalList = list;
            boolean finalHasMore = hasMore;
            ThreadHelper.getInstance().runOnUiThread(() -> {
                if (listener != null) {
                    listener.onPage(finalList, params.keyword, params.pageIndex, finalHasMore);
                }
            });
            StatHelper.reportContact(params, params.searchId, list.size(), true);
        });
    }

    /**
     * A single-request alternative to search, with no local merge and no latch. ContactCallback
     * sends the outcome to parseAndDeliver or to the private handleError.
     */
    public void searchServerAsync(RequestParams params, ContactResultListener listener) {
        SearchHttp.getInstance().searchSingleScene(buildServerParams(params), new ContactCallback(params, listener));
    }
}
