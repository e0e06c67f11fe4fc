/*
 * Shows the members of one contact group as a letter-indexed list and lets the user open a
 * member's profile, add members, move or remove a member, or stop following one. The group comes
 * from a GroupInfo in the launching intent. initData(Bundle) stores the group in the view model
 * and then builds, in order, the title bar, the list, the empty view and the LiveData observers.
 * The view model's loadData runs from onResume and refreshData, and its results come back through
 * those observers. The list's scroll listener, the letter index bar and the isLetterSelecting flag
 * work together so that touching a letter scrolls the list without the scroll callbacks replacing
 * the chosen letter. Every method first offers its call to RedirectProxy and skips its own body
 * when the returned result reports isSupport.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseMvvmActivity;
import com.huawei.works.contact.base.listener.UserInfoOnCheckListener;
import com.huawei.works.contact.callback.OnMemberMenuClickListener;
import com.huawei.works.contact.databinding.CommonlyGroupUserListBinding;
import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.handler.ContactMessageHandler;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.popupMenu.ContactPopupMenuManager;

import java.util.ArrayList;

/**
 * Ties the screen to CommonlyGroupUserListActivityViewModel and the generated
 * CommonlyGroupUserListBinding; getViewModel and getViewBinding from the base class reach them
 * everywhere below.
 */
public class CommonlyGroupUserListActivity extends BaseMvvmActivity<CommonlyGroupUserListActivityViewModel, CommonlyGroupUserListBinding> {

    /**
     * Set once, from the static helper that the static block calls, to this class's simple name.
     */
    private static String simpleName;
    private CommonlyGroupUserListAdapter userListAdapter;
    /**
     * Receives each Message from the view model's message event, together with accountManager,
     * inside the observer registered by initData().
     */
    private ContactMessageHandler groupUserHandler;
    /**
     * True from a letter touch until 200 ms later; while it is set, scrollToChacractor leaves the
     * bar's current letter alone for list rows below the headers.
     */
    private boolean isLetterSelecting;

    /**
     * Package-visible so MemberMenuClickHandler can read it through its activity reference. If the
     * intent lacks the extra it stays null, and the activity finishes before any view uses it.
     */
    GroupInfo groupInfo;

