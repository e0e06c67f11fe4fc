/*
 * Backs a call-record list screen: it fetches records from the server in pages of 15, merges them
 * with records held in the local cache, and keeps the merged, newest-first list in recordList for
 * the view. A sticky RefreshEvent or onNewIntent starts a refresh from the current time.
 * onLoadMore continues from the oldest loaded record's start time. A successful response goes
 * through handleRecordResponse, while a failure or non-200 code falls back to the cache. Taps,
 * calls, deletes, filtering and contact-picker broadcasts all act on that shared list. EventBus is
 * registered in the constructor and released in onDestroy, and the contact receiver is registered
 * in startListening and released in onStop or onDestroy.
 */
package com.huawei.preconfui.bookconf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.database.CallRecordCache;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.contact.ContactSelectHelper;
import com.huawei.preconfui.converter.ContactConverter;
import com.huawei.preconfui.eventbus.RefreshEvent;
import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.FilterCallRecordBean;
import com.huawei.preconfui.model.record.CallRecordResponse;
import com.huawei.preconfui.model.record.im.People;
import com.huawei.preconfui.model.record.im.PhoneNumber;
import com.huawei.preconfui.service.AttendeeParser;
import com.huawei.preconfui.service.IMOpenService;
import com.huawei.preconfui.service.LiveStatusManager;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.CallRecordManager;
import com.huawei.preconfui.utils.ClipboardUtils;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.NumberUtils;
import com.huawei.preconfui.view.CallRecordView;
import com.huawei.preconfui.view.component.RecordList;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.core.api.permission.PermissionManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the RecordList listener, so the list component's refresh, load-more, tap, call and
 * filter callbacks all land here.
 */
public class RecordListPresenter extends BasePresenter implements RecordList.RecordListListener {

    private final CallRecordView view;
    /**
     * Records currently shown, sorted newest first, so the last element is the oldest and serves
     * as the paging cursor for the next request.
     */
    private List<CallRecordResponse.ResponseBean> recordList = new ArrayList<>();

    /**
     * Contact picked in the contact selector, kept only until the next callNumber, which uses it
     * to attach the contact's name to the call and then clears it.
     */
    private String selectedName;
    private String selectedNumber;

    /**
     * Registering a sticky subscriber makes EventBus redeliver any earlier RefreshEvent, so a load
     * may start as soon as the presenter is built.
     */
    public RecordListPresenter(CallRecordView detailInfoView) {
        super(detailInfoView);
        this.view = detailInfoView;
        initialize();
        EventBus.getDefault().register(this);
    }


