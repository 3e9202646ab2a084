/*
 * Groups per-channel listings, a non-null list, with a nullable last-build date string.
 */
package com.app.cna.common.data

data class TVScheduleData(
     val lastBuildDate:  String?,
     val tvListings:     List<TVListingsData>
)
