package com.huawei.welink.calendar.common;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.Locale;

/**
 * 姓名的拼音(汉字转拼音，其他字符原样)：索引字母、首字母与全拼，用于成员排序
 */
public class PinyinHelper {
    private static final PinyinHelper INSTANCE = new PinyinHelper();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @return 索引字母(小写 a-z)；不以字母或汉字开头为 "#"
     */
    public String getFirstLetter(String name) {
        String initials = getInitials(name);
        char first = initials.isEmpty() ? '#' : initials.charAt(0);
        return first >= 'a' && first <= 'z' ? String.valueOf(first) : "#";
    }

    /**
     * @return 每个字的首字母
     */
    public String getInitials(String name) {
        StringBuilder initials = new StringBuilder();
        for (String syllable : syllables(name)) {
            if (!syllable.isEmpty()) {
                initials.append(syllable.charAt(0));
            }
        }
        return initials.toString();
    }

    /**
     * @return 全拼
     */
    public String getFullPinyin(String name) {
        return String.join("", syllables(name));
    }

    private synchronized String[] syllables(String name) {
        String text = name == null ? "" : name.trim();
        String[] result = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] pinyin = null;
            try {
                pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                pinyin = null;
            }
            result[i] = pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c).toLowerCase(Locale.ROOT);
        }
        return result;
    }

    /**
     * 比较两个拼音串；null 排在前
     */
    public static int compare(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }
}
