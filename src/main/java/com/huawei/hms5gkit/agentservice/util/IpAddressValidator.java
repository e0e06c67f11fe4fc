/*
 * Validates textual IP addresses. IPv4 is checked with a four-group regex plus numeric range and
 * leading-zero checks. IPv6 is checked with a single regex covering the full form and the
 * ::-compressed forms.
 */
package com.huawei.hms5gkit.agentservice.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpAddressValidator {
    /** IPv4地址的正则表达式模式 */
    public static final Pattern IPV4_PATTERN = Pattern.compile(
            "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

    /** IPv6地址的正则表达式模式 */
    public static final Pattern IPV6_PATTERN = Pattern.compile(
            "^(([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4}"
            + "|([a-fA-F0-9]{1,4}:){1,7}:"
            + "|([a-fA-F0-9]{1,4}:){1,6}:[a-fA-F0-9]{1,4}"
            + "|([a-fA-F0-9]{1,4}:){1,5}(:[a-fA-F0-9]{1,4}){1,2}"
            + "|([a-fA-F0-9]{1,4}:){1,4}(:[a-fA-F0-9]{1,4}){1,3}"
            + "|([a-fA-F0-9]{1,4}:){1,3}(:[a-fA-F0-9]{1,4}){1,4}"
            + "|([a-fA-F0-9]{1,4}:){1,2}(:[a-fA-F0-9]{1,4}){1,5}"
            + "|[a-fA-F0-9]{1,4}:(:[a-fA-F0-9]{1,4}){1,6}"
            + "|:((:[a-fA-F0-9]{1,4}){1,7}|:))$");

    /**
     * 验证IPv4地址是否符合标准格式和取值范围
     *
     * @param ip IPv4地址
     * @return 如果符合格式和取值范围返回true，否则返回false
     */
    public static boolean isValidIpv4(String ip) {
        // The blank check uses a trimmed copy but matching runs on the original string, so
        // surrounding spaces make an address invalid.
        if (ip == null || ip.trim().isEmpty()) {
            return false;
        }
        // 1. 使用正则表达式进行基本格式校验
        Matcher matcher = IPV4_PATTERN.matcher(ip);
        if (!matcher.matches()) {
            return false;
        }

        // 2. 对正则表达式匹配后的四部分值进行进一步校验
        String[] parts = ip.split("\\.");
        try {
            for (String part : parts) {
                int num = Integer.parseInt(part);
                // 检查每个数字段是否在0到255范围内
                if (num > 255) {
                    return false;
                }
                // 检查是否存在前导零（如"08"、"01"等），IP地址规范一般不允许这种写法（除了单独的"0"）
                if (part.length() > 1 && part.startsWith("0")) {
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            // 理论上正则匹配后不会出现此异常，但作为兜底处理，增强代码健壮性
            return false;
        }
        return true;
    }

    /**
     * 验证IPv6地址是否符合标准格式
     *
     * @param ip IPv6地址
     * @return 如果符合格式返回true，否则返回false
     */
    public static boolean isValidIpv6(String ip) {
        // Only hex groups and colons are accepted, so forms with an embedded IPv4 tail or a %zone
        // suffix never match; fe80::1 matches as fe80: then : then 1, and :: matches the last
        // branch.
        if (ip == null || ip.trim().isEmpty()) {
            return false;
        }
        // 直接使用正则表达式进行IPv6地址校验
        Matcher matcher = IPV6_PATTERN.matcher(ip);
        return matcher.matches();
    }
}
