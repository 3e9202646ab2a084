/*
 * Parcelable record of one video's ids, account, category, title, player, URL and duration;
 * publishedDate is nullable and defaults to 0.
 */
package com.zennoren.content.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerInfo(
    val mediaId: Int,
    val brightcoveId: String,
    val brightcoveAccount: String,
    val category: String,
    val title: String,
    val player: String,
    val videoUrl: String,
    val duration: Int,
    val publishedDate: Long? = 0
) : Parcelable
