package com.huawei.preconfui.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.model.NoteResponse;
import com.huawei.preconfui.view.NoteView;

/**
 * Page showing a meeting's minutes (extra noteId, as the meeting detail opens it), loaded from
 * the gateway; a failed load leaves the page empty.
 */
public class ConfNoteActivity extends BaseMvpActivity implements NoteView {
    private static final String TAG = "ConfNoteActivity";

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_conf_note;
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_note);
    }

    @Override
    public void initData() {
        ApiProvider.getInstance().getApi().getNote(getIntent().getStringExtra("noteId")).setAsync(true)
                .setCallback(new ApiCallback<NoteResponse>() {
                    @Override
                    protected void onSuccess(NoteResponse body) {
                        if (body != null && body.getResponse() != null) {
                            showNote(body.getResponse());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUI.w(TAG, "getNote failed code:" + code + " msg:" + msg);
                    }
                }).execute();
    }

    @Override
    public void showNote(NoteResponse.ResponseBean response) {
        runOnUiThread(() -> ((TextView) findViewById(R.id.preconfui_note_content)).setText(response.getContent()));
    }

    @Override
    public void clearNoteInput() {
        ((EditText) findViewById(R.id.preconfui_note_input)).setText("");
    }

    @Override
    public String getNoteText() {
        return ((EditText) findViewById(R.id.preconfui_note_input)).getText().toString();
    }
}
