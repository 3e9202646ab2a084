package p.haeg.adnetwork

/** The result of [block], or null when it throws. */
inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
