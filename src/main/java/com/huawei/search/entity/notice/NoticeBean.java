/*
 * Holds a notice search result: raw fields set by setters, and getters that format dates or fall
 * back when a value is missing. getDredate reads noticeDredate, which setDredate writes, and turns
 * a numeric value into a formatted date. The span getters use highlight text when a Highlights
 * object is set and otherwise use the plain summary or title. They then colour it, swap div tags,
 * parse it as HTML and cache the span. Once a span is cached, later changes to highlights, summary
 * or title do not show in it.
 */
package com.huawei.search.entity.notice;

import android.text.Html;
import android.text.SpannableString;

import com.huawei.search.entity.BaseBean;
import com.huawei.search.entity.know.Highlights;
import com.huawei.search.utils.ColorUtils;
import com.huawei.search.utils.HighlightUtils;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.utils.TimeUtils;
import com.huawei.works.search.R;

import java.util.Locale;

public class NoticeBean extends BaseBean {
    public String cnodeId;
    public String dateTime;
    public String docId;
    public String docModifyUserIds;
    public String dretitle;
    private String from;
    private SpannableString heighDesc;
    private SpannableString heighTitle;
    private Highlights highlights;
    public boolean isRead;
    public String noticeDredate;
    public String noticeId;
    public String source;
    public String summary;

    public String getCnodeId() {
        return this.cnodeId;
    }

    /**
     * Null or empty gives "" without calling TimeUtils.
     */
    public String getDateTime() {
        return StringUtils.isEmpty(this.dateTime) ? "" : TimeUtils.formatDateTime(this.dateTime);
    }

    public String getDocId() {
        return this.docId;
    }

    public String getDocModifyUserIds() {
        return filterEmpty(this.docModifyUserIds);
    }

    @Override
    public String getDocUrl() {
        return filterEmpty(this.docUrl);
    }

    /**
     * Example: "12345" is padded to "1234500000000" before parsing. A value of 13 or more
     * characters is not cut. A null value formats as "null" padded with zeros, fails to parse, and
     * falls through to the catch.
     */
    @Override
    public String getDredate() {
        try {
            // Right-pad to 13 digits with zeros to get a millisecond timestamp
            return TimeUtils.formatDate(Long.parseLong(String.format(Locale.ROOT, "%-13s", this.noticeDredate).replaceAll(" ", "0")));
        } catch (NumberFormatException e) {
            // Text that is not numeric, or a number too large for a long, is returned through
            // filterEmpty instead of being formatted.
            return filterEmpty(this.noticeDredate);
        }
    }

    public String getDretitle() {
        return filterEmpty(this.dretitle);
    }

    public String getFrom() {
        return this.from;
    }

    /**
     * Without highlights the plain summary is coloured instead, so a notice with no search hits
     * still gets a description span. A blank result gives null and caches nothing.
     */
    public SpannableString getHeighDesc() {
        if (this.heighDesc == null) {
            String highlighted = HighlightUtils.applyHighlightColor(this.highlights == null ? getSummary() : this.highlights.getDocDescription(), ColorUtils.getColor(R.color.search_main_color));
            if (StringUtils.isBlank(highlighted)) {
                return null;
            }
            this.heighDesc = new SpannableString(Html.fromHtml(highlighted.replaceAll("<div>", " ").replaceAll("</div>", "")));
        }
        return this.heighDesc;
    }

    /**
     * Uses the highlight title, or the plain dretitle when highlights are absent. The rest of the
     * pipeline matches the description.
     */
    public SpannableString getHeighTitle() {
        if (this.heighTitle == null) {
            String highlighted = HighlightUtils.applyHighlightColor(this.highlights == null ? getDretitle() : this.highlights.getDretitle(), ColorUtils.getColor(R.color.search_main_color));
            if (StringUtils.isBlank(highlighted)) {
                return null;
            }
            this.heighTitle = new SpannableString(Html.fromHtml(highlighted.replaceAll("<div>", " ").replaceAll("</div>", "")));
        }
        return this.heighTitle;
    }

    public Highlights getHighlights() {
        return this.highlights;
    }

    public String getNoticeId() {
        return this.noticeId;
    }

    @Override
    public String getObjId() {
        // The notice id serves as the object id.
        return getNoticeId();
    }

    public String getSource() {
        return this.source;
    }

    public String getSummary() {
        return filterEmpty(this.summary);
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setCnodeId(String cnodeId) {
        this.cnodeId = cnodeId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocModifyUserIds(String docModifyUserIds) {
        this.docModifyUserIds = docModifyUserIds;
    }

    @Override
    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    /**
     * Stores into noticeDredate, not an inherited field, because getDredate reads from there.
     */
    @Override
    public void setDredate(String dredate) {
        this.noticeDredate = dredate;
    }

    public void setDretitle(String dretitle) {
        this.dretitle = dretitle;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHighlights(Highlights highlights) {
        this.highlights = highlights;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
