package com.huawei.hwespace.module.report.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.data.entity.MediaItemEntity;
import com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter;
import com.huawei.hwespace.module.chat.ui.ChatRecordReportActivity;
import com.huawei.hwespace.module.report.logic.ReportListener;
import com.huawei.hwespace.module.report.logic.ReportSubmitLogic;
import com.huawei.security.report.modle.MediaReportItem;
import com.huawei.security.util.MediaResultParser;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * The report of a chat for the reason chosen in ReportListActivity (extras chat_id, chat_type 1 for a single chat
 * or 2 for a group, reportType the reason's string id): a description, up to 9 pictures and the chat's messages
 * picked as evidence (ChatRecordReportActivity), sent by
 * ReportSubmitLogic. The screen closes once the report is taken.
 */
public class ReportContentActivity extends ImBaseActivity {
    /** the request code ReportPhotoAdapter starts the picture picker with */
    private static final int PICK_PHOTOS = 100;

    private static final int MAX_PHOTOS = 9;

    /** the request code of the chat's messages picked as evidence */
    private static final int PICK_EVIDENCE = 101;

    /** the card of the chat's messages picked (none yet: null) */
    private String evidence;

    private final List<MediaItemEntity> photos = new ArrayList<>();

    private String chatId;

    private int chatType;

    private int reportType;

    private ReportPhotoAdapter photoAdapter;

    private EditText input;

    private Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeData() {
        Intent intent = getIntent();
        chatId = intent.getStringExtra("chat_id");
        chatType = intent.getIntExtra("chat_type", 1);
        reportType = intent.getIntExtra("reportType", 0);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.im_report_content_activity);
        setTitle(getString(R.string.im_setting_report));
        initBackView(R.id.back_iv);
        TextView reason = findViewById(R.id.im_report_content_reason);
        if (reportType != 0) {
            reason.setText(reportType);
        }
        input = findViewById(R.id.im_report_content_input);
        RecyclerView photoList = findViewById(R.id.im_report_content_photos);
        photoList.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ReportPhotoAdapter(this, photos);
        photoList.setAdapter(photoAdapter);
        findViewById(R.id.im_report_content_evidence).setOnClickListener(v -> startActivityForResult(
                new Intent(this, ChatRecordReportActivity.class).putExtra("chatID", chatId).putExtra("chatType", chatType),
                PICK_EVIDENCE));
        submit = findViewById(R.id.im_report_content_submit);
        submit.setOnClickListener(v -> submitReport());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_EVIDENCE && resultCode == RESULT_OK && data != null) {
            evidence = data.getStringExtra("chatEvidence");
            ((TextView) findViewById(R.id.im_report_content_evidence)).setText(
                    getString(R.string.im_report_evidence_count, data.getStringExtra("number")));
            return;
        }
        if (requestCode != PICK_PHOTOS) {
            return;
        }
        List<MediaReportItem> picked = MediaResultParser.parseSelectedMedia(resultCode, data);
        if (picked == null) {
            return;
        }
        for (MediaReportItem item : picked) {
            if (photos.size() < MAX_PHOTOS) {
                photos.add(new MediaItemEntity(item.getImagePath()));
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /** The report's text names the reason, the chat (single or group) and the user's description. */
    private void submitReport() {
        String description = input.getText().toString().trim();
        String content = (reportType != 0 ? getString(reportType) : "") + "\n"
                + getString(chatType == 2 ? R.string.im_report_group_chat : R.string.im_report_single_chat, chatId)
                + (TextUtils.isEmpty(description) ? "" : "\n" + description)
                + (evidence == null ? "" : "\n" + evidence);
        String[] paths = new String[photos.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = photos.get(i).getFilePath();
        }
        new ReportSubmitLogic(this, new SubmitListener()).uploadReport(content, paths);
    }

    private class SubmitListener implements ReportListener {
        @Override
        public void onStart() {
            submit.setEnabled(false);
        }

        @Override
        public void onSuccess() {
            Toast.makeText(ReportContentActivity.this, R.string.im_report_sent, Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onFail(int code) {
            submit.setEnabled(true);
            Toast.makeText(ReportContentActivity.this, R.string.im_report_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
