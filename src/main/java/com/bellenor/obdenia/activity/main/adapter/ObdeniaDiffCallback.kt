/*
 * Computes RecyclerView list updates between two snapshots of IAdapterItem rows through DiffUtil.
 * The calculate call stores both lists in fields and then runs the diff, which calls back into the
 * size, identity, content and payload methods below. Identity and content checks go to
 * checkAreItemsTheSame and checkAreContentsTheSame. getChangePayload compares each supported item
 * type field by field to decide whether a changed row gets a payload.
 */
package com.bellenor.obdenia.activity.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bellenor.obdenia.activity.main.adapter.items.BlankAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockCurrencyAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockCurrencyItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockLangAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockLangItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockSelectItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BlockTitledAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BonusInfoAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BonusListAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.BonusListItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.ButtonAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeAddressAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeEmailAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeEmailItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficePhoneAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficePhoneFreeItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficePhoneItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeScheduleAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.OfficeScheduleItemAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.PassengerAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.SelectorAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.SingleBlockAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.TextAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.UserAdapterItem

class ObdeniaDiffCallback : DiffUtil.Callback() {
    /**
     * Holds the snapshot that the DiffUtil callbacks read. Each calculate call replaces it, so one
     * calculate on an instance must return before another starts, or the callbacks would mix lists
     * from different calls.
     */
    private var oldItems: List<IAdapterItem> = listOf()
    private var newItems: List<IAdapterItem> = listOf()

    /**
     * The fields must be assigned before calculateDiff runs, because calculateDiff reads them
     * right away through the size and comparison overrides. The returned result is meant to be
     * applied to an adapter that still shows oldItems.
     */
    fun calculate(oldItems: List<IAdapterItem>, newItems: List<IAdapterItem>): DiffUtil.DiffResult {
        this.oldItems = oldItems
        this.newItems = newItems
        return DiffUtil.calculateDiff(this)
    }

