/*
 * Holds the shared constants and small static helpers used by the device-control code. These cover
 * request codes, Bluetooth identifiers, product IDs, property keys, mode numbers, fan-speed
 * tables, and per-model display names and images. Each isXxxPid predicate cuts the identifier at
 * its first colon and looks for known product ID substrings in the rest; the family checks isTPid,
 * isGPid, isKPid and isFPid chain those per-model checks. getDeviceUpgradeSwitch and
 * setDeviceUpgradeSwitch share one preference entry holding a JSON object keyed by product id. The
 * log flag and name fields are mutable static state, and falseLogMsg clears them together.
 */
package com.ixreza.treeow_home.base;

import com.ixreza.treeow_home.AppContext;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Every member is static and the class keeps no instance state. Many fields that read like
 * constants are not final, so any caller can reassign them at run time and every other caller sees
 * the change.
 */
public class ParameterConst {

    public static final String CHINESE = "zh";
    public static final String ENGLISH = "us";


    /**
     * The three request codes are distinct consecutive values, so one result handler can tell them
     * apart.
     */
    public final static int REQUEST_CODE_SCAN = 10001;
    public final static int REQUEST_CODE_PHOTO = 10002;
    public final static int REQUEST_CODE_CAMERA = 10003;

    public static final String WEATHER_APP_KEY = "YOUR_WEATHER_APP_KEY";
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    /**
     * The three UUIDs use the 128-bit Bluetooth base UUID form, where only the first eight hex
     * digits vary.
     */
    public static final String UUID_SERVICE = "0000FCCC-0000-1000-8000-00805f9b34fb";
    public static final String UUID_WRITE_NOTIFY = "0000FED5-0000-1000-8000-00805f9b34fb";
    public static final String UUID_NOTIFY = "0000FED8-0000-1000-8000-00805f9b34fb";

    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static final String ONLINE_STATE = "online_state";


    /**
     * HUMIDIFIER_KEY and AIR_PURIFIER_KEY are category labels, while the PID constants below them
     * are what the isXxxPid predicates search for.
     */
    public static final String HUMIDIFIER_KEY = "Humidifier";
    /*加湿器的pid */
    public static final String HUMIDIFIER_PID_F4_KEY = "C91C918D";//F4加湿除菌一体机
    public static final String HUMIDIFIER_PID_G1_KEY = "CF2BC761";//G1加湿除菌一体机G1 
    public static final String HUMIDIFIER_PID_G1_KEY2 = "CA313784";//G1加湿除菌一体机G1
    public static final String HUMIDIFIER_PID_G2_KEY = "CB6A681A";//大加湿器 G2
    public static final String HUMIDIFIER_PID_G2_KEY2 = "C72B32C8";//加湿桶MCU G2 MCU
    public static final String HUMIDIFIER_PID_G2_KEY3 = "C4EA3520";//大加湿器 G2MAX
    public static final String HUMIDIFIER_PID_G2_PRO_KEY = "CAA9814A";//G2 PRO加湿器
    /**
     * Although these IDs carry the HUMIDIFIER prefix, only isK2Pid and isK3Pid test them, so a
     * device with one of these IDs is classed as K family and not as G or F.
     */
    public static final String HUMIDIFIER_PID_K2_KEY1 = "C5BB98F7";//K2空净MCU
    public static final String HUMIDIFIER_PID_K2_KEY2 = "C3CFC683";//空气净化器 compact prime
    public static final String HUMIDIFIER_PID_K3_KEY = "CB9DABF5";//空气净化器MCU k3
    public static final String HUMIDIFIER_PID_K3_KEY2 = "CDEEED23";//空气净化器MCU k3
    public static final String HUMIDIFIER_PID_K3_KEY3 = "CC5C0FAF";//空气净化器MCU k3_ipc
    public static final String HUMIDIFIER_PID_K3_KEY4 = "C1FA1930";//空气净化器MCU k3
    public static final String HUMIDIFIER_PID_K3_KEY5 = "C6B78772";//空气净化器MCU k3
    /**
     * This has the same value as HUMIDIFIER_PID_G2_KEY, so isG2Pid also matches it.
     */
    public static final String AIR_HUMIDIFIER_G2_MAIN_MODULE_KEY = "CB6A681A";
    /**
     * Because the PID checks use substring matching, this value also counts as G2. Trace:
     * "C72B32C8_LK_MCU" has no colon and contains HUMIDIFIER_PID_G2_KEY2, so isG2Pid returns true.
     */
    public static final String AIR_HUMIDIFIER_G2_MCU_MODULE_KEY = "C72B32C8_LK_MCU";

