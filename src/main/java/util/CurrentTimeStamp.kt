package util

/**
 * The current time in epoch seconds, the unit of the video start and end times.
 */
fun getCurrentTimeStamp(): Long = System.currentTimeMillis() / 1000
