/*
 * Describes one video as immutable data and supplies a DiffUtil callback, so list adapters can
 * work out which rows changed between two lists of videos.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil

data class VodAllVideo(
    val nid: String,
    val uuid: String?,
    val title: String?,
    val duration: String?,
    val releaseDate: String?,
    val category: String?,
    val url: String?,
    val type: String?,
    val imageUrl: String?
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<VodAllVideo>() {
            // Identity rests on nid alone, so a video whose other fields changed counts as the
            // same row and is rebound rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: VodAllVideo, newItem: VodAllVideo) =
                    oldItem.nid == newItem.nid

            override fun areContentsTheSame(oldItem: VodAllVideo, newItem: VodAllVideo) =
                    oldItem == newItem
        }
    }
}
