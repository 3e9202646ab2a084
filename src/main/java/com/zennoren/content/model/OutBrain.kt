/*
 * Plain value holder for one recommendation's display and link fields.
 */
package com.zennoren.content.model

data class OutBrain(
    val title: String,
    val author: String,
    val imageUrl: String,
    val sourceName: String,
    val url: String?,
    val isPaid: Boolean,
    val isVideo: Boolean
)
