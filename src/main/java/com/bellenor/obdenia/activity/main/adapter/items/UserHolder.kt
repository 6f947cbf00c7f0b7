/*
 * Shows either an enter prompt or a user's name and phone, depending on whether the
 * UserAdapterItem carries a LoginResponse. The first name and surname are each lowercased, given a
 * capital first letter and joined with a space. The root reports GENERAL clicks for every
 * UserAdapterItem, signed in or not. Any other item type shows the enter prompt and removes the
 * listener.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder
import com.bellenor.obdenia.activity.main.adapter.FieldClick
import com.bellenor.obdenia.activity.main.adapter.IAdapterItem
import eu.obdenia.app.databinding.ItemUserBinding
import java.util.Locale

class UserHolder(view: View, private val click: (entity: IAdapterItem, fieldClick: FieldClick, data: Any?) -> Boolean) : BaseObdeniaHolder(view) {

    private val binding = ItemUserBinding.bind(view)
    private val root = binding.vRoot
    private val enter = binding.tvEnter
    private val name = binding.tvName
    private val phone = binding.tvPhone

    override fun bind(entity: IAdapterItem, position: Int, isLast: Boolean) {
        if (entity is UserAdapterItem) {
            val user = entity.user
            if (user != null) {
                enter.visibility = View.GONE
                name.visibility = View.VISIBLE
                phone.visibility = View.VISIBLE
                // For the first name, the text is lowercased and then its first character is
                // title-cased, so "aNNA" becomes "Anna". When client_name is null, empty or "-",
                // it falls back to client_mail, then client_login, then "-".
                val firstName = run {
                    val cn = user.client_name
                    if (cn != null && cn.isNotEmpty() && cn != "-") {
                        val name = cn.lowercase()
                        if (name.isNotEmpty()) {
                            val firstChar = name[0]
                            // Only a lowercase first character is title-cased with the default
                            // locale. A digit or symbol at the start is kept as it is.
                            val head = if (firstChar.isLowerCase())
                                firstChar.titlecase(Locale.getDefault())
                            else
                                firstChar.toString()
                            head + name.substring(1)
                        } else {
                            name
                        }
                    } else {
                        user.client_mail ?: user.client_login ?: "-"
                    }
                }
                // The surname is cased the same way but has no fallback. A null, empty or "-"
                // surname gives an empty string.
                val secondName = run {
                    val cn = user.client_surname
                    if (cn != null && cn.isNotEmpty() && cn != "-") {
                        val name = cn.lowercase()
                        if (name.isNotEmpty()) {
                            val firstChar = name[0]
                            val head = if (firstChar.isLowerCase())
                                firstChar.titlecase(Locale.getDefault())
                            else
                                firstChar.toString()
                            head + name.substring(1)
                        } else {
                            name
                        }
                    } else {
                        ""
                    }
                }
                // With an empty surname the result keeps the joining space, e.g. "Anna " for a
                // user with no surname.
                name.text = "$firstName $secondName"
                // This line overrides the VISIBLE set above. The phone shows only when
                // client_phone is non-empty, and otherwise its text is cleared and the view
                // collapsed.
                phone.text = if (!user.client_phone.isNullOrEmpty()) user.client_phone else ""
                phone.visibility = if (!user.client_phone.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                enter.visibility = View.VISIBLE
                name.visibility = View.GONE
                phone.visibility = View.GONE
            }
            // The listener is set in both branches, so a tap on the enter prompt also reaches the
            // callback.
            root.setOnClickListener{ click(entity, FieldClick.GENERAL, null) }
        } else {
            enter.visibility = View.VISIBLE
            name.visibility = View.GONE
            phone.visibility = View.GONE
            root.setOnClickListener(null)
        }
    }
}
