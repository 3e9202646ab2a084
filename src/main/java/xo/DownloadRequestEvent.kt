package xo

/** Asks for [videoId] to be downloaded with the given account and policy key. */
class DownloadRequestEvent(val videoId: String, val accountId: String, val policyKey: String)
