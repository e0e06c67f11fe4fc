/*
 * Runs one search keyword against four sources at once (personal files, team-space files, files
 * shared to the user, and team spaces) and shows up to three hits per source, with a "more" row
 * that opens the full list in another activity. Typed text goes from the text watcher into
 * searchWithDelay, which sets a new callback on an 800 ms debounce timer. When the timer fires,
 * search pushes the keyword into every adapter, and searchAll resets requestCount and sends the
 * four requests. Each response counts only if its keyword still equals currentSearchKey, and
 * showSearchData picks the result, no-network or no-content layout once requestCount reaches 4.
 * The three file adapters share one selection list that drives the bottom bar, and the
 * download-complete and event-bus handlers share the waitingDownload and pendingDownloadInfo pair
 * to pass a finished download to an external app.
 */
package com.huawei.it.hwbox.ui.bizui.recentlyused;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxItemSelectListener;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxMyFileAdapter;
import com.huawei.it.hwbox.modules.file.sharetome.HWBoxShareToMeAdapter;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.observer.HWBoxEvent;
import com.huawei.it.hwbox.common.observer.HWBoxIOnDownloadCompleteListerser;
import com.huawei.it.hwbox.common.observer.HWBoxOnLoadingListener;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxEventTrackingTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.bizservice.HWBoxShareService;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxSearchService;
import com.huawei.it.hwbox.service.bizservice.HWBoxTeamSpaceService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.service.local.data.HWBoxFileUtils;
import com.huawei.it.hwbox.threadpoolv2.download.DownloadManager;
import com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxGroupSpaceMainFragmentActivity;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;
import com.huawei.it.hwbox.ui.base.HWBoxMainFragmentActivity;
import com.huawei.it.hwbox.ui.bizui.groupspace.GroupSpaceListActivity;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceAdapter;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceFileAdapter;
import com.huawei.it.hwbox.ui.util.HWBoxDebounceTimer;
import com.huawei.it.hwbox.ui.util.HWBoxListViewUtils;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkUtils;
import com.huawei.it.hwbox.ui.util.HWBoxPagerUtils;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.util.HWBoxTimerCallback;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.hwbox.ui.widget.mylistview.HWBoxScrollView;
import com.huawei.it.hwbox.ui.widget.pulltorefresh.HWBoxPullToRefreshUtils;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.eventbus.CommonEvent;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.request.Order;
import com.huawei.sharedrive.sdk.android.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HWBoxRecentlySearchFragment extends HWBoxBaseFileListFragment implements HWBoxItemSelectListener,
        HWBoxIOnDownloadCompleteListerser, HWBoxOnLoadingListener {
    /**
     * The adapters are built over the result lists declared below, and the show methods refill
     * those lists in place before notifying. The lists must therefore keep their identity:
     * assigning a new list to a field would leave the adapter showing the old one.
     */
    private HWBoxMyFileAdapter myFileAdapter;

    private HWBoxTeamSpaceFileAdapter teamSpaceFileAdapter;

    private HWBoxShareToMeAdapter shareToMeAdapter;
    private WeEmptyView networkEmptyView;
    private WeEmptyView noFileEmptyView;

    /**
     * Section containers, one per source; each show method makes its section visible only when
     * that source returned at least one hit.
     */
    public LinearLayout teamSpaceLayout;
    public LinearLayout myFileLayout;
    public LinearLayout teamSpaceFileLayout;
    public LinearLayout shareInoteLayout;

    /**
     * List views inside the scroll view; each is resized to its rows after every data change.
     */
    public ListView myFileListView;
    public ListView teamSpaceFileListView;
    public ListView shareInoteListView;
    public ListView teamSpaceListView;

    public HWBoxScrollView searchScrollView;
    /**
     * The "more" rows are visible only when a source returned more than three hits; clicking one
     * opens the full list for the current key.
     */
    public RelativeLayout myFileMoreLayout, teamSpaceFileMoreLayout, shareInoteMoreLayout, teamSpaceMoreLayout;
    private HWBoxTeamSpaceAdapter teamSpaceAdapter;
    /**
     * Backing list of teamSpaceAdapter, holding at most three entries after showTeamSpaceResult;
     * onTeamSpaceItemClick indexes into it by row position, so it must stay in step with the list
     * view.
     */
    public ArrayList<HWBoxTeamSpaceInfo> teamSpaceList = new ArrayList<>();
    private RelativeLayout listLayout, titleSearchBackLayout, titleSearchCancelLayout, noNetLayout, emptyFileLayout;
    private RelativeLayout searchCancelButton;
    private EditText titleSearchEditText;
    /**
     * Passed as the parent folder of every search request and never changed in this class.
     */
    private String parentFolderId = "0";
    private List<HWBoxFileFolderInfo> myFileResults = new ArrayList<>();
    private List<HWBoxFileFolderInfo> teamSpaceFileResults = new ArrayList<>();
    private List<HWBoxFileFolderInfo> shareToMeResults = new ArrayList<>();
    /**
     * Debounce timer for typing; searchWithDelay replaces its callback on every change, so the key
     * captured by the callback set last is the one searched when the timer finishes.
     */
    private HWBoxDebounceTimer searchDelayTimer = new HWBoxDebounceTimer(800L, 800L);
    /**
     * Set from the jump entity in initParam; it shows the back button in setTitleBar and makes the
     * cancel action also call the global search router.
     */
    private Boolean globalSearch = false;
    /**
     * Initial keyword from the arguments. initData places it in the search field, and the cancel
     * action posts hideSearchEvent only when it is empty.
     */
    private String searchKeyword = "";
    private String searchTitle = "";
    /**
     * Key of the most recent search. Every response callback compares its own keyword against it
     * to drop stale answers, and the "more" screens and onResume reuse it.
     */
    private String currentSearchKey = "";
    /**
     * Reset to 0 by search before every run, so each request asks for the first page.
     */
    private int searchOffset = 0;
    /**
     * Number of the four sources that have answered for currentSearchKey, counting failures too.
     * searchAll resets it, and searchMyFile bumps it without sending a request when personal space
     * is not accessible, so the total can still reach 4.
     */
    private int requestCount = 0;
    private HWBoxBottomParam bottomBar;
    /**
     * pendingDownloadInfo and waitingDownload work as a pair: handleFileEvent arms them when an
     * event names a listed file, the share methods disarm them on that file's completion, and
     * onStop clears the flag.
     */
    private HWBoxFileFolderInfo pendingDownloadInfo = null;
    private boolean waitingDownload = false;
    /**
     * False between onStop and the next onResume or unhide; oneBoxEventBus ignores file events
     * while it is false.
     */
    private boolean resumed = true;

    /**
     * Selection shared by the three file adapters. The contains checks keep entries unique, so
     * duplicates depend on HWBoxFileFolderInfo.equals.
     */
    private ArrayList<HWBoxFileFolderInfo> selectedList = new ArrayList<>();

    /**
     * Any message opens the keyboard for the search field; the null check covers a message that
     * arrives before setTitleBar has created the field.
     */
    @SuppressLint("HandlerLeak")
    private Handler softInputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (titleSearchEditText != null) {
                HWBoxPublicTools.showSoftInput(titleSearchEditText, context);
            }
        }
    };

    /**
     * An empty key clears currentSearchKey and resets every section through emptyData, so
     * responses still in flight for the old key no longer match and are dropped.
     */
    private void searchWithDelay(final String key) {
        if (TextUtils.isEmpty(key)) {
            currentSearchKey = "";
            emptyData();
            return;
        }
        searchCancelButton.setVisibility(View.VISIBLE);
        // The network check runs before the timer is armed, so typing while offline shows a toast
        // for each change and schedules nothing; currentSearchKey keeps its previous value.
        if (!HWBoxNetworkUtils.isNetworkAvailable()) {
            dismissLoading();
            HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
            return;
        }
        // The spinner starts only when the key actually changes. For example, onResume writing
        // "abc" back into the field while currentSearchKey is already "abc" schedules a search
        // again without calling showLoading a second time.
        if (!key.equals(currentSearchKey)) {
            currentSearchKey = key;
            showLoading();
        }

        // The callback captures this call's key, and search runs only if that key is non-empty
        // when the timer finishes.
        if (searchDelayTimer != null) {
            searchDelayTimer.setCallback(new HWBoxTimerCallback() {
                @Override
                public void onFinish() {
                    HWBoxLogger.debug("key:" + key);
                    if (!TextUtils.isEmpty(key)) {
                        search(key);
                    }
                }
            });
            searchDelayTimer.start();
        }

    }

    private void onTeamSpaceMoreClick(View view) {
        onClickTeamSpaceMore();
    }

    /**
     * The position maps directly into teamSpaceList because that list holds exactly the rows the
     * team-space list view shows. The jump entity carries only the team space, unlike a team-space
     * file click, which also carries the file.
     */
    private void onTeamSpaceItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), HWBoxGroupSpaceMainFragmentActivity.class);
        HWBoxFileJumpEntity entity = new HWBoxFileJumpEntity(2, 1);
        entity.setTeamSpaceInfo(teamSpaceList.get(position));
        intent.putExtra("NEXT_PAGER_PARAM", entity);
        // The activity starts only while the fragment is attached, but the selection is cleared
        // either way.
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    private void onTitleSearchBackClick(View view) {
        HWBoxPagerUtils.prePager(this, false);
    }

    /**
     * Initial bottom bar with an empty selection; initView sets it up once before any item can be
     * checked.
     */
    private void setBottomBar() {
        bottomBar = new HWBoxBottomParam<>();
        bottomBar.setEmptySelection(true);
        setBottomParam(bottomBar);
    }

    /**
     * Builds a choose-mode bottom bar from the selection. An empty list keeps emptySelection true,
     * one file sets mode 1, and two or more set mode 2; for example, checking a second file moves
     * the bar from mode 1 to mode 2. Callers pass fromPage 1 for my files, 2 for team-space files
     * and 3 for shared files.
     */
    private void setChooseBottomBar(List<HWBoxFileFolderInfo> files, int fromPage) {
        if (files == null) {
            files = new ArrayList<>();
        }
        HWBoxLogger.debug("");
        bottomBar = new HWBoxBottomParam<>();
        bottomBar.setEmptySelection(true);
        if (files.size() > 0) {
            bottomBar.setEmptySelection(false);
            bottomBar.setSelectionMode(2);
            if (files.size() == 1) {
                bottomBar.setSelectionMode(1);
            }
        }
        bottomBar.setChooseList(files);
        bottomBar.setChooseMode(true);
        bottomBar.setFromPage(fromPage);
        setBottomParam(bottomBar);
    }

    /**
     * Hands the keyword to each adapter that exists; the null checks allow this to run before
     * initData has created the adapters.
     */
    private void setSearchFlag(String str) {
        HWBoxLogger.debug("flag:" + str);
        if (myFileAdapter != null) {
            myFileAdapter.setSearchKey(str);
        }
        if (teamSpaceFileAdapter != null) {
            teamSpaceFileAdapter.setSearchKey(str);
        }
        if (shareToMeAdapter != null) {
            shareToMeAdapter.setSearchKey(str);
        }
        if (teamSpaceAdapter != null) {
            teamSpaceAdapter.setSearchKey(str);
        }
    }

    /**
     * The scroll bar is disabled in initView and turned on the first time the results scroll.
     */
    private void onSearchScroll(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        searchScrollView.setVerticalScrollBarEnabled(true);
    }

    /**
     * The sort runs before the null check, so a null result from sortSearchFiles is also handled.
     * Example: five hits make the section and its "more" row visible, and only the first three are
     * copied into myFileResults.
     */
    private void showMyFileResult(List<HWBoxFileFolderInfo> files, boolean local) {
        files = HWBoxPublicTools.sortSearchFiles(files);
        if (files == null) {
            files = new ArrayList<>();
        }
        if (files.size() > 0) {
            myFileLayout.setVisibility(View.VISIBLE);
        } else {
            myFileLayout.setVisibility(View.GONE);
        }
        if (files.size() > 3) {
            myFileMoreLayout.setVisibility(View.VISIBLE);
        } else {
            myFileMoreLayout.setVisibility(View.GONE);
        }
        int i = 0;
        myFileResults.clear();
        // only the first three results are shown here, the rest via "more"
        for (HWBoxFileFolderInfo info : files) {
            if (i < 3) {
                // The "private" source type is what openFile, openFileWps and download later use
                // to route this item back to myFileAdapter.
                info.setSourceType("private");
                myFileResults.add(info);
            }
            i++;
        }
        // The list is resized after the data change so its height fits the new rows inside the
        // scroll view.
        myFileAdapter.notifyDataSetChanged();
        HWBoxListViewUtils.resizeListView(context, myFileListView);
        // Passing local as true (from emptyData) shows the list layout at once; passing false
        // applies the four-answer rule in showSearchData.
        showSearchData(local);
    }

    private void onMyFileMoreClick(View view) {
        onClickMyfileMore();
    }

    /**
     * Clearing the text fires the watcher with an empty key, which resets all sections through
     * searchWithDelay and emptyData.
     */
    private void onSearchCancelClick(View view) {
        HWBoxLogger.debug("btnSearchCancle");
        titleSearchEditText.setText("");
    }

    /**
     * Shared results are taken in the order received, with no sortSearchFiles call, and are tagged
     * "sharehome" for routing in openFile and download.
     */
    private void showShareToMeResult(List<HWBoxFileFolderInfo> list, boolean z) {

        if (list == null) {
            list = new ArrayList<>();
        }

        if (list.size() > 0) {
            shareInoteLayout.setVisibility(View.VISIBLE);
        } else {
            shareInoteLayout.setVisibility(View.GONE);
        }
        if (list.size() > 3) {
            shareInoteMoreLayout.setVisibility(View.VISIBLE);
        } else {
            shareInoteMoreLayout.setVisibility(View.GONE);
        }
        int i = 0;
        shareToMeResults.clear();
        for (HWBoxFileFolderInfo info : list) {
            if (i < 3) {
                info.setSourceType("sharehome");
                shareToMeResults.add(info);
            }
            i++;
        }
        shareToMeAdapter.notifyDataSetChanged();
        HWBoxListViewUtils.resizeListView(context, shareInoteListView);
        showSearchData(z);
    }

    /**
     * A search opened without an initial keyword posts hideSearchEvent on cancel. A global search
     * also calls the router, whose exceptions are logged rather than thrown. Only then are choices
     * cleared and the previous page restored.
     */
    private void onTitleSearchCancelClick(View view) {
        HWBoxLogger.debug("tittleSearchCancleLl");
        if (TextUtils.isEmpty(searchKeyword)) {
            CommonEvent event = new CommonEvent();
            event.setType("hideSearchEvent");
            event.setValue(true);
            EventBus.getDefault().post(event);
        }
        if (globalSearch) {
            try {
                AppRouter.getInstance().openUri(context, "method://welink.search/finishSearchAll");
            } catch (Exception e) {
                HWBoxLogger.error(e.toString());
            }
        }
        notChooseAll();
        HWBoxPagerUtils.prePager(this, false);
    }

    /**
     * The keyboard opens 100 ms later through softInputHandler; the message code 1 is not
     * inspected by the handler.
     */
    private void showSoftInput() {
        softInputHandler.sendEmptyMessageDelayed(1, 100L);
    }

    /**
     * Toggles one team-space file in the shared selection. A null file is ignored, checking adds
     * it at most once, and unchecking removes it if present. The bar is then rebuilt with fromPage
     * 2.
     */
    private void chooseItemEx(boolean checked, final HWBoxFileFolderInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        if (checked) {
            if (!selectedList.contains(fileInfo)) {
                selectedList.add(fileInfo);
            }
        } else {
            if (selectedList.contains(fileInfo)) {
                selectedList.remove(fileInfo);
            }
        }
        teamSpaceFileAdapter.notifyDataSetChanged();
        setChooseBottomBar(selectedList, 2);
    }

    /**
     * Clears each source through its own show method with local set to true, so the list layout
     * stays up instead of the no-content or no-network layout, and the spinner is dismissed
     * directly.
     */
    private void emptyData() {
        searchCancelButton.setVisibility(View.GONE);
        dismissLoading();
        myFileResults.clear();
        showMyFileResult(myFileResults, true);
        teamSpaceFileResults.clear();
        showTeamSpaceFileResult(teamSpaceFileResults, true);
        shareToMeResults.clear();
        showShareToMeResult(shareToMeResults, true);
        teamSpaceList.clear();
        showTeamSpaceResult(teamSpaceList, true);
        notChooseAll();
    }

    /**
     * Marks search editing as active on the shared pull-to-refresh helper whenever the field is
     * tapped.
     */
    private void onTitleSearchEditClick(View view) {
        HWBoxLogger.debug("tittleSearchEt");
        HWBoxPullToRefreshUtils.getInstance(getContext()).setSearchEditing(true);
    }

    /**
     * Team-space file hits are sorted like personal files and tagged "teamspace" so later actions
     * route to teamSpaceFileAdapter.
     */
    private void showTeamSpaceFileResult(List<HWBoxFileFolderInfo> list, boolean z) {

        list = HWBoxPublicTools.sortSearchFiles(list);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            teamSpaceFileLayout.setVisibility(View.VISIBLE);
        } else {
            teamSpaceFileLayout.setVisibility(View.GONE);
        }
        if (list.size() > 3) {
            teamSpaceFileMoreLayout.setVisibility(View.VISIBLE);
        } else {
            teamSpaceFileMoreLayout.setVisibility(View.GONE);
        }
        int i = 0;
        teamSpaceFileResults.clear();
        for (HWBoxFileFolderInfo info : list) {
            if (i < 3) {
                info.setSourceType("teamspace");
                teamSpaceFileResults.add(info);
            }
            i++;
        }
        teamSpaceFileAdapter.notifyDataSetChanged();
        HWBoxListViewUtils.resizeListView(context, teamSpaceFileListView);
        showSearchData(z);
    }

    /**
     * Selection listener for team-space file rows. Checking an item here clears the check marks in
     * the other two file adapters first, so the bottom bar acts on items from one source.
     */
    private HWBoxItemSelectListener getTeamSpaceFileCallback() {
        return new HWBoxItemSelectListener() {
            @Override
            public void chooseItemAll(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, List<HWBoxFileFolderInfo> chooseList) {

                // Select-all ignores its arguments: it empties the shared selection and resets the
                // bar to the team-space page.
                selectedList.clear();
                setChooseBottomBar(selectedList, 2);
            }

            @Override
            public void chooseItem(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
                HWBoxLogger.debug("isChecked:" + checked);
                myFileAdapter.clearChoose();
                shareToMeAdapter.clearChoose();
                chooseItemEx(checked, fileInfo);
            }

            // A team-space file opens in the group-space activity with both the file and its team
            // space in the jump entity.
            @Override
            public void onItemClickListener(HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
                notChooseAll();
                HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(2, 1);
                jumpEntity.setFileFolderInfo(fileInfo);
                jumpEntity.setTeamSpaceInfo(teamSpaceInfo);
                Intent intent = new Intent(getActivity(), HWBoxGroupSpaceMainFragmentActivity.class);
                intent.putExtra("NEXT_PAGER_PARAM", jumpEntity);
                if (getActivity() != null && isAdded()) {
                    startActivity(intent);
                }
            }

            @Override
            public void onItemBottomClickListener(int chooseNum, HWBoxBottomParam bottomParam) {
                onBottomItemClick(chooseNum, bottomParam);
            }

            @Override
            public void onItemLongClickListener(boolean checked, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {

            }
        };
    }

    /**
     * Team spaces carry no source type and are not sorted. When emptyData passes teamSpaceList
     * itself, the clear below also empties the list being iterated, which leaves the section empty
     * as intended.
     */
    private void showTeamSpaceResult(List<HWBoxTeamSpaceInfo> list, boolean z) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            teamSpaceLayout.setVisibility(View.VISIBLE);
        } else {
            teamSpaceLayout.setVisibility(View.GONE);
        }
        if (list.size() > 3) {
            teamSpaceMoreLayout.setVisibility(View.VISIBLE);
        } else {
            teamSpaceMoreLayout.setVisibility(View.GONE);
        }
        int i = 0;
        teamSpaceList.clear();
        for (HWBoxTeamSpaceInfo info : list) {
            if (i < 3) {
                teamSpaceList.add(info);
            }
            i++;
        }
        teamSpaceAdapter.notifyDataSetChanged();
        HWBoxListViewUtils.resizeListView(context, teamSpaceListView);
        showSearchData(z);
    }

    /**
     * Builds the my-files response handler, fixing the keyword the request was sent with so the
     * response can be checked against currentSearchKey.
     */
    private HWBoxCallback<List<HWBoxFileFolderInfo>> getSearchFromMyFileCallback(final String keyword) {
        return new HWBoxCallback<List<HWBoxFileFolderInfo>>() {
            @Override
            public void onSuccess(List<HWBoxFileFolderInfo> files) {
                // A result for a key that is no longer current is dropped and not counted. In
                // that case the spinner is dismissed only once the current key has all answers,
                // so a late answer cannot overwrite the sections shown for the newer key.
                if (keyword.equals(currentSearchKey)) {
                    requestCount++;
                    showMyFileResult(files, false);
                } else if (requestCount >= 4) {
                    dismissLoading();
                }
            }

            @Override
            public boolean onFail(ClientException ex) {
                if (keyword.equals(currentSearchKey)) {
                    requestCount++;
                    // A failure counts as an answer with no hits, so one failing source cannot
                    // keep the spinner up or block the no-content decision.
                    showMyFileResult(null, false);
                } else if (requestCount >= 4) {
                    dismissLoading();
                }
                // The handler's return value reports whether the failure status was 500.
                return 500 == ex.getStatusCode();
            }
        };
    }

    /**
     * The keyboard search action only hides the keyboard and consumes the event; the search itself
     * is already driven by the text watcher.
     */
    private boolean onSearchEditorAction(TextView v, int actionID, KeyEvent event) {
        if (actionID == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput();
            return true;
        }
        return false;
    }

    /**
     * Same counting and stale-key rule as the my-files handler, applied to the team-space file
     * section.
     */
    private HWBoxCallback<List<HWBoxFileFolderInfo>> getSearchFromTeamSpaceCallback(final String keyword) {
        return new HWBoxCallback<List<HWBoxFileFolderInfo>>() {
            @Override
            public void onSuccess(List<HWBoxFileFolderInfo> files) {
                if (keyword.equals(currentSearchKey)) {
                    requestCount++;
                    showTeamSpaceFileResult(files, false);
                } else if (requestCount >= 4) {
                    dismissLoading();
                }

            }

            @Override
            public boolean onFail(ClientException ex) {
                if (keyword.equals(currentSearchKey)) {
                    requestCount++;
                    showTeamSpaceFileResult(null, false);
                } else if (requestCount >= 4) {
                    dismissLoading();
                }
                return 500 == ex.getStatusCode();
            }
        };
    }

    /**
     * Only onTextChanged does work. Trimming means " abc " and "abc" give the same key, so extra
     * spaces neither trigger a new spinner nor change the search.
     */
    private TextWatcher getSearchTextWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                HWBoxLogger.debug("arg0:" + arg0);
                String key = arg0.toString().trim();
                searchWithDelay(key);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        };
    }

    /**
     * Shows the result list and hides both empty states; showSearchData calls this as soon as any
     * section has content.
     */
    private void showResultLayout() {
        HWBoxLogger.debug("");
        HWBoxBasePublicTools.hideView(noNetLayout);
        HWBoxBasePublicTools.hideView(emptyFileLayout);
        HWBoxBasePublicTools.showView(listLayout);
    }

    private void hideSoftInput() {
        if (titleSearchEditText != null) {
            HWBoxPublicTools.hideSoftInput(titleSearchEditText, context);
        }
    }

    /**
     * Title-bar listeners. These views are re-created by every setTitleBar call, so this must run
     * after it, as initListener does on resume and unhide.
     */
    private void initListenerEx() {
        titleSearchCancelLayout.setOnClickListener(this::onTitleSearchCancelClick);
        titleSearchEditText.setOnClickListener(this::onTitleSearchEditClick);
        titleSearchEditText.addTextChangedListener(getSearchTextWatcher());
        titleSearchEditText.setOnEditorActionListener((arg0, arg1, arg2) -> onSearchEditorAction(arg0, arg1, arg2));
        searchCancelButton.setOnClickListener(this::onSearchCancelClick);
    }

    /**
     * The my-files adapter reads myFileResults directly. Its selection listener clears the other
     * two adapters' check marks, and clicking a row opens the item in the main activity with
     * source 1.
     */
    private void initMyFileAdapter() {
        myFileAdapter = new HWBoxMyFileAdapter(context, myFileResults, new HWBoxItemSelectListener() {
            @Override
            public void chooseItemAll(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, List<HWBoxFileFolderInfo> chooseList) {
                selectedList.clear();
                setChooseBottomBar(selectedList, 1);
            }

            @Override
            public void chooseItem(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
                HWBoxLogger.debug("isChecked:" + checked);

                teamSpaceFileAdapter.clearChoose();
                shareToMeAdapter.clearChoose();

                if (checked) {
                    if (!selectedList.contains(fileInfo)) {
                        selectedList.add(fileInfo);
                    }
                } else {
                    if (selectedList.contains(fileInfo)) {
                        selectedList.remove(fileInfo);
                    }
                }
                myFileAdapter.notifyDataSetChanged();
                setChooseBottomBar(selectedList, 1);
            }

            @Override
            public void onItemClickListener(HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
                openFileInMain(fileInfo, 1);
            }

            @Override
            public void onItemBottomClickListener(int chooseNum, HWBoxBottomParam bottomParam) {
                onBottomItemClick(chooseNum, bottomParam);
            }

            @Override
            public void onItemLongClickListener(boolean checked, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {

            }
        });
        // The fragment acts as the loading listener, so the adapter's openLoading and hideLoading
        // calls drive the shared spinner.
        myFileAdapter.setOnLoadingListener(this);
        myFileAdapter.setListView(myFileListView, true);
        myFileListView.setAdapter(myFileAdapter);
        myFileAdapter.setSearchResult(true);
        myFileAdapter.setOperable(true);
    }

    /**
     * Stores the jump entity under NEXT_PAGER_PARAM, the key initParam reads it back from.
     */
    public static HWBoxRecentlySearchFragment newFragment(HWBoxFileJumpEntity entity) {
        HWBoxRecentlySearchFragment fragment = new HWBoxRecentlySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("NEXT_PAGER_PARAM", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the empty state by connectivity at the moment all four sources have answered with
     * nothing: no network shows the network empty view, otherwise the no-content view.
     */
    private void noData() {
        HWBoxLogger.debug("");
        if (!HWBoxNetworkUtils.isNetworkAvailable()) {
            HWBoxBasePublicTools.hideView(listLayout);
            HWBoxBasePublicTools.showView(noNetLayout);
            HWBoxBasePublicTools.hideView(emptyFileLayout);
        } else {
            HWBoxBasePublicTools.hideView(listLayout);
            HWBoxBasePublicTools.hideView(noNetLayout);
            HWBoxBasePublicTools.showView(emptyFileLayout);
        }
    }

    /**
     * Clears check marks in the three file adapters; the team-space adapter has no selection to
     * clear. Null checks allow calling before initData.
     */
    private void notChooseAll() {
        if (myFileAdapter != null) {
            myFileAdapter.clearChoose();
        }
        if (teamSpaceFileAdapter != null) {
            teamSpaceFileAdapter.clearChoose();
        }
        if (shareToMeAdapter != null) {
            shareToMeAdapter.clearChoose();
        }
    }

    /**
     * Opens the full my-files result list, carrying the current key, the global flag and the
     * title. The first jump-entity value, 1, matches the value openFileInMain receives for my-file
     * rows.
     */
    private void onClickMyfileMore() {
        HWBoxEventTrackingTools.onEvent(context, "HWAONEBOX_MyDocument", "\u6211\u7684\u6587\u4ef6", true);
        HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(1, 5);
        jumpEntity.setSearchKeword(currentSearchKey);
        jumpEntity.setGlobalSearch(globalSearch);
        jumpEntity.setSearchTitle(searchTitle);
        Intent intent = new Intent(context, HWBoxMainFragmentActivity.class);
        intent.putExtra("NEXT_PAGER_PARAM", jumpEntity);
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    /**
     * Same selection pattern as my files, with fromPage 3; clicking a row opens it in the main
     * activity with source 3.
     */
    private void initShareToMeAdapter() {
        shareToMeAdapter = new HWBoxShareToMeAdapter(context, shareToMeResults, new HWBoxItemSelectListener() {
            @Override
            public void chooseItemAll(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, List<HWBoxFileFolderInfo> chooseList) {
                selectedList.clear();
                setChooseBottomBar(selectedList, 3);
            }

            @Override
            public void chooseItem(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
                HWBoxLogger.debug("isChecked:" + checked);
                myFileAdapter.clearChoose();
                teamSpaceFileAdapter.clearChoose();
                if (checked) {
                    if (!selectedList.contains(fileInfo)) {
                        selectedList.add(fileInfo);
                    }
                } else {
                    if (selectedList.contains(fileInfo)) {
                        selectedList.remove(fileInfo);
                    }
                }
                shareToMeAdapter.notifyDataSetChanged();
                setChooseBottomBar(selectedList, 3);
            }

            @Override
            public void onItemClickListener(HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
                openFileInMain(fileInfo, 3);
            }

            @Override
            public void onItemBottomClickListener(int chooseNum, HWBoxBottomParam bottomParam) {
                onBottomItemClick(chooseNum, bottomParam);
            }

            @Override
            public void onItemLongClickListener(boolean checked, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {

            }
        });
        shareToMeAdapter.setOnLoadingListener(this);
        shareToMeAdapter.setListView(shareInoteListView, true);
        shareInoteListView.setAdapter(shareToMeAdapter);
        shareToMeAdapter.setSearchResult(true);
        shareToMeAdapter.setOperable(true);
    }

    /**
     * Shared-files counterpart of the my-files "more" action, using source 3 in the jump entity.
     */
    private void onClickShareFileMore() {
        HWBoxEventTrackingTools.onEvent(context, "HWAONEBOX_MyDocument", "\u6211\u7684\u6587\u4ef6", true);
        HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(3, 5);
        jumpEntity.setSearchKeword(currentSearchKey);
        jumpEntity.setGlobalSearch(globalSearch);
        jumpEntity.setSearchTitle(searchTitle);
        Intent intent = new Intent(context, HWBoxMainFragmentActivity.class);
        intent.putExtra("NEXT_PAGER_PARAM", jumpEntity);
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    /**
     * Team-space rows have no selection listener; their clicks come through onTeamSpaceItemClick,
     * set in initListener.
     */
    private void initTeamSpaceAdapter() {
        teamSpaceAdapter = new HWBoxTeamSpaceAdapter(context, teamSpaceList, "", "true");
        teamSpaceAdapter.setListView(teamSpaceListView, true);
        teamSpaceListView.setAdapter(teamSpaceAdapter);
    }

    /**
     * The team space handed on is built here rather than taken from a result: id "0", the
     * search-result title as its name, and marked as owned. The recently-search flag is set on the
     * entity as well.
     */
    private void onClickTeamSpaceFileMore() {
        HWBoxEventTrackingTools.onEvent(context, "HWAONEBOX_TeamSpaceList",
                "\u56e2\u961f\u7a7a\u95f4\u5217\u8868\u70b9\u51fb", true);
        HWBoxTeamSpaceInfo teamSpaceInfo = new HWBoxTeamSpaceInfo();
        teamSpaceInfo.setAppid("OneBox");
        teamSpaceInfo.setTeamSpaceId("0");
        teamSpaceInfo.setName(HWBoxPublicTools.getResString(R.string.onebox_search_result_title));
        teamSpaceInfo.setIsOwner(true);
        HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity();
        jumpEntity.setSourceType(2);
        jumpEntity.setOperationScene(5);
        jumpEntity.setTeamSpaceInfo(teamSpaceInfo);
        jumpEntity.setSearchKeword(currentSearchKey);
        jumpEntity.setGlobalSearch(globalSearch);
        jumpEntity.setRecentlySearch(true);
        jumpEntity.setSearchTitle(searchTitle);
        Intent intent = new Intent(context, HWBoxGroupSpaceMainFragmentActivity.class);
        intent.putExtra("NEXT_PAGER_PARAM", jumpEntity);
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    /**
     * Adapter for team-space file rows, built over teamSpaceFileResults with the selection
     * callback from getTeamSpaceFileCallback.
     */
    private void initTeamSpaceFileAdapter() {
        teamSpaceFileAdapter = new HWBoxTeamSpaceFileAdapter(context, null, teamSpaceFileResults, true, getTeamSpaceFileCallback());
        teamSpaceFileAdapter.setOnLoadingListener(this);
        teamSpaceFileAdapter.setListView(teamSpaceFileListView, true);
        teamSpaceFileListView.setAdapter(teamSpaceFileAdapter);
        teamSpaceFileAdapter.setSearchResult(true);
        teamSpaceFileAdapter.setOperable(true);
    }

    /**
     * Opens the team-space list activity with the current key as search_text and the local-start
     * flag.
     */
    private void onClickTeamSpaceMore() {
        HWBoxEventTrackingTools.onEvent(context, "HWAONEBOX_TeamSpace", "\u56e2\u961f\u7a7a\u95f4", true);
        Intent intent = new Intent(context, GroupSpaceListActivity.class);
        intent.putExtra("search_text", currentSearchKey);
        intent.putExtra("ONEBOX_LOCAL_START", true);
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    /**
     * Returns true only when the completed file is one of the shown personal files and
     * shareMyFileIfDownloaded handed it off. Files missing an owner or file id are rejected before
     * any lookup.
     */
    private boolean updateMyFileDownload(HWBoxFileFolderInfo info) {
        if (myFileAdapter == null) {
            return false;
        }
        if (myFileResults == null || info == null || TextUtils.isEmpty(HWBoxSplitPublicTools.getOwnerId(context, info)) || TextUtils.isEmpty(HWBoxSplitPublicTools.getFileId(info))) {
            return false;
        }
        for (int i = 0; i < myFileResults.size(); i++) {
            HWBoxFileFolderInfo tmpInfo = myFileResults.get(i);
            if (info.equals(tmpInfo)) {
                // The status is copied onto the listed object because the adapter draws its own
                // list items, not the object delivered by the event.
                tmpInfo.setTransStatus(info.getTransStatus());
                return shareMyFileIfDownloaded(info);
            }
        }
        return false;
    }

    /**
     * Arms the pending share for the first personal-file row equal to the event's file.
     * prepareDownload is called only when the adapter is also a HWBoxListAdapter. Returns whether
     * a match was found, so handleFileEvent can skip the team-space search.
     */
    private boolean markExistingMyFile(HWBoxFileFolderInfo info) {
        if (myFileResults != null && myFileResults.size() > 0) {
            for (int i = 0; i < myFileResults.size(); i++) {
                HWBoxFileFolderInfo tmpInfo = myFileResults.get(i);
                if (info != null && info.equals(tmpInfo)) {
                    waitingDownload = true;
                    pendingDownloadInfo = myFileResults.get(i);
                    if (myFileAdapter instanceof HWBoxListAdapter) {
                        ((HWBoxListAdapter) myFileAdapter).prepareDownload(pendingDownloadInfo);
                    }
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * The waiting flag is cleared as soon as the pending file completes with any status. For
     * example, a completion with status 4 shares the file, while one with any other status only
     * disarms, so a later event for that file shares nothing.
     */
    private boolean shareMyFileIfDownloaded(HWBoxFileFolderInfo myFileDownloaded) {
        // transfer status 4: download finished, hand the local file to another app
        if (waitingDownload && myFileDownloaded.equals(pendingDownloadInfo)) {
            waitingDownload = false;
            if (myFileDownloaded.getTransStatus() == 4) {
                HWBoxPublicTools.shareToExternalApp(context, HWBoxFileUtils.getLocalPath(pendingDownloadInfo));
                return true;
            }
        }
        return false;
    }

    /**
     * Team-space version of the share step; onDownloadComplete does not need its result because it
     * returns after the match anyway.
     */
    private void shareTeamFileIfDownloaded(HWBoxFileFolderInfo teamFileDownloaded) {
        if (waitingDownload && teamFileDownloaded.equals(pendingDownloadInfo)) {
            waitingDownload = false;
            if (teamFileDownloaded.getTransStatus() == 4) {
                HWBoxPublicTools.shareToExternalApp(context, HWBoxFileUtils.getLocalPath(pendingDownloadInfo));
            }
        }
    }

    /**
     * Opens a result in the main activity; choose is the source value (1 for my files, 3 for
     * shared files) that leads the jump entity.
     */
    private void openFileInMain(HWBoxFileFolderInfo fileFolderInfo, int choose) {
        HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(choose, 1);
        jumpEntity.setFileFolderInfo(fileFolderInfo);
        Intent intent = new Intent(context, HWBoxMainFragmentActivity.class);
        intent.putExtra("NEXT_PAGER_PARAM", jumpEntity);
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    /**
     * Parses the event payload into a file and arms a pending share for the first matching row,
     * looking at personal files first and team-space files second; shared-file rows are not
     * checked. A parse failure is logged and nothing is armed.
     */
    private void handleFileEvent(String eventStr) {
        try {
            HWBoxFileFolderInfo info = JSONUtil.stringToObject(eventStr, HWBoxFileFolderInfo.class);
            if (markExistingMyFile(info)) {
                return;
            }
            if (teamSpaceFileResults != null && teamSpaceFileResults.size() > 0) {
                for (int i = 0; i < teamSpaceFileResults.size(); i++) {
                    HWBoxFileFolderInfo tmpInfo = teamSpaceFileResults.get(i);
                    if (info != null && info.equals(tmpInfo)) {
                        waitingDownload = true;
                        pendingDownloadInfo = teamSpaceFileResults.get(i);
                        if (teamSpaceFileAdapter instanceof HWBoxListAdapter) {
                            ((HWBoxListAdapter) teamSpaceFileAdapter).prepareDownload(pendingDownloadInfo);
                        }
                        break;
                    }
                }
            }
        } catch (ClientException e) {
            HWBoxLogger.error("ex:" + e);
        }
    }

    /**
     * Copies the global flag, keyword and title from the jump entity; without a bundle or entity
     * the defaults stay false, "" and "".
     */
    @Override
    protected void initParam(Bundle bundle) {
        if (bundle != null) {
            HWBoxFileJumpEntity fileJumpEntity = (HWBoxFileJumpEntity) bundle.getSerializable("NEXT_PAGER_PARAM");
            if (fileJumpEntity == null) {
                return;
            }
            globalSearch = fileJumpEntity.getGlobalSearch();
            searchKeyword = fileJumpEntity.getSearchKeword();
            searchTitle = fileJumpEntity.getSearchTitle();
        }

    }

    /**
     * Any download task for the file is removed before the server delete. On success the selection
     * is cleared, the current key is searched again so the row disappears, and the file is removed
     * from the recent list.
     */
    @Override
    public void deleteFile(final HWBoxBottomParam bottomParam) {
        final HWBoxFileFolderInfo info = bottomParam.getFileFolderInfo();
        if (info == null) {
            return;
        }
        String taskID = DownloadManager.getInstance().getTaskId(context, info);
        if (!TextUtils.isEmpty(taskID) && DownloadManager.getInstance().isTaskExist(taskID)) {
            DownloadManager.getInstance().removeTask(taskID);
        }

        HWBoxFileService.deleteFile(context, info, new HWBoxCallback<String>() {
            @Override
            public void onSuccess(String folderId) {
                selectNotAll();
                search(currentSearchKey);
                HWBoxRecentFileHelper.deleteRecentFile(context, info);
            }

            @Override
            public boolean onFail(ClientException ex) {
                return false;
            }
        });
    }

    /**
     * Requests personal files ordered by modification time, newest first. Without personal-space
     * access no request is sent, but the source still counts as answered so requestCount can reach
     * 4.
     */
    public void searchMyFile(String name) {
        Order order = new Order();
        order.setDirection("DESC");
        order.setField("modifiedAt");
        if (!HWBoxPublicTools.isPersonalSpaceAccess()) {
            requestCount++;
            return;
        }
        HWBoxSearchService.searchFiles(context, "private",
                HWBoxShareDriveModule.getInstance().getOwnerID(),
                parentFolderId, name, searchOffset, order, 5,
                "OneBox", "OneBox", null, true,
                null, getSearchFromMyFileCallback(name));
    }

    /**
     * Enables the event-bus registration that delivers HWBoxEvent to oneBoxEventBus.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Only a rename from the list re-runs the search, so the shown rows get the new name; the base
     * class handles the rest.
     */
    @Override
    public boolean renameFile(boolean isList, HWBoxFileFolderInfo fileFolderInfo, ClientException e) {
        if (isList) {
            selectNotAll();
            search(currentSearchKey);
        }
        return super.renameFile(isList, fileFolderInfo, e);
    }

    /**
     * Same stale-key and counting rule as the other sources, applied to files shared to the user.
     */
    public void searchShareINote(final String name) {

        HWBoxSearchService.searchShareToMe(context, HWBoxShareDriveModule.getInstance().getOwnerID(), parentFolderId, name, searchOffset, new HWBoxCallback<List<HWBoxFileFolderInfo>>() {
            @Override
            public void onSuccess(List<HWBoxFileFolderInfo> files) {
                if (name.equals(currentSearchKey)) {
                    requestCount++;
                    showShareToMeResult(files, false);
                } else if (requestCount >= 4) {
                    dismissLoading();
                }

            }

            @Override
            public boolean onFail(ClientException ex) {
                if (name.equals(currentSearchKey)) {
                    requestCount++;
                    showShareToMeResult(null, false);
                } else if (requestCount >= 4) {
                    dismissLoading();
                }
                return 500 == ex.getStatusCode();
            }
        });
    }

    /**
     * Unlike deleteFile, no download task or recent-file entry is touched; success clears the
     * selection and re-runs the search.
     */
    @Override
    public void deleteFolder(final HWBoxBottomParam bottomParam) {
        final HWBoxFileFolderInfo info = bottomParam.getFileFolderInfo();
        if (info == null) {
            return;
        }
        HWBoxFileService.deleteFolder(context, info, new HWBoxCallback<String>() {
            @Override
            public void onSuccess(String folderId) {
                selectNotAll();
                search(currentSearchKey);
            }

            @Override
            public boolean onFail(ClientException ex) {
                return false;
            }
        });
    }

    /**
     * Deleting several files does nothing here beyond logging.
     */
    @Override
    public void deleteMulFile(HWBoxBottomParam bottomParam) {
        HWBoxLogger.debug("");
    }

    /**
     * Searches team spaces by name. Only three are displayed, and any extra hits turn on the
     * "more" row.
     */
    public void searchTeamSpace(final String keyword) {
        HWBoxTeamSpaceService.searchTeamSpaces(context, keyword, 30,
                searchOffset, true, new HWBoxCallback<List<HWBoxTeamSpaceInfo>>() {
                    @Override
                    public void onSuccess(List<HWBoxTeamSpaceInfo> teamSpaceList) {
                        if (keyword.equals(currentSearchKey)) {
                            requestCount++;
                            showTeamSpaceResult(teamSpaceList, false);
                        } else if (requestCount >= 4) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public boolean onFail(ClientException ex) {
                        if (keyword.equals(currentSearchKey)) {
                            requestCount++;
                            showTeamSpaceResult(null, false);
                        } else if (requestCount >= 4) {
                            dismissLoading();
                        }
                        return 500 == ex.getStatusCode();
                    }
                });
    }

    /**
     * The adapters must exist before setText, because the text watcher fires immediately and its
     * paths reach setSearchFlag and the show methods that notify the adapters. A prefilled keyword
     * hides the keyboard; an empty one opens it.
     */
    @Override
    protected void initData() {
        refreshTeamSpace();
        initMyFileAdapter();
        initTeamSpaceFileAdapter();
        initShareToMeAdapter();
        initTeamSpaceAdapter();

        if (!TextUtils.isEmpty(searchKeyword)) {
            titleSearchEditText.setText(searchKeyword);
            hideSoftInput();
        } else {
            showSoftInput();
        }
    }

    /**
     * Searches team-space files with no owner given, so hits can come from any team space, newest
     * first.
     */
    public void searchTeamSpaceFile(final String keyword) {
        Order order = new Order();
        order.setDirection("DESC");
        order.setField("modifiedAt");
        HWBoxSearchService.searchFiles(context, "teamspace",
                null, parentFolderId, keyword,
                searchOffset, order, 5,
                "OneBox", "onebox,espace",
                "teamspace", true, null,
                getSearchFromTeamSpaceCallback(keyword));
    }

    /**
     * The recent-file entry for a type 1 item is removed right away, without waiting for the
     * server answer; the search re-runs only on success.
     */
    @Override
    protected void deleteShareOnClick(W3Dialog deleteDialog, HWBoxBottomParam bottomParam, HWBoxFileFolderInfo shareFile, ArrayList<HWBoxFileFolderInfo> chooseList) {
        if (shareFile == null) {
            return;
        }
        HWBoxShareService.deleteShareToMe(context, shareFile, new HWBoxCallback() {
            @Override
            public void onSuccess(Object result) {
                search(currentSearchKey);
            }

            @Override
            public boolean onFail(ClientException ex) {
                HWBoxLogger.error("HWBoxBaseFragment", "Delete Shared To me Failed, info:" + ex.getMessage());
                return false;
            }
        });
        if (shareFile.getType() == 1) {
            HWBoxRecentFileHelper.deleteRecentFile(context, shareFile);
        }
    }

    /**
     * Inflates a fresh title view on every call and rebinds the title fields, which is why
     * onResume and onHiddenChanged call initListener right after it. The back button appears only
     * for a global search.
     */
    public void setTitleBar() {
        HWBoxTitleBar tittleBar = new HWBoxTitleBar();
        RelativeLayout searchTitleLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onebox_title_search, null);
        titleSearchBackLayout = searchTitleLayout.findViewById(R.id.tittle_search_back_ll);
        titleSearchCancelLayout = searchTitleLayout.findViewById(R.id.tittle_search_cancle_ll);
        titleSearchEditText = searchTitleLayout.findViewById(R.id.tittle_search_et);
        titleSearchEditText.setHint(HWBoxPublicTools.getResString(R.string.onebox_content_search_lately));
        searchCancelButton = searchTitleLayout.findViewById(R.id.btn_search_cancle);

        if (globalSearch) {
            titleSearchBackLayout.setVisibility(View.VISIBLE);
        } else {
            titleSearchBackLayout.setVisibility(View.GONE);
        }
        tittleBar.setCustomView(searchTitleLayout);
        setTitleParam(tittleBar);
        setTitleDividerVisible(false);
    }

    /**
     * With local false, nothing is decided until all four sources have answered. Example: three
     * empty answers give requestCount 3 and the spinner stays; an empty fourth makes it 4, so
     * noData runs and the spinner is dismissed. Any non-empty section shows the list at once.
     */
    public void showSearchData(boolean local) {
        if (local) {
            showResultLayout();
        } else {
            // four searches run in parallel; judge the result once all have answered
            if (myFileResults.size() == 0 && teamSpaceFileResults.size() == 0
                    && shareToMeResults.size() == 0
                    && teamSpaceList.size() == 0) {
                if (requestCount >= 4) {
                    noData();
                }
            } else {
                showResultLayout();
            }
            if (requestCount >= 4) {
                dismissLoading();
            }
        }
    }

    @Override
    public void onTitleClickListener(View v, int flag) {
        super.onTitleClickListener(v, flag);
    }

    /**
     * Routes the open to the adapter matching the item's source type; an item with another type
     * gets only the base-class handling.
     */
    @Override
    protected void openFile(HWBoxBottomParam bottomParam) {
        super.openFile(bottomParam);
        HWBoxFileFolderInfo info = bottomParam.getFileFolderInfo();
        if ("private".equalsIgnoreCase(info.getSourceType())) {
            myFileAdapter.openFileItem(null, info);
        } else if ("teamspace".equalsIgnoreCase(info.getSourceType())) {
            teamSpaceFileAdapter.openFileItem(null, info);
        } else if ("sharehome".equalsIgnoreCase(info.getSourceType())) {
            shareToMeAdapter.openFileItem(null, info);
        }
    }

    /**
     * The fragment's own row-click handler opens the item in the main activity with a default jump
     * entity.
     */
    @Override
    public void onItemClickListener(HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {
        HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity();
        jumpEntity.setFileFolderInfo(fileInfo);
        Intent intent = new Intent(context, HWBoxMainFragmentActivity.class);
        intent.putExtra("NEXT_PAGER_PARAM", jumpEntity);
        if (getActivity() != null && isAdded()) {
            startActivity(intent);
        }
        notChooseAll();
    }

    /**
     * Same routing by source type as openFile, after the base-class handling.
     */
    @Override
    protected void openFileWps(HWBoxBottomParam bottomParam) {
        super.openFileWps(bottomParam);
        HWBoxFileFolderInfo info = bottomParam.getFileFolderInfo();
        if ("private".equalsIgnoreCase(info.getSourceType())) {
            myFileAdapter.openFileItem(null, info);
        } else if ("teamspace".equalsIgnoreCase(info.getSourceType())) {
            teamSpaceFileAdapter.openFileItem(null, info);
        } else if ("sharehome".equalsIgnoreCase(info.getSourceType())) {
            shareToMeAdapter.openFileItem(null, info);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.onebox_recently_search_fragment;
    }

    @Override
    public void onItemBottomClickListener(int chooseNum, HWBoxBottomParam bottomParam) {
        onBottomItemClick(chooseNum, bottomParam);
    }

    /**
     * Check marks are cleared first, then each chosen file is downloaded through the adapter for
     * its source type; an empty or null list does nothing here.
     */
    @Override
    protected void download(HWBoxBottomParam bottomParam) {
        super.download(bottomParam);
        cancelSelection();
        List<HWBoxFileFolderInfo> chooseList = bottomParam.getChooseList();
        if (chooseList != null && chooseList.size() > 0) {
            for (HWBoxFileFolderInfo fileFolderInfo : chooseList) {
                if ("private".equalsIgnoreCase(fileFolderInfo.getSourceType())) {
                    myFileAdapter.downloadFile(null, fileFolderInfo);
                } else if ("teamspace".equalsIgnoreCase(fileFolderInfo.getSourceType())) {
                    teamSpaceFileAdapter.downloadFile(null, fileFolderInfo);
                } else if ("sharehome".equalsIgnoreCase(fileFolderInfo.getSourceType())) {
                    shareToMeAdapter.downloadFile(null, fileFolderInfo);
                }
            }
        }
    }

    /**
     * Multiple-select mode is reported whenever the shared selection holds at least one file.
     */
    @Override
    public boolean isShowMutipleSelect() {
        HWBoxLogger.debug("isShowMutipleSelect:" + normalModeLayout);
        return selectedList.size() > 0;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Wires the "more" rows, team-space row clicks, back button and scroll listener, then the
     * title-bar listeners; must run after initView and setTitleBar.
     */
    @Override
    protected void initListener() {
        myFileMoreLayout.setOnClickListener((v) -> onMyFileMoreClick(v));
        teamSpaceFileMoreLayout.setOnClickListener(v -> onTeamSpaceFileMoreClick(v));
        shareInoteMoreLayout.setOnClickListener(v -> onShareFileMoreClick(v));
        teamSpaceMoreLayout.setOnClickListener((v) -> onTeamSpaceMoreClick(v));
        teamSpaceListView.setOnItemClickListener((p, v, pos, id) -> onTeamSpaceItemClick(p, v, pos, id));
        titleSearchBackLayout.setOnClickListener((v) -> onTitleSearchBackClick(v));
        searchScrollView.setOnScrollListener((v, x, y, oldX, oldY) -> onSearchScroll(v, x, y, oldX, oldY));
        initListenerEx();
    }

    /**
     * The title and bottom bars are set first, then every section view is looked up, and the two
     * empty views get their icon type and text.
     */
    @Override
    protected void initView(View v) {
        setTitleBar();
        setBottomBar();

        listLayout = v.findViewById(R.id.ll_list_layout);
        searchScrollView = v.findViewById(R.id.sv_sreach);
        searchScrollView.setVerticalScrollBarEnabled(false);
        myFileLayout = v.findViewById(R.id.li_search_myfile);
        myFileListView = v.findViewById(R.id.lv_search_myfile);
        myFileMoreLayout = v.findViewById(R.id.li_search_myfile_more);
        teamSpaceFileLayout = v.findViewById(R.id.li_search_team_space_file);
        teamSpaceFileListView = v.findViewById(R.id.lv_search_team_space_file);
        teamSpaceFileMoreLayout = v.findViewById(R.id.li_search_team_space_file_more);
        shareInoteLayout = v.findViewById(R.id.li_search_share_inote);
        shareInoteListView = v.findViewById(R.id.lv_search_share_inote);
        shareInoteMoreLayout = v.findViewById(R.id.li_search_share_inote_more);
        teamSpaceLayout = v.findViewById(R.id.li_search_team_space);
        teamSpaceListView = v.findViewById(R.id.lv_search_team_space);
        teamSpaceMoreLayout = v.findViewById(R.id.li_search_team_space_more);

        noNetLayout = v.findViewById(R.id.no_connect_net_layout);
        networkEmptyView = v.findViewById(R.id.view_we_empty);
        networkEmptyView.setEmptyInfo(4, getString(R.string.onebox_allfile_network_inavailable), "");
        emptyFileLayout = v.findViewById(R.id.move_empty_file_layout);
        noFileEmptyView = v.findViewById(R.id.no_file_image_view);
        noFileEmptyView.setEmptyInfo(0, HWBoxPublicTools.getResString(R.string.onebox_no_content), null);
    }

    /**
     * Cancelling clears adapter check marks through notChooseAll.
     */
    @Override
    public void cancelSelection() {
        HWBoxLogger.debug("");
        notChooseAll();
    }

    /**
     * Each file adapter is detached from its listeners and released; the team-space adapter has
     * neither step here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myFileAdapter != null) {
            myFileAdapter.removeListeners();
            myFileAdapter.release();
        }
        if (teamSpaceFileAdapter != null) {
            teamSpaceFileAdapter.removeListeners();
            teamSpaceFileAdapter.release();
        }
        if (shareToMeAdapter != null) {
            shareToMeAdapter.removeListeners();
            shareToMeAdapter.release();
        }
    }

    /**
     * Personal files are checked first, and a handled share ends the work. Otherwise the matching
     * team-space row gets the new status and the team-space share step runs; missing owner or file
     * id ends it early.
     */
    @Override
    public void onDownloadComplete(HWBoxFileFolderInfo fileFolderInfo) {
        if (updateMyFileDownload(fileFolderInfo)) {
            return;
        }
        if (teamSpaceFileAdapter == null) {
            return;
        }
        if (teamSpaceFileResults == null || fileFolderInfo == null || TextUtils.isEmpty(HWBoxSplitPublicTools.getOwnerId(context, fileFolderInfo)) || TextUtils.isEmpty(HWBoxSplitPublicTools.getFileId(fileFolderInfo))) {
            return;
        }
        for (int i = 0; i < teamSpaceFileResults.size(); i++) {
            HWBoxFileFolderInfo tmpInfo = teamSpaceFileResults.get(i);
            if (fileFolderInfo.equals(tmpInfo)) {
                tmpInfo.setTransStatus(fileFolderInfo.getTransStatus());
                shareTeamFileIfDownloaded(fileFolderInfo);
                return;
            }
        }
    }

    /**
     * Unhiding rebuilds the title bar and listeners; hiding calls onStop directly so pending
     * downloads and event handling stop.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTitleBar();
            initListener();
            resumed = true;
        } else {
            onStop();
        }
    }

    /**
     * Adapters are resumed and redrawn. Writing currentSearchKey back into the new title field
     * fires the watcher, so results are searched again after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTitleBar();
        initListener();
        resumed = true;

        if (myFileAdapter != null) {
            myFileAdapter.resume();
            myFileAdapter.notifyDataSetChanged();
        }
        if (teamSpaceFileAdapter != null) {
            teamSpaceFileAdapter.resume();
            teamSpaceFileAdapter.notifyDataSetChanged();
        }
        if (shareToMeAdapter != null) {
            shareToMeAdapter.resume();
            shareToMeAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(currentSearchKey)) {
            titleSearchEditText.setText(currentSearchKey);
        }
    }

    /**
     * Clears the pending-share flag and blocks event handling until the fragment is resumed or
     * shown again.
     */
    @Override
    public void onStop() {
        waitingDownload = false;
        resumed = false;
        super.onStop();
    }

    /**
     * Sticky, priority-100 subscriber on the main thread. Only event 6 is handled, and it is
     * ignored while stopped, while a share is already pending, or while the fragment is not
     * visible.
     */
    @Override
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void oneBoxEventBus(HWBoxEvent event) {
        if (event == null) {
            return;
        }
        HWBoxLogger.debug("eventBus");
        if (6 == event.getEventId()) {
            if (!resumed) {
                return;
            }
            if (waitingDownload) {
                return;
            }
            if (!isVisible()) {
                return;
            }
            String eventStr = event.getEventStr();
            if (!TextUtils.isEmpty(eventStr)) {
                handleFileEvent(eventStr);
            }
        }
    }

    /**
     * Adapter loading requests show the shared spinner.
     */
    @Override
    public void openLoading() {
        showLoading();
        HWBoxLogger.debug("");
    }

    /**
     * The search re-runs only when something was actually moved, before the base-class handling.
     */
    @Override
    protected void moveMulFile(ArrayList<HWBoxFileFolderInfo> moveList, ArrayList<HWBoxFileFolderInfo> chooseList) {
        if (moveList != null && moveList.size() > 0) {
            search(currentSearchKey);
        }
        super.moveMulFile(moveList, chooseList);
    }

    @Override
    public void selectNotAll() {
        notChooseAll();
    }

    /**
     * Offline it only dismisses the spinner and shows a toast; otherwise it asks the hosting
     * HWBoxRecentlyUsedActivity, if that is the host, to load team-space info.
     */
    public void refreshTeamSpace() {
        if (!HWBoxNetworkUtils.isNetworkAvailable()) {
            dismissLoading();
            HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
            return;
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof HWBoxRecentlyUsedActivity) {
            ((HWBoxRecentlyUsedActivity) fragmentActivity).initTeamSpaceInfo(context, "");
        }
    }

    /**
     * Called directly after delete, rename or move, bypassing the debounce. The offset is reset
     * before the empty check, so an empty key changes only the offset.
     */
    public void search(String str) {
        HWBoxLogger.debug("name:" + str);
        searchOffset = 0;
        if (str == null || "".equals(str)) {
            return;
        }
        setSearchFlag(str);
        searchAll(str);
    }

    private void onTeamSpaceFileMoreClick(View v) {
        onClickTeamSpaceFileMore();
    }

    private void onShareFileMoreClick(View v) {
        onClickShareFileMore();
    }

    /**
     * The remaining listener callbacks are deliberately empty; selection is handled by the
     * per-adapter listeners built above.
     */
    @Override
    public void chooseItemAll(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, List<HWBoxFileFolderInfo> chooseList) {

    }

    @Override
    public void chooseItem(boolean checked, boolean canAll, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {

    }

    @Override
    public void onSelected(boolean isModify) {

    }

    @Override
    public void categorySelected(int position) {

    }

    @Override
    public void onItemLongClickListener(boolean checked, HWBoxTeamSpaceInfo teamSpaceInfo, HWBoxFileFolderInfo fileInfo) {

    }

    @Override
    public void itemSelected() {

    }

    @Override
    public void onPopupWindowDismiss() {

    }

    @Override
    public void onPopupWindowShow(int windowHeight) {

    }

    /**
     * requestCount is reset before the four requests go out, so answers for the new key count up
     * from 0 toward 4.
     */
    private void searchAll(String key) {
        HWBoxLogger.debug("name:" + key);
        if (!TextUtils.isEmpty(key)) {
            requestCount = 0;
            searchMyFile(key);
            searchTeamSpaceFile(key);
            searchShareINote(key);
            searchTeamSpace(key);
        }
    }
}
