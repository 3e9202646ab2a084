package app.util

/** Receiver form of [isMissingSource] (the start time is the receiver), as the video rows call it. */
fun Long?.isMissingSource(endDate: Long?, livestreamVideoEndTime: String?) =
    isMissingSource(this, endDate, livestreamVideoEndTime)
