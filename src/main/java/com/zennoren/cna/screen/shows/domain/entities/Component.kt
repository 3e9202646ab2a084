/*
 * Immutable record for one page component, holding its label settings, view mode, region, image
 * and view-more link fields.
 */
package com.zennoren.cna.screen.shows.domain.entities

/**
 * Only labelView and weight are non-null, so every other field may be absent.
 */
data class Component(
    val label: String?,
    val labelDisplay: String?,
    val labelView: Boolean,
    val uuid: String?,
    val viewMode: String?,
    val type: String?,
    val region: String?,
    val weight: Int,
    val id: String?,
    val image: String?,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    val viewMoreUrlFieldId: String?,
    val viewMoreUrlFieldType: String?
)
