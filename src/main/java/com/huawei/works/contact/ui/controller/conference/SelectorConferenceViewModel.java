/*
 * Drives the conference terminal picker: it loads the browse list page by page through the model,
 * runs keyword searches and applies check box taps to the shared selection in
 * SelectorControllerDataManager. Browse pages and search results go to two separate
 * SingleLiveEvent holders, so a screen can observe them apart. search stores only the newest key
 * in pendingSearchKeys. handlerSearch sends that key to the model, polling every 300 ms on the
 * main looper while the model reports a search in progress. Check taps report outcomes through
 * notifyEvent calls with numeric codes.
 */
package com.huawei.works.contact.ui.controller.conference;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.ConferenceTerminalData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SelectorConferenceViewModel extends BaseViewModel<SelectorConferenceModel> {
    private static String TAG;
    private SingleLiveEvent<ConferenceTerminalData> conferenceTerminalLiveEvent;
    /**
     * Holds queued search keys. search clears it before adding, and handlerSearch takes the last
     * entry and drops the rest, so at most the newest key survives.
     */
    private List<String> pendingSearchKeys;
    private SingleLiveEvent<ConferenceTerminalData> searchConferenceResult;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorConferenceViewModel(@NonNull Application application) {
        super(application);
        // A redirected construction returns before the holders and the key list are created, which
        // leaves all three null.
        if (RedirectProxy.redirect("SelectorConferenceViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.conferenceTerminalLiveEvent = new SingleLiveEvent<>();
        this.searchConferenceResult = new SingleLiveEvent<>();
        this.pendingSearchKeys = new LinkedList<>();
    }

    /* Runs only the latest pending search; retries after 300 ms while a search is still running. */
    private void handlerSearch() {
        if (!RedirectProxy.redirect("handlerSearch()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            // Nothing is sent while the model still reports a search running. The check repeats
            // every 300 ms on the main looper until the flag drops.
            if (getModel().isSearchRunning()) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG);
                sb.append(" handlerSearch \u641c\u7d22\u6b63\u5728\u8bf7\u6c42\u4e2d \u7b49\u5f85300\u6beb\u79d2");
                LogUtil.log(sb.toString());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        SelectorConferenceViewModel.this.retrySearch();
                    }
                }, 300);
            } else if (this.pendingSearchKeys.size() > 0) {
                String remove = this.pendingSearchKeys.remove(this.pendingSearchKeys.size() - 1);
                this.pendingSearchKeys.clear();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(TAG);
                sb2.append(" handlerSearch : ");
                sb2.append(remove);
                LogUtil.log(sb2.toString());
                getModel().search(this.searchConferenceResult, remove);
            }
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorConferenceViewModel.class.getSimpleName();
    }

    private void retrySearch() {
        if (!RedirectProxy.redirect("lambda$handlerSearch$2()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            handlerSearch();
        }
    }

    private void loadNextPage() {
        if (!RedirectProxy.redirect("lambda$loadData$1()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            // Passes the current browse data, so the model advances its pageIndex and appends the
            // next page to it.
            getModel().loadData(getConferenceTerminalLiveEvent().getValue(), getConferenceTerminalLiveEvent());
        }
    }

    private void loadFirstPage() {
        if (!RedirectProxy.redirect("lambda$startLoadData$0()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            // Passing null makes the model start from a new, empty data object and request page 1.
            getModel().loadData(null, getConferenceTerminalLiveEvent());
        }
    }

    public SingleLiveEvent<ConferenceTerminalData> getConferenceTerminalLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConferenceTerminalLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.conferenceTerminalLiveEvent;
    }

    public SingleLiveEvent<ConferenceTerminalData> getSearchConferenceResult() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchConferenceResult()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.searchConferenceResult;
    }

    public void onCheckClick(View view, SelectorData<ConferenceEntity> selectorData) {
        if (!RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            // A tap is refused with code 1001 and the permission message when the view has no
            // check box, the item is null, or the item is immutable.
            if (((CheckBox) view.findViewById(R.id.contact_pick_cb)) == null || selectorData == null || selectorData.isImmutable()) {
                notifyEventWithMessage(1001, ResourceUtils.getString(R.string.contacts_person_permission_denied));
            } else if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                SelectorControllerDataManager.getInstance().addSelectedData(0, selectorData.id);
                notifyEvent(1099);
            } else if (selectorData.status != 0 || !SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(selectorData.id))) {
                selectorData.click();
                // After click toggles the item, updateSelection syncs the browse data, and
                // setValue re-emits it on the calling thread.
                ConferenceTerminalData value = this.conferenceTerminalLiveEvent.getValue();
                value.updateSelection(selectorData);
                this.conferenceTerminalLiveEvent.setValue(value);
            } else {
                notifyEventWithMessage(1001, ResourceUtils.getString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, SelectorControllerDataManager.getInstance().getMaxNumber()));
            }
        }
    }

    public void search(String str) {
        if (!RedirectProxy.redirect("search(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append(" searchText:");
            sb.append(str);
            LogUtil.log(sb.toString());
            // An empty query starts no search. Instead it re-emits the browse holder's current
            // value, so that holder's observers receive it again.
            if (TextUtils.isEmpty(str)) {
                SingleLiveEvent<ConferenceTerminalData> singleLiveEvent = this.conferenceTerminalLiveEvent;
                singleLiveEvent.setValue(singleLiveEvent.getValue());
                return;
            }
            // prepareSearch runs before the key is queued. The list is cleared so that only this
            // query waits.
            prepareSearch();
            this.pendingSearchKeys.clear();
            this.pendingSearchKeys.add(str);
            handlerSearch();
        }
    }

    public void startLoadData() {
        if (!RedirectProxy.redirect("startLoadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            // Loading runs on TaskExecutor under TAG because the model's loadData blocks until its
            // task returns.
            TaskExecutor.getInstance().executeWithTag(TAG, new Runnable() {
                public final void run() {
                    SelectorConferenceViewModel.this.loadFirstPage();
                }
            });
        }
    }

    public void loadData() {
        if (!RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceViewModel$PatchRedirect).isSupport) {
            TaskExecutor.getInstance().executeWithTag(TAG, new Runnable() {
                public final void run() {
                    SelectorConferenceViewModel.this.loadNextPage();
                }
            });
        }
    }

    /** A search is about to be asked for: the screen shows its loading view until the results come. */
    private void prepareSearch() {
        showLoading();
    }
}
