/*
 * Binds one Comment into a recycled list row. bind fills the date, a coloured carrier and interval
 * line, the averaged rating, the user's initial on a background picked by position, and nested
 * photo and reply lists. clear empties the same views and drops the click listener and nested
 * adapters; bind sets the visibility of the nested lists again. The click callback gets the rating
 * bar view and the comment's raw rating values.
 */
package com.bellenor.obdenia.activity.comments

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.search.PhotosAdapter
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.RatingValues
import eu.obdenia.app.R
import eu.obdenia.app.databinding.ItemCommentBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommentHolder(
        view: View,
        private val click: (View, RatingValues?) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Reused on every bind. Parses the stored date text, which formatterOut then renders in
     * day-first form.
     */
    private val formatterIn: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val formatterOut: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())

    private val binding = ItemCommentBinding.bind(itemView)
    private val date = binding.tvDate
    private val carrier = binding.tvCarrier
    private val comment = binding.tvComment
    private val rating = binding.tvRating
    private val name = binding.tvName
    private val pic = binding.tvPic
    private val divider = binding.vDivider
    private val bar = binding.vRating
    private val media = binding.rvMedia
    private val responses = binding.rvResponses
    private val clicker = binding.vClicker

    fun clear() {
        date.text = ""
        carrier.text = ""
        comment.text = ""
        rating.text = ""
        name.text = ""
        pic.text = ""
        divider.visibility = View.GONE
        bar.rating = 0f
        clicker.setOnClickListener(null)
        media.adapter = null
        responses.adapter = null
    }

    fun bind(item: Comment, pos: Int) {
        // The lambda captures this item, so each bind replaces the listener left by the previous
        // binding.
        clicker.setOnClickListener { click(bar, item.rating) }
        if (!item.media.isNullOrEmpty()) {
            media.visibility = View.VISIBLE
            // Media entries without a thumbLink are dropped, and taps on photos do nothing.
            media.adapter = PhotosAdapter(item.media?.mapNotNull { it.thumbLink }
                    ?: emptyList()) { _, _ -> }
        } else {
            media.adapter = null
            media.visibility = View.GONE
        }
        if (!item.reply.isNullOrEmpty()) {
            responses.visibility = View.VISIBLE
            responses.adapter = ResponsesAdapter(item.reply ?: emptyList(),
                    item.userName, item.carrierName)
        } else {
            responses.adapter = null
            responses.visibility = View.GONE
        }
        // Only rows after the first get a divider above them.
        divider.visibility = if (pos > 0) View.VISIBLE else View.GONE
        // A missing or unparsable date makes parse throw, so the text stays empty.
        date.text = try {
            formatterOut.format(formatterIn.parse(item.date ?: "") ?: Date())
        } catch (e: Exception) {
            ""
        }
        // Carrier name in blue, the separator in grey
        val c = SpannableString("%s › %s".format(item.carrierName, item.intervalName))
        c.setSpan(ForegroundColorSpan(Color.parseColor("#00ABFF")), 0, item.carrierName?.length
                ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With carrier "Ab", the text is "Ab › X" and the grey span covers indices 3 to 4, the
        // arrow and the space after it.
        c.setSpan(ForegroundColorSpan(Color.parseColor("#c4c4c4")), (item.carrierName?.length
                ?: 0) + 1, (item.carrierName?.length ?: 0) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        carrier.text = c
        comment.text = item.comment
        rating.text = try {
            // Missing sub-ratings count as 0 but still divide by four, so 4, 5, 3 and a missing
            // one give 3.0.
            val f = ((item.rating?.carrier ?: 0) + (item.rating?.transport ?: 0) +
                    (item.rating?.price ?: 0) + (item.rating?.stuff ?: 0)) / 4f
            bar.rating = f
            "%.1f".format(f)
        } catch (e: Exception) {
            ""
        }
        name.text = item.userName
        // An empty user name shows no initial. A null name shows the text "null".
        pic.text = item.userName?.take(1).toString()
        // Positions 0, 3, 6 and 9 get the red circle; 1, 4 and 8 get red-green; 2, 5 and 7 get
        // red-blue.
        pic.setBackgroundResource(
                if (pos == 0 || pos % 3 == 0) R.drawable.red_circle_comment
                else if (pos == 1 || pos % 4 == 0) R.drawable.red_green_comment
                else R.drawable.red_blue_comment)
    }
}
