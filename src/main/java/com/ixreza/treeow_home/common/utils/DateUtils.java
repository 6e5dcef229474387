/*
 * Formats and parses dates with SimpleDateFormat patterns held as constants, compares time
 * strings, and tells whether the current local time falls in a fixed daytime window. The two
 * simpleDateFormat overloads are the shared core. getFormatDateStringToDateString parses with one
 * pattern and then formats with another through them. Both return null rather than throw when
 * given null or unparseable input. Each call creates its own formatter.
 */
package com.ixreza.treeow_home.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * <p>
 * 把传入的时间转化为格式
 * 例：可以把2015-11-14 14:08:18.0转化为yyyy-MM-dd或yyyy-MM-dd HH时这样格式
 */
public class DateUtils {
    public static final String HH_MM = "HH:mm";
    public static final String MM_DD = "MM-dd";
    public static final String MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String HH_MM_SS = "HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH = "yyyyMMddHH";
    public static final String YYYY_MM = "yyyy-MM";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD2 = "yyyyMMdd";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_HH_MM_SS2 = "yyyy年MM月dd日 HH:mm:ss";
    /**
     * XXX prints an ISO 8601 offset such as +08:00, or Z for UTC.
     */
    public static final String YYYY_MM_DD_T_HH_MM_XXXXX = "yyyy-MM-dd'T'HH:mmXXX";

    public static String getFormatDateToDateString(Date date, String format) {
        return simpleDateFormat(format, date);
    }

    /**
     * Null or empty text counts as zero milliseconds since the epoch. Any other text must be a
     * decimal millisecond count, or parseLong throws.
     */
    public static String getTimeStringToDateString(String timeString, String format) {
        long time = 0;
        if (timeString != null && timeString.length() > 0) {
            time = Long.parseLong(timeString);
        }
        return simpleDateFormat(format, new Date(time));
    }

    public static String getFormatDateStringToDateString(String dateString1, String format1, String format2) {
        // If dateString1 does not match format1, the inner parse gives null and the formatting
        // step then returns null too.
        return simpleDateFormat(format2, simpleDateFormat(format1, dateString1));
    }

    public static String simpleDateFormat(String formatStr, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        if (date != null) return sdf.format(date);
        return null;
    }

    public static Date simpleDateFormat(String formatStr, String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date dateTime = null;
        if (dateString != null && dateString.length() > 0) {
            try {
                // Parse errors are swallowed, so the method returns null.
                dateTime = sdf.parse(dateString);
            } catch (ParseException e) {
            }
        }
        return dateTime;
    }

    /**
     * <p>
     * <p>
     * 比较两个时间---年月日时分
     *
     * @param endTime
     * @param beginTime
     * @return 1：endTime早于beginTime -1：endTime晚于beginTime 0：相等或解析失败
     */
    public static int compareDate(String endTime, String beginTime) {
        // Both strings must match yyyy-MM-dd HH:mm, and seconds play no part in the comparison.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            //把字符串转换为日期类型
            Date date1 = df.parse(endTime);
            Date date2 = df.parse(beginTime);
            //第一个时间早于第二个时间
            if (date1.getTime() < date2.getTime()) {
                return 1;
            }
            //第一个时间晚于第二个时间
            if (date1.getTime() > date2.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * <p>
     * <p>
     * 比较两个时间---时分
     *
     * @param localTime
     * @param otherTime
     * @return 1：localTime早于otherTime -1：localTime晚于otherTime 0：相等或解析失败
     */
    public static int compareHHMMDate(String localTime, String otherTime) {
        // Both times are parsed onto the same epoch day, so only hour and minute decide the
        // result. "23:59" against "00:00" gives -1, with no wrap past midnight.
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {
            //把字符串转换为日期类型
            Date date1 = df.parse(localTime);
            Date date2 = df.parse(otherTime);
            //第一个时间早于第二个时间
            if (date1.getTime() < date2.getTime()) {
                return 1;
            }
            //第一个时间晚于第二个时间
            if (date1.getTime() > date2.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * <p> @Description:当前是否为日间（08:00:00 至 21:00:00）  </p>
     *
     * @return true：日间 false：夜间
     **/
    public static boolean isDayTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(HH_MM_SS, Locale.getDefault());
        String currentTime = simpleDateFormat.format(new Date());
        String[] timeSplit = currentTime.split(":");
        // Seconds since local midnight. 21:00:00 gives 75600, which still counts as daytime
        // because only later values fail, so 21:00:01 counts as night.
        int toadyThisTime = Integer.parseInt(timeSplit[0]) * 3600 + Integer.parseInt(timeSplit[1]) * 60 + Integer.parseInt(timeSplit[2]);
        final int SUNRISE = 8 * 3600;
        final int SUNSET = 21 * 3600;
        if (toadyThisTime < SUNRISE || toadyThisTime > SUNSET) {
            return false;
        } else {
            return true;
        }
    }
}
