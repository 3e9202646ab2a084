@file:JvmName("RTResponseKt")

package com.app.cna.analytics.analytics

/*
*
* Extension functions
* */
fun RTResponse?.getVideos(): List<Map<String, Any>>? {
    // Null when the response, omniture or the key is missing, or the value is not a list.
    return this?.omniture?.get("mcs.aep.videos") as? List<Map<String, Any>>
}

fun RTResponse?.getVideo(mediaId: String): Map<String, Any>? {
    // Returns the first video whose mediaid equals mediaId, or null if none does.
    return getVideos()?.firstOrNull { it["mcs.aep.mediaid"] == mediaId }
}

fun RTResponse?.getAdobePageName(): String {
    return (this?.omniture?.get("mcs.aep.custompagename") as? String) ?: "NA"
}

// takes in a single video and returns the media info
fun Map<String, Any>?.getMediaInfo(): String {
    return this?.get("mcs.aep.mediainfo")?.toString() ?: "NA"
}

// takes in a single video and returns the media player
fun Map<String, Any>?.getMediaPlayer(): String {
    return this?.get("mcs.aep.mediaplayer")?.toString() ?: "NA"
}

// takes in a single video and returns the media series name
fun Map<String, Any>?.getMediaSeriesName(): String {
    return this?.get("mcs.aep.mediaseriesname")?.toString() ?: "NA"
}

// takes in a single video and returns the media title
fun Map<String, Any>?.getMediaTitle(): String {
    return this?.get("mcs.aep.mediatitle")?.toString() ?: "NA"
}

fun RTResponse?.getGFK(mediaId: String): Map<String, Any>? {
    var targetedMap: Map<String, Any>? = null

    this?.gfk?.run {
        // get the object that contains the id of the video
        targetedMap = this.firstOrNull {
            // cp2 is compared as text, so a numeric cp2 matches its string form.
            return@firstOrNull (it?.get("cp") as? Map<*, *>)?.get("cp2").toString() == mediaId
        }
    }

    // Only the inner "cp" map is returned, null when no entry matched.
    return targetedMap?.get("cp") as? Map<String, Any>
}
