/*
 * Groups a nullable list of Component entries under a layout id and background colour.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class LayoutSection(
    val layoutId: String?,
    val backgroundColor: String?,
    val componentList: List<Component>?
)
