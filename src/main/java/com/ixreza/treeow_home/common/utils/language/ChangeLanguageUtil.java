/*
 * Switches the app language through MultiLanguages and saves the chosen key in SpUtil under
 * "Language_value", returning false if either step throws.
 */
package com.ixreza.treeow_home.common.utils.language;

import android.content.Context;

import com.hjq.language.MultiLanguages;
import com.ixreza.treeow_home.common.utils.SpUtil;

import java.util.Locale;

public class ChangeLanguageUtil {

    /**
     * The tag is saved as given even when unknown, while the applied locale comes from the
     * AppLanguageUtils fallback. For example, "fr" is saved as "fr" but applies the device or
     * Chinese locale.
     */
    public static boolean changeLanguage(Context mContext, String itemTag) {
        boolean isChangeLanguage = true;
        try {
            MultiLanguages.setAppLanguage(mContext, AppLanguageUtils.getLanguageLocale(itemTag));
            SpUtil.getInstance().putString("Language_value",itemTag);
        } catch (Exception ex) {
            isChangeLanguage = false;
        }
        return isChangeLanguage;
    }
    public static boolean changeLanguage(Context mContext, Locale itemTag) {
        boolean isChangeLanguage = true;
        try {
            // Only a locale equal to Locale.CHINESE maps to "zh". Any other locale, including
            // zh_CN, which Locale.equals treats as different, is saved and applied as "us".
            String locale = "us";
            if (Locale.ENGLISH.equals(itemTag)){
                locale = "us";
            }else if (Locale.CHINESE.equals(itemTag)){
                locale = "zh";
            }

            MultiLanguages.setAppLanguage(mContext, AppLanguageUtils.getLanguageLocale(locale));
            SpUtil.getInstance().putString("Language_value",locale);
        } catch (Exception ex) {
            isChangeLanguage = false;
        }
        return isChangeLanguage;
    }

}
