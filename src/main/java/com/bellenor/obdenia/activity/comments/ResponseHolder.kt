/*
 * Binds one reply row: formatted date, author name and role label, reply text, and an
 * initial-letter avatar whose background depends on row position.
 */
package com.bellenor.obdenia.activity.comments

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.Reply

import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemCommentResponseBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResponseHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemCommentResponseBinding.bind(view)
    private val date: TextView = binding.tvDate
    private val carrier: TextView = binding.tvCarrier
    private val comment: TextView = binding.tvComment
    private val name: TextView = binding.tvName
    private val pic: TextView = binding.tvPic

    /**
     * Each holder keeps its own formatters because SimpleDateFormat is not thread-safe; they are
     * used only from bind.
     */
    private val formatterIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val formatterOut = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())

    fun bind(item: Reply, pos: Int, authorName: String?, carrierName: String?) {

        // Reformats yyyy-MM-dd HH:mm:ss as dd.MM.yyyy, HH:mm. A missing date becomes "", which
        // throws on parse, so a missing or malformed date shows blank.
        date.text = try {
            formatterOut.format(formatterIn.parse(item.date ?: "") ?: Date())
        } catch (e: Exception) {
            ""
        }

        // "1" shows the carrier name and "2" the author name, both with an empty role label. "3"
        // shows a fixed name with the site label. Any other code blanks both.
        val author: Pair<String?, String?> = when (item.author) {
            "1" -> Pair(carrierName, "")
            "2" -> Pair(authorName, "")
            "3" -> Pair("Obdenia", itemView.context.getString(R.string.comments_reply_site))
            else -> Pair(null, null)
        }

        this.carrier.text = author.second
        this.comment.text = item.text

        this.name.text = author.first
        // Initial letter for the avatar; a null or empty name shows blank.
        this.pic.text = author.first?.firstOrNull()?.toString() ?: ""

        pic.setBackgroundResource(
            when {
                // The %3 rule is checked first, so 12 takes the first drawable. 1, 4 and 8 take
                // the second; 2, 5 and 7 fall to the third.
                pos == 0 || pos % 3 == 0 -> R.drawable.red_circle_comment
                pos == 1 || pos % 4 == 0 -> R.drawable.red_green_comment
                else -> R.drawable.red_blue_comment
            }
        )
    }

}
