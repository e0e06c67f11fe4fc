/*
 * An input field that sends Enter key-up events to a listener, caps pasted text at a configurable
 * length and rebuilds pasted clipboard text through TextSegmentParser and TextTransformer before
 * inserting it. A paste is intercepted in onTextContextMenuItem, turned into a spannable, and then
 * either inserted at the selection or truncated to fit the limit. Action modes pass through
 * CustomViewUtils.limitActionMode, and scroll changes are forwarded to an optional listener.
 */
package com.huawei.hwmchat.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.huawei.hwmchat.util.CustomViewUtils;
import com.huawei.hwmchat.util.TextSegmentParser;
import com.huawei.hwmchat.util.TextTransformer;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

public class SpanPasteEditText extends AppCompatAutoCompleteTextView {

    private static final String TAG = SpanPasteEditText.class.getSimpleName();

    /**
     * Limit used only for pasted text; ChatInputAndSendView overwrites it from the configured text
     * limit.
     */
    private int maxMessageLength = 3000;

    private TextTransformer emojiTransformer;

    private ScrollListener scrollListener;

    private EnterKeyListener keyClickListener;

    private Context context;

    public SpanPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        emojiTransformer = new TextTransformer();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        HCLog.i(TAG, " onKeyUp keyCode : " + keyCode);
        // Enter is consumed on key-up only when a listener is set; without one the default key
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyClickListener != null) {
                keyClickListener.onEnterPressed();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * set max message length
     *
     * @param maxMessageLength max number of message
     */
    public void setMaxMessageLength(int maxMessageLength) {
        this.maxMessageLength = maxMessageLength;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        ActionMode mode = super.startActionMode(callback);
        return CustomViewUtils.limitActionMode(mode);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode mode = super.startActionMode(callback, type);
        return CustomViewUtils.limitActionMode(mode);
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (scrollListener != null) {
            scrollListener.onScrollChange();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the first clip item is used. If the clipboard has an item, the paste is reported as
        // handled even when that item has no text, so the default paste does not run; with no clip
        // or no items the default paste runs.
        if (id == android.R.id.paste) {
            ClipboardManager cliper = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cliper != null && cliper.hasPrimaryClip()) {
                ClipData clip = cliper.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = cliper.getPrimaryClip().getItemAt(0);
                    if (item.getText() != null) {
                        String msg = item.getText().toString();
                        insertPastedText(msg);
                    }
                    return true;
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    private void insertPastedText(String rawText) {
        if (TextUtils.isEmpty(rawText)) {
            return;
        }
        SpannableStringBuilder pasted = buildSpannableFromText(rawText);
        if (pasted == null) {
            return;
        }
        // Selection start can be after its end, so the bounds are ordered before use.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // Overflow check: pasted length plus current length minus selected length against the
        // limit. Example: limit 3000, 2990 chars, no selection, 20 pasted gives 3010, so the
        // truncating branch runs.
        if (pasted.length() + length() - (end - start) > maxMessageLength) {
            Editable mEditable = getEditableText();
            if (mEditable != null) {
                try {
                    CharSequence leftSP = mEditable.subSequence(0, start);
                    // The selection is replaced: everything from its end to the end of the text is
                    // kept after the inserted part.
                    CharSequence rightSP = mEditable.subSequence(end, length());
                    int room = maxMessageLength - leftSP.length() - rightSP.length();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The paste keeps only as many chars as fit beside the kept text.
                    if (pasted.length() >= maxMessageLength) {
                        spannableStringBuilder.append(leftSP)
                            .append(pasted.subSequence(0, room))
                            .append(rightSP);
                    } else if (room <= pasted.length()
                            && pasted.length() < maxMessageLength) {
                        spannableStringBuilder.append(leftSP)
                            .append(pasted.subSequence(0, room))
                            .append(rightSP);
                    } else if (maxMessageLength - leftSP.length() > pasted.length()) {
                        spannableStringBuilder.append(leftSP)
                            .append(pasted)
                            .append(rightSP);
                    }
                    setText(spannableStringBuilder);
                    // The cursor is set at the limit; any exception from slicing, setting text or
                    // selection is caught and only logged.
                    setSelection(maxMessageLength);
                } catch (Exception e) {
                    HCLog.e(TAG, " dealPasteText error ");
                }
            }
        } else {
            // Within the limit, the selected text is removed first and the paste goes where the
            // selection began.
            Editable mEditable = getEditableText();
            if (mEditable != null) {
                mEditable.delete(start, end);
            }
            insertBuilderAt(pasted, start);
        }
    }

    /**
     * Rebuilds the whole text as left part, inserted part, right part, then puts the cursor right
     * after the insert, clamped to the new length.
     */
    private void insertBuilderAt(SpannableStringBuilder pasted, int index) {
        Editable mEditable = getEditableText();
        if (mEditable != null) {
            try {
                CharSequence leftSP = mEditable.subSequence(0, index);
                CharSequence rightSP = mEditable.subSequence(index, length());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(leftSP);
                spannableStringBuilder.append(pasted);
                spannableStringBuilder.append(rightSP);
                setText(spannableStringBuilder);
                int finalIndex = index + pasted.length();
                int length = spannableStringBuilder.length();
                setSelection(finalIndex > length ? length : finalIndex);
            } catch (Exception e) {
                HCLog.e(TAG, " dealWithEditableNotNull error");
            }
        }
    }

    @Nullable
    private SpannableStringBuilder buildSpannableFromText(String rawText) {
        // No segments means nothing to insert, and the caller then ignores the paste.
        List<TextSegmentParser.TextSegment> segments = TextSegmentParser.parse(rawText);
        if (segments.isEmpty()) {
            return null;
        }
        SpannableStringBuilder pasted = new SpannableStringBuilder();
        for (TextSegmentParser.TextSegment ts : segments) {
            if (ts == null) {
                continue;
            }
            // Transformable segments are converted by the transformer, and a null result adds
            // nothing; other segments are added as they are, and null segments or null text are
            // skipped.
            if (ts.transformable && ts.text != null && emojiTransformer != null) {
                CharSequence sp = emojiTransformer.transform(ts.text.toString());
                pasted.append(sp == null ? "" : sp);
            } else if (ts.text != null) {
                pasted.append(ts.text);
            }
        }
        return pasted;
    }

    /**
     * set EnterKeyListener
     */
    public void setOnKeyClickListener(EnterKeyListener listener) {
        this.keyClickListener = listener;
    }

    /**
     * set ScrollListener
     */
    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrollChange();
    }

    public interface EnterKeyListener {
        void onEnterPressed();
    }
}
