/*
 * Maps each visa category to an identifier string and to the string resource shown as its title.
 */
package com.bellenor.obdenia.common

import eu.obdenia.app.R

/**
 * api is a fixed string separate from the constant's name, so renaming a constant leaves it
 * unchanged. title is an Android string resource id (an Int from R.string), not the text itself.
 */
enum class VisaType(val api: String, val title: Int) {
    SINGLE(api = "single_or_double_entry_visa", title = R.string.visa_type_single),
    MULTIPLE(api = "multiple_entry_visa", title = R.string.visa_type_multiple),
    LONG(api = "long_stay_visa", title = R.string.visa_type_long),
    CITIZEN(api = "eu_cy_ie_citizen", title = R.string.visa_type_citizen),
    EU_FAMILY(api = "eu_family_and_residence_card", title = R.string.visa_type_eu_family),
    NONE_EU_FAMILY(api = "non_eu_family_and_residency", title = R.string.visa_type_non_eu_family),
    RESIDENCE(api = "eu_residence", title = R.string.visa_type_residence),
    WORK_STUDY(api = "non_eu_mobility_for_work_or_study", title = R.string.visa_type_work_study),
    MICRO_STATE(api = "microstate_or_vatican_national", title = R.string.visa_type_micro_state),
    BORDER_CHECK(api = "border_check_exempt", title = R.string.visa_type_border_check),
    SPECIAL_BORDER_CHECK(
        api = "special_border_check_category",
        title = R.string.visa_type_special_border_check
    )
}
