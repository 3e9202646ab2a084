/*
 * Plain holder for a live event, in which only id is non-null.
 */
package com.zennoren.content.model

data class LiveEvent(
    val id: String,
    val title: String?,
    val time: String?,
    val url: String?,
    val content: String?,
)