    /*空气净化器的pid */
    public static final String AIR_PURIFIER_KEY = "Air_Purifier";
    public static final String AIR_PURIFIER_PID_T2_KEY = "CC1296BC";//T2 空气净化器
    public static final String AIR_PURIFIER_PID_T2_PRO_KEY = "C37780B2";//T2 PRO空气净化器
    public static final String AIR_PURIFIER_PID_T2_MAX_KEY = "CB5C9D2B";//T2 Max空气净化器
    public static final String AIR_PURIFIER_PID_T3_KEY = "CBE165CF";//T3 空气净化器
    public static final String AIR_PURIFIER_PID_T3_KEY_2 = "C201EBB6";//T3 空气净化器
    public static final String AIR_PURIFIER_PID_T3_PRO_KEY = "C978C8E6";//T3 PRO空气净化器


    public static final String AIR_SCAN_T2_PRO_KEY = "https://qr01.cn/FJzyv5";        //T2 Pro 二维码
    public static final String AIR_SCAN_T2_MAX_KEY = "https://qr01.cn/FO0LzT";        //T2 Max 二维码
    public static final String AIR_SCAN_T3_KEY = "https://qr01.cn/DVTBt2";        //T3 二维码
    public static final String AIR_SCAN_T3_PRO_KEY = "https://qr01.cn/C5ZEvd";        //T3 Pro 二维码
    public static final String AIR_SCAN_G1_KEY = "https://qr01.cn/AAsDWH";        //G1 二维码
    public static final String AIR_SCAN_G2_KEY = "https://qr01.cn/A7VQE9";        //G2 二维码
    public static final String AIR_SCAN_G2_PRO_KEY = "https://qr01.cn/AAXCNB";    //G2 Pro 二维码
    public static final String AIR_SCAN_F4_KEY = "https://qr01.cn/DiNcOr";        //F4 二维码
    public static final String AIR_SCAN_K3_KEY = "https://qr01.cn/FVLQw1";        //K3 二维码
    public static final String AIR_SCAN_K2_KEY = "https://qr01.cn/D7Ivkg";        //K2 二维码

    public static final String SEND_DEFAULT_COMMANDS = "AA550603010006000A";


    /**
     * Property names for device controls. DEVICE_GEAR_MANUAL_KEY holds "fan_speed" and
     * DEVICE_FAN_SPEED_KEY holds "fan_speed_enum", so they are two different keys despite the
     * similar names.
     */
    public static final String DEVICE_SWITCH_KEY = "switch";
    public static final String DEVICE_MODE_KEY = "mode";
    public static final String DEVICE_SMART_MODE_SWITCH_KEY = "smart_mode_switch";
    public static final String DEVICE_GEAR_MANUAL_KEY = "fan_speed";
    public static final String DEVICE_GEAR_AUTO_KEY = "auto_fan_speed";
    public static final String DEVICE_LIGHT_KEY = "light";
    public static final String DEVICE_WATER_TABLE_KEY = "water_table";
    public static final String DEVICE_WIFI_INFO_KEY = "wifi_info";
    public static final String DEVICE_AAL_KEY = "aal";
    public static final String DEVICE_SMART_FAN_KEY = "smart_fan_speed";
    public static final String DEVICE_SMART_PM25_OFF_KEY = "smart_pm25_off";
    public static final String DEVICE_SMART_HUMIDITY_KEY = "smart_humidity";
    public static final String DEVICE_SMART_HUMIDITY_OFF_KEY = "smart_humidity_off";
    public static final String DEVICE_TEMP_INDOOR_OPEN_KEY = "smart_temp_indoor_open";
    public static final String DEVICE_TEMP_INDOOR_CLOSE_KEY = "smart_temp_indoor_close";
    public static final String DEVICE_SMART_PM25_KEY = "smart_pm25";
    public static final String DEVICE_SMART_HCHO_OFF_KEY = "smart_hcho_off";
    public static final String DEVICE_SMART_HCHO_KEY = "smart_hcho";
    public static final String DEVICE_CHILD_LOCK_KEY = "child_lock";
    public static final String DEVICE_ANION_KEY = "anion";
    public static final String DEVICE_TIME_PLAN_KEY = "time_plan";

