package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendees of the meeting, kept up to date from the SDK's attendee list. Tapping one opens the participant
 * sheet with the participant items of the meeting's menu handle that apply to that attendee; the chosen item is
 * carried out through the SDK.
 */
public class ParticipantFragment extends ParticipantBaseFragment {
    private static final String TAG = ParticipantFragment.class.getSimpleName();

    private LinearLayout mListView;

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            updateList(attendeeList.getAttendeeInfos());
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hwmconf_fragment_participant_layout, container, false);
        mListView = view.findViewById(R.id.hwmconf_participant_list);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        updateList(NativeSDK.getConfStateApi().getAttendeeList());
        return view;
    }

    @Override
    public void onDestroyView() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        mListView = null;
        super.onDestroyView();
    }

    private void updateList(List<AttendeeInfo> attendees) {
        if (mListView == null || attendees == null) {
            return;
        }
        mListView.removeAllViews();
        for (AttendeeInfo attendee : attendees) {
            TextView row = new TextView(mListView.getContext());
            String name = attendee.getName();
            row.setText(attendee.getIsSelf() ? name + getString(R.string.hwmconf_participant_me) : name);
            row.setOnClickListener(v -> onClickAttendee(attendee));
            mListView.addView(row);
        }
    }

    private void onClickAttendee(AttendeeInfo attendee) {
        List<PopWindowItem> items = new ArrayList<>();
        for (IConfMenu menu : ConfUI.getConfMenuHandle().buildParticipantItemMenuItems()) {
            // an item that cannot tell whether it applies to this attendee is not offered
            if (menu instanceof IConfMenuWithState && ((IConfMenuWithState) menu).isVisible(attendee)) {
                PopWindowItem item = new PopWindowItem(Utils.getResContext(), getString(menu.getTextRes()), menu.getId());
                item.setImage(menu.getImage());
                item.setTag(menu);
                items.add(item);
            }
        }
        showParticipantBottomSheet(attendee, items, attendee.getName(), (item, position) -> onClickItem(item, attendee), true);
    }

    private void onClickItem(PopWindowItem item, AttendeeInfo attendee) {
        if (item.getId() == R.id.hwmconf_menu_rename) {
            showRenameDialog(attendee);
        } else {
            HCLog.info(TAG, "no action for participant item " + item.getItemName());
        }
    }

    private void showRenameDialog(AttendeeInfo attendee) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        InMeetingUtils.buildEditDialog((dialog, button, which) -> onRenameConfirmClick(attendee, dialog), activity)
                .setEditText(attendee.getName()).show();
    }

    private void onRenameConfirmClick(AttendeeInfo attendee, Dialog dialog) {
        String newName = ((EditDialog) dialog).getInputText();
        dialog.dismiss();
        if (TextUtils.isEmpty(newName)) {
            return;
        }
        RenameParam renameParam = new RenameParam();
        renameParam.setUserId(attendee.getUserId());
        renameParam.setNewName(newName);
        renameParam.setRenameType(RenameType.RENAME_TYPE_IN_CONF);
        NativeSDK.getConfCtrlApi().rename(renameParam, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                updateList(NativeSDK.getConfStateApi().getAttendeeList());
                showToast(R.string.hwmconf_change_other_nick_name_success);
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, "rename failed: " + error);
                showToast(R.string.hwmconf_change_nick_name_failed);
            }
        });
    }

    private void showToast(int textRes) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast toast = Toast.makeText(activity, textRes, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
