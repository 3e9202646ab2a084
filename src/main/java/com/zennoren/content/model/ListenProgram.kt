/*
 * Holds the display data for one podcast program. Its DiffUtil callback matches items by id and
 * compares their contents with data-class equality.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil

data class ListenProgram(
    val id: String,
    val uuid: String?,
    val url: String?,
    val thumbnailUrl: String?,
    val title: String?,
) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ListenProgram> =
            object : DiffUtil.ItemCallback<ListenProgram>() {
                override fun areItemsTheSame(
                    oldItem: ListenProgram,
                    newItem: ListenProgram
                ): Boolean = (oldItem.id == newItem.id)

                // Equality covers all five properties, so a new title or thumbnail alone marks the
                // row as changed.
                override fun areContentsTheSame(
                    oldItem: ListenProgram,
                    newItem: ListenProgram
                ): Boolean = oldItem == newItem
            }
    }
}
