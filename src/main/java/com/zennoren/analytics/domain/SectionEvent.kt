/*
 * Carries a section page's identity fields as a PageEvent, plus an extra map that defaults to
 * empty.
 */
package com.zennoren.analytics.domain

data class SectionEvent(
    override val id: String,
    override val title: String,
    override val uuid: String?,
    override val url: String?,
    override val site: String,
    val mutableMap: Map<String, Any> = mutableMapOf()

) : PageEvent
