/*
 * Author profile with social links, plus a DiffUtil callback that matches list items by id and
 * compares contents through data-class equality.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil

data class Author(
    val id: String,
    val avatarUrl: String?,
    val name: String?,
    val description: String?,
    val shortDescription: String?,
    var url: String?,
    val socialAccount: List<SocialAccount>
) {
    data class SocialAccount(
        val name: String?,
        val link: String
    )

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<Author>() {
            override fun areItemsTheSame(oldItem: Author, newItem: Author): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Author, newItem: Author): Boolean {
                // Equality covers the socialAccount list and the mutable url, so a change to
                // either marks the item as changed.
                return oldItem == newItem
            }
        }
    }
}
