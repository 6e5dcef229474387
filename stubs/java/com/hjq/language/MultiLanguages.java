/*
 * Stand-in for MultiLanguages (com.hjq.language.MultiLanguages), which no registry serves. Written
 * from the app's callers (MyApp, BaseActivity, common/utils/language):
 * setAppLanguage saves the chosen locale in SharedPreferences and puts it into the resources'
 * configuration; attach gives a context whose configuration carries the saved locale, so every
 * screen created afterwards loads its strings in that language.
 */
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS_NAME = "multi_languages";
    private static final String KEY_LANGUAGE = "app_language";

    private static Application application;

    private MultiLanguages() {
    }

    public static void init(Application app) {
        application = app;
        Locale locale = getSavedLocale(app);
        if (locale != null) {
            updateResources(app.getResources(), locale);
        }
    }

    /**
     * Returns base itself while no language was chosen or the chosen one is already in force.
     */
    public static Context attach(Context base) {
        Locale locale = getSavedLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        if (locale.equals(config.getLocales().get(0))) {
            return base;
        }
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    /**
     * Saves the locale and applies it to the context's and the application's resources. Returns
     * true when it differs from the saved one.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale old = getSavedLocale(context);
        getPrefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        updateResources(context.getResources(), locale);
        if (application != null && application.getResources() != context.getResources()) {
            updateResources(application.getResources(), locale);
        }
        return !locale.equals(old);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Locale getSavedLocale(Context context) {
        String tag = getPrefs(context).getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return Locale.forLanguageTag(tag);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
