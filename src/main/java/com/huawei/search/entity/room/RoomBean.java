/*
 * Describes a chat room row for a local search table. The string constants name the table and its
 * columns, and each @Column field carries a column string equal to one of those constants.
 * Highlights, match type, score, the icon drawable and the local flag have no @Column and live
 * only in the object. Identity is the room id alone: equals and hashCode both use it, so beans for
 * the same room count as one in a set or map even if other fields differ. Several string getters
 * turn null or empty into "" so their values can be shown as they are.
 */
package com.huawei.search.entity.room;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.huawei.search.db.annotation.Column;
import com.huawei.search.entity.BaseBean;
import com.huawei.search.utils.ObjectUtils;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;

public class RoomBean extends BaseBean {
    public static final String DATETIME = "date";
    public static final String DISCUSSION_FIXED = "discussionFixed";
    public static final String GROUP_LEVEL = "groupLevel";
    public static final String GROUP_SCOPE = "groupScope";
    public static final String GROUP_TYPE = "groupType";
    public static final String IS_EXTERNAL = "isExternal";
    public static final String IS_EXTERNAL_DISPLAY = "isExternalDisplay";
    public static final String IS_INIT_GP_NAME = "isInitGpName";
    public static final String LIVE_NESS = "liveness";
    public static final String MEMBER_COUNT = "member_count";
    public static final String MEMBER_NAME = "member_name";
    public static final String MEMBER_W3_ACCOUNT = "member_w3_account";
    public static final String MIX_PINYIN = "mixPinyin";
    public static final String ROOM_ICON = "room_icon";
    public static final String ROOM_ID = "room_id";
    public static final String ROOM_NAME = "room_name";
    public static final String ROOM_STATE = "room_state";
    public static final String TABLE_NAME = "search_room_table";
    /**
     * Stored as a long column. It defaults to 0 until set.
     */
    @Column(column = "date")
    public long date;
    @Column(column = "discussionFixed")
    public int discussionFixed;
    private String groupHighlights;
    @Column(column = "groupLevel")
    public int groupLevel;
    @Column(column = "groupScope")
    public int groupScope;
    @Column(column = "groupType")
    public int groupType;
    @Column(column = "isExternal")
    public int isExternal;
    @Column(column = "isExternalDisplay")
    public int isExternalDisplay;
    @Column(column = "isInitGpName")
    public int isInitGpName;
    private boolean isLocalGroup;
    @Column(column = "liveness")
    public int liveness;
    private int matchType;
    @Column(column = "member_count")
    public String memberCount;
    @Column(column = "member_name")
    public String memberName;
    /**
     * Starts as "", but the setter accepts null, which is why the getter guards again.
     */
    private String memberNameKeyword = "";
    @Column(column = "member_w3_account")
    public String memberW3account;
    private String mixMemberHighlight;
    @Column(column = "mixPinyin")
    public String mixPinyin;
    @Column(column = "room_icon")
    public String roomHeadIcon;
    private Drawable roomIcon;
    @Column(column = "room_id")
    public String roomId;
    @Column(column = "room_name")
    public String roomName;
    /**
     * Highlight data for the room name. isRoomNameHighlight checks only that it is present and
     * non-empty.
     */
    private JSONArray roomNameHighlight;
    @Column(column = "room_state")
    public int roomState;
    private double score;

    /**
     * Compares only roomId. Two beans that both lack an id are equal, so every bean without an id
     * matches every other bean without one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RoomBean)) {
            return false;
        }
        String bRoomID = ((RoomBean) obj).roomId;
        if (bRoomID == null && this.roomId == null) {
            return true;
        }
        if (bRoomID == null || this.roomId == null) {
            return false;
        }
        return bRoomID.equals(this.roomId);
    }

    /**
     * Formats the member count for display. Example: "12" gives "(12)", while null, "" or "0"
     * gives "", so no count is shown.
     */
    public String getCount() {
        if (StringUtils.isEmpty(this.memberCount) || TextUtils.equals(this.memberCount, "0")) {
            return "";
        }
        return "(" + this.memberCount + ")";
    }

    public long getDate() {
        return this.date;
    }

    public int getDiscussionFixed() {
        return this.discussionFixed;
    }

    public String getGroupHighlights() {
        return this.groupHighlights;
    }

