/*
 * Detects or strips the characters < > & % ^ * ' and " in a string, compiling the pattern on each
 * call.
 */
package com.huawei.security.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    public static boolean containsSpecialChars(String str) {
        Pattern pattern = Pattern.compile("[<>&%\\^\\*'\"]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    public static String replaceByRegex(String regex, String target, String replaceRule) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(target);
        // replaceRule follows Matcher replacement syntax, so a dollar sign or backslash in it is
        // treated specially.
        return matcher.replaceAll(replaceRule);
    }

    public static String stripSpecialChars(String str){
        // Null or empty input is returned as is, without compiling a pattern.
        if(TextUtils.isEmpty(str)) return str;
        String regex = "[<>&%\\^\\*'\"]";
        String replaceRule = "";
        return replaceByRegex(regex, str, replaceRule);
    }
}
