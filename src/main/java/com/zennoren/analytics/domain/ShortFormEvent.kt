/*
 * Describes a short-form page event as a PageEvent, adding the swipe direction and the ShortForm
 * being shown.
 */
package com.zennoren.analytics.domain

import com.zennoren.short_forms.models.ShortForm

data class ShortFormEvent(
    override val id: String,
    override val title: String,
    override val uuid: String?,
    override val url: String?,

    val swipeDirection: String,
    override val site: String,
    val shortForm: ShortForm,

    ) : PageEvent
