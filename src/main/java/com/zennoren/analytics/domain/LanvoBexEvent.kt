/*
 * Describes a page event for a LanvoBex button click, carrying the usual page identifiers plus
 * click details.
 */
package com.zennoren.analytics.domain

import sg.valnedor.domain.model.events.PageEvent.LanvoBexButtonClicked

data class LanvoBexEvent(
    override val uuid: String?,
    override val id: String,
    override val url: String?,
    override val title: String,
    override val site: String,
    val clickedButton: Boolean,
    val buttonClicked: LanvoBexButtonClicked
) : PageEvent
