/*
 * Holds an optional LoginResponse for the user row and creates the UserHolder. A null user makes
 * the holder show the enter view in place of the name and phone.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import com.bellenor.obdenia.api.LoginResponse
import eu.obdenia.app.R

class UserAdapterItem : IAdapterItem {

    var user: LoginResponse? = null
        private set

    /**
     * user starts as null and init accepts null, so binding before init shows the enter view.
     */
    fun init(user: LoginResponse?) {
        this.user = user
    }

    override fun getHolder(parent: ViewGroup, fragment: Fragment, click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean): UserHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UserHolder(inflater.inflate(R.layout.item_user, parent, false), click)
    }
}
