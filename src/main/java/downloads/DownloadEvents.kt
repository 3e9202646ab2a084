package downloads

import com.brightcove.backer.bgs.offline.sdk.database.OfflineDownloadInfo

/** Posted on the event bus when a downloaded item is tapped. */
class DownloadedItemClickedEvent(val item: OfflineDownloadInfo)

/** Asks the main activity to play a downloaded video offline. */
class PlayOfflineContentEvent(
    val contentId: String?,
    val videoCloudAccountId: String?,
    val videoCloudPolicyKey: String?
)
