/*
 * Common shape of tracked items: a non-null id and title, and a nullable uuid and url.
 */
package com.zennoren.analytics.domain

interface AnalyticsEvent {
    val id: String
    val title: String
    val uuid: String?
    val url: String?
}
