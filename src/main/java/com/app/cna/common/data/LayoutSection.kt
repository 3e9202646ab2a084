/*
 * Layout section id, background colour and nullable component list.
 */
package com.app.cna.common.data

import androidx.annotation.Keep

@Keep
data class LayoutSection(

    val layoutId: String?,
    val backgroundColor: String?,
    val componentList: List<Component>?

)
