package config

import java.util.concurrent.TimeUnit

/**
 * How often the playback service re-reads the radio schedule to refresh what is on air.
 */
fun radioRefreshIntervalMillis(): Long = TimeUnit.MINUTES.toMillis(1)