    static {
        // The static helper runs only when the redirect does not report isSupport, so simpleName
        // may stay null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Creates the message handler and both listeners before any view exists. initListView later
     * hands itemClickListener to the adapter, and the popup from a row's right button receives
     * memberMenuListener.
     */
    public CommonlyGroupUserListActivity() {
        if (RedirectProxy.redirect("CommonlyGroupUserListActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        groupUserHandler = new ContactMessageHandler();
        itemClickListener = new UserInfoOnCheckListener() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$9(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$9$PatchRedirect);
            }

            @Override
            public void onItemClick(View view, UserInfo user) {
                if (RedirectProxy.redirect("onItemClick(android.view.View,com.huawei.works.contact.entity.UserInfo)",
                        new Object[]{view, user}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // Tapping a row opens that user's profile with accountManager as the context, then
                // records the click for statistics.
                ActivityUtil.openUserProfile(accountManager, user);
                StatUtil.recordUserClick(user);
            }

            @Override
            public void onRightButtomClick(View view, UserInfo user) {
                if (RedirectProxy.redirect("onRightButtomClick(android.view.View,com.huawei.works.contact.entity.UserInfo)",
                        new Object[]{view, user}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // The popup receives the user's current follow state, and every menu choice is
                // routed to memberMenuListener. That field is read when the button is tapped, so
                // assigning it after this listener in the constructor causes no null.
                ContactPopupMenuManager.showGroupUserPopup(accountManager, view, user, user.isFollow(), memberMenuListener);
            }
        };
        // The handler keeps this activity so its actions can reach the view model and groupInfo.
        memberMenuListener = new MemberMenuClickHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Sets up the module injector for the contacts module before super.onCreate, so anything
        // the base onCreate triggers runs after that setup.
        ModuleInjector.getInstance().init("welink.contacts");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The group arrives as a Serializable extra under "intent_selectorData". When it is
        // absent, the activity finishes at once and no view or observer is set up.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("intent_selectorData");
        if (groupInfo == null) {
            finishActivity();
            return;
        }

        // The view model must hold the group before any loadData call, and initTitleBar reads
        // groupInfo for the title text.
        getViewModel().setGroupingInfo(groupInfo);
        initTitleBar();

        // initListView has to run before initData(), because the member-list observer writes into
        // userListAdapter, which only initListView creates.
        initListView();
        initEmptyView();
        initData();
        initListener();
    }

    @Override
    protected CommonlyGroupUserListBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (CommonlyGroupUserListBinding) result.result;
        }
        // With no redirected result, the binding is inflated from this activity's own layout
        // inflater.
        return CommonlyGroupUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The navigation bar lives inside the included title-bar binding, which initTitleBar also
        // configures.
        return getViewBinding().titleBarBinding.getNavigationBar();
    }

    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs the base refresh, then asks the view model to load the members again; the result
        // comes back through the member-list observer in initData().
        super.refreshData();
        getViewModel().loadData();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_commonly_grouping_user_list;
    }

    /**
     * Registers three observers tied to this activity's lifecycle, for the member list, general
     * messages and refresh requests. Each one calls back on the main thread, where the views are
     * touched.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        getViewModel().getGroupingUserListSingleLiveEvent().observe(this, new Observer<ContactsDefaultData<UserInfo>>() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$1(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$1$PatchRedirect);
            }

            @Override
            public void onChanged(ContactsDefaultData<UserInfo> data) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.ContactsDefaultData)",
                        new Object[]{data}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Every delivery ends the loading state, whether or not members came back.
                hideLoading();
                // A null result and an empty result are handled the same way: the adapter gets a
                // fresh empty list, the empty view shows, and the letter bar hides because there
                // are no letters to index.
                if (data == null || data.isEmpty()) {
                    userListAdapter.setData(new ArrayList<>());
                    setShowEmptyView(true);
                    getViewBinding().letterView.setVisibility(View.GONE);
                } else {
                    setShowEmptyView(false);
                    //处理分类
                    userListAdapter.setData(data.getDefaultData());
                    // The letter bar is built from the adapter's list after setData, so its
                    // letters match the rows actually shown.
                    ActivityUtil.bindLetterView(getViewBinding().letterView, userListAdapter.getDataList());
                }
                // Load-more stays off after every result, as initListView set it, so the list
                // never offers a further page.
                getViewBinding().listView.setPullLoadEnable(false);
            }
        });


        getViewModel().getMessageLiveEvent().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$2(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$2$PatchRedirect);
            }

            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // Any message also ends the loading state before the handler acts on it.
                hideLoading();
                groupUserHandler.handleMessage(accountManager, message);
            }
        });


        getViewModel().getRefreshLiveEvent().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$3(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$3$PatchRedirect);
            }

            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // A null message is ignored. Only a message whose what equals 1009 triggers
                // refreshData; any other value does nothing here.
                if (message == null) {
                    return;
                }
                if (message.what == 1009) {
                    refreshData();
                }
            }
        });
    }

    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Both pull-to-refresh and load-more are disabled, yet the footer text is still set to the
        // load-more string.
        final XListView mListView = getViewBinding().listView;
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        // The scroll listener keeps the letter bar in step with the first visible row; the
        // scroll-state callback does nothing but the redirect call.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$4(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$4$PatchRedirect);
            }

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                        new Object[]{arg0, new Integer(arg1)}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$4$PatchRedirect);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)",
                        new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // Called on every scroll callback, so the mapping in scrollToChacractor has to
                // stay cheap.
                scrollToChacractor(firstVisibleItem);
            }
        });
        // The adapter is given the row listener built in the constructor and set to show letter
        // category headings, the letters that getLetterByPosition and getPositionForSection use.
        userListAdapter = new CommonlyGroupUserListAdapter(this);
        userListAdapter.setOnCheckListener(itemClickListener);
        userListAdapter.setShowLetterCategory(true);
        //字母索引
        getViewBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$5(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$5$PatchRedirect);
            }

            @Override
            public void onTouchPosition(String letter) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // A touch on the index bar hands the letter to setLetterView, which scrolls the
                // list and holds the letter steady for 200 ms.
                setLetterView(letter);
            }
        });
        // The adapter is attached last, after its listener and letter mode are set.
        mListView.setAdapter(userListAdapter);
    }

    /**
     * Builds its buttons with ContactsModule.getHostContext() rather than this activity. The
     * middle text is the group name, with an ellipsis at the end when it is too long.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navigationBar = getViewBinding().titleBarBinding.getNavigationBar();
        navigationBar.setVisibility(View.VISIBLE);
        navigationBar.getMiddleTextView().setEllipsize(TextUtils.TruncateAt.END);
        navigationBar.setMiddleText(groupInfo.getGroupName());
        MPImageButton leftNaviButton = new MPImageButton(ContactsModule.getHostContext());
        // The left arrow drawable is tinted with a color resource resolved through accountManager.
        leftNaviButton.setImageDrawable(DrawableUtils.getTintedDrawable(accountManager, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(leftNaviButton);
        leftNaviButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$6(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$6$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                // The back arrow behaves like the system back button.
                onBackPressed();
            }
        });
        MPImageButton rightNaviButton = new MPImageButton(ContactsModule.getHostContext());
        rightNaviButton.setTextSize(16);
        rightNaviButton.setText(ResourceUtils.getString(R.string.contacts_commonly_userlist_add_title));
        navigationBar.setRightNaviButton(rightNaviButton);
        rightNaviButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$7(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$7$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$7$PatchRedirect).isSupport) {
                    return;
                }
                // Records the add event with a label for the top-right button; the empty page's
                // button records a different label but also leads to openSelectActivity.
                StatUtil.recordEvent(StatEvent.CONTACTS_GROUP_CONTACT_MEMBER_CREATE, "右上角添加");
                openSelectActivity();
            }
        });
    }

    /**
     * Fills the empty state's title and button. The button opens the member picker, so a group
     * with no members can still gain some.
     */
    private void initEmptyView() {
        if (RedirectProxy.redirect("initEmptyView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        getViewBinding().emptyBinding.emptyTitle.setText(ResourceUtils.getString(R.string.contacts_commonly_grouping_userlist_empty_title));
        getViewBinding().emptyBinding.emptyButton.setText(ResourceUtils.getString(R.string.contacts_commonly_grouping_creating_group_userlist_title));
        getViewBinding().emptyBinding.emptyButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$8(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                        new Object[]{CommonlyGroupUserListActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$8$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // Same flow as the title-bar add button, with a label for the empty page.
                StatUtil.recordEvent(StatEvent.CONTACTS_GROUP_CONTACT_MEMBER_CREATE, "无分组数据页面添加");
                openSelectActivity();
            }
        });
    }

    private void initListener() {
        RedirectProxy.redirect("initListener()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect);
    }

    /**
     * Both listeners are assigned in the constructor, before initListView gives itemClickListener
     * to the adapter.
     */
    private UserInfoOnCheckListener itemClickListener;
    private OnMemberMenuClickListener memberMenuListener;

    private void openSelectActivity() {
        if (RedirectProxy.redirect("openSelectActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Starts SelectUsersFromGroupingUserListActivity with only the group id under "groupId".
        // On return, onResume calls loadData again, and that is how the list picks up changes made
        // in the picker.
        Intent intent = new Intent(accountManager, SelectUsersFromGroupingUserListActivity.class);
        intent.putExtra("groupId", groupInfo.groupId);
        accountManager.startActivity(intent);
    }

    /**
     * Maps the first visible row to the letter shown on the bar. Row 0 gives "↑", any other header
     * row gives "★", and a list row is shifted by the header count before the adapter is asked for
     * its letter. For example, with one header and firstVisibleItem 5, the adapter is asked about
     * position 4.
     */
    private void scrollToChacractor(int firstVisibleItem) {
        if (RedirectProxy.redirect("scrollToChacractor(int)", new Object[]{new Integer(firstVisibleItem)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        String firstLetter;
        // Row 0 is tested first, so even when headers exist, the very top shows "↑" rather than
        // "★".
        if (firstVisibleItem == 0) {
            getViewBinding().letterView.setCurrentLetter("↑");
        } else if (firstVisibleItem < getViewBinding().listView.getHeaderViewsCount()) {
            getViewBinding().letterView.setCurrentLetter("★");
        } else {
            // While a touch-driven jump is settling, scroll callbacks keep the touched letter
            // instead of replacing it with the letter under the first row.
            if (isLetterSelecting) {
                return;
            }
            getViewBinding().letterView.setCurrentLetter(userListAdapter.getLetterByPosition(firstVisibleItem - getViewBinding().listView.getHeaderViewsCount()));
            firstLetter = userListAdapter.getLetterByPosition(firstVisibleItem - getViewBinding().listView.getHeaderViewsCount());
            getViewBinding().letterView.setCurrentLetter(firstLetter);
        }
    }

    /**
     * Runs from the static initializer, before any instance exists.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        simpleName = CommonlyGroupUserListActivity.class.getSimpleName();
    }

    /**
     * An empty letter is ignored, and "↑" jumps to row 0, headers included. Any other letter is
     * looked up with getPositionForSection and offset by the header count, so with two headers and
     * a section position of 10, the list selects row 12.
     */
    private void setLetterView(final String letter) {
        if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{letter}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (TextUtils.isEmpty(letter)) {
                return;
            }
            if (letter.equals("↑")) {
                getViewBinding().listView.setSelection(0);
            } else {
                // The flag is set before setSelection, so the scroll callbacks that the selection
                // fires do not override the letter being touched.
                isLetterSelecting = true;
                int position = userListAdapter.getPositionForSection(letter);
                getViewBinding().listView.setSelection(position + getViewBinding().listView.getHeaderViewsCount());
                // After 200 ms on the current thread's looper, the flag clears and the touched
                // letter is set again, so the bar ends on that letter whatever the scroll
                // callbacks did meanwhile.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    {
                        RedirectProxy.redirect("CommonlyGroupUserListActivity$11(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity,java.lang.String)",
                                new Object[]{CommonlyGroupUserListActivity.this, letter}, this,
                                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$11$PatchRedirect);
                    }

                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this,
                                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$11$PatchRedirect).isSupport) {
                            return;
                        }
                        isLetterSelecting = false;
                        getViewBinding().letterView.setCurrentLetter(letter);
                    }
                }, 200);
            }
        } catch (Exception e) {
            // Any exception from the section lookup or the scroll is logged and not rethrown.
            LogUtil.logError(e);
        }
    }

    /**
     * Posts the visibility change through runOnUiThread, so callers on any thread can use it. On
     * the main thread, runOnUiThread runs it at once rather than later.
     */
    private void setShowEmptyView(final boolean show) {
        if (RedirectProxy.redirect("setShowEmptyView(boolean)", new Object[]{new Boolean(show)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("CommonlyGroupUserListActivity$12(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity,boolean)",
                        new Object[]{CommonlyGroupUserListActivity.this, new Boolean(show)}, this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$12$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$12$PatchRedirect).isSupport) {
                    return;
                }
                // Only the empty layout changes here; the list and the letter bar are left as they
                // are.
                getViewBinding().emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    // 根据菜单项文字处理成员操作
    private class MemberMenuClickHandler implements OnMemberMenuClickListener {
        /**
         * Held explicitly so onClickItem, and RemoveMemberConfirm through this handler, can reach
         * the view model and groupInfo.
         */
        final CommonlyGroupUserListActivity activity;

        MemberMenuClickHandler(CommonlyGroupUserListActivity activity) {
            this.activity = activity;
            RedirectProxy.redirect("CommonlyGroupUserListActivity$10(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity)",
                    new Object[]{activity}, this,
                    RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$10$PatchRedirect);
        }


        /**
         * Picks the action by comparing the tapped item's text, ignoring case, with three string
         * resources; text matching none of them does nothing. Menu items must therefore carry
         * exactly these resource strings.
         */
        @Override
        public void onClickItem(ContactMenuItem item, UserInfo userInfo) {
            if (RedirectProxy.redirect("onClickItem(com.huawei.works.contact.entity.ContactMenuItem,com.huawei.works.contact.entity.UserInfo)",
                    new Object[]{item, userInfo}, this,
                    RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$10$PatchRedirect).isSupport) {
                return;
            }
            if (ResourceUtils.getString(R.string.contacts_commonly_grouping_move_group_user_to_group_title).equalsIgnoreCase(item.text)) {
                //移动分组
                StatUtil.recordEvent(StatEvent.CONTACTS_GROUP_CONTACT_MEMBER_OPERATION, "移动到其他分组");
                // The move dialog receives the user and the group they are being moved out of.
                CommonlyGroupListDialogFragment.newInstance(accountManager, userInfo, activity.groupInfo).showDialog();
            } else if (ResourceUtils.getString(R.string.contacts_commonly_grouping_remove_from_group_title).equalsIgnoreCase(item.text)) {
                //移出分组
                StatUtil.recordEvent(StatEvent.CONTACTS_GROUP_CONTACT_MEMBER_OPERATION, "移出分组");
                // Removal waits for confirmation. RemoveMemberConfirm carries the user and calls
                // removeUserFromGroup only when the dialog's confirm callback fires.
                ConfirmDialogUtil.showConfirmDialog(accountManager, ResourceUtils.getString(R.string.contacts_commonly_grouping_remove_from_the_group_title), new RemoveMemberConfirm(this, userInfo));
            } else if (ResourceUtils.getString(R.string.contacts_commonly_grouping_cancel_follow_title).equalsIgnoreCase(item.text)) {
                //取消关注
                StatUtil.recordEvent(StatEvent.CONTACTS_GROUP_CONTACT_MEMBER_OPERATION, "取消关注");
                // Unfollowing goes to the view model at once, with no confirmation. A second event
                // records the current user's key alongside the target's key.
                activity.getViewModel().unFollow(userInfo);
                StatUtil.recordEventWithKeys(StatEvent.CONTACTS_EVENT_PROFILE_SPECIALMARK_CANCEL, ContactConfigHandler.getInstance().getCurrentUser().getPrimaryKey(), userInfo.getPrimaryKey());
            }
        }
    }

    /**
     * Holds the handler and the user until the confirmation dialog answers; it reaches the view
     * model through handler.activity.
     */
    private class RemoveMemberConfirm implements ConfirmDialogUtil.ConfirmCallback {
        final MemberMenuClickHandler handler;
        final UserInfo userInfo;

        RemoveMemberConfirm(MemberMenuClickHandler handler, UserInfo userInfo) {
            this.handler = handler;
            this.userInfo = userInfo;
            RedirectProxy.redirect("CommonlyGroupUserListActivity$10$1(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListActivity$10,com.huawei.works.contact.entity.UserInfo)",
                    new Object[]{handler, userInfo}, this,
                    RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$10$1$PatchRedirect);
        }

        @Override
        public void onClick() {
            // Runs only on confirmation. Cancelling the dialog leaves the member in the group.
            if (RedirectProxy.redirect("onClick()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$10$1$PatchRedirect).isSupport) {
                return;
            }
            //移出分组
            ((CommonlyGroupUserListActivityViewModel) this.handler
                    .activity
                    .getViewModel())
                    .removeUserFromGroup(userInfo);
        }
    }

    /**
     * Each hotfixCallSuper__ method calls the matching base-class method directly, giving a named
     * way to reach the superclass version of a method this class overrides.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        super.initData(bundle);
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.getActivityViewBinding();
    }

    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    @CallSuper
    public void hotfixCallSuper__refreshData() {
        super.refreshData();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The base loading state is ended first, then this layout's own loadingLayout is hidden.
        super.hideLoading();
        this.getViewBinding().loadingLayout.setVisibility(View.GONE);
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // The base loading state is started, then this layout's loadingLayout is shown over the
        // list.
        super.showLoading();
        this.getViewBinding().loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListActivity$PatchRedirect).isSupport) {
            return;
        }
        // Every resume hides the empty view and reloads, so the list reflects changes made in the
        // picker or the dialogs. The empty view returns only if the reload comes back empty.
        super.onResume();
        setShowEmptyView(false);
        getViewModel().loadData();
    }
}
