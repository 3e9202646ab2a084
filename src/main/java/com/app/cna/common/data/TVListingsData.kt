/*
 * Pairs a nullable channel name with its non-null list of scheduled programmes.
 */
package com.app.cna.common.data

data class TVListingsData(
    val channel: String?,
    val programmes: List<ScheduleProgrammeData>
)
