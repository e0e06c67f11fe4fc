/*
 * Adapts the subtitle records kept by SubtitlesManager into a RecyclerView and keeps the visible
 * text to about three rows. When a new subtitle arrives, subtitleDisplayPreprocessing edits the
 * passed record list in place: it appends or replaces a record, measures the rows, and drops the
 * oldest record if needed. The whole list is then rebound. Measuring relies on paint copies and a
 * name view taken from the most recently created holder, so before any holder exists it uses
 * default paints and an 84 dp cap on the name width. On bind, each content view is cut down to its
 * last three laid-out lines.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.utils.DisplayUtil;
import com.huawei.hwmconf.presentation.model.SubtitlesRecordModel;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;

import java.util.List;

public class SubtitlesListAdapter extends RecyclerView.Adapter<SubtitlesListAdapter.SubtitlesViewItemHolder> implements SubtitlesManager.Listener {
    /**
     * Caps both the measured row total and the number of records kept.
     */
    private static final int SUBTITLES_MAX_ROWS = 3;
    private static final int SUBTITLES_ITEM_WIDTH = 327;
    private static final int SUBTITLES_NAME_MAX_WIDTH = 84;
    private Context mContext;
    /**
     * Set in onCreateViewHolder and overwritten by every new holder; null until the first holder
     * is created.
     */
    private TextView mSubtitlesName;
    private TextView mSubtitlesContent;
    /**
     * Copies of the view paints so the text can be measured without a bound view; they stay
     * default paints until a holder is created.
     */
    private TextPaint mSubtitlesNamePaint;
    private TextPaint mSubtitlesContentPaint;

    public SubtitlesListAdapter(Context context) {
        super();
        mSubtitlesNamePaint = new TextPaint();
        mSubtitlesContentPaint = new TextPaint();
        this.mContext = context;
    }

    private void setName(final SubtitlesViewItemHolder holder, final RealTimeSubtitle subtitlesItem) {
        holder.subtitlesName.setText(subtitlesItem.getName() + ": ");
    }

    private void setSubtitlesMessage(final SubtitlesViewItemHolder holder, final RealTimeSubtitle subtitlesItem) {
        // Registered before setText so it runs after the new text has been laid out and the line
        // count is known.
        holder.subtitlesContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the setText below does not trigger another trim on
                // the next layout pass.
                holder.subtitlesContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (holder.subtitlesContent.getLineCount() > SUBTITLES_MAX_ROWS) {
                    // Get the LineStart of the third last line that needs to be displayed
                    int lineStart = holder.subtitlesContent.getLayout().getLineStart(holder.subtitlesContent.getLineCount() - SUBTITLES_MAX_ROWS);
                    // Get the lineEnd of the last line that needs to be displayed
                    int lineEnd = holder.subtitlesContent.getLayout().getLineEnd(holder.subtitlesContent.getLineCount() - 1);
                    // Keep only the last 3 lines of the content
                    holder.subtitlesContent.setText(holder.subtitlesContent.getText().subSequence(lineStart, lineEnd).toString());
                }
            }
        });
        holder.subtitlesContent.setText(subtitlesItem.getMsg());
    }

    @Override
    public int getItemCount() {
        // Read live from the singleton, so the count always matches the list that onBindViewHolder
        // reads.
        return SubtitlesManager.getInstance().getItemsList().size();
    }

    public List<RealTimeSubtitle> getItemsList() {
        return SubtitlesManager.getInstance().getItemsList();
    }

    public static class SubtitlesViewItemHolder extends RecyclerView.ViewHolder {
        public TextView subtitlesName;
        public TextView subtitlesContent;

        SubtitlesViewItemHolder(View view) {
            super(view);
            this.subtitlesName = view.findViewById(R.id.conf_subtitle_name);
            this.subtitlesContent = view.findViewById(R.id.conf_subtitle_content_text);
        }

        public static SubtitlesViewItemHolder obtain(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwmconf_subtitle_list_item, parent, false);
            return new SubtitlesViewItemHolder(view);
        }
    }

    @Override
    public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle mSubtitleItem, List<RealTimeSubtitle> subtitlesRecordList) {
        // The list is updated before notifyDataSetChanged so the rebind sees the new records.
        subtitleDisplayPreprocessing(mContext, mSubtitleItem, subtitlesRecordList);
        notifyDataSetChanged();
    }

    public void subtitleDisplayPreprocessing(Context context, RealTimeSubtitle subtitleItem, List<RealTimeSubtitle> subtitlesRecordList){
        // The first record is added without measuring.
        if (subtitlesRecordList.isEmpty()) {
            subtitlesRecordList.add(subtitleItem);
            return;
        }
        int subtitlesListSize = subtitlesRecordList.size();
        //Append a new speaker, or replace the record of the current speaker
        if (subtitleItem.getUserId() != subtitlesRecordList.get(subtitlesListSize - 1).getUserId()) {
            subtitlesRecordList.add(subtitleItem);
        } else {
            subtitlesRecordList.set(subtitlesListSize - 1, subtitleItem);
        }

        //Calculate the number of rows currently occupied
        int currentRows = 0;
        for (RealTimeSubtitle subtitlesItem : subtitlesRecordList) {
            int nameTextWidth = (int) mSubtitlesNamePaint.measureText(subtitlesItem.getName() + "：");
            // The name width is capped at the name view's max width, or at 84 dp if no view has
            // been captured yet.
            int maxNameWidth = mSubtitlesName == null ? DisplayUtil.dp2px(context, SUBTITLES_NAME_MAX_WIDTH) : mSubtitlesName.getMaxWidth();
            nameTextWidth = nameTextWidth > maxNameWidth ? maxNameWidth : nameTextWidth;
            int textLength = (int) mSubtitlesContentPaint.measureText(subtitlesItem.getMsg());
            int remainingTextLength = DisplayUtil.dp2px(context, SUBTITLES_ITEM_WIDTH) - nameTextWidth;
            //Rounding up, a partial line counts as one more line
            currentRows += (textLength / remainingTextLength + (textLength % remainingTextLength == 0 ? 0 : 1));
        }

        //Drop the oldest record when the rows exceed the limit, keeping the last speaker
        if (currentRows > SUBTITLES_MAX_ROWS &&  subtitlesRecordList.size() > 1 || subtitlesRecordList.size() > SUBTITLES_MAX_ROWS) {
            subtitlesRecordList.remove(0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitlesViewItemHolder holder, int position) {
        List<RealTimeSubtitle> list = SubtitlesManager.getInstance().getItemsList();
        // Empty lists, positions past the end and null entries leave the holder untouched.
        if (list.isEmpty()) {
            return;
        }
        if (position < list.size()) {
            if (list.get(position) == null) {
                return;
            }
            RealTimeSubtitle subtitlesItem = list.get(position);
            if (subtitlesItem == null) {
                return;
            }
            setName(holder, subtitlesItem);
            setSubtitlesMessage(holder, subtitlesItem);
        }
    }

    @NonNull
    @Override
    public SubtitlesViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubtitlesViewItemHolder mSubtitleViewItemHolder = SubtitlesViewItemHolder.obtain(parent);
        // Each new holder refreshes the measurement sources used by subtitleDisplayPreprocessing.
        mSubtitlesName = mSubtitleViewItemHolder.subtitlesName;
        mSubtitlesNamePaint.set(mSubtitlesName.getPaint());
        mSubtitlesContent = mSubtitleViewItemHolder.subtitlesContent;
        mSubtitlesContentPaint.set(mSubtitlesContent.getPaint());
        return mSubtitleViewItemHolder;
    }

    @Override
    public void onSubtitleRecordNotify(SubtitlesRecordModel model) {
    }
}
