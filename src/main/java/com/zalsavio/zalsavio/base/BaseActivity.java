/*
 * Base activity that wraps each attached context in the language saved by LocaleManager, so
 * subclasses load resources in that locale.
 */
package com.zalsavio.zalsavio.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsavio.zalsavio.util.ContextUtils;
import com.zalsavio.zalsavio.util.LocaleManager;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is built from the saved language code alone, with no country part.
        Locale newLocale = new Locale(LocaleManager.getInstance(newBase).getLanguage());
        super.attachBaseContext(ContextUtils.updateLocale(newBase, newLocale));
    }
}
