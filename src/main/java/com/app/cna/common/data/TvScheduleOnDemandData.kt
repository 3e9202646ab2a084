/*
 * Holds an on-demand schedule item whose fields may each be null.
 */
package com.app.cna.common.data

data class TvScheduleOnDemandData(
    val urlAlias: String?,
    val topicId: Int?,
    val thumbnail: String?,
    val landingPage: Int?,
    val title: String?,
    val uuid: String?,
    val url: String?
)
