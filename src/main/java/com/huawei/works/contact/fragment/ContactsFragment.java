package com.huawei.works.contact.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.works.contact.R;
import com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity;
import com.huawei.works.contact.ui.controller.external.SelectorExternalHomeActivity;
import com.huawei.works.contact.ui.controller.frequent.SelectorGroupListActivity;
import com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity;
import com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity;
import com.huawei.works.contact.ui.selector.SelectFragment;
import com.huawei.works.contact.ui.selector.SelectOption;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.ui.selector.SelectedFragment;
import com.huawei.works.contact.ui.selector.organization.OrganizationContainerActivity;
import com.huawei.works.contact.ui.selector.organization.OrganizationController;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.ui.selector.organization.SelectorActivityManager;

import java.util.Collection;

/**
 * The older picker's page: its list of contacts (SelectFragment) as a child, whose header entries open the
 * picker's sources (the organization's pages, roles, teams, groups, outside contacts, terminals, the phone's
 * contacts); the people picked show on a page over the list, and the picks end here, the organization pages'
 * too.
 */
public class ContactsFragment extends SelectHostFragment {
    /** Set while a host shows its own loading: the list's loads leave it. */
    public static boolean suppressLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrganizationController.getInstance().setFragment(this);
        SelectorActivityManager.getInstance().setPickFragmentNew(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout pages = new FrameLayout(inflater.getContext());
        pages.setId(R.id.contacts_single_pane);
        return pages;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            SelectFragment list = new SelectFragment();
            list.setPresenter(new SelectPresenter(requireActivity(), new SelectOption()));
            getChildFragmentManager().beginTransaction().add(R.id.contacts_single_pane, list).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (OrganizationController.getInstance().getFragment() == this) {
            OrganizationController.getInstance().setFragment(null);
        }
    }

    public void confirmSelection(Collection<SelectPresenter.SelectContact> contacts) {
        finishSelect(contacts);
    }

    public void updateFinishButton(MPImageButton button, int count) {
        refreshFinishButton(button, count);
    }

    /** Whether the page tells the caller of the most allowed itself; it does not, the list shows it. */
    public boolean notifyOverMax(String event, int maxCount) {
        return false;
    }

    /** The people picked, on a page over the list; one dropped there is dropped from the pick. */
    public void onClickMore(Collection<SelectPresenter.SelectContact> selected, SelectFragment list) {
        SelectedFragment page = new SelectedFragment();
        page.setSelectedContacts(selected);
        page.setUnSelectListener(contact -> {
            OrganizationSelector.getInstance().removeSelectedKey(contact.selectData.account);
            OrganizationSelector.getInstance().removeSelectedUser(contact.userInfo);
            list.unselect(contact);
        });
        getChildFragmentManager().beginTransaction().add(R.id.contacts_single_pane, page).addToBackStack(null).commit();
    }

    private void open(Class<? extends Activity> page) {
        startActivity(new Intent(getActivity(), page));
    }

    public void openGroup() {
        open(SelectorGroupListActivity.class);
    }

    public void openMyTeam() {
        open(SelectorTeamListAcitivity.class);
    }

    public void openMobileContacts() {
        startActivity(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI));
    }

    public void openOrganization() {
        open(OrganizationContainerActivity.class);
    }

    public void openConferenceTerminal() {
        open(SelectorConferenceActivity.class);
    }

    public void openExternalContacts() {
        open(SelectorExternalHomeActivity.class);
    }

    public void openRole() {
        open(RoleGroupAcitivity.class);
    }
}
