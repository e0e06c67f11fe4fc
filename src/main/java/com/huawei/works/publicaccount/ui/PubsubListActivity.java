/*
 * Shows the user's followed public accounts with a header of recommended (invite) accounts when
 * pageType is 0, or every account fetched from the server when pageType is 1, together with a
 * search bar, an alphabetic letter bar and an empty view. Data is loaded on background threads by
 * AsyncTask readers of PubsubManager and InvitePubsubManager and by blocking Retrofit calls run on
 * WeExecutor. It returns to the main thread through onPostExecute, EventBus posts and CacheManager
 * observers, which refill pubsubEntities and inviteEntities in place so the adapters built on them
 * keep seeing the same list objects. Taps open a chat or a details screen, and long presses offer
 * unfollow or delete through one-item dialogs. onCreate must create both lists before initViews,
 * and initViews and initTitleBar must run before setListener; invite loading starts only when
 * initSubData is called. Most methods first ask RedirectProxy whether to replace their body, and
 * return its result when isSupport is true.
 */
package com.huawei.works.publicaccount.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.eventbus.FontSizeEvent;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.it.w3m.core.utility.NetworkUtil;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.MPSearchBar;
import com.huawei.it.w3m.widget.dialog.W3SpinnerProgressDialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.InvitePubsubAdapter;
import com.huawei.works.publicaccount.adapter.PubsubAdapter;
import com.huawei.works.publicaccount.base.BaseActivity;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LanguageUtil;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.MsgStoreHelper;
import com.huawei.works.publicaccount.common.utils.Sort;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.data.cache.CacheManager;
import com.huawei.works.publicaccount.data.cache.CacheObserver;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.entity.InvitePubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.helper.RoughDraftHelper;
import com.huawei.works.publicaccount.manager.InvitePubsubManager;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubParser;
import com.huawei.works.publicaccount.network.PubsubService;
import com.huawei.works.publicaccount.network.api.PubsubApi;
import com.huawei.works.publicaccount.network.callback.RequestCallback;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.ui.widget.InvitePubsubListView;
import com.huawei.works.publicaccount.ui.widget.LetterView;
import com.huawei.works.publicaccount.ui.widget.W3SLetterBar;
import com.huawei.works.publicaccount.ui.widget.dialog.SimpleListDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLDecoder;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Handles taps and long presses on the main list and receives the invite adapter's subscribe
 * callback. On pageType 0 the list carries one invite header view and on pageType 1 none, so every
 * position coming from the ListView must be shifted by getHeaderViewsCount before indexing the
 * adapter.
 */
public class PubsubListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, InvitePubsubAdapter.AddSubscribesInterface {
    /**
     * Most recently created instance, set in onCreate and returned by instance(); static, so it is
     * shared by all instances.
     */
    private static PubsubListActivity activeInstance;
    /**
     * Package name of an external caller, copied from the launching intent's "from" extra by
     * interruptIntent. Being static, it keeps its value across instances until an external launch
     * replaces it; it starts as the empty string.
     */
    public static String sourceFrom;
    private static final String TAG = "PubsubActivity";
    /**
     * Spinner for the delete request in flight; each delete replaces it, and
     * DeleteInvitePubsubEntityResponseListener dismisses it.
     */
    private W3SpinnerProgressDialog deleteDialog;
    /**
     * Created on the first delete, reused afterwards and cancelled in onDestroy.
     */
    private PubsubService deleteRequest;
    /**
     * Container of the invite header; set only by addInviteList, so it exists only on pageType 0.
     */
    private LinearLayout inviteHeader;
    /**
     * Spinner shown during the first load and on empty-view retries; refreshList,
     * refreshInvitePubsubList, onLoadPublicAccountFinish, getAllAccount and the code 4000 event
     * can each dismiss it.
     */
    private W3SpinnerProgressDialog loadingDialog;
    private WeEmptyView emptyView;
    private InvitePubsubAdapter inviteAdapter;
    /**
     * Backing list of inviteAdapter; refreshInvitePubsubList clears and refills this same object
     * rather than replacing it.
     */
    private List<InvitePubsubEntity> inviteEntities;
    private PubsubAdapter pubsubAdapter;
    /**
     * Backing list of pubsubAdapter on pageType 0; refreshList clears and refills it in place.
     */
    private List<PubsubEntity> pubsubEntities;
    /**
     * Raw Y of the last ACTION_DOWN on the list, the baseline from which the touch listener
     * measures swipe distance.
     */
    private float touchDownY;
    /**
     * Running translation animation of the list; showHideSearch starts nothing while this or
     * searchBarAnimator is running.
     */
    private Animator listAnimator;
    private MPImageButton rightButton;
    private PubsubService inviteRequest;
    private InvitePubsubListView inviteListView;
    /**
     * 0 for followed accounts with the invite header, 1 for all accounts. initViews reads it
     * during onCreate, so a value set after that does not add or remove the header.
     */
    protected int pageType;
    /**
     * Name-sorted result of the last successful getAllPublicAccount; the scroll listener reads its
     * sort letters on pageType 1.
     */
    private List<PubsubEntity> accountList;
    private Animator searchBarAnimator;
    private W3SLetterBar letterBar;
    /**
     * Registered with CacheManager for PubsubEntity in onCreate and unregistered in onDestroy; it
     * holds this activity only weakly.
     */
    private PubsubEntityObserver pubsubObserver;
    private InvitePubsubEntityObserver inviteObserver;
    /**
     * Platform touch slop in pixels, set in onCreate; swipes no longer than this leave the search
     * bar where it is.
     */
    private float touchSlop;
    private MPSearchBar searchBar;
    private ListView listView;
    /**
     * Creation time in milliseconds; InvitePubsubTask reports the time from here to each invite
     * list load.
     */
    private long createTime;
    private MPNavigationBar titleBar;
    /**
     * Set by onSubscribeClicked so that PubsubEntityObserver skips one local reload.
     */
    private boolean hasNewSubscribe = false;
    /**
     * Set by onSubscribeClicked so that InvitePubsubEntityObserver skips one reload.
     */
    private boolean pendingRefresh = false;
    /**
     * While true, inviteCompareIsSubscribe does nothing and InvitePubsubEntityObserver ignores
     * changes.
     */
    private boolean paused = false;

