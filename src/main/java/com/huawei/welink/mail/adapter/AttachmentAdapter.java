package com.huawei.welink.mail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.welink.mail.R;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.utils.FileSizeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮件的附件列表：文件名与大小(下载中显示进度)；阅读时可分享、上传，写邮件时可删除
 */
public class AttachmentAdapter extends BaseAdapter {
    /**
     * 写邮件时删除一个附件
     */
    public interface OnAttachmentRemoveListener {
        void onRemove(AttachmentBD attachmentBD);
    }

    /**
     * 打开附件
     */
    public interface OpenFileClickListener {
        void onClick(View view, int position);
    }

    /**
     * 分享、上传附件
     */
    public interface UploadFileClickListener {
        void onClick(View view, int position);
    }

    private final Context context;

    private final List<AttachmentBD> attachments;

    private final boolean forwardDisabled;

    private final Map<String, Integer> progress = new HashMap<>();

    private boolean editMode;

    private boolean sharePermission = true;

    private OnAttachmentRemoveListener removeListener;

    private OpenFileClickListener openListener;

    private UploadFileClickListener uploadListener;

    /**
     * 写邮件的附件(可删除)
     */
    public AttachmentAdapter(Context context, List<AttachmentBD> attachments) {
        this(context, attachments, false, false);
        editMode = true;
    }

    /**
     * @param forwardDisabled 附件不可转发、分享
     * @param encrypted 加密邮件
     */
    public AttachmentAdapter(Context context, List<AttachmentBD> attachments, boolean forwardDisabled, boolean encrypted) {
        this.context = context;
        this.attachments = attachments == null ? new ArrayList<>() : attachments;
        this.forwardDisabled = forwardDisabled || encrypted;
    }

    public List<AttachmentBD> getAttachments() {
        return attachments;
    }

    public void setData(List<AttachmentBD> data) {
        if (data != attachments) {
            attachments.clear();
            attachments.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearAttachments() {
        attachments.clear();
        progress.clear();
        notifyDataSetChanged();
    }

    /**
     * @param attachId 附件
     * @param percent 已下载的百分比
     */
    public void updateProgress(String attachId, int percent) {
        progress.put(attachId, percent);
    }

    public void refreshList(boolean clearProgress) {
        if (clearProgress) {
            progress.clear();
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setSharePermission(boolean permitted) {
        sharePermission = permitted;
        notifyDataSetChanged();
    }

    /**
     * 有附件待下载后再分享或翻译时，列表不再显示进度
     */
    public void setPendingAttachOperation(boolean pending) {
        if (!pending) {
            refreshList(true);
        }
    }

    public void setUnloadAttachPending(boolean pending) {
        setPendingAttachOperation(pending);
    }

    public void setOnAttachmentRemoveListener(OnAttachmentRemoveListener listener) {
        removeListener = listener;
    }

    public void setOnOpenFileClickListener(OpenFileClickListener listener) {
        openListener = listener;
    }

    public void setOnUploadFileClickListener(UploadFileClickListener listener) {
        uploadListener = listener;
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentBD attachment = attachments.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(context);
        name.setText(attachment.getFileName());
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        name.setOnClickListener(v -> {
            if (openListener != null) {
                openListener.onClick(v, position);
            }
        });
        row.addView(name);
        TextView size = new TextView(context);
        Integer percent = progress.get(attachment.getAttachID());
        long bytes = parse(attachment.getSize());
        size.setText(percent != null && percent < 100 ? percent + "%" : FileSizeFormatter.getInstance().formatSize(bytes, true));
        row.addView(size);
        ImageView action = new ImageView(context);
        if (editMode) {
            action.setImageResource(R.drawable.common_close_line);
            action.setOnClickListener(v -> {
                if (removeListener != null) {
                    removeListener.onRemove(attachment);
                }
            });
            row.addView(action);
        } else if (!forwardDisabled && sharePermission) {
            action.setImageResource(R.drawable.common_more_line);
            action.setOnClickListener(v -> {
                if (uploadListener != null) {
                    uploadListener.onClick(v, position);
                }
            });
            row.addView(action);
        }
        return row;
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
