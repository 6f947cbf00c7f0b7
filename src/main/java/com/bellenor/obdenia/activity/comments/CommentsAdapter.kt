/*
 * Adapts paged Comment items into CommentHolder views inflated from item_comment, using
 * CommentComparator to diff pages and giving every holder the click callback.
 */
package com.bellenor.obdenia.activity.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.api.RatingValues
import eu.obdenia.app.R

class CommentsAdapter(private val click: (View, RatingValues?) -> Unit)
    : PagingDataAdapter<Comment, CommentHolder>(CommentComparator) {
    /**
     * attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder =
            CommentHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_comment, parent, false), click)

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val item = getItem(position)
        if (item == null) {
            // Null marks a placeholder for an item that is not loaded yet
            holder.clear()
        } else {
            holder.bind(item, position)
        }
    }
}
