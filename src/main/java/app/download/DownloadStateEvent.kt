package app.download

/** Posted on the event bus when the download state of [videoId] (or of the shown item) changes. */
class DownloadStateEvent @JvmOverloads constructor(val state: Int, val videoId: String? = null)
