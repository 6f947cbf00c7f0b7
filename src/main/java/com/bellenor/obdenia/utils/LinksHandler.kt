/*
 * Works out, once per construction, a set of localized link strings: a site address, a privacy
 * policy address, optional social addresses in `facebook`, `ig` and `tg`, and an about text in
 * `version`. The constructor branches first on BuildConfig.CUSTOM_MODE, then on chains of literal
 * flavour comparisons, then on GlobalContext's current language abbreviation, and assigns the
 * fields through their private setters. On every path `www` is set before `version`, because the
 * about text embeds a link tag built from `www`. Nothing is recomputed after init, so an instance
 * reflects the language that was current when it was created.
 */
package com.bellenor.obdenia.utils

import android.content.Context
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.html.CustomHtml
import com.bellenor.obdenia.lib.utils.AppUtils
import eu.obdenia.app.BuildConfig
import eu.obdenia.app.R

/**
 * Takes a Context only to read the about_version string resource and the app version name; the
 * Context is not stored as a property, so an instance does not hold on to it.
 */
class LinksHandler(ctx: Context) {
    /**
     * Holds the about_version resource text with its ^version^ and ^www^ placeholders filled in;
     * every path through init assigns it, and a placeholder missing from the resource is simply
     * left unreplaced.
     */
    var version          = ""
        private set
    /**
     * Privacy policy address; every path through init assigns it, either per flavour or per
     * language.
     */
    var policy           = ""
        private set
    /**
     * Site address; set on every path and read again when `version` is built, where it is the
     * first argument passed to CustomHtml.getLinkTag.
     */
    var www              = ""
        private set
    /**
     * `facebook`, `ig` and `tg` are assigned only on the non-custom path; under CUSTOM_MODE they
     * keep the empty default, and on the non-custom path several languages leave some of them
     * empty, so an empty string here means that path supplied no address.
     */
    var facebook         = ""
        private set
    var ig               = ""
        private set
    var tg               = ""
        private set
    var yt               = ""
        private set

