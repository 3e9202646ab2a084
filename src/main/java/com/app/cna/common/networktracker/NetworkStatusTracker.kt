/*
 * Exposes connectivity as a Flow of NetworkStatus values; Hilt binds it to
 * NetworkStatusTrackerImpl.
 */
package com.app.cna.common.networktracker

import kotlinx.coroutines.flow.Flow

interface NetworkStatusTracker {
    fun track(): Flow<NetworkStatus>
}