    /**
     * Keys for sensor readings, kept apart from the control keys above. The formaldehyde reading
     * uses "ch2o_value" while the smart-mode thresholds use "hcho" in their names.
     */
    public static final String DEVICE_TEMP_INDOOR_KEY = "temp_indoor";
    public static final String DEVICE_PM25_KEY = "pm25";
    public static final String DEVICE_PM10_KEY = "pm10";
    public static final String DEVICE_HUMIDITY_KEY = "humidity";
    public static final String DEVICE_CH2O_KEY = "ch2o_value";
    public static final String DEVICE_AIR_QUALITY_KEY = "air_quality";
    public static final String DEVICE_UV_KEY = "uv";

    public static final String DEVICE_FILTER_USE_TIME_KEY = "filter_use_time";
    public static final String DEVICE_FILTER_LIFE_KEY = "filter_life";
    /**
     * The "&timestamp" variants are separate keys from the plain filter_life and filter_reset
     * keys.
     */
    public static final String DEVICE_FILTER_LIFE_TIMESTAMP_KEY = "filter_life&timestamp";
    /**
     * The reset key also has its own "&timestamp" counterpart.
     */
    public static final String DEVICE_FILTER_RESET_KEY = "filter_reset";
    public static final String DEVICE_FILTER_RESET_TIMESTAMP_KEY = "filter_reset&timestamp";
    public static final String DEVICE_FILTER_WARN_KEY = "filter_warn";
    public static final String DEVICE_FILTER_WARN_RESET_KEY = "filter_warn_reset";

    /**
     * These day, air-day, life-day and hour keys are separate from the filter_life and
     * filter_reset keys. filter_life_days has its own "&timestamp" counterpart, following the same
     * pattern.
     */
    public static final String DEVICE_FILTER_DAYS_KEY = "filter_days";
    public static final String DEVICE_FILTER_AIR_DAYS_KEY = "filter_air_days";
    //净化器滤芯更换
    public static final String DEVICE_AIR_FILTER_RESET_KEY = "air_filter_reset";
    public static final String DEVICE_FILTER_LIFE_DAYS_KEY = "filter_life_days";
    public static final String DEVICE_FILTER_LIFE_DAYS_TIMESTAMP_KEY = "filter_life_days&timestamp";
    public static final String DEVICE_FILTER_HOURS_KEY = "filter_hours";

    public static final String DEVICE_DRYING_MODE_SWITCH_KEY = "air_drying_mode";
    public static final String DEVICE_DRYING_RUN_KEY = "air_drying_run";

    public static final String DEVICE_FAULT_KEY = "fault";

    public static final String DEVICE_SPEAKER_ONOFF_KEY = "speaker_onoff";

    public static final String DEVICE_COMMAND_TYPE1 = "0600";
    public static final String DEVICE_COMMAND_TYPE2 = "0101";

    public static final String DEVICE_SCREEN_SET_KEY = "screen_set"; //屏幕设置
    public static final String DEVICE_DISPLAY_TOGGLE_KEY = "display_toggle"; //显示开关设置
    public static final String DEVICE_DISPLAY_TIME_KEY = "display_time"; //屏幕显示时间设置

