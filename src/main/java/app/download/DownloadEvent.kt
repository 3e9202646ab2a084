package app.download

/** Progress of one download; [downloadState] 1 means in progress, and only then [progress] counts. */
class DownloadEvent @JvmOverloads constructor(
    val downloadState: Int,
    val videoId: String?,
    val progress: Double = 0.0
)
