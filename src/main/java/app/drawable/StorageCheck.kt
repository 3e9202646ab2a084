package app.drawable

import storage.StorageUtils

/** Free-space check before and during downloads. */
object StorageCheck {
    private const val MIN_FREE_MEGABYTES = 100f

    fun hasEnoughStorage(): Boolean = StorageUtils.getAvailableMegabytes() >= MIN_FREE_MEGABYTES
}