    //净化器
    public static final String DEVICE_SMART_NIGHT_SWITCH_KEY = "smart_night_switch";
    //净化器
    public static final String DEVICE_FILTER_NO2_RESET_KEY = "filter_no2_reset";
    //净化器
    public static final String DEVICE_FILTER_NO2_LIFE_KEY = "filter_no2_life";
    //G2pro 水箱类型
    public static final String DEVICE_SENSOR_KEY = "sensor";
    /**
     * Target humidity has a key of its own, separate from the measured "humidity" reading key.
     */
    public static final String DEVICE_TARGET_HUMIDITY_KEY = "target_humidity";
    /**
     * Mode numbers depend on the device family. The G2 and K3 tables use 0, 1 and 2 with sleep at
     * 2.
     */
    public final static int DEVICE_G2_MODE_MANUAL_KAY = 0;//mode:0  "manual"
    public final static int DEVICE_G2_MODE_AUTO_KAY = 1;//mode:1  "auto"
    public final static int DEVICE_G2_MODE_SLEEP_KAY = 2;//mode:2  "sleep"

    /**
     * The T2 table inserts comfortable at 2 and moves sleep to 3. So mode 2 means sleep on G2 or
     * K3 but comfortable on T2, and a caller must pick the table for the device's family.
     */
    public final static int DEVICE_T2_MODE_MANUAL_KAY = 0;//mode:0  "manual"
    public final static int DEVICE_T2_MODE_AUTO_KAY = 1;//mode:1  "auto"
    public final static int DEVICE_T2_MODE_COMFORTABLE_KAY = 2;//mode:2  "comfortable"
    public final static int DEVICE_T2_MODE_SLEEP_KAY = 3;//mode:3  "sleep"

    public final static int DEVICE_K3_MODE_MANUAL_KAY = 0;//mode:0  "manual"
    public final static int DEVICE_K3_MODE_AUTO_KAY = 1;//mode:1  "auto"
    public final static int DEVICE_K3_MODE_SLEEP_KAY = 2;//mode:2  "sleep"

    /**
     * 空气净化器风速设置
     */
    public static final String[] DEVICE_FAN_SPEED_T3_COMMAND_VALUE = new String[]{"260", "350", "550", "700", "1000", "1250", "1500"};
    /**
     * Each array is indexed by speed level from 0 to length minus one. The T3, T2 and T2 Pro
     * tables have seven entries and the K3 table has six, so an index valid for T-series models
     * can overrun the K3 table. The entries are strings, not numbers.
     */
    public static final String[] DEVICE_FAN_SPEED_T2_COMMAND_VALUE = new String[]{"260", "300", "500", "600", "750", "930", "1000"};
    public static final String[] DEVICE_FAN_SPEED_T2_PRO_COMMAND_VALUE = new String[]{"260", "310", "520", "600", "770", "960", "1200"};
    public static final String[] DEVICE_FAN_SPEED_K3_COMMAND_VALUE = new String[]{"180", "280", "380", "450", "600", "800"};
    /**
     * Different from DEVICE_GEAR_MANUAL_KEY, which is plain "fan_speed".
     */
    public static final String DEVICE_FAN_SPEED_KEY = "fan_speed_enum";

    /**
     * Mutable switch, false unless some caller sets it.
     */
    public static boolean isTestApk = false;
    public static String key = "YOUR_KEY";
    public static String key2 = "YOUR_KEY2";

    /**
     * 判断是不是空气净化器
     */
    public static boolean isTPid(String pidVid) {
        // Checks are short-circuited in the order T3, T3 Pro, T2, T2 Pro, T2 Max, and each callee
        // normalizes its own copy of the argument. Example: "CBE165CF:0001" returns true at the
        // first check. Null or blank input falls through all five checks to false.
        if (isT3Pid(pidVid)) return true;
        if (isT3ProPid(pidVid)) return true;
        if (isT2Pid(pidVid)) return true;
        if (isT2ProPid(pidVid)) return true;
        if (isT2MaxPid(pidVid)) return true;
        return false;
    }

    /**
     * Reports whether the identifier contains either of the two T3 IDs.
     */
    public static boolean isT3Pid(String pidVid) {//是不是 T3 的Pid
        // Replacing a blank value with an empty string lets the later contains calls run. An empty
        // string contains none of the IDs, so the method returns false.
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        // Keeps only the text before the first colon, so whatever follows it can never cause a
        // match. Example: "C201EBB6:ABCD" becomes "C201EBB6", and a PID that appears only after
        // the colon is ignored.
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        // The test uses contains and is case-sensitive, so a longer prefix that embeds the ID
        // still matches, but differently cased text does not.
        if (pidVid.contains(AIR_PURIFIER_PID_T3_KEY)) return true;//是不是 T3 的PID  CBE165CF
        if (pidVid.contains(AIR_PURIFIER_PID_T3_KEY_2)) return true;//是不是 T3 的PID  C201EBB6
        return false;
    }


