/*
 * Fetches conference terminals for the picker and publishes them into SingleLiveEvent holders.
 * search queues a keyword query on TaskExecutor. loadData runs on its caller's thread and appends
 * the next page to the browse data. A volatile searching flag, read through isSearchRunning, lets
 * the view model wait while a search is in progress; a generation counter keeps the delayed
 * main-thread reset from touching a newer search. Most methods skip their body when
 * RedirectProxy.redirect reports isSupport.
 */
package com.huawei.works.contact.ui.controller.conference;

import android.os.Handler;
import android.os.Looper;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.ConferenceTerminalData;
import com.huawei.works.contact.entity.SearchConferenceTerminalResult;
import com.huawei.works.contact.task.ConferenceSearchTask;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SelectorConferenceModel extends BaseModel {
    private static String TAG;
    /**
     * Written by search's caller, by the worker running doSearch and by the main-thread timer, and
     * read by the view model. Being volatile, each write is visible to the other threads.
     */
    private volatile boolean searching;
    private final AtomicInteger searchGeneration = new AtomicInteger();

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public SelectorConferenceModel() {
        boolean isSupport = RedirectProxy.redirect("SelectorConferenceModel()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport;
    }

    private void addConferenceTerminalEntity(ConferenceTerminalData conferenceTerminalData, SearchConferenceTerminalResult searchResult) {
        List<ConferenceEntity> list;
        // Returns without touching the target when the redirect applies or the result's data list
        // is null or empty. Otherwise each entity is added in list order through addTerminal.
        if (RedirectProxy.redirect("addConferenceTerminalEntity(com.huawei.works.contact.entity.ConferenceTerminalData,com.huawei.works.contact.entity.SearchConferenceTerminalResult)", new Object[]{conferenceTerminalData, searchResult}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport || (list = searchResult.data) == null || list.isEmpty()) {
            return;
        }
        for (ConferenceEntity conferenceEntity : list) {
            conferenceTerminalData.addTerminal(conferenceEntity);
        }
    }

    /* Clears the running flag after two seconds even if the search has not finished yet, unless a newer search has started since. */
    private void delayedHandlerSearchStatus() {
        if (!RedirectProxy.redirect("delayedHandlerSearchStatus()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport) {
            // Captured on the thread that starts the search, before posting. Example: it reads 3,
            // the user searches again and the counter becomes 4, so when the timer fires the check
            // fails and the flag keeps the newer search's value.
            final int generation = searchGeneration.get();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    if (searchGeneration.get() != generation) {
                        return;
                    }
                    SelectorConferenceModel.this.resetSearchFlag();
                }
            }, 2000L);
        }
    }

    private static void initTag() {
        TAG = SelectorConferenceModel.class.getSimpleName();
    }

    private void resetSearchFlag() {
        if (!RedirectProxy.redirect("lambda$delayedHandlerSearchStatus$1()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport) {
            this.searching = false;
        }
    }

    /**
     * Synchronized on the model, so queued searches run one after another rather than overlapping.
     * The flag is raised again here because an earlier doSearch finishing may have lowered the
     * flag that search set.
     */
    private synchronized void doSearch(String str, SingleLiveEvent<ConferenceTerminalData> singleLiveEvent) {
        if (!RedirectProxy.redirect("lambda$search$0(java.lang.String,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{str, singleLiveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport) {
            this.searching = true;
            delayedHandlerSearchStatus();
            // execute returns the result on this worker thread, so every step below waits for the
            // task to finish.
            SearchConferenceTerminalResult searchResult = (SearchConferenceTerminalResult) new ConferenceSearchTask(str).execute();
            ConferenceTerminalData value = singleLiveEvent.getValue();
            // The holder's existing object is reused when there is one. Its list is emptied and
            // pageIndex reset to 0, so the search result replaces earlier results rather than
            // extending them.
            if (value == null) {
                value = new ConferenceTerminalData();
            }
            value.data.clear();
            value.count = searchResult.count;
            value.limit = searchResult.limit;
            value.pageIndex = 0;
            value.offset = searchResult.offset;
            value.searchKey = str;
            addConferenceTerminalEntity(value, searchResult);
            // This runs on the TaskExecutor thread, so the result is handed over with postValue.
            // The flag is lowered only after posting.
            singleLiveEvent.postValue(value);
            this.searching = false;
        }
    }

    public boolean isSearchRunning() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSearchRunning()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.searching;
    }

    /**
     * Blocks until its task returns, which is why the view model calls it from TaskExecutor. A
     * null holder starts fresh at pageIndex 0, so the first request uses 1; with pageIndex 2, the
     * next call requests 3 and stores 3 back. Entities are appended, so pages accumulate, while
     * count, limit, offset and searchKey take the result's values.
     */
    public void loadData(ConferenceTerminalData conferenceTerminalData, SingleLiveEvent<ConferenceTerminalData> singleLiveEvent) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.entity.ConferenceTerminalData,com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{conferenceTerminalData, singleLiveEvent}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport) {
            return;
        }
        if (conferenceTerminalData == null) {
            conferenceTerminalData = new ConferenceTerminalData();
        }
        int i = 1 + conferenceTerminalData.pageIndex;
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append(" offset \uff1a ");
        sb.append(i);
        LogUtil.log(sb.toString());
        SearchConferenceTerminalResult searchResult = (SearchConferenceTerminalResult) new ConferenceSearchTask(i).execute();
        conferenceTerminalData.count = searchResult.count;
        conferenceTerminalData.limit = searchResult.limit;
        conferenceTerminalData.pageIndex = i;
        conferenceTerminalData.offset = searchResult.offset;
        conferenceTerminalData.searchKey = searchResult.searchKey;
        addConferenceTerminalEntity(conferenceTerminalData, searchResult);
        singleLiveEvent.postValue(conferenceTerminalData);
    }

    public void search(final SingleLiveEvent<ConferenceTerminalData> singleLiveEvent, final String str) {
        if (!RedirectProxy.redirect("search(com.huawei.works.contact.base.livedata.SingleLiveEvent,java.lang.String)", new Object[]{singleLiveEvent, str}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceModel$PatchRedirect).isSupport) {
            // The flag is raised and the counter bumped on the calling thread before the work is
            // queued. isSearchRunning therefore reports true at once, even before the worker
            // starts.
            this.searching = true;
            searchGeneration.incrementAndGet();
            TaskExecutor.getInstance().execute(new Runnable() {
                public final void run() {
                    SelectorConferenceModel.this.doSearch(str, singleLiveEvent);
                }
            });
        }
    }
}
