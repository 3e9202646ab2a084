package app.download

/** A download changed state (0 none, 1 downloading, 2 paused, 3 requested, 4 done, 5 failed, 6 deleted). */
data class DownloadStateEvent(val state: Int, val contentId: String? = null)

/** Download progress of one video, posted by the download jobs. */
data class DownloadEvent(val downloadState: Int, val videoId: String?) {
    var progress: Double = 0.0
}
