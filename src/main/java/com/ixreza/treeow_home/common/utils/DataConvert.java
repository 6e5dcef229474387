/*
 * Converts between hex strings, byte arrays, text and numbers, and builds the pieces a byte frame
 * needs: byte sums, length fields, byte-reversed fields, per-byte offsets and escaping of special
 * bytes. Hex strings are read as two characters per byte throughout. The toHexString overloads do
 * the common formatting: toHexString(int, int) feeds the checksum, length and per-byte offset
 * helpers, and strReverse feeds the IP, string and meter-reading converters. No mutable state is
 * shared between calls apart from static lookup tables. Failures are reported in different ways:
 * some methods return null or an empty string, some print the stack trace and carry on, and
 * getMaskedValue throws DataConvertException.
 */
package com.ixreza.treeow_home.common.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataConvert {

    public static final String HEX_ENCODING = "0123456789ABCDEF";
    /**
     * 校验十六进制
     */
    private static final String REGEX_HEX = "^[A-Fa-f0-9]+$";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday maps to "00" and Saturday to "06".
     */
    private static final String[] weekDays = new String[]{"00", "01", "02", "03", "04", "05", "06"};
    /**
     * Lower-case digit table that encode indexes by nibble value, so encode's output is always
     * lower case.
     */
    private static String hexString = "0123456789abcdef";//字符串转hex 16进制

    /**
     * <p>Description:数据校验(和校验) </p>
     *
     * @param data
     * @return
     */
    public static String toDataConvert(String data) {

        // Keeps only the low byte of the sum: bytes 0xFF and 0x02 sum to 257, 257 % 256 = 1, which
        // is formatted as "01".
        int checksum = toIntSize(data) % 256;
        return String.format("%02X", checksum);
    }


    /**
     * <p>Description: 加和校验</p>
     *
     * @param s
     * @return
     */
    public static int toIntSize(String s) {

        int sum = 0;
        // Takes the string two characters at a time from the front and adds each pair as a hex
        // byte, so "0A0B" gives 10 + 11 = 21. With an odd length, the last chunk is one character
        // and is parsed as a single digit.
        while (true) {
            String str = (s.length() > 2) ? s.substring(0, 2) : s;
            int value = Integer.parseInt(str, 16);
            sum = sum + value;
            // The length check comes after the addition, so the final one- or two-character chunk
            // is counted before returning.
            if (s.length() <= 2) {
                return sum;
            }
            s = s.substring(2);
        }
    }

    /**
     * <p>Description:从16进制到字符串 </p>
     *
     * @param s
     * @return
     */
    public static String toStringHex2(String s) {
        // Integer division drops a trailing odd character. A pair that fails to parse leaves its
        // byte at zero, because the exception is only printed.
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // s is reassigned only when decoding succeeds, so on failure the original hex input is
            // returned.
            s = new String(baKeyword, "utf-8");//使用指定的字符集将字节数组构造成字符串
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    /**
     * @param hexString
     * @return 将16进制转换为汉字
     * <p>
     * 方法名称：hexStringToStrings
     * 参数说明：@param hexString
     * 参数说明：@return
     * 返回类型：String
     */
    public static String hexStringToStrings(String hexString) {
        // Null or empty input yields null. Spaces are stripped first, so "C4 E3" and "C4E3" decode
        // the same.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.replace(" ", "");
        byte[] baKeyword = new byte[hexString.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Bytes are decoded as GBK here, whereas toStringHex2 decodes as UTF-8.
            hexString = new String(baKeyword, "gbk");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return hexString;
    }

    /**
     * 数组字节转换成字符串
     *
     * @param buf 字节数组
     * @return 返回16进制的字符串
     */
    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns a negative byte into 0–255 before formatting, so (byte)-1
            // becomes "ff" and then "FF". A single digit gets a leading zero so every byte takes
            // two characters.
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * <p>Description:十进制转十六进制 </p>
     *
     * @param src
     * @param lenghtByte
     * @return
     */
    public static String toHexString(int src, int lenghtByte) {
        String retHex = null;
        // Only widths of 1, 2 or 4 bytes are accepted. Any other width returns null, and callers
        // such as getHexLength and stringHexAddEach pass that null on.
        if (lenghtByte != 1 && lenghtByte != 2 && lenghtByte != 4) {
            return retHex;
        }

        int maskInt = 0;
        switch (lenghtByte) {
            case 1:
                maskInt = 0xFF;
                break;
            case 2:
                maskInt = 0xFFFF;
                break;
            case 4:
                maskInt = 0xFFFFFFFF;
                break;
            default:
                break;
        }

        // The mask keeps only the low bytes of src, so toHexString(300, 1) keeps 0x2C and returns
        // "2C". A negative value such as -1 with width 2 becomes "FFFF".
        retHex = Integer.toHexString(src & maskInt);
        StringBuilder bui = new StringBuilder();

        // Left-pads with zeros to exactly two characters per byte, so toHexString(5, 2) gives
        // "0005".
        for (int i = 0; i < (2 * lenghtByte - retHex.length()); i++) {
            bui.append("0");
        }
        bui.append(retHex);
        retHex = bui.toString();
        retHex = retHex.toUpperCase();
        return retHex;
    }

    /***
     * 功能：把单个byte转成小写16进制字符串 (<=255)
     *
     * @param bt
     * @return
     */
    private static String toHexString(byte bt) {
        String strHex = null;
        // Masking gives 0–255, so the hex text has one or two digits, and a lone digit gets a
        // leading zero.
        Integer valueInt = bt & 0xff;
        strHex = Integer.toHexString(valueInt);
        if (strHex.length() % 2 == 1) {
            strHex = "0" + strHex;
        }
        return strHex;
    }

    /***
     * 功能：把byte数组转成小写16进制字符串 (全部)
     *
     * @param bts
     * @return
     */
    public static String toHexString(byte[] bts) {
        return toHexString(bts, 0, bts.length);
    }

    /***
     * 功能：把byte数组转成小写16进制字符串 (从起始 截取长度)
     *
     * @param bts
     * @return
     */
    public static String toHexString(byte[] bts, int start, int len) {
        // Returns null unless the array exists and the range start..start+len lies inside it. A
        // len of 0 gives an empty string. The output is lower case.
        if (bts != null && start >= 0 && len >= 0 && start + len <= bts.length) {
            StringBuilder bui = new StringBuilder();
            for (int index = start; index < (start + len); index++) {
                bui.append(toHexString(bts[index]));
            }
            return bui.toString();
        }
        return null;
    }

    /**
     * 功能：把16进制字符串转成byte数组
     *
     * @param strHex
     * @return null:字符串为空串，不是16进制的字符串，长度不是2的倍数
     */
    public static byte[] toBytes(String strHex) {
        byte[] retByte = null;
        // Null, blank or odd-length input returns null. Surrounding whitespace is trimmed before
        // the length check.
        if (strHex == null || strHex.trim().length() <= 0) {
            return retByte;
        }
        strHex = strHex.trim();
        int strHexLen = strHex.length();
        if (strHexLen % 2 != 0) {
            return retByte;
        }
        retByte = new byte[strHexLen / 2];
        for (int index = 0; index < retByte.length; index++) {
            // Any pair that fails to parse, such as "G1", discards the whole array, so the method
            // returns null rather than a partial result.
            try {
                String strHex2 = strHex.substring(2 * index, 2 * index + 2);
                Integer.parseInt(strHex2, 16);
                retByte[index] = (byte) (Integer.parseInt(strHex2, 16) & 0xFF);
            } catch (Exception ex) {
                retByte = null;
                break;
            }
        }
        return retByte;
    }

    /**
     * byte[]转换成 小写16进制字符串 (适合比较大的数组转换 原理同toHexString)
     */
    public static String byte2HexStr(byte[] b) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < b.length; i++) {
            // Same per-byte formatting as parseByte2HexStr, but lower case.
            int v = b[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() == 1) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().trim();
    }

    /**
     * 获取总字节hex串 填到头帧
     *
     * @param dataHex
     * @param lenghtByte
     * @return
     */
    public static String getHexLength(String dataHex, int lenghtByte) {
        String hexStr = null;
        if (dataHex == null) {
            return hexStr;
        }
        if (dataHex.trim().length() % 2 == 1) {
            return hexStr;
        }
        // The byte count is half the trimmed length, formatted by toHexString: 10 hex characters
        // are 5 bytes, which gives "0005" with lenghtByte 2. Null or odd-length input returns
        // null, and an unsupported width returns null from toHexString.
        int valueInt = dataHex.trim().length() / 2;
        hexStr = toHexString(valueInt, lenghtByte);
        return hexStr;
    }

    /**
     * 功能：数据域 加和校验位
     *
     * @param dataHex
     * @return null:数据是空串 不是16进制的字符串 长度不是2的倍数
     */
    public static String getSumValue(String dataHex) {
        if (dataHex == null) {
            return null;
        }
        dataHex = dataHex.trim();
        // Empty or odd-length input returns null, and so does any non-hex pair through the catch.
        if (dataHex.length() == 0 || dataHex.length() % 2 == 1) {
            return null;
        }
        int totalSum = 0;
        for (int i = 0; i < dataHex.length() - 1; i = i + 2) {
            try {
                String dataPartHex = dataHex.substring(i, i + 2);
                int dataPartInt = Integer.parseInt(dataPartHex, 16);
                totalSum = totalSum + dataPartInt;
            } catch (Exception ex) {
                return null;
            }
        }
        // The 1-byte mask keeps only the low byte of the total. "FF02" sums to 257 and gives "01",
        // the same as toDataConvert for valid input.
        return toHexString(totalSum, 1);
    }

    /**
     * 功能：获取定长的字符串 不足部分用value补齐
     *
     * @param str
     * @param len
     * @param isLeft 为true时在左边补齐，为false时在右边补齐
     * @param value
     * @return 长度 <=0 返回空串；str为null时返回len个value；超长时截取前len个字符
     */
    public static String getFixedStringWithChar(String str, int len,
                                                boolean isLeft, char value) {
        if (len <= 0) {
            return "";
        }
        StringBuilder stb = new StringBuilder();
        if (str == null) {
            for (int i = 0; i < len; i++) {
                stb.append(value);
            }
        } else {
            // Pads on the chosen side only when the string is shorter: ("7", 3, true, '0') gives
            // "007". A longer string is cut to its first len characters whatever isLeft is.
            if (str.length() < len) {
                if (isLeft) {
                    for (int i = 0; i < (len - str.length()); i++) {
                        stb.append(value);
                    }
                    stb.append(str);
                } else {
                    stb.append(str);
                    for (int i = 0; i < (len - str.length()); i++) {
                        stb.append(value);
                    }
                }
            } else {
                stb.append(str.substring(0, len));
            }
        }
        return stb.toString();
    }

    /**
     * 功能：16进制的字符串 与掩码的值 与操作 (掩码0置0 1保留)
     *
     * @param hex
     * @param mask
     * @return 与操作后的值
     * @throws DataConvertException 不是16进制的字符串
     */
    public static int getMaskedValue(String hex, int mask)
            throws DataConvertException {
        int maskHex = 0;
        try {
            // Integer.parseInt accepts at most 7FFFFFFF (or a leading minus sign), so longer hex
            // fails here, and every failure is rethrown as DataConvertException with the parse
            // message. "1F" masked with 0x0F gives 15.
            int value = Integer.parseInt(hex, 16);
            maskHex = value & mask;
        } catch (Exception ex) {
            throw new DataConvertException(ex.getMessage());
        }
        return maskHex;
    }

    /**
     * 功能：大头？小头 （字节反序）
     *
     * @param str
     * @param begin 反序的起始位置
     * @param end   反序结束位置
     * @return 参数不合法返回null：end < begin || null || 长度是奇数
     */
    public static String strReverse(String str, int begin, int end) {
        // Positions are character indices and must be even so they fall on byte boundaries. An
        // odd-length string, or end past its length, returns null.
        if (end < begin || str == null || str.length() % 2 == 1
                || end > str.length() || begin % 2 == 1 || end % 2 == 1) {
            return null;
        }
        StringBuilder strstb = new StringBuilder();
        strstb.append(str.substring(0, begin));
        // Copies two-character pairs from end back to begin and leaves the text outside the range
        // in place: ("A1B2C3", 0, 4) gives "B2A1C3".
        for (int index = end; index > begin; index = index - 2) {
            strstb.append(str.substring(index - 2, index));
        }
        strstb.append(str.substring(end, str.length()));
        return strstb.toString();
    }

    /**
     * 功能：字符串 每个字节值加上 addDec
     *
     * @param strHex
     * @param addDec
     * @return
     */
    public static String stringHexAddEach(String strHex, byte addDec) {
        if (strHex == null || strHex.length() % 2 == 1) {
            return null;
        }
        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < strHex.length(); i = i + 2) {
            try {
                String strHexEach = strHex.substring(i, i + 2);
                // addDec is added as a signed byte, so a negative value subtracts. The 1-byte mask
                // then wraps the result, so "FF" plus 1 gives "00".
                int intEach = Integer.parseInt(strHexEach, 16) + addDec;
                String strNew = toHexString(intEach, 1);
                if (strNew != null) {
                    stb.append(strNew);
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return stb.toString();
    }

    /**
     * 功能：字符串 每个字节值减去 minusDec
     *
     * @param strHex
     * @param minusDec
     * @return
     */
    public static String stringHexMinusEach(String strHex, byte minusDec) {
        if (strHex == null || strHex.length() % 2 == 1) {
            return null;
        }
        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < strHex.length(); i = i + 2) {
            try {
                String strHexEach = strHex.substring(i, i + 2);
                int intEach = Integer.parseInt(strHexEach, 16);
                //处理补码
                if (intEach < 0x33) {
                    intEach += 0x100;
                }
                intEach -= minusDec;
                String strNew = toHexString(intEach, 1);
                if (strNew != null) {
                    stb.append(strNew);
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return stb.toString();
    }

    /**
     * 功能：波特率
     *
     * @param baud
     * @return
     */
    public static String getBaudValue(String baud) {
        String baudByte = null;
        // The rate text is trimmed and mapped to a one-byte hex code, and any rate not listed
        // gives null. baud must not be null, since trim is called on it.
        switch (baud.trim()) {
            case "600":
                baudByte = "02";
                break;
            case "1200":
                baudByte = "04";
                break;
            case "2400":
                baudByte = "08";
                break;
            case "4800":
                baudByte = "10";
                break;
            case "9600":
                baudByte = "20";
                break;
            case "19200":
                baudByte = "40";
                break;
            default:
                baudByte = null;
                break;
        }
        return baudByte;
    }

    /**
     * 功能：按指定样式获取当前时间字符串
     *
     * @return
     */
    public static String getCurrentTimeString(String style) {
        // style is a SimpleDateFormat pattern such as DateUtils.YYYY_MM_DD, and the current time
        // is formatted in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 功能：获取当前星期字符串 （周一：01 周二：02 周三：03 周四：04 周五：05 周六：06 周日：00）
     *
     * @return
     */
    public static String getWeekOfDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int index = 0;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays directly: Wednesday (4) gives "03".
        index = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weekDays[index];
    }


    /**
     * 将十六进制转为字符串（转为汉字）
     */
    public static String hexStringToChinese(String hexString) {
        byte[] bytes = toBytes(hexString);
        // The bytes are decoded as UTF-16 little-endian without a byte-order mark, two bytes per
        // character. An odd byte count gets a zero byte appended so the last character is
        // complete. A decode failure returns "", and the result is trimmed.
        if (bytes.length % 2 != 0) {
            //排除有时只显示半个汉字（最后一个汉字）的情况
            bytes = mergeArray(bytes, new byte[]{0});
        }
        try {
            return new String(bytes, 0, bytes.length, "UnicodeLittleUnmarked").trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 合并 byte[] 数组
     */
    private static byte[] mergeArray(byte[] a, byte[] b) {
        final int a1 = a.length;
        final int b1 = b.length;
        // copyOf allocates the combined length with a's bytes in front, and arraycopy fills the
        // rest with b. Here it is used to append a single zero byte.
        byte[] c = Arrays.copyOf(a, a1 + b1);
        System.arraycopy(b, 0, c, a1, b1);
        return c;
    }

    /**
     * 功能：按格式解析时间字符串，解析失败时返回当前时间
     *
     * @param nowDate
     * @param formatStr
     * @return
     */
    private static Date getDateInstance(String nowDate, String formatStr) {
        final SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date dateTime = null;
        try {
            // A parse failure is printed and replaced with the current time, so getDateBetween
            // then measures from now.
            dateTime = sdf.parse(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
            dateTime = new Date();
        }
        return dateTime;
    }

    /**
     * Returns date minus b in whole days. Each time is first cut to whole days since the epoch
     * (86,400,000 ms per day) and then subtracted, so a date ten days after b gives 10 and an
     * earlier date gives a negative number.
     */
    public static int getDateBetween(String date, String b, String formatStr) {
        final Date aa = getDateInstance(date, formatStr);
        final Date bb = getDateInstance(b, formatStr);
        final long day = aa.getTime() / 86400000 - bb.getTime() / 86400000;
        return (int) (day);
    }

    /**
     * Reads len bytes starting at index as a little-endian unsigned number. The loop starts at the
     * last byte and shifts the result left 8 bits before OR-ing in each earlier byte, so {0x34,
     * 0x12} gives 0x1234. With more than four bytes, the earliest-added ones are shifted out of
     * the int.
     */
    public static int byteToInt(byte[] b, int index, int len) {
        int result = 0;
        for (int i = index + len - 1; i >= index; i--) {
            result <<= 2 * 4;
            result |= b[i] & 0xFF;
        }
        return result;
    }


    /**
     * @param ipStr ip字符串
     * @return 将IP转换为16进制反转义
     */
    public static String toHexStringIP(String ipStr) {
        // Each dotted part is cast to a byte, so 200 is stored as -56 and printed as "c8" by
        // toHexString. The four bytes are then reversed as a whole. Fewer than four parts leave
        // zero bytes at the end, and after the reversal those zeros lead the result.
        String[] IP = ipStr.split("\\.");
        byte[] ba = new byte[4];
        for (int i = 0; i < IP.length; i++) {
            ba[i] = (byte) Integer.valueOf(IP[i]).intValue();
        }
        String IPHex = toHexString(ba, 0, 4);
        IPHex = strReverse(IPHex, 0, IPHex.length());
        return IPHex;
    }

    /**
     * @param data ip的十六进制
     * @return ip的字符串
     */
    public static String toStringIp(String data) {
        // Bytes are printed in the order given, without the reversal toHexStringIP applies, each
        // masked to 0–255 and joined with dots. The final substring drops the trailing dot.
        StringBuilder sb = new StringBuilder();
        byte[] ip = toBytes(data);
        for (byte aIp : ip) {
            sb.append(aIp & 0xff).append(".");
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * @param str 字符串
     * @return 将字符串转换为16进制反转义
     */
    public static String toHexString(String str) {
        // The string's bytes are right-aligned in 16 zero bytes and the whole block is then
        // byte-reversed, so "AB" gives "4241" followed by 28 zeros. More than 16 bytes makes
        // the offset negative, and arraycopy then throws.
        byte[] ba = new byte[16];
        // getBytes uses the platform default charset, so a non-ASCII character can take more than
        // one of the 16 bytes.
        byte[] src = str.getBytes();
        System.arraycopy(src, 0, ba, 16 - src.length, src.length);
        String hexStr = toHexString(ba, 0, 16);
        hexStr = strReverse(hexStr, 0, hexStr.length());
        return hexStr;
    }

    /**
     * 改变字符串长度
     *
     * @param sourceString 源字符串
     * @param newLen       要改变的长度
     * @return 返回初始化后的字符串
     */
    public static String changeStringLength(String sourceString, int newLen) {
        // Null or empty input is returned as is. Shorter text is left-padded with '0' and longer
        // text keeps its first newLen characters, so ("123", 5) gives "00123".
        String changedString;
        //判断是否需要初始化
        if (!TextUtils.isEmpty(sourceString)) {
            //判断字符串的长度
            if (sourceString.length() < newLen) {
                //字符串长度小于要改变的长度
                StringBuilder initBuffer = new StringBuilder();
                int a = newLen - sourceString.length();
                for (int i = 0; i < a; i++) {
                    initBuffer.append(0);
                }
                initBuffer.append(sourceString);
                changedString = initBuffer.toString();
            } else {
                changedString = sourceString.substring(0, newLen);
            }
        } else {
            changedString = sourceString;
        }
        return changedString;
    }

    /**
     * @param data 数据
     * @return 抄表数据
     * <p>
     * 方法名称：getMeterData
     * 功能描述：分离并获取抄表数据
     * 参数说明：@param data
     * 参数说明：@return
     * 返回类型：String
     */
    public static String getMeterData(String data) {
        // Byte-reverses the whole hex string, then takes the first six digits as the integer part
        // and the rest as the fraction. "56341200" reverses to "00123456", which gives integer
        // "001234" and fraction "56".
        String reversed = strReverse(data, 0, data.length());
        String integerPart = null;
        if (reversed != null) {
            integerPart = reversed.substring(0, 6);
        }
        String shortData = reversed.substring(6, data.length());
        // Matching from the first non-zero digit drops leading zeros, so "001234" becomes "1234".
        // An all-zero integer part becomes "0".
        Matcher matcher = Pattern.compile("[1-9].*").matcher(integerPart);
        if (matcher.find()) {
            data = matcher.group(0);
        } else {
            data = "0";
        }
        data = data + "." + shortData;
        // Trailing zeros are removed and then a bare trailing dot, so "1230.50" becomes "1230.5"
        // and "1234.00" becomes "1234".
        return data.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }

    /**
     * @param hexString 十六进制字符串
     * @return 二进制的字符串
     * <p>
     * 方法名称：hexString2binaryString
     * 功能描述：将一个十六进制的字符串转换成二进制的字符串
     * 参数说明：@param hexString
     * 参数说明：@return
     * 返回类型：String
     */
    public static String hexString2binaryString(String hexString) {
        if (hexString != null && hexString.length() % 2 == 0) {
            StringBuilder binaryString = new StringBuilder();
            for (int i = 0; i < hexString.length(); i++) {
                // Each hex digit becomes exactly four bits by prefixing "0000" and keeping the
                // last four characters: "A5" gives "10100101".
                String temp = "0000" + Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16));
                binaryString.append(temp.substring(temp.length() - 4));
            }
            StringBuilder result = new StringBuilder();

            // With even-length input the bit string is a multiple of 8, so only an empty string
            // reaches this padding, and it gives "00000000".
            if (binaryString.length() < 8) {
                for (int i = 0; i < 8 - binaryString.length(); i++) {
                    result.append("0");
                }
                return result.append(binaryString).toString();
            }
            return binaryString.toString();
        } else {
            return null;
        }
    }

    /**
     * @param inputStr 待补位的数据
     * @param length   数据长度
     * @return 返回补位后的数据
     * <p>
     * 方法名称：getString
     * 功能描述：将数据补位
     * 参数说明：@param inputStr
     * 参数说明：@param length
     * 参数说明：@return
     * 返回类型：String
     */
    public static String getString(String inputStr, int length) {
        StringBuilder outStr = new StringBuilder();
        // Left-pads with zeros up to length. Input that is already that long or longer is returned
        // unchanged, and ("7", 3) gives "007".
        for (int i = 0; i < length - inputStr.length(); i++) {
            outStr.append("0");
        }
        return outStr.append(inputStr).toString();
    }

    /**
     * @param sourse           待拆分的字符串
     * @param splitStringCount 拆分的长度
     * @return 拆分后的字符串
     * <p>
     * 方法名称：getStringList
     * 功能描述：将某一个字符串按照规律拆分
     * 参数说明：@param sourse 数据源
     * 参数说明：@param splitStringCount 拆分的长度
     * 参数说明：@return
     * 返回类型：List<String>
     */
    public static List<String> getStringList(String sourse, int splitStringCount) {
        List<String> result = new ArrayList<>();
        // Cuts fixed-size chunks from the front and keeps any shorter remainder as the last
        // element, so ("ABCDE", 2) gives [AB, CD, E]. splitStringCount must be positive, since a
        // zero size never shortens the string.
        while (sourse.length() >= splitStringCount) {
            result.add(sourse.substring(0, splitStringCount));
            sourse = sourse.substring(splitStringCount, sourse.length());
        }
        if (sourse.length() > 0) {
            result.add(sourse);
        }
        return result;
    }

    /**
     * @param hexString1 必须是有效的十六进制字符串
     * @return 十六进制转化为十进制
     * 方法名称：hexStringToString
     */
    public static String hexStringToString(String hexString1) {
        // BigInteger has no size limit, so "FFFFFFFFFFFFFFFF" gives "18446744073709551615". A
        // non-hex digit throws NumberFormatException.
        BigInteger bigint = new BigInteger(hexString1, 16);
        hexString1 = bigint.toString(10);
        return hexString1;
    }


    /**
     * @param hexString
     * @return 将16进制转换为字符串
     * <p>
     * 方法名称：hexToString
     * 参数说明：@param hexString
     * 参数说明：@return
     * 返回类型：String
     */
    public static String hexToString(String hexString) {

        StringBuilder output = new StringBuilder();
        // Each byte becomes one char with that code, 0–255, so "4142" gives "AB". Multi-byte UTF-8
        // or GBK characters come out as separate chars, and the input length must be even.
        for (int i = 0; i < hexString.length(); i += 2) {
            String str = hexString.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }

        return output.toString();
    }

    /**
     * @param hexString
     * @return 将十六进制字符串, 返回字节数组长度
     * <p>
     * 方法名称：hexStringToByteArrayLength
     * 参数说明：@param hexString
     * 参数说明：@return
     * 返回类型：String
     */
    public static String hexStringToByteArrayLength(String hexString) {
        // The result depends only on the input length: 10 characters are 5 bytes, formatted as
        // "05". %02X grows past two digits at 256 bytes or more.
        int hexLength = hexString.length();
        byte[] byteArray = new byte[hexLength / 2];

        for (int i = 0; i < hexLength; i += 2) {
            byteArray[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return String.format("%02X", byteArray.length);
    }

    /**
     * * 判断字符串是否为hex字符串
     */
    public static boolean isHexUnsignedStr(String str) {
        // Matches one or more hex digits of either case, with no sign, spaces or 0x prefix, so an
        // empty string gives false.
        return str.matches(REGEX_HEX);
    }

    /**
     * Drops a trailing "0000", decodes the rest as bytes, and subtracts 48 from each to turn ASCII
     * digit codes into digit values, so "31320000" gives "12". The input needs at least four
     * characters and an even length after the trim.
     */
    public static String tranBINtoASCII(String bin) {
        StringBuilder sb = new StringBuilder();
        if (bin.substring(bin.length() - 4, bin.length()).equals("0000")) {
            bin = bin.substring(0, bin.length() - 4);
        }
        byte[] bytes = toBytes(bin);
        for (byte aByte : bytes) {
            sb.append(aByte - 48);
        }
        return sb.toString();
    }

    /**
     * 表号定为12位：超出12位时截取末位之前的12个字符，不足12位时左补0
     */
    public static String handleMeterNo(String meterNo) {
        if (!TextUtils.isEmpty(meterNo)) {
            // A longer number keeps the 12 characters just before its last one: a 13-character
            // number keeps its first 12, and a 14-character number loses its first and last. A
            // shorter number is left-padded with zeros by changeStringLength.
            if (meterNo.length() > 12) {
                meterNo = meterNo.substring(meterNo.length() - 13, meterNo.length() - 1);
            } else if (meterNo.length() < 12) {
                meterNo = changeStringLength(meterNo, 12);
            }
        }
        return meterNo;
    }

    /**
     * @param hexString the hex string array
     * @return byte array
     * <p/>
     * 方法名称：hexStringToBytes
     * 功能描述：Convert hex string to byte[]
     * 参数说明：@param hexString the hex string
     * 参数说明：@return byte[]
     * 返回类型：byte[]
     */

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Integer division ignores an odd trailing character. Letters are upper-cased first so
        // that charToByte finds them in its table.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble is shifted left four bits and OR-ed with the low nibble: "A5" gives
            // 10 << 4 | 5 = 0xA5.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * @param c char
     * @return byte
     * <p/>
     * 方法名称：charToByte
     * 功能描述：Convert char to byte
     * 参数说明：@param c char
     * 参数说明：@return byte
     * 返回类型：byte
     */

    private static byte charToByte(char c) {
        // Returns the character's position in the table, 0–15, or -1 when c is not an upper-case
        // hex digit.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * @param src byte[] data
     * @return hex string
     * <p/>
     * 方法名称：bytesToHexString
     * 功能描述：Convert byte[] to hex
     * 参数说明：@param src byte[] data
     * 参数说明：@return hex string
     * 返回类型：String
     */

    public static String bytesToHexString(byte[] src) {
        // Produces upper-case output with two characters per byte, the same result as
        // parseByte2HexStr.
        StringBuilder stringBuilder = new StringBuilder(src.length);

        String hv;
        for (byte aSrc : src) {
            // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为大写
            hv = Integer.toHexString(aSrc & 0xFF).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * @param val
     * @return
     * 方法名称：strTo16
     * 功能描述：将字符串转换为16进制
     * 参数说明：@param val 需要转换的字符串
     * 参数说明：@return
     * 返回类型：String
     */
    public static String strTo16(String val) {
        // Delegates to encode, so the output is lower case and uses the platform default charset.
        return encode(val);
    }

    /**
     * @param str
     * @return
     * 方法名称：encode
     * 功能描述：将字符串转换为十六进制
     * 参数说明：@param str
     * 参数说明：@return
     * 返回类型：String
     */
    public static String encode(String str) {
        //根据默认编码获取字节数组
        byte[] bytes = str.getBytes();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        //将字节数组中每个字节拆解成2位16进制整数
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first and then the low nibble, each used as an index into the
            // lower-case table, so byte 0x4A gives "4a".
            sb.append(hexString.charAt((bytes[i] & 0xf0) >> 4));
            sb.append(hexString.charAt((bytes[i] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    /**
     * @param str
     * @return
     * 方法名称：stringToAscii
     * 功能描述：将指定字符串转换为ASCII码
     * 参数说明：@param str 需要转换的字符串
     * 参数说明：@return
     * 返回类型：String
     */
    public static String stringToAscii(String str) {
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray(); //把字符中转换为字符数组
        for (char aChar : chars) {//输出结果
            // Decimal char codes are joined with no separator, so "AB" gives "6566".
            int a = aChar;
            sb.append(a);
        }
        return sb.toString();
    }

    /**
     * @param frame
     * @return
     * 方法名称：checkFrame
     * 功能描述：转义帧中的特殊字节 02→1042 03→1043 10→1050 11→1051 13→1053
     * 参数说明：@param frame
     * 参数说明：@return 长度为空或为奇数时返回空串
     * 返回类型：String
     */
    public static String checkFrame(String frame) {
        if (TextUtils.isEmpty(frame)) {
            return "";
        }
        //判断一个数是奇数还是偶数
        if (frame.length() % 2 != 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();

        // Works on whole bytes. Each listed byte is replaced by 10 followed by the byte plus 0x40,
        // and other bytes are copied unchanged: "0210AA" gives "10421050AA". Each pair is examined
        // only once, so an inserted 10 is not escaped again.
        for (int i = 0; i < frame.length() / 2; i++) {
            String data = frame.substring(i * 2, i * 2 + 2);
            if ("02".equals(data)) {
                data = "1042";
            } else if ("03".equals(data)) {
                data = "1043";
            } else if ("10".equals(data)) {
                data = "1050";
            } else if ("11".equals(data)) {
                data = "1051";
            } else if ("13".equals(data)) {
                data = "1053";
            }
            stringBuffer.append(data);
        }
        return stringBuffer.toString();
    }

    /**
     * @param frame
     * @return 还原checkFrame转义过的帧：1042→02 1043→03 1050→10 1051→11 1053→13
     */
    public static String checkReceiveFrame(String frame) {
        try {
            if (TextUtils.isEmpty(frame)) {
                return "";
            }
            //判断一个数是奇数还是偶数
            if (frame.length() % 2 != 0) {
                return "";
            }
            StringBuilder stringBuffer = new StringBuilder();

            int i = 0;
            // i counts bytes. Each step looks at up to four characters: a recognised escape emits
            // one byte and advances i twice, otherwise one byte is copied. "10421050AA" gives
            // "0210AA".
            while (i < frame.length() / 2) {
                String data;
                try {
                    // Near the end fewer than four characters remain and substring throws, so the
                    // catch falls back to the rest of the frame.
                    data = frame.substring(i * 2, i * 2 + 4);
                } catch (Exception e) {
                    e.printStackTrace();
                    data = frame.substring(i * 2, frame.length());
                }
                if ("1042".equals(data)) {
                    data = "02";
                    //因为转成字节数组标识是两位吗，所以需要多循环一次
                    i++;
                } else if ("1043".equals(data)) {
                    //因为转成字节数组标识是两位吗，所以需要多循环一次
                    data = "03";
                    i++;
                } else if ("1050".equals(data)) {
                    //因为转成字节数组标识是两位吗，所以需要多循环一次
                    data = "10";
                    i++;
                } else if ("1051".equals(data)) {
                    //因为转成字节数组标识是两位吗，所以需要多循环一次
                    data = "11";
                    i++;
                } else if ("1053".equals(data)) {
                    //因为转成字节数组标识是两位吗，所以需要多循环一次
                    data = "13";
                    i++;
                } else {
                    //没有匹配到任何转义序列时，只取当前一个字节
                    data = data.substring(0, 2);
                }
                stringBuffer.append(data);
                i++;
            }
            return stringBuffer.toString();
        } catch (Exception e1) {
            // Any other failure is printed and the method returns an empty string.
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * @param value
     * @return
     * <p>
     * 方法名称：byteAsciiToChar
     * 功能描述：将ASCII码转化为字符
     * 参数说明：@param value
     * 参数说明：@return
     * 返回类型：char
     */
    public static char byteAsciiToChar(int value) {
        // The cast keeps the low 16 bits, so 65 gives 'A'.
        return ((char) value);
    }

    /**
     * DataConvertException
     *
     */
    public static class DataConvertException extends Exception {

        /**
         * The constructor is package-private, so only code in this package, such as
         * getMaskedValue, creates the exception. The message carries the underlying parse error.
         */
        DataConvertException(String msg) {
            super(msg);
        }
    }
}
