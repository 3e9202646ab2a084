package events

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo

/** A row of the downloads list tapped. */
class DownloadInfoEvent(val item: OfflineDownloadInfo)

/** A finished or deleted download asked to be removed from the downloads list ([position] is its row). */
class CancelDownloadEvent(val contentId: String, val position: Int)

/** Any other download asked to be removed from the downloads list ([position] is its row). */
class RemoveDownloadEvent(val contentId: String, val position: Int)
