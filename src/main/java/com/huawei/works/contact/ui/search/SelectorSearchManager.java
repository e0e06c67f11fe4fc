/*
 * Runs selector searches for users and departments on a background executor, keeping only the
 * newest request. search() replaces the pending request in a list shared with the running
 * SearchRunnable, or starts a new runnable when none is running. The runnable takes requests from
 * that list under the same static lock until it is empty, posting each result to the current
 * SingleLiveEvent. A request arriving mid-search sets a flag that makes the runnable drop its work
 * between scopes and start on the newest request.
 */
package com.huawei.works.contact.ui.search;

import android.text.TextUtils;

import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.handler.SearchHandler;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.LinkedList;
import java.util.List;

public class SelectorSearchManager {

    private TaskExecutor taskManager;

    private SearchRunnable searchRunnable;

    /**
     * Shared by reference with the runnable created in search(), which removes requests from it;
     * all access goes through lock.
     */
    private List<SelectorSearchData> searchDataList = new LinkedList<>();

    private static String logTag = SelectorSearchManager.class.getSimpleName();
    private static Object lock = new Object();


    public static SelectorSearchManager getInstance() {
        return SelectorSearchManagerHolder.INSTANCE;
    }

    public static class SelectorSearchManagerHolder {
        static SelectorSearchManager INSTANCE;

        private static void init() {
            INSTANCE = new SelectorSearchManager();
        }

        static {
            init();
        }
    }

    /**
     * Clearing first leaves at most one request in the list, so any request not yet picked up is
     * discarded in favour of this one.
     */
    public void search(SelectorSearchData searchData, SingleLiveEvent<SelectorSearchData> singleLiveEvent) {
        synchronized (lock) {
            searchDataList.clear();

            searchDataList.add(searchData);

            if (searchRunnable != null && searchRunnable.running) {
                // A search is in progress: let it pick up the latest data and post to this caller
                searchRunnable.setSingleLiveEvent(singleLiveEvent);
                searchRunnable.notifyResearch();
            } else {
                searchRunnable = new SearchRunnable();
                searchRunnable.setSearchData(searchDataList);
                searchRunnable.setSingleLiveEvent(singleLiveEvent);
                // Marking running before queuing means a second call arriving before run() starts
                // hands its request to this runnable instead of queuing another.
                searchRunnable.running = true;
                taskManager.execute(logTag, searchRunnable);
            }
        }
    }

    /**
     * After this, a search in progress no longer posts, and the next search() starts a fresh
     * runnable because the stopped runnable is let go.
     */
    public void stop() {
        synchronized (lock) {
            if (searchRunnable != null) {
                searchRunnable.running = false;
                searchRunnable.singleLiveEvent = null;
                // The stopped runnable gets a list of its own, so it cannot take later requests.
                searchRunnable.setSearchData(new LinkedList<>());
                searchRunnable = null;
            }
        }
    }

    public SelectorSearchManager() {
        taskManager = TaskExecutor.getInstance().createExecutor();
    }

    public static class SearchRunnable implements Runnable {
        private static final String logTag = SearchRunnable.class.getSimpleName();

        private volatile boolean running;
        private volatile boolean researchRequested;
        private List<SelectorSearchData> searchData;
        private SingleLiveEvent<SelectorSearchData> singleLiveEvent;

        private SearchRunnable() {

        }

        public void notifyResearch() {
            researchRequested = true;
        }

        public void setSearchData(List<SelectorSearchData> searchData) {
            this.searchData = searchData;
        }

        public void setSingleLiveEvent(SingleLiveEvent<SelectorSearchData> singleLiveEvent) {
            this.singleLiveEvent = singleLiveEvent;
        }

        @Override
        public void run() {
            running = true;
            try {
                search();
            } catch (Exception e) {
                LogUtil.error(e);
            }

            running = false;
        }

        /**
         * Drains the shared list by recursion: each path that finishes with a request calls
         * search() again, and only an empty list or an exception ends the run.
         */
        private void search() {
            SelectorSearchData selectorSearchData;
            synchronized (lock) {
                if (searchData.size() == 0) {
                    running = false;
                    return;
                }

                // Removing under the lock keeps this from interleaving with search() clearing and
                // adding to the same list.
                selectorSearchData = searchData.remove(searchData.size() - 1);
            }
            if (selectorSearchData == null) {
                search();
                return;
            }
            // A blank keyword posts an empty result object instead of running any search.
            if (TextUtils.isEmpty(selectorSearchData.keyword)) {
                if (singleLiveEvent != null) {
                    singleLiveEvent.postValue(new SelectorSearchData());
                }
                search();
                return;
            }

            LogUtil.begin(logTag + " search " + selectorSearchData.keyword);
            // Cleared only after the request is taken, so a flag set for an earlier request does
            // not restart this one.
            researchRequested = false;

            List<Integer> searchScopeList = selectorSearchData.searchScopeList;
            if (searchScopeList == null) {
                searchScopeList = new LinkedList<>();
            }
            // With no scope given only the user search runs; a non-null empty list from the
            // request is filled in place.
            if (searchScopeList.isEmpty()) {
                searchScopeList.add(0);
            }
            // Scope 0 searches users, scope 2 searches departments
            for (int type : searchScopeList) {
                // Checked only between scopes, so a newer request stops this one before its next
                // scope, not during one.
                if (researchRequested) {
                    search();
                    return;
                }
                switch (type) {
                    case 0:
                        // The working object becomes the server search result, so a later scope 2
                        // adds its department data to that result.
                        selectorSearchData = searchUserInfo(selectorSearchData);

                        break;
                    case 2:
                        searchDeptInfo(selectorSearchData);
                        break;
                    default:

                        break;
                }

            }

            LogUtil.end(logTag + " search " + selectorSearchData.keyword);

            // A request that arrived during the last scope makes this result stale, so it is
            // dropped unposted.
            if (researchRequested) {
                search();
                return;
            }

            // running is false after stop(), so a stopped runnable finishes its search but posts
            // nothing.
            if (running && singleLiveEvent != null) {
                singleLiveEvent.postValue(selectorSearchData);
            }
            search();
        }

        private void searchDeptInfo(SelectorSearchData selectorSearchData) {
            // Skips the department search when the request marks no further department data.
            if (!selectorSearchData.isHasNextDeptData) {
                return;
            }

            List<DeptInfo> depts = SearchHandler.searchDept(selectorSearchData);
            List<SelectorData<DeptInfo>> deptList = SelectorControllerUtil.syncDataSelectionDeptData(depts, 2);

            for (SelectorData<DeptInfo> deptInfo : deptList) {
                selectorSearchData.addOtherData(deptInfo);
            }
        }

        /**
         * Runs the local search and then the server search on the same request object; only the
         * second call's return value becomes the result.
         */
        private SelectorSearchData searchUserInfo(SelectorSearchData searchData) {
            searchData.isSearchLocalData = true;

            // 先进行本地查询
            SearchHandler.searchUser(searchData);

            // 再进行非本地查询
            searchData.isSearchLocalData = false;

            SelectorSearchData serverSearchData = SearchHandler.searchUser(searchData);

            return serverSearchData;

        }

    }
}
