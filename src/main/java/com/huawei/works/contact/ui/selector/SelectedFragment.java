/*
 * Screen inside a contact selector that lists the contacts picked so far, opens a contact's card
 * on tap, and lets the user drop a contact or confirm the whole selection. It must be hosted as a
 * child of a SelectHostFragment, which handles back, finishing and the state of the done button.
 * The caller passes in the live selection collection and an optional UnSelectListener before the
 * fragment is shown. The lifecycle sets things up in order: onCreate builds the adapter,
 * onViewCreated finds the views, and onActivityCreated wires the title bar and list from them.
 * Each method first asks RedirectProxy whether a patch handles the call and returns at once if so.
 */
package com.huawei.works.contact.ui.selector;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.SelectHostFragment;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.Collection;

public class SelectedFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Found in onViewCreated and null before it; setupTitleBar and updateFinishButton rely on it,
     * so they must not run earlier.
     */
    MPNavigationBar titleBar;

    /**
     * Also assigned in onViewCreated; it receives the adapter only in setupListView.
     */
    ListView listView;

    /**
     * Created in onCreate, before any view exists, so the view setup steps and unselect can always
     * use it.
     */
    SelectedAdapter adapter;

    /**
     * The caller's own collection, stored as passed in: unselect removes from it directly, so the
     * caller sees each removal. The done button hands this same collection to the host.
     */
    private Collection<SelectPresenter.SelectContact> selectedContacts;
    /**
     * Optional; unselect checks it for null, so leaving it unset only skips the notification.
     */
    private UnSelectListener unSelectListener;

    /**
     * Cached host fragment, filled on first use by getParent.
     */
    private SelectHostFragment parent;

    public SelectedFragment() {
        if (RedirectProxy.redirect("SelectedFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    private SelectHostFragment getParent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getParent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect);
        if (result.isSupport) {
            return (SelectHostFragment) result.result;
        }
        // The cast is resolved once and cached; if this fragment is not nested in a
        // SelectHostFragment, the cast throws ClassCastException on first use.
        if (parent == null) {
            parent = (SelectHostFragment) getParentFragment();
        }
        return parent;
    }

    private void setupListView(ListView listView) {
        if (RedirectProxy.redirect("setupListView(android.widget.ListView)", new Object[]{listView}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        // The items are read only here, when the view is set up, so setSelectedContacts must be
        // called before onActivityCreated for the list to show anything. A null selection leaves
        // the adapter as it is.
        if (selectedContacts != null) {
            adapter.setItems(selectedContacts);
        }
        listView.setAdapter(adapter);
        // This fragment handles row taps itself through onItemClick, which opens the tapped
        // contact's card.
        listView.setOnItemClickListener(this);
    }

    private void setupTitleBar(MPNavigationBar bar) {
        if (RedirectProxy.redirect("setupTitleBar(com.huawei.it.w3m.widget.MPNavigationBar)", new Object[]{bar}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        MPImageButton leftButton = new MPImageButton(getContext());
        leftButton.setImageDrawable(DrawableUtils.getTintedDrawable(ContactsModule.getHostContext(), R.drawable.common_arrow_left_line, R.color.contacts_c333333));

        leftButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedFragment$1(com.huawei.works.contact.ui.selector.SelectedFragment)", new Object[]{SelectedFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$1$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // Back is handed to the host fragment instead of being handled here, so the host
                // decides what leaving this screen means.
                getParent().onBackPressed();
            }
        });

        bar.setLeftNaviButton(leftButton);
        bar.setTitle(ResourceUtils.getString(R.string.contacts_selected_contacts));

        MPImageButton rightButton = bar.getRightNaviButton();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(ResourceUtils.getString(R.string.contacts_done));
        rightButton.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedFragment$2(com.huawei.works.contact.ui.selector.SelectedFragment)", new Object[]{SelectedFragment.this}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$2$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Confirming passes the current collection, after any removals made on this
                // screen, to the host to end the selection.
                getParent().finishSelect(selectedContacts);
            }
        });
        // Run once at setup, so the done button reflects the selection as it was on arrival and
        // not only after the first removal.
        updateFinishButton();
    }

    private void setupView() {
        if (RedirectProxy.redirect("setupView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        // The title bar is set up first, and it uses titleBar and the host; both need to be ready,
        // which is why this runs from onActivityCreated.
        setupTitleBar(titleBar);
        setupListView(listView);
    }

    private void updateFinishButton() {
        if (RedirectProxy.redirect("updateFinishButton()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        // The host computes a finish state from the current selection, with true as the second
        // argument, and applies it to the right navigation button; the button's look and
        // enablement are left entirely to SelectHostFragment.
        getParent().refreshFinishButton(titleBar.getRightNaviButton(), SelectHostFragment.getFinishState(selectedContacts, true));

    }

    public void setSelectedContacts(Collection<SelectPresenter.SelectContact> selected) {
        if (RedirectProxy.redirect("setSelected(java.util.Collection)", new Object[]{selected}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        // Stores the reference without copying, so later removals in unselect act on the caller's
        // collection.
        this.selectedContacts = selected;
    }

    public void setUnSelectListener(UnSelectListener unSelectListener) {
        if (RedirectProxy.redirect("setUnSelectListener(com.huawei.works.contact.ui.selector.SelectedFragment$UnSelectListener)", new Object[]{unSelectListener}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        this.unSelectListener = unSelectListener;
    }

    public void unselect(SelectPresenter.SelectContact contact) {
        if (RedirectProxy.redirect("unselect(com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        // The shared collection and the adapter are updated separately; the collection is the one
        // handed over on done, and the adapter's removeItem drives the visible list.
        selectedContacts.remove(contact);
        adapter.removeItem(contact);
        // Refreshed after removal, so the finish state is computed from the smaller selection; for
        // example, removing the last contact passes an empty collection.
        updateFinishButton();
        if (unSelectListener != null) {
            // Fires last, after this screen's own state is consistent, so the listener sees the
            // selection without the contact.
            unSelectListener.onUnselected(contact);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated has found titleBar and listView and after onCreate built the
        // adapter; doing this earlier would meet null fields.
        setupView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Made here, before any view exists, because setupListView and the adapter's delete clicks
        // both need it.
        adapter = new SelectedAdapter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect);
        if (result.isSupport) {
            return (android.view.View) result.result;
        }
        // The root comes from a LayoutInflater for this fragment's context and is not attached to
        // the container; its child views are looked up later in onViewCreated.
        return LayoutInflater.from(getContext()).inflate(R.layout.contacts_selected_fragment, null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(pos), new Long(id)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        // The row position indexes the adapter's items, which are always SelectContact objects put
        // there by setupListView.
        SelectPresenter.SelectContact contact = (SelectPresenter.SelectContact) adapter.getItem(pos);
        UserInfo user = contact.userInfo;
        Intent intent = new Intent(ContactsModule.getHostContext(), VcardActivity.class);
        // The card is keyed by user type: outside users by uuid, internal ones by contactsId when
        // set, else by employee number. An internal user with an empty contactsId sends only
        // "employeeId".
        if (user.isOut()) {
            intent.putExtra("uuid", user.uu_id);
        } else {
            if (TextUtils.isEmpty(user.contactsId)) {
                intent.putExtra("employeeId", user.employeeNumber);
            } else {
                // 内部账号存contactsId
                intent.putExtra("account", user.contactsId);
            }
        }
        // The intent is built on the host context, and VcardActivity gets exactly one identifying
        // extra.
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        titleBar = (MPNavigationBar) view.findViewById(R.id.title_bar);
        // The list must use the platform's android.R.id.list id in the inflated layout; the title
        // bar is found by the module's own title_bar id.
        listView = (ListView) view.findViewById(android.R.id.list);
    }

    // Lets hotfix patches reach the superclass implementations.
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Implemented by the caller to learn which contact the user removed on this screen; it is
     * called after the contact has left both the collection and the list.
     */
    public interface UnSelectListener {
        void onUnselected(SelectPresenter.SelectContact contact);
    }

}
