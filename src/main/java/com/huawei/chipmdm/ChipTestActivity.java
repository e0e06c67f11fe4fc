/*
 * A screen for manually testing group membership calls. The user enters a group id, plus a type
 * and an owner for the IM query, and can fetch members either from ChipManager or from an IM
 * method URL; each result is shown in its own list, and either list can be written back with
 * ChipManager.setGroupMembers. The ChipManager work is handed to
 * CoreAdapter.wePlatformAPI().execute, while the IM query runs directly in the click. Results come
 * back through the fields groupInfo and imMembers, and worker code posts a what-code to
 * messageHandler, which updates the lists and shows toasts. Both set actions reuse groupInfo's
 * version and group id, so a chip Get must succeed before either write.
 */
package com.huawei.chipmdm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.jallanex.encrypt.bean.AllGroupInfoBean;
import com.jallanex.encrypt.lisenter.GetAllGroupMemberCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.chip.manager.ChipManager;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChipTestActivity extends BaseTitleActivity {

    /**
     * Log tag, holding the simple class name; it stays null if the constructor's redirect reports
     * support.
     */
    private String tag;

    private EditText groupIdInput;

    private EditText groupTypeInput;

    private EditText groupOwnerInput;

    private Button getChipButton;

    private Button setChipButton;

    private ListView chipAccountList;

    private Button getImButton;

    private Button setImButton;

    private ListView imAccountList;

    /**
     * The last group delivered to queryChipGroup's onSuccess. It is written from that callback and
     * read by the handler and by both set paths. It is null until a chip Get succeeds, which
     * setChip and setIm check before doing anything.
     */
    private AllGroupInfoBean groupInfo;

    /**
     * Members parsed from the IM query. It starts as an empty list, and getIm replaces it only
     * after a successful parse.
     */
    private List<String> imMembers;

    /**
     * Sets tag, imMembers and the handler; if the redirect reports support, all three stay null.
     */
    public ChipTestActivity() {
        if (RedirectProxy.redirect("ChipTestActivity()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        this.tag = ChipTestActivity.class.getSimpleName();
        this.imMembers = new ArrayList();
        // Handler() binds to the looper of the thread running this constructor, so handleMessage
        // runs there, whichever thread sends the message.
        this.messageHandler = new Handler() {
            {
                // Instance initializer that consults the redirect and discards its result; nothing
                // else is set up here.
                boolean isSupport = RedirectProxy.redirect("ChipTestActivity$1(com.huawei.chipmdm.ChipTestActivity)",
                        new Object[]{ChipTestActivity.this}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$1$PatchRedirect).isSupport;
            }

            // 1: chip group loaded, 2: IM members loaded, 3: members set, otherwise a failure code
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$1$PatchRedirect).isSupport)
                    return;
                super.handleMessage(msg);
                // A failure code from onFailed arrives unchanged as msg.what; any value other than
                // 1, 2 or 3 falls to the default branch and is shown in the toast.
                switch (msg.what) {
                    case 1:
                        // Each fetch builds a fresh ArrayAdapter, so new rows replace the old ones
                        // rather than adding to them.
                        ChipTestActivity.this.chipAccountList.setAdapter(new ArrayAdapter<String>(ChipTestActivity.this, 17367043, (List)ChipTestActivity.this.groupInfo.getAccounts()));
                        ToastUtil.makeText(ChipTestActivity.this, "保密接口获取群组信息成功！").show();
                        break;
                    case 2:
                        ChipTestActivity.this.imAccountList.setAdapter(new ArrayAdapter<String>(ChipTestActivity.this, 17367043, (List)ChipTestActivity.this.imMembers));
                        ToastUtil.makeText(ChipTestActivity.this, "im获取群组信息成功！").show();
                        break;
                    case 3:
                        ToastUtil.makeText(ChipTestActivity.this, "设置成功！").show();
                        break;
                    default:
                        ToastUtil.makeText(ChipTestActivity.this, "获取群组信息失败！fail code: " + msg.what).show();
                        break;
                }

            }

            // Exposes Handler.handleMessage under a separate name so that code outside this
            // subclass can reach the superclass version.
            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }
    private Handler messageHandler;

    /**
     * Writes the IM member list into the group chosen by the last chip Get. A cleaned copy of
     * imMembers is sent with groupInfo's version and group id, and message 3 is posted once
     * setGroupMembers returns; no outcome of that call is checked here.
     */
    private void setImMembers() {
        if (RedirectProxy.redirect("lambda$setIm$2()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        // Copying keeps checkList's in-place removals off imMembers, which the IM list's adapter
        // was built from.
        List<String> members = this.imMembers == null ? null : new ArrayList<>(this.imMembers);
        ChipManager.getInstance().setGroupMembers(this.checkList(members), this.groupInfo.getVersion(), this.groupInfo.getGroupId());
        this.messageHandler.sendEmptyMessage(3);
    }

    /**
     * Checks groupInfo on the calling thread and shows a toast when it is missing; the write
     * itself, setChipAccounts, is passed to the platform execute call.
     */
    private void setChip() {
        if (RedirectProxy.redirect("setChip()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        if (this.groupInfo == null) {
            ToastUtil.makeText(this, "群组信息为空！").show();
        } else {
            CoreAdapter.wePlatformAPI().execute(() -> this.setChipAccounts());
        }

    }

    /**
     * Requires groupInfo, not imMembers, because the version and group id come from the chip Get.
     * An IM Get is not required: without one, the initial empty list is sent.
     */
    private void setIm() {
        if (RedirectProxy.redirect("setIm()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        if (this.groupInfo == null) {
            ToastUtil.makeText(this, "请先调用保密通讯接口的GET方法！").show();
        } else {
            CoreAdapter.wePlatformAPI().execute(() -> this.setImMembers());
        }

    }

    /**
     * Removes null or empty strings in place and returns the same list, or null for null input, so
     * the list passed in must support remove. After a removal, both size and i drop by one so the
     * element that shifted into slot i is checked next. For ["a", "", "b"], i=1 removes "", size
     * becomes 2, i returns to 1, and "b" is kept.
     */
    private List<String> checkList(List<String> list) {
        RedirectProxy.Result result = RedirectProxy.redirect("checkList(java.util.List)", new Object[]{list}, this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect);
        // When the redirect reports support, its result replaces the whole cleanup.
        if (result.isSupport)
            return (List<String>) result.result;
        if (list == null)
            return null;
        for (int i = 0, size = list.size(); i < size; ++i) {
            if (StringUtils.isEmpty(list.get(i))) {
                list.remove(i);
                --size;
                --i;
            }
        }
        LogMdmUtil.i(this.tag, "checkList: " + list.toString());
        return list;
    }

    /**
     * Reads the id from the view before the lambda is built, so the queued work never touches the
     * EditText; an empty id ends with a toast instead.
     */
    private void getChip() {
        if (RedirectProxy.redirect("getChip()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        String groupId = this.groupIdInput.getText().toString();
        if (StringUtils.isEmpty(groupId)) {
            ToastUtil.makeText(this, "请输入groupId").show();
        } else {
            CoreAdapter.wePlatformAPI().execute(() -> this.queryChipGroup(groupId));
        }

    }

    /**
     * Unlike the chip side, this query runs inline in the click handler. callMethod returns a JSON
     * string, Gson turns it into a List<String> stored in imMembers, and message 2 refreshes the
     * IM list. All three inputs must be non-empty.
     */
    private void getIm() {
        if (RedirectProxy.redirect("getIm()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        String groupId = this.groupIdInput.getText().toString();
        String groupType = this.groupTypeInput.getText().toString();
        String owner = this.groupOwnerInput.getText().toString();
        if (!StringUtils.isEmpty(groupId) && !StringUtils.isEmpty(groupType) && !StringUtils.isEmpty(owner)) {
            // The values are appended exactly as typed, with no encoding.
            String urlStr = "method://welink.im/queryGroupMember?groupId=" + groupId + "&groupType=" + groupType + "&owner=" + owner;
            try {
                String result = (String)CoreAdapter.wePlatformAPI().callMethod(CoreAdapter.wePlatformAPI().getApplicationContext(), urlStr);
                // The anonymous TypeToken subclass carries the List<String> element type into
                // getType, which a plain List.class could not express.
                this.imMembers = (List)(new Gson()).fromJson(result, (new TypeToken<List<String>>() {
                    {
                        boolean isSupport = RedirectProxy.redirect("ChipTestActivity$7(com.huawei.chipmdm.ChipTestActivity)",
                                new Object[]{ChipTestActivity.this}, this,
                                RedirectController.com_huawei_chipmdm_ChipTestActivity$7$PatchRedirect).isSupport;
                    }
                }).getType());
                this.messageHandler.sendEmptyMessage(2);
            } catch (Exception e) {
                LogMdmUtil.e(this.tag, "getIm: " + e);
            }
        } else {
            ToastUtil.makeText(this, "请确认输入了三个参数！").show();
        }

    }

    /**
     * Results arrive only through the callback. On success the bean is stored in groupInfo and
     * message 1 is posted; on failure the code itself is posted as the message.
     */
    private void queryChipGroup(String groupId) {
        if (RedirectProxy.redirect("lambda$getChip$0(java.lang.String)", new Object[]{groupId}, this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        ChipManager.getInstance().getAllGroupMembers(groupId, new GetAllGroupMemberCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("ChipTestActivity$6(com.huawei.chipmdm.ChipTestActivity)",
                        new Object[]{ChipTestActivity.this}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$6$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(AllGroupInfoBean bean) {
                if (RedirectProxy.redirect("onSuccess(com.jallanex.encrypt.bean.AllGroupInfoBean)", new Object[]{bean}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$6$PatchRedirect).isSupport)
                    return;
                // The assignment comes before the post so that handleMessage case 1 reads the new
                // bean's accounts.
                ChipTestActivity.this.groupInfo = bean;
                ChipTestActivity.this.messageHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailed(int code) {
                if (RedirectProxy.redirect("onFailed(int)", new Object[]{code}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$6$PatchRedirect).isSupport)
                    return;
                ChipTestActivity.this.messageHandler.sendEmptyMessage(code);
            }
        });
    }

    /**
     * Writes the chip accounts back, changed only by checkList's cleanup, to the group's own
     * version and id; message 3 follows without any outcome being checked.
     */
    private void setChipAccounts() {
        if (RedirectProxy.redirect("lambda$setChip$1()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        // checkList removes empty entries from a copy of the list that getAccounts returned before
        // it is sent.
        List<String> accounts = this.groupInfo.getAccounts() == null ? null : new ArrayList<>(this.groupInfo.getAccounts());
        ChipManager.getInstance().setGroupMembers(this.checkList(accounts), this.groupInfo.getVersion(), this.groupInfo.getGroupId());
        this.messageHandler.sendEmptyMessage(3);
    }

    /**
     * Only inflates the layout; the views are looked up later, in initData.
     */
    @Override
    protected void onInit(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initContentView(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        this.setContentView(R.layout.mdm_chip_test_activity);
    }

    /**
     * Binds the nine views and wires the four buttons: btnGet to getChip, btnSet to setChip,
     * btnImGet to getIm and btnImSet to setIm. The layout must already be set, or findViewById
     * returns null and setOnClickListener throws.
     */
    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        this.groupIdInput = (EditText)this.findViewById(R.id.etGroupId);
        this.groupTypeInput = (EditText)this.findViewById(R.id.etGroupType);
        this.groupOwnerInput = (EditText)this.findViewById(R.id.etGroupOwner);
        this.getChipButton = (Button)this.findViewById(R.id.btnGet);
        this.setChipButton = (Button)this.findViewById(R.id.btnSet);
        this.chipAccountList = (ListView)this.findViewById(R.id.lvAccount);
        this.getImButton = (Button)this.findViewById(R.id.btnImGet);
        this.setImButton = (Button)this.findViewById(R.id.btnImSet);
        this.imAccountList = (ListView)this.findViewById(R.id.lvImAccount);
        // Each listener runs its own redirect check and then only forwards the click to the
        // matching activity method.
        this.getChipButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ChipTestActivity$2(com.huawei.chipmdm.ChipTestActivity)",
                        new Object[]{ChipTestActivity.this}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$2$PatchRedirect).isSupport)
                    return;
                ChipTestActivity.this.getChip();
            }
        });
        this.setChipButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ChipTestActivity$3(com.huawei.chipmdm.ChipTestActivity)",
                        new Object[]{ChipTestActivity.this}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$3$PatchRedirect).isSupport)
                    return;
                ChipTestActivity.this.setChip();
            }
        });
        this.getImButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ChipTestActivity$4(com.huawei.chipmdm.ChipTestActivity)",
                        new Object[]{ChipTestActivity.this}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$4$PatchRedirect).isSupport)
                    return;
                ChipTestActivity.this.getIm();
            }
        });
        this.setImButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ChipTestActivity$5(com.huawei.chipmdm.ChipTestActivity)",
                        new Object[]{ChipTestActivity.this}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$5$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_chipmdm_ChipTestActivity$5$PatchRedirect).isSupport)
                    return;
                ChipTestActivity.this.setIm();
            }
        });
    }

    /**
     * Has nothing to do; the redirect result is ignored because the body is empty either way.
     */
    @Override
    protected void initViews() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            ;
    }

    /**
     * Injects the module before calling super.onCreate, so the injection precedes any work the
     * base class does while creating the activity; setupActivity runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_chipmdm_ChipTestActivity$PatchRedirect).isSupport)
            return;
        ModuleInjector.getInstance().injectModule("welink.security");
        super.onCreate(savedInstanceState);
        ActivityUtils.setupActivity(this);
    }

    /**
     * Each of these three methods throws an AbstractMethodError naming the base method instead of
     * calling super, so invoking any of them always fails.
     */
    @CallSuper
    public void hotfixCallSuper__initContentView(Bundle bundle) {
        throw new AbstractMethodError("BaseTitleActivity.onInit");
    }

    @CallSuper
    public void hotfixCallSuper__initializeComposition() {
        throw new AbstractMethodError("BaseTitleActivity.initViews");
    }

    @CallSuper
    public void hotfixCallSuper__initializeData() {
        throw new AbstractMethodError("BaseTitleActivity.initData");
    }

    /**
     * Calls BaseTitleActivity.onCreate directly, skipping the module injection and setupActivity
     * that this class's onCreate performs.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
