package xo

/** Asks every download view to pause its download. */
class PauseAllDownloadsRequest
