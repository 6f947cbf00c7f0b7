/*
 * Fixed set of languages keyed by ISO code, each paired with a compact flag drawable. The iso
 * field, not the entry name, is what lookups such as getLanguageValue match, and the first
 * matching entry in declaration order wins.
 */
package com.bellenor.obdenia.utils

import eu.obdenia.app.R

enum class Languages(val iso: String, val flagRes: Int) {
    UK("uk", R.drawable.language_flag_uk_compact),
    BE("be", R.drawable.language_flag_be_compact),
    RU("ru", R.drawable.language_flag_ru_compact),
    EN("en", R.drawable.language_flag_en_compact),
    CS("cs", R.drawable.language_flag_cs_compact),
    PL("pl", R.drawable.language_flag_pl_compact),
    RO("ro", R.drawable.language_flag_ro_compact),
    BG("bg", R.drawable.language_flag_bg_compact),
    SV("sv", R.drawable.language_flag_sv_compact),
    IT("it", R.drawable.language_flag_it_compact),
    NL("nl", R.drawable.language_flag_nl_compact),
    LT("lt", R.drawable.language_flag_lt_compact),
    DE("de", R.drawable.language_flag_de_compact),
    HU("hu", R.drawable.language_flag_hu_compact),
    FR("fr", R.drawable.language_flag_fr_compact),
    /**
     * The entry name and the code differ here: CN holds zh, just as GE below holds ka.
     */
    CN("zh", R.drawable.language_flag_zh_compact),
    EL("el", R.drawable.language_flag_el_compact),
    GE("ka", R.drawable.language_flag_ka_compact),
    DA("da", R.drawable.language_flag_da_compact),
    FI("fi", R.drawable.language_flag_fi_compact),
    /**
     * ID is stored under "in", so a lookup with "id" does not find it and falls back to English.
     */
    ID("in", R.drawable.language_flag_id_compact),
    JA("ja", R.drawable.language_flag_ja_compact),
    KO("ko", R.drawable.language_flag_ko_compact),
    LV("lv", R.drawable.language_flag_lv_compact),
    NB("nb", R.drawable.language_flag_nb_compact),
    SL("sl", R.drawable.language_flag_sl_compact),
    SK("sk", R.drawable.language_flag_sk_compact),
    TR("tr", R.drawable.language_flag_tr_compact),
    PT("pt", R.drawable.language_flag_pt_compact);
}
