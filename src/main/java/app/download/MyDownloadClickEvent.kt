package app.download

/** Posted when an entry of the downloads list is tapped. */
class MyDownloadClickEvent
