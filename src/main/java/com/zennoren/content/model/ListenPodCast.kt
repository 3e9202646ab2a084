/*
 * Holds the display data for one podcast episode. It also supplies a DiffUtil callback so that
 * list adapters can tell moved or edited episodes apart when a new list is submitted.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil

data class ListenPodCast(
    val id: String,
    val uuid: String?,
    val url: String?,
    val thumbnailUrl: String?,
    val title: String?,
    val timeDistance: String?,
    val duration: String?,
    val category: String? = null,
    val authors: List<String>? = null
) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ListenPodCast> =
            object : DiffUtil.ItemCallback<ListenPodCast>() {
                // Identity rests on id alone, so an episode whose other fields change keeps its
                // row.
                override fun areItemsTheSame(
                    oldItem: ListenPodCast,
                    newItem: ListenPodCast
                ): Boolean = (oldItem.id == newItem.id)

                // Uses data-class equality over every property, including the authors list, so any
                // changed field causes a rebind.
                override fun areContentsTheSame(
                    oldItem: ListenPodCast,
                    newItem: ListenPodCast
                ): Boolean = oldItem == newItem
            }
    }
}
