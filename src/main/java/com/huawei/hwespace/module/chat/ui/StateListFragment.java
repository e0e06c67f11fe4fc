/*
 * Base for a fragment that lists group-message recipients with their receipt states in a
 * RecyclerView, and shows an empty view when there are none. The constructor stores the contacts,
 * receipt map and conversation id, and inflate later hands them to a RecipientStateAdapter and
 * lets the subclass finish the layout in initContentView. After that, updateData swaps the whole
 * list, and updateViewForSingleItem changes one peer's state in the adapter and refreshes only
 * that row. Each method first asks RedirectProxy.redirect with its own signature and returns at
 * once when the result's isSupport is set, skipping the body below.
 */
package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.framework.fragmentframework.BaseFragment;
import com.huawei.hwespace.framework.fragmentframework.OnFocusListener;
import com.huawei.hwespace.module.chat.adapter.RecipientStateAdapter;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.common.os.ThreadUtils;
import com.huawei.im.esdk.data.ConstGroupContact;
import com.huawei.im.esdk.data.MsgReceiptData;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.HashMap;
import java.util.List;

/**
 * 群消息回执状态基类
 *
 */
public abstract class StateListFragment extends BaseFragment implements RecipientStateView, OnFocusListener {

    /**
     * Decides visibility: a size above zero shows the list, zero shows the empty view. It must be
     * non-null once the views exist, since setViewVisible reads its size.
     */
    protected List<ConstGroupContact> contacts;
    protected RecipientStateAdapter adapter;
    protected WeEmptyView emptyView;
    protected RecyclerView recyclerView;
    /**
     * Passed to the adapter once in inflate; later changes reach the adapter only if the adapter
     * shares this same map.
     */
    protected HashMap<String, MsgReceiptData.ReceiptInfo> receiptMap;
    protected String conversationId;

