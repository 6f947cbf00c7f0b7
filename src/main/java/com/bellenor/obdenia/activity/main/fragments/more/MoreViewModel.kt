/*
 * Builds the adapter item lists for the "more" screen and its sub-screens: support, contacts,
 * phones, office, language and currency. The view observes these lists as LiveData. The phone,
 * support and contact lists are built once, at construction. The office, language, currency and
 * main lists are derived with map or combineWith from private MutableLiveData sources, so
 * initOffice, saveLang and saveCurrency make them rebuild by posting a new value. getOrder
 * assembles request parameters and passes the repo call to doRequest, which delivers into
 * orderResult; search and the trigger methods push one-off UI signals.
 */
package com.bellenor.obdenia.activity.main.fragments.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.ClickItemWrapper
import com.bellenor.obdenia.activity.main.adapter.DataItem
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.OfficeItem
import com.bellenor.obdenia.activity.main.adapter.items.BlankAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockCurrencyAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockLangAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockTitledAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.ButtonAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.LegalAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.SingleBlockAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.TextAdapterItem
import com.bellenor.obdenia.api.ApiCurrency
import com.bellenor.obdenia.api.OrderResponse
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CurrencyHandler
import com.bellenor.obdenia.utils.LangData
import com.bellenor.obdenia.utils.LangHandler
import com.bellenor.obdenia.utils.LinksHandler
import com.bellenor.obdenia.utils.combineWith
import eu.obdenia.app.BuildConfig
import eu.obdenia.app.R

/**
 * linksHandler is built from repo.localeContext, while langHandler and currencyHandler use
 * repo.context.
 */
class MoreViewModel internal constructor(private val repo: Repo) : ObdeniaViewModel() {
    private val linksHandler: LinksHandler = LinksHandler(repo.localeContext)
    private val langHandler = LangHandler(repo.context)
    private val currencyHandler = CurrencyHandler(repo.context)
    /**
     * Has no initial value, so officeItems emits nothing until initOffice posts an id.
     */
    private val office = MutableLiveData<String>()
    /**
     * Seeded from the stored language code, so langItems and moreItems produce a first list as
     * soon as they are observed.
     */
    private val selectedLang = MutableLiveData(GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef)
    private val selectedCurrency = MutableLiveData(GlobalContext.get().sharedPrefDb.currentCurrencyCodeWithoutDefault)
    /**
     * Set to 1 by triggerErrorOpenTicket and to 0 by triggerErrorSetDefValOpenTicket; it stays
     * null until one of them runs. The search-ticket flag below follows the same scheme.
     */
    private val _showErrorInModalOpenTicket = MutableLiveData<Int?>()
    val showErrorInModalOpenTicket: LiveData<Int?> = _showErrorInModalOpenTicket
    private val _showErrorInModalSearchTicket = MutableLiveData<Int?>()
    val showErrorInModalSearchTicket: LiveData<Int?> = _showErrorInModalSearchTicket

