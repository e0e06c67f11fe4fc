package com.huawei.welink.calendar.common.meeting;

import com.huawei.welink.calendar.data.entity.MeetingDetailBD;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从日程正文(HTML 或纯文本)中读出会议 ID 与密码："会议ID：123 456 789"、"Meeting ID: 123-456-789"、"密码：1234"
 */
public final class MeetingParser {
    private static final MeetingParser INSTANCE = new MeetingParser();

    private static final Pattern CONF_ID = Pattern.compile(
            "(?:会议\\s*ID|会议号|Meeting\\s*ID|Conference\\s*ID)\\s*[:：]\\s*(\\d[\\d \\-]*\\d)", Pattern.CASE_INSENSITIVE);

    private static final Pattern PASSWORD = Pattern.compile("(?:密码|Password)\\s*[:：]\\s*(\\w+)",
            Pattern.CASE_INSENSITIVE);

    private MeetingParser() {
    }

    public static MeetingParser getInstance() {
        return INSTANCE;
    }

    /**
     * @return 会议信息，正文为空或不含会议时各项为 null
     */
    public MeetingDetailBD parse(String content) {
        MeetingDetailBD detail = new MeetingDetailBD();
        if (content == null) {
            return detail;
        }
        String text = content.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ");
        Matcher id = CONF_ID.matcher(text);
        if (id.find()) {
            detail.setConfId(id.group(1).replaceAll("[ \\-]", ""));
        }
        Matcher password = PASSWORD.matcher(text);
        if (password.find()) {
            detail.setPassword(password.group(1));
        }
        return detail;
    }
}