    /**
     * Only stores the arguments; no view or adapter exists until inflate runs.
     */
    public StateListFragment(List<ConstGroupContact> contacts,
            HashMap<String, MsgReceiptData.ReceiptInfo> receiptMap, String conversationId) {
        if (RedirectProxy.redirect("StateListFragment(java.util.List,java.util.HashMap,java.lang.String)", new Object[]{contacts, receiptMap, conversationId}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        this.contacts = contacts;
        this.receiptMap = receiptMap;
        this.conversationId = conversationId;
    }

    /**
     * Refreshes one row for a peer. It does nothing before inflate has built the adapter, or when
     * the adapter reports -1 for a peer it does not list.
     */
    private void updateAdapterItem(String peer, final int state) {
        if (RedirectProxy.redirect("updateAdapterItem(java.lang.String,int)", new Object[]{peer, new Integer(state)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }

        if (adapter == null) {
            return;
        }

        final int position = adapter.getItemPosition(peer);
        if (position == -1) {
            return;
        }

        // RecyclerView notifications belong on the main thread, so a call from another thread is
        // posted through HandlerHelper instead of notifying directly. The state goes along as the
        // payload of notifyItemChanged, so the row can be rebound partially.
        if (ThreadUtils.isMainThread()) {
            adapter.notifyItemChanged(position, state);
        } else {
            HandlerHelper.getInstance().post(new Runnable() {
                {
                    // position and state are final locals captured by this runnable. The values
                    // used are the ones computed when the post was made.
                    RedirectProxy.redirect("StateListFragment$1(com.huawei.hwespace.module.chat.ui.StateListFragment,int,int)", new Object[]{StateListFragment.this, new Integer(position), new Integer(state)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$1$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    adapter.notifyItemChanged(position, state);
                }
            });
        }
    }

    /**
     * Writes the new state into the adapter's own data, so the row shows it when rebound. Before
     * inflate there is no adapter and the update is dropped.
     */
    private void updateCalleeData(String peer, int state) {
        if (RedirectProxy.redirect("updateCalleeData(java.lang.String,int)", new Object[]{peer, new Integer(state)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        if (adapter == null) {
            return;
        }

        adapter.updateCalleeState(peer, state);
    }

    /**
     * When the redirect result is supported, its result object is returned as the view in place of
     * inflating the layout.
     */
    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("inflate(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View view = inflater.inflate(R.layout.im_msg_recipient_state_list, container, false);

        emptyView = view.findViewById(R.id.empty);
        recyclerView = view.findViewById(R.id.im_recycle_view);

        // The adapter must exist before initContentView runs, so a subclass can already use
        // adapter, recyclerView and emptyView there.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecipientStateAdapter(getContext(), contacts, conversationId);
        adapter.setReceiptMap(receiptMap);
        recyclerView.setAdapter(adapter);

        initContentView(view);

        // Runs after initContentView, so any change the subclass makes to contacts is reflected in
        // which view is shown.
        setViewVisible();
        return view;
    }

    /**
     * Only reapplies the list-or-empty visibility from the current contacts.
     */
    @Override
    public void reset() {
        if (RedirectProxy.redirect("reset()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        setViewVisible();
    }

    /**
     * Reads emptyView without a null check, so it may only be called after inflate, for example
     * from initContentView.
     */
    protected void setEmptyViewTips(int strRes) {
        if (RedirectProxy.redirect("setEmptyViewTips(int)", new Object[]{new Integer(strRes)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        String str = getResources().getString(strRes);
        emptyView.setEmptyTips(0, str, null);
    }

    /**
     * Before inflate, either view may be null, and then nothing changes.
     */
    protected void setViewVisible() {
        if (RedirectProxy.redirect("setViewVisible()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        if (emptyView == null || recyclerView == null) {
            return;
        }

        if (contacts.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A full refresh of all rows; before inflate it is a no-op.
     */
    public void notifyDataSetChanged() {
        if (RedirectProxy.redirect("notifyDataSetChanged()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The fields are replaced even when the adapter is still null, so a later inflate builds the
     * adapter from the new values.
     */
    public void updateData(String conversationId, List<ConstGroupContact> contacts) {
        if (RedirectProxy.redirect("updateData(java.lang.String,java.util.List)", new Object[]{conversationId, contacts}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        this.conversationId = conversationId;
        this.contacts = contacts;

        // Visibility is rechecked after the adapter update because the new list may be empty or no
        // longer empty.
        if (adapter != null) {
            adapter.updateData(conversationId, contacts);
            setViewVisible();
        }
    }

    /**
     * Order matters: the adapter data is updated first, so the row refresh that follows binds the
     * new state rather than the old one.
     */
    public void updateViewForSingleItem(String peer, int recStatus) {
        if (RedirectProxy.redirect("updateViewForSingleItem(java.lang.String,int)", new Object[]{peer, new Integer(recStatus)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
        updateCalleeData(peer, recStatus);
        updateAdapterItem(peer, recStatus);
    }

    /**
     * Left empty on purpose in this class; the redirect check is its only work.
     */
    @Override
    protected void initBaseDataBeforeAnim() {
        if (RedirectProxy.redirect("initBaseDataBeforeAnim()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }

    }

    @Override
    public void initDataAfterOrWithoutAnim() {
        if (RedirectProxy.redirect("initDataAfterOrWithoutAnim()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }

    }

    /**
     * Called from inflate with the inflated root, after the adapter is set and before visibility
     * is applied.
     */
    protected abstract void initContentView(View view);

    /**
     * The window focus change is accepted and ignored here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (RedirectProxy.redirect("onWindowFocusChanged(boolean)", new Object[]{new Boolean(hasWindowFocus)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StateListFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * These wrappers call the superclass or interface default versions directly, giving callers a
     * path that skips this class's overrides.
     */
    @CallSuper
    public View hotfixCallSuper__inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflate(inflater, container, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__initBaseDataBeforeAnim() {
        super.initBaseDataBeforeAnim();
    }

    @CallSuper
    public void hotfixCallSuper__initDataAfterOrWithoutAnim() {
        super.initDataAfterOrWithoutAnim();
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged(boolean hasWindowFocus) {
        OnFocusListener.super.onWindowFocusChanged(hasWindowFocus);
    }

    @CallSuper
    public void hotfixCallSuper__reset() {
        super.reset();
    }
}
