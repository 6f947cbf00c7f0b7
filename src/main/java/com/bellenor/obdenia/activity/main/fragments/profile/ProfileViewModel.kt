/*
 * Holds the profile screen's state as LiveData, turns it into adapter item lists, and sends the
 * profile, passenger, bonus, login and deletion requests. Each editable field pairs an original
 * value with a "New" value. A derived "Value" stream picks the new one once it is set, so edits
 * never overwrite the loaded data. The citizenship, language, document and gender selector lists
 * are rebuilt whenever the shared search query, their source list or the current value changes.
 * Request methods build a map of form fields and add partner and version parameters from
 * GlobalContext. They then launch the request in viewModelScope, and it reports back through one
 * of the SingleLiveEvent results.
 */
package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.activity.main.adapter.ClickItem
import com.bellenor.obdenia.activity.main.adapter.ClickItemWrapper
import com.bellenor.obdenia.activity.main.adapter.DataItem
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.activity.main.adapter.SelectItem
import com.bellenor.obdenia.activity.main.adapter.SelectItem2
import com.bellenor.obdenia.activity.main.adapter.items.BlankAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockSelectItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BonusInfoAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BonusListAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.LogoutAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.PassengerAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.SelectorAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.TextAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.UserAdapterItem
import com.bellenor.obdenia.api.ApiEnums.ApiDocType.BIRTH_CERTIFICATE
import com.bellenor.obdenia.api.ApiEnums.ApiDocType.INTERNAL_PASSPORT
import com.bellenor.obdenia.api.ApiEnums.ApiDocType.TRAVEL_PASSPORT
import com.bellenor.obdenia.api.ApiEnums.ApiGender
import com.bellenor.obdenia.api.ApiEnums.ApiGender.FEMALE
import com.bellenor.obdenia.api.ApiEnums.ApiGender.MALE
import com.bellenor.obdenia.api.ApiEnums.ApiGender.UNDEFINED
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.LoginResponse
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.common.AuthSidRequests
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.SingleLiveEvent
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.CountryUtils
import com.bellenor.obdenia.utils.Languages
import com.bellenor.obdenia.utils.Utils
import com.bellenor.obdenia.utils.combineWith
import com.bellenor.obdenia.utils.text
import com.google.common.collect.ImmutableList
import eu.obdenia.app.BuildConfig
import eu.obdenia.app.R
import kotlinx.coroutines.launch

class ProfileViewModel(internal val repo: Repo) : ObdeniaViewModel() {
    private val currentCount = repo.getCount(true)

    /**
     * Seeded from the global login type and changed only through updateUser, so profileItems keeps
     * showing the old type until that method is called.
     */
    private val user = MutableLiveData(GlobalContext.get().loginType)
    /**
     * Snapshot of the stored passengers, refreshed by updatePassengers and emptied by logout and
     * delete.
     */
    private val passengers = MutableLiveData(GlobalContext.get().myPassengersDb.items)

    /**
     * Seeded from the global bonus response and read by canDeleteProfile, bonusItems and
     * showEmpty; logout and delete set it to null.
     */
    internal val bonuses = MutableLiveData(GlobalContext.get().bonusResponse)
    /**
     * The order of this list is the order of the rows in docItems and docItemsPax.
     */
    private val docs = MutableLiveData(listOf(INTERNAL_PASSPORT, TRAVEL_PASSPORT, BIRTH_CERTIFICATE))
    private val genders = MutableLiveData(listOf(MALE, FEMALE, UNDEFINED))
    /**
     * Country list for the current locale, shared as the source of both citizenship selectors.
     */
    private val citizen = MutableLiveData(CountryUtils.getCountries(repo.context, GlobalContext.get().currentLocale))
    private val lang = MutableLiveData<List<Languages>>(Languages.entries)

    // Deletable only without orders and without bonuses other than the registration one
    val canDeleteProfile = currentCount.combineWith(bonuses) { cnt, bonus ->
        (cnt == 0 || cnt == null) && bonus?.listBonus?.filter { it.bonusName != "Registration" }.isNullOrEmpty()
    }