    static {
        // Static setup goes through the same redirect check; sourceFrom is reset to the empty
        // string only when no replacement body is supplied.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Does nothing beyond the redirect check; all setup happens in onCreate.
     */
    public PubsubListActivity() {
        if (RedirectProxy.redirect("PubsubActivity()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        sourceFrom = "";
    }

    /**
     * Handler for the title-bar back arrow; it closes the screen through backEvent, the same path
     * as the system back key.
     */
    private void onNavBackClick(View view) {
        if (RedirectProxy.redirect("lambda$initTitleBar$6(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        backEvent();
    }

    /**
     * Handler for taps on the search bar; it opens the shared search screen.
     */
    private void onSearchClick(View view) {
        if (RedirectProxy.redirect("lambda$initViews$3(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        startSearchActivity();
    }

    /**
     * Invite rows live in their own list, so i indexes inviteEntities directly with no header
     * offset. An invite whose isSubscribe is 1 opens the chat for its node id; any other value
     * opens the details page for that node.
     */
    private void onInviteItemClick(AdapterView adapterView, View view, int i, long j) {
        if (RedirectProxy.redirect("lambda$inviteListener$5(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        InvitePubsubEntity invitePubsubEntity = inviteEntities.get(i);
        if (invitePubsubEntity.isSubscribe() == 1) {
            Intent intent = new Intent();
            intent.setClass(this, CategoryChatActivity.class);
            intent.putExtra("isInternal", true);
            intent.putExtra("chatId", invitePubsubEntity.getNodeID());
            startActivity(intent);
            return;
        }
        Intent intent2 = new Intent();
        intent2.setClass(this, W3PubSubDetailsActivity.class);
        intent2.putExtra("isInternal", true);
        intent2.putExtra("PUBSUB_NODE_ID", invitePubsubEntity.getNodeID());
        startActivity(intent2);
    }

    /**
     * Long press on an invite row. A subscribed invite (isSubscribe 1) gets the unfollow dialog
     * for the PubsubManager entry with the same node id; any other invite gets the delete dialog.
     * Returns false, so the event is left unconsumed.
     */
    private boolean onInviteItemLongClick(AdapterView adapterView, View view, int i, long j) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$inviteLongListener$4(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (inviteEntities.get(i).isSubscribe() == 1) {
            showUnfollowDialog(PubsubManager.getInstance().getPubsub(inviteEntities.get(i).getNodeID()));
            return false;
        }
        showDeleteDialog(inviteEntities.get(i));
        return false;
    }

    /**
     * Runs on the main thread with the parsed config. The all-accounts button is shown only when
     * the object has a configKey and its configValue is exactly "1"; a configValue of "0", or a
     * missing key, hides it.
     */
    private void applyPublicAccountVisibility(JSONObject jSONObject) {
        if (RedirectProxy.redirect("lambda$isShowPublicAccount$1(org.json.JSONObject)", new Object[]{jSONObject}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (jSONObject.has("configKey") && jSONObject.optString("configValue").equals("1")) {
            this.rightButton.setVisibility(View.VISIBLE);
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Makes a blocking network call, so it must run off the main thread; isShowPublicAccount
     * schedules it on WeExecutor. A failed response or an empty body leaves the button as it is.
     */
    private void fetchPublicAccountConfig() {
        if (RedirectProxy.redirect("lambda$isShowPublicAccount$2()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        RetrofitResponse<String> response = RetrofitHelper.getInstance().create(PubsubApi.class).getPublicAccountConfig().execute();
        if (response.getResponse() != null && response.getResponse().isSuccessful()) {
            String str = response.getResponse().body();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            try {
                // The body is an envelope whose "data" field is itself a JSON string, so it is
                // parsed a second time into an object.
                String optString = new JSONObject(str).optString("data");
                JSONObject jSONObject = new JSONObject(optString);
                // Views may only be changed on the main thread, so the parsed object is handed
                // back through runOnMainThread.
                WeExecutor.api().runOnMainThread(() -> PubsubListActivity.this.applyPublicAccountVisibility(jSONObject));
            } catch (JSONException e) {
                LogUtils.warn(TAG, "isShowPublicAccount e.getLocalizedMessage()");
            }
        }
    }

    /**
     * The right title-bar button opens the all-accounts screen.
     */
    private void onAllAccountsClick(View view) {
        if (RedirectProxy.redirect("lambda$setListener$7(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(this, PubAllListActivity.class);
        startActivity(intent);
    }

    /**
     * Background refresh picked by mode: pageType 1 fetches the full list from the server,
     * pageType 0 asks PubsubSyncManager to sync the followed accounts.
     */
    private void refreshAllAccounts() {
        if (RedirectProxy.redirect("lambda$setListener$8()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.pageType == 1) {
            getAllPublicAccount();
        } else {
            PubsubSyncManager.getInstance().sync();
        }
    }

    /**
     * Retry from the empty view. When offline, only a warning toast appears. When online, a new
     * spinner is stored in loadingDialog so the refresh paths can dismiss it.
     */
    private void onEmptyViewClick(View view) {
        if (RedirectProxy.redirect("lambda$setListener$9(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            CommonUtils.showToast(R.string.pubsub_network_unavailable, Prompt.WARNING);
            return;
        }
        W3SpinnerProgressDialog progressDialog = new W3SpinnerProgressDialog(this);
        this.loadingDialog = progressDialog;
        progressDialog.setMessage(null);
        this.loadingDialog.show();
        // The refresh runs on WeExecutor because getAllPublicAccount blocks on the network.
        WeExecutor.api().execute(() -> PubsubListActivity.this.refreshAllAccounts());
    }

    /**
     * The dialog lists labels, so the tapped position is mapped back to its text and compared with
     * the unfollow label before acting. The dialog closes whichever row was tapped.
     */
    private void onUnfollowDialogItemClick(List list, PubsubEntity pubsubEntity, SimpleListDialog dialog, AdapterView adapterView, View view, int i, long j) {
        if (RedirectProxy.redirect("lambda$showUnfollowDialog$10(java.util.List,com.huawei.works.publicaccount.entity.PubsubEntity,com.huawei.works.publicaccount.ui.widget.dialog.SimpleListDialog,android.widget.AdapterView,android.view.View,int,long)", new Object[]{list, pubsubEntity, dialog, adapterView, view, new Integer(i), new Long(j)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        String str = (String) list.get(i);
        if (!TextUtils.isEmpty(str) && getString(R.string.pubsub_detail_btn_unSub).equals(str)) {
            performUnfollow(pubsubEntity);
        }
        dialog.dismiss();
    }

    /**
     * Attaches the swipe detector that shows or hides the search bar. It returns false on every
     * path, so scrolling and item clicks still reach the ListView.
     */
    private void setupListViewTouchListener() {
        if (RedirectProxy.redirect("listViewTouchListener()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            {
                RedirectProxy.redirect("PubsubActivity$2(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{PubsubListActivity.this}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$2$PatchRedirect);
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[]{view, motionEvent}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$2$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. DOWN records the
                // start point; UP and MOVE measure from it.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1 || action == 2) {
                        float rawY = motionEvent.getRawY() - PubsubListActivity.this.touchDownY;
                        // An upward drag beyond the slop hides the search bar, a downward drag
                        // beyond it shows the bar, and shorter drags do nothing. Example: slop 16,
                        // down at 500, a move to 470 gives -30 and hides; a move to 520 gives +20
                        // and shows.
                        if (Math.abs(rawY) <= PubsubListActivity.this.touchSlop || rawY >= 0.0f) {
                            if (Math.abs(rawY) > PubsubListActivity.this.touchSlop && rawY > 0.0f) {
                                PubsubListActivity.this.showHideSearch(true);
                            }
                        } else {
                            PubsubListActivity.this.showHideSearch(false);
                        }
                    }
                } else {
                    PubsubListActivity.this.touchDownY = motionEvent.getRawY();
                }
                return false;
            }
        });
    }

    /**
     * Reads the stored invites on the thread pool; InvitePubsubTask then applies them to the
     * header list on the main thread.
     */
    private void loadFromInviteLocal() {
        if (RedirectProxy.redirect("loadFromInviteLocal()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        new InvitePubsubTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Only pageType 0 reads followed accounts from local storage; pageType 1 takes its data from
     * the server through getAllPublicAccount.
     */
    private void loadFromLocal() {
        if (RedirectProxy.redirect("loadFromLocal()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.pageType == 0) {
            new PubsubTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Unfollows an account on the server behind a spinner. When offline, only a toast appears and
     * no request is sent.
     */
    private void performUnfollow(final PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("performUnfollow(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            CommonUtils.showToast(R.string.pubsub_network_unavailable, Prompt.WARNING);
            return;
        }
        // The id is captured before the request because both callbacks use it after the call
        // returns.
        final String str = pubsubEntity.pubsubId;
        final W3SpinnerProgressDialog progressDialog = new W3SpinnerProgressDialog(this);
        progressDialog.setMessage(null);
        progressDialog.show();
        new PubsubService().unsubscribe(pubsubEntity, new RequestCallback<PublicNumSubscriptionEntity>() {
            {
                RedirectProxy.redirect("PubsubActivity$5(com.huawei.works.publicaccount.ui.PubsubActivity,com.huawei.it.w3m.widget.dialog.W3SpinnerProgressDialog,java.lang.String)", new Object[]{PubsubListActivity.this, progressDialog, str}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$5$PatchRedirect);
            }

            @Override
            public void onResponse(@Nullable PublicNumSubscriptionEntity subscriptionEntity) {
                if (RedirectProxy.redirect("onResponse(com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity)", new Object[]{subscriptionEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // The reply may arrive after the screen has closed, so all UI work is skipped when
                // FileOpenChecker.isInvalid reports the activity invalid.
                if (!FileOpenChecker.isInvalid(PubsubListActivity.this)) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Only a non-null entity that reports success counts. In that case the saved
                    // draft for this account is cleared and the matching invite is marked
                    // unsubscribed. A null entity or a failure flag gives the failure toast.
                    if (subscriptionEntity != null && subscriptionEntity.isSuccess()) {
                        CommonUtils.showToast(R.string.pubsub_request_server_unsub_sucess, Prompt.NORMAL);
                        RoughDraftHelper.clearRoughDraft(str);
                        upInvitePubsubListView(str);
                    } else {
                        CommonUtils.showToast(R.string.pubsub_request_server_unsub_fail, Prompt.WARNING);
                    }
                }
            }

            // Request errors get the same failure toast as a rejected unfollow, after the spinner
            // is closed.
            @Override
            public void onError(@NonNull Exception exc) {
                if (RedirectProxy.redirect("onError(java.lang.Exception)", new Object[]{exc}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                if (!FileOpenChecker.isInvalid(PubsubListActivity.this)) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    LogUtils.info(PubsubListActivity.TAG, "cancelSubscribes error");
                    CommonUtils.showToast(R.string.pubsub_request_server_unsub_fail, Prompt.WARNING);
                }
            }
        });
    }

    /**
     * Replaces the stored invites with the server list. Each JSON element is mapped with Gson,
     * both name fields go through PubsubParser.decode, and the icon URL is URL-decoded as UTF-8.
     * The store is cleared before parsing and refilled with saveAll at the end. Any exception,
     * including one from a single bad element, is logged and stops the loop before saveAll.
     */
    private void refreshInvitePubsubEntity(String str) {
        if (RedirectProxy.redirect("refreshInvitePubsubEntity(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            JSONArray jSONArray = new JSONArray(str);
            InvitePubsubManager.getInstance().clear();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                InvitePubsubEntity invitePubsubEntity = new Gson().fromJson(jSONObject.toString(), InvitePubsubEntity.class);
                invitePubsubEntity.nodeName = PubsubParser.decode(invitePubsubEntity.nodeName);
                invitePubsubEntity.nodeNameEn = PubsubParser.decode(invitePubsubEntity.nodeNameEn);
                // URLDecoder turns percent escapes back into characters, for example %2F into a
                // slash, so the stored icon holds a plain URL.
                invitePubsubEntity.setNodeIcon(URLDecoder.decode(invitePubsubEntity.getNodeIcon(), "utf-8"));
                arrayList.add(invitePubsubEntity);
            }
            InvitePubsubManager.getInstance().saveAll(arrayList);
        } catch (Exception e) {
            LogUtils.error(TAG, "refreshInvitePubsubEntity error");
        }
    }

    /**
     * Copies list element by element into inviteEntities, keeping the adapter's list object. An
     * empty list hides the invite header. If the followed list is also empty, the spinner is
     * dismissed and the list and search bar give way to the empty view. A non-empty list shows the
     * list, search bar and header again.
     */
    private void refreshInvitePubsubList(List<InvitePubsubEntity> list) {
        if (RedirectProxy.redirect("refreshInvitePubsubList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.inviteEntities.clear();
        for (int i = 0; i < list.size(); i++) {
            this.inviteEntities.add(list.get(i));
        }
        if (list.size() == 0) {
            this.inviteHeader.setVisibility(View.GONE);
            if (this.pubsubEntities.size() == 0) {
                Dialog dialog = this.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.listView.setVisibility(View.GONE);
                this.searchBar.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.emptyView.setEmptyContent(0, getString(R.string.pubsub_w3s_no_attention_pubsub), "");
            }
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.searchBar.setVisibility(View.VISIBLE);
            this.inviteHeader.setVisibility(View.VISIBLE);
        }
        this.inviteAdapter.notifyDataSetChanged();
    }

    /**
     * Applies a fresh followed list. The spinner is dismissed here only once the preference
     * key_has_sync_pubsub is true, so on a first run it stays up until a sync has finished.
     */
    private void refreshList(List<PubsubEntity> list) {
        if (RedirectProxy.redirect("refreshList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing() && SpHelper.getInstance().getBoolean("key_has_sync_pubsub")) {
            this.loadingDialog.dismiss();
        }
        if (this.pageType == 0) {
            // For pageType 0 the letter bar is rebuilt first, and this also sorts list in place.
            showLetterView(list);
        }
        // For a null or empty list the adapter is cleared. The empty view replaces the list only
        // when a loading dialog exists, is no longer showing and there are no invites; otherwise
        // the layout stays as it is.
        if (list == null || list.size() == 0) {
            this.pubsubEntities.clear();
            PubsubAdapter pubsubAdapter2 = this.pubsubAdapter;
            if (pubsubAdapter2 != null) {
                pubsubAdapter2.notifyDataSetChanged();
            }
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null && !dialog2.isShowing() && this.listView != null && this.inviteEntities.size() == 0) {
                this.loadingDialog.dismiss();
                this.listView.setVisibility(View.GONE);
                this.searchBar.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.emptyView.setEmptyContent(0, getString(R.string.pubsub_w3s_no_attention_pubsub), "");
                return;
            }
            return;
        }
        // For a non-empty list the list is shown and copied into pubsubEntities, then the invites
        // are checked against it so their subscribe flags agree with it.
        this.emptyView.setVisibility(View.GONE);
        this.listView.setVisibility(View.VISIBLE);
        this.searchBar.setVisibility(View.VISIBLE);
        this.pubsubEntities.clear();
        this.pubsubEntities.addAll(list);
        if (this.pageType == 0) {
            // pageType 1 redraws through refreshData in onLoadPublicAccountFinish, so only
            // pageType 0 redraws here.
            this.pubsubAdapter.notifyDataSetChanged();
        }
        inviteCompareIsSubscribe();
    }

    /**
     * Clears the input method manager's reference to the given list view so the activity can be collected.
     */
    public static void removeImmRef(Context context, ListView view) {
        if (RedirectProxy.redirect("removeImmRef(android.content.Context,android.widget.ListView)", new Object[]{context, view}, (Object) null, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputMethodManager == null) {
            return;
        }
        // Only one field name is tried. The field is read by reflection and set to null only when
        // it points at this exact view, so a reference to any other view is left alone. Any
        // reflection failure, such as the field being absent on the running platform version, is
        // logged and ignored.
        for (String str : new String[]{"mLastSrvView"}) {
            try {
                Field declaredField = InputMethodManager.class.getDeclaredField(str);
                if (declaredField != null) {
                    if (!declaredField.isAccessible()) {
                        setFieldAccessible(declaredField);
                    }
                    Object obj = declaredField.get(inputMethodManager);
                    if (obj == view) {
                        declaredField.set(inputMethodManager, (Object) null);
                    }
                }
            } catch (Throwable throwable) {
                LogUtils.warn(TAG, "removeImmRef");
            }
        }
    }

    /**
     * Makes the reflected field accessible inside AccessController.doPrivileged; run returns null
     * because no result is needed.
     */
    private static void setFieldAccessible(final Field field) {
        if (RedirectProxy.redirect("setFieldAccessible(java.lang.reflect.Field)", new Object[]{field}, (Object) null, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        AccessController.doPrivileged(new PrivilegedAction() {
            {
                RedirectProxy.redirect("PubsubActivity$6(java.lang.reflect.Field)", new Object[]{field}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$6$PatchRedirect);
            }

            @Override
            public Object run() {
                RedirectProxy.Result result = RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$6$PatchRedirect);
                if (result.isSupport) {
                    return result.result;
                }
                field.setAccessible(true);
                return null;
            }
        });
    }

    /**
     * Builds a cancelable one-item dialog whose only entry deletes the invite; tapping outside or
     * pressing back closes it without sending a request.
     */
    private void showDeleteDialog(final InvitePubsubEntity invitePubsubEntity) {
        if (RedirectProxy.redirect("showDeleteDialog(com.huawei.works.publicaccount.entity.InvitePubsubEntity)", new Object[]{invitePubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        final List arrayList = new ArrayList();
        arrayList.add(getString(R.string.pubsub_delete));
        final SimpleListDialog dialog = new SimpleListDialog(this, arrayList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("PubsubActivity$4(com.huawei.works.publicaccount.ui.PubsubActivity,java.util.List,com.huawei.works.publicaccount.entity.InvitePubsubEntity,com.huawei.works.publicaccount.ui.widget.dialog.SimpleListDialog)", new Object[]{PubsubListActivity.this, arrayList, invitePubsubEntity, dialog}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$4$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // The tapped position is mapped back to its label, and the delete runs only when
                // that label is the delete string; the dialog closes in either case.
                String str = (String) arrayList.get(i);
                if (!TextUtils.isEmpty(str) && PubsubListActivity.this.getString(R.string.pubsub_delete).equals(str)) {
                    PubsubListActivity.this.deleteInvitePubsubEntity(invitePubsubEntity);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Slides the search bar and the list together. While either animator is running the call is
     * ignored, so quick repeated swipes cannot stack animations. Each part animates only when it
     * is not already at its target. Only the bar gets the 100 ms duration; the list animator keeps
     * the default duration.
     */
    private void showHideSearch(boolean show) {
        if (RedirectProxy.redirect("showHideSearch(boolean)", new Object[]{new Boolean(show)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        Animator animator = this.searchBarAnimator;
        if (animator == null || !animator.isRunning()) {
            Animator animator2 = this.listAnimator;
            if (animator2 == null || !animator2.isRunning()) {
                boolean animateSearchBar = false;
                boolean animateList = false;
                // Showing moves the bar to translation 0 and pushes the list down by
                // pubsub_search_height, so the first row sits below the bar.
                if (show) {
                    if (this.searchBar.getTranslationY() != 0.0f) {
                        this.searchBarAnimator = ObjectAnimator.ofFloat(this.searchBar, "translationY", new float[]{this.searchBar.getTranslationY(), 0.0f});
                        animateSearchBar = true;
                    }
                    if (this.listView.getTranslationY() != getResources().getDimension(R.dimen.pubsub_search_height)) {
                        this.listAnimator = ObjectAnimator.ofFloat(this.listView, "translationY", new float[]{this.listView.getTranslationY(), getResources().getDimension(R.dimen.pubsub_search_height)});
                        animateList = true;
                    }
                } else {
                    // Hiding moves the bar up by its own height and returns the list to 0.
                    // Example: a bar 48 px tall shown at 0 animates from 0 to -48.
                    if (this.searchBar.getTranslationY() != (-this.searchBar.getHeight())) {
                        this.searchBarAnimator = ObjectAnimator.ofFloat(this.searchBar, "translationY", new float[]{this.searchBar.getTranslationY(), (float) (-this.searchBar.getHeight())});
                        animateSearchBar = true;
                    }
                    if (this.listView.getTranslationY() != 0.0f) {
                        this.listAnimator = ObjectAnimator.ofFloat(this.listView, "translationY", new float[]{this.listView.getTranslationY(), 0.0f});
                        animateList = true;
                    }
                }
                if (animateSearchBar) {
                    this.searchBarAnimator.setDuration(100);
                    this.searchBarAnimator.start();
                }
                if (animateList) {
                    this.listAnimator.start();
                }
            }
        }
    }

    /**
     * After an unfollow, the stored invite with this node id is marked unsubscribed; nothing
     * happens when no invite has that id.
     */
    private void upInvitePubsubListView(String str) {
        if (RedirectProxy.redirect("upInvitePubsubListView(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        InvitePubsubEntity entity = InvitePubsubManager.getInstance().get(str);
        if (entity != null) {
            entity.setSubscribe(0);
            InvitePubsubManager.getInstance().update(entity);
        }
    }

    /**
     * Rebuilds the letter index. A null or empty list hides the bar but keeps its space
     * (INVISIBLE).
     */
    private void showLetterView(List<PubsubEntity> list) {
        if (RedirectProxy.redirect("showLetterView(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (list == null || list.size() == 0) {
            this.letterBar.setVisibility(View.INVISIBLE);
            return;
        }
        this.letterBar.setVisibility(View.VISIBLE);
        List arrayList = new ArrayList();
        // The caller's list is sorted in place, so pubsubEntities later holds the same order as
        // the letter bar.
        Collections.sort(list, new Sort.LetterComparator());
        String str = "";
        for (PubsubEntity entity : list) {
            String letter = entity.getSortLetterName();
            // Each non-empty sort letter is added once, in sorted order. Example: letters A, A,
            // empty, B, C give [A, B, C].
            if (!TextUtils.isEmpty(letter) && !str.equals(letter) && !arrayList.contains(letter)) {
                arrayList.add(letter);
                str = letter;
            }
        }
        // requestLayout is needed because the number of letters, and so the bar's measured size,
        // may have changed.
        this.letterBar.setTextContent((String[]) arrayList.toArray(new String[arrayList.size()]));
        this.letterBar.requestLayout();
    }

    /**
     * Builds a cancelable one-item dialog whose only action unfollows pubsubEntity; taps go to
     * onUnfollowDialogItemClick.
     */
    private void showUnfollowDialog(final PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("showUnfollowDialog(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        final List arrayList = new ArrayList();
        arrayList.add(getString(R.string.pubsub_detail_btn_unSub));
        final SimpleListDialog dialog = new SimpleListDialog(this, arrayList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnItemClickListener((adapterView, view, i, j) -> PubsubListActivity.this.onUnfollowDialogItemClick(arrayList, pubsubEntity, dialog, adapterView, view, i, j));
        dialog.show();
    }

    /**
     * Builds the back arrow and the all-accounts button in code. applyPublicAccountVisibility
     * later shows or hides the right button from the server config. Must run before setListener,
     * which attaches the right button's click handler.
     */
    @SuppressLint({"ThreadUsage"})
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.titleBar = (MPNavigationBar) findViewById(R.id.titleBar);
        MPImageButton mPImageButton = new MPImageButton(this);
        mPImageButton.setBackgroundResource(R.drawable.common_arrow_left_line);
        this.titleBar.setLeftNaviButton(mPImageButton);
        mPImageButton.setVisibility(View.VISIBLE);
        mPImageButton.setOnClickListener(view -> PubsubListActivity.this.onNavBackClick(view));
        this.rightButton = new MPImageButton(this);
        this.rightButton.setBackground(getResources().getDrawable(R.drawable.pubsub_all_official_accounts_img));
        // The drawable is tinted with the title-bar content color so the icon matches the other
        // title-bar content.
        this.rightButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.pubsub_titleBarContentColor)));
        this.titleBar.setRightNaviButton(this.rightButton);
        this.titleBar.setTitle(getString(R.string.pubsub_w3s_pubsub));
    }

    /**
     * Sets up the main list, its adapter, the touch and scroll listeners and the letter bar. The
     * adapter is built on pubsubEntities, so onCreate creates that list first.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.searchBar = (MPSearchBar) findViewById(R.id.rl_search);
        ListView listView2 = (ListView) findViewById(R.id.pubsubListView);
        this.listView = listView2;
        // Overscroll mode 2 is OVER_SCROLL_NEVER, so the list shows no edge glow.
        listView2.setOverScrollMode(2);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("PubsubActivity$1(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{PubsubListActivity.this}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$1$PatchRedirect);
            }

            // i is the first visible position. When it is past the top and inside the active list,
            // the letter bar highlights that item's sort letter: accountList is used on pageType
            // 1, pubsubEntities otherwise. Any exception is logged so that scrolling cannot fail
            // on it.
            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{absListView, new Integer(i), new Integer(i2), new Integer(i3)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                try {
                    if (PubsubListActivity.this.pageType == 1) {
                        if (i > 0 && PubsubListActivity.this.accountList != null && PubsubListActivity.this.accountList.size() > 0 && i < PubsubListActivity.this.accountList.size()) {
                            PubsubListActivity.this.letterBar.setCurrentPosition(PubsubListActivity.this.accountList.get(i).sortLetterName);
                        }
                    } else if (i > 0 && PubsubListActivity.this.pubsubEntities != null && PubsubListActivity.this.pubsubEntities.size() > 0 && i < PubsubListActivity.this.pubsubEntities.size()) {
                        PubsubListActivity.this.letterBar.setCurrentPosition(PubsubListActivity.this.pubsubEntities.get(i).sortLetterName);
                    }
                } catch (Exception e) {
                    LogUtils.log("initViews error");
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{absListView, new Integer(i)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$1$PatchRedirect).isSupport) {
                }
            }
        });
        this.emptyView = (WeEmptyView) findViewById(R.id.pub_empty_view);
        // The invite header is added before setAdapter; on older platform versions a header view
        // could only be added before an adapter was set.
        if (this.pageType == 0) {
            addInviteList();
        }
        this.searchBar.setOnClickListener(view -> PubsubListActivity.this.onSearchClick(view));
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
        this.pubsubAdapter = new PubsubAdapter(this, this.pubsubEntities);
        this.pubsubAdapter.setPageType(this.pageType);
        this.listView.setAdapter(this.pubsubAdapter);
        setupListViewTouchListener();
        W3SLetterBar w3SLetterBar = (W3SLetterBar) findViewById(R.id.letterBar);
        this.letterBar = w3SLetterBar;
        w3SLetterBar.setLetterViewBackgroundColor(ContextCompat.getColor(this, R.color.pubsub_mpletter_view_bg));
        // Starts with the bar shown and the list offset below it.
        showHideSearch(true);
    }

    /**
     * Opens the chat for an account. The entity is marked subscribed, and when it has no pubsubId
     * it takes serviceNodeId, so the analytics id and the chatId extra use the same value. The
     * whole entity is passed along, with tenantNameEn when LanguageUtil.isEnglish and tenantNameCn
     * otherwise.
     */
    private void startCategoryActivity(PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("startCategoryActivity(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        pubsubEntity.isSubscribed = true;
        if (TextUtils.isEmpty(pubsubEntity.pubsubId)) {
            pubsubEntity.pubsubId = pubsubEntity.serviceNodeId;
        }
        AnalyticsTracker.track("official_enter_login", "登入公众号", "name", pubsubEntity.getPubsubName(), "id", TextUtils.isEmpty(pubsubEntity.pubsubId) ? pubsubEntity.serviceNodeId : pubsubEntity.pubsubId);
        Intent intent = new Intent();
        intent.setClass(this, CategoryChatActivity.class);
        intent.putExtra("isInternal", true);
        intent.putExtra("chatId", pubsubEntity.pubsubId);
        intent.putExtra("into_pub_chat_param_tag", "follow_list_pubsub_chat");
        intent.putExtra("W3SPubsubVO", pubsubEntity);
        intent.putExtra("tenantName", LanguageUtil.isEnglish() ? pubsubEntity.tenantNameEn : pubsubEntity.tenantNameCn);
        startActivity(intent);
    }

    /**
     * Stops any running show or hide animation and drops its reference, so no animator keeps
     * moving views during destroy.
     */
    private void cancelShowHideTitleBarAnimator() {
        if (RedirectProxy.redirect("cancelShowHideTitleBarAnimator()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        Animator animator = this.searchBarAnimator;
        if (animator != null && animator.isRunning()) {
            this.searchBarAnimator.cancel();
            this.searchBarAnimator = null;
        }
        Animator animator2 = this.listAnimator;
        if (animator2 != null && animator2.isRunning()) {
            this.listAnimator.cancel();
            this.listAnimator = null;
        }
    }

    /**
     * Opens the details page for an account, used on pageType 1 for accounts not yet followed. A
     * null entity is ignored. Unlike startCategoryActivity, pubsubId is overwritten with
     * serviceNodeId even when it is already set.
     */
    private void startPubsubDetailsActivity(PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("startPubsubDetailsActivity(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (pubsubEntity == null) {
            return;
        }
        pubsubEntity.isSubscribed = true;
        pubsubEntity.pubsubId = pubsubEntity.serviceNodeId;
        Intent intent = new Intent(this, W3PubSubDetailsActivity.class);
        intent.putExtra("isInternal", true);
        intent.putExtra("PUBSUB_NODE_ID", pubsubEntity.serviceNodeId);
        intent.putExtra("from", "pubsub");
        intent.putExtra("tenantName", LanguageUtil.isEnglish() ? pubsubEntity.tenantNameEn : pubsubEntity.tenantNameCn);
        startActivity(intent);
    }

    /**
     * Deletes an invite on the server behind a spinner. When offline, only a toast appears. The
     * listener holds this activity only weakly and receives the entity for local removal.
     */
    private void deleteInvitePubsubEntity(InvitePubsubEntity invitePubsubEntity) {
        if (RedirectProxy.redirect("deleteInvitePubsubEntity(com.huawei.works.publicaccount.entity.InvitePubsubEntity)", new Object[]{invitePubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            CommonUtils.showToast(R.string.pubsub_network_unavailable, Prompt.WARNING);
            return;
        }
        this.deleteDialog = new W3SpinnerProgressDialog(this);
        this.deleteDialog.setMessage(null);
        this.deleteDialog.show();
        if (this.deleteRequest == null) {
            this.deleteRequest = new PubsubService();
        }
        this.deleteRequest.deleteInvitePubsub(invitePubsubEntity.getNodeID(), new DeleteInvitePubsubEntityResponseListener(this, invitePubsubEntity));
    }

    /**
     * Opens the shared search screen through AppRouter with this module as the source; a routing
     * or URI error is logged.
     */
    private void startSearchActivity() {
        if (RedirectProxy.redirect("startSearchActivity()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            AppRouter.getInstance().openUri(this, new URI("ui://welink.search/searchMainActivity?from=com.huawei.works.publicaccount"));
        } catch (Exception e) {
            LogUtils.error(TAG, "startSearchActivity failed");
        }
    }

    /**
     * Loads all accounts, on pageType 1 only.
     */
    public void getAllAccount() {
        if (RedirectProxy.redirect("getAllAccount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.pageType != 1) {
            return;
        }
        // When offline, the network empty state (type 4) is shown, the search bar is removed, the
        // letter bar is hidden and the spinner is dismissed.
        if (!NetworkUtil.isNetworkConnected()) {
            this.searchBar.setVisibility(View.GONE);
            this.letterBar.setVisibility(View.INVISIBLE);
            this.emptyView.setVisibility(View.VISIBLE);
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            this.emptyView.setEmptyContent(4, getString(R.string.pubsub_network_unavailable), null);
            return;
        }
        // The blocking fetch runs on WeExecutor, and its result returns through EventBus.
        WeExecutor.api().execute(() -> PubsubListActivity.this.refreshAllAccountsTask());
    }

    /**
     * Blocking fetch of every account, so it must run on a background thread. It tags the list as
     * "all" before the request. It returns the raw response body, or "" when that body is empty.
     */
    private String getAllPublicAccount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAllPublicAccount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String str = "";
        ListView listView2 = this.listView;
        if (listView2 != null) {
            listView2.setTag("all");
        }
        RetrofitResponse<String> response = RetrofitHelper.getInstance().create(PubsubApi.class).getAllPublicAccounts().execute();
        Response<String> retrofitResponse = response.getResponse();
        // A missing or failed response posts PublicAccountEvent code 4000, which
        // onPublicAccountEvent turns into a closed spinner and a hidden letter bar.
        if (retrofitResponse == null || !response.getResponse().isSuccessful()) {
            if (response.getException() != null) {
                LogUtils.warn(TAG, "Result.failure(response.getException()).toString()");
            }
            PublicAccountEvent event = new PublicAccountEvent();
            event.code = 4000;
            EventBus.getDefault().post(event);
        } else {
            str = response.getResponse().body();
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            try {
                JSONObject jSONObject = new JSONObject(str);
                // Without a "data" field nothing is posted and the raw body is still returned.
                if (jSONObject.has("data")) {
                    String optString = jSONObject.optString("data");
                    PubsubEntity[] entities = new Gson().fromJson(optString, PubsubEntity[].class);
                    // Gson returns null for a null data value; the throw sends that case to the
                    // logged catch below.
                    if (entities == null) {
                        throw new JSONException("data " + optString);
                    }
                    List asList = Arrays.asList(entities);
                    for (int i = 0; i < asList.size(); i++) {
                        ((PubsubEntity) asList.get(i)).setPubsubName(((PubsubEntity) asList.get(i)).name);
                        ((PubsubEntity) asList.get(i)).setPubsubNameEn(((PubsubEntity) asList.get(i)).nameEn);
                        // Each name and English name is first copied into the display-name fields.
                        // Accounts whose isSubscribe is "1" are saved into PubsubManager, so the
                        // followed list picks them up.
                        if (((PubsubEntity) asList.get(i)).isSubscribe.equals("1")) {
                            PubsubManager.getInstance().savePubsub((PubsubEntity) asList.get(i));
                        }
                    }
                    // The name-sorted list is kept in accountList and posted as a List, so
                    // onLoadPublicAccountFinish receives it on the main thread.
                    this.accountList = CommonUtils.sortList(asList, Sort.NAME_COMPARATOR);
                    EventBus.getDefault().post(this.accountList);
                }
            } catch (JSONException | JsonParseException e) {
                LogUtils.warn(TAG, "resultData e.getLocalizedMessage()");
            }
        }
        return str;
    }

    /**
     * Requests the invite list from the server; the listener parses the reply into
     * InvitePubsubManager. The service is created once and reused until onDestroy cancels it.
     */
    private void getInvitePubsubEntity() {
        if (RedirectProxy.redirect("getInvitePubsubEntity()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.inviteRequest == null) {
            this.inviteRequest = new PubsubService();
        }
        this.inviteRequest.getInvitePubsubList(new GetInvitePubsubEntityResponseListener(this));
    }

    /**
     * Returns the most recently created instance, which may be finishing or destroyed.
     */
    public static Activity instance() {
        RedirectProxy.Result result = RedirectProxy.redirect("instance()", new Object[0], (Object) null, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        return activeInstance;
    }

    /**
     * Records where an external launch came from and sends the entry analytics event.
     */
    private void interruptIntent() {
        if (RedirectProxy.redirect("interruptIntent()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        // Extras are read only when isInternal is not true, so a launch from inside the module
        // keeps the previous sourceFrom.
        if (extras != null && !getIntent().getBooleanExtra("isInternal", false)) {
            Map params = CommonUtils.bundleToMap(extras);
            if (params != null && params.containsKey("from")) {
                sourceFrom = (String) params.get("from");
            }
        }
        // The entrance label has a default value and switches to a second value when the source is
        // the contacts module.
        String str = "业务";
        if (!TextUtils.isEmpty(sourceFrom) && "com.huawei.works.contact".equals(sourceFrom)) {
            str = "通讯录";
        } else if (!TextUtils.isEmpty(sourceFrom)) {
            sourceFrom.startsWith("com.huawei.works.magnet");
        }
        AnalyticsTracker.track("official_enter", "进入公众号主界面", "entrance", str);
    }

    /**
     * Makes each invite's subscribe flag agree with the followed list. An invite is matched to an
     * account whose pubsubId equals its node id; if that account is subscribed and the invite says
     * 0, the invite becomes 1 and is stored.
     */
    private void inviteCompareIsSubscribe() {
        if (RedirectProxy.redirect("inviteCompareIsSubscribe()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        // Skipped while paused: onPause sets the flag and onRestart clears it.
        if (this.paused) {
            return;
        }
        // The first set collects every invite id and the second every matched id; their difference
        // is the invites with no followed account. Example: invites X and Y with only X followed
        // give {X, Y} minus {X} = {Y}, so Y is set to 0 and stored.
        HashSet<String> hashSet = new HashSet<>();
        HashSet<String> hashSet2 = new HashSet<>();
        for (InvitePubsubEntity invite : this.inviteEntities) {
            for (PubsubEntity pubsub : this.pubsubEntities) {
                if (isValide(invite, pubsub) && isNodeId(invite, pubsub)) {
                    if (pubsub.isSubscribed && invite.isSubscribe() == 0) {
                        invite.setSubscribe(1);
                        InvitePubsubManager.getInstance().update(invite);
                    }
                    hashSet2.add(invite.getNodeID());
                }
            }
            if (invite != null) {
                hashSet.add(invite.getNodeID());
            }
        }
        hashSet.removeAll(hashSet2);
        if (hashSet.size() != 0) {
            for (String str : hashSet) {
                for (InvitePubsubEntity invite : this.inviteEntities) {
                    if (!TextUtils.isEmpty(str) && invite != null && !TextUtils.isEmpty(invite.getNodeID()) && str.equals(invite.getNodeID())) {
                        invite.setSubscribe(0);
                        InvitePubsubManager.getInstance().update(invite);
                    }
                }
            }
        }
        this.inviteAdapter.notifyDataSetChanged();
    }

    private void inviteListener() {
        if (RedirectProxy.redirect("inviteListener()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.inviteListView.setOnItemClickListener((adapterView, view, i, j) -> PubsubListActivity.this.onInviteItemClick(adapterView, view, i, j));
    }

    private void inviteLongListener() {
        if (RedirectProxy.redirect("inviteLongListener()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.inviteListView.setOnItemLongClickListener((adapterView, view, i, j) -> PubsubListActivity.this.onInviteItemLongClick(adapterView, view, i, j));
    }

    /**
     * Matches when the invite's node id is non-empty and equals the account's pubsubId;
     * serviceNodeId is not compared.
     */
    private boolean isNodeId(InvitePubsubEntity invitePubsubEntity, PubsubEntity pubsubEntity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isNodeId(com.huawei.works.publicaccount.entity.InvitePubsubEntity,com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{invitePubsubEntity, pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(invitePubsubEntity.getNodeID()) && invitePubsubEntity.getNodeID().equals(pubsubEntity.pubsubId);
    }

    /**
     * Both entities must be non-null and the account must have a non-empty pubsubId; it is checked
     * before isNodeId, which dereferences both without guards.
     */
    private boolean isValide(InvitePubsubEntity invitePubsubEntity, PubsubEntity pubsubEntity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isValide(com.huawei.works.publicaccount.entity.InvitePubsubEntity,com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{invitePubsubEntity, pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return pubsubEntity != null && !TextUtils.isEmpty(pubsubEntity.pubsubId) && invitePubsubEntity != null;
    }

    /**
     * Background body scheduled by getAllAccount; the returned body string is discarded.
     */
    private void refreshAllAccountsTask() {
        if (RedirectProxy.redirect("lambda$getAllAccount$0()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        getAllPublicAccount();
    }

    /**
     * Only stores the mode; views that are already built are not rebuilt.
     */
    public void setPageType(int i) {
        if (RedirectProxy.redirect("setPageType(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.pageType = i;
    }

    /**
     * Needs rightButton, which initTitleBar creates.
     */
    public void setRightButtonVisibility(int i) {
        if (RedirectProxy.redirect("setmRightButton(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.rightButton.setVisibility(i);
    }

    /**
     * Inflates the invite header and adds it as the list's only header view, so
     * getHeaderViewsCount becomes 1 on pageType 0.
     */
    public void addInviteList() {
        if (RedirectProxy.redirect("addInviteList()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        // listView is passed only as the layout parent with attachToRoot false, so the layout
        // params resolve correctly and addHeaderView attaches the view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pubsub_listview_invite_head, this.listView, false);
        this.inviteHeader = inflate.findViewById(R.id.ll_invite_listview_head);
        this.inviteListView = inflate.findViewById(R.id.iplv_invite_pubsub);
        this.inviteAdapter = new InvitePubsubAdapter(this, this.inviteEntities, this);
        this.inviteListView.setAdapter(this.inviteAdapter);
        inviteListener();
        inviteLongListener();
        // From here on, positions from the main list include this header, which onItemClick,
        // onItemLongClick and the letter bar subtract or add.
        this.listView.addHeaderView(inflate);
    }

    /**
     * Shared exit for the back arrow and the system back key.
     */
    public void backEvent() {
        if (RedirectProxy.redirect("backEvent()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        finish();
    }

    /**
     * Called by the invite adapter when an invite is subscribed. Both flags are set so that the
     * next change notified to each cache observer is consumed without a reload.
     */
    @Override
    public void onSubscribeClicked() {
        if (RedirectProxy.redirect("addSubscribes()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.hasNewSubscribe = true;
        this.pendingRefresh = true;
    }

    /**
     * Replaces the default back handling with backEvent.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        backEvent();
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(bundle);
        this.createTime = System.currentTimeMillis();
        activeInstance = this;
        if (!WelinkCoreApi.getInstance().isPad()) {
            // Phones are held in portrait (orientation 1); tablets may rotate.
            setRequestedOrientation(1);
        }
        this.touchSlop = (float) ViewConfiguration.get(this).getScaledTouchSlop();
        interruptIntent();
        setContentView(R.layout.pubsub_w3s_pubsub_activity);
        this.pubsubEntities = new ArrayList();
        this.inviteEntities = new ArrayList();
        initViews();
        initTitleBar();
        setListener();
        // Only the followed-account observer is registered here; the invite observer is registered
        // in initSubData, which onCreate does not call.
        this.pubsubObserver = new PubsubEntityObserver(this);
        CacheManager.getInstance().register(PubsubEntity.class, this.pubsubObserver);
        this.loadingDialog = new W3SpinnerProgressDialog(this);
        this.loadingDialog.setMessage(null);
        this.loadingDialog.show();
        EventBus.getDefault().register(this);
        PublicAccountModule.setScreenShort(this);
    }

    /**
     * Removes EventBus and cache subscriptions, stops animations, clears the input method's
     * reference to the list and cancels pending requests. Finally, the stored last conversation is
     * updated from the message store, or cleared when none is found; failures are only logged.
     */
    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelShowHideTitleBarAnimator();
        CacheManager.getInstance().unregister(PubsubEntity.class, this.pubsubObserver);
        CacheManager.getInstance().unregister(InvitePubsubEntity.class, this.inviteObserver);
        // The reference is cleared before listView is set to null, since removeImmRef compares
        // against this exact view.
        removeImmRef(this, this.listView);
        this.listView = null;
        if (this.deleteRequest != null) {
            this.deleteRequest.cancel();
            this.deleteRequest = null;
        }
        if (this.inviteRequest != null) {
            this.inviteRequest.cancel();
            this.inviteRequest = null;
        }
        try {
            ConversationEntity conversation = MsgStoreHelper.getLastConversation("");
            if (conversation != null) {
                BundleAccessHelper.updateLastConversation(conversation);
            } else {
                BundleAccessHelper.clearLastConversation();
            }
        } catch (Exception e) {
            LogUtils.debug(TAG, "getLastConverationEntity error");
        }
    }

    /**
     * After a font size change both adapters redraw so their rows use the new size; either may be
     * null, and the invite adapter is null on pageType 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FontSizeEvent event) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.it.w3m.core.eventbus.FontSizeEvent)", new Object[]{event}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        InvitePubsubAdapter adapter = this.inviteAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        PubsubAdapter pubsubAdapter2 = this.pubsubAdapter;
        if (pubsubAdapter2 != null) {
            pubsubAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Positions include header views, so taps on the header are ignored and the others are
     * shifted. Example: on pageType 0 the header count is 1, so position 3 maps to entity 2.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        int headerViewsCount = this.listView.getHeaderViewsCount();
        if (headerViewsCount > i) {
            return;
        }
        PubsubEntity entity = this.pubsubAdapter.getEntity(i - headerViewsCount);
        if (entity == null) {
            return;
        }
        // On pageType 1 an account whose isSubscribe is "0" opens its details page; every other
        // account opens the chat.
        if (this.pageType == 1 && entity.isSubscribe.equals("0")) {
            startPubsubDetailsActivity(entity);
        } else {
            startCategoryActivity(entity);
        }
    }

    /**
     * Returns true on every path below, so the long press is always consumed. pageType 1 and
     * header rows do nothing.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        RedirectProxy.Result result = RedirectProxy.redirect("onItemLongClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (this.pageType == 1) {
            return true;
        }
        int headerViewsCount = this.listView.getHeaderViewsCount();
        if (headerViewsCount > i) {
            return true;
        }
        PubsubEntity entity = this.pubsubAdapter.getEntity(i - headerViewsCount);
        // Accounts marked required, or with noAttentionSwitch 0, get no dialog; only the rest can
        // be unfollowed.
        if (entity != null && !entity.required) {
            if (entity.noAttentionSwitch == 0) {
                return true;
            }
            showUnfollowDialog(entity);
        }
        return true;
    }

    /**
     * Receives the sorted list posted by getAllPublicAccount and acts only on pageType 1. The list
     * and search bar are made visible whenever a loading dialog reference exists, even for an
     * empty result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadPublicAccountFinish(List<PubsubEntity> list) {
        if (RedirectProxy.redirect("onLoadPublicAccountFinish(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.pageType == 1) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                this.listView.setVisibility(View.VISIBLE);
                this.searchBar.setVisibility(View.VISIBLE);
                this.listView.setTag("all");
            }
            // A null or empty list leaves the adapter and the letter bar unchanged.
            if (list != null && !list.isEmpty()) {
                showLetterView(list);
                this.emptyView.setVisibility(View.GONE);
                this.pubsubAdapter.refreshData(list);
                this.pubsubAdapter.setPageType(this.pageType);
                this.pubsubAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        this.paused = true;
    }

    /**
     * Code 3000 reloads followed accounts from storage and requests invites again. Code 4000,
     * posted when getAllPublicAccount fails, closes the spinner and hides the letter bar. Other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAccountEvent(PublicAccountEvent event) {
        if (RedirectProxy.redirect("onPublicAccountEvent(com.huawei.it.w3m.core.eventbus.PublicAccountEvent)", new Object[]{event}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        if (event == null) {
            return;
        }
        int i = event.code;
        if (i == 3000) {
            loadFromLocal();
            getInvitePubsubEntity();
        } else if (i == 4000) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            this.letterBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        if (RedirectProxy.redirect("onRestart()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onRestart();
        this.paused = false;
    }

    /**
     * Starts invite loading: it registers the invite cache observer, reads followed accounts and
     * invites from storage, requests invites from the server and fetches the config for the
     * all-accounts button.
     */
    public void initSubData() {
        if (RedirectProxy.redirect("initSubData()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.inviteObserver = new InvitePubsubEntityObserver(this);
        CacheManager.getInstance().register(InvitePubsubEntity.class, this.inviteObserver);
        loadFromLocal();
        loadFromInviteLocal();
        getInvitePubsubEntity();
        isShowPublicAccount();
    }

    /**
     * Attaches click handlers for the list, the right button, the letter bar and the empty view;
     * it needs listView, letterBar and emptyView from initViews and rightButton from initTitleBar.
     */
    public void setListener() {
        if (RedirectProxy.redirect("setListener()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.listView.setOnItemClickListener(this);
        this.rightButton.setOnClickListener(view -> PubsubListActivity.this.onAllAccountsClick(view));
        this.letterBar.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                RedirectProxy.redirect("PubsubActivity$3(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{PubsubListActivity.this}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$3$PatchRedirect);
            }

            @Override
            public void onTouchPosition(String str) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // The arrow entry jumps to the very top, including the invite header, and shows
                // the search bar. The selection is posted so it runs on a later main-thread pass,
                // after clearFocus.
                if (!TextUtils.isEmpty(str) && "↑".equals(str)) {
                    PubsubListActivity.this.listView.clearFocus();
                    PubsubListActivity.this.listView.post(() -> selectFirstItem());
                    PubsubListActivity.this.showHideSearch(true);
                } else {
                    // Any other letter scrolls to its section; adapter positions exclude headers,
                    // so the header count is added. Example: section B at adapter position 5 with
                    // one header selects list row 6. A result of -1 means no such section and
                    // nothing moves.
                    int position = PubsubListActivity.this.pubsubAdapter.getPositionForSection(str);
                    if (position > -1) {
                        ListView listView = PubsubListActivity.this.listView;
                        listView.setSelection(position + PubsubListActivity.this.listView.getHeaderViewsCount());
                    }
                }
            }

            private void selectFirstItem() {
                if (RedirectProxy.redirect("lambda$onTouchPosition$0()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                PubsubListActivity.this.listView.setSelection(0);
            }
        });
        this.emptyView.setOnClickListener(view -> PubsubListActivity.this.onEmptyViewClick(view));
    }

    /**
     * Needs titleBar, which initTitleBar sets.
     */
    public void setTitle(String str) {
        if (RedirectProxy.redirect("setTitle(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        this.titleBar.setTitle(str);
    }

    /**
     * Schedules the blocking config fetch on WeExecutor; the result reaches the button through
     * applyPublicAccountVisibility.
     */
    public void isShowPublicAccount() {
        if (RedirectProxy.redirect("isShowPublicAccount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.api().execute(() -> PubsubListActivity.this.fetchPublicAccountConfig());
    }

    /**
     * Handles the reply to a delete-invite request. It holds the activity weakly, so a pending
     * request does not keep a closed screen in memory, and keeps the invite to remove from local
     * storage.
     */
    public static class DeleteInvitePubsubEntityResponseListener implements RetrofitResponseListener<String> {
        private WeakReference<PubsubListActivity> activityRef;
        private InvitePubsubEntity entity;

        DeleteInvitePubsubEntityResponseListener(PubsubListActivity pubsubListActivity, InvitePubsubEntity invitePubsubEntity) {
            if (RedirectProxy.redirect("PubsubActivity$DeleteInvitePubsubEntityResponseListener(com.huawei.works.publicaccount.ui.PubsubActivity,com.huawei.works.publicaccount.entity.InvitePubsubEntity)", new Object[]{pubsubListActivity, invitePubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$DeleteInvitePubsubEntityResponseListener$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(pubsubListActivity);
            this.entity = invitePubsubEntity;
        }

        /**
         * A transport failure closes the delete spinner and shows the failure toast, but only
         * while the activity is still valid.
         */
        @Override
        public void onFailure(BaseException baseException) {
            if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{baseException}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$DeleteInvitePubsubEntityResponseListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtils.error(PubsubListActivity.TAG, "e onFailure");
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            // The activity comes from the weak reference and is used only when
            // FileOpenChecker.isInvalid returns false for it.
            if (!FileOpenChecker.isInvalid(pubsubListActivity)) {
                pubsubListActivity.deleteDialog.dismiss();
                CommonUtils.showToastText(pubsubListActivity.getString(R.string.pubsub_delete_invitepubsubentity_fail), Prompt.NORMAL);
            }
        }

        @Override
        public void onResponse(RetrofitResponse<String> response) {
            if (RedirectProxy.redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)", new Object[]{response}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$DeleteInvitePubsubEntityResponseListener$PatchRedirect).isSupport) {
                return;
            }
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            if (!FileOpenChecker.isInvalid(pubsubListActivity)) {
                String result = response.getResult();
                // The reply is "0" or "1" when the recommendation was removed. On success the entity is
                // removed locally, then the invite list is requested again from the server. Any
                // other result is logged and shown as a failed delete.
                if ("0".equals(result) || "1".equals(result)) {
                    CommonUtils.showToastText(pubsubListActivity.getString(R.string.pubsub_delete_invitepubsubentity_success), Prompt.NORMAL);
                    pubsubListActivity.deleteDialog.dismiss();
                    InvitePubsubManager.getInstance().delete(this.entity);
                    pubsubListActivity.getInvitePubsubEntity();
                    return;
                }
                LogUtils.error(PubsubListActivity.TAG, result);
                pubsubListActivity.deleteDialog.dismiss();
                CommonUtils.showToastText(pubsubListActivity.getString(R.string.pubsub_delete_invitepubsubentity_fail), Prompt.NORMAL);
            }
        }
    }

    /**
     * Feeds a successful invite-list reply into refreshInvitePubsubEntity; failures are only
     * logged.
     */
    public static class GetInvitePubsubEntityResponseListener implements RetrofitResponseListener<String> {
        private WeakReference<PubsubListActivity> activityRef;

        GetInvitePubsubEntityResponseListener(PubsubListActivity pubsubListActivity) {
            if (RedirectProxy.redirect("PubsubActivity$GetInvitePubsubEntityResponseListener(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{pubsubListActivity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$GetInvitePubsubEntityResponseListener$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(pubsubListActivity);
        }

        @Override
        public void onFailure(BaseException baseException) {
            if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{baseException}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$GetInvitePubsubEntityResponseListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtils.warn(PubsubListActivity.TAG, "获取推荐公众号列表");
        }

        @Override
        public void onResponse(RetrofitResponse<String> response) {
            if (RedirectProxy.redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)", new Object[]{response}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$GetInvitePubsubEntityResponseListener$PatchRedirect).isSupport) {
                return;
            }
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            // Only an HTTP success is parsed. The header list itself is rebuilt from
            // InvitePubsubManager by loadFromInviteLocal, not here.
            if (!FileOpenChecker.isInvalid(pubsubListActivity) && response.getResponse().isSuccessful()) {
                pubsubListActivity.refreshInvitePubsubEntity(response.getResult());
            }
        }
    }

    /**
     * Reads the stored invites on a worker thread and applies them on the main thread through
     * refreshInvitePubsubList.
     */
    public static class InvitePubsubTask extends AsyncTask<Void, Void, List<InvitePubsubEntity>> {
        private WeakReference<PubsubListActivity> activityRef;

        InvitePubsubTask(PubsubListActivity pubsubListActivity) {
            if (RedirectProxy.redirect("PubsubActivity$InvitePubsubTask(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{pubsubListActivity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$InvitePubsubTask$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(pubsubListActivity);
        }

        @Override
        protected List<InvitePubsubEntity> doInBackground(Void... voidArr) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voidArr}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$InvitePubsubTask$PatchRedirect);
            if (result.isSupport) {
                return (List<InvitePubsubEntity>) result.result;
            }
            return InvitePubsubManager.getInstance().getAll();
        }

        @Override
        protected void onPostExecute(List<InvitePubsubEntity> list) {
            if (RedirectProxy.redirect("onPostExecute(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$InvitePubsubTask$PatchRedirect).isSupport) {
                return;
            }
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            // Reports load time on each invite reload, not only the first. Example: with
            // createTime 1000 and now 1350, the time field is "350".
            long currentTimeMillis = System.currentTimeMillis();
            if (!FileOpenChecker.isInvalid(pubsubListActivity)) {
                AnalyticsTracker.track("WeLink_perf_official_list", "公众号列表", "startTime", "" + pubsubListActivity.createTime, "endTime", "" + currentTimeMillis, "time", "" + (currentTimeMillis - pubsubListActivity.createTime));
                pubsubListActivity.refreshInvitePubsubList(list);
            }
        }
    }

    /**
     * Reads the followed accounts from PubsubManager on a worker thread and hands them to
     * refreshList, which treats null like an empty list.
     */
    public static class PubsubTask extends AsyncTask<Void, Void, List<PubsubEntity>> {
        private WeakReference<PubsubListActivity> activityRef;

        PubsubTask(PubsubListActivity pubsubListActivity) {
            if (RedirectProxy.redirect("PubsubActivity$PubsubTask(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{pubsubListActivity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PubsubTask$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(pubsubListActivity);
        }

        @Override
        protected List<PubsubEntity> doInBackground(Void... voidArr) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voidArr}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PubsubTask$PatchRedirect);
            if (result.isSupport) {
                return (List<PubsubEntity>) result.result;
            }
            return PubsubManager.getInstance().getAllPubsub();
        }

        @Override
        protected void onPostExecute(List<PubsubEntity> list) {
            if (RedirectProxy.redirect("onPostExecute(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PubsubTask$PatchRedirect).isSupport) {
                return;
            }
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            if (!FileOpenChecker.isInvalid(pubsubListActivity)) {
                pubsubListActivity.refreshList(list);
            }
        }
    }

    /**
     * Reacts to changes in the invite cache and holds the activity weakly.
     */
    public static class InvitePubsubEntityObserver implements CacheObserver {
        private WeakReference<PubsubListActivity> activityRef;

        InvitePubsubEntityObserver(PubsubListActivity pubsubListActivity) {
            if (RedirectProxy.redirect("PubsubActivity$InvitePubsubEntityObserver(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{pubsubListActivity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$InvitePubsubEntityObserver$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(pubsubListActivity);
        }

        @Override
        public void onChanged() {
            if (RedirectProxy.redirect("onChanged()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$InvitePubsubEntityObserver$PatchRedirect).isSupport) {
                return;
            }
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            if (FileOpenChecker.isInvalid(pubsubListActivity)) {
                return;
            }
            // A flag from onSubscribeClicked consumes one change and is reset. Otherwise the
            // invites are reloaded from storage unless the activity is paused.
            if (pubsubListActivity.pendingRefresh) {
                pubsubListActivity.pendingRefresh = false;
            } else if (!pubsubListActivity.paused) {
                pubsubListActivity.loadFromInviteLocal();
            }
        }
    }

    /**
     * Reacts to changes in the followed-account cache and holds the activity weakly.
     */
    public static class PubsubEntityObserver implements CacheObserver {
        private WeakReference<PubsubListActivity> activityRef;

        PubsubEntityObserver(PubsubListActivity pubsubListActivity) {
            if (RedirectProxy.redirect("PubsubActivity$PubsubEntityObserver(com.huawei.works.publicaccount.ui.PubsubActivity)", new Object[]{pubsubListActivity}, this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PubsubEntityObserver$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(pubsubListActivity);
        }

        @Override
        public void onChanged() {
            if (RedirectProxy.redirect("onChanged()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PubsubActivity$PubsubEntityObserver$PatchRedirect).isSupport) {
                return;
            }
            PubsubListActivity pubsubListActivity = this.activityRef.get();
            if (FileOpenChecker.isInvalid(pubsubListActivity)) {
                return;
            }
            // hasNewSubscribe consumes one local reload and is reset.
            if (pubsubListActivity.hasNewSubscribe) {
                pubsubListActivity.hasNewSubscribe = false;
            } else {
                pubsubListActivity.loadFromLocal();
            }
            // On pageType 1, every change also fetches the full list from the server, even when
            // the local reload was skipped.
            if (pubsubListActivity.pageType == 1) {
                pubsubListActivity.getAllAccount();
            }
        }
    }

    /**
     * Calls the superclass onBackPressed directly, without this class's backEvent handling.
     */
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs only the superclass onCreate, without any of this class's setup.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Runs only the superclass onDestroy, without this class's teardown.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs only the superclass onPause, leaving the paused flag unchanged.
     */
    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    /**
     * Runs only the superclass onRestart, leaving the paused flag unchanged.
     */
    @CallSuper
    public void hotfixCallSuper__onRestart() {
        super.onRestart();
    }
}
