/*
 * Holds nullable string ids, MP4 and thumbnail URLs and a duration for one video, made Parcelable
 * by Parcelize.
 */
package com.app.cna.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoDataModel(
    val mediaId:String?,
    val videoId:String?,
    val accountId:String?,
    val videoUrlMp4:String?,
    val videoThumbnailUrl:String?,
    val duration:String?): Parcelable
