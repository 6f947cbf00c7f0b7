package com.bellenor.obdenia.activity.main.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.activity.main.adapter.items.BlankAdapterItem

class ObdeniaAdapter(
    private val fragment: Fragment,
    private var data: List<IAdapterItem>,
    private val click: (entity: IAdapterItem, clickItem: FieldClick, extra: Any?) -> Boolean
) : RecyclerView.Adapter<BaseObdeniaHolder>() {
    private val diffCallback = ObdeniaDiffCallback()
    private val adapterTypes = SparseArray<Class<out IAdapterItem>>()

    init {
        var index = 0
        data.forEach {
            // Each item class is registered once; repeated instances of the same class share one
            // view type.
            if (adapterTypes.indexOfValue(it::class.java) < 0) {
                adapterTypes.put(index, it::class.java)
                index++
            }
        }
    }

    fun getItem(pos: Int) = data.getOrNull(pos)

    fun renew(data: List<IAdapterItem>) {
        // A copy of the old list is taken before replacing it, so the diff compares the previous
        // contents even if the caller reuses the list.
        val oldData = this.data.toList()
        this.data = data
        // New classes get keys after the existing ones, so view types already handed to
        // RecyclerView keep meaning the same class.
        var index = adapterTypes.size()
        data.forEach {
            if (adapterTypes.indexOfValue(it::class.java) < 0) {
                adapterTypes.put(index, it::class.java)
                index++
            }
        }
        diffCallback
            .calculate(oldData, this.data)
            .dispatchUpdatesTo(this)
    }

    /**
     * The view type is the item class's index in adapterTypes, so classes must stay registered and
     * never move once assigned.
     */
    override fun getItemViewType(position: Int) = adapterTypes.indexOfValue(data[position]::class.java)

    /**
     * The class is instantiated through its no-argument constructor only to build a holder, so
     * every item class needs one; unknown types fall back to BlankAdapterItem.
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
     * isLast is true only for the final position, letting holders change their look for the last
     * row.
     */
    override fun onBindViewHolder(holder: BaseObdeniaHolder, position: Int) = holder.bind(data[position], position, position == data.lastIndex)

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
