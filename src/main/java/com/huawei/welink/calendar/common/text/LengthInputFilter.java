package com.huawei.welink.calendar.common.text;

import android.text.InputFilter;

/**
 * 输入长度上限(字符数)
 */
public class LengthInputFilter extends InputFilter.LengthFilter {
    /**
     * 团队日历名称
     */
    public static final int NAME_MAX_LENGTH = 30;

    /**
     * 团队日历描述
     */
    public static final int DESCRIBE_MAX_LENGTH = 200;

    /**
     * 日程主题
     */
    public static final int maxLength = 100;

    /**
     * 地点等默认长度
     */
    private static final int DEFAULT_MAX_LENGTH = 200;

    public LengthInputFilter() {
        this(DEFAULT_MAX_LENGTH);
    }

    public LengthInputFilter(int max) {
        super(max);
    }
}
