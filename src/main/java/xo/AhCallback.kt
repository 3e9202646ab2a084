package xo

/** Posted when a download is requested outside the downloads screen. */
class AhCallback
