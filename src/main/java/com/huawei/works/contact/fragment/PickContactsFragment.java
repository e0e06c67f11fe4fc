package com.huawei.works.contact.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;

/**
 * The pick step of a screen that takes people from the contact picker: placed in the screen, it opens
 * the picker once (for the follow bundle, whose back answers 257 to the screen); the picker hands the
 * people back by its "com.huawei.contacts.selecteddata" broadcast, since the screen closes it.
 */
public class PickContactsFragment extends Fragment {
    static final int REQUEST_PICK = 257;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && isInLayout()) {
            Intent intent = new Intent(requireActivity(), SelectorControllerHomeActivity.class);
            intent.setData(Uri.parse("ui://" + ContactsModule.ALIAS + "/selectContacts?bundleName=welink.contacts.follow&isCloseByCaller=true"));
            requireActivity().startActivityForResult(intent, REQUEST_PICK);
        }
    }

    /** A fragment placed in a layout has a view; this one shows nothing of its own. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /** The picked people are handled by the screen; there is no list here to read again. */
    public void refresh() {
    }

    /** Whether the fragment took the back press; it has no pages of its own. */
    public boolean onBackPressed() {
        return false;
    }
}
