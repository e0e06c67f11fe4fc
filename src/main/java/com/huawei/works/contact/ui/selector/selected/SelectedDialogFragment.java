/*
 * Shows the current selection of contacts and conferences in a dialog, with a list, a side letter
 * bar and a title that counts the selected items. initData builds the adapter and wires the list,
 * letter-bar, close and touch listeners. It subscribes to the view model's selected-list and
 * message LiveData and then asks the view model to load. Each list delivery hides the loading
 * view, switches between the list and the empty hint, refreshes the letter bar and recounts the
 * title; each message only recounts the title. The flag isLetterScrolling is shared by the
 * letter-bar listener and the scroll listener so that a letter jump is not overwritten by scroll
 * callbacks. The mobileDialog field lets the touch listener consume touches while that dialog
 * shows, and on destroy the host activity is told, whichever of the two host types it is.
 */
package com.huawei.works.contact.ui.selector.selected;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.MainThread;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseDialogFragment;
import com.huawei.works.contact.base.HostActivity;
import com.huawei.works.contact.base.LegacyHostActivity;
import com.huawei.works.contact.databinding.SelectedDialogBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectedDialogFragment extends BaseDialogFragment<SelectedDialogFragmentViewModel, SelectedDialogBinding> {
    /**
     * Created in initData before any listener or observer that reads it is registered, so it is
     * non-null in every callback set up there.
     */
    private ContactSelectedAdapter adapter;
    /**
     * The same view as getBinding().selectedList, held once initData has run.
     */
    private XListViewExt listView;
    /**
     * The last mobile dialog opened from a row's right button. It stays set after that dialog
     * closes, so the touch listener checks isVisible and not only null.
     */
    private SelectMobileDialog mobileDialog;
    /**
     * True from a letter tap until the delayed scrollToLetter runs 200 ms later. While it is set,
     * onScroll does not map data rows to letters, so the tapped letter is not replaced by the row
     * the list lands on.
     */
    private boolean isLetterScrolling;

    public SelectedDialogFragment() {
        // Every method here starts the same way: when RedirectProxy.redirect reports isSupport,
        // the method returns at once, with the redirect's result where it returns a value, and
        // skips its own body.
        if (RedirectProxy.redirect("SelectedDialogFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    private void observeViewModel() {
        if (RedirectProxy.redirect("initDatalistener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        ((SelectedDialogFragmentViewModel) getViewModel()).getSelectedList().observe(this, new Observer<List<Object>>() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$2(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment)", new Object[]{SelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$2$PatchRedirect);
            }

            @Override
            public void onChanged(List<Object> contacts) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{contacts}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The loading view is hidden on every delivery, including an empty one, so the
                // spinner shown in initData does not stay up.
                hideLoading();
                // Null and empty are treated alike: the hint is shown and the adapter is cleared.
                // The list is hidden and the letter bar is emptied; the height is left as it was.
                if (contacts == null || contacts.isEmpty()) {
                    WeEmptyView emptyView = getBinding().emptyView;
                    emptyView.setEmptyContent(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    getBinding().selectedList.setVisibility(View.GONE);
                    List<Object> empty = new ArrayList<Object>();
                    adapter.setData(empty);
                    ActivityUtil.updateLetterView(getBinding().letterView, empty);
                } else {
                    // The height is read from the current display metrics on each non-empty
                    // delivery, so a change in screen height is picked up on the next one.
                    adjustListHeight();
                    getBinding().emptyView.setVisibility(View.GONE);
                    getBinding().selectedList.setVisibility(View.VISIBLE);
                    // The letter bar is built from the same list the adapter now holds.
                    adapter.setData(contacts);
                    ActivityUtil.updateLetterView(getBinding().letterView, contacts);
                }
                // Runs on both branches; the counts come from OrganizationSelector, not from the
                // delivered list.
                updateTitle();
            }
        });
        ((SelectedDialogFragmentViewModel) getViewModel()).getMessageData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$3(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment)", new Object[]{SelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$3$PatchRedirect);
            }

            @Override
            public void onChanged(Message o) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{o}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                // Hidden here too, since a message may be the first delivery after showLoading.
                hideLoading();
                handleMessageEvent();
            }
        });
    }

    private void initTouchDismissListener() {
        if (RedirectProxy.redirect("initDismissListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // getDialog() and its window are dereferenced without checks, so this must run only once
        // the dialog has been created.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$1(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment)", new Object[]{SelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$1$PatchRedirect);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$1$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // Returning true consumes touches on the dialog's decor view. That happens only
                // while the last mobile dialog is showing.
                // Otherwise the touch gets default handling.
                return mobileDialog != null && mobileDialog.isVisible();
            }
        });
    }


    private void initLetterBarListener() {
        if (RedirectProxy.redirect("initLetterBarListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$7(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment)", new Object[]{SelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$7$PatchRedirect);
            }

            @Override
            public void onTouchPosition(String c) {
                if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{c}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$7$PatchRedirect).isSupport) {
                    return;
                }

                // TextUtils.isEmpty covers both null and "", so neither moves the list.
                if (TextUtils.isEmpty(c)) return;
                if (c.equals("\u2191")) {
                    getBinding().selectedList.setSelection(0);
                } else {
                    isLetterScrolling = true;
                    // Example: with 2 header views and section "B" at adapter position 5, the list
                    // selects row 7, because ListView positions count headers first.
                    int position = adapter.getPositionForSection(c);
                    getBinding().selectedList.setSelection(position + getBinding().selectedList.getHeaderViewsCount());
                    // The handler runs on the current thread's looper. Each tap posts its own
                    // call, and after 200 ms that call sets the bar to the tapped letter.
                    new Handler(Looper.myLooper()).postDelayed(() -> scrollToLetter(c), 200);  // 延迟设置字母
                }
            }

            /**
             * 统一处理 Selection 变化需要修改currentLetter.
             */
            private void scrollToLetter(String c) {
                if (RedirectProxy.redirect("lambda$onTouchPosition$0(java.lang.String)", new Object[]{c}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$7$PatchRedirect).isSupport) {
                    return;
                }

                // Clearing the flag lets later onScroll calls map data rows to letters again.
                isLetterScrolling = false;
                getBinding().letterView.setCurrentLetter(c);
            }
        });
    }

    /**
     * 按屏幕高度的 75% 设置列表高度.
     */
    private void adjustListHeight() {
        if (RedirectProxy.redirect("initListHeight()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        ListView contactList = getBinding().selectedList;
        ViewGroup.LayoutParams params = contactList.getLayoutParams();
        // getActivity() is dereferenced, so this may run only while the fragment is attached.
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // Example: a screen 2000 pixels tall gives a list height of 1500; the int cast drops any
        // fraction, so 1001 pixels gives 750.
        params.height = (int) (dm.heightPixels * 0.75);
        contactList.setLayoutParams(params);
    }

    private void initListListeners() {
        if (RedirectProxy.redirect("initListViewListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // Kept in a final local so the anonymous scroll listener can read the header count on each
        // callback.
        final XListViewExt xListView = getBinding().selectedList;
        xListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$4(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment,com.huawei.works.contact.widget.xlistview.XListViewExt)", new Object[]{SelectedDialogFragment.this, xListView}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$4$PatchRedirect);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state changes are not used; only onScroll updates the letter bar.
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$4$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                if (firstVisibleItem == 0) {
                    getBinding().letterView.setCurrentLetter("\u2191");
                } else if (firstVisibleItem < xListView.getHeaderViewsCount()) {
                    getBinding().letterView.setCurrentLetter("\u2605");
                } else {
                    // While a letter jump is pending, data rows do not update the bar, but
                    // positions 0 and header rows still do.
                    if (isLetterScrolling) return;
                    String letter = adapter.getLetterByPosition(firstVisibleItem - xListView.getHeaderViewsCount());
                    getBinding().letterView.setCurrentLetter(letter);
                }
            }
        });
        adapter.setOnCheckListener(new ContactSelectedAdapter.OnCheckListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$5(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment)", new Object[]{SelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$5$PatchRedirect);
            }

            @Override
            public void onItemClick(View v, Object obj) {
                if (RedirectProxy.redirect("onSelect(android.view.View,java.lang.Object)", new Object[]{v, obj}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // The checkbox is looked up inside the clicked row and passed with the item, so
                // the view model gets both the row's control and the selected object.
                CheckBox cb = v.findViewById(R.id.contact_pick_cb);
                ((SelectedDialogFragmentViewModel) getViewModel()).onItemChecked(cb, obj);
            }

            @Override
            public void onRightButtonClick(View view, UserInfo user) {
                if (RedirectProxy.redirect("clickSelectMobile(android.view.View,com.huawei.works.contact.entity.UserInfo)", new Object[]{view, user}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                // The latest mobile dialog is kept in a field because the decor-view touch
                // listener asks whether it is showing.
                mobileDialog = SelectMobileDialog.newInstance(getActivity(), user);
                mobileDialog.showDialog();
            }
        });
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragment$6(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragment)", new Object[]{SelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$6$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                // Closing goes through dismiss, which leads to onDestroy and the host callback.
                dismiss();
            }
        });
    }

    private void updateTitle() {
        if (RedirectProxy.redirect("initTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // The total includes conferences; the contact count is the total minus the conference
        // count.
        int total = OrganizationSelector.getInstance().getSelectedCount();
        String title = ResourceUtils.getString(R.string.contacts_selected_dialog_title);
        if (total == 0) {
            // With nothing selected, the title is the base text plus the contact-count part with
            // 0.
            getBinding().titleView.setText(title + "  " + String.format(Locale.ROOT, ResourceUtils.getString(R.string.contacts_ID_MB_Part_Selceted1), total));
        } else {
            int meetings = OrganizationSelector.getInstance().getSelectedConferences().size();
            int contacts = total - meetings;
            // Example: a total of 5 with 2 conferences gives 3 contacts, so the title gets the
            // contact part, a semicolon, then the conference part. With 0 contacts and 2
            // conferences only the conference part follows the base text, with no semicolon.
            if (contacts > 0) {
                title += "  " + String.format(Locale.ROOT, ResourceUtils.getString(R.string.contacts_ID_MB_Part_Selceted1), contacts);
                title += meetings == 0 ? "" : ";";
            }
            if (meetings > 0) {
                title += " " + ResourceUtils.getFormattedString(R.string.contacts_selector_conference_bottom_tips, meetings);
            }
            getBinding().titleView.setText(title);
        }
    }

    public static SelectedDialogFragment newInstance(FragmentActivity parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newInstance(androidx.fragment.app.FragmentActivity)", new Object[]{parent}, null, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect);
        if (result.isSupport) {
            return (SelectedDialogFragment) result.result;
        }
        SelectedDialogFragment dialog = new SelectedDialogFragment();
        // The parent activity is set on the new fragment before it is returned; the caller is left
        // to show it.
        dialog.setHostActivity(parent);
        return dialog;
    }


    @Override
    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // Loading is shown first and cleared by whichever observer fires first. The title is drawn
        // at once from the selector's current counts, before any data arrives.
        showLoading();
        updateTitle();
        // The adapter must exist before the listener setup below, since initListListeners sets its
        // check listener and the observers call setData on it.
        adapter = new ContactSelectedAdapter(getContext());
        listView = getBinding().selectedList;
        listView.setAdapter(adapter);
        // Both pull gestures of the extended list are turned off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        initListListeners();
        initLetterBarListener();
        observeViewModel();
        // Runs after the observers are registered; the last step of initData asks the view model
        // to load the selection.
        initTouchDismissListener();
        ((SelectedDialogFragmentViewModel) getViewModel()).loadData();
    }

    protected SelectedDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToRoot)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect);
        if (result.isSupport) {
            return (SelectedDialogBinding) result.result;
        }
        // Inflates the generated binding for this dialog's layout with the arguments passed
        // through unchanged.
        return SelectedDialogBinding.inflate(inflater, container, attachToRoot);
    }

    @MainThread
    @Override
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToRoot)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        // Delegates to inflateBinding, so the typed binding is created in one place.
        return inflateBinding(inflater, container, attachToRoot);
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // The host is told after super.onDestroy. An activity of neither type gets no callback,
        // and a null activity fails both instanceof checks, so a detached fragment calls nothing.
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).onSelectedDialogDestroyed();
        } else if (getActivity() instanceof LegacyHostActivity) {
            ((LegacyHostActivity) getActivity()).onSelectedDialogDestroyed();
        }
    }

    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only the base behavior runs; nothing extra is released here.
        super.onDestroyView();
    }

    @MainThread
    @Override
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        // The base loading state and this layout's own loading view are switched together,
        // matching hideLoading.
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /** A message of the view model (a selection changed) updates the title's counts. */
    private void handleMessageEvent() {
        updateTitle();
    }
}
