/*
 * Carries one component's labels, identifiers, type, region, weight, image and view-more link
 * fields; only labelView and weight cannot be null.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class Component(
    val label:String?,
    val labelDisplay:String?,
    val labelView:Boolean,
    val uuid: String?,
    val full:String?,
    val type:String?,
    val region:String?,
    val weight:Int,
    val id: String?,
    val image: String?,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    val viewMoreUrlFieldId:String?,
    val viewMoreUrlFieldType: String?

)