    /**
     * Filled by doRequest when getOrder runs, and delivered once per event.
     */
    val orderResult = SingleLiveEvent<ResultEntity<OrderResponse>>()
    val officeItems: LiveData<List<IAdapterItem>> = office.map { s ->
        buildList {
            // Only the id "ua" yields an OfficeAdapterItem; any other id, such as "de", maps to an
            // empty list.
            if (s == "ua")
                add(OfficeAdapterItem().apply {
                    init(
                        listOf(
                            OfficeItem.AddressItem(R.string.nav_office_ua_address, listOf()),
                            OfficeItem.PhoneItem(
                                listOf(
                                    "0 800 00 00 01",
                                    "+38 044 000 00 02",
                                    "+38 032 000 00 03",
                                    "+38 032 000 00 04",
                                ),
                                "0 800 00 00 01"
                            ),
                            OfficeItem.EmailItem(listOf("info@support.example")),
                        )
                    )
                })
        }
    }
    /**
     * Built once. Each pair becomes a LangData whose id is the number with its spaces removed,
     * while the title keeps the spacing. For example, "+38 032 000 00 03" gets the id
     * "+380320000003". The block is given an empty selection and 0.
     */
    val phoneItems = MutableLiveData<List<IAdapterItem>?>(buildList {
        add(BlockLangAdapterItem().apply {
            init(listOf(
                Pair(R.drawable.ic_phone_f_cs, "+420 000 000 005"),
                Pair(R.drawable.ic_phone_f_ua, "+38 032 000 00 03"),
                Pair(R.drawable.ic_phone_f_ua, "+38 032 000 00 04"),
                Pair(R.drawable.ic_phone_f_ua, "+38 044 000 00 02"),
                Pair(R.drawable.ic_phone_f_ua, "0 800 00 0001"),
                Pair(R.drawable.ic_phone_f_de, "+49 300 000 00 06"),
                Pair(R.drawable.ic_phone_f_ro, "+400 000 000 07"),
                Pair(R.drawable.ic_phone_f_hi, "+91 11 0000 0008"),
                Pair(R.drawable.ic_phone_f_pl, "+48 000 000 009"),
                Pair(R.drawable.ic_phone_f_fr, "+33 100 000 010"),
                Pair(R.drawable.ic_phone_f_sk, "+421 000 000 011"),
                Pair(R.drawable.ic_phone_f_md, "+373 000 000 12"),
                Pair(R.drawable.ic_phone_f_el, "+30 000 000 0013"),
            ).map {
                LangData(
                    id = it.second.trim().replace(" ", ""),
                    title = it.second,
                    image = it.first
                )
            }, "", 0)
        })
    })
    /**
     * The stored language code is read only at construction, so if it is "be" the WhatsApp entry
     * is dropped, and a later saveLang does not rebuild this list.
     */
    val supportItems = MutableLiveData<List<IAdapterItem>?>(buildList {
        add(BlockAdapterItem().apply {
            init(listOfNotNull(
                ClickItemWrapper(ClickItem.SUPPORT_VIBER),
                if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") null else ClickItemWrapper(ClickItem.SUPPORT_WHATSAPP),
                ClickItemWrapper(ClickItem.SUPPORT_TELEGRAM),
                ClickItemWrapper(ClickItem.SUPPORT_MESSENGER),
                ClickItemWrapper(ClickItem.SUPPORT_CHAT),
            ))
        })
        add(ButtonAdapterItem().apply {
            init(DataItem.CALL, R.string.nav_more_call, R.drawable.ic_nav_call)
        })
    })
    /**
     * Uses the same construction-time language check as supportItems. A stored code of "be" also
     * drops the legal block and LegalAdapterItem here.
     */
    val contactItems = MutableLiveData<List<IAdapterItem>?>(buildList {
        add(BlockTitledAdapterItem().apply {
            init(listOfNotNull(
                ClickItemWrapper(ClickItem.SUPPORT_VIBER),
                if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef == "be") null else ClickItemWrapper(ClickItem.SUPPORT_WHATSAPP),
                ClickItemWrapper(ClickItem.SUPPORT_TELEGRAM),
                ClickItemWrapper(ClickItem.SUPPORT_MESSENGER),
                ClickItemWrapper(ClickItem.SUPPORT_CHAT),
                ClickItemWrapper(ClickItem.SUPPORT_MAIL),
            ), R.string.nav_more_reach_out, R.string.online_support_text_title)
        })
        if (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef != "be") {
            add(BlockTitledAdapterItem().apply {
                init(listOfNotNull(
                    ClickItemWrapper(ClickItem.OFFICE_UA),
                ), R.string.nav_more_legal, 0)
            })
            add(LegalAdapterItem())
        }
        add(ButtonAdapterItem().apply {
            init(DataItem.CALL, R.string.nav_more_support_service, R.drawable.ic_nav_support)
        })
    })
    /**
     * sortedByDescending on a Boolean puts true first, and the sort is stable, so the rest keep
     * the handler's order. For example, [en, uk, de] with lang "de" becomes [de, en, uk].
     */
    val langItems: LiveData<List<IAdapterItem>> = selectedLang.map { lang ->
        buildList {
            add(BlockLangAdapterItem().apply {
                // selected language goes first
                init(langHandler.getLangArray().sortedByDescending { it.id == lang }, lang)
            })
        }
    }
    val currencyItems: LiveData<List<IAdapterItem>> = selectedCurrency.map { currency ->
        buildList {
            add(BlockCurrencyAdapterItem().apply {
                // selected currency goes first
                init(currencyHandler.getCurrencyArray().sortedByDescending { it.id == currency }, currency)
            })
        }
    }
    /**
     * Rebuilt from both the language and currency sources, so a change to either replaces the
     * whole list.
     */
    val moreItems: LiveData<List<IAdapterItem>> = selectedLang.combineWith(selectedCurrency) { lang, currency ->
        buildList {
            add(BlockAdapterItem().apply {
                init(listOfNotNull(
                    ClickItemWrapper(ClickItem.TICKET_SEARCH),
                    ClickItemWrapper(ClickItem.TICKET_REGISTER),
                    if (BuildConfig.CUSTOM_MODE) null else ClickItemWrapper(ClickItem.PARCEL),
                ))
            })
            add(BlockAdapterItem().apply {
                init(listOfNotNull(
                    ClickItemWrapper(ClickItem.FAQ),
                    if (BuildConfig.CUSTOM_MODE) null else ClickItemWrapper(ClickItem.SUPPORT),
                    if (BuildConfig.CUSTOM_MODE) null else ClickItemWrapper(ClickItem.CONTACTS),
                ))
            })
            add(BlockAdapterItem().apply {
                // If the handlers find no match, the language icon falls back to 0 and the
                // currency comment falls back to "".
                val langImg = langHandler.getCurrentLang(lang)?.image ?: 0
                val currId = currencyHandler.getCurrentCurrency(currency)?.id?.uppercase() ?: ""
                init(listOf(
                    ClickItemWrapper(ClickItem.LANGUAGE, icon = langImg),
                    ClickItemWrapper(ClickItem.CURRENCY, comment = currId),
                ))
            })
            // The social block is added only when at least one of these four links is non-empty;
            // if all four are empty, the block is left out.
            val facebook = linksHandler.facebook
            val ig = linksHandler.ig
            val tg = linksHandler.tg
            val yt = linksHandler.yt
            listOfNotNull(
                if (facebook.isNotEmpty()) ClickItemWrapper(ClickItem.FACEBOOK) else null,
                if (ig.isNotEmpty()) ClickItemWrapper(ClickItem.INSTAGRAM) else null,
                if (tg.isNotEmpty()) ClickItemWrapper(ClickItem.TELEGRAM) else null,
                if (yt.isNotEmpty()) ClickItemWrapper(ClickItem.YOUTUBE) else null,
            ).let {
                 if (it.isNotEmpty())
                    add(BlockAdapterItem().apply { init(it) })
            }
            if (!BuildConfig.CUSTOM_MODE)
                add(SingleBlockAdapterItem().apply { init(ClickItem.CONSENTS) })
            add(SingleBlockAdapterItem().apply { init(ClickItem.PRIVACY) })
            add(SingleBlockAdapterItem().apply { init(ClickItem.RATING) })
            // The spacer is 6 dp, converted to pixels; the closing spacer below is 12 dp.
            add(BlankAdapterItem().apply { init(6.dpToPx()) })
            // The app name is inserted into the about_open_source string, and the button text is
            // appended wrapped in anchor markup. All strings come from localeContext.
            add(TextAdapterItem().apply { init(DataItem.OPEN_SOURCE, "${repo.localeContext.getString(R.string.about_open_source, repo.localeContext.getString(R.string.app_name))} <a href=\"\">${repo.localeContext.getString(R.string.about_open_source_btn_txt)}</>") })
            add(TextAdapterItem().apply { init(DataItem.WEB, linksHandler.version) })
            add(BlankAdapterItem().apply { init(12.dpToPx()) })
        }
    }

    val ticketToSearch = SingleLiveEvent<Pair<String, String>>()

    /**
     * These methods use setValue, so LiveData requires them to be called on the main thread.
     */
    fun triggerErrorOpenTicket() { _showErrorInModalOpenTicket.value = 1 }
    fun triggerErrorSetDefValOpenTicket() { _showErrorInModalOpenTicket.value = 0 }
    fun triggerErrorSearchTicket() { _showErrorInModalSearchTicket.value = 1 }
    fun triggerErrorSetDefValSearchTicket() { _showErrorInModalSearchTicket.value = 0 }

    /**
     * Each getter reads linksHandler again on every access.
     */
    val facebookLink get() = linksHandler.facebook
    val telegramLink get() = linksHandler.tg
    val youtubeLink get() = linksHandler.yt
    val instagramLink get() = linksHandler.ig

    val policyLink get() = linksHandler.policy
    val webLink get() = linksHandler.www

    /**
     * Writes the preference with the tag "settings" before posting. postValue may be called off
     * the main thread, and observers see the new list once the post is delivered.
     */
    fun saveLang(id: String) {
        GlobalContext.get().sharedPrefDb.setLanguage(id, "settings")
        selectedLang.postValue(id)
    }
    fun saveCurrency(id: String) {
        // The preference stores the ApiCurrency resolved by getItemByIdOrUndefined, while
        // selectedCurrency receives the raw id.
        GlobalContext.get().sharedPrefDb.setCurrency(ApiCurrency.getItemByIdOrUndefined(id))
        selectedCurrency.postValue(id)
    }

    fun initOffice(id: String) { office.postValue(id) }

    fun search(ticket: String?, code: String?) {
        // A null ticket or code makes this return without posting anything.
        if (ticket == null || code == null)
            return
        ticketToSearch.postValue(Pair(ticket, code))
    }
    fun getOrder(orderId: String?, security: String?) {
        if (orderId == null || security == null)
            return
        // GlobalContext adds partner and version parameters into this same map, so it must be
        // mutable and filled before doRequest builds the request.
        val map = mutableMapOf(
            "order_id" to orderId,
            "security" to security,
            "lang" to repo.currentLanguageCodeWithoutDef,
        )
        GlobalContext.getPartnerParams(map)
        GlobalContext.getVersionParams(map)
        doRequest(true, orderResult) { repo.getOrder(map) }
    }

    /**
     * Delegates to the repo with setIsNoConsents.
     */
    fun consentShown() { repo.setIsNoConsents() }
    /**
     * Stores the analytics flag and then the ads flag through separate repo calls.
     */
    fun setConsent(analytics: Boolean, ads: Boolean) {
        repo.setIsAnalyticsConsents(analytics)
        repo.setIsAdsConsents(ads)
    }
    fun getIsAnalyticsConsents() = repo.getIsAnalyticsConsents()
    fun getIsAdsConsents() = repo.getIsAdsConsents()
}
