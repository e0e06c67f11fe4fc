/*
 * Runs a contact-picking screen: a list with an optional header of shortcut entries, a letter
 * index bar, a search box, an empty-state footer and a bottom bar with a selection count and
 * confirm button. Data comes in through a SelectPresenter, installed with setPresenter or created
 * by initPresenter, which loads contacts and calls back onLoadFinished. That callback feeds the
 * adapter and then re-syncs the title, letter bar and bottom bar. Selection state lives in the
 * OrganizationSelector singleton, and each tap, select-all or confirm reads or updates it there.
 * The parent ContactsFragment receives confirmed selections and opens the other pickers.
 */
package com.huawei.works.contact.ui.selector;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.db.RecentContactsDao;
import com.huawei.works.contact.entity.PreSelectedContactEntity;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.ContactsFragment;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.ui.selector.organization.OrganizationController;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DeviceUtils;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.PermissionUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.SelectorBottomView;
import com.huawei.works.contact.widget.W3SLetterBar;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the list's click handler, the letter bar's and search view's
 * listener, the header rows' click handler and the permission callback target, so each of these
 * events comes back into this class.
 */
public class SelectFragment extends Fragment implements SelectPresenter.SelectView, AdapterView.OnItemClickListener,
        LetterView.OnLetterListener, SelectSearchView.SearchListener, View.OnClickListener,
        SelectSearchView.MoreListener, PermissionCallbacks {
    /**
     * Package-visible, like the other unmodified fields, so SearchHelper and ItemClickRunnable in
     * the same package can use it; setPresenter replaces it, and initPresenter creates a default
     * one only when none with a context exists.
     */
    SelectPresenter presenter;
    XListView listView;
    private W3SLetterBar letterBar;
    private MPNavigationBar titleBar;
    EmptyViewController emptyViewController;
    SelectSearchView searchView;

    private ContactsFragment parentFragment;

    private Activity activity;
    SearchHelper searchHelper;
    private CheckBox selectAllCheckBox;

    private SelectorBottomView bottomView;
    private WeEmptyView emptyView;
    private WeLoadingView loadingView;

    /**
     * Search text to restore after the first load: setPresenter sets it to the option's text or
     * "", and notifyDataSetChanged uses it once and then sets it to null.
     */
    private String pendingSearchText;
    /**
     * When true, refreshList skips updateSelectedData and keeps the current selection flags.
     */
    boolean finishReturn;
    /**
     * True until the first refreshList UI pass, which is the only pass that skips
     * updateBottomView.
     */
    boolean initialLoad = true;
    /**
     * True while the list shows the user's own contacts (option.mode 0) after the header
     * "contacts" row is tapped; back navigation resets it.
     */
    private boolean myContactsMode;
    private View listHeader;

    public SelectFragment() {
        super();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates from ContactsModule's host context instead of the supplied inflater and with no
        // parent, so the fragment container attaches the returned view.
        return LayoutInflater.from(ContactsModule.getHostContext()).inflate(R.layout.contacts_select_fragment_new, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the activity once; later code such as empty-view sizing and keyboard hiding uses
        // this reference.
        activity = getActivity();
        searchHelper = new SearchHelper(this);
        emptyViewController = new EmptyViewController();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes can arrive before a presenter or adapter exists, so they are
        // ignored then.
        if (presenter == null || presenter.adapter == null) {
            return;
        }
        // Reads the orientation from the fragment's resources after the super call rather than
        // from newConfig.
        presenter.adapter.setOrientation(getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Activity activity = getActivity();
        if (activity != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the list height changes
            // and the global layout listener refits the letter bar.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // setupView reads presenter for its options and adapter, so it configures whichever
        // presenter setPresenter installed before this point. Any exception from either step is
        // logged and not rethrown.
        try {
            setupView();
            initPresenter();
        } catch (Exception ex) {
            LogUtil.logException(ex);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = view.findViewById(R.id.title_bar);
        searchView = view.findViewById(R.id.search_view);
        listView = view.findViewById(R.id.selector_fragment_new_list);
        // The header is inflated on its own because setupListView adds it to the list as a header
        // view, not as part of the fragment layout.
        listHeader = View.inflate(ContactsModule.getHostContext(), R.layout.contacts_select_list_header_new, null);
        selectAllCheckBox = listHeader.findViewById(R.id.contact_selecte_all_cb);
        // State 0 draws the select-all checkbox unchecked; updateBottomView and setIsSelectAll
        // later switch it between 0 and 1.
        DrawableUtils.setCheckBoxState(getContext(), selectAllCheckBox, 0);
        letterBar = view.findViewById(R.id.letter_bar);
        letterBar.init(getActivity());
        loadingView = view.findViewById(R.id.loading);
        bottomView = view.findViewById(R.id.selector_bottom_view);
        bottomView.setFragmentActivity(getActivity());
        DrawableUtils.applyTheme(getContext(), listHeader);
    }

    /**
     * The order matters: setupListView adds listHeader to the list before setupListHeader decides
     * which rows inside it are visible.
     */
    private void setupView() {
        setupTitleBar(titleBar);
        setupSearchView(searchView);
        setupListView(listView);
        setupListHeader(listHeader);
        initEmptyView();
        setupLetterBar(letterBar);
        setupBottomView(bottomView);
    }

    public void initPresenter() {
        // A presenter whose context is null is treated as unusable and replaced with one built
        // from default SelectOption values.
        if (presenter == null || presenter.context == null) {
            presenter = new SelectPresenter(activity, new SelectOption());
        }
    }

    public void setPresenter(SelectPresenter presenter) {
        this.presenter = presenter;
        // Assigns and tests in one step: a null option search text becomes "", so
        // notifyDataSetChanged still runs its one-time pass even when there is nothing to restore.
        if ((pendingSearchText = presenter.option.searchText) == null) {
            pendingSearchText = "";
        }
        // The presenter reloads and refreshes the bottom bar through this callback, which routes
        // into refresh and updateBottomView.
        presenter.setCallback(new SelectPresenter.Callback() {
            @Override
            public void refreshList() {
                refresh();
            }

            @Override
            public void callBottomViewUpdate() {
                updateBottomView();
            }
        });
    }

    private void setupLetterBar(W3SLetterBar letterBar) {
        letterBar.setTextColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_text));
        letterBar.setLetterViewBackgroundColor(ResourceUtils.getColor(R.color.contacts_mpletter_view_bg));
        letterBar.setOnLetterListener(this);
        // Starts hidden; setupSearchMode, notifyDataSetChanged and updateEmptyTips show it later
        // depending on mode and content.
        letterBar.setVisibility(View.GONE);
    }

    public void setupBottomView(SelectorBottomView bottomView) {
        // Dereferences presenter, so this must run after a presenter is set.
        SelectOption option = presenter.option;
        if (option != null) {
            // Single-choice pickers confirm on tap in handleSingleChoice, so the bottom bar is
            // hidden.
            if (option.singleChoice) {
                bottomView.setVisibility(View.GONE);
            }
            bottomView.setSupportLandscape(presenter.option.supportLandscape);
            bottomView.setOnBtnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm is refused only when the count strictly exceeds the maximum. With a
                    // maximum of 5 and 5 selected, the selection is confirmed; with 6 selected,
                    // the toast is shown.
                    if (OrganizationSelector.getInstance().getSelectedCount() > OrganizationSelector.getInstance().getMaxSelectCount()) {
                        showToast(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1",
                                R.string.contacts_ID_MB_Max_Select1, OrganizationSelector.getInstance().getMaxSelectCount()));
                    } else {
                        getParent().confirmSelection(searchView.getSelectedCollection());
                    }
                }

            });
        }

        bottomView.setHintKeyBoard(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(activity, searchView.getSearch());
            }
        });
    }

    private void initEmptyView() {
        emptyView = new WeEmptyView(activity);
        // Sizes the empty view to the screen minus the fixed chrome above it. For example, a 2000
        // px screen with status bar 80, title 120, search header 100, recommend 150 and tab 130
        // gives 2000 - 580 = 1420 px.
        int emptyViewHeight = SnackbarUtil.getScreenHeight(activity)
                - (SnackbarUtil.getStatusBarHeight(activity) + ResourceUtils.getDimen(R.dimen.contacts_titlebar_hegiht)
                + ResourceUtils.getDimen(R.dimen.contacts_search_header_height)
                + ResourceUtils.getDimen(R.dimen.contacts_recommend_height)
                + ResourceUtils.getDimen(R.dimen.contacts_tab_height));

        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyViewHeight));
        emptyView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_emptyBackground));
    }

    private void setupListHeader(View listHeader) {
        // Returns early if the header, presenter or options are missing, leaving the header rows
        // as they are.
        if (listHeader == null) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (presenter.option == null) {
            return;
        }

        // showHeader is a bit mask. Bit 1 shows the "contacts" entry, but only in mode 2, and it
        // also sets a default title. For example, showHeader 0x15 in mode 2 shows contacts, mobile
        // contacts and face-to-face, and hides external, team and role.
        if ((presenter.option.showHeader & 1) != 0 && presenter.option.mode == 2) {
            listHeader.findViewById(R.id.contacts).setVisibility(View.VISIBLE);
            listHeader.findViewById(R.id.contacts).setOnClickListener(this);
            if (TextUtils.isEmpty(presenter.option.title)) {
                presenter.option.title = ResourceUtils.getString(R.string.contacts_my_contacts);
            }
        } else {
            listHeader.findViewById(R.id.contacts).setVisibility(View.GONE);
            // Clears a title that equals the "my contacts" string, so setTitle then falls through
            // to its default branch instead of keeping a title set for the other mode.
            if (ResourceUtils.getString(R.string.contacts_my_contacts).equalsIgnoreCase(presenter.option.title)) {
                presenter.option.title = null;
            }
        }

        // The group row is always hidden, so the group branch in onClick is reached only if
        // something else shows that row.
        listHeader.findViewById(R.id.group).setVisibility(View.GONE);

        // Bit 4 controls mobile contacts; a shown row still needs READ_CONTACTS at click time.
        if ((presenter.option.showHeader & 4) != 0) {
            listHeader.findViewById(R.id.mobile_contacts).setOnClickListener(this);
        } else {
            listHeader.findViewById(R.id.mobile_contacts).setVisibility(View.GONE);
        }

        // Bit 8 controls external contacts, and ContactConfigHandler can still hide the row
        // through isDisabled.
        if (((presenter.option.showHeader & 8) != 0) && !ContactConfigHandler.getInstance().isDisabled()) {
            listHeader.findViewById(R.id.external_contact_rl).setOnClickListener(this);
        } else {
            listHeader.findViewById(R.id.external_contact_rl).setVisibility(View.GONE);
        }


        if ((presenter.option.showHeader & 0x10) != 0) {
            listHeader.findViewById(R.id.face_to_face_create_group).setOnClickListener(this);
        } else {
            listHeader.findViewById(R.id.face_to_face_create_group).setVisibility(View.GONE);
        }

        // The remaining rows each depend on their own conditions (conference flag, organization
        // rules, bits 0x80 and 0x100, single-choice), which are handled in separate helpers.
        setConferenceTerminalVisiable(listHeader);
        setOrgnazitionVisiable(listHeader);
        setTeamVisiable(listHeader);
        setRoleVisiable(listHeader);
        setCheckVisiable(listHeader);

        // Row visibility changed inside an existing list header, so a new layout pass is
        // requested.
        listHeader.requestLayout();
    }

    private void setCheckVisiable(View listHeader) {
        // Select-all is offered only in multi-choice mode.
        if (presenter.option.singleChoice) {
            listHeader.findViewById(R.id.contact_selecte_all_rl).setVisibility(View.GONE);
        } else {
            listHeader.findViewById(R.id.contact_selecte_all_rl).setOnClickListener(this);
            listHeader.requestLayout();
            listHeader.findViewById(R.id.contact_selecte_all_rl).setVisibility(View.VISIBLE);
        }
    }

    private void setTeamVisiable(View listHeader) {
        if ((presenter.option.showHeader & 0x80) != 0) {
            listHeader.findViewById(R.id.my_team_rl).setOnClickListener(this);
        } else {
            listHeader.findViewById(R.id.my_team_rl).setVisibility(View.GONE);
        }
    }

    private void setOrgnazitionVisiable(View listHeader) {
        if (isShowOrgnazitionVisiable()) {
            listHeader.findViewById(R.id.organization).setOnClickListener(this);
            listHeader.findViewById(R.id.organization).setVisibility(View.VISIBLE);
        } else {
            listHeader.findViewById(R.id.organization).setVisibility(View.GONE);
        }
    }

    private void setRoleVisiable(View listHeader) {
        // Bit 0x100 controls the role row, which is also hidden when ContactConfigHandler reports
        // disabled.
        if ((presenter.option.showHeader & 0x100) != 0 && !ContactConfigHandler.getInstance().isDisabled()) {
            listHeader.findViewById(R.id.role).setOnClickListener(this);
        } else {
            listHeader.findViewById(R.id.role).setVisibility(View.GONE);
        }
    }

    private void setConferenceTerminalVisiable(View listHeader) {
        // Driven only by OrganizationSelector's conference flag, not by showHeader.
        if (OrganizationSelector.getInstance().isConferenceEnabled()) {
            listHeader.findViewById(R.id.conference_terminal).setOnClickListener(this);
        } else {
            listHeader.findViewById(R.id.conference_terminal).setVisibility(View.GONE);
        }
    }

    private boolean isShowOrgnazitionVisiable() {
        // The organization row needs a large screen. It also needs either showOrg equal to 1 or
        // bit 0x20, and then neither ContactSettings nor OrganizationSelector may block or hide
        // it.
        if (!KeyboardUtils.isLargeScreen()) {
            return false;
        }
        if (1 == presenter.option.showOrg
                || (presenter.option.showHeader & 0x20) != 0) {
            if (ContactSettings.getInstance().isOrganizationBlocked()) {
                return false;
            } else if (OrganizationSelector.getInstance().isOrganizationHidden()) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    private void setupListView(final XListView listView) {
        // The header must be added before setAdapter because that is when ListView wraps the
        // adapter to hold header views.
        listView.addHeaderView(listHeader);
        listView.setAdapter(presenter.adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
        // Keeps the letter bar highlight in sync with the topmost visible row and hides the
        // keyboard as soon as the user starts dragging the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (letterBar == null) {
                    return;
                }

                // Row 0 maps to the "↑" marker and the other header rows to "★". Data rows
                // subtract the header count: with 2 headers, firstVisibleItem 5 is adapter
                // position 3.
                if (firstVisibleItem == 0) {
                    letterBar.setCurrentLetter("↑");
                } else if (firstVisibleItem < listView.getHeaderViewsCount()) {
                    letterBar.setCurrentLetter("★");
                } else {
                    letterBar.setCurrentLetter(presenter.adapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount()));
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideKeyboard(activity, getSearchView().getSearch());
                }
            }
        });

        // Fires on every layout, but only refits the letter bar when the list has a non-zero
        // height that differs from the last one recorded, which avoids repeating the work.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listView.getHeight() > 0 && listView.getHeight() != listHeight) {
                    listHeight = listView.getHeight();
                    fixLetterBarPosition(listHeight);
                }
            }
        });
    }

    /**
     * Stored from calcLetterBarPosition in notifyDataSetChanged; nothing else in this class reads
     * it.
     */
    private int letterBarPosition;
    /**
     * Last list height the letter bar was fitted to; starts at 0, so the first measured layout
     * always triggers a refit.
     */
    private int listHeight;

    private void setupSearchMode(boolean searchMode) {
        // Search results hide the header rows; after leaving search, the header is shown again and
        // its rows are recomputed, since options may have changed.
        showListHeader(!searchMode);
        if (listHeader.getVisibility() == View.VISIBLE) {
            setupListHeader(listHeader);
        }
        if (presenter == null) {
            return;
        }
        if (presenter.option == null) {
            return;
        }
        // Mode 2 never shows the letter bar or letter section headings; other modes show them only
        // outside search.
        if (presenter.option.mode == 2) {
            letterBar.setVisibility(View.GONE);
            presenter.adapter.setShowLetterCategory(false);
        } else {
            letterBar.setVisibility(searchMode ? View.GONE : View.VISIBLE);
            presenter.adapter.setShowLetterCategory(!searchMode);
        }

    }

    private void fixLetterBarPosition(int height) {
        // Skips the fit until presenter, adapter and letter bar all exist, because it needs the
        // presenter's letters.
        if (presenter == null || presenter.adapter == null || letterBar == null) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) letterBar.getLayoutParams();
        int orientation = getContext() != null ? getResources().getConfiguration().orientation : Configuration.ORIENTATION_PORTRAIT;

        // On phones in landscape, the search header height is subtracted and the bar height is
        // capped at the remaining space. Otherwise the top margin is subtracted and the bar is
        // sized to exactly the height needed for the current letters.
        if (!CoreAdapter.getInstance().isPad() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height -= ResourceUtils.getDimen(R.dimen.contacts_search_header_height);
            int letterBarHeight = ActivityUtil.calcLetterBarHeight(letterBar, presenter.getLetters(), height);
            letterBar.updateHeight(letterBarHeight, height);
            params.height = Math.min(height, params.height);
        } else {
            height -= ResourceUtils.getDimen(R.dimen.contacts_home_letter_bar_margin_top);
            int letterBarHeight = ActivityUtil.calcLetterBarHeight(letterBar, presenter.getLetters(), height);
            letterBar.updateHeight(letterBarHeight, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = letterBarHeight;
        }
        letterBar.setLayoutParams(params);
    }

    private ContactsFragment getParent() {
        // Resolved lazily and cached; the cast throws if the parent fragment is not a
        // ContactsFragment.
        if (parentFragment == null) {
            parentFragment = (ContactsFragment) getParentFragment();
        }
        return parentFragment;
    }

    private void setupSearchView(SelectSearchView searchView) {
        // Options are passed to the search view only when they exist; listeners are always
        // attached.
        if (presenter != null && presenter.option != null) {
            searchView.setOption(presenter.option);
        }
        searchView.setSearchListener(this);
        searchView.setMoreListener(this);
    }

    private void setupTitleBar(MPNavigationBar titleBar) {
        if (titleBar == null) {
            return;
        }

        titleBar.setVisibility(View.VISIBLE);

        // Creates a fresh back button on each call, tinted from the drawable resource, and then
        // refreshes the title.
        MPImageButton navButton = new MPImageButton(ContactsModule.getHostContext());
        navButton.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        titleBar.setLeftNaviButton(navButton);
        setLeftLeftNavigationListener(navButton);
        setTitle(titleBar);
    }

    /**
     * Reuses the existing left button instead of creating one, and does nothing if the title bar
     * has none yet.
     */
    private void setupTitleBarBack(MPNavigationBar titleBar) {
        if (titleBar == null) {
            return;
        }

        MPImageButton navButton = titleBar.getLeftNaviButton();
        if (navButton == null) {
            return;
        }

        navButton.setVisibility(View.VISIBLE);
        navButton.setImageDrawable(DrawableUtils.getTintedDrawable(ContactsModule.getHostContext(), R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        setLeftLeftNavigationListener(navButton);
        setTitle(titleBar);
    }

    private void setLeftLeftNavigationListener(MPImageButton navButton) {
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The organization controller's fragment gets the first chance to handle back; the
                // activity finishes only if that fragment is absent or declines.
                ContactsFragment fragment = OrganizationController.getInstance().getFragment();
                if (fragment != null && fragment.onBackPressed()) {
                    return;
                }
                getActivity().finish();
            }
        });
    }

    private void setTitle(MPNavigationBar titleBar) {
        if (titleBar == null) {
            return;
        }
        // Title precedence: "select contacts" when header bit 1 is set in mode 2, otherwise a
        // non-empty option title, otherwise "my contacts", which is also used when presenter or
        // options are missing.
        if (presenter == null) {
            titleBar.setTitleText(ResourceUtils.getString(R.string.contacts_my_contacts));
            return;
        }
        SelectOption option = presenter.option;

        if (option == null) {
            titleBar.setTitleText(ResourceUtils.getString(R.string.contacts_my_contacts));
            return;
        }

        String title = null;
        if ((option.showHeader & 1) != 0 && option.mode == 2) {
            title = ResourceUtils.getString(R.string.contacts_select_contacts);
        } else if (!TextUtils.isEmpty(option.title)) {
            title = presenter.option.title;
        } else {
            title = ResourceUtils.getString(R.string.contacts_my_contacts);
        }

        titleBar.setTitleText(title);
    }

    public SelectSearchView getSearchView() {
        return searchView;
    }


    @Override
    public void onLoadFinished(Collection<SelectPresenter.SelectContact> list) {
        // A load that completes after the activity starts finishing is dropped, so no views of a
        // closing screen are touched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null keyword puts showContent in non-search mode.
        showContent(list, null);

        List<SelectPresenter.SelectContact> selectContacts = new ArrayList<>();
        if (list != null) {
            selectContacts.addAll(list);
            List<UserInfo> users = new ArrayList<>();
            // Users for which isNotPermision returns true are collected from the loaded list and
            // passed to OrganizationSelector as its available users.
            for (int i = 0; i < selectContacts.size(); ++i) {
                UserInfo user = selectContacts.get(i).userInfo;
                if (isNotPermision(user)) {
                    users.add(user);
                }
            }
            OrganizationSelector.getInstance().setAvailableUsers(users);
        }

        // Runs after the adapter has new data, so the letter bar and title use the fresh letters.
        notifyDataSetChanged();
    }

    /**
     * True when any one of three checks matches: the user lacks permission, an email is required
     * and the user has none, or self-exclusion is on and the user's contactsId matches the current
     * user id, ignoring case.
     */
    private boolean isNotPermision(UserInfo user) {
        if (!user.hasPermission()) {
            return true;
        }
        if (OrganizationSelector.getInstance().isEmailRequired() && TextUtils.isEmpty(user.email)) {
            return true;
        }

        if (OrganizationSelector.getInstance().isExcludeSelf() && CurrentUser.getUserId().equalsIgnoreCase(user.contactsId)) {
            return true;
        }
        return false;
    }

    /**
     * Loading may run on a background executor (onResume, refreshList); failures are logged so the
     * caller's thread is not broken.
     */
    final void refresh() {
        try {
            if (presenter != null) {
                presenter.loadData(this);
            }
        } catch (Exception ex) {
            LogUtil.logException(ex);
        }

    }

    /**
     * Passes the title bar's right button and the shared selected count to the parent, which
     * decides how the button looks.
     */
    final void updateFinishButton() {
        if (titleBar != null && titleBar.getRightNaviButton() != null) {
            try {
                getParent().updateFinishButton(titleBar.getRightNaviButton(), OrganizationSelector.getInstance().getSelectedCount());
            } catch (Exception ex) {
                LogUtil.logException(ex);
            }
        }
    }

    public void updateSelectedData() {
        try {
            LogUtil.begin("updateSelectedData");
            // Without a presenter the map is null and handleSelectStatus returns at once, so
            // nothing is removed.
            Map<SelectPresenter.SelectContact, SelectPresenter.SelectContact> map = (presenter != null) ? presenter.selectedMap : null;
            Collection<SelectPresenter.SelectContact> updateList = new ArrayList<>();
            Collection<SelectPresenter.SelectContact> selectedList = searchView.getSelectedCollection();
            handleSelectStatus(map, updateList);
            // Contacts that OrganizationSelector no longer marks as selected are also removed from
            // the search view's selected collection, so both views agree.
            if (!updateList.isEmpty()) {
                selectedList.removeAll(updateList);
            }
            LogUtil.end("updateSelectedData");
        } catch (Exception ex) {
            LogUtil.logException(ex);
        }
    }

    private void handleSelectStatus(Map<SelectPresenter.SelectContact, SelectPresenter.SelectContact> map,
                                    Collection<SelectPresenter.SelectContact> updateList) {
        if (map == null) {
            return;
        }
        // Looks up all selected contacts in the local database in one batch, keyed by account,
        // instead of one query per contact.
        ArrayList<SelectPresenter.SelectContact> visibleSelectedList = new ArrayList<>(map.keySet());
        LogUtil.begin("getContactEntityByLocalDB");
        Map<String, UserInfo> userMap = presenter.toUserMap(presenter.toQueryKeys(visibleSelectedList));
        LogUtil.end("getContactEntityByLocalDB");

        // For each selected contact found locally whose selection is not immutable, the flag
        // follows OrganizationSelector. A contact no longer selected there is queued for removal
        // and also clears the global select-all flag. Contacts with no local record are left
        // untouched.
        for (Map.Entry<SelectPresenter.SelectContact, SelectPresenter.SelectContact> entry : map.entrySet()) {
            SelectOption.SelectData data = entry.getKey().selectData;
            UserInfo user = userMap.get(data.account);
            if (user != null) {
                if (!data.isImmutable()) {
                    if (OrganizationSelector.getInstance().isSelected(user.getPrimaryKey())) {
                        data.setSelected(true);
                    } else {
                        updateList.add(entry.getKey());
                        data.setSelected(false);
                        OrganizationSelector.getInstance().setAllSelected(false);
                    }
                }
                // Re-puts each found entry with the key as its value; this replaces the value
                // without changing the key set, so iteration can continue.
                map.put(entry.getKey(), entry.getKey());
            }
        }
    }


    void showContent(Collection<SelectPresenter.SelectContact> contacts, String keyword) {
        if (presenter == null) {
            return;
        }
        if (presenter.adapter == null) {
            return;
        }

        // Any non-empty keyword means search mode, which hides the header and letter bar through
        // setupSearchMode.
        boolean searchMode = !TextUtils.isEmpty(keyword);
        setupSearchMode(searchMode);
        presenter.adapter.setShowTopLevel(true);
        listView.setPullLoadEnable(false);
        // An empty or null list hides the list footer.
        if (contacts == null || contacts.isEmpty()) {
            listView.getViewFooter().setVisibility(View.GONE);
        }

        // Local matches are shown first. When the network is available, SearchHelper adds remote
        // results; offline, a result count of zero shows the network-unavailable state.
        if (searchMode) {
            // 对当前列表搜索
            presenter.adapter.update(contacts);
            if (KeyboardUtils.isNetworkAvailable()) {
                // 本地无法满足搜索，对远程搜索
                searchHelper.search(keyword, false);
            } else {
                if (presenter.adapter.getCount() == 0) {
                    emptyViewController.setEmptyStatus(2);
                    updateEmptyView(true);
                } else {
                    // 网络连接有问题
                    ToastUtil.makePrompt(ContactsModule.getHostContext(), ResourceUtils.getString(R.string.contacts_network_unvalible),
                            Prompt.NORMAL).show();
                    updateEmptyView(false);
                }
                showLoading(false);
            }
        } else {
            presenter.adapter.update(contacts);
            // Non-search loads always select the "no contacts" empty text; EmptyViewController
            // applies it only if the status changed.
            emptyViewController.setEmptyStatus(1);
            updateEmptyView(false);
        }
    }

    void updateEmptyView(boolean searchMode) {
        // Posted to the UI thread because showContent and refresh can run on background executors.
        WeExecutor.getInstance().runOnUiThread(() -> updateEmptyTips(searchMode));
    }

    private void setEmptyView(WeEmptyView emptyView) {
        // The emptyView parameter is not read; the method only hides the letter bar and calls
        // DeviceUtils.setVisible on the header with true.
        letterBar.setVisibility(View.GONE);
        DeviceUtils.setVisible(listHeader, true);
    }

    private void updateEmptyTips(boolean searchMode) {
        // Besides the adapter guard, this assumes presenter is non-null; it runs after showContent
        // has already checked it.
        if (presenter.adapter == null) {
            return;
        }
        showLoading(false);
        if (presenter.adapter.getCount() == 0) {
            if (listHeader != null) {
                // With no rows, select-all has nothing to act on, so its header row is hidden.
                listHeader.findViewById(R.id.contact_selecte_all_rl).setVisibility(View.GONE);
            }
            // Unlike initEmptyView, this height also subtracts the home board height minus 50 dp
            // from the screen height.
            int emptyViewHeight = SnackbarUtil.getScreenHeight(activity)
                    - (SnackbarUtil.getStatusBarHeight(activity) + ResourceUtils.getDimen(R.dimen.contacts_titlebar_hegiht)
                    + ResourceUtils.getDimen(R.dimen.contacts_search_header_height)
                    + ResourceUtils.getDimen(R.dimen.contacts_home_board_height) - KeyboardUtils.dp(50.0F)
                    + ResourceUtils.getDimen(R.dimen.contacts_recommend_height) + ResourceUtils.getDimen(R.dimen.contacts_tab_height));
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            params.height = emptyViewHeight;
            emptyView.setLayoutParams(params);
            emptyView.setVisibility(View.VISIBLE);

            ScrollView scrollView = new ScrollView(activity);
            scrollView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            // A view can have only one parent, so the empty view is detached from its previous
            // ScrollView wrapper, and that wrapper is removed as a list footer, before it goes
            // into the new ScrollView.
            if (emptyView.getParent() != null) {
                listView.removeFooterView((View) emptyView.getParent());
                ((ViewGroup) emptyView.getParent()).removeAllViews();
            }
            scrollView.addView(emptyView);
            listView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_emptyBackground));

            // The empty view is shown as a list footer inside a ScrollView, so it scrolls below
            // the header rows instead of replacing the list.
            listView.addFooterView(scrollView);
            setEmptyView(emptyView);
            if (!searchMode) {
                emptyViewController.setEmptyStatus(1);
            }
        } else {
            // When rows exist, the empty view is hidden and its wrapper is removed from the
            // footers, and the normal list background is restored.
            emptyView.setVisibility(View.GONE);

            if (emptyView.getParent() != null) {
                listView.removeFooterView((View) emptyView.getParent());
            }
            listView.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_list_background));

            // Mode 2 and search results never bring the letter bar back.
            if (!searchMode && presenter.option.mode != 2) {
                letterBar.setVisibility(View.VISIBLE);
            }
            DeviceUtils.setVisible(listHeader, false);
        }
    }

    /**
     * Posted to the UI thread and skipped when the activity is invalid. The checkbox mirrors
     * adapter.isSelectAll().
     */
    public void updateBottomView() {
        if (ActivityUtil.isActivityInvalid(getActivity())) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bar is hidden in single-select mode; otherwise it shows the shared selected
                // count against the maximum.
                bottomView.setVisibility(OrganizationSelector.getInstance().isSingleSelectMode() ? View.GONE : View.VISIBLE);
                bottomView.updateSelectCount(OrganizationSelector.getInstance().getSelectedCount(),
                        R.string.contacts_selected_dialog_title, OrganizationSelector.getInstance().getMaxSelectCount());
                try {
                    DrawableUtils.setCheckBoxState(getContext(), selectAllCheckBox, presenter.adapter.isSelectAll() ? 1 : 0);
                } catch (Exception ex) {
                    LogUtil.logException(ex);
                }

            }
        });
    }

    /**
     * Returns true only when the tap changed or confirmed a selection. It returns false when
     * handlePermission rejects the contact, or when handleMultiChoice refuses the toggle because
     * the item is immutable or the maximum is reached.
     */
    public boolean select(SelectPresenter.SelectContact contact, int position) {
        if (handlePermission(contact)) {
            return false;
        }

        if (presenter.option.singleChoice) {
            // 点击直接保存
            handleSingleChoice(contact);
        } else {
            // 多选允许切换
            if (handleMultiChoice(contact, position)) {
                return false;
            }
        }
        updateBottomView();
        return true;
    }

    private boolean handlePermission(SelectPresenter.SelectContact contact) {
        SelectOption.SelectData data = contact.selectData;
        // Rejects contacts without permission, with data status 2 or isExternal 2, or whose
        // userStatus is neither 0 nor 3; && binds tighter than ||, so the last two comparisons
        // form one test.
        if (!data.hasPermission || data.status == 2
                || contact.userInfo.isExternal == 2
                || contact.userInfo.userStatus != 0 && contact.userInfo.userStatus != 3) {
            showToast(ResourceUtils.getString(R.string.contacts_no_select_permission));
            return true;
        }
        // When email is required, a contact with no email is rejected unless its data type is 2.
        if (OrganizationSelector.getInstance().isEmailRequired()) {
            if (contact.userInfo != null && TextUtils.isEmpty(contact.userInfo.email) && data.type != 2) {
                showToast(ResourceUtils.getString(R.string.contacts_email_empty));
                return true;
            }
        }

        return false;
    }

    private boolean handleMultiChoice(SelectPresenter.SelectContact contact, int index) {
        SelectOption.SelectData data = contact.selectData;
        if (data.isImmutable()) {
            return true;
        }
        // Deselecting is always allowed; only a new selection is checked against the maximum.
        if (!data.isSelected() && overMax()) {
            return true;
        }
        // The flag is toggled first, so the branch below sees the new state: true means the
        // contact was just added.
        data.setSelected(!data.isSelected());

        if (data.isSelected()) {
            handleSelectedData(contact, index, data);
        } else {
            // Deselecting one contact also clears the global select-all flag and removes its key,
            // user and department entry from OrganizationSelector.
            presenter.setItemSelected(contact, index, false);
            OrganizationSelector.getInstance().setAllSelected(false);
            OrganizationSelector.getInstance().removeSelectedKey(data.account);
            OrganizationSelector.getInstance().removeSelectedUser(contact.userInfo);
            OrganizationSelector.getInstance().removeDepartmentUser(data.account, contact.userInfo.department);
        }

        onSelectionChanged();
        showFirstTip(contact);
        // After a pick made from search results, the search text is cleared and the search reset,
        // so the full list returns.
        if (!TextUtils.isEmpty(searchView.getSearchText())) {
            searchView.setSearchText("", false);
            searchView.resetSearch();
        }
        return false;
    }

    private void handleSelectedData(SelectPresenter.SelectContact contact, int index, SelectOption.SelectData data) {
        // Before the contact is marked selected, a contact not yet in the local database is
        // inserted so later lookups by primary key, such as handleSelectStatus, can find it.
        // Pre-selected entries and contacts without a primary key are skipped.
        if (!(contact.userInfo instanceof PreSelectedContactEntity) && contact.userInfo != null && !TextUtils.isEmpty(contact.userInfo.getPrimaryKey())) {
            UserInfo user = ContactDbManager.getInstance().queryByPrimaryKey(contact.userInfo.getPrimaryKey());
            if (user == null) {
                if (contact.userInfo instanceof RecommendEntity) {
                    ContactDbManager.getInstance().insertUser(contact.userInfo);
                } else {
                    ContactDbManager.getInstance().insertUser(contact.userInfo);
                }
            }
        }
        String type = "";
        // The statistics label depends on whether the contact's contactsId appears among the 10
        // most recent contacts. One label is used for a match, the other for no match or an empty
        // recent list; blank ids never count as a match.
        List<UserInfo> recentlyContactList = RecentContactsDao.getInstance().queryRecentContacts(10);
        if (recentlyContactList == null || recentlyContactList.isEmpty()) {
            type = "全部联系人";
        } else {
            boolean isExists = false;
            for (int i = 0; i < recentlyContactList.size(); i++) {
                if (TextUtils.isEmpty(contact.userInfo.contactsId) || TextUtils.isEmpty(recentlyContactList.get(i).contactsId)) {
                    continue;
                }
                if (contact.userInfo.contactsId.equals(recentlyContactList.get(i).contactsId)) {
                    type = "常用联系人";
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                type = "全部联系人";
            }
        }
        Map<String, Object> params = new HashMap<>();
        if ((presenter != null) && (presenter.option != null)) {
            params.put("package_name", presenter.option.from);
            params.put("ContactType", type);
        }
        // The event is reported before the selection is stored. Only the presenter's item update
        // and the three OrganizationSelector additions change state.
        StatUtil.reportEventWithParams(StatEvent.CONTACTS_EVENT_SELECTCONTACT_CONTACTLIST, params);
        presenter.setItemSelected(contact, index, true);
        OrganizationSelector.getInstance().addSelectedKey(data.account);
        OrganizationSelector.getInstance().addSelectedUser(contact.userInfo);
        OrganizationSelector.getInstance().addSelectedDepartment(data.account, contact.userInfo.department);
    }

    private void handleSingleChoice(SelectPresenter.SelectContact contact) {
        List<SelectPresenter.SelectContact> contactEntities = new ArrayList<>(1);
        // Contacts that are not external are tagged with personType "EMP" before the one-element
        // list is confirmed.
        if (contact.userInfo != null && !contact.userInfo.isOut()) {
            contact.userInfo.personType = "EMP";
        }
        contactEntities.add(contact);
        getParent().confirmSelection(contactEntities);
    }

    private boolean overMax() {
        int maxCount = OrganizationSelector.getInstance().getMaxSelectCount();
        // A negative maximum means no limit.
        if (maxCount < 0) {
            return false;
        }
        int size = OrganizationSelector.getInstance().getSelectedCount();
        // The limit is reached at equality: with a maximum of 3 and 3 already selected, the next
        // pick is refused. The parent may handle the notice itself; if it returns false, a toast
        // is shown instead.
        if (size >= maxCount) {
            if (!getParent().notifyOverMax("onOverMax", maxCount)) {
                showToast(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, maxCount));
            }
            return true;
        }
        return false;
    }

    private void showFirstTip(SelectPresenter.SelectContact contact) {
        // Only updates the "tip shown" flags in ContactSettings. The callee flag is set the first
        // time a contact is selected; the mail flag is set when the source is the mail package and
        // the selected external contact has two or more emails.
        if (presenter.option.calleeNumber) {
            if (!ContactSettings.getInstance().isCalleeTipShown() && contact.selectData != null && contact.selectData.isSelected()) {
                ContactSettings.getInstance().setCalleeTipShown(true);
                return;
            }
        }
        if ("com.huawei.works.mail".equals(presenter.option.from)) {
            if (!ContactSettings.getInstance().isMailTipShown() && contact.selectData.isSelected() && contact.userInfo.isOut()) {
                List<String> list = contact.userInfo.getEmail2List();
                if (list != null && list.size() >= 2) {
                    ContactSettings.getInstance().setMailTipShown(true);
                }
            }
        }
    }

    @Override
    public void unselect(SelectPresenter.SelectContact contact) {
        // Only clears the item's flag and refreshes the list and finish button;
        // OrganizationSelector's keys and users are not changed here.
        contact.selectData.setSelected(false);
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        // Every selection change redraws the rows and the finish button together.
        presenter.adapter.notifyDataSetChanged();
        updateFinishButton();
    }

    public void showLoading(boolean show) {
        // May be called from background threads, so visibility changes are posted to the UI
        // thread; a null loading view is ignored.
        WeExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void showToast(String text) {
        ToastUtil.makeToast(CoreAdapter.getInstance().getApplicationContext(), text).show();
    }

    @Override
    public void onSearch(String keyword) {
        try {
            // The spinner is shown only for non-empty keywords; empty input just reloads the list.
            if (!TextUtils.isEmpty(keyword)) {
                showLoading(true);
            }

            searchHelper.reset();
            if (presenter != null && presenter.option != null) {
                // Mode 2 searches only by filtering the current adapter through SearchHelper, and
                // never goes to the remote search.
                if (presenter.option.mode == 2) {
                    searchHelper.getFilter().filter("" + keyword);
                    return;
                }
            }
            if (TextUtils.isEmpty(keyword)) {
                refresh();
                return;
            }

            // The keyword is trimmed only after the empty check, so whitespace-only input goes to
            // the remote search as an empty string.
            keyword = keyword.trim();
            listView.setPullLoadEnable(false);
            // 远程搜索
            searchHelper.search(keyword, true);
        } catch (Exception ex) {
            LogUtil.logException(ex);
        }
    }

    public void refreshList() {
        // Runs on a background executor; while search text is present it returns without
        // reloading, so the current results are not overwritten.
        CoreAdapter.getInstance().execute(() -> {
            if (searchView != null && !TextUtils.isEmpty(searchView.getSearchText())) {
                return;
            }
            if (!finishReturn) {
                updateSelectedData();
            }

            refresh();

            // UI updates are posted back to the UI thread. The first pass skips updateBottomView
            // and then clears initialLoad, so later passes refresh the bottom bar.
            WeExecutor.getInstance().runOnUiThread(() -> {
                updateFinishButton();

                if (!initialLoad) {
                    updateBottomView();
                }
                initialLoad = false;
            });
        });
    }


    @Override
    public void onClickMore() {
        getParent().onClickMore(searchView.getSelectedCollection(), this);
    }

    public void setFinishReturn(boolean is) {
        this.finishReturn = is;
    }

    @Override
    public void onTouchPosition(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return;
        }

        // "↑" jumps to the very top, including header rows. A letter maps to its first adapter
        // position plus the header count; -1 means the letter has no rows, and nothing scrolls.
        if (letter.equals("↑")) {
            listView.setSelection(0);
        } else {
            int position = presenter.adapter.getPositionOfLetter(letter);
            if (position != -1) {
                listView.setSelection(position + listView.getHeaderViewsCount());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.contacts) {
            showMyContacts(true);
        } else if (id == R.id.group) {
            getParent().openGroup();
        } else if (id == R.id.my_team_rl) {
            getParent().openMyTeam();
        } else if (id == R.id.mobile_contacts) {
            // Mobile contacts open at once if READ_CONTACTS is granted; otherwise a request with
            // code 100 is made and onPermissionsGranted opens them.
            if (PermissionManager.getInstance().hasPermission(activity, Manifest.permission.READ_CONTACTS)) {
                getParent().openMobileContacts();
            } else {
                PermissionUtils.requestPermission(this, 100, Manifest.permission.READ_CONTACTS, R.string.contacts_permission_request_contacts);
            }
        } else if (id == R.id.face_to_face_create_group) {
            StatUtil.reportEvent(StatEvent.CONTACTS_EVENT_CREATECHAT_FACETOFACE);
            try {
                URI uri = new URI("ui://welink.im/face2faceCreateGroup");
                CoreAdapter.getInstance().openUri(getActivity(), uri);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if (id == R.id.organization) {
            getParent().openOrganization();
        } else if (id == R.id.conference_terminal) {
            getParent().openConferenceTerminal();
        } else if (id == R.id.contact_selecte_all_rl) {
            LogUtil.logInfo("onClick selecte all button!");
            setIsSelectAll();
        } else if (id == R.id.external_contact_rl) {
            getParent().openExternalContacts();
        } else if (id == R.id.role) {
            getParent().openRole();
        }

        // The keyboard is hidden after every header click, whichever row was tapped.
        KeyboardUtils.hideKeyboard(activity, getSearchView().getSearch());

    }

    public void setIsSelectAll() {
        if (listHeader == null) {
            return;
        }

        if (presenter == null) {
            return;
        }

        List<String> contactList = presenter.adapter.getContactsList();
        // With no contacts in the adapter, only the checkbox image is flipped; no selection state
        // changes.
        if (contactList.isEmpty()) {
            DrawableUtils.setCheckBoxState(getContext(), selectAllCheckBox, selectAllCheckBox.isChecked() ? 0 : 1);
        } else {
            // A checked box means deselect everything: the global flag, presenter, adapter and
            // OrganizationSelector keys and users are all cleared for the adapter's contacts.
            if (selectAllCheckBox.isChecked()) {
                OrganizationSelector.getInstance().setAllSelected(false);
                DrawableUtils.setCheckBoxState(getContext(), selectAllCheckBox, 0);
                presenter.setSelectAllState(false, listHeader.findViewById(R.id.contacts).getVisibility());
                presenter.adapter.setIsSelectAll(false);
                OrganizationSelector.getInstance().removeSelectedKeys(contactList);
                OrganizationSelector.getInstance().removeSelectedUsers(presenter.adapter.getContactsDetailList());
            } else {
                // Select-all is refused as a whole, with a toast, when adding all listed contacts
                // would pass the maximum; nothing is partially selected.
                if (OrganizationSelector.getInstance().wouldExceedMax(contactList)) {
                    showToast(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, OrganizationSelector.getInstance().getMaxSelectCount()));
                    return;
                }
                OrganizationSelector.getInstance().setAllSelected(true);
                DrawableUtils.setCheckBoxState(getContext(), selectAllCheckBox, 1);
                presenter.setSelectAllState(true, listHeader.findViewById(R.id.contacts).getVisibility());
                presenter.adapter.setIsSelectAll(true);
                OrganizationSelector.getInstance().addSelectedKeys(contactList);
                OrganizationSelector.getInstance().addSelectedUsers(presenter.adapter.getContactsDetailList());
                StatUtil.reportEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
            }
            updateFinishButton();
            updateBottomView();
        }
    }

    private void notifyDataSetChanged() {
        if (presenter == null) {
            return;
        }
        if (presenter.adapter == null) {
            return;
        }
        // ContactsFragment's static suppressLoading flag keeps the spinner as it is.
        if (!ContactsFragment.suppressLoading) {
            showLoading(false);
        }

        // One-time pass after setPresenter: it refreshes the list and finish button and restores a
        // non-empty initial search text without triggering a search.
        if (pendingSearchText != null) {
            onSelectionChanged();
            if (!TextUtils.isEmpty(pendingSearchText)) {
                searchView.setSearchText(pendingSearchText, false);
            }
            pendingSearchText = null;
        }

        letterBarPosition = ActivityUtil.calcLetterBarPosition(letterBar, presenter.getLetters());
        updateBottomView();
        // In my-contacts mode the existing back button is reused; otherwise a new title bar button
        // is built.
        if (myContactsMode) {
            setupTitleBarBack(titleBar);
        } else {
            setupTitleBar(titleBar);
        }
        // Refits the letter bar to the current list height, since the set of letters may have
        // changed with the new data.
        fixLetterBarPosition(listView.getHeight());
        if (letterBar != null) {
            letterBar.setVisibility(presenter.option.mode == 2 ? View.GONE : View.VISIBLE);
        }
        if (presenter.adapter != null) {
            presenter.adapter.setShowLetterCategory(presenter.option.mode == 2 ? false : true);
        }
    }

    private void showMyContacts(boolean show) {
        myContactsMode = show;

        // 修改数据源
        if (myContactsMode) {
            // Mode 0 loads the user's own contacts; mode 2 is the view with header rows and no
            // letter bar, which back navigation returns to.
            presenter.option.mode = 0;
        } else {
            presenter.option.mode = 2;
        }

        // Clears the search box and reloads, so the new mode starts from an unfiltered list.
        searchView.setSearchText("", true);
        refresh();

        Map<String, Object> params = new HashMap<>();
        if ((presenter != null) && (presenter.option != null)) {
            params.put("package_name", presenter.option.from);
        }
        letterBar.setVisibility(!show ? View.GONE : View.VISIBLE);
        StatUtil.reportEventWithParams(StatEvent.CONTACTS_EVENT_CONTACT_SELECT_MYUSERS, params);
    }

    public boolean onBackPressed() {
        KeyboardUtils.hideKeyboard(activity, getSearchView().getSearch());
        // Back first leaves my-contacts mode and reports the event as handled; only outside that
        // mode does the caller go on with its own back handling.
        if (myContactsMode) {
            showMyContacts(false);
            return true;
        }

        return false;
    }

    public void hideLoading() {
        showLoading(false);
        // Re-enables the bottom confirm button along with hiding the spinner.
        bottomView.setButtonEnable(true);
    }

    // The following are permission callbacks.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionManager, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Request code 100 is the READ_CONTACTS request made from the mobile contacts row; other
        // codes are ignored.
        if (requestCode == 100) {
            getParent().openMobileContacts();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == 100) {
            PermissionUtils.handlePermissionsDenied(getActivity(), list, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads off the UI thread, so changes made on other screens show here.
        CoreAdapter.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Converts the list position to an adapter position. Taps on header rows (negative) or
        // footer rows (past the count) are ignored.
        pos -= listView.getHeaderViewsCount();

        if (pos < 0 || pos >= presenter.adapter.getCount()) {
            return;
        }

        KeyboardUtils.hideKeyboard(activity, searchView.getSearch());
        SelectPresenter.SelectContact contact = presenter.getContact(pos);
        // Contacts that need confirmation on smaller screens are handed to ItemClickRunnable on a
        // background executor; others are selected directly.
        if (!contact.needConfirm || KeyboardUtils.isLargeScreen()) {
            select(contact, pos);
        } else {
            CoreAdapter.getInstance().execute(new ItemClickRunnable(this, contact, pos));
        }
    }

    /**
     * Holds the current empty-state kind: 0 at start, 1 no contacts, 2 network unavailable, 3 no
     * matching results. It rewrites the empty view only when the kind changes, so repeated calls
     * with the same value do nothing.
     */
    public class EmptyViewController {
        private int status;

        EmptyViewController() {
        }

        public void setEmptyStatus(int status) {
            if (this.status != status) {
                this.status = status;
                updateEmptyStatus(status);
            }
        }

        private void updateEmptyStatus(int status) {
            if (status == 1) {
                emptyView.setEmptyInfo(View.VISIBLE, ResourceUtils.getString(R.string.contacts_no_contact_hint), "");
                // When the no-contacts state is applied while the adapter is empty, the select-all
                // row is hidden too.
                if (presenter.adapter.getCount() == 0 && listHeader != null) {
                    listHeader.findViewById(R.id.contact_selecte_all_rl).setVisibility(View.GONE);
                }
            } else if (status == 2) {
                // The network-unavailable state passes INVISIBLE as the visibility argument,
                // unlike the other two states.
                emptyView.setEmptyInfo(View.INVISIBLE, ResourceUtils.getString(R.string.contacts_network_unvalible), "");
            } else if (status == 3) {
                emptyView.setEmptyInfo(View.VISIBLE, ResourceUtils.getString(R.string.contacts_no_matching_results), "");
            }
        }
    }

    private void showListHeader(boolean show) {
        if (!show) {
            listView.removeHeaderView(listHeader);
            listHeader.setVisibility(View.GONE);
        } else {
            // The header is re-added only when it is currently GONE, so repeated show calls do not
            // add it to the list twice.
            if (listHeader.getVisibility() == View.GONE) {
                listView.addHeaderView(listHeader);
                listHeader.setVisibility(View.VISIBLE);
            }
        }
    }
}