    /**
     * Unlike the other passenger originals, gender starts as UNDEFINED rather than null, until
     * clearPax sets it to null.
     */
    val paxGender = MutableLiveData(UNDEFINED)
    val paxBirthDate = MutableLiveData("")
    val paxDocDate = MutableLiveData<String>()
    val paxDocNumber = MutableLiveData<String>()
    val paxDoc = MutableLiveData<String>()
    val paxCitizenship = MutableLiveData<String>()

    /**
     * The "New" fields hold what the user picked or typed and stay null until edited.
     */
    val paxGenderNew = MutableLiveData<ApiGender?>()
    val paxBirthDateNew = MutableLiveData<String>()
    val paxDocDateNew = MutableLiveData<String>()
    val paxDocNumberNew = MutableLiveData<String>()
    val paxDocNew = MutableLiveData<String>()
    val paxCitizenshipNew = MutableLiveData<String>()

    /**
     * The edit wins only when it is non-empty: with paxDoc "A" and paxDocNew "" the value is "A",
     * and with paxDocNew "B" it is "B".
     */
    val paxDocValue = paxDoc.combineWith(paxDocNew) { paxDoc, paxDocNew -> if (paxDocNew.isNullOrEmpty()) paxDoc else paxDocNew }
    val paxCitizenshipValue = paxCitizenship.combineWith(paxCitizenshipNew) { paxCitizenship, paxCitizenshipNew -> if (paxCitizenshipNew.isNullOrEmpty()) paxCitizenship else paxCitizenshipNew }
    val paxBirthDateValue = paxBirthDate.combineWith(paxBirthDateNew) { paxBirthDate, paxBirthDateNew -> if (paxBirthDateNew.isNullOrEmpty()) paxBirthDate else paxBirthDateNew }
    /**
     * Gender is an enum, so a null check replaces the emptiness test used for the string fields.
     */
    val paxGenderValue = paxGender.combineWith(paxGenderNew) { paxGender, paxGenderNew -> paxGenderNew ?: paxGender }
    val paxDocDateValue = paxDocDate.combineWith(paxDocDateNew) { paxDocDate, paxDocDateNew -> if (paxDocDateNew.isNullOrEmpty()) paxDocDate else paxDocDateNew }
    val paxDocNumberValue = paxDocNumber.combineWith(paxDocNumberNew) { paxDocNumber, paxDocNumberNew -> if (paxDocNumberNew.isNullOrEmpty()) paxDocNumber else paxDocNumberNew }

    /**
     * Same original-plus-edit pattern as the passenger fields, here for the logged-in user's own
     * profile.
     */
    val profileGender = MutableLiveData(UNDEFINED)
    val profileBirthDate = MutableLiveData<String>()
    val profileDocDate = MutableLiveData<String>()
    val profileDocNumber = MutableLiveData<String>()
    val profileEmail = MutableLiveData<String>()
    val profilePhone = MutableLiveData<String>()
    val profileDoc = MutableLiveData<String>()
    val profileLang = MutableLiveData<String>()
    val profileCitizenship = MutableLiveData<String>()

    val profileGenderNew = MutableLiveData<ApiGender?>()
    val profileBirthDateNew = MutableLiveData<String>()
    val profileDocDateNew = MutableLiveData<String>()
    val profileDocNumberNew = MutableLiveData<String>()
    val profileDocNew = MutableLiveData<String>()
    val profileLangNew = MutableLiveData<String>()
    val profileEmailNew = MutableLiveData<String>()
    val profilePhoneNew = MutableLiveData<String>()
    val profileCitizenshipNew = MutableLiveData<String>()

    /**
     * One search text filters citizenItems, citizenItemsPax and langItems at once; it is set
     * through setQuery.
     */
    val profileSelectQuery = MutableLiveData("")

