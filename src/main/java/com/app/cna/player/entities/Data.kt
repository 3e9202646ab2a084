/*
 * Item record decodable by Moshi and Java-Serializable, so it can travel as a serialized value.
 */
package com.app.cna.player.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import java.io.Serializable

/**
 * isShowAdd and componentUuid are mutable, and their defaults apply only when their JSON keys are
 * absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Data(

    val nid: Int?,
    val duration: String?,
    val openFrom: String?,
    val uuid: String?,
    var isShowAdd:Boolean? = true,
    var componentUuid:String? = ""

) : Serializable
