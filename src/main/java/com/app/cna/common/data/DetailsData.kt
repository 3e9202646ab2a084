/*
 * Holds a detail record's fields. Byline, components and smartTvImage default to null, while every
 * other parameter must be passed, even if only as null.
 */
package com.app.cna.common.data

data class DetailsData(
    val byline: String? = null,
    val components: String? = null,
    val description: String?,
    val image: Image?,
    val landingPage: String?,
    val radioStation: List<Any>?,
    val seasons: List<Season>?,
    val smartTvImage: SmartTvImage? = null,
    val tid: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?
)
