package com.zalsavio.zalsavio.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a base context in a configuration that uses the app's chosen language and its layout
 * direction (right-to-left for Arabic).
 */
public class ContextUtils extends ContextWrapper {

    public ContextUtils(Context base) {
        super(base);
    }

    public static ContextWrapper updateLocale(Context context, Locale localeToSwitchTo) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(localeToSwitchTo);
        configuration.setLayoutDirection(localeToSwitchTo);
        return new ContextUtils(context.createConfigurationContext(configuration));
    }
}
