package com.bellenor.obdenia.activity.comments

import androidx.recyclerview.widget.DiffUtil
import com.bellenor.obdenia.api.Comment

/**
 * Comments are the same item when their ids match and unchanged when all their fields match.
 */
object CommentComparator : DiffUtil.ItemCallback<Comment>() {
    /**
     * A matching id lets the list update or move the existing row instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id

    /**
     * Relies on Comment's own equals, so any field it compares forces a rebind when it differs.
     */
    override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
}
