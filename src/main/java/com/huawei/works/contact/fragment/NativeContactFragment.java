/*
 * Shows the locally stored outside contacts as a letter-indexed list, with a tag filter, a
 * recommendation header and an empty-state view. onCreateView runs init, initView and initListener
 * in that order, and onResume or any reload calls loadFromLocal, which queues a LocalLoadTask on
 * the thread pool. That task fills userList for the selected tag and rebuilds filteredUserList. It
 * then posts a UiRefreshTask that pushes the list into the adapter, letter bar, empty view, header
 * and bottom bar on the main thread. pageTag picks the mode: 1 shows the bottom selection bar and
 * opens chats on tap, 2 adds an "add" button to the empty view and opens contact cards.
 */
package com.huawei.works.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.common.thread.pool.ThreadPoolManager;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.utils.window.WindowUtils;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.adapter.ContactItemAdapter;
import com.huawei.works.contact.adapter.NativeContactAdapter;
import com.huawei.works.contact.adapter.TagListAdapter;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.entity.PersonTagInfoEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.presenter.NativeContactPresenter;
import com.huawei.works.contact.presenter.OutsideContactPresenter;
import com.huawei.works.contact.ui.callback.TagListCallback;
import com.huawei.works.contact.ui.callback.UserInfoCallback;
import com.huawei.works.contact.ui.callback.UserSelectionView;
import com.huawei.works.contact.task.AddOutsideContactRequest;
import com.huawei.works.contact.ui.AddOuterContactActivity;
import com.huawei.works.contact.ui.OutContactTabActivity;
import com.huawei.works.contact.ui.OutsideNewListActivity;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.ui.external.LocalExternalListActivity;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.EventDispatcher;
import com.huawei.works.contact.util.ContactListHelper;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ListViewUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.SearchPopupWindow;
import com.huawei.works.contact.widget.SelectorBottomView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.xlistview.SXListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every method here, including the anonymous listeners, first asks RedirectProxy.redirect and
 * skips its own body when the result has isSupport set; the comments below describe the body that
 * runs otherwise.
 */
public class NativeContactFragment extends ContactBaseFragment implements UserInfoCallback, TagListCallback {
    /**
     * Read from the "PAGE_TAG" argument. Only 1 and 2 change behaviour; any other value, including
     * 0 when the key is missing, leaves every mode-specific branch untaken.
     */
    private int pageTag;
    /**
     * Starts at 1 but is overwritten by the "orientation" argument whenever arguments exist, which
     * gives 0 if that key is absent. It only feeds the empty-view height calculation.
     */
    private int orientation;
    private SXListView listView;
    /**
     * Package-visible because UiRefreshTask reads it directly when refreshing the index bar.
     */
    W3SLetterBar letterBar;
    NativeContactAdapter contactAdapter;
    /**
     * Replaced wholesale by getDataByTag on a pool thread and then read on the main thread by
     * UiRefreshTask, so its reference can change between the two.
     */
    List<UserInfo> userList;
    /**
     * Rebuilt by updateData as an element-by-element copy of userList; the list object is reused
     * rather than replaced.
     */
    private List<UserInfo> filteredUserList;
    private UserSelectionView contactOperator;
    private SelectorBottomView bottomView;
    private Context hostContext;
    private SearchPopupWindow searchPopupWindow;
    private ContactListHelper listHelper;
    private View recommendHeaderView;
    private WeEmptyView emptyView;
    private OutsideContactPresenter dataPresenter;
    private TextView tagTextView;
    /**
     * Shared by reference with tagAdapter, so onTagsLoaded refills it in place and only needs
     * notifyDataSetChanged. Once tags load, index 0 is always the synthetic "All" entry.
     */
    List<PersonTagInfoEntity> tagList;
    private View tagPopupView;
    TagListAdapter tagAdapter;
    private ListView tagListView;
    private PopupWindow tagPopupWindow;
    /**
     * An empty value means no tag filter; "OTHER" gets special handling in getDataByTag.
     */
    String selectedTagCode;
    private String selectedTagName;
    /**
     * Letter last chosen on the letter bar. The scroll listener keeps showing it while the list
     * sits at its end, and clears it once the user scrolls away.
     */
    private String currentLetter;

