/*
 * Describes one listing entry as immutable data, with a DiffUtil callback that matches rows by tid
 * and treats a row as changed when any of its fields differ.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil

data class VodListing(
    val tid: String,
    val uuid: String?,
    val name: String?,
    val url: String?,
    val imageUrl: String?,
    val type: StoryType,
    val landingPage: String?
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<VodListing>() {
            override fun areItemsTheSame(oldItem: VodListing, newItem: VodListing) =
                oldItem.tid == newItem.tid

            override fun areContentsTheSame(oldItem: VodListing, newItem: VodListing) =
                oldItem == newItem
        }
    }
}