    /**
     * As with the passenger fields, a non-empty edit replaces the original value.
     */
    val profileDocValue = profileDoc.combineWith(profileDocNew) { profileDoc, profileDocNew -> if (profileDocNew.isNullOrEmpty()) profileDoc else profileDocNew }
    val profileLangValue = profileLang.combineWith(profileLangNew) { profileLang, profileLangNew -> if (profileLangNew.isNullOrEmpty()) profileLang else profileLangNew }
    val profileCitizenshipValue = profileCitizenship.combineWith(profileCitizenshipNew) { profileCitizenship, profileCitizenshipNew -> if (profileCitizenshipNew.isNullOrEmpty()) profileCitizenship else profileCitizenshipNew }
    val profileBirthDateValue = profileBirthDate.combineWith(profileBirthDateNew) { profileBirthDate, profileBirthDateNew -> if (profileBirthDateNew.isNullOrEmpty()) profileBirthDate else profileBirthDateNew }
    val profileGenderValue = profileGender.combineWith(profileGenderNew) { profileGender, profileGenderNew -> profileGenderNew ?: profileGender }
    val profileDocDateValue = profileDocDate.combineWith(profileDocDateNew) { profileDocDate, profileDocDateNew -> if (profileDocDateNew.isNullOrEmpty()) profileDocDate else profileDocDateNew }
    val profileDocNumberValue = profileDocNumber.combineWith(profileDocNumberNew) { profileDocNumber, profileDocNumberNew -> if (profileDocNumberNew.isNullOrEmpty()) profileDocNumber else profileDocNumberNew }

    val profileEmailValue = profileEmail.combineWith(profileEmailNew) { profileEmail, profileEmailNew -> if (profileEmailNew.isNullOrEmpty()) profileEmail else profileEmailNew }
    val profilePhoneValue = profilePhone.combineWith(profilePhoneNew) { profilePhone, profilePhoneNew -> if (profilePhoneNew.isNullOrEmpty()) profilePhone else profilePhoneNew }

    /**
     * One-shot results that the screen observes, one per kind of request.
     */
    val deletePaxResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    val editPaxResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    val bonusResult = SingleLiveEvent<ResultEntity<String>>()
    val ordersResult = SingleLiveEvent<ResultEntity<String>>()
    val deleteResult = SingleLiveEvent<ResultEntity<LogoutResponse>>()
    val logoutResult = SingleLiveEvent<ResultEntity<LogoutResponse>>()
    val editResult = SingleLiveEvent<ResultEntity<ClientEditResponse>>()
    val authResult = SingleLiveEvent<ResultEntity<Any>>()
    val outdatedError = SingleLiveEvent<String>()
    val goTickets = SingleLiveEvent<Unit>()

    /**
     * Drops countries whose code is "--", keeps those whose name starts with the query (ignoring
     * case), and moves the current selection to the top. The descending sort on a Boolean is
     * stable, so the other countries keep their order. A country with a null name is dropped
     * whenever the query is non-empty.
     */
    val citizenItems: LiveData<List<IAdapterItem>> = profileSelectQuery.combineWith(citizen, profileCitizenshipValue) { query, citizen, curVal ->
        val items = citizen
            ?.filter { it.countryCode != "--" }
            ?.filter { query.isNullOrEmpty() || it.name?.startsWith(query, true) == true }
            ?.map {
                // Countries get icon 0, meaning no flag is passed.
                SelectItem(id = it.countryCode, title = it.name, icon = 0)
            }?.sortedByDescending { it.id == curVal }?.let { dataItems ->
                ArrayList<IAdapterItem>().apply {
                    for ((i,dataItem) in dataItems.withIndex()) {
                        // A row is marked selected when its country code equals the current
                        // citizenship value.
                        add(BlockSelectItemAdapterItem().apply {
                            init(dataItem,
                                true,
                                when (i) {
                                // Gives each row a position code: three rows get 0, 1 and 2, two
                                // rows get 0 and 2, and a single row gets -1 because it is both
                                // first and last.
                                0 -> if (dataItems.lastIndex == 0) -1 else 0
                                dataItems.lastIndex -> 2
                                else -> 1
                            }, selected = curVal == dataItem.id)
                        })
                    }
                }
            } ?: ArrayList<IAdapterItem>()
        // The 24dp spacer is always appended, so even a null country list or an empty search
        // yields one item.
        items.add(BlankAdapterItem().apply { init(dpToPx(24)) })
        items
    }

