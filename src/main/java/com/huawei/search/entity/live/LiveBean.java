/*
 * Holds the fields of one live item and builds coloured highlight spans from a Highlights object.
 * The two span getters are lazy: the first call strips the red font tags, colours each run they
 * wrapped with the search main colour and caches the span, and later calls return that cache.
 * setHighlights must therefore come before the first span request, and a later setHighlights does
 * not rebuild a span that is already cached. If there are no highlights or the source text is
 * blank, the getters return null and cache nothing, so a later call tries again.
 */
package com.huawei.search.entity.live;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.huawei.search.entity.BaseBean;
import com.huawei.search.entity.know.Highlights;
import com.huawei.search.utils.ColorUtils;
import com.huawei.search.utils.StringUtils;
import com.huawei.works.search.R;

public class LiveBean extends BaseBean {
    public String author;
    public String coverUrl;
    public String endTime;
    SpannableString highAuthor;
    SpannableString highDesc;
    private SpannableString highTitle;
    private Highlights highlights;
    public String liveId;
    public String liveTitle;
    public String liveUrl;
    public String startTime;
    public int state;
    public int type;
    public int viewCount;

    /**
     * Colours start..end with the search main colour. The guard skips a null span, a reversed
     * range (including end -1 from a missing closing tag) and any range past the text, so a bad
     * tag position is dropped instead of throwing. Because start must be below the length, an
     * empty run at the very end is also skipped.
     */
    private void setSpan(SpannableString heighTitle, int start, int end) {
        if (heighTitle != null && end >= start && start < heighTitle.length() && end <= heighTitle.length()) {
            heighTitle.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.search_main_color)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getEndTime() {
        return this.endTime;
    }

    /**
     * Builds the author span from the highlighted author text. The text has its tags removed and
     * is then cut by StringUtils.truncate with limit 8, so only runs inside that shortened text
     * are coloured.
     */
    public SpannableString getHighAuthorSpan() {
        if (this.highlights == null) {
            return null;
        }
        if (this.highAuthor == null) {
            String source = this.highlights.getDocAuthors();
            if (StringUtils.isBlank(source)) {
                return null;
            }
            String title = StringUtils.truncate(source.replaceAll("<font color='red'>", "").replaceAll("</font>", ""), 8);
            this.highAuthor = new SpannableString(title);
            // Remove each highlight tag pair and colour the text it wrapped, within the truncated title
            while (source.contains("<font color='red'>")) {
                // Indexes are taken after earlier pairs were removed, so they match the cleaned
                // text. Example: "<font color='red'>Li</font> Wei" gives start 0, then "Li</font>
                // Wei" gives end 2, which colours "Li" in "Li Wei".
                int start = source.indexOf("<font color='red'>");
                // Runs appear in text order, so a run that starts past the last kept character
                // means this run and every later one were cut away. The loop can stop here.
                if (start > title.length() - 1) {
                    break;
                }
                source = source.replaceFirst("<font color='red'>", "");
                int end = source.indexOf("</font>");
                // A run that crosses the truncation point is coloured only up to the end of the
                // kept text.
                if (end > title.length()) {
                    end = title.length();
                }
                source = source.replaceFirst("</font>", "");
                setSpan(this.highAuthor, start, end);
            }
        }
        return this.highAuthor;
    }

    @Override
    public SpannableString getHighTitleSpan() {
        if (this.highlights == null) {
            return null;
        }
        if (this.highTitle == null) {
            String source = this.highlights.getDretitle();
            if (StringUtils.isBlank(source)) {
                return null;
            }
            this.highTitle = new SpannableString(source.replaceAll("<font color='red'>", "").replaceAll("</font>", ""));
            // Remove each highlight tag pair and colour the text it wrapped
            while (source.contains("<font color='red'>")) {
                int start = source.indexOf("<font color='red'>");
                source = source.replaceFirst("<font color='red'>", "");
                int end = source.indexOf("</font>");
                source = source.replaceFirst("</font>", "");
                setSpan(this.highTitle, start, end);
            }
        }
        return this.highTitle;
    }

    public Highlights getHighlights() {
        return this.highlights;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public String getLiveTitle() {
        return this.liveTitle;
    }

    public String getLiveUrl() {
        return this.liveUrl;
    }

    @Override
    public String getObjId() {
        return getLiveId();
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getState() {
        return this.state;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int getViewCount() {
        return this.viewCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHighlights(Highlights highlights) {
        this.highlights = highlights;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
