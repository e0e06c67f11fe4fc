/*
 * Holds a note's id, name and highlights, and turns the highlight title and description into
 * coloured spans. Each span getter colours the highlight text through HighlightUtils with the
 * search main colour, turns every <div> into a space and drops every </div>, parses the result
 * with Html.fromHtml, and caches it. If there are no highlights or the text is blank, the getter
 * returns null and caches nothing, so a later call retries. A cached span is not rebuilt after
 * setHighlights.
 */
package com.huawei.search.entity.note;

import android.text.Html;
import android.text.SpannableString;

import com.huawei.search.entity.BaseBean;
import com.huawei.search.entity.know.Highlights;
import com.huawei.search.utils.ColorUtils;
import com.huawei.search.utils.HighlightUtils;
import com.huawei.search.utils.StringUtils;
import com.huawei.works.search.R;

public class NoteBean extends BaseBean {
    private SpannableString heighDesc;
    private SpannableString heighTitle;
    private Highlights highlights;
    private String noteId;
    private String noteName;

    /**
     * Example: "<div>a</div><div>b</div>" becomes " a b" before HTML parsing, so the div blocks
     * are joined with spaces.
     */
    public SpannableString getHeighDesc() {
        if (this.heighDesc == null) {
            Highlights highlights = this.highlights;
            if (highlights == null) {
                return null;
            }
            String content = HighlightUtils.applyHighlightColor(highlights.getDocDescription(), ColorUtils.getColor(R.color.search_main_color));
            if (StringUtils.isBlank(content)) {
                return null;
            }
            this.heighDesc = new SpannableString(Html.fromHtml(content.replaceAll("<div>", " ").replaceAll("</div>", "")));
        }
        return this.heighDesc;
    }

    /**
     * Same pipeline as the description, but fed from the highlighted title.
     */
    public SpannableString getHeighTitle() {
        if (this.heighTitle == null) {
            Highlights highlights = this.highlights;
            if (highlights == null) {
                return null;
            }
            String content = HighlightUtils.applyHighlightColor(highlights.getDretitle(), ColorUtils.getColor(R.color.search_main_color));
            if (StringUtils.isBlank(content)) {
                return null;
            }
            this.heighTitle = new SpannableString(Html.fromHtml(content.replaceAll("<div>", " ").replaceAll("</div>", "")));
        }
        return this.heighTitle;
    }

    public Highlights getHighlights() {
        return this.highlights;
    }

    public String getNoteId() {
        return this.noteId;
    }

    public String getNoteName() {
        return filterEmpty(this.noteName);
    }

    @Override
    public String getObjId() {
        return this.noteId;
    }

    public void setHighlights(Highlights highlights) {
        this.highlights = highlights;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }
}