    /**
     * Built the same way as citizenItems, but the selection and the top row follow the passenger's
     * citizenship; both lists share profileSelectQuery.
     */
    val citizenItemsPax: LiveData<List<IAdapterItem>> = profileSelectQuery.combineWith(citizen, paxCitizenshipValue) { query, citizen, curVal ->
        val items = citizen
            ?.filter { it.countryCode != "--" }
            ?.filter { query.isNullOrEmpty() || it.name?.startsWith(query, true) == true }
            ?.map {
                SelectItem(id = it.countryCode, title = it.name, icon = 0)
            }?.sortedByDescending { it.id == curVal }?.let { dataItems ->
                ArrayList<IAdapterItem>().apply {
                    for ((i,dataItem) in dataItems.withIndex()) {
                        add(BlockSelectItemAdapterItem().apply {
                            init(dataItem,
                                true,
                                when (i) {
                                    0 -> if (dataItems.lastIndex == 0) -1 else 0
                                    dataItems.lastIndex -> 2
                                    else -> 1
                                }, selected = curVal == dataItem.id)
                        })
                    }
                }
            } ?: ArrayList<IAdapterItem>()
        items.add(BlankAdapterItem().apply { init(dpToPx(24)) })
        items
    }

    /**
     * Languages are matched by their display text, while the row id is the iso code, which is
     * compared with profileLangValue and later mapped by editUser.
     */
    val langItems: LiveData<List<IAdapterItem>> = profileSelectQuery.combineWith(lang, profileLangValue) { query, citizen, curVal ->
        val items = citizen
            ?.filter {
                query.isNullOrEmpty() || it.text.startsWith(query, true)
            }
            ?.map {
                // Unlike countries, language rows carry a flag icon.
                SelectItem(id = it.iso, title = it.text, icon = it.flagRes)
            }?.sortedByDescending { it.id == curVal }?.let { dataItems ->
                ArrayList<IAdapterItem>().apply {
                    for ((i,dataItem) in dataItems.withIndex()) {
                        add(BlockSelectItemAdapterItem().apply {
                            init(dataItem,
                                true,
                                when (i) {
                                    0 -> if (dataItems.lastIndex == 0) -1 else 0
                                    dataItems.lastIndex -> 2
                                    else -> 1
                                }, selected = curVal == dataItem.id)
                        })
                    }
                }
            } ?: ArrayList<IAdapterItem>()
        items.add(BlankAdapterItem().apply { init(dpToPx(24)) })
        items
    }

    /**
     * Each document type becomes a selector row whose id is the type's id as a string, selected
     * when it equals profileDocValue. A null list gives an empty list, with no spacer.
     */
    val docItems: LiveData<List<IAdapterItem>> = docs.combineWith(profileDocValue) { list, docValue ->
        list?.map { type ->
            SelectItem2(id = type.id.toString(), title = type.getTextRes(), icon = when (type) {
                INTERNAL_PASSPORT -> R.drawable.ic_profile_doc_passport
                TRAVEL_PASSPORT -> R.drawable.ic_profile_doc_passport_w
                BIRTH_CERTIFICATE -> R.drawable.ic_profile_doc_cert_2
                else -> 0
            })
        }?.map {
            SelectorAdapterItem().apply {
                init(it, docValue == it.id, true)
            }
        } ?: emptyList()
    }

    /**
     * Same rows as docItems, with the selection taken from the passenger's document value.
     */
    val docItemsPax: LiveData<List<IAdapterItem>> = docs.combineWith(paxDocValue) { list, docValue ->
        list?.map { type ->
            SelectItem2(id = type.id.toString(), title = type.getTextRes(), icon = when (type) {
                INTERNAL_PASSPORT -> R.drawable.ic_profile_doc_passport
                TRAVEL_PASSPORT -> R.drawable.ic_profile_doc_passport_w
                BIRTH_CERTIFICATE -> R.drawable.ic_profile_doc_cert_2
                else -> 0
            })
        }?.map {
            SelectorAdapterItem().apply {
                init(it, docValue == it.id, true)
            }
        } ?: emptyList()
    }

