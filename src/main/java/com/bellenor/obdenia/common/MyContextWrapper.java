/*
 * Returns a context whose resources use the given language code, or the system language when the
 * code is empty. Switching also sets the JVM-wide default locale.
 */
package com.bellenor.obdenia.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class MyContextWrapper extends ContextWrapper {
	private MyContextWrapper(Context base) {
		super(base);
	}
	  
    public static ContextWrapper wrap(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        
        // From API N the first locale of the list is read. Older versions read the deprecated
        // single field.
        Locale sysLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getSystemLocale(config) : getSystemLocaleLegacy(config);
 
        // Nothing is changed when the code is empty or already matches, but a new configuration
        // context is still created and wrapped.
        if (!language.isEmpty() && !sysLocale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            // Locale.setDefault affects every later default-locale formatting in the process, not
            // only this context.
            Locale.setDefault(locale);
 
            setSystemLocale(config, locale);
        }
        
        context = context.createConfigurationContext(config);
 
        return new MyContextWrapper(context);
    }
 
    @SuppressWarnings("deprecation")
    private static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }
 
    @TargetApi(Build.VERSION_CODES.N)
    private static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }
 
    @SuppressWarnings("deprecation")
    private static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }
 
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }
}
