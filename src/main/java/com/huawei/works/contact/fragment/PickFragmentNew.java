package com.huawei.works.contact.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.works.contact.ui.selector.SelectPresenter;

import org.json.JSONArray;

import java.util.Collection;

/**
 * The older picker's host page: the people picked go back to the screen that opened it, as a JSON array of
 * accounts under "data".
 */
public class PickFragmentNew extends Fragment {
    public void onPickComplete(Collection<SelectPresenter.SelectContact> result) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        JSONArray accounts = new JSONArray();
        for (SelectPresenter.SelectContact contact : result) {
            if (contact.userInfo != null) {
                accounts.put(contact.userInfo.getPrimaryKey());
            }
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", accounts.toString()));
        activity.finish();
    }
}