    /**
     * A row is selected when its id equals the gender value's id; a null gender value selects no
     * row.
     */
    val genderItems: LiveData<List<IAdapterItem>> = genders.combineWith(profileGenderValue) { list, genderValue ->
        val genderItems = ArrayList<IAdapterItem>()
        list?.map {
            SelectItem2(id = it.id.toString(), title = it.textRes, icon = 0)
        }?.forEach {
            genderItems.add(SelectorAdapterItem().apply {
                init(it, genderValue?.id == it.id, true)
            })
        }
        genderItems
    }

    /**
     * Same rows as genderItems, driven by the passenger's gender; after clearPax no row is
     * selected until a gender is chosen.
     */
    val genderItemsPax: LiveData<List<IAdapterItem>> = genders.combineWith(paxGenderValue) { list, genderValue ->
        val genderItems = ArrayList<IAdapterItem>()
        list?.map {
            SelectItem2(id = it.id.toString(), title = it.textRes, icon = 0)
        }?.forEach {
            genderItems.add(SelectorAdapterItem().apply {
                init(it, genderValue?.id == it.id, true)
            })
        }
        genderItems
    }

    /**
     * Yields an info item followed by a list item, or an empty list when bonuses is null, as after
     * logout or delete.
     */
    val bonusItems: LiveData<List<IAdapterItem>> = bonuses.map { bonuses ->
        val items = ArrayList<IAdapterItem>()
        if (bonuses != null) {
            items.add(BonusInfoAdapterItem().apply { init(bonuses) })
            items.add(BonusListAdapterItem().apply { init(bonuses) })
        }
        items
    }

    /**
     * True only when the bonus list has one to three entries; a null list, an empty list or four
     * or more entries give false.
     */
    val showEmpty: LiveData<Boolean> = bonuses.map { bonuses ->
        bonuses != null && (bonuses.listBonus?.size in 1..3)
    }

    /**
     * The note row always comes first, so an empty passenger list still yields one item.
     */
    val passengerItems: LiveData<List<IAdapterItem>> = passengers.map { passengers ->
        val items = ArrayList<IAdapterItem>()

        items.add(TextAdapterItem().apply { init(DataItem.NOTE, repo.localeContext.getString(R.string.profile_settings_pax_all_note)) })
        for (p in passengers) {
            items.add(PassengerAdapterItem().apply { init(p) })
        }
        items
    }

    val profileItems: LiveData<List<IAdapterItem>> = user.map { user ->
        val items = ArrayList<IAdapterItem>()
        val loginData = if (user == GlobalContext.LoginType.CLIENT)
            // For a CLIENT the saved login is read from the ".auth" file, and the safe cast yields
            // null if the object is not a LoginResponse; other login types pass null to the
            // header.
            Utils.readObjectFromFile(repo.context, ".auth") as? LoginResponse
        else null

        items.add(UserAdapterItem().apply { init(loginData) })
        items.add(BlockAdapterItem().apply {
            // listOfNotNull drops the bonus entry when CUSTOM_MODE is set, so this block holds two
            // or three entries.
            init(listOfNotNull(
                if (BuildConfig.CUSTOM_MODE) null else ClickItemWrapper(ClickItem.BONUS),
                ClickItemWrapper(ClickItem.ORDER),
                ClickItemWrapper(ClickItem.PASSENGER)))
        })

        items.add(BlockAdapterItem().apply {
            init(listOf(
                ClickItemWrapper(ClickItem.SETTINGS),
                ClickItemWrapper(ClickItem.CREDENTIALS)))
        })
        // The logout row appears only for a CLIENT.
        if (user == GlobalContext.LoginType.CLIENT)
            items.add(LogoutAdapterItem())
        items
    }