    public int getGroupLevel() {
        return this.groupLevel;
    }

    public int getGroupScope() {
        return this.groupScope;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public int getIsExternal() {
        return this.isExternal;
    }

    public int getIsExternalDisplay() {
        return this.isExternalDisplay;
    }

    public int getIsInitGpName() {
        return this.isInitGpName;
    }

    public int getLiveness() {
        return this.liveness;
    }

    public int getMatchType() {
        return this.matchType;
    }

    public String getMemberCount() {
        // Returns the raw stored string, unlike getCount, and maps null or empty to "".
        return TextUtils.isEmpty(this.memberCount) ? "" : this.memberCount;
    }

    public String getMemberName() {
        return filterEmpty(this.memberName);
    }

    public String getMemberNameKeyword() {
        return TextUtils.isEmpty(this.memberNameKeyword) ? "" : this.memberNameKeyword;
    }

    public String getMemberW3account() {
        return TextUtils.isEmpty(this.memberW3account) ? "" : this.memberW3account;
    }

    public String getMixMemberHighlight() {
        return this.mixMemberHighlight;
    }

    public String getMixPinyin() {
        return this.mixPinyin;
    }

    /**
     * Goes through getRoomId, so a missing id gives "" rather than null.
     */
    @Override
    public String getObjId() {
        return getRoomId();
    }

    public String getRoomHeadIcon() {
        return TextUtils.isEmpty(this.roomHeadIcon) ? "" : this.roomHeadIcon;
    }

    public Drawable getRoomIcon() {
        return this.roomIcon;
    }

    public String getRoomId() {
        return TextUtils.isEmpty(this.roomId) ? "" : this.roomId;
    }

    public String getRoomName() {
        return TextUtils.isEmpty(this.roomName) ? "" : this.roomName;
    }

    public JSONArray getRoomNameHighlight() {
        return this.roomNameHighlight;
    }

    public int getRoomState() {
        return this.roomState;
    }

    public double getScore() {
        return this.score;
    }

    /**
     * Uses the same single field as equals, so equal beans always share a hash. A null id hashes
     * to 0.
     */
    @Override
    public int hashCode() {
        return roomId == null ? 0 : roomId.hashCode();
    }

    public boolean isLocalGroup() {
        return this.isLocalGroup;
    }

    /**
     * True only for a non-null array with at least one element. Null and an empty array both give
     * false.
     */
    public boolean isRoomNameHighlight() {
        JSONArray roomNameHighlight = this.roomNameHighlight;
        return roomNameHighlight != null && roomNameHighlight.length() > 0;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDiscussionFixed(int discussionFixed) {
        this.discussionFixed = discussionFixed;
    }

    public void setGroupHighlights(String groupHighlights) {
        this.groupHighlights = groupHighlights;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setGroupScope(int groupScope) {
        this.groupScope = groupScope;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setIsExternalDisplay(int isExternalDisplay) {
        this.isExternalDisplay = isExternalDisplay;
    }

    public void setIsInitGpName(int isInitGpName) {
        this.isInitGpName = isInitGpName;
    }

    /**
     * Writes isExternal, the field read by getIsExternal.
     */
    public void setIsexternal(int isexternal) {
        this.isExternal = isexternal;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public void setLocalGroup(boolean isLocalGroup) {
        this.isLocalGroup = isLocalGroup;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNameKeyword(String memberNameKeyword) {
        this.memberNameKeyword = memberNameKeyword;
    }

    public void setMemberW3account(String memberW3account) {
        this.memberW3account = memberW3account;
    }

    public void setMixMemberHighlight(String mixMemberHighlight) {
        this.mixMemberHighlight = mixMemberHighlight;
    }

    public void setMixPinyin(String mixPinyin) {
        this.mixPinyin = mixPinyin;
    }

    public void setRoomHeadIcon(String roomHeadIcon) {
        this.roomHeadIcon = roomHeadIcon;
    }

    public void setRoomIcon(Drawable roomIcon) {
        this.roomIcon = roomIcon;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNameHighlight(JSONArray roomNameHighlight) {
        this.roomNameHighlight = roomNameHighlight;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Delegates the text form to ObjectUtils.stringify.
     */
    @Override
    public String toString() {
        return ObjectUtils.stringify(this);
    }
}
