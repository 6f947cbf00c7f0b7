/*
 * Drives a RecyclerView from a mixed list of IAdapterItem objects, letting each item class supply
 * its own view holder and forwarding binding and window attach and detach events to
 * BaseObdeniaHolder. View types are assigned per item class, in order of first appearance, and
 * kept in a SparseArray that only grows, so a type number keeps meaning the same class across
 * renew calls. renew swaps the list and dispatches the result that ObdeniaDiffCallback computes
 * from the old and new lists. The two top-level functions decide, per item class, whether two
 * entries are the same row and whether that row's contents are unchanged.
 */
package com.bellenor.obdenia.activity.main.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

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
import com.bellenor.obdenia.activity.main.adapter.items.LegalAdapterItem
import com.bellenor.obdenia.activity.main.adapter.items.LogoutAdapterItem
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

/**
 * The adapter never calls fragment or click itself; it only passes them to every getHolder call.
 */
class ObdeniaAdapter(
    private val fragment: Fragment,
    private var data: List<IAdapterItem>,
    private val click: (entity: IAdapterItem, clickItem: FieldClick, extra: Any?) -> Boolean
) : RecyclerView.Adapter<BaseObdeniaHolder>() {
    private val diffCallback = ObdeniaDiffCallback()
    /**
     * Keys are view type numbers and values are item classes. Keys are added as 0, 1, 2 and so on
     * with no gaps and are never removed, so a key's index in the sorted SparseArray equals the
     * key itself, which getItemViewType relies on. indexOfValue compares with ==, which works
     * because each class has a single Class object.
     */
    private val adapterTypes = SparseArray<Class<out IAdapterItem>>()

    init {
        // Example: data [Text, Button, Text, Blank] registers 0 to Text, 1 to Button and 2 to
        // Blank. The second Text is skipped because its class is already present.
        var index = 0
        data.forEach {
            if (adapterTypes.indexOfValue(it::class.java) < 0) {
                adapterTypes.put(index, it::class.java)
                index++
            }
        }
    }

    /**
     * Returns null instead of throwing when pos is outside the list.
     */
    fun getItem(pos: Int) = data.getOrNull(pos)

    fun renew(data: List<IAdapterItem>) {
        // The snapshot is taken before this.data is replaced on the next line, because the diff
        // needs the old list as it was.
        val oldData = this.data.toList()
        this.data = data
        // Numbering continues from the current size, so classes already registered keep their view
        // types. Example: with 3 types registered, a first-seen UserAdapterItem becomes type 3.
        // Types are never dropped, even when no row uses them any more.
        var index = adapterTypes.size()
        data.forEach {
            if (adapterTypes.indexOfValue(it::class.java) < 0) {
                adapterTypes.put(index, it::class.java)
                index++
            }
        }
        // The list is swapped before dispatching, so getItemCount and onBindViewHolder already see
        // the new data when RecyclerView reacts to the updates.
        diffCallback
            .calculate(oldData, this.data)
            .dispatchUpdatesTo(this)
    }

    /**
     * Linear search over the registered classes, returning the class's index, which equals its
     * key. Every class in data was registered in init or renew, so -1 does not occur for the
     * current list.
     */
    override fun getItemViewType(position: Int) = adapterTypes.indexOfValue(data[position]::class.java)

    /**
     * Maps the view type back to a class, falling back to BlankAdapterItem's class for an unknown
     * type. It then builds a throwaway instance through the class's declared no-argument
     * constructor only to call getHolder, so every item class needs a no-argument constructor that
     * reflection can call, or this throws. The real item is passed later through bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseObdeniaHolder = adapterTypes.get(
        viewType,
        BlankAdapterItem()::class.java
    ).getDeclaredConstructor().newInstance().getHolder(
        parent,
        fragment,
        click
    )

    /**
     * isLast is true only for the final position, for example position 4 in a five-item list. This
     * adapter never calls rebind.
     */
    override fun onBindViewHolder(holder: BaseObdeniaHolder, position: Int) = holder.bind(data[position], position, position == data.lastIndex)

    /**
     * The superclass runs first, then the holder's onAttached hook; onViewDetachedFromWindow
     * mirrors this order for onDetached.
     */
    override fun onViewAttachedToWindow(holder: BaseObdeniaHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseObdeniaHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun getItemCount() = data.size
}

/**
 * One branch per item class, checked from top to bottom. Because is also matches subclasses, the
 * first matching branch wins. Leaf items compare a key field such as email, phone, id or bonusId.
 * Container items compare the joinToString text of their lists, which depends on the elements'
 * toString. Any pair that matches no branch, including two different classes, gives false.
 */
fun checkAreItemsTheSame(oldItem: IAdapterItem, newItem: IAdapterItem) = when {
    // Logout and legal rows have no identifying field, so any two of them count as the same row.
    oldItem is LogoutAdapterItem && newItem is LogoutAdapterItem -> true
    oldItem is LegalAdapterItem && newItem is LegalAdapterItem -> true

    oldItem is OfficeEmailItemAdapterItem && newItem is OfficeEmailItemAdapterItem -> oldItem.email == newItem.email
    oldItem is OfficeEmailAdapterItem && newItem is OfficeEmailAdapterItem -> {
        oldItem.item.data.joinToString() == newItem.item.data.joinToString()
    }
    oldItem is OfficePhoneFreeItemAdapterItem && newItem is OfficePhoneFreeItemAdapterItem -> oldItem.phone == newItem.phone
    oldItem is OfficePhoneItemAdapterItem && newItem is OfficePhoneItemAdapterItem -> oldItem.phone == newItem.phone
    oldItem is OfficePhoneAdapterItem && newItem is OfficePhoneAdapterItem -> {
        oldItem.item.data.joinToString() == newItem.item.data.joinToString()
    }
    oldItem is OfficeScheduleItemAdapterItem && newItem is OfficeScheduleItemAdapterItem -> oldItem.label == newItem.label
    oldItem is OfficeScheduleAdapterItem && newItem is OfficeScheduleAdapterItem -> {
        oldItem.item.data.joinToString() == newItem.item.data.joinToString()
    }
    // address is compared by reference with ===, so two equal but separate address objects count
    // as different rows.
    oldItem is OfficeAddressAdapterItem && newItem is OfficeAddressAdapterItem -> oldItem.item.address === newItem.item.address
    oldItem is OfficeAdapterItem && newItem is OfficeAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()

    // user is nullable, so two items whose user is null on both sides, or whose client_id is null
    // on both sides, count as the same row.
    oldItem is UserAdapterItem && newItem is UserAdapterItem -> oldItem.user?.client_id == newItem.user?.client_id
    oldItem is PassengerAdapterItem && newItem is PassengerAdapterItem -> oldItem.item.userInfo?.id == newItem.item.userInfo?.id

    oldItem is BlankAdapterItem && newItem is BlankAdapterItem -> oldItem.height == newItem.height
    oldItem is TextAdapterItem && newItem is TextAdapterItem -> oldItem.text == newItem.text
    oldItem is ButtonAdapterItem && newItem is ButtonAdapterItem -> oldItem.text == newItem.text

    oldItem is BlockCurrencyAdapterItem && newItem is BlockCurrencyAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()
    oldItem is BlockCurrencyItemAdapterItem && newItem is BlockCurrencyItemAdapterItem -> oldItem.item.id == newItem.item.id
    oldItem is BlockLangAdapterItem && newItem is BlockLangAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()
    oldItem is BlockLangItemAdapterItem && newItem is BlockLangItemAdapterItem -> oldItem.item.id == newItem.item.id
    oldItem is BlockSelectItemAdapterItem && newItem is BlockSelectItemAdapterItem -> oldItem.item.id == newItem.item.id
    oldItem is SelectorAdapterItem && newItem is SelectorAdapterItem -> oldItem.item.id == newItem.item.id
    oldItem is BlockAdapterItem && newItem is BlockAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()
    oldItem is BlockTitledAdapterItem && newItem is BlockTitledAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()
    oldItem is BlockItemAdapterItem && newItem is BlockItemAdapterItem -> oldItem.item === newItem.item
    oldItem is SingleBlockAdapterItem && newItem is SingleBlockAdapterItem -> oldItem.item === newItem.item

    oldItem is BonusInfoAdapterItem && newItem is BonusInfoAdapterItem -> oldItem.bonus.sumBonusEur == newItem.bonus.sumBonusEur
    // listBonus may be null: null on both sides matches, while null on only one side does not.
    oldItem is BonusListAdapterItem && newItem is BonusListAdapterItem -> oldItem.bonus.listBonus?.joinToString() == newItem.bonus.listBonus?.joinToString()
    oldItem is BonusListItemAdapterItem && newItem is BonusListItemAdapterItem -> oldItem.bonus.bonusId == newItem.bonus.bonusId

    else -> false
}

/**
 * For most classes this repeats the field compared in checkAreItemsTheSame and adds further
 * fields, for example name, surname and phone for users, or isCurrent for currency and language
 * rows.
 */
fun checkAreContentsTheSame(oldItem: IAdapterItem, newItem: IAdapterItem) = when {
    oldItem is LogoutAdapterItem && newItem is LogoutAdapterItem -> true
    oldItem is LegalAdapterItem && newItem is LegalAdapterItem -> true

    // Always true for these two types. A different sumBonusEur or bonus list already fails
    // checkAreItemsTheSame, so this function never reports a change for them.
    oldItem is BonusInfoAdapterItem && newItem is BonusInfoAdapterItem -> true
    oldItem is BonusListAdapterItem && newItem is BonusListAdapterItem -> true

    oldItem is OfficeEmailItemAdapterItem && newItem is OfficeEmailItemAdapterItem -> oldItem.email == newItem.email
    oldItem is OfficeEmailAdapterItem && newItem is OfficeEmailAdapterItem -> {
        oldItem.item.data.joinToString() == newItem.item.data.joinToString()
    }
    oldItem is OfficePhoneFreeItemAdapterItem && newItem is OfficePhoneFreeItemAdapterItem -> oldItem.phone == newItem.phone
    oldItem is OfficePhoneItemAdapterItem && newItem is OfficePhoneItemAdapterItem -> oldItem.phone == newItem.phone
    oldItem is OfficePhoneAdapterItem && newItem is OfficePhoneAdapterItem -> {
        oldItem.item.data.joinToString() == newItem.item.data.joinToString()
    }
    // The label alone identifies a schedule line, so a changed value under the same label is
    // caught only here.
    oldItem is OfficeScheduleItemAdapterItem && newItem is OfficeScheduleItemAdapterItem -> oldItem.label == newItem.label && oldItem.value == newItem.value
    oldItem is OfficeScheduleAdapterItem && newItem is OfficeScheduleAdapterItem -> {
        oldItem.item.data.joinToString() == newItem.item.data.joinToString()
    }
    oldItem is OfficeAddressAdapterItem && newItem is OfficeAddressAdapterItem -> oldItem.item.address === newItem.item.address
    oldItem is OfficeAdapterItem && newItem is OfficeAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()

    oldItem is UserAdapterItem && newItem is UserAdapterItem -> oldItem.user?.client_id == newItem.user?.client_id
            && oldItem.user?.client_name == newItem.user?.client_name
            && oldItem.user?.client_surname == newItem.user?.client_surname
            && oldItem.user?.client_phone == newItem.user?.client_phone
    oldItem is PassengerAdapterItem && newItem is PassengerAdapterItem -> oldItem.item.userInfo?.id == newItem.item.userInfo?.id
            && oldItem.item.userInfo?.name == newItem.item.userInfo?.name
            && oldItem.item.userInfo?.surname == newItem.item.userInfo?.surname

    oldItem is BlankAdapterItem && newItem is BlankAdapterItem -> oldItem.height == newItem.height
    // text is compared by equality and data by reference, so a new data object with equal content
    // still counts as changed.
    oldItem is TextAdapterItem && newItem is TextAdapterItem -> oldItem.text == newItem.text && oldItem.data === newItem.data
    oldItem is ButtonAdapterItem && newItem is ButtonAdapterItem -> oldItem.text == newItem.text && oldItem.data === newItem.data && oldItem.icon == newItem.icon

    oldItem is BlockCurrencyAdapterItem && newItem is BlockCurrencyAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString() && oldItem.current == newItem.current
    oldItem is BlockCurrencyItemAdapterItem && newItem is BlockCurrencyItemAdapterItem -> oldItem.item.id == newItem.item.id && oldItem.isCurrent == newItem.isCurrent
    oldItem is BlockLangAdapterItem && newItem is BlockLangAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString() && oldItem.current == newItem.current
    oldItem is BlockLangItemAdapterItem && newItem is BlockLangItemAdapterItem -> oldItem.item.id == newItem.item.id && oldItem.isCurrent == newItem.isCurrent
    // pos and selected are included, so moving the selection or shifting the item's position makes
    // the contents differ even when id, title and icon all match.
    oldItem is BlockSelectItemAdapterItem && newItem is BlockSelectItemAdapterItem -> {
        oldItem.item.id == newItem.item.id &&
                oldItem.item.title == newItem.item.title &&
                oldItem.item.icon == newItem.item.icon &&
                oldItem.pos == newItem.pos &&
                oldItem.selected == newItem.selected
    }
    oldItem is SelectorAdapterItem && newItem is SelectorAdapterItem -> {
        oldItem.item.id == newItem.item.id && oldItem.item.title === newItem.item.title && oldItem.item.icon == newItem.item.icon
    }
    oldItem is BlockAdapterItem && newItem is BlockAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString()
    oldItem is BlockTitledAdapterItem && newItem is BlockTitledAdapterItem -> oldItem.items.joinToString() == newItem.items.joinToString() && oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
    oldItem is BlockItemAdapterItem && newItem is BlockItemAdapterItem -> oldItem.item === newItem.item && oldItem.comment == newItem.comment && oldItem.icon == newItem.icon
    oldItem is SingleBlockAdapterItem && newItem is SingleBlockAdapterItem -> oldItem.item === newItem.item && oldItem.comment == newItem.comment && oldItem.icon == newItem.icon

    // bonusId repeats the identity check; bonusDate, bonusName and bonusEur must match as well.
    oldItem is BonusListItemAdapterItem && newItem is BonusListItemAdapterItem -> {
        oldItem.bonus.bonusDate == newItem.bonus.bonusDate
                && oldItem.bonus.bonusName == newItem.bonus.bonusName
                && oldItem.bonus.bonusId == newItem.bonus.bonusId
                && oldItem.bonus.bonusEur == newItem.bonus.bonusEur
    }

    else -> false
}
