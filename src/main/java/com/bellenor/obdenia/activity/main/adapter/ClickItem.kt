/*
 * Fixed set of tappable menu entries, each pairing a drawable resource id for its icon with a
 * string resource id for its label. The constants carry no behaviour of their own.
 * ClickItemWrapper holds one constant together with a comment and a further icon value.
 */
package com.bellenor.obdenia.activity.main.adapter

import eu.obdenia.app.R

/**
 * icon and text are resource ids from R, not literal values. Both are Int, so swapping them still
 * compiles but resolves the wrong kind of resource at runtime.
 */
enum class ClickItem(val icon: Int, val text: Int) {
    TICKET_SEARCH(R.drawable.ic_search_click_item, R.string.nav_more_ticket_search),
    TICKET_REGISTER(R.drawable.ic_reg_click_item, R.string.search_about_open_ticket_title),
    PARCEL(R.drawable.ic_parcel_click_item, R.string.intro_middle_parcel_tab_1_text),
    FAQ(R.drawable.ic_faq_click_item, R.string.search_about_faq_title),
    SUPPORT(R.drawable.ic_support_click_item, R.string.nav_more_support_service),
    CONTACTS(R.drawable.ic_contacts_click_item, R.string.nav_more_contacts),
    LANGUAGE(R.drawable.ic_lang_click_item, R.string.pref_lang_title),
    CURRENCY(R.drawable.ic_currency_click_item, R.string.pref_currency_title),
    FACEBOOK(R.drawable.ic_fb_click_item, R.string.social_fb),
    INSTAGRAM(R.drawable.ic_ig_click_item, R.string.social_ig),
    TELEGRAM(R.drawable.ic_tg_click_item, R.string.social_tg),
    YOUTUBE(R.drawable.ic_yt_click_item, R.string.social_yt),
    PRIVACY(R.drawable.ic_privacy_click_item, R.string.search_about_policy_title),
    RATING(R.drawable.ic_rate_click_item, R.string.search_about_review_app_title),
    BONUS(R.drawable.ic_bonus_click_item, R.string.user_bonuses),
    ORDER(R.drawable.ic_order_click_item, R.string.user_orders),
    PASSENGER(R.drawable.ic_pax_click_item, R.string.account_my_passengers_text),
    SETTINGS(R.drawable.ic_settings_click_item, R.string.nav_profile_settings),
    /**
     * CONSENTS reuses the settings icon, so the two rows differ only by their label.
     */
    CONSENTS(R.drawable.ic_settings_click_item, R.string.nav_more_consents),
    CREDENTIALS(R.drawable.ic_creds_click_item, R.string.nav_profile_credentials),
    SUPPORT_VIBER(R.drawable.ic_s_viber_click_item, R.string.online_support_viber),
    SUPPORT_WHATSAPP(R.drawable.ic_s_wa_click_item, R.string.online_support_wa),
    SUPPORT_TELEGRAM(R.drawable.ic_s_tg_click_item, R.string.online_support_tg),
    SUPPORT_MESSENGER(R.drawable.ic_s_ms_click_item, R.string.online_support_ms),
    SUPPORT_CHAT(R.drawable.ic_chat_click_item, R.string.online_support_oc),
    SUPPORT_MAIL(R.drawable.ic_mail_click_item, R.string.dialog_email),
    /**
     * The office entries use language flag drawables as icons rather than a dedicated click-item
     * icon.
     */
    OFFICE_CZ(R.drawable.language_flag_cs, R.string.nav_office_cz),
    OFFICE_UA(R.drawable.language_flag_uk, R.string.nav_office_ua),
}