    /**
     * Uses postValue, so the new type reaches user, and isLogged, only once it is delivered on the
     * main thread.
     */
    fun updateUser() {
        user.postValue(GlobalContext.get().loginType)
    }

    /**
     * The given number is parsed with toInt, which throws on a non-numeric string. The passenger
     * is removed from the global store before the list is republished.
     */
    fun updatePassengers(removePassengerNumber : String?=null) {
        if(removePassengerNumber!=null)
            GlobalContext.get().myPassengersDb.removePassengerAtNum(removePassengerNumber.toInt())
        passengers.postValue(GlobalContext.get().myPassengersDb.items)
    }

    /**
     * Clears both originals and edits, gender included, so every passenger Value stream becomes
     * null or empty until new data is set.
     */
    fun clearPax() {
        paxGender.postValue(null)
        paxBirthDate.postValue(null)
        paxDocDate.postValue(null)
        paxDocNumber.postValue(null)
        paxDoc.postValue(null)
        paxCitizenship.postValue(null)
        paxGenderNew.postValue(null)
        paxBirthDateNew.postValue(null)
        paxDocDateNew.postValue(null)
        paxDocNumberNew.postValue(null)
        paxDocNew.postValue(null)
        paxCitizenshipNew.postValue(null)
    }

    /**
     * A non-empty id updates that passenger under update_client_pas keys, while a null or empty id
     * adds a new passenger under add_client_pas keys. In both cases only non-empty values are
     * sent, read from the current value of each Value stream.
     */
    fun editPax(id: String?, name: String?, surname: String?, middleName: String?) {
        val postVals = mutableMapOf<String, String>()
        if (!id.isNullOrEmpty()) {
            postVals["client_pas_id"] = id
            if (!name.isNullOrEmpty()) postVals["update_client_pas[name]"] = name
            if (!surname.isNullOrEmpty()) postVals["update_client_pas[surname]"] = surname
            if (!middleName.isNullOrEmpty()) postVals["update_client_pas[middlename]"] = middleName
            paxBirthDateValue.value?.let { if (it.isNotEmpty()) postVals["update_client_pas[birth_date]"] = it }
            // Document number and expiry date are sent only together with a non-empty document
            // type; a number typed without a type is left out.
            paxDocValue.value?.let {
                if (it.isNotEmpty()) {
                    postVals["update_client_pas[doc_type]"] = it
                    paxDocNumberValue.value?.let { if (it.isNotEmpty()) postVals["update_client_pas[doc_number]"] = it }
                    paxDocDateValue.value?.let { if (it.isNotEmpty()) postVals["update_client_pas[doc_expire_date]"] = it }
                }
            }
            paxCitizenshipValue.value?.let { if (it.isNotEmpty()) postVals["update_client_pas[citizenship]"] = it }
            // Gender is sent as the enum's id string.
            paxGenderValue.value?.id?.let { if (it.isNotEmpty()) postVals["update_client_pas[gender]"] = it }

        } else {
            if (!name.isNullOrEmpty()) postVals["add_client_pas[name]"] = name
            if (!surname.isNullOrEmpty()) postVals["add_client_pas[surname]"] = surname
            if (!middleName.isNullOrEmpty()) postVals["add_client_pas[middlename]"] = middleName
            paxBirthDateValue.value?.let { if (it.isNotEmpty()) postVals["add_client_pas[birth_date]"] = it }
            paxDocValue.value?.let {
                if (it.isNotEmpty()) {
                    postVals["add_client_pas[doc_type]"] = it
                    paxDocNumberValue.value?.let { if (it.isNotEmpty()) postVals["add_client_pas[doc_number]"] = it }
                    paxDocDateValue.value?.let { if (it.isNotEmpty()) postVals["add_client_pas[doc_expire_date]"] = it }
                }
            }
            paxCitizenshipValue.value?.let { if (it.isNotEmpty()) postVals["add_client_pas[citizenship]"] = it }
            paxGenderValue.value?.id?.let { if (it.isNotEmpty()) postVals["add_client_pas[gender]"] = it }
        }
        // Partner and version parameters are added to the same map after the form fields.
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        // The request gets the result event, the field map and this view model twice.
        viewModelScope.launch {
            editPaxRequest(true, editPaxResult, this@ProfileViewModel, postVals, this@ProfileViewModel)
        }
    }

