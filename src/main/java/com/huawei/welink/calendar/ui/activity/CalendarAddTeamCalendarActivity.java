/*
 * Screen for creating a team calendar or editing an existing one; the "type" intent extra picks
 * the mode, with 2 meaning edit and anything else create. onCreate binds views, applies font
 * sizes, attaches text listeners and then fills the form in initData, and that order matters
 * because initData writes into views that initViews looks up. Save, delete and member queries go
 * through a TeamCalendarSavePresenter created with this activity as its listener, and the
 * TeamDataListener callbacks below handle the outcomes. Success callbacks hand a TeamCalendarEvent
 * to the default EventBus and close the screen. Every method first asks RedirectProxy whether the
 * call is taken over, and skips its own body when isSupport is true.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.presenter.team.TeamCalendarSavePresenter;
import com.huawei.welink.calendar.presenter.team.SaveTeamCalendarPresenterImpl;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.ui.team.TeamDataListener;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers;
import com.huawei.welink.calendar.common.ColorUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.common.text.LengthInputFilter;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.StatusBarUtils;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarEvent;
import com.huawei.welink.calendar.ui.view.calendar.CalendarCircleImageView;
import com.huawei.welink.calendar.ui.view.edittext.CustomerEditTextMenuCallback;
import com.huawei.welink.calendar.util.bundle.ContactUtils;
import com.huawei.welink.calendar.util.date.DateUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for every tappable row, and onClick dispatches by comparing the
 * clicked view with the stored fields.
 */
public class CalendarAddTeamCalendarActivity extends CalendarBaseActivity implements View.OnClickListener, TeamDataListener {
    TextView memberView;
    private ImageView backImage;
    private EditText describeEditText;
    private TextView detailLabel;
    private RelativeLayout teamRightLayout;
    private RelativeLayout deleteLayout;
    private TextView deleteText;
    private TextView permissionLabel;
    private RelativeLayout colorLayout;
    private RelativeLayout membersLayout;
    private LinearLayout shareMemberLayout;
    private TextView saveView;
    private EditText nameEditText;
    private TextView scopeLabel;
    private CalendarCircleImageView colorView;
    /**
     * Group the calendar belongs to: taken from the "groupId" extra, replaced by the edited
     * calendar's group_id in edit mode, sent with a create request and passed on to the home
     * screen after a create.
     */
    private String groupId;
    /**
     * 1 for create (the constructor value and the intent default) and 2 for edit; isEditModel
     * reads it, and it is forwarded to saveTeamCalendar.
     */
    private int calendarType;
    private TextView colorLabel;
    private TextView titleView;
    private TextView rightText;
    /**
     * Labels for the permission choices. rightText's tag holds the 0-based index into this array,
     * and the request stores it as kinds = index + 1.
     */
    private String[] rightOptions;
    private TextView memberLabel;
    private TeamCalendarSavePresenter presenter;
    /**
     * Calendar being edited, set only in edit mode; goMemberList, the delete confirmation and
     * edit-mode saving all read from it.
     */
    private ResponseTeamCalendarDataBean teamCalendar;

