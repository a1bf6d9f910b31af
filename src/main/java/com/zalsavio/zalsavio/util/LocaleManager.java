/*
 * Returns the app's language code through a single shared instance, taking the one saved in TinyDB
 * first and otherwise deriving it from the device locale.
 */
package com.zalsavio.zalsavio.util;

import android.content.Context;

import java.util.Locale;

public class LocaleManager {

    private static LocaleManager localeManager;
    private static TinyDB tinyDB;


    /**
     * The TinyDB is static and built from the context of the first getInstance call; later calls
     * reuse it and ignore their own context.
     */
    private LocaleManager(Context context) {
        tinyDB = new TinyDB(context);
    }

    public static LocaleManager getInstance(Context context) {
        if (localeManager == null) {
            localeManager = new LocaleManager(context);
        }

        return localeManager;
    }

    public String getLanguage() {

        String tempLang = tinyDB.getString(Constants.TinyDB_Keys.appLanguageKey);

        // Only a null result triggers the fallback, and any saved value is returned unchanged,
        // even one that is neither "en" nor "ar". With nothing saved on a French device, "fr" is
        // not Arabic, so "en" is returned.
        if (tempLang == null) {

            if (Locale.getDefault().getLanguage().equals(Constants.language.Arabic)) {
                tempLang = Constants.language.Arabic;
            } else {
                tempLang = Constants.language.English;
            }

        }

        return tempLang;
    }
}
