package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.annotation.IntDef

/**
 * Holds the button-type annotation of the profile settings confirm sheet (ProfileConfirmFragment's
 * TYPE_* values).
 */
class ProfileSettingsLayout {
    companion object {
        /**
         * Lint accepts only these four constants where an Int is annotated with
         * SettingsButtonType.
         */
        @IntDef(
            ProfileConfirmFragment.TYPE_LOGOUT,
            ProfileConfirmFragment.TYPE_DELETE_ACCOUNT,
            ProfileConfirmFragment.TYPE_DELETE_PAX,
            ProfileConfirmFragment.TYPE_DELETE_NO
        )
        /**
         * With source retention the check happens only at build time. At runtime any Int passes.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SettingsButtonType
    }
}
