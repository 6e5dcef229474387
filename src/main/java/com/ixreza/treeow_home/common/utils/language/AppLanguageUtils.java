/*
 * Maps the app's language keys to Locale objects, falling back first to the device language and
 * then to Chinese.
 */
package com.ixreza.treeow_home.common.utils.language;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {

    /**
     * getLocaleByLanguage looks these keys up directly, so they must match the strings that
     * ChangeLanguageUtil saves.
     */
    public static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(7) {{
        put("us", Locale.ENGLISH);
        put("zh", Locale.CHINESE);
    }};

    /**
     * 获取当前系统根据语言key值设置的语言对象Local
     *
     * @param languageKey 语言key值
     * @return 对应的语言对象Locale
     */
    public static Locale getLocaleByLanguage(String languageKey) {
        if (isSupportLanguage(languageKey)) {//判断key值集合是否包含APP自己设置的存储的key值，有则返回key值对应的系统语言区域setting对象
            return mAllLanguages.get(languageKey);
        }

        Locale locale = Locale.getDefault();//没有。那么说明该APP没有设置语言区域，（就空字符串），获取当前系统的语言区域
        // Matches on language only, so a device set to English (United States) resolves to
        // Locale.ENGLISH.
        for (String key : mAllLanguages.keySet()) {
            if (TextUtils.equals(mAllLanguages.get(key).getLanguage(), locale.getLanguage())) {//判断底层系统语言区域，与我自己项目设置的支持语言是否存在，若有，则把当前的语言区域setting返回。比如我项目仅仅支持中文和英文。而我的手机系统则是荷兰语。则我的项目，会返回中文
                return mAllLanguages.get(key);
            }
        }
        //若都没有。即没有设置语言区域，系统语言区域不在支持的语言区域中。则返回默认的语言中文
        return Locale.CHINESE;
    }

    /**
     * 判断是否是本app支持的语言key值
     * @param language 语言key值
     * @return 是否支持
     */
    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * Alias of getLocaleByLanguage; a null or unknown tag takes the device-language fallback.
     */
    public static Locale getLanguageLocale(String itemTag) {
        return AppLanguageUtils.getLocaleByLanguage(itemTag);
    }

    public static String getLanguageValue() {
        return "";
    }

}
