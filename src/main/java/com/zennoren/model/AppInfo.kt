/*
 * Holds nullable landing identifiers for each app section, one field per section.
 */
package com.zennoren.model

data class AppInfo(
    val homeLandingId: String?,
    val watchLandingId: String?,
    val discoverLandingId: String?,
    val listenLandingId: String?,
    val cna938LandingId: String?,
    val lifestyleLandingId: String?,
    val luxuryLandingId: String?,
    val todayLandingId: String?
)
