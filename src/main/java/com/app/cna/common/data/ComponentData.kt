/*
 * Holds a component's data list and paging fields; title and label are var, so they can change
 * after construction.
 */
package com.app.cna.common.data

import androidx.annotation.Keep

@Keep
data class ComponentData(

    val id:String?,
    val uuid:String?,
    var title:String?,
    val type:String?,
    val fieldCount:Int,
    val fieldExcludeDedupe:String?,
    val viewMoreTitle:String?,
    val viewMoreUrl:String?,
    val fieldOffset:String?,
    val dataList:List<Data>?,
    var label:String?
)
