package xo

/** Tells the list which position shows [videoId]. */
class ItemPositionEvent(val videoId: String, val position: Int)
