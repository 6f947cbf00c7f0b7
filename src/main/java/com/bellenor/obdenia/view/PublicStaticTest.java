/*
 * Returns a constant location-setting method value, which is always zero.
 */
package com.bellenor.obdenia.view;

public class PublicStaticTest {
    private static final int methodOfSettingLocation = 0;

    public static int getMethodOfSettingLocation() {
        return methodOfSettingLocation;
    }
}