    /**
     * A null id returns without any request, while an empty id is still sent.
     */
    fun deletePax(id: String?) {
        if (id === null) return
        val postVals = mutableMapOf(
            "client_pas_id" to id,
            "delete_client_pas" to "1")
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        viewModelScope.launch {
            // Runs the passenger deletion request with deletePaxResult and the field map.
            ProfileViewModelDeletePaxInlinedDoRequestDefaultClosure(true, deletePaxResult, this@ProfileViewModel, postVals, this@ProfileViewModel).invoke(this)
        }
    }

    /**
     * True only when the last delivered login type is CLIENT.
     */
    fun isLogged(): Boolean {
        return user.value == GlobalContext.LoginType.CLIENT
    }

    fun logout() {
        // Authorisation, the previous sid and the global login type are reset before the request,
        // so the screen shows the logged-out state without waiting for the reply.
        AuthSidRequests.setAuthorisation(false)
        AuthSidRequests.setPreviousSid("")
        GlobalContext.get().setLoginType(GlobalContext.LoginType.UNDEFINED)

        // The logout request carries only partner and version parameters.
        val postVals = mutableMapOf<String, String>()
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        updateUser()
        // Empties the passengers and bonuses shown here; the global passenger store is not touched
        // by this method.
        passengers.postValue(ImmutableList.of())
        bonuses.postValue(null)

        viewModelScope.launch {
            ProfileViewModelLogoutInlinedDoRequestDefaultClosure(true, logoutResult, this@ProfileViewModel, postVals, this@ProfileViewModel).invoke(this)
        }
    }

    /**
     * When AuthSidRequests.isPrevRegistrAndAuth() holds, the request sends get_auth with the
     * previous guest sid. Otherwise the stored user id and card id are blanked and a request
     * without a field map is run. Both branches report to authResult.
     */
    fun getAuthQuest() {
        if (AuthSidRequests.isPrevRegistrAndAuth()) {
            val postVals = mutableMapOf(
                "get_auth" to "1",
                "sid_guest" to AuthSidRequests.getPreviousSid()
            )

            GlobalContext.getPartnerParams(postVals)
            GlobalContext.getVersionParams(postVals)
            viewModelScope.launch {
                ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure(true, authResult, this@ProfileViewModel, this@ProfileViewModel, postVals).invoke(this)
            }
        } else {
            AuthSidRequests.setUserId("")
            AuthSidRequests.setUserCardId("")
            viewModelScope.launch {
                ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure2(true, authResult, this@ProfileViewModel, this@ProfileViewModel).invoke(this)
            }
        }
    }

    /**
     * Every key is always sent: a missing name or surname becomes "-", other missing fields become
     * "", and a missing gender falls back to the UNDEFINED id.
     */
    fun editUser(userName: String?, userSurname: String?, userMiddleName: String?, userPhone: String?) {
        // Locale codes differ from the language codes the server expects
        val lang = profileLangValue.value?.let {
           // For example "uk" becomes "ua" and "pt-br" becomes "br", any code not listed is passed
           // through as is, and a null language value gives "".
           when (it) {
                "be" -> "by"
                "cs" -> "cz"
                "da" -> "dk"
                "el" -> "gr"
                "et" -> "ee"
                "in" -> "id"
                "ja" -> "jp"
                "ka" -> "ge"
                "ko" -> "kr"
                "nb" -> "no"
                "sl" -> "si"
                "sv" -> "se"
                "uk" -> "ua"
                "zh" -> "cn"
                "pt-br" -> "br"
                "pt-pt" -> "pt"
                else -> it
            }
        } ?: ""
        val postVals = mutableMapOf<String, String>(
            "update[name]" to (userName ?: "-"),
            "update[surname]" to (userSurname ?: "-"),
            "update[middlename]" to (userMiddleName ?: ""),
            "update[email]" to (profileEmailValue.value ?: ""),
            "update[phone]" to (userPhone ?: ""),
            "update[doc_type]" to (profileDocValue.value ?: ""),
            "update[doc_number]" to (profileDocNumberValue.value ?: ""),
            "update[doc_expire_date]" to (profileDocDateValue.value ?: ""),
            "update[citizenship]" to (profileCitizenshipValue.value ?: ""),
            "update[gender]" to (profileGenderValue.value?.id ?: ApiGender.UNDEFINED.id),
            "update[birth_date]" to (profileBirthDateValue.value ?: ""),
            "update[lang]" to lang
        )
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        viewModelScope.launch {
            // Phone, name and surname are passed alongside the map as well as inside it.
            editUserRequest(true, editResult, this@ProfileViewModel, postVals, this@ProfileViewModel,
                userPhone, userName, userSurname)
        }
    }

