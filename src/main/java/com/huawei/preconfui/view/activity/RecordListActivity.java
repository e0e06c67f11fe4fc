package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.RecordListPresenter;
import com.huawei.preconfui.model.record.CallRecordResponse;
import com.huawei.preconfui.view.CallRecordView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;

import java.util.List;

/**
 * The user's call records (extra number: dial it at once): newest first, more on request; a row
 * calls the person or meeting again, a long press deletes it; a number typed in is dialled or
 * searched among the records, or a person picked from the contacts.
 */
public class RecordListActivity extends BaseMvpActivity implements CallRecordView, PermissionCallbacks {
    private RecordListPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_record_list;
    }

    @Override
    public void setPresenter() {
        presenter = new RecordListPresenter(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.preconfui_record_dial).setOnClickListener(v -> presenter.callNumber(getInputText()));
        findViewById(R.id.preconfui_record_contacts).setOnClickListener(v -> presenter.requestContactPermission());
        findViewById(R.id.preconfui_record_more).setOnClickListener(v -> presenter.onLoadMore());
        findViewById(R.id.preconfui_record_close).setOnClickListener(v -> presenter.onViewDismissed());
        findViewById(R.id.preconfui_record_input).setOnLongClickListener(v -> {
            presenter.showPopMenu(!getInputText().isEmpty());
            return true;
        });
        ((EditText) findViewById(R.id.preconfui_record_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    presenter.filterRecords(s.toString());
                } else {
                    presenter.onRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter.onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The contacts permission, asked for by the contacts button (request 20), opens the contacts once given.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 20) {
            openContacts();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void destroy() {
        presenter.onDestroy();
    }

    @Override
    public void showRecords(List<CallRecordResponse.ResponseBean> records, boolean canLoadMore) {
        ((LinearLayout) findViewById(R.id.preconfui_record_rows)).removeAllViews();
        appendRecords(records, canLoadMore);
    }

    @Override
    public void appendRecords(List<CallRecordResponse.ResponseBean> records, boolean canLoadMore) {
        LinearLayout rows = findViewById(R.id.preconfui_record_rows);
        for (CallRecordResponse.ResponseBean record : records) {
            LinearLayout row = new LinearLayout(this);
            TextView text = new TextView(this);
            text.setText((record.getName() == null ? record.getCallNumber() : record.getName()) + " "
                    + (record.getCallNumber() == null ? "" : record.getCallNumber()));
            text.setPadding(0, 12, 0, 12);
            text.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            text.setOnClickListener(v -> presenter.onRecordClick(record));
            text.setOnLongClickListener(v -> {
                presenter.showDeleteMenu(record);
                return true;
            });
            TextView detail = new TextView(this);
            detail.setText(R.string.preconfui_record_detail);
            detail.setOnClickListener(v -> presenter.showRecordDetail(record));
            row.addView(text);
            row.addView(detail);
            rows.addView(row);
        }
        findViewById(R.id.preconfui_record_more).setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
        if (rows.getChildCount() == 0) {
            showEmptyText(getString(R.string.preconfui_record_empty));
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void showFilterResult(List<CallRecordResponse.ResponseBean> records) {
        showRecords(records, false);
    }

    @Override
    public void showDeletePopup(List<PopWindowItem> items, PopWindowListener listener) {
        showPopWindow(items, listener);
    }

    @Override
    public void showEditPopup(List<PopWindowItem> items, PopWindowListener listener) {
        showPopWindow(items, listener);
    }

    @Override
    public void showPopWindow(List<PopWindowItem> list, PopWindowListener adapter) {
        CharSequence[] names = new CharSequence[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getItemName();
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> adapter.onItemClick(list.get(which), which)).show();
    }

    @Override
    public void showMorePopWindow(List<PopWindowItem> list, PopWindowListener adapter) {
        showPopWindow(list, adapter);
    }

    @Override
    public void openRecordDetail(CallRecordResponse.ResponseBean record) {
        startActivity(new Intent(this, RecordDetailActivity.class).putExtra("record", new Gson().toJson(record)));
    }

    @Override
    public String getInputText() {
        return ((EditText) findViewById(R.id.preconfui_record_input)).getText().toString();
    }

    @Override
    public void pasteText() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ((EditText) findViewById(R.id.preconfui_record_input)).setText(clip.getItemAt(0).coerceToText(this));
        }
    }

    @Override
    public void dial(String number) {
        ((EditText) findViewById(R.id.preconfui_record_input)).setText(number);
    }

    @Override
    public void openContacts() {
        presenter.startListening();
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public String getSearchText() {
        return getInputText();
    }

    @Override
    public void showEmptyText(String errorMessage) {
        TextView empty = findViewById(R.id.preconfui_record_empty);
        empty.setText(errorMessage);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordList(List<CallRecordResponse.ResponseBean> list) {
        showRecords(list, false);
    }

    @Override
    public void showEmptyView() {
        showEmptyText(getString(R.string.preconfui_record_empty));
    }

    @Override
    public void hideEmptyView() {
        findViewById(R.id.preconfui_record_empty).setVisibility(View.GONE);
    }

    @Override
    public void appendRecordList(List<CallRecordResponse.ResponseBean> list, boolean isAppend) {
        appendRecords(list, isAppend);
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void removeRecord(CallRecordResponse.ResponseBean dataBean) {
        presenter.deleteRecord(dataBean);
    }

    @Override
    public void updateRecordList(List<CallRecordResponse.ResponseBean> bookListBean, boolean isAppend) {
        if (isAppend) {
            appendRecords(bookListBean, false);
        } else {
            showRecords(bookListBean, false);
        }
    }
}
