/*
 * Landing page title, url, uuid and its ordered layout sections.
 */
package com.app.cna.common.data

import androidx.annotation.Keep

@Keep
data class LandingPageData(
    val title : String?,
    val url : String?,
    val layoutSectionList: List<LayoutSection>,
    val uuid : String?)