    public NativeContactFragment() {
        if (RedirectProxy.redirect("NativeContactFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        this.tagList = new ArrayList<>();
        this.orientation = 1;
    }

    /**
     * Keeps the letter bar in step with manual scrolling. Header rows are subtracted before asking
     * the adapter for the letter of the first visible row.
     */
    private void setScrollListener() {
        if (RedirectProxy.redirect("setScroll()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$8(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$8$PatchRedirect).isSupport;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$8$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$8$PatchRedirect).isSupport) {
                    return;
                }
                // The list counts as "at the end" when first+visible >= total-1. For example,
                // first=2, visible=10, total=30 gives 12 < 29, so the first visible row's letter
                // is shown. With first=20, the sum 30 >= 29, so a letter picked on the bar stays
                // highlighted even though a different section's row is at the top.
                if (visibleItemCount + firstVisibleItem < totalItemCount - 1 || TextUtils.isEmpty(NativeContactFragment.this.currentLetter)) {
                    NativeContactFragment.this.currentLetter = null;
                    String firstLetter = NativeContactFragment.this.contactAdapter.getLetterAt(firstVisibleItem - NativeContactFragment.this.listView.getHeaderViewsCount());
                    // An empty letter comes back for a row that has no section letter, such as a
                    // header at a negative index; the bar then falls back to the first item's
                    // letter.
                    if (TextUtils.isEmpty(firstLetter)) {
                        NativeContactFragment.this.letterBar.setCurrentLetter(NativeContactFragment.this.contactAdapter.getLetterAt(0));
                    } else {
                        NativeContactFragment.this.letterBar.setCurrentLetter(firstLetter);
                    }
                } else {
                    NativeContactFragment.this.letterBar.setCurrentLetter(NativeContactFragment.this.currentLetter);
                }
            }
        });
    }

    /**
     * Mode 1 shows the confirm bar and mode 2 hides it; other modes leave the layout's own
     * visibility.
     */
    private void setUpBottomView() {
        if (RedirectProxy.redirect("setUpBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        int i = this.pageTag;
        if (i == 1) {
            this.bottomView.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.bottomView.setVisibility(View.GONE);
        }
        this.bottomView.setOnBtnConfirmClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$2(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(final View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The confirm button only shows a tip naming the maximum when the selector holds
                // more users than allowed; nothing is handed back in that case.
                if (OrganizationSelector.getInstance().getSelectedCount() > OrganizationSelector.getInstance().getMaxSelectCount()) {
                    ConfirmDialogUtil.showTip(ResourceUtils.getString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, OrganizationSelector.getInstance().getMaxSelectCount()), NativeContactFragment.this.getAttachedActivity());
                } else if (NativeContactFragment.this.hostContext instanceof LocalExternalListActivity) {
                    ((LocalExternalListActivity) NativeContactFragment.this.hostContext).confirmSelection(NativeContactFragment.this.userList);
                }
            }
        });
    }