    /**
     * Starts in create mode until initData reads the intent.
     */
    public CalendarAddTeamCalendarActivity() {
        if (RedirectProxy.redirect("CalendarAddTeamCalendarActivity()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        calendarType = 1;
    }

    /**
     * Greys out the save label and stops it taking clicks; used while a save is in flight and
     * whenever the name is blank.
     */
    private void disableSaveButton() {
        if (RedirectProxy.redirect("disableSaveButton()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        saveView.setTextColor(getResources().getColor(R.color.calendar_bar_text_disable));
        saveView.setClickable(false);
    }

    /**
     * Restores the active colour and clickability, and does nothing when saveView is not bound
     * yet.
     */
    private void enableSaveButton() {
        if (RedirectProxy.redirect("enableSaveButton()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        TextView saveButton = this.saveView;
        if (saveButton != null) {
            saveButton.setTextColor(getResources().getColor(R.color.calendar_bar_text));
            this.saveView.setClickable(true);
        }
    }

    /**
     * Opens the member list for the edited calendar, keyed by its id under "teamCalendarId".
     */
    private void goMemberList() {
        if (RedirectProxy.redirect("goMemberList()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CalendarTeamMemberActivity.class);
        intent.putExtra("teamCalendarId", teamCalendar.id);
        startActivity(intent);
    }

    /**
     * Caps the name at LengthInputFilter.NAME_MAX_LENGTH and ties the save button's state to
     * whether the name has any non-whitespace text.
     */
    private void initCalendarNameEvent() {
        if (RedirectProxy.redirect("initCalendarNameEvent()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        nameEditText.setFilters(new InputFilter[]{new LengthInputFilter(LengthInputFilter.NAME_MAX_LENGTH)});
        nameEditText.addTextChangedListener(new TextWatcher() {
            {
                // The instance initializer only consults RedirectProxy, and its result is not
                // used.
                boolean isSupport = RedirectProxy.redirect("CalendarAddTeamCalendarActivity$1(com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity)", new Object[]{CalendarAddTeamCalendarActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (RedirectProxy.redirect("afterTextChanged(android.text.Editable)", new Object[]{editable}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (RedirectProxy.redirect("beforeTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (RedirectProxy.redirect("onTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Saving is only possible with a non-blank calendar name
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    CalendarAddTeamCalendarActivity.this.disableSaveButton();
                } else {
                    CalendarAddTeamCalendarActivity.this.enableSaveButton();
                }
            }
        });
        // Replaces the text selection action menu with CustomerEditTextMenuCallback.
        nameEditText.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(getApplicationContext(), nameEditText));
        // setCustomInsertionActionModeCallback exists only from API level 23, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nameEditText.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(getApplicationContext(), nameEditText));
        }
    }

    /**
     * Applies DESCRIBE_MAX_LENGTH to the description. Its watcher reacts to nothing, so the
     * description never changes the save button's state.
     */
    private void initDescribeEvent() {
        if (RedirectProxy.redirect("initDescribeEvent()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        describeEditText.setFilters(new InputFilter[]{new LengthInputFilter(LengthInputFilter.DESCRIBE_MAX_LENGTH)});
        describeEditText.addTextChangedListener(new TextWatcher() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarAddTeamCalendarActivity$2(com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity)", new Object[]{CalendarAddTeamCalendarActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (RedirectProxy.redirect("afterTextChanged(android.text.Editable)", new Object[]{editable}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$2$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (RedirectProxy.redirect("beforeTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$2$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (RedirectProxy.redirect("onTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$2$PatchRedirect).isSupport) {
                }
            }
        });
        describeEditText.setCustomSelectionActionModeCallback(new CustomerEditTextMenuCallback(getApplicationContext(), describeEditText));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            describeEditText.setCustomInsertionActionModeCallback(new CustomerEditTextMenuCallback(getApplicationContext(), describeEditText));
        }
    }

    /**
     * Edit mode is exactly calendarType 2; boxing through Integer.valueOf leaves the value
     * unchanged.
     */
    private boolean isEditModel() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isEditModel()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return 2 == Integer.valueOf(this.calendarType).intValue();
    }

    /**
     * Asks for confirmation before deleting. The analytics click is reported as soon as the dialog
     * is shown, whether or not the user confirms.
     */
    private void onDeleteCalendarClick() {
        if (RedirectProxy.redirect("onDeleteCalendarClick()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        W3Dialog w3Dialog = new W3Dialog(this);
        w3Dialog.setBodyText(getResources().getString(R.string.calendar_team_delete_calendar_desc));
        w3Dialog.setNegativeButton(getResources().getString(R.string.calendar_cancel), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarAddTeamCalendarActivity$3(com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity)", new Object[]{CalendarAddTeamCalendarActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$3$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$3$PatchRedirect).isSupport) {
                    dialogInterface.dismiss();
                }
            }
        });
        w3Dialog.setPositiveButton(getResources().getString(R.string.calendar_ok), new DialogInterface.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarAddTeamCalendarActivity$4(com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity)", new Object[]{CalendarAddTeamCalendarActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$4$PatchRedirect).isSupport) {
                    dialogInterface.dismiss();
                    // Deletion needs teamCalendar, so this row only works in edit mode, where
                    // initData makes deleteLayout visible.
                    CalendarAddTeamCalendarActivity.this.presenter.deleteTeamCalendar(CalendarAddTeamCalendarActivity.this.teamCalendar.id);
                }
            }
        });
        w3Dialog.create();
        w3Dialog.show();
        AnalyticsUtils.reportDeleteCalendarClick(this);
    }

    /**
     * Builds a RequestTeamCalendarCreate from the form and hands it to the presenter together with
     * calendarType.
     */
    private void onSaveClick() {
        if (RedirectProxy.redirect("onSaveClick()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        // Disabled first so a second tap cannot send a duplicate request. Only onSaveFailed turns
        // it back on, because onSaveSuccess finishes the activity.
        disableSaveButton();
        RequestTeamCalendarCreate requestTeamCalendarCreate = new RequestTeamCalendarCreate();
        if (isEditModel()) {
            // Editing keeps the existing calendar's dates and settings
            requestTeamCalendarCreate.id = this.teamCalendar.id;
            // The stored date strings are parsed back to epoch milliseconds for the request.
            requestTeamCalendarCreate.effective_start_date = DateUtils.parseDate(this.teamCalendar.effective_start_date).getTime();
            requestTeamCalendarCreate.effective_end_date = DateUtils.parseDate(this.teamCalendar.effective_end_date).getTime();
            requestTeamCalendarCreate.region = "CN";
            requestTeamCalendarCreate.action = this.teamCalendar.action;
            requestTeamCalendarCreate.group_id = this.teamCalendar.group_id;
            requestTeamCalendarCreate.update_interval = this.teamCalendar.update_interval;
            requestTeamCalendarCreate.disabled = this.teamCalendar.disabled;
            // The single name field fills both the _cn and _en titles, and the description field
            // fills both descriptions the same way.
            requestTeamCalendarCreate.title_cn = nameEditText.getText().toString();
            requestTeamCalendarCreate.title_en = nameEditText.getText().toString();
            requestTeamCalendarCreate.description_cn = describeEditText.getText().toString();
            requestTeamCalendarCreate.description_en = describeEditText.getText().toString();
            // kinds is the selected permission index plus one, so tag 0 becomes kinds 1; initData
            // applies the inverse when it loads a calendar.
            requestTeamCalendarCreate.kinds = Integer.valueOf(rightText.getTag().toString()).intValue() + 1;
            requestTeamCalendarCreate.color = this.colorView.getRgbValue();
        } else {
            // A new calendar starts now and ends a fixed 1827387392 ms later.
            requestTeamCalendarCreate.effective_start_date = System.currentTimeMillis();
            requestTeamCalendarCreate.effective_end_date = requestTeamCalendarCreate.effective_start_date + 1827387392L;
            requestTeamCalendarCreate.region = "CN";
            requestTeamCalendarCreate.action = 1;
            requestTeamCalendarCreate.group_id = String.valueOf(this.groupId);
            // clz and type are set only when creating; an edit request leaves them unset.
            requestTeamCalendarCreate.clz = "0";
            requestTeamCalendarCreate.update_interval = 0;
            requestTeamCalendarCreate.disabled = 0;
            requestTeamCalendarCreate.title_cn = nameEditText.getText().toString();
            requestTeamCalendarCreate.title_en = nameEditText.getText().toString();
            requestTeamCalendarCreate.description_cn = describeEditText.getText().toString();
            requestTeamCalendarCreate.description_en = describeEditText.getText().toString();
            requestTeamCalendarCreate.type = "0";
            requestTeamCalendarCreate.kinds = Integer.valueOf(rightText.getTag().toString()).intValue() + 1;
            requestTeamCalendarCreate.color = this.colorView.getRgbValue();
        }
        // The calendarType argument tells the presenter which mode the request belongs to.
        this.presenter.saveTeamCalendar(Integer.valueOf(this.calendarType), requestTeamCalendarCreate);
    }

    /**
     * Opens the colour picker with the current colour under "color". Request code 50 is the value
     * onActivityResult matches.
     */
    private void onSelectColorClick() {
        if (RedirectProxy.redirect("onSelectColorClick()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CalendarTeamSelectColorActivity.class);
        intent.putExtra("color", this.colorView.getColor());
        startActivityForResult(intent, 50);
    }

    /**
     * Looks up contacts by user id, one id per subscriber identifier. The same id list is given to
     * ContactSearchCallback, so the names come out in subscriber order.
     */
    private void queryContacts(List<ResponseTeamCalendarMemberPurviewSubscribers> list) {
        if (RedirectProxy.redirect("queryContacts(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        List<String> arrayList = new ArrayList<>();
        for (ResponseTeamCalendarMemberPurviewSubscribers responseTeamCalendarMemberPurviewSubscribers : list) {
            arrayList.add(responseTeamCalendarMemberPurviewSubscribers.identifier);
        }
        ContactUtils.getInstance().getContactByEmailOrUserId(this, arrayList, ContactUtils.SearchParameterType.USERID, new ContactSearchCallback(this, arrayList));
    }

    /**
     * Drops focus from both text fields and hides the soft keyboard.
     */
    private void clearFocus() {
        if (RedirectProxy.redirect("clearFocus()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        nameEditText.clearFocus();
        describeEditText.clearFocus();
        CalendarConfig.hideSoftInput(this);
    }

    /**
     * Fills the form from the intent. Setting the name text here fires the name watcher, but the
     * explicit enable or disable at the end decides the final state.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        this.presenter = new SaveTeamCalendarPresenterImpl(this);
        this.groupId = getIntent().getStringExtra("groupId");
        this.calendarType = getIntent().getIntExtra("type", 1);
        if (isEditModel()) {
            // In edit mode the "teamcalendar" extra must be present, because every line below
            // reads from it.
            teamCalendar = (ResponseTeamCalendarDataBean) getIntent().getSerializableExtra("teamcalendar");
            this.groupId = this.teamCalendar.group_id;
            nameEditText.setText(this.teamCalendar.title_cn);
            describeEditText.setText(this.teamCalendar.description_cn);
            // The stored kinds is 1-based, so kinds 2 selects rightOptions[1] and tag 1.
            int i = this.teamCalendar.kinds - 1;
            rightText.setText(this.rightOptions[i]);
            rightText.setTag(Integer.valueOf(i));
            // initViews hid both rows.
            this.deleteLayout.setVisibility(View.VISIBLE);
            this.shareMemberLayout.setVisibility(View.VISIBLE);
            String color = ColorUtils.formatColor(this.teamCalendar.color);
            // Only lengths 7 and 9 are applied, which are the lengths of the #RRGGBB and #AARRGGBB
            // forms; any other result leaves colorView unchanged.
            if (!TextUtils.isEmpty(color) && (color.length() == 7 || color.length() == 9)) {
                this.colorView.setColor(Color.parseColor(color));
            }
            this.titleView.setText(getResources().getString(R.string.calendar_team_set));
            // Members are requested only when editing, using the calendar's id.
            this.presenter.queryMembers(this.teamCalendar.id, "", 0, 5);
        } else {
            this.colorView.setColor(getResources().getColor(R.color.calendar_color9_3B80E6));
            this.titleView.setText(getResources().getString(R.string.calendar_team_create));
        }
        // Edit mode starts with save enabled even if the stored title is blank. Create mode starts
        // disabled until a non-blank name is typed.
        if (isEditModel()) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    private void initEvent() {
        if (RedirectProxy.redirect("initEvent()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        initCalendarNameEvent();
        initDescribeEvent();
    }

    /**
     * Binds views and click listeners and sets defaults: permission index 0 and hidden delete and
     * share-member rows, which initData reveals in edit mode.
     */
    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        this.titleView = (TextView) findViewById(R.id.title_view);
        this.teamRightLayout = (RelativeLayout) findViewById(R.id.rl_team_right);
        this.teamRightLayout.setOnClickListener(this);
        this.colorLayout = (RelativeLayout) findViewById(R.id.rl_color);
        this.colorLayout.setOnClickListener(this);
        this.shareMemberLayout = (LinearLayout) findViewById(R.id.share_member_layout);
        this.shareMemberLayout.setVisibility(View.GONE);
        this.membersLayout = (RelativeLayout) findViewById(R.id.rl_members);
        this.membersLayout.setOnClickListener(this);
        this.rightText = (TextView) findViewById(R.id.tv_team_right);
        this.rightOptions = getResources().getStringArray(R.array.calendar_team_array_right);
        this.rightText.setText(this.rightOptions[0]);
        // onSaveClick parses this tag, so it must always hold the index that matches the shown
        // label.
        this.rightText.setTag(0);
        this.saveView = (TextView) findViewById(R.id.calendar_team_save_tv);
        this.saveView.setOnClickListener(this);
        this.nameEditText = (EditText) findViewById(R.id.calendar_team_name_et);
        this.describeEditText = (EditText) findViewById(R.id.calendar_team_describe_et);
        this.deleteLayout = (RelativeLayout) findViewById(R.id.delete_calendar);
        this.deleteLayout.setVisibility(View.GONE);
        this.deleteLayout.setOnClickListener(this);
        this.backImage = (ImageView) findViewById(R.id.calendar_team_back_iv);
        this.backImage.setOnClickListener(this);
        this.colorView = (CalendarCircleImageView) findViewById(R.id.color_view);
        this.memberView = (TextView) findViewById(R.id.member_view);
        this.detailLabel = (TextView) findViewById(R.id.calendar_detail_label_tv);
        this.colorLabel = (TextView) findViewById(R.id.calendar_color_label_tv);
        this.scopeLabel = (TextView) findViewById(R.id.calendar_scope_label_tv);
        this.permissionLabel = (TextView) findViewById(R.id.calendar_permission_label_tv);
        this.memberLabel = (TextView) findViewById(R.id.calendar_member_label_tv);
        this.deleteText = (TextView) findViewById(R.id.delete_calendar_tv);
    }

    /**
     * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so FontSizeManager's sizes are applied as raw pixels.
     * Labels, content text and the member view each take their own size.
     */
    private void setFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            return;
        }
        this.detailLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getLabelTextSize());
        this.nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        this.describeEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        this.colorLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        this.scopeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getLabelTextSize());
        this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        this.permissionLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getLabelTextSize());
        this.memberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        this.memberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getMemberTextSize());
        this.deleteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
    }

    /**
     * Only a non-null response with code 200, non-null data and a non-null subscribers list leads
     * to a contact lookup; anything else is ignored without feedback.
     */
    @Override
    public void onMemberPurviewLoaded(ResponseTeamCalendarMemberPurview responseTeamCalendarMemberPurview) {
        List<ResponseTeamCalendarMemberPurviewSubscribers> list;
        if (!RedirectProxy.redirect("onMembers(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)", new Object[]{responseTeamCalendarMemberPurview}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport && responseTeamCalendarMemberPurview != null && responseTeamCalendarMemberPurview.code == 200) {
            ResponseTeamCalendarMemberPurviewData responseTeamCalendarMemberPurviewData = responseTeamCalendarMemberPurview.data;
            if (responseTeamCalendarMemberPurviewData != null && (list = responseTeamCalendarMemberPurviewData.subscribers) != null) {
                queryContacts(list);
            }
        }
    }

    /**
     * The failure toast uses the same string in both modes. Re-enabling save lets the user retry,
     * and analytics records the failure under edit or create.
     */
    @Override
    public void hideLoading() {
        if (!RedirectProxy.redirect("onSaveFailed()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            ToastUtil.makeText(this, getResources().getString(R.string.calendar_create_schedule_failed)).show();
            enableSaveButton();
            if (isEditModel()) {
                AnalyticsUtils.reportEditTeamCalendar(this, "失败");
            } else {
                AnalyticsUtils.reportCreateTeamCalendar(this, "失败");
            }
        }
    }

    /**
     * Request code 50 comes from onSelectColorClick, and result -1 is RESULT_OK. The
     * "selectedColor" extra is read as a colour resource id and resolved through getColor, falling
     * back to calendar_color7_00B9AB.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (!RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (resultCode == RESULT_OK && requestCode == 50) {
                this.colorView.setColor(getResources().getColor(intent.getIntExtra("selectedColor", R.color.calendar_color7_00B9AB)));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            // Runs for every click, including back, so the keyboard is closed before any action or
            // navigation.
            clearFocus();
            if (view == this.saveView) {
                onSaveClick();
            } else if (view == this.teamRightLayout) {
                // the permission row has no action
            } else {
                if (view == this.membersLayout) {
                    goMemberList();
                } else if (view == this.colorLayout) {
                    onSelectColorClick();
                } else if (view == this.backImage) {
                    finish();
                } else if (view == this.deleteLayout) {
                    onDeleteCalendarClick();
                }
            }
        }
    }

    /**
     * ModuleInjector runs before super.onCreate, and the layout must be set before initViews can
     * find views.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        if (!RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            ModuleInjector.getInstance().inject("welink.calendar");
            super.onCreate(bundle);
            StatusBarUtils.setColor(this, getResources().getColor(R.color.calendar_bg), 0);
            setContentView(R.layout.calendar_activity_add_team_calendar);
            initViews();
            setFontSize();
            initEvent();
            initData();
        }
    }

    /**
     * Sends a TeamCalendarEvent of type 2 and closes the screen; onSaveSuccess uses 0 for create
     * and 1 for edit.
     */
    @Override
    public void onDeleteSuccess() {
        if (!RedirectProxy.redirect("onDeleteSuccess()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            TeamCalendarEvent teamCalendarEvent = new TeamCalendarEvent();
            teamCalendarEvent.type = 2;
            EventBus.getDefault().post(teamCalendarEvent);
            ToastUtil.makeText(this, getResources().getString(R.string.calendar_delete_schedule_success)).show();
            AnalyticsUtils.reportDeleteTeamCalendar(this, "成功");
            finish();
        }
    }

    /**
     * In create mode it also opens CalendarTeamHomeActivity with the group id and the returned
     * calendar before finishing. Both modes attach the returned bean to the event.
     */
    @Override
    public void onTeamDataLoaded(ResponseTeamCalendarDataBean responseTeamCalendarDataBean) {
        if (!RedirectProxy.redirect("onSaveSuccess(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean)", new Object[]{responseTeamCalendarDataBean}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            TeamCalendarEvent teamCalendarEvent = new TeamCalendarEvent();
            if (isEditModel()) {
                teamCalendarEvent.type = 1;
                ToastUtil.makeText(this, getResources().getString(R.string.calendar_team_save_success)).show();
                AnalyticsUtils.reportEditTeamCalendar(this, "成功");
            } else {
                Intent intent = new Intent();
                intent.setClass(this, CalendarTeamHomeActivity.class);
                intent.putExtra("groupId", this.groupId);
                intent.putExtra("teamcalendar", responseTeamCalendarDataBean);
                startActivity(intent);
                teamCalendarEvent.type = 0;
                ToastUtil.makeText(this, getResources().getString(R.string.calendar_team_create_success)).show();
                AnalyticsUtils.reportCreateTeamCalendar(this, "成功");
            }
            teamCalendarEvent.data = responseTeamCalendarDataBean;
            EventBus.getDefault().post(teamCalendarEvent);
            finish();
        }
    }

    /**
     * Leaves the screen open with no state change; the confirmation dialog was already dismissed
     * before the delete request was sent.
     */
    @Override
    public void onError() {
        if (!RedirectProxy.redirect("onDeleteFailed()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$PatchRedirect).isSupport) {
            AnalyticsUtils.reportDeleteTeamCalendar(this, "失败");
            ToastUtil.makeText(this, getResources().getString(R.string.calendar_delete_schedule_failed)).show();
        }
    }

    /**
     * Calls the superclass onActivityResult directly, bypassing this class's override and its
     * redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Calls the superclass onCreate directly, skipping this class's setup steps.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