    /**
     * The 15 requested here is the same page size that handleRecordResponse tests against to
     * decide whether more server pages may exist, so changing one requires changing the other.
     */
    private void loadRecords(long time, boolean isRefresh) {
        ApiProvider.getInstance().getApi().getCallRecords(String.valueOf(time), 15, 0)
                .setAsync(true)
                .setCallback(new ApiCallback<CallRecordResponse>() {
                    @Override
                    protected void onSuccess(CallRecordResponse res) {
                        // A null response ends the load without a cache fallback, leaving the list
                        // as it was.
                        if (res == null) {
                            LogUI.warn("RecordListPresenter", "res is null");
                            return;
                        }

                        if (view == null) {
                            LogUI.warn("RecordListPresenter", "mRecordListView is null");
                            return;
                        }

                        // Any code other than 200 is treated like a transport failure and served
                        // from the cache.
                        if (res.getCode() == 200) {
                            LogUI.w("RecordListPresenter", "getRecordList success");
                            handleRecordResponse(res, time, isRefresh);
                        } else {
                            LogUI.warn("RecordListPresenter", "getRecordList fail:" + res.getCode());
                            loadLocalRecords();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        LogUI.w("RecordListPresenter", "getRecordList failed code: " + code + " msg:" + message);
                        loadLocalRecords();
                    }
                }).enqueue();
    }

    /**
     * Both branches pass false to the view, so the load-more trigger is disabled whenever data
     * comes only from the cache.
     */
    private void loadLocalRecords() {
        // With nothing loaded, every cached record replaces the list; otherwise, only cached
        // records older than the last (oldest) shown record are appended, e.g. a list ending at
        // start time T gets getRecordsBefore(T).
        if (ListUtils.isEmpty(recordList)) {
            recordList = CallRecordCache.getInstance().getRecords();
            view.showRecords(recordList, false);
        } else {
            CallRecordCache callRecordCache = CallRecordCache.getInstance();
            List<CallRecordResponse.ResponseBean> list =
                    callRecordCache.getRecordsBefore(recordList.get(recordList.size() - 1).getStartTime());
            recordList.addAll(list);
            view.appendRecords(list, false);
        }
    }

    /**
     * Merges one server page with cached records and decides whether the view should still offer
     * load-more (displayLoad).
     */
    private void handleRecordResponse(CallRecordResponse res, long time, boolean isRefresh) {
        boolean displayLoad = true;
        List<CallRecordResponse.ResponseBean> responseList = res.getResponse();
        CallRecordCache callRecordCache = CallRecordCache.getInstance();
        // The server page is cached before the merge; the cache lookups below return only this
        // device's records (no server id), so it is not added twice.
        callRecordCache.saveRecords(responseList, true, false);
        LogUI.w("RecordListPresenter",
                "response size:" + (responseList == null ? 0 : responseList.size()));
        // Null is normalised only after caching and logging, so the loop and size checks below
        // never see null.
        if (responseList == null) {
            responseList = new ArrayList<>();
        }
        // Marks records as coming from the server; deleteRecord relies on this flag to choose a
        // server delete over a local-only delete.
        for (CallRecordResponse.ResponseBean item : responseList) {
            item.setUpdate(true);
        }
        // No server data and nothing shown yet: show everything the cache holds and stop offering
        // load-more.
        if (ListUtils.isEmpty(responseList) && ListUtils.isEmpty(recordList)) {
            responseList = CallRecordCache.getInstance().getAllRecords();
            displayLoad = false;
        } else if (responseList.size() >= 15) {
            responseList.addAll(CallRecordCache.getInstance()
                    .getRecordsBetween(time, responseList.get(responseList.size() - 1).getStartTime()));
            // Sorting newest first keeps the oldest record at the end, which onLoadMore reads as
            // the next cursor.
            Collections.sort(responseList, (o1, o2) -> o2.getStartTime().compareTo(o1.getStartTime()));
        } else {
            // A short page means the server is exhausted, so all cached records older than the
            // request time are merged and load-more is switched off.
            responseList.addAll(CallRecordCache.getInstance().getRecordsBefore(time));
            Collections.sort(responseList, (o1, o2) -> o2.getStartTime().compareTo(o1.getStartTime()));
            displayLoad = false;
        }
        // The view receives responseList directly, so clearing recordList after showRecords does
        // not empty what is displayed; recordList is then rebuilt from responseList below.
        if (isRefresh) {
            view.showRecords(responseList, displayLoad);
            recordList.clear();
        } else {
            view.appendRecords(responseList, displayLoad);
        }
        recordList.addAll(responseList);
    }

    /**
     * Only the copy id copies the input text; any other item is treated as paste.
     */
    private void onPopItemClicked(PopWindowItem item, int position) {
        if (item.getId() == R.id.preconfui_copy) {
            ClipboardUtils.copyText(view.getInputText());
        } else {
            // paste
            view.pasteText();
        }
    }

    /**
     * Whitespace is stripped so the later equality check in callNumber matches a dialled number
     * such as "138 0000" stored as "1380000"; a null number throws here.
     */
    public void setSelectedContact(String name, String number) {
        selectedName = name;
        selectedNumber = number.replaceAll("\\s", "");
    }

    @Override
    public void onLoadMore() {
        // Does nothing when the list is empty, since there is no cursor to page from.
        if (ListUtils.isNotEmpty(recordList)) {
            loadRecords(recordList.get(recordList.size() - 1).getStartTime(), false);
        }
    }

    @Override
    public void startCall(CallRecordResponse.ResponseBean bean) {
        PhoneNumber number = new PhoneNumber();
        number.setNumber(bean.getCallNumber());
        number.setShowNumber(bean.getCallNumber());
        number.setCategory(1);
        number.setType(4);
        People people = new People();
        people.setKey(bean.getAccount());
        people.setType(1);
        IMOpenService.getInstance().callPhone(number, people);
    }

    @Override
    public void showDeleteMenu(CallRecordResponse.ResponseBean bean) {
        if (this.view != null) {
            List<PopWindowItem> itemList = new ArrayList<>();
            itemList.add(new PopWindowItem(AppContext.get(),
                    R.string.preconfui_contact_detail_delete, R.id.preconfui_delete));
            this.view.showDeletePopup(itemList, new PopWindowListener() {
                @Override
                public void onItemClick(PopWindowItem item, int position) {
                    deleteRecord(bean);
                }
            });
        }
    }

    @Override
    public void showRecordDetail(CallRecordResponse.ResponseBean bean) {
        if (this.view != null) {
            this.view.openRecordDetail(bean);
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onRecordClick(CallRecordResponse.ResponseBean bean) {
        // Record type 1 has its own handling: it opens the record's join URL, or shows a toast
        // when the URL is empty.
        if (bean.getRecordType() == 1) {
            if (!TextUtils.isEmpty(bean.getJoinUrl())) {
                ServiceRouter.openUri(AppContext.get(), bean.getJoinUrl());
            } else {
                view.showToast(AppContext.get().getString(R.string.preconfui_is_not_exist),
                        2000, 17);
            }
        } else {
            // The contact lookup runs on a background executor, and navigation is posted back to
            // the main thread.
            WeExecutor.getInstance().execute(() -> {
                List<CorporateContactInfoModel> contactInfoModels = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getAccount())) {
                    contactInfoModels = ContactRepository.queryByAccounts(Collections.singletonList(bean.getAccount()));
                }
                // A contact found by account supplies the full attendee; otherwise, a non-empty
                // call number builds a number-only attendee; with neither, the tap does nothing.
                if (ListUtils.isNotEmpty(contactInfoModels)) {
                    CorporateContactInfoModel model = contactInfoModels.get(0);
                    AttendeeModel attendeeModel = AttendeeModel.transform(ContactConverter.convert(model));
                    // NO_WRAP keeps the encoded JSON free of line breaks so it can sit in the
                    // navigation query string.
                    final String attendee = Base64.encodeToString(attendeeModel.getJson().getBytes(StandardCharsets.UTF_8),
                            Base64.NO_WRAP);
                    WeExecutor.getInstance().postToMain(
                            () -> ActivityNavigator.open("CallTypeSelectorActivity?attendee=" + attendee));
                } else if (!TextUtils.isEmpty(bean.getCallNumber())) {
                    AttendeeModel attendeeModel = new AttendeeModel();
                    attendeeModel.setSms(bean.getCallNumber());
                    attendeeModel.setNumberList(PhoneNumber.
                            transformForPhone(new String[]{bean.getCallNumber()}));
                    String attendee = Base64.encodeToString(attendeeModel.getJson().getBytes(StandardCharsets.UTF_8),
                            Base64.NO_WRAP);
                    WeExecutor.getInstance().postToMain(
                            () -> ActivityNavigator.open("CallTypeSelectorActivity?attendee=" + attendee));
                }
            });
        }
    }

    @Override
    public void callNumber(String number) {
        boolean isVisCall = false;
        // The call carries the picked contact's name only when this exact number came from the
        // contact picker and a name was stored; otherwise, people stays null and the call is
        // number-only.
        if (Objects.equals(number, selectedNumber) && !TextUtils.isEmpty(selectedName)) {
            isVisCall = true;
        }

        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setNumber(number);
        phoneNumber.setShowNumber(number);
        phoneNumber.setCategory(1);
        phoneNumber.setType(4);
        People people = null;
        if (isVisCall) {
            people = new People();
            people.setName(selectedName);
            people.setType(3);
            people.setKey("SY");
        }
        IMOpenService.getInstance().callPhone(phoneNumber, people);
        // Clearing the selection makes a later manual dial of the same number a plain call.
        selectedName = "";
        selectedNumber = "";
    }

    @Override
    public void startListening() {
        LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(contactReceiver,
                new IntentFilter("com.huawei.contacts.selecteddata"));
        ContactSelectHelper.prepare(view.getActivity());
    }

    @Override
    public void onViewDismissed() {
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public void filterRecords(String filterCondition) {
        List<CallRecordResponse.ResponseBean> list = new ArrayList<>();
        for (CallRecordResponse.ResponseBean item : recordList) {
            if (!TextUtils.isEmpty(item.getCallNumber()) && item.getCallNumber().contains(filterCondition)
                    && item.getRecordType() != 1) {
                FilterCallRecordBean filterBean = new FilterCallRecordBean(item);
                filterBean.setFilterCondition(filterCondition);
                if (!list.contains(filterBean)) {
                    list.add(filterBean);
                }
            }
        }
        view.showFilterResult(list);
    }

    @Override
    public void requestContactPermission() {
        if (view == null) {
            return;
        }
        boolean permission = PermissionManager.getInstance().hasPermission(AppContext.get(),
                Manifest.permission.READ_CONTACTS);
        if (permission) {
            view.openContacts();
        } else {
            // request read contact permission
            PermissionManager.getInstance().requestPermissions(view.getActivity(), 20,
                    Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Handles the contact picker's result: the first parsed attendee either goes to the call-type
     * selector or is dialled directly.
     */
    BroadcastReceiver contactReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if (view == null) {
                return;
            }

            List<AttendeeModel> attendeeModelList = AttendeeParser.parse(AppContext.get(), intent);
            // The attendees are parsed first, but nothing proceeds while a call or live session is
            // active; a toast explains why.
            if (ServiceRouter.isInCall(AppContext.get())) {
                ToastUtil.makeText(WelinkCoreApi.getApplication().getApplicationContext(),
                        AppContext.get().getString(R.string.preconfui_call_in_progress)).show();
                return;
            }

            if (LiveStatusManager.getInstance().isLiving(AppContext.get())) {
                ToastUtil.makeText(WelinkCoreApi.getApplication().getApplicationContext(),
                        AppContext.get().getString(R.string.preconfui_live_in_progress)).show();
                return;
            }

            if (ListUtils.isEmpty(attendeeModelList)) {
                return;
            }

            AttendeeModel attendeeModel = attendeeModelList.get(0);

            // An attendee with no user uuid, or one starting with "wb" in any case, goes to the
            // call-type selector; any other attendee closes the picker and is dialled, with its
            // name remembered for callNumber.
            if (TextUtils.isEmpty(attendeeModel.getUserUuid())
                    || attendeeModel.getUserUuid().toLowerCase(Locale.ROOT).startsWith("wb")) {
                String attendee = Base64.encodeToString(attendeeModel.getJson().getBytes(StandardCharsets.UTF_8),
                        Base64.NO_WRAP);
                ActivityNavigator.open("CallTypeSelectorActivity?attendee=" + attendee);
            } else {
                // close contact activity
                ServiceRouter.openUri(AppContext.get(), "method://welink.contacts/closeSelectContactsActivity");
                // start calling
                setSelectedContact(attendeeModel.getName(), attendeeModel.getNumber());
                view.dial(attendeeModel.getNumber());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(AppContext.get()).unregisterReceiver(contactReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(AppContext.get()).unregisterReceiver(contactReceiver);
    }

    public void deleteRecord(CallRecordResponse.ResponseBean bean) {
        // Records never marked by a server response exist only in the cache, so they are removed
        // locally at once; server records are removed from the list only after the server
        // confirms.
        if (!bean.isUpdate()) {
            CallRecordCache.getInstance().deleteLocalRecord(bean);
            recordList.removeIf(record -> record.getId().equals(bean.getId()));
            view.showRecords(recordList, true);
        } else {
            // The deleted flag is set before the request and is not reset if the request fails.
            bean.setIsDeleted(1);
            ApiProvider.getInstance().getApi().deleteCallRecord(bean)
                    .setAsync(true)
                    .setCallback(new ApiCallback<BaseResponse<Object>>() {
                        @Override
                        protected void onSuccess(BaseResponse<Object> res) {
                            if (res == null) {
                                LogUI.warn("RecordListPresenter", " res is null");
                                return;
                            }
                            if (res.getCode() == 200) {
                                // By id: the page loads twice as it opens (the sticky RefreshEvent
                                // and the intent), so the row tapped may hold the first load's copy.
                                recordList.removeIf(record -> record.getId().equals(bean.getId()));
                                CallRecordCache.getInstance().removeRecord(bean);
                                if (view != null) {
                                    view.showRecords(recordList, true);
                                }
                            } else {
                                LogUI.warn("RecordListPresenter", "delete call record error:" + res.getCode());
                                if (res.getErrorDesc() != null) {
                                    // The error text is shown in Chinese when the locale language
                                    // contains "zh", and in English otherwise.
                                    String errorMessage = LocaleUtils.getLanguage().contains("zh")
                                            ? res.getErrorDesc().getZh() :
                                            res.getErrorDesc().getEn();
                                    ToastUtil.makeText(AppContext.get(),
                                            errorMessage).show();
                                }
                            }
                        }

                        @Override
                        protected void onFailure(int code, String message) {
                            LogUI.w("RecordListPresenter",
                                    "getRecordList failed code: " + code + " msg:" + message);
                        }
                    })
                    .enqueue();
        }
    }

    @Override
    protected void onDetach() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeRefreshRecordList(RefreshEvent event) {
        LogUI.w("RecordListPresenter", "init confDetailInfo");
        loadRecords(System.currentTimeMillis(), true);

    }

    @Override
    public void showPopMenu(boolean isUrl) {
        List<PopWindowItem> listData = new ArrayList<>();
        if (isUrl) {
            listData.add(new PopWindowItem(AppContext.get(), R.string.preconfui_copy, R.id.preconfui_copy));
        }
        listData.add(new PopWindowItem(AppContext.get(), R.string.preconfui_paste, R.id.preconfui_paste));
        if (view == null) {
            return;
        }
        view.showEditPopup(listData, (item, position) -> onPopItemClicked(item, position));
    }

    public void onNewIntent(Intent intent) {
        // Refreshes the list, uploads cached records the cache reports as unsynced, and then dials
        // any number passed in the intent.
        loadRecords(System.currentTimeMillis(), true);
        // This local list shadows the recordList field; the field is not touched here.
        List<CallRecordResponse.ResponseBean> recordList = CallRecordCache.getInstance().getUnsyncedRecords();
        if (ListUtils.isNotEmpty(recordList)) {
            CallRecordManager.getInstance().uploadRecords(CallRecordManager.getInstance().convertRecords(recordList), true);
        }

        // The raw "number" extra is formatted first, and nothing is dialled when the result is
        // empty.
        String number = NumberUtils.formatNumber(intent.getStringExtra("number"));
        LogUI.w("RecordListPresenter", "number:" + number);
        if (!TextUtils.isEmpty(number)) {
            if (view != null) {
                view.dial(number);
            }
        }
    }
}