    /**
     * Opens the tag filter as a drop-down under tagTextView. A fresh PopupWindow is built on every
     * call, and tagPopupView is only set as its content while the view has no parent, since a view
     * can belong to one window at a time.
     */
    private void showPopupMenu() {
        if (RedirectProxy.redirect("showPopupMenu()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        this.tagPopupWindow = new PopupWindow(getAttachedContext());
        if (this.tagPopupView.getParent() == null) {
            this.tagPopupWindow.setContentView(this.tagPopupView);
        }
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The transparent background together with
        // outside-touchable and focusable lets a tap outside or the back key close the popup.
        this.tagPopupWindow.setWidth(-1);
        this.tagPopupWindow.setHeight(-2);
        this.tagPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.tagPopupWindow.setOutsideTouchable(true);
        this.tagPopupWindow.setFocusable(true);
        if (this.tagPopupWindow.isShowing()) {
            this.tagPopupWindow.dismiss();
        } else {
            this.tagPopupWindow.showAsDropDown(this.tagTextView);
        }
    }

    /**
     * Removing before adding keeps the same header view from being attached twice when this runs
     * on every refresh.
     */
    private void showRecommendHeader() {
        if (RedirectProxy.redirect("showRecommendHeader()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        this.listView.removeHeaderView(this.recommendHeaderView);
        this.listView.addHeaderView(this.recommendHeaderView);
    }

    /**
     * The search popup is reset first so it does not keep stale text. The add screen is launched
     * from the host activity with request code 3, so its result goes to the activity rather than
     * this fragment.
     */
    private void toAddOutside() {
        if (RedirectProxy.redirect("toAddOutside()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        resetSearchPopupWindow();
        Intent intent = new Intent();
        intent.setClass(this.hostContext, AddOuterContactActivity.class);
        intent.putExtra("hide_delete", true);
        getAttachedActivity().startActivityForResult(intent, 3);
    }

    /**
     * Runs on the pool thread inside LocalLoadTask, after getDataByTag has set userList. A null
     * or empty userList leaves filteredUserList empty but still allocated.
     */
    final void updateData() {
        if (RedirectProxy.redirect("update()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        // The freshly loaded users are passed to the presenter's removeUsers and to AssistStore
        // before the copy is made.
        this.contactOperator.removeUsers(this.userList);
        AssistStore.getInstance().updateUsers(this.userList);
        if (this.filteredUserList == null) {
            this.filteredUserList = new ArrayList();
        }
        this.filteredUserList.clear();
        List<UserInfo> list = this.userList;
        if (list != null && list.size() > 0) {
            Iterator it = this.userList.iterator();
            while (it.hasNext()) {
                this.filteredUserList.add((UserInfo) it.next());
            }
        }
    }

    /**
     * Chooses between the empty-state footer and the normal list after each load or configuration
     * change. It does nothing until initView has created both emptyView and contactAdapter.
     */
    final void updateEmptyTips() {
        if (RedirectProxy.redirect("updateEmptyTips()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.emptyView != null && this.contactAdapter != null) {
            if (this.contactAdapter.getCount() == 0) {
                this.emptyView.setVisibility(View.VISIBLE);
                // getSearchPopUpWindowText creates the search popup lazily, so this check never
                // sees a null window. With no search text, the message depends on the mode and the
                // extra container (holding the mode-2 add button) is shown. With search text, a
                // "no matching results" message is shown and the container is hidden.
                if (TextUtils.isEmpty(getSearchPopUpWindowText())) {
                    String text = "";
                    int i = this.pageTag;
                    if (i == 1) {
                        text = ResourceUtils.getString(R.string.contacts_no_outside_contact);
                    } else if (i == 2) {
                        text = ResourceUtils.getString(R.string.contacts_no_outside_contact_tips);
                    }
                    this.emptyView.showEmptyView(0, text, "");
                    this.emptyView.getmExtraContainer().setVisibility(View.VISIBLE);
                } else {
                    this.emptyView.showEmptyView(0, ResourceUtils.getString(R.string.contacts_no_matching_results), "");
                    this.emptyView.getmExtraContainer().setVisibility(View.GONE);
                }
                // The empty view is added as a non-selectable footer. Removing it first stops
                // duplicates when this runs repeatedly with an empty list.
                this.listView.removeFooterView(this.emptyView);
                this.listView.addFooterView(this.emptyView, null, false);
                this.letterBar.setVisibility(View.GONE);
            } else {
                hideLetterView();
            }
            // Applied whether or not the list is empty. Example: a 2000px screen height with 150dp
            // at density 3 (450px) gives a 1550px tall empty view.
            this.emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, ActivityUtil.getScreenHeight(this.orientation) - DensityUtil.dp2px(150.0f)));
        }
    }

    /**
     * Used before showing or dismissing a dialog. It returns false for a null dialog or activity
     * and for an activity that is finishing.
     */
    private boolean canOperateDialog(DialogInterface dialog, Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("canOperateDialog(android.content.DialogInterface,android.app.Activity)", new Object[]{dialog, activity}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        } else if (dialog == null || activity == null || activity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Refreshes the "n selected of max" count on the bottom bar. It is skipped when the activity
     * is gone or finishing, and runOnUiThread runs the update at once when the caller is already
     * on the UI thread.
     */
    final void updateBottomView() {
        if (!RedirectProxy.redirect("updateBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport && getAttachedActivity() != null && !getAttachedActivity().isFinishing()) {
            getAttachedActivity().runOnUiThread(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("NativeContactFragment$13(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$13$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$13$PatchRedirect).isSupport) {
                        return;
                    }
                    NativeContactFragment.this.bottomView.updateSelectCount(OrganizationSelector.getInstance().getSelectedCount(), R.string.contacts_selected_dialog_title, OrganizationSelector.getInstance().getMaxSelectCount());
                }
            });
        }
    }

    /**
     * Invoked by the list's delete action with the position it reports, which counts the list's
     * header rows.
     */
    private void deleteUser(AdapterView<?> parent, int position) {
        if (!RedirectProxy.redirect("del(android.widget.AdapterView,int)", new Object[]{parent, new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            StatUtil.onEvent(StatEvent.CONTACTS_EVENT_DELETE_USER);
            // The position counts the list's header rows, as in setListView.
            int itemPosition = position;
            if ((parent instanceof ListView) && position > 0) {
                itemPosition -= ((ListView) parent).getHeaderViewsCount();
            }
            UserInfo info = this.contactAdapter.getItem(itemPosition);
            // The user is dropped from the local list, a delete request and sync are sent for it,
            // and the presenter is told through addUser and showUsers with the "DEL" marker.
            if (info != null) {
                this.userList.remove(info);
                delExternalUser(info);
                this.contactOperator.addUser(info);
                List<UserInfo> list = new ArrayList<>();
                list.add(info);
                this.contactOperator.showUsers(list, "DEL");
                // Also clears the user from the organisation selector by key and by object, so a
                // deleted contact no longer counts toward the selection.
                OrganizationSelector.getInstance().removeSelectedKey(info.getPrimaryKey());
                OrganizationSelector.getInstance().removeSelectedUser(info);
            }
            updateLetterViewVisibility();
            // A full reload follows the in-memory removal, so the adapter ends up showing the
            // database state rather than the edited list.
            loadFromLocal();
            EventDispatcher.getInstance().dispatch(new EventEntity(7));
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bar keeps its layout space while the list is empty.
     */
    void updateLetterViewVisibility() {
        if (RedirectProxy.redirect("updateLetterViewVisibility()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.contactAdapter.getCount() == 0) {
            this.letterBar.setVisibility(View.INVISIBLE);
        } else {
            this.letterBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the delete request without a progress indicator and then calls the outside-contact
     * sync with the flags false, true and this user.
     */
    private void delExternalUser(UserInfo user) {
        if (RedirectProxy.redirect("delExternalUser(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        new AddOutsideContactRequest(AddOutsideContactRequest.OperationType.DEL, user).setShowProgress(false).execute();
        ActivityUtil.syncOutsideContact(false, true, user);
    }

    /**
     * Must run before initView: it sets pageTag, orientation and hostContext, which initView
     * reads, and creates the two presenters the listeners use.
     */
    private void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an argument bundle without these keys
            // sets both fields to 0.
            this.orientation = bundle.getInt("orientation");
            this.pageTag = bundle.getInt("PAGE_TAG");
        }
        this.hostContext = getAttachedActivity();
        this.dataPresenter = new OutsideContactPresenter(this);
        this.contactOperator = new NativeContactPresenter(getAttachedActivity(), this);
    }

    /**
     * Wires the handlers onto views created by initView, so it must be called after it.
     */
    private void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            return;
        }
        this.contactAdapter.setOnDepartmentClickListener(new ContactItemAdapter.OnDepartmentClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$3(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(UserInfo info) {
                // Department-style row clicks are only handled in mode 2, where the host is cast
                // to LocalExternalListActivity.
                if (!RedirectProxy.redirect("onItemClick(com.huawei.works.contact.entity.UserInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$3$PatchRedirect).isSupport && NativeContactFragment.this.pageTag == 2) {
                    NativeContactFragment.this.dataPresenter.handleUser((LocalExternalListActivity) NativeContactFragment.this.hostContext, info);
                }
            }
        });
        this.letterBar.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$4(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onTouchPosition(String letter) {
                if (!RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$4$PatchRedirect).isSupport) {
                    NativeContactFragment.this.setLetterView(letter);
                }
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$5(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$5$PatchRedirect).isSupport) {
                    NativeContactFragment.this.setListView(parent, position);
                }
            }
        });
        this.listView.setOnDeleteListener(new SXListView.OnDeleteListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$6(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$6$PatchRedirect).isSupport;
            }

            @Override
            public void onDeleteClick(AdapterView<?> parent, View view, int i, long l) {
                if (!RedirectProxy.redirect("onDeleteClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(i), new Long(l)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$6$PatchRedirect).isSupport) {
                    NativeContactFragment.this.deleteUser(parent, i);
                }
            }
        });
        setScrollListener();
        this.tagTextView.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("NativeContactFragment$7(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$7$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$7$PatchRedirect).isSupport) {
                    NativeContactFragment.this.showPopupMenu();
                }
            }
        });
    }

    /**
     * Builds the empty view, list, letter bar, adapter, bottom bar and tag label, then sets up the
     * bottom bar and the tag popup.
     */
    private void initView(View rootView) {
        if (!RedirectProxy.redirect("initView(android.view.View)", new Object[]{rootView}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            this.emptyView = new WeEmptyView(this.hostContext);
            this.emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, WindowUtils.getWindowHeight(this.hostContext)));
            // Only mode 2 gets an add button inside the empty view's extra container; tapping it
            // opens the add-outside-contact screen.
            if (this.pageTag == 2) {
                Button addButton = new Button(this.hostContext);
                addButton.setId(R.id.contacts_plus_addFollow);
                addButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.contacts_outside_contact_empty));
                addButton.setText("+" + ResourceUtils.getString(R.string.contacts_outside_title));
                addButton.setTextSize(0, ResourceUtils.getDimensionPixelSize(R.dimen.contacts_empty_button_size));
                addButton.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
                addButton.setOnClickListener(new View.OnClickListener() {
                    {
                        boolean isSupport = RedirectProxy.redirect("NativeContactFragment$1(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$1$PatchRedirect).isSupport;
                    }

                    @Override
                    public void onClick(View v) {
                        if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$1$PatchRedirect).isSupport) {
                            NativeContactFragment.this.toAddOutside();
                        }
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.topMargin = DensityUtil.dp2px(10.0f);
                this.emptyView.getmExtraContainer().addView(addButton, params);
            }
            this.listView = (SXListView) rootView.findViewById(R.id.contactListView);
            this.letterBar = (W3SLetterBar) rootView.findViewById(R.id.contact_letterView);
            this.letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
            this.letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
            this.listView.setPullLoadEnable(false);
            this.listView.setPullRefreshEnable(false);
            // The list helper comes from the host activity's list options. For any other host type
            // it stays null and the adapter receives null.
            Context context = this.hostContext;
            if (context instanceof LocalExternalListActivity) {
                this.listHelper = new ContactListHelper(context, ((LocalExternalListActivity) context).getListOption());
            } else if (context instanceof OutContactTabActivity) {
                this.listHelper = new ContactListHelper(context, ((OutContactTabActivity) context).getListOption());
            }
            this.contactAdapter = new NativeContactAdapter(this.hostContext, this.listHelper, this.pageTag);
            this.listView.setAdapter(this.contactAdapter);
            this.bottomView = (SelectorBottomView) rootView.findViewById(R.id.selector_bottom_view);
            this.bottomView.setFragmentActivity(getAttachedActivity());
            this.tagTextView = (TextView) rootView.findViewById(R.id.contact_tv_tag);
            // The label shows the localised "all" string until a tag has been chosen.
            if (TextUtils.isEmpty(this.selectedTagCode)) {
                this.tagTextView.setText(getString(R.string.contacts_all));
            } else {
                this.tagTextView.setText(this.selectedTagName);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the arrow is sized to
            // 16dp square before it is attached.
            Drawable drawable = DrawableUtils.getTintedDrawable(ContactsModule.getHostContext(), R.drawable.common_arrow_down_line, R.color.contacts_c666666);
            drawable.setBounds(0, 0, DensityUtil.dp2px(16.0f), DensityUtil.dp2px(16.0f));
            this.tagTextView.setCompoundDrawables(null, null, drawable, null);
            // setPopupMenu reads tagTextView's current text to mark the selected tag, so the label
            // has to be set before it runs.
            setUpBottomView();
            setPopupMenu();
        }
    }

    private void dismissSearchPopupWindow() {
        if (!RedirectProxy.redirect("dismissSearchPopupWindow()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            PopupWindow popupWindow = this.searchPopupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                this.searchPopupWindow.dismiss();
            }
        }
    }

    /**
     * Runs on the pool thread and replaces userList by query. An empty selectedTagCode loads every
     * outside contact, and any other code except "OTHER" loads only contacts with that tag.
     */
    final void getDataByTag() {
        if (!RedirectProxy.redirect("getDataByTag()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            if (!TextUtils.isEmpty(this.selectedTagCode)) {
                // "OTHER" keeps contacts whose tagCode is empty or "OTHER" and drops the rest. For
                // codes [null, "A", "OTHER"], the null and "OTHER" entries remain. This relies on
                // the returned list supporting Iterator.remove.
                if ("OTHER".equals(this.selectedTagCode)) {
                    this.userList = ContactDbManager.getInstance().getOutsideContacts();
                    Iterator<UserInfo> it = this.userList.iterator();
                    while (it.hasNext()) {
                        String code = it.next().tagCode;
                        if (!TextUtils.isEmpty(code) && !"OTHER".equals(code)) {
                            it.remove();
                        }
                    }
                    return;
                }
                this.userList = ContactDbManager.getInstance().getOutsideContactsByTag(this.selectedTagCode);
                return;
            }
            this.userList = ContactDbManager.getInstance().getOutsideContacts();
        }
    }

    private String getSearchPopUpWindowText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchPopUpWindowText()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (this.searchPopupWindow == null) {
            // Created on first use with the outside-contact search hint; onConfigurationChanged
            // clears the field so a new one is built afterwards.
            this.searchPopupWindow = new SearchPopupWindow(this.hostContext, ResourceUtils.getString(R.string.contacts_search_outside_contact_hint));
        }
        return this.searchPopupWindow.getSearchText();
    }

    /**
     * Removes the empty-state footer, then shows or hides the letter bar.
     */
    private void hideLetterView() {
        if (!RedirectProxy.redirect("hideLetterView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            this.emptyView.setVisibility(View.GONE);
            this.listView.removeFooterView(this.emptyView);
            // The bar is hidden when there are search keywords and shown when the search popup is
            // closed; otherwise its visibility is left unchanged.
            if (hasSearchKeyWords()) {
                this.letterBar.setVisibility(View.GONE);
            } else if (!isSearchPopupWindowShowing()) {
                this.letterBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideRecommendHeader() {
        if (!RedirectProxy.redirect("hideRecommendHeader()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            this.listView.removeHeaderView(this.recommendHeaderView);
        }
    }

    /**
     * Queries recommended contacts on every refresh and rebuilds the header view from scratch. The
     * old header is detached first, so the list never holds a stale one.
     */
    final void updateHeader() {
        if (!RedirectProxy.redirect("updateHeader()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            List<UserInfo> recommendList = ContactDbManager.getInstance().getRecommendContacts();
            if (this.recommendHeaderView != null) {
                this.listView.removeHeaderView(this.recommendHeaderView);
                this.recommendHeaderView = null;
            }
            this.recommendHeaderView = LayoutInflater.from(this.hostContext).inflate(R.layout.contacts_outside_header_view, null);
            // The inflated view normally has no layout params because it is inflated without a
            // parent, so the 72dp row height is applied here.
            if (this.recommendHeaderView.getLayoutParams() != null) {
                this.recommendHeaderView.getLayoutParams().height = DensityUtil.dp2px(72.0f);
            } else {
                this.recommendHeaderView.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dp2px(72.0f)));
            }
            this.recommendHeaderView.setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("NativeContactFragment$12(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$12$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$12$PatchRedirect).isSupport) {
                        NativeContactFragment.this.jumpToOutsideNewContacts();
                    }
                }
            });
            TextView recommendNum = (TextView) this.recommendHeaderView.findViewById(R.id.txt_recommend_size);
            // No recommendations means the count is hidden and the header removed. Mode 1 never
            // attaches the header at all.
            if (recommendList == null || recommendList.isEmpty()) {
                recommendNum.setVisibility(View.GONE);
                hideRecommendHeader();
            } else {
                if (this.pageTag != 1) {
                    showRecommendHeader();
                }
                int size = recommendList.size();
                // The displayed count is capped at 99; for example, 150 recommendations show as
                // "99".
                if (size >= 99) {
                    size = 99;
                }
                recommendNum.setText("" + size);
                recommendNum.setVisibility(View.VISIBLE);
            }
            DrawableUtils.adjustView(getAttachedContext(), this.recommendHeaderView);
        }
    }

    private void resetSearchPopupWindow() {
        if (!RedirectProxy.redirect("resetSearchPopupWindow()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            SearchPopupWindow searchPopUpWindow = this.searchPopupWindow;
            if (searchPopUpWindow != null) {
                searchPopUpWindow.reset();
            }
        }
    }

    /**
     * Scrolls the list to the section for a letter touched on the letter bar. When the list has no
     * data, it only highlights the letter.
     */
    private void setLetterView(String s) {
        if (!RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[]{s}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport && this.contactAdapter != null) {
            if (!ListViewUtils.hasData(this.listView)) {
                this.letterBar.setCurrentLetter(s);
                return;
            }
            // Stored so the scroll listener can keep this letter highlighted while the list cannot
            // scroll further.
            this.currentLetter = s;
            int position = this.contactAdapter.getLetterPosition(s);
            LogUtil.debug("asd", "position=" + position);
            // Adapter positions are shifted past the header rows. For example, with 1 header,
            // position 5 selects row 6. Position 0 selects the last header row instead, so the
            // header above the first section stays visible. A result of -1 leaves the list where
            // it is.
            if (position > -1) {
                if (position == 0) {
                    this.listView.setSelection(this.listView.getHeaderViewsCount() - 1);
                } else {
                    this.listView.setSelection(this.listView.getHeaderViewsCount() + position);
                }
            }
            // An adapter result of -2 jumps to the very top of the list, headers included.
            if (position == -2) {
                this.listView.setSelection(0);
            }
            // Stops any fling so it does not carry the list past the chosen row.
            this.listView.stopScroll();
        }
    }

    /**
     * Handles a tap on a contact row. The list position is turned into an adapter index by
     * subtracting header rows; for example, with 1 header, a tap on position 3 reads item 2.
     */
    private void setListView(AdapterView<?> adapterView, int position) {
        if (!RedirectProxy.redirect("setListview(android.widget.AdapterView,int)", new Object[]{adapterView, new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            int clickPosition = position;
            if ((adapterView instanceof ListView) && position > 0) {
                clickPosition -= ((ListView) adapterView).getHeaderViewsCount();
            }
            UserInfo info = this.contactAdapter.getItem(clickPosition);
            // In mode 1, when the selector requires an email, a contact without one is refused.
            // That case and a null item both fall through to the email-missing dialog.
            if (info != null && (this.pageTag != 1 || !OrganizationSelector.getInstance().isEmailRequired() || !TextUtils.isEmpty(info.email))) {
                int i = this.pageTag;
                if (i == 1) {
                    // Mode 1 opens a chat through the presenter. Mode 2 opens the contact card,
                    // keyed by uu_id.
                    this.contactOperator.openUserChat(info, getAttachedActivity());
                } else if (i == 2) {
                    Intent intent = new Intent(getAttachedActivity(), VcardActivity.class);
                    intent.putExtra("uuid", info.uu_id);
                    startActivity(intent);
                }
                return;
            }
            showToast(ResourceUtils.getString(R.string.contacts_email_empty));
        }
    }

    /**
     * Builds the tag popup's content once. The adapter shares tagList and starts with the current
     * label text as its selected entry.
     */
    private void setPopupMenu() {
        if (!RedirectProxy.redirect("setPopupMeau()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            this.tagPopupView = LayoutInflater.from(getAttachedContext()).inflate(R.layout.contacts_dialog_tag_popup, (ViewGroup) null, false);
            String selectionTag = this.tagTextView.getText().toString();
            this.tagListView = (ListView) this.tagPopupView.findViewById(R.id.contact_tag_lv);
            View shadowView = this.tagPopupView.findViewById(R.id.contact_shadow);
            this.tagAdapter = new TagListAdapter(this.hostContext, selectionTag, this.tagList);
            this.tagListView.setAdapter(this.tagAdapter);
            this.tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("NativeContactFragment$9(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$9$PatchRedirect).isSupport;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$9$PatchRedirect).isSupport) {
                        // A tag tap stores the tag's code and then shows its Chinese or English
                        // name depending on the current language.
                        PersonTagInfoEntity entity = NativeContactFragment.this.tagList.get(position);
                        NativeContactFragment.this.selectedTagCode = entity.getTagCode();
                        if ("zh".equals(CurrentUser.getLanguage())) {
                            NativeContactFragment.this.tagTextView.setText(entity.getTagNameCn());
                        } else {
                            NativeContactFragment.this.tagTextView.setText(entity.getTagNameEn());
                        }
                        // The selected name is read back from the label, so it always matches what
                        // is displayed. After that, the list reloads for the new tag and the popup
                        // closes.
                        NativeContactFragment.this.selectedTagName = NativeContactFragment.this.tagTextView.getText().toString();
                        NativeContactFragment.this.tagAdapter.setSelectedTag(NativeContactFragment.this.selectedTagName);
                        NativeContactFragment.this.loadFromLocal();
                        if (NativeContactFragment.this.tagPopupWindow != null) {
                            NativeContactFragment.this.tagPopupWindow.dismiss();
                        }
                    }
                }
            });
            // Tapping the shaded area outside the list closes the popup.
            shadowView.setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("NativeContactFragment$10(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$10$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$10$PatchRedirect).isSupport && NativeContactFragment.this.tagPopupWindow != null) {
                        NativeContactFragment.this.tagPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Called back when a user's selection changes. It redraws rows so their check state updates
     * and refreshes the bottom count.
     */
    @Override
    public void onUserSelected(UserInfo user) {
        if (!RedirectProxy.redirect("refreshView(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            this.contactAdapter.notifyDataSetChanged();
            updateBottomView();
        }
    }

    /**
     * Rebuilds tagList with an "All" entry first, which has names but no tag code set, followed by
     * the loaded tags.
     */
    @Override
    public void onTagsLoaded(List<PersonTagInfoEntity> personTagInfoEntityList) {
        if (!RedirectProxy.redirect("getTagListResult(java.util.List)", new Object[]{personTagInfoEntityList}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            this.tagList.clear();
            PersonTagInfoEntity allTag = new PersonTagInfoEntity();
            allTag.setTagNameCn("全部");
            allTag.setTagNameEn("All");
            this.tagList.add(allTag);
            this.tagList.addAll(personTagInfoEntityList);
            this.tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Overrides the base search-click handling with an empty body.
     */
    @Override
    protected void onTitleBarRightSearchClick(View view) {
        if (RedirectProxy.redirect("onTitleBarRightSearchClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
        }
    }

    /**
     * Tags are requested once the activity exists. dataPresenter is already set, because
     * onCreateView, which calls init, runs before this callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (!RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            super.onActivityCreated(savedInstanceState);
            this.dataPresenter.loadTagList();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            super.onConfigurationChanged(newConfig);
            // The empty view height is recomputed for the new screen size. The search popup is
            // then reset, dismissed and dropped, so the next use builds one for the new
            // configuration.
            updateEmptyTips();
            resetSearchPopupWindow();
            dismissSearchPopupWindow();
            this.searchPopupWindow = null;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The inflated root view is used by initView for its findViewById lookups.
        View rootView = inflater.inflate(R.layout.contacts_native_fragment, container, false);
        init();
        initView(rootView);
        initListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (!RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            // Clears and closes the search popup before the base teardown.
            resetSearchPopupWindow();
            dismissSearchPopupWindow();
            super.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (!RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            // Clears and closes the search popup before pausing, so it does not stay open over
            // another screen.
            resetSearchPopupWindow();
            dismissSearchPopupWindow();
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (!RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            super.onResume();
            // Reloads on every resume, so changes made in screens opened from here show up on
            // return.
            onRefreshView();
        }
    }

    /**
     * True only when the search popup exists and is showing.
     */
    public boolean isSearchPopupWindowShowing() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSearchPopupWindowShowing()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        PopupWindow popupWindow = this.searchPopupWindow;
        if (popupWindow == null || !popupWindow.isShowing()) {
            return false;
        }
        return true;
    }

    /**
     * Started from this fragment with request code 1, so its result comes back to the fragment.
     */
    void jumpToOutsideNewContacts() {
        if (!RedirectProxy.redirect("jumpToOutsideNewContacts()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            resetSearchPopupWindow();
            StatUtil.onEvent(StatEvent.CONTACTS_EVENT_OUTSIDE_RECOMMEND);
            startActivityForResult(new Intent(this.hostContext, OutsideNewListActivity.class), 1);
        }
    }

    /**
     * Each call queues its own LocalLoadTask on the shared pool, so calls in quick succession each
     * run a full reload.
     */
    public void loadFromLocal() {
        if (!RedirectProxy.redirect("loadFromLocal()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            ThreadPoolManager.getExecutor().execute(new LocalLoadTask(this));
        }
    }

    /**
     * Shows a one-button dialog rather than a toast. Both showing and dismissing are guarded by
     * canOperateDialog, so a finishing activity is left alone.
     */
    public void showToast(String content) {
        if (!RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{content}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            W3Dialog dialog = new W3Dialog(getAttachedActivity());
            dialog.setBodyText(content);
            dialog.setPositiveButton(ResourceUtils.getString(R.string.contacts_iknow), new DialogInterface.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("NativeContactFragment$14(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{NativeContactFragment.this}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$14$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(DialogInterface dlg, int arg1) {
                    if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dlg, new Integer(arg1)}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$14$PatchRedirect).isSupport && NativeContactFragment.this.canOperateDialog(dlg, NativeContactFragment.this.getAttachedActivity())) {
                        dlg.dismiss();
                    }
                }
            });
            if (canOperateDialog(dialog, getAttachedActivity()) && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Expects a UserInfo under the "data" extra and a LocalExternalListActivity host; a missing
     * user is ignored.
     */
    public void onActivityResultResolve(Intent data) {
        if (!RedirectProxy.redirect("onActivityResultResolve(android.content.Intent)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            UserInfo user = (UserInfo) data.getSerializableExtra("data");
            if (user != null) {
                this.dataPresenter.handleUser((LocalExternalListActivity) this.hostContext, user);
            }
        }
    }

    public void onRefreshView() {
        if (!RedirectProxy.redirect("refreshView()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect).isSupport) {
            loadFromLocal();
        }
    }

    /**
     * Returns false whenever the redirect supplies no value.
     */
    private boolean hasSearchKeyWords() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasSearchKeyWords()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect);
        return result.isSupport ? ((Boolean) result.result).booleanValue() : false;
    }

    /**
     * Returns 0 whenever the redirect supplies no value.
     */
    @Override
    protected int getTitleBarResId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTitleBarResId()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$PatchRedirect);
        return result.isSupport ? ((Integer) result.result).intValue() : 0;
    }

    /**
     * Each hotfixCallSuper__ method only calls the superclass version of the matching method,
     * bypassing this class's override and its redirect check.
     */
    @CallSuper
    public int hotfixCallSuper__getTitleBarResId() {
        return super.getTitleBarResId();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onTitleBarRightSearchClick(View view) {
        super.onTitleBarRightSearchClick(view);
    }
}