    /**
     * Both sizes read the stored lists, so they report 0 until calculate has been called.
     */
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Positions come from DiffUtil and index straight into the stored lists, so they are always
     * within the sizes reported above.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return checkAreItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return checkAreContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    // null when the pair is unchanged or of an unhandled type, otherwise a fresh payload object
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // DiffUtil only calls this for pairs that are the same item but have different contents. A
        // null result therefore means a full rebind of that row, and a non-null result means a
        // bind with a payload.
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]

        // The first branch whose type checks both match is taken. If the branch's fields are
        // equal, null is returned; otherwise control falls through to return a payload. For
        // example, BlankAdapterItem heights of 40 and 40 give null, while 40 and 48 give a
        // payload.
        when {
            old is BlankAdapterItem && new is BlankAdapterItem -> if (old.height == new.height) return null
            old is TextAdapterItem && new is TextAdapterItem -> if (old.text == new.text && old.data == new.data) return null
            old is OfficeEmailItemAdapterItem && new is OfficeEmailItemAdapterItem -> if (old.email == new.email) return null
            // joinToString compares lists through their elements' string forms, joined with ", ",
            // in order. Two lists whose elements print the same count as equal, and reordered
            // elements count as different.
            old is OfficeEmailAdapterItem && new is OfficeEmailAdapterItem -> if (old.item.data.joinToString() == new.item.data.joinToString()) return null
            old is OfficePhoneItemAdapterItem && new is OfficePhoneItemAdapterItem -> if (old.phone == new.phone) return null
            old is OfficePhoneFreeItemAdapterItem && new is OfficePhoneFreeItemAdapterItem -> if (old.phone == new.phone) return null
            old is OfficePhoneAdapterItem && new is OfficePhoneAdapterItem -> if (old.item.data.joinToString() == new.item.data.joinToString()) return null
            old is OfficeScheduleItemAdapterItem && new is OfficeScheduleItemAdapterItem -> if (old.label == new.label && old.value == new.value) return null
            old is OfficeScheduleAdapterItem && new is OfficeScheduleAdapterItem -> if (old.item.data.joinToString() == new.item.data.joinToString()) return null
            // This compares by reference, so an address object that is equal but distinct still
            // produces a payload.
            old is OfficeAddressAdapterItem && new is OfficeAddressAdapterItem -> if (old.item.address === new.item.address) return null
            old is OfficeAdapterItem && new is OfficeAdapterItem -> if (old.items.joinToString() == new.items.joinToString()) return null
            old is ButtonAdapterItem && new is ButtonAdapterItem -> if (old.text == new.text && old.data == new.data && old.icon == new.icon) return null
            old is SelectorAdapterItem && new is SelectorAdapterItem -> if (old.item.id == new.item.id && old.item.title == new.item.title && old.item.icon == new.item.icon) return null
            old is BlockSelectItemAdapterItem && new is BlockSelectItemAdapterItem -> if (old.item.id == new.item.id && old.item.title == new.item.title && old.item.icon == new.item.icon && old.pos == new.pos && old.selected == new.selected) return null
            old is BlockCurrencyAdapterItem && new is BlockCurrencyAdapterItem -> if (old.items.joinToString() == new.items.joinToString() && old.current == new.current) return null
            old is BlockCurrencyItemAdapterItem && new is BlockCurrencyItemAdapterItem -> if (old.item.id == new.item.id && old.isCurrent == new.isCurrent) return null
            old is BlockLangAdapterItem && new is BlockLangAdapterItem -> if (old.items.joinToString() == new.items.joinToString() && old.current == new.current) return null
            old is BlockLangItemAdapterItem && new is BlockLangItemAdapterItem -> if (old.item.id == new.item.id && old.isCurrent == new.isCurrent) return null
            old is BlockAdapterItem && new is BlockAdapterItem -> if (old.items.joinToString() == new.items.joinToString()) return null
            old is BlockTitledAdapterItem && new is BlockTitledAdapterItem -> if (old.items.joinToString() == new.items.joinToString() && old.title == new.title && old.subtitle == new.subtitle) return null
            // The item is compared by reference here and in the next branch. Comment and icon are
            // compared with equals.
            old is BlockItemAdapterItem && new is BlockItemAdapterItem -> if (old.item === new.item && old.comment == new.comment && old.icon == new.icon) return null
            old is SingleBlockAdapterItem && new is SingleBlockAdapterItem -> if (old.item === new.item && old.comment == new.comment && old.icon == new.icon) return null
            // The user field is nullable. When both users are null, every safe-call comparison is
            // null == null, so null is returned. When only one is null, the client_id comparison
            // fails and a payload is produced.
            old is UserAdapterItem && new is UserAdapterItem -> if (old.user?.client_id == new.user?.client_id && old.user?.client_name == new.user?.client_name && old.user?.client_surname == new.user?.client_surname && old.user?.client_phone == new.user?.client_phone) return null
            old is PassengerAdapterItem && new is PassengerAdapterItem -> if (old.item.userInfo?.id == new.item.userInfo?.id && old.item.userInfo?.name == new.item.userInfo?.name && old.item.userInfo?.surname == new.item.userInfo?.surname) return null
            old is BonusInfoAdapterItem && new is BonusInfoAdapterItem -> if (old.bonus.sumBonusEur == new.bonus.sumBonusEur) return null
            // With listBonus null on both sides, both joins give null and compare equal. With null
            // on one side and an empty list on the other, the values are null and an empty string,
            // so a payload is produced.
            old is BonusListAdapterItem && new is BonusListAdapterItem -> if (old.bonus.listBonus?.joinToString() == new.bonus.listBonus?.joinToString()) return null
            old is BonusListItemAdapterItem && new is BonusListItemAdapterItem -> if (old.bonus.bonusDate == new.bonus.bonusDate && old.bonus.bonusName == new.bonus.bonusName && old.bonus.bonusId == new.bonus.bonusId && old.bonus.bonusEur == new.bonus.bonusEur) return null
            else -> return null
        }
        // The new Any() carries no data. It only marks the row so the adapter receives a non-empty
        // payload list in onBindViewHolder.
        return Any()
    }
}