    /**
     * Same normalization as isT3Pid, followed by a single ID test.
     */
    public static boolean isT3ProPid(String pidVid) {//是不是 T3 pro  c978c8e6
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.AIR_PURIFIER_PID_T3_PRO_KEY)) return true;
        return false;
    }

    /**
     * Matches only the one T2 ID. T2 Pro and T2 Max have separate predicates and separate IDs, so
     * they return false here.
     */
    public static boolean isT2Pid(String pidVid) {//是不是 T2 的Pid
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(AIR_PURIFIER_PID_T2_KEY)) return true;//是不是 T2 的PID  CC1296BC
        return false;
    }

    /**
     * Same cut-and-search steps, testing for the T2 Pro ID.
     */
    public static boolean isT2ProPid(String pidVid) {//是不是 T2 pro  c37780b2
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.AIR_PURIFIER_PID_T2_PRO_KEY)) return true;
        return false;
    }

    /**
     * Same cut-and-search steps, testing for the T2 Max ID.
     */
    public static boolean isT2MaxPid(String pidVid) {//是不是 T2 Max  CB5C9D2B
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.AIR_PURIFIER_PID_T2_MAX_KEY)) return true;
        return false;
    }

    /**
     * 判断 是不是 空气加湿器
     */
    public static boolean isFPid(String pidVid) {//是不是 F 系列
        // The F family resolves to the F4 check alone, so isFPid and isF4Pid give the same answer
        // for any input.
        if (isF4Pid(pidVid)) return true;
        return false;
    }

    /**
     * Normalizes like the other predicates, then searches for the F4 ID.
     */
    public static boolean isF4Pid(String pidVid) {//是不是 F4
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_F4_KEY)) return true;
        return false;
    }

    /**
     * Short-circuits in the order G2, G2 Pro, G1. K-family IDs are not tested here even though
     * their constant names begin with HUMIDIFIER.
     */
    public static boolean isGPid(String pidVid) {//是不是 G 系列
        if (isG2Pid(pidVid)) return true;
        if (isG2ProPid(pidVid)) return true;
        if (isG1Pid(pidVid)) return true;
        return false;
    }

    /**
     * Three IDs count as G2, including the one shared with AIR_HUMIDIFIER_G2_MAIN_MODULE_KEY and
     * the one that is the prefix of AIR_HUMIDIFIER_G2_MCU_MODULE_KEY.
     */
    public static boolean isG2Pid(String pidVid) {//是不是 G2
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_G2_KEY)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_G2_KEY2)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_G2_KEY3)) return true;
        return false;
    }

    /**
     * Matches the single G2 Pro ID. Since it differs from the three G2 IDs, a G2 Pro is not
     * reported by isG2Pid.
     */
    public static boolean isG2ProPid(String pidVid) {//是不是 G2Pro 的控制面板
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_G2_PRO_KEY)) return true;
        return false;
    }

    /**
     * Two IDs count as G1, and either one is enough.
     */
    public static boolean isG1Pid(String pidVid) {//是不是 G1
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_G1_KEY)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_G1_KEY2)) return true;
        return false;
    }

    /**
     * Normalizes before delegating, and isK3Pid and isK2Pid then normalize again. The second pass
     * changes nothing, because the string no longer holds a colon.
     */
    public static boolean isKPid(String pidVid) {//是不是 K 系列
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (isK3Pid(pidVid)) return true;
        if (isK2Pid(pidVid)) return true;
        return false;
    }

    /**
     * Five separate IDs count as K3, tested in declaration order until one matches.
     */
    public static boolean isK3Pid(String pidVid) {//是不是 K3
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K3_KEY)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K3_KEY2)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K3_KEY3)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K3_KEY4)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K3_KEY5)) return true;
        return false;
    }

    /**
     * Two IDs count as K2.
     */
    public static boolean isK2Pid(String pidVid) {//是不是 K2
        if (StringUtil.isBlank(pidVid)) pidVid = "";
        if (pidVid.contains(":")) pidVid = pidVid.split(":")[0];

        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K2_KEY1)) return true;
        if (pidVid.contains(ParameterConst.HUMIDIFIER_PID_K2_KEY2)) return true;
        return false;
    }

    //------------------------------------上面的Pid------------下面产品的显示名称和图片
    public static String T2 = "T2";
    /**
     * T2OrT2Pro is a combined label for places that do not tell the two models apart.
     */
    public static String T2Pro = "T2 Pro";
    public static String T2OrT2Pro = "T2/T2 Pro";
    public static String T2Max = "T2 Max";
    /**
     * Image fields hold generated resource ids. Each model has a plain image and a separate
     * "_Long" image, and both are plain static ints that can be reassigned.
     */
    public static int T2IC = R.drawable.ic_new_t2;
    public static int T2IC_Long = R.drawable.ic_new_t2_control_1;

    public static String T3 = "T3";
    public static int T3IC = R.drawable.ic_new_t3;
    public static int T3IC_Long = R.drawable.ic_new_t3_control_1;

    public static String T3Pro = "T3 Pro";
    public static int T3ProIC = R.drawable.ic_new_t3pro;
    public static int T3ProIC_Long = R.drawable.ic_new_t3pro_control_1;

    public static String G2 = "G2";
    public static int G2IC = R.drawable.ic_new_g2;
    public static int G2IC_Long = R.drawable.ic_new_g2_control_1_copy;

    public static String G2Pro = "G2 Pro";
    public static int G2ProIC = R.drawable.ic_new_g2pro;
    public static int G2ProIC_Long = R.drawable.ic_new_g2pro_control_1;

    public static String G1 = "G1";
    public static int G1IC = R.drawable.ic_new_g1;
    public static int G1IC_Long = R.drawable.ic_new_g1_control_1;

    public static String K3 = "K3";
    public static int K3IC = R.drawable.ic_new_k3;
    public static int K3IC_Long = R.drawable.ic_new_k3_control_1_copy;

    public static String K2 = "K2";
    public static int K2IC = R.drawable.ic_new_k2;
    public static int K2IC_Long = R.drawable.ic_new_k2_control_1;

    public static String F4 = "F4";
    public static int F4IC = R.drawable.ic_new_f4_copy;
    public static int F4IC_Long = R.drawable.ic_new_f4_control_1_copy;

    //---------------------------------------------其他参数

    public static String MI_KEY_PARAMETER1 = "MzAwMTMwPDAzIDMlJFcoADAgBSMkN1tbJDAkNyQwLDEwASw0MycrIiRXUi4wN1tb";
    public static String MI_KEY_PARAMETER2 = "";
    public static String MI_KEY_PARAMETER3 = "";

    public static String MI_2_KEY_PARAMETER1 = "LTcjKSUfCQknDFJbJR9eHCIyKy0lIhFb";
    public static String MI_2_KEY_PARAMETER2 = "";
    public static String MI_2_KEY_PARAMETER3 = "";

    /**
     * Seven fixed tags that name log categories; unlike the flags below, these are final.
     */
    public static final String AddDeviceLogType = "addDevice";
    public static final String weatherLogType = "refreshWeatherData";
    public static final String firmwareUpgradeDeviceLogType = "firmwareUpgrade";
    public static final String addWifiLogType = "addDeviceWifiInfo";
    public static final String k2FilterLogType = "k2FilterData";
    public static final String httpCertificateLogType = "httpCertificateData";
    public static final String loginTokenLogType = "loginTokenData";

    /**
     * Defaults to true, meaning single-device Bluetooth adding. falseLogMsg does not reset this
     * field, so its value survives a log reset.
     */
    public static boolean isBluetoothSingle = true;//是否是单品蓝牙添加  true:单品蓝牙  false:组网 蓝牙

    //单品蓝牙
    public static boolean isSingBleLogMsg = false;
    /**
     * The log flags and current-name fields come in pairs: a boolean that marks the category as
     * active and the name recorded for it. falseLogMsg resets all eight pairs.
     */
    public static String currentSingBleLogName = "";
    public static boolean isMultiBleLogMsg = false;//组网蓝牙
    public static String currentMultiBleLogName = "";
    //单品Wifi
    public static boolean isSingApLogMsg = false;
    public static String currentSingApLogName = "";
    //固件升级
    public static boolean isFirmwareUpgrade = false;
    public static String currentFirmwareUpgradeLogName = "";
    //天气
    public static boolean isWeatherLogMsg = false;
    public static String currentWeatherLogName = "";
    //网络添加
    public static boolean isAddWifiLogMsg = false;
    public static String currentAddWifiLogName = "";
    //K2滤芯
    public static String currentK2FilterLogName = "";
    public static boolean isK2FilterLogMsg = false;
    //HTTP证书
    public static String currentHttpCertificateLogName = "";
    public static boolean isHttpCertificateLogMsg = false;

    /**
     * Returns the stored upgrade flag for one product id. It returns true when nothing is stored
     * for that id or when reading fails.
     */
    public static boolean getDeviceUpgradeSwitch(String pidPro) {//获取是否需要升级的功能
        boolean result = true;
        try {
            // The preference value is the JSON text of a single object that maps each product id
            // to a boolean.
            String temp = SpUtil.getInstance().getString("deviceUpgradeSwitch");
            // Treating blank as "{}" lets the first read parse as an empty object instead of
            // failing.
            if (StringUtil.isBlank(temp)) {
                temp = "{}";
            }
            JSONObject jsonObject = new JSONObject(temp);
            // A missing key yields the default of true. Example: if the stored text is
            // {"C978C8E6":false}, then "C978C8E6" gives false and "CC1296BC" gives true.
            result = jsonObject.optBoolean(pidPro, true);//默认为true
        } catch (Exception ignored) {
        }
        // If parsing throws, the exception is ignored and the initial true is returned, so
        // unreadable stored text enables upgrades for every id.
        return result;
    }


    /**
     * Does a read-modify-write on the same preference entry that getDeviceUpgradeSwitch reads, so
     * other ids already stored are kept.
     */
    public static void setDeviceUpgradeSwitch(String pidPro, boolean b) {//保存当前的pidP
        try {
            String temp = SpUtil.getInstance().getString("deviceUpgradeSwitch");
            if (StringUtil.isBlank(temp)) {
                temp = "{}";
            }
            JSONObject jsonObject = new JSONObject(temp);
            // put replaces any earlier value for this id, so repeated calls leave one entry per
            // id.
            jsonObject.put(pidPro, b);
            // The whole object is written back as a single string, replacing the previous text.
            SpUtil.getInstance().putString("deviceUpgradeSwitch", jsonObject.toString());
        } catch (Exception e) {
            // On failure nothing is saved and a toast names this method through a formatted string
            // resource, so the caller gets no return value or exception to check.
            ToastUtil.getInstance().toastContent(String.format(AppContext.getInstance().getApplicationContext().getString(R.string.text_error2Value), "setDeviceUpgradeSwitch"));
        }
    }

    /**
     * Clears every log flag to false and every current name to an empty string. It does not touch
     * isBluetoothSingle, isTestApk or any other setting.
     */
    public static void falseLogMsg() {//重置日志标记
        isSingBleLogMsg = false;
        currentSingBleLogName = "";
        isMultiBleLogMsg = false;
        currentMultiBleLogName = "";
        isSingApLogMsg = false;
        currentSingApLogName = "";
        isFirmwareUpgrade = false;
        currentFirmwareUpgradeLogName = "";
        isWeatherLogMsg = false;
        currentWeatherLogName = "";
        isAddWifiLogMsg = false;
        currentAddWifiLogName = "";
        isK2FilterLogMsg = false;
        currentK2FilterLogName = "";
        isHttpCertificateLogMsg = false;
        currentHttpCertificateLogName = "";
    }

    public static void addLogMsg(String logType, String logDir, String en, boolean isNewName) {
    }

    public static void createLogFile(String logType, String logDir, boolean isNewName) {
    }

}
