package com.bellenor.obdenia.common;

import java.lang.reflect.Field;

/**
 * Robolectric runs tests with this in place of the manifest's CustomApplication (its "Test" + name rule) and
 * creates it anew for every test, while GlobalContext and Koin are set up once per process by the app: they are
 * cleared here first, then the app starts as it does on a device.
 */
public class TestCustomApplication extends CustomApplication {
    @Override
    public void onCreate() {
        // Koin refuses a second start, so the previous test's instance is stopped first.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        try {
            // Renaming GlobalContext's static singleton field breaks every test here.
            Field singleton = GlobalContext.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