    init {
        // Flavour checks compare build-time constants ("Common" custom flavour, "ALL" region)
        if (BuildConfig.CUSTOM_MODE) {
            // First custom flavour block: a single policy address for all languages, and a site
            // address chosen by language, with the else address for anything other than cs or uk.
            if ("Common" == "Regabus") {
                policy   = "https://tickets.carrier-alpha.example/info/regulations/rules_app.html"
                // Language codes are matched exactly and case-sensitively by `when`; for example
                // an abbreviation of "CS" or "cs-CZ" would not match "cs" and would fall to the
                // else address.
                www      = when (GlobalContext.get().currentLangAbbrev) {
                    "cs" -> "https://www.carrier-alpha.example/cs"
                    "uk" -> "https://www.carrier-alpha.example/ua"
                    else -> "https://www.carrier-alpha.example/en"
                }

                // Builds the about text: every ^version^ in the resource is replaced by the app
                // version name, then every ^www^ by the tag CustomHtml.getLinkTag builds from
                // `www` and a fixed label string. For example, a resource of "v^version^ ^www^"
                // with version name "1.4" gives "v1.4 " followed by the tag. This has to run after
                // `www` is assigned, or the tag would be built from the empty default.
                version = ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.carrier-alpha.example"))
            } else if ("Common" == "DMD") {
                // Second custom block: unlike the others, the policy address also depends on
                // language, with four outcomes (cs, uk, ru, else) that line up with the four site
                // addresses below.
                policy   = when (GlobalContext.get().currentLangAbbrev) {
                    "cs" -> "https://carrier-beta.example/info/OCHRANA-OOSBNICH-UDAJU-Polityka-konfidentsiynosti.pdf"
                    "uk" -> "https://carrier-beta.example/info/POLITYKA-KONFIDENTSIYNOSTI.pdf"
                    "ru" -> "https://carrier-beta.example/info/Polytyka-konfydentsyalnosty.pdf"
                    else -> "https://carrier-beta.example/info/PRIVACY-POLICY.pdf"
                }
                // Here cs maps to a /cz path segment, not /cs, so site paths cannot be derived
                // from the language code.
                www      = when (GlobalContext.get().currentLangAbbrev) {
                    "cs" -> "https://beta.booking-platform.example/cz"
                    "uk" -> "https://beta.booking-platform.example/uk"
                    "ru" -> "https://beta.booking-platform.example/ru"
                    else -> "https://beta.booking-platform.example/en"
                }
                // Same placeholder filling as the first block, but the label passed to getLinkTag
                // here is a full address with scheme, while the other blocks pass a bare host
                // name.
                version = ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "https://carrier-beta.example"))
            } else if ("Common" == "Maxbus") {
                // Third custom block: a fixed policy address, with pl, uk and everything else
                // picking among three site addresses.
                policy   = "https://carrier-gamma.example/polityka-prywatnosci.html"
                www      = when (GlobalContext.get().currentLangAbbrev) {
                    "pl" -> "https://www.carrier-gamma.example/"
                    "uk" -> "https://www.carrier-gamma.example/ua"
                    else -> "https://www.carrier-gamma.example/en"
                }
                version = ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.carrier-gamma.example"))
            } else if ("Common" == "Svs") {
                policy   = "https://carrier-delta.example/info/regulations/privacy_policy_ru.php"
                // Several codes can share one branch: ru, uk and be all map to the same site
                // address here, ro has its own, and any other code gets the else address.
                www      = when (GlobalContext.get().currentLangAbbrev) {
                    "ru", "uk", "be" -> "https://carrier-delta.example/ru"
                    "ro" -> "https://carrier-delta.example/ro"
                    else -> "https://carrier-delta.example/en"
                }
                version = ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.carrier-delta.example"))
            } else if ("Common" == "Konduktor") {
                // Fifth custom block: only two site outcomes, ru/uk/be versus everything else.
                policy   = "https://carrier-epsilon.example/info/regulations/privacy_policy_ru.php"
                www      = when (GlobalContext.get().currentLangAbbrev) {
                    "ru", "uk", "be" -> "https://www.carrier-epsilon.example/ru"
                    else -> "https://www.carrier-epsilon.example/en"
                }
                version = ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.carrier-epsilon.example"))
            } else {
                // Fallback custom block, taken when none of the literal comparisons above match;
                // its language map has the same shape as the ru/uk/be, ro, else map two blocks
                // earlier.
                policy   = "https://carrier-zeta.example/info/regulations/privacy_policy_ro.php"
                www      = when (GlobalContext.get().currentLangAbbrev) {
                    "ru", "uk", "be" -> "https://carrier-zeta.example/ru"
                    "ro" -> "https://carrier-zeta.example/ro"
                    else -> "https://carrier-zeta.example/en"
                }
                // Identical to the earlier version assignments apart from the label string, so any
                // change to the placeholder format in about_version has to be made in each of
                // these copies.
                version = ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.carrier-zeta.example"))
            }
        } else {
            // Regular (non-custom) build: the first block has a fixed site and policy and fills
            // the social fields only for some languages, while the else block below chooses every
            // address per language.
            if ("ALL" == "BE") {
                // Site and policy do not depend on language in this block; only the social fields
                // vary below.
                www                 = "http://www.regional-portal.example/"
                policy              = "https://regional-portal.example/info/regulations/BY/privacy_policy.pdf"

                // Only ru and be get social addresses here; any other language explicitly assigns
                // empty strings, which match the defaults of a freshly constructed instance.
                when (GlobalContext.get().currentLangAbbrev) {
                    "ru", "be" -> {
                        facebook        = "https://www.facebook.com/RegionalPortalExample"
                        ig              = "https://www.instagram.com/regional_portal_example/"
                        tg              = "https://t.me/regional_portal_example"
                    }
                    else -> {
                        facebook        = ""
                        ig              = ""
                        tg              = ""
                    }
                }
            } else {
                // Each language sets only some fields, and fields it skips keep their empty
                // default.
                when (GlobalContext.get().currentLangAbbrev) {
                    "be" -> {
                        // Policy pages: be shares ru's page, cs, pl, ru and uk each have their
                        // own, and every other listed language plus the else case share one
                        // address. be's site address also uses a different host from the other
                        // languages in this switch.
                        www             = "http://www.regional-portal.example/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_ru.php"
                    }
                    "bg" -> {
                        www             = "http://www.bus-portal.example/bg/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "cs" -> {
                        // Site path segments are country-style rather than the language code (cs
                        // gives /cz/, da /dk/, ja /jp/, uk /ua/, zh /cn/), so a new language needs
                        // its path looked up, not derived from its code.
                        www             = "http://www.bus-portal.example/cz/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_cz.php"
                    }
                    "da" -> {
                        www             = "http://www.bus-portal.example/dk/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "de" -> {
                        www             = "http://www.bus-portal.example/de/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "el" -> {
                        www             = "http://www.bus-portal.example/gr/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "en" -> {
                        www             = "http://www.bus-portal.example/en/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "fi" -> {
                        www             = "http://www.bus-portal.example/fi/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "fr" -> {
                        www             = "http://www.bus-portal.example/fr/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "hu" -> {
                        www             = "http://www.bus-portal.example/hu/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "id" -> {
                        www             = "http://www.bus-portal.example/id/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "it" -> {
                        www             = "http://www.bus-portal.example/it/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "ja" -> {
                        www             = "http://www.bus-portal.example/jp/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "ka" -> {
                        www             = "http://www.bus-portal.example/ge/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "ko" -> {
                        www             = "http://www.bus-portal.example/kr/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "lt" -> {
                        www             = "http://www.bus-portal.example/lt/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "lv" -> {
                        www             = "http://www.bus-portal.example/lv/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "nb" -> {
                        www             = "http://www.bus-portal.example/no/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "nl" -> {
                        www             = "http://www.bus-portal.example/nl/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "pl" -> {
                        // pl and ro both use the en site path; pl sets `facebook` instead of `ig`,
                        // so for pl both `ig` and `tg` stay empty.
                        www             = "http://www.bus-portal.example/en/"
                        facebook        = "https://www.facebook.com/people/BusPortalExamplePL/100000000000000/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_pl.php"
                    }
                    "ro" -> {
                        www             = "http://www.bus-portal.example/en/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "ru" -> {
                        // ru and uk are the only cases here that fill all three social fields, and
                        // they share the same social addresses; they differ only in site path and
                        // policy page.
                        www             = "http://www.bus-portal.example/ru/"
                        facebook        = "https://www.facebook.com/BusPortalExample"
                        ig              = "https://www.instagram.com/bus_portal_example/"
                        tg              = "https://t.me/+ExampleInvite"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_ru.php"
                    }
                    "sk" -> {
                        www             = "http://www.bus-portal.example/sk/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "sl" -> {
                        www             = "http://www.bus-portal.example/si/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "sv" -> {
                        www             = "http://www.bus-portal.example/se/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "tr" -> {
                        www             = "http://www.bus-portal.example/tr/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "uk" -> {
                        www             = "http://www.bus-portal.example/ua/"
                        facebook        = "https://www.facebook.com/BusPortalExample"
                        ig              = "https://www.instagram.com/bus_portal_example/"
                        tg              = "https://t.me/+ExampleInvite"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_ua.php"
                    }
                    "zh" -> {
                        www             = "http://www.bus-portal.example/cn/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "pt-br" -> {
                        // Region-qualified codes are matched as whole strings, so only exactly
                        // "pt-br" or "pt-pt" land in these two cases; a bare "pt" falls to else
                        // and gets the en site path.
                        www             = "http://www.bus-portal.example/br/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    "pt-pt" -> {
                        www             = "http://www.bus-portal.example/pt/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                    else -> {
                        // Unlisted languages get the en site and shared policy; `facebook` and
                        // `tg` are cleared explicitly while `ig` gets the shared address, so such
                        // a language ends up with the same field values as en.
                        www             = "http://www.bus-portal.example/en/"
                        ig              = "https://www.instagram.com/bus_portal_example.en/"
                        facebook        = ""
                        tg              = ""
                        policy          = "https://bus-portal.example/info/regulations/privacy_policy_en.php"
                    }
                }
            }
            // Runs after whichever language block ran above, so `www` is already final. Both arms
            // fill the same placeholders and differ only in the label passed to getLinkTag, chosen
            // by the same literal test that picked the site block, so label and site stay in step.
            version = if ("ALL" == "BE") {
                ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.regional-portal.example"))
            } else {
                ctx.getString(R.string.about_version).replace("^version^", AppUtils.getAppVersionName(ctx)).replace("^www^", CustomHtml.getLinkTag(www, "www.bus-portal.example"))
            }
        }
    }
}
