package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.it.w3m.widget.picker.ImagePickerActivity;
import com.huawei.it.w3m.widget.picker.ImagePickerBuilder;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.EditConfTopicPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.view.MaterialView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a topic of a meeting (extras bookingId, confType) or edits one (topicId, voteHaveSubmit):
 * name, category, duration, reporter, attendees, remarks, vote and materials (cloud drive files, album pictures),
 * each choice on its own page that back leaves.
 */
public class EditTopicActivity extends BaseMvpActivity implements MaterialView {
    private static final int[] DURATIONS = {15, 30, 45, 60};

    private static final int ONEBOX = 7;

    private EditConfTopicPresenter presenter;

    private List<Material> shownMaterials = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_edit_topic;
    }

    @Override
    public void setPresenter() {
        presenter = new EditConfTopicPresenter(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.preconfui_topic_edit_confirm).setOnClickListener(v -> presenter.onClickConfirmBtn());
        findViewById(R.id.preconfui_topic_edit_category).setOnClickListener(v -> presenter.onCategoryPageClicked());
        findViewById(R.id.preconfui_topic_edit_duration).setOnClickListener(v -> presenter.onDurationPageShown());
        findViewById(R.id.preconfui_topic_edit_attendees).setOnClickListener(v -> presenter.onClickEnterAttendeePage());
        findViewById(R.id.preconfui_topic_edit_add_material).setOnClickListener(v -> presenter.showAddMaterialMenu());
        ((CheckBox) findViewById(R.id.preconfui_topic_edit_vote)).setOnCheckedChangeListener(
                (button, checked) -> presenter.onVoteToggled(checked));
        findViewById(R.id.preconfui_topic_type_custom).setOnClickListener(v -> presenter.onCustomTypeClicked());
        findViewById(R.id.preconfui_topic_custom_type_confirm).setOnClickListener(v -> presenter.onCustomCategoryConfirmed(
                ((EditText) findViewById(R.id.preconfui_topic_custom_type_input)).getText().toString().trim()));
        findViewById(R.id.preconfui_topic_duration_custom).setOnClickListener(v -> presenter.onCustomDurationPageShown());
        findViewById(R.id.preconfui_topic_custom_duration_confirm).setOnClickListener(v -> {
            String minutes = ((EditText) findViewById(R.id.preconfui_topic_custom_duration_input)).getText().toString();
            if (!minutes.isEmpty()) {
                presenter.onCustomDurationConfirmed(Integer.parseInt(minutes));
            }
        });
        findViewById(R.id.preconfui_topic_attendee_add).setOnClickListener(v -> {
            presenter.onAddAttendeeBtnClicked();
            presenter.onAttendeeAddFlagChanged(true);
        });
        LinearLayout durations = findViewById(R.id.preconfui_topic_duration_rows);
        for (int minutes : DURATIONS) {
            TextView row = row(getString(R.string.preconfui_duration_format_two, minutes));
            row.setOnClickListener(v -> presenter.onDurationSelected(minutes));
            durations.addView(row);
        }
    }

    @Override
    public void initData() {
        presenter.initWithIntent(getIntent());
    }

    /**
     * Back from the contacts picker: attendee editing is on again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter.isAddingAttendee()) {
            presenter.onAttendeeAddFlagChanged(false);
        }
    }

    @Override
    public void onBackPressed() {
        int[] pages = {R.id.preconfui_topic_custom_type_page, R.id.preconfui_topic_custom_duration_page,
            R.id.preconfui_topic_type_page, R.id.preconfui_topic_duration_page, R.id.preconfui_topic_attendee_page,
            R.id.preconfui_topic_edit_page};
        for (int page : pages) {
            if (findViewById(page).getVisibility() == View.VISIBLE) {
                presenter.handleBack(findViewById(page));
                return;
            }
        }
    }

    private TextView row(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(0, 12, 0, 12);
        return row;
    }

    @Override
    public String getName() {
        return ((EditText) findViewById(R.id.preconfui_topic_edit_name)).getText().toString();
    }

    @Override
    public String getRemark() {
        return ((EditText) findViewById(R.id.preconfui_topic_edit_remark)).getText().toString();
    }

    @Override
    public void setTopicName(String name) {
        ((EditText) findViewById(R.id.preconfui_topic_edit_name)).setText(name);
    }

    @Override
    public void setRemark(String remark) {
        ((EditText) findViewById(R.id.preconfui_topic_edit_remark)).setText(remark);
    }

    @Override
    public void setRemarkLength(int length) {
        ((TextView) findViewById(R.id.preconfui_topic_edit_remark_length))
                .setText(getString(R.string.preconfui_topic_remark_length, length));
    }

    @Override
    public void addNameWatcher(TextWatcher watcher) {
        ((EditText) findViewById(R.id.preconfui_topic_edit_name)).addTextChangedListener(watcher);
    }

    @Override
    public void addRemarkWatcher(TextWatcher watcher) {
        ((EditText) findViewById(R.id.preconfui_topic_edit_remark)).addTextChangedListener(watcher);
    }

    @Override
    public void setDuration(int minutes) {
        LinearLayout rows = findViewById(R.id.preconfui_topic_duration_rows);
        for (int i = 0; i < DURATIONS.length; i++) {
            rows.getChildAt(i).setSelected(DURATIONS[i] == minutes);
        }
    }

    @Override
    public void setDurationText(String text) {
        ((TextView) findViewById(R.id.preconfui_topic_edit_duration)).setText(text);
    }

    @Override
    public void setReporterName(String name) {
        ((TextView) findViewById(R.id.preconfui_topic_edit_reporter))
                .setText(getString(R.string.preconfui_topic_reporter_label, name));
    }

    @Override
    public void setCreator(String account) {
        ((TextView) findViewById(R.id.preconfui_topic_edit_creator)).setText(getString(R.string.preconfui_topic_creator, account));
    }

    @Override
    public void updateCategories(List<String> categories, String selected) {
        ((TextView) findViewById(R.id.preconfui_topic_edit_category)).setText(selected);
        LinearLayout rows = findViewById(R.id.preconfui_topic_type_rows);
        rows.removeAllViews();
        for (String category : categories) {
            TextView row = row(category);
            row.setSelected(category.equals(selected));
            row.setOnClickListener(v -> presenter.onCategorySelected(category));
            row.setOnLongClickListener(v -> {
                presenter.onCategoryRemoved(category);
                return true;
            });
            rows.addView(row);
        }
    }

    @Override
    public void setVoteChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_topic_edit_vote)).setChecked(checked);
    }

    @Override
    public void updateAttendees(List<AttendeeBaseInfo> attendees) {
        ((TextView) findViewById(R.id.preconfui_topic_edit_attendees))
                .setText(getString(R.string.preconfui_topic_attendee_count, attendees.size()));
    }

    @Override
    public void updateAttendeeOnAttendeePage(List<AttendeeBaseInfo> attendees) {
        LinearLayout rows = findViewById(R.id.preconfui_topic_attendee_rows);
        rows.removeAllViews();
        for (int i = 0; i < attendees.size(); i++) {
            int position = i;
            TextView row = row(attendees.get(i).getName());
            row.setOnClickListener(v -> presenter.onAttendeeItemClicked(position));
            rows.addView(row);
        }
    }

    @Override
    public void updateMaterials(List<Material> materials) {
        shownMaterials = new ArrayList<>(materials);
        LinearLayout rows = findViewById(R.id.preconfui_topic_edit_materials);
        rows.removeAllViews();
        for (int i = 0; i < materials.size(); i++) {
            int index = i;
            Material material = materials.get(i);
            TextView row = row(material.getFileName());
            row.setOnClickListener(v -> presenter.onMaterialClicked(material));
            row.setOnLongClickListener(v -> {
                presenter.onDeleteMaterialClicked(index);
                return true;
            });
            rows.addView(row);
        }
    }

    /**
     * The cloud drive and the album; the camera's picture is not taken back in.
     */
    @Override
    public void showMaterialMenu(List<PopWindowItem> items) {
        List<PopWindowItem> offered = new ArrayList<>();
        for (PopWindowItem item : items) {
            if (item.getId() == R.id.preconfui_menu_onebox || item.getId() == R.id.preconfui_menu_gallery) {
                offered.add(item);
            }
        }
        CharSequence[] names = new CharSequence[offered.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = offered.get(i).getItemName();
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> {
            if (offered.get(which).getId() == R.id.preconfui_menu_onebox) {
                presenter.loadOneBoxInfo();
            } else {
                ImagePickerBuilder.create().setMode(ImagePickerMode.IMAGE).start(this, ImagePickerBuilder.REQUEST_CODE);
            }
        }).show();
    }

    /**
     * The album's pictures are uploaded to the topic's materials, the cloud drive's files attached.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePickerBuilder.REQUEST_CODE && resultCode == ImagePickerActivity.RESULT_SELECTED) {
            List<MediaItem> picked = data.getParcelableArrayListExtra("selectedResult");
            presenter.uploadMediaItems(shownMaterials, picked);
        } else if (requestCode == ONEBOX && resultCode == RESULT_OK) {
            presenter.onOneBoxFilesSelected(data.getStringExtra("files"));
        }
    }

    @Override
    public void openOneBox(int oneboxId, int folderId) {
        ServiceRouter.openUri(this, "ui://welink.onebox/HWBoxSelectFileFromOneboxActivity?ownerId=" + oneboxId
                + "&folderId=" + folderId + "#" + ONEBOX);
    }

    @Override
    public void setEditPageVisibility(int visibility, boolean isEdit) {
        findViewById(R.id.preconfui_topic_edit_page).setVisibility(visibility);
    }

    @Override
    public void setTypePageVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_type_page).setVisibility(visibility);
    }

    @Override
    public void setCustomTypePageVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_custom_type_page).setVisibility(visibility);
    }

    @Override
    public void setDurationPageVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_duration_page).setVisibility(visibility);
    }

    @Override
    public void setCustomDurationPageVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_custom_duration_page).setVisibility(visibility);
    }

    @Override
    public void setAttendeePageVisibility(int visibility, boolean editable) {
        findViewById(R.id.preconfui_topic_attendee_page).setVisibility(visibility);
        findViewById(R.id.preconfui_topic_attendee_add).setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        findViewById(R.id.preconfui_topic_edit_confirm).setEnabled(enabled);
    }

    @Override
    public void showHistoryMode() {
        findViewById(R.id.preconfui_topic_edit_confirm).setVisibility(View.GONE);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showMaterials(List<Material> materials) {
        updateMaterials(materials);
    }

    @Override
    public void setMaterialWatcher(TextWatcher mWatcher) {
    }

    @Override
    public void setMaterialText(String etValue) {
    }

    @Override
    public void setMaterialHint(String hint) {
    }

    @Override
    public void showMaterialNames(List<String> materialNames, String keyword) {
    }

    @Override
    public void setMaterialSearchWatcher(TextWatcher watcher) {
    }

    @Override
    public void setMaterialCount(int size) {
    }

    @Override
    public void setMaterialVisibility(int visibility) {
        findViewById(R.id.preconfui_topic_edit_materials).setVisibility(visibility);
    }

    @Override
    public void setMaterialEnabled(int selectMode, boolean isEnable) {
    }

    @Override
    public void setMaterialSearchText(String searchValue) {
    }

    @Override
    public String getMaterialKeyword() {
        return "";
    }

    @Override
    public void setMaterialPosition(int size) {
    }

    @Override
    public void setMaterialInfo(String info) {
    }

    @Override
    public void setMaterialTagVisibility(int materialTagVisibility) {
    }

    @Override
    public void setMaterialSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setMaterialEnabledFlag(boolean onlyAirHint) {
    }

    @Override
    public void setMaterialSizeArea(int addMaterial, int maxFileShareNumber) {
    }

    @Override
    public void showMaterialPopWindow(List<PopWindowItem> items) {
        showMaterialMenu(items);
    }

    @Override
    public void resetMaterialList() {
        ((LinearLayout) findViewById(R.id.preconfui_topic_edit_materials)).removeAllViews();
    }

    @Override
    public void setMaterialLabel(String conf) {
    }

    @Override
    public void setMaterialMax(int size) {
    }

    @Override
    public void setMaterialTextVisibility(int myInfoVisibility) {
    }
}
