/*
 * Shows one call record, passed as JSON in the record extra, and offers a join or dial action for
 * it. initData parses the record with Gson and looks its account up in ContactRepository to decide
 * whether the number is formatted. It then fills the name, time, direction icon and number before
 * updateCallStatus and updateCallTarget set the status text and the action button. Record type 1
 * is shown as a meeting with a join URL. Other types are shown as a person, whose button opens
 * CallTypeSelectorActivity with a Base64 attendee JSON. The record field is null when the extra is
 * missing or parses to null, and onClick checks for that.
 */
package com.huawei.preconfui.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.strategy.ContactAvatarLoader;
import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.record.CallRecordResponse;
import com.huawei.preconfui.model.record.im.PhoneNumber;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.converter.ContactConverter;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.CallUtils;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.LanguageUtil;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RecordDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout numberLayout;

    /**
     * Parsed in initData. It stays null when the extra is empty or Gson returns null, and then no
     * record view is filled.
     */
    private CallRecordResponse.ResponseBean record;

    private ImageView avatarView;

    private TextView nameView;

    private TextView idView;

    private TextView timeView;

    private ImageView avatarStatus;

    private TextView numberView;

    private TextView durationView;

    private TextView joinButton;

    /**
     * Maps isCallSuccess to the status line. -1 leaves it empty, 0 (failed) and 2 (rejected) are
     * shown in red, 1 (success) in grey, and any other value shows the formatted duration in grey.
     */
    private void updateCallStatus() {
        if (record.getIsCallSuccess() == -1) {
            durationView.setText("");
        } else {
            if (record.getIsCallSuccess() == 0) {
                durationView.setText(AppContext.getContext().getString(R.string.preconfui_call_failed));
                durationView.setTextColor(AppContext.getContext().getResources()
                        .getColor(R.color.preconfui_red_F3));
            } else if (record.getIsCallSuccess() == 1) {
                durationView.setText(AppContext.getContext().getString(R.string.preconfui_call_success));
                durationView.setTextColor(AppContext.getContext().getResources()
                        .getColor(R.color.preconfui_color_999999));
            } else if (record.getIsCallSuccess() == 2) {
                durationView.setText(AppContext.getContext().getString(R.string.preconfui_call_reject));
                durationView.setTextColor(AppContext.getContext().getResources()
                        .getColor(R.color.preconfui_red_F3));
            } else {
                // A null or non-numeric duration makes parseLong throw NumberFormatException here;
                // the duration is then left empty.
                try {
                    durationView.setText(TimeFormatUtils.formatDuration(
                            Long.parseLong(record.getDuration())));
                } catch (NumberFormatException e) {
                    LogUI.error("RecordDetailActivity", "duration is invalid");
                    durationView.setText("");
                }
                durationView.setTextColor(AppContext.getContext().getResources()
                        .getColor(R.color.preconfui_color_999999));
            }
        }
    }

    /**
     * For type 1 the button joins through the record's join URL and is hidden when that URL is
     * empty. The number row is hidden, and the call number shows in the ID line. Otherwise the
     * avatar is loaded for the account or set to the default, and the button is set up to dial.
     */
    private void updateCallTarget() {
        if (record.getRecordType() == 1) {
            avatarView.setImageResource(R.drawable.preconfui_meeting_icon);
            joinButton.setVisibility(TextUtils.isEmpty(record.getJoinUrl()) ? View.GONE : View.VISIBLE);
            joinButton.setText(getString(R.string.preconfui_join_conference_title_fixed));
            joinButton.setOnClickListener(this::onJoinUrlClick);
            numberLayout.setVisibility(View.GONE);
            idView.setText(record.getCallNumber());
            idView.setVisibility(View.VISIBLE);
        } else {
            joinButton.setText(getString(R.string.preconfui_dial_phone));
            List<CorporateContactInfoModel> corporateContactInfoModels = new ArrayList<>();
            if (!TextUtils.isEmpty(record.getAccount())) {
                // The same lookup as in initData, repeated here to get the work ID and the
                // attendee for the button.
                corporateContactInfoModels = ContactRepository.queryContacts(Collections.singletonList(record.getAccount()));
                ContactAvatarLoader loader = new ContactAvatarLoader();
                loader.setAvatarImage(avatarView, record.getAccount(), record.getName(), false);
            } else {
                avatarView.setImageResource(R.drawable.preconfui_default_avatar);
            }
            // With no account or no matching contact, the button dials the raw call number and the
            // ID line is left as it is.
            if (ListUtils.isEmpty(corporateContactInfoModels)) {
                LogUI.error("RecordDetailActivity", "corporateContactInfoModels is null");
                joinButton.setOnClickListener(this::onCallNumberClick);
                return;
            }
            CorporateContactInfoModel corporateContactInfoModel = corporateContactInfoModels.get(0);
            idView.setText(corporateContactInfoModel.getWorkid());
            idView.setVisibility(!TextUtils.isEmpty(corporateContactInfoModel.getWorkid())
                    ? View.VISIBLE : View.GONE);
            // With a contact, the first match is converted to an attendee. Its JSON is encoded as
            // UTF-8 bytes and then as Base64 without line breaks into the attendee parameter.
            joinButton.setOnClickListener(view -> ActivityNavigator.openUri("CallTypeSelectorActivity"
                    + "?attendee=" + Base64.encodeToString(AttendeeModel
                    .transform(ContactConverter.convert(corporateContactInfoModel))
                    .getJson().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        }
    }

    /**
     * Opens the record's join URL through ServiceRouter. Only the type 1 button uses this
     * listener.
     */
    private void onJoinUrlClick(View view) {
        ServiceRouter.openUri(AppContext.getContext(), record.getJoinUrl());
    }

    /**
     * Does nothing for an empty call number. Otherwise it builds an attendee from that number
     * alone, as both the SMS value and the phone list, and opens the selector with it
     * Base64-encoded.
     */
    private void onCallNumberClick(View view) {
        if (TextUtils.isEmpty(record.getCallNumber())) {
            return;
        }
        AttendeeModel attendeeModel = new AttendeeModel();
        attendeeModel.setSms(record.getCallNumber());
        attendeeModel.setNumberList(PhoneNumber
                .transformForPhone(new String[]{record.getCallNumber()}));
        ActivityNavigator.openUri("CallTypeSelectorActivity" + "?attendee=" + Base64
                .encodeToString(attendeeModel.getJson().getBytes(StandardCharsets.UTF_8),
                        Base64.NO_WRAP));
    }

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_record_detail;
    }

    /**
     * Fills the views assigned in initView. Returns early, leaving them unfilled, when the extra
     * is empty or does not parse.
     */
    @Override
    public void initData() {
        super.initData();
        String recordStr = getIntent().getStringExtra("record");
        if (TextUtils.isEmpty(recordStr)) {
            LogUI.error("RecordDetailActivity", "record is null");
            return;
        }
        Gson gson = new Gson();
        record = gson.fromJson(recordStr, CallRecordResponse.ResponseBean.class);
        if (record == null) {
            LogUI.error("RecordDetailActivity", "recordBean is null");
            return;
        }
        boolean displayInstallFlag = false;
        // Number formatting is decided by CallUtils.needFormatNumber, using the first matching
        // contact and the current user. Without an account or a match, the raw number is shown.
        if (!TextUtils.isEmpty(record.getAccount())) {
            List<CorporateContactInfoModel> corporateModels = ContactRepository
                    .queryContacts(Collections.singletonList(record.getAccount()));
            if (ListUtils.isNotEmpty(corporateModels)) {
                displayInstallFlag = CallUtils.needFormatNumber(AttendeeModel
                        .transform(ContactConverter.convert(corporateModels.get(0))), ConfManager.getInstance().getUserInfo());
            }
        }
        String currentlanguage = LanguageUtil.getLanguage(this);
        // Any language code containing zh shows the Chinese name; all others show the English
        // name.
        if (currentlanguage.toLowerCase(Locale.ROOT).contains("zh")) {
            nameView.setText(record.getName());
        } else {
            nameView.setText(record.getNameEn());
        }
        timeView.setText(TimeFormatUtils.formatTime(
                record.getStartTime(), "MM/dd HH:mm"));
        // Hidden for meeting records; updateCallTarget hides it again for type 1.
        numberLayout.setVisibility(record.getRecordType() == 1 ? View.GONE : View.VISIBLE);
        int drawableRes;
        // The icon follows isVideo and isCallOut. A video call with isCallOut 1 uses the video-out
        // icon, and other video calls the video-in icon. A non-video call with isCallOut 1 uses
        // the outbound icon, and otherwise the inbound icon.
        if (record.getIsVideo() == 1) {
            if (record.getIsCallOut() == 1) {
                drawableRes = R.drawable.preconfui_video_out;
            } else {
                drawableRes = R.drawable.preconfui_video_in;
            }
        } else if (record.getIsCallOut() == 1) {
            drawableRes = R.drawable.common_breathe_out_fill;
        } else {
            drawableRes = R.drawable.common_inbound_fill;
        }
        avatarStatus.setImageResource(drawableRes);
        avatarStatus.setColorFilter(ContextCompat.getColor(AppContext.getContext(),
                R.color.preconfui_color_999999));
        numberView.setText(displayInstallFlag ? CallUtils.formatNumber(record.getCallNumber())
                : record.getCallNumber());
        updateCallStatus();
        updateCallTarget();
    }

    @Override
    public void initNavigation() {
        setNavigation(createNavigation("", getString(R.string.preconfui_call_detail_title), "",
                getColor(R.color.preconfui_color_333333)).build());
    }

    @Override
    public void initView() {
        super.initView();
        avatarView = findViewById(R.id.preconfui_avatar);
        avatarView.setOnClickListener(this);
        nameView = findViewById(R.id.preconfui_name);
        idView = findViewById(R.id.preconfui_id);
        timeView = findViewById(R.id.preconfui_record_time);
        avatarStatus = findViewById(R.id.record_type);
        numberView = findViewById(R.id.preconfui_record_number);
        durationView = findViewById(R.id.preconfui_record_duration);
        joinButton = findViewById(R.id.conf_btn_one);
        numberLayout = findViewById(R.id.preconfui_number_layout);
    }

    /**
     * Only a person record (type 0) with an account opens the contact card. record is null when
     * initData returned early, so the check avoids using it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.preconfui_avatar && record != null) {
            if (!TextUtils.isEmpty(record.getAccount()) && record.getRecordType() == 0) {
                ServiceRouter.openContactCard(AppContext.getContext(), record.getAccount());
            }
        }
    }

    /**
     * The conference module is injected before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.conference");
        super.onCreate(savedInstanceState);
    }
}