    /**
     * Does nothing when both values are null; otherwise it sends only the keys given, so a
     * password alone produces a single update_password field.
     */
    fun editUser(editLogin: String?, editPassword: String?) {
        if(editLogin==null&&editPassword==null) return
        val postVals = if(editPassword!=null&&editLogin!=null)
            mutableMapOf("update_login" to editLogin,"update_password" to editPassword)
        else if(editPassword!=null)
            mutableMapOf("update_password" to editPassword)
        else
            mutableMapOf("update_login" to (editLogin ?: ""))

        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        viewModelScope.launch {
            ProfileViewModelEditUserInlinedDoRequestDefaultClosure2(true, editResult, this@ProfileViewModel, postVals,
                this@ProfileViewModel).invoke(this)
        }
    }

    /**
     * Resets the same local state as logout but sends delete_client; canDeleteProfile is not
     * checked here.
     */
    fun delete() {
        AuthSidRequests.setAuthorisation(false)
        AuthSidRequests.setPreviousSid("")
        GlobalContext.get().setLoginType(GlobalContext.LoginType.UNDEFINED)

        val postVals = mutableMapOf("delete_client" to "1")
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        updateUser()
        passengers.postValue(ImmutableList.of())
        bonuses.postValue(null)

        viewModelScope.launch {
            ProfileViewModelDeleteInlinedDoRequestDefaultClosure(true, deleteResult, this@ProfileViewModel, postVals,
                this@ProfileViewModel).invoke(this)
        }
    }

    /**
     * dropLast removes the trailing comma, so "bonus," is sent as "bonus".
     */
    fun getBonus() {
        val postVals = mutableMapOf(
            "get_info" to "bonus,"
        )
        postVals["get_info"] = postVals["get_info"].orEmpty().dropLast(1)
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)
        viewModelScope.launch {
            ProfileViewModelGetBonusInlinedDoRequestDefaultClosure(true, bonusResult, this@ProfileViewModel, postVals, this@ProfileViewModel).invoke(this)
        }
    }

    /**
     * The trailing comma is dropped, so the request asks for "passengers,bookings".
     */
    fun updateOrdersAndPax() {
        val postVals = mutableMapOf(
            "get_info" to "passengers,bookings,"
        )
        postVals["get_info"] = postVals["get_info"].orEmpty().dropLast(1)
        GlobalContext.getPartnerParams(postVals)
        GlobalContext.getVersionParams(postVals)

        viewModelScope.launch {
            updateOrdersAndPaxDoRequest(true, ordersResult, this@ProfileViewModel, postVals, this@ProfileViewModel)
        }
    }

    /**
     * Reads the global bonus response, not the bonuses LiveData, so it can differ after logout or
     * delete, which clear only the LiveData.
     */
    fun emptyBonuses(): Boolean {
        return GlobalContext.get().bonusResponse == null
    }

    /**
     * A null query becomes "", which the selector filters treat as matching every entry.
     */
    fun setQuery(query: String?) {
        profileSelectQuery.postValue(query ?: "")
    }
}
