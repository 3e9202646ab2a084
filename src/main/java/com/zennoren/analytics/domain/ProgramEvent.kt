/*
 * Page event pairing the shared page fields with ProgramDetails; data-class equality compares all
 * six properties.
 */
package com.zennoren.analytics.domain

import com.zennoren.content.model.ProgramDetails

data class ProgramEvent(
    override val id: String,
    override val title: String,
    override val uuid: String?,
    override val url: String?,
    override val site: String,
    val programDetails: ProgramDetails
) : PageEvent
