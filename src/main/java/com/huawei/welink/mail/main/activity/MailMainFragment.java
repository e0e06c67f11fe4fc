package com.huawei.welink.mail.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.detail.MailDetailActivity;
import com.huawei.welink.mail.sender.WriteMailActivity;
import com.huawei.welink.mail.sender.WriteMailPresenter;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.works.mail.common.thread.MailExecutors;
import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.data.bd.MailListItemBD;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主界面的"邮件"页：收件箱、草稿、已发送的邮件列表(打开时从服务器同步)，点击打开邮件(草稿打开继续编辑)，可写新邮件
 */
public class MailMainFragment extends Fragment {
    private static final String[] FOLDERS = {MailApi.INBOX, MailApi.DRAFTS, MailApi.SENT};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<MailListItemBD> mails = new ArrayList<>();

    private String folder = MailApi.INBOX;

    private ArrayAdapter<MailListItemBD> adapter;

    private TextView emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        int[] labels = {R.string.mail_folder_inbox, R.string.mail_folder_drafts, R.string.mail_folder_sent};
        for (int i = 0; i < FOLDERS.length; i++) {
            String name = FOLDERS[i];
            bar.addView(button(labels[i], v -> showFolder(name)));
        }
        bar.addView(button(R.string.mail_write_mail, v -> startActivity(new Intent(getContext(), WriteMailActivity.class))));
        root.addView(bar);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, 48, 0, 48);
        root.addView(emptyView);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<MailListItemBD>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, mails) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                MailDetailBD mail = getItem(position).getMailDetailBD();
                TextView subject = row.findViewById(android.R.id.text1);
                subject.setText(TextUtils.isEmpty(mail.getSubject()) ? getString(R.string.mail_no_subject) : mail.getSubject());
                subject.getPaint().setFakeBoldText("0".equals(mail.getFlag()));
                String from = mail.getFrom() == null ? "" : mail.getFrom().getDisplayName();
                ((TextView) row.findViewById(android.R.id.text2)).setText(from + "  "
                        + DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(Long.parseLong(mail.getServerDate()))));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openMail(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private TextView button(int label, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public void onResume() {
        super.onResume();
        showFolder(folder);
    }

    /**
     * 显示一个文件夹：先显示本地的邮件，同步后刷新
     */
    private void showFolder(String name) {
        folder = name;
        reload();
        if (!MailApi.isLoginSuccessful()) {
            emptyView.setText(R.string.mail_no_login);
            return;
        }
        MailExecutors.executor.execute(() -> {
            boolean synced = MailApi.getInstance().syncFolder(name);
            mainHandler.post(() -> {
                if (synced && isAdded() && name.equals(folder)) {
                    reload();
                }
            });
        });
    }

    private void reload() {
        mails.clear();
        mails.addAll(MailApi.getInstance().getMailList(folder));
        adapter.notifyDataSetChanged();
        emptyView.setText(mails.isEmpty() ? getString(R.string.mail_no_mail) : "");
        emptyView.setVisibility(mails.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openMail(int position) {
        MailDetailBD mail = mails.get(position).getMailDetailBD();
        if (MailApi.DRAFTS.equals(folder)) {
            startActivity(new Intent(getContext(), WriteMailActivity.class).putExtra("mailType", WriteMailPresenter.TYPE_EDIT_DRAFT)
                    .putExtra("folderPath", folder).putExtra("mailUid", mail.getUid()));
            return;
        }
        FileUtils.pendingMailList = new ArrayList<>(mails);
        startActivity(new Intent(getContext(), MailDetailActivity.class).putExtra("folderPath", folder)
                .putExtra("mailUid", mail.getUid()).putExtra("position", position + 1));
    }
}
