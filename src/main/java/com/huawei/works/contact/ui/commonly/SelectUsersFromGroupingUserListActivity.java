/*
 * Hosts the contact-picker layout and adds the contacts chosen there to the group named by the
 * "groupId" intent extra. onCreate reads that id and registers a local broadcast receiver for the
 * "com.huawei.contacts.selecteddata" action. When the broadcast arrives and the network is up,
 * handlerGroupingUserData moves work to a TaskExecutor thread. There it turns the broadcast's JSON
 * into user ids and uuIds through SelectorCache, sends one AddGroupingUserListRequest when any id
 * was found, and shows the outcome as a toast on the UI thread. Both the offline path and the
 * background path end the same way: they post CloseSelectContactsEntity, dispatch EventEntity(7)
 * and finish the activity. The receiver is unregistered in onDestroy. Every method first consults
 * RedirectProxy and skips its own body when the redirect reports isSupport.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.HostActivity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.entity.CloseSelectContactsEntity;
import com.huawei.works.contact.entity.response.DefaultResponse;
import com.huawei.works.contact.fragment.PickContactsFragment;
import com.huawei.works.contact.handler.ActivityHandler;
import com.huawei.works.contact.task.grouping.AddGroupingUserListRequest;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.EventDispatcher;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectUsersFromGroupingUserListActivity extends HostActivity {
    private static String TAG;
    /**
     * Set only in onCreate from the intent extra, which may be absent and so null; it is passed
     * unchanged to the add request.
     */
    private String groupId;
    /**
     * Created on first registration and reset to null after it is unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Created in the constructor and used by refreshList and onBackPressed.
     */
    private PickContactsFragment fragment;
    private List<UserInfo> userList;

    // TAG is assigned through the patch proxy so that a hotfix can replace the static initialisation
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * The fragment and list are only created when no redirect takes over construction.
     */
    public SelectUsersFromGroupingUserListActivity() {
        if (RedirectProxy.redirect("SelectUsersFromGroupingUserListActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        this.fragment = new PickContactsFragment();
        this.userList = new ArrayList();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectUsersFromGroupingUserListActivity.class.getSimpleName();
    }

    @Override
    protected int getTitleBarResId() {
        // A redirected result must be an Integer; otherwise 0 is returned as the title bar
        // resource id.
        RedirectProxy.Result result = RedirectProxy.redirect("getTitleBarResId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return 0;
    }

    @Override
    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshList();
        // Copied to a local variable and null-checked before refresh is called.
        PickContactsFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.refresh();
        }    }

    public void initBroadcastReceiver() {
        if (RedirectProxy.redirect("initBroadcastReceiver()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // An existing receiver is reused rather than replaced, so onDestroy always unregisters the
        // same instance.
        if (this.receiver == null) {
            this.receiver = new SelectedDataBroadcastReceiver2();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.contacts.selecteddata");
        // LocalBroadcastManager only delivers broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, intentFilter);
    }

    /**
     * Expects a JSON object whose "data" array holds SelectorCache keys, where each cached value
     * is a JSON array of user objects; non-empty "userId" values go into followList and non-empty
     * "uuId" values go into followIdList. For example, {"data":["k1"]} with k1 cached as
     * [{"userId":"u1","uuId":"x1"},{"userId":"","uuId":"x2"}] yields followList {u1} and
     * followIdList {x1,x2}. Because both targets are sets, duplicates across keys collapse. A
     * JSONException stops parsing, but ids added before it are kept.
     */
    private void getFollowIdList(Set<String> followList, Set<String> followIdList, String intentData) {
        if (RedirectProxy.redirect("getFollowIdList(java.util.Set,java.util.Set,java.lang.String)", new Object[]{followList, followIdList, intentData}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Null or empty input leaves both sets empty, so the caller sends no request.
        if (TextUtils.isEmpty(intentData)) {
            return;
        }
        try {
            String cache;
            JSONObject groupJSONObject = new JSONObject(intentData);
            LogUtil.debug(TAG + " intentData : " + intentData);
            // optJSONArray gives null when "data" is missing or not an array, and the length check
            // skips that case.
            JSONArray cacheArray = groupJSONObject.optJSONArray("data");
            if (cacheArray != null && cacheArray.length() > 0) {
                for (int i = 0; i < cacheArray.length(); i++) {
                    cache = SelectorCache.getInstance().getCache(cacheArray.getString(i));
                    LogUtil.debug(" getCache : " + cache);
                    JSONArray cacheArray2 = new JSONArray(cache);
                    if (cacheArray2.length() > 0) {
                        for (int j = 0; j < cacheArray2.length(); j++) {
                            JSONObject object = (JSONObject) cacheArray2.get(j);
                            String id = object.optString("userId");
                            String uuId = object.optString("uuId");
                            if (!TextUtils.isEmpty(id)) {
                                followList.add(id);
                            }
                            if (!TextUtils.isEmpty(uuId)) {
                                followIdList.add(uuId);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.error(e);
        }
    }

    /**
     * 处理选择结果
     */
    private void handlerGroupingUserData(String data) {
        if (RedirectProxy.redirect("handlerGroupingUserData(java.lang.String)", new Object[]{data}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs off the main thread because request.execute() below returns the server response
        // directly.
        TaskExecutor.getInstance().execute(TAG, new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectUsersFromGroupingUserListActivity$2(com.huawei.works.contact.ui.commonly.SelectUsersFromGroupingUserListActivity,java.lang.String)",
                        new Object[]{SelectUsersFromGroupingUserListActivity.this, data}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$2$PatchRedirect).isSupport;
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                Set<String> followList = new HashSet<>();
                Set<String> followIdList = new HashSet<>();
                SelectUsersFromGroupingUserListActivity.this.getFollowIdList(followList, followIdList, data);
                // The request is sent only if at least one id was collected; with none, no request
                // or toast is made, but the picker is still closed and the activity finished.
                if (!followList.isEmpty() || !followIdList.isEmpty()) {
                    // The sets are copied into lists because the request constructor takes lists.
                    List<String> selectedList = new ArrayList<>(followList);
                    List<String> followIdLists = new ArrayList<>(followIdList);
                    AddGroupingUserListRequest request = new AddGroupingUserListRequest(SelectUsersFromGroupingUserListActivity.this.groupId, selectedList, followIdLists);
                    DefaultResponse<String> response = (DefaultResponse<String>) request.execute();
                    sendToast(response);

                }
                // Same closing sequence as the offline branch in the receiver, so the picker
                // closes whether or not a request was sent.
                EventBus.getDefault().post(new CloseSelectContactsEntity());
                EventEntity eventEntity = new EventEntity(7);
                EventDispatcher.getInstance().dispatch(eventEntity);
                finish();
            }
        });
    }

    /**
     * Called from the executor thread, so the toast is posted to the UI thread.
     */
    private void sendToast(DefaultResponse<String> response) {
        if (RedirectProxy.redirect("sendToast(com.huawei.works.contact.entity.response.DefaultResponse)", new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectUsersFromGroupingUserListActivity$3(com.huawei.works.contact.ui.commonly.SelectUsersFromGroupingUserListActivity,com.huawei.works.contact.entity.response.DefaultResponse)",
                        new Object[]{SelectUsersFromGroupingUserListActivity.this, response}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$3$PatchRedirect).isSupport;
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // A null response is reported with the generic add-failure text.
                if (response == null) {
                    ToastUtil.makeText(CoreAdapter.getContext().getApplicationContext(),
                            ResourceUtils.getString(R.string.contacts_group_add_user_fail_title), Prompt.NORMAL).show();
                    return;
                }
                // A code of "0", compared ignoring case, counts as success; any other code shows
                // the server's own message.
                if ("0".equalsIgnoreCase(response.code)) {
                    ToastUtil.makeText(CoreAdapter.getContext().getApplicationContext(),
                            ResourceUtils.getString(R.string.contacts_commonly_grouping_bottondialog_added), Prompt.NORMAL).show();
                } else {
                    ToastUtil.makeText(CoreAdapter.getContext().getApplicationContext(),
                            response.message, Prompt.NORMAL).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, intent);
        // The request code is logged for every result, and a code of 257 also closes this
        // activity.
        ErrorLogger.info(TAG, "" + requestCode);
        if (requestCode == 257) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The fragment handles back first; the activity only closes when the fragment does not
        // consume the event.
        if (fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Registered only for the selected-data action, and checks the action again before reading the
     * payload.
     */
    public class SelectedDataBroadcastReceiver2 extends BroadcastReceiver {

        public SelectedDataBroadcastReceiver2() {
            boolean isSupport = RedirectProxy.redirect("SelectUsersFromGroupingUserListActivity$1(com.huawei.works.contact.ui.commonly.SelectUsersFromGroupingUserListActivity)", new Object[]{SelectUsersFromGroupingUserListActivity.this}, this,
                    RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$1$PatchRedirect).isSupport;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this,
                    RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$1$PatchRedirect).isSupport) {
                return;
            }
            // A null intent or any other action is ignored without closing the screen.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            LogUtil.debug(TAG + " action : " + action);
            if (TextUtils.isEmpty(action) || !action.equalsIgnoreCase("com.huawei.contacts.selecteddata")) {
                return;
            }
            String data = intent.getStringExtra("data");
            LogUtil.debug(TAG + " data : " + data);

            // When offline, no parsing or request takes place; the user gets a network toast and
            // the same close, event and finish steps as a completed add.
            if (!KeyboardUtils.isNetworkAvailable()) {
                ToastUtil.makeText(CoreAdapter.getContext().getApplicationContext(), ResourceUtils.getString(R.string.contacts_network_unvalible), Prompt.NORMAL).show();
                EventBus.getDefault().post(new CloseSelectContactsEntity());
                EventEntity eventEntity = new EventEntity(7);
                EventDispatcher.getInstance().dispatch(eventEntity);
                finish();
                return;
            }
            handlerGroupingUserData(data);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Module injection runs before super.onCreate, and the layout is set before the group id
        // is read and the receiver registered.
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity_pick_contacts);
        groupId = getIntent().getStringExtra("groupId");
        // This registration is paired with the unregister in onDestroy.
        initBroadcastReceiver();
        ActivityHandler.register(this);
        ActivityUtils.init(this);
    }

    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_SelectUsersFromGroupingUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // Unregistering and clearing the field means a second onDestroy call does nothing.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The hotfixCallSuper__ methods let patch code reach the parent-class behaviour that the
     * overrides above replace.
     */
    @CallSuper
    public int hotfixCallSuper__getTitleBarResId() {
        return super.getTitleBarResId();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__refreshList() {
        super.refreshList();
    }

}
