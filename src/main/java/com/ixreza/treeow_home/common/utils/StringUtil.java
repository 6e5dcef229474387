/*
 * Checks strings for blankness and compares dotted numeric version strings.
 */
package com.ixreza.treeow_home.common.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null、"" 或只有空白字符时为 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 比较两个版本号（以 "." 分段，逐段按数字比较，缺少的段按 0 算）
     * version1 比 version2 新返回 1，旧返回 -1，相同返回 0。
     * 例如 compareVersion("1.2.10", "1.2.9") 为 1。
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, so the dot is escaped. A null version throws here.
        String[] versionArray1 = version1.trim().split("\\.");
        String[] versionArray2 = version2.trim().split("\\.");
        int length = Math.max(versionArray1.length, versionArray2.length);
        for (int i = 0; i < length; i++) {
            // Missing segments count as 0, so "1.2" equals "1.2.0". A non-numeric segment such as
            // "1.2a" makes parseInt throw NumberFormatException. The loop stops at the first
            // segment that differs.
            int value1 = i < versionArray1.length ? Integer.parseInt(versionArray1[i].trim()) : 0;
            int value2 = i < versionArray2.length ? Integer.parseInt(versionArray2[i].trim()) : 0;
            if (value1 > value2) {
                return 1;
            } else if (value1 < value2) {
                return -1;
            }
        }
        return 0;
    }
}
