/*
 * Collects helpers used across the app. They cover MD5 hashing and a per-install id kept through
 * SpUtil. They parse and rebuild the pipe-separated timed-plan string as a TimePlanBean, and check
 * a timed-task list for a clashing time, showing a language-dependent toast. The rest are small
 * text, unit, clipboard and bitmap conversions.
 */
package com.ixreza.treeow_home.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.ixreza.treeow_home.common.bean.TimePlanBean;
import com.ixreza.treeow_home.common.bean.TimedTaskBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 杂项工具类
 */
public class SundryTool {

    /**
     * Matches a local part of letters, digits and ._%+-, then an @, then a domain of letters,
     * digits, dots or hyphens ending in a label of at least two letters.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 原样返回传入的文本（不做任何解码），长度不变
     */
    public static String decrypt(String text) {
        return text;
    }

    /**
     * 文本（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String getMD5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The text is hashed as UTF-8 bytes, so the result does not depend on the platform
            // charset. A null text throws here.
            byte[] digest = md5.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and padding to two digits turns each of the 16 digest bytes
                // into exactly two hex characters, giving 32 in total.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5 in MessageDigest, so this branch is not expected to
            // run.
            throw new RuntimeException(e);
        }
    }

    /**
     * 本次安装的设备标识：第一次调用时生成一个 UUID 存入 SP（"deviceUuid"），之后一直返回它
     */
    public static String getDeviceUuidFactory(Context context) {
        String uuid = SpUtil.getInstance().getString("deviceUuid");
        // Generation runs only when the stored value is blank. The id then lasts until the key or
        // the preferences file is cleared.
        if (StringUtil.isBlank(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtil.getInstance().putString("deviceUuid", uuid);
        }
        return uuid;
    }

    /**
     * 定时计划 "星期|开关|类型|值|时间"，例如 "1111111|1|mode|1|07:05"
     * 星期：7 位 0/1，首位为星期日，其后为星期一至六（0000000 仅一次，1111111 每天）
     * 不是 5 段时返回 null
     */
    public static TimePlanBean getTimePlanBean(String timePlan) {
        if (timePlan == null) {
            return null;
        }
        // A limit of -1 keeps trailing empty fields. So "1111111|1|mode|1|" still gives 5 parts,
        // with an empty time, instead of 4.
        String[] split = timePlan.split("\\|", -1);
        // Any other count makes the plan unparseable, including a field that contains an extra
        // '|'.
        if (split.length != 5) {
            return null;
        }
        return new TimePlanBean(split[0], split[1], split[2], split[3], split[4]);
    }

    /**
     * getTimePlanBean 的反向：按同样的顺序用 "|" 拼回定时计划字符串
     */
    public static String getTimePlanValue(TimePlanBean bean) {
        // A field that contains '|' would make the result split into more than 5 parts, and
        // getTimePlanBean would reject it.
        return bean.getWeekTime() + "|" + bean.getListSwitch() + "|" + bean.getModeSwitch()
                + "|" + bean.getModeValue() + "|" + bean.getTimeValue();
    }

    /**
     * 定时列表中（跳过正在编辑的 editPosition）是否已有相同时间（HH:mm）的计划；
     * 有则按 greenOrBlueType 的颜色提示并返回 true
     */
    public static boolean isPlanTimeExists(String timePlan, List<TimedTaskBean> timePlanBeans, int editPosition, int greenOrBlueType) {
        // Only the time field is compared, not weekdays, switch or mode. Two plans on different
        // days at the same HH:mm therefore count as a clash.
        TimePlanBean newBean = getTimePlanBean(timePlan);
        if (newBean == null || timePlanBeans == null) {
            return false;
        }
        for (int i = 0; i < timePlanBeans.size(); i++) {
            // The edited entry is skipped, so saving it without changes is not reported as a
            // duplicate. Any index outside the list, such as -1, checks every entry.
            if (i == editPosition) {
                continue;
            }
            TimePlanBean bean = getTimePlanBean(timePlanBeans.get(i).getTimePlan());
            // Entries whose plan does not split into 5 fields are ignored.
            if (bean != null && TextUtils.equals(bean.getTimeValue(), newBean.getTimeValue())) {
                // Only a stored Language_value of "zh" gives the Chinese text. Any other value,
                // including unset, gives English.
                String msg = TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")
                        ? "该时间已有定时任务" : "A timed task already exists at this time";
                ToastUtil.getInstance().toastContent(msg, greenOrBlueType);
                return true;
            }
        }
        return false;
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(float dp) {
        // Density comes from the system resources, not from any particular Context.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 超过 length 个字符时截取前 length 个并加 "..."；null 返回 ""
     */
    public static String getTextLimitLength(String text, int length) {
        if (text == null) {
            return "";
        }
        if (text.length() > length) {
            // For example, ("abcdef", 3) gives "abc...". Text of exactly length characters is
            // returned unchanged.
            return text.substring(0, length) + "...";
        }
        return text;
    }

    /**
     * 保留 3 位小数，例如 0.061f -> "0.061"（小数点固定为 "."）
     */
    public static String decimalFloat3(float value) {
        // Locale.US fixes the decimal separator as "." whatever the device language.
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * 去掉末尾的分隔符 punctuation
     */
    public static String getSelects(String text, String punctuation) {
        if (text == null) {
            return "";
        }
        // Only one trailing occurrence is removed, so ("a,b,,", ",") gives "a,b,". Empty
        // punctuation leaves the text unchanged.
        if (!TextUtils.isEmpty(punctuation) && text.endsWith(punctuation)) {
            return text.substring(0, text.length() - punctuation.length());
        }
        return text;
    }

    /**
     * 邮箱格式校验：格式不正确时返回 true（调用处在返回 true 时提示账号有误）
     */
    public static boolean isEmail(String email) {
        return email == null || !EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * 复制文本到剪切板
     */
    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Drawable 转 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, and are rendered at 1x1 instead of failing
        // createBitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This replaces any bounds the passed drawable already had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
